package com.dortefen.tm_lib_common.threadManager;

import com.dortefen.tm_lib_common.util.LogUtil;

/**
 * Manage a group for thread pool.
 */
public class ThreadManager {
    /**
     * Pools are static, built once when this class first loads, and shared by every caller for the
     * life of the process.
     */
    private static final EasyThread io = EasyThread.Builder.fixed(6).name("IO").priority(7)
            .callback(new DefaultCallback()).build();
    private static final EasyThread cache = EasyThread.Builder.cacheable().name("cache")
            .callback(new DefaultCallback()).build();
    /**
     * Java thread priorities run from 1 to 10, so calculator and request ask for the highest, and
     * file for the lowest of these pools.
     */
    private static final EasyThread calculator = EasyThread.Builder.fixed(4).name("calculator").priority(10)
            .callback(new DefaultCallback()).build();
    private static final EasyThread file = EasyThread.Builder.fixed(4).name("file").priority(3)
            .callback(new DefaultCallback()).build();
    private static final EasyThread request = EasyThread.Builder.fixed(7).name("request").priority(10)
            .callback(new DefaultCallback()).build();

    /**
     * The group of IO related threads,like read or write something to disk.
     */
    public static EasyThread getIO() {
        return io;
    }

    /**
     * The group of cache related threads,like read or write something from/to cache.
     */
    public static EasyThread getCache() {
        return cache;
    }

    /**
     * The group of calculation related threads, like complex calculation.
     */
    public static EasyThread getCalculator() {
        return calculator;
    }

    /**
     * The group of file related threads, like copy or delete file.
     */
    public static EasyThread getFile() {
        return file;
    }

    /**
     * The group of request related threads.
     */
    public static EasyThread getRequest() {
        return request;
    }

    /**
     * Logs exceptions caught in pool threads.
     */
    private static class DefaultCallback implements Callback {

        /**
         * Start and completion hooks do nothing; only errors are logged.
         */
        @Override
        public void onStart(Thread thread) {

        }

        @Override
        public void onError(Thread thread, Throwable ex) {
            // A null exception message still logs, as the text null.
            LogUtil.e("Task with thread %s has occurs an error: %s",
                    "线程异常，错误信息：" + ex.getMessage());
        }

        @Override
        public void onCompleted(Thread thread) {
        }
    }
}
