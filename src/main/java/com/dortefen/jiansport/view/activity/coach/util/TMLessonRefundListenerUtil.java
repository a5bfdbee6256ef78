/*
 * Lazily creates one shared holder that passes an order id to every registered refund listener.
 * setRefundListener appends to a private list, and dissolve calls the listeners in the order they
 * were added. destory drops only the static instance, so the next getInstance starts with no
 * listeners.
 */
package com.dortefen.jiansport.view.activity.coach.util;

import java.util.ArrayList;
import java.util.List;

public class TMLessonRefundListenerUtil {
    private static TMLessonRefundListenerUtil lessonRefundListenerUtil;

    private List<LessonRefundListener> refundListener = new ArrayList<>();

    private TMLessonRefundListenerUtil() {

    }

    public static TMLessonRefundListenerUtil getInstance() {
        if (lessonRefundListenerUtil == null) {
            lessonRefundListenerUtil = new TMLessonRefundListenerUtil();
        }
        return lessonRefundListenerUtil;
    }

    public void setRefundListener(LessonRefundListener lessonRefundListener) {
        refundListener.add(lessonRefundListener);
    }

    public void dissolve(String orderId) {
        for (int i = 0; i < refundListener.size(); i++) {
            refundListener.get(i).dissolve(orderId);
        }
    }

    public void destory() {
        lessonRefundListenerUtil = null;
    }

    public interface LessonRefundListener {
        void dissolve(String orderId);
    }

}
