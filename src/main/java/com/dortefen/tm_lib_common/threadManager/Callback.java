package com.dortefen.tm_lib_common.threadManager;

/**
 * Tools.resetThread routes uncaught exceptions to onError, which then runs on the failing thread
 * itself.
 */
public interface Callback {

    /**
     * The method which will be executed before task.
     *
     * @param thread current task thread.
     */
    void onStart(Thread thread);

    /**
     * The method which will be executed if task has occurs an error.
     *
     * @param thread current task thread.
     * @param ex     the exception caused.
     */
    void onError(Thread thread, Throwable ex);

    /**
     * The method which will be executed after task.
     *
     * @param thread current task thread.
     */
    void onCompleted(Thread thread);
}
