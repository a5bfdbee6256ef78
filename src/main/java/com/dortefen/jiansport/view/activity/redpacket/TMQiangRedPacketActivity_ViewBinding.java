/*
 * Connects the views of a TMQiangRedPacketActivity layout to the activity's fields, and routes
 * clicks on five of them to its chaiRedPacketClick method. The constructor looks up each view by
 * id under the given root and casts it to the field's type, so an absent or mismatched view throws
 * during construction rather than later. Views that carry a click handler are also kept in this
 * class's own View fields, so unbind can detach their listeners after it clears the activity's
 * fields. The constructor runs first, and unbind may run only once per instance.
 */
package com.dortefen.jiansport.view.activity.redpacket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortefen.jiansport.R;

public class TMQiangRedPacketActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets this to null and uses that null to detect a
   * second call.
   */
  private TMQiangRedPacketActivity target;

  /**
   * The view2131755659-style fields exist only so unbind can remove click listeners, and each is
   * set once in the constructor.
   */
  private View view2131755659;

  private View view2131755665;

  private View view2131755661;

  private View view2131755669;

  private View view2131755671;

  @UiThread
  public TMQiangRedPacketActivity_ViewBinding(TMQiangRedPacketActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TMQiangRedPacketActivity_ViewBinding(final TMQiangRedPacketActivity target, View source) {
    this.target = target;

    // Holder reused for each view that needs both a field and a listener, because that view is
    // stored in two places before the holder is overwritten.
    View view;
    target.bigLl = Utils.findRequiredViewAsType(source, R.id.tm_chai_red_packet_activity, "field 'bigLl'", LinearLayout.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.chai_redpacket_title_text, "field 'titleText'", TextView.class);
    // findRequiredView followed by castView keeps the untyped view for listener removal while the
    // field gets the typed one. The description string goes into the exception if the lookup or
    // cast fails.
    view = Utils.findRequiredView(source, R.id.chai_redpacket_back_rl, "field 'backRl' and method 'chaiRedPacketClick'");
    target.backRl = Utils.castView(view, R.id.chai_redpacket_back_rl, "field 'backRl'", RelativeLayout.class);
    view2131755659 = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks that arrive in quick succession, so a
    // double tap reaches chaiRedPacketClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chaiRedPacketClick(p0);
      }
    });
    // All five listeners call the same handler, which must tell the source apart by the view
    // passed to it.
    view = Utils.findRequiredView(source, R.id.chai_redpacket_like_qiang_text, "field 'qiangText' and method 'chaiRedPacketClick'");
    target.qiangText = Utils.castView(view, R.id.chai_redpacket_like_qiang_text, "field 'qiangText'", TextView.class);
    view2131755665 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chaiRedPacketClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chai_redpacket_share_rl, "field 'shareRl' and method 'chaiRedPacketClick'");
    target.shareRl = Utils.castView(view, R.id.chai_redpacket_share_rl, "field 'shareRl'", RelativeLayout.class);
    view2131755661 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chaiRedPacketClick(p0);
      }
    });
    target.resultRl = Utils.findRequiredViewAsType(source, R.id.chai_redpacket_result_rl, "field 'resultRl'", RelativeLayout.class);
    target.tishiText = Utils.findRequiredViewAsType(source, R.id.chai_redpacket_tishi_text, "field 'tishiText'", TextView.class);
    target.moneyText = Utils.findRequiredViewAsType(source, R.id.chai_redpacket_money_text, "field 'moneyText'", TextView.class);
    target.bkimg = Utils.findRequiredViewAsType(source, R.id.chai_redpacket_bk_img, "field 'bkimg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.chai_redpacket_share_text, "field 'shareText' and method 'chaiRedPacketClick'");
    target.shareText = Utils.castView(view, R.id.chai_redpacket_share_text, "field 'shareText'", TextView.class);
    view2131755669 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chaiRedPacketClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chai_redpacket_tou_other_text, "field 'touOtherText' and method 'chaiRedPacketClick'");
    target.touOtherText = Utils.castView(view, R.id.chai_redpacket_tou_other_text, "field 'touOtherText'", TextView.class);
    view2131755671 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chaiRedPacketClick(p0);
      }
    });
    target.zhuBanFangText = Utils.findRequiredViewAsType(source, R.id.chai_redpacket_zhubanfang_text, "field 'zhuBanFangText'", TextView.class);
    target.waiBuRl = Utils.findRequiredViewAsType(source, R.id.chai_redpacket_waibu_rl, "field 'waiBuRl'", RelativeLayout.class);
    // backgroundLl is typed ScrollView, and the cast checks against that class, so the view with
    // this id must be a ScrollView.
    target.backgroundLl = Utils.findRequiredViewAsType(source, R.id.chai_redpacket_background_ll, "field 'backgroundLl'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before clearing, so the null check and the field reset act on the same
    // value.
    TMQiangRedPacketActivity target = this.target;
    // A second unbind throws instead of passing silently, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields read null, so any later use of them in the activity
    // must expect that.
    target.bigLl = null;
    target.titleText = null;
    target.backRl = null;
    target.qiangText = null;
    target.shareRl = null;
    target.resultRl = null;
    target.tishiText = null;
    target.moneyText = null;
    target.bkimg = null;
    target.shareText = null;
    target.touOtherText = null;
    target.zhuBanFangText = null;
    target.waiBuRl = null;
    target.backgroundLl = null;

    // Listeners are detached as well, because each anonymous listener captures target and would
    // keep the activity reachable through its view.
    view2131755659.setOnClickListener(null);
    view2131755659 = null;
    view2131755665.setOnClickListener(null);
    view2131755665 = null;
    view2131755661.setOnClickListener(null);
    view2131755661 = null;
    view2131755669.setOnClickListener(null);
    view2131755669 = null;
    view2131755671.setOnClickListener(null);
    view2131755671 = null;
  }
}
