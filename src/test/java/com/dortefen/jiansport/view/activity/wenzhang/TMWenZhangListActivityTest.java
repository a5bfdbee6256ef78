/*
 * Tests the article pages under Robolectric with TMAppRunner and its scripted server.
 * loggedInMaster saves user 7 at master level 6 and loads app settings holding the labels 跑步 (61)
 * and 瑜伽 (62). writeAnArticle builds on that state: from the release entrance it picks a label,
 * uploads a cover, sets a title and a body, and returns the write page still unpublished. The two
 * publishing tests share these helpers and differ only in how postReleaseContent is answered,
 * while the colour test opens the rich editor on its own.
 */
package com.dortefen.jiansport.view.activity.wenzhang;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.TMAppRunner;
import com.dortefen.jiansport.expand.richeditor.RichEditor;
import com.dortefen.jiansport.expand.view.other.TMEarnValBigPop;
import com.dortefen.jiansport.expand.view.other.TMUploadPicPopView;
import com.dortefen.jiansport.expand.view.wenzhang.TMReleaseWenZhangChangeColorPopRecycler;
import com.dortefen.jiansport.expand.wenzhang.TMWenZhangRecycler;
import com.dortefen.jiansport.moudle.common.util.TMRequestUtil;
import com.dortefen.jiansport.tmFrame.vo.WYRequestData;
import com.dortefen.jiansport.utils.TMSkipUtils;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.view.activity.fabu.TMFaBuEntranceActivity;
import com.dortefen.jiansport.view.activity.fabu.TMReleaseWenZhangActivity;
import com.dortefen.jiansport.view.activity.fabu.TMReleaseWenZhangSelectSportActivity;
import com.dortefen.jiansport.view.activity.fabu.TMRichEditActivity;
import com.dortefen.jiansport.view.activity.TMUserDetailActivity;
import com.dortefen.jiansport.view.activity.web.TMWenZhangDetailWebActivity;
import com.dortefen.jiansport.vo.TMUserVo;
import com.dortefen.server.BackendStandIn;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TMWenZhangListActivityTest {

    /**
     * Matches on substring over every text TMAppRunner.texts collects from the page, so any longer
     * text containing the wanted words also counts.
     */
    static boolean shows(Activity a, String text) {
        for (String t : TMAppRunner.texts(a)) if (t.contains(text)) return true;
        return false;
    }

    /** 达人等级 6 的用户 7（才能发文章），app 配置（闪屏页同样的请求）里有文章标签 跑步、瑜伽。 */
    static TMAppRunner loggedInMaster() {
        TMAppRunner app = new TMAppRunner();
        TMUserVo user = new TMUserVo();
        user.setUserId("7");
        user.setMasterLevel("6");
        Utils.saveUserDataToSP(user);
        // Registered before the settings request below is made, so that request is answered with
        // these two labels.
        app.server.answerObject("/tmDdicController/getAppSetData",
                "{\"ddicLabelList\":{\"APP_CONTENT\":[{\"id\":\"61\",\"title\":\"跑步\"},{\"id\":\"62\",\"title\":\"瑜伽\"}]}}");
        // Calls the settings request directly, with the same request the splash page sends, so the
        // labels are stored before any release page reads them.
        new TMRequestUtil().getAppSetData(new WYRequestData().setKV("userId", "7"), null);
        // Waits up to 5000 ms until the server has recorded the settings request.
        assertTrue(app.idleUntil(() -> app.server.lastRequest("/tmDdicController/getAppSetData") != null, 5000));
        // The condition is never true, so this only lets 300 ms pass for the answer to be handled;
        // its false result is ignored.
        app.idleUntil(() -> false, 300);
        return app;
    }

    /** 发布 → 发文章 → 选标签 → 写文章：封面、标题、正文都有，还没发布。 */
    static Activity writeAnArticle(TMAppRunner app, Activity host) throws Exception {
        Activity entrance = app.start(new Intent(host, TMFaBuEntranceActivity.class));
        assertTrue(shows(entrance, "发文章"));
        // Real time, not looper time, passes here; the same 1200 ms pause comes before each later
        // click on these pages.
        Thread.sleep(1200);
        entrance.findViewById(R.id.fabu_group_rl5).performClick();
        Activity select = app.follow(entrance, 3000);
        assertTrue(select instanceof TMReleaseWenZhangSelectSportActivity);
        assertTrue(shows(select, "瑜伽"));
        // Confirming before any label is tapped must stay on the page and show the 请选择标签 toast.
        select.findViewById(R.id.release_wenzhang_select_sport_affirm_rl).performClick();
        app.advance(400);
        assertEquals("请选择标签", ShadowToast.getTextOfLatestToast());
        RecyclerView grid = select.findViewById(R.id.release_wenzhang_select_sport_grid);
        // The first grid item is 跑步, the first label in the settings answer, so its id 61 reaches
        // the write page as Para_Sport_Category_Title.
        grid.getChildAt(0).findViewById(R.id.tm_select_wenzhang_sport_recycler_item_text).performClick();
        Thread.sleep(1200);
        select.findViewById(R.id.release_wenzhang_select_sport_affirm_rl).performClick();
        Activity write = app.follow(select, 3000);
        assertTrue(write instanceof TMReleaseWenZhangActivity);
        assertEquals("61", write.getIntent().getStringExtra("Para_Sport_Category_Title"));
        // Publishing with no cover must only toast 请选择封面图, so no publish request has been sent
        // yet.
        write.findViewById(R.id.release_wenzhang_fabu_rl).performClick();
        app.advance(400);
        assertEquals("请选择封面图", ShadowToast.getTextOfLatestToast());

        // 选封面：选图页按结果返回一张 PNG，页面取上传凭证后经七牛 SDK 表单上传到替身
        write.findViewById(R.id.release_wenzhang_add_pic_rl).performClick();
        // The add-picture click must have started a page for a result; that intent is answered
        // below with one local PNG.
        ShadowActivity.IntentForResult pick = shadowOf(write).getNextStartedActivityForResult();
        assertNotNull(pick);
        File png = TMAppRunner.tempPng("cover");
        shadowOf(write).receiveResult(pick.intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(Collections.singletonList(new LocalMedia(png.getAbsolutePath(), "image/png"))));
        // Advancing 200 ms passes the page's 150 ms delay before it asks for the upload token.
        app.advance(200); // 页面过 150ms 才去取上传凭证
        // The upload is done once the server has a request on "/" and the latest popup is a
        // TMUploadPicPopView that is no longer showing; it waits up to 10000 ms.
        assertTrue(app.idleUntil(() -> app.server.lastRequest("/") != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() instanceof TMUploadPicPopView
                && !shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing(), 10000));
        // This key names the stored cover, and the publish request must later send it as img.
        String coverKey = app.server.lastRequest("/").param("key");
        // The bytes the server stored under that key must equal the PNG file, proving the cover
        // was uploaded unchanged.
        assertArrayEquals(Files.readAllBytes(png.toPath()), app.server.uploaded(coverKey));

        // 标题；正文在点“编辑正文”打开的 TMRichEditActivity 里写，确认后回到本页
        ((EditText) write.findViewById(R.id.release_wenzhang_title_edt)).setText("晨跑的三个好处");
        Thread.sleep(1200);
        // This opens the body editor, which hands its content back to this page on confirm.
        write.findViewById(R.id.release_wenzhang_rich_edt_text).performClick();
        Activity editor = app.follow(write, 3000);
        assertTrue(editor instanceof TMRichEditActivity);
        // 编辑器是 WebView，Robolectric 下打不进字：用它自己的 setHtml 放正文（确认时页面读 getHtml()）
        ((RichEditor) editor.findViewById(R.id.rich_edit)).setHtml("<p>坚持晨跑一个月</p>");
        // Confirming sends the body back to the write page, which is returned unpublished.
        editor.findViewById(R.id.release_wenzhang_zhengwen_affirm_rl).performClick();
        return write;
    }

    @Test
    public void articlesAreReadAndANewOneIsStartedFromTheReleaseEntrance() throws Exception {
        TMAppRunner app = loggedInMaster();
        app.server.answerObject("/tmContentController/postContentList",
                "{\"tmRespContentVOList\":[{\"id\":\"701\",\"fromId\":\"701\",\"fromTo\":\"4\",\"userId\":\"203\",\"nickName\":\"健身达人\","
                        + "\"title\":\"新手跑步的五个建议\",\"description\":\"从慢跑开始\",\"img\":\"article_1.png\",\"showType\":\"3\"}]}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Code 1004 from a plain host activity must open TMWenZhangListActivity.
        TMSkipUtils.skip("1004", "", "", host);
        Activity list = app.follow(host, 5000);
        assertTrue(list instanceof TMWenZhangListActivity);
        assertTrue(app.idleUntil(() -> shows(list, "新手跑步的五个建议"), 5000));
        // The list request is expected to carry fromVIP=1.
        assertEquals("1", app.server.lastRequest("/tmContentController/postContentList").params().get("fromVIP"));

        // 点文章 → 文章详情网页
        RecyclerView rv = ((TMWenZhangRecycler) list.findViewById(R.id.wenzhang_list_recycler)).recyclerView;
        // The first row is article 701; the detail page must receive 701, which is both its id and
        // its fromId.
        rv.getChildAt(0).performClick();
        Activity detail = app.follow(list, 3000);
        assertTrue(detail instanceof TMWenZhangDetailWebActivity);
        assertEquals("701", detail.getIntent().getStringExtra("Para_WenZhang_Id"));

        Activity write = writeAnArticle(app, host);
        // The last request on "/" is still the cover upload from writeAnArticle, so this reads the
        // cover key.
        String coverKey = app.server.lastRequest("/").param("key");

        // 发布 → 成功弹窗 → 确认 → 我的主页
        app.server.answerObject("/tmContentController/postReleaseContent", "{\"fromId\":\"702\"}");
        Thread.sleep(1200);
        write.findViewById(R.id.release_wenzhang_fabu_rl).performClick();
        assertTrue(app.idleUntil(() -> app.server.lastRequest("/tmContentController/postReleaseContent") != null, 5000));
        BackendStandIn.Request r = app.server.lastRequest("/tmContentController/postReleaseContent");
        // The publish request maps saved user id, typed title, editor HTML, cover key and label id
        // 61 to userId, title, description, img and userLabel.
        assertEquals("7", r.param("userId"));
        assertEquals("晨跑的三个好处", r.param("title"));
        assertEquals("<p>坚持晨跑一个月</p>", r.param("description"));
        assertEquals(coverKey, r.param("img"));
        assertEquals("61", r.param("userLabel"));
        // Success shows as a TMEarnValBigPop whose content contains 发布成功!.
        assertTrue(app.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() instanceof TMEarnValBigPop, 5000));
        PopupWindow result = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(TMAppRunner.texts(result.getContentView()).contains("发布成功!"));
        // Its confirm button must open user 7's detail page and finish the write page.
        result.getContentView().findViewById(R.id.earn_var_big_pop_affirm_text).performClick();
        Activity mine = app.follow(write, 3000);
        assertTrue(mine instanceof TMUserDetailActivity);
        assertEquals("7", mine.getIntent().getStringExtra("Para_User_Id"));
        assertTrue(write.isFinishing());
    }

    @Test
    public void anArticlePublishedWithAnAnswerCarryingNoObjectShowsTheSuccessPop() throws Exception {
        TMAppRunner app = loggedInMaster();
        Activity write = writeAnArticle(app, Robolectric.buildActivity(Activity.class).setup().get());

        // 后台答应成功，但没有带回对象
        app.server.answer("/tmContentController/postReleaseContent", "{\"success\":1,\"message\":\"\",\"object\":null}");
        Thread.sleep(1200);
        // Even with a null object in the answer, publishing must reach the same success popup and
        // the same user detail page.
        write.findViewById(R.id.release_wenzhang_fabu_rl).performClick();
        assertTrue(app.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() instanceof TMEarnValBigPop, 5000));
        PopupWindow result = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(TMAppRunner.texts(result.getContentView()).contains("发布成功!"));
        result.getContentView().findViewById(R.id.earn_var_big_pop_affirm_text).performClick();
        Activity mine = app.follow(write, 3000);
        assertTrue(mine instanceof TMUserDetailActivity);
        assertEquals("7", mine.getIntent().getStringExtra("Para_User_Id"));
    }

    @Test
    public void theColourPickerConfirmsTheColourItShowsAsChosen() throws Exception {
        TMAppRunner app = new TMAppRunner();
        // Opened directly with only a page title; no login or settings are set up.
        Activity editor = app.start(new Intent(RuntimeEnvironment.getApplication(), TMRichEditActivity.class)
                .putExtra("Para_Page_Title", "文章正文"));
        TextView colour = editor.findViewById(R.id.wenzhang_zhengwen_config_change_color_text);
        // 选第 6 个颜色
        editor.findViewById(R.id.wenzhang_zhengwen_config_change_color_rl).performClick();
        app.advance(400);
        RecyclerView grid = ((TMReleaseWenZhangChangeColorPopRecycler) shadowOf(RuntimeEnvironment.getApplication())
                .getLatestPopupWindow().getContentView().findViewById(R.id.release_wenzhang_change_color_recycler)).recyclerView;
        // Index 5 counts laid-out rows, so at least six colour items must be laid out in the
        // popup.
        grid.getChildAt(5).findViewById(R.id.wenzhang_change_color_item_big_rl).performClick();
        // The colour text takes the colour picked at index 5.
        assertEquals(0xffff2c3e, colour.getCurrentTextColor());
        // 再打开，不点颜色直接确认：还是它
        editor.findViewById(R.id.wenzhang_zhengwen_config_change_color_rl).performClick();
        app.advance(400);
        // Confirming without tapping a colour must keep 0xffff2c3e, not reset it.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.release_wenzhang_change_color_affirm_rl).performClick();
        assertEquals(0xffff2c3e, colour.getCurrentTextColor());
    }
}
