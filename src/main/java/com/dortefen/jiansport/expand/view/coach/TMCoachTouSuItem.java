/*
 * Draws one complaint option row: the option text, plus a selected or unselected circle taken from
 * the select flag of its TMTouSuVo. A tap anywhere on the row goes to a listener. The row never
 * changes the select flag itself; the owning list changes it and binds the row again.
 */
package com.dortefen.jiansport.expand.view.coach;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.view.TMBaseItemView1;
import com.dortefen.jiansport.expand.vo.TMTouSuVo;

/**
 * 投诉选项item
 */

public class TMCoachTouSuItem extends TMBaseItemView1<TMTouSuVo> {

    RelativeLayout iconRl ;
    TextView iconText ;
    TextView contentText ;
    LinearLayout tousuLl ;

    public TMCoachTouSuItem(Context context) {
        super(context);
    }

    public TMCoachTouSuItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMCoachTouSuItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_coach_tousu_item;
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {

    }

    @Override
    protected void bindView(View itemView) {
        // initView uses these cached views, so they must be bound before it runs.
        iconRl = (RelativeLayout) bind(R.id.tousu_item_select_icon_rl);
        iconText = (TextView) bind(R.id.tousu_item_select_icon_text);
        contentText = (TextView) bind(R.id.tousu_item_select_content_text);
        tousuLl = (LinearLayout) bind(R.id.tousu_item_big_ll);
    }

    @Override
    protected void initView(TMTouSuVo data) {
        contentText.setText(data.getContent());
        // Selected shows one outlined circle background with the inner mark visible. Unselected
        // swaps the background and sets the mark to GONE, so it takes no space.
        if(data.isSelect()){
            iconRl.setBackgroundResource(R.drawable.tm_39414d_stoke_yuan_bk);
            iconText.setVisibility(View.VISIBLE);
        }else{
            iconRl.setBackgroundResource(R.drawable.tm_40alph_39414d_stoke_yuan_bk);
            iconText.setVisibility(View.GONE);
        }
        // Each bind replaces the row's previous click listener. The callback field is read at tap
        // time.
        tousuLl.setOnClickListener(view->{
            if(touSuClickListener != null){
                touSuClickListener.click();
            }
        });
    }

    /**
     * Null until set; taps are then ignored.
     */
    TouSuItemClickListener touSuClickListener ;

    public void setTouSuItemClickListener(TouSuItemClickListener touSuClickListener) {
        this.touSuClickListener = touSuClickListener;
    }

    public interface TouSuItemClickListener{
        void click() ;
    }
}
