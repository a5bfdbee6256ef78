/*
 * Reads and writes single columns of one TM_Activity row, the row whose activityId is
 * DBManager.DRAFT_ACTIVITY_ID, through a DBHelper held in a static field. Getters run a
 * parameterised SELECT, look only at the first returned row, and fall back to an empty string when
 * the row, the column or its value is absent. Setters run UPDATE statements whose bind arrays list
 * the new values in placeholder order, followed by the draft id. The four-argument
 * setBaoMingSetNumViewData first reads two columns through getTM_ActivityTable and then hands them
 * to the six-argument form, so the read must happen before the write. The key-based methods put
 * the column name into the SQL text, so callers must pass real column names.
 */
package com.dortefen.jiansport.expand.sql.util;

import com.dortefen.jiansport.TMApplication;
import com.dortefen.jiansport.expand.sql.DBContantDic;
import com.dortefen.jiansport.expand.sql.DBHelper;
import com.dortefen.jiansport.expand.sql.DBManager;

import java.util.List;
import java.util.Map;

public class DBUtil {

    private static final String TAG = "SQL工具类";

    /**
     * Shared by every method. It is assigned once when the class loads, so TMApplication.context
     * must already be set before any DBUtil member is first used.
     */
    private static DBHelper dbHelper;

    static {
        dbHelper = DBHelper.getInstance(TMApplication.context);
    }

    /**
     * 得到 bm 的 signupWays
     *
     * @return 得到 四报名页面的 signupWays
     */
    public static String getBaoMingSetSignupWays() {
        // The third array names the column that is read back, and it is the same key that is
        // checked in the returned map below.
        List<Map<String, String>> list = dbHelper.select("SELECT signupWays FROM TM_Activity WHERE activityId = ? ", new String[]{DBManager.DRAFT_ACTIVITY_ID}, new String[]{"signupWays"});
        // Only the first row counts. A null list, an empty list, a missing key or a null value all
        // give "".
        if (list == null || list.size() == 0 || !list.get(0).containsKey("signupWays") || list.get(0).get("signupWays") == null) {
            return "";
        } else {
            return list.get(0).get("signupWays");
        }
    }

    /**
     * 得到 minsup 的 signupOptions
     *
     * @return 得到 四报名页面的 signupOptions
     */
    public static String getBaoMingSetSignupOptions() {
        List<Map<String, String>> list = dbHelper.select("SELECT signupOptions FROM TM_Activity WHERE activityId = ? ", new String[]{DBManager.DRAFT_ACTIVITY_ID}, new String[]{"signupOptions"});
        // Here "" is returned for a missing row or key, or when the stored value is a single
        // space. Any other stored value is returned as read.
        if (list == null || list.size() == 0 || !list.get(0).containsKey("signupOptions") || " ".equals(list.get(0).get("signupOptions"))) {
            return "";
        } else {
            return list.get(0).get("signupOptions");
        }
    }

    /**
     * 设置 minsup 的 signupOptions
     */
    public static void setBaoMingSetSignupOptions(String signupOptions) {
        // Changes only signupOptions on the draft row. If no draft row exists, the UPDATE matches
        // nothing and changes nothing.
        dbHelper.update(" UPDATE TM_Activity"
                        + " SET signupOptions = ? where activityId = ?",
                new String[]{signupOptions, DBManager.DRAFT_ACTIVITY_ID});
    }

    /**
     * 设置 bm 的 signupWays signupTotalNum  teamMemberNum  clockRequiredStr  customFeeExplain  SignupOptions
     */
    public static void setBaoMingSetNumViewData(String signupWays,
                                                String signupTotalNum,
                                                String teamMemberNum,
                                                String clockRequiredStr,
                                                String customFeeExplain,
                                                String SignupOptions) {
        // Writes all six columns in one statement. The bind array must stay in placeholder order:
        // the six values first, then the draft id for the WHERE clause.
        dbHelper.update(" UPDATE TM_Activity"
                        + " SET signupWays = ? , "
                        + "signupTotalNum = ? "
                        + " , teamMemberNum = ? "
                        + " ,  clockRequiredStr = ? "
                        + " ,  customFeeExplain = ? "
                        + " ,  signupOptions = ? "
                        + "where activityId = ?",

                new String[]{
                        signupWays,
                        signupTotalNum,
                        teamMemberNum,
                        clockRequiredStr,
                        customFeeExplain,
                        SignupOptions,
                        DBManager.DRAFT_ACTIVITY_ID
                });
    }

    /**
     * 设置 bm 的 signupWays signupTotalNum teamMemberNum SignupOptions，clockRequiredStr customFeeExplain 保持原值
     */
    public static void setBaoMingSetNumViewData(String signupWays, String signupTotalNum, String teamMemberNum, String SignupOptions) {
        // clockRequiredStr and customFeeExplain are read first and written back, so they keep
        // their values. Because getTM_ActivityTable maps null or " " to "", a stored null comes
        // back as "" after this call.
        setBaoMingSetNumViewData(signupWays, signupTotalNum, teamMemberNum,
                getTM_ActivityTable("clockRequiredStr"), getTM_ActivityTable("customFeeExplain"), SignupOptions);
    }

    /**
     * 设置 bm 的 一个字段
     *
     * @param key   字段名称
     * @param value 字段值
     */
    public static void updateTM_ActivityTable(String key, String value) {
        // The key is joined into the SQL text, while the value is bound as a parameter. For
        // example, ("Title", "Run") sets Title = 'Run' on the draft row only.
        dbHelper.update(" UPDATE TM_Activity"
                        + " SET " + key + " = ? where activityId = ?",
                new String[]{value, DBManager.DRAFT_ACTIVITY_ID});
    }

    /**
     * 得到 bm 的 一个字段
     *
     * @param key 字段名称
     * @return 该字段的值, 没有时为空字符串
     */
    public static String getTM_ActivityTable(String key) {
        // This is the general form of the getters above, with the same first-row rule.
        List<Map<String, String>> list = dbHelper.select("SELECT " + key + " FROM TM_Activity WHERE activityId = ? ", new String[]{DBManager.DRAFT_ACTIVITY_ID}, new String[]{key});
        // Five cases give "": a null list, an empty list, a missing key, a null value, or a value
        // of exactly one space. For example, a stored " " reads back as "".
        if (list == null || list.size() == 0 || !list.get(0).containsKey(key) || list.get(0).get(key) == null || " ".equals(list.get(0).get(key))) {
            return "";
        } else {
            return list.get(0).get(key);
        }
    }

    /**
     * 将 bm 的其他的不考虑 activityId 的列 制空
     */
    public static void setTM_ActivityTableFaBuDraftOtherNull() {
        // Sets 21 listed columns of the draft row to null and leaves activityId and any unlisted
        // columns alone. Each placeholder needs one null in the array, so adding a column here
        // also needs one more null before the draft id.
        dbHelper.update(" UPDATE TM_Activity"
                        + " SET " +
                        DBContantDic.TM_Activity.SignupEndTime + " = ? , " +
                        DBContantDic.TM_Activity.BeginTime + " = ? " +
                        " , " + DBContantDic.TM_Activity.EndTime + " = ? " +
                        " , " + DBContantDic.TM_Activity.ImageType + " = ? " +
                        " , " + DBContantDic.TM_Activity.ImageUrl + " = ? " +
                        " , " + DBContantDic.TM_Activity.ImagePath + " = ? " +
                        " , " + DBContantDic.TM_Activity.Title + " = ? " +
                        " , " + DBContantDic.TM_Activity.Description + " = ? " +
                        " , " + DBContantDic.TM_Activity.Longitude + " = ? " +
                        " , " + DBContantDic.TM_Activity.Latitude + " = ? " +
                        " , " + DBContantDic.TM_Activity.Address + " = ? " +
                        " , " + DBContantDic.TM_Activity.ActivityModality + " = ? " +
                        " , " + DBContantDic.TM_Activity.SportTypeTitle + " = ? " +
                        " , " + DBContantDic.TM_Activity.SportTypeId + " = ? " +
                        " , " + DBContantDic.TM_Activity.SignupWays + " = ? " +
                        " , " + DBContantDic.TM_Activity.SignupOptions + " = ? " +
                        " , " + DBContantDic.TM_Activity.TeamMemberNum + " = ? " +
                        " , " + DBContantDic.TM_Activity.Remark + " = ? " +
                        " , " + DBContantDic.TM_Activity.clockRequiredStr + " = ? " +
                        " , " + DBContantDic.TM_Activity.customFeeExplain + " = ? " +
                        " , " + DBContantDic.TM_Activity.SignupTotalNum + " = ? " +
                        "where activityId = ?",
                new String[]{null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        DBManager.DRAFT_ACTIVITY_ID});
    }

    /**
     * 得到 bm 其他不需要考虑 activityId 的列
     *
     * @return 得到 其他不需要考虑 activityId 的列
     */
    public static List<Map<String, String>> getTM_ActivityTableFaBuDraft() {
        // The query selects every column, but the name array limits the map keys to the 21 listed
        // columns. The list is returned without the null or empty checks the single-column getters
        // make, so callers must handle those cases themselves.
        return dbHelper.select("SELECT * FROM TM_Activity WHERE activityId = ?",
                new String[]{DBManager.DRAFT_ACTIVITY_ID},
                new String[]{
                        DBContantDic.TM_Activity.SignupEndTime,
                        DBContantDic.TM_Activity.BeginTime,
                        DBContantDic.TM_Activity.EndTime,
                        DBContantDic.TM_Activity.ImageType,
                        DBContantDic.TM_Activity.ImageUrl,
                        DBContantDic.TM_Activity.ImagePath,
                        DBContantDic.TM_Activity.Title,
                        DBContantDic.TM_Activity.Description,
                        DBContantDic.TM_Activity.Longitude,
                        DBContantDic.TM_Activity.Latitude,
                        DBContantDic.TM_Activity.Address,
                        DBContantDic.TM_Activity.ActivityModality,
                        DBContantDic.TM_Activity.SportTypeTitle,
                        DBContantDic.TM_Activity.SportTypeId,
                        DBContantDic.TM_Activity.SignupWays,
                        DBContantDic.TM_Activity.SignupOptions,
                        DBContantDic.TM_Activity.TeamMemberNum,
                        DBContantDic.TM_Activity.SignupTotalNum,
                        DBContantDic.TM_Activity.Remark,
                        DBContantDic.TM_Activity.clockRequiredStr,
                        DBContantDic.TM_Activity.customFeeExplain
                });
    }
}
