/*
 * Shows a full-screen popup holding the loading layout over the window of a given anchor view. The
 * constructor inflates and configures the popup at once. setPopupWindowLocationAndShow displays
 * it, and it closes when the user taps its root layout or a caller invokes popDissmiss.
 */
package com.dortefen.jiansport.expand;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.dortefen.jiansport.R;

import pl.droidsonroids.gif.GifImageView;

/**
 * 加载图组件
 *
 */
public class TMRequestDataLoadView extends PopupWindow {

    Context context;

    View view;

    GifImageView gifImageView;
    public TMRequestDataLoadView(Context context) {
        super();
        this.context=context;
        initView();
    }


    public void initView(){

        view = LayoutInflater.from(context).inflate(R.layout.tm_request_data_load_view,null);

        RelativeLayout loadRl= (RelativeLayout) view.findViewById(R.id.request_data_load_view_rl);

        this.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        this.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);

        // A background drawable, here a transparent ColorDrawable, is needed for outside touches
        // to dismiss the popup on older Android versions.
        this.setBackgroundDrawable(new ColorDrawable());
        this.setFocusable(true);
        this.setTouchable(true);
        this.setOutsideTouchable(true);

        this.setInputMethodMode(INPUT_METHOD_NEEDED);

        this.setContentView(view);

        // The root layout fills the whole popup, so a tap anywhere on the overlay closes it.
        loadRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popDissmiss();
            }
        });
    }

    /**
     * Gravity LEFT|TOP with zero offsets and MATCH_PARENT size cover the anchor's whole window;
     * the anchor only supplies the window.
     */
    public void setPopupWindowLocationAndShow(View view){
        this.showAtLocation(view, Gravity.LEFT|Gravity.TOP, 0, 0);
    }

    /**
     * Dismisses only while showing, so it can be called whether or not the popup is up.
     */
    public void popDissmiss() {
        if (this.isShowing()) {
            this.dismiss();
        }
    }
}
