/*
 * Binds TMCulcalateFeeActivity's views and clicks with ButterKnife. The constructor looks up each
 * required view in the source tree, stores it in the activity's field and routes clicks on the
 * seven buttons to culcalateFeeClick. unbind later clears those fields and detaches the listeners,
 * using this class's own view fields, which are still set after the activity's fields are nulled.
 */
package com.dortefen.jiansport.view.activity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.expand.view.activity.TMCulcalateFeeRecycler;

public class TMCulcalateFeeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind finds null and throws.
   */
  private TMCulcalateFeeActivity target;

  /**
   * Each of these view fields holds one view that received a click listener; they exist so unbind
   * can remove that listener.
   */
  private View view2131755859;

  private View view2131755862;

  private View view2131755861;

  private View view2131755864;

  private View view2131755865;

  private View view2131755870;

  private View view2131755869;

  @UiThread
  public TMCulcalateFeeActivity_ViewBinding(TMCulcalateFeeActivity target) {
    // Binding against the window's decor view searches the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TMCulcalateFeeActivity_ViewBinding(final TMCulcalateFeeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.culcalate_fee_back_rl, "field 'backRl' and method 'culcalateFeeClick'");
    target.backRl = Utils.castView(view, R.id.culcalate_fee_back_rl, "field 'backRl'", RelativeLayout.class);
    view2131755859 = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks before forwarding the click
    // to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.culcalateFeeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.peple_type1_jian_rl, "field 'peopleType1JianRl' and method 'culcalateFeeClick'");
    target.peopleType1JianRl = Utils.castView(view, R.id.peple_type1_jian_rl, "field 'peopleType1JianRl'", RelativeLayout.class);
    view2131755862 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.culcalateFeeClick(p0);
      }
    });
    // castView requires the view under this id to be a RelativeLayout, because the field is typed
    // that way.
    view = Utils.findRequiredView(source, R.id.people_type1_jia_text, "field 'peopleType1JiaRl' and method 'culcalateFeeClick'");
    target.peopleType1JiaRl = Utils.castView(view, R.id.people_type1_jia_text, "field 'peopleType1JiaRl'", RelativeLayout.class);
    view2131755861 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.culcalateFeeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.people_type2_jian_rl, "field 'peopleType2JianRl' and method 'culcalateFeeClick'");
    target.peopleType2JianRl = Utils.castView(view, R.id.people_type2_jian_rl, "field 'peopleType2JianRl'", RelativeLayout.class);
    view2131755864 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.culcalateFeeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.people_type2_jia_rl, "field 'peopleType2JiaRl' and method 'culcalateFeeClick'");
    target.peopleType2JiaRl = Utils.castView(view, R.id.people_type2_jia_rl, "field 'peopleType2JiaRl'", RelativeLayout.class);
    view2131755865 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.culcalateFeeClick(p0);
      }
    });
    // Views without a click handler are looked up and cast in one step and get no entry among the
    // view fields.
    target.peopleType1NumText = Utils.findRequiredViewAsType(source, R.id.people_type1_num_text, "field 'peopleType1NumText'", TextView.class);
    target.peopleType2NumText = Utils.findRequiredViewAsType(source, R.id.people_type2_num_text, "field 'peopleType2NumText'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.culcalate_fee_recycler, "field 'recyclerView'", TMCulcalateFeeRecycler.class);
    target.totalFeeText = Utils.findRequiredViewAsType(source, R.id.culcalate_total_fee, "field 'totalFeeText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.culcalate_fee_next_text, "field 'nextText' and method 'culcalateFeeClick'");
    target.nextText = Utils.castView(view, R.id.culcalate_fee_next_text, "field 'nextText'", TextView.class);
    view2131755870 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.culcalateFeeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.culcalate_fee_ming_xi_text, "field 'mingXiText' and method 'culcalateFeeClick'");
    target.mingXiText = Utils.castView(view, R.id.culcalate_fee_ming_xi_text, "field 'mingXiText'", TextView.class);
    view2131755869 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.culcalateFeeClick(p0);
      }
    });
    target.totalNumText = Utils.findRequiredViewAsType(source, R.id.culcalate_fee_total_num_text, "field 'totalNumText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TMCulcalateFeeActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound activity field so the activity no longer holds the views.
    target.backRl = null;
    target.peopleType1JianRl = null;
    target.peopleType1JiaRl = null;
    target.peopleType2JianRl = null;
    target.peopleType2JiaRl = null;
    target.peopleType1NumText = null;
    target.peopleType2NumText = null;
    target.recyclerView = null;
    target.totalFeeText = null;
    target.nextText = null;
    target.mingXiText = null;
    target.totalNumText = null;

    // Each stored view loses its listener, which drops the anonymous listener's reference to the
    // activity.
    view2131755859.setOnClickListener(null);
    view2131755859 = null;
    view2131755862.setOnClickListener(null);
    view2131755862 = null;
    view2131755861.setOnClickListener(null);
    view2131755861 = null;
    view2131755864.setOnClickListener(null);
    view2131755864 = null;
    view2131755865.setOnClickListener(null);
    view2131755865 = null;
    view2131755870.setOnClickListener(null);
    view2131755870 = null;
    view2131755869.setOnClickListener(null);
    view2131755869 = null;
  }
}
