/*
 * Same expandable text as TMDetailTextView, but the width budget scales with a configurable line
 * count, 4 by default, instead of a fixed two lines. initView measures the text against that
 * budget, chooses between full text and a cut text with "...", and rewires the more and hide
 * labels. subStr keeps the cut text between clicks.
 */
package com.dortefen.jiansport.expand.view;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.view.TMBaseItemView1;
import com.dortefen.jiansport.utils.Utils;

/**
 * @desc: 显示详情的文本
 */

public class TMDetailTextView2 extends TMBaseItemView1<String> {

    public TMDetailTextView2(Context context) {
        super(context);
    }

    public TMDetailTextView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMDetailTextView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    String textColor;
    int textStokeWidth, textSize;
    Paint paint;
    int maxWidth;

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_detail_text_view2;
    }

    TextView detailText, moreText, hideText;

    @Override
    protected void bindView(View itemView) {
        detailText = (TextView) bind(R.id.detail_text_view_text);
        moreText = (TextView) bind(R.id.detail_text_view_show_text);
        hideText = (TextView) bind(R.id.detail_text_view_hide_text);
    }

    /**
     * Read only when initView runs, so a change takes effect the next time data is bound.
     */
    int maxShowLine = 4;

    /**
     * Returns this for chaining; it does not re-layout text that is already shown.
     */
    public TMDetailTextView2 setMaxShowLine(int maxShowLine) {
        this.maxShowLine = maxShowLine;
        return this;
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {
        textColor = "#000000";
        textStokeWidth = (int) getResources().getDimension(R.dimen.dimen_1_dip);
        textSize = (int) getResources().getDimension(R.dimen.dimen_30_dip);
        paint = new Paint();
        paint.setTextSize(textSize);
        paint.setStrokeWidth(textStokeWidth);
    }

    String subStr = "";

    @Override
    protected void initView(String data) {
        // Recomputed on every bind so the current maxShowLine is used. For example, with
        // screenWidth 1080, 30dip at 60px, 180dip at 360px and 4 lines: (1080 − 120) × 4 − 360 =
        // 3480px.
        maxWidth = (int) ((screenWidth - getResources().getDimension(R.dimen.dimen_30_dip) * 2) * maxShowLine - getResources().getDimension(R.dimen.dimen_180_dip));

        int maxWidthLenght = 0;
        boolean isMax = false;
        // Finds the first prefix length i whose measured width passes maxWidth. Once isMax is set,
        // later steps do no measuring.
        for (int i = 0; i < data.length(); i++) {
            if (!isMax) {
                Rect rect = new Rect();
                paint.getTextBounds(data, 0, i, rect);//获得文本的width和height
                int textWidth = rect.width();
                if (textWidth > maxWidth) {
                    isMax = true;
                    maxWidthLenght = i;
                }
            }
        }
        // A zero length means nothing passed the budget, so the full text is shown with no toggle.
        if (maxWidthLenght != 0) {
            subStr = data.substring(0, maxWidthLenght) + "...";
            moreText.setVisibility(View.VISIBLE);
            hideText.setVisibility(View.GONE);
            detailText.setText(subStr);
        } else {
            moreText.setVisibility(View.GONE);
            hideText.setVisibility(View.GONE);
            detailText.setText(data);
        }

        // Rebound on each initView call so the click handlers show this call's data and the latest
        // subStr.
        moreText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.viewClickBigAnim(context, moreText);
                hideText.setVisibility(View.VISIBLE);
                moreText.setVisibility(View.GONE);
                detailText.setText(data);
            }
        });
        hideText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collapsing goes back to subStr, the cut text from the last bind that needed
                // cutting.
                Utils.viewClickBigAnim(context, hideText);
                moreText.setVisibility(View.VISIBLE);
                hideText.setVisibility(View.GONE);
                detailText.setText(subStr);
            }
        });
    }
}
