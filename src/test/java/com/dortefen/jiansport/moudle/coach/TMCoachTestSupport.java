/*
 * Helpers shared by the coach and lesson tests, each preparing one TMAppRunner before a test
 * drives its screens. loadConfig edits the getAppSetData answer the server serves by default,
 * registers it and sends the app's own request for it. login stores a user through
 * Utils.saveUserDataToSP, and home opens TMTabHomeActivity once the click-statistics path is
 * answered. The remaining helpers act on screens already open: drain throws away queued started
 * intents, waitText and toast let the runner's clock move before reading the UI, clickText
 * searches the view tree and clickGap waits out the click guard. Answers and the saved user are
 * set up before home so they are in place when the screen starts.
 */
package com.dortefen.jiansport.moudle.coach;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dortefen.jiansport.TMAppRunner;
import com.dortefen.jiansport.moudle.common.util.TMRequestUtil;
import com.dortefen.jiansport.tmFrame.vo.WYRequestData;
import com.dortefen.jiansport.utils.Utils;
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

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared steps of the coach / lesson tests: the app config the splash loads (with the lesson
 * parts switched on), a logged-in user, and the home screen the routes start from.
 */
public final class TMCoachTestSupport {

    /** A lesson as /tmLessonController/getLesson answers it. */
    public static final String LESSON = "{\"lessonId\":\"501\",\"title\":\"少儿游泳暑期班\",\"fee\":\"68000\",\"feeFormat\":\"680.00\",\"coachId\":\"66\",\"venueId\":\"7\","
            + "\"venueTitle\":\"天河游泳馆\",\"nickName\":\"李教练\",\"peopleMax\":\"20\",\"signupPeopleTotal\":\"12\","
            + "\"beginTime\":\"1893456000000\",\"endTime\":\"1893459600000\",\"detail\":\"\"}";

    /**
     * Only static helpers live here, so the class is never instantiated.
     */
    private TMCoachTestSupport() {
    }

    /**
     * Loads the app config through the app's own request (as the splash does): the shipped
     * getAppSetData answer plus day tabs, lesson types, classroom recommendations and apparatus.
     */
    public static void loadConfig(TMAppRunner app) throws Exception {
        // The starting point is the answer the server already serves by default, so only the
        // fields edited below differ from it.
        File f = new File(BackendStandIn.defaultDataDir(), "tmDdicController/getAppSetData.json");
        JsonObject env = new JsonParser().parse(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject o = env.getAsJsonObject("object");
        // Two day tabs, day "0" and day "1", are added to the object.
        o.add("dayList", new JsonParser().parse("[{\"day\":\"0\",\"title\":\"今天\"},{\"day\":\"1\",\"title\":\"明天\"}]"));
        // Only the v field of the lessonShowType entry changes; its other fields keep their
        // default values.
        o.getAsJsonObject("ddicMap").getAsJsonObject("APP_DDIC").getAsJsonObject("lessonShowType").addProperty("v", "2");
        // JsonObject.add replaces a member that already exists, so any default LESSON_TYPE,
        // APP_COUNT_RECOMMEND or APP_VENUE_EQUIPMENT list is overwritten rather than merged.
        JsonObject list = o.getAsJsonObject("ddicList");
        list.add("LESSON_TYPE", new JsonParser().parse("[{\"id\":\"1\",\"title\":\"私教课\"},{\"id\":\"2\",\"title\":\"团课\"}]"));
        list.add("APP_COUNT_RECOMMEND", new JsonParser().parse("[{\"id\":\"1\",\"title\":\"跑步入门\",\"param\":\"跑步\"}]"));
        list.add("APP_VENUE_EQUIPMENT", new JsonParser().parse("[{\"id\":\"1\",\"k\":\"treadmill\",\"title\":\"跑步机\",\"coverImg\":\"venue_1.png\"}]"));
        // The edited answer must be registered before the request below is sent, or the app would
        // receive the unedited one.
        app.server.answer("/tmDdicController/getAppSetData", env.toString());
        // The request goes through the app's TMRequestUtil, so the app parses and stores the
        // answer itself.
        new TMRequestUtil().getAppSetData(new WYRequestData(), null);
        // Waits up to 5000 ms for the server to record the request.
        app.idleUntil(() -> app.server.lastRequest("/tmDdicController/getAppSetData") != null, 5000);
        // A condition that is never true makes idleUntil run the full 300 ms, giving the app time
        // to handle the answer after it arrived.
        app.idleUntil(() -> false, 300);
    }

    /** A logged-in user, saved the way the login saves one (Utils.saveUserDataToSP). */
    public static void login(String userId, boolean coach) {
        TMUserVo u = new TMUserVo();
        u.setUserId(userId);
        u.setNickName("u" + userId);
        u.setPhoneNum("13800000000");
        // isCoach is "1" or "0", and coachLevel is "1" for a coach and an empty string otherwise.
        u.setIsCoach(coach ? "1" : "0");
        u.setCoachLevel(coach ? "1" : "");
        Utils.saveUserDataToSP(u);
    }

    /** The home screen (what the splash opens), from which banners and lists route. */
    public static Activity home(TMAppRunner app) throws Exception {
        // the click statistics every screen sends
        app.server.answerObject("/tmClickRecordController/postClickRecord", "{}");
        Activity home = app.start(new Intent(RuntimeEnvironment.getApplication(), TMTabHomeActivity.class));
        // A never-true condition idles the full 500 ms so the home screen can make its first
        // requests.
        app.idleUntil(() -> false, 500);
        // the home asks for its permissions first; that screen is not followed here
        drain(home);
        return home;
    }

    /** Forgets the screens an activity started so far (permission requests). */
    public static void drain(Activity a) {
        // Each getNextStartedActivity call removes one queued intent and returns null once the
        // queue is empty, so the empty loop clears them all and a later follow sees only screens
        // started after this point.
        while (shadowOf(a).getNextStartedActivity() != null) {
        }
    }

    /** Waits until the screen shows text (anywhere in a visible text). */
    public static boolean waitText(TMAppRunner app, Activity a, String text, long ms) {
        // Each pass reads every text of the activity and matches by substring, so "150元" is also
        // found inside a longer text; the result is whatever idleUntil reports.
        return app.idleUntil(() -> {
            for (String t : TMAppRunner.texts(a)) if (t.contains(text)) return true;
            return false;
        }, ms);
    }

    /** The latest toast, after the 300 ms the pages wait before showing one. */
    public static String toast(TMAppRunner app) {
        // 400 ms clears the 300 ms delay by 100 ms; a toast shown later than that is not the one
        // read here.
        app.advance(400);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Clicks the first visible view showing exactly this text. */
    public static void clickText(Activity a, String text) {
        // The search starts at the activity's decor view and fails the test with the missing text
        // named.
        if (!clickText(a.getWindow().getDecorView(), text)) throw new AssertionError("no " + text);
    }

    /**
     * Depth-first, parent before children, and the search stops at the first click that reports
     * success.
     */
    private static boolean clickText(View v, String text) {
        // An invisible or gone view hides its whole subtree, so its children are not searched
        // either.
        if (v.getVisibility() != View.VISIBLE) return false;
        // The match is exact, unlike waitText. performClick returns false when no click listener
        // handled it, and the search then goes on with the following views.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v.performClick();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (clickText(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** Lets the app's one-click-per-1100-ms guard (TMTimeRestraint) pass the next click. */
    public static void clickGap(TMAppRunner app) {
        // 1200 ms clears the 1100 ms guard by 100 ms.
        app.idleUntil(() -> false, 1200);
    }
}
