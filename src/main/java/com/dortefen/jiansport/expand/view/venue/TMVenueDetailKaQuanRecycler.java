/*
 * Shows a vertical list of coupon entries with a cover, title, original and current price, and
 * sold count. Tapping a row opens the coupon detail screen, and tapping its pay text hands the
 * entry to the registered pay listener, if one is set. initData replaces the list and attaches a
 * fresh adapter each time. The class also offers a login check: getUserId reads the stored user
 * id, treating an empty value as "0", and userIsLogin opens the login screen when that id is "0".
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
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.utils.TMPageAnimUtils;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.save_util.TMShareSqlUtils;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.view.activity.login.TMLoginActivity;
import com.dortefen.jiansport.view.activity.venue.TMKaQuanDetailActivity;
import com.dortefen.jiansport.vo.venue.TMVenueCouponVO;

import java.util.ArrayList;
import java.util.List;

public class TMVenueDetailKaQuanRecycler extends RecyclerView {
    /**
     * Starts empty, so the list shows no rows before initData runs.
     */
    List<TMVenueCouponVO> list = new ArrayList<>();
    Context context;
    int itemWidth;
    int itemHeight;

    public TMVenueDetailKaQuanRecycler(Context context) {
        this(context, null);
    }

    public TMVenueDetailKaQuanRecycler(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TMVenueDetailKaQuanRecycler(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        LinearLayoutManager manager = new LinearLayoutManager(context);
        setLayoutManager(manager);
        // With nested scrolling turned off, the list does not scroll on its own inside a scrolling
        // parent; the parent carries the scroll instead.
        setNestedScrollingEnabled(false);
        // Cover images are requested at 260dip by 160dip.
        itemWidth = (int) getResources().getDimension(R.dimen.dimen_260_dip);
        itemHeight = (int) getResources().getDimension(R.dimen.dimen_160_dip);
    }

    public void initData(List<TMVenueCouponVO> list) {
        this.list = list;
        // A new adapter on every call rebuilds all rows from the stored list, so no change
        // notification is needed; the list must not be null.
        setAdapter(new MyAdapter());
    }

    //判断用户是否已登录，未登录时跳转登录页
    public boolean userIsLogin(Context context) {
        // The result is true only when getUserId returns something other than "0".
        boolean isLogin = false;
        if (getUserId().equals("0")) {
            //跳转登录
            Intent intent = new Intent(context, TMLoginActivity.class);
            intent.putExtra("Para_Page_Type", "Login_type_nomarl");
            context.startActivity(intent);
            // The cast requires an Activity context, and the login screen opens with the animation
            // from the bottom.
            TMPageAnimUtils.skipFromBottom((Activity) context);
        } else {
            isLogin = true;
        }
        return isLogin;
    }

    public String getUserId() {
        TMShareSqlUtils tmsp = TMShareSqlUtils.getIntance(context);
        String userId = tmsp.getString("userId");
        // An empty stored id is mapped to "0", so "0" and empty both count as logged out in
        // userIsLogin.
        if (userId.equals("")) {
            userId = "0";
        }
        return userId;
    }

    /**
     * Caches the item views once per inflated row, so binding does not look them up again.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {
        ImageView picImg;
        TextView titleText;
        TextView beforeFeeText;
        TextView currentFeeText;
        LinearLayout bigRl;
        TextView payBtnText;
        View bottomHorView;
        TextView buyNumText;

        public ViewHolder(View itemView) {
            super(itemView);
            picImg = (ImageView) itemView.findViewById(R.id.venue_detail_activity_recycler_item_img);
            titleText = (TextView) itemView.findViewById(R.id.venue_detail_activity_recycler_item_name_text);
            beforeFeeText = (TextView) itemView.findViewById(R.id.venue_detail_ka_item_befroe_fee_text);
            currentFeeText = (TextView) itemView.findViewById(R.id.venue_detial_ka_item_current_fee_text);
            bigRl = (LinearLayout) itemView.findViewById(R.id.venue_detail_activity_recycler_item_big_rl);
            payBtnText = (TextView) itemView.findViewById(R.id.venue_detail_ka_item_pay_text);
            bottomHorView = itemView.findViewById(R.id.venue_detail_ka_item_bottom_view);
            buyNumText = (TextView) itemView.findViewById(R.id.venue_detail_activity_recycler_item_buy_num_text);
        }
    }

    class MyAdapter extends RecyclerView.Adapter<ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.tm_venue_detail_activity_recycler_item, null);
            ViewHolder holder = new ViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            String url = TMImageUrlUtils.getImgUrl2(list.get(position).getCoverImg(), itemWidth, itemHeight);
            Utils.imgLoadPic(context, url, holder.picImg, "net");
            holder.bigRl.setOnClickListener(v -> {
                Intent intent = new Intent(context, TMKaQuanDetailActivity.class);
                intent.putExtra("Para_Ka_Quan_Id", list.get(position).getCouponId());
                context.startActivity(intent);
                TMPageAnimUtils.skipDefailAnim(((Activity) context));
            });
            holder.titleText.setText(list.get(position).getTitle());
            // An original fee equal to the string "0" hides the struck-out price; any other value
            // shows it, for example "原价:" plus the formatted fee plus "元".
            if ("0".equals(list.get(position).getOriginalFee()) || "0".equals(list.get(position).getOriginalFee())) {
                holder.beforeFeeText.setVisibility(GONE);
            } else {
                // Both branches set visibility, since a recycled row may still carry the state of
                // the last entry bound to it.
                holder.beforeFeeText.setVisibility(VISIBLE);
                holder.beforeFeeText.setText("原价:" + list.get(position).getOriginalFeeFormat() + "元");
            }
            holder.currentFeeText.setText(list.get(position).getFeeFormat() + "元");
            // The listener is read when the tap happens, not at bind time, so one set after
            // binding still receives it.
            holder.payBtnText.setOnClickListener(v -> {
                        if (payListener != null) {
                            payListener.pay(list.get(position));
                        }
                    }
            );
            // Only the final row hides its bottom separator; with 3 entries, position 2 hides it
            // and positions 0 and 1 show it.
            if (position == list.size() - 1) {
                holder.bottomHorView.setVisibility(GONE);
            } else {
                holder.bottomHorView.setVisibility(VISIBLE);
            }
            holder.buyNumText.setText("已售" + list.get(position).getBuyNum());
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

    }

    /**
     * Null until set; pay taps are then ignored.
     */
    VenueDetailKaQuanPayListener payListener;

    public void setVenueDetailKaQuanPayListener(VenueDetailKaQuanPayListener listener) {
        this.payListener = listener;
    }

    /**
     * Receives the coupon entry whose pay text was tapped.
     */
    public interface VenueDetailKaQuanPayListener {
        void pay(TMVenueCouponVO vo);
    }
}
