/*
 * Fills twenty-six view fields of a TMActivityDetailActivity from a root view, and gives the
 * clickable views debounced listeners that pass the clicked View on. Three of those views, the
 * back, more and publish containers, are bound for clicks only and have no field on the activity,
 * so the private fields here are their sole references. unbind undoes all of this once: it nulls
 * the activity's fields and detaches every listener, and a second call throws. Any id missing from
 * the layout, or any view of the wrong class, makes construction throw.
 */
package com.dortefen.jiansport.view.activity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.expand.pinglun.TMPingLunView;
import com.dortefen.jiansport.expand.view.activity.TMActivityDetailFeeRecycler;
import com.dortefen.jiansport.vender.overLay_view.PileLayout;
import com.dortefen.jiansport.expand.view.activity.TMActivitySignupPeopleView;

/**
 * Binds the views of TMActivityDetailActivity; ten clickable views share setViewClickListener,
 * which must tell them apart by the View passed in.
 */
public class TMActivityDetailActivity_ViewBinding implements Unbinder {
  /**
   * unbind clears this field, and its being null is the signal that the bindings are gone.
   */
  private TMActivityDetailActivity target;

  /**
   * One field per clickable view, read only by unbind to remove listeners. For backRllView,
   * moreRlView and fabuRlView this field is the only reference kept, since the activity has no
   * field for them.
   */
  private View attentionLlView;
  private View attentionPriseLlView;
  private View baomingTextView;
  private View backRllView;
  private View moreBaoMingRlView;
  private View moreRlView;
  private View fabuRlView;
  private View pingLunLlView;
  private View toUserDetailRlView;
  private View locateRlView;

  @UiThread
  public TMActivityDetailActivity_ViewBinding(TMActivityDetailActivity target) {
    // The decor-view form relies on setContentView having already run. Before that point, the
    // first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TMActivityDetailActivity_ViewBinding(final TMActivityDetailActivity target, View source) {
    this.target = target;

    View view;
    // The quoted string only feeds the exception message when a lookup fails; it has no effect on
    // which view is found.
    target.attentionText = Utils.findRequiredViewAsType(source, R.id.activity_detail_attention_text, "field 'attentionText'", TextView.class);
    target.priseText = Utils.findRequiredViewAsType(source, R.id.activity_detail_prise_text, "field 'priseText'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.activity_detail_img, "field 'img'", ImageView.class);
    target.activityTitleText = Utils.findRequiredViewAsType(source, R.id.activity_detial_title_text, "field 'activityTitleText'", TextView.class);
    target.startTimeText = Utils.findRequiredViewAsType(source, R.id.activity_detail_start_time_text, "field 'startTimeText'", TextView.class);
    target.numText = Utils.findRequiredViewAsType(source, R.id.activity_detail_personal_num_text, "field 'numText'", TextView.class);
    target.locateText = Utils.findRequiredViewAsType(source, R.id.activity_detail_locate_text, "field 'locateText'", TextView.class);
    target.toActivityMapTl = Utils.findRequiredViewAsType(source, R.id.activtiy_detail_map_rl, "field 'toActivityMapTl'", RelativeLayout.class);
    target.zhuBanImg = Utils.findRequiredViewAsType(source, R.id.activity_detail_zhuban_img, "field 'zhuBanImg'", ImageView.class);
    target.zhuBanTitleText = Utils.findRequiredViewAsType(source, R.id.activity_detail_zhuban_title_text, "field 'zhuBanTitleText'", TextView.class);
    // The field attentionLl is filled from the id activity_detail_attention_rl and is cast to
    // RelativeLayout. If the layout put a LinearLayout at that id, castView would throw here.
    view = Utils.findRequiredView(source, R.id.activity_detail_attention_rl, "field 'attentionLl' and method 'setViewClickListener'");
    target.attentionLl = Utils.castView(view, R.id.activity_detail_attention_rl, "field 'attentionLl'", RelativeLayout.class);
    attentionLlView = view;
    // The debounced listener ignores a click that arrives before the runnable it posted after the
    // previous click has run. A fast double tap on the follow container therefore reaches
    // setViewClickListener only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The View argument is the same instance stored in the activity's field, so the handler
        // can match on that instance or on its id.
        target.setViewClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_detail_prise_rl, "field 'attentionPriseLl' and method 'setViewClickListener'");
    target.attentionPriseLl = Utils.castView(view, R.id.activity_detail_prise_rl, "field 'attentionPriseLl'", RelativeLayout.class);
    attentionPriseLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_detail_baoming_text, "field 'baomingText' and method 'setViewClickListener'");
    target.baomingText = Utils.castView(view, R.id.activity_detail_baoming_text, "field 'baomingText'", TextView.class);
    baomingTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewClickListener(p0);
      }
    });
    // This view is bound with a method description only. It is neither cast nor stored on the
    // activity, so any View type is accepted at this id, and backRllView holds the only reference
    // to it.
    view = Utils.findRequiredView(source, R.id.activity_detail_back_rl, "method 'setViewClickListener'");
    backRllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewClickListener(p0);
      }
    });
    target.baoMingTypeText = Utils.findRequiredViewAsType(source, R.id.activity_detail_baoming_type_title_text, "field 'baoMingTypeText'", TextView.class);
    target.pingLunView = Utils.findRequiredViewAsType(source, R.id.acivity_detail_f_pinglun_view, "field 'pingLunView'", TMPingLunView.class);
    view = Utils.findRequiredView(source, R.id.activity_detail_fragment_more_baoming_rl, "field 'moreBaoMingRl' and method 'setViewClickListener'");
    target.moreBaoMingRl = Utils.castView(view, R.id.activity_detail_fragment_more_baoming_rl, "field 'moreBaoMingRl'", RelativeLayout.class);
    moreBaoMingRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewClickListener(p0);
      }
    });
    // Bound for clicks only, like the back view; moreRlView is what lets unbind remove this
    // listener.
    view = Utils.findRequiredView(source, R.id.activity_detail_more_rl, "method 'setViewClickListener'");
    moreRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewClickListener(p0);
      }
    });
    target.feeRecycler = Utils.findRequiredViewAsType(source, R.id.activity_detail_fee_recycler, "field 'feeRecycler'", TMActivityDetailFeeRecycler.class);
    target.picRl = Utils.findRequiredViewAsType(source, R.id.activity_detail_pic_rl, "field 'picRl'", RelativeLayout.class);
    // Also bound for clicks only. fabuRlView is its sole reference, and unbind relies on it.
    view = Utils.findRequiredView(source, R.id.activity_detail_yulan_fabu_rl, "method 'setViewClickListener'");
    fabuRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_detail_pinglun_ll, "field 'pingLunLl' and method 'setViewClickListener'");
    // Unlike the other containers, this one is cast to LinearLayout, so the layout must use that
    // class at activity_detail_pinglun_ll.
    target.pingLunLl = Utils.castView(view, R.id.activity_detail_pinglun_ll, "field 'pingLunLl'", LinearLayout.class);
    pingLunLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_detail_to_user_detail_rl, "field 'toUserDetailRl' and method 'setViewClickListener'");
    target.toUserDetailRl = Utils.castView(view, R.id.activity_detail_to_user_detail_rl, "field 'toUserDetailRl'", RelativeLayout.class);
    toUserDetailRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewClickListener(p0);
      }
    });
    target.pinglunText = Utils.findRequiredViewAsType(source, R.id.activity_detail_pinglun_text, "field 'pinglunText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_detail_locate_rl, "field 'locateRl' and method 'setViewClickListener'");
    target.locateRl = Utils.castView(view, R.id.activity_detail_locate_rl, "field 'locateRl'", RelativeLayout.class);
    locateRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewClickListener(p0);
      }
    });
    // Typed lookups against the project's own view classes throw if the layout declares a
    // different class at these ids.
    target.signupHeadListView = Utils.findRequiredViewAsType(source, R.id.activity_detail_baoming_view, "field 'signupHeadListView'", TMActivitySignupPeopleView.class);
    target.activityDesText = Utils.findRequiredViewAsType(source, R.id.activity_detail_activity_des_text, "field 'activityDesText'", TextView.class);
    target.zhubanDesText = Utils.findRequiredViewAsType(source, R.id.activity_detail_zhuban_des_text, "field 'zhubanDesText'", TextView.class);
    target.zhuBanDesLl = Utils.findRequiredViewAsType(source, R.id.activity_detail_zhuban_des_ll, "field 'zhuBanDesLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TMActivityDetailActivity target = this.target;
    // Clearing the field before anything else makes any later call throw here, before it touches a
    // nulled field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the twenty-six fields assigned in the constructor are cleared. The three click-only
    // views never had fields on the activity.
    target.attentionText = null;
    target.priseText = null;
    target.img = null;
    target.activityTitleText = null;
    target.startTimeText = null;
    target.numText = null;
    target.locateText = null;
    target.toActivityMapTl = null;
    target.zhuBanImg = null;
    target.zhuBanTitleText = null;
    target.attentionLl = null;
    target.attentionPriseLl = null;
    target.baomingText = null;
    target.baoMingTypeText = null;
    target.pingLunView = null;
    target.moreBaoMingRl = null;
    target.feeRecycler = null;
    target.picRl = null;
    target.pingLunLl = null;
    target.toUserDetailRl = null;
    target.pinglunText = null;
    target.locateRl = null;
    target.signupHeadListView = null;
    target.activityDesText = null;
    target.zhubanDesText = null;
    target.zhuBanDesLl = null;

    // Listeners are removed through the private references, because the activity's matching fields
    // were nulled just above. The click-only views could not be reached any other way.
    attentionLlView.setOnClickListener(null);
    attentionLlView = null;
    attentionPriseLlView.setOnClickListener(null);
    attentionPriseLlView = null;
    baomingTextView.setOnClickListener(null);
    baomingTextView = null;
    backRllView.setOnClickListener(null);
    backRllView = null;
    moreBaoMingRlView.setOnClickListener(null);
    moreBaoMingRlView = null;
    moreRlView.setOnClickListener(null);
    moreRlView = null;
    fabuRlView.setOnClickListener(null);
    fabuRlView = null;
    pingLunLlView.setOnClickListener(null);
    pingLunLlView = null;
    toUserDetailRlView.setOnClickListener(null);
    toUserDetailRlView = null;
    locateRlView.setOnClickListener(null);
    locateRlView = null;
  }
}
