/*
 * Shared steps for the venue and coupon tests: reaching the home screen, saving a logged-in user,
 * waiting for text, clicking by text or row, rewriting the splash configuration and reading the
 * latest toast. A test calls config and login before home, because the splash reads the
 * configuration and the screens read the saved user when they start. The text helpers search only
 * visible views, by substring in waitText and by exact text in clickText.
 */
package com.dortefen.jiansport.view.activity.venue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.TMAppRunner;
import com.dortefen.jiansport.moudle.home.page.TMGuideActivity;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.save_util.TMAppConfigSqlUtil;
import com.dortefen.jiansport.view.activity.home.TMTabHomeActivity;
import com.dortefen.jiansport.vo.TMUserVo;
import com.dortefen.server.BackendStandIn;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.Consumer;

import static org.junit.Assert.assertTrue;

/** Shared steps of the venue / 卡券 tests: the home the routes start from, a logged-in user. */
public final class TMVenueTestSupport {

    /**
     * Static helpers only; no instances.
     */
    private TMVenueTestSupport() {
    }

    /** The app started as after its first run (guide seen): splash → home. */
    public static Activity home(TMAppRunner app) throws Exception {
        // Marks the guide as already shown before launch, so the splash goes to the home screen.
        TMAppConfigSqlUtil.getIntance(RuntimeEnvironment.getApplication()).setBoolean("isGuideShow", true);
        // Follows the screen that the launch starts, waiting up to 10 s for the splash.
        Activity home = app.follow(app.launch(), 10000);
        if (home instanceof TMGuideActivity) {
            // the guide comes back when the home has fetched new guide pictures: go through it
            home.findViewById(R.id.gui_kaiqi_text).performClick();
            home = app.follow(home, 10000);
        }
        // Fails the test if the route ends anywhere but TMTabHomeActivity.
        assertTrue(home instanceof TMTabHomeActivity);
        return home;
    }

    /** A logged-in user, saved with the app's own save of a login answer. */
    public static void login(String userId) {
        TMUserVo u = new TMUserVo();
        // Fixed phone number and name; only the user id varies between callers.
        u.setUserId(userId);
        u.setNickName("u" + userId);
        u.setPhoneNum("13800000000");
        u.setName("张三");
        Utils.saveUserDataToSP(u);
    }

    /** Waits until some visible text of the screen contains text. */
    public static boolean waitText(TMAppRunner app, Activity a, String text, long ms) {
        // Polls until any visible text contains the substring, or until ms run out, and returns
        // which happened.
        return app.idleUntil(() -> {
            for (String t : TMAppRunner.texts(a)) if (t.contains(text)) return true;
            return false;
        }, ms);
    }

    /** Clicks the list row (the child of its RecyclerView) that holds view. */
    public static void clickRow(View view) {
        View row = view;
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performClick();
    }

    /** Clicks the visible TextView of the screen whose text is text (title-bar buttons and the like). */
    public static void clickText(Activity a, String text) {
        TextView v = findText(a.getWindow().getDecorView(), text);
        // The message names the text that was not found.
        assertTrue("no text " + text, v != null);
        v.performClick();
    }

    private static TextView findText(View v, String text) {
        // A hidden or gone view is skipped with its whole subtree, so a hidden view with the same
        // text never matches.
        if (v.getVisibility() != View.VISIBLE) return null;
        // Only an exact match on the full text counts, unlike waitText's substring match.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return (TextView) v;
        if (v instanceof ViewGroup) {
            // Depth-first in child order; the first match wins.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = findText(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /**
     * The app configuration the splash loads: the stand-in's shipped getAppSetData answer with the
     * changes a test makes to its "object".
     */
    public static void config(TMAppRunner app, Consumer<JsonObject> change) throws Exception {
        // Reads the getAppSetData answer file from BackendStandIn's default data directory.
        File f = new File(BackendStandIn.defaultDataDir(), "tmDdicController/getAppSetData.json");
        JsonObject env = new JsonParser().parse(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        // The change applies only to the "object" member of the envelope.
        change.accept(env.getAsJsonObject("object"));
        // Sends the whole envelope, including the changed object, as the answer. It must run
        // before the app launches, because the splash loads the configuration.
        app.server.answer("/tmDdicController/getAppSetData", env.toString());
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
