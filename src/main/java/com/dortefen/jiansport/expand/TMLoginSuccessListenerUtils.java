/*
 * Lazily created singleton that holds a single static LoginSuccessListener.
 * setLoginSuccessListener replaces the previous listener, and destory clears both fields. Callers
 * read the public field directly, and it is null before a set and after destory, so they must
 * check for null.
 */
package com.dortefen.jiansport.expand;

public class TMLoginSuccessListenerUtils {

    private TMLoginSuccessListenerUtils() {
    }

    private static TMLoginSuccessListenerUtils successListenerUtils;

    public static LoginSuccessListener loginSuccessListener;

    public static TMLoginSuccessListenerUtils getInstence() {
        if (successListenerUtils == null) {
            successListenerUtils = new TMLoginSuccessListenerUtils();
        }
        return successListenerUtils;
    }

    public void setLoginSuccessListener(LoginSuccessListener loginSuccessListener) {
        TMLoginSuccessListenerUtils.loginSuccessListener = loginSuccessListener;
    }

    public static void destory() {
        successListenerUtils = null;
        loginSuccessListener = null;
    }

    public interface LoginSuccessListener {
        void success();
    }

}
