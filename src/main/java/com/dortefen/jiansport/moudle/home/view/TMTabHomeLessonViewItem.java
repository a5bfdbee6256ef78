/*
 * Displays one lesson's cover image as a tile in the lesson block and opens a lesson list filtered
 * by that lesson's label when tapped. onCreate works out two pixel sizes from the screen width: a
 * wider tile that fits two across and a narrower one that fits three across, both with the same
 * height. itemType, set by the parent before the data arrives, decides which size is asked for in
 * the image URL.
 */
package com.dortefen.jiansport.moudle.home.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.utils.ImgUtils;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.vender.statistics.TMEventStatisticsDic;
import com.dortefen.jiansport.vender.statistics.TMStatisticsHelper;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;
import com.dortefen.jiansport.view.activity.coach.TMLessonListActivity;
import com.dortefen.jiansport.vo.coach.TMLessonVo;
import com.wy.umlibrary.TMUmengHelper;

/**
 * 首页内容项（课程组件的图片块）
 */
public class TMTabHomeLessonViewItem extends TMBaseItemView_FromRes<TMLessonVo> {

    ImageView img;
    int topImgW;
    int topImgH;
    int bottomImgW;
    int boottomImgH;
    /**
     * Defaults to the top size, so an item that is never given a type requests the two-across
     * size.
     */
    String itemType = ImgType_Top;//0：上方形 1：下方形

    /**
     * The type values are Strings so that initView can switch on them; any other value leaves the
     * URL empty.
     */
    public static final String ImgType_Top = "0";
    public static final String ImgType_Bottom = "1";

    public TMTabHomeLessonViewItem setItemType(String t) {
        itemType = t;
        return this;
    }

    public TMTabHomeLessonViewItem(Context context) {
        super(context);
    }

    public TMTabHomeLessonViewItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMTabHomeLessonViewItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void bindView(View view) {
        img = (ImageView) bind(R.id.tab_home_lesson_view_top_img_item_img);
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {
        // Half of the screen width left after a fixed margin: with screenWidth 1080 and
        // dimen_60_dip at 180 px, (1080 - 180) / 2 = 450 px.
        topImgW = (screenWidth - (int) getResources().getDimension(R.dimen.dimen_60_dip)) / 2;
        topImgH = (int) getResources().getDimension(R.dimen.dimen_160_dip);

        // One third of the width left after a larger margin: with screenWidth 1080 and
        // dimen_80_dip at 240 px, (1080 - 240) / 3 = 280 px.
        bottomImgW = (screenWidth - (int) getResources().getDimension(R.dimen.dimen_80_dip)) / 3;
        // Bottom tiles use the top height, so all five tiles share one height and differ only in
        // width.
        boottomImgH = topImgH;
    }


    @Override
    protected void initView(final TMLessonVo data) {
        String imgUrl = "";
        // A switch on a String compares with equals, so the parent's constants match here even
        // when they are separate String objects.
        switch (itemType) {
            case ImgType_Top:
                imgUrl = TMImageUrlUtils.getImgUrl(data.getCoverImg(), topImgW, topImgH);
                break;
            case ImgType_Bottom:
                imgUrl = TMImageUrlUtils.getImgUrl(data.getCoverImg(), bottomImgW, boottomImgH);
                break;
            default:
                break;
        }
        ImgUtils.imgLoadPic(context, imgUrl, img, "net-noDefault-noError");

        img.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                TMUmengHelper.countIncident(context, "home_to_type_lesson_list");

                // The label is passed as both the page title and the filter mark.
                Intent intent = new Intent(context, TMLessonListActivity.class);
                intent.putExtra("Para_Page_Type", TMLessonListActivity.PAGE_TYPE_FROM_MARK);
                intent.putExtra("Para_Page_Title", data.getLabel());
                intent.putExtra("Para_Mark", data.getLabel());

                context.startActivity(intent);
                // The cast requires the view's context to be an Activity.
                WYPageAnimUtils.skipDefailAnim((Activity) context);

                // 界面统计
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_tab_home.get("event_lesson_item_click"), "page_tab_home");
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_tab_home_lesson_view_item;
    }


}
