/*
 * Lazily created singleton whose static field holds the one listener that receives confirmed body
 * HTML. The release activity registers itself here, and destory() clears both the listener and the
 * instance.
 */
package com.dortefen.jiansport.view.activity.fabu;

public class TMReleaseWenZhangDesAffirmListenerUtil {

    private static TMReleaseWenZhangDesAffirmListenerUtil affirmListenerUtil;

    public static WenzhangZhengWenAffirmListener wenAffirmListener;


    private TMReleaseWenZhangDesAffirmListenerUtil() {

    }

    public static TMReleaseWenZhangDesAffirmListenerUtil getInstence() {
        if (affirmListenerUtil == null) {
            affirmListenerUtil = new TMReleaseWenZhangDesAffirmListenerUtil();
        }

        return affirmListenerUtil;
    }



    /**
     * The field is static, so a new listener replaces any earlier one for the whole process.
     */
    public void setAffirmListener(WenzhangZhengWenAffirmListener affirmed) {
        wenAffirmListener = affirmed;
    }



    /**
     * Afterwards, getInstence() creates a fresh instance, and wenAffirmListener stays null until
     * setAffirmListener runs again.
     */
    public static void destory() {
        affirmListenerUtil = null;

        wenAffirmListener = null;
    }

    public interface WenzhangZhengWenAffirmListener {
        void result(String html);
    }


}
