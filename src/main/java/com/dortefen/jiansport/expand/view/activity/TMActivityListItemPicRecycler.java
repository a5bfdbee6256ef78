/*
 * Shows a horizontal strip of rounded image thumbnails built from a list of image keys, and opens
 * a photo browser at the tapped image. The item size is computed once in the constructor. That
 * size is used both for the item views and for the image URL requested from TMImageUrlUtils.
 * Between a press and its release, touch dispatch stops the enclosing parent from taking over the
 * gesture, so the strip can scroll inside a scrolling list.
 */
package com.dortefen.jiansport.expand.view.activity;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.expand.photoBrowser.TMPhotoBrowserHelper;
import com.dortefen.jiansport.expand.vo.TMPhotoVo;
import com.dortefen.jiansport.moudle.common.view.yuanJiaoImg.TM15YuanJiaoImg;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动列表item的图片
 */
public class TMActivityListItemPicRecycler extends RecyclerView {

    Context context;
    /**
     * This starts empty, so getItemCount returns 0 before initData runs.
     */
    List<String> picList = new ArrayList<>();
    int itemWidth;
    int imgH;

    public TMActivityListItemPicRecycler(Context context) {
        this(context, null);
    }

    public TMActivityListItemPicRecycler(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TMActivityListItemPicRecycler(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        this.context = context;
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        setLayoutManager(layoutManager);

        // This fits three thumbnails across the screen width after subtracting a fixed 78. For
        // example, a screen width of 1080 gives 1002 / 3 = 334.
        itemWidth = (Utils.screenWidth(context) - 78) / 3;
        imgH = (int) getResources().getDimension(R.dimen.dimen_150_dip);
    }

    public void initData(List<String> picList) {
        this.picList = picList;

        setAdapter(new MyAdapter());
    }

    private class MyAdapter extends Adapter<ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each item is built in code as a RelativeLayout with a dimen_20_dip right margin for
            // spacing, holding the image at the full item size.
            final RelativeLayout itemRl = new RelativeLayout(context);
            RelativeLayout.LayoutParams itemParams = new RelativeLayout.LayoutParams(itemWidth, imgH);
            itemParams.setMargins(0, 0, (int) getResources().getDimension(R.dimen.dimen_20_dip), 0);
            itemRl.setLayoutParams(itemParams);
            RelativeLayout.LayoutParams imgParams = new RelativeLayout.LayoutParams(itemWidth, imgH);
            TM15YuanJiaoImg picImg = new TM15YuanJiaoImg(context);
            picImg.setLayoutParams(imgParams);
            itemRl.addView(picImg);
            return new ViewHolder(itemRl, picImg);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            // Requests the image scaled to the item size that was computed in the constructor.
            final String imgUrl = TMImageUrlUtils.getImgUrl(picList.get(position), itemWidth, imgH);
            holder.picImg.loadImg(imgUrl);
            holder.picImg.setOnClickListener(v -> {
                // The browser receives every picture in the strip, not just the tapped one. Each
                // entry carries the tapped image's URL as its before-browse URL. The tapped
                // position is passed as a string together with the tapped view.
                List<TMPhotoVo> photoVoList = new ArrayList<>();
                for (int i = 0; i < picList.size(); i++) {
                    TMPhotoVo photoVo = new TMPhotoVo();
                    photoVo.setType("net");
                    photoVo.setPicQiNiuKey(picList.get(i));
                    photoVo.setBrowserBeforeImgUrl(imgUrl);
                    photoVoList.add(photoVo);
                }
                TMPhotoBrowserHelper.openPhoneBrowser(context, photoVoList, Integer.toString(position), holder.picImg);
            });
        }

        @Override
        public int getItemCount() {
            return picList.size();
        }
    }

    private class ViewHolder extends RecyclerView.ViewHolder {

        TM15YuanJiaoImg picImg;

        public ViewHolder(View itemView, TM15YuanJiaoImg picImg) {
            super(itemView);
            this.picImg = picImg;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {

        // On press, the parent is told not to intercept, so a vertically scrolling parent cannot
        // take over a horizontal swipe. On release, interception is allowed again.
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if (e.getAction() == MotionEvent.ACTION_UP) {
            getParent().requestDisallowInterceptTouchEvent(false);
        }
        return super.dispatchTouchEvent(e);
    }

}
