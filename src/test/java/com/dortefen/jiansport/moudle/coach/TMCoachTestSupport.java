package com.dortefen.jiansport.moudle.coach;

import android.app.Activity;
import android.content.Intent;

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

/**
 * Shared steps of the coach / lesson tests: the app config the splash loads (with the lesson
 * parts switched on), a logged-in user, and the home screen the routes start from.
 */
public final class TMCoachTestSupport {

    private TMCoachTestSupport() {
    }

    /**
     * Loads the app config through the app's own request (as the splash does): the shipped
     * getAppSetData answer plus day tabs, lesson types, classroom recommendations and apparatus.
     */
    public static void loadConfig(TMAppRunner app) throws Exception {
        File f = new File(BackendStandIn.defaultDataDir(), "tmDdicController/getAppSetData.json");
        JsonObject env = new JsonParser().parse(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject o = env.getAsJsonObject("object");
        o.add("dayList", new JsonParser().parse("[{\"day\":\"0\",\"title\":\"今天\"},{\"day\":\"1\",\"title\":\"明天\"}]"));
        o.getAsJsonObject("ddicMap").getAsJsonObject("APP_DDIC").getAsJsonObject("lessonShowType").addProperty("v", "2");
        JsonObject list = o.getAsJsonObject("ddicList");
        list.add("LESSON_TYPE", new JsonParser().parse("[{\"id\":\"1\",\"title\":\"私教课\"},{\"id\":\"2\",\"title\":\"团课\"}]"));
        list.add("APP_COUNT_RECOMMEND", new JsonParser().parse("[{\"id\":\"1\",\"title\":\"跑步入门\",\"param\":\"跑步\"}]"));
        list.add("APP_VENUE_EQUIPMENT", new JsonParser().parse("[{\"id\":\"1\",\"title\":\"跑步机\",\"coverImg\":\"venue_1.png\"}]"));
        app.server.answer("/tmDdicController/getAppSetData", env.toString());
        new TMRequestUtil().getAppSetData(new WYRequestData(), null);
        app.idleUntil(() -> app.server.lastRequest("/tmDdicController/getAppSetData") != null, 5000);
        app.idleUntil(() -> false, 300);
    }

    /** A logged-in user, saved the way the login saves one (Utils.saveUserDataToSP). */
    public static void login(String userId, boolean coach) {
        TMUserVo u = new TMUserVo();
        u.setUserId(userId);
        u.setNickName("u" + userId);
        u.setPhoneNum("13800000000");
        u.setIsCoach(coach ? "1" : "0");
        u.setCoachLevel(coach ? "1" : "");
        Utils.saveUserDataToSP(u);
    }

    /** The home screen (what the splash opens), from which banners and lists route. */
    public static Activity home(TMAppRunner app) throws Exception {
        Activity home = app.start(new Intent(RuntimeEnvironment.getApplication(), TMTabHomeActivity.class));
        app.idleUntil(() -> false, 500);
        return home;
    }

    /** Waits until the screen shows text (anywhere in a visible text). */
    public static boolean waitText(TMAppRunner app, Activity a, String text, long ms) {
        return app.idleUntil(() -> {
            for (String t : TMAppRunner.texts(a)) if (t.contains(text)) return true;
            return false;
        }, ms);
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
