/*
 * Banner widget that builds one page view per TMLunBoVo and sends taps to lunBoClick. The page
 * style depends on the item's canvas type: a rounded image with side margins, or a plain full-size
 * image. lunBoClick first records an analytics event chosen by module type. It then opens one of
 * three targets based on fromTo: an in-app web page with the user id added, a WeChat mini program,
 * or a general route through TMSkipUtils. The venue id is static, so it is shared by all instances
 * and by the static click handler.
 */
package com.dortefen.jiansport.vender.banner.banner;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.flyco.banner.widget.Banner.BaseIndicatorBanner;
import com.dortefen.jiansport.R;
import com.dortefen.jiansport.expand.view.venue.TMLunBoItemImg_YuanJiao;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.utils.ImgUtils;
import com.dortefen.jiansport.utils.TMSkipUtils;
import com.dortefen.jiansport.utils.TMTimeRestraint;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.utils.save_util.TMShareSqlUtils;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.vender.statistics.TMEventStatisticsDic;
import com.dortefen.jiansport.vender.statistics.TMStatisticsHelper;
import com.dortefen.jiansport.view.activity.login.TMLoginActivity;
import com.dortefen.jiansport.view.activity.web.TMOtherX5WebActivity;
import com.dortefen.jiansport.vo.TMLunBoVo;
import com.wy.umlibrary.TMUmengHelper;
import android.support.v4.view.ViewPager;

public class TMLunBoBannerItemView extends BaseIndicatorBanner<TMLunBoVo, TMLunBoBannerItemView> {


    Context context;

    /**
     * Static, so setting it on any instance affects every banner and the static lunBoClick until
     * it is set again.
     */
    private static String venueId;

    public void setVenueId(String vid){
        this.venueId = vid;
    }

    public TMLunBoBannerItemView(Context context) {
        this(context, null);
    }

    public TMLunBoBannerItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TMLunBoBannerItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    @Override
    public View onCreateItemView(int position) {

        // This same object becomes the container's layout params and later gets side margins in
        // the rounded branch, so those margins apply to the container as well as the image.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        LinearLayout bannnerGroup = new LinearLayout(context);
        bannnerGroup.setLayoutParams(params);
        // mDatas comes from the base banner, and position indexes into it.
        final TMLunBoVo item = mDatas.get(position);
        // Putting the constant first avoids a NullPointerException when the type is null; a type
        // that is neither "fromYuanJiao" nor "fromNormal" yields an empty container.
        if ("fromYuanJiao".equals(mDatas.get(position).getCanvesType())) {
            String imgUrl = TMImageUrlUtils.getImgUrl(item.getImg());
            TMLunBoItemImg_YuanJiao itemImg = new TMLunBoItemImg_YuanJiao(context);
            // A solid colour is shown until the network image finishes loading.
            itemImg.setImageResource(R.color.cf4f4f4);
            itemImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImgUtils.imgLoadPic(context, imgUrl, itemImg, "net-x-noDefault-noError");
            params.setMargins((int) getResources().getDimension(R.dimen.dimen_20_dip), 0, (int) getResources().getDimension(R.dimen.dimen_20_dip), 0);
            itemImg.setLayoutParams(params);
            // The final item captured here is what lunBoClick gets when this page is tapped.
            itemImg.setOnClickListener(new CustomClickListener() {
                @Override
                public void click(View view) {
                    lunBoClick(TMLunBoBannerItemView.this.context, item);
                }
            });
            bannnerGroup.addView(itemImg, params);
        } else if ("fromNormal".equals(mDatas.get(position).getCanvesType())) {
            String imgUrl = TMImageUrlUtils.getImgUrl(item.getImg());
            ImageView itemImg = new ImageView(context);
            itemImg.setImageResource(R.color.cf4f4f4);
            itemImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImgUtils.imgLoadPic(context, imgUrl, itemImg, "net-x-noDefault-noError");
            itemImg.setLayoutParams(new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            itemImg.setOnClickListener(new CustomClickListener() {
                @Override
                public void click(View view) {
                    lunBoClick(TMLunBoBannerItemView.this.context, item);
                }
            });
            bannnerGroup.addView(itemImg, new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }

        return bannnerGroup;
    }

    /**
     * 轮播图点击
     */
    public static void lunBoClick(Context context, TMLunBoVo item) {

        // A switch on a String throws a NullPointerException for null, so getMoudleType must not
        // return null. Types "1" to "6" each log one page/event pair, and any other value logs
        // nothing.
        switch (item.getMoudleType()) {
            case "1":
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_tab_home.get("event_top_banner_click"), "page_tab_home");
                break;
            case "2":
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_tab_find_recommend.get("event_banner_click"), "page_tab_find_recommend");
                break;
            case "3":
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_venue_detail.get("event_banner_click"), "page_venue_detail");
                break;
            case "4":
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_work_room_detail.get("event_banner_click"), "page_work_room_detail");
                break;
            case "5":
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_tab_home.get("event_down_banner_click"), "page_tab_home");
                break;
            case "6":
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_activity_detail.get("event_down_banner_click"), "page_activity_detail");
                break;
        }

        // fromTo "0" and "-1" both open the web page and differ only in which Umeng event they
        // count.
        if ("0".equals(item.getFromTo()) || "-1".equals(item.getFromTo())) {
            if("0".equals(item.getFromTo())){
                TMUmengHelper.countIncident(context, "home_banner_url");
            }
            if("-1".equals(item.getFromTo())){
                TMUmengHelper.countIncident(context, "home_banner_daka");
            }
            // When no user id is stored, userIsLogin may open the login screen and returns false,
            // and the web page is not opened.
            if (userIsLogin(context)) {
                String lunBoUrl = item.getUrl();
                // If the URL already has "userId=", only the USERID placeholder is replaced.
                // Otherwise the id is appended: for id 42, "a/b" becomes "a/b?userId=42" and
                // "a/b?x=1" becomes "a/b?x=1&userId=42".
                if (lunBoUrl.contains("userId=")) {
                    if (lunBoUrl.contains("USERID")) {
                        lunBoUrl = lunBoUrl.replace("USERID", getUserId(context));
                    }
                } else {
                    if (lunBoUrl.contains("?")) {
                        lunBoUrl += "&userId=" + getUserId(context);
                    } else {
                        lunBoUrl += "?userId=" + getUserId(context);
                    }
                }
                // The shared venue id is appended whenever any banner has set it.
                if (venueId!=null){
                    lunBoUrl +="&venueId="+venueId;
                }

                // The extras are passed under fixed string keys, with page type "0" and the item
                // title as the page title.
                Intent intent = new Intent(context, TMOtherX5WebActivity.class);
                intent.putExtra("Para_Page_Type", "0");
                intent.putExtra("Para_Web_Url", lunBoUrl);
                intent.putExtra("Para_Page_Title", item.getTitle());
                context.startActivity(intent);
                // The cast requires context to be an Activity; any other Context throws
                // ClassCastException.
                WYPageAnimUtils.skipDefailAnim((Activity) context);
            }
        } else if ("101".equals(item.getFromTo())){
            // fromTo "101" treats the item URL as the mini program target.
            Utils.skipWXMiniApp(context,item.getUrl());
        }else {
            // Every other fromTo goes to the general router, with the keyword passed in two
            // argument positions.
            TMSkipUtils.skip(item.getFromTo(), item.getFromId(), item.getMsgState(), context, "0", "", item.getVenueType(), item.getKeyWord(), item.getKeyWord());
        }
    }

    /**
     * An empty stored id becomes "0", which userIsLogin treats as logged out.
     */
    private static String getUserId(Context context) {
        TMShareSqlUtils svm = TMShareSqlUtils.getIntance(context);
        String userId = svm.getString("userId");
        if (userId.equals("")) {
            userId = "0";
        }
        return userId;
    }

    private static boolean userIsLogin(Context context) {
        boolean result = true;
        String userId = getUserId(context);
        if (userId.equals("0")) {
            result = false;
            // Opening the login screen is limited by TMTimeRestraint, so repeated taps may not
            // open it again, but the method still returns false.
            if (TMTimeRestraint.getInstance().isCanClick()) {
                context.startActivity(new Intent(context, TMLoginActivity.class));
                WYPageAnimUtils.skipFromBottom((Activity) context);
            }
        }
        return result;
    }

    /**
     * 只关心选中页的翻页监听，可直接传给 addOnPageChangeListener
     */
    public interface OnTmPageChangeListener extends ViewPager.OnPageChangeListener {
        @Override
        default void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        default void onPageScrollStateChanged(int state) {
        }
    }
}
