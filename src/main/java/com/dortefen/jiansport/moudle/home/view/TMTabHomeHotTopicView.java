/*
 * Shows a horizontally scrolling row of topic cards with a clickable header that opens the full
 * topic list. bindView looks up the views and gives the RecyclerView a horizontal layout, onCreate
 * computes the pixel size used when requesting images, and initView wraps the given topic list in
 * a new adapter and wires the header click. Each card shows either one frame of the topic's video
 * or its first image, plus its title, and opens the topic detail page when tapped. Header and card
 * clicks both record a statistics event and an Umeng event before starting the next activity.
 */
package com.dortefen.jiansport.moudle.home.view;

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
import com.dortefen.jiansport.moudle.common.view.yuanJiaoImg.TM10YuanJiaoImg;
import com.dortefen.jiansport.moudle.community.topic.page.TMTopicListActivity;
import com.dortefen.jiansport.moudle.community.topic.page.TMTopicMasterDetailActivity;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.vender.statistics.TMEventStatisticsDic;
import com.dortefen.jiansport.vender.statistics.TMStatisticsHelper;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;
import com.dortefen.jiansport.vo.topic.TMTopicVo;
import com.wy.umlibrary.TMUmengHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 首页 热门话题 组件
 */
public class TMTabHomeHotTopicView extends TMBaseItemView_FromRes<List<TMTopicVo>> {

    RecyclerView recycler;
    RelativeLayout topRl;
    TextView topTitleText;

    /**
     * topTitleText is assigned only in bindView, so this must be called after the views have been
     * bound; it returns this so calls can be chained.
     */
    public TMTabHomeHotTopicView setTitle(String t) {
        topTitleText.setText(t);
        return this;
    }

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
    protected void bindView(View view) {
        recycler = (RecyclerView) bind(R.id.tm_tab_home_hot_topic_view_recycler);
        topRl = (RelativeLayout) bind(R.id.tm_tab_home_hot_topic_top_rl);
        topTitleText = (TextView) bind(R.id.tm_tab_home_hot_topic_text);

        // 设置组件
        LinearLayoutManager myLinearLayoutManager = new LinearLayoutManager(context);
        // Horizontal orientation makes the topics scroll sideways in one row.
        myLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler.setLayoutManager(myLinearLayoutManager);
        // With nested scrolling turned off, this RecyclerView does not pass its scrolls on to an
        // enclosing scrolling parent.
        recycler.setNestedScrollingEnabled(false);
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {
        // getDimension returns pixels as a float, and the cast drops the fraction; imgW and imgH
        // are the size asked for in every image URL the adapter builds.
        imgW = (int) getResources().getDimension(R.dimen.dimen_320_dip);
        imgH = (int) getResources().getDimension(R.dimen.dimen_200_dip);
    }


    @Override
    protected void initView(final List<TMTopicVo> data) {
        // A new adapter is made on every initView; it keeps a reference to the same list object
        // rather than a copy, so later changes to that list reach the adapter.
        MyAdatper adatper = new MyAdatper(data);
        recycler.setAdapter(adatper);

        // 点击"更多"时的处理
        topRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                // 界面统计
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_tab_home.get("event_topic_more_click"), "page_tab_home");
                //友盟
                TMUmengHelper.countIncident(context, "home_recommend_topic_list");
                // 跳转话题广场
                context.startActivity(new Intent(context, TMTopicListActivity.class));
                // The cast requires the view's context to be an Activity; any other context throws
                // ClassCastException when the header is tapped.
                WYPageAnimUtils.skipDefailAnim((Activity) context);
            }
        });
        TMLogUtils.d("时间统计", "首页 话题赋值完毕：" + System.currentTimeMillis());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_tab_home_hot_topic_view;
    }

    private int imgW;
    private int imgH;

    private class MyAdatper extends RecyclerView.Adapter<ViewHolder> {
        /**
         * The empty list here is replaced at once by the constructor argument, so getItemCount
         * reflects the list passed to initView.
         */
        List<TMTopicVo> vos = new ArrayList<>();

        public MyAdatper(List<TMTopicVo> data) {
            vos = data;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.tab_home_topic_item_view, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            String imgUrl = "";
            // A topic with no video, or an empty video string, uses its image field; otherwise the
            // card shows a single frame taken from the video URL.
            if (vos.get(position).getVideo() == null || "".equals(vos.get(position).getVideo())) {
                // The img field may hold several URLs joined by commas; without a comma the whole
                // string is used as one image URL, sized to imgW by imgH.
                if (!vos.get(position).getImg().contains(","))
                    imgUrl = TMImageUrlUtils.getImgUrl(vos.get(position).getImg(), imgW, imgH);
                else {
                    // 多张图片时取第一张
                    List<String> s = Arrays.asList(vos.get(position).getImg().split(","));
                    // split never returns null, but it can return an empty array: for img equal to
                    // "," both parts are empty and are dropped, so s.size() is 0 and imgUrl stays
                    // empty. For "a.jpg,b.jpg", s is [a.jpg, b.jpg] and only a.jpg is requested.
                    if (s == null || s.size() == 0) {
                        imgUrl = "";
                    } else {
                        imgUrl = TMImageUrlUtils.getImgUrl(s.get(0), imgW, imgH);
                    }
                }
            } else {
                imgUrl = TMImageUrlUtils.getVideoOneFrameUrl(vos.get(position).getVideo());
            }
            holder.imageView.loadImg(imgUrl);

            holder.titleText.setText(vos.get(position).getTopic());
            // The listener is set again on each bind, so a recycled holder always opens the topic
            // it currently shows; position is captured at bind time.
            holder.bigLl.setOnClickListener(new CustomClickListener() {
                @Override
                public void click(View v) {
                    // 界面统计
                    TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_tab_home.get("event_topic_item_click"), "page_tab_home");
                    //友盟
                    TMUmengHelper.countIncident(context, "home_recommend_topic_detail");

                    Intent intent = new Intent(context, TMTopicMasterDetailActivity.class);
                    // The detail page gets the topic id and title as extras under these two keys.
                    intent.putExtra("Para_Topic_Id", vos.get(position).getTopicId());
                    intent.putExtra("Para_Topic_Title", vos.get(position).getTopic());

                    context.startActivity(intent);
                    WYPageAnimUtils.skipDefailAnim((Activity) context);
                }
            });
        }

        @Override
        public int getItemCount() {
            // One card per topic, with no cap on the count.
            return vos.size();
        }
    }

    /**
     * Holds the three views of one card layout so onBindViewHolder does not look them up on every
     * bind.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout bigLl;
        TM10YuanJiaoImg imageView;
        TextView titleText;

        public ViewHolder(View itemView) {
            super(itemView);

            bigLl = (RelativeLayout) itemView.findViewById(R.id.tab_home_topic_item_big_ll);
            imageView = (TM10YuanJiaoImg) itemView.findViewById(R.id.tab_home_topic_item_img);
            titleText = (TextView) itemView.findViewById(R.id.tab_home_topic_item_title_text);
        }
    }

}
