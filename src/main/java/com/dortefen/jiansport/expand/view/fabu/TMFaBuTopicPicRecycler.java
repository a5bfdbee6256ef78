/*
 * Shows picked photos, or the frame of a video, in a four-column grid for a topic being posted,
 * plus a trailing add cell while fewer than nine items exist. initData appends a local path and
 * its uploaded URL together, so both lists stay index-aligned. Deleting removes the same index
 * from both lists and rebuilds the adapter. Tapping the add cell calls the listener's addPic.
 * Callers read the two lists back through getUpLoadOkUrlList and getAll.
 */
package com.dortefen.jiansport.expand.view.fabu;

import android.content.Context;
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
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.view.activity.fabu.TMReleaseTopicActivity;

import java.util.ArrayList;
import java.util.List;

public class TMFaBuTopicPicRecycler extends RecyclerView {

    Context context;

    FaBuTopicPicRecyclerListener listener;

    /**
     * A single flag covers the whole grid. Only initData sets it to the value passed in, and a
     * delete resets it to "0".
     */
    private String isVideo = "0";//标识是否是1为视频

    /**
     * Index-parallel with picPathList: entry i here is the uploaded URL for local path i.
     */
    List<String> upLoadOkImgUrlList = new ArrayList<>();
    List<String> picPathList = new ArrayList<>();

    public TMFaBuTopicPicRecycler(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs,defStyleAttr);
        this.context = context;
        GridLayoutManager manager = new GridLayoutManager(context,4);
        setLayoutManager(manager);
    }

    public TMFaBuTopicPicRecycler(Context context) {
        this(context,null);
    }

    public TMFaBuTopicPicRecycler(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    /**
     * A pair is appended only when both strings are non-null and non-empty, and only then is
     * isVideo updated. The adapter is rebuilt in every case, so a call with empty values just
     * redraws the current items.
     */
    public void initData(String imgPath,String imgUrl,String isVideo){
        if(!"".equals(imgPath) && imgPath != null && imgUrl != null && !"".equals(imgUrl)){
            picPathList.add(imgPath);
            upLoadOkImgUrlList.add(imgUrl);
            this.isVideo = isVideo;
        }
        setAdapter(new MyAdapter());
    }

    /**
     * Returns the live list itself, so later deletes in the grid show up in what the caller holds.
     */
    public List<String> getUpLoadOkUrlList(){
        return upLoadOkImgUrlList;
    }

    public List<String> getAll(){
        return picPathList;
    }

    public void setFaBuTopicPicRecyclerListener(FaBuTopicPicRecyclerListener listener){
        this.listener = listener;
    }

    public interface FaBuTopicPicRecyclerListener{
        void addPic();
    }

    //适配器
    class MyAdapter extends RecyclerView.Adapter<ViewHolder>{

        private MyAdapter() {}

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.tm_fabu_topic_pic_recycler_item,null));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            // Positions below the list size are content cells; the position equal to the size is
            // the add cell.
            if(position < picPathList.size()){
                if(! "1".equals(isVideo)){//照片
                    Utils.imgLoadPic(context,picPathList.get(position),holder.img,"nat");
                    holder.videoIconView.setVisibility(GONE);
                }else{
                    //显示首帧
                    MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                    // Reads the cell's image from the local file path through
                    // MediaMetadataRetriever rather than from the uploaded URL.
                    mmr.setDataSource(picPathList.get(position));
                    holder.img.setImageBitmap(mmr.getFrameAtTime());
                    holder.videoIconView.setVisibility(VISIBLE);
                }

                holder.deleteRl.setVisibility(VISIBLE);
                holder.deleteRl.setOnClickListener(view -> {
                    // The same index is removed from both lists to keep them aligned. The adapter
                    // is then recreated so that every cell is rebound with fresh positions.
                    upLoadOkImgUrlList.remove(position);
                    picPathList.remove(position);

                    isVideo = "0";
                    // Writes "3" into a static field of TMReleaseTopicActivity, which is state
                    // shared outside this view.
                    TMReleaseTopicActivity.picOrVideo = "3";

                    setAdapter(new MyAdapter());
                });
            }else{
                // Example: with 4 items the count is 5, so position 4 is the add cell. With 9
                // items the count is 9, so no position reaches this branch.
                if(position == picPathList.size() && picPathList.size() != 9){
                    holder.deleteRl.setVisibility(GONE);

                    // In video mode the add cell gets no icon and no click handler, so it only
                    // hides its delete button.
                    if(! "1".equals(isVideo)){
                        holder.img.setBackgroundResource(R.mipmap.add_pic);
                        holder.img.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if(listener != null){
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
            // The count is one more than the items while under nine, and capped at 9 when full.
            // For example, 3 items give 4 cells, and 9 items give 9.
            return picPathList.size() != 9 ? picPathList.size() + 1 : 9;
        }

    }

    //ViewHolder
    private class  ViewHolder extends RecyclerView.ViewHolder{

        ImageView img;
        TextView addText;
        RelativeLayout deleteRl;//删除按钮
        View videoIconView;//视频图标的视图

        public ViewHolder(View itemView) {
            super(itemView);
            img = (ImageView) itemView.findViewById(R.id.release_topic_pic_item_img);
            addText = (TextView) itemView.findViewById(R.id.release_topic_pic_item_tv_duration);
            deleteRl = (RelativeLayout) itemView.findViewById(R.id.release_topic_pic_item_close);
            videoIconView = itemView.findViewById(R.id.fabu_topic_pic_item_video_icon_view);
        }

    }

}
