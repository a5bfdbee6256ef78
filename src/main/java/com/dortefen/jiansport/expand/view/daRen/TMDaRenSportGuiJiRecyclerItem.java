/*
 * Renders one entry of a user's sport timeline from a TMActivityVo. The comma-separated image
 * field picks the layout: no image, one large image, a two-row grid for exactly four images, or a
 * three-column grid adapter for any other count. Entries whose fromTo is "4" send their cover and
 * text into a separate article block instead. The title depends on fromTo and fromType, and a
 * month header is shown or hidden through the static yueFenList of TMDaRenSportGuiJiRecycler.
 * Image taps open TMPhotoBrowserHelper, and a tap on the whole item opens a detail page chosen by
 * fromTo.
 */
package com.dortefen.jiansport.expand.view.daRen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.view.TMBaseItemView1;
import com.dortefen.jiansport.expand.photoBrowser.TMPhotoBrowserHelper;
import com.dortefen.jiansport.expand.vo.TMPhotoVo;
import com.dortefen.jiansport.expand.wenzhang.TMWenZhangDetailActivity;
import com.dortefen.jiansport.utils.TMPageAnimUtils;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.view.activity.TMUserDetailActivity;
import com.dortefen.jiansport.view.activity.activity.TMActivityDetailActivity;
import com.dortefen.jiansport.view.activity.login.TMLoginActivity;
import com.dortefen.jiansport.moudle.community.topic.page.TMTopicMasterDetailActivity;
import com.dortefen.jiansport.moudle.venue.page.TMVenueDetailActivity;
import com.dortefen.jiansport.vo.TMActivityVo;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * bind, context and getUserId are not declared here and come from TMBaseItemView1, whose hooks
 * getLayoutResId, bindView, onCreate and initView are overridden below.
 */
public class TMDaRenSportGuiJiRecyclerItem extends TMBaseItemView1<TMActivityVo> {
    TextView hourTimeText;
    TextView yueTimeText;
    TextView titleText;
    TextView pinglunNumText,likeNumText;
    ImageView bigImg,wenzhangImg;
    LinearLayout fourLl1,fourLl2,wenzhangLl;
    ImageView fourImg1,fourImg2,fourImg3,fourImg4;
    TextView wenzhangText;
    RecyclerView picRecycler;
    /**
     * bigView is the tap target for the whole entry, and picRl wraps the picture area that article
     * entries hide.
     */
    RelativeLayout bigView,oneImgRl,picRl;
    /**
     * Size in pixels requested for grid, four-image and article-cover thumbnails; the single large
     * image uses its own square size instead.
     */
    int imgw,imgh;
    //请求处理
    TMRequestConnectorUtil presenter = new TMRequestConnectorUtil();
    //为"1"时点击条目可跳转详情
    private String isPreview ="1";

    public TMDaRenSportGuiJiRecyclerItem(Context context) {
        super(context);
    }

    public TMDaRenSportGuiJiRecyclerItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMDaRenSportGuiJiRecyclerItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returns this so it can be chained after construction; any value other than "1" turns off the
     * whole-item navigation, while image taps still open the photo browser.
     */
    public TMDaRenSportGuiJiRecyclerItem setIsPreview(String isPreview) {
        this.isPreview = isPreview;
        return this;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_da_ren_detail_sport_guiji_recycler_item;
    }

    @Override
    protected void bindView(View itemView) {
        hourTimeText = bind(R.id.daren_detail_sport_guiji_recycler_item_hour_time_text);
        yueTimeText = bind(R.id.daren_detail_sport_guiji_recycler_item_yue_time_text);
        titleText = bind(R.id.daren_detail_sport_guiji_recycler_item_title_text);
        pinglunNumText = bind(R.id.daren_detail_sport_guiji_recycler_item_pinglun_num_text);
        likeNumText = bind(R.id.daren_detail_sport_guiji_recycler_item_like_num_text);
        bigImg = bind(R.id.daren_detail_sport_guiji_recycler_item_img);
        bigView = bind(R.id.user_detail_guiji_recycler_item_big_ll);
        oneImgRl = bind(R.id.daren_detail_sport_guiji_recycler_item_one_img_rl);
        fourLl1 = bind(R.id.user_guiji_four_img_ll1);
        fourLl2 = bind(R.id.user_guiji_four_img_ll2);
        fourImg1 = bind(R.id.user_guiji_four_img_1);
        fourImg2 = bind(R.id.user_guiji_four_img_2);
        fourImg3 = bind(R.id.user_guiji_four_img_3);
        fourImg4 = bind(R.id.user_guiji_four_img_4);
        picRecycler = bind(R.id.user_guiji_item_pic_recycler);
        //九宫图recycler
        picRecycler.setLayoutManager(new GridLayoutManager(context,3));
        picRl = bind(R.id.daren_detail_sport_guiji_recycler_item_pic_rl);
        wenzhangLl = bind(R.id.user_guiji_item_wenzhang_ll);
        wenzhangImg = bind(R.id.user_guiji_item_wenzhang_img);
        wenzhangText = bind(R.id.user_guiji_item_title_wenzhang_text);
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {
        // Width is a third of the screen left after a fixed inset. For example, a 1080 px screen
        // and an inset of 612 px give (1080 - 612) / 3 = 156, with integer division dropping any
        // remainder.
        imgw =  (Utils.screenWidth(context) - (int)getResources().getDimension(R.dimen.dimen_204_dip)) / 3;
        imgh = (int)getResources().getDimension(R.dimen.dimen_170_dip);
    }

    @Override
    protected void initView(final TMActivityVo data) {
        //图片显示
        if("".equals(data.getImg())) {
            // An empty image field hides every picture container; only the article cover drawable
            // is cleared, since the other image views sit inside the hidden containers.
            fourLl1.setVisibility(View.GONE);
            fourLl2.setVisibility(View.GONE);
            oneImgRl.setVisibility(View.GONE);
            picRecycler.setVisibility(View.GONE);
            wenzhangImg.setImageDrawable(null);
        }else if(!data.getImg().contains(",")){//  1张
            // A value without a comma is treated as one image name, requested as a square whose
            // sides are both the dimen_355_dip size.
            oneImgRl.setVisibility(View.VISIBLE);
            fourLl1.setVisibility(View.GONE);
            fourLl2.setVisibility(View.GONE);
            picRecycler.setVisibility(View.GONE);
            bigImg.setVisibility(View.VISIBLE);
            String url = TMImageUrlUtils.getImgUrl2(data.getImg(),(int)getResources().getDimension(R.dimen.dimen_355_dip),(int)getResources().getDimension(R.dimen.dimen_355_dip));
            //文章特殊处理
            if(data.getFromTo().equals("4")){
                Utils.imgLoadPic(context,url,wenzhangImg,"net");
            }else {
                Utils.imgLoadPic(context,url,bigImg,"net");
            }
            // Both listeners are attached whichever view received the image, and each opens the
            // browser on this single photo.
            bigImg.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    TMPhotoVo vo = new TMPhotoVo();
                    vo.setType("net");
                    vo.setPicName(data.getImg());
                    TMPhotoBrowserHelper.openPhoneBrowser(context, vo);
                }
            });
            wenzhangImg.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    TMPhotoVo vo = new TMPhotoVo();
                    vo.setType("net");
                    vo.setPicName(data.getImg());
                    TMPhotoBrowserHelper.openPhoneBrowser(context, vo);
                }
            });
        }else {//多张图片
            // split drops trailing empty strings, so "a,b," yields two names, and "a," yields one
            // name that still reaches the grid branch below.
            bigImg.setVisibility(View.GONE);//隐藏单张图片
            final List<String> imgs = Arrays.asList(data.getImg().split(","));
            if(imgs!=null && imgs.size()!=0){
                //文章特殊处理
                if(data.getFromTo().equals("4")){
                    // Article entries show only the first image as their cover, even when several
                    // names are given.
                    String url = TMImageUrlUtils.getImgUrl2(imgs.get(0),imgw,imgh);
                    Utils.imgLoadPic(context,url,wenzhangImg,"net");
                    // The cover tap opens just the first photo, not the whole list.
                    wenzhangImg.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            TMPhotoVo vo = new TMPhotoVo();
                            vo.setType("net");
                            vo.setPicName(imgs.get(0));
                            TMPhotoBrowserHelper.openPhoneBrowser(context, vo);
                        }
                    });
                }else {
                    // Built once per bind and shared by the four listeners below, so every tap
                    // browses the full set.
                    final List<TMPhotoVo> tmPhotoVoList = new ArrayList<>();
                    for (int i = 0; i < imgs.size(); i++) {
                        TMPhotoVo vo = new TMPhotoVo();
                        vo.setType("net");
                        vo.setPicName(imgs.get(i));
                        tmPhotoVoList.add(vo);
                    }
                    // Only exactly four names use the two-row layout; any other count (1, 2, 3, or
                    // 5 and more) goes to the three-column grid.
                    if (imgs.size() == 4) { //4张图片
                        fourLl1.setVisibility(View.VISIBLE);
                        fourLl2.setVisibility(View.VISIBLE);
                        picRecycler.setVisibility(View.GONE);

                        String url1 = TMImageUrlUtils.getImgUrl2(imgs.get(0),imgw,imgh);
                        String url2 = TMImageUrlUtils.getImgUrl2(imgs.get(1),imgw,imgh);
                        String url3 = TMImageUrlUtils.getImgUrl2(imgs.get(2),imgw,imgh);
                        String url4 = TMImageUrlUtils.getImgUrl2(imgs.get(3),imgw,imgh);

                        Utils.imgLoadPic(context,url1,fourImg1,"net");
                        Utils.imgLoadPic(context,url2,fourImg2,"net");
                        Utils.imgLoadPic(context,url3,fourImg3,"net");
                        Utils.imgLoadPic(context,url4,fourImg4,"net");

                        fourImg1.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The index is passed as a string and matches the position in
                                // tmPhotoVoList, so "0" starts at the first photo.
                                TMPhotoBrowserHelper.openPhoneBrowser(context, tmPhotoVoList, "0");
                            }
                        });
                        fourImg2.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                TMPhotoBrowserHelper.openPhoneBrowser(context, tmPhotoVoList,"1");
                            }
                        });
                        fourImg3.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                TMPhotoBrowserHelper.openPhoneBrowser(context, tmPhotoVoList,"2");
                            }
                        });
                        fourImg4.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                TMPhotoBrowserHelper.openPhoneBrowser(context, tmPhotoVoList,"3");
                            }
                        });
                    } else {//九宫图
                        fourLl1.setVisibility(View.GONE);
                        fourLl2.setVisibility(View.GONE);
                        picRecycler.setVisibility(View.VISIBLE);
                        // A new adapter is created on every bind and holds this entry's own list
                        // of names.
                        picRecycler.setAdapter(new MyAdapter(imgs));
                    }
                }


            }
        }


        // For fromTo "1" and "8", a fromType other than "0" or "1" leaves titleText as it was.
        // Case "4" fills the article text, and any other fromTo uses the description directly.
        switch (data.getFromTo()){
            case "1":
                if(data.getFromType().equals("0")){
                    titleText.setText("我发布了一个活动："+data.getDescription());
                }else if(data.getFromType().equals("1")){
                    titleText.setText("我参与了一个活动："+data.getDescription());
                }
                break;
            case "4"://文章
                wenzhangText.setText(data.getDescription());
                break;
            case "8":
                if(data.getFromType().equals("0")){
                    titleText.setText("我发布了一个话题："+data.getTopic());
                }else if(data.getFromType().equals("1")){
                    titleText.setText("我参与了一个话题："+data.getTopic());
                }
                break;
            default:
                titleText.setText(data.getDescription());
                break;
        }
        pinglunNumText.setText(data.getCommentNum());
        likeNumText.setText(data.getLikeNum());
        //时间
        if(!"".equals(data.getCreateTime())){
            boolean listHaveYueTime = false;//标识当前list里是否已有别的条目显示此月份时间
            // createTime must parse as a long; a non-numeric value throws NumberFormatException
            // out of this bind.
            String yueTime = Utils.getTime17(Long.parseLong(data.getCreateTime()));//具体月份
            // Month headers are shared across items through the static
            // TMDaRenSportGuiJiRecycler.yueFenList, which keeps the createTime of the item that
            // shows each month's header: the first item bound for a month shows the header and
            // records itself, later items of that month hide it, and that first item shows it
            // again whenever it is bound again. This depends on bind order and on the list being
            // cleared by its owner before a rebind.
            for(int i=0;i<TMDaRenSportGuiJiRecycler.yueFenList.size();i++){
                String headTime = TMDaRenSportGuiJiRecycler.yueFenList.get(i);
                // Example: the list holds t1 from March and this entry is t2, also from March, so
                // the header is hidden. When t1 itself is bound again, its own entry is skipped by
                // the inequality, and its header shows.
                if(Utils.getTime17(Long.parseLong(headTime)).equals(yueTime) && !headTime.equals(data.getCreateTime()))
                    listHaveYueTime = true;
            }
            if(listHaveYueTime){
                yueTimeText.setVisibility(GONE);
            }else {
                yueTimeText.setVisibility(VISIBLE);
                yueTimeText.setText(yueTime);
                // The contains check keeps an entry from being recorded twice when the same item
                // is bound more than once.
                if(!TMDaRenSportGuiJiRecycler.yueFenList.contains(data.getCreateTime()))
                    TMDaRenSportGuiJiRecycler.yueFenList.add(data.getCreateTime());
            }
            // With an empty createTime, neither the month header nor the hour text is touched.
            hourTimeText.setText(Utils.getTime4(Long.parseLong(data.getCreateTime())));
        }
        // Runs after the title switch, so article entries end up with titleText hidden and only
        // the article block visible.
        if(data.getFromTo().equals("4")){
            wenzhangLl.setVisibility(View.VISIBLE);
            picRl.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
        }else {
            wenzhangLl.setVisibility(View.GONE);
            picRl.setVisibility(View.VISIBLE);
            titleText.setVisibility(View.VISIBLE);
        }

        //大view点击
        bigView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // userIsLogin runs first and is not short-circuited by isPreview. A user who is
                // not logged in is sent to the login page even when navigation is turned off.
                if(userIsLogin(context) && "1".equals(isPreview)){
                    switch (data.getFromTo()){
                        case "1":
                            // The analytics event is sent only for activity entries.
                            MobclickAgent.onEvent(context, "Master_GoTo_Activity");
                            Intent activityDetailIntent = new Intent(context, TMActivityDetailActivity.class);
                            activityDetailIntent.putExtra("Para_ActivityId", data.getFromId());
                            activityDetailIntent.putExtra("Para_Page_Type","1");
                            context.startActivity(activityDetailIntent);
                            // The cast requires the item's context to be an Activity; fromTo
                            // values not listed here do nothing on tap.
                            TMPageAnimUtils.skipDefailAnim((Activity) context);
                            break;
                        case "2":
                            Intent venueDetailIntent = new Intent(context, TMVenueDetailActivity.class);
                            venueDetailIntent.putExtra("Para_Venue_Id",data.getFromId());
                            context.startActivity(venueDetailIntent);
                            TMPageAnimUtils.skipDefailAnim((Activity)context);
                            break;
                        case "3":
                            Intent userDetailIntent = new Intent(context, TMUserDetailActivity.class);
                            userDetailIntent.putExtra("Para_User_Id",data.getFromId());
                            context.startActivity(userDetailIntent);
                            TMPageAnimUtils.skipDefailAnim((Activity)context);
                            break;
                        case "4":
                            Intent intent = new Intent(context, TMWenZhangDetailActivity.class);
                            intent.putExtra("Para_WenZhang_Id", data.getFromId());
                            context.startActivity(intent);
                            TMPageAnimUtils.skipDefailAnim((Activity) context);
                            break;
                        case "8":
                            Intent topicIntent = new Intent(context, TMTopicMasterDetailActivity.class);
                            topicIntent.putExtra("Para_Topic_Id", data.getFromId());
                            // Topic pages also receive the title, since the topic name is already
                            // at hand in the data.
                            topicIntent.putExtra("Para_Topic_Title", data.getTopic());
                            context.startActivity(topicIntent);
                            TMPageAnimUtils.skipDefailAnim((Activity)context);
                            break;
                    }
                }
            }
        });

    }



    //判断用户是否登录(未登录跳转到登录界面)
    public boolean userIsLogin(Context context) {
        boolean isLogin = true;
        // A user id of "0" counts as not logged in. In that case the login page is started as a
        // side effect, sliding in from the bottom, and false is returned.
        if (getUserId().equals("0")) {
            isLogin = false;
            //登录
            Intent loginIntent = new Intent(context, TMLoginActivity.class);
            loginIntent.putExtra("Para_Page_Type", "Login_type_nomarl");
            context.startActivity(loginIntent);
            TMPageAnimUtils.skipFromBottom((Activity) context);
        }
        return isLogin;
    }

    /**
     * Holds the single image view of one grid cell.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        public ViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView)itemView.findViewById(R.id.tm_daren_guiji_list_item_pic_recycler_item_img);//图片
        }
    }
    /**
     * Shows one cell per image name, building each thumbnail URL when the cell is bound.
     */
    class MyAdapter extends RecyclerView.Adapter<ViewHolder>{
        List<String> picList = new ArrayList<>();
        public MyAdapter(List<String> list) {
            picList = list;
        }
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // The cell is inflated without a parent, so layout_ attributes on the cell's root are
            // not applied.
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.tm_daren_guiji_list_item_pic_recycler_item,null));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            //获取图片URL
            String url = TMImageUrlUtils.getImgUrl2(picList.get(position),imgw,imgh);
            //加载图片
            Utils.imgLoadPic(context,url,holder.imageView,"net");
            // position is captured when the cell is bound, so the browser opens at the tapped
            // image. The photo list is rebuilt from picList on every tap.
            holder.imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    List<TMPhotoVo> tmPhotoVoList = new ArrayList<>();
                    for (int i = 0; i < picList.size(); i++) {
                        TMPhotoVo vo = new TMPhotoVo();
                        vo.setType("net");
                        vo.setPicName(picList.get(i));
                        tmPhotoVoList.add(vo);
                    }
                    TMPhotoBrowserHelper.openPhoneBrowser(context, tmPhotoVoList, Integer.toString(position));
                }
            });
        }

        @Override
        public int getItemCount() {
            // The cell count equals the number of names, so an adapter built from one name shows a
            // single cell.
            return picList.size();
        }
    }
}
