/*
 * Draws one cell of the tag grid: the tag label at a fixed width of a third of the screen width
 * minus a margin, and a cancel area visible only while the tag is selected. onCreate computes the
 * width, bindView finds the views in the shared tm_class_filtrate_item layout and applies it, and
 * initView sets the label text and picks the styling from the select flag. Cancel taps go to the
 * ClassFiltrateCancleClickListener that the grid installs on each bind.
 */
package com.dortefen.jiansport.expand.view.coach.tab.filtrate;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;
import com.dortefen.jiansport.vo.coach.TMMarkVo;

public class TMClassFiltrateSelectMarkRecyclerItem extends TMBaseItemView_FromRes<TMMarkVo> {

    TextView textView;
    RelativeLayout cancleView;

    ClassFiltrateCancleClickListener classFiltrateCancleClickListener;

    /**
     * Label width in pixels; 0 until onCreate sets it, and bindView applies whatever value it
     * holds at that moment.
     */
    int itemW;

    public TMClassFiltrateSelectMarkRecyclerItem(Context context) {
        super(context);
    }

    public TMClassFiltrateSelectMarkRecyclerItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMClassFiltrateSelectMarkRecyclerItem(Context context, AttributeSet attrs, int defStyle) {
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
        // The cast truncates the float difference before integer division by 3: a 720 px screen
        // and a dimension resolving to 156 px give (720 - 156) / 3 = 188.
        itemW = (int) (screenWidth - getResources().getDimension(R.dimen.dimen_78_dip)) / 3;
    }

    @Override
    protected void initView(TMMarkVo data) {
        textView.setText(data.getLabel());

        // The select flag alone picks the highlight or plain text color and background, and shows
        // or removes (GONE) the cancel area.
        if (data.isSelect()) {
            textView.setTextColor(getResources().getColor(R.color.cff8f0a));
            textView.setBackgroundResource(R.drawable.tm_f9e7d1_sold_6ruid_bk);

            cancleView.setVisibility(View.VISIBLE);
        } else {
            textView.setTextColor(getResources().getColor(R.color.c323232));
            textView.setBackgroundResource(R.drawable.tm_f4f4f4_sold_6ruid_bk);

            cancleView.setVisibility(View.GONE);
        }

        // Reassigned on every bind, so a reused cell forwards to the listener set last; with none
        // set the tap does nothing.
        cancleView.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                if (classFiltrateCancleClickListener != null) {
                    classFiltrateCancleClickListener.cancle();
                }
            }
        });
    }

    public interface ClassFiltrateCancleClickListener {
        void cancle();
    }

    public void setClassFiltrateCancleClickListener(ClassFiltrateCancleClickListener classFiltrateCancleClickListener) {
        this.classFiltrateCancleClickListener = classFiltrateCancleClickListener;
    }
}
