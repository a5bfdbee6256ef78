/*
 * Immutable pair of a local file path and the key it was uploaded under; both are set once in the
 * constructor and only read afterwards.
 */
package com.dortefen.jiansport.vender.qiniu;

import java.io.Serializable;

/**
 * 七牛文件上传结果：本地文件路径和七牛返回的 key
 */
public class FileUploadEntity implements Serializable {

    private String filePath;
    private String key;

    public FileUploadEntity(String filePath, String key) {
        this.filePath = filePath;
        this.key = key;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getKey() {
        return key;
    }
}
