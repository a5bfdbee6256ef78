/*
 * Shows a list of image URLs as a three-column grid of cropped thumbnails, all the same size, and
 * opens a photo browser at the image that is tapped. The cell width, cell height and spacing are
 * worked out once in the constructor and then read by the inner adapter for both layout and image
 * requests. Each call to initData stores the list and attaches a new adapter, so the grid stays
 * empty until the first call. A tap passes every image plus the tapped index to
 * TMPhotoBrowserHelper.
 */
package com.dortefen.jiansport.expand.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.expand.photoBrowser.TMPhotoBrowserHelper;
import com.dortefen.jiansport.expand.vo.TMPhotoVo;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;

import java.util.ArrayList;
import java.util.List;

public class TMPingLunViewItemImgRecycler extends RecyclerView{
    /**
     * initData replaces this reference and does not copy the list, so the adapter reads whatever
     * list the caller last handed in.
     */
    List<String> imgs = new ArrayList<>();
    Context context;
    /**
     * These are pixel sizes. The same width and height are used for the cell's layout params and
     * for the image URL, so the requested image matches the cell.
     */
    int imgWidth,imgHeight,jianGe;

    public TMPingLunViewItemImgRecycler(Context context) {
        this(context,null);
    }
    public TMPingLunViewItemImgRecycler(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }
    public TMPingLunViewItemImgRecycler(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        GridLayoutManager manager = new GridLayoutManager(context,3);
        setLayoutManager(manager);
        // The dimen_274 resource is subtracted from the screen width and the rest is split over
        // three columns, with the cast truncating. For example, a 1080 px screen with the resource
        // at 540 px gives 180 px per cell.
        imgWidth = (int)((Utils.screenWidth(context)-getResources().getDimension(R.dimen.dimen_274_dip))/3f);
        imgHeight = (int)getResources().getDimension(R.dimen.dimen_160_dip);
        jianGe = (int)getResources().getDimension(R.dimen.dimen_6_dip);
    }

    public void initData(List<String> imgs){
        this.imgs = imgs;
        // A new adapter is attached on every call, so all rows are rebound from the new list.
        setAdapter(new MyAdapter());
    }

    class MyAdapter extends RecyclerView.Adapter<TMPingLunViewItemImgRecycler.ViewHolder>{
        @Override
        public TMPingLunViewItemImgRecycler.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(context);
            final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(imgWidth,imgHeight);
            // The margins are jianGe left and right, none on top and 2*jianGe at the bottom. That
            // leaves a gap of 2*jianGe between neighbouring cells both across and down.
            params.setMargins(jianGe,0,jianGe,jianGe*2);
            imageView.setLayoutParams(params);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return new TMPingLunViewItemImgRecycler.ViewHolder(imageView);
        }

        @Override
        public void onBindViewHolder(final TMPingLunViewItemImgRecycler.ViewHolder holder, final int position) {
            // The image URL is requested at the cell's own width and height.
            String url = TMImageUrlUtils.getImgUrl2(imgs.get(position),imgWidth,imgHeight);
            Utils.imgLoadPic(context, url, holder.imageView, "net");
            // The browser list is rebuilt from all of imgs on each tap. The position captured at
            // bind time is passed as a string start index.
            holder.imageView.setOnClickListener(view -> {
                    List<TMPhotoVo> tmPhotoVoList = new ArrayList<>();
                    for (int i = 0; i < imgs.size(); i++) {
                        TMPhotoVo vo = new TMPhotoVo();
                        vo.setType("net");
                        vo.setPicName(imgs.get(i));
                        tmPhotoVoList.add(vo);
                    }
                    TMPhotoBrowserHelper.openPhoneBrowser(context,tmPhotoVoList, Integer.toString(position));
            });
        }
        @Override
        public int getItemCount() {
            return imgs.size();
        }
    }

    private class ViewHolder extends RecyclerView.ViewHolder{
        ImageView imageView;
        public ViewHolder(ImageView itemView) {
            super(itemView);
            imageView = itemView;
        }
    }
}
