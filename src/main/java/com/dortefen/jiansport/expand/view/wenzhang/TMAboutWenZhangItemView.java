/*
 * Renders one related-article row with a rounded thumbnail, title, tag line and comment/read
 * counts, and opens the article's detail web page on tap. The thumbnail prefers the content image,
 * taking the first address when several are comma-separated, and falls back to the author's head
 * image. initView depends on onCreate having set the square image size and on bindView having
 * looked up the child views.
 */
package com.dortefen.jiansport.expand.view.wenzhang;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMAppConfig;
import com.dortefen.jiansport.moudle.common.view.yuanJiaoImg.TM15YuanJiaoImg;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;
import com.dortefen.jiansport.view.activity.web.TMWenZhangDetailWebActivity;
import com.dortefen.jiansport.vo.TMUserContentVo;

import java.util.Arrays;
import java.util.List;

public class TMAboutWenZhangItemView extends TMBaseItemView_FromRes<TMUserContentVo>{

    TM15YuanJiaoImg img;
    TextView titleText, sportIndentText, readNumText;
    RelativeLayout bigRl;
    /**
     * Square request size in pixels, taken from the 180dip dimension in onCreate.
     */
    private int imgW, imgH;

    public TMAboutWenZhangItemView(Context context) {
        super(context);
    }

    public TMAboutWenZhangItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMAboutWenZhangItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void bindView(View view) {
        img = (TM15YuanJiaoImg) bind(R.id.success_about_wenzhang_item_img);
        titleText = (TextView) bind(R.id.success_about_wenzhang_item_title_text);
        sportIndentText = (TextView) bind(R.id.success_about_wenzhang_item_indent_text);
        readNumText = (TextView) bind(R.id.success_about_wenzhang_item_readnum_text);
        bigRl = (RelativeLayout) bind(R.id.success_about_wenzhang_item_big_rl);
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {
        // getDimension gives density-scaled pixels as a float, and the cast truncates it.
        imgW = (int) getResources().getDimension(R.dimen.dimen_180_dip);
        imgH = imgW;
    }

    @Override
    protected void initView(final TMUserContentVo item) {
        // The content image wins. The head image is used only when the content image is empty, and
        // when both are empty no image is requested.
        if (!"".equals(item.getImg())) {  // 如果有动态图片，则显示动态图片
            if(!item.getImg().contains(",")) {  // 如果没有逗号，则是单图，直接显示
                String headP = TMImageUrlUtils.getImgUrl(item.getImg(), imgW, imgH);
                img.loadImg(headP);
            } else {   // 如果是有逗号，则是多图，需要特殊处理，获取第一张进行显示
                // "x.png,y.png" yields [x.png, y.png] and only x.png is loaded. A lone "," yields
                // an empty array, which the size check skips.
                List<String> imgStrList_img = Arrays.asList(item.getImg().split(","));
                if(null != imgStrList_img) {
                    if(0 != imgStrList_img.size()) {
                        final String imgUrl = TMImageUrlUtils.getImgUrl(imgStrList_img.get(0), imgW, imgH);
                        img.loadImg(imgUrl);
                    }
                }
            }
        } else if(!"".equals(item.getHeadImg())) {  // 如果没图片，则显示用户头像
            String headP = TMImageUrlUtils.getImgUrl(item.getHeadImg(), imgW, imgH);
            img.loadImg(headP);
        }
        titleText.setText(item.getTitle());
        // A label of "跑步" displays as "标签：跑步".
        sportIndentText.setText("标签：" + item.getContentLabel());
        // With 3 comments and 40 views the text reads "3评论/40阅读量".
        readNumText.setText(item.getCommentNum() + "评论/" + item.getBrowseNum() + "阅读量");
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
        return R.layout.tm_success_about_wenzhang_item_view;
    }
}
