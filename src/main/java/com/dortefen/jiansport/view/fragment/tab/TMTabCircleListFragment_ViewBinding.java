/*
 * Connects TMTabCircleListFragment to its layout. The constructor finds the search text, search
 * bar, outer layout, content recycler and top view in the given root, stores them in the
 * fragment's fields, and sends clicks on the search bar to tabCircleFragmentClick. unbind clears
 * those five fields and the search bar's listener, and throws if it is called a second time.
 */
package com.dortefen.jiansport.view.fragment.tab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.expand.wenzhang.TMWenZhangRecycler;

public class TMTabCircleListFragment_ViewBinding implements Unbinder {
  private TMTabCircleListFragment target;

  private View searchRlView;

  @UiThread
  public TMTabCircleListFragment_ViewBinding(final TMTabCircleListFragment target, View source) {
    this.target = target;

    View view;
    target.searchText = Utils.findRequiredViewAsType(source, R.id.tab_circle_list_search_text, "field 'searchText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.circle_list_search_rl, "field 'searchRl' and method 'tabCircleFragmentClick'");
    target.searchRl = Utils.castView(view, R.id.circle_list_search_rl, "field 'searchRl'", RelativeLayout.class);
    searchRlView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the first one has been
    // handled, then passes the clicked view to tabCircleFragmentClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabCircleFragmentClick(p0);
      }
    });
    target.bigLl = Utils.findRequiredViewAsType(source, R.id.circle_list_f_big_ll, "field 'bigLl'", LinearLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.tab_circle_wenzhang_recycler, "field 'recycler'", TMWenZhangRecycler.class);
    // The field is typed as a plain View, so the view is stored without a cast to a narrower type.
    target.topHorView = Utils.findRequiredView(source, R.id.circle_list_top_hor_view, "field 'topHorView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TMTabCircleListFragment target = this.target;
    // After the first call target is null, so any later unbind fails here instead of clearing
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchText = null;
    target.searchRl = null;
    target.bigLl = null;
    target.recycler = null;
    target.topHorView = null;

    // The listener is removed through the stored search bar view, because the fragment's field was
    // set to null just above.
    searchRlView.setOnClickListener(null);
    searchRlView = null;
  }
}
