/*
 * A bottom dialog with hour and minute pickers limited to a window between a start and an end
 * "HH:mm" time. The constructor splits both times, builds the dialog once and wires the confirm
 * and cancel buttons. Each show() checks the window, resets the selection to the start time,
 * refills both pickers and registers the scroll listeners again. Choosing an hour rebuilds the
 * minute list for that hour and resets the chosen minute to its first entry; confirm passes
 * "hour:minute" to the listener and closes the dialog.
 */
package com.dortefen.jiansport.expand.view.timeSelect;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.tmFrame.util.WYToast;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.vender.timeSelector.Utils.ScreenUtil;
import com.dortefen.jiansport.vender.timeSelector.view.PickerView;

import java.util.ArrayList;

/**
 * 时分参数控制器
 * 小时取值范围「00,23」
 * 分钟取值范围「00,59」
 */
public class TMHourTimeSelector {

    //分钟最大值
    private final int MAXMINUTE = 59;
    //小时最大值
    private int MAXHOUR = 23;
    //动画持续时间
    private final long ANIMATORDELAY = 200;

    private Context context;
    private PickerView hour_pv;
    private PickerView minute_pv;
    private TextView tv_select;
    private TextView tv_cancle;
    private TextView tv_title;
    private Dialog seletorDialog;
    /**
     * Reused across shows; cleared and refilled every time the pickers are rebuilt.
     */
    private ArrayList<String> hour;
    private ArrayList<String> minute;
    /**
     * Each holds {hour, minute} as text, for example "08:30" gives {"08", "30"}.
     */
    String[] startTimeArr, endTimeArr;
    /**
     * Split separately from startTime, so writes to the selection never change startTimeArr.
     */
    String[] selectTimeArr;//用于存放 当前选中时间

    private TMTimeSelectorResultListener resultListener;

    public interface TMTimeSelectorResultListener {
        void result(String selectHourTime);
    }

    /**
     * 选中时间回调（"HH:mm"），可直接传给构造函数
     */
    public interface TMHourTimeResultHandler extends TMTimeSelectorResultListener {
        /**
         * Lets a caller give a single handle method; the default result below forwards to it.
         */
        void handle(String time);

        @Override
        default void result(String selectHourTime) {
            handle(selectHourTime);
        }
    }

    /**
     * A time without a colon splits into one element and is only rejected later, when show() runs.
     */
    public TMHourTimeSelector(Context context, TMTimeSelectorResultListener listener, String startTime, String endTime) {
        this.context = context;
        this.resultListener = listener;
        startTimeArr = startTime.split(":");
        endTimeArr = endTime.split(":");
        selectTimeArr = startTime.split(":");
        // initDialog must run before initView, which looks its views up in the dialog's content.
        initDialog();
        initView();
    }

    /**
     * -----------------------------------------------------------
     * ---------                 对外开放共有函数          -----------------
     * ------------------------------------------------------------
     */
    //显示时间选择器
    public void show() {
        // Both times must split into exactly two parts, so "8:30:00" is rejected here.
        if (null == startTimeArr || startTimeArr.length != 2 || null == endTimeArr || endTimeArr.length != 2) {
            WYToast.showShortToast(context, "数据格式设置错误");
            return;
        }
        //校验开始时间是否小于结束事件
        if (Utils.getIntger(startTimeArr[0]) > Utils.getIntger(endTimeArr[0])
                || (Utils.getIntger(startTimeArr[0]) == Utils.getIntger(endTimeArr[0]) &&
                Utils.getIntger(startTimeArr[1]) > Utils.getIntger(endTimeArr[1]))) {
            // The start must not be later than the end; "10:30" to "10:15" has equal hours and 30
            // > 15, so it is rejected.
            WYToast.showShortToast(context, "设置的开始时间不得大于于结束时间");
            return;
        }
        // A previous show may have left another selection, so it is reset to match the pickers,
        // which start at index 0.
        selectTimeArr[0] = startTimeArr[0];
        selectTimeArr[1] = startTimeArr[1];
        // The lists are filled before the listeners are set and the dialog shown.
        initTimer();
        addListener();
        seletorDialog.show();
    }

    //取消时间选择器
    public void dismiss() {
        if (null != seletorDialog)
            seletorDialog.dismiss();
    }
    /**
     * -----------------------------------------------------------
     * ---------                 对内开放支持函数          -----------------
     * ------------------------------------------------------------
     */
    private void initDialog() {
        // Guarded so the dialog and its window settings are created only once.
        if (null == seletorDialog) {
            seletorDialog = new Dialog(context, R.style.time_dialog);
            //点击dialog界面以外的违规是否关闭dialog
            seletorDialog.setCancelable(false);
            //去除Dialog的默认标题
            seletorDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            seletorDialog.setContentView(R.layout.tm_hour_and_minute_selector_view);
            Window win = seletorDialog.getWindow();
            //设置dialog 显示到底部
            win.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lay = win.getAttributes();
            // The window spans the full screen width.
            lay.width = ScreenUtil.getInstance(context).getScreenWidth();
            win.setAttributes(lay);
        }
    }

    //初始化组件
    private void initView() {
        hour_pv = seletorDialog.findViewById(R.id.hour_time_select_hour_picker_view);
        minute_pv = seletorDialog.findViewById(R.id.hour_time_select_minute_picker_view);
        tv_cancle = seletorDialog.findViewById(R.id.hour_time_select_cancle_text);
        tv_select = seletorDialog.findViewById(R.id.hour_time_select_affirm_text);
        tv_title = seletorDialog.findViewById(R.id.hour_time_select_title_text);
        //确定按钮
        tv_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored strings are joined as they are, for example "09" and "05" give
                // "09:05".
                resultListener.result(selectTimeArr[0] + ":" + selectTimeArr[1]);
                seletorDialog.dismiss();
            }
        });
        //取消按钮
        tv_cancle.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                dismiss();
            }
        });
    }


    private void initTimer() {
        initArrayList();
        // Hours run from the start hour to the end hour inclusive; 08:30 to 10:15 gives 08, 09,
        // 10.
        for (int i = Utils.getIntger(startTimeArr[0]); i <= Utils.getIntger(endTimeArr[0]); i++) {
            hour.add(fomatTimeUnit(i));
        }
        // The first hour shown is the start hour, so minutes begin at the start minute. If start
        // and end share an hour, minutes stop at the end minute.
        int lastMinute = Utils.getIntger(startTimeArr[0]) == Utils.getIntger(endTimeArr[0])
                ? Utils.getIntger(endTimeArr[1]) : MAXMINUTE;
        // For 08:30 to 10:15 this gives 30 to 59; for 10:05 to 10:20 it gives 05 to 20.
        for (int i = Utils.getIntger(startTimeArr[1]); i <= lastMinute; i++) {
            minute.add(fomatTimeUnit(i));
        }
        loadComponent();
    }

    private String fomatTimeUnit(int time) {
        // Values below 10 get a leading zero, so 5 becomes "05", matching the text the pickers
        // report.
        String timeS = time < 10 ? "0" + String.valueOf(time) : String.valueOf(time);
        return timeS;
    }

    private void initArrayList() {
        // Created on first use, then emptied so each show starts fresh.
        if (null == hour) {
            hour = new ArrayList<>();
        }
        if (null == minute) {
            minute = new ArrayList<>();
        }
        hour.clear();
        minute.clear();
    }

    //设置监听滚动
    private void addListener() {
        // The listeners are registered again on every show.
        hour_pv.setOnSelectListener(new PickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                selectTimeArr[0] = text;
                minuteChange();
                // The minute resets to the first entry the picker shows for the new hour.
                selectTimeArr[1] = minute.get(0);
            }
        });
        minute_pv.setOnSelectListener(new PickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                selectTimeArr[1] = text;
            }
        });
    }


    /**
     * 加载所有组件
     */
    private void loadComponent() {
        // Both pickers start at index 0, the start time set into selectTimeArr by show().
        hour_pv.setData(hour);
        minute_pv.setData(minute);
        hour_pv.setSelected(0);
        minute_pv.setSelected(0);
        //设置可以滚动
        excuteScroll();
    }

    //设置组件可以滚动
    private void excuteScroll() {
        hour_pv.setCanScroll(true);
        minute_pv.setCanScroll(true);
    }

    private void minuteChange() {
        // The same list object is refilled and then handed to the minute picker again.
        minute.clear();
        // The start hour comes first; if start and end share an hour, minutes stop at the end
        // minute. The comparison is textual, so an unpadded "9" never matches "09".
        if (startTimeArr[0].equals(selectTimeArr[0])) {
            int lastMinute = endTimeArr[0].equals(selectTimeArr[0]) ? Utils.getIntger(endTimeArr[1]) : MAXMINUTE;
            for (int i = Utils.getIntger(startTimeArr[1]); i <= lastMinute; i++) {
                minute.add(fomatTimeUnit(i));
            }
        } else if (endTimeArr[0].equals(selectTimeArr[0])) {
            // For the end hour only minutes 00 up to the end minute are offered; end "10:15" gives
            // 00 to 15.
            for (int i = 0; i <= Utils.getIntger(endTimeArr[1]); i++) {
                minute.add(fomatTimeUnit(i));
            }
        } else {
            // Hours strictly between start and end offer every minute, 00 to 59.
            for (int i = 0; i <= MAXMINUTE; i++) {
                minute.add(fomatTimeUnit(i));
            }
        }
        minute_pv.setData(minute);
        minute_pv.setSelected(0);
        // The minute picker plays the animation each time its list is rebuilt.
        excuteAnimator(ANIMATORDELAY, minute_pv);
        //设置可以滚动
        excuteScroll();
    }

    //设置一个动画，一个咻的一声的效果
    private void excuteAnimator(long delay, View view) {
        // Alpha goes 1 to 0 to 1 while both scales go 1 to 1.3 to 1, over the given duration of
        // 200 ms.
        ObjectAnimator animatorAlpha = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat("alpha", 1, 0, 1),
                PropertyValuesHolder.ofFloat("scaleX", 1, 1.3f, 1.0f),
                PropertyValuesHolder.ofFloat("scaleY", 1, 1.3f, 1.0f));
        animatorAlpha.setDuration(delay);
        animatorAlpha.start();
    }

    /**
     * 修改下一步控件文字
     *
     * @param text
     */
    public void setNextBtTip(String text) {
        // Views are found in the constructor, so this can be called before show().
        tv_select.setText(text);
    }


    /**
     * 设置标题
     *
     * @param text
     */
    public void setTitle(String text) {
        tv_title.setText(text);
    }

    /**
     * 设置时间选择器是否循环滚动
     */
    public void setIsLoop(boolean isLoop) {
        // Applies the same loop setting to both pickers.
        hour_pv.setIsLoop(isLoop);
        minute_pv.setIsLoop(isLoop);
    }
}
