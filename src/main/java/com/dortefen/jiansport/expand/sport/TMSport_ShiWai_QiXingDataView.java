/*
 * Outdoor cycling data panel: a TMSportDataBaseView subclass whose constructors just forward to
 * the base class and whose only own behaviour is returning the tm_sport_shiwai_qixing_data_view
 * layout from getLayoutResId.
 */
package com.dortefen.jiansport.expand.sport;

import android.content.Context;
import android.util.AttributeSet;

import com.dortefen.jiansport.R;

/**
 * 室外 骑行数据
 */
public class TMSport_ShiWai_QiXingDataView extends TMSportDataBaseView {
    public TMSport_ShiWai_QiXingDataView(Context context) {
        super(context);
    }

    public TMSport_ShiWai_QiXingDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMSport_ShiWai_QiXingDataView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_sport_shiwai_qixing_data_view;
    }

}
