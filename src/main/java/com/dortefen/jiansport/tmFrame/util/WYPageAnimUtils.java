/*
 * Static helpers that apply paired enter/exit transitions through
 * Activity.overridePendingTransition. Each must be called right after startActivity or finish for
 * its pair to affect that screen change. Some methods share one resource pair, so changing a
 * resource changes every method that uses it.
 */
package com.dortefen.jiansport.tmFrame.util;

import android.app.Activity;

import com.dortefen.jiansport.R;

public class WYPageAnimUtils {

    /**
     * skipToAnim为 skipToActivity方法默认动画
     *
     * @param activity
     */
    public static void skipDefailAnim(Activity activity) {
        // The first resource animates the activity coming in and the second animates the one being
        // covered.
        activity.overridePendingTransition(R.anim.skip_activity_to_left_anim, R.anim.skip_activity_current_anim);
    }

    /**
     * skipToAnim为 finish方法默认动画
     *
     * @param activity
     */
    public static void finishDefailAnim(Activity activity) {
        // Mirror of skipDefailAnim for finish(): the closing screen leaves to the right while the
        // revealed one runs its own animation.
        activity.overridePendingTransition(R.anim.finish_activity_to_right_anim, R.anim.finish_activity_current_anim);
    }

    /**
     * 从顶部进入的动画
     *
     * @param activity
     */
    public static void skipFromTop(Activity activity) {
        // The new screen slides in from the top while the old one fades out with anim_alph_to_no,
        // the same exit used by skipFromBottom and skipAlphAnim.
        activity.overridePendingTransition(R.anim.skip_from_top_anim, R.anim.anim_alph_to_no);
    }

    /**
     * 从底部进入的动画
     *
     * @param activity
     */
    public static void skipFromBottom(Activity activity) {
        activity.overridePendingTransition(R.anim.skip_from_bottom_anim, R.anim.anim_alph_to_no);
    }

    /**
     * finish 时的动画
     *
     * @param activity
     */
    public static void closeToTop(Activity activity) {
        // An enter value of 0 means the revealed activity gets no animation; only the closing one
        // moves, toward the top.
        activity.overridePendingTransition(0, R.anim.skip_to_top_anim);
    }

    /**
     * finish 时的动画
     *
     * @param activity
     */
    public static void closeToBottom(Activity activity) {
        // Same as closeToTop, but the closing screen moves toward the bottom.
        activity.overridePendingTransition(0, R.anim.skip_to_bottom_anim);
    }

    /**
     * 淡入淡出
     *
     * @param activity
     */
    public static void skipAlphAnim(Activity activity) {
        activity.overridePendingTransition(R.anim.anim_alph_to_show, R.anim.anim_alph_to_no);
    }

    /**
     * 淡入淡出2
     *
     * @param activity
     */
    public static void skipAlphAnim2(Activity activity) {
        // Uses the second pair of fade resources, so its timing or curve can be tuned apart from
        // skipAlphAnim.
        activity.overridePendingTransition(R.anim.anim_alph_to_show2, R.anim.anim_alph_to_no2);
    }

    /**
     * 淡入淡出 back 键
     *
     * @param activity
     */
    public static void closeAlphAnim(Activity activity) {
        // Uses exactly the same pair as skipAlphAnim, so opening and backing out fade alike.
        activity.overridePendingTransition(R.anim.anim_alph_to_show, R.anim.anim_alph_to_no);
    }
}
