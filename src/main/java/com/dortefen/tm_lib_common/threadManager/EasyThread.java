/*
 * Builder picks a fixed or cached pool, a name, a priority and a callback, and build creates the
 * pool once; execute is the only way tasks reach it. Each task runs inside a wrapper. The wrapper
 * first hands the current thread to Tools.resetThread with the pool's name and callback. It then
 * calls onStart, the task and onCompleted in that order, all on the same pool thread.
 */
package com.dortefen.tm_lib_common.threadManager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A named thread pool (fixed size or cacheable) whose tasks report to a Callback: onStart before
 * the task, onCompleted after it, onError (on the failing thread, via Tools.resetThread) when it
 * throws.
 */
public final class EasyThread {

    private final ExecutorService pool;
    private final String name;
    private final Callback callback;

    private EasyThread(int type, int size, final int priority, String name, Callback callback) {
        this.name = name;
        this.callback = callback;
        final AtomicInteger count = new AtomicInteger();
        ThreadFactory factory = r -> {
            // Each pool numbers its own threads from 1, so with the default name they read
            // EasyThread-1, EasyThread-2 and so on.
            Thread thread = new Thread(r, EasyThread.this.name + "-" + count.incrementAndGet());
            thread.setPriority(priority);
            // Pool threads never keep the process alive on their own.
            thread.setDaemon(true);
            return thread;
        };
        // A cached pool grows and shrinks with demand and ignores size; a fixed pool keeps exactly
        // size threads, which Builder has raised to at least 1.
        pool = type == Builder.TYPE_CACHEABLE ? Executors.newCachedThreadPool(factory)
                : Executors.newFixedThreadPool(size, factory);
    }

    /**
     * Runs the task on a pool thread, wrapped in the callback's hooks.
     */
    public void execute(final Runnable runnable) {
        // A null task is dropped without being submitted.
        if (runnable == null) {
            return;
        }
        pool.execute(() -> {
            Thread current = Thread.currentThread();
            Tools.resetThread(current, name, callback);
            if (callback != null) {
                callback.onStart(current);
            }
            // onCompleted follows only a normal return from run; if the task throws, the exception
            // leaves the wrapper before onCompleted is reached.
            runnable.run();
            if (callback != null) {
                callback.onCompleted(current);
            }
        });
    }

    public static class Builder {
        static final int TYPE_FIXED = 0;
        static final int TYPE_CACHEABLE = 1;

        private final int type;
        private final int size;
        private int priority = Thread.NORM_PRIORITY;
        private String name = "EasyThread";
        private Callback callback;

        private Builder(int type, int size) {
            this.type = type;
            // Sizes below 1 become 1, so fixed(0) or fixed(-3) gives a one-thread pool; cacheable
            // passes 0 here, which the cached pool never reads.
            this.size = Math.max(1, size);
        }

        public static Builder fixed(int size) {
            return new Builder(TYPE_FIXED, size);
        }

        public static Builder cacheable() {
            return new Builder(TYPE_CACHEABLE, 0);
        }

        public Builder name(String name) {
            // A name that Tools.isEmpty rejects leaves the current name in place.
            if (!Tools.isEmpty(name)) {
                this.name = name;
            }
            return this;
        }

        /** Java thread priority, 1 to 10. */
        public Builder priority(int priority) {
            // Clamped into Java's priority range: 15 becomes 10 and 0 becomes 1.
            this.priority = Math.max(Thread.MIN_PRIORITY, Math.min(Thread.MAX_PRIORITY, priority));
            return this;
        }

        public Builder callback(Callback callback) {
            this.callback = callback;
            return this;
        }

        public EasyThread build() {
            return new EasyThread(type, size, priority, name, callback);
        }
    }
}
