/*
 * A load-failure view that inflates its layout into itself and sizes the inner container to the
 * full screen. initData then fills in the top and bottom message lines. The views are found in the
 * constructor, so initData can be called as soon as the view exists.
 */
package com.dortefen.jiansport.expand.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.utils.Utils;

/**
 * 加载失败View
 */

public class TMFailView extends LinearLayout {
    Context context;
    LinearLayout bigLl;
    TextView failTopView,failBottomView;
    int maginTop;
    public TMFailView(Context context) {
        // Both shorter constructors chain to the three-argument one, so every way of creating the
        // view runs initView.
        this(context,null);
    }

    public TMFailView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public TMFailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        // The arithmetic is float because getDimension returns float. For example, a 1920 px
        // screen with the dimension at 176 px gives (1920 - 176) / 9 * 2 ≈ 387.6, which is
        // truncated to 387.
        maginTop = (int) ((Utils.screenHeigth(context) - getResources().getDimension(R.dimen.dimen_88_dip))/9*2);
        initView();
    }

    private void initView() {
        // The layout is inflated without a parent and then attached with addView.
        View view = LayoutInflater.from(context).inflate(R.layout.tm_jia_zai_fail_view,null);
        failTopView = (TextView) view.findViewById(R.id.jia_zai_fail_top_text);
        failBottomView = (TextView) view.findViewById(R.id.jia_zai_fail_bottom_text);
        bigLl = (LinearLayout) view.findViewById(R.id.jia_zai_fail_big_ll);
        addView(view);
        // These are LinearLayout.LayoutParams in pixels and cover the whole screen, whatever size
        // the parent gives this view.
        LayoutParams params = new LayoutParams(Utils.screenWidth(context),Utils.screenHeigth(context));
        bigLl.setLayoutParams(params);
    }

    /**
     * Returns this so it can be chained right after construction.
     */
    public TMFailView initData(String  topFailStr, String bottomFailStr){
        failTopView.setText(topFailStr);
        failBottomView.setText(bottomFailStr);
        return this;
    }

}
