/*
 * Grid of four square cells for a topic post's attachments, backed by two parallel lists matched
 * by index: local file paths for display and uploaded URLs. initData appends one path/URL pair and
 * redraws the grid. Each attachment cell shows an image or a frame from a video, with a delete
 * control, and a trailing add cell calls the listener's addPic. The isVideo flag covers all items
 * at once and, together with the item count, decides whether the add cell is active. Deleting
 * resets the flag to "0" and writes "3" into TMReleaseTopicActivity.picOrVideo.
 */
package com.dortefen.jiansport.expand.view.fabu;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.expand.other.TMSystemDialog;
import com.dortefen.jiansport.expand.photoBrowser.TMPhotoBrowserHelper;
import com.dortefen.jiansport.expand.vo.TMPhotoVo;
import com.dortefen.jiansport.utils.ImgUtils;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.view.activity.fabu.TMReleaseTopicActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布话题 ，发布内容文本框，图片选择视图
 */

public class TMReleaseContentPicRecycler extends RecyclerView {
    /**
     * Compared only with "1"; any other value, including null, is treated as images.
     */
    private String isVideo = "0";//标记当前图片内容是不是视频 0 表示否 ，1 表示是视频内容
    int itemW = 0;
    Context context;
    FaBuTopicPicRecyclerListener listener;

    List<String> upLoadOkImgUrlList = new ArrayList<>();

    List<String> picPathList = new ArrayList<>();

    public TMReleaseContentPicRecycler(Context context) {
        this(context, null);
    }

    public TMReleaseContentPicRecycler(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TMReleaseContentPicRecycler(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);
        setLayoutManager(gridLayoutManager);
        // Four equal columns from the screen width minus a fixed margin, used for both width and
        // height: with 1080px and a 300px dimension, (1080 - 300) / 4 = 195px.
        itemW = (int) ((Utils.screenWidth(context) - getResources().getDimension(R.dimen.dimen_110_dip)) / 4);
    }

    /**
     * The pair is appended only when both strings are non-null and non-empty, and only then is
     * isVideo replaced; otherwise the call just redraws. So initData("", "", "0") on an empty grid
     * shows only the add cell. Since "".equals(null) is false, a null reaches the null test
     * without throwing.
     */
    public void initData(String picPath, String imgUrl, String isVideo) {

        if (!"".equals(picPath) && picPath != null && imgUrl != null && !"".equals(imgUrl)) {
            picPathList.add(picPath);
            upLoadOkImgUrlList.add(imgUrl);
            this.isVideo = isVideo;
        }

        setAdapter(new MyAdapter());

    }

    /**
     * Returns the live list, not a copy, so a later delete also changes what the caller holds;
     * index i here matches index i in getAll.
     */
    public List<String> getUpLoadOkUrlList() {
        return upLoadOkImgUrlList;
    }

    public List<String> getAll() {
        return picPathList;
    }


    public void setFaBuTopicPicRecyclerListener(FaBuTopicPicRecyclerListener faBuTopicPicRecyclerListener) {
        listener = faBuTopicPicRecyclerListener;
    }

    public interface FaBuTopicPicRecyclerListener {
        void addPic();
    }

    private class ViewHolder extends RecyclerView.ViewHolder {

        ImageView img;
        TextView addText;
        RelativeLayout deleteRl;
        View videoIconView;
        RelativeLayout bigRl;
        RelativeLayout xuXianRl;

        public ViewHolder(View itemView) {

            super(itemView);
            img = (ImageView) itemView.findViewById(R.id.release_topic_pic_item_img);
            addText = (TextView) itemView.findViewById(R.id.release_topic_pic_item_tv_duration);
            deleteRl = (RelativeLayout) itemView.findViewById(R.id.release_topic_pic_item_close);
            videoIconView = itemView.findViewById(R.id.fabu_topic_pic_item_video_icon_view);
            bigRl = (RelativeLayout) itemView.findViewById(R.id.release_topic_pic_item_big_rl);
            xuXianRl = (RelativeLayout) itemView.findViewById(R.id.release_topic_pic_item_xuxian_rl);


            // The cast holds only while bigRl sits inside a RelativeLayout in the item layout. It
            // makes each cell a square of side itemW.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) bigRl.getLayoutParams();
            params.width = itemW;
            params.height = itemW;
            bigRl.setLayoutParams(params);
        }
    }

    private class MyAdapter extends RecyclerView.Adapter<ViewHolder> {
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.tm_fabu_topic_pic_recycler_item, null));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {

            // Positions below the list size are attachments; the position equal to the size is the
            // add cell.
            if (position < picPathList.size()) {
                holder.xuXianRl.setVisibility(GONE);
                //显示已添加图片View
                if (!"1".equals(isVideo)) {
                    //普通图片
                    ImgUtils.imgLoadPic(context, picPathList.get(position), holder.img, "nat");
                    holder.videoIconView.setVisibility(GONE);
                } else {
                    //视频
                    MediaMetadataRetriever media = new MediaMetadataRetriever();
                    media.setDataSource(picPathList.get(position));// 本地视频的路径
                    Bitmap bitmap = media.getFrameAtTime();
                    holder.img.setImageBitmap(bitmap);
                    holder.videoIconView.setVisibility(VISIBLE);
                }

                holder.img.setOnClickListener(new CustomClickListener() {
                    @Override
                    public void click(View v) {

                        // Only images open the photo browser; tapping a video thumbnail does
                        // nothing.
                        if (!"1".equals(isVideo)) {
                            //普通图片
                            TMPhotoVo photo = new TMPhotoVo();
                            photo.setType("nat");
                            photo.setPicNativePath(picPathList.get(position));
                            TMPhotoBrowserHelper.openPhoneBrowser(context, photo, holder.img);
                        }

                    }
                });

                holder.deleteRl.setVisibility(VISIBLE);

                holder.deleteRl.setOnClickListener(view -> {
                    // On confirm, the same index is removed from both lists to keep them parallel.
                    // A new adapter then redraws every cell with fresh positions.
                    new TMSystemDialog(context, null, "确认删除吗", "确认").setAffirmClickListener(() -> {
                        upLoadOkImgUrlList.remove(position);
                        picPathList.remove(position);
                        isVideo = "0";
                        TMReleaseTopicActivity.picOrVideo = "3";
                        setAdapter(new MyAdapter());
                    }).show();
                });

            } else if (position == picPathList.size()) {
                //只要显示添加View图片显示逻辑就是这里了
                if (picPathList.size() != 9) {

                    holder.deleteRl.setVisibility(GONE);
                    // In video mode, the add cell gets neither the dashed frame nor a tap handler
                    // here.
                    if (!"1".equals(isVideo)) {
                        holder.xuXianRl.setVisibility(VISIBLE);

                        holder.img.setOnClickListener(new CustomClickListener() {
                            @Override
                            public void click(View v) {
                                if (listener != null) {
                                    listener.addPic();
                                }
                            }
                        });
                    }
                }
            }
        }

        @Override
        public int getItemCount() {
            // For example, 3 items give 4 cells, the last being the add cell; 9 items give 9
            // cells.
            if (picPathList.size() == 9) {
                return picPathList.size();
            }
            return picPathList.size() + 1;
        }
    }
}
