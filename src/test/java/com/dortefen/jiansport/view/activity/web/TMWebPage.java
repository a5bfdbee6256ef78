/*
 * Plays the page side of an X5 web view under Robolectric. The X5 view is unwrapped to the
 * shadowed system WebView: loaded reads the last url, and call finds the object registered as
 * "android" and invokes one of its @JavascriptInterface methods on a separate "JavaBridge" thread,
 * reporting any failure back to the test thread. longPress reaches the app's long-click listener
 * by reflection, and fetch reads a url over HTTP the way the web view would.
 */
package com.dortefen.jiansport.view.activity.web;

import android.webkit.JavascriptInterface;

import com.tencent.smtt.sdk.WebView;

import org.robolectric.shadows.ShadowWebView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.robolectric.Shadows.shadowOf;

/**
 * The page side of an X5 web view here. Without a TBS core X5's WebView runs on the system
 * android.webkit.WebView, which Robolectric shadows: it records what is loaded and the objects
 * given to addJavascriptInterface, and runs no script. A page script's call into "android" is
 * made here the way the WebView's bridge makes it: a @JavascriptInterface method, on a thread of
 * its own.
 */
public class TMWebPage {

    public static ShadowWebView shadow(WebView x5) {
        // The cast holds only when the X5 view runs on the system WebView; with another core in
        // place it would throw ClassCastException.
        return shadowOf((android.webkit.WebView) x5.getView());
    }

    /** The last url or javascript: the app loaded into the web view. */
    public static String loaded(WebView x5) {
        return shadow(x5).getLastLoadedUrl();
    }

    /** page script: android.method(args) */
    public static void call(WebView x5, String method, Object... args) throws Exception {
        // Null if the activity registered no object under "android"; the getClass call below then
        // throws.
        Object bridge = shadow(x5).getJavascriptInterface("android");
        Method found = null;
        // Walks up from the bridge's class so that methods declared in base activities or helpers
        // are found too; the search stops at the first class that declares a match.
        for (Class<?> c = bridge.getClass(); c != null && found == null; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                // The match is by name, number of arguments and annotation only, not by parameter
                // types; within one class, the last matching declared method wins.
                if (m.getName().equals(method) && m.getParameterTypes().length == args.length
                        && m.isAnnotationPresent(JavascriptInterface.class)) {
                    found = m;
                }
            }
        }
        // A method that exists without @JavascriptInterface is reported as missing, just as a page
        // could not reach it.
        if (found == null) throw new NoSuchMethodException("android." + method);
        // An effectively final copy, so the lambda can use it.
        Method m = found;
        m.setAccessible(true);
        // One-element array, so the bridge thread can hand a failure back to the test thread.
        Throwable[] failed = new Throwable[1];
        Thread bridgeThread = new Thread(() -> {
            try {
                m.invoke(bridge, args);
            } catch (InvocationTargetException e) {
                // Unwraps the reflection wrapper so the assertion carries the method's own
                // exception.
                failed[0] = e.getCause();
            } catch (Exception e) {
                failed[0] = e;
            }
        }, "JavaBridge");
        bridgeThread.start();
        // Waits at most 5 s; if the call is still running then, this returns, and a failure that
        // comes later is not reported.
        bridgeThread.join(5000);
        // Reports the bridge method's exception as a test failure that names the method.
        if (failed[0] != null) throw new AssertionError("android." + method, failed[0]);
    }

    /**
     * A long press on the page. The shadowed system WebView hands performLongClick to its (empty)
     * provider, so the long-click listener the app set is called here as View does it.
     */
    public static boolean longPress(WebView x5) throws Exception {
        // The long-click listener is set on the inner view, not on the X5 wrapper.
        android.view.View view = x5.getView();
        // View keeps its listeners in the mListenerInfo field, so this depends on that field
        // existing in the Android version under test.
        Field info = android.view.View.class.getDeclaredField("mListenerInfo");
        info.setAccessible(true);
        Object listeners = info.get(view);
        // No listener of any kind has been set, so there is nothing to call and the press is
        // reported as not handled.
        if (listeners == null) return false;
        Field onLong = listeners.getClass().getDeclaredField("mOnLongClickListener");
        onLong.setAccessible(true);
        android.view.View.OnLongClickListener l = (android.view.View.OnLongClickListener) onLong.get(listeners);
        // Returns the listener's own result, as View would; false if only other listeners were
        // set.
        return l != null && l.onLongClick(view);
    }

    /** What the backend stand-in serves at a url, as the web view would get it. */
    public static String fetch(String url) throws Exception {
        // Opens a real HTTP connection, so the server behind the url must already be running.
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            // Copies in chunks of 4096 bytes until read returns -1 at the end of the stream.
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            // Always decodes as UTF-8, whatever charset the response declares.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            // Disconnects even when reading throws.
            c.disconnect();
        }
    }
}
