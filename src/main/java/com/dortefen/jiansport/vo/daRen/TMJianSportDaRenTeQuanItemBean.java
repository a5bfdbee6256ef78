/*
 * Describes one privilege entry for a master: two icon resource ids, a privilege type string, the
 * VIP level from which the privilege opens, and the current user's VIP level. The constructor
 * fills every field except currentUserVipDengJi, which stays 0 until setCurrentUserVipDengJi is
 * called. Any comparison between the two levels must therefore follow that call.
 */
package com.dortefen.jiansport.vo.daRen;

import java.io.Serializable;

/**
 * 特权item的实体类
 */

public class TMJianSportDaRenTeQuanItemBean implements Serializable {
    private int selectIconRes;
    private int unSelectIconRes;
    /**
     * Unlike the VO getters in this package, getTeQuanType does not replace null with an empty
     * string.
     */
    private String teQuanType;
    private int currentUserVipDengJi;//用户的当前vip的等级
    private int startOpenVipDengJi;//开放的vip等级

    public TMJianSportDaRenTeQuanItemBean(int selectIconRes, int unSelectIconRes, String teQuanType, int startOpenVipDengJi) {
        this.selectIconRes = selectIconRes;
        this.unSelectIconRes = unSelectIconRes;
        this.teQuanType = teQuanType;
        this.startOpenVipDengJi = startOpenVipDengJi;
    }

    public int getStartOpenVipDengJi() {
        return startOpenVipDengJi;
    }

    public void setStartOpenVipDengJi(int startOpenVipDengJi) {
        this.startOpenVipDengJi = startOpenVipDengJi;
    }

    public String getTeQuanType() {
        return teQuanType;
    }

    public void setTeQuanType(String teQuanType) {
        this.teQuanType = teQuanType;
    }

    public int getCurrentUserVipDengJi() {
        return currentUserVipDengJi;
    }

    public void setCurrentUserVipDengJi(int currentUserVipDengJi) {
        this.currentUserVipDengJi = currentUserVipDengJi;
    }

    public int getSelectIconRes() {
        return selectIconRes;
    }

    public void setSelectIconRes(int selectIconRes) {
        this.selectIconRes = selectIconRes;
    }

    public int getUnSelectIconRes() {
        return unSelectIconRes;
    }

    public void setUnSelectIconRes(int unSelectIconRes) {
        this.unSelectIconRes = unSelectIconRes;
    }
}
