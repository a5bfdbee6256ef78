/*
 * Form data for a request with eight string fields, each with a getter and a setter, so it can be
 * filled from input and read back. Getters never return null, so a caller can call isEmpty on any
 * field or send it without null handling. Setters store whatever they receive, including null,
 * which the getter then shows as an empty string.
 */
package com.dortefen.jiansport.vo.helpYouDo;

import java.io.Serializable;

/**
 * 帮你办 - 需求信息
 * String 的 get 方法为 null 时返回 ""
 */
public class TMHelpYouVo implements Serializable {

    private String name;
    private String phone;
    private String weChat;
    private String adress;
    private String des;
    private String user;
    private String support;
    /**
     * Kept as a string like the other fields; nothing here checks its contents, so any value a
     * setter receives is stored unchanged.
     */
    private String canActivity;

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone == null ? "" : phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getWeChat() {
        return weChat == null ? "" : weChat;
    }

    public void setWeChat(String weChat) {
        this.weChat = weChat;
    }

    public String getAdress() {
        return adress == null ? "" : adress;
    }

    public void setAdress(String adress) {
        this.adress = adress;
    }

    public String getDes() {
        return des == null ? "" : des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getUser() {
        return user == null ? "" : user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getSupport() {
        return support == null ? "" : support;
    }

    public void setSupport(String support) {
        this.support = support;
    }

    public String getCanActivity() {
        return canActivity == null ? "" : canActivity;
    }

    public void setCanActivity(String canActivity) {
        this.canActivity = canActivity;
    }
}
