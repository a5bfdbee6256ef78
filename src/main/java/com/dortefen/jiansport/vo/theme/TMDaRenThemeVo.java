/*
 * Serializable holder for a theme's category, title, theme id and cover image. Each getter returns
 * its field, or, when the field is null, passes TAG and the field name to TMLogUtils.d and returns
 * an empty string, so callers never see null. Setters store values as given, null included.
 */
package com.dortefen.jiansport.vo.theme;

import com.dortefen.jiansport.utils.TMLogUtils;

import java.io.Serializable;

/**
 * 达人主题Vo
 */
public class TMDaRenThemeVo implements Serializable {
    /**
     * Prefix for the messages sent by the getters' null checks.
     */
    private final String TAG = "(达人主题vo)";
    private String category;
    private String title;
    private String themeId;
    private String coverImg;

    public String getThemeId() {
        if (themeId != null) {
            return themeId;
        }
        TMLogUtils.d(TAG, "空值 themeId");
        return "";
    }

    public void setThemeId(String themeId) {
        this.themeId = themeId;
    }

    public String getCategory() {
        if (category != null) {
            return category;
        }
        TMLogUtils.d(TAG, "空值 category");
        return "";
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getTitle() {
        if (title != null) {
            return title;
        }
        TMLogUtils.d(TAG, "空值 title");
        return "";
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCoverImg() {
        if (coverImg != null) {
            return coverImg;
        }
        TMLogUtils.d(TAG, "空值 coverImg");
        return "";
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

}
