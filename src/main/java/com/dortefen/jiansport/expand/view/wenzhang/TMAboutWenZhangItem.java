/*
 * Renders one related-article row. It binds the thumbnail, title, time and read-count views, loads
 * a square thumbnail whose size comes from a dimension resource, and opens the article's detail
 * web page when the row is tapped. initView reads imgW and imgH, which onCreate sets, and the
 * views that bindView looks up, so both of those must run before it. The image field may hold
 * several comma-separated addresses, and only the first one is shown.
 */
package com.dortefen.jiansport.expand.view.wenzhang;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMAppConfig;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.utils.ImgUtils;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;
import com.dortefen.jiansport.view.activity.web.TMWenZhangDetailWebActivity;
import com.dortefen.jiansport.vo.TMUserContentVo;

import java.util.Arrays;
import java.util.List;

/**
 * Item view bound to a TMUserContentVo. getLayoutResId supplies the layout it inflates.
 */
public class TMAboutWenZhangItem extends TMBaseItemView_FromRes<TMUserContentVo> {

    ImageView img;
    TextView titleText, timeText, readNumText;
    RelativeLayout bigRl;
    /**
     * Thumbnail width and height in pixels. Both hold the same value, so every image request is
     * square.
     */
    private int imgW, imgH;

    public TMAboutWenZhangItem(Context context) {
        super(context);
    }

    public TMAboutWenZhangItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMAboutWenZhangItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void bindView(View view) {
        img = (ImageView) bind(R.id.about_wenzhang_item_img);
        titleText = (TextView) bind(R.id.about_wenzhang_item_title_text);
        timeText = (TextView) bind(R.id.about_wenzhang_item_time_text);
        readNumText = (TextView) bind(R.id.about_wenzhang_item_readnum_text);
        bigRl = (RelativeLayout) bind(R.id.about_wenzhang_item_big_rl);
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {
        // getDimension returns pixels for the current screen density as a float, and the cast
        // drops the fraction.
        imgW = (int) getResources().getDimension(R.dimen.dimen_150_dip);
        imgH = imgW;
    }

    @Override
    protected void initView(final TMUserContentVo item) {
        if(!item.getImg().contains(",")) {  // 如果没有逗号，则是单图，直接显示
            String headP = TMImageUrlUtils.getImgUrl(item.getImg(), imgW, imgH);
            ImgUtils.imgLoadPic(context, headP, img, "net");
        } else {   // 如果是有逗号，则是多图，需要特殊处理，获取第一张进行显示
            // For example "a.jpg,b.jpg" becomes [a.jpg, b.jpg] and only a.jpg is loaded. A value
            // of just "," splits to an empty array because split drops trailing empty strings, so
            // the size check below skips loading in that case.
            List<String> imgStrList_img = Arrays.asList(item.getImg().split(","));
            if(null != imgStrList_img) {
                if(0 != imgStrList_img.size()) {
                    final String imgUrl = TMImageUrlUtils.getImgUrl(imgStrList_img.get(0), imgW, imgH);
                    ImgUtils.imgLoadPic(context, imgUrl, img, "net");
                }
            }
        }

        titleText.setText(item.getTitle());
        timeText.setText(item.getCreateTimeFormat());
        // The count is joined to the suffix as text, so a browse count of 12 shows as "12阅读".
        readNumText.setText(item.getBrowseNum() + "阅读");
        // Each initView call sets a new listener that captures that call's item, so a tap always
        // uses the most recently bound data.
        bigRl.setOnClickListener(v -> {
            // 根据来源类型 4 或 13 进入对应的详情页
            switch (item.getFromTo()) {
                case "4":
                    Intent intent = new Intent(context, TMWenZhangDetailWebActivity.class);
                    intent.putExtra("Para_WenZhang_Id", item.getFromId());
                    intent.putExtra("Para_From_To", item.getFromTo());
                    intent.putExtra("Para_Web_Url", TMAppConfig.getInstance().getContentDetailUrl(item.getFromId(), TMUserInfor.getInstance().getUserId()));

                    context.startActivity(intent);
                    // 设置进入动画
                    WYPageAnimUtils.skipDefailAnim((Activity) context);
                    break;
                case "13":
                    Intent intent1 = new Intent(context, TMWenZhangDetailWebActivity.class);
                    intent1.putExtra("Para_WenZhang_Id", item.getFromId());
                    intent1.putExtra("Para_From_To", item.getFromTo());
                    intent1.putExtra("Para_Web_Url", TMAppConfig.getInstance().getImgtxtDetailUr(item.getFromId(), TMUserInfor.getInstance().getUserId()));

                    context.startActivity(intent1);
                    // 设置进入动画
                    WYPageAnimUtils.skipDefailAnim((Activity) context);
                    break;
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_about_wenzhang_item_view;
    }
}
