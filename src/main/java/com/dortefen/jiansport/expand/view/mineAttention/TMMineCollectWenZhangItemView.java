/*
 * Shows one collected article as a list item with a rounded cover image, title, author nickname
 * and a comment/read count line, and opens the article detail screen when tapped. The base class
 * supplies the layout hooks: getLayoutResId names the layout, bindView finds the views and
 * registers the click listener, onCreate fixes the image request size, and initView fills the
 * views from a TMUserVo. onClick reads the bound item from the inherited data field, so it relies
 * on initView having run for that item.
 */
package com.dortefen.jiansport.expand.view.mineAttention;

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
import com.dortefen.jiansport.expand.wenzhang.TMWenZhangDetailActivity;
import com.dortefen.jiansport.utils.TMPageAnimUtils;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.vo.TMUserVo;
import com.umeng.analytics.MobclickAgent;

import java.util.Arrays;
import java.util.List;

/**
 * The item views are package-private and are set only in bindView; the image size fields are set
 * in onCreate.
 */
public class TMMineCollectWenZhangItemView extends TMBaseItemView1<TMUserVo> implements View.OnClickListener {
    RelativeLayout bigRl;
    TM10YuanJiaoImg img;
    TextView titleText;
    TextView commentReadNumText;
    TextView nickNameText;
    private int imgW;
    private int imgH;

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_tab_home_wenzhang_item_view;
    }

    @Override
    protected void bindView(View itemView) {
        this.bigRl = (RelativeLayout) bind(R.id.tab_home_wenzhang_item_big_rl);
        this.img = (TM10YuanJiaoImg) bind(R.id.tab_home_wenzhang_item_img);
        this.titleText = (TextView) bind(R.id.tab_home_wenzhang_item_title_text);
        this.commentReadNumText = (TextView) bind(R.id.tab_home_wenzhang_item_comment_read_num_text);
        this.nickNameText = (TextView) bind(R.id.tab_home_wenzhang_nick_name_text);
        // Only the outer layout gets this listener, so onClick handles just that one id.
        bigRl.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {
        // The image width is the screen width minus a 60dip margin; for example, a 1080px screen
        // with a 60px margin requests a 1020px-wide image.
        this.imgW = (int) (screenWidth - getResources().getDimension(R.dimen.dimen_60_dip));
        this.imgH = (int) getResources().getDimension(R.dimen.dimen_320_dip);
    }

    public TMMineCollectWenZhangItemView(Context context) {
        super(context);
    }

    public TMMineCollectWenZhangItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMMineCollectWenZhangItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView(TMUserVo m) {
        // A value with no comma is used whole as one image; otherwise only the first
        // comma-separated piece is loaded, so "a.jpg,b.jpg" loads "a.jpg".
        if (!m.getImg().contains(",")) {
            String url = TMImageUrlUtils.getImgUrl2(m.getImg(), imgW, imgH);
            img.loadImg(url);
        } else {
            List<String> imgs = Arrays.asList(m.getImg().split(","));
            if (imgs != null && imgs.size() != 0) {
                String url = TMImageUrlUtils.getImgUrl2(imgs.get(0), imgW, imgH);
                img.loadImg(url);
            }
        }
        this.titleText.setText(m.getTitle());
        this.nickNameText.setText(m.getNickName());
        // The counts are concatenated around fixed labels; 3 comments and 10 reads give
        // "3评论/10阅读".
        this.commentReadNumText.setText(m.getCommentNum() + "评论/" + m.getBrowseNum() + "阅读");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tab_home_wenzhang_item_big_rl:
                // The analytics event is recorded before the detail screen is started.
                MobclickAgent.onEvent(context, "Home_GoTo_Sport_GanHuo");
                Intent wenzhangIntent = new Intent(context, TMWenZhangDetailActivity.class);
                // The detail screen receives the item's content id under "Para_WenZhang_Id".
                wenzhangIntent.putExtra("Para_WenZhang_Id", data.getContentId());
                context.startActivity(wenzhangIntent);
                // The cast requires the view to have been created with an Activity context, or it
                // throws ClassCastException.
                TMPageAnimUtils.skipDefailAnim((Activity) context);
                break;
        }
    }
}
