/*
 * Reads the signed-in user's profile, permissions, sport-session state and location from the app's
 * key-value store on each call, with no caching. Most getters replace an empty stored string with
 * a default, such as "0", a placeholder logo URL or a coordinate from resources; a few return the
 * stored string as it is. The login account and password come from the separate app configuration
 * store. setUserSelectCity is the only method here that writes, and it pairs with
 * getUserSelectCity.
 */
package com.dortefen.jiansport.utils;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.TMApplication;
import com.dortefen.jiansport.utils.save_util.TMAppConfigSqlUtil;
import com.dortefen.jiansport.utils.save_util.TMShareSqlUtils;

/**
 * 获取用户信息
 */

public class TMUserInfor {
    private TMUserInfor() {
    }
    /**
     * Created when the class loads, so getInstance needs no null check or locking.
     */
    private static TMUserInfor userInfor = new TMUserInfor();

    public static TMUserInfor getInstance() {
        return userInfor;
    }

    /**
     * 获取用户Id
     */
    public String getUserId() {
        String userId = TMShareSqlUtils.getIntance(TMApplication.context).getString("userId");
        // An empty stored id is returned as "0" rather than as an empty string.
        if ("".equals(userId)) {
            userId = "0";
        }
        return userId;
    }

    /**
     * 用户是否被拉黑
     */
    public boolean getIsBlack() {
        String isBlackStr = TMShareSqlUtils.getIntance(TMApplication.context).getString("User_Is_Black_S");
        // Only the exact value "1" counts as blacklisted; an empty or any other value gives false.
        return "1".equals(isBlackStr);
    }

    /**
     * 获取用户Master等级，未设置时为0
     */
    public String getUserMasterLevel() {
        String level = TMShareSqlUtils.getIntance(TMApplication.context).getString("User_Master_Level");
        if ("".equals(level)) {
            level = "0";
        }
        return level;
    }

    /**
     * 获取用户感兴趣的运动类型
     */
    public String getSportTitles() {
        String sportTypes = TMShareSqlUtils.getIntance(TMApplication.context).getString("User_SportTypes_S");
        if ("".equals(sportTypes)) {
            sportTypes = "";
        }
        return sportTypes;
    }

    /**
     * 当前运动状态: "1" 进行中, "2" 暂停, "0"/"" 未运动
     */
    public String getSportType() {
        return TMShareSqlUtils.getIntance(TMApplication.context).getString("Sport_Type");
    }

    /**
     * 运动方式: "1" 室外(离开室外运动页时存有轨迹), "0" 室内
     */
    public String getSportWay() {
        String shiWaiJson = TMShareSqlUtils.getIntance(TMApplication.context).getString("Sport_Shi_Wai_Json");
        // The mode is derived from whether an outdoor route JSON is stored, not from a separate
        // flag: any non-empty value gives "1".
        return "".equals(shiWaiJson) ? "0" : "1";
    }

    /**
     * 运动恢复时已计时的秒数
     */
    public String getSportResumeTimerSecond() {
        return getSportNum("Sport_Resume_Timer_Second");
    }

    /**
     * 运动恢复计时时的系统时间(毫秒)
     */
    public String getSportResumeSystemTimeMill() {
        return getSportNum("Sport_Resume_System_TimeMill");
    }

    /**
     * 已记录的运动步数
     */
    public String getSportStep() {
        return getSportNum("Sport_Step");
    }

    /**
     * 开始运动时计步器的步数，未记录为 "-1"
     */
    public String getSportStartStep() {
        String step = TMShareSqlUtils.getIntance(TMApplication.context).getString("Sport_Start_Step");
        // Defaults to "-1", unlike the other step values, so an unset start step can be told apart
        // from a stored zero.
        return "".equals(step) ? "-1" : step;
    }

    /**
     * 离开运动页面时计步器的步数
     */
    public String getSportPageLeaveStep() {
        return getSportNum("Sport_Page_Leave_Step");
    }

    /**
     * 记录步数的日期标记
     */
    public String getSportTimeIndent() {
        return TMShareSqlUtils.getIntance(TMApplication.context).getString("Sport_Time_Indent");
    }

    // 数值型运动数据，未存或被清空时为 "0"
    private String getSportNum(String key) {
        String num = TMShareSqlUtils.getIntance(TMApplication.context).getString(key);
        return "".equals(num) ? "0" : num;
    }

    /**
     * 获取用户发布配置描述信息
     */
    public String getReleaseDes() {
        String des = TMShareSqlUtils.getIntance(TMApplication.context).getString("User_ReleaseDescribe");
        if ("".equals(des)) {
            des = "";
        }
        return des;
    }

    /**
     * 获取用户手机号信息
     */
    public String getPhoneNum() {
        String des = TMShareSqlUtils.getIntance(TMApplication.context).getString("phoneNum");
        if ("".equals(des)) {
            des = "";
        }
        return des;
    }


    /**
     * 获取是否是教练
     */
    public String getIsCoach() {
        String isCoach = TMShareSqlUtils.getIntance(TMApplication.context).getString("User_Is_Coach");
        if ("".equals(isCoach)) {
            isCoach = "0";
        }
        return isCoach;
    }

    /**
     * 获取用户的教练id，未设置时为0
     */
    public String getCoachId() {
        String coachId = TMShareSqlUtils.getIntance(TMApplication.context).getString("User_Mine_CoachId");
        if ("".equals(coachId)) {
            coachId = "0";
        }
        return coachId;
    }

    /**
     * 用户是否可以发布活动
     */
    public boolean getIsCanReleaseActivity() {
        // The stored level is converted with Utils.getIntger and compared with 6: "6" or "7"
        // allows release, while "5" or the unset default "0" refuses it.
        int value = Utils.getIntger(getInstance().getUserMasterLevel());
        if (value >= 6) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 用户是否可以发布文章
     */
    public boolean getIsCanReleaseArticle() {
        // Uses the same level-6 threshold as activity release, so both permissions change together
        // when the level changes.
        int value = Utils.getIntger(getInstance().getUserMasterLevel());
        if (value >= 6) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 获取教练等级
     */
    public String getCoachLevel() {
        String level = TMShareSqlUtils.getIntance(TMApplication.context).getString("User_Coach_Level");
        if ("".equals(level)) {
            level = "0";
        }
        return level;
    }

    /**
     * 获取用户姓名
     */
    public String getUserName() {
        String name = TMShareSqlUtils.getIntance(TMApplication.context).getString("name");
        return name;
    }

    /**
     * 获取用户头像
     */
    public String getPortrait() {
        String portrait = TMShareSqlUtils.getIntance(TMApplication.context).getString("joinPortrait");
        if ("".equals(portrait)) {
            // With no stored portrait, the placeholder logo URL from resources is returned instead
            // of an empty string.
            portrait = TMApplication.context.getResources().getString(R.string.jian_dong_logo_url_zheng_fang);
        }
        return portrait;
    }


    /**
     * 获取用户昵称
     */
    public String getNickName() {
        String nickName = TMShareSqlUtils.getIntance(TMApplication.context).getString("joinNickName");
        return nickName;
    }


    /**
     * 获取教练缩略图
     */
    public String getCoachProtraitUrl() {
        String protrait = TMShareSqlUtils.getIntance(TMApplication.context).getString("Coach_Protrait_Url");
        if ("".equals(protrait)) {
            protrait = TMApplication.context.getResources().getString(R.string.jian_dong_logo_url_zheng_fang);
        }
        return protrait;
    }


    /**
     * 是否是master，未设置时为0
     */
    public String getIsMaster() {
        String isTianMaster = TMShareSqlUtils.getIntance(TMApplication.context).getString("User_isMaster");
        if ("".equals(isTianMaster)) {
            isTianMaster = "0";
        }
        return isTianMaster;
    }


    /**
     * 获取用户管理的场馆Id，未设置时为0
     */
    public String getUserVenueManagerVenueId() {
        String isTianMaster = TMShareSqlUtils.getIntance(TMApplication.context).getString("User_VenueId");
        if ("".equals(isTianMaster)) {
            isTianMaster = "0";
        }
        return isTianMaster;
    }


    /**
     * 账号登录之前的账号
     */
    public static String getAccountLoginAccount() {
        // Read from the app configuration store, not the user store that the profile getters above
        // use.
        String accountBefor = TMAppConfigSqlUtil.getIntance(TMApplication.context).getString("AccountLoginBeforeAccount");
        return accountBefor;
    }

    /**
     * 账号登录之前的密码
     */
    public static String getAccountLoginPassword() {
        String accountBefor = TMAppConfigSqlUtil.getIntance(TMApplication.context).getString("AccountLoginBeforePassword");
        return accountBefor;
    }


    /**
     * 经度
     */
    public static Double getMyLocationLongitude() {
        String temp = TMShareSqlUtils.getIntance(TMApplication.context).getString("myLocationLongitude");
        if ("".equals(temp)) {
            // An empty value falls back to the default_longitude resource. A stored value that is
            // not a number makes Double.parseDouble throw NumberFormatException.
            return Double.parseDouble(TMApplication.context.getResources().getString(R.string.default_longitude));
        } else {
            return Double.parseDouble(temp);
        }
    }

    /**
     * 纬度
     */
    public static Double getMyLocationLaitude() {
        String temp = TMShareSqlUtils.getIntance(TMApplication.context).getString("myLocationLatitude");
        if ("".equals(temp)) {
            // Same fallback as for longitude, using the default_latitude resource.
            return Double.parseDouble(TMApplication.context.getResources().getString(R.string.default_latitude));
        } else {
            return Double.parseDouble(temp);
        }
    }

    /**
     * 城市
     */
    public String getCity() {
        String city = TMShareSqlUtils.getIntance(TMApplication.context).getString("myCity");
        return city;
    }

    /**
     * 经度
     */
    public static String getLongitude() {
        // Unlike getMyLocationLongitude, this returns the stored string as it is, with no default
        // put in its place.
        String temp = TMShareSqlUtils.getIntance(TMApplication.context).getString("myLocationLongitude");
        return temp;
    }


    /**
     * 纬度
     */
    public static String getLaitude() {
        String temp = TMShareSqlUtils.getIntance(TMApplication.context).getString("myLocationLatitude");
        return temp;
    }

    /**
     * 获取腾讯IM用户唯一标识
     */
    public String getTencentIMAccount() {
        String account = TMShareSqlUtils.getIntance(TMApplication.context).getString("Tencent_IM_Account");
        return account;
    }

    /**
     * 最后一条聊天记录的描述
     */
    public String getTencentIMLastMsgDes() {
        String msg = TMShareSqlUtils.getIntance(TMApplication.context).getString("Tencent_IM_LastMsgDes");
        if ("".equals(msg)) {
            // A fixed slogan is returned in place of an empty last message.
            msg = "简动，让运动更简单";
        }
        return msg;
    }

    /**
     * 获取用户当前选择的城市
     */
    public String getUserSelectCity() {
        String city = TMShareSqlUtils.getIntance(TMApplication.context).getString("USER_SELECT_CITY_S");
        return city;
    }

    /**
     * 设置用户当前选择的城市
     */
    public void setUserSelectCity(String city) {
        // Writes the key that getUserSelectCity reads back.
        TMShareSqlUtils.getIntance(TMApplication.context).setString("USER_SELECT_CITY_S", city);
    }
}
