/*
 * Lets the user pick a date, optionally with hour and minute, within a start/end range and a daily
 * time window, using five PickerView columns in a bottom dialog. The constructor parses the bounds
 * into five-int arrays (year, month, day, hour, minute). show() first moves them into the daily
 * window, then seeds the shared select array and calls refresh, which rebuilds each column's
 * choices from the values chosen above it. Scrolling a column stores its value in select and
 * refreshes every column below; confirming formats select into the result. Mode and preset values
 * take effect at the next show().
 */
package com.dortefen.jiansport.vender.timeSelector;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.tmFrame.util.WYToast;
import com.dortefen.jiansport.vender.timeSelector.Utils.ScreenUtil;
import com.dortefen.jiansport.vender.timeSelector.view.PickerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * 年月日时分选择器（底部弹框）
 * 开始、结束时间格式 "yyyy-MM-dd HH:mm"；可再限定每天可选的时段（如 "07:00"～"21:00"）。
 * 选中结果以 "yyyy-MM-dd HH:mm" 交给 ResultHandler（MODE.YMD 时只显示年月日，时分取可选范围内的值）。
 */
public class TimeSelector {

    public interface ResultHandler {
        void handle(String time);
    }

    public enum MODE {
        YMD, YMDHM
    }

    private static final String FORMAT = "yyyy-MM-dd HH:mm";
    private static final int YEAR = 0, MONTH = 1, DAY = 2, HOUR = 3, MINUTE = 4;

    private final Context context;
    private final ResultHandler handler;
    private Dialog seletorDialog;
    private PickerView[] pickers;
    private TextView tv_title;
    private TextView tv_select;
    private TextView tv_cancle;
    private TextView hour_text;
    private TextView minute_text;

    /** 开始、结束时间的 年 月 日 时 分 */
    private int[] start;
    /**
     * Both are null when the constructor could not parse them, and show() then refuses to open.
     * fitIntoDay edits them in place, so after a show() they hold the adjusted bounds.
     */
    private int[] end;
    /** 每天可选时段（分钟数） */
    private int dayStartMinute = 0;
    /**
     * The default window 0..1439 (23:59) covers the whole day.
     */
    private int dayEndMinute = 23 * 60 + 59;
    /** 当前选中的 年 月 日 时 分 */
    private final int[] select = new int[5];
    private String selectYear, selectMouth, selectDay;
    private MODE mode = MODE.YMDHM;
    private boolean formatError;

    public TimeSelector(Context context, ResultHandler resultHandler, String startDate, String endDate) {
        this.context = context;
        this.handler = resultHandler;
        start = parse(startDate);
        end = parse(endDate);
        initDialog();
        initView();
    }

    /**
     * @param startHour 每天最早可选时间 "HH:mm"
     * @param endHour   每天最晚可选时间 "HH:mm"
     */
    public TimeSelector(Context context, ResultHandler resultHandler, String startDate, String endDate,
                        String startHour, String endHour) {
        this(context, resultHandler, startDate, endDate);
        int s = parseHourMinute(startHour);
        int e = parseHourMinute(endHour);
        // Example: "07:00" and "21:00" give 420 and 1260. Reversed, as "21:00" and "07:00", they
        // are rejected. Equal times are allowed and leave one selectable minute per day.
        if (s < 0 || e < 0 || s > e) {
            formatError = true;
        } else {
            dayStartMinute = s;
            dayEndMinute = e;
        }
    }

    /**
     * -----------------------------------------------------------
     * ---------                 对外开放共有函数          -----------------
     * ------------------------------------------------------------
     */
    public void show() {
        if (formatError || start == null || end == null) {
            WYToast.showShortToast(context, "数据格式设置错误");
            return;
        }
        // Must come before the comparison, because fitting can push start to the next day and end
        // to the previous day. Example with window 07:00–21:00: start 22:00 and end 22:30 on the
        // same day become 07:00 the next day and 21:00 that day. Start now lies after end, so the
        // toast is shown.
        fitIntoDay();
        if (compare(start, end) > 0) {
            WYToast.showShortToast(context, "设置的开始时间不得大于于结束时间");
            return;
        }
        // The selection starts from the adjusted start, and preset year, month and day replace
        // parts of it. A non-numeric preset keeps the start value, and out-of-range values are
        // pulled in by refresh.
        System.arraycopy(start, 0, select, 0, 5);
        if (selectYear != null) select[YEAR] = toInt(selectYear, select[YEAR]);
        if (selectMouth != null) select[MONTH] = toInt(selectMouth, select[MONTH]);
        if (selectDay != null) select[DAY] = toInt(selectDay, select[DAY]);
        boolean showTime = mode == MODE.YMDHM;
        // In YMD mode the hour and minute columns are only hidden; refresh still clamps them, so
        // the result still carries an hour and minute from the allowed range.
        pickers[HOUR].setVisibility(showTime ? View.VISIBLE : View.GONE);
        pickers[MINUTE].setVisibility(showTime ? View.VISIBLE : View.GONE);
        hour_text.setVisibility(showTime ? View.VISIBLE : View.GONE);
        minute_text.setVisibility(showTime ? View.VISIBLE : View.GONE);
        refresh(YEAR);
        seletorDialog.show();
    }

    public void dismiss() {
        if (null != seletorDialog) seletorDialog.dismiss();
    }

    public void setMode(MODE mode) {
        this.mode = mode;
    }

    public void setTitle(String text) {
        tv_title.setText(text);
    }

    /** 修改确定按钮文字 */
    public void setNextBtTip(String text) {
        tv_select.setText(text);
    }

    /** 设置是否循环滚动 */
    public void setIsLoop(boolean isLoop) {
        for (PickerView pv : pickers) {
            pv.setIsLoop(isLoop);
        }
    }

    /** 打开时默认选中的年（超出范围时取最近的可选值），下同 */
    public void setSelectYear(String year) {
        this.selectYear = year;
    }

    public void setSelectMouth(String mouth) {
        this.selectMouth = mouth;
    }

    public void setselectDay(String day) {
        this.selectDay = day;
    }

    /**
     * -----------------------------------------------------------
     * ---------                 对内开放支持函数          -----------------
     * ------------------------------------------------------------
     */
    private void initDialog() {
        seletorDialog = new Dialog(context, R.style.time_dialog);
        seletorDialog.setCancelable(false);
        seletorDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        seletorDialog.setContentView(R.layout.tm_time_selector_view);
        Window win = seletorDialog.getWindow();
        win.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lay = win.getAttributes();
        lay.width = ScreenUtil.getInstance(context).getScreenWidth();
        win.setAttributes(lay);
    }

    private void initView() {
        pickers = new PickerView[]{
                seletorDialog.findViewById(R.id.time_selector_year_pv),
                seletorDialog.findViewById(R.id.time_selector_month_pv),
                seletorDialog.findViewById(R.id.time_selector_day_pv),
                seletorDialog.findViewById(R.id.time_selector_hour_pv),
                seletorDialog.findViewById(R.id.time_selector_minute_pv)};
        tv_title = seletorDialog.findViewById(R.id.time_selector_title_text);
        tv_select = seletorDialog.findViewById(R.id.time_selector_affirm_text);
        tv_cancle = seletorDialog.findViewById(R.id.time_selector_cancle_text);
        hour_text = seletorDialog.findViewById(R.id.time_selector_hour_text);
        minute_text = seletorDialog.findViewById(R.id.time_selector_minute_text);
        for (int i = 0; i < pickers.length; i++) {
            final int unit = i;
            // Text that does not parse keeps the previous value. For MINUTE, unit + 1 is past the
            // last column, so refresh changes nothing.
            pickers[i].setOnSelectListener(text -> {
                select[unit] = toInt(text, select[unit]);
                refresh(unit + 1);
            });
        }
        tv_select.setOnClickListener(v -> {
            if (handler != null) {
                // Zero-padded, so month 5, day 3 and 9:05 come out as 05, 03 and 09:05.
                handler.handle(String.format(Locale.CHINA, "%04d-%02d-%02d %02d:%02d",
                        select[YEAR], select[MONTH], select[DAY], select[HOUR], select[MINUTE]));
            }
            seletorDialog.dismiss();
        });
        tv_cancle.setOnClickListener(v -> dismiss());
    }

    /** 从 unit 起重建各列：按上级选中值算出可选范围，选中值落到范围内 */
    private void refresh(int fromUnit) {
        for (int unit = fromUnit; unit <= MINUTE; unit++) {
            int[] range = rangeOf(unit);
            // Clamping before building the list keeps the index passed to setSelected inside it;
            // e.g. range 7..21 with a selected 5 gives 7 and index 0.
            select[unit] = Math.max(range[0], Math.min(range[1], select[unit]));
            ArrayList<String> data = new ArrayList<>();
            for (int v = range[0]; v <= range[1]; v++) {
                data.add(unit == YEAR ? String.valueOf(v) : (v < 10 ? "0" + v : String.valueOf(v)));
            }
            // setData comes first because PickerView ignores an index outside its current list.
            pickers[unit].setData(data);
            pickers[unit].setSelected(select[unit] - range[0]);
            // 只有一个可选值时不可滚动
            pickers[unit].setCanScroll(data.size() > 1);
        }
    }

    /** 某一列在当前上级选中值下的 [最小, 最大] */
    private int[] rangeOf(int unit) {
        boolean atStart = true, atEnd = true;
        // atStart stays true only while every higher date column equals the start's. Hours are
        // never compared here, so the hour match for MINUTE is checked separately below.
        for (int u = YEAR; u < Math.min(unit, HOUR); u++) {
            atStart &= select[u] == start[u];
            atEnd &= select[u] == end[u];
        }
        switch (unit) {
            case YEAR:
                return new int[]{start[YEAR], end[YEAR]};
            case MONTH:
                // Example: a start in March with the start year selected gives months 3..12; any
                // other year gives 1..12.
                return new int[]{atStart ? start[MONTH] : 1, atEnd ? end[MONTH] : 12};
            case DAY:
                Calendar c = Calendar.getInstance();
                // clear() drops the current time fields; Calendar months are 0-based, hence the -
                // 1. getActualMaximum then yields 28 to 31, e.g. 29 for February of a leap year.
                c.clear();
                c.set(select[YEAR], select[MONTH] - 1, 1);
                return new int[]{atStart ? start[DAY] : 1, atEnd ? end[DAY] : c.getActualMaximum(Calendar.DAY_OF_MONTH)};
            case HOUR: {
                int lo = dayStartMinute / 60, hi = dayEndMinute / 60;
                if (atStart) lo = Math.max(lo, start[HOUR]);
                if (atEnd) hi = Math.min(hi, end[HOUR]);
                return new int[]{lo, hi};
            }
            default: {
                int lo = 0, hi = 59;
                // Example with window 07:30–21:15: hour 7 allows minutes 30..59, hour 21 allows
                // 0..15 and other hours 0..59. The start or end date narrows this further.
                if (select[HOUR] == dayStartMinute / 60) lo = dayStartMinute % 60;
                if (select[HOUR] == dayEndMinute / 60) hi = dayEndMinute % 60;
                if (atStart && select[HOUR] == start[HOUR]) lo = Math.max(lo, start[MINUTE]);
                if (atEnd && select[HOUR] == end[HOUR]) hi = Math.min(hi, end[MINUTE]);
                return new int[]{lo, hi};
            }
        }
    }

    /** 开始、结束时间落在每天的可选时段外时，挪到最近的可选时刻 */
    private void fitIntoDay() {
        int s = start[HOUR] * 60 + start[MINUTE];
        // A start before the window moves to that day's opening, and one after it moves to the
        // next day's opening; e.g. 22:30 with window 07:00–21:00 becomes 07:00 the next day.
        if (s < dayStartMinute) {
            setMinuteOfDay(start, dayStartMinute, 0);
        } else if (s > dayEndMinute) {
            setMinuteOfDay(start, dayStartMinute, 1);
        }
        int e = end[HOUR] * 60 + end[MINUTE];
        // The end mirrors this: after the window it is cut to that day's closing time, and before
        // the window it moves to the previous day's closing.
        if (e > dayEndMinute) {
            setMinuteOfDay(end, dayEndMinute, 0);
        } else if (e < dayStartMinute) {
            setMinuteOfDay(end, dayEndMinute, -1);
        }
    }

    private static void setMinuteOfDay(int[] time, int minuteOfDay, int addDays) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(time[YEAR], time[MONTH] - 1, time[DAY]);
        // add() carries over month and year boundaries, so one day after the last day of a month
        // is the first of the next.
        c.add(Calendar.DAY_OF_MONTH, addDays);
        time[YEAR] = c.get(Calendar.YEAR);
        time[MONTH] = c.get(Calendar.MONTH) + 1;
        time[DAY] = c.get(Calendar.DAY_OF_MONTH);
        time[HOUR] = minuteOfDay / 60;
        time[MINUTE] = minuteOfDay % 60;
    }

    private static int compare(int[] a, int[] b) {
        for (int i = 0; i < 5; i++) {
            if (a[i] != b[i]) return a[i] < b[i] ? -1 : 1;
        }
        return 0;
    }

    /** "yyyy-MM-dd HH:mm" → 年 月 日 时 分；格式不对时为 null */
    private static int[] parse(String time) {
        if (time == null) return null;
        SimpleDateFormat format = new SimpleDateFormat(FORMAT, Locale.CHINA);
        // Non-lenient parsing rejects out-of-range fields such as month 13 or hour 25 instead of
        // rolling them over.
        format.setLenient(false);
        try {
            Calendar c = Calendar.getInstance();
            c.setTime(format.parse(time.trim()));
            return new int[]{c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH),
                    c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE)};
        } catch (ParseException e) {
            return null;
        }
    }

    /** "HH:mm" → 当天的分钟数；格式不对时为 -1 */
    private static int parseHourMinute(String hourMinute) {
        if (hourMinute == null) return -1;
        String[] parts = hourMinute.trim().split(":");
        if (parts.length != 2) return -1;
        // Single digits are accepted, e.g. "7:5" gives 425; non-numeric or out-of-range parts give
        // -1.
        int h = toInt(parts[0], -1), m = toInt(parts[1], -1);
        if (h < 0 || h > 23 || m < 0 || m > 59) return -1;
        return h * 60 + m;
    }

    private static int toInt(String text, int fallback) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return fallback;
        }
    }
}
