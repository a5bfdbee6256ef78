/*
 * Full-screen load-failure view: it inflates a layout into itself, forces the inner container to
 * the screen width and height, and initData fills the top and bottom messages. All three
 * constructors funnel into the three-argument one, so initialization runs once in a single place.
 */
package com.dortefen.jiansport.expand.view.other;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.utils.Utils;

/**
 * 加载失败视图
 */
public class TMFailView extends LinearLayout {
    TextView failTopView;//失败顶部文字
    TextView failBottomView;//失败底部文字
    LinearLayout bigLl;
    Context context;
    int maginTop;

    public TMFailView(Context context) {
        this(context, null);
    }

    public TMFailView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TMFailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        // getDimension returns a float, so the division happens in float; a 1920 px screen with a
        // 176 px dimension gives (1920 - 176) / 9 * 2 = 387.56, stored as 387.
        maginTop = (int) ((Utils.screenHeigth(context) - getResources().getDimension(R.dimen.dimen_88_dip)) / 9 * 2);

        initView();
    }

    private void initView() {
        // Inflating without a parent leaves the layout root without XML layout params, so the size
        // is set explicitly below.
        View contentView = LayoutInflater.from(context).inflate(R.layout.tm_jia_zai_fail_view, null);

        failTopView = contentView.findViewById(R.id.jia_zai_fail_top_text);
        failBottomView = contentView.findViewById(R.id.jia_zai_fail_bottom_text);
        bigLl = contentView.findViewById(R.id.jia_zai_fail_big_ll);

        addView(contentView);

        // Sizes the inner container to the full screen, independent of the parent's size.
        LayoutParams layoutParams = new LayoutParams(Utils.screenWidth(context), Utils.screenHeigth(context));
        bigLl.setLayoutParams(layoutParams);
    }

    /**
     * 初始化数据
     */
    public TMFailView initData(String topText, String bottomText) {
        // Both views are bound in the constructor, so initData can be called right after
        // construction.
        failTopView.setText(topText);
        failBottomView.setText(bottomText);

        return this;
    }
}
