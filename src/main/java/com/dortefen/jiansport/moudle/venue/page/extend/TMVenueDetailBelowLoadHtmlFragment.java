/*
 * Shows the lower, detail half of a venue page inside TMVenueDetailActivity. It has a header with
 * back and share buttons, a four-label tab strip with the details label preselected, and the
 * venue's HTML detail, or a basic-information view when the detail is empty. The venue object goes
 * from getInstance through the argument bundle into init, which binds the views and wires every
 * listener. The HTML is loaded into a switchable web view and loaded again after a delay; if that
 * second load reports failure, the detail moves to an X5 web view. Tab clicks either open the
 * comment list or hand control back to the host activity, and the host can call chageTabState to
 * sync the selected tab.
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
import com.dortefen.jiansport.moudle.venue.page.TMVenueDetailActivity;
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

public class TMVenueDetailBelowLoadHtmlFragment extends WYBaseV4Fragment<TMVenueDetailPresenter> implements ITMVenueDetailActivityView {

    /**
     * Set from the argument bundle in init, then read by the title, the detail loading, the share
     * handler and the tab listener.
     */
    TMVenueVo venueVo;

    TMSwitchHtmlWebView switchHtmlWebView;
    TMOtherX5WebView x5WebView;

    //tab部分
    TMDetailTabChangeView tabChangeView;
    LinearLayout tabChangeViewGroupLl;//tab加了个嵌套布局

    TMVenueDetail_BasicInforView basicInforView;

    TMVenueDetailActivity activity;

    RelativeLayout backRl;//返回按钮
    RelativeLayout shareRl;//分享
    TextView titleText;//标题

    /**
     * Read only by init, which passes it to switchHtmlWebView once, so its value at that moment is
     * what the web view keeps.
     */
    TMSwitchHtmlWebView.onContinueSlide continueSlide;

    /**
     * Puts the venue under "Para_TMVenueVo" in the fragment arguments, so init can read it back
     * even when the fragment is recreated.
     */
    public static TMVenueDetailBelowLoadHtmlFragment getInstance(TMVenueVo tmVenueVo){
        TMVenueDetailBelowLoadHtmlFragment instance = new TMVenueDetailBelowLoadHtmlFragment();
        Bundle paraBundle = new Bundle();
        paraBundle.putSerializable("Para_TMVenueVo",tmVenueVo);
        instance.setArguments(paraBundle);
        return instance;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.tm_venue_detail_switch_below_load_html_fragment;
    }

    @Override
    public void init(Bundle savedInstanceState) {

        // The key must match the one written in getInstance.
        venueVo = (TMVenueVo) getArguments().getSerializable("Para_TMVenueVo");

        switchHtmlWebView = (TMSwitchHtmlWebView) bind(R.id.tm_switch_below_html_fragment_web);
        x5WebView = bind(R.id.tm_switch_below_html_fragment_x5web);

        //tab部分
        tabChangeView = bind(R.id.venue_detail_below_f_tab_change_view);
        tabChangeViewGroupLl = bind(R.id.venue_detail_below_f_top_view_group_ll);

        basicInforView = bind(R.id.venue_detail_basic_infor_view);

        backRl = bind(R.id.venue_detail_below_f_back_group_rl);
        shareRl = bind(R.id.venue_detail_below_f_share_group_rl);
        titleText = bind(R.id.venue_detail_below_f_title_text);

        // The cast needs the host to be a TMVenueDetailActivity; the tab listener calls goTop and
        // aboveFTabChange on it.
        activity = (TMVenueDetailActivity) mContext;
        switchHtmlWebView.setonContinueSlideListener(continueSlide);//外部可能有滑动的

        // Back closes the whole host activity, not just this fragment.
        backRl.setOnClickListener(v -> {
            activity.finish();
            TMPageAnimUtils.finishDefailAnim(activity);
        });

        // Starts from a generic description and the app logo, then swaps in the venue's cover,
        // title and share description when venueVo is present; the description is replaced only
        // when the venue's own is not the empty string.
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

            // Both the share link and the mini-program path combine the venue id with the current
            // user id; "2" is the same from-to value the comment list gets below.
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
        // The labels double as keys: the click listener switches on these exact strings, so
        // renaming one here needs the same change there.
        tabChangeView.setData(new String[]{"首页","卡券","详情","评价"});
        // Preselects the details label because this fragment renders the details content.
        tabChangeView.refresh("详情");
        tabChangeView.setDetailTabChangeViewClickListener(tabChangeViewClickListener);


        titleText.setText(venueVo.getTitle());
        //基础内容
        if (!"".equals(venueVo.getDetail())){
            switchHtmlWebView.setVisibility(View.VISIBLE);
            basicInforView.setVisibility(View.GONE);
            switchHtmlWebView.setHtml(venueVo.getDetail());
            //延迟后再次加载详情
            postDelayed(1000, () -> {
                if (!isOnDestory && isAttach){
                    switchHtmlWebView.setHtml(venueVo.getDetail());
                    switchHtmlWebView.setTmHtmlLoadStateListner(isLoadSuccess -> {
                        // A reported failure hides switchHtmlWebView and renders the same detail
                        // in x5WebView; the lifecycle checks are repeated because the callback can
                        // come later still.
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
     * Must be called before init, which reads the field only once; a later call changes the field
     * but not the web view.
     */
    public void setContinueSlideScrollView(TMSwitchHtmlWebView.onContinueSlide continueSlide){
        this.continueSlide=continueSlide;
    }

    /**
     * Created with the fragment and attached in init; "详情" matches no case, so tapping the current
     * tab does nothing.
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
                    // The comment list opens for from-to "2" and this venue id, with replies
                    // disabled and its top group hidden.
                    intent.putExtra("Para_PingLunListConfig",new TMPingLunConfigVo().setCanHuiFu(false).setShowTopGroup(false));
                    startActivity(intent);
                    WYPageAnimUtils.skipDefailAnim((Activity)mContext);
                    break;
                case "首页":
                case "卡券":
                    // These labels belong to the host's upper section, so the host scrolls back to
                    // the top and switches its own tab to the same label.
                    activity.goTop();
                    activity.aboveFTabChange(name);
                    break;
            }
        }
    };

    /**
     * Lets the host mark a tab as selected; the null check covers calls that arrive before init
     * has bound tabChangeView.
     */
    public void chageTabState(String name){
        if (tabChangeView!=null) tabChangeView.refresh(name);
    }

}
