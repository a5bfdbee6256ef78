/*
 * Article list item that shows a single cover picture. initView splits the post's comma-separated
 * image string into imgUrlList and loads the first entry at 222×146 dip. Tapping the cover opens
 * the photo browser on that same first image. The click handler reads imgUrlList when the tap
 * happens, so it depends on initView having run.
 */
package com.dortefen.jiansport.expand.itemView.topic;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.expand.photoBrowser.TMPhotoBrowserHelper;
import com.dortefen.jiansport.expand.vo.TMPhotoVo;
import com.dortefen.jiansport.utils.ImgUtils;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;
import com.dortefen.jiansport.vo.TMUserContentVo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 文章列表-子View-单图
 */
public class TMTopicListOnSmailItemView  extends TMBaseItemView_FromRes<TMUserContentVo> implements View.OnClickListener {

    ImageView coverImg;                                 //封面


    LinearLayout bigLl;                                 //大的ll

    List<String> imgUrlList;                            //发布的图片的列表

    public TMTopicListOnSmailItemView(Context context) {
        super(context);
    }

    public TMTopicListOnSmailItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMTopicListOnSmailItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_jian_circle_one_smail_img_view;
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {

    }

    @Override
    protected void bindView(View view) {
        coverImg = (ImageView) view.findViewById(R.id.circle_one_smail_img_view_img);
        bigLl = (LinearLayout) view.findViewById(R.id.circle_one_smail_img_view_big_ll);

        coverImg.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                switch (v.getId()){
                    case R.id.circle_one_smail_img_view_img:            //封面
                        // Before any initView call the list is still null, so a tap on an unbound
                        // view does nothing instead of throwing.
                        if (imgUrlList == null || imgUrlList.size() == 0)
                            break;
                        TMPhotoVo tmPhotoVo = new TMPhotoVo();
                        tmPhotoVo.setType("net");
                        tmPhotoVo.setPicQiNiuKey(imgUrlList.get(0));
                        // The pre-browse URL is built from the same key and the same 222×146 dip
                        // size that initView uses, so it points at the cover the user tapped.
                        tmPhotoVo.setBrowserBeforeImgUrl(TMImageUrlUtils.getImgUrl(imgUrlList.get(0),
                                (int) getResources().getDimension(R.dimen.dimen_222_dip),
                                (int) getResources().getDimension(R.dimen.dimen_146_dip)));
                        TMPhotoBrowserHelper.openPhoneBrowser(context, tmPhotoVo, coverImg);
                        break;
                }
            }
        });
    }

    @Override
    protected void initView(TMUserContentVo vo) {
        String imgs = vo.getImg();

        // vo.getImg() must not be null. "a,b" gives the keys [a, b], while "a" has no comma and is
        // added whole, so even an empty string yields one entry. The asList result is fixed-size,
        // which causes no problem because nothing adds to it afterwards.
        imgUrlList = new ArrayList<>();
        if (imgs.contains(",")) //发表的是多张图片
            imgUrlList = Arrays.asList(imgs.split(","));
        else
            imgUrlList.add(imgs);

        String imgUrl = TMImageUrlUtils.getImgUrl(imgUrlList.get(0),
                (int) getResources().getDimension(R.dimen.dimen_222_dip),
                (int) getResources().getDimension(R.dimen.dimen_146_dip));
        ImgUtils.imgLoadPic(context, imgUrl, coverImg, "net");
    }

    @Override
    public void onClick(View v) {

    }
}
