/*
 * While a finger is down on this edit text, it asks its parent chain not to intercept touches, so
 * drag gestures inside the field reach it instead of an enclosing scrolling container. It lifts
 * that request on ACTION_UP; the event itself still goes through normal dispatch.
 */
package com.dortefen.jiansport.expand.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.dortefen.jiansport.expand.view.other.TMEditText;

public class TMReleaseContentEditText extends TMEditText {
    public TMReleaseContentEditText(Context context) {
        super(context);
    }

    public TMReleaseContentEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMReleaseContentEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            getParent().requestDisallowInterceptTouchEvent(false);
        }
        return super.dispatchTouchEvent(event);
    }
}
