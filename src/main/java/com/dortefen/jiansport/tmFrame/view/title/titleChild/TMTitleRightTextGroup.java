/*
 * A horizontal row that gets one TextView button per addItem_TextView call, appended on the right.
 * Every item has the same left and right margins, and items added without their own params share
 * one default params object for color and size, created in the constructor.
 */
package com.dortefen.jiansport.tmFrame.view.title.titleChild;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;

/**
 * 标题栏右侧的文字按钮组，按添加顺序从左到右排列
 */
public class TMTitleRightTextGroup extends LinearLayout {

    Context context;
    TMTitleRightTextGroupItemTextViewParams itemParams;
    int viewLeftMargins;
    int viewRightMargins;

    public TMTitleRightTextGroup(Context context) {
        this(context, null);
    }

    public TMTitleRightTextGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TMTitleRightTextGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // WYTitleView adds this group without layout params, so these (wrap width, full height,
        // vertically centered) become its params in the right container.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        setLayoutParams(layoutParams);
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Default color and size for items that are added without params.
        itemParams = new TMTitleRightTextGroupItemTextViewParams(context);
        viewLeftMargins = (int) getResources().getDimension(R.dimen.dimen_15_dip);
        viewRightMargins = (int) getResources().getDimension(R.dimen.dimen_15_dip);
        // 与交互图标组一致，最后一项距右边 20dip
        setPadding(0, 0, (int) (getResources().getDimension(R.dimen.dimen_20_dip) - viewRightMargins), 0);
    }

    /**
     * 添加一个文字按钮
     */
    public TMTitleRightTextGroup addItem_TextView(String text, OnClickListener onClickListener) {
        return addItem_TextView(text, onClickListener, itemParams);
    }

    /**
     * 添加一个文字按钮，颜色和字号用给出的参数（null 时用默认）
     */
    public TMTitleRightTextGroup addItem_TextView(String text, OnClickListener onClickListener, TMTitleRightTextGroupItemTextViewParams params) {
        // A null params object falls back to the default created in the constructor.
        if (params == null) params = itemParams;
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setGravity(Gravity.CENTER);
        // Color.parseColor throws IllegalArgumentException if the params hold a malformed color
        // string.
        textView.setTextColor(Color.parseColor(params.getColor()));
        // The size is taken as pixels, not sp, so the params must supply a pixel value.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, params.getSize());
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(viewLeftMargins, 0, viewRightMargins, 0);
        addView(textView, layoutParams);
        // A null listener leaves the item as a plain label that doesn't react to clicks.
        if (onClickListener != null) {
            textView.setOnClickListener(onClickListener);
        }
        return this;
    }
}
