/*
 * Lazily creates one shared holder for a single release-success listener. Each call to
 * setLessonReleaseSuccessListener replaces the previous listener, and the getter returns the
 * current one, or null if none was set. The class never calls releaseLessonSuccess itself.
 * onDestory clears the static instance, so the next getInstance returns a new holder with no
 * listener.
 */
package com.dortefen.jiansport.view.activity.coach.util;

public class TMLessonReleaseSuccessListenerUtil {
    private static TMLessonReleaseSuccessListenerUtil tmLessonReleaseSuccessListenerUtil;

    TMLessonReleaseSuccessListener lessonReleaseSuccessListener;

    private TMLessonReleaseSuccessListenerUtil() {

    }

    public static TMLessonReleaseSuccessListenerUtil getInstance() {
        if (tmLessonReleaseSuccessListenerUtil == null) {
            tmLessonReleaseSuccessListenerUtil = new TMLessonReleaseSuccessListenerUtil();
        }
        return tmLessonReleaseSuccessListenerUtil;
    }

    public TMLessonReleaseSuccessListener getLessonReleaseSuccessListener() {
        return lessonReleaseSuccessListener;
    }

    public void setLessonReleaseSuccessListener(TMLessonReleaseSuccessListener lessonReleaseSuccessListener) {
        this.lessonReleaseSuccessListener = lessonReleaseSuccessListener;
    }

    public void onDestory() {
        tmLessonReleaseSuccessListenerUtil = null;
    }

    public interface TMLessonReleaseSuccessListener {
        void releaseLessonSuccess();
    }
}
