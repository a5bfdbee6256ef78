/*
 * Renders one column of a horizontal step-history list. It binds a date label, the step text and a
 * TMSportCountHistoryProgressView bar. The column is sized so that seven fit in the screen width
 * less a margin. Each bind animates the bar to that day's steps against a 10000-step maximum.
 */
package com.dortefen.jiansport.expand.sport;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;
import com.dortefen.jiansport.vo.TMSportHistoryVo;

public class TMSportCountHorRecyclerItem extends TMBaseItemView_FromRes<TMSportHistoryVo> {
    TMSportCountHistoryProgressView progressView;//进度条
    TextView countText;//步数
    TextView timeText;//时间
    LinearLayout bigLl;//最大的LinearLayout(用于控制宽度)
    public TMSportCountHorRecyclerItem(Context context) {
        super(context);
    }

    public TMSportCountHorRecyclerItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMSportCountHorRecyclerItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void bindView(View v) {
        timeText = (TextView) bind(R.id.sport_history_item_time_text);
        countText = (TextView) bind(R.id.sport_history_count_text);
        progressView = (TMSportCountHistoryProgressView) bind(R.id.sport_history_item_progress_view);
        bigLl = (LinearLayout) bind(R.id.sport_history_item_big_ll);
        // The cast assumes bigLl's parent is a RelativeLayout. itemW must already be set, or the
        // width would be 0.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bigLl.getLayoutParams();
        layoutParams.width = itemW;
        bigLl.setLayoutParams(layoutParams);
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyle) {
        // The cast truncates the subtraction, and then integer division splits it seven ways. For
        // example, (1080 - 186) / 7 gives 127 px.
        itemW = (int) (screenWidth - getResources().getDimension(R.dimen.dimen_62_dip)) / 7;
    }
    int itemW = 0;
    @Override
    protected void initView(TMSportHistoryVo itemData) {
        // View type "0" shows "今日" for the current day and a getTime18 label otherwise; any other
        // type shows a getTime7 label.
        switch (getViewType()) {
            case "0"://今日
                // An empty date leaves timeText untouched. Otherwise the date is parsed as a long
                // and formatted like System.currentTimeMillis().
                if (!"".equals(itemData.getDate())) {
                    // It counts as today when getTime17 gives the same string for now and for the
                    // stored timestamp.
                    if (Utils.getTime17(System.currentTimeMillis()).equals(Utils.getTime17(Long.parseLong(itemData.getDate())))) {
                        timeText.setText("今日");
                    } else {
                        timeText.setText(Utils.getTime18(Long.parseLong(itemData.getDate())));
                    }
                }
                break;
            default://其他
                if (!"".equals(itemData.getDate())) {
                    timeText.setText(Utils.getTime7(Long.parseLong(itemData.getDate())));
                }
                break;
        }
        countText.setText(itemData.getStep());
        // An empty step string falls back to "0", so the bar resets rather than parsing an empty
        // string.
        String progress = "0";
        if (!"".equals(itemData.getStep())) {
            progress = itemData.getStep();
        }
        if (!"".equals(progress)) {
            if (!"0".equals(progress)) {
                // Float.parseFloat throws if the step text is not a number; zero steps reset the bar.
                progressView.setMaxProgress(10000).start(Float.parseFloat(progress));
            } else {
                // With the maximum at 10000, zero steps animate to an empty bar; 5000 steps would
                // fill half the track.
                progressView.setMaxProgress(10000).start(0f);
            }
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_sport_count_history_hor_recycler_item;
    }
}
