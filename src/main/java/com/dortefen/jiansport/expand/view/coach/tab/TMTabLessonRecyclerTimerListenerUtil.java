/*
 * Process-wide one-second ticker shared by lesson lists. The first listener to join through
 * addTimerListener starts tickRunnable on a main-thread Handler. Each tick passes the same current
 * time to every listener and reposts itself while isRunning holds. Removing the last listener, or
 * calling onDestory, stops the posts.
 */
package com.dortefen.jiansport.expand.view.coach.tab;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程列表共用的秒表：有监听时每秒在主线程回调一次当前时间（如报名倒计时），
 * 所在页面销毁时 onDestory 停表并清空。
 */
public class TMTabLessonRecyclerTimerListenerUtil {

    private static final long TICK_TIME = 1000;
    private static TMTabLessonRecyclerTimerListenerUtil instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<TMTabLessonRecyclerTimerListener> listeners = new ArrayList<>();
    private boolean isRunning = false;

    private final Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            long now = System.currentTimeMillis();
            // Iterates over a copy, so a listener may add or remove listeners inside its callback
            // without disturbing this loop.
            for (TMTabLessonRecyclerTimerListener listener : new ArrayList<>(listeners)) {
                listener.timer(now);
            }
            // Checked after the callbacks, so a listener that removes the last listener stops the
            // chain before the next post.
            if (isRunning) {
                handler.postDelayed(this, TICK_TIME);
            }
        }
    };

    private TMTabLessonRecyclerTimerListenerUtil() {
    }

    public static TMTabLessonRecyclerTimerListenerUtil getInstance() {
        if (instance == null) {
            instance = new TMTabLessonRecyclerTimerListenerUtil();
        }
        return instance;
    }

    /**
     * 加入监听，第一个监听加入时开始计时；同一个监听只加一次
     */
    public void addTimerListener(TMTabLessonRecyclerTimerListener listener) {
        if (listener == null || listeners.contains(listener)) return;
        listeners.add(listener);
        if (!isRunning) {
            isRunning = true;
            // The first tick comes one second after the first listener joins, not immediately.
            handler.postDelayed(tickRunnable, TICK_TIME);
        }
    }

    /**
     * 移除监听，没有监听时停表
     */
    public void removeTimerListener(TMTabLessonRecyclerTimerListener listener) {
        listeners.remove(listener);
        if (listeners.isEmpty()) {
            stop();
        }
    }

    private void stop() {
        isRunning = false;
        handler.removeCallbacks(tickRunnable);
    }

    /**
     * 停表、清空监听；之后 getInstance 得到新的实例
     */
    public void onDestory() {
        stop();
        listeners.clear();
        // Holders of the old instance keep a stopped, empty ticker, while later getInstance calls
        // build a fresh one.
        instance = null;
    }

    public interface TMTabLessonRecyclerTimerListener {
        void timer(long currentTimeMillis);
    }
}
