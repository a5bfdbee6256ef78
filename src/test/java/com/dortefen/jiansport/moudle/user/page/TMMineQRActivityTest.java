package com.dortefen.jiansport.moudle.user.page;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.TMAppRunner;
import com.dortefen.jiansport.expand.webErweiMaShiBie.zxing.DecodeImage;
import com.dortefen.jiansport.moudle.mine.page.TMModificationInforActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** My QR code: from the profile page, a QR image of the code the backend gives, which decodes back (on a phone-sized screen: the image is the screen width less 310dp). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class TMMineQRActivityTest {

    static String decoded(ImageView img) {
        if (!(img.getDrawable() instanceof BitmapDrawable)) return null;
        Bitmap b = ((BitmapDrawable) img.getDrawable()).getBitmap();
        com.google.zxing.Result r = DecodeImage.handleQRCodeFormBitmap(b);
        return r == null ? null : r.getText();
    }

    @Test
    public void myQrCodeShowsTheBackendsCodeAndRefreshes() throws Exception {
        TMAppRunner app = new TMAppRunner();
        TMAppRunner.loginAs("7", "小明", "13800000000");
        app.server.answerObject("/tmUserController/getAuthorizationCode", "{\"userId\":\"7\",\"authorizationCode\":\"880123\"}");
        Activity profile = app.start(new Intent(RuntimeEnvironment.getApplication(), TMModificationInforActivity.class));
        profile.findViewById(R.id.perfect_infor_participant_f_mine_qr_rl).performClick();
        Activity qr = app.follow(profile, 3000);
        assertTrue(qr instanceof TMMineQRActivity);

        ImageView img = qr.findViewById(R.id.mine_qr_img);
        assertTrue(app.idleUntil(() -> decoded(img) != null, 10000));
        assertEquals("JianSport_MyCode_880123", decoded(img));
        assertTrue(TMAppRunner.texts(qr).contains("880123"));
        assertTrue(TMAppRunner.texts(qr).contains("小明"));
        assertEquals("7", app.server.lastRequest("/tmUserController/getAuthorizationCode").param("userId"));

        // 刷新 asks again and shows the new code
        app.server.answerObject("/tmUserController/getAuthorizationCode", "{\"userId\":\"7\",\"authorizationCode\":\"880456\"}");
        qr.findViewById(R.id.mine_qr_refresh_text).performClick();
        assertTrue(app.idleUntil(() -> "JianSport_MyCode_880456".equals(decoded(img)), 10000));
    }
}
