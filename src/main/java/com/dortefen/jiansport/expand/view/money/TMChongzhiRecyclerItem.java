/*
 * Shows one top-up amount cell: it sizes its outer RelativeLayout to a third of the usable screen
 * width, shows the amount and the bonus in yuan, and reports taps through a no-argument callback.
 * onCreate computes itemW, bindView looks up the views and applies itemW, and initView fills in
 * the text and attaches the click and touch listeners for the given VO. The touch listener gives
 * pressed feedback by swapping the background and text colours, while the click itself goes
 * through CustomClickListener.
 */
package com.dortefen.jiansport.expand.view.money;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;
import com.dortefen.jiansport.vo.wallet.TMChongZhiSelectFeeVo;

public class TMChongzhiRecyclerItem extends TMBaseItemView_FromRes<TMChongZhiSelectFeeVo> {
    public TMChongzhiRecyclerItem(Context context) {
        super(context);
    }

    public TMChongzhiRecyclerItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMChongzhiRecyclerItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_chongzhi_recycler_item;
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {
        // The cast applies to the difference before the integer division by 3; for example,
        // screenWidth 1080 px and an 80dip dimension of 240 px give (1080 - 240) / 3 = 280 px per
        // cell.
        itemW = (int) (screenWidth - this.getResources().getDimension(R.dimen.dimen_80_dip)) / 3;
    }


    RelativeLayout bigRl;
    TextView feeText;
    TextView awardText;
    int itemW;

    @Override
    protected void bindView(View view) {
        bigRl = bind(R.id.chongzhi_recycler_item_big_rl);
        feeText = bind(R.id.chongzhi_recycler_item_fee_text);
        awardText = bind(R.id.chongzhi_recycler_item_award_text);

        // The width comes from itemW, so itemW must already be computed when this runs, or the
        // cell gets width 0.
        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) bigRl.getLayoutParams();
        layoutParams1.width = itemW;
        bigRl.setLayoutParams(layoutParams1);
    }

    @Override
    protected void initView(TMChongZhiSelectFeeVo data) {
        feeText.setText(data.getFeeFormat() + "元");
        awardText.setText("赠送：" + data.getGiveFeeFormat() + "元");

        bigRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                if (chonZhiRecyclerItemClickListener != null) {
                    chonZhiRecyclerItemClickListener.itemClick();
                }
            }
        });


        bigRl.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_DOWN switches to the orange pressed background with white text; any
                // other action, including MOVE, UP and CANCEL, restores the normal look, with the
                // bonus text in a semi-transparent orange.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    bigRl.setBackgroundResource(R.drawable.tm_ff8f0a_slod_8_rudie_bk);
                    feeText.setTextColor(getResources().getColor(R.color.white));
                    awardText.setTextColor(getResources().getColor(R.color.white));
                } else {
                    bigRl.setBackgroundResource(R.drawable.tm_chongzhi_recycler_item_bk);
                    feeText.setTextColor(getResources().getColor(R.color.cff8f0a));
                    awardText.setTextColor(Color.parseColor("#88ff8f0a"));
                }
                // Returning false leaves the event unconsumed, so the click listener set above
                // still receives the tap.
                return false;
            }
        });
    }


    public TMChongzhiRecyclerItem setChonZhiRecyclerItemClickListener(ChonZhiRecyclerItemClickListener chonZhiRecyclerItemClickListener) {
        // TMChongZhiRecycler calls this on each bind, and it returns this for chaining.
        this.chonZhiRecyclerItemClickListener = chonZhiRecyclerItemClickListener;
        return this;
    }

    ChonZhiRecyclerItemClickListener chonZhiRecyclerItemClickListener;

    public interface ChonZhiRecyclerItemClickListener {
        void itemClick();
    }
}
