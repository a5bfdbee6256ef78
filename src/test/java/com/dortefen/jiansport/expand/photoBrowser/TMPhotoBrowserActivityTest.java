/*
 * Serves a post with four images and opens it through TMSkipUtils.skip from a bare host activity.
 * It then taps the second picture. The browser must open on that picture, page on when moved, and
 * finish on back.
 */
package com.dortefen.jiansport.expand.photoBrowser;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.TMAppRunner;
import com.dortefen.jiansport.utils.TMSkipUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TMPhotoBrowserActivityTest {

    @Test
    public void aPostsPictureOpensTheBrowserAtThatPictureAndPagesOn() throws Exception {
        TMAppRunner app = new TMAppRunner();
        // The img field holds four comma-separated names; the browser's total of 4 below matches
        // them.
        app.server.answerObject("/tmContentController/postContentDetail",
                "{\"id\":\"56\",\"fromId\":\"56\",\"fromTo\":\"10\",\"userId\":\"203\",\"nickName\":\"健身达人\",\"description\":\"四张照片\","
                        + "\"img\":\"content_1.png,content_2.png,topic_1.png,topic_2.png\",\"likeNum\":\"0\",\"commentNum\":\"0\"}");
        // A plain activity is enough as the starting context; follow picks up whatever skip starts
        // from it.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TMSkipUtils.skip("10", "56", "", host);
        Activity post = app.follow(host, 5000);
        assertTrue(app.idleUntil(() -> TMAppRunner.texts(post).contains("四张照片"), 10000));

        post.findViewById(R.id.topic_list_item_three_img2).performClick();
        Activity browser = app.follow(post, 3000);
        assertTrue(browser instanceof TMPhotoBrowserActivity);
        TextView index = browser.findViewById(R.id.photo_browser_current_index_text);
        // The counter is 1-based: the picture tapped is shown as 2 of 4.
        assertEquals("2", index.getText().toString());
        assertEquals("4", ((TextView) browser.findViewById(R.id.photo_browser_total_text)).getText().toString());

        ((ViewPager) browser.findViewById(R.id.photo_browser_viewpager)).setCurrentItem(3);
        // Idling lets the pager's change listener update the counter.
        app.idleUntil(() -> false, 100);
        // Page index 3 counts from 0, so after the move the counter reads 4.
        assertEquals("4", index.getText().toString());
        browser.findViewById(R.id.photo_browser_back_rl).performClick();
        assertTrue(browser.isFinishing());
    }
}
