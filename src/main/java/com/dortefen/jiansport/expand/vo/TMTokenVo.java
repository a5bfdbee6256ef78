package com.dortefen.jiansport.expand.vo;

/**
 * Holds one token string, and getToken returns it unchanged, possibly null.
 */
public class TMTokenVo {
    String token;


    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
