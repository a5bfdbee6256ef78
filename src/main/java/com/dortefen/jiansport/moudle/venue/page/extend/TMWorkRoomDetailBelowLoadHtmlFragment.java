/*
 * Shows the lower, detail half of a work-room page inside TMWorkRoomDetailActivity. It has a
 * header with back and share buttons, a tab strip whose labels include a coach tab with the
 * details label preselected, and the HTML detail, or a basic-information view when the detail is
 * empty. The venue object goes from getInstance through the argument bundle into init, which binds
 * the views and sets up the listeners. The HTML is loaded into a switchable web view and loaded
 * again after two seconds; if that reload reports failure, it falls back to an X5 web view. Tab
 * clicks open the comment list or pass the label to the host activity, and chageTabState lets the
 * host sync the strip.
 */
package com.dortefen.jiansport.moudle.venue.page.extend;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMAppConfig;
import com.dortefen.jiansport.expand.other.web.TMOtherX5WebView;
import com.dortefen.jiansport.expand.pinglun.TMPingLunConfigVo;
import com.dortefen.jiansport.expand.view.venue.venueDetail.TMVenueDetail_BasicInforView;
import com.dortefen.jiansport.moudle.common.view.TMDetailTabChangeView;
import com.dortefen.jiansport.moudle.common.view.TMSwitchHtmlWebView;
import com.dortefen.jiansport.moudle.venue.callBack.ITMVenueDetailActivityView;
import com.dortefen.jiansport.moudle.venue.page.TMWorkRoomDetailActivity;
import com.dortefen.jiansport.moudle.venue.presenter.TMVenueDetailPresenter;
import com.dortefen.jiansport.tmFrame.page.WYBaseV4Fragment;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.vender.statistics.TMEventStatisticsDic;
import com.dortefen.jiansport.vender.statistics.TMStatisticsHelper;
import com.dortefen.jiansport.view.activity.TMPingLunListActivity;
import com.dortefen.jiansport.view.activity.share.TMShareExpand;
import com.dortefen.jiansport.vo.venue.TMVenueVo;
import com.dortefen.tm_lib_common.util.TMPageAnimUtils;
import com.wy.umlibrary.TMUmengHelper;

public class TMWorkRoomDetailBelowLoadHtmlFragment extends WYBaseV4Fragment<TMVenueDetailPresenter> implements ITMVenueDetailActivityView {

    /**
     * Filled in init from the arguments, then used for the title, the detail, sharing and the
     * comment-list extras.
     */
    TMVenueVo venueVo;

    TMSwitchHtmlWebView switchHtmlWebView;
    TMOtherX5WebView x5WebView;
    
    //tab部分
    TMDetailTabChangeView tabChangeView;
    LinearLayout tabChangeViewGroupLl;//tab加了个嵌套布局

    TMVenueDetail_BasicInforView basicInforView;

    TMWorkRoomDetailActivity activity;

    RelativeLayout backRl;//返回按钮
    RelativeLayout shareRl;//分享
    TextView titleText;//标题

    /**
     * init hands this to switchHtmlWebView exactly once, so it has to be in place before init
     * runs.
     */
    TMSwitchHtmlWebView.onContinueSlide continueSlide;

    /**
     * Stores the venue under "Para_TMVenueVo" so init reads the same object back, including after
     * the fragment is recreated from its arguments.
     */
    public static TMWorkRoomDetailBelowLoadHtmlFragment getInstance(TMVenueVo tmVenueVo){
        TMWorkRoomDetailBelowLoadHtmlFragment instance = new TMWorkRoomDetailBelowLoadHtmlFragment();
        Bundle paraBundle = new Bundle();
        paraBundle.putSerializable("Para_TMVenueVo",tmVenueVo);
        instance.setArguments(paraBundle);
        return instance;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.tm_work_room_detail_below_load_html_fragment;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Must use the same key that getInstance writes.
        venueVo = (TMVenueVo) getArguments().getSerializable("Para_TMVenueVo");

        // Web, tab and header ids are work-room specific, while the X5 view id on the next line
        // shares its name with the venue detail layout.
        switchHtmlWebView = (TMSwitchHtmlWebView) bind(R.id.tm_work_room_switch_below_html_fragment_web);
        x5WebView = bind(R.id.tm_switch_below_html_fragment_x5web);

        //tab部分
        tabChangeView = bind(R.id.work_room_detail_below_f_tab_change_view);
        tabChangeViewGroupLl = bind(R.id.work_room_detail_below_f_top_view_group_ll);

        basicInforView = bind(R.id.work_room_detail_basic_infor_view);

        backRl = bind(R.id.work_room_detail_below_f_back_group_rl);
        shareRl = bind(R.id.work_room_detail_below_f_share_group_rl);
        titleText = bind(R.id.work_room_detail_below_f_title_text);

        // Requires a TMWorkRoomDetailActivity host, since the tab listener calls goTop and
        // aboveFTabChange on it.
        activity = (TMWorkRoomDetailActivity) mContext;
        switchHtmlWebView.setonContinueSlideListener(continueSlide);//外部可能有滑动的

        // Finishes the host activity itself, so back leaves the whole work-room page.
        backRl.setOnClickListener(v -> {
            activity.finish();
            TMPageAnimUtils.finishDefailAnim(activity);
        });

        // Falls back to a generic description and the app logo; when venueVo exists, its cover,
        // title and non-empty share description replace them.
        shareRl.setOnClickListener(v -> {
            //分享内容
            String title="";
            String shareDes="我发现了一家很好玩的运动馆，快来跟我一起玩耍吧！";
            String shareImg=getResources().getString(R.string.jian_dong_logo_url_zheng_fang);

            if (venueVo!=null){
                shareImg=venueVo.getCoverImg();
                if (!"".equals(venueVo.getVenueShareDescription())) shareDes=venueVo.getVenueShareDescription();
                title=venueVo.getTitle();
            }
            
            // The share URL and mini-program path are built from the venue id and the logged-in
            // user id; from-to "2" with the venue id matches what the comment list receives.
            new TMShareExpand(mContext)
                    .setShareTitle(title)
                    .setShareDes(shareDes)
                    .setShareImg(shareImg)
                    .setShareUrl(TMAppConfig.getInstance().getAppVenueShareUrl(venueVo.getVenueId(),TMUserInfor.getInstance().getUserId()))
                    .setWxMiniAppPath(TMAppConfig.getInstance().getVenueMiniAppSharePath(venueVo.getVenueId(),TMUserInfor.getInstance().getUserId()))
                    .setFromTo("2")
                    .setFromId(venueVo.getVenueId())
                    .shareMiniApp();

        });

        //内容切换View部分
        tabChangeView.setSelectColor("#ff8f0a").setUnSelectColor("#999999").setBk("#ffffff");
        // These strings are also the cases in tabChangeViewClickListener, so any change must be
        // made in both places.
        tabChangeView.setData(new String[]{"首页","教练","详情","评价"});
        // Selects the details label because this fragment is the details view.
        tabChangeView.refresh("详情");
        tabChangeView.setDetailTabChangeViewClickListener(tabChangeViewClickListener);

        titleText.setText(venueVo.getTitle());
        //基础内容
        if (!"".equals(venueVo.getDetail())){
            switchHtmlWebView.setVisibility(View.VISIBLE);
            basicInforView.setVisibility(View.GONE);
            switchHtmlWebView.setHtml(venueVo.getDetail());
            //延迟后再次加载详情
            postDelayed(2000, () -> {
                if (!isOnDestory && isAttach){
                    switchHtmlWebView.setHtml(venueVo.getDetail());
                    switchHtmlWebView.setTmHtmlLoadStateListner(isLoadSuccess -> {
                        // When the reload reports false, the switch view is hidden and the X5 view
                        // renders the same detail string; the lifecycle checks run again because
                        // the result can arrive later.
                        if (!isLoadSuccess && !isOnDestory && isAttach){//加载失败
                            switchHtmlWebView.setVisibility(View.GONE);
                            x5WebView.setVisibility(View.VISIBLE);
                            //切为x5内核
                            x5WebView.loadHtmlLabel(venueVo.getDetail());
                        }
                    });
                }
            });

        }else {
            switchHtmlWebView.setVisibility(View.GONE);
            basicInforView.setVisibility(View.VISIBLE);
            basicInforView.setData(venueVo);
        }

        
    }

    /**
     * Has effect only if called before init, since init copies the field into the web view a
     * single time.
     */
    public void setContinueSlideScrollView(TMSwitchHtmlWebView.onContinueSlide continueSlide){
        this.continueSlide=continueSlide;
    }

    /**
     * Built when the fragment is constructed and attached in init; "详情" has no case, so tapping it
     * does nothing.
     */
    TMDetailTabChangeView.TMDetailTabChangeViewClickListener tabChangeViewClickListener = new TMDetailTabChangeView.TMDetailTabChangeViewClickListener() {
        @Override
        public void click(String name) {
            switch (name){
                case "评价":
                    TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_venue_detail.get("event_tab_comment_click"),"page_venue_detail");
                    TMUmengHelper.countIncident(mContext,"venue_detail_tab_comment");
                    //跳转到评价列表
                    Intent intent=new Intent(mContext,TMPingLunListActivity.class);
                    intent.putExtra("Para_From_To","2");
                    intent.putExtra("Para_From_Id",venueVo.getVenueId());
                    // The comment list opens for this venue with replies turned off and its top
                    // group hidden.
                    intent.putExtra("Para_PingLunListConfig",new TMPingLunConfigVo().setCanHuiFu(false).setShowTopGroup(false));
                    startActivity(intent);
                    WYPageAnimUtils.skipDefailAnim((Activity)mContext);
                    break;
                case "首页":
                case "教练":
                    // The home and coach tabs live in the host's upper section, so the host
                    // scrolls back up and switches that section to the tapped label.
                    activity.goTop();
                    activity.aboveFTabChange(name);
                    break;
            }
        }
    };

    /**
     * Called by the host to sync the selected tab; it does nothing until init has bound
     * tabChangeView.
     */
    public void chageTabState(String name){
        if (tabChangeView!=null) tabChangeView.refresh(name);
    }

}
