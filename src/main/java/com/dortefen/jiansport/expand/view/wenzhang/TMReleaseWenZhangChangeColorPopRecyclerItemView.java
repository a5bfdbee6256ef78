/*
 * Draws one colour swatch. The background view and the selection view both take the item's colour,
 * and the selection view is shown only when the item is flagged as selected. A tap reports the
 * item's colour to the listener set by the recycler, which handles the selection change and adds
 * the index.
 */
package com.dortefen.jiansport.expand.view.wenzhang;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.moudle.common.view.yuanJiaoImg.TMYuanView;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;
import com.dortefen.jiansport.vo.TMWenZhangChangeColorVo;

public class TMReleaseWenZhangChangeColorPopRecyclerItemView extends TMBaseItemView_FromRes<TMWenZhangChangeColorVo> {
    RelativeLayout bigRl;
    TMYuanView selectView;
    TMYuanView bkView;

    public TMReleaseWenZhangChangeColorPopRecyclerItemView(Context context) {
        super(context);
    }

    public TMReleaseWenZhangChangeColorPopRecyclerItemView(Context context,
                                                           AttributeSet attrs) {
        super(context, attrs);
    }

    public TMReleaseWenZhangChangeColorPopRecyclerItemView(Context context,
                                                           AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_wenzhang_change_color_item_view;
    }

    @Override
    protected void bindView(View view) {
        selectView = (TMYuanView) bind(R.id.wenzhang_change_color_item_select_view);
        bkView = (TMYuanView) bind(R.id.wenzhang_change_color_item_bk_view);
        bigRl = (RelativeLayout) bind(R.id.wenzhang_change_color_item_big_rl);
    }

    int w = 0;

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyle) {
        // The difference is cast to int before the division, so the result truncates. For example,
        // a 1080 px screen with the dimension resolving to 480 px gives (1080 - 480) / 6 = 100.
        w = (int) (screenWidth - getResources().getDimension(R.dimen.dimen_200_dip)) / 6;
    }

    ReleaseWenZhangChangeColorListener colorListener;

    public void setReleaseWenZhangChangeColorListener(ReleaseWenZhangChangeColorListener colorListener) {
        this.colorListener = colorListener;
    }

    public interface ReleaseWenZhangChangeColorListener {
        void result(int color);
    }

    @Override
    protected void initView(TMWenZhangChangeColorVo mData) {
        selectView.setBackGroundColor(mData.getColor());
        bkView.setBackGroundColor(mData.getColor());

        // GONE rather than INVISIBLE removes the selection view from layout when the swatch is not
        // selected.
        if (mData.isSelect()) {
            selectView.setVisibility(VISIBLE);
        } else {
            selectView.setVisibility(GONE);
        }

        // A new listener is set on every bind. It captures mData, so a tap reports the colour of
        // the entry bound most recently.
        bigRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                if (colorListener != null) {
                    colorListener.result(mData.getColor());
                }
            }
        });
    }
}
