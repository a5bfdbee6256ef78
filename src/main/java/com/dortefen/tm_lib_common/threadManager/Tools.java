/*
 * Detects once, when the class loads, whether Android classes are present, and gives pool code two
 * helpers: one renames a thread and sends its uncaught exceptions to a Callback, one checks for
 * empty text.
 */
package com.dortefen.tm_lib_common.threadManager;

/**
 * The collection of small tools for thread schedule.
 */
final class Tools {
    static boolean isAndroid = false;

    static {
        try {
            // Class.forName throws when the class is missing, so the next line runs only where
            // android.os.Build exists.
            Class.forName("android.os.Build");
            isAndroid = true;
        } catch (Exception ignored) {
            isAndroid = false;
        }
    }

    static void resetThread(Thread thread, final String resetName, final Callback callback) {
        // This per-thread handler takes precedence over any default handler; with a null callback
        // an uncaught exception is silently dropped.
        thread.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                if (callback != null) {
                    callback.onError(t, e);
                }
            }
        });
        thread.setName(resetName);
    }

    static boolean isEmpty(CharSequence text) {
        // Both null and "" count as empty, but whitespace such as " " does not.
        return (text == null || text.length() == 0);
    }
}
