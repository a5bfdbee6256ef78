/*
 * Launches the app from its first screen with APP_COUNT_RECOMMEND replaced by two classifies, then
 * routes skip "1011" from home to TMRecommendArticleClassifyListActivity. The test checks that
 * both classify titles show as tabs, that the served article appears, and that a content-list
 * request used the first title as its keyword.
 */
package com.dortefen.jiansport.moudle.community.article.page;

import android.app.Activity;

import com.dortefen.jiansport.TMAppRunner;
import com.dortefen.jiansport.utils.TMSkipUtils;
import com.dortefen.jiansport.utils.save_util.TMAppConfigSqlUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 为您推荐（skip 1011）：分类来自启动时取到的 APP_COUNT_RECOMMEND，每个分类页按关键字取文章。 */
@RunWith(RobolectricTestRunner.class)
public class TMRecommendArticleClassifyListActivityTest {

    /**
     * Substring match over every text the activity shows.
     */
    private static boolean shows(Activity a, String text) {
        for (String t : TMAppRunner.texts(a)) if (t.contains(text)) return true;
        return false;
    }

    /**
     * k and v both take the same key, next to a title.
     */
    private static JsonObject item(String k, String title) {
        JsonObject o = new JsonObject();
        o.addProperty("k", k);
        o.addProperty("v", k);
        o.addProperty("title", title);
        return o;
    }

    @Test
    public void classifyTabsComeFromTheAppSettingsAndTheFirstShowsItsArticles() throws Exception {
        TMAppRunner app = new TMAppRunner();
        // The flag is stored before launch, so it already holds when the first screens read the
        // settings.
        TMAppConfigSqlUtil.getIntance(RuntimeEnvironment.getApplication()).setBoolean("isGuideShow", true);
        // The server's own default answer file is read and only its APP_COUNT_RECOMMEND list is
        // replaced.
        File served = new File(app.server.getDataDir(), "tmDdicController/getAppSetData.json");
        JsonObject settings = JsonParser.parseString(new String(Files.readAllBytes(served.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonArray classify = new JsonArray();
        classify.add(item("1", "跑步"));
        classify.add(item("2", "健身"));
        settings.getAsJsonObject("object").getAsJsonObject("ddicList").add("APP_COUNT_RECOMMEND", classify);
        app.server.answer("/tmDdicController/getAppSetData", settings.toString());
        app.server.answerObject("/tmClickRecordController/postClickRecord", "null");
        // One article; every classify page receives this same answer.
        app.server.answerObject("/tmContentController/postContentList", "{\"tmRespContentVOList\":[{\"id\":\"51\",\"fromId\":\"51\",\"fromTo\":\"4\","
                + "\"userId\":\"9\",\"nickName\":\"教练老李\",\"title\":\"跑前热身五个动作\",\"description\":\"\",\"img\":\"\",\"video\":\"\",\"topic\":\"\"}]}");

        // Follows from the launched screen to the next one it starts, waiting up to 10000 ms.
        Activity home = app.follow(app.launch(), 10000);
        while (shadowOf(home).getNextStartedActivity() != null) ; // the permission request of the home
        TMSkipUtils.skip("1011", "", "", home);
        Activity list = app.follow(home, 5000);
        assertTrue(list instanceof TMRecommendArticleClassifyListActivity);
        assertTrue(app.idleUntil(() -> shows(list, "跑前热身五个动作"), 6000));
        assertTrue(shows(list, "跑步"));
        assertTrue(shows(list, "健身"));
        boolean asked = false; // 每个分类页用自己的标题作关键字（旁边的页也会预先建好）
        // Neighbouring pages also send requests, so all recorded requests are scanned and a single
        // match with keyword "跑步" and fromArticle "1" is enough.
        for (com.dortefen.server.BackendStandIn.Request r : app.server.requests("/tmContentController/postContentList"))
            asked |= "跑步".equals(r.param("keyword")) && "1".equals(r.param("fromArticle"));
        assertTrue(asked);
    }
}
