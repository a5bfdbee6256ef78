/*
 * Lifecycle hooks a thread runner reports to, each given the thread: start, error, completion.
 */
package com.dortefen.jiansport.vender.threadManager;

public interface Callback {

    void onStart(Thread thread);

    void onError(Thread thread, Throwable t);

    void onCompleted(Thread thread);
}
