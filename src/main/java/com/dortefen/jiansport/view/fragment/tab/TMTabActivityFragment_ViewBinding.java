/*
 * Connects TMTabActivityFragment to its layout views. The constructor looks up ten views in the
 * given root and stores each one in a field of the fragment. Clicks on five of them go to the
 * single handler tabActivityFClick: the VIP, nearby and new text views and the select and search
 * layouts. unbind clears all ten fields and removes the five click listeners, so it must come
 * after the constructor and run at most once.
 */
package com.dortefen.jiansport.view.fragment.tab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.expand.view.activity.TMActivityListRecycler;

public class TMTabActivityFragment_ViewBinding implements Unbinder {
  private TMTabActivityFragment target;

  /**
   * Clickable views are also kept here, apart from the fragment's fields, so unbind can still
   * detach their listeners after those fields are set to null.
   */
  private View vipTextView;
  private View nearByTextView;
  private View newTextView;
  private View selectLlView;
  private View searchLlView;

  @UiThread
  public TMTabActivityFragment_ViewBinding(final TMTabActivityFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. Its message names both the
    // field and the method, so the error points at the code that needs the view.
    view = Utils.findRequiredView(source, R.id.tab_activity_f_vip_text, "field 'vipText' and method 'tabActivityFClick'");
    // castView checks the found view against TextView and throws if the type does not match.
    target.vipText = Utils.castView(view, R.id.tab_activity_f_vip_text, "field 'vipText'", TextView.class);
    vipTextView = view;
    // Every click listener in this class calls the same tabActivityFClick and passes it the
    // clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabActivityFClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_activity_f_nearby_text, "field 'nearByText' and method 'tabActivityFClick'");
    target.nearByText = Utils.castView(view, R.id.tab_activity_f_nearby_text, "field 'nearByText'", TextView.class);
    nearByTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabActivityFClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_activity_f_new_text, "field 'newText' and method 'tabActivityFClick'");
    target.newText = Utils.castView(view, R.id.tab_activity_f_new_text, "field 'newText'", TextView.class);
    newTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabActivityFClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_activity_f_select_ll, "field 'selectLl' and method 'tabActivityFClick'");
    target.selectLl = Utils.castView(view, R.id.tab_activity_f_select_ll, "field 'selectLl'", LinearLayout.class);
    selectLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabActivityFClick(p0);
      }
    });
    // Views without click handlers are found and cast in one step, and no extra reference is kept
    // for them.
    target.sanJiaoText = Utils.findRequiredViewAsType(source, R.id.tab_activity_f_sanjiao_text, "field 'sanJiaoText'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.tab_activity_f_recycler, "field 'recycler'", TMActivityListRecycler.class);
    target.selectText = Utils.findRequiredViewAsType(source, R.id.tab_activity_f_select_text, "field 'selectText'", TextView.class);
    target.bigView = Utils.findRequiredViewAsType(source, R.id.tab_activity_f_big_view, "field 'bigView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tab_activity_f_search_ll, "field 'searchLl' and method 'tabActivityFClick'");
    target.searchLl = Utils.castView(view, R.id.tab_activity_f_search_ll, "field 'searchLl'", LinearLayout.class);
    searchLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabActivityFClick(p0);
      }
    });
    target.bigView2 = Utils.findRequiredViewAsType(source, R.id.tab_activity_f_big_view2, "field 'bigView2'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TMTabActivityFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind call fail the check above.
    this.target = null;

    target.vipText = null;
    target.nearByText = null;
    target.newText = null;
    target.selectLl = null;
    target.sanJiaoText = null;
    target.recycler = null;
    target.selectText = null;
    target.bigView = null;
    target.searchLl = null;
    target.bigView2 = null;

    // Listeners are removed through the stored views, because the fragment's fields are already
    // null at this point.
    vipTextView.setOnClickListener(null);
    vipTextView = null;
    nearByTextView.setOnClickListener(null);
    nearByTextView = null;
    newTextView.setOnClickListener(null);
    newTextView = null;
    selectLlView.setOnClickListener(null);
    selectLlView = null;
    searchLlView.setOnClickListener(null);
    searchLlView = null;
  }
}
