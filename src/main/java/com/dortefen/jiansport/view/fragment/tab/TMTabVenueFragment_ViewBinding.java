/*
 * Binds views from the tab venue fragment's layout to fields of a TMTabVenueFragment and routes
 * clicks on six of those views to its tabVenueFClick method. The constructor looks up each view
 * under the source view and casts it to the field's declared type. It keeps each clicked view in a
 * private field so that unbind can later detach its listener. unbind clears the target's fields
 * and those listeners, and it can succeed only once per binding.
 */
package com.dortefen.jiansport.view.fragment.tab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.dortefen.jiansport.R;
import com.dortefen.jiansport.expand.view.venue.TMTabVenueRecycler;
import com.dortefen.jiansport.expand.view.venue.TMVenueYouLikeVenueHorRecycler;
import com.dortefen.jiansport.vender.banner.banner.TMBannerIndicatorRecycler;
import com.dortefen.jiansport.vender.banner.banner.TMLunBoBannerItemView;

public class TMTabVenueFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null value here marks the binding as cleared, so a second unbind
   * throws.
   */
  private TMTabVenueFragment target;

  /**
   * The six view fields hold the clickable views so unbind can remove their listeners. In order
   * they are the class text, coach text, news text, nearby text, select container and VIP text.
   */
  private View view2131757179;

  private View view2131757180;

  private View view2131757192;

  private View view2131757191;

  /**
   * Holds the select container, which has no field on the target and is reachable only through
   * this reference.
   */
  private View view2131757193;

  private View view2131757190;

  /**
   * Must run on the UI thread with a source view that contains every id listed below. Each quoted
   * description names the field or method in the error that Utils raises when a view is missing or
   * has the wrong type.
   */
  @UiThread
  public TMTabVenueFragment_ViewBinding(final TMTabVenueFragment target, View source) {
    this.target = target;

    // Scratch reference reused for every view that is both a field and a click source.
    View view;
    target.switchRl = Utils.findRequiredViewAsType(source, R.id.venue_switch_map_rl, "field 'switchRl'", RelativeLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.tab_venue_recycler, "field 'recycler'", TMTabVenueRecycler.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.tab_venue_refresh_view, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.refreshHead = Utils.findRequiredViewAsType(source, R.id.tab_venue_refresh_head_view, "field 'refreshHead'", ClassicsHeader.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.tab_venue_list_banner, "field 'banner'", TMLunBoBannerItemView.class);
    target.youLikeRecycler = Utils.findRequiredViewAsType(source, R.id.venue_list_item_F_youLike_recycler, "field 'youLikeRecycler'", TMVenueYouLikeVenueHorRecycler.class);
    target.indicatorRecycler = Utils.findRequiredViewAsType(source, R.id.venue_list_head_banner_indicator_recycler, "field 'indicatorRecycler'", TMBannerIndicatorRecycler.class);
    target.jingXuanLl = Utils.findRequiredViewAsType(source, R.id.tab_venue_list_jing_xuan_ll, "field 'jingXuanLl'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.tab_venue_f_scroll_view, "field 'scrollView'", ScrollView.class);
    // A view that is both a field and a click target is found once as a plain View and then cast
    // for the field. The same reference then gets the listener, so the field and the listener
    // share one object.
    view = Utils.findRequiredView(source, R.id.venue_list_head_into_class_text, "field 'intoClassText' and method 'tabVenueFClick'");
    target.intoClassText = Utils.castView(view, R.id.venue_list_head_into_class_text, "field 'intoClassText'", TextView.class);
    view2131757179 = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a fast double
    // tap calls the handler once. The clicked view is passed through, which lets a single
    // tabVenueFClick serve all six sources.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabVenueFClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.venue_list_head_into_coach_text, "field 'intoCaochText' and method 'tabVenueFClick'");
    target.intoCaochText = Utils.castView(view, R.id.venue_list_head_into_coach_text, "field 'intoCaochText'", TextView.class);
    view2131757180 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabVenueFClick(p0);
      }
    });
    target.coachMoudleLl = Utils.findRequiredViewAsType(source, R.id.tab_venue_f_coach_moudle_ll, "field 'coachMoudleLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tab_venue_f_vip_text, "field 'vipText' and method 'tabVenueFClick'");
    target.vipText = Utils.castView(view, R.id.tab_venue_f_vip_text, "field 'vipText'", TextView.class);
    view2131757190 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabVenueFClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_venue_f_nearby_text, "field 'nearByText' and method 'tabVenueFClick'");
    target.nearByText = Utils.castView(view, R.id.tab_venue_f_nearby_text, "field 'nearByText'", TextView.class);
    view2131757191 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabVenueFClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_venue_f_new_text, "field 'newsText' and method 'tabVenueFClick'");
    target.newsText = Utils.castView(view, R.id.tab_venue_f_new_text, "field 'newsText'", TextView.class);
    view2131757192 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabVenueFClick(p0);
      }
    });
    // Only the listener is attached here, because the select container is bound to no field.
    view = Utils.findRequiredView(source, R.id.tab_venue_f_select_ll, "method 'tabVenueFClick'");
    view2131757193 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabVenueFClick(p0);
      }
    });
    // These remaining views are bound as fields only and get no click handling.
    target.selectText = Utils.findRequiredViewAsType(source, R.id.tab_venue_f_select_text, "field 'selectText'", TextView.class);
    target.sanJiaoText = Utils.findRequiredViewAsType(source, R.id.tab_venue_f_sanjiao_text, "field 'sanJiaoText'", TextView.class);
    target.tabBigView = Utils.findRequiredViewAsType(source, R.id.tab_venue_f_big_view2, "field 'tabBigView'", LinearLayout.class);
    // Bound as a plain View with no cast, so any view type is accepted.
    target.requestFouceView = Utils.findRequiredView(source, R.id.tab_venue_f_top_request_fouce_view, "field 'requestFouceView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target into a local first so this.target can be cleared before the fields are nulled.
    TMTabVenueFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the fragment outlive its view hierarchy without holding the
    // views.
    target.switchRl = null;
    target.recycler = null;
    target.refreshLayout = null;
    target.refreshHead = null;
    target.banner = null;
    target.youLikeRecycler = null;
    target.indicatorRecycler = null;
    target.jingXuanLl = null;
    target.scrollView = null;
    target.intoClassText = null;
    target.intoCaochText = null;
    target.coachMoudleLl = null;
    target.vipText = null;
    target.nearByText = null;
    target.newsText = null;
    target.selectText = null;
    target.sanJiaoText = null;
    target.tabBigView = null;
    target.requestFouceView = null;

    // Each anonymous listener captures the target, so it is removed from its view before the
    // reference is dropped.
    view2131757179.setOnClickListener(null);
    view2131757179 = null;
    view2131757180.setOnClickListener(null);
    view2131757180 = null;
    view2131757190.setOnClickListener(null);
    view2131757190 = null;
    view2131757191.setOnClickListener(null);
    view2131757191 = null;
    view2131757192.setOnClickListener(null);
    view2131757192 = null;
    view2131757193.setOnClickListener(null);
    view2131757193 = null;
  }
}
