/*
 * Binds the wallet activity's views by resource ID and routes clicks on six of them to
 * tmMineMoneyClick. The constructor resolves each view from the source root, assigns it to the
 * activity's field, and keeps a reference so that unbind can clear the listeners. unbind must run
 * at most once, after which the target and all views are released.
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

public class TMMineWalletActivity_ViewBinding implements Unbinder {
  private TMMineWalletActivity target;

  /**
   * These view references exist only so unbind can detach listeners; the activity's own fields
   * point to the same objects.
   */
  private View chongZhiView;
  private View tiXianView;
  private View backRlView;
  private View mingXiView;
  private View lianXiKeFuView;
  private View commonProblemView;

  @UiThread
  public TMMineWalletActivity_ViewBinding(TMMineWalletActivity target) {
    // Uses the window's decor view as the root, so every bound ID must exist somewhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TMMineWalletActivity_ViewBinding(final TMMineWalletActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the ID is absent; the description string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.mine_money_chong_zhi, "field 'chongZhiText' and method 'tmMineMoneyClick'");
    target.chongZhiText = Utils.castView(view, R.id.mine_money_chong_zhi, "field 'chongZhiText'", TextView.class);
    chongZhiView = view;
    // The debouncing listener drops repeat taps that arrive before the first click has been
    // dispatched, so the withdraw or call flows are not opened twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tmMineMoneyClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_money_ti_xian, "field 'tiXianText' and method 'tmMineMoneyClick'");
    target.tiXianText = Utils.castView(view, R.id.mine_money_ti_xian, "field 'tiXianText'", TextView.class);
    tiXianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tmMineMoneyClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_money_back_rl, "field 'backRl' and method 'tmMineMoneyClick'");
    target.backRl = Utils.castView(view, R.id.mine_money_back_rl, "field 'backRl'", RelativeLayout.class);
    backRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tmMineMoneyClick(p0);
      }
    });
    // The balance label is the only bound view without a click listener, so it has no stored
    // reference to clean up.
    target.mineYuEText = Utils.findRequiredViewAsType(source, R.id.mine_money_yu_e, "field 'mineYuEText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tm_mine_mingxi_text, "field 'mingXiText' and method 'tmMineMoneyClick'");
    target.mingXiText = Utils.castView(view, R.id.tm_mine_mingxi_text, "field 'mingXiText'", TextView.class);
    mingXiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tmMineMoneyClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tm_mine_lianxi_kefu_text, "field 'lianXiKeFuText' and method 'tmMineMoneyClick'");
    target.lianXiKeFuText = Utils.castView(view, R.id.tm_mine_lianxi_kefu_text, "field 'lianXiKeFuText'", RelativeLayout.class);
    lianXiKeFuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tmMineMoneyClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_wallet_wenti_rl, "field 'commonProblem' and method 'tmMineMoneyClick'");
    target.commonProblem = Utils.castView(view, R.id.mine_wallet_wenti_rl, "field 'commonProblem'", RelativeLayout.class);
    commonProblemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tmMineMoneyClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TMMineWalletActivity target = this.target;
    // A second unbind throws, because the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes the guard above work even if a later step fails.
    this.target = null;

    target.chongZhiText = null;
    target.tiXianText = null;
    target.backRl = null;
    target.mineYuEText = null;
    target.mingXiText = null;
    target.lianXiKeFuText = null;
    target.commonProblem = null;

    // Removing listeners drops the anonymous classes that capture the activity, so the views no
    // longer keep it reachable.
    chongZhiView.setOnClickListener(null);
    chongZhiView = null;
    tiXianView.setOnClickListener(null);
    tiXianView = null;
    backRlView.setOnClickListener(null);
    backRlView = null;
    mingXiView.setOnClickListener(null);
    mingXiView = null;
    lianXiKeFuView.setOnClickListener(null);
    lianXiKeFuView = null;
    commonProblemView.setOnClickListener(null);
    commonProblemView = null;
  }
}
