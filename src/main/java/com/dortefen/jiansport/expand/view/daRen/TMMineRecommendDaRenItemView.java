/*
 * Fills one recommended-user row from a TMMineRecommendDaRenVo: nickname, a labelled list of sport
 * titles, and a pass-state text. The layout resource is inflated from getLayoutResId, and bindView
 * looks up the three text views. initView then writes the entry's values into them, so it depends
 * on bindView having run first. onCreate does nothing here.
 */
package com.dortefen.jiansport.expand.view.daRen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;
import com.dortefen.jiansport.vo.daRen.TMMineRecommendDaRenVo;

public class TMMineRecommendDaRenItemView extends TMBaseItemView_FromRes<TMMineRecommendDaRenVo> {

    public TMMineRecommendDaRenItemView(Context context) {
        super(context);
    }

    public TMMineRecommendDaRenItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMMineRecommendDaRenItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {

    }

    /**
     * These three views are null until bindView runs, and initView writes to them without
     * checking, so bindView must come first.
     */
    TextView titleText;
    TextView sportText;
    TextView tongGuoStateText;
    @Override
    protected void bindView(View parentView) {
        titleText = (TextView) bind(R.id.mine_recommend_daren_list_item_title_text);
        sportText = (TextView) bind(R.id.mine_recommend_daren_list_item_sport_text);
        tongGuoStateText = (TextView) bind(R.id.mine_recommend_daren_list_item_tongguo_state_text);
    }

    @Override
    protected void initView(TMMineRecommendDaRenVo data) {
       titleText.setText(data.getNickName());
        // The fixed label is joined with getSportTypeTitles by string concatenation, so a null
        // title list shows as the text null after the label.
        sportText.setText("擅长运动项目："+data.getSportTypeTitles());
        // Only the exact string "1" gives the passed text; null, "0" or any other value gives the
        // not-yet-passed text.
        if ("1".equals(data.getIsMaster())){
            tongGuoStateText.setText("已通过");
        }else{
            tongGuoStateText.setText("暂未通过");

        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_mine_recommend_daren_item_view;
    }
}
