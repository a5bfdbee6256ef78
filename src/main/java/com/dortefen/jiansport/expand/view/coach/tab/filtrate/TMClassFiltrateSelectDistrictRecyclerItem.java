/*
 * Draws one cell of the district grid: a title label whose width is fixed to a third of the screen
 * width minus a margin, and a cancel area shown only while the item is selected. onCreate computes
 * the width, bindView finds the views in tm_class_filtrate_item and applies that width, and
 * initView fills the text and picks the styling from the data's select flag. Taps on the cancel
 * area go to whatever ClassFiltrateCancleClickListener the grid installs.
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
import com.dortefen.jiansport.vo.appConfig.TMAppConfigItemVo;

public class TMClassFiltrateSelectDistrictRecyclerItem extends TMBaseItemView_FromRes<TMAppConfigItemVo> {

    TextView textView;
    RelativeLayout cancleView;

    ClassFiltrateCancleClickListener classFiltrateCancleClickListener;

    /**
     * Label width in pixels; it stays 0 until onCreate sets it, and bindView applies whatever
     * value it holds at that moment.
     */
    int itemW;

    public TMClassFiltrateSelectDistrictRecyclerItem(Context context) {
        super(context);
    }

    public TMClassFiltrateSelectDistrictRecyclerItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMClassFiltrateSelectDistrictRecyclerItem(Context context, AttributeSet attrs, int defStyle) {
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
        // The cast truncates the float difference before integer division by 3: a 1080 px screen
        // and a dimension resolving to 234 px give (1080 - 234) / 3 = 282.
        itemW = (int) (screenWidth - getResources().getDimension(R.dimen.dimen_78_dip)) / 3;
    }

    @Override
    protected void initView(TMAppConfigItemVo data) {
        textView.setText(data.getTitle());

        // Selected cells get the highlight text color, the tinted background and a visible cancel
        // area; unselected cells get the plain color and background, and GONE removes the cancel
        // area from layout.
        if (data.isSelect()) {
            textView.setTextColor(getResources().getColor(R.color.cff8f0a));
            textView.setBackgroundResource(R.drawable.tm_f9e7d1_sold_6ruid_bk);

            cancleView.setVisibility(View.VISIBLE);
        } else {
            textView.setTextColor(getResources().getColor(R.color.c323232));
            textView.setBackgroundResource(R.drawable.tm_f4f4f4_sold_6ruid_bk);

            cancleView.setVisibility(View.GONE);
        }

        // A new listener is set on every bind, so a reused cell forwards to the listener most
        // recently assigned; with none assigned the tap does nothing.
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
