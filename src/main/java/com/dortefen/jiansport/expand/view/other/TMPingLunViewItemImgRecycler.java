/*
 * Shows a list of image keys as a three-column grid of square, center-cropped thumbnails, and
 * opens a photo browser over the whole set when one is tapped. initData stores the list and
 * installs a new adapter. The adapter reads imgs directly, so the list's size sets the cell count.
 * Thumbnail size and spacing come from dimension resources read once in the constructor.
 */
package com.dortefen.jiansport.expand.view.other;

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
import com.dortefen.jiansport.utils.ImgUtils;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;

import java.util.ArrayList;
import java.util.List;

public class TMPingLunViewItemImgRecycler extends RecyclerView{
    Context context;
    int imgWidth;
    int imgHeight;
    List<String>imgs = new ArrayList<>();
    int jianGe;

    public TMPingLunViewItemImgRecycler(Context context) {
        this(context,null);
    }

    public TMPingLunViewItemImgRecycler(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public TMPingLunViewItemImgRecycler(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        GridLayoutManager manager = new GridLayoutManager(context,3);
        setLayoutManager(manager);
        // Cells are square: height and width both equal dimen_160_dip, and dimen_12_dip is the gap
        // between them.
        imgHeight = (int) getResources().getDimension(R.dimen.dimen_160_dip);
        imgWidth = imgHeight;
        jianGe = (int) getResources().getDimension(R.dimen.dimen_12_dip);
    }

    public void initData(List<String>list){
        // Each call keeps the caller's list itself and replaces the adapter, so every cell is
        // rebuilt.
        this.imgs = list;
        MyAdapter myAdapter = new MyAdapter();
        setAdapter(myAdapter);
    }

    private class MyAdapter extends RecyclerView.Adapter<ViewHolder>{

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(context);

            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(imgWidth,imgHeight);
            // Only right and bottom margins are set, so each gap falls after its cell. A full row
            // is therefore three cell widths plus three gaps wide.
            lp.setMargins(0,0,jianGe,jianGe);

            imageView.setLayoutParams(lp);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ViewHolder viewHolder = new ViewHolder(imageView);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // The stored key is turned into a URL sized to the cell before the image loads.
            String imgUrl = TMImageUrlUtils.getImgUrl(imgs.get(position),imgWidth,imgHeight);
            ImgUtils.imgLoadPic(context,imgUrl,holder.imageView,"net");

            holder.imageView.setOnClickListener(v->{
                // A tap rebuilds one TMPhotoVo per image in list order, so the browser gets the
                // full set. The tapped position, passed as a decimal string, picks the starting
                // image.
                List<TMPhotoVo> list = new ArrayList<>();
                for(int i=0;i<imgs.size();i++){
                    TMPhotoVo photoVo = new TMPhotoVo();
                    photoVo.setType("net");
                    photoVo.setPicQiNiuKey(imgs.get(i));
                    photoVo.setBrowserBeforeImgUrl(imgUrl);
                    list.add(photoVo);
                }
                TMPhotoBrowserHelper.openPhoneBrowser(context,list,Integer.toString(position),holder.imageView);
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
