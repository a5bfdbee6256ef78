/*
 * Static logging helpers that prepend "tm-" to the caller's tag and drop a message unless LEVEL is
 * at or below the method's own level. x skips that check, d prints to standard output instead of
 * logcat, and tencentLog uses its own tag prefix. Both locate overloads build a framed message
 * with a stack trace and route it through w, so they obey the WARN threshold.
 */
package com.dortefen.tm_lib_common.util;

import android.util.Log;

public class LogUtil {

    private static final String TAG = "tm-";
    /**
     * Messages pass when their level is at least this. The default lets every level through, and
     * NOTHING (6) silences all of them.
     */
    public static int LEVEL = LogUtil.VERBOSE;
    public static final int VERBOSE = 1;
    public static final int DEBUG = 2;
    public static final int INFO = 3;
    public static final int WARN = 4;
    public static final int ERROR = 5;
    public static final int NOTHING = 6;

    /**
     * 当日子多，过滤日子的时候很不方便的时候使用这个可以添加特殊标识
     */
    public static void x(String tag,String msg){
           // No LEVEL check here, so this prints even when LEVEL is NOTHING.
           Log.d(TAG+ tag, msg);
    }
    /**
     * 全流程日志
     */
    public static void v(String tag,String msg){
        if (LEVEL <= VERBOSE) {
            Log.v(TAG+tag, msg);
        }
    }

    public static void d(String tag,String msg){
        if (LEVEL <= DEBUG) {
            // Goes to System.out rather than Log.d, with a leading newline and no trailing one, so
            // consecutive calls each start on a fresh line.
            System.out.print("\n"+TAG+tag+"|"+msg);
        }
    }
    public static  void  tencentLog(String tag,String msg){
        if (LEVEL <= DEBUG) {
            // Gated by the DEBUG threshold but written at info priority, under "tencentChatLog==>"
            // instead of TAG.
            Log.i("tencentChatLog==>"+tag, msg);
        }
    }

    /**
     * 内容日志
     */
    public static void i(String tag,String msg){

        if (LEVEL <= INFO) {
            Log.i(TAG+tag, msg);
        }
    }

    public static void w(String tag,String msg){
        // For example, with LEVEL set to WARN (4), v, d and i are dropped while w and e still
        // pass.
        if (LEVEL <= LogUtil.WARN) {
            Log.w(TAG+tag, msg);
        }
    }

    /**
     * 错误日志
     */
    public static void e(String tag,String msg){
        if (LEVEL <= ERROR) {
            Log.e(TAG+tag, msg);
        }
    }


    /**
     * 定位问题
     */

    public static void locate(Throwable throwable,String message){
        // Since w adds TAG again, the final logcat tag is "tm-tm-umError".
        w(TAG+"umError",
                "---------------- 错误描述 ----------------\n"
                        +message
                        + "\n---------------- 堆栈信息 ----------------\n"
                        + Log.getStackTraceString(throwable));
    }

    public static void locate(String message){
        w(TAG+"umError",
                "---------------- 错误描述 ----------------\n"
                        +message
                        + "\n---------------- 堆栈信息 ----------------\n"
                        + getCurrentThreadMsg());
    }
    private static String getCurrentThreadMsg(){
        String stackInfo = "";
        // The trace is taken inside this helper, so its first frames are getStackTrace, this
        // method and locate, followed by the caller.
        StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
        for(StackTraceElement e : stackTraceElements){
            stackInfo += "\tat "+e.getClassName() + "." + e.getMethodName() + "(" + e.getFileName() + ":" + e.getLineNumber() + ")\n";
        }
        return stackInfo;
    }
}
