/*
 * Extends ScrollView to forward every scroll change to an optional listener and to report scroll
 * direction at most once every 1500 ms. Both listeners are optional and are set through their
 * setters.
 */
package com.dortefen.jiansport.expand.view.other;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class TMScrollChangeListenerScrollView extends ScrollView {
    TMScrollViewScrollChangeListener scrollViewListener;
    ScrollOrientationListener scrollOrientationListener;
    public Context context;
    /**
     * Time in ms of the last direction report. Starting at 0 lets the first scroll report at once.
     */
    long scrollBeforeTime = 0;

    public TMScrollChangeListenerScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public TMScrollChangeListenerScrollView(Context context) {
        this(context,null);
    }

    public TMScrollChangeListenerScrollView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if(scrollViewListener !=null){
            scrollViewListener.onScrollChanged(this,l,t,oldl,oldt);
        }

        // After a report at time T, changes before T+1500 ms are ignored. For example, scrolls at
        // 0, 1000 and 1600 ms report at 0 and 1600 but not at 1000. The timestamp moves only when
        // a direction listener is set.
        if(System.currentTimeMillis()-scrollBeforeTime>1500){
            if(scrollOrientationListener!=null){
                scrollBeforeTime = System.currentTimeMillis();
                // A smaller new Y than the old one means the content moved toward the top, which
                // reports fingerDown. An equal or larger Y reports fingerUp.
                if(oldt>t){
                    scrollOrientationListener.fingerDown();
                }else{
                    scrollOrientationListener.fingerUp();
                }
            }
        }
    }

    public interface TMScrollViewScrollChangeListener{
        void onScrollChanged(ScrollView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY);
    }

    public void setTMScrollViewScrollChangeListener(TMScrollViewScrollChangeListener scrollViewListener){
        this.scrollViewListener = scrollViewListener;
    }

    public interface ScrollOrientationListener{
        void fingerDown();
        void fingerUp();
    }

    public void setScrollOrientationListener(ScrollOrientationListener scrollOrientationListener){
        this.scrollOrientationListener = scrollOrientationListener;
    }

}
