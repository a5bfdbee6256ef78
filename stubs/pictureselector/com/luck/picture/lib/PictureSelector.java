/*
 * Stand-in for com.luck.picture.lib.PictureSelector (PictureSelector 2.x, not served): opens the
 * stand-in picking activity (PictureSelectorActivity) for a result and reads the picked
 * LocalMedia list back out of the result Intent.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {

    private final Activity mActivity;

    private PictureSelector(Activity activity) {
        mActivity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /** mimeType: PictureMimeType.ofAll / ofImage / ofVideo */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, mimeType);
    }

    Activity getActivity() {
        return mActivity;
    }

    @SuppressWarnings("unchecked")
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        if (data != null) {
            Serializable list = data.getSerializableExtra(PictureConfig.EXTRA_RESULT_SELECTION);
            if (list instanceof List) {
                return (List<LocalMedia>) list;
            }
        }
        return new ArrayList<>();
    }

    /** The result Intent the picking activity returns. */
    public static Intent putIntentResult(List<LocalMedia> data) {
        return new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, new ArrayList<>(data));
    }
}
