/* Stand-in for com.luck.picture.lib.config.PictureMimeType (PictureSelector 2.x, not served): what kind of media to pick, and a video MIME type from a file name. */
package com.luck.picture.lib.config;

public final class PictureMimeType {

    public static int ofAll() {
        return 0;
    }

    public static int ofImage() {
        return 1;
    }

    public static int ofVideo() {
        return 2;
    }

    /** "video/<extension>" from the path's extension, "video/mp4" when it has none. */
    public static String createVideoType(String path) {
        if (path != null) {
            int dot = path.lastIndexOf('.');
            if (dot >= 0 && dot < path.length() - 1 && path.indexOf('/', dot) < 0) {
                return "video/" + path.substring(dot + 1).toLowerCase();
            }
        }
        return "video/mp4";
    }

    private PictureMimeType() {
    }
}
