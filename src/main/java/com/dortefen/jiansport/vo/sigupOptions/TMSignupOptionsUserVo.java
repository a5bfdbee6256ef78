/*
 * Holds one participant's answers on a sign-up form as twenty-three generic string slots, field1
 * to field23; per their comments the first three carry name, mobile number and ID card number.
 * Each getter returns its slot or, when the slot is null, logs the slot name under the tag
 * "报名用户信息vo" and returns "", so no getter returns null. Unlike TMInputOptVo and
 * TMSignupOptionsFeeVo, every setter here returns void, so values cannot be set in a chain.
 */
package com.dortefen.jiansport.vo.sigupOptions;

import com.dortefen.jiansport.utils.TMLogUtils;

import java.io.Serializable;

/**
 * (报名头面-参赛人的信息)
 */
public class TMSignupOptionsUserVo implements Serializable {


    /**
     * The three slots with a stated meaning; slots 4 to 23 are declared further down, after their
     * accessors.
     */
    private String field1; //姓名
    private String field2; //手机号
    private String field3; //身份证

    /**
     * Getters for slots 4 to 23 come before their field declarations, which Java allows because
     * member order inside a class does not affect access. Because an unset slot and an empty
     * answer both read as "", code going through these getters cannot tell whether a participant
     * left a slot blank or it was never filled.
     */
    public String getField4() {
        if (field4!=null) {
            return field4;
        }
        TMLogUtils.d("报名用户信息vo","空值 field4");
        return "";
    }

    /**
     * Each setter stores the value as given, null included; a null is only noticed on the next
     * read, which logs it and returns "".
     */
    public void setField4(String field4) {
        this.field4 = field4;
    }

    public String getField5() {
        if (field5!=null) {
            return field5;
        }
        TMLogUtils.d("报名用户信息vo","空值 field5");
        return "";
    }

    public void setField5(String field5) {
        this.field5 = field5;
    }

    public String getField6() {
        if (field6!=null) {
            return field6;
        }
        TMLogUtils.d("报名用户信息vo","空值 field6");
        return "";
    }

    public void setField6(String field6) {
        this.field6 = field6;
    }

    public String getField7() {
        if (field7!=null) {
            return field7;
        }
        TMLogUtils.d("报名用户信息vo","空值 field7");
        return "";
    }

    public void setField7(String field7) {
        this.field7 = field7;
    }

    public String getField8() {
        if (field8!=null) {
            return field8;
        }
        TMLogUtils.d("报名用户信息vo","空值 field8");
        return "";
    }

    public void setField8(String field8) {
        this.field8 = field8;
    }

    public String getField9() {
        if (field9!=null) {
            return field9;
        }
        TMLogUtils.d("报名用户信息vo","空值 field9");
        return "";
    }

    public void setField9(String field9) {
        this.field9 = field9;
    }

    public String getField10() {
        if (field10!=null) {
            return field10;
        }
        TMLogUtils.d("报名用户信息vo","空值 field10");
        return "";
    }

    public void setField10(String field10) {
        this.field10 = field10;
    }

    public String getField11() {
        if (field11!=null) {
            return field11;
        }
        TMLogUtils.d("报名用户信息vo","空值 field11");
        return "";
    }

    public void setField11(String field11) {
        this.field11 = field11;
    }

    public String getField12() {
        if (field12!=null) {
            return field12;
        }
        TMLogUtils.d("报名用户信息vo","空值 field12");
        return "";
    }

    public void setField12(String field12) {
        this.field12 = field12;
    }

    public String getField13() {
        if (field13!=null) {
            return field13;
        }
        TMLogUtils.d("报名用户信息vo","空值 field13");
        return "";
    }

    public void setField13(String field13) {
        this.field13 = field13;
    }

    public String getField14() {
        if (field14!=null) {
            return field14;
        }
        TMLogUtils.d("报名用户信息vo","空值 field14");
        return "";
    }

    public void setField14(String field14) {
        this.field14 = field14;
    }

    public String getField15() {
        if (field15!=null) {
            return field15;
        }
        TMLogUtils.d("报名用户信息vo","空值 field15");
        return "";
    }

    public void setField15(String field15) {
        this.field15 = field15;
    }

    public String getField16() {
        if (field16!=null) {
            return field16;
        }
        TMLogUtils.d("报名用户信息vo","空值 field16");
        return "";
    }

    public void setField16(String field16) {
        this.field16 = field16;
    }

    public String getField17() {
        if (field17!=null) {
            return field17;
        }
        TMLogUtils.d("报名用户信息vo","空值 field17");
        return "";
    }

    public void setField17(String field17) {
        this.field17 = field17;
    }

    public String getField18() {
        if (field18!=null) {
            return field18;
        }
        TMLogUtils.d("报名用户信息vo","空值 field18");
        return "";
    }

    public void setField18(String field18) {
        this.field18 = field18;
    }

    public String getField19() {
        if (field19!=null) {
            return field19;
        }
        TMLogUtils.d("报名用户信息vo","空值 field19");
        return "";
    }

    public void setField19(String field19) {
        this.field19 = field19;
    }

    public String getField20() {
        if (field20!=null) {
            return field20;
        }
        TMLogUtils.d("报名用户信息vo","空值 field20");
        return "";
    }

    public void setField20(String field20) {
        this.field20 = field20;
    }

    public String getField21() {
        if (field21!=null) {
            return field21;
        }
        TMLogUtils.d("报名用户信息vo","空值 field21");
        return "";
    }

    public void setField21(String field21) {
        this.field21 = field21;
    }

    public String getField22() {
        if (field22!=null) {
            return field22;
        }
        TMLogUtils.d("报名用户信息vo","空值 field22");
        return "";
    }

    public void setField22(String field22) {
        this.field22 = field22;
    }

    public String getField23() {
        if (field23!=null) {
            return field23;
        }
        TMLogUtils.d("报名用户信息vo","空值 field23");
        return "";
    }

    public void setField23(String field23) {
        this.field23 = field23;
    }

    /**
     * Slots with no comment of their own; which question each one answers is not fixed anywhere in
     * this class.
     */
    private String field4;
    private String field5;
    private String field6;
    private String field7;
    private String field8;
    private String field9;
    /**
     * Its comment lists the same check codes as TMInputOptVo.verification: 1 ID card, 2 mobile
     * number, 3 digits, 4 letters.
     */
    private String field10;    //1.身份证 2.手机号 3.数字 4.字母
    private String field11;
    private String field12;
    private String field13;
    private String field14;
    private String field15;
    private String field16;
    private String field17;
    private String field18;
    private String field19;
    private String field20;
    private String field21;
    private String field22;
    private String field23;


    /**
     * Name slot per its field comment; an unset name reads as "".
     */
    public String getField1() {
        if (field1!=null) {
            return field1;
        }
        TMLogUtils.d("报名用户信息vo","空值 field1");
        return "";
    }

    public void setField1(String field1) {
        this.field1 = field1;
    }

    /**
     * Mobile number slot per its field comment, stored as a string so leading zeros and formatting
     * are kept.
     */
    public String getField2() {
        if (field2!=null) {
            return field2;
        }
        TMLogUtils.d("报名用户信息vo","空值 field2");
        return "";
    }

    public void setField2(String field2) {
        this.field2 = field2;
    }

    /**
     * ID card slot per its field comment, stored as a string, so a trailing letter in the number
     * is kept.
     */
    public String getField3() {
        if (field3!=null) {
            return field3;
        }
        TMLogUtils.d("报名用户信息vo","空值 field3");
        return "";
    }

    public void setField3(String field3) {
        this.field3 = field3;
    }

}
