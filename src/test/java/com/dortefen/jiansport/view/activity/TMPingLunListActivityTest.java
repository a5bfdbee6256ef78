/*
 * Runs the comment list and comment detail screens against canned JSON from app.server and checks
 * the parameters those screens send. openList logs in user 300, answers the list path with one
 * comment, and opens the list through TMSkipUtils skip "19" for activity 101. After that, tests
 * write through the input popup and re-answer the list path so the screen's reload shows the new
 * text. They also check how loading more pages interacts with that reload, and that a reply
 * written in the detail screen is posted against the comment itself.
 */
package com.dortefen.jiansport.view.activity;

import android.app.Activity;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.TMAppRunner;
import com.dortefen.jiansport.utils.TMSkipUtils;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.vo.TMUserVo;
import com.dortefen.server.BackendStandIn;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A phone-sized screen (the default 470dp is too short for the comment detail and its replies). */
@Config(qualifiers = "w360dp-h780dp")
@RunWith(RobolectricTestRunner.class)
public class TMPingLunListActivityTest {

    /**
     * Kept in a field so closeScreens can close whatever a test opened, even after a failed
     * assertion.
     */
    private TMAppRunner app;

    @After
    public void closeScreens() {
        if (app != null) app.close();
    }

    /**
     * The same path serves the top-level list and the detail's replies; tests tell the two apart
     * by their parameters.
     */
    static final String LIST = "/tmContentCommentController/getContentCommentMapList";
    static final String POST = "/tmContentCommentController/postContentComment";

    /**
     * replies is pasted raw into the tmRespContentCommentVO array, so passing another comment(...)
     * string nests it as a reply, and "" gives an empty array.
     */
    static String comment(String id, String userId, String nick, String text, String replies) {
        return "{\"contentCommentId\":\"" + id + "\",\"userId\":\"" + userId + "\",\"nickName\":\"" + nick + "\","
                + "\"headImg\":\"head_1.png\",\"description\":\"" + text + "\",\"createTime\":\"1577836800000\","
                + "\"createTimeFormat\":\"1天前\",\"commentNum\":\"0\",\"likeNum\":\"0\",\"isLike\":\"0\",\"img\":\"\","
                + "\"starLevel\":\"\",\"venueId\":\"\",\"tmRespContentCommentVO\":[" + replies + "]}";
    }

    /**
     * The total field is the number of comments given, e.g. two arguments give "2".
     */
    static String page(String... comments) {
        return "{\"tmRespContentCommentVOListTotal\":\"" + comments.length + "\",\"tmRespContentCommentVOList\":["
                + String.join(",", comments) + "]}";
    }

    /**
     * Saves the user through the app's own preference method, so the screens read it as the
     * logged-in user.
     */
    static void logIn(String userId) {
        TMUserVo user = new TMUserVo();
        user.setUserId(userId);
        user.setNickName("用户" + userId);
        Utils.saveUserDataToSP(user);
    }

    /** Writes text into the comment input popup that the screen has just opened, and confirms. */
    static void writeInPopup(TMAppRunner app, String text) {
        app.advance(400);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(pop);
        ((EditText) pop.getContentView().findViewById(R.id.baoming_pop_edt)).setText(text);
        pop.getContentView().findViewById(R.id.baoming_pop_affirm_text).performClick();
    }

    /** The comment list of activity 101 (skip "19"), opened by user 300 with one served comment. */
    Activity openList() throws Exception {
        app = new TMAppRunner();
        logIn("300");
        app.server.answerObject(LIST, page(comment("c1", "400", "阿亮", "场地很好", "")));
        app.server.answerObject(POST, "{}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // skip returns true when it recognises "19" and starts the list screen from the plain host
        // activity.
        assertTrue(TMSkipUtils.skip("19", "101", null, host));
        Activity list = app.follow(host, 5000);
        assertTrue(app.idleUntil(() -> TMAppRunner.texts(list).contains("场地很好"), 8000));
        return list;
    }

    @Test
    public void skip19ListsTheCommentsAndAWrittenCommentShowsAfterReload() throws Exception {
        Activity list = openList();
        assertEquals(TMPingLunListActivity.class, list.getClass());
        // Skip 19 with id 101 makes the list ask with fromTo "1" and fromId "101".
        assertEquals("1", app.server.lastRequest(LIST).param("fromTo"));
        assertEquals("101", app.server.lastRequest(LIST).param("fromId"));

        list.findViewById(R.id.pinglun_list_bottom_pinglun_btn_rl).performClick();
        writeInPopup(app, "周六见");
        BackendStandIn.Request sent = app.server.waitFor(POST, 5000);
        assertEquals("300", sent.param("userId"));
        assertEquals("周六见", sent.param("description"));
        assertEquals("1", sent.param("fromTo"));
        assertEquals("101", sent.param("fromId"));

        // The new answer has to be registered before the reload, so that it returns the written
        // comment ahead of c1.
        app.server.answerObject(LIST, page(comment("c2", "300", "用户300", "周六见", ""), comment("c1", "400", "阿亮", "场地很好", "")));
        // Advancing 100 ms on each check lets the delayed reload after posting run.
        assertTrue(app.idleUntil(() -> { app.advance(100); return TMAppRunner.texts(list).contains("周六见"); }, 8000));
    }

    @Test
    public void loadMoreAfterTheReloadForAWrittenCommentAsksForPage2() throws Exception {
        Activity list = openList();
        SmartRefreshLayout refresh = list.findViewById(R.id.pinglun_list_refresh);

        // page 2 is loaded, then a written comment reloads page 1
        refresh.autoLoadmore();
        // Loading more asks for page 2, which is the state the reload below has to reset.
        assertTrue(app.idleUntil(() -> { app.advance(100); return "2".equals(app.server.lastRequest(LIST).param("page")); }, 5000));
        list.findViewById(R.id.pinglun_list_bottom_pinglun_btn_rl).performClick();
        writeInPopup(app, "周六见");
        app.server.waitFor(POST, 5000);
        // The count before the reload, so the wait below notices the reload's request rather than
        // an older one.
        int before = app.server.requests(LIST).size();
        assertTrue(app.idleUntil(() -> { app.advance(100); return app.server.requests(LIST).size() > before; }, 8000));
        assertEquals("1", app.server.lastRequest(LIST).param("page"));

        // the next load-more goes on from the reloaded first page
        assertTrue(refresh.autoLoadmore());
        // Two requests beyond the earlier count: the reload for page 1 and this load-more.
        assertTrue(app.idleUntil(() -> app.server.requests(LIST).size() > before + 1, 5000));
        // Page 2 again rather than 3 shows the reload set the page counter back to 1.
        assertEquals("2", app.server.lastRequest(LIST).param("page"));
    }

    @Test
    public void aReplyInTheCommentDetailReachesTheBackendAndShows() throws Exception {
        Activity list = openList();

        list.findViewById(R.id.pinglun_item_big_rl).performClick();
        Activity detail = app.follow(list, 3000);
        assertEquals(TMPingLunDetailActivity.class, detail.getClass());
        assertTrue(app.idleUntil(() -> TMAppRunner.texts(detail).contains("场地很好"), 8000));
        // The detail screen asks for the list path with the comment's id to get its replies.
        assertEquals("c1", app.server.lastRequest(LIST).param("contentCommentId"));

        detail.findViewById(R.id.pinglun_detail_pinglun_btn_rl).performClick();
        // Answered before the reply is written, so the detail's reload returns c1 with the reply
        // r1 nested inside it.
        app.server.answerObject(LIST, page(comment("c1", "400", "阿亮", "场地很好",
                comment("r1", "300", "用户300", "同意", ""))));
        writeInPopup(app, "同意");
        BackendStandIn.Request sent = app.server.waitFor(POST, 5000);
        // A reply is posted with fromTo "19" and the comment id c1 as fromId, not the activity's
        // ids.
        assertEquals("19", sent.param("fromTo"));
        assertEquals("c1", sent.param("fromId"));
        assertEquals("同意", sent.param("description"));
        assertTrue(app.idleUntil(() -> TMAppRunner.texts(detail).contains("同意"), 8000));
    }
}
