/*
 * Detects a quick tap on a draggable photo view and treats it as a single click when no second tap
 * follows within a short window. dispatchTouchEvent records the down time and raw position and
 * counts an up within 200 ms as a tap. It then starts a thread that waits DOUBLE_CLICK_TIME and
 * fires singleClick only if waitDouble is still cleared and the finger moved less than the 10 dip
 * dimension on both axes. singleClick runs on the main thread, calling the registered listener or,
 * without one, finishing the hosting Activity with a fade animation. Every touch event still goes
 * on to DragPhotoView.
 */
package com.dortefen.jiansport.expand.photoBrowser;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;

public class TMMyPhotoView extends DragPhotoView {

    public interface PhotoViewSingleClickListener {
        void click();
    }

    Context context;
    private static final int DOUBLE_CLICK_TIME = 350;
    long startTime = 0;
    boolean isClick = false;
    boolean isMove = false;
    float startX = 0;
    float startY = 0;
    /**
     * True means no tap is pending; the first quick tap clears it, and a second quick tap inside
     * the window sets it back, so the waiting thread skips singleClick.
     */
    private boolean waitDouble = true;
    PhotoViewSingleClickListener photoViewSingleClickListener;

    public TMMyPhotoView(Context context) {
        this(context, null);
    }

    public TMMyPhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TMMyPhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            startTime = System.currentTimeMillis();
            startX = event.getRawX();
            startY = event.getRawY();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // Example: down at 1000 ms and up at 1150 ms is a tap; up at 1250 ms is not.
            if ((System.currentTimeMillis() - startTime) < 200) {
                isClick = true;
            } else {
                isClick = false;
            }

            if (isClick) {
                if (waitDouble) {
                    waitDouble = false;
                    // the event is recycled after dispatch, so keep its position for the delayed check
                    final float upX = event.getRawX();
                    final float upY = event.getRawY();
                    new Thread() {
                        @Override
                        public void run() {
                            try {
                                sleep(DOUBLE_CLICK_TIME);
                                if (!waitDouble) {
                                    waitDouble = true;
                                    // Both axes must stay under the threshold, so a drag never
                                    // counts as a click.
                                    if ((Math.abs(upX - startX)) < getResources().getDimension(R.dimen.dimen_10_dip) && Math.abs(upY - startY) < getResources().getDimension(R.dimen.dimen_10_dip)) {
                                        singleClick();
                                    }
                                }
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }.start();
                } else {
                    waitDouble = true;
                }
            }
        }
        return super.dispatchTouchEvent(event);
    }


    private void singleClick() {

        // The check runs on a worker thread, so the listener call and finish are posted to the
        // main looper.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (photoViewSingleClickListener != null) {
                photoViewSingleClickListener.click();
            } else {
                // Without a listener, the view's context must be an Activity for this cast to
                // succeed.
                Activity mActivity = (Activity) TMMyPhotoView.this.context;
                mActivity.finish();
                WYPageAnimUtils.closeAlphAnim(mActivity);
            }
        });


    }

    public void setPhotoViewSingleClickListener(PhotoViewSingleClickListener singleClickListener) {
        this.photoViewSingleClickListener = singleClickListener;
    }
}
