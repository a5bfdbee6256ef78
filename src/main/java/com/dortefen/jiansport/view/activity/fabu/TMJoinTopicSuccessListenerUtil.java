/*
 * Holds one shared listener that callers register and later fetch to report a successful topic
 * join. The lazily created singleton keeps that listener until onDestory drops the instance.
 */
package com.dortefen.jiansport.view.activity.fabu;

public class TMJoinTopicSuccessListenerUtil {
    TMJoinTopicSuccessListener tmJoinTopicSuccessListener;
    private static TMJoinTopicSuccessListenerUtil joinTopicSuccessListenerUtil;

    private TMJoinTopicSuccessListenerUtil(){}

    /**
     * After onDestory clears the field, the next call builds a fresh instance with no listener
     * set.
     */
    public static TMJoinTopicSuccessListenerUtil getInstance(){
        if(joinTopicSuccessListenerUtil == null){
            joinTopicSuccessListenerUtil = new TMJoinTopicSuccessListenerUtil();
        }
        return joinTopicSuccessListenerUtil;
    }
    public interface TMJoinTopicSuccessListener{
        void success();
    }

    public TMJoinTopicSuccessListener getTmJoinTopicSuccessListener() {
        return tmJoinTopicSuccessListener;
    }

    /**
     * Returns this so the setter can be chained straight after getInstance().
     */
    public TMJoinTopicSuccessListenerUtil setTmJoinTopicSuccessListener(TMJoinTopicSuccessListener tmJoinTopicSuccessListener) {
        this.tmJoinTopicSuccessListener = tmJoinTopicSuccessListener;
        return this;
    }

    public static void onDestory(){
        joinTopicSuccessListenerUtil = null;
    }
}
