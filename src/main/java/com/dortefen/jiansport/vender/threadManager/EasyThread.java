package com.dortefen.jiansport.vender.threadManager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 线程池：固定大小或可缓存，带名字和优先级；每个任务前后调用 Callback 的 onStart / onCompleted，
 * 任务抛出异常时在出错的线程上调用 onError。
 */
public final class EasyThread {

    private final ExecutorService pool;
    private final String name;
    private final Callback callback;

    private EasyThread(boolean cacheable, int size, final int priority, String name, Callback callback) {
        this.name = name;
        this.callback = callback;
        final AtomicInteger count = new AtomicInteger();
        ThreadFactory factory = r -> {
            Thread thread = new Thread(r, EasyThread.this.name + "-" + count.incrementAndGet());
            thread.setPriority(priority);
            // 线程池的线程不单独让进程保持运行
            thread.setDaemon(true);
            return thread;
        };
        pool = cacheable ? Executors.newCachedThreadPool(factory) : Executors.newFixedThreadPool(size, factory);
    }

    /**
     * 在线程池中执行任务
     */
    public void execute(final Runnable runnable) {
        if (runnable == null) {
            return;
        }
        pool.execute(() -> {
            Thread current = Thread.currentThread();
            current.setName(name);
            current.setUncaughtExceptionHandler((t, e) -> {
                if (callback != null) {
                    callback.onError(t, e);
                }
            });
            if (callback != null) {
                callback.onStart(current);
            }
            runnable.run();
            if (callback != null) {
                callback.onCompleted(current);
            }
        });
    }

    public static class Builder {
        private final boolean cacheable;
        private final int size;
        private int priority = Thread.NORM_PRIORITY;
        private String name = "EasyThread";
        private Callback callback;

        private Builder(boolean cacheable, int size) {
            this.cacheable = cacheable;
            this.size = Math.max(1, size);
        }

        public static Builder fixed(int size) {
            return new Builder(false, size);
        }

        public static Builder cacheable() {
            return new Builder(true, 0);
        }

        public Builder name(String name) {
            if (name != null && name.length() > 0) {
                this.name = name;
            }
            return this;
        }

        /** 线程优先级 1～10 */
        public Builder priority(int priority) {
            this.priority = Math.max(Thread.MIN_PRIORITY, Math.min(Thread.MAX_PRIORITY, priority));
            return this;
        }

        public Builder callback(Callback callback) {
            this.callback = callback;
            return this;
        }

        public EasyThread build() {
            return new EasyThread(cacheable, size, priority, name, callback);
        }
    }
}
