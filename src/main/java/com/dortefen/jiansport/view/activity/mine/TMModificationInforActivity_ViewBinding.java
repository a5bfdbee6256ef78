/*
 * Connects TMModificationInforActivity's views to its fields and sends clicks from the back area
 * and the three tabs to minePrefectInforClick, then undoes all of it in unbind. The constructor
 * looks up each view by id under the source view, casts it to the field's type, and keeps the four
 * clickable views so their listeners can be removed later. unbind may run once; a second call
 * throws.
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
import com.dortefen.jiansport.expand.other.TMNoScrollAnimViewPager;

public class TMModificationInforActivity_ViewBinding implements Unbinder {
  private TMModificationInforActivity target;

  private View view2131756584;

  private View view2131756586;

  private View view2131756588;

  private View view2131756587;

  /**
   * Uses the window's decor view as the lookup root, so it must run after the activity's layout
   * has been set.
   */
  @UiThread
  public TMModificationInforActivity_ViewBinding(TMModificationInforActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TMModificationInforActivity_ViewBinding(final TMModificationInforActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the layout has no view with that id.
    // The view found is also kept in a field so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.perfect_infor_back_rl, "field 'backRl' and method 'minePrefectInforClick'");
    target.backRl = Utils.castView(view, R.id.perfect_infor_back_rl, "field 'backRl'", RelativeLayout.class);
    view2131756584 = view;
    // ButterKnife's DebouncingOnClickListener suppresses rapid repeated clicks before forwarding
    // to the activity's click handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.minePrefectInforClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_perfect_infor_canyu_text, "field 'canYuTabText' and method 'minePrefectInforClick'");
    target.canYuTabText = Utils.castView(view, R.id.mine_perfect_infor_canyu_text, "field 'canYuTabText'", TextView.class);
    view2131756586 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.minePrefectInforClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_perfect_infor_zhuban_text, "field 'zhuBanTabText' and method 'minePrefectInforClick'");
    target.zhuBanTabText = Utils.castView(view, R.id.mine_perfect_infor_zhuban_text, "field 'zhuBanTabText'", TextView.class);
    view2131756588 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.minePrefectInforClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.modificaiton_infor_coach_text, "field 'coachTabText' and method 'minePrefectInforClick'");
    target.coachTabText = Utils.castView(view, R.id.modificaiton_infor_coach_text, "field 'coachTabText'", TextView.class);
    view2131756587 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.minePrefectInforClick(p0);
      }
    });
    // The pager and the tab bar need only a typed lookup, because they have no click binding.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.mine_perfect_infor_viewpager, "field 'viewPager'", TMNoScrollAnimViewPager.class);
    target.topTabLl = Utils.findRequiredViewAsType(source, R.id.chang_user_infro_activity_top_tab_ll, "field 'topTabLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TMModificationInforActivity target = this.target;
    // target is cleared before anything else, so a second unbind fails here rather than clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backRl = null;
    target.canYuTabText = null;
    target.zhuBanTabText = null;
    target.coachTabText = null;
    target.viewPager = null;
    target.topTabLl = null;

    // Removing the listeners stops these views from calling back into the activity after
    // unbinding.
    view2131756584.setOnClickListener(null);
    view2131756584 = null;
    view2131756586.setOnClickListener(null);
    view2131756586 = null;
    view2131756588.setOnClickListener(null);
    view2131756588 = null;
    view2131756587.setOnClickListener(null);
    view2131756587 = null;
  }
}
