/*
 * Holds five process-wide EasyThread executors, each built once in the static initializer and
 * handed out by its own static getter, so every caller of, say, getIO() shares the same instance.
 * The five builders differ only in mode (fixed with a count, or cacheable), name and priority.
 * Each executor gets its own DefaultCallback, whose onError writes a log line through TMLogUtils
 * and whose other hooks do nothing.
 */
package com.dortefen.jiansport.vender.threadManager;

import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.tm_lib_common.threadManager.Callback;
import com.dortefen.tm_lib_common.threadManager.EasyThread;

/**
 * Desc:线程管理者
 */
public class TMThreadManager {

    /**
     * Static final and assigned only in the static block, so all five exist as soon as the class
     * is first used and are never replaced.
     */
    private static final EasyThread io;
    private static final EasyThread cache;
    private static final EasyThread calculator;
    private static final EasyThread file;
    private static final EasyThread request;

    static {
        io = EasyThread.Builder
                .fixed(6)
                .name("IO")
                .priority(7)
                .callback(new DefaultCallback())
                .build();

        cache = EasyThread.Builder
                .cacheable()
                .name("cache")
                .callback(new DefaultCallback())
                .build();

        calculator = EasyThread.Builder
                .fixed(4)
                .name("calculator")
                .priority(10)
                .callback(new DefaultCallback())
                .build();

        file = EasyThread.Builder
                .fixed(4)
                .name("file")
                .priority(3)
                .callback(new DefaultCallback())
                .build();

        request = EasyThread.Builder
                .fixed(7)
                .name("request")
                .priority(10)
                .callback(new DefaultCallback())
                .build();
    }

    public static EasyThread getIO() {
        return io;
    }

    public static EasyThread getCache() {
        return cache;
    }

    public static EasyThread getCalculator() {
        return calculator;
    }

    public static EasyThread getFile() {
        return file;
    }

    public static EasyThread getRequest() {
        return request;
    }

    /**
     * Same behaviour for every pool: start and completion are ignored, and an error is only logged
     * here, not rethrown.
     */
    private static class DefaultCallback implements Callback {

        @Override
        public void onStart(Thread thread) {
        }

        @Override
        public void onError(Thread thread, Throwable t) {
            TMLogUtils.e("Task with thread %s has occurs an error: %s", "线程异常，错误信息："+t.getMessage());
        }

        @Override
        public void onCompleted(Thread thread) {
        }
    }

}
