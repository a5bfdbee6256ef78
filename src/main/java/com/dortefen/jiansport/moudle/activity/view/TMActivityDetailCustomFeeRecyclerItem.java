/*
 * Formats one fee option as a single line in the form current/max people (title).
 */
package com.dortefen.jiansport.moudle.activity.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;
import com.dortefen.jiansport.vo.sigupOptions.TMSignupOptionsFeeVo;

/**
 * 活动详情 --- 缴纳费用列表
 */
public class TMActivityDetailCustomFeeRecyclerItem extends TMBaseItemView_FromRes<TMSignupOptionsFeeVo> {
    TextView text;

    public TMActivityDetailCustomFeeRecyclerItem(Context context) {
        super(context);
    }

    public TMActivityDetailCustomFeeRecyclerItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMActivityDetailCustomFeeRecyclerItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_activity_detail_custom_fee_recycler_item;
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {

    }

    @Override
    protected void bindView(View view) {
        text = bind(R.id.activity_detail_custom_fee_recycler_item_text);
    }

    @Override
    protected void initView(TMSignupOptionsFeeVo tmSignupOptionsFeeVo) {
        String nowUserNum = tmSignupOptionsFeeVo.getNowUserNum();
        String nowUserNumText = "";
        // Only an empty string is mapped to "0"; any other value is shown as it is.
        if("".equals(nowUserNum)){
            nowUserNumText = "0";
        }else{
            nowUserNumText = nowUserNum;
        }


        String maxSignUpNum = tmSignupOptionsFeeVo.getMaxSignUpNum();
        String maxSignUpNumText = "";
        // The value "99999" is shown as 不限 (unlimited) instead of a number.
        if("99999".equals(maxSignUpNum)){
            maxSignUpNumText = "不限";
        }else{
            maxSignUpNumText = maxSignUpNum;
        }

        String title = tmSignupOptionsFeeVo.getTitle();
        String titleText = "";
        // Titles longer than 7 characters are cut to their first 6 plus "...", and a 7-character
        // title stays whole. Example: "Adult ticket" (12 characters) becomes "Adult ...". A null
        // title would throw here.
        if (title.length() > 7) {
            titleText = title.substring(0, 6) + "...";
        }else{
            titleText = title;
        }
        // Example: nowUserNum "", maxSignUpNum "99999" and title "Adult ticket" give "0人/不限人（Adult
        // ...)".
        text.setText(nowUserNumText + "人/" + maxSignUpNumText + "人（"+titleText+")");
    }
}
