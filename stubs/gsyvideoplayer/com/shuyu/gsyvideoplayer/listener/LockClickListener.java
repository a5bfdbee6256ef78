/* Stand-in for com.shuyu.gsyvideoplayer.listener.LockClickListener (GSYVideoPlayer fork, not served): told when the fullscreen lock button is toggled. */
package com.shuyu.gsyvideoplayer.listener;

import android.view.View;

public interface LockClickListener {
    void onClick(View view, boolean lock);
}
