/*
 * Header row with a search entry whose hint and popup depend on the view type tag from the base
 * class: "0" uses the activity search hint and popup, "1" the venue ones. initView sets the hint
 * text and installs a click listener that opens a new TMSearchPopView anchored to the outer
 * layout.
 */
package com.dortefen.jiansport.expand.view.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMAppConfig;
import com.dortefen.jiansport.base.view.TMBaseItemView1;
import com.dortefen.jiansport.expand.view.TMSearchPopView;

/**
 * @Description : 头部带有搜索框的view（可以根据不同tag进行不同的判断）
 */
public class TMListHeadSearchView extends TMBaseItemView1<String> {

    TextView textView;
    RelativeLayout bigRl;

    public TMListHeadSearchView(Context context) {
        super(context);
    }

    public TMListHeadSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMListHeadSearchView(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_list_head_search_view;
    }

    @Override
    protected void bindView(View itemView) {
        bigRl = bind(R.id.activity_list_search_rl);
        textView = bind(R.id.activity_list_search_text);
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {

    }

    @Override
    protected void initView(String data) {

        // Only the first entry of the configured hint array is shown; any tag other than "0" or
        // "1" leaves the text as the layout set it.
        switch (getViewType()){
            case "0":
                textView.setText(TMAppConfig.getInstance().getSearchActivityHint()[0]);
                break;
            case "1":
                textView.setText(TMAppConfig.getInstance().getSearchVenueHint()[0]);
                break;
        }

        // The listener is replaced on every initView call and reads the view type again at click
        // time; for an unknown tag the click does nothing.
        textView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (getViewType()){
                    case "0":
                        // A fresh popup is built on each click and anchored to bigRl.
                        new TMSearchPopView(context, "0").showPop(bigRl);
                        break;
                    case "1":
                        new TMSearchPopView(context, "1").showPop(bigRl);
                        break;
                }
            }
        });
    }
}
