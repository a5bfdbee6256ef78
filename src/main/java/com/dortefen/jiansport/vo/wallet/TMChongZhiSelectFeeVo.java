/*
 * Holds one top-up amount option, or a wrapper whose list holds such options, as plain string
 * fields filled through setters. Each string getter returns its field when non-null, and otherwise
 * passes TAG and a note naming the field to TMLogUtils.d and returns "", so callers never get null
 * from those getters.
 */
package com.dortefen.jiansport.vo.wallet;

import com.dortefen.jiansport.utils.TMLogUtils;

import java.io.Serializable;
import java.util.List;

/*
 * 充值选择金额Vo
 */
public class TMChongZhiSelectFeeVo implements Serializable{

    /**
     * This is a non-static, non-transient field, so it is part of each object's state and is
     * written out when an instance is serialized. Every getter below passes it as the first
     * argument to TMLogUtils.d.
     */
    private final String TAG = "充值选择金额Vo";

    private String id;//充值id   充值列表使用
    private String fee;//充值金额
    private String num;//服务端返回的充值金额 数字部分
    private String feeFormat;//服务端返回的 格式化后的充值金额,例如:"￥1"
    private String giveFee;//赠送金额
    private String giveFeeFormat;//赠送金额---格式化

    /**
     * The entries are of this same class, so one instance can serve as the wrapper while its items
     * carry the id, fee and formatted strings. Unlike the string fields, this list has no
     * fallback, so getTmResTopupVOList returns null until a list has been set.
     */
    List<TMChongZhiSelectFeeVo> tmResTopupVOList;//充值选择列表


    public List<TMChongZhiSelectFeeVo> getTmResTopupVOList() {
        return tmResTopupVOList;
    }

    public void setTmResTopupVOList(List<TMChongZhiSelectFeeVo> tmResTopupVOList) {
        this.tmResTopupVOList = tmResTopupVOList;
    }

    public String getId() {
        // An unset id and an id set to "" look the same to callers. Code that needs an id for a
        // top-up must therefore test isEmpty() rather than null.
        if (id != null) {
            return id;
        } else {
            TMLogUtils.d(TAG,"空值 id");
            return "";
        }
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFee() {
        if (fee != null) {
            return fee;
        } else {
            TMLogUtils.d(TAG,"空值 fee");
            return "";
        }
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public String getGiveFee() {
        if (giveFee != null) {
            return giveFee;
        } else {
            TMLogUtils.d(TAG,"空值 giveFee");
            return "";
        }
    }

    public void setGiveFee(String giveFee) {
        this.giveFee = giveFee;
    }

    public String getNum() {
        if (num != null) {
            return num;
        } else {
            TMLogUtils.d(TAG,"空值 num");
            return "";
        }
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getFeeFormat() {
        if (feeFormat != null) {
            return feeFormat;
        } else {
            TMLogUtils.d(TAG,"空值 feeFormat");
            return "";
        }
    }

    public void setFeeFormat(String feeFormat) {
        this.feeFormat = feeFormat;
    }

    public String getGiveFeeFormat() {
        if (giveFeeFormat != null) {
            return giveFeeFormat;
        } else {
            TMLogUtils.d(TAG,"空值 giveFeeFormat");
            return "";
        }
    }

    public void setGiveFeeFormat(String giveFeeFormat) {
        this.giveFeeFormat = giveFeeFormat;
    }
}
