/*
 * Full-screen PopupWindow that shows a loading state with an optional message. It opens at the
 * top-left corner of the anchor view's window and closes on a tap on its root layout or through
 * popDissmiss.
 */
package com.dortefen.jiansport.expand.other;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.utils.click.CustomClickListener;

/**
功能描述：用来显示正在加载中的状态
 */

public class TMRequestDataLoadView extends PopupWindow {

    Context context;

    View view;

    TextView textView;

    public TMRequestDataLoadView(Context context) {
        super();
        this.context = context;
        initView();
    }

    private void initView() {
        view = LayoutInflater.from(context).inflate(R.layout.tm_request_data_load_view, null);
        RelativeLayout requestLoadViewRl = (RelativeLayout) view.findViewById(R.id.request_data_load_view_rl);

        textView = (TextView) view.findViewById(R.id.request_data_load_view_jiazai_text);

        // Matching the parent in both directions makes the popup cover the whole window, so its
        // root layout receives taps anywhere.
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        //设置背景，使点击回退可关闭popup
        this.setBackgroundDrawable(new ColorDrawable());
        //设置此参数获得焦点，否则无法点击
        this.setFocusable(true);
        this.setTouchable(true);
        // Touches outside the popup also dismiss it, because a background drawable is set.
        this.setOutsideTouchable(true);
        this.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);

        this.setContentView(view);

        requestLoadViewRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                popDissmiss();
            }
        });
    }

    public void setPopupWindowLocationAndShow(View v) {
        this.showAtLocation(v, Gravity.LEFT | Gravity.TOP, 0, 0);
    }

    /**
     * Like the one-argument form but shows the given text first; it returns this so the caller can
     * keep the popup for a later popDissmiss.
     */
    public TMRequestDataLoadView setPopupWindowLocationAndShow(View v, String string) {
        textView.setVisibility(View.VISIBLE);
        textView.setText(string);
        this.showAtLocation(v, Gravity.LEFT | Gravity.TOP, 0, 0);
        return this;
    }

    /**
     * Checks isShowing, so calling it on a hidden popup does nothing.
     */
    public void popDissmiss() {
        if (this.isShowing()) {
            this.dismiss();
        }
    }

    public void hideLoad(TMRequestDataLoadView requestLoadDataView){

    }
}
