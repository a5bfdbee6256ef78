/*
 * Row view for one facility record. bindView binds six TextViews from tm_venue_key_recycler_item,
 * and initView fills them from a TMVenueKeyVo. Facility type and state arrive as code strings and
 * are mapped to Chinese labels. The venue title, facility title and both times are shown as given.
 */
package com.dortefen.jiansport.moudle.mine.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;
import com.dortefen.jiansport.vo.TMVenueKeyVo;

public class TMVenueKeyRecyclerItem extends TMBaseItemView_FromRes<TMVenueKeyVo> {

    TextView typeText;
    TextView getStateText;
    TextView numText;
    TextView getTimeText;
    TextView giveBackTimeText;
    TextView venueTitleText;

    public TMVenueKeyRecyclerItem(Context context) {
        super(context);
    }

    public TMVenueKeyRecyclerItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMVenueKeyRecyclerItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {

    }


    @Override
    protected void bindView(View baseView) {
        typeText = bind(R.id.venue_key_type_text);
        getStateText = bind(R.id.venue_key_get_state_text);
        numText = bind(R.id.venue_key_num_text);
        getTimeText = bind(R.id.venue_key_get_time_text);
        giveBackTimeText = bind(R.id.venue_key_give_back_time_text);
        venueTitleText = bind(R.id.venue_key_venue_title_text);
    }

    @Override
    protected void initView(TMVenueKeyVo vo) {

        venueTitleText.setText(vo.getVenueTitle());

        // 类型
        if (vo.getFacilityType().equals("1")) {
            typeText.setText("钥匙");
        } else if (vo.getFacilityType().equals("2")) {
            typeText.setText("手环");
        }

        // 状态
        if (vo.getFacilityState().equals("1")) {
            getStateText.setText("已领取");
        } else if (vo.getFacilityState().equals("2")) {
            getStateText.setText("已归还");
        }

        numText.setText(vo.getFacilityTitle());

        // Both times come from the VO's own formatted getters. This row does not parse or format
        // them as the award row does.
        getTimeText.setText(vo.getGetOutTimeForMat());
        giveBackTimeText.setText(vo.getGiveBackTimeForMat());

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_venue_key_recycler_item;
    }

}
