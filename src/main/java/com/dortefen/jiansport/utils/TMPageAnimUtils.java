/*
 * Thin wrappers around Activity.overridePendingTransition, each pairing an enter animation
 * resource with an exit animation resource. A wrapper must be called right after startActivity or
 * finish on the same Activity for its pair to take effect.
 */
package com.dortefen.jiansport.utils;

import android.app.Activity;

import com.dortefen.jiansport.R;

public class TMPageAnimUtils {


  public static void skipDefailAnim(Activity myActivity) {
    myActivity.overridePendingTransition(R.anim.skip_activity_to_left_anim, R.anim.skip_activity_current_anim);
  }

  public static void skipFromTop(Activity myActivity) {
    myActivity.overridePendingTransition(R.anim.skip_from_top_anim, R.anim.anim_alph_to_no);
  }

  public static void skipFromBottom(Activity myActivity) {
    myActivity.overridePendingTransition(R.anim.skip_from_bottom_anim, R.anim.anim_alph_to_no);
  }

  /**
   * An enter value of 0 means the incoming screen has no animation and only the closing screen
   * moves.
   */
  public static void closeToTop(Activity myActivity) {
    myActivity.overridePendingTransition(0, R.anim.skip_to_top_anim);
  }

  public static void finishDefailAnim(Activity myActivity) {
    myActivity.overridePendingTransition(R.anim.finish_activity_to_right_anim, R.anim.finish_activity_current_anim);
  }

  public static void closeToBottom(Activity myActivity) {
    myActivity.overridePendingTransition(0, R.anim.skip_to_bottom_anim);
  }

  public static void skipAlphAnim(Activity myActivity) {
    myActivity.overridePendingTransition(R.anim.anim_alph_to_show, R.anim.anim_alph_to_no);
  }

  /**
   * Uses the same fade pair as skipAlphAnim.
   */
  public static void closeAlphAnim(Activity myActivity) {
    myActivity.overridePendingTransition(R.anim.anim_alph_to_show, R.anim.anim_alph_to_no);
  }
}
