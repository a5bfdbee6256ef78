/*
 * Bridges to the system camera. initView builds an image or video capture intent from
 * "Para_Page_Type" and launches it. onActivityResult turns the returned bitmap or video Uri into a
 * local path and hands it to the static TMToCameraActivityUtils.transcribeFinishListener before
 * the page closes. That listener is shared static state, so it must be set before this page opens;
 * if it is null, the capture is dropped without notice. Every cancel or failure path simply
 * finishes the page.
 */
package com.dortefen.jiansport.view.activity.fabu;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.expand.topic.TMToCameraActivityUtils;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 拍摄页：交给系统相机拍照或录像，拍好后把本地路径（LocalMedia）交回
 * TMToCameraActivityUtils.transcribeFinishListener。
 * Para_Page_Type：TMToCameraActivityUtils.PicOrVideo_Video 录像，其它拍照。
 */
public class TMCameraActivity extends TMBaseActivity {

    /**
     * Separate request codes let onActivityResult tell which kind of capture returned.
     */
    private static final int REQUEST_PIC = 201;
    private static final int REQUEST_VIDEO = 202;

    RelativeLayout backRl;
    TextView hintText;

    /**
     * This is the default when the extra is absent. Only the video constant switches to recording;
     * every other value takes a picture.
     */
    String pageType = TMToCameraActivityUtils.PicOrVideo_Normal;

    @Override
    public void initView() {
        backRl = bind(R.id.camera_back_rl);
        hintText = bind(R.id.camera_hint_text);
        backRl.setOnClickListener(v -> pageFinish());

        String type = getIntent().getStringExtra("Para_Page_Type");
        if (type != null) {
            pageType = type;
        }
        boolean isVideo = TMToCameraActivityUtils.PicOrVideo_Video.equals(pageType);
        Intent intent = new Intent(isVideo ? MediaStore.ACTION_VIDEO_CAPTURE : MediaStore.ACTION_IMAGE_CAPTURE);
        if (isVideo) {
            // Recording is capped at 60 seconds, the same limit the release page passes to the
            // gallery picker as videoSecond.
            intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 60);
        }
        // 没有能拍摄的应用时提示并留在本页，用户可返回
        if (intent.resolveActivity(getPackageManager()) != null) {
            // The request code is chosen from the same isVideo flag, so result handling matches
            // the action that was launched.
            startActivityForResult(intent, isVideo ? REQUEST_VIDEO : REQUEST_PIC);
        } else {
            hintText.setText("没有可用的相机");
            showToast("没有可用的相机");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 取消拍摄：直接关闭
        if (resultCode != RESULT_OK || data == null) {
            // The result code is checked before the request code, so a cancel of either kind
            // closes the page without calling the listener.
            pageFinish();
            return;
        }
        if (requestCode == REQUEST_PIC) {
            // No EXTRA_OUTPUT was set, so the camera returns the photo only as a small bitmap in
            // the extras. savePic writes that bitmap to disk.
            String path = savePic(data);
            if (path != null && TMToCameraActivityUtils.transcribeFinishListener != null) {
                // The MIME type is fixed as image/jpeg because savePic always writes JPEG.
                TMToCameraActivityUtils.transcribeFinishListener.pic(new LocalMedia(path, "image/jpeg"));
            }
        } else if (requestCode == REQUEST_VIDEO) {
            String path = getVideoPath(data.getData());
            if (path != null && TMToCameraActivityUtils.transcribeFinishListener != null) {
                TMToCameraActivityUtils.transcribeFinishListener.video(new LocalMedia(path, PictureMimeType.createVideoType(path)));
            }
        }
        // The page closes after every result, whether or not a path was produced.
        pageFinish();
    }

    /**
     * 相机返回的照片（extra "data"）存到缓存目录，返回文件路径
     */
    private String savePic(Intent data) {
        // Anything other than a Bitmap under "data" means there is no photo. The method returns
        // null, and nothing is delivered.
        Object extra = data.getExtras() != null ? data.getExtras().get("data") : null;
        if (!(extra instanceof Bitmap)) {
            return null;
        }
        File dir = new File(getCacheDir(), "camera");
        // Only a failed mkdirs on a missing directory aborts. An existing directory is reused.
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            ((Bitmap) extra).compress(Bitmap.CompressFormat.JPEG, 90, out);
            // The bitmap is written as JPEG at quality 90. The path is returned only after
            // compress has run, and try-with-resources closes the stream on both the success and
            // the IOException path.
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 录像结果的 Uri 转成本地路径；查不到时用 Uri 本身
     */
    private String getVideoPath(Uri uri) {
        if (uri == null) {
            return null;
        }
        // A file Uri already holds the path, so no query is needed.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // A content Uri is resolved through the media DATA column. The cursor is closed by
        // try-with-resources, and any query exception falls through to the fallback.
        try (Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Video.Media.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(0);
                if (path != null && !"".equals(path)) {
                    return path;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This fallback means any non-null Uri always yields a non-null string. Only a null Uri
        // gives null, which the caller skips.
        return uri.toString();
    }

    private void pageFinish() {
        finish();
        WYPageAnimUtils.finishDefailAnim(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.tm_camera_activity;
    }

    @Override
    public boolean isAddTopView() {
        return false;
    }

    @Override
    public String getPageLabel() {
        return "page_camera";
    }
}
