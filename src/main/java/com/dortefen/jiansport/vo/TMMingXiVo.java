/*
 * Holds one bill-detail record as plain string fields. An instance can be used as a single entry
 * or as a container whose two lists, tmRespBillFeeVOList and tmRespBillValVOList, hold further
 * instances of the same class. Each String getter returns its field, or for a null field passes
 * TAG and the field's name to TMLogUtils.d and returns an empty string, so callers can use the
 * result without a null check. The two list getters do no such substitution and return whatever
 * was stored, null included. Setters store values as given, with no validation, conversion or
 * required call order.
 */
package com.dortefen.jiansport.vo;

import com.dortefen.jiansport.utils.TMLogUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable with no explicit serialVersionUID, so the runtime derives one from the class shape;
 * adding, removing or retyping a field changes it, and instances serialized before such a change
 * can no longer be read back.
 */
public class TMMingXiVo implements Serializable {

    /**
     * An instance field rather than static, so every object carries its own copy and, being
     * non-transient, it is written out with each serialized instance; it is the first argument of
     * every TMLogUtils.d call below.
     */
    private final String TAG = "(明细vo)-";

    /**
     * Fee entries nested one level down, each a TMMingXiVo; nothing stops an entry from holding
     * its own lists in turn, so the structure can nest deeper.
     */
    List<TMMingXiVo> tmRespBillFeeVOList;

    /**
     * Returns the list reference itself, and null when nothing was set, so check before iterating.
     */
    public List<TMMingXiVo> getTmRespBillFeeVOList() {
        return tmRespBillFeeVOList;
    }

    public void setTmRespBillFeeVOList(List<TMMingXiVo> tmRespBillFeeVOList) {
        this.tmRespBillFeeVOList = tmRespBillFeeVOList;
    }

    /**
     * Amounts and balances are kept as strings, so any arithmetic needs the caller to parse them;
     * an absent value comes back from its getter as an empty string, which should be checked
     * before parsing.
     */
    private String id;
    private String outTradeNo;
    private String title;
    private String beforeFee;
    private String fee;
    private String afterFee;
    private String state;
    private String feeType;
    private String fromTo;
    private String userId;
    private String createTime;
    private String afterFeeFormat;
    private String billConfirm;
    private String billFeeId;
    private String feeFormat;

    /**
     * Example: with afterFeeFormat never set, the call logs once and returns an empty string, so
     * "Balance: " + getAfterFeeFormat() yields "Balance: " rather than "Balance: null".
     */
    public String getAfterFeeFormat() {
        if (null != afterFeeFormat) {
            return afterFeeFormat;
        } else {
            TMLogUtils.d(TAG,"空值 afterFeeFormat");
            return "";
        }
    }

    public void setAfterFeeFormat(String afterFeeFormat) {
        this.afterFeeFormat = afterFeeFormat;
    }

    /**
     * A second group parallel to the fee fields (before, amount, after, type, id), read through
     * the same null-to-empty getters as the fee group.
     */
    private String beforeVal;
    private String val;
    private String afterVal;
    private String valType;
    private String billValId;


    /**
     * Value entries held beside tmRespBillFeeVOList; the two lists are set independently and
     * either one may be null while the other is filled.
     */
    List<TMMingXiVo> tmRespBillValVOList;



    public List<TMMingXiVo> getTmRespBillValVOList() {
        return tmRespBillValVOList;
    }

    public void setTmRespBillValVOList(List<TMMingXiVo> tmRespBillValVOList) {
        this.tmRespBillValVOList = tmRespBillValVOList;
    }




    /**
     * Pattern shared by every String getter in this class: a non-null field is returned as is,
     * even when it is already an empty string, and only a null field triggers the log call and the
     * empty fallback.
     */
    public String getId() {
        if (null != id) {
            return id;
        } else {
            TMLogUtils.d(TAG,"空值 id");
            return "";
        }
    }

    public String getOutTradeNo() {
        if (null != outTradeNo) {
            return outTradeNo;
        } else {
            TMLogUtils.d(TAG,"空值 outTradeNo");
            return "";
        }
    }

    public String getTitle() {
        if (null != title) {
            return title;
        } else {
            TMLogUtils.d(TAG,"空值 title");
            return "";
        }
    }

    public String getBeforeFee() {
        if (null != beforeFee) {
            return beforeFee;
        } else {
            TMLogUtils.d(TAG,"空值 beforeFee");
            return "";
        }
    }

    public String getFee() {
        if (null != fee) {
            return fee;
        } else {
            TMLogUtils.d(TAG,"空值 fee");
            return "";
        }
    }

    public String getAfterFee() {
        if (null != afterFee) {
            return afterFee;
        } else {
            TMLogUtils.d(TAG,"空值 afterFee");
            return "";
        }
    }

    public String getState() {
        if (null != state) {
            return state;
        } else {
            TMLogUtils.d(TAG,"空值 payState");
            return "";
        }
    }

    public String getFeeType() {
        if (null != feeType) {
            return feeType;
        } else {
            TMLogUtils.d(TAG,"空值 feeType");
            return "";
        }
    }


    public String getFromTo() {
        if (null != fromTo) {
            return fromTo;
        } else {
            TMLogUtils.d(TAG,"空值 fromTo");
            return "";
        }
    }

    public String getUserId() {
        if (null != userId) {
            return userId;
        } else {
            TMLogUtils.d(TAG,"空值 userId");
            return "";
        }
    }

    public String getCreateTime() {
        if (null != createTime) {
            return createTime;
        } else {
            TMLogUtils.d(TAG,"空值 createTime");
            return "";
        }
    }

    public String getBillConfirm() {
        if (null != billConfirm) {
            return billConfirm;
        } else {
            TMLogUtils.d(TAG,"空值 billConfirm");
            return "";
        }
    }

    public String getBillFeeId() {
        if (null != billFeeId) {
            return billFeeId;
        } else {
            TMLogUtils.d(TAG,"空值 billFeeId");
            return "";
        }
    }

    public String getFeeFormat() {
        if (null != feeFormat) {
            return feeFormat;
        } else {
            TMLogUtils.d(TAG,"空值 feeFormat");
            return "";
        }
    }

    public String getBeforeVal() {
        if (null != beforeVal) {
            return beforeVal;
        } else {
            TMLogUtils.d(TAG,"空值 beforeVal");
            return "";
        }
    }

    public String getVal() {
        if (null != val) {
            return val;
        } else {
            TMLogUtils.d(TAG,"空值 val");
            return "";
        }
    }

    public String getAfterVal() {
        if (null != afterVal) {
            return afterVal;
        } else {
            TMLogUtils.d(TAG,"空值 afterVal");
            return "";
        }
    }

    public String getValType() {
        if (null != valType) {
            return valType;
        } else {
            TMLogUtils.d(TAG,"空值 valType");
            return "";
        }
    }

    public String getBillValId() {
        if (null != billValId) {
            return billValId;
        } else {
            TMLogUtils.d(TAG,"空值 billValId");
            return "";
        }
    }



    /**
     * Setters store the reference unchanged, null included; a null set here is turned into an
     * empty string by the matching getter on the next read.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setBeforeFee(String beforeFee) {
        this.beforeFee = beforeFee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public void setAfterFee(String afterFee) {
        this.afterFee = afterFee;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setFeeType(String feeType) {
        this.feeType = feeType;
    }

    public void setFromTo(String fromTo) {
        this.fromTo = fromTo;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setBillConfirm(String billConfirm) {
        this.billConfirm = billConfirm;
    }

    public void setBillFeeId(String billFeeId) {
        this.billFeeId = billFeeId;
    }

    public void setFeeFormat(String feeFormat) {
        this.feeFormat = feeFormat;
    }

    public void setBeforeVal(String beforeVal) {
        this.beforeVal = beforeVal;
    }

    public void setVal(String val) {
        this.val = val;
    }

    public void setAfterVal(String afterVal) {
        this.afterVal = afterVal;
    }

    public void setValType(String valType) {
        this.valType = valType;
    }

    public void setBillValId(String billValId) {
        this.billValId = billValId;
    }
}
