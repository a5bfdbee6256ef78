/*
 * Describes one sign-up form field: its id, title, prompt text, error text, whether it is
 * required, which check applies to the input and whether it is a text box or a drop-down. Every
 * getter turns a null value into an empty string after logging it, so none of them returns null.
 * Every setter returns this, so a field definition can be built in one chained expression.
 */
package com.dortefen.jiansport.vo.sigupOptions;

import com.dortefen.jiansport.utils.TMLogUtils;

import java.io.Serializable;

/**
 * (报名信息vo)
 */
public class TMInputOptVo implements Serializable {
    private String id;   //ID
    private String title;//标题
    private String prompt;   //提示文字
    private String errorMsg;//错误提示信息
    /**
     * Held as a string; per its comment "1" marks a required field, and an unset value reads as
     * "".
     */
    private String required; //是否必填字段     必填用1
    /**
     * The check codes are strings "1" to "4"; TMSignupOptionsUserVo.field10 carries a comment with
     * the same four codes.
     */
    private String verification; // 验证字段   1.身份证 2.手机号 3.数字 4.字母
    private String type;   //区分输入框和下拉框    1:输入框，2：下拉框

    public String getId() {
        // Each getter follows this pattern: return the field when set, otherwise log the field
        // name under the fixed tag "报名信息vo" and return "".
        if (id!=null) {
            return id;
        }
        TMLogUtils.d("报名信息vo","空值 id");
        return "";
    }

    /**
     * Returning this allows chains such as new TMInputOptVo().setId("a").setTitle("b").
     */
    public TMInputOptVo setId(String id) {
        this.id = id;
        return this;
    }

    public String getTitle() {
        if (title!=null) {
            return title;
        }
        TMLogUtils.d("报名信息vo","空值 title");
        return "";
    }

    public TMInputOptVo setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getPrompt() {
        if (prompt!=null) {
            return prompt;
        }
        TMLogUtils.d("报名信息vo","空值 prompt");
        return "";
    }

    public TMInputOptVo setPrompt(String prompt) {
        this.prompt = prompt;
        return this;
    }

    public String getErrorMsg() {
        if (errorMsg!=null) {
            return errorMsg;
        }
        TMLogUtils.d("报名信息vo","空值 errorMsg");
        return "";
    }

    public TMInputOptVo setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
        return this;
    }

    public String getRequired() {
        if (required!=null) {
            return required;
        }
        TMLogUtils.d("报名信息vo","空值 required");
        return "";
    }

    public TMInputOptVo setRequired(String required) {
        this.required = required;
        return this;
    }

    public String getVerification() {
        if (verification!=null) {
            return verification;
        }
        TMLogUtils.d("报名信息vo","空值 verification");
        return "";
    }

    public TMInputOptVo setVerification(String verification) {
        this.verification = verification;
        return this;
    }

    public String getType() {
        if (type!=null) {
            return type;
        }
        TMLogUtils.d("报名信息vo","空值 type");
        return "";
    }

    public TMInputOptVo setType(String type) {
        this.type = type;
        return this;
    }
}
