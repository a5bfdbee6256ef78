/*
 * Popup offering two picture sources. Tapping either source row calls the matching listener method
 * and then closes the popup, while tapping the outer container only closes it. All click handlers
 * are attached in initView, and the popup opens as a dropdown below the given anchor view.
 */
package com.dortefen.jiansport.expand.view.other;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.view.TMBasePopWindow2;
import com.dortefen.jiansport.utils.click.CustomClickListener;

public class TMFaBuActivitySelectPicPop extends TMBasePopWindow2 {

    LinearLayout bigLl;
    RelativeLayout selectFromPhone, selectFromMoBan;
    /**
     * Optional; when null, the rows still close the popup without notifying anyone.
     */
    FaBuActivitySelectPicListener listener;

    public interface FaBuActivitySelectPicListener {
        void phone();

        void moBan();
    }

    public TMFaBuActivitySelectPicPop(Context context) {
        super(context);
    }

    public TMFaBuActivitySelectPicPop(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMFaBuActivitySelectPicPop(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void initView() {
        bigLl = bind(R.id.select_pic_pop_big_ll);
        selectFromPhone = bind(R.id.select_pic_pop_from_phone_rl);
        selectFromMoBan = bind(R.id.select_pic_pop_from_moban_rl);
        // Tapping the outer area dismisses without any callback, so it acts as cancel.
        bigLl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                // Dismisses only while the popup is showing.
                if (TMFaBuActivitySelectPicPop.this.isShowing()) dismiss();
            }
        });
        // The listener runs before dismiss, so it is called while the popup is still showing.
        selectFromPhone.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                if (listener != null) {
                    listener.phone();
                }
                if (TMFaBuActivitySelectPicPop.this.isShowing()) dismiss();
            }
        });
        // Same sequence as the phone row, but calls moBan.
        selectFromMoBan.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                if (listener != null) {
                    listener.moBan();
                }
                if (TMFaBuActivitySelectPicPop.this.isShowing()) dismiss();
            }
        });
    }

    public TMFaBuActivitySelectPicPop setSelectListener(FaBuActivitySelectPicListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void showPop(View view) {
        // Places the popup directly below the anchor view.
        showAsDropDown(view);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_fabu_activity_select_pic_pop;
    }

    @Override
    protected int getPopHeight() {
        return 0;
    }

    @Override
    protected void setClickListener() {

    }

}
