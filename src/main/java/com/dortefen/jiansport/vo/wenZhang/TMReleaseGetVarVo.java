/*
 * Serializable holder for a title, a value and a user id, with plain setters that store whatever
 * they get, null included. Each getter returns the stored string, or, when it is null, logs the
 * field name at debug level, reports it through TMLogUtils.umError with the application context,
 * and returns an empty string instead.
 */
package com.dortefen.jiansport.vo.wenZhang;

import com.dortefen.jiansport.TMApplication;
import com.dortefen.jiansport.utils.TMLogUtils;

import java.io.Serializable;

public class TMReleaseGetVarVo implements Serializable {

    private String title;
    private String val;
    private String userId;
    /**
     * Shared prefix for the debug and error messages of all three getters.
     */
    private final String TAG = "(文章vo)";

    public String getTitle() {
        if(title!=null){
            return title;
        }else {
            TMLogUtils.d(TAG,"空值 title");
            TMLogUtils.umError(TMApplication.context, TAG+"空值 title");
            // Nothing is cached, so every read of a still-null field logs and reports again.
            return "";
        }
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getVal() {
        if(val!=null){
            return val;
        }else {
            TMLogUtils.d(TAG,"空值 val");
            TMLogUtils.umError(TMApplication.context, TAG+"空值 val");
            return "";
        }
    }

    public void setVal(String val) {
        this.val = val;
    }

    public String getUserId() {
        if(userId!=null){
            return userId;
        }else {
            TMLogUtils.d(TAG,"空值 userId");
            TMLogUtils.umError(TMApplication.context, TAG+"空值 userId");
            return "";
        }
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
