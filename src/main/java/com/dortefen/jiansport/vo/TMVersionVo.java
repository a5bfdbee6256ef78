/*
 * Read-only version-check result with three string fields. Every getter returns an empty string
 * for a missing value, so calling equals on a result, such as isUpdate, never throws.
 */
package com.dortefen.jiansport.vo;

import java.io.Serializable;

/**
 * 版本更新 vo: isUpdate 为 "1" 时需要更新, fileName 为安装包文件名
 * String 的 get 方法为 null 时返回 ""
 */
public class TMVersionVo implements Serializable {

    private String versionNo;
    private String isUpdate;
    private String fileName;

    public String getVersionNo() {
        return versionNo == null ? "" : versionNo;
    }

    public String getIsUpdate() {
        return isUpdate == null ? "" : isUpdate;
    }

    public String getFileName() {
        return fileName == null ? "" : fileName;
    }
}
