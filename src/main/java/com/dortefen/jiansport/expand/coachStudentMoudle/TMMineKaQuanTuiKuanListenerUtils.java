/*
 * Keeps one shared listener that is told which TMVenueCouponVO item to remove. getInstence lazily
 * creates the singleton, setRemoveItemListener stores the listener in a public static field, and
 * destory resets both to null.
 */
package com.dortefen.jiansport.expand.coachStudentMoudle;

import com.dortefen.jiansport.vo.venue.TMVenueCouponVO;

public class TMMineKaQuanTuiKuanListenerUtils {
    private static TMMineKaQuanTuiKuanListenerUtils itemListener=null;
    /**
     * Public and static, so callers read it without the instance and must check it for null.
     */
    public static TMMineKaQuanTuiKuanListener removeItemListener;

    public interface TMMineKaQuanTuiKuanListener{
        void removeItem(TMVenueCouponVO tmVenueCouponVO);
    }

    private TMMineKaQuanTuiKuanListenerUtils(){

    }

    public static TMMineKaQuanTuiKuanListenerUtils getInstence(){
        if(itemListener==null){
            itemListener=new TMMineKaQuanTuiKuanListenerUtils();
        }
        return itemListener;
    }

    public void setRemoveItemListener(TMMineKaQuanTuiKuanListener listener){
        TMMineKaQuanTuiKuanListenerUtils.removeItemListener=listener;
    }

    public static void destory(){
        itemListener=null;
        removeItemListener=null;
    }
}
