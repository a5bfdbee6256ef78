/* Stand-in for com.shuyu.gsyvideoplayer.listener.StandardVideoAllCallBack (GSYVideoPlayer fork, not served): the callback type StandardGSYVideoPlayer takes; same events as VideoAllCallBack. */
package com.shuyu.gsyvideoplayer.listener;

/**
 * Adds no events here; the library's version adds click callbacks for the thumbnail and blank
 * areas.
 */
public interface StandardVideoAllCallBack extends VideoAllCallBack {
}
