/*
 * Top-level sign-up form payload: the input field definitions, the fee options, the participant
 * entries, and whether sign-up is by individual or by team. The three list getters return the
 * stored lists as they are, so each may return null, while peopleType reads as "" when unset.
 */
package com.dortefen.jiansport.vo.sigupOptions;

import com.dortefen.jiansport.utils.TMLogUtils;

import java.io.Serializable;
import java.util.List;

/**
 * (报名头面-标准信息类)
 */
public class TMSignupOptionsVo implements Serializable {

    private List<TMInputOptVo> inputOptList;  //输入单多选信息列表

    private List<TMSignupOptionsFeeVo> signupFeeList;//报名费用信息列表

    private List<TMSignupOptionsUserVo> signupUserList;//报名用户信息列表

    /**
     * Per its comment "1" means individual and "2" team, both held as strings.
     */
    private String peopleType;//报名人类型(1（数字）:个人；2:团队)

    public List<TMInputOptVo> getInputOptList() {
        return inputOptList;
    }

    public void setInputOptList(List<TMInputOptVo> inputOptList) {
        this.inputOptList = inputOptList;
    }

    public String getPeopleType() {
        if (peopleType!=null) {
            return peopleType;
        }
        // Logs under the same tag as TMInputOptVo, so these log lines cannot be told apart by tag
        // alone.
        TMLogUtils.d("报名信息vo","空值 peopleType");
        return "";
    }

    public void setPeopleType(String peopleType) {
        this.peopleType = peopleType;
    }

    public List<TMSignupOptionsFeeVo> getSignupFeeList() {
        return signupFeeList;
    }

    public void setSignupFeeList(List<TMSignupOptionsFeeVo> signupFeeList) {
        this.signupFeeList = signupFeeList;
    }

    public List<TMSignupOptionsUserVo> getSignupUserList() {
        return signupUserList;
    }

    public void setSignupUserList(List<TMSignupOptionsUserVo> signupUserList) {
        this.signupUserList = signupUserList;
    }
}
