/*
 * Writes info-level Android log lines tagged "TMIM==>" plus the caller's label.
 */
package com.dortefen.tm_lib_common.tencentIM.util;

import android.util.Log;

public class IMLogUtils {
    public static void tencentLog(String method,String message){
        Log.i("TMIM==>" + method,message);}
}
