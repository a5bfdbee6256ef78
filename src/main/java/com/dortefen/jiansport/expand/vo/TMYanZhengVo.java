package com.dortefen.jiansport.expand.vo;

import java.io.Serializable;

/**
 * Holds one string flag as stored. Its getter returns the raw value, including null, with no
 * default substitution or boolean parsing.
 */
public class TMYanZhengVo implements Serializable {
    String isReleaseAuthentication;

    public String getIsReleaseAuthentication() {
        return isReleaseAuthentication;
    }

    public void setIsReleaseAuthentication(String isReleaseAuthentication) {
        this.isReleaseAuthentication = isReleaseAuthentication;
    }
}
