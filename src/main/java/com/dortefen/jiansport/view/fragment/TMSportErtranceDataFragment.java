/*
 * Hosts one sport data view, picked by a page type "0" to "3", and fills it with the results
 * reported when that sport finishes. initView adds the chosen view to the group layout and
 * registers a listener with the shared TMSportFinishForResultListenerUtil under the same type.
 * onDestroy calls destory on that util. Results are applied 300 ms after they arrive.
 */
package com.dortefen.jiansport.view.fragment;

import android.os.Bundle;
import android.widget.RelativeLayout;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseV4Fragment_old;
import com.dortefen.jiansport.expand.sport.TMSportDataBaseView;
import com.dortefen.jiansport.expand.sport.TMSport_ShiNei_PaoBuDataView;
import com.dortefen.jiansport.expand.sport.TMSport_ShiWai_JianBuZouDataView;
import com.dortefen.jiansport.expand.sport.TMSport_ShiWai_PaoBuDataView;
import com.dortefen.jiansport.expand.sport.TMSport_ShiWai_QiXingDataView;
import com.dortefen.jiansport.view.activity.sport.TMSportFinishForResultListenerUtil;

public class TMSportErtranceDataFragment extends TMBaseV4Fragment_old {

    public static TMSportErtranceDataFragment getIntance(String type){
        TMSportErtranceDataFragment dataFragment=new TMSportErtranceDataFragment();
        Bundle bundle=new Bundle();
        bundle.putString("Para_Page_Type",type);
        dataFragment.setArguments(bundle);
        return  dataFragment;
    }
    RelativeLayout groupRl;

    TMSportDataBaseView dataView = null;

    /**
     * Each value is both the argument stored by getIntance and the key passed with the listener.
     */
    public final static String PageType_ShiNei_Pao = "0";
    public final static String PageType_ShiWai_Pao = "1";
    public final static String PageType_ShiWai_Qi = "2";
    public final static String PageType_ShiWai_Zou = "3";

    @Override
    public void initView() {
        groupRl = (RelativeLayout) bind(R.id.sport_ertrance_data_f_group);
        String sportType="";
        // Any other value leaves dataView null and sportType empty.
        switch (getArguments().getString("Para_Page_Type")) {
            case PageType_ShiNei_Pao:
                dataView = new TMSport_ShiNei_PaoBuDataView(mContext);
                sportType=PageType_ShiNei_Pao;
                break;
            case PageType_ShiWai_Pao:
                dataView = new TMSport_ShiWai_PaoBuDataView(mContext);

                sportType=PageType_ShiWai_Pao;
                break;
            case PageType_ShiWai_Qi:
                dataView = new TMSport_ShiWai_QiXingDataView(mContext);

                sportType=PageType_ShiWai_Qi;
                break;
            case PageType_ShiWai_Zou:
                dataView = new TMSport_ShiWai_JianBuZouDataView(mContext);

                sportType=PageType_ShiWai_Zou;
                break;
            default:
                break;
        }
        groupRl.addView(dataView);

        TMSportFinishForResultListenerUtil.getInstence().setSportFinishResultListener((distance, time, daka,pace) -> {
            // Posted through groupRl with a 300 ms delay, so the view updates run on the thread
            // that owns the layout.
            groupRl.postDelayed(() -> {
                dataView.setPeiSu(time,pace);
                // time must be a whole-number string, otherwise Integer.parseInt throws.
                dataView.setTime(Integer.parseInt(time));
                dataView.setDaka(daka);
                // A distance of "0" is shown as "0.00"; any other value is passed on as it is.
                if(distance.equals("0")){
                    dataView.setDistance("0.00");
                }else {
                    dataView.setDistance(distance);
                }

            }, 300);
        },sportType);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Calls destory on the shared util, pairing with the listener set in initView.
        TMSportFinishForResultListenerUtil.getInstence().destory();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.tm_sport_ertrance_data_fragment;
    }
}
