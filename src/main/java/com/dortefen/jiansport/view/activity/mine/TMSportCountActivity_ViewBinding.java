/*
 * Finds each view of the sport count page in the given root by id and stores it in the matching
 * page field. Utils.findRequiredViewAsType throws if an id is absent or its view has another type.
 * Call the constructor first and unbind once.
 */
package com.dortefen.jiansport.view.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.dortefen.jiansport.R;
import com.dortefen.jiansport.expand.other.TMNoPreloadViewPager;
import com.dortefen.jiansport.expand.view.other.TMRoundProgressView2;

/**
 * Binds the views of TMSportCountActivity and clears them again in unbind; the page sets its own
 * click listeners.
 */
public class TMSportCountActivity_ViewBinding implements Unbinder {
  /**
   * Holds the page from binding until unbind, and is null afterwards; unbind checks this to detect
   * a second call.
   */
  private TMSportCountActivity target;

  @UiThread
  public TMSportCountActivity_ViewBinding(TMSportCountActivity target) {
    // The decor view is the window's root, so ids anywhere in the content layout are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TMSportCountActivity_ViewBinding(final TMSportCountActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or its view is not of the named class; the quoted
    // text only labels the field in that error.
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
    // A second unbind throws rather than silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the page's references to its views, so none is reached through the
    // page after unbinding.
    target.sportContentText = null;
    target.numText = null;
    target.juLiText = null;
    target.progressView = null;
    target.bkImg = null;
    target.viewPager = null;
    target.refreshLayout = null;
    target.refreshHeadView = null;
    target.shareText = null;
  }
}
