/*
 * Robolectric tests of the app update flow, with TMVersionUpdate.updateType as shared static state
 * that each test sets before it starts. The first test launches the app to the home screen,
 * scripts a version answer naming a file under the test data folder, waits for the update pop and
 * confirms it. It then checks the install intent, the downloaded bytes, the finished notification
 * and updateType ending at "2". The second starts a download of a missing file and checks the
 * failure notice and that updateType returns to "0". The third taps the settings check twice,
 * first for a current version and then for a newer one.
 */
package com.dortefen.jiansport.view.activity.home;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.TMAppRunner;
import com.dortefen.jiansport.expand.TMAppUpdatePop;
import com.dortefen.jiansport.expand.update.TMVersionUpdate;
import com.dortefen.jiansport.moudle.mine.page.TMSetActivity;
import com.dortefen.jiansport.utils.save_util.TMAppConfigSqlUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Version update: the home's check → the update pop → the download of the file the backend names, its notification, the install. */
@RunWith(RobolectricTestRunner.class)
public class TMTabHomeAppUpdateTest {

    /**
     * Kept in a field so the After method can close the runner each test creates.
     */
    private TMAppRunner app;

    @After
    public void closeScreens() {
        if (app != null) app.close();
    }

    /**
     * Resolved against the working directory once, when the class loads; the server serves files
     * from here, so the file the backend names is read from its img folder.
     */
    static final File DATA = new File("src/test/resources/data/web").getAbsoluteFile();

    /** The text a notification's own view shows in a view id. */
    static String notificationText(Context c, int id) {
        // Reads the notification posted with id 0 and inflates its RemoteViews into a throwaway
        // FrameLayout to read the TextView; returns null while no such notification exists, so
        // callers can keep polling.
        NotificationManager nm = (NotificationManager) c.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification n = shadowOf(nm).getNotification(0);
        if (n == null) return null;
        View v = n.contentView.apply(c, new FrameLayout(c));
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void homeOffersTheNewVersionDownloadsItAndStartsTheInstall() throws Exception {
        Context app0 = RuntimeEnvironment.getApplication();
        TMVersionUpdate.updateType = "0";                       // nothing downloaded yet
        // External storage is reported mounted and both storage permissions are granted before the
        // runner starts, so the download path is open.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Marks the guide as seen, so the launch leads to the home screen.
        TMAppConfigSqlUtil.getIntance(app0).setBoolean("isGuideShow", true);
        app = new TMAppRunner();
        Activity home = app.follow(app.launch(), 10000);
        assertTrue(home instanceof TMTabHomeActivity);

        // the backend names the new version and its file
        app.server.setDataDir(DATA);
        app.server.answerObject("/tmVersionController/getTMVersion", "{\"versionNo\":\"2.0.1\",\"isUpdate\":\"1\",\"fileName\":\"jiansport_2.0.1.apk\"}");
        PopupWindow[] pop = new PopupWindow[1];
        // Each poll advances the clock 500 ms and stores the latest popup in a one-element array,
        // because a lambda can only write through an effectively final reference.
        assertTrue(app.idleUntil(() -> {
            app.advance(500);
            return (pop[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()) instanceof TMAppUpdatePop
                    && pop[0].isShowing();
        }, 10000));
        TextView version = pop[0].getContentView().findViewById(R.id.app_update_pop_version_text);
        assertEquals("2.0.1", version.getText().toString());
        assertNotNull(app.server.lastRequest("/tmVersionController/getTMVersion"));

        // 立即更新
        pop[0].getContentView().findViewById(R.id.app_update_affirm_text).performClick();
        Intent[] install = new Intent[1];
        // Uses the same array pattern to capture the first activity the home starts after the
        // confirm.
        assertTrue(app.idleUntil(() -> (install[0] = shadowOf(home).getNextStartedActivity()) != null, 10000));
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // the file stays in the app's own folder, handed to the installer through the app's FileProvider
        File apk = new File(app0.getFilesDir(), "download/jiansport.apk");
        assertEquals(FileProvider.getUriForFile(app0, "com.dortefen.jiansport.fileprovider", apk), install[0].getData());
        // Byte-for-byte equality shows the whole file was copied.
        assertArrayEquals(Files.readAllBytes(new File(DATA, "img/jiansport_2.0.1.apk").toPath()), Files.readAllBytes(apk.toPath()));
        assertEquals("下载完成！", notificationText(app0, R.id.content_view_text1));
        assertEquals("2", TMVersionUpdate.updateType);
    }

    @Test
    public void aFailedDownloadShowsTheFailureAndLetsTheUpdateBeOfferedAgain() throws Exception {
        Context app0 = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        app = new TMAppRunner(DATA);
        TMVersionUpdate.updateType = "0";
        // The constructor alone starts the download; the object is not kept.
        new TMVersionUpdate(app.server.getBaseUrl() + "/img/jiansport_2.0.2.apk", app0);   // no such file: 404
        assertTrue(app.idleUntil(() -> "下载失败".equals(notificationText(app0, R.id.content_view_text1)), 5000));
        // A failed download leaves updateType at "0", so the update can be offered again.
        assertEquals("0", TMVersionUpdate.updateType);
    }

    /** The message of the dialog on top, or null. */
    static String dialogMessage() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Returns null when no dialog exists or the latest one is hidden, so polling continues
        // until a message is showing.
        return d == null || !d.isShowing() ? null : ((TextView) d.findViewById(R.id.message)).getText().toString();
    }

    @Test
    public void settingsCheckSaysTheAppIsCurrentOrOffersTheUpdateOnly() throws Exception {
        app = new TMAppRunner(DATA);
        TMAppRunner.loginAs("7", "小明", "13800000000");
        Activity set = app.start(new Intent(RuntimeEnvironment.getApplication(), TMSetActivity.class));

        app.server.answerObject("/tmVersionController/getTMVersion", "{\"versionNo\":\"1.0\",\"isUpdate\":\"0\"}");
        set.findViewById(R.id.set_gengxin_rl).performClick();
        // startsWith accepts any text after the leading phrase.
        assertTrue(app.idleUntil(() -> dialogMessage() != null && dialogMessage().startsWith("您当前是最新版本"), 5000));
        // The version check sends the app's own versionNo as a parameter.
        assertNotNull(app.server.lastRequest("/tmVersionController/getTMVersion").param("versionNo"));
        ShadowDialog.getLatestDialog().dismiss();

        app.server.answerObject("/tmVersionController/getTMVersion", "{\"versionNo\":\"2.0.1\",\"isUpdate\":\"1\",\"fileName\":\"jiansport_2.0.1.apk\"}");
        Thread.sleep(1100);                                    // the row takes one click a second (CustomClickListener)
        set.findViewById(R.id.set_gengxin_rl).performClick();
        assertTrue(app.idleUntil(() -> "您有新版本，是否更新？".equals(dialogMessage()), 5000));
        // After 500 ms more the same message is still on the latest dialog, so no later dialog
        // replaced it.
        app.idleUntil(() -> false, 500);
        assertEquals("您有新版本，是否更新？", dialogMessage());
    }
}
