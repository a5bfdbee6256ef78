/*
 * Draws one card of the community content grid from a TMUserContentVo and wires up its avatar and
 * like clicks. Sizes are computed once in onCreate and views are looked up in bindView. On each
 * bind, initView first hides every optional view, then picks a video, text-only or image-with-text
 * layout and shows only what that layout needs. It then loads the avatar, nickname and like state.
 * The like click changes no state itself; it hands the data and icon to a listener set by the
 * owning list.
 */
package com.dortefen.jiansport.expand.view.content;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.utils.ImgUtils;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;
import com.dortefen.jiansport.view.activity.TMUserDetailActivity;
import com.dortefen.jiansport.vo.TMUserContentVo;
import com.wy.umlibrary.TMUmengHelper;

import java.util.Arrays;
import java.util.List;

public class TMCommunityRecyclerItem extends TMBaseItemView_FromRes<TMUserContentVo>{

    ImageView coverImg;
    ImageView headImg;
    TextView contentText;
    TextView bigText;
    LinearLayout bigll;
    TextView typeText;
    TextView textTypeText;
    TextView priseIconText;
    TextView priseNumText;
    TextView nickText;
    LinearLayout priseGroupLl;
    RelativeLayout imgGroupRl;

    /**
     * Cover area size in pixels, set in onCreate, applied to the image group and used when
     * requesting the cover image.
     */
    int coverImgW;
    int coverImgH;

    /**
     * The avatar is square, with both sides equal to the 42dip dimension.
     */
    int headImgW;
    int headImgH;

    public TMCommunityRecyclerItem(Context context) {
        super(context);
    }

    public TMCommunityRecyclerItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMCommunityRecyclerItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_community_recycler_item;
    }

    @Override
    protected void bindView(View mainView) {
        coverImg = (ImageView) bind(R.id.tm_community_recycler_item_img);
        headImg = (ImageView) bind(R.id.tm_community_recycler_item_head_img);
        bigText = (TextView) bind(R.id.tm_community_recycler_item_bit_text);
        typeText = (TextView) bind(R.id.tm_community_recycler_item_type_text);
        textTypeText = (TextView) bind(R.id.tm_community_recycler_item_texttype_text);
        contentText = (TextView) bind(R.id.tm_community_recycler_item_content_text);
        priseIconText = (TextView) bind(R.id.tm_community_recycler_item_prise_icon_text);
        priseNumText = (TextView) bind(R.id.tm_community_recycler_item_prise_num_text);
        nickText = (TextView) bind(R.id.tm_community_recycler_item_nick_text);
        priseGroupLl = (LinearLayout) bind(R.id.tm_community_recycler_item_prise_group_ll);
        bigll =(LinearLayout) bind(R.id.community_recycler_item_big_ll);
        imgGroupRl = (RelativeLayout) bind(R.id.tm_community_recycler_item_img_group_rl);
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {
        // Two covers fit per row after a fixed margin: with screenWidth 1080 and the 55dip
        // dimension at 165 px, (1080 - 165) / 2.0 = 457.5, cast to 457; the height adds the 30dip
        // dimension, e.g. 457 + 90 = 547.
        coverImgW = (int) ((screenWidth -  getResources().getDimension(R.dimen.dimen_55_dip)) / 2.0f);
        coverImgH = coverImgW + (int) getResources().getDimension(R.dimen.dimen_30_dip);

        headImgH = (int) getResources().getDimension(R.dimen.dimen_42_dip);
        headImgW = headImgH;
    }

    /**
     * Refreshes only the like count and icon, the same way the end of initView does, without
     * reloading images or text.
     */
    public void itemUpdate(TMUserContentVo data){
        priseNumText.setText(Utils.getNumFromat(data.getLikeNum()));
        // Only the string "1" counts as liked; "0", empty or null show the grey icon.
        if(("1").equals(data.getIsLike())){
            priseIconText.setBackgroundResource(R.mipmap.tm_list_prise_select_icon);
        }else{
            priseIconText.setBackgroundResource(R.mipmap.tm_list_prise_hui_icon);
        }
    }

    @Override
    protected void initView(final TMUserContentVo data) {
        String url = null;
        // Items are recycled, so every optional view is hidden first; otherwise a view shown for
        // the previous item's layout would stay visible.
        viewRestart();

        // The cast requires imgGroupRl's parent to be a LinearLayout; the size is reapplied on
        // every bind.
        LinearLayout.LayoutParams imgGrouplp = (LinearLayout.LayoutParams) imgGroupRl.getLayoutParams();
        imgGrouplp.width = coverImgW;
        imgGrouplp.height = coverImgH;
        imgGroupRl.setLayoutParams(imgGrouplp);
        // Only the exact empty string means there is no video; a null video also takes this
        // branch.
        if(!"".equals(data.getVideo())){
            typeText.setVisibility(VISIBLE);
            typeText.setBackgroundResource(R.mipmap.tm_community_list_video_icon);

            coverImg.setVisibility(VISIBLE);
            url = TMImageUrlUtils.getVideoOneFrameUrl(data.getVideo());
            ImgUtils.imgLoadPic(context, url, coverImg, "net");

            String content = null;
            // All three layouts choose their text the same way. For fromTo "4" or "7" the mark is
            // used, otherwise the description, and either falls back to the title when it is the
            // empty string. A null fromTo would throw NullPointerException in this switch.
            switch (data.getFromTo()){
                case "4" :
                case "7" :
                    if(("").equals(data.getMark())) {
                        content = data.getTitle();
                    }else{
                        content = data.getMark();
                    }
                    break;
                default:
                    if("".equals(data.getDescription())){
                        content = data.getTitle();
                    }else{
                        content = data.getDescription();
                    }
                    break;
            }
            contentText.setVisibility(VISIBLE);
            contentText.setText(content);
        }else{
            // Text-only card: with no video and no image, the text goes into bigText in place of
            // the cover, and textTypeText marks the type.
            if(("").equals(data.getImg())){
                textTypeText.setVisibility(VISIBLE);

                bigText.setVisibility(VISIBLE);
                String content = null;
                switch (data.getFromTo()){
                    case "4" :
                    case "7" :
                        if(("").equals(data.getMark())) {
                            content = data.getTitle();
                        }else{
                            content = data.getMark();
                        }
                        break;
                    default:
                        if("".equals(data.getDescription())){
                            content = data.getTitle();
                        }else{
                            content = data.getDescription();
                        }
                        break;
                }
                bigText.setText(content);
            }else{
                // The type badge depends on fromTo and, for other sources, on whether img lists
                // more than one picture.
                coverImg.setVisibility(VISIBLE);
                //图片和文字都有，绑定图片和文字
                switch (data.getFromTo()){
                    case "4":
                    case "7":
                        typeText.setVisibility(VISIBLE);
                        typeText.setBackgroundResource(R.mipmap.tm_community_list_article_icon);
                        break;
                    // Topic icon for fromTo "8" or "20".
                    case "8":
                    case "20":
                        typeText.setVisibility(VISIBLE);
                        typeText.setBackgroundResource(R.mipmap.tm_community_list_topic_icon);
                        break;
                    default:
                        typeText.setVisibility(VISIBLE);
                        // A comma in img means it lists more than one picture.
                        if(!data.getImg().contains(",")) {
                            typeText.setBackgroundResource(R.mipmap.tm_community_list_single_img_icon);
                        }else{
                            typeText.setBackgroundResource(R.mipmap.tm_community_list_more_img_icon);
                        }
                        break;
                }

                contentText.setVisibility(VISIBLE);
                String content = null;
                switch (data.getFromTo()){
                    case "4" :
                    case "7" :
                        if(("").equals(data.getMark())) {
                            content = data.getTitle();
                        }else{
                            content = data.getMark();
                        }
                        break;
                    default:
                        if("".equals(data.getDescription())){
                            content = data.getTitle();
                        }else{
                            content = data.getDescription();
                        }
                        break;
                }
                contentText.setText(content);
                // Only the first picture becomes the cover, requested at the cover size: for
                // "a.jpg,b.jpg" the url is built from "a.jpg".
                if(!data.getImg().contains(",")) {
                    url = TMImageUrlUtils.getImgUrl(data.getImg(), coverImgW, coverImgH);
                    ImgUtils.imgLoadPic(context, url, coverImg, "net");
                }else{
                    String[] photos = data.getImg().split(",");
                    List<String> photoList = Arrays.asList(photos);
                    url = TMImageUrlUtils.getImgUrl(photoList.get(0), coverImgW, coverImgH);
                    ImgUtils.imgLoadPic(context, url, coverImg, "net");
                }
            }
        }

        // Loaded whichever layout was chosen, which is why viewRestart never resets the avatar or
        // nickname.
        url = TMImageUrlUtils.getImgUrl(data.getHeadImg(), headImgW, headImgH);
        ImgUtils.imgLoadPic(context, url, headImg, "net");

        nickText.setText(data.getNickName());

        priseNumText.setText(Utils.getNumFromat(data.getLikeNum()));
        if(("1").equals(data.getIsLike())){
            priseIconText.setBackgroundResource(R.mipmap.tm_list_prise_select_icon);
        }else{
            priseIconText.setBackgroundResource(R.mipmap.tm_list_prise_hui_icon);
        }

        // A new listener is set on each bind so it captures this bind's data rather than a
        // recycled item's. The cast needs the item to be built with an Activity context; any other
        // Context throws ClassCastException.
        headImg.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                Intent intent = new Intent();
                intent.setClass(context, TMUserDetailActivity.class);
                intent.putExtra("Para_User_Id",data.getUserId());
                context.startActivity(intent);
                WYPageAnimUtils.skipDefailAnim((Activity) context);
            }
        });

        priseGroupLl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                // Nothing happens when userIsLogin() returns false. The event is counted only when
                // a listener is set, and the icon view is passed so the listener can animate it.
                if(!userIsLogin()) return;
                if(listener != null){
                    TMUmengHelper.countIncident(context, "find_community_prise");
                    listener.prise(data,priseIconText);
                }
            }
        });
    }

    /**
     * Null until setCommunityRecyclerItemPriseListener is called; while it is null, like clicks do
     * nothing.
     */
    CommunityRecyclerItemPriseListener listener;
    /**
     * Gives the owner the like group as an anchor view, as the search list does for its award
     * popup.
     */
    public View getPriseView(){
        return priseGroupLl;
    }

    public interface CommunityRecyclerItemPriseListener{
        void prise(TMUserContentVo data,View itemView);
    }

    public void setCommunityRecyclerItemPriseListener(CommunityRecyclerItemPriseListener listener){
        this.listener = listener;
    }


    /**
     * Hides the views that only some layouts use; initView shows the needed ones again.
     */
    private void viewRestart(){
        coverImg.setVisibility(GONE);
        bigText.setVisibility(GONE);
        typeText.setVisibility(GONE);
        textTypeText.setVisibility(GONE);
        contentText.setVisibility(GONE);
    }
}
