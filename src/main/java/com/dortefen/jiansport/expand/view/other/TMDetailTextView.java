/*
 * An item view that shows a string cut down to a two-line width budget with "..." appended, plus
 * more and hide texts that expand and collapse it. onCreate fixes the width budget and builds a
 * measuring Paint. Each initView(data) call measures the string, chooses the collapsed or full
 * state, and re-attaches both toggle handlers.
 */
package com.dortefen.jiansport.expand.view.other;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;

public class TMDetailTextView extends TMBaseItemView_FromRes<String> {

    //ui

    TextView detailText;

    TextView moreText;

    TextView hideText;

    //data

    String textColor;

    int textStokeWidth;

    int textSize;

    int maxWidth;

    Paint paint;

    String subStr = "";

    public TMDetailTextView(Context context) {
        super(context);
    }

    public TMDetailTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMDetailTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {
        textColor = "#000000";
        textStokeWidth = (int) getResources().getDimension(R.dimen.dimen_1_dip);
        textSize = (int) getResources().getDimension(R.dimen.dimen_30_dip);
        // The budget is the width of two lines, each being the screen width minus two dimen_30_dip
        // margins, less dimen_180_dip. For example, with a 1080 px screen, 30dip = 90 px and
        // 180dip = 540 px, maxWidth = 2 * 900 - 540 = 1260.
        maxWidth = (int) (2*(screenWidth - 2 * getResources().getDimension(R.dimen.dimen_30_dip))-getResources().getDimension(R.dimen.dimen_180_dip));

        // This Paint is used only to measure text. Its size matches textSize so measured widths
        // track the displayed text.
        paint = new Paint();
        paint.setTextSize(textSize);
        paint.setStrokeWidth(textStokeWidth);

    }

    @Override
    protected void bindView(View v) {
        detailText = bind(R.id.detail_text_view_text);
        moreText = bind(R.id.detail_text_view_show_text);
        hideText = bind(R.id.detail_text_view_hide_text);
    }

    @Override
    protected void initView(final String data) {

        int finalPosition = 0;
        boolean isChange = false;

        // Each pass measures the prefix data[0, i). The first i whose width exceeds maxWidth is
        // recorded, and isChange stops further measuring although the loop runs to the end. The
        // full string itself is never measured, only prefixes shorter than it.
        for (int i = 0; i < data.length(); i++) {
            //宽度过大
            if (!isChange) {
                Rect bounds = new Rect();
                paint.getTextBounds(data, 0, i, bounds);
                if (bounds.width() > maxWidth) {
                    isChange = true;
                    finalPosition = i;
                }
            }
        }

        // finalPosition stays 0 when no measured prefix was wider than the budget; the text is
        // then shown whole with neither toggle visible.
        if (finalPosition==0){
            moreText.setVisibility(GONE);
            hideText.setVisibility(GONE);
            detailText.setText(data);
        }else {
            // subStr keeps the characters before the first one that overflowed, plus "...". It is
            // stored in a field so the hide handler can restore it.
            subStr = data.substring(0, finalPosition) + "...";
            moreText.setVisibility(VISIBLE);
            hideText.setVisibility(GONE);
            detailText.setText(subStr);
        }


        // The handlers are set again on each initView, so they always swap between the latest data
        // and its subStr.
        moreText.setOnClickListener(v -> {
            Utils.viewClickBigAnim(context, moreText);
            hideText.setVisibility(VISIBLE);
            moreText.setVisibility(GONE);
            detailText.setText(data);
        });

        hideText.setOnClickListener(v -> {
            Utils.viewClickBigAnim(context, hideText);
            moreText.setVisibility(VISIBLE);
            hideText.setVisibility(GONE);
            detailText.setText(subStr);
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_detail_text_view;
    }
}
