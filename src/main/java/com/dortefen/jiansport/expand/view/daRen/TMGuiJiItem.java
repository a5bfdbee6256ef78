/*
 * Renders one timeline entry from a TMActivityVo as a list item: a header (avatar, nickname, time,
 * comment and share counts) and a body view picked by the entry's fromTo code, which is a topic
 * for "8" or "20", an activity for "1" and an article for "4". onCreate works out the pixel sizes
 * used to request scaled image URLs, and initView then fills the header, rebuilds the single child
 * of groupRl and sets a click on bigLl that opens a detail screen for that code. Topic bodies
 * choose a single-image, four-image or three-column grid layout; the grid uses the inner MyAdapter
 * and ViewHolder. Tapping any photo opens the photo browser with the whole image list and the
 * tapped index, and the Clickable span makes the topic prefix of the text open the topic screen.
 */
package com.dortefen.jiansport.expand.view.daRen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import com.dortefen.jiansport.expand.wenzhang.TMWenZhangDetailActivity;
import com.dortefen.jiansport.utils.TMPageAnimUtils;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.view.activity.TMUserDetailActivity;
import com.dortefen.jiansport.view.activity.activity.TMActivityDetailActivity;
import com.dortefen.jiansport.view.activity.topic.TMJoinTopicDetailActivity;
import com.dortefen.jiansport.moudle.community.topic.page.TMTopicMasterDetailActivity;
import com.dortefen.jiansport.moudle.venue.page.TMVenueDetailActivity;
import com.dortefen.jiansport.vo.TMActivityVo;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TMGuiJiItem extends TMBaseItemView1<TMActivityVo> {

    @BindView(R.id.guiji_big_ll)
    LinearLayout bigLl;
    @BindView(R.id.guiji_item_img)
    ImageView itemImg;//头像
    @BindView(R.id.guiji_item_nick_text)
    TextView nickText;//昵称
    @BindView(R.id.guiji_item_time_text)
    TextView timeText;//时间
    @BindView(R.id.guiji_item_group_rl)
    RelativeLayout groupRl;
    @BindView(R.id.guiji_item_comment_num_text)
    TextView commentNumText;
    @BindView(R.id.guiji_share_num_text)
    TextView shareNumText;//分享次数

    /**
     * One MATCH_PARENT params instance, built in onCreate, is reused for every body view added to
     * groupRl.
     */
    RelativeLayout.LayoutParams params;
    /**
     * Pixel sizes passed to TMImageUrlUtils.getImgUrl2 so images are requested at display size.
     * For example, on a 1080px-wide screen where 100dip is 300px, smailImgW = (1080 - 300) / 3 =
     * 260.
     */
    private int headImgW,
            headImgh,
            coverImgW,
            coverImgH,
            smailImgH,
            smailImgW,
            activityImgW,
            activityImgH;

    /**
     * Read when the click happens, not at bind time, and compared with "1".equals, so a null or
     * any other value turns off the item-level navigation.
     */
    private String isPreview = "1";//是否允许点击跳转,  1：可以点击跳转， 其他：不可以跳转

    public TMGuiJiItem(Context context) {
        super(context);
    }

    public TMGuiJiItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMGuiJiItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_guiji_item;
    }

    @Override
    protected void bindView(View view) {

    }

    /**
     * Returns this for chaining. The value can still change after initView, because the click
     * listener reads the field on each tap.
     */
    public TMGuiJiItem setIsPreview(String isPreview){
        this.isPreview = isPreview;
        return this;
    }
    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {

        params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);


        // Avatar and cover sizes are square: the height copies the width.
        headImgW = (int) getResources().getDimension(R.dimen.dimen_50_dip);
        headImgh = headImgW;

        coverImgW = (int) getResources().getDimension(R.dimen.dimen_454_dip);
        coverImgH = coverImgW;

        // Three small images share the screen width minus a 100dip margin. The float division is
        // truncated to whole pixels by the cast.
        smailImgW = (int) ((Utils.screenWidth(context) - getResources().getDimension(R.dimen.dimen_100_dip)) / 3.0f);
        smailImgH = (int) getResources().getDimension(R.dimen.dimen_170_dip);

        // Width is screenWidth less an 80dip margin; the height is fixed at 280dip.
        activityImgW = (int) (screenWidth - getResources().getDimension(R.dimen.dimen_80_dip));//图片宽
        activityImgH = (int) getResources().getDimension(R.dimen.dimen_280_dip);//图片高
    }

    @Override
    protected void initView(TMActivityVo data) {
        String headUrl = TMImageUrlUtils.getImgUrl2(data.getHeadImg(), headImgW, headImgh);
        Utils.imgLoadPic(context, headUrl, itemImg, "net");

        nickText.setText(data.getNickName());//昵称
        timeText.setText(data.getCreateTimeFormat());//时间

        commentNumText.setText(data.getCommentNum());

        // An empty share count is shown as "0". A null value is passed to setText unchanged.
        String shareNum = data.getShareNum();
        if ("".equals(data.getShareNum())) {
            shareNum = "0";
        }

        shareNumText.setText(shareNum);//分享次数

        View wenzhangView = null;
        // Clears the body left by an earlier initView call on this same view, so bodies do not
        // pile up when the item is bound again.
        groupRl.removeAllViews();
        // A switch on a String throws NullPointerException if getFromTo() returns null. Codes "2",
        // "3" and unknown codes add no body, which leaves groupRl empty, although "2" and "3"
        // still navigate on click.
        switch (data.getFromTo()) {
            case "8"://话题 / 话题评论
                wenzhangView = getTopicView(data);
                groupRl.addView(wenzhangView, params);
                break;
            case "1"://活动
                wenzhangView = getActivityView(data);
                groupRl.addView(wenzhangView, params);
                break;
            case "4"://文章
                wenzhangView = getWenZhangView(data);
                groupRl.addView(wenzhangView, params);
                break;
            case "20"://话题 / 话题评论
                wenzhangView = getTopicView(data);
                groupRl.addView(wenzhangView, params);
                break;

        }

        // A new listener replaces the old one on each bind and captures this bind's data. Nothing
        // happens unless userIsLogin() is true and isPreview is "1". Each branch casts context to
        // Activity for the transition, so the view must live in an Activity context.
        bigLl.setOnClickListener(v -> {
            if (userIsLogin() && "1".equals(isPreview)) {
                String fromTo = data.getFromTo();
                // Each case starts its detail screen with the entry's fromId under a
                // screen-specific key, then calls skipDefailAnim. The topic cases also pass
                // fromTo, so one screen serves both "8" and "20".
                switch (fromTo) {
                    case "1"://活动
                        MobclickAgent.onEvent(context, "Master_GoTo_Activity");
                        Intent activityDetailIntent = new Intent(context, TMActivityDetailActivity.class);
                        activityDetailIntent.putExtra("Para_ActivityId", data.getFromId());
                        activityDetailIntent.putExtra("Para_Page_Type", "1");
                        context.startActivity(activityDetailIntent);
                        TMPageAnimUtils.skipDefailAnim((Activity) context);
                        break;
                    case "2"://场馆
                        Intent venueDetailIntent = new Intent(context, TMVenueDetailActivity.class);
                        venueDetailIntent.putExtra("Para_Venue_Id", data.getFromId());
                        context.startActivity(venueDetailIntent);
                        TMPageAnimUtils.skipDefailAnim((Activity) context);
                        break;
                    case "3"://个人
                        Intent userDetailIntent = new Intent(context, TMUserDetailActivity.class);
                        userDetailIntent.putExtra("Para_User_Id", data.getFromId());
                        context.startActivity(userDetailIntent);
                        TMPageAnimUtils.skipDefailAnim((Activity) context);
                        break;
                    case "4"://文章
                        MobclickAgent.onEvent(context, "Venue_GoTo_WenZhangDetial");
                        Intent intent = new Intent(context, TMWenZhangDetailActivity.class);
                        intent.putExtra("Para_WenZhang_Id", data.getFromId());
                        context.startActivity(intent);
                        TMPageAnimUtils.skipDefailAnim((Activity) context);
                        break;
                    case "8"://话题 / 话题评论
                    case "20":
                        MobclickAgent.onEvent(context, "Venue_GoTo_TopicDetail");
                        Intent topicCommentIntent = new Intent(context, TMJoinTopicDetailActivity.class);
                        topicCommentIntent.putExtra("Para_From_To", data.getFromTo());
                        topicCommentIntent.putExtra("Para_From_Id", data.getFromId());
                        context.startActivity(topicCommentIntent);
                        TMPageAnimUtils.skipDefailAnim((Activity) context);
                        break;
                }
            }

        });


    }

    /**
     * 话题
     */
    private View getTopicView(TMActivityVo data) {
        View view = null;
        // The multi-image path is taken only when img holds a comma. An empty string, or a single
        // name without a comma, goes to the single-image layout.
        if (!"".equals(data.getImg()) && data.getImg().contains(",")) {//图片

            // split drops trailing empty pieces: "a,b,c,d" gives 4 entries and the four-image
            // layout, while "a,b," gives 2 entries and the grid.
            List<String> imgs = Arrays.asList(data.getImg().split(","));

            // The photo list is built once and shared by the four fixed-image listeners, which
            // differ only in the index string they pass.
            List<TMPhotoVo> tmPhotoVoList = new ArrayList<>();
            for (int i = 0; i < imgs.size(); i++) {
                TMPhotoVo vo = new TMPhotoVo();
                vo.setType("net");
                vo.setPicName(imgs.get(i));
                tmPhotoVoList.add(vo);
            }

            // Exactly four images use the layout with four fixed ImageViews. indexes 0 to 3 are
            // safe here because the size was checked.
            if (imgs.size() == 4) {//四图
                view = LayoutInflater.from(context).inflate(R.layout.tm_guiji_topic_four_img_item, null);

                ImageView img1 = (ImageView) view.findViewById(R.id.user_guiji_four_img_1);
                ImageView img2 = (ImageView) view.findViewById(R.id.user_guiji_four_img_2);
                ImageView img3 = (ImageView) view.findViewById(R.id.user_guiji_four_img_3);
                ImageView img4 = (ImageView) view.findViewById(R.id.user_guiji_four_img_4);

                String url1 = TMImageUrlUtils.getImgUrl2(imgs.get(0), smailImgW, smailImgH);
                Utils.imgLoadPic(context, url1, img1, "net");

                String url2 = TMImageUrlUtils.getImgUrl2(imgs.get(1), smailImgW, smailImgH);
                Utils.imgLoadPic(context, url2, img2, "net");

                String url3 = TMImageUrlUtils.getImgUrl2(imgs.get(2), smailImgW, smailImgH);
                Utils.imgLoadPic(context, url3, img3, "net");

                String url4 = TMImageUrlUtils.getImgUrl2(imgs.get(3), smailImgW, smailImgH);
                Utils.imgLoadPic(context, url4, img4, "net");

                img1.setOnClickListener(v -> TMPhotoBrowserHelper.openPhoneBrowser(context, tmPhotoVoList, "0"));
                img2.setOnClickListener(v -> TMPhotoBrowserHelper.openPhoneBrowser(context, tmPhotoVoList, "1"));
                img3.setOnClickListener(v -> TMPhotoBrowserHelper.openPhoneBrowser(context, tmPhotoVoList, "2"));
                img4.setOnClickListener(v -> TMPhotoBrowserHelper.openPhoneBrowser(context, tmPhotoVoList, "3"));
            } else {//其他多图
                // Any other count of two or more goes to a RecyclerView with a three-column
                // GridLayoutManager, fed the raw name list.
                view = LayoutInflater.from(context).inflate(R.layout.tm_guiji_topic_nine_img_item, null);

                RecyclerView recycler = (RecyclerView) view.findViewById(R.id.user_guiji_item_pic_recycler);
                GridLayoutManager manager = new GridLayoutManager(context, 3);
                recycler.setLayoutManager(manager);
                recycler.setAdapter(new MyAdapter(imgs));
            }


        } else {//单图
            view = LayoutInflater.from(context).inflate(R.layout.tm_guiji_topic_one_img_item, null);

            ImageView img = (ImageView) view.findViewById(R.id.daren_detail_sport_guiji_recycler_item_img);
            // An empty image is hidden. The listener below is still attached, but a GONE view gets
            // no taps.
            if ("".equals(data.getImg())) {
                img.setVisibility(GONE);
            } else {
                img.setVisibility(VISIBLE);

                String url = TMImageUrlUtils.getImgUrl2(data.getImg(), coverImgW, coverImgH);
                Utils.imgLoadPic(context, url, img, "net");
            }

            // A single TMPhotoVo is opened through the one-photo overload of openPhoneBrowser.
            img.setOnClickListener(v -> {
                TMPhotoVo vo = new TMPhotoVo();
                vo.setType("net");
                vo.setPicName(data.getImg());
                TMPhotoBrowserHelper.openPhoneBrowser(context, vo);
            });
        }

        TextView text = (TextView) view.findViewById(R.id.guiji_item_topic_des_text);
        // The text is hidden only when both description and topic are empty.
        if ("".equals(data.getDescription()) && "".equals(data.getTopic())) {
            text.setVisibility(GONE);
        } else {
            text.setVisibility(VISIBLE);

            if (!"".equals(data.getTopic())) {

                // The topic is put in front of the description, and the span covers only [0, topic
                // length). With topic "#Run#" and description "today", the span runs from 0 to 5,
                // so only the topic part is clickable.
                SpannableString spanableInfo = new SpannableString(data.getTopic() + data.getDescription());
                spanableInfo.setSpan(new Clickable(v -> {
                    Intent intent = new Intent(context, TMTopicMasterDetailActivity.class);
                    intent.putExtra("Para_Topic_Id", data.getTopicId());
                    intent.putExtra("Para_Topic_Title", data.getTopic());
                    context.startActivity(intent);
                    TMPageAnimUtils.skipDefailAnim((Activity) context);
                }), 0, data.getTopic().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                text.setText(spanableInfo);
                // Without LinkMovementMethod, the ClickableSpan would not receive touch events.
                text.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                text.setText(data.getDescription());
            }

        }

        // A selection index other than -1 means LinkMovementMethod has just handled a tap on the
        // topic span. Returning here stops the same tap from also opening the topic-comment
        // screen.
        text.setOnClickListener(v -> {
            if (text.getSelectionStart() != -1 || text.getSelectionEnd() != -1) {
                return;
            }
            Intent topicIntent = new Intent(context, TMJoinTopicDetailActivity.class);
            topicIntent.putExtra("Para_From_To", data.getFromTo());
            topicIntent.putExtra("Para_From_Id", data.getFromId());
            context.startActivity(topicIntent);
            TMPageAnimUtils.skipDefailAnim((Activity) context);
        });
        return view;
    }

    /**
     * 文章
     */
    private View getWenZhangView(TMActivityVo data) {
        View view = LayoutInflater.from(context).inflate(R.layout.tm_guiji_wenzhang_item, null);

        // The article thumbnail is requested at a square of 140dip on each side, computed on each
        // call and not cached in onCreate.
        String url = TMImageUrlUtils.getImgUrl2(data.getImg(),
                (int) getResources().getDimension(R.dimen.dimen_140_dip), (int) getResources().getDimension(R.dimen.dimen_140_dip));


        ImageView imageView = (ImageView) view.findViewById(R.id.user_guiji_item_wenzhang_img);
        TextView text = (TextView) view.findViewById(R.id.user_guiji_item_title_wenzhang_text);

        Utils.imgLoadPic(context, url, imageView, "net");
        text.setText(data.getDescription());

        return view;
    }

    private View getActivityView(TMActivityVo data) {
        View view = LayoutInflater.from(context).inflate(R.layout.tm_guiji_activity_item, null);
        ImageView img = (ImageView) view.findViewById(R.id.tab_home_activity_vip_item_img);
        TextView titleText = (TextView) view.findViewById(R.id.tab_home_activity_vip_item_title_text);
        TextView stateText = (TextView) view.findViewById(R.id.tab_home_activity_vip_item_activity_state_text);

        // The image is sized from the activityImgW and activityImgH values set in onCreate. The
        // description fills the title.
        String imgUrl = TMImageUrlUtils.getImgUrl2(data.getImg(), activityImgW, activityImgH);
        Utils.imgLoadPic(context, imgUrl, img, "net");
        titleText.setText(data.getDescription());
        stateText.setText(data.getStatusStr(data.getStatus()));

        // Status "21" is coloured #5b99ee, "12" or "32" #35b87f, and any other value, including
        // null, #999999.
        String state = data.getStatus();
        if ("21".equals(state)) {
            stateText.setTextColor(Color.parseColor("#5b99ee"));
        } else if ("12".equals(state) || "32".equals(state)) {
            stateText.setTextColor(Color.parseColor("#35b87f"));
        } else {
            stateText.setTextColor(Color.parseColor("#999999"));
        }
        return view;
    }


    /**
     * 可点击的话题文字，点击时回调监听器，并将文字设为高亮颜色
     */
    class Clickable extends ClickableSpan {
        /**
         * The listener receives the widget view that was tapped. Here it is always the topic
         * lambda from getTopicView.
         */
        private final View.OnClickListener mListener;

        public Clickable(View.OnClickListener l) {
            mListener = l;
        }

        @Override
        public void onClick(View widget) {
            mListener.onClick(widget);
        }

        /**
         * super.updateDrawState is not called, so the span gets the cff8f0a colour but no
         * underline or default link colour.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(getResources().getColor(R.color.cff8f0a));
        }
    }

    /**
     * Holds the single image of a grid cell and widens it when created.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.tm_daren_guiji_list_item_pic_recycler_item_img);
            // The cast requires the image's parent in tm_daren_guiji_list_item_pic_recycler_item
            // to be a LinearLayout. The cell width is the screen minus 84dip, divided by 3, while
            // the URL is requested at smailImgW, which uses a 100dip margin.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageView.getLayoutParams();
            params.width = (int) ((Utils.screenWidth(context) - getResources().getDimension(R.dimen.dimen_84_dip)) / 3.0f);
            imageView.setLayoutParams(params);
        }
    }

    class MyAdapter extends RecyclerView.Adapter<ViewHolder> {
        /**
         * The initial empty list is replaced by the constructor argument, so the adapter shows
         * exactly the list it was given.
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
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Each cell requests its image at the shared small size from onCreate.
            String url = TMImageUrlUtils.getImgUrl2(picList.get(position), smailImgW, smailImgH);
            Utils.imgLoadPic(context, url, holder.imageView, "net");

            // On tap, the full photo list is rebuilt from picList and opened at this cell's
            // position, which is captured when the cell is bound.
            holder.imageView.setOnClickListener(v -> {
                List<TMPhotoVo> tmPhotoVoList = new ArrayList<>();
                for (int i = 0; i < picList.size(); i++) {
                    TMPhotoVo vo = new TMPhotoVo();
                    vo.setType("net");
                    vo.setPicName(picList.get(i));
                    tmPhotoVoList.add(vo);
                }
                TMPhotoBrowserHelper.openPhoneBrowser(context, tmPhotoVoList, Integer.toString(position));
            });
        }

        @Override
        public int getItemCount() {
            // One cell per comma-separated image name.
            return picList.size();
        }
    }
}
