/*
 * Base activity for input screens that slides a chosen view, animView, upward when the soft
 * keyboard would cover the tapped EditText, and back to its rest position when the keyboard
 * closes. initView measures the screen, applies the adjust-resize workaround and registers a
 * global-layout listener on the decor view. The listener compares the visible frame with the decor
 * height and reports only changes between keyboard shown and hidden. The last finger-lift position
 * recorded by touchEventCallBack decides whether the focused field was the one tapped; if it was
 * not, the field's bottom counts as 0. animView must be set before the keyboard first shows,
 * because both animation paths use it.
 */
package com.dortefen.jiansport.base;

import android.animation.ObjectAnimator;
import android.graphics.Rect;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.EditText;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.tmFrame.util.AndroidBottomBarAdaptive;
import com.dortefen.jiansport.utils.AndroidAdjustResizeBugFix;
import com.dortefen.jiansport.utils.Utils;

public abstract class TMEditInputBaseActivity extends TMPermissionActivity {
    /**
     * Screen height from Utils, read once in initView.
     */
    int screenH;
    public View animView;
    ObjectAnimator animator;
    /**
     * Raw screen coordinates of the last finger lift, compared against the focused EditText's
     * bounds.
     */
    public int upX;
    public int upY;


    @Override
    public void initView() {
        screenH = Utils.screenHeigth(this);
        AndroidAdjustResizeBugFix.assistActivity(this);
        // A 120dip margin in pixels, used both as extra lift above the keyboard and as the
        // threshold for lowering the view.
        animJudge = (int) getResources().getDimension(R.dimen.dimen_120_dip);
        addOnSoftKeyBoardVisibleListener(((isShow, h) -> {
            keyBroadIsShow = isShow;
            int keyboardH = h - AndroidBottomBarAdaptive.getNavigationBarHeight(this);
            int inputBottom = getInputEdtBottom(getCurrentFocus()) - getStatusBarHeight();
            // Example: screenH 1920, h 900, navigation bar 120, field bottom 1300 after the
            // status-bar offset. Then keyboardH is 780 and dis is 620, and because 1300 > 1920-900
            // = 1020 the view lifts by 780-620+animJudge = 160+animJudge.
            int dis = screenH - inputBottom;
            if (isShow) {
                if (dis != 0) {
                    if (inputBottom > screenH - h) {
                        popupAnim(animView, keyboardH - dis + animJudge);
                    } else {
                        // When the field sits above the keyboard top, the spare gap beyond
                        // animJudge lowers the view, capped at its current lift. For example, dis
                        // 1000, keyboardH 780 and animJudge 180 give yu 40, and a current lift of
                        // 25 caps it at 25. If the gap is smaller than animJudge, the view rises
                        // by another animJudge.
                        int yu = (dis - keyboardH);
                        if (yu >= animJudge) {
                            yu = yu - animJudge;
                            yu = yu > (int) Math.abs(animView.getTranslationY()) ? (int) Math.abs(animView.getTranslationY()) : yu;
                            popupAnim(animView, -yu);
                        } else {
                            popupAnim(animView, animJudge);
                        }
                    }
                }
            } else {
                // On hide, the view is reset after a delay rather than at once.
                setAnimRemove();
            }
        }));
    }

    int animJudge = 0;


    //获取当前焦点输入框的底部位置，手指抬起点不在该输入框内时返回0
    private int getInputEdtBottom(View v) {
        // Returns the field's bottom in window coordinates only when the lift point lies strictly
        // inside its bounds; a null focus or a focus that is not an EditText also gives 0.
        if (v != null && v instanceof EditText) {
            int[] location = {0, 0};
            v.getLocationInWindow(location);
            int left = location[0];
            int top = location[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (upX > left && upX < right
                    && upY > top && upY < bottom) {
                return bottom;
            }
        }
        return 0;
    }


    @Override
    public void touchEventCallBack(MotionEvent event) {
        // Only ACTION_UP is recorded, so upX and upY hold the most recent lift when the keyboard
        // listener fires.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            upX = (int) event.getRawX();
            upY = (int) event.getRawY();
        }
    }

    @Override
    public boolean isActionDownHidKey() {
        return true;
    }

    boolean keyBroadIsShow = false;
    /**
     * Set by popupAnim and cleared by removeAnim.
     */
    boolean viewIsPop = false;

    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public void popupAnim(View v, float height) {
        // Moves the view relative to its current translation: a positive height moves it up by
        // that many pixels and a negative one moves it down, over 300 ms.
        animator = ObjectAnimator.ofFloat(v, "translationY", v.getTranslationY(), v.getTranslationY() - height);
        animator.setDuration(300);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.start();
        viewIsPop = true;
    }

    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public void removeAnim(View v, float distance) {
        // Animates to an absolute translation, so a distance of 0 returns the view to its laid-out
        // position.
        animator = ObjectAnimator.ofFloat(v, "translationY", v.getTranslationY(), distance);
        animator.setDuration(300);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.start();
        viewIsPop = false;
    }


    /**
     * The previous visibility result, kept so the listener fires only on a change and not on every
     * layout pass.
     */
    boolean isVisiableForLast = false;

    public void addOnSoftKeyBoardVisibleListener(IKeyBoardVisibleListener listener) {
        final View decorView = getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //用于获取软键盘的高
                Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);
                int diff = decorView.getHeight() - (rect.bottom - rect.top);
                // The keyboard counts as visible when the visible frame is under 80% of the decor
                // height; for example, 1100/1920 is about 0.57, which counts as visible. diff is
                // the hidden height, passed on as h.
                boolean isVisiable = (double) (rect.bottom - rect.top) / decorView.getHeight() < 0.8;
                if (isVisiable != isVisiableForLast) {
                    listener.onSoftKeyBoardVisible(isVisiable, diff);
                }
                isVisiableForLast = isVisiable;
            }
        });
    }

    private interface IKeyBoardVisibleListener {
        void onSoftKeyBoardVisible(boolean visible, int h);
    }

    private void setAnimRemove() {
        // keyBroadIsShow is checked again when the 400 ms delay ends, so if the keyboard shows
        // again within that time the view keeps its lift.
        handler.postDelayed(() -> {
            if (!keyBroadIsShow) {
                removeAnim(animView, 0);
            }
        }, 400);
    }

}
