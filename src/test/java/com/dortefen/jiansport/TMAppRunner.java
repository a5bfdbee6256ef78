/*
 * Holds one server and the list of screens this runner started. A test builds a runner, which
 * first clears the app's singleton instances, and queues answers on the server. It then opens
 * screens with launch or start and moves between them with follow, which pops the next intent a
 * screen started. The main looper only moves when the runner idles it: idleUntil runs due tasks
 * while polling a condition, and advance moves the looper clock forward for delayed work. Static
 * helpers such as tap, texts and describe read or touch a screen's view tree, and close tears down
 * every recorded screen.
 */
package com.dortefen.jiansport;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dortefen.server.BackendStandIn;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app under Robolectric the way the system starts it: the manifest's launcher activity,
 * then each activity that a screen starts, with the backend stand-in answering its requests.
 */
public class TMAppRunner {

    /**
     * The server that the app's requests reach; tests queue answers on it and read back the
     * requests it received.
     */
    public final BackendStandIn server;
    /**
     * Every controller that start created, in order; close walks this list.
     */
    public final List<ActivityController<? extends Activity>> screens = new ArrayList<>();

    public TMAppRunner(File dataDir) {
        // Each named class must be on the test classpath: a missing one ends construction with
        // IllegalStateException.
        forgetSingletons("com.dortefen.jiansport.utils.save_util.TMShareSqlUtils",
                "com.dortefen.jiansport.utils.save_util.TMAppConfigSqlUtil",
                "com.dortefen.jiansport.base.TMAppConfig",
                "com.dortefen.jiansport.utils.save_util.TMAPPRequestDataCacheUtil");
        server = BackendStandIn.shared(dataDir);
    }

    /**
     * Robolectric makes a new Application and empty preferences for each test, but the app's
     * singletons keep the previous test's preferences: they are dropped so that each test starts
     * as a fresh install. (Each test class runs in its own JVM: see the pom's surefire setup.)
     */
    private static void forgetSingletons(String... classNames) {
        for (String name : classNames) {
            try {
                Class<?> c = Class.forName(name);
                for (java.lang.reflect.Field f : c.getDeclaredFields()) {
                    // Only static fields typed as the class itself are reset, which picks out the
                    // instance holders; other static state in these classes keeps its value.
                    if (java.lang.reflect.Modifier.isStatic(f.getModifiers()) && f.getType() == c) {
                        f.setAccessible(true);
                        // A null target is how Field.set writes a static field.
                        f.set(null, null);
                    }
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public TMAppRunner() {
        this(BackendStandIn.defaultDataDir());
    }

    /** Runs the main looper's due tasks (its clock stands still: see advance) until done holds or time is out. */
    public boolean idleUntil(BooleanSupplier done, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            // Runs every task already due on the main looper without moving its clock.
            ShadowLooper.idleMainLooper();
            // The condition is checked after each idle, so a condition that already holds returns
            // true even with a timeout of 0.
            if (done.getAsBoolean()) return true;
            if (System.currentTimeMillis() > end) return false;
            try {
                // The pause lets work on other threads post to the looper before the next pass.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a failure, the same as a timeout.
                return false;
            }
        }
    }

    /** Lets time pass on the main looper (the app's postDelayed work). */
    public void advance(long ms) {
        // Runs the delayed tasks that fall due within the span, in time order; advance(3100) runs
        // everything posted with a delay of up to 3.1 s.
        shadowOf(Looper.getMainLooper()).idleFor(ms, TimeUnit.MILLISECONDS);
    }

    /**
     * The launcher activity of the manifest, created and resumed. Activities that earlier screens
     * started and no one took (a permission screen, say) are dropped first, so that follow on the
     * new splash waits for what the splash starts.
     */
    public Activity launch() throws ClassNotFoundException {
        // getNextStartedActivity removes each intent as it returns it, so this loop empties the
        // queue.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // dropped
        }
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Resolves against the app's own manifest and takes the first match, so at least one
        // launcher activity must be declared or get(0) throws.
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        String name = found.get(0).activityInfo.name;
        // Giving the intent an explicit component is what lets start read a class name from it.
        return start(main.setClassName(RuntimeEnvironment.getApplication(), name));
    }

    /** Creates and resumes the activity that an intent names. */
    @SuppressWarnings("unchecked")
    public Activity start(Intent intent) throws ClassNotFoundException {
        // The intent must name a component; an implicit intent has none and fails here.
        Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup takes the activity through create, start and resume and makes it visible, as a
        // launch by the system would.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(c, intent).setup();
        // Recorded so that close can destroy it even when the test never keeps the controller.
        screens.add(controller);
        return controller.get();
    }

    /** Destroys the screens this runner started, so that none of their windows lays out after the test. */
    public void close() {
        for (ActivityController<? extends Activity> c : screens) {
            // Screens that are already destroyed are skipped; the rest go through pause, stop and
            // destroy in lifecycle order.
            if (!c.get().isDestroyed()) c.pause().stop().destroy();
        }
    }

    /** A small PNG in a temporary file, as the picture picker hands back. */
    public static File tempPng(String prefix) throws IOException {
        File png = File.createTempFile(prefix, ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return png;
    }

    /** Waits for the activity to start another one, and starts it. */
    public Activity follow(Activity from, long timeoutMs) throws ClassNotFoundException {
        // A one-element array lets the lambda hand back the intent it popped.
        Intent[] next = new Intent[1];
        // The return value of idleUntil is not needed: next[0] alone tells whether an intent
        // arrived.
        idleUntil(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null, timeoutMs);
        // Null when nothing was started within timeoutMs.
        return next[0] == null ? null : start(next[0]);
    }

    /**
     * A finger's tap at the middle of the view's first shown text (of the view itself when it holds none), dispatched to
     * the window as the screen hands it on: a view laid over that point (TMBaseActivity's 20dp strip on the left edge) takes it.
     */
    public static void tap(Activity activity, View view) {
        // Falls back to the view itself when it holds no visible non-empty text.
        View text = firstText(view), at = text != null ? text : view;
        int[] xy = new int[2];
        at.getLocationInWindow(xy);
        // The centre in window coordinates: a target at (100, 200) sized 80 by 40 is tapped at
        // (140, 220).
        float x = xy[0] + at.getWidth() / 2f, y = xy[1] + at.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        // Sent to the decor view rather than to the target, so the window's normal hit test
        // decides which view receives it.
        activity.getWindow().getDecorView().dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        // The UP comes 50 ms after the DOWN by event time, well short of a long press.
        activity.getWindow().getDecorView().dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        // The click that ACTION_UP triggers is posted to the looper, so idling runs it before tap
        // returns.
        ShadowLooper.idleMainLooper();
    }

    private static TextView firstText(View v) {
        // A hidden view ends the search in its whole subtree.
        if (v.getVisibility() != View.VISIBLE) return null;
        // Depth first, parent before children; the first TextView in child order with any text
        // wins, and spaces count as text here.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = firstText(((ViewGroup) v).getChildAt(i));
                if (t != null) return t;
            }
        }
        return null;
    }

    /** The visible texts of a screen, in layout order. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    /** The visible texts under a view (a dialog's or pop window's content). */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // Same walk as firstText, but it gathers every match instead of stopping at the first.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            // Texts are trimmed and blank ones are left out; buttons and edit fields count because
            // they are TextViews.
            if (t != null && t.toString().trim().length() > 0) out.add(t.toString().trim());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    /**
     * A logged-in user, saved the way the login page saves one (Utils.saveUserDataToSP, as after
     * TMLoginPresenter's answer from /tmLoginController/postUserAccountsLogin); see TMLoginActivityTest
     * for the whole login through the screens.
     */
    public static void loginAs(String userId, String nickName, String phoneNum) {
        com.dortefen.jiansport.vo.TMUserVo user = new com.dortefen.jiansport.vo.TMUserVo();
        user.setUserId(userId);
        user.setNickName(nickName);
        user.setPhoneNum(phoneNum);
        // Stores the user as the login screen would, with no request to the server.
        com.dortefen.jiansport.utils.Utils.saveUserDataToSP(user);
    }

    /**
     * Answers the splash's /tmDdicController/getAppSetData with the served one plus an APP_DDIC
     * setting (a web address such as modifyVenueManagerPwdNew); call before launch().
     */
    public void answerAppSetting(String key, String value) throws java.io.IOException {
        // The served file is read once per runner and kept, so repeated calls add up: each call
        // puts its key into the same APP_DDIC object and answers with the whole document again.
        if (appSettings == null) {
            // Read from server.getDataDir, so the setting sits on top of whatever that folder
            // serves.
            File served = new File(server.getDataDir(), "tmDdicController/getAppSetData.json");
            appSettings = com.google.gson.JsonParser.parseString(
                    new String(java.nio.file.Files.readAllBytes(served.toPath()), java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject();
        }
        com.google.gson.JsonObject item = new com.google.gson.JsonObject();
        // Each entry has the shape {"k": key, "v": value} and is stored under its own key, so a
        // second call with the same key replaces the first.
        item.addProperty("k", key);
        item.addProperty("v", value);
        appSettings.getAsJsonObject("object").getAsJsonObject("ddicMap").getAsJsonObject("APP_DDIC").add(key, item);
        server.answer("/tmDdicController/getAppSetData", appSettings.toString());
    }

    /**
     * Null until the first answerAppSetting call on this runner.
     */
    private com.google.gson.JsonObject appSettings;

    /** One line a screen: the activity and its visible texts. */
    public static String describe(Activity activity) {
        // The text list is printed through List.toString, so it reads like [a, b].
        return activity.getClass().getName() + " " + texts(activity);
    }
}
