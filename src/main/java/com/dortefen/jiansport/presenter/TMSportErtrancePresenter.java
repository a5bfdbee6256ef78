/*
 * Backs the sport entry screen: it fetches the current weather through the inherited connectorUtil
 * and maps a Chinese weather description to a drawable id for its icon.
 */
package com.dortefen.jiansport.presenter;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.view.IView.ITMSportErtranceView;
import com.dortefen.jiansport.vo.TMWeatherVo;

/**
 * @描述: 运动 入口
 */

public class TMSportErtrancePresenter extends TMBasePresenter {

    ITMSportErtranceView itmSportErtranceView;

    public TMSportErtrancePresenter(ITMSportErtranceView iTMBaseView) {
        super(iTMBaseView);
        this.itmSportErtranceView = iTMBaseView;
    }

    public void getWeather(TMOneStateListener<TMWeatherVo> listener) {
        if (connectorUtil != null) {
            connectorUtil.getWeather(tmWeatherVo -> {
                // The weather is forwarded only while the view and the listener are both set.
                if (itmBaseView != null && listener != null) {
                    listener.result(tmWeatherVo);
                }
            });
        }
    }

    /**
     * 获取天气图标
     */
    public int getWeatherIconResId(String weather) {
        // 小雨
        if (weather.contains("小") && weather.contains("雨")) {
            // The checks run from top to bottom and the first match wins, so their order decides
            // the icon; for example, "小雨" contains 小 and 雨 and stops here.
            return R.mipmap.wather_xiao_yu;
        }
        // 中雨
        if (weather.contains("中") && weather.contains("雨")) {
            return R.mipmap.wather_zhong_yu;
        }
        // 大雨
        if (weather.contains("大") && weather.contains("雨")) {
            return R.mipmap.wather_da_yu;
        }
        // 暴雨
        if (weather.contains("暴") && weather.contains("雨")) {
            return R.mipmap.wather_bao_yu;
        }
        // 大暴雨
        if (weather.contains("大") && weather.contains("暴") && weather.contains("雨")) {
            return R.mipmap.wather_da_bao_yu;
        }
        // 雷阵雨
        if (weather.contains("雷") && weather.contains("阵") && weather.contains("雨")) {
            return R.mipmap.wather_lei_zhen_yu;
        }
        // 其他雨
        if (weather.contains("雨")) {
            // Any rain text not caught above, such as "雨夹雪", falls back to the light-rain icon
            // before the snow checks are reached.
            return R.mipmap.wather_xiao_yu;
        }
        // 小雪
        if (weather.contains("小") && weather.contains("雪")) {
            return R.mipmap.wather_xiaoxue;
        }
        // 中雪
        if (weather.contains("中") && weather.contains("雪")) {
            return R.mipmap.wather_zhongxue;
        }
        // 大雪
        if (weather.contains("大") && weather.contains("雪")) {
            return R.mipmap.wather_daxue;
        }
        // 暴雪
        if (weather.contains("暴") && weather.contains("雪")) {
            return R.mipmap.wather_bao_xue;
        }
        // 雪
        if (weather.contains("雪")) {
            return R.mipmap.wather_xiaoxue;
        }
        // 雾
        if (weather.contains("雾")) {
            return R.mipmap.wather_wu;
        }
        // 晴
        if (weather.contains("晴")) {
            // Sunny is tested before cloud, so a text like "多云转晴" gets the sunny icon.
            return R.mipmap.wather_qing;
        }
        // 阴
        if (weather.contains("阴")) {
            return R.mipmap.wather_yin;
        }
        // 多云
        if (weather.contains("云")) {
            return R.mipmap.wather_duoyun;
        }
        // 沙尘暴
        if (weather.contains("沙") && weather.contains("尘") && weather.contains("暴")) {
            return R.mipmap.wather_sha_chenbao;
        }

        // Text that matches none of the checks gets the sunny icon; weather must not be null,
        // since contains is called on it directly.
        return R.mipmap.wather_qing;
    }
}
