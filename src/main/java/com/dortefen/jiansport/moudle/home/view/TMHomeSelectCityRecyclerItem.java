/*
 * Renders one city row. The title is orange when the city is marked selected and grey otherwise,
 * and a tap anywhere on the row hands the bound TMCityVo to the listener that the enclosing
 * recycler sets.
 */
package com.dortefen.jiansport.moudle.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;
import com.dortefen.jiansport.vo.TMCityVo;

public class TMHomeSelectCityRecyclerItem extends TMBaseItemView_FromRes<TMCityVo> {
    public TMHomeSelectCityRecyclerItem(Context context) {
        super(context);
    }

    public TMHomeSelectCityRecyclerItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMHomeSelectCityRecyclerItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_home_select_city_recycler_item;
    }

    @Override
    protected void bindView(View view) {
        text = (TextView) bind(R.id.tm_home_select_city_recycler_item);
        // The click target is this surrounding RelativeLayout rather than the text, so the whole
        // row responds to taps.
        bigRl = (RelativeLayout) bind(R.id.tm_home_select_city_recycler_big_rl);
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {

    }

    @Override
    protected void initView(TMCityVo data) {
        // Both branches set a colour because a reused row still carries the colour of the city it
        // showed before.
        if (data.isSelect()) {
            text.setTextColor(context.getResources().getColor(R.color.cff8f0a));
        } else {
            text.setTextColor(context.getResources().getColor(R.color.c999999));
        }
        text.setText(data.getTitle());
        // The click listener is replaced on every bind so that it captures the current data
        // instead of an earlier city.
        bigRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                if (tmHomeSelectCityRecyclerItemClickListener != null) {
                    // With no listener set, the tap does nothing.
                    tmHomeSelectCityRecyclerItemClickListener.select(data);
                }
            }
        });
    }

    TextView text;
    RelativeLayout bigRl;

    public interface TMHomeSelectCityRecyclerItemClickListener {
        void select(TMCityVo tmCityVo);
    }

    public void setTmHomeSelectCityRecyclerItemClickListener(TMHomeSelectCityRecyclerItemClickListener tmHomeSelectCityRecyclerItemClickListener) {
        this.tmHomeSelectCityRecyclerItemClickListener = tmHomeSelectCityRecyclerItemClickListener;
    }

    /**
     * TMHomeSelectCityRecycler sets this on every bind; it is null until then.
     */
    TMHomeSelectCityRecyclerItemClickListener tmHomeSelectCityRecyclerItemClickListener;
}
