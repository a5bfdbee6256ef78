/*
 * A RecyclerView that lays out image URLs in a three-column grid and opens a photo browser over
 * the whole set when any cell is tapped. initView is the entry point: the first call creates the
 * grid layout manager and the inner adapter, and later calls only hand a new list to that same
 * adapter. Each bound cell asks TMImageUrlUtils for a URL sized to two dimension resources and
 * loads it through Utils.imgLoadPic. The adapter's imgs list is the one state shared by binding,
 * item count and the click handler.
 */
package com.dortefen.jiansport.expand.circle;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.expand.photoBrowser.TMPhotoBrowserHelper;
import com.dortefen.jiansport.expand.vo.TMPhotoVo;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;

import java.util.ArrayList;
import java.util.List;

public class TMJianCircleNineImgRecycler extends RecyclerView{
    Context context;
    public TMJianCircleNineImgRecycler(Context context) {
        this(context, null);
    }

    public TMJianCircleNineImgRecycler(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TMJianCircleNineImgRecycler(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context=context;
    }

    /**
     * Null until the first initView call; whether it is null decides if the grid still has to be
     * built.
     */
    MyAdapter myAdapter;
    /**
     * The first call builds the grid and adapter around the passed list itself; later calls
     * replace it with a copy of the new list.
     */
    public void initView(List<String> imgs){
        // The list passed on this first call must not be null, because getItemCount reads its size
        // directly.
        if(myAdapter==null) {
            this.setLayoutManager(new GridLayoutManager(context, 3));
            myAdapter = new MyAdapter(context, imgs);
            this.setAdapter(myAdapter);
        }else {
            myAdapter.refresh(imgs);
        }
    }

    private class MyAdapter extends RecyclerView.Adapter<ViewHolder> {

        Context context;
        List<String> imgs;

        public MyAdapter(Context context,List<String> imgs) {
            this.context = context;
            this.imgs=imgs;
        }

        public void refresh(List<String> imgs) {
            // A null or empty list is ignored, so the grid keeps showing the previous images;
            // refreshing 4 images with an empty list still shows 4 cells.
            if (imgs != null&&imgs.size()!=0) {
                // Copy into a new list owned by the adapter, leaving the caller's lists untouched.
                this.imgs = new ArrayList<>(imgs);
                notifyDataSetChanged();
            }
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with a null parent, so the item root is not measured against the
            // RecyclerView's layout params.
            return  new ViewHolder(LayoutInflater.from(context).inflate(R.layout.tm_sudoku_img_item, null));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            // Both dimensions are read on every bind and passed to getImgUrl2 with the stored
            // image name to build the sized URL.
            int imgw= (int) context.getResources().getDimension(R.dimen.dimen_222_dip);
            int imgh= (int) context.getResources().getDimension(R.dimen.dimen_146_dip);
            String url= TMImageUrlUtils.getImgUrl2(imgs.get(position),imgw,imgh);
            Utils.imgLoadPic(context,url,holder.imageView,"net");
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads imgs at click time rather than at bind time, so a tap after refresh
                    // opens the current list.
                    if(imgs!=null&&imgs.size()!=0){
                        List<TMPhotoVo> tmPhotoVoList=new ArrayList<>();
                        // Wraps every image in the list, not just the tapped one, each marked as a
                        // "net" photo, so the browser can page through the whole set.
                        for(int i=0;i<imgs.size();i++){
                            TMPhotoVo vo=new TMPhotoVo();
                            vo.setType("net");
                            vo.setPicName(imgs.get(i));
                            tmPhotoVoList.add(vo);
                        }
                        // The tapped cell's index is passed as a string; tapping the third cell
                        // passes "2".
                        TMPhotoBrowserHelper.openPhoneBrowser(context,tmPhotoVoList,Integer.toString(position));
                    }
                }
            });
        }


        @Override
        public int getItemCount() {
            return imgs.size();
        }
    }

    private class ViewHolder extends RecyclerView.ViewHolder{
        ImageView imageView;
        public ViewHolder(View itemView) {
            super(itemView);
            // The item layout must contain an ImageView with this id, or the cast or later use
            // fails.
            imageView= (ImageView) itemView.findViewById(R.id.sudoku_item_img);
        }
    }
}
