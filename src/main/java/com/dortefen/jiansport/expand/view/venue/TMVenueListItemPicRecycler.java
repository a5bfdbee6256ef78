/*
 * A horizontally scrolling list of coupon cards, each showing a cover image loaded at a fixed
 * pixel size, its current price and, when there is one, an original price. The caller hands the
 * data to initData, which swaps the shared list field and attaches a fresh inner adapter that
 * reads from it by position. Tapping an image opens the coupon detail screen with that entry's
 * coupon id, so the context must be an Activity. Touch dispatch keeps the parent from intercepting
 * between press and release, so sideways drags stay with this list. Two helpers read the stored
 * user id and send a user without one to the login screen.
 */
package com.dortefen.jiansport.expand.view.venue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.utils.TMPageAnimUtils;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.save_util.TMShareSqlUtils;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.view.activity.login.TMLoginActivity;
import com.dortefen.jiansport.view.activity.venue.TMKaQuanDetailActivity;
import com.dortefen.jiansport.vo.venue.TMVenueCouponVO;

import java.util.ArrayList;
import java.util.List;

public class TMVenueListItemPicRecycler extends RecyclerView {


    Context context;
    public TMVenueListItemPicRecycler(Context context) {
        this(context, null);
    }

    public TMVenueListItemPicRecycler(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TMVenueListItemPicRecycler(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;

        // Horizontal orientation is what makes the cards scroll sideways inside a possibly
        // vertical parent.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        setLayoutManager(linearLayoutManager);

        // Read once at construction in pixels and passed to the image URL builder, so each fetched
        // cover matches the card size.
        itemWidth = (int)this.getResources().getDimension(R.dimen.dimen_240_dip);
        itemHeight = (int)getResources().getDimension(R.dimen.dimen_140_dip);

    }

    int itemWidth;
    int itemHeight;
    List<TMVenueCouponVO> list = new ArrayList<>();
    TMRequestConnectorUtil presenter = new TMRequestConnectorUtil();

    /**
     * Stores the caller's list reference rather than a copy, and builds a new adapter on every
     * call, so later edits to that list show only after another initData; a null list makes
     * getItemCount throw.
     */
    public void initData(List<TMVenueCouponVO> list)
    {
        this.list = list;
        MyAdapter adapter = new MyAdapter();
        setAdapter(adapter);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if(ev.getAction() == MotionEvent.ACTION_DOWN){
            getParent().requestDisallowInterceptTouchEvent(true);
        }else if(ev.getAction() == MotionEvent.ACTION_UP){
            getParent().requestDisallowInterceptTouchEvent(false);
        }
        return super.dispatchTouchEvent(ev);
    }

    class MyAdapter extends RecyclerView.Adapter<ViewHolder>
    {
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated without a parent, so the root layout_* attributes of the item layout are
            // not applied against this RecyclerView.
            ViewHolder holder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.tm_venue_list_item_pic_recycler, null));
            return holder;
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {

            String url = TMImageUrlUtils.getImgUrl2(list.get(position).getCoverImg(), itemWidth, itemHeight);
            Utils.imgLoadPic(context,url, holder.picImg,"net");


            // The listener captures the position at bind time and sends that entry's coupon id
            // under the "Para_Ka_Quan_Id" extra.
            holder.picImg.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, TMKaQuanDetailActivity.class);
                    intent.putExtra("Para_Ka_Quan_Id", list.get(position).getCouponId());
                    context.startActivity(intent);
                    // The cast requires the context given to the constructor to be an Activity;
                    // the transition runs right after the start request.
                    TMPageAnimUtils.skipDefailAnim((Activity) context);
                }
            });

            holder.currentFeeText.setText(list.get(position).getFeeFormat() + "元");


            // The original price line is hidden only when the raw fee is "" or "0"; for example
            // "128" shows "原价:" plus the formatted fee and "元", while "0" hides it, and a null fee
            // is shown because equals on a literal returns false for null.
            if(!"".equals(list.get(position).getOriginalFee()) && !"0".equals(list.get(position).getOriginalFee())){
                holder.beforeFeeText.setVisibility(VISIBLE);
                holder.beforeFeeText.setText("原价:" + list.get(position).getOriginalFeeFormat() + "元");
            }else{
                holder.beforeFeeText.setVisibility(GONE);
            }

        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }

    private class ViewHolder extends RecyclerView.ViewHolder
    {

        ImageView picImg;
        TextView currentFeeText;
        TextView beforeFeeText;
        public ViewHolder(View itemView) {
            super(itemView);
            picImg = (ImageView) itemView.findViewById(R.id.venue_list_item_pic_recycler_img);
            currentFeeText = (TextView) itemView.findViewById(R.id.venue_list_item_pic_recycler_current_fee_text);
            beforeFeeText = (TextView) itemView.findViewById(R.id.venue_list_item_pic_recycler_beffore_fee_text);

        }
    }


    /**
     * Returns true when a user id is stored; otherwise it opens the login screen with the normal
     * page type, slides it up from the bottom and returns false, so callers can stop their action
     * on false.
     */
    public boolean userIsLogin(Context context){
        if(getUserId().equals("0")){
            Intent loginIntent = new Intent(context, TMLoginActivity.class);
            loginIntent.putExtra("Para_Page_Type", "Login_type_nomarl");
            context.startActivity(loginIntent);
            TMPageAnimUtils.skipFromBottom((Activity) context);
            return false;
        }else{
            return true;
        }
    }


    /**
     * Looks up "userId" from the shared store on every call and turns an empty value into "0", the
     * value userIsLogin checks for.
     */
    public String getUserId(){
        TMShareSqlUtils tmsp = TMShareSqlUtils.getIntance(context);
        String userId = tmsp.getString("userId");
        if(userId.equals("")){
            userId = "0";
        }
        return userId;
    }

}
