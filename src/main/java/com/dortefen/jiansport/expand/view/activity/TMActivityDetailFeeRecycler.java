/*
 * Lists the signup fees of an activity, one row per fee entry of the first signup option, once
 * init has supplied the options and the signup way. The signup way chooses the row layout. Ways
 * "1" and "2" show a single price. Way "3" shows the first option's price under 家长 and, when a
 * second option exists, the price at the same row from the second option under 宝宝. Each bind also
 * measures all fee titles through getTextMaxLenght and gives every title view the same width, so
 * the price columns line up.
 */
package com.dortefen.jiansport.expand.view.activity;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.vo.sigupOptions.TMSignupOptionsFeeVo;
import com.dortefen.jiansport.vo.sigupOptions.TMSignupOptionsVo;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动详情的报名费
 */
public class TMActivityDetailFeeRecycler extends RecyclerView {

    Context context;
    /**
     * Index 0 drives the row count and the titles. Index 1 is read only for the second price under
     * signup way "3", at the same position, so its fee list must be at least as long as the one at
     * index 0.
     */
    List<TMSignupOptionsVo> list;
    /**
     * This is compared as the strings "1", "2" and "3". Any other value leaves the people labels
     * and prices as inflated, and binding then sets only the title, the title width and the bottom
     * line.
     */
    String signupWay;

    public TMActivityDetailFeeRecycler(Context context) {
        this(context, null);
    }

    public TMActivityDetailFeeRecycler(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TMActivityDetailFeeRecycler(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        setLayoutManager(new LinearLayoutManager(context));
        this.context = context;

    }

    /**
     * This must run before any rows are drawn, because the adapter reads list and signupWay
     * directly; installing a new adapter redraws every row.
     */
    public void init(List<TMSignupOptionsVo> list, String signupWay) {
        this.list = list;
        this.signupWay = signupWay;

        setAdapter(new MyAdapter());
    }

    /**
     * Returns the shared title width in pixels, or 0 when no width should be forced. Each title is
     * measured at the dimen_30_dip text size and capped at dimen_141_dip, and the largest result
     * wins; with only one fee entry the method returns 0. For example, with a 141-pixel cap,
     * widths of 120 and 90 give 120. It is called only from onBindViewHolder, which runs only
     * after getItemCount has found a non-null first option with a fee list.
     */
    private int getTextMaxLenght() {
        List<TMSignupOptionsFeeVo> signupOptionsFeeVoList = list.get(0).getSignupFeeList();
        int lenght = 0;
        List<Integer> textLenghtList = new ArrayList<>();
        for (int i = 0; i < signupOptionsFeeVoList.size(); i++) {
            Paint p = new Paint();
            p.setTextSize(getResources().getDimension(R.dimen.dimen_30_dip));
            Rect textBound = new Rect();
            // A null title is measured as the default title that onBindViewHolder shows for it.
            String title = "报名费";
            if (signupOptionsFeeVoList.get(i) != null && signupOptionsFeeVoList.get(i).getTitle() != null) {
                title = signupOptionsFeeVoList.get(i).getTitle();
            }
            p.getTextBounds(title, 0, title.length(), textBound);
            int textWidth = textBound.width();
            if (textWidth > getResources().getDimension(R.dimen.dimen_141_dip)) {//一行不够显示两行
                textLenghtList.add((int) getResources().getDimension(R.dimen.dimen_141_dip));
            } else {
                textLenghtList.add(textWidth);
            }
        }
        // With exactly one entry the maximum is never taken, so the single row keeps the title
        // width from its layout.
        if (signupOptionsFeeVoList.size() > 1) {
            for (int i = 0; i < textLenghtList.size(); i++) {
                if (textLenghtList.get(i) > lenght) {
                    lenght = textLenghtList.get(i);
                }
            }
        }
        return lenght;
    }

    private class MyAdapter extends Adapter<ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.tm_activity_detail_fee_recycler_item, null));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            String title = "报名费";
            if (list.get(0).getSignupFeeList().get(position) != null && list.get(0).getSignupFeeList().get(position).getTitle() != null) {
                title = list.get(0).getSignupFeeList().get(position).getTitle();
            }
            holder.feeTitleText.setText(title);
            // Ways "1" and "2" both hide the people labels and the whole second price block, and
            // show only the first option's fee.
            if ("1".equals(signupWay) || "2".equals(signupWay)) {
                holder.peopleType1Text.setVisibility(View.GONE);
                holder.peopleType2Text.setVisibility(View.GONE);
                holder.peopleType2FeeText.setVisibility(View.GONE);
                holder.peopleType2Ll.setVisibility(View.GONE);
                String fee = list.get(0).getSignupFeeList().get(position).getFee();
                // Fees are stored in hundredths. The values "" and "0" show 免费 before any parsing
                // happens. Other values are parsed and truncated, so "0.5" also counts as free,
                // while "1500" becomes 15.0, is passed to Utils.feeFromate and is followed by 元.
                if ("".equals(fee) || "0".equals(fee) || (int) Double.parseDouble(fee) == 0) holder.peopleType1FeeText.setText("免费");
                else holder.peopleType1FeeText.setText("" + Utils.feeFromate(Double.parseDouble(fee) / 100) + "元");
            } else if ("3".equals(signupWay)) {
                holder.peopleType1Text.setText("家长");
                String fee = list.get(0).getSignupFeeList().get(position).getFee();
                if ("".equals(fee) || "0".equals(fee) || (int) Double.parseDouble(fee) == 0)
                    holder.peopleType1FeeText.setText("免费");
                else
                    holder.peopleType1FeeText.setText("" + Utils.feeFromate(Double.parseDouble(fee) / 100) + "元");
                // The second price block is shown only when a second option exists. Both branches
                // set visibility, so a recycled row shows the correct state.
                if (list.size() > 1) {
                    holder.peopleType2Text.setText("宝宝");
                    String fee2 = list.get(1).getSignupFeeList().get(position).getFee();
                    if ("".equals(fee2) || "0".equals(fee2) || (int) Double.parseDouble(fee2) == 0)
                        holder.peopleType2FeeText.setText("免费");
                    else
                        holder.peopleType2FeeText.setText("" + Utils.feeFromate(Double.parseDouble(fee2) / 100) + "元");
                    holder.peopleType2Text.setVisibility(View.VISIBLE);
                    holder.peopleType2FeeText.setVisibility(View.VISIBLE);
                    holder.peopleType2Ll.setVisibility(View.VISIBLE);
                } else {
                    holder.peopleType2Ll.setVisibility(View.GONE);
                    holder.peopleType2Text.setVisibility(View.GONE);
                    holder.peopleType2FeeText.setVisibility(View.GONE);
                }
            }
            // This is recomputed for each row from the whole fee list, so every row receives the
            // same value.
            int maxWidth = getTextMaxLenght();
            // 最大长度 如果无需调整 最大长度为0
            if (maxWidth != 0) {
                ViewGroup.LayoutParams layoutParams = holder.feeTitleText.getLayoutParams();
                layoutParams.width = maxWidth;
                holder.feeTitleText.setLayoutParams(layoutParams);
            }
            // 最后一个 底部线隐藏
            if (position == (list.get(0).getSignupFeeList().size() - 1)) {
                holder.bottomHorView.setVisibility(View.GONE);
            }

        }

        @Override
        public int getItemCount() {
            // An empty options list or a null first option yields an empty list.
            if (list.isEmpty() || list.get(0) == null) {
                return 0;
            }
            // A null fee list is replaced in place on the first option, so later calls to
            // getSignupFeeList during binding and measuring get a list. This changes the caller's
            // object.
            if (list.get(0).getSignupFeeList() == null) {
                list.get(0).setSignupFeeList(new ArrayList<TMSignupOptionsFeeVo>());
            }
            return list.get(0).getSignupFeeList().size();
        }
    }

    private class ViewHolder extends RecyclerView.ViewHolder {

        TextView feeTitleText;
        TextView peopleType1Text;
        TextView peopleType1FeeText;
        TextView peopleType2Text;
        TextView peopleType2FeeText;
        View bottomHorView;
        LinearLayout peopleType2Ll;

        public ViewHolder(View itemView) {
            super(itemView);

            feeTitleText = (TextView) itemView.findViewById(R.id.activity_detail_fee_recycler_item_fee_title_text);
            peopleType1Text = (TextView) itemView.findViewById(R.id.activity_detail_fee_recycler_item_peopletype1_name_text);
            peopleType1FeeText = (TextView) itemView.findViewById(R.id.activity_detail_fee_recycler_item_peopletype1_fee_text);
            peopleType2Text = (TextView) itemView.findViewById(R.id.activity_detail_fee_recycler_item_peopletype2_name_text);
            peopleType2FeeText = (TextView) itemView.findViewById(R.id.activity_detail_fee_recycler_item_peopletype2_fee_text);
            bottomHorView = itemView.findViewById(R.id.activity_detail_fee_recycler_item_bottom_hor_view);
            peopleType2Ll = (LinearLayout) itemView.findViewById(R.id.activity_detail_fee_recycler_item_peopletype2_ll);

        }
    }

}
