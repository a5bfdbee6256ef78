/*
 * Article list item for posts with several pictures. bindView resolves the row and its three
 * ImageViews and routes their clicks to onClick. initView splits the comma-separated image string
 * and loads up to three pictures, each a third of the screen width less 80 dip wide and 219 dip
 * tall.
 */
package com.dortefen.jiansport.expand.itemView.topic;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.utils.ImgUtils;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;
import com.dortefen.jiansport.vo.TMUserContentVo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 文章列表-子View-三图
 */
public class TMTopicListThreeSmailImg extends TMBaseItemView_FromRes<TMUserContentVo> implements View.OnClickListener{
    private final String TAG = "(简动圈多图组件)-";

    LinearLayout bigLl;             //大的ll
    ImageView protraitImg;          //头像
    TextView nickNameText;          //昵称
    TextView timeText;              //时间
    ImageView oneImg;               //第一张图
    ImageView twoImg;               //第二张图
    ImageView threeImg;             //第三张图

    //data
    List<String> imgUrlList;        //图片的url后缀（七牛）
    public TMTopicListThreeSmailImg(Context context) {
        super(context);
    }

    public TMTopicListThreeSmailImg(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMTopicListThreeSmailImg(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_jian_circle_three_img_view;
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {

    }

    @Override
    protected void bindView(View view) {
        bigLl = (LinearLayout) bind(R.id.circle_three_img_view_big_ll);
        oneImg = (ImageView) bind(R.id.topic_list_item_three_img1);
        twoImg = (ImageView) bind(R.id.topic_list_item_three_img2);
        threeImg = (ImageView) bind(R.id.topic_list_item_three_img3);
        bigLl.setOnClickListener(this);
        oneImg.setOnClickListener(this);
        twoImg.setOnClickListener(this);
        threeImg.setOnClickListener(this);
    }

    @Override
    public void initView(TMUserContentVo vo) {
        String imgs = vo.getImg();

        imgUrlList = new ArrayList<>();
        // Same parsing as the other list items: "a,b,c,d" gives four keys and "a" gives one.
        if (imgs.contains(",")) //发表的是多张图片
            imgUrlList = Arrays.asList(imgs.split(","));
        else
            imgUrlList.add(imgs);

        List<ImageView> imgList = new ArrayList<>();
        imgList.add(oneImg);
        imgList.add(twoImg);
        imgList.add(threeImg);

        // The loop bound is min(size, 3). Five keys load into the three views, while two keys fill
        // oneImg and twoImg and leave threeImg untouched.
        for (int i = 0; i < (imgUrlList.size() >= 3 ? 3 : imgUrlList.size()); i ++){
            // The cast applies to the float difference before the integer division. On a 1080 px
            // screen where 80 dip is 240 px, (int)(1080 - 240) / 3 gives 280 px.
            String imgUrl = TMImageUrlUtils.getImgUrl(imgUrlList.get(i),
                    (int) (Utils.screenWidth(context) - getResources().getDimension(R.dimen.dimen_80_dip)) / 3,
                    (int) getResources().getDimension(R.dimen.dimen_219_dip));
            ImgUtils.imgLoadPic(context, imgUrl, imgList.get(i), "net");
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id){
        }
    }
}
