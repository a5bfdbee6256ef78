/*
 * Holds one fee option of a sign-up form: its title, fee, how the fee is counted, a headcount for
 * group pricing, how many have signed up against a maximum, and whether the user has picked it.
 * Every value except the selection flag is a string, read back as "" after a log line when null.
 * Every setter returns this for chaining.
 */
package com.dortefen.jiansport.vo.sigupOptions;

import com.dortefen.jiansport.utils.TMLogUtils;

import java.io.Serializable;

/**
 * (报名头面-费用信息类)
 */
public class TMSignupOptionsFeeVo implements Serializable {

    private String nowUserNum; //当前可报名人数
    /**
     * Defaults to "99999", which per its comment stands for unlimited; setting it to null later
     * makes the getter return "" rather than this default.
     */
    private String maxSignUpNum = "99999"; //最大可报名人数   99999为无限人数

    /**
     * A primitive boolean, so it starts as false and its accessors need none of the null handling
     * used by the string fields.
     */
    private boolean isSelect = false;//选中状态

    /**
     * Defaults to "1" (uniform fee), so a new option already has a fee type before any setter is
     * called.
     */
    private String feeType = "1";//费用计算方式（自定义费用：1=统一收费；2=按照个人计算固定收费；3=按照团队计算固定收费）
    private String title;//报名标题
    private String fee;//报名费用
    private String num; //报名人数（当统一为多人收费）

    public String getNowUserNum() {
        if (nowUserNum!=null) {
            return nowUserNum;
        }
        TMLogUtils.d("报名费用信息vo","空值 nowUserNum");
        return "";
    }

    public TMSignupOptionsFeeVo setNowUserNum(String nowUserNum) {
        this.nowUserNum = nowUserNum;
        return this;
    }

    public String getMaxSignUpNum() {
        if (maxSignUpNum!=null) {
            return maxSignUpNum;
        }
        TMLogUtils.d("报名费用信息vo","空值 maxSignUpNum");
        return "";
    }

    public TMSignupOptionsFeeVo setMaxSignUpNum(String maxSignUpNum) {
        this.maxSignUpNum = maxSignUpNum;
        return this;
    }

    public boolean isSelect() {
        return isSelect;
    }

    /**
     * Returns this like the other setters, so the selection can be set inside a chained build.
     */
    public TMSignupOptionsFeeVo setSelect(boolean select) {
        isSelect = select;
        return this;
    }

    public String getFeeType() {
        if (feeType!=null) {
            return feeType;
        }
        TMLogUtils.d("报名费用信息vo","空值 feeType");
        return "";
    }

    public TMSignupOptionsFeeVo setFeeType(String feeType) {
        this.feeType = feeType;
        return this;
    }

    public String getTitle() {
        if (title!=null) {
            return title;
        }
        TMLogUtils.d("报名费用信息vo","空值 title");
        return "";
    }

    public TMSignupOptionsFeeVo setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getFee() {
        if (fee!=null) {
            return fee;
        }
        TMLogUtils.d("报名费用信息vo","空值 fee");
        return "";
    }

    public TMSignupOptionsFeeVo setFee(String fee) {
        this.fee = fee;
        return this;
    }

    public String getNum() {
        if (num!=null) {
            return num;
        }
        TMLogUtils.d("报名费用信息vo","空值 num");
        return "";
    }

    public TMSignupOptionsFeeVo setNum(String num) {
        this.num = num;
        return this;
    }
}
