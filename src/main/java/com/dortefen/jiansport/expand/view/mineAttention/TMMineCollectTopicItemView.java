/*
 * Renders one collected topic post: the poster's avatar, name, time and comment and share counts,
 * then a body that getTopicView builds and places in groupRl. The body layout is picked from the
 * comma-separated getImg string. Exactly four entries get a four-image layout, any other split
 * result gets a three-column grid through MyAdapter, and a string without a comma gets a
 * single-cover layout. The description line can start with a coloured, clickable topic span that
 * opens TMTopicDetailActivity, while taps on bigLl or elsewhere on the text open
 * TMJoinTopicDetailActivity. The topicSpanClicked field links the span handler to the text's own
 * click listener.
 */
package com.dortefen.jiansport.expand.view.mineAttention;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.view.TMBaseItemView1;
import com.dortefen.jiansport.expand.photoBrowser.TMPhotoBrowserHelper;
import com.dortefen.jiansport.expand.vo.TMPhotoVo;
import com.dortefen.jiansport.utils.TMPageAnimUtils;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.view.activity.topic.TMJoinTopicDetailActivity;
import com.dortefen.jiansport.view.activity.topic.TMTopicDetailActivity;
import com.dortefen.jiansport.vo.TMUserVo;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TMMineCollectTopicItemView extends TMBaseItemView1<TMUserVo> {
    @BindView(R.id.mine_collect_topic_item_big_ll)
    LinearLayout bigLl;
    @BindView(R.id.mine_collect_topic_item_img)
    ImageView itemImg;
    @BindView(R.id.mine_collect_topic_item_nick_text)
    TextView nickText;
    @BindView(R.id.mine_collect_topic_item_time_text)
    TextView timeText;
    @BindView(R.id.mine_collect_topic_item_comment_num_text)
    TextView commentNumText;
    @BindView(R.id.mine_collect_topic_item_share_num_text)
    TextView shareNumText;
    @BindView(R.id.mine_collect_topic_item_group_rl)
    RelativeLayout groupRl;
    /**
     * Made once in onCreate and reused on every addView, so each body fills groupRl.
     */
    RelativeLayout.LayoutParams params;
    /**
     * Pixel sizes for image requests: a square avatar, a square single cover, and the cells of the
     * four-image and grid layouts.
     */
    private int headImgW, headImgh, coverImgW, coverImgH, smailImgW, smailImgH;
    /**
     * Set by the topic span's click and cleared by desText's click listener, which skips its own
     * navigation once while the flag is set.
     */
    private boolean topicSpanClicked;

    public TMMineCollectTopicItemView(Context context) {
        super(context);
    }

    public TMMineCollectTopicItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMMineCollectTopicItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_mine_collect_topic_item;
    }

    @Override
    protected void bindView(View view) {
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {
        params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        headImgW = (int) getResources().getDimension(R.dimen.dimen_80_dip);
        headImgh = headImgW;
        coverImgW = (int) getResources().getDimension(R.dimen.dimen_454_dip);
        coverImgH = coverImgW;
        // A third of the screen width left after dimen_100_dip; for example, 1080 px minus 100 px
        // gives 980 / 3 = 326 after truncation.
        smailImgW = (int) ((Utils.screenWidth(context) - getResources().getDimension(R.dimen.dimen_100_dip)) / 3);
        smailImgH= (int) getResources().getDimension(R.dimen.dimen_170_dip);
    }

    @Override
    protected void initView(final TMUserVo data) {
        String imgUrl = TMImageUrlUtils.getImgUrl2(data.getReleaseLogo(),headImgW,headImgh);
        Utils.imgLoadPic(context, imgUrl, itemImg, "net");
        nickText.setText(data.getReleaseName());
        timeText.setText(data.getCreateTimeFormat());
        commentNumText.setText(data.getCommentNum());
        shareNumText.setText(data.getShareNum());
        // Removes the body added by a previous call before adding the new one, so bodies never
        // stack in groupRl.
        groupRl.removeAllViews();
        groupRl.addView(getTopicView(data),params);
        bigLl.setOnClickListener(v -> {
            MobclickAgent.onEvent(context, "Mine_Collect_WenZhang");
            Intent intent = new Intent(context, TMJoinTopicDetailActivity.class);
            intent.putExtra("Para_From_To",data.getFromTo());
            intent.putExtra("Para_From_Id",data.getFromId());
            context.startActivity(intent);
            TMPageAnimUtils.skipDefailAnim((Activity) context);
        });
    }

    private View getTopicView(TMUserVo data){
        View itemView = null;
        // Only a string containing a comma takes the multi-image path; a single URL without a
        // comma falls to the single-cover branch.
        if (!"".equals(data.getImg())&&data.getImg().contains(",")) {
            List<String> imgList = Arrays.asList(data.getImg().split(","));
            // String.split drops trailing empty entries, so "a,b,c,d" gives 4 here, but "a," gives
            // 1 and goes to the grid with one cell.
            if (imgList.size() == 4) {
                itemView = LayoutInflater.from(context).inflate(R.layout.tm_guiji_topic_four_img_item, null);
                ImageView img1 = (ImageView) itemView.findViewById(R.id.user_guiji_four_img_1);
                ImageView img2 = (ImageView) itemView.findViewById(R.id.user_guiji_four_img_2);
                ImageView img3 = (ImageView) itemView.findViewById(R.id.user_guiji_four_img_3);
                ImageView img4 = (ImageView) itemView.findViewById(R.id.user_guiji_four_img_4);
                String imgUrl1 = TMImageUrlUtils.getImgUrl2(imgList.get(0),smailImgW,smailImgH);
                Utils.imgLoadPic(context, imgUrl1, img1, "net");
                String imgUrl2 = TMImageUrlUtils.getImgUrl2(imgList.get(1),smailImgW,smailImgH);
                Utils.imgLoadPic(context, imgUrl2, img2, "net");
                String imgUrl3 = TMImageUrlUtils.getImgUrl2(imgList.get(2),smailImgW,smailImgH);
                Utils.imgLoadPic(context, imgUrl3, img3, "net");
                String imgUrl4 = TMImageUrlUtils.getImgUrl2(imgList.get(3),smailImgW,smailImgH);
                Utils.imgLoadPic(context, imgUrl4, img4, "net");
            } else {
                itemView = LayoutInflater.from(context).inflate(R.layout.tm_guiji_topic_nine_img_item, null);
                RecyclerView RecyView = (RecyclerView) itemView.findViewById(R.id.user_guiji_item_pic_recycler);
                // Three columns, so seven images fill rows of 3, 3 and 1; cells reuse the smailImg
                // sizes of the four-image layout.
                GridLayoutManager manager = new GridLayoutManager(context, 3);
                RecyView.setLayoutManager(manager);
                MyAdapter adapter = new MyAdapter(imgList);
                RecyView.setAdapter(adapter);
            }
        } else {
            itemView = LayoutInflater.from(context).inflate(R.layout.tm_guiji_topic_one_img_item, null);
            ImageView oneImg = (ImageView) itemView.findViewById(R.id.daren_detail_sport_guiji_recycler_item_img);
            // An empty string hides the cover instead of requesting an image.
            if ("".equals(data.getImg())) {
                oneImg.setVisibility(View.GONE);
            } else {
                oneImg.setVisibility(View.VISIBLE);
                String imgUrl = TMImageUrlUtils.getImgUrl2(data.getImg(),coverImgW,coverImgH);
                Utils.imgLoadPic(context, imgUrl, oneImg, "net");
            }
        }
        TextView desText = (TextView) itemView.findViewById(R.id.guiji_item_topic_des_text);
        // The text is hidden only when both the description and the topic are empty.
        if ("".equals(data.getDescription()) && "".equals(data.getTopic())) {
            desText.setVisibility(View.GONE);
        } else {
            desText.setVisibility(View.VISIBLE);
            if (!"".equals(data.getTopic())) {
                // The topic goes first so the span covers exactly its characters: with topic
                // "#Run#" (5 chars), the span from 0 to 5 covers only those five and leaves the
                // description plain.
                SpannableString spanableInfo = new SpannableString(data.getTopic() + data.getDescription());
                spanableInfo.setSpan(new Clickable(v -> {
                    topicSpanClicked = true;
                    Intent intent = new Intent(context, TMTopicDetailActivity.class);
                    intent.putExtra("Para_Topic_Id", data.getTopicId());
                    intent.putExtra("Para_Topic_Title", data.getTopic());
                    context.startActivity(intent);
                    TMPageAnimUtils.skipDefailAnim((Activity) context);
                }), 0, data.getTopic().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                desText.setText(spanableInfo);
                // LinkMovementMethod is what routes taps to the ClickableSpan; without it the
                // topic would be coloured but not respond.
                desText.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                desText.setText(data.getDescription());
            }
        }
        // A tap on the topic span can also reach this listener, so the flag makes it return once
        // instead of also opening the post detail.
        desText.setOnClickListener(v -> {
            if (topicSpanClicked) {
                topicSpanClicked = false;
                return;
            }
            Intent intent = new Intent(context, TMJoinTopicDetailActivity.class);
            intent.putExtra("Para_From_To",data.getFromTo());
            intent.putExtra("Para_From_Id",data.getFromId());
            context.startActivity(intent);
            TMPageAnimUtils.skipDefailAnim((Activity) context);
        });
        return itemView;
    }

    /**
     * 自定义Span,内部类
     */
    class Clickable extends ClickableSpan {
        /**
         * Run when the span is tapped; the span only forwards the tap to it.
         */
        private final View.OnClickListener mListener;

        public Clickable(View.OnClickListener l) {
            mListener = l;
        }

        @Override
        public void onClick(View v) {
            mListener.onClick(v);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Only the colour is set and super is not called, so cff8f0a replaces the paint's
            // default link colour.
            ds.setColor(getResources().getColor(R.color.cff8f0a));
        } //去除超链接的下划线
    }

    class MyAdapter extends RecyclerView.Adapter<ViewHolder> {
        /**
         * Image entries from the split string, in display order; the adapter position indexes into
         * this list.
         */
        List<String> picList = new ArrayList<>();

        public MyAdapter(List<String> picList) {
            this.picList = picList;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.tm_daren_guiji_list_item_pic_recycler_item, null));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            String imgUrl = TMImageUrlUtils.getImgUrl2(picList.get(position), smailImgW, smailImgH);
            Utils.imgLoadPic(context, imgUrl, holder.imageView, "net");
            holder.imageView.setOnClickListener(v -> {
                List<TMPhotoVo> mPhotoVoList = new ArrayList<>();
                // Each tap rebuilds the full list of images, all typed "net", so the browser can
                // page through every picture while starting at the tapped position, which is
                // passed as a string.
                for (int i = 0; i < picList.size(); i++) {
                    TMPhotoVo mTmPhotoVo = new TMPhotoVo();
                    mTmPhotoVo.setType("net");
                    mTmPhotoVo.setPicName(picList.get(i));
                    mPhotoVoList.add(mTmPhotoVo);
                }
                TMPhotoBrowserHelper.openPhoneBrowser(context, mPhotoVoList, String.valueOf(position));
            });
        }

        @Override
        public int getItemCount() {
            return picList.size();
        }
    }

    private class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);
            // onBindViewHolder loads each image into this ImageView and attaches the tap handler
            // to it.
            imageView = (ImageView) itemView.findViewById(R.id.tm_daren_guiji_list_item_pic_recycler_item_img);
        }
    }

}
