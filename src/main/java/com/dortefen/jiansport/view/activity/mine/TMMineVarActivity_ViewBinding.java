/*
 * Binds twelve views of TMMineVarActivity by id and attaches click handling to seven of them. All
 * seven clickable views call the same method, mindVarActivityClick, and pass in the clicked view.
 * That method must therefore tell the views apart by the view it receives. The clickable views are
 * also kept in this object's own fields. This lets unbind remove their listeners after it has
 * cleared the activity's fields.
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
import com.dortefen.jiansport.expand.view.shop.TMShopInforRecycler;

public class TMMineVarActivity_ViewBinding implements Unbinder {
  private TMMineVarActivity target;

  /**
   * The seven saved clickable views are kept here as well as in the activity. unbind nulls the
   * activity's fields before it removes the listeners, so it needs these copies.
   */
  private View view2131756635;

  private View view2131756642;

  private View view2131756640;

  private View view2131756643;

  private View view2131756645;

  private View view2131756636;

  private View view2131756633;

  @UiThread
  public TMMineVarActivity_ViewBinding(TMMineVarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TMMineVarActivity_ViewBinding(final TMMineVarActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view is first found untyped and then cast to its field type. The untyped
    // reference is kept in view so the listener can be attached and the view saved.
    view = Utils.findRequiredView(source, R.id.tm_mine_var_mingxi_text, "field 'mingxiText' and method 'mindVarActivityClick'");
    target.mingxiText = Utils.castView(view, R.id.tm_mine_var_mingxi_text, "field 'mingxiText'", TextView.class);
    view2131756635 = view;
    // ButterKnife's DebouncingOnClickListener filters quick repeated taps before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view itself, which is the only way the shared handler can tell which
        // of the seven views was tapped.
        target.mindVarActivityClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_var_tujing_text, "field 'tuJingText' and method 'mindVarActivityClick'");
    target.tuJingText = Utils.castView(view, R.id.mine_var_tujing_text, "field 'tuJingText'", TextView.class);
    view2131756642 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mindVarActivityClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_var_duihuan_text, "field 'duiHuanText' and method 'mindVarActivityClick'");
    target.duiHuanText = Utils.castView(view, R.id.mine_var_duihuan_text, "field 'duiHuanText'", TextView.class);
    view2131756640 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mindVarActivityClick(p0);
      }
    });
    // Display-only view: it gets no listener, so no saved copy is needed for unbind.
    target.yuEText = Utils.findRequiredViewAsType(source, R.id.mine_var_yu_e, "field 'yuEText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tm_var_lianxi_kefu_text, "field 'lianXiKeFuRl' and method 'mindVarActivityClick'");
    // Cast as a RelativeLayout, so the layout must declare this id with that type or the cast
    // fails.
    target.lianXiKeFuRl = Utils.castView(view, R.id.tm_var_lianxi_kefu_text, "field 'lianXiKeFuRl'", RelativeLayout.class);
    view2131756643 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mindVarActivityClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_var_wenti_rl, "field 'wenTiRl' and method 'mindVarActivityClick'");
    target.wenTiRl = Utils.castView(view, R.id.mine_var_wenti_rl, "field 'wenTiRl'", RelativeLayout.class);
    view2131756645 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mindVarActivityClick(p0);
      }
    });
    // Three more display-only text views, bound by type without click handling.
    target.cuText1 = Utils.findRequiredViewAsType(source, R.id.mine_var_duihuan_cu_text1, "field 'cuText1'", TextView.class);
    target.cuText2 = Utils.findRequiredViewAsType(source, R.id.mine_var_duihuan_cu_text2, "field 'cuText2'", TextView.class);
    target.cuText3 = Utils.findRequiredViewAsType(source, R.id.mine_var_duihuan_cu_text3, "field 'cuText3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tm_mine_var_earn_jian_var_text, "field 'earnJianVarText' and method 'mindVarActivityClick'");
    target.earnJianVarText = Utils.castView(view, R.id.tm_mine_var_earn_jian_var_text, "field 'earnJianVarText'", TextView.class);
    view2131756636 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mindVarActivityClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_var_jian_var_introduce_text, "field 'varIntroduceText' and method 'mindVarActivityClick'");
    target.varIntroduceText = Utils.castView(view, R.id.mine_var_jian_var_introduce_text, "field 'varIntroduceText'", TextView.class);
    view2131756633 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mindVarActivityClick(p0);
      }
    });
    // Display-only list view. Its content is managed by the activity, not here.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.mine_var_shop_recycler, "field 'recycler'", TMShopInforRecycler.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TMMineVarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind throws here. It stops before it would reach the
    // already-null saved views below and fail on them.
    this.target = null;

    // Drops the activity's references to its views. The activity must not use these fields after
    // unbind.
    target.mingxiText = null;
    target.tuJingText = null;
    target.duiHuanText = null;
    target.yuEText = null;
    target.lianXiKeFuRl = null;
    target.wenTiRl = null;
    target.cuText1 = null;
    target.cuText2 = null;
    target.cuText3 = null;
    target.earnJianVarText = null;
    target.varIntroduceText = null;
    target.recycler = null;

    // Removing each listener drops the listener's captured reference to the activity, so a view
    // that lives on no longer keeps the activity reachable. Each saved view is then set to null.
    view2131756635.setOnClickListener(null);
    view2131756635 = null;
    view2131756642.setOnClickListener(null);
    view2131756642 = null;
    view2131756640.setOnClickListener(null);
    view2131756640 = null;
    view2131756643.setOnClickListener(null);
    view2131756643 = null;
    view2131756645.setOnClickListener(null);
    view2131756645 = null;
    view2131756636.setOnClickListener(null);
    view2131756636 = null;
    view2131756633.setOnClickListener(null);
    view2131756633 = null;
  }
}
