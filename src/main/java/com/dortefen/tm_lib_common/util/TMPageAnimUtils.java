/*
 * Wraps Activity.overridePendingTransition with fixed pairs of enter and exit animation resources,
 * so callers apply them right after startActivity or finish. The skip methods animate both the
 * incoming page and the current one. The close methods pass 0 as the enter animation and animate
 * only the page that is leaving.
 */
package com.dortefen.tm_lib_common.util;

import android.app.Activity;

import com.dortefen.tm_lib_common.R;

public class TMPageAnimUtils {

    //下一个页面
    public static void skipDefailAnim(Activity ac) {
        ac.overridePendingTransition(R.anim.skip_activity_to_left_anim, R.anim.skip_activity_current_anim);
    }

    public static void skipFromTop(Activity ac) {
        ac.overridePendingTransition(R.anim.skip_from_top_anim, R.anim.anim_alph_to_no);
    }

    public static void skipFromBottom(Activity ac) {
        ac.overridePendingTransition(R.anim.skip_from_bottom_anim, R.anim.anim_alph_to_no);
    }

    //上一个页面
    public static void closeToTop(Activity ac) {
        // A 0 enter resource means the revealed page appears without animation while the current
        // one slides to the top.
        ac.overridePendingTransition(0, R.anim.skip_to_top_anim);
    }

    public static void finishDefailAnim(Activity ac) {
        ac.overridePendingTransition(R.anim.finish_activity_to_right_anim,R.anim.finish_activity_current_anim);
    }

    public static void closeToBottom(Activity ac) {
        ac.overridePendingTransition(0, R.anim.skip_to_bottom_anim);
    }
    //下一个页面
    public static void skipAlphAnim(Activity ac) {
        ac.overridePendingTransition(R.anim.anim_alph_to_show, R.anim.anim_alph_to_no);
    }
    public static void skipAlphAnim2(Activity ac) {
        ac.overridePendingTransition(R.anim.anim_alph_to_show2, R.anim.anim_alph_to_no2);
    }

    //上一个页面
    public static void closeAlphAnim(Activity ac) {
        // Uses the same fade pair as skipAlphAnim, so opening and closing look identical.
        ac.overridePendingTransition(R.anim.anim_alph_to_show, R.anim.anim_alph_to_no);
    }
}
