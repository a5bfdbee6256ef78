/*
 * Connects a TMTabHomeFragment to the views of its layout and later releases them. The constructor
 * looks up each view by resource id under the source view, checks its type and stores it in the
 * matching field on the target. Four of those views also get a debounced click listener that
 * forwards to the target's tabHomeFClick. This object keeps its own references to those four views
 * so that unbind can detach their listeners. unbind must be called at most once after
 * construction; a second call throws.
 */
package com.dortefen.jiansport.view.fragment.tab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.dortefen.jiansport.R;
import com.dortefen.jiansport.expand.home.TMHomeSportJingXuanWenZhangView;
import com.dortefen.jiansport.expand.home.TMTabHomeActivityVipView;
import com.dortefen.jiansport.expand.home.TMTabHomeHotTopicView;
import com.dortefen.jiansport.expand.home.TMTabHomeNearByVenueView;
import com.dortefen.jiansport.expand.home.TMTabHomeTuiJianDaRenView;
import com.dortefen.jiansport.expand.other.TMRoundImageView;
import com.dortefen.jiansport.expand.other.UPMarqueeView;
import com.dortefen.jiansport.expand.view.other.TMRoundProgressView;
import com.dortefen.jiansport.expand.view.other.TMScrollChangeListenerScrollView;
import com.dortefen.jiansport.vender.banner.banner.TMBannerIndicatorRecycler;
import com.dortefen.jiansport.vender.banner.banner.TMLunBoBannerItemView;

public class TMTabHomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind reads null as "already cleared" and throws.
   */
  private TMTabHomeFragment target;

  /**
   * Plain View handles for the four clickable views, kept only so unbind can remove their
   * listeners after the target's typed fields are nulled.
   */
  private View goneTitleProtraitImgView;

  private View sportLlView;

  private View protraitRlView;

  private View goneSportCountLlView;

  /**
   * Runs on the UI thread. Each findRequiredView call throws if the id is missing under source,
   * and the quoted description names the field (and handler) in that error. If a lookup fails, the
   * binding stops part way and the later fields stay unset.
   */
  @UiThread
  public TMTabHomeFragment_ViewBinding(final TMTabHomeFragment target, View source) {
    this.target = target;

    // Reused for each of the four clickable views; it holds the found view until both the field
    // and the listener are set.
    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.tab_home_lunbo_view, "field 'banner'", TMLunBoBannerItemView.class);
    target.topicMaidanHeadView = Utils.findRequiredViewAsType(source, R.id.tab_home_hot_topic_view, "field 'topicMaidanHeadView'", TMTabHomeHotTopicView.class);
    target.ganHuoView = Utils.findRequiredViewAsType(source, R.id.tab_home_sport_ganhuo_view, "field 'ganHuoView'", TMHomeSportJingXuanWenZhangView.class);
    target.tmTabHomeActivityVipView = Utils.findRequiredViewAsType(source, R.id.tab_home_activity_vip_view, "field 'tmTabHomeActivityVipView'", TMTabHomeActivityVipView.class);
    target.tabHomeNearByVenueView = Utils.findRequiredViewAsType(source, R.id.tab_home_near_by_venue_view, "field 'tabHomeNearByVenueView'", TMTabHomeNearByVenueView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.tab_home_f_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.refreshHeadView = Utils.findRequiredViewAsType(source, R.id.tab_home_f_refresh_head, "field 'refreshHeadView'", ClassicsHeader.class);
    target.indicatorRecycler = Utils.findRequiredViewAsType(source, R.id.tab_home_indicator_recycler, "field 'indicatorRecycler'", TMBannerIndicatorRecycler.class);
    target.awardLunBoView = Utils.findRequiredViewAsType(source, R.id.tab_home_award_view, "field 'awardLunBoView'", UPMarqueeView.class);
    target.mineProtraitImg = Utils.findRequiredViewAsType(source, R.id.tab_home_f_mine_protrait_img, "field 'mineProtraitImg'", TMRoundImageView.class);
    target.scrollChangeScrollView = Utils.findRequiredViewAsType(source, R.id.tab_home_f_scroll, "field 'scrollChangeScrollView'", TMScrollChangeListenerScrollView.class);
    target.sportCountText = Utils.findRequiredViewAsType(source, R.id.tab_home_sport_count_text, "field 'sportCountText'", TextView.class);
    target.goneSportCountText = Utils.findRequiredViewAsType(source, R.id.tab_home_gone_title_sport_count_text, "field 'goneSportCountText'", TextView.class);
    target.isLoginText = Utils.findRequiredViewAsType(source, R.id.tab_home_gone_title_islogin_text, "field 'isLoginText'", TextView.class);
    // The lookup is split into find and cast so the same untyped view can both fill the field and
    // take the listener. The description mentions both field and method, so a missing id points at
    // both.
    view = Utils.findRequiredView(source, R.id.tab_home_gone_title_protrait_img, "field 'goneTitleProtraitImg' and method 'tabHomeFClick'");
    target.goneTitleProtraitImg = Utils.castView(view, R.id.tab_home_gone_title_protrait_img, "field 'goneTitleProtraitImg'", TMRoundImageView.class);
    goneTitleProtraitImgView = view;
    // The debouncing listener drops a click that comes while an earlier debounced click is still
    // pending, so a rapid double tap runs the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same handler and pass the clicked view, so tabHomeFClick
        // must tell them apart by p0, for example by its id.
        target.tabHomeFClick(p0);
      }
    });
    target.wenduText = Utils.findRequiredViewAsType(source, R.id.tab_home_wendu_text, "field 'wenduText'", TextView.class);
    target.wuRanText = Utils.findRequiredViewAsType(source, R.id.tab_home_wuran_text, "field 'wuRanText'", TextView.class);
    target.sportJianYiText = Utils.findRequiredViewAsType(source, R.id.tab_home_gone_title_sprot_jianyi_text, "field 'sportJianYiText'", TextView.class);
    target.goneWenduText = Utils.findRequiredViewAsType(source, R.id.tab_home_gone_title_wendu_text, "field 'goneWenduText'", TextView.class);
    target.goneTitleRl = Utils.findRequiredViewAsType(source, R.id.tab_home_gone_title_rl, "field 'goneTitleRl'", RelativeLayout.class);
    target.goneTileProtraitRl = Utils.findRequiredViewAsType(source, R.id.tab_home_gone_title_protrait_rl, "field 'goneTileProtraitRl'", RelativeLayout.class);
    target.roundProgressView = Utils.findRequiredViewAsType(source, R.id.tab_home_f_round_progress_view, "field 'roundProgressView'", TMRoundProgressView.class);
    target.weatherIconText = Utils.findRequiredViewAsType(source, R.id.tab_home_tianqi_icon_text, "field 'weatherIconText'", TextView.class);
    // Same find, cast, keep and listen steps as the portrait image, for the sport count row.
    view = Utils.findRequiredView(source, R.id.tab_home_sport_count_ll, "field 'sportLl' and method 'tabHomeFClick'");
    target.sportLl = Utils.castView(view, R.id.tab_home_sport_count_ll, "field 'sportLl'", LinearLayout.class);
    sportLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabHomeFClick(p0);
      }
    });
    // Same pattern for the portrait container; its child image mineProtraitImg is bound separately
    // without a listener.
    view = Utils.findRequiredView(source, R.id.tab_home_f_protrait_rl, "field 'protraitRl' and method 'tabHomeFClick'");
    target.protraitRl = Utils.castView(view, R.id.tab_home_f_protrait_rl, "field 'protraitRl'", RelativeLayout.class);
    protraitRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabHomeFClick(p0);
      }
    });
    // Same pattern for the sport count row in the gone-title bar, which gives a second route to
    // the same handler.
    view = Utils.findRequiredView(source, R.id.tab_home_gone_title_sport_count_ll, "field 'goneSportCountLl' and method 'tabHomeFClick'");
    target.goneSportCountLl = Utils.castView(view, R.id.tab_home_gone_title_sport_count_ll, "field 'goneSportCountLl'", LinearLayout.class);
    goneSportCountLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabHomeFClick(p0);
      }
    });
    // Last field bound; nothing here depends on the order of these lookups.
    target.tuiJianDaRenView = Utils.findRequiredViewAsType(source, R.id.tab_home_tuijian_daren_view, "field 'tuiJianDaRenView'", TMTabHomeTuiJianDaRenView.class);
  }

  /**
   * Overrides must call super so that these fields and listeners are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local so the field can be nulled first while the fields below are still
    // cleared through the local.
    TMTabHomeFragment target = this.target;
    // A repeated unbind, or one after the field is already null, fails fast rather than touching
    // the listener handles, which would be null by then.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulls every field the constructor set, so the fragment keeps no view references after its
    // view is gone.
    target.banner = null;
    target.topicMaidanHeadView = null;
    target.ganHuoView = null;
    target.tmTabHomeActivityVipView = null;
    target.tabHomeNearByVenueView = null;
    target.refreshLayout = null;
    target.refreshHeadView = null;
    target.indicatorRecycler = null;
    target.awardLunBoView = null;
    target.mineProtraitImg = null;
    target.scrollChangeScrollView = null;
    target.sportCountText = null;
    target.goneSportCountText = null;
    target.isLoginText = null;
    target.goneTitleProtraitImg = null;
    target.wenduText = null;
    target.wuRanText = null;
    target.sportJianYiText = null;
    target.goneWenduText = null;
    target.goneTitleRl = null;
    target.goneTileProtraitRl = null;
    target.roundProgressView = null;
    target.weatherIconText = null;
    target.sportLl = null;
    target.protraitRl = null;
    target.goneSportCountLl = null;
    target.tuiJianDaRenView = null;

    // Each listener is an anonymous class that captures target. Removing it stops the view from
    // keeping the fragment reachable through its click listener.
    goneTitleProtraitImgView.setOnClickListener(null);
    goneTitleProtraitImgView = null;
    sportLlView.setOnClickListener(null);
    sportLlView = null;
    protraitRlView.setOnClickListener(null);
    protraitRlView = null;
    goneSportCountLlView.setOnClickListener(null);
    goneSportCountLlView = null;
  }
}
