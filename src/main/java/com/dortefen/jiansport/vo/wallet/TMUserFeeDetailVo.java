/*
 * Holds a user's wallet figures and account details as string fields, each set on its own through
 * a setter. The figures are the withdrawable, payable, total, gift, service, frozen and deposit
 * amounts, several of them paired with a display string. The account details are the bank fields,
 * the WeChat identifiers, the phone and the user id. No method computes one field from another.
 * Each getter returns its field when non-null, and otherwise passes TAG and a note naming the
 * field to TMLogUtils.d and returns "", so none of the getters returns null.
 */
package com.dortefen.jiansport.vo.wallet;

import com.dortefen.jiansport.utils.TMLogUtils;

/*
 * 用户金额详情vo
 */
public class TMUserFeeDetailVo {

    /**
     * This is a non-static field, so it is part of each object's state. Every getter passes it as
     * the first argument to TMLogUtils.d, paired with a note naming the field that was null.
     */
    private final String TAG = "(用户金额详情vo)-";
    private String canWithdrawFee;//可提现金额
    private String canPayFee;//可支付金额
    private String totalFee;//总可用(总金额)金额
    private String serviceFee;//服务金额
    private String giveFee;//赠送金额
    private String isVenue;//是否是场馆
    private String fee;//会员账户充值
    private String feeFormat;//随时可用
    private String frozenFee;//冻结
    private String feerozenFormat;//冻结（被冻结了 的 钱）String
    private String depositFee;//保证金
    private String encTrueName;//加密真实姓名
    private String encBankNo;//加密银行卡号
    private String moneyCycle;//提现周期
    private String bankCode;//银行代码
    private String wxNickName;// 微信昵称
    private String wxOpenId;//微信openId
    private String phoneNum;//联系电话
    private String userId;//用户Id
    /**
     * Each formatted field is stored separately from its raw amount, and nothing here keeps the
     * two in step. For example, after setTotalFee("1250") alone, getTotalFee() returns "1250" but
     * getTotalFeeFormat() still returns "".
     */
    private String totalFeeFormat;//格式化后的金额总数(￥)
    private String canPayFeeFormat;//格式化后的金额总数(￥),例如:"￥1250"
    private String serviceFeeFormat;//服务金额---格式化
    private String giveFeeFormat;//赠送金额---格式化
    private String canWithdrawFeeFormat;//可提现金额----格式化


    /*
     * 可提现金额
     */

    public String getCanWithdrawFee() {
        // The stored text comes back unchanged. A null field yields "" after the TMLogUtils.d
        // call, so callers cannot tell an unset amount from one that was set to "".
        if (canWithdrawFee != null) {
            return canWithdrawFee;
        } else {
            TMLogUtils.d(TAG,"空值 canWithdrawFee");
            return "";
        }
    }

    public void setCanWithdrawFee(String canWithdrawFee) {
        // The setter accepts null, which sends the next getCanWithdrawFee call back through the
        // empty-string branch.
        this.canWithdrawFee = canWithdrawFee;
    }

    /*
     * 总可用/总金额
     */
    public String getTotalFee() {
        // totalFee is kept as received and is not summed from canPayFee, giveFee, frozenFee or the
        // other amounts. Changing one of those through its setter leaves this value as it was.
        if (totalFee != null) {
            return totalFee;
        } else {
            TMLogUtils.d(TAG,"空值 totalFee");
            return "";
        }
    }

    public void setTotalFee(String totalFee) {
        this.totalFee = totalFee;
    }

    /*
     * 赠送金额
     */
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

    /*
     * 是否是场馆
     */
    public String getIsVenue() {
        // The flag is stored as text rather than a boolean, so callers compare strings. When it is
        // unset they get "", which equals no non-empty flag value.
        if (isVenue != null) {
            return isVenue;
        } else {
            TMLogUtils.d(TAG,"空值 isVenue");
            return "";
        }
    }

    public void setIsVenue(String isVenue) {
        this.isVenue = isVenue;
    }

    /*
     * 可支付金额
     */

    public String getCanPayFee() {
        if (canPayFee != null) {
            return canPayFee;
        } else {
            TMLogUtils.d(TAG,"空值 canPayFee");
            return "";
        }
    }

    public void setCanPayFee(String canPayFee) {
        this.canPayFee = canPayFee;
    }

    /*
     * 格式化后的可支付金额
     */
    public String getCanPayFeeFormat() {
        // The display string is set separately from canPayFee. With setCanPayFee("1250") and
        // setCanPayFeeFormat("￥1250"), the getters return "1250" and "￥1250". Clearing one of them
        // through its setter leaves the other unchanged.
        if (canPayFeeFormat != null) {
            return canPayFeeFormat;
        } else {
            TMLogUtils.d(TAG,"空值 canPayFeeFormat");
            return "";
        }
    }

    public void setCanPayFeeFormat(String canPayFeeFormat) {
        this.canPayFeeFormat = canPayFeeFormat;
    }

    /*
     * 格式化后的可提现金额
     */

    public String getCanWithdrawFeeFormat() {
        if (canWithdrawFeeFormat != null) {
            return canWithdrawFeeFormat;
        } else {
            TMLogUtils.d(TAG,"空值 canwithdrawFeeFormat");
            return "";
        }
    }

    public void setCanWithdrawFeeFormat(String canWithdrawFeeFormat) {
        this.canWithdrawFeeFormat = canWithdrawFeeFormat;
    }

    /*
     * 格式化后的总额
     */

    public String getTotalFeeFormat() {
        if (totalFeeFormat != null) {
            return totalFeeFormat;
        } else {
            TMLogUtils.d(TAG,"空值 totalFeeFormat");
            return "";
        }
    }

    public void setTotalFeeFormat(String totalFeeFormat) {
        this.totalFeeFormat = totalFeeFormat;
    }

    /*
     * 格式化后的 赠送金额
     */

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

    /*
     * 服务金额
     */
    public String getServiceFee() {
        if (serviceFee != null) {
            return serviceFee;
        } else {
            TMLogUtils.d(TAG,"空值 serviceFee");
            return "";
        }
    }

    public void setServiceFee(String serviceFee) {
        this.serviceFee = serviceFee;
    }

    /*
     * 格式化后的 服务金额
     */
    public String getServiceFeeFormat() {
        if (serviceFeeFormat != null) {
            return serviceFeeFormat;
        } else {
            TMLogUtils.d(TAG,"空值 serviceFeeFormat");
            return "";
        }
    }

    public void setServiceFeeFormat(String serviceFeeFormat) {
        this.serviceFeeFormat = serviceFeeFormat;
    }

    /*
     * 用户Id
     */
    public String getUserId() {
        // A missing user id comes back as "". Code that builds a request from it must check
        // isEmpty() to tell whether an id is present.
        if (userId != null) {
            return userId;
        } else {
            TMLogUtils.d(TAG,"空值 userId");
            return "";
        }
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /*
     * 联系电话
     */
    public String getPhoneNum() {
        if (phoneNum != null) {
            return phoneNum;
        } else {
            TMLogUtils.d(TAG,"空值 phoneNum");
            return "";
        }
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    /*
     * 微信OpenId
     */
    public String getWxOpenId() {
        // An unset openId is returned as "", so any code that binds to a WeChat account should
        // test isEmpty() rather than null.
        if (wxOpenId != null) {
            return wxOpenId;
        } else {
            TMLogUtils.d(TAG,"空值 wxOpenId");
            return "";
        }
    }

    public void setWxOpenId(String wxOpenId) {
        this.wxOpenId = wxOpenId;
    }

    /*
     * 微信昵称
     */

    public String getWxNickName() {
        if (wxNickName != null) {
            return wxNickName;
        } else {
            TMLogUtils.d(TAG,"空值 wxNickName");
            return "";
        }
    }

    public void setWxNickName(String wxNickName) {
        this.wxNickName = wxNickName;
    }

    /*
     * 加密银行卡号
     */
    public String getEncBankNo() {
        // The value is returned exactly as stored. This class performs no decoding or masking of
        // it, and the same holds for encTrueName.
        if (encBankNo != null) {
            return encBankNo;
        } else {
            TMLogUtils.d(TAG,"空值 encBankNo");
            return "";
        }
    }

    public void setEncBankNo(String encBankNo) {
        this.encBankNo = encBankNo;
    }

    /*
     * 加密真实姓名
     */
    public String getEncTrueName() {
        if (encTrueName != null) {
            return encTrueName;
        } else {
            TMLogUtils.d(TAG,"空值 encTrueName");
            return "";
        }
    }

    public void setEncTrueName(String encTrueName) {
        this.encTrueName = encTrueName;
    }

    /*
     * 银行代码
     */
    public String getBankCode() {
        if (bankCode != null) {
            return bankCode;
        } else {
            TMLogUtils.d(TAG,"空值 bankCode");
            return "";
        }
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    /*
     * 提现周期
     */
    public String getMoneyCycle() {
        // The cycle is kept as text and is not parsed here. Any numeric or date use of it falls to
        // the caller, who receives "" when it is unset.
        if (moneyCycle != null) {
            return moneyCycle;
        } else {
            TMLogUtils.d(TAG,"空值 moneyCycle");
            return "";
        }
    }

    public void setMoneyCycle(String moneyCycle) {
        this.moneyCycle = moneyCycle;
    }

    /*
     * 保证金
     */
    public String getDepositFee() {
        // The deposit amount has no formatted counterpart in this class. Callers that show it get
        // only the raw string, or "" when it is unset.
        if (depositFee != null) {
            return depositFee;
        } else {
            TMLogUtils.d(TAG,"空值 depositFee");
            return "";
        }
    }

    public void setDepositFee(String depositFee) {
        this.depositFee = depositFee;
    }

    /*
     * 冻结
     */
    public String getFrozenFee() {
        if (frozenFee != null) {
            return frozenFee;
        } else {
            TMLogUtils.d(TAG,"空值 frozenFee");
            return "";
        }
    }

    public void setFrozenFee(String frozenFee) {
        this.frozenFee = frozenFee;
    }

    /*
     * 会员账户充值
     */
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

    /*
     * 随时可用(Format)
     */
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

    /*
     * 格式化后的冻结金额
     */
    public String getFeerozenFormat() {
        // This field holds the display form of frozenFee under the accessor names
        // getFeerozenFormat and setFeerozenFormat. Like the other formatted fields, it is set
        // separately from its raw value.
        if (feerozenFormat != null) {
            return feerozenFormat;
        } else {
            TMLogUtils.d(TAG,"空值 feerozenFormat");
            return "";
        }
    }

    public void setFeerozenFormat(String feerozenFormat) {
        this.feerozenFormat = feerozenFormat;
    }
}
