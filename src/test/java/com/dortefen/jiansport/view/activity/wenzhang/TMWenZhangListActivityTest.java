package com.dortefen.jiansport.view.activity.wenzhang;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.TMAppRunner;
import com.dortefen.jiansport.expand.wenzhang.TMWenZhangRecycler;
import com.dortefen.jiansport.moudle.common.util.TMRequestUtil;
import com.dortefen.jiansport.tmFrame.vo.WYRequestData;
import com.dortefen.jiansport.utils.TMSkipUtils;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.view.activity.fabu.TMFaBuEntranceActivity;
import com.dortefen.jiansport.view.activity.fabu.TMReleaseWenZhangActivity;
import com.dortefen.jiansport.view.activity.fabu.TMReleaseWenZhangSelectSportActivity;
import com.dortefen.jiansport.view.activity.web.TMWenZhangDetailWebActivity;
import com.dortefen.jiansport.vo.TMUserVo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TMWenZhangListActivityTest {

    static boolean shows(Activity a, String text) {
        for (String t : TMAppRunner.texts(a)) if (t.contains(text)) return true;
        return false;
    }

    @Test
    public void articlesAreReadAndANewOneIsStartedFromTheReleaseEntrance() throws Exception {
        TMAppRunner app = new TMAppRunner();
        // 达人等级 6 才能发文章；用 app 自己的保存登录（登录页那边完成前的做法）
        TMUserVo user = new TMUserVo();
        user.setUserId("7");
        user.setMasterLevel("6");
        Utils.saveUserDataToSP(user);
        // app 配置（闪屏页同样的请求）：文章标签
        app.server.answerObject("/tmDdicController/getAppSetData",
                "{\"ddicLabelList\":{\"APP_CONTENT\":[{\"id\":\"61\",\"title\":\"跑步\"},{\"id\":\"62\",\"title\":\"瑜伽\"}]}}");
        new TMRequestUtil().getAppSetData(new WYRequestData().setKV("userId", "7"), null);
        assertTrue(app.idleUntil(() -> app.server.lastRequest("/tmDdicController/getAppSetData") != null, 5000));
        app.idleUntil(() -> false, 300);

        app.server.answerObject("/tmContentController/postContentList",
                "{\"tmRespContentVOList\":[{\"id\":\"701\",\"fromId\":\"701\",\"fromTo\":\"4\",\"userId\":\"203\",\"nickName\":\"健身达人\","
                        + "\"title\":\"新手跑步的五个建议\",\"description\":\"从慢跑开始\",\"img\":\"article_1.png\",\"showType\":\"3\"}]}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TMSkipUtils.skip("1004", "", "", host);
        Activity list = app.follow(host, 5000);
        assertTrue(list instanceof TMWenZhangListActivity);
        assertTrue(app.idleUntil(() -> shows(list, "新手跑步的五个建议"), 5000));
        assertEquals("1", app.server.lastRequest("/tmContentController/postContentList").params().get("fromVIP"));

        // 点文章 → 文章详情网页
        RecyclerView rv = ((TMWenZhangRecycler) list.findViewById(R.id.wenzhang_list_recycler)).recyclerView;
        rv.getChildAt(0).performClick();
        Activity detail = app.follow(list, 3000);
        assertTrue(detail instanceof TMWenZhangDetailWebActivity);
        assertEquals("701", detail.getIntent().getStringExtra("Para_WenZhang_Id"));

        // 发布 → 发文章 → 选标签 → 写文章
        Activity entrance = app.start(new Intent(host, TMFaBuEntranceActivity.class));
        assertTrue(shows(entrance, "发文章"));
        Thread.sleep(1200);
        entrance.findViewById(R.id.fabu_group_rl5).performClick();
        Activity select = app.follow(entrance, 3000);
        assertTrue(select instanceof TMReleaseWenZhangSelectSportActivity);
        assertTrue(shows(select, "瑜伽"));
        select.findViewById(R.id.release_wenzhang_select_sport_affirm_rl).performClick();
        app.advance(400);
        assertEquals("请选择标签", ShadowToast.getTextOfLatestToast());
        RecyclerView grid = select.findViewById(R.id.release_wenzhang_select_sport_grid);
        grid.getChildAt(0).findViewById(R.id.tm_select_wenzhang_sport_recycler_item_text).performClick();
        Thread.sleep(1200);
        select.findViewById(R.id.release_wenzhang_select_sport_affirm_rl).performClick();
        Activity write = app.follow(select, 3000);
        assertTrue(write instanceof TMReleaseWenZhangActivity);
        assertEquals("61", write.getIntent().getStringExtra("Para_Sport_Category_Title"));
        write.findViewById(R.id.release_wenzhang_fabu_rl).performClick();
        app.advance(400);
        assertEquals("请选择封面图", ShadowToast.getTextOfLatestToast());
    }
}
