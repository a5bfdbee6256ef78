/*
 * Binds the views of a TMTouRedPacketActivity layout to the activity's fields, and sends clicks on
 * four of them to getRedPacketClick. Each view is found by id under the given root and cast to its
 * field's type, and construction throws if one is absent or of another type. The four clickable
 * views are also stored in this class's own fields, so unbind can remove their listeners after it
 * clears the activity's fields. unbind may run once, and a second call throws.
 */
package com.dortefen.jiansport.view.activity.redpacket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortefen.jiansport.R;

public class TMTouRedPacketActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and that null marks the bindings as already released.
   */
  private TMTouRedPacketActivity target;

  private View view2131756134;

  private View view2131756128;

  private View view2131756138;

  private View view2131756129;

  @UiThread
  public TMTouRedPacketActivity_ViewBinding(TMTouRedPacketActivity target) {
    // Searches from the window's decor view, so the ids can be anywhere in the activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TMTouRedPacketActivity_ViewBinding(final TMTouRedPacketActivity target, View source) {
    this.target = target;

    View view;
    // bigRl is the view the activity passes to TMShareExpand, so it must exist in the layout.
    target.bigRl = Utils.findRequiredViewAsType(source, R.id.tm_get_red_packet_activity, "field 'bigRl'", RelativeLayout.class);
    target.getRl = Utils.findRequiredViewAsType(source, R.id.get_redpacket_get_rl, "field 'getRl'", RelativeLayout.class);
    target.tanChuangMoneyText = Utils.findRequiredViewAsType(source, R.id.get_redpacket_tanchuang_money_text, "field 'tanChuangMoneyText'", TextView.class);
    // The claim button inside the getRl popup is bound here even while the popup is not visible,
    // so it must be present in the layout regardless of visibility.
    view = Utils.findRequiredView(source, R.id.get_redpacket_lingqu_text, "field 'tanchuangLingQuText' and method 'getRedPacketClick'");
    target.tanchuangLingQuText = Utils.castView(view, R.id.get_redpacket_lingqu_text, "field 'tanchuangLingQuText'", TextView.class);
    view2131756138 = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap on the claim button
    // yields one call and one random draw.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getRedPacketClick(p0);
      }
    });
    target.portraitImg = Utils.findRequiredViewAsType(source, R.id.get_redpacket_portrait_img, "field 'portraitImg'", ImageView.class);
    target.beNameText = Utils.findRequiredViewAsType(source, R.id.get_redpacket_name_text, "field 'beNameText'", TextView.class);
    target.moneyText = Utils.findRequiredViewAsType(source, R.id.get_redpacket_money_text, "field 'moneyText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.get_redpacket_shouqu_text, "field 'shouQuText' and method 'getRedPacketClick'");
    target.shouQuText = Utils.castView(view, R.id.get_redpacket_shouqu_text, "field 'shouQuText'", TextView.class);
    view2131756134 = view;
    // Tapping the shouqu text is what opens the claim popup in the activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getRedPacketClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.get_redpacket_back_rl, "field 'backRl' and method 'getRedPacketClick'");
    target.backRl = Utils.castView(view, R.id.get_redpacket_back_rl, "field 'backRl'", RelativeLayout.class);
    view2131756128 = view;
    // Routed to the same handler, which finishes the page for this id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getRedPacketClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.get_redpacket_share_rl, "field 'shareRl' and method 'getRedPacketClick'");
    target.shareRl = Utils.castView(view, R.id.get_redpacket_share_rl, "field 'shareRl'", RelativeLayout.class);
    view2131756129 = view;
    // The share row also goes through getRedPacketClick, which starts sharing without changing
    // isPopShare.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getRedPacketClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Taken into a local first, so the null check and the reset below act on one value.
    TMTouRedPacketActivity target = this.target;
    // A repeated unbind fails loudly because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After clearing, any use of these fields in the activity reads null.
    target.bigRl = null;
    target.getRl = null;
    target.tanChuangMoneyText = null;
    target.tanchuangLingQuText = null;
    target.portraitImg = null;
    target.beNameText = null;
    target.moneyText = null;
    target.shouQuText = null;
    target.backRl = null;
    target.shareRl = null;

    // Listeners are removed because each anonymous listener holds target, which would keep the
    // activity reachable through these views.
    view2131756138.setOnClickListener(null);
    view2131756138 = null;
    view2131756134.setOnClickListener(null);
    view2131756134 = null;
    view2131756128.setOnClickListener(null);
    view2131756128 = null;
    view2131756129.setOnClickListener(null);
    view2131756129 = null;
  }
}
