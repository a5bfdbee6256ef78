/*
 * Shows a home-page section with a horizontally scrolling list of hot topics and a header row
 * leading to the topic overview page. bindView looks up the list and header by id and sets up a
 * horizontal layout manager. onCreate reads the image size used for the thumbnail URLs. initView
 * then installs an adapter over the given topics. Each row picks a thumbnail from the topic's
 * video or its image field, shows the title, and opens the topic detail on tap.
 */
package com.dortefen.jiansport.expand.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.view.TMBaseItemView1;
import com.dortefen.jiansport.expand.view.yuanJiao.TM15YuanJiaoImg;
import com.dortefen.jiansport.utils.TMPageAnimUtils;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.view.activity.topic.TMTopicDetailActivity;
import com.dortefen.jiansport.view.activity.topic.TMTopicMaidanActivity;
import com.dortefen.jiansport.vo.topic.TMTopicVo;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Description 热门话题
 */

public class TMTabHomeHotTopicView extends TMBaseItemView1<List<TMTopicVo>> {

    /**
     * Thumbnail size in pixels, read in onCreate and passed to TMImageUrlUtils.getImgUrl2 when a
     * row builds its image URL.
     */
    private int imgH;
    private int imgW;

    RecyclerView recycler;
    RelativeLayout topRl;

    public TMTabHomeHotTopicView(Context context) {
        super(context);
    }

    public TMTabHomeHotTopicView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMTabHomeHotTopicView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_tab_home_hot_topic_view;
    }

    @Override
    protected void bindView(View itemView) {
        // These two views are looked up by hand, unlike the annotated sections.
        recycler = bind(R.id.tm_tab_home_hot_topic_view_recycler);
        topRl = bind(R.id.tm_tab_home_hot_topic_top_rl);

        LinearLayoutManager manager = new LinearLayoutManager(context);
        // The horizontal orientation makes the topics scroll sideways in a single row.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler.setLayoutManager(manager);
        // Keeps the list out of nested scrolling, so an enclosing scroll container handles
        // vertical scrolling on its own.
        recycler.setNestedScrollingEnabled(false);

    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {
        // getDimension returns pixels as a float; the cast truncates the fraction.
        imgW = (int) getResources().getDimension(R.dimen.dimen_360_dip);
        imgH = (int) getResources().getDimension(R.dimen.dimen_167_dip);
    }

    @Override
    protected void initView(List<TMTopicVo> datas) {
        // Each call installs a new adapter that holds the given list itself, not a copy, so a null
        // list throws once getItemCount is queried.
        recycler.setAdapter(new MyAdatper(datas));

        topRl.setOnClickListener(v -> {

            // Unlike the row taps, the header opens TMTopicMaidanActivity with no extras and logs
            // no event.
            Intent intent = new Intent(context, TMTopicMaidanActivity.class);
            context.startActivity(intent);
            TMPageAnimUtils.skipDefailAnim((Activity) context);
        });
    }


    class MyAdatper extends RecyclerView.Adapter<ViewHolder> {

        /**
         * The empty list is replaced right away in the constructor, so it only matters if that
         * assignment is removed.
         */
        List<TMTopicVo> vos = new ArrayList<>();

        public MyAdatper(List<TMTopicVo> vos) {
            this.vos = vos;

        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            MobclickAgent.onEvent(context, "Home_GoTo_TopicList");

            ViewHolder holder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.topic_list_head_view_recycler_item, null));
            return holder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {

            // Priority for the thumbnail: a non-empty video gives a frame URL; else an image field
            // without commas is sized directly; else the first comma-separated entry is used. For
            // example, "a.jpg,b.jpg" splits into two entries and "a.jpg" is sized to imgW by imgH.
            String url = "";
            // A null video with a null image falls through to getImg().contains and throws
            // NullPointerException.
            if (vos.get(position).getVideo() != null&&!"".equals(vos.get(position).getVideo())) {
                url = TMImageUrlUtils.getVideoOneFrameUrlNoW_h(vos.get(position).getVideo());
            } else if (!vos.get(position).getImg().contains(",")) {
                url = TMImageUrlUtils.getImgUrl2(vos.get(position).getImg(), imgW, imgH);
            } else {
                List<String> imgs = Arrays.asList(vos.get(position).getImg().split(","));
                // split never returns null, but it can be empty: "," splits to no entries because
                // trailing empty strings are dropped, so url stays "" and loadImg receives an
                // empty string.
                if (imgs != null && imgs.size() != 0) {
                    url = TMImageUrlUtils.getImgUrl2(imgs.get(0), imgW, imgH);
                }
            }

            holder.imageView.loadImg(url);

            holder.titleText.setText(vos.get(position).getTopic());

            // The listener is replaced on every bind and captures that bind's position, so the tap
            // reads the topic at the position from the latest bind.
            holder.imageView.setOnClickListener(v -> {

                MobclickAgent.onEvent(context, "Home_GoTo_Venue");

                Intent intent = new Intent(context, TMTopicDetailActivity.class);
                // The detail page receives the topic id and the topic title as extras.
                intent.putExtra("Para_Topic_Id", vos.get(position).getTopicId());
                intent.putExtra("Para_Topic_Title", vos.get(position).getTopic());
                context.startActivity(intent);
                TMPageAnimUtils.skipDefailAnim((Activity) context);
            });

        }

        @Override
        public int getItemCount() {
            return vos.size();
        }
    }

    /**
     * Caches the rounded image and title view of one inflated row; both casts throw if the row
     * layout holds other view types under those ids.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {

        TM15YuanJiaoImg imageView;
        TextView titleText;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = (TM15YuanJiaoImg) itemView.findViewById(R.id.topic_list_head_recycler_item_img);
            titleText = (TextView) itemView.findViewById(R.id.topic_list_head_recycler_item_title_text);
        }
    }
}
