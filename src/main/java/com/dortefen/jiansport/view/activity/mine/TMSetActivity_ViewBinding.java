/*
 * Connects TMSetActivity's fields to views in its layout and sends clicks on eight rows to
 * setActivityClick. The constructor looks up each view in a fixed order, stores it on the activity
 * and adds a debouncing click listener to every clickable row. unbind undoes all of this and can
 * run only once.
 */
package com.dortefen.jiansport.view.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortefen.jiansport.R;

public class TMSetActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here marks the bindings as cleared.
   */
  private TMSetActivity target;

  /**
   * Clickable views are kept here so unbind can remove their listeners after the activity's fields
   * are set to null.
   */
  private View setBackRlView;
  private View setTongzhiRlView;
  private View setGengxinRlView;
  private View setAboutJiandongRlView;
  private View setShengmingRlView;
  private View setClearCacheRlView;
  private View setProblemRlView;
  private View mineFYijianFankuiRlView;

  @UiThread
  public TMSetActivity_ViewBinding(TMSetActivity target) {
    // With no root given, lookups start from the window's decor view, which holds the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TMSetActivity_ViewBinding(final TMSetActivity target, View source) {
    this.target = target;

    View view;
    // A "required" lookup fails with an exception naming the field if the id is missing, so layout
    // and fields must stay in step.
    target.bigRl = Utils.findRequiredViewAsType(source, R.id.tm_set_activity, "field 'bigRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.set_back_rl, "field 'backRl' and method 'setActivityClick'");
    target.backRl = Utils.castView(view, R.id.set_back_rl, "field 'backRl'", RelativeLayout.class);
    setBackRlView = view;
    // ButterKnife's debouncing listener ignores a second click that arrives before the first one
    // is handled, so a fast double tap does not run an action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setActivityClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_tongzhi_rl, "field 'tongZhiRl' and method 'setActivityClick'");
    target.tongZhiRl = Utils.castView(view, R.id.set_tongzhi_rl, "field 'tongZhiRl'", RelativeLayout.class);
    setTongzhiRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setActivityClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_gengxin_rl, "field 'gengxinRl' and method 'setActivityClick'");
    target.gengxinRl = Utils.castView(view, R.id.set_gengxin_rl, "field 'gengxinRl'", RelativeLayout.class);
    setGengxinRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setActivityClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_about_jiandong_rl, "field 'aboutJianDongRl' and method 'setActivityClick'");
    target.aboutJianDongRl = Utils.castView(view, R.id.set_about_jiandong_rl, "field 'aboutJianDongRl'", RelativeLayout.class);
    setAboutJiandongRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setActivityClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_shengming_rl, "field 'shengMingRl' and method 'setActivityClick'");
    target.shengMingRl = Utils.castView(view, R.id.set_shengming_rl, "field 'shengMingRl'", RelativeLayout.class);
    setShengmingRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setActivityClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_clear_cache_rl, "field 'clearCacheRl' and method 'setActivityClick'");
    target.clearCacheRl = Utils.castView(view, R.id.set_clear_cache_rl, "field 'clearCacheRl'", RelativeLayout.class);
    setClearCacheRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setActivityClick(p0);
      }
    });
    // The label is bound as a field only; it has no click handling.
    target.textView = Utils.findRequiredViewAsType(source, R.id.set_cache_text, "field 'textView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.set_problem_rl, "field 'problemRl' and method 'setActivityClick'");
    target.problemRl = Utils.castView(view, R.id.set_problem_rl, "field 'problemRl'", RelativeLayout.class);
    setProblemRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setActivityClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_f_yijian_fankui_rl, "field 'fanKuiRl' and method 'setActivityClick'");
    target.fanKuiRl = Utils.castView(view, R.id.mine_f_yijian_fankui_rl, "field 'fanKuiRl'", RelativeLayout.class);
    mineFYijianFankuiRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setActivityClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TMSetActivity target = this.target;
    // Calling unbind a second time throws instead of failing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are set to null so the activity holds no views after unbinding.
    target.bigRl = null;
    target.backRl = null;
    target.tongZhiRl = null;
    target.gengxinRl = null;
    target.aboutJianDongRl = null;
    target.shengMingRl = null;
    target.clearCacheRl = null;
    target.textView = null;
    target.problemRl = null;
    target.fanKuiRl = null;

    // Removing the listeners drops their references to the activity, which they hold through
    // target.
    setBackRlView.setOnClickListener(null);
    setBackRlView = null;
    setTongzhiRlView.setOnClickListener(null);
    setTongzhiRlView = null;
    setGengxinRlView.setOnClickListener(null);
    setGengxinRlView = null;
    setAboutJiandongRlView.setOnClickListener(null);
    setAboutJiandongRlView = null;
    setShengmingRlView.setOnClickListener(null);
    setShengmingRlView = null;
    setClearCacheRlView.setOnClickListener(null);
    setClearCacheRlView = null;
    setProblemRlView.setOnClickListener(null);
    setProblemRlView = null;
    mineFYijianFankuiRlView.setOnClickListener(null);
    mineFYijianFankuiRlView = null;
  }
}
