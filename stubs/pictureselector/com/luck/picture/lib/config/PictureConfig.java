/* Stand-in for com.luck.picture.lib.config.PictureConfig (PictureSelector 2.x, not served): the request code, selection modes and compress mode the app passes. */
package com.luck.picture.lib.config;

public final class PictureConfig {

    public static final int CHOOSE_REQUEST = 188;

    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;

    public static final int SYSTEM_COMPRESS_MODE = 1;

    /** extra keys between PictureSelectionModel, the picking activity and obtainMultipleResult */
    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";
    public static final String EXTRA_CHOOSE_MODE = "extra_choose_mode";
    public static final String EXTRA_SELECTION_MODE = "extra_selection_mode";
    public static final String EXTRA_MAX_SELECT_NUM = "extra_max_select_num";
    public static final String EXTRA_MIN_SELECT_NUM = "extra_min_select_num";
    public static final String EXTRA_THEME = "extra_theme";

    private PictureConfig() {
    }
}
