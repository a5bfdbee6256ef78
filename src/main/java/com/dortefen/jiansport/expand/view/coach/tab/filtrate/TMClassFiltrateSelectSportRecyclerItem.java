/*
 * Draws one cell of the sport grid: the sport type title at a fixed width of a third of the screen
 * width minus a margin, with highlight styling and a visible cancel area while the item is
 * selected. onCreate computes the width, bindView looks up the views in tm_class_filtrate_item and
 * applies it, and initView sets the text and style from the select flag, so redrawing the grid is
 * all it takes to reflect a changed flag.
 */
package com.dortefen.jiansport.expand.view.coach.tab.filtrate;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;
import com.dortefen.jiansport.vo.coach.TMLessonSportVo;

public class TMClassFiltrateSelectSportRecyclerItem extends TMBaseItemView_FromRes<TMLessonSportVo> {

    TextView textView;
    RelativeLayout cancleView;

    ClassFiltrateCancleClickListener classFiltrateCancleClickListener;

    /**
     * Label width in pixels; 0 until onCreate sets it, and bindView applies whatever value it
     * holds at that moment.
     */
    int itemW;

    public TMClassFiltrateSelectSportRecyclerItem(Context context) {
        super(context);
    }

    public TMClassFiltrateSelectSportRecyclerItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMClassFiltrateSelectSportRecyclerItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_class_filtrate_item;
    }

    @Override
    protected void bindView(View view) {
        textView = (TextView) bind(R.id.class_filtrate_item_text);
        cancleView = (RelativeLayout) bind(R.id.class_filtrate_item_cancle_view);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) textView.getLayoutParams();
        layoutParams.width = itemW;
        textView.setLayoutParams(layoutParams);
    }

    @Override
    protected void onCreate(Context context, AttributeSet attributeSet,
                            int defStyleRes) {
        // The cast truncates the float difference before integer division by 3: a 1440 px screen
        // and a dimension resolving to 312 px give (1440 - 312) / 3 = 376.
        itemW = (int) (screenWidth - getResources().getDimension(R.dimen.dimen_78_dip)) / 3;
    }

    @Override
    protected void initView(TMLessonSportVo data) {
        textView.setText(data.getSportTypeTitle());

        // Selected cells get the highlight text color, tinted background and visible cancel area;
        // unselected cells get the plain color and background, with the cancel area removed from
        // layout by GONE.
        if (data.isSelect()) {
            textView.setTextColor(getResources().getColor(R.color.cff8f0a));
            textView.setBackgroundResource(R.drawable.tm_f9e7d1_sold_6ruid_bk);

            cancleView.setVisibility(View.VISIBLE);
        } else {
            textView.setTextColor(getResources().getColor(R.color.c323232));
            textView.setBackgroundResource(R.drawable.tm_f4f4f4_sold_6ruid_bk);

            cancleView.setVisibility(View.GONE);
        }
    }

    public interface ClassFiltrateCancleClickListener {
        void cancle();
    }

    public void setClassFiltrateCancleClickListener(ClassFiltrateCancleClickListener classFiltrateCancleClickListener) {
        this.classFiltrateCancleClickListener = classFiltrateCancleClickListener;
    }
}
