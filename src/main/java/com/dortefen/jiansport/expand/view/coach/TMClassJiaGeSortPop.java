/*
 * Pop for choosing ascending or descending price order. setData marks the current order by
 * colouring its option in the accent colour. Tapping an option sends its sort code ("ASC" or
 * "DESC") and a display label to the base class listener, then hides the pop. Tapping the outer
 * layout hides it without a choice.
 */
package com.dortefen.jiansport.expand.view.coach;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.view.TMBasePopWindow2;

/**
 * <p>Desc: 价格排序弹框 </p>
 */

public class TMClassJiaGeSortPop extends TMBasePopWindow2 {
    /** 点击从低到高 */
    TextView diToGaoText;
    /** 点击从高到低  */
    TextView gaoToDiText;
    /**选择的 低到高   */
    private final String JiaGeType_DiToGao = "ASC";
    /**选择的 高到低   */
    private final String JiaGeType_GaoToDi = "DESC";
    LinearLayout bigLl;

    public TMClassJiaGeSortPop(Context context) {
        super(context);
    }

    public TMClassJiaGeSortPop(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMClassJiaGeSortPop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        bigLl = (LinearLayout) bind(R.id.jiage_pop_big_ll);
        diToGaoText = (TextView) bind(R.id.jiage_pop_ditogao_text);
        gaoToDiText = (TextView) bind(R.id.jiage_pop_gaotodi_text);


        setAnimationStyle(R.style.pop_black_reminder_anim_style);
    }

    /**
     * type must be non-null, since switching on a null String throws NullPointerException. Values
     * other than "ASC" and "DESC" change nothing. The views must be bound by initView first.
     * Colours are only ever set here, never reset.
     */
    public TMClassJiaGeSortPop setData(String type) {
        switch (type) {
            case JiaGeType_DiToGao:
                diToGaoText.setTextColor(context.getResources().getColor(R.color.cff8f0a));
                break;
            case JiaGeType_GaoToDi:
                gaoToDiText.setTextColor(context.getResources().getColor(R.color.cff8f0a));
                break;
        }
        return this;
    }

    @Override
    protected void setClickListener() {
        // The listener is called before hidePop, so it receives the choice while the pop is still
        // showing.
        diToGaoText.setOnClickListener(v -> {
            if (listener != null) {
                listener.affirm(JiaGeType_DiToGao,"由低到高",null,null,null,null,null,this);
            }
            hidePop();
        });

        gaoToDiText.setOnClickListener(v -> {
            if (listener != null) {
                listener.affirm(JiaGeType_GaoToDi,"由高到低",null,null,null,null,null,this);
            }
            hidePop();
        });

        bigLl.setOnClickListener(v -> {
           hidePop();
        });

    }


    @Override
    protected int getLayoutResId() {
        return R.layout.tm_class_jiage_sort_pop;
    }

    @Override
    protected int getPopHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

}
