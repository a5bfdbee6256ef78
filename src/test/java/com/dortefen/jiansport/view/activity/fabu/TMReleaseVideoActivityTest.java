/*
 * Tests releasing a video from the entrance's second group. Its popup starts a picker for a
 * result, and the test answers that result with a temporary mp4 through
 * PictureSelector.putIntentResult. The release page that opens refuses to release until the upload
 * is done. It uploads the file to the server path "/" under a key that ends with the file's name,
 * and only then can the text be released with that key as the video. The test also checks the
 * uploaded bytes against the file.
 */
package com.dortefen.jiansport.view.activity.fabu;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.TMAppRunner;
import com.dortefen.jiansport.expand.view.fabu.TMReleaseContentPicRecycler;
import com.dortefen.jiansport.expand.view.fabu.TMReleaseSelectPicOrVideoPop;
import com.dortefen.server.BackendStandIn;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TMReleaseVideoActivityTest {

    @Test
    public void aPickedVideoIsUploadedToQiniuAndReleasedWithItsKey() throws Exception {
        TMAppRunner app = new TMAppRunner();
        TMAppRunner.loginAs("7", "小简", "13800000000");
        // Video posts are answered and checked with fromTo "9", where text posts use "10".
        app.server.answerObject("/tmContentController/postReleaseContent", "{\"fromId\":\"58\",\"fromTo\":\"9\"}");
        Activity entrance = app.start(new Intent().setClassName(RuntimeEnvironment.getApplication(), TMFaBuEntranceActivity.class.getName()));
        Thread.sleep(1200);
        entrance.findViewById(R.id.fabu_group_rl2).performClick(); // 发视频
        // The popup appears asynchronously, so the test waits until the latest popup has the
        // expected type.
        app.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() instanceof TMReleaseSelectPicOrVideoPop, 2000);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop instanceof TMReleaseSelectPicOrVideoPop);
        pop.getContentView().findViewById(R.id.fabu_select_pic_pop_xiangce_video_text).performClick(); // 本地选择

        // The picker never really runs; the test takes the intent it was started with and answers
        // it.
        ShadowActivity.IntentForResult pick = shadowOf(entrance).getNextStartedActivityForResult();
        assertNotNull(pick);
        assertEquals(188, pick.requestCode);
        // A real file is written so that the upload has bytes to read and send.
        File mp4 = File.createTempFile("clip", ".mp4");
        byte[] video = new byte[3000];
        for (int i = 0; i < video.length; i++) video[i] = (byte) (i * 31);
        Files.write(mp4.toPath(), video);
        Thread.sleep(1200); // the release page opens behind the click throttle too
        // RESULT_OK carries one video/mp4 item, and the same intent is passed back so that the
        // entrance takes it as the answer to its picker.
        shadowOf(entrance).receiveResult(pick.intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(Collections.singletonList(new LocalMedia(mp4.getAbsolutePath(), "video/mp4"))));
        Activity release = app.follow(entrance, 3000);
        assertTrue(release instanceof TMReleaseVideoActivity);

        // 还没有上传好的视频：不发布
        release.findViewById(R.id.release_video_release_rl).performClick();
        app.advance(400);
        assertEquals("请选择视频", ShadowToast.getTextOfLatestToast());

        TMReleaseContentPicRecycler picRecycler = release.findViewById(R.id.release_video_pic_recycler);
        app.advance(1000); // the page uploads what it was handed 800 ms after opening
        // The upload finishes off the main thread, so the test polls until exactly one uploaded
        // key is recorded.
        assertTrue(app.idleUntil(() -> picRecycler.getUpLoadOkUrlList().size() == 1, 10000));
        // Nothing is released while the upload runs.
        assertNull(app.server.lastRequest("/tmContentController/postReleaseContent"));
        BackendStandIn.Request upload = app.server.lastRequest("/");
        String key = upload.param("key");
        // The key keeps the file name's last 8 characters; for "clip8472619.mp4" that is
        // "2619.mp4".
        assertTrue(key, key.endsWith(mp4.getName().substring(mp4.getName().length() - 8)));
        // The recycler keeps the upload key as the finished URL and the local path in getAll.
        assertEquals(key, picRecycler.getUpLoadOkUrlList().get(0));
        assertEquals(mp4.getAbsolutePath(), picRecycler.getAll().get(0));
        // The server must have stored exactly the bytes written to the file.
        assertArrayEquals(video, app.server.uploaded(key));

        ((EditText) release.findViewById(R.id.release_video_edt)).setText("周末飞盘 ");
        // A gap after the refused tap lets the second release tap through the throttle.
        Thread.sleep(1200);
        release.findViewById(R.id.release_video_release_rl).performClick();
        assertTrue(app.idleUntil(() -> app.server.lastRequest("/tmContentController/postReleaseContent") != null, 5000));
        BackendStandIn.Request r = app.server.lastRequest("/tmContentController/postReleaseContent");
        assertEquals("7", r.params().get("userId"));
        assertEquals("9", r.params().get("fromTo"));
        assertEquals("周末飞盘", r.params().get("description"));
        // The released post refers to the video only by its upload key.
        assertEquals(key, r.params().get("video"));
    }
}
