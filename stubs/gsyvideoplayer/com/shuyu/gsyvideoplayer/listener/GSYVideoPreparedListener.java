/* Stand-in for the GSYVideoPlayer fork's prepared listener (not served): called when a player has become ready and starts playing. */
package com.shuyu.gsyvideoplayer.listener;

public interface GSYVideoPreparedListener {
    void prepared();
}
