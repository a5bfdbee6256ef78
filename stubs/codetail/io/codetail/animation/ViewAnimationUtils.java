/* Stand-in for io.codetail.animation.ViewAnimationUtils (CircularReveal backport, not served): hands on to android.view.ViewAnimationUtils, which every API level the app runs on has. */
package io.codetail.animation;

import android.animation.Animator;
import android.view.View;

public final class ViewAnimationUtils {

    public static Animator createCircularReveal(View view, int centerX, int centerY, float startRadius, float endRadius) {
        return android.view.ViewAnimationUtils.createCircularReveal(view, centerX, centerY, startRadius, endRadius);
    }

    private ViewAnimationUtils() {
    }
}
