/*
 * Builds a vertical empty-list placeholder in code: an icon followed by three text views (hint,
 * sub-hint, button), all centred horizontally. The setters only store values and return this for
 * chaining. Nothing on screen changes until dataJudgeNoDataViewShowState copies them into the
 * views. The constructor calls it once, so by default only the icon shows, since all three strings
 * start empty.
 */
package com.dortefen.jiansport.vender.tmViewFrame;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.vender.tmViewFrame.listener.ITMRecyclerNoDataBtnClickListener;

/**
 * 列表没有数据时的提示页：图标、提示文字、副提示文字、可选的按钮。
 * 各 set 方法只记下内容，dataJudgeNoDataViewShowState 时按内容决定各部分是否显示。
 */
public class TMBaseReccylerNoDataView extends LinearLayout {

    Context context;
    View iconView;
    TextView topText;//提示文字
    TextView bottomText;//副提示文字
    TextView btnText;//按钮

    /**
     * Never null: the setters turn null into "", and an empty string hides its text view.
     */
    String noDataTopStr = "";
    String noDataBottomStr = "";
    String btnStr = "";
    /**
     * 0 hides the icon.
     */
    int iconRel = R.mipmap.tm_no_data_icon3;
    ITMRecyclerNoDataBtnClickListener noDataBtnClickListener;

    public TMBaseReccylerNoDataView(Context context) {
        this(context, null);
    }

    public TMBaseReccylerNoDataView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TMBaseReccylerNoDataView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        // Padding, icon size and text sizes all come from dimension resources, which getDimension
        // returns in pixels.
        int padding = (int) getResources().getDimension(R.dimen.dimen_100_dip);
        setPadding(0, padding, 0, padding);

        iconView = new View(context);
        int iconSize = (int) getResources().getDimension(R.dimen.dimen_200_dip);
        addView(iconView, new LayoutParams(iconSize, iconSize));

        // The order of these calls fixes the vertical order under the icon: hint, sub-hint,
        // button.
        topText = createText(R.dimen.dimen_28_dip, "#999999");
        bottomText = createText(R.dimen.dimen_24_dip, "#999999");
        btnText = createText(R.dimen.dimen_28_dip, "#ff8f0a");
        // The listener is read at click time, so it may be set after construction; without one,
        // clicks on the button text do nothing.
        btnText.setOnClickListener(v -> {
            if (noDataBtnClickListener != null) noDataBtnClickListener.click();
        });
        // 吃掉点击事件，不传给下面的列表
        setOnClickListener(v -> {
        });
        dataJudgeNoDataViewShowState();
    }

    private TextView createText(int sizeRes, String color) {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.parseColor(color));
        // getDimension already returns pixels, so the size is given in PX units to avoid scaling
        // it a second time.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(sizeRes));
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The same top margin separates each text from the view above it.
        params.topMargin = (int) getResources().getDimension(R.dimen.dimen_20_dip);
        addView(textView, params);
        return textView;
    }

    /**
     * 提示文字和副提示文字，null 按空处理
     */
    public TMBaseReccylerNoDataView setNoDataStr(String noDataTopStr, String noDataBottomStr) {
        this.noDataTopStr = noDataTopStr == null ? "" : noDataTopStr;
        this.noDataBottomStr = noDataBottomStr == null ? "" : noDataBottomStr;
        return this;
    }

    public TMBaseReccylerNoDataView setNoDataIconRel(int iconRel) {
        // Like the other setters, this takes effect only after dataJudgeNoDataViewShowState.
        this.iconRel = iconRel;
        return this;
    }

    public TMBaseReccylerNoDataView setNoDataBtnContentStr(String btnStr) {
        this.btnStr = btnStr == null ? "" : btnStr;
        return this;
    }

    public TMBaseReccylerNoDataView setNoDataBtnClickListener(ITMRecyclerNoDataBtnClickListener listener) {
        this.noDataBtnClickListener = listener;
        return this;
    }

    public String getNoDataTopStr() {
        return noDataTopStr;
    }

    /**
     * 按设置的内容刷新：空的文字不显示，没有图标时不显示图标
     */
    public TMBaseReccylerNoDataView dataJudgeNoDataViewShowState() {
        if (iconRel != 0) {
            // The icon is drawn as the background of a plain View, so the drawable is stretched to
            // the fixed square size.
            iconView.setBackgroundResource(iconRel);
            iconView.setVisibility(VISIBLE);
        } else {
            iconView.setVisibility(GONE);
        }
        showText(topText, noDataTopStr);
        showText(bottomText, noDataBottomStr);
        showText(btnText, btnStr);
        return this;
    }

    private void showText(TextView textView, String str) {
        textView.setText(str);
        // Only an exactly empty string hides the view; text made only of spaces stays visible.
        textView.setVisibility("".equals(str) ? GONE : VISIBLE);
    }
}
