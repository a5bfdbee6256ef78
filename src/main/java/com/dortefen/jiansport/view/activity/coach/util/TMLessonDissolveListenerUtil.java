/*
 * Lazily creates one shared holder that passes an order id to every registered dissolve listener.
 * setDissolveListener appends listeners, and dissolve calls each one in the order it was added.
 * onDestory clears only the static reference, so the next getInstance builds a new holder with an
 * empty list.
 */
package com.dortefen.jiansport.view.activity.coach.util;

import java.util.ArrayList;
import java.util.List;

public class TMLessonDissolveListenerUtil {
    private static TMLessonDissolveListenerUtil lessonDissolveListenerUtil;

    List<LessonDissolveListener> dissolveListeners = new ArrayList<>();

    private TMLessonDissolveListenerUtil() {

    }

    public static TMLessonDissolveListenerUtil getInstance() {
        if (lessonDissolveListenerUtil == null) {
            lessonDissolveListenerUtil = new TMLessonDissolveListenerUtil();
        }
        return lessonDissolveListenerUtil;
    }

    public void setDissolveListener(LessonDissolveListener dissolveListener) {
        // Nothing is removed or checked for duplicates, so a listener added twice runs twice on
        // each dissolve.
        dissolveListeners.add(dissolveListener);
    }

    public void dissolve(String orderId) {
        if (dissolveListeners != null) {
            for (int i = 0; i < dissolveListeners.size(); i++) {
                dissolveListeners.get(i).dissolve(orderId);
            }
        }
    }

    public void onDestory() {
        lessonDissolveListenerUtil = null;
    }

    public interface LessonDissolveListener {
        void dissolve(String orderId);
    }
}
