/*
 * Serializable holder of one custom fee entry: a title, a fee string that the item view reads and
 * writes scaled by 100, and a maximum sign-up count string. Setters return this so calls can
 * chain, as the item view does when saving an edit.
 */
package com.dortefen.jiansport.moudle.activity.vo;

import com.dortefen.jiansport.utils.TMLogUtils;

import java.io.Serializable;

public class TMActivityCustomFeeItemVo implements Serializable {
    private final String TAG = "活动自定义费用ItemVo";
    private String maxSignUpNum;//最大报名数量
    private String title;
    private String fee;

    /**
     * A null value is logged under TAG and then returned as is; the item view's infoUpdate turns a
     * null limit into "" itself.
     */
    public String getMaxSignUpNum() {
        if (maxSignUpNum != null){
            return maxSignUpNum;
        } else {
            TMLogUtils.d(TAG,"空值 maxSignUpNum");
        }
        return maxSignUpNum;
    }

    public TMActivityCustomFeeItemVo setMaxSignUpNum(String maxSignUpNum) {
        this.maxSignUpNum = maxSignUpNum;
        return this;
    }

    public String getTitle() {
        if (title != null){
            return title;
        } else {
            TMLogUtils.d(TAG,"空值 title");
        }
        return title;
    }

    public TMActivityCustomFeeItemVo setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getFee() {
        if (fee != null){
            return fee;
        } else {
            TMLogUtils.d(TAG,"空值 fee");
        }
        return fee;
    }

    public TMActivityCustomFeeItemVo setFee(String fee) {
        this.fee = fee;
        return this;
    }
}
