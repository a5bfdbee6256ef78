/*
 * Wraps Android logging with one global level filter and a fixed tag prefix, and builds error
 * reports sent through the MobclickAgent analytics SDK. Each level method adds "tm-" to the tag
 * and writes only when LEVEL is at or below its own constant, so raising LEVEL silences the lower
 * levels. The umError variants put together a report of message, stack trace, user id, nickname,
 * time, server type and device details. They send it when not under unit test and a context is
 * present, then echo it through e.
 */
package com.dortefen.jiansport.utils;

import android.content.Context;
import android.util.Log;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.TMApplication;
import com.umeng.analytics.MobclickAgent;

/**
 * 日志管理
 */
public class TMLogUtils {
    /**
     * Joined in front of every caller tag, so the tag "Net" is written as "tm-Net".
     */
    private static final String TAG = "tm-";

    public static final int VERBOSE = 1;

    public static final int DEBUG = 2;

    public static final int INFO = 3;

    public static final int WARN = 4;

    public static final int ERROR = 5;

    /**
     * It is higher than every other level constant, so LEVEL = NOTHING silences every method
     * except x, which never checks LEVEL.
     */
    public static final int NOTHING = 6;

    /**
     * Mutable threshold: a message is written when LEVEL <= its level. With LEVEL = WARN (4), v, d
     * and i return silently while w and e still write.
     */
    public static int LEVEL = VERBOSE;

    public static void v(String tag, String msg) {
        // The two arguments are replaced with empty strings only when both are null; a single null
        // argument is passed on unchanged.
        if (tag == null && msg == null) {
            tag = "";
            msg = "";
        }
        if (LEVEL <= VERBOSE) {
            Log.v(TAG + tag, msg);
        }
    }

    public static void d(String tag, String msg) {
        if (tag == null && msg == null) {
            tag = "";
            msg = "";
        }
        if (LEVEL <= DEBUG) {
            // Under unit tests the message goes to standard output as "tm-tag|msg" on a new line
            // instead of to the Android log. On a device, a debug-level call is written at info
            // priority.
            if (TMApplication.isUnitTest) {
                System.out.print("\n" + TAG + tag + "|" + msg);
            } else
                Log.i(TAG + tag, msg);
        }
    }

    public static void tencentLog(String tag, String msg) {
        if (tag == null && msg == null) {
            tag = "";
            msg = "";
        }
        // Gated at DEBUG like d, but it uses its own tag prefix instead of "tm-".
        if (LEVEL <= DEBUG) {
            Log.i("tencentChatLog==>" + tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (tag == null && msg == null) {
            tag = "";
            msg = "";
        }
        if (LEVEL <= INFO) {
            Log.i(TAG + tag, msg);
        }
    }

    public static void w(String tag, String msg) {
        if (tag == null && msg == null) {
            tag = "";
            msg = "";
        }
        if (LEVEL <= WARN) {
            Log.w(TAG + tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (tag == null && msg == null) {
            tag = "";
            msg = "";
        }
        if (LEVEL <= ERROR) {
            Log.e(TAG + tag, msg);
        }
    }

    public static void x(String tag, String msg) {
        if (tag == null && msg == null) {
            tag = "";
            msg = "";
        }
        // No LEVEL check here, so this writes at debug priority whatever the threshold.
        Log.d(TAG + tag, msg);
    }

    public static void locate(Throwable ex, String tip) {
        // Goes through w, so it is dropped when LEVEL is above WARN, and the final tag becomes
        // "tm-tm-umError".
        w("tm-umError", "---------------- 错误描述 ----------------\n" + tip + "\n---------------- 堆栈信息 ----------------\n" + Log.getStackTraceString(ex));
    }

    public static void locate(String tip) {
        // Same layout as the Throwable version, with the current thread's stack in place of an
        // exception trace.
        w("tm-umError", "---------------- 错误描述 ----------------\n" + tip + "\n---------------- 堆栈信息 ----------------\n" + getCurrentThreadMsg());
    }

    public static void umError(Throwable ex) {
        Context context = TMApplication.context;
        String umErrorLog = "";
        // The report is built and sent only when not under unit tests and when the application
        // context is non-null; otherwise an empty string is logged.
        if (!TMApplication.isUnitTest && context != null) {
            String is_test = context.getResources().getString(R.string.is_test_setting);
            // The server label comes from the is_test_setting resource: only "1" gives the test
            // label, and any other value gives the production label.
            String testStr = "1".equals(is_test) ? "测试" : "正式";
            umErrorLog = "---------------- 堆栈信息 ----------------\n" + Log.getStackTraceString(ex) +
                    "\n---------------- 基础信息 ----------------\n" +
                    "USERID：" + TMUserInfor.getInstance().getUserId() + "   ;\n" +
                    "昵称：" + TMUserInfor.getInstance().getNickName() + "   ;\n" +
                    "时间：" + Utils.getTime2(System.currentTimeMillis()) + "   ;\n" +
                    "服务器类型：" + testStr + "\n" +
                    "---------------- 机型 ----------------\n" +
                    Utils.getPhoneInfor(context);
            MobclickAgent.reportError(context, umErrorLog);
        }
        // Runs in both branches and still obeys LEVEL, so a report that was sent may not appear in
        // logcat.
        e("umError", umErrorLog);
    }

    public static void umError(Throwable ex, String tip) {
        Context context = TMApplication.context;
        String umErrorLog = "";
        if (!TMApplication.isUnitTest && context != null) {
            String is_test = context.getResources().getString(R.string.is_test_setting);
            String testStr = "1".equals(is_test) ? "测试" : "正式";
            // Same report as umError(Throwable), with the caller's tip added as a leading section.
            umErrorLog = "---------------- 错误信息 ----------------\n" + tip +
                    "\n---------------- 堆栈信息 ----------------\n" + Log.getStackTraceString(ex) +
                    "\n---------------- 基础信息 ----------------\n" +
                    "USERID：" + TMUserInfor.getInstance().getUserId() + "   ;\n" +
                    "昵称：" + TMUserInfor.getInstance().getNickName() + "   ;\n" +
                    "时间：" + Utils.getTime2(System.currentTimeMillis()) + "   ;\n" +
                    "服务器类型：" + testStr + "\n" +
                    "---------------- 机型 ----------------\n" +
                    Utils.getPhoneInfor(context);
            MobclickAgent.reportError(context, umErrorLog);
        }
        e("umError", umErrorLog);
    }

    public static void umError(String tip) {
        Context context = TMApplication.context;
        String umErrorLog = "";
        if (!TMApplication.isUnitTest && context != null) {
            String is_test = context.getResources().getString(R.string.is_test_setting);
            String testStr = "1".equals(is_test) ? "测试" : "正式";
            // No exception is given, so the stack section is the current thread's trace, taken
            // here.
            umErrorLog = "---------------- 错误描述 ----------------\n" + tip +
                    "\n---------------- 堆栈信息 ----------------\n" + getCurrentThreadMsg() +
                    "\n---------------- 基础信息 ----------------\n" +
                    "USERID：" + TMUserInfor.getInstance().getUserId() + "   ;\n" +
                    "昵称：" + TMUserInfor.getInstance().getNickName() + "   ;\n" +
                    "时间：" + Utils.getTime2(System.currentTimeMillis()) + "   ;\n" +
                    "服务器类型：" + testStr + "\n" +
                    "---------------- 机型 ----------------\n" +
                    Utils.getPhoneInfor(context);
            MobclickAgent.reportError(context, umErrorLog);
        }
        e("umError", umErrorLog);
    }

    /**
     * Same report as umError(String), sent with the caller's context (the application context
     * when it is null).
     */
    public static void umError(Context context, String tip) {
        // Falling back to the application context lets callers pass null. The report is skipped
        // only when both contexts are null or under unit tests.
        if (context == null) {
            context = TMApplication.context;
        }
        String umErrorLog = "";
        if (!TMApplication.isUnitTest && context != null) {
            String is_test = context.getResources().getString(R.string.is_test_setting);
            String testStr = "1".equals(is_test) ? "测试" : "正式";
            umErrorLog = "---------------- 错误描述 ----------------\n" + tip +
                    "\n---------------- 堆栈信息 ----------------\n" + getCurrentThreadMsg() +
                    "\n---------------- 基础信息 ----------------\n" +
                    "USERID：" + TMUserInfor.getInstance().getUserId() + "   ;\n" +
                    "昵称：" + TMUserInfor.getInstance().getNickName() + "   ;\n" +
                    "时间：" + Utils.getTime2(System.currentTimeMillis()) + "   ;\n" +
                    "服务器类型：" + testStr + "\n" +
                    "---------------- 机型 ----------------\n" +
                    Utils.getPhoneInfor(context);
            MobclickAgent.reportError(context, umErrorLog);
        }
        e("umError", umErrorLog);
    }

    private static String getCurrentThreadMsg() {
        // The captured trace starts with the stack-walking frames and this class's own methods, so
        // the caller that triggered the report appears a few entries down.
        StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
        String strStack = "";
        for (StackTraceElement element : stackTraceElements) {
            // Each frame becomes a tab-indented "at Class.method(File:line)" line, the same shape
            // as the exception traces in the other reports.
            strStack += "\tat " + element.getClassName() + "." + element.getMethodName() + "(" + element.getFileName() + ":" + element.getLineNumber() + ")" + "\n";
        }
        return strStack;
    }
}
