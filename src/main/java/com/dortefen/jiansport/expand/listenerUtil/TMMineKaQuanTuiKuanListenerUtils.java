/*
 * Keeps one lazily created instance and one static removal callback shared by all callers: code
 * registers a listener through the instance's setRemoveItemListener, other code calls
 * removeItemListener.removeItem with the coupon to drop, and destory clears both.
 */
package com.dortefen.jiansport.expand.listenerUtil;

import com.dortefen.jiansport.vo.venue.TMVenueCouponVO;

public class TMMineKaQuanTuiKuanListenerUtils{
    private static TMMineKaQuanTuiKuanListenerUtils itemListener;

    public interface TMMineKaQuanTuiKuanListener{
        void removeItem(TMVenueCouponVO removeVO);
    };

    public static TMMineKaQuanTuiKuanListener removeItemListener;

    private TMMineKaQuanTuiKuanListenerUtils() {
    }

    public static TMMineKaQuanTuiKuanListenerUtils getInstence() {
        if (itemListener == null) {
            itemListener = new TMMineKaQuanTuiKuanListenerUtils();
        }
        return itemListener;
    }
    public void setRemoveItemListener(TMMineKaQuanTuiKuanListener listener){
        removeItemListener=listener;
    }
    public static void destory(){
        itemListener = null; //置空相应的静态变量
        removeItemListener = null;
    }
}
