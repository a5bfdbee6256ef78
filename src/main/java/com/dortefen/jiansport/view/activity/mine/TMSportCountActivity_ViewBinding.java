package com.dortefen.jiansport.view.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.dortefen.jiansport.R;
import com.dortefen.jiansport.expand.other.TMNoPreloadViewPager;
import com.dortefen.jiansport.expand.view.other.TMRoundProgressView2;

/**
 * Binds the views and click handlers of TMSportCountActivity and clears them again in unbind; both
 * clickable views route to the same sportBuShuClick handler.
 */
public class TMSportCountActivity_ViewBinding implements Unbinder {
  private TMSportCountActivity target;

  /**
   * Kept only so unbind can detach its click listener; set from the history-data text view.
   */
  private View view2131756956;

  /**
   * Kept only so unbind can detach its click listener; set from the back container.
   */
  private View view2131756955;

  @UiThread
  public TMSportCountActivity_ViewBinding(TMSportCountActivity target) {
    // With an Activity, the lookup root is the window's decor view, so every id below must exist
    // in the inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TMSportCountActivity_ViewBinding(final TMSportCountActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, so a layout missing this view fails here rather
    // than later with a null field.
    view = Utils.findRequiredView(source, R.id.sport_lishi_shuju_text, "field 'liShiText' and method 'sportBuShuClick'");
    target.liShiText = Utils.castView(view, R.id.sport_lishi_shuju_text, "field 'liShiText'", TextView.class);
    view2131756956 = view;
    // The debouncing listener drops clicks arriving in quick succession, so a double tap runs
    // sportBuShuClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sportBuShuClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sport_bushu_backRl, "field 'backRl' and method 'sportBuShuClick'");
    target.backRl = Utils.castView(view, R.id.sport_bushu_backRl, "field 'backRl'", RelativeLayout.class);
    view2131756955 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sportBuShuClick(p0);
      }
    });
    // These views only get fields, no listeners, so unbind just nulls them.
    target.sportContentText = Utils.findRequiredViewAsType(source, R.id.sport_bushu_content_text, "field 'sportContentText'", TextView.class);
    target.numText = Utils.findRequiredViewAsType(source, R.id.sport_bushu_text, "field 'numText'", TextView.class);
    target.juLiText = Utils.findRequiredViewAsType(source, R.id.sport_juli_text, "field 'juLiText'", TextView.class);
    target.progressView = Utils.findRequiredViewAsType(source, R.id.sport_count_progress_view, "field 'progressView'", TMRoundProgressView2.class);
    target.bkImg = Utils.findRequiredViewAsType(source, R.id.sport_count_bk_img, "field 'bkImg'", ImageView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.tm_sport_count_viewpager, "field 'viewPager'", TMNoPreloadViewPager.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.sport_count_refresh_view, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.refreshHeadView = Utils.findRequiredViewAsType(source, R.id.sport_count_refresh_head_view, "field 'refreshHeadView'", ClassicsHeader.class);
    target.shareText = Utils.findRequiredViewAsType(source, R.id.sport_bushu_share_text, "field 'shareText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TMSportCountActivity target = this.target;
    // A second unbind call throws rather than passing silently, so callers must unbind exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a failure further down still marks the binding as spent.
    this.target = null;

    target.liShiText = null;
    target.backRl = null;
    target.sportContentText = null;
    target.numText = null;
    target.juLiText = null;
    target.progressView = null;
    target.bkImg = null;
    target.viewPager = null;
    target.refreshLayout = null;
    target.refreshHeadView = null;
    target.shareText = null;

    // Listeners are removed because the anonymous listeners capture target and would otherwise
    // keep the activity reachable through the view.
    view2131756956.setOnClickListener(null);
    view2131756956 = null;
    view2131756955.setOnClickListener(null);
    view2131756955 = null;
  }
}
