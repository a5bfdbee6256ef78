/*
 * List item view for one TMJianCircleVo article. onCreate sizes the cover image from the screen
 * width. initView fills in the cover, title, nick name and comment/read counts, and a tap on the
 * whole item opens TMWenZhangDetailActivity for that content id. initView reads imgW and imgH, so
 * onCreate must run before it, or the image URL is built for a size of zero.
 */
package com.dortefen.jiansport.expand.wenzhang;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.view.TMBaseItemView1;
import com.dortefen.jiansport.expand.view.yuanJiao.TM10YuanJiaoImg;
import com.dortefen.jiansport.utils.TMPageAnimUtils;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.vo.TMJianCircleVo;
import com.umeng.analytics.MobclickAgent;

import java.util.Arrays;
import java.util.List;

public class TMTabHomeWenzhangItemView extends TMBaseItemView1<TMJianCircleVo> implements View.OnClickListener {
    RelativeLayout bigRl;
    TM10YuanJiaoImg img;
    TextView titleText;
    TextView commentReadNumText;
    TextView nickNameText;

    private int imgW, imgH;
    
    public TMTabHomeWenzhangItemView(Context context) {
        super(context);
    }

    public TMTabHomeWenzhangItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMTabHomeWenzhangItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_tab_home_wenzhang_item_view;
    }

    @Override
    protected void bindView(View itemView) {
        bigRl = bind(R.id.tab_home_wenzhang_item_big_rl);
        img = bind(R.id.tab_home_wenzhang_item_img);
        titleText = bind(R.id.tab_home_wenzhang_item_title_text);
        commentReadNumText = bind(R.id.tab_home_wenzhang_item_comment_read_num_text);
        nickNameText = bind(R.id.tab_home_wenzhang_nick_name_text);

        bigRl.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyle) {
        // The cover width is the screen width less 60dip, truncated to int; a 1080px screen with
        // 60dip at 180px gives 900. The height is a fixed 320dip.
        imgW = (int) (screenWidth - getResources().getDimension(R.dimen.dimen_60_dip));
        imgH = (int) getResources().getDimension(R.dimen.dimen_320_dip);
    }

    @Override
    protected void initView(TMJianCircleVo data) {

        // A comma means a list of images, and only the first is shown: "a.jpg,b.jpg" loads a.jpg.
        // For "," the split drops trailing empty strings and returns no entries, so the size check
        // skips loading.
        if (!data.getImg().contains(",")){
            String url = TMImageUrlUtils.getImgUrl2(data.getImg(), imgW, imgH);
            img.loadImg(url);
        }else{
            List<String> imgs = Arrays.asList(data.getImg().split(","));
            if (imgs != null && imgs.size() != 0){
                String url = TMImageUrlUtils.getImgUrl2(imgs.get(0), imgW, imgH);
                img.loadImg(url);
            }
        }
        titleText.setText(data.getTitle());
        nickNameText.setText(data.getNickName());
        // For 3 comments and 120 reads this shows "3评论/120阅读".
        commentReadNumText.setText(data.getCommentNum() + "评论/" + data.getBrowseNum() + "阅读");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tab_home_wenzhang_item_big_rl:
                // The tap is counted in Umeng analytics before the detail screen opens.
                MobclickAgent.onEvent(context, "Home_GoTo_Sport_GanHuo");
                Intent intent = new Intent(context, TMWenZhangDetailActivity.class);
                intent.putExtra("Para_WenZhang_Id", data.getContentId());
                context.startActivity(intent);
                // The cast requires this view to have been created with an Activity context.
                TMPageAnimUtils.skipDefailAnim((Activity) context);
                break;
        }
    }
}
