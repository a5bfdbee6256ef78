/*
 * Mutable holder for one picture's upload state. Every field is a plain get/set with no checks, so
 * path, key and progress text are stored exactly as given.
 */
package com.dortefen.jiansport.vender.qiniu;

import java.io.Serializable;

/**
 * 七牛单图上传的状态：本地路径、key，和进度（0~1 的小数字符串，如 "0.35"）
 */
public class TMPicUpLoadVo implements Serializable {

    private String path;
    private String key;
    /**
     * 进度，没有进度时为 "0"
     */
    private String precent = "0";

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getPrecent() {
        return precent;
    }

    public void setPrecent(String precent) {
        this.precent = precent;
    }
}
