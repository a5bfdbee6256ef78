/*
 * Lazily created shared holder for one listener that the demand payment page calls after a
 * successful payment. onDestory drops the instance, so the next getInstance returns a fresh holder
 * with no listener set.
 */
package com.dortefen.jiansport.moudle.pay.util;

public class TMDemandPayListenerUtil {
    private static TMDemandPayListenerUtil tmDemandPayListenerUtil;
    /**
     * Holds a single listener; setting a new one replaces the old one.
     */
    public TMDemandPayListener payListener;

    public static TMDemandPayListenerUtil getInstance(){
        if(tmDemandPayListenerUtil == null){
            tmDemandPayListenerUtil = new TMDemandPayListenerUtil();
        }
        return tmDemandPayListenerUtil;
    }

    public TMDemandPayListener getPayListener() {
        return payListener;
    }

    public void setPayListener(TMDemandPayListener payListener) {
        this.payListener = payListener;
    }

    /**
     * Only the shared instance is cleared; a caller that still holds the old instance keeps its
     * listener.
     */
    public static void onDestory(){
        tmDemandPayListenerUtil = null;
    }

    public interface TMDemandPayListener{
        void paySuccess(String needId);
    }
}
