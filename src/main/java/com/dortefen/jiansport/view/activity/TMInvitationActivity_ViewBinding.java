/*
 * Connects TMInvitationActivity's fields to its layout, including custom TMLinearlayout and
 * TMRoundImageView views, and routes clicks on backRl, shareRl and goneBackRl to invitationClick.
 * The constructor assigns each found view to the activity in order. It keeps the three clickable
 * views locally so unbind can later detach their debouncing listeners. unbind nulls all eighteen
 * fields and can run only once.
 */
package com.dortefen.jiansport.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.expand.other.TMLinearlayout;
import com.dortefen.jiansport.expand.other.TMRoundImageView;

public class TMInvitationActivity_ViewBinding implements Unbinder {
  private TMInvitationActivity target;

  /**
   * Local copies of the clickable views. unbind needs them to clear listeners after the matching
   * activity fields are nulled.
   */
  private View backRlView;

  private View shareRlView;

  private View goneBackRlView;

  @UiThread
  public TMInvitationActivity_ViewBinding(TMInvitationActivity target) {
    // Uses the decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TMInvitationActivity_ViewBinding(final TMInvitationActivity target, View source) {
    this.target = target;

    View view;
    // The view must be a TMLinearlayout, the custom class, or the lookup throws with this field
    // name in the message.
    target.inviBkLl = Utils.findRequiredViewAsType(source, R.id.invitation_bk_ll, "field 'inviBkLl'", TMLinearlayout.class);
    target.toleftRl = Utils.findRequiredViewAsType(source, R.id.yaoqing_toleft_rl, "field 'toleftRl'", RelativeLayout.class);
    target.torightRl = Utils.findRequiredViewAsType(source, R.id.yaoqing_toright_rl, "field 'torightRl'", RelativeLayout.class);
    // Checked as TMRoundImageView, so the layout must use that class for this id.
    target.portraitImg = Utils.findRequiredViewAsType(source, R.id.yaoqing_img, "field 'portraitImg'", TMRoundImageView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.yaoqing_name_text, "field 'nameText'", TextView.class);
    target.activityTitleText = Utils.findRequiredViewAsType(source, R.id.yaoqing_title_text, "field 'activityTitleText'", TextView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.yaoqing_time_text, "field 'timeText'", TextView.class);
    target.adressText = Utils.findRequiredViewAsType(source, R.id.yaoqing_adress_text, "field 'adressText'", TextView.class);
    target.erWeiMaImg = Utils.findRequiredViewAsType(source, R.id.yaoqing_er_wei_ma_img, "field 'erWeiMaImg'", ImageView.class);
    target.saoyisaoText = Utils.findRequiredViewAsType(source, R.id.sao_yi_sao_text, "field 'saoyisaoText'", TextView.class);
    // The back area gets both a field and a click binding; the message names both so a missing id
    // is easy to trace.
    view = Utils.findRequiredView(source, R.id.invitation_back_rl, "field 'backRl' and method 'invitationClick'");
    target.backRl = Utils.castView(view, R.id.invitation_back_rl, "field 'backRl'", RelativeLayout.class);
    backRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view, letting invitationClick tell back, share and the second back
        // area apart.
        target.invitationClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invitaiton_share_rl, "field 'shareRl' and method 'invitationClick'");
    target.shareRl = Utils.castView(view, R.id.invitaiton_share_rl, "field 'shareRl'", RelativeLayout.class);
    shareRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.invitationClick(p0);
      }
    });
    // The remaining containers, pager and failure area are bound only as fields, with type checks
    // and no listeners.
    target.activityRl = Utils.findRequiredViewAsType(source, R.id.activity_tminvitation, "field 'activityRl'", RelativeLayout.class);
    target.titleLl = Utils.findRequiredViewAsType(source, R.id.invitation_title_ll, "field 'titleLl'", RelativeLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.invitation_viewPager, "field 'viewPager'", ViewPager.class);
    target.failLl = Utils.findRequiredViewAsType(source, R.id.invitation_fail_rl, "field 'failLl'", LinearLayout.class);
    // A second back area with its own id. It feeds the same invitationClick handler as backRl.
    view = Utils.findRequiredView(source, R.id.invitation_gone_back_rl, "field 'goneBackRl' and method 'invitationClick'");
    target.goneBackRl = Utils.castView(view, R.id.invitation_gone_back_rl, "field 'goneBackRl'", RelativeLayout.class);
    goneBackRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.invitationClick(p0);
      }
    });
    target.bigRl = Utils.findRequiredViewAsType(source, R.id.activity_tminvitation_big_rl, "field 'bigRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TMInvitationActivity target = this.target;
    // Rejects a repeat unbind before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inviBkLl = null;
    target.toleftRl = null;
    target.torightRl = null;
    target.portraitImg = null;
    target.nameText = null;
    target.activityTitleText = null;
    target.timeText = null;
    target.adressText = null;
    target.erWeiMaImg = null;
    target.saoyisaoText = null;
    target.backRl = null;
    target.shareRl = null;
    target.activityRl = null;
    target.titleLl = null;
    target.viewPager = null;
    target.failLl = null;
    target.goneBackRl = null;
    target.bigRl = null;

    // Listeners are cleared through the local references, since the activity fields were nulled
    // above.
    backRlView.setOnClickListener(null);
    backRlView = null;
    shareRlView.setOnClickListener(null);
    shareRlView = null;
    goneBackRlView.setOnClickListener(null);
    goneBackRlView = null;
  }
}
