/*
 * Renders one cell of a horizontal tab strip, sized and coloured from a TMTabRecyclerConfig. Cell
 * width shares the inherited screenWidth among the items, showing at most getScreenMaxNum cells
 * per screen. A selected item uses the select text colour and, for theme "2", shows its bottom
 * bar. An unselected item always hides the bar.
 */
package com.dortefen.jiansport.expand.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;
import com.dortefen.jiansport.vender.tmViewFrame.TMTabRecyclerConfig;
import com.dortefen.jiansport.vo.TMTabRecyclerItemVo;

import java.util.List;

public class TMTabRecyclerItem<T> extends TMBaseItemView_FromRes<TMTabRecyclerItemVo<T>> {
    LinearLayout bigLl;
    TextView text;
    View horView;
    TMTabRecyclerConfig config;

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_tab_recycler_item;
    }

    public TMTabRecyclerItem(Context context) {
        super(context);
    }

    public TMTabRecyclerItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMTabRecyclerItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void bindView(View view) {
        bigLl = (LinearLayout) bind(R.id.tab_recycler_item_big_ll);
        text = (TextView) bind(R.id.tab_recycler_item_text);
        horView = bind(R.id.tab_recycler_item_bottom_hor_view);
    }

    public TMTabRecyclerItem setConfig(TMTabRecyclerConfig config) {
        this.config = config.copy(config, context);
        return this;
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyle) {
        // Default config, used until setConfig replaces it.
        this.config = new TMTabRecyclerConfig(context);
    }

    @Override
    protected void initView(TMTabRecyclerItemVo<T> data) {

    }

    @Override
    protected void initView(TMTabRecyclerItemVo<T> data, List<TMTabRecyclerItemVo<T>> datas, int position) {
        text.setText(data.getItemContent());
        if (config == null) {
            return;
        }

        RelativeLayout.LayoutParams bigLllp = (RelativeLayout.LayoutParams) bigLl.getLayoutParams();
        bigLllp.height = config.getItemHeight();
        // The maximum is truncated to int for the comparison but not for the division. For
        // example, with 3 items and a maximum of 4, each cell is screenWidth / 3. With 6 items,
        // each cell is screenWidth / 4, and the extra cells lie off-screen.
        if (datas.size() < (int) config.getScreenMaxNum()) {
            bigLllp.width = screenWidth / datas.size();
        } else {
            bigLllp.width = (int) (screenWidth / config.getScreenMaxNum());
        }
        bigLl.setLayoutParams(bigLllp);


        LinearLayout.LayoutParams horViewlp = (LinearLayout.LayoutParams) horView.getLayoutParams();
        horViewlp.width = config.getBottomHorViewW();
        horViewlp.height = config.getBottomHorViewH();
        horView.setLayoutParams(horViewlp);

        text.setTextSize(config.getTextSize());

        bigLl.setBackgroundColor(Color.parseColor(config.getBkColor()));
        horView.setBackgroundColor(Color.parseColor(config.getBottomViewBkColor()));

        if (data.isSelect()) {
            text.setTextColor(Color.parseColor(config.getSelectTextColor()));
            // A theme other than "1" or "2" leaves the bar's visibility as it was from the
            // previous binding of this view.
            switch (config.getThemeType()) {
                case "1":
                    horView.setVisibility(View.GONE);
                    break;
                case "2":
                    horView.setVisibility(View.VISIBLE);
                    break;
            }
        } else {
            text.setTextColor(Color.parseColor(config.getUnSelectTextColor()));
            horView.setVisibility(View.GONE);
        }
    }


}
