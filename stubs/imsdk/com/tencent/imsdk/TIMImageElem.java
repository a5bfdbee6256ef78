/*
 * Stand-in for com.tencent.imsdk.TIMImageElem (Tencent IM SDK, see TIMManager): an image part.
 * When the message is sent, the image list is made from the local file (nothing is uploaded):
 * Original at the file's size and Thumb scaled to at most 198 px, both with a file:// url.
 */
package com.tencent.imsdk;

import android.graphics.BitmapFactory;

import java.util.ArrayList;
import java.util.List;

public class TIMImageElem extends TIMElem {

    private static final int THUMB_MAX = 198;

    private String path;
    private final List<TIMImage> imageList = new ArrayList<>();

    public TIMImageElem() {
        type = TIMElemType.Image;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public List<TIMImage> getImageList() {
        return imageList;
    }

    /** Called when sent. */
    void makeImageList() {
        imageList.clear();
        if (path == null) {
            return;
        }
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, o);
        long w = Math.max(0, o.outWidth);
        long h = Math.max(0, o.outHeight);
        String url = "file://" + path;
        imageList.add(new TIMImage(TIMImageType.Original, url, w, h));
        long side = Math.max(w, h);
        if (side > THUMB_MAX) {
            imageList.add(new TIMImage(TIMImageType.Thumb, url, w * THUMB_MAX / side, h * THUMB_MAX / side));
        } else {
            imageList.add(new TIMImage(TIMImageType.Thumb, url, w, h));
        }
    }
}
