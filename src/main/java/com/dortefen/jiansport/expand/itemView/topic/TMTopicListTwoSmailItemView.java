/*
 * Article list item for two pictures, built on the three-picture layout with its third slot
 * hidden. bindView resolves the picture views plus the avatar, nickname and time views. initView
 * splits the comma-separated image string and loads the first two keys into oneImg and twoImg. It
 * then installs click listeners that open the photo browser over every key in the post, so the
 * listeners exist only after the list has been parsed.
 */
package com.dortefen.jiansport.expand.itemView.topic;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.expand.photoBrowser.TMPhotoBrowserHelper;
import com.dortefen.jiansport.expand.vo.TMPhotoVo;
import com.dortefen.jiansport.utils.ImgUtils;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;
import com.dortefen.jiansport.vo.TMUserContentVo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 文章列表-子View-两图
 */
public class TMTopicListTwoSmailItemView extends TMBaseItemView_FromRes<TMUserContentVo> {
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
    public TMTopicListTwoSmailItemView(Context context) {
        super(context);
    }

    public TMTopicListTwoSmailItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMTopicListTwoSmailItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_jian_circle_three_img_view;          //这个的布局是多图
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {

    }

    @Override
    protected void bindView(View view) {
        // The three image views and the text fields are bound here.
        oneImg = (ImageView) bind(R.id.topic_list_item_three_img1);
        twoImg = (ImageView) bind(R.id.topic_list_item_three_img2);
        threeImg = (ImageView) bind(R.id.topic_list_item_three_img3);
        bigLl = (LinearLayout) bind(R.id.circle_three_img_view_big_ll);

        protraitImg = (ImageView) bind(R.id.circle_list_item_protrait_img);     //头像
        nickNameText = (TextView) bind(R.id.circle_list_item_nick_text);        //昵称
        timeText = (TextView) bind(R.id.circle_list_item_time_text);        //时间

        // The third slot, where the layout has one, is not used for two pictures.
        if (threeImg != null)
            threeImg.setVisibility(View.GONE);      //这个地方的第三张图是隐藏的
    }

    @Override
    protected void initView(TMUserContentVo vo) {
        String imgs = vo.getImg();

        imgUrlList = new ArrayList<>();
        if (imgs.contains(",")) //发表的是多张图片
            imgUrlList = Arrays.asList(imgs.split(","));
        else
            imgUrlList.add(imgs);

        if (imgUrlList.size() > 0){
            String imgUrl = TMImageUrlUtils.getImgUrl(imgUrlList.get(0),
                    (int) (Utils.screenWidth(context) - getResources().getDimension(R.dimen.dimen_80_dip)) / 3,
                    (int) getResources().getDimension(R.dimen.dimen_219_dip));
            ImgUtils.imgLoadPic(context, imgUrl, oneImg, "net");
        }
        if (imgUrlList.size() > 1 ){
            String imgUrl = TMImageUrlUtils.getImgUrl(imgUrlList.get(1),
                    (int) (Utils.screenWidth(context) - getResources().getDimension(R.dimen.dimen_80_dip)) / 3,
                    (int) getResources().getDimension(R.dimen.dimen_219_dip));
            ImgUtils.imgLoadPic(context, imgUrl, twoImg, "net");
        }else {
            // With only one key the second view is made INVISIBLE rather than GONE, so it still
            // takes up its space in the row.
            twoImg.setVisibility(View.INVISIBLE);
        }
        // With no keys, initView returns here and no click listeners are installed.
        if (imgUrlList == null || imgUrlList.size() == 0)
            return;
        //图片点击-打开图片浏览
        oneImg.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                List<TMPhotoVo> list = new ArrayList<>();
                for (int i = 0; i < imgUrlList.size(); i++){
                    TMPhotoVo tmPhotoVo = new TMPhotoVo();
                    tmPhotoVo.setType("net");
                    tmPhotoVo.setPicQiNiuKey(imgUrlList.get(i));
                    // Each pre-browse URL uses the same size as the thumbnails, so a key shown in
                    // a slot maps to the same URL that was loaded there.
                    tmPhotoVo.setBrowserBeforeImgUrl(TMImageUrlUtils.getImgUrl(imgUrlList.get(i),
                            (int) (Utils.screenWidth(context) - getResources().getDimension(R.dimen.dimen_80_dip)) / 3,
                            (int) getResources().getDimension(R.dimen.dimen_219_dip)));
                    list.add(tmPhotoVo);
                }
                // The "0" marks the tapped first slot's position within list, passed as a string;
                // the twoImg listener passes "1".
                TMPhotoBrowserHelper.openPhoneBrowser(context, list, "0", oneImg);
            }
        });
        twoImg.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                List<TMPhotoVo> list = new ArrayList<>();
                for (int i = 0; i < imgUrlList.size(); i++){
                    TMPhotoVo tmPhotoVo = new TMPhotoVo();
                    tmPhotoVo.setType("net");
                    tmPhotoVo.setPicQiNiuKey(imgUrlList.get(i));
                    tmPhotoVo.setBrowserBeforeImgUrl(TMImageUrlUtils.getImgUrl(imgUrlList.get(i),
                            (int) (Utils.screenWidth(context) - getResources().getDimension(R.dimen.dimen_80_dip)) / 3,
                            (int) getResources().getDimension(R.dimen.dimen_219_dip)));
                    list.add(tmPhotoVo);
                }
                TMPhotoBrowserHelper.openPhoneBrowser(context, list, "1", twoImg);
            }
        });
    }
}
