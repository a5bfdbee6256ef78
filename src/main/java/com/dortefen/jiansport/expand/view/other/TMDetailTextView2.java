/*
 * Works like TMDetailTextView, with two differences. The line count in the width budget is
 * configurable through setMaxShowLine (default 4), and the budget is recomputed on every
 * initView(data). After each expand or collapse, an optional TextDetailChangeListener is notified
 * once the text has been swapped.
 */
package com.dortefen.jiansport.expand.view.other;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;

public class TMDetailTextView2 extends TMBaseItemView_FromRes<String> {

    //ui

    TextView detailText;

    TextView moreText;

    TextView hideText;

    //data

    String textColor;

    int textStokeWidth;

    int textSize;

    int maxWidth;

    /**
     * This value is only read when initView computes maxWidth, so it must be set before initView
     * to take effect.
     */
    int maxShowLine=4;

    Paint paint;

    String subStr = "";

    //event

    TextDetailChangeListener textDetailChangeListener;

    public TMDetailTextView2(Context context) {
        super(context);
    }

    public TMDetailTextView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMDetailTextView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void bindView(View v) {
        detailText = bind(R.id.detail_text_view_text);
        moreText = bind(R.id.detail_text_view_show_text);
        hideText = bind(R.id.detail_text_view_hide_text);
    }

    public TMDetailTextView2 setMaxShowLine(int maxShowLine){
        this.maxShowLine=maxShowLine;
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


    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void initView(final String data) {

        // The budget is maxShowLine line widths, each being the screen width minus two
        // dimen_30_dip margins, less dimen_180_dip. For example, with 4 lines, a 1080 px screen,
        // 30dip = 90 px and 180dip = 540 px, maxWidth = 4 * 900 - 540 = 3060.
        maxWidth = (int) (maxShowLine*(screenWidth - 2 * getResources().getDimension(R.dimen.dimen_30_dip))-getResources().getDimension(R.dimen.dimen_180_dip));


        int finalPosition = 0;
        boolean isChange = false;

        // The loop measures prefixes data[0, i) and records the first i that exceeds maxWidth.
        // Later passes skip measuring once isChange is set.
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

        // A finalPosition of 0 means no shorter prefix overflowed, so the full text is shown with
        // neither toggle.
        if (finalPosition==0){
            moreText.setVisibility(GONE);
            hideText.setVisibility(GONE);
            detailText.setText(data);
        }else {
            // The cut string is kept in a field because the hide handler switches back to it.
            subStr = data.substring(0, finalPosition) + "...";
            moreText.setVisibility(VISIBLE);
            hideText.setVisibility(GONE);
            detailText.setText(subStr);
        }


        moreText.setOnClickListener(v -> {
            Utils.viewClickBigAnim(context, moreText);
            hideText.setVisibility(VISIBLE);
            moreText.setVisibility(GONE);
            detailText.setText(data);
            // The change callback fires after the visibility and text updates, so the listener
            // sees the new state.
            if (textDetailChangeListener!=null){
                textDetailChangeListener.change();
            }
        });

        hideText.setOnClickListener(v -> {
            Utils.viewClickBigAnim(context, hideText);
            moreText.setVisibility(VISIBLE);
            hideText.setVisibility(GONE);
            detailText.setText(subStr);
            if (textDetailChangeListener!=null){
                textDetailChangeListener.change();
            }
        });
    }

    /**
     * Holds one listener; a later call replaces the earlier one.
     */
    public void setTextDetailChangeListener(TextDetailChangeListener l){
        this.textDetailChangeListener=l;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_detail_text_view2;
    }


    public interface TextDetailChangeListener{
        void change();
    }
}
