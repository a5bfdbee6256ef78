/*
 * Displays a header item whose horizontal RecyclerView lists topics as rounded images with titles,
 * each opening a topic master detail page when tapped. bindView finds the list and gives it a
 * horizontal LinearLayoutManager, onCreate reads the target image size from dimension resources,
 * and initView takes the presenter from basePresenter. The inner adapter shares imgW and imgH with
 * the outer view to size the image URLs it builds, and the ViewHolder caches the image and title
 * views of each inflated row.
 */
package com.dortefen.jiansport.expand.topic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.moudle.common.view.yuanJiaoImg.TM15YuanJiaoImg;
import com.dortefen.jiansport.moudle.community.topic.page.TMTopicMasterDetailActivity;
import com.dortefen.jiansport.presenter.TMTopicMaidanPresenter;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;
import com.dortefen.jiansport.vo.TMUserContentVo;
import com.dortefen.jiansport.vo.topic.TMTopicVo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Observable;

public class TMTopicMaidanHeadView extends TMBaseItemView_FromRes<TMUserContentVo> {

    /**
     * Set in initView by casting basePresenter, so a presenter of any other type makes that cast
     * throw ClassCastException.
     */
    TMTopicMaidanPresenter tmTopicMaidanPresenter;
    RecyclerView recycler;

    // 图片宽、高
    private int imgW,imgH;


    public TMTopicMaidanHeadView(Context context) {
        super(context);
    }

    public TMTopicMaidanHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMTopicMaidanHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void bindView(View view) {
        recycler = bind(R.id.topic_list_head_view_recycler);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        // Horizontal orientation lays the topic cards out side by side in one scrolling row.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler.setLayoutManager(linearLayoutManager);
        // Nested scrolling is turned off so this row does not pass its scroll events up to an
        // enclosing scrolling parent.
        recycler.setNestedScrollingEnabled(false);
    }


    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {
        // getDimension returns pixels for the current screen density as a float; the cast
        // truncates it, and the two results are passed to TMImageUrlUtils.getImgUrl for every
        // card.
        imgW = (int) getResources().getDimension(R.dimen.dimen_345_dip);
        imgH = (int) getResources().getDimension(R.dimen.dimen_165_dip);
    }

    @Override
    protected void initView(TMUserContentVo data) {
        tmTopicMaidanPresenter = (TMTopicMaidanPresenter) basePresenter;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_topic_list_head_view;
    }


    @Override
    public void update(Observable o, Object arg) {
        // Observer callback; it only writes a debug log and leaves the list and its data
        // unchanged.
        TMLogUtils.d("话题广场","刷新");
    }

    /**
     * Adapter over the list handed to its constructor; that reference replaces the empty ArrayList
     * the field starts with, so item count and binding follow the caller's list.
     */
    private class MyAdatper extends RecyclerView.Adapter<ViewHolder> {

        List<TMTopicVo> vos = new ArrayList<>();

        public MyAdatper(List<TMTopicVo> vos) {
            this.vos = vos;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.topic_list_head_view_recycler_item, null));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {

            String url = "";
            // A topic whose video is null or an empty string shows an image; any other value makes
            // the card use the URL getVideoOneFrameUrl derives from the video.
            if (vos.get(position).getVideo() == null || "".equals(vos.get(position).getVideo())) {
                // getImg may hold several images joined by commas, and only the first is shown:
                // "a.jpg,b.jpg" splits into ["a.jpg", "b.jpg"] and "a.jpg" is requested at imgW by
                // imgH, while a single "a.jpg" goes straight to getImgUrl.
                if (!vos.get(position).getImg().contains(",")) {
                    url = TMImageUrlUtils.getImgUrl(vos.get(position).getImg(), imgW, imgH);
                } else {
                    List<String> split = Arrays.asList(vos.get(position).getImg().split(","));
                    if (split != null && split.size() != 0) {
                        url = TMImageUrlUtils.getImgUrl(split.get(0), imgW, imgH);
                    }
                }
            }else {
                url= TMImageUrlUtils.getVideoOneFrameUrl(vos.get(position).getVideo());
            }
            TMLogUtils.d("检查", vos.get(position).getImg());
            // url is still "" when the split yields no entries, as for an img of just ",", and
            // that empty value is passed to loadImg.
            holder.imageView.loadImg(url);
            holder.titleText.setText(vos.get(position).getTopic());
            // The listener captures the bind-time position and reads vos when tapped, sending that
            // topic's id and title as extras; the Activity cast requires the adapter's context to
            // be an Activity.
            holder.imageView.setOnClickListener(v -> {
                Intent intent = new Intent(context, TMTopicMasterDetailActivity.class);
                intent.putExtra("Para_Topic_Id", vos.get(position).getTopicId());
                intent.putExtra("Para_Topic_Title", vos.get(position).getTopic());
                context.startActivity(intent);
                WYPageAnimUtils.skipDefailAnim((Activity) context);
            });
        }

        @Override
        public int getItemCount() {
            // Follows the handed-in list directly, so an empty list shows no cards.
            return vos.size();
        }
    }


    /**
     * Looks up the rounded image and title views once per inflated row so onBindViewHolder can
     * reuse them.
     */
    private class ViewHolder extends RecyclerView.ViewHolder{

        TM15YuanJiaoImg imageView;
        TextView titleText;
        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.topic_list_head_recycler_item_img);
            titleText = itemView.findViewById(R.id.topic_list_head_recycler_item_title_text);
        }
    }
}
