/*
 * Renders one related-article card for a TMUserContentVo: a square thumbnail, a title, a label
 * line and comment and read counts. Tapping the card logs an analytics event and opens the article
 * detail screen. The annotated view fields are assigned by TMSuccessAboutWenZhangItem_ViewBinding,
 * not by bindView. onCreate fixes the thumbnail size that initView uses when it builds each image
 * URL.
 */
package com.dortefen.jiansport.expand.view.wenzhang;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.view.TMBaseItemView1;
import com.dortefen.jiansport.moudle.common.view.yuanJiaoImg.TM15YuanJiaoImg;
import com.dortefen.jiansport.expand.wenzhang.TMWenZhangDetailActivity;
import com.dortefen.jiansport.utils.TMPageAnimUtils;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.vo.TMUserContentVo;
import com.umeng.analytics.MobclickAgent;

import java.util.Arrays;
import java.util.List;

public class TMSuccessAboutWenZhangItem extends TMBaseItemView1<TMUserContentVo> {

    public TMSuccessAboutWenZhangItem(Context context) {
        super(context);
    }

    public TMSuccessAboutWenZhangItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMSuccessAboutWenZhangItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * These fields are read in initView, so the generated binding must be applied before data is
     * bound.
     */
    @BindView(R.id.success_about_wenzhang_item_img)
    TM15YuanJiaoImg img;
    @BindView(R.id.success_about_wenzhang_item_title_text)
    TextView titleText;
    @BindView(R.id.success_about_wenzhang_item_indent_text)
    TextView sportIndentText;
    @BindView(R.id.success_about_wenzhang_item_readnum_text)
    TextView readNumText;
    @BindView(R.id.success_about_wenzhang_item_big_rl)
    RelativeLayout bigRl;

    /**
     * These hold the thumbnail size in pixels. They are set once in onCreate, and the height
     * equals the width, so the image is square.
     */
    private int imgW;
    private int imgH;

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_success_about_wenzhang_item_view;
    }

    @Override
    protected void bindView(View itemView) {

    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {
        imgW = (int)getResources().getDimension(R.dimen.dimen_180_dip);
        imgH = imgW;
    }

    @Override
    protected void initView(TMUserContentVo data) {

        // getImg may hold one name or a comma-separated list, and only the first entry is shown.
        // For example, "a.jpg,b.jpg" loads "a.jpg". When getImg is empty, getHeadImg is used
        // instead. When both are empty, loadImg is not called, so img keeps whatever it was last
        // given.
        if(!"".equals(data.getImg()) ){
            if(!data.getImg().contains(",")){
                String url = TMImageUrlUtils.getImgUrl2(data.getImg(), imgW,imgH);
                img.loadImg(url);
            }else{
                List<String> imgs = Arrays.asList(data.getImg().split(","));
                if(imgs != null && imgs.size() != 0){
                    String url = TMImageUrlUtils.getImgUrl2(imgs.get(0), imgW,imgH);
                    img.loadImg(url);
                }


            }
        }else if(!"".equals(data.getHeadImg()) ){
            String url = TMImageUrlUtils.getImgUrl2(data.getHeadImg(), imgW,imgH);
            img.loadImg(url);
        }

        titleText.setText(data.getTitle());
        // The label is prefixed with "标签：". For example, 3 comments and 120 reads render as
        // "3评论/120阅读量".
        sportIndentText.setText("标签：" + data.getContentLabel());
        readNumText.setText(data.getCommentNum() + "评论/" + data.getBrowseNum() + "阅读量");


        // The event name must stay stable for the analytics counts to line up. The article id is
        // passed under "Para_WenZhang_Id" for the detail screen to read.
        bigRl.setOnClickListener(v->{
            MobclickAgent.onEvent(context, "WenZhang_Click_About"); //友盟代码


            Intent intent = new Intent(context, TMWenZhangDetailActivity.class);
            intent.putExtra("Para_WenZhang_Id", data.getFromId());
            context.startActivity(intent);

            // The transition animation is applied after startActivity. The cast requires this
            // view's context to be an Activity, and any other context throws ClassCastException on
            // click.
            TMPageAnimUtils.skipDefailAnim((Activity)context);
        });

    }

}
