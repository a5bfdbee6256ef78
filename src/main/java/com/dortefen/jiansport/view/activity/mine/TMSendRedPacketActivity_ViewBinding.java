/*
 * Connects TMSendRedPacketActivity's annotated fields to the views of its layout and sends clicks
 * on the back and send views to sendRedPacketClick. The constructor looks up each required view by
 * id, assigns it to the activity's field, and keeps the two clickable views so their listeners can
 * be removed later. unbind reverses this once: it clears the fields and the listeners, and it
 * throws if called again.
 */
package com.dortefen.jiansport.view.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortefen.jiansport.R;

/**
 * @describe -> butterknife 控件绑定辅助类
 */

public class TMSendRedPacketActivity_ViewBinding implements Unbinder {
  private TMSendRedPacketActivity target;

  /**
   * The two clickable views are kept so unbind can detach their listeners.
   */
  private View view2131756906;
  private View view2131756913;

  @UiThread
  public TMSendRedPacketActivity_ViewBinding(TMSendRedPacketActivity target) {
    // With only the activity given, views are looked up from its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TMSendRedPacketActivity_ViewBinding(final TMSendRedPacketActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with the quoted field and method description if the id is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.send_redpacket_bakc_rl, "field 'backRl' and method 'sendRedPacketClick'");
    target.backRl = Utils.castView(view, R.id.send_redpacket_bakc_rl, "field 'backRl'", RelativeLayout.class);
    view2131756906 = view;
    // Debouncing drops a second click that arrives in quick succession, so one tap cannot start
    // two sends.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendRedPacketClick(p0);
      }
    });
    target.moneyEdt = Utils.findRequiredViewAsType(source, R.id.send_redpacket_money_edt, "field 'moneyEdt'", EditText.class);
    target.numEdt = Utils.findRequiredViewAsType(source, R.id.send_redpacket_num_edt, "field 'numEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.send_redpacket_text, "field 'sendText' and method 'sendRedPacketClick'");
    target.sendText = Utils.castView(view, R.id.send_redpacket_text, "field 'sendText'", TextView.class);
    view2131756913 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendRedPacketClick(p0);
      }
    });
    target.moneyText = Utils.findRequiredViewAsType(source, R.id.send_redpacket_money_text, "field 'moneyText'", TextView.class);
    target.numText = Utils.findRequiredViewAsType(source, R.id.send_redpacket_num_text, "field 'numText'", TextView.class);
    target.bigLl = Utils.findRequiredViewAsType(source, R.id.tm_send_red_packet_activity, "field 'bigLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TMSendRedPacketActivity target = this.target;
    // The cleared target marks the binding as spent, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backRl = null;
    target.moneyEdt = null;
    target.numEdt = null;
    target.sendText = null;
    target.moneyText = null;
    target.numText = null;
    target.bigLl = null;

    // Detaching the listeners removes the views' references to the activity.
    view2131756906.setOnClickListener(null);
    view2131756906 = null;
    view2131756913.setOnClickListener(null);
    view2131756913 = null;
  }
}
