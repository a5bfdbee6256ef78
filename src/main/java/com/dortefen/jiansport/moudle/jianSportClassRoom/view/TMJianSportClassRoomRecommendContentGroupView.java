/*
 * Shows one group of TMUserContentVo items under a single heading, using a title label and a
 * nested content recycler from the layout tm_jian_sport_class_room_recommend_group_view. bindView
 * looks up both children. setTitleData fills the label, and initView passes the whole list to the
 * nested recycler, which builds the cards itself.
 */
package com.dortefen.jiansport.moudle.jianSportClassRoom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;
import com.dortefen.jiansport.vo.TMUserContentVo;

import java.util.List;

public class TMJianSportClassRoomRecommendContentGroupView extends TMBaseItemView_FromRes<List<TMUserContentVo>>{
    public TMJianSportClassRoomRecommendContentGroupView(Context context) {
        super(context);
    }

    public TMJianSportClassRoomRecommendContentGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMJianSportClassRoomRecommendContentGroupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    TextView titleText;
    TMJianSportClassRoomRecommendContentRecycler recycler;

    @Override
    protected void bindView(View contentView) {
        // The casts assume the layout declares these ids as a TextView and as the nested recycler
        // class. If either does not match, a ClassCastException is thrown.
        titleText = (TextView) bind(R.id.jian_sport_class_room_recommend_group_title_text);
        recycler = (TMJianSportClassRoomRecommendContentRecycler) bind(R.id.jian_sport_class_room_recommend_group_recycler);
    }

    /**
     * Returns this so the title can be set in a chained call. It depends on bindView having
     * already assigned titleText.
     */
    public TMJianSportClassRoomRecommendContentGroupView setTitleData(String titleStr){
        titleText.setText(titleStr);
        return this;
    }

    @Override
    protected void initView(List<TMUserContentVo> datas) {
        // The list is passed on unchanged, so this group view holds no per-item state of its own.
        recycler.setData(datas);
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_jian_sport_class_room_recommend_group_view;
    }
}
