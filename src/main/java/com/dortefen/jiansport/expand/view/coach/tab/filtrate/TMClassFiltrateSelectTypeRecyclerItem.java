/*
 * Renders one selectable lesson-type chip in the class filter list, with the lesson type as its
 * text. The chip width is computed once in onCreate as a third of the screen after a fixed margin,
 * and bindView applies it to the text view, so bindView depends on itemW already being set.
 * initView styles the chip from isSelect. A selected chip gets orange text on a light background
 * and shows the cancel view. An unselected chip gets grey text on a grey background and hides the
 * cancel view.
 */
package com.dortefen.jiansport.expand.view.coach.tab.filtrate;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;
import com.dortefen.jiansport.vo.coach.TMLessonVo;

public class TMClassFiltrateSelectTypeRecyclerItem extends TMBaseItemView_FromRes<TMLessonVo>{

    TextView textView;
    RelativeLayout cancleView;

    /**
     * Chip width in pixels, set by onCreate and read by bindView; at 0 the text view would get
     * zero width.
     */
    int itemW;

    public TMClassFiltrateSelectTypeRecyclerItem(Context context) {
        super(context);
    }

    public TMClassFiltrateSelectTypeRecyclerItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMClassFiltrateSelectTypeRecyclerItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_class_filtrate_item;
    }

    @Override
    protected void bindView(View mainView) {
        textView = (TextView) bind(R.id.class_filtrate_item_text);
        cancleView = (RelativeLayout) bind(R.id.class_filtrate_item_cancle_view);

        RelativeLayout.LayoutParams textViewLp = (RelativeLayout.LayoutParams) textView.getLayoutParams();
        textViewLp.width = itemW;
        textView.setLayoutParams(textViewLp);
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {
        // The cast comes before the division, so the division is on integers: with screenWidth
        // 1080 and the dimension at 234 px, (int)846.0 / 3 = 282.
        itemW = (int)(screenWidth - getResources().getDimension(R.dimen.dimen_78_dip)) / 3;
    }

    @Override
    protected void initView(TMLessonVo data) {
        textView.setText(data.getLessonType());
        if(data.isSelect()){
            textView.setTextColor(getResources().getColor(R.color.cff8f0a));
            textView.setBackgroundResource(R.drawable.tm_f9e7d1_sold_6ruid_bk);

            cancleView.setVisibility(VISIBLE);
        }else{
            textView.setTextColor(getResources().getColor(R.color.c323232));
            textView.setBackgroundResource(R.drawable.tm_f4f4f4_sold_6ruid_bk);

            cancleView.setVisibility(GONE);
        }
    }
}
