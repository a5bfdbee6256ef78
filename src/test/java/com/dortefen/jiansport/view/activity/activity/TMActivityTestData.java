/*
 * Builds JSON text for activity answers and a login helper shared by the activity tests. activity
 * gives one full activity with a single sign-up group, and list wraps activities in the list
 * envelope. with overrides fields on any such object through Gson. quote turns JSON text into a
 * JSON string literal, which is how signupOptions is nested inside an activity. Arguments are
 * pasted in without escaping, so ids, titles and fees must not contain quotes or backslashes.
 */
package com.dortefen.jiansport.view.activity.activity;

import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.vo.TMUserVo;

/** Small JSON answers for the activity screens (the shape the backend sends for TMActivityVo). */
public final class TMActivityTestData {

    private TMActivityTestData() {
    }

    /** An activity; feeCents "0" is free. signupOptions is the JSON text the backend stores. */
    public static String activity(String id, String title, String feeCents, String ownerId) {
        // The single group has one required name field with id field1 and one fee row at feeCents,
        // with 12 of 20 places taken. The same feeCents is also written to the activity's
        // top-level fee.
        String options = "[{\"peopleType\":\"1\",\"inputOptList\":[{\"id\":\"field1\",\"title\":\"姓名\",\"prompt\":\"请输入姓名\","
                + "\"errorMsg\":\"请输入姓名\",\"required\":\"1\",\"verification\":\"nonNempty\",\"type\":\"1\"}],"
                + "\"signupFeeList\":[{\"feeType\":\"2\",\"title\":\"个人\",\"fee\":\"" + feeCents + "\",\"num\":\"1\","
                + "\"nowUserNum\":\"12\",\"maxSignUpNum\":\"20\"}],\"signupUserList\":[]}]";
        // signupOptions must stay directly before status: TMCalculateFeeActivityTest cuts the text
        // between those two keys to swap the options. signupWays must also keep the exact text
        // "1", which that test replaces.
        return "{\"activityId\":\"" + id + "\",\"title\":\"" + title + "\",\"userId\":\"" + ownerId + "\","
                + "\"sportTypeId\":\"1\",\"sportTypeTitle\":\"羽毛球\",\"coverImg\":\"act_1.png\",\"albumImg\":\"\","
                + "\"description\":\"每周六下午,欢迎新手\",\"descriptionType\":\"1\",\"address\":\"天河体育中心\","
                + "\"longitude\":\"113.32\",\"latitude\":\"23.13\",\"distance\":\"1.2km\","
                + "\"beginTime\":\"1893456000000\",\"endTime\":\"1893463200000\",\"signupEndTime\":\"1893450000000\","
                + "\"signinBeginTime\":\"1893450000000\",\"signinEndTime\":\"1893463200000\",\"createTime\":\"1577836800000\","
                + "\"fee\":\"" + feeCents + "\",\"signupWays\":\"1\",\"signupTotalNum\":\"20\",\"currentSignupNum\":\"8\","
                + "\"currentSigninNum\":\"0\",\"signupOptions\":" + quote(options) + ",\"status\":\"21\",\"activityStatus\":\"1\","
                + "\"auditType\":\"3\",\"isSignup\":\"0\",\"signupStatus\":\"1\",\"signinStatus\":\"0\",\"isLike\":\"0\","
                + "\"isFollow\":\"0\",\"likeNum\":\"3\",\"commentNum\":\"1\",\"shareNum\":\"0\",\"followNum\":\"2\","
                + "\"browseNum\":\"128\",\"browseNumFormat\":\"128\",\"imGroupId\":\"\",\"teamMemberNum\":\"\","
                + "\"releaseName\":\"羽球小王\",\"releaseLogo\":\"head_1.png\",\"releaseSlogan\":\"\",\"releaseDescribe\":\"\","
                + "\"nickName\":\"羽球小王\",\"headImg\":\"head_1.png\",\"customFeeExplain\":\"\",\"clockRequiredStr\":\"\","
                + "\"labelImg\":\"\",\"video\":\"\",\"activityShareDescription\":\"\",\"allowDelete\":\"0\"}";
    }

    /** Logs a user in through the app's own save (Utils.saveUserDataToSP), as the login page does. */
    public static void logIn(String userId) {
        // Only user id and nick name are set; every other field of the saved user keeps its
        // default.
        TMUserVo user = new TMUserVo();
        user.setUserId(userId);
        user.setNickName("测试用户" + userId);
        Utils.saveUserDataToSP(user);
    }

    /** The list envelope's object: {"tmRespActivityBaseInfoVOList":[...]} */
    public static String list(String... activities) {
        // With no arguments, String.join gives an empty string, so list() answers an empty array,
        // which the tests use for an empty page.
        return "{\"tmRespActivityBaseInfoVOList\":[" + String.join(",", activities) + "]}";
    }

    /** The activity JSON with these fields set (name, value, ...). */
    public static String with(String activityJson, String... nameValues) {
        com.google.gson.JsonObject o = com.google.gson.JsonParser.parseString(activityJson).getAsJsonObject();
        // Pairs are read two at a time, so an odd count throws ArrayIndexOutOfBoundsException on
        // the last name. addProperty replaces an existing key and always stores a string. For
        // example, with(x, "signupOptions", "[]") yields "signupOptions":"[]".
        for (int i = 0; i < nameValues.length; i += 2) o.addProperty(nameValues[i], nameValues[i + 1]);
        return o.toString();
    }

    static String quote(String s) {
        // Backslashes are doubled before quotes are escaped, so the backslashes added for quotes
        // are not doubled again; the text a"b becomes "a\"b", quotes included.
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
