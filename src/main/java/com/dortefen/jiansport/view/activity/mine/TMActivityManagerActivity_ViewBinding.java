/*
 * Wires the activity-management screen: it finds twelve clickable layouts under a root view,
 * stores each in the activity and in a private field here, and attaches a debounced listener that
 * passes the clicked view to activityManagerClick, so that one method must tell the buttons apart
 * by the view it gets. Three count text views and the outer linear layout are bound without
 * listeners. unbind() nulls every activity field, then uses the private fields to detach the
 * twelve listeners; a second call throws.
 */
package com.dortefen.jiansport.view.activity.mine;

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

public class TMActivityManagerActivity_ViewBinding implements Unbinder {
  private TMActivityManagerActivity target;

  /**
   * Private copies of the click targets; they survive after unbind() nulls the activity's fields,
   * which is how the listeners can still be removed. Each is set from the same view that is cast
   * into the activity.
   */
  private View backRlView;
  private View activityDetailRlView;
  private View baoMingManagerRlView;
  private View collectManagerRlView;
  private View xiuGaiRlView;
  private View shareRlView;
  private View yaoQingRlView;
  private View faBuRlView;
  private View deleteRlView;
  private View awardSetRlView;
  private View awardListRlView;
  private View redPacketRlView;

  @UiThread
  public TMActivityManagerActivity_ViewBinding(TMActivityManagerActivity target) {
    // The decor view is the lookup root here, so binding must follow setting the content view; any
    // missing id makes a required lookup throw IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TMActivityManagerActivity_ViewBinding(final TMActivityManagerActivity target, View source) {
    this.target = target;

    // findRequiredView returns a plain View, used for the listener and the private field, while
    // castView checks it is a RelativeLayout before it is stored in the activity; a layout with
    // another type at this id fails here with the quoted description.
    View view = Utils.findRequiredView(source, R.id.mine_back_rl, "field 'backRl' and method 'activityManagerClick'");
    target.backRl = Utils.castView(view, R.id.mine_back_rl, "field 'backRl'", RelativeLayout.class);
    backRlView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has re-enabled it
    // after the current one, so a quick double tap reaches activityManagerClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.activityManagerClick(p0);
      }
    });
    // The same local variable is reused for each lookup; every block repeats the find, cast, store
    // and listener steps with its own id and field.
    view = Utils.findRequiredView(source, R.id.mine_activity_detail_rl, "field 'activityDetailRl' and method 'activityManagerClick'");
    target.activityDetailRl = Utils.castView(view, R.id.mine_activity_detail_rl, "field 'activityDetailRl'", RelativeLayout.class);
    activityDetailRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.activityManagerClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_baoming_manager_rl, "field 'baoMingManagerRl' and method 'activityManagerClick'");
    target.baoMingManagerRl = Utils.castView(view, R.id.mine_baoming_manager_rl, "field 'baoMingManagerRl'", RelativeLayout.class);
    baoMingManagerRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.activityManagerClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_collect_manager_rl, "field 'collectManagerRl' and method 'activityManagerClick'");
    target.collectManagerRl = Utils.castView(view, R.id.mine_collect_manager_rl, "field 'collectManagerRl'", RelativeLayout.class);
    collectManagerRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.activityManagerClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_xiugai_rl, "field 'xiuGaiRl' and method 'activityManagerClick'");
    target.xiuGaiRl = Utils.castView(view, R.id.mine_xiugai_rl, "field 'xiuGaiRl'", RelativeLayout.class);
    xiuGaiRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.activityManagerClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_share_rl, "field 'shareRl' and method 'activityManagerClick'");
    target.shareRl = Utils.castView(view, R.id.mine_share_rl, "field 'shareRl'", RelativeLayout.class);
    shareRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.activityManagerClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_yaoqing_rl, "field 'yaoQingRl' and method 'activityManagerClick'");
    target.yaoQingRl = Utils.castView(view, R.id.mine_yaoqing_rl, "field 'yaoQingRl'", RelativeLayout.class);
    yaoQingRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.activityManagerClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_fabu_rl, "field 'faBuRl' and method 'activityManagerClick'");
    target.faBuRl = Utils.castView(view, R.id.mine_fabu_rl, "field 'faBuRl'", RelativeLayout.class);
    faBuRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.activityManagerClick(p0);
      }
    });
    // This id has a different prefix from the blocks above, but the click still goes to
    // activityManagerClick.
    view = Utils.findRequiredView(source, R.id.activity_manager_delete_rl, "field 'deleteRl' and method 'activityManagerClick'");
    target.deleteRl = Utils.castView(view, R.id.activity_manager_delete_rl, "field 'deleteRl'", RelativeLayout.class);
    deleteRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.activityManagerClick(p0);
      }
    });
    // The three count texts and, at the end, bigLl are looked up by type only and get no listener,
    // so unbind() only nulls them.
    target.joinNumText = Utils.findRequiredViewAsType(source, R.id.mine_activity_manager_join_num_text, "field 'joinNumText'", TextView.class);
    target.liulanNumText = Utils.findRequiredViewAsType(source, R.id.mine_activity_manager_liulan_num_text, "field 'liulanNumText'", TextView.class);
    target.shareNumText = Utils.findRequiredViewAsType(source, R.id.mine_activity_manager_share_num_text, "field 'shareNumText'", TextView.class);
    // The award and red packet blocks follow the texts and repeat the same pattern; the order of
    // blocks does not change what is bound.
    view = Utils.findRequiredView(source, R.id.activity_manager_award_set_rl, "field 'awardSetRl' and method 'activityManagerClick'");
    target.awardSetRl = Utils.castView(view, R.id.activity_manager_award_set_rl, "field 'awardSetRl'", RelativeLayout.class);
    awardSetRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.activityManagerClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_manager_award_list_rl, "field 'awardListRl' and method 'activityManagerClick'");
    target.awardListRl = Utils.castView(view, R.id.activity_manager_award_list_rl, "field 'awardListRl'", RelativeLayout.class);
    awardListRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.activityManagerClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_manager_send_red_packet_rl, "field 'redPacketRl' and method 'activityManagerClick'");
    target.redPacketRl = Utils.castView(view, R.id.activity_manager_send_red_packet_rl, "field 'redPacketRl'", RelativeLayout.class);
    redPacketRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.activityManagerClick(p0);
      }
    });
    // bigLl is cast to LinearLayout, so the view at this id must be that type or the lookup
    // throws.
    target.bigLl = Utils.findRequiredViewAsType(source, R.id.tm_manager_activity, "field 'bigLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TMActivityManagerActivity target = this.target;
    // Reading and then clearing target first makes a second unbind() throw instead of touching
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity fields are nulled so views are not reached after unbinding; the private fields
    // below are still set and are used next.
    target.backRl = null;
    target.activityDetailRl = null;
    target.baoMingManagerRl = null;
    target.collectManagerRl = null;
    target.xiuGaiRl = null;
    target.shareRl = null;
    target.yaoQingRl = null;
    target.faBuRl = null;
    target.deleteRl = null;
    target.joinNumText = null;
    target.liulanNumText = null;
    target.shareNumText = null;
    target.awardSetRl = null;
    target.awardListRl = null;
    target.redPacketRl = null;
    target.bigLl = null;

    // Each listener is cleared before its reference is dropped; a listener left in place would
    // keep the activity reachable from the view through the captured target.
    backRlView.setOnClickListener(null);
    backRlView = null;
    activityDetailRlView.setOnClickListener(null);
    activityDetailRlView = null;
    baoMingManagerRlView.setOnClickListener(null);
    baoMingManagerRlView = null;
    collectManagerRlView.setOnClickListener(null);
    collectManagerRlView = null;
    xiuGaiRlView.setOnClickListener(null);
    xiuGaiRlView = null;
    shareRlView.setOnClickListener(null);
    shareRlView = null;
    yaoQingRlView.setOnClickListener(null);
    yaoQingRlView = null;
    faBuRlView.setOnClickListener(null);
    faBuRlView = null;
    deleteRlView.setOnClickListener(null);
    deleteRlView = null;
    awardSetRlView.setOnClickListener(null);
    awardSetRlView = null;
    awardListRlView.setOnClickListener(null);
    awardListRlView = null;
    redPacketRlView.setOnClickListener(null);
    redPacketRlView = null;
  }
}
