/*
 * Toggles the push-notification setting. The stored flag value "0" means off, and any other stored
 * value means on. `init` reads the flag from `TMShareSqlUtils` into `isOpen` and sets the toggle
 * image to match. Each click swaps the image, writes the new flag ("0" or "1"), and then flips
 * `isOpen`, so the field and storage stay in step.
 */
package com.dortefen.jiansport.moudle.mine.page;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.moudle.mine.callBack.ITMTongZhiSetActivityView;
import com.dortefen.jiansport.moudle.mine.presenter.TMTongZhiSetActivityPresenter;
import com.dortefen.jiansport.tmFrame.config.WYPageConfig;
import com.dortefen.jiansport.tmFrame.page.WYBaseActivity;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.utils.save_util.TMShareSqlUtils;
import com.dortefen.jiansport.vender.statistics.TMEventStatisticsDic;
import com.dortefen.jiansport.vender.statistics.TMStatisticsHelper;
import com.wy.umlibrary.TMUmengHelper;

public class TMTongZhiSetActivity extends WYBaseActivity<TMTongZhiSetActivityPresenter> implements ITMTongZhiSetActivityView {

    TextView tongZhiStateText;
    /**
     * Mirrors the stored flag. It defaults to on until `init` reads storage.
     */
    boolean isOpen = true;
    TMShareSqlUtils tms;

    @Override
    public WYPageConfig getWYPageConfig() {
        return WYPageConfig.getInstance();
    }

    @Override
    public TMTongZhiSetActivityPresenter getPresenter() {
        return new TMTongZhiSetActivityPresenter(this, this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.tm_tong_zhi_set_activity;
    }

    @Override
    public void init(Bundle bundle) {
        tongZhiStateText = bind(R.id.recieve_pinglun_text);

        // The listener is registered before `tms` is assigned. This works because clicks only
        // arrive after `init` has finished and `tms` is set.
        tongZhiStateText.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_set_notification.get("event_push_click"),"page_set_notification");
                // The branch uses the state before the toggle, so the write stores the opposite
                // value. An open state writes "0" and shows the closed image.
                if (isOpen){
                    tongZhiStateText.setBackgroundResource(R.mipmap.set_close);
                    tms.setString(tms.Is_Open_TuiSong,"0");

                } else {
                    tongZhiStateText.setBackgroundResource(R.mipmap.set_open);
                    tms.setString(tms.Is_Open_TuiSong,"1");

                }
                isOpen = !isOpen;
            }
        });
        tms = TMShareSqlUtils.getIntance(this);
        String recieve =  tms.getString(tms.Is_Open_TuiSong);
        // Only an exact "0" counts as off. "1" or any other stored text turns the toggle on.
        if (recieve.equals("0")){
            isOpen = false;
        } else {
            isOpen = true;
        }
        if (isOpen){
            tongZhiStateText.setBackgroundResource(R.mipmap.set_open);
        } else {
            tongZhiStateText.setBackgroundResource(R.mipmap.set_close);
        }
        getTitleView().setData("推送通知");
    }

    @Override
    public void request() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with `onPause` under the label `getPageLabel` returns.
        TMUmengHelper.onlyActivityResume(TMTongZhiSetActivity.this, "page_set_notification");
    }

    @Override
    public void onPause() {
        super.onPause();
        TMUmengHelper.onlyActivityPause(TMTongZhiSetActivity.this, "page_set_notification");
    }

    @Override
    public String getPageLabel() {
        return "page_set_notification";
    }
}
