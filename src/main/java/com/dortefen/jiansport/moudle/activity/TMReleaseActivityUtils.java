/*
 * Static helpers build and repair the list of sign-up options for a release form. Each option
 * carries one fee entry defaulting to "0", a people type, and a list of input-field definitions
 * made by the field factories below. For type "3" the list holds two options: people type "1" with
 * parent name and phone fields, and people type "2" with a single child name field.
 * getSignupOptionsInitializeData builds this shape from scratch, while dataVerif patches an
 * existing list in place toward the same shape.
 */
package com.dortefen.jiansport.moudle.activity;

import com.dortefen.jiansport.vo.sigupOptions.TMInputOptVo;
import com.dortefen.jiansport.vo.sigupOptions.TMSignupOptionsFeeVo;
import com.dortefen.jiansport.vo.sigupOptions.TMSignupOptionsVo;

import java.util.ArrayList;
import java.util.List;

public class TMReleaseActivityUtils {

    /**
     * 获取报名选项初始化数据
     */
    public static List<TMSignupOptionsVo> getSignupOptionsInitializeData(String type){
        // Index 0 is always created and filled with fee, people type "1" and name plus phone
        // fields before any type-specific change.
        List<TMSignupOptionsVo> list = new ArrayList<>();
        list.add(new TMSignupOptionsVo());
        list.get(0).setSignupFeeList(new ArrayList<>());
        list.get(0).getSignupFeeList().add(new TMSignupOptionsFeeVo());
        list.get(0).getSignupFeeList().get(0).setFee("0");
        list.get(0).getSignupFeeList().get(0).setTitle("报名费");
        list.get(0).setPeopleType("1");
        list.get(0).setInputOptList(new ArrayList<>());
        list.get(0).getInputOptList().add(getNameInputOptVo());
        list.get(0).getInputOptList().add(getPhoneInputOptVo());
        if ("3".equals(type)) {
            list.add(new TMSignupOptionsVo());
            list.get(1).setSignupFeeList(new ArrayList<>());
            list.get(1).getSignupFeeList().add(new TMSignupOptionsFeeVo());
            list.get(1).getSignupFeeList().get(0).setFee("0");
            list.get(1).getSignupFeeList().get(0).setTitle("报名费");
            list.get(1).setPeopleType("2");

            // Reuses the fields created above, so they are retitled rather than replaced; the
            // second option gets only a name field retitled for the child.
            list.get(0).getInputOptList().get(0).setTitle("家长姓名");
            list.get(0).getInputOptList().get(1).setTitle("家长手机号");
            list.get(1).setInputOptList(new ArrayList<>());
            list.get(1).getInputOptList().add(getNameInputOptVo().setTitle("儿童姓名"));
        }
        return list;
    }

    /**
     * 报名选项数据校验，缺失的项补上默认值
     */
    public static void dataVerif(List<TMSignupOptionsVo> signupOptionsList, String type){
        // Requires a non-empty list, since get(0) is called first; the list is changed in place
        // and nothing is returned.
        if (signupOptionsList.get(0) == null){
            signupOptionsList.set(0, new TMSignupOptionsVo());
        }

        if (signupOptionsList.get(0).getSignupFeeList() == null)
            signupOptionsList.get(0).setSignupFeeList(new ArrayList<>());

        if (signupOptionsList.get(0).getSignupFeeList().size() == 0 || signupOptionsList.get(0).getSignupFeeList().get(0) == null)
            signupOptionsList.get(0).getSignupFeeList().add(new TMSignupOptionsFeeVo());

        // Only an empty string is replaced; a null fee or title stays as it is, because
        // "".equals(null) is false.
        if ("".equals(signupOptionsList.get(0).getSignupFeeList().get(0).getFee()))
            signupOptionsList.get(0).getSignupFeeList().get(0).setFee("0");

        if ("".equals(signupOptionsList.get(0).getSignupFeeList().get(0).getTitle()))
            signupOptionsList.get(0).getSignupFeeList().get(0).setTitle("报名费");

        // People type is overwritten every time, unlike the other values, which are only filled
        // when missing.
        signupOptionsList.get(0).setPeopleType("1");

        if (signupOptionsList.get(0).getInputOptList() == null)
            signupOptionsList.get(0).setInputOptList(new ArrayList<>());
        
        // Only the first input field is inspected; if it is missing or any of its seven strings is
        // empty, the whole field list is replaced by the default name and phone fields, dropping
        // any custom fields.
        if (signupOptionsList.get(0).getInputOptList().size() == 0 || signupOptionsList.get(0).getInputOptList().get(0) == null
                || !signupMustFillInVerif(signupOptionsList.get(0).getInputOptList().get(0))){
            signupOptionsList.get(0).getInputOptList().clear();
            signupOptionsList.get(0).getInputOptList().add(getNameInputOptVo());
            signupOptionsList.get(0).getInputOptList().add(getPhoneInputOptVo());
        }
        if ("3".equals(type)){
            // A one-element list gains a second option; in a longer list only a null second entry
            // is replaced.
            if (signupOptionsList.size() == 1)
                signupOptionsList.add(new TMSignupOptionsVo());
            else if (signupOptionsList.get(1) == null)
                signupOptionsList.set(1, new TMSignupOptionsVo());

            if (signupOptionsList.get(1).getSignupFeeList() == null)
                signupOptionsList.get(1).setSignupFeeList(new ArrayList<>());

            if (signupOptionsList.get(1).getSignupFeeList().size() == 0 || signupOptionsList.get(1).getSignupFeeList().get(0) == null)
                signupOptionsList.get(1).getSignupFeeList().add(new TMSignupOptionsFeeVo());

            if ("".equals(signupOptionsList.get(1).getSignupFeeList().get(0).getFee()))
                signupOptionsList.get(1).getSignupFeeList().get(0).setFee("0");

            if ("".equals(signupOptionsList.get(1).getSignupFeeList().get(0).getTitle()))
                signupOptionsList.get(1).getSignupFeeList().get(0).setTitle("报名费");

            signupOptionsList.get(1).setPeopleType("2");

            // Relies on the first option having at least two input fields at this point.
            signupOptionsList.get(0).getInputOptList().get(0).setTitle("家长姓名");
            signupOptionsList.get(0).getInputOptList().get(1).setTitle("家长手机号");

            if (signupOptionsList.get(1).getInputOptList() == null)
                signupOptionsList.get(1).setInputOptList(new ArrayList<>());

            // The second option's fields are reset to a single name field under the same rule as
            // the first; unlike the initial builder, that field keeps the default title rather
            // than the child title.
            if (signupOptionsList.get(1).getInputOptList().size() == 0
                    || signupOptionsList.get(1).getInputOptList().get(0) == null
                    || !signupMustFillInVerif(signupOptionsList.get(1).getInputOptList().get(0))){
                signupOptionsList.get(1).getInputOptList().clear();
                signupOptionsList.get(1).getInputOptList().add(getNameInputOptVo());
            }
        }
    }

    /**
     * 添加一个新的报名选项
     */
    private static void addSignupOptionItem(List<TMSignupOptionsVo> signupOptionsList, int position){
        // Appends a default option but configures the entry at position, so position must equal
        // the list's size before the call, e.g. 2 for a two-element list.
        signupOptionsList.add(new TMSignupOptionsVo());
        signupOptionsList.get(position).setSignupFeeList(new ArrayList<>());
        signupOptionsList.get(position).getSignupFeeList().add(new TMSignupOptionsFeeVo());
        signupOptionsList.get(position).getSignupFeeList().get(0).setFee("0");
        signupOptionsList.get(position).getSignupFeeList().get(0).setTitle("报名费");
        signupOptionsList.get(position).setPeopleType("1");
        signupOptionsList.get(position).setInputOptList(new ArrayList<>());
        signupOptionsList.get(position).getInputOptList().add(getNameInputOptVo());
        signupOptionsList.get(position).getInputOptList().add(getPhoneInputOptVo());
    }

    private static boolean signupMustFillInVerif(TMInputOptVo tmVoucherVo){
        // True only when all seven strings differ from the empty string; null values pass because
        // "".equals(null) is false. E.g. a field from getNameInputOptVo passes, while one with
        // prompt "" fails.
        if (!"".equals(tmVoucherVo.getId())
                && !"".equals(tmVoucherVo.getTitle())
                && !"".equals(tmVoucherVo.getRequired())
                && !"".equals(tmVoucherVo.getErrorMsg())
                && !"".equals(tmVoucherVo.getPrompt())
                && !"".equals(tmVoucherVo.getType())
                && !"".equals(tmVoucherVo.getVerification())){
            return true;
        }else
            return false;
    }

    /**
     * 必填姓名
     */
    public static TMInputOptVo getNameInputOptVo(){
        // Each factory builds a new object per call, so callers can retitle the result without
        // touching fields held by other options.
        TMInputOptVo tmInputOptVo = new TMInputOptVo();
        tmInputOptVo.setId("field1");
        tmInputOptVo.setTitle("姓名");
        tmInputOptVo.setRequired("1");
        tmInputOptVo.setErrorMsg("请输入第[*]个正确的姓名");
        tmInputOptVo.setPrompt("请输入您的姓名");
        tmInputOptVo.setType("input");
        tmInputOptVo.setVerification("nonNempty");
        return tmInputOptVo;
    }

    /**
     * 必填手机号
     */
    public static TMInputOptVo getPhoneInputOptVo(){
        // Same shape as the name field, but with id field2 and the phone verification key.
        TMInputOptVo tmInputOptVo = new TMInputOptVo();
        tmInputOptVo.setId("field2");
        tmInputOptVo.setTitle("手机号");
        tmInputOptVo.setRequired("1");
        tmInputOptVo.setErrorMsg("请输入第[*]个正确的手机号");
        tmInputOptVo.setPrompt("请输入您的手机号");
        tmInputOptVo.setType("input");
        tmInputOptVo.setVerification("phone");
        return tmInputOptVo;
    }

    /**
     * 必填身份证号
     */
    public static TMInputOptVo getIdNumInputOptVo(){
        TMInputOptVo tmInputOptVo = new TMInputOptVo();
        tmInputOptVo.setId("field3");
        tmInputOptVo.setTitle("身份证");
        tmInputOptVo.setRequired("1");
        tmInputOptVo.setErrorMsg("请输入第[*]个正确的身份证");
        tmInputOptVo.setPrompt("请输入您的身份证");
        tmInputOptVo.setType("input");
        tmInputOptVo.setVerification("idNum");
        return tmInputOptVo;
    }

    /**
     * 必填备注
     */
    public static TMInputOptVo getRemarkInputOptVo(String title){
        // The title parameter only feeds the error message and the prompt; the field title stays
        // fixed, and the type is textarea rather than input.
        TMInputOptVo tmInputOptVo = new TMInputOptVo();
        tmInputOptVo.setId("field4");
        tmInputOptVo.setTitle("备注");
        tmInputOptVo.setRequired("1");
        tmInputOptVo.setErrorMsg("请输入第[*]个正确的" + title);
        tmInputOptVo.setPrompt("请输入" + title);
        tmInputOptVo.setType("textarea");
        tmInputOptVo.setVerification("nonNempty");
        return tmInputOptVo;
    }
}
