/*
 * Binds the views of TMModificationZhuBanInForFragment from an inflated layout, wires its click
 * handling, and releases both on unbind. The constructor looks up each required view by id, casts
 * it to the declared field type and stores it on the target. Four RelativeLayout rows also get a
 * debouncing click listener that forwards to minePerfectInforZhuBan with the clicked view, so one
 * handler serves every row. The clickable views are also kept in private fields so unbind can
 * detach their listeners. unbind clears the target's fields and the listeners, and a second call
 * throws IllegalStateException.
 */
package com.dortefen.jiansport.view.fragment.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.expand.view.progress.ProgressImageView;

public class TMModificationZhuBanInForFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; a null value means the bindings were already released.
   */
  private TMModificationZhuBanInForFragment target;
  /**
   * Each of these four fields keeps a clicked row so unbind can still remove its listener after
   * the target's matching field has been nulled.
   */
  private View view2131756608;
  private View view2131756612;
  private View view2131756610;
  private View view2131756614;

  @UiThread
  public TMModificationZhuBanInForFragment_ViewBinding(TMModificationZhuBanInForFragment target,
      View source) {
    this.target = target;

    target.zhubanText = Utils.findRequiredViewAsType(source, R.id.perfect_infor_zhuban_f_name_text, "field 'zhubanText'", TextView.class);
    target.jianjieText = Utils.findRequiredViewAsType(source, R.id.perfect_infor_zhuban_f_jianjie_text, "field 'jianjieText'", TextView.class);
    target.logoImg = Utils.findRequiredViewAsType(source, R.id.perfect_infor_zhuban_f_zhuban_logo_img, "field 'logoImg'", ProgressImageView.class);
    // findRequiredView throws if the id is absent from source, so a layout without this row fails
    // at bind time. The description names both the field and the method so the error message
    // points at them.
    View view = Utils.findRequiredView(source, R.id.perfect_infor_zhuban_f_name_rl, "field 'nameRl' and method 'minePerfectInforZhuBan'");
    target.nameRl = Utils.castView(view, R.id.perfect_infor_zhuban_f_name_rl, "field 'nameRl'", RelativeLayout.class);
    view2131756608 = view;
    // The debouncing listener suppresses rapid repeated clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four rows call this same handler with the clicked view, so the handler must tell the
        // rows apart from that view.
        target.minePerfectInforZhuBan(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.perfect_infor_zhuban_f_jianjie_rl, "field 'jianjieRl' and method 'minePerfectInforZhuBan'");
    target.jianjieRl = Utils.castView(view, R.id.perfect_infor_zhuban_f_jianjie_rl, "field 'jianjieRl'", RelativeLayout.class);
    view2131756612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.minePerfectInforZhuBan(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.perfect_infor_zhuban_f_zhuban_logo_rl, "field 'logoRl' and method 'minePerfectInforZhuBan'");
    target.logoRl = Utils.castView(view, R.id.perfect_infor_zhuban_f_zhuban_logo_rl, "field 'logoRl'", RelativeLayout.class);
    view2131756610 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.minePerfectInforZhuBan(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.perfect_infor_zhuban_f_biaoyu_rl, "field 'biaoYuRl' and method 'minePerfectInforZhuBan'");
    target.biaoYuRl = Utils.castView(view, R.id.perfect_infor_zhuban_f_biaoyu_rl, "field 'biaoYuRl'", RelativeLayout.class);
    view2131756614 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.minePerfectInforZhuBan(p0);
      }
    });
    target.biaoYuText = Utils.findRequiredViewAsType(source, R.id.perfect_infor_zhuban_f_biaoyu_text, "field 'biaoYuText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TMModificationZhuBanInForFragment target = this.target;
    // Guards against a second unbind on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zhubanText = null;
    target.jianjieText = null;
    target.logoImg = null;
    target.nameRl = null;
    target.jianjieRl = null;
    target.logoRl = null;
    target.biaoYuRl = null;
    target.biaoYuText = null;

    // Removing each listener drops the anonymous listener, which holds a reference to the target
    // fragment.
    view2131756608.setOnClickListener(null);
    view2131756608 = null;
    view2131756612.setOnClickListener(null);
    view2131756612 = null;
    view2131756610.setOnClickListener(null);
    view2131756610 = null;
    view2131756614.setOnClickListener(null);
    view2131756614 = null;
  }
}
