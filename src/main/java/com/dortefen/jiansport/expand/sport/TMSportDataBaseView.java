/*
 * Abstract base for a single-sport data panel. It binds three TMSportDataTextView fields and a
 * TMPeiSuText from the layout. Its setters write time, distance, daka and peiSu text into them,
 * and its getters read text back. setTime turns a count of seconds into an hh:mm:ss string.
 */
package com.dortefen.jiansport.expand.sport;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.expand.font_textview.TMSportDataTextView;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;

//单项运动界面 - 运动数据控件
public abstract class TMSportDataBaseView extends TMBaseItemView_FromRes<String> {
    TMSportDataTextView dakaText, timeText, distanceText;
    TMPeiSuText peiSuText;

    public TMSportDataBaseView(Context context) {
        super(context);
    }

    public TMSportDataBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMSportDataBaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void bindView(View v) {
        dakaText = (TMSportDataTextView) bind(R.id.sport_data_daka_text);
        timeText = (TMSportDataTextView) bind(R.id.sport_data_timer_text);
        distanceText = (TMSportDataTextView) bind(R.id.sport_data_distance_text);
        peiSuText = (TMPeiSuText) bind(R.id.sport_data_peisu_text);
    }

    /**
     * Returns whatever timeText shows, which is the hh:mm:ss string after setTime.
     */
    public String getTimeFormat() {
        return timeText.getText().toString();
    }

    /**
     * For example, 3725 seconds gives secondStr "05", then minute 62 gives minuteStr "02" and hour
     * 1 gives hourStr "01", so the text is "01:02:05".
     */
    public void setTime(int second) {
        String secondStr = (second % 60 % 60) < 10 ? "0" + (second % 60% 60)  : (second % 60 % 60) + "";
        String minuteStr = "00";
        String hourStr = "00";
        // Only this branch fills hours, and they are not capped: 36000 seconds gives "10:00:00".
        // Minutes wrap at 60 here.
        if (second >= 3600) {//大于一个小时
            int minute = second / 60;
            minuteStr = (minute % 60) < 10 ? ("0" + minute % 60) : (minute % 60) + "";
            int hour = minute / 60;
            hourStr = hour < 10 ? ("0" + hour) : hour + "";
        } else if (second >= 60) {
            int minute = second / 60;
            minuteStr = minute < 10 ? ("0" + minute) : (minute) + "";
        }
        timeText.setText(hourStr + ":" + minuteStr + ":" + secondStr);
    }

    public void setDistance(String distance) {
        distanceText.setText(distance);
    }

    public void setDaka(String daka) {
        dakaText.setText(daka);
    }

    public void setPeiSu(String minuteStr, String secondStr) {
        peiSuText.setPeiSu(minuteStr, secondStr);
    }

    /**
     * Returns only peiSuText.getSecond(); the minute part passed to setPeiSu is not included.
     */
    public String getPeiSu() {
        return peiSuText.getSecond();
    }

    /**
     * Both hooks are empty; this base keeps no per-item data, and views are filled only through
     * the setters.
     */
    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyle) {

    }

    @Override
    protected void initView(String itemData) {

    }
}
