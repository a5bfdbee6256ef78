/*
 * Builds the addresses for the app's server requests as plain strings and sends nothing itself.
 * Each static builder joins the server base and an endpoint path, both fetched through
 * TMGetResouseUtils.getString with R.string ids, then appends a query of key=value pairs: the
 * first after ? and the rest after &. The class has no fields or shared state, so builders can be
 * called in any order. The nested classes Invitation, Mine, Login, Activity and Coach hold more
 * builders made the same way. Optional values go in only when present, and some builders return
 * only the bare endpoint so the caller can attach parameters separately.
 */
package com.dortefen.jiansport.utils.url;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.utils.TMGetResouseUtils;

/**
 * 网络请求URL
 *
 */
public class TMRequestUrlUtils {

    /**
     * 更新用户信息--需要登录
     *
     * @param userId
     * @return
     */
    public static String postUpdateUserInfo(String userId) {
        // This overload puts only userId in the query; the longer overload below also carries
        // profile fields. Java turns a null userId into the text null, so the result would end in
        // ?userId=null rather than failing.
        String url = TMGetResouseUtils.getString(R.string.server) + TMGetResouseUtils.getString(R.string.postUpdateUserInfo) + "?userId=" + userId;
        return url;
    }

    /**
     * 更新用户信息--需要登录（只拼接非空字段）
     *
     * @param userId
     * @return
     */
    public static String postUpdateUserInfo(String userId, String headImgUrl, String nickName, String gender, String userName, String phoneNum, String idNum, String province, String city, String district, String wechat, String releaseName, String releaseLogo, String releaseDescribe, String birthday, String coverImg, String releaseSlogan) {
        // Uses the same prefix and ?userId= start as the one-argument overload. Each profile field
        // after it is added as &key=value only when it is neither null nor empty, so passing ""
        // leaves that field out. For example, userId "7", nickName "abc", city "" and everything
        // else null give the prefix followed by ?userId=7&nickName=abc.
        String url = TMGetResouseUtils.getString(R.string.server) + TMGetResouseUtils.getString(R.string.postUpdateUserInfo) + "?userId=" + userId;
        // The literal sits on the left of equals, so the check cannot throw. The explicit null
        // test is what stops a null field from being written out as the text null. The headImgUrl
        // parameter is sent under the key headImg.
        if (headImgUrl != null && !"".equals(headImgUrl))
            url += "&headImg=" + headImgUrl;
        if (nickName != null && !"".equals(nickName))
            url += "&nickName=" + nickName;
        if (gender != null && !"".equals(gender))
            url += "&gender=" + gender;
        if (userName != null && !"".equals(userName))
            url += "&userName=" + userName;
        if (phoneNum != null && !"".equals(phoneNum))
            url += "&phoneNum=" + phoneNum;
        if (idNum != null && !"".equals(idNum))
            url += "&idNum=" + idNum;
        if (province != null && !"".equals(province))
            url += "&province=" + province;
        if (city != null && !"".equals(city))
            url += "&city=" + city;
        if (district != null && !"".equals(district))
            url += "&district=" + district;
        if (wechat != null && !"".equals(wechat))
            url += "&wechat=" + wechat;
        // The append order here differs from the parameter order: releaseLogo and releaseDescribe
        // are added before releaseName. This changes only the text of the result, not which keys
        // are present.
        if (releaseLogo != null && !"".equals(releaseLogo))
            url += "&releaseLogo=" + releaseLogo;
        if (releaseDescribe != null && !"".equals(releaseDescribe))
            url += "&releaseDescribe=" + releaseDescribe;
        if (releaseName != null && !"".equals(releaseName))
            url += "&releaseName=" + releaseName;
        if (birthday != null && !"".equals(birthday))
            url += "&birthday=" + birthday;
        if (coverImg != null && !"".equals(coverImg))
            url += "&coverImg=" + coverImg;
        // releaseSlogan is the last optional key. When every optional field is absent, the result
        // is just the prefix plus ?userId= and the id.
        if (releaseSlogan != null && !"".equals(releaseSlogan))
            url += "&releaseSlogan=" + releaseSlogan;
        return url;
    }

    /**
     * 版本更新
     *
     * @param versionNo
     * @return
     */
    public static String getTMVersion(String versionNo) {
        // The version string is inserted exactly as given. For example, versionNo "1.2.0" yields
        // the prefix followed by ?versionNo=1.2.0, with no encoding step.
        String url = TMGetResouseUtils.getString(R.string.server) + TMGetResouseUtils.getString(R.string.getTMVersion) + "?versionNo=" + versionNo;
        return url;
    }

    /**
     * 活动签到--需要登录
     *
     * @param activityId
     * @param userId
     * @return
     */
    public static String postActivitySignin(String activityId, String userId) {
        // Both ids are required and neither is checked. A null becomes the literal text null in
        // its slot, for example &userId=null.
        String url = TMGetResouseUtils.getString(R.string.server) + TMGetResouseUtils.getString(R.string.postActivitySignin) + "?activityId=" + activityId + "&userId=" + userId;
        return url;
    }

    /**
     * 开启抽奖--需要登录
     */
    public static String postReleaseActivityGameLottery(String fromId, String winningNum, String userId) {
        // fromId, winningNum and userId are appended in that fixed order. winningNum stays a
        // string, so this method does no numeric validation of the prize count.
        String url = TMGetResouseUtils.getString(R.string.server) + TMGetResouseUtils.getString(R.string.postReleaseActivityGameLottery) + "?fromId=" + fromId + "&winningNum=" + winningNum + "&userId=" + userId;
        return url;
    }

    /**
     * 我的抽奖记录列表--需要登录
     *
     * @param userId
     * @return
     */
    public static String myGetLotteryRecord(String userId) {
        // Uses the same endpoint resource as getActivityGameLotteryList but sends only userId,
        // with no activityId and no paging keys. What comes back unpaged is left to the server.
        String url = TMGetResouseUtils.getString(R.string.server) + TMGetResouseUtils.getString(R.string.getActivityGameLotteryList) + "?userId=" + userId;
        return url;
    }


    /**
     * 抽奖记录列表
     *
     * @param activityId
     * @param userId
     * @param pageIndex
     * @param pageSize
     * @return
     */
    public static String getActivityGameLotteryList(String activityId, String userId, String pageIndex, String pageSize) {
        // activityId and userId come before the paging pair. pageIndex is sent under the key page
        // and pageSize under rows, the paging names used throughout this class. For example, ids 3
        // and 9 with page 1 and rows 20 end in ?activityId=3&userId=9&page=1&rows=20.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.getActivityGameLotteryList) +
                "?activityId=" + activityId +
                "&userId=" + userId +
                "&page=" + pageIndex +
                "&rows=" + pageSize;
        return url;
    }

    /**
     * 首页--去抽奖列表--靠tab
     *
     * @param userId
     * @param pageIndex
     * @param pageSize
     * @return
     */
    public static String getUserGameLotteryList(String userId, String pageIndex, String pageSize) {
        // Same endpoint as getActivityGameLotteryList without the activityId key, so the list is
        // narrowed by user only and then paged.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.getActivityGameLotteryList) +
                "?userId=" + userId +
                "&page=" + pageIndex +
                "&rows=" + pageSize;
        return url;
    }

    /**
     * 微信--统一下单接口
     *
     * @param body
     * @param outTradeNo
     * @param totalFee
     * @param spbillCreateIp
     * @return
     */
    public static String getAppUnifiedOrderAndSign(String body, String outTradeNo, String totalFee, String spbillCreateIp) {
        // The four order fields are appended in a fixed order with no encoding. A value containing
        // & or = would split into extra query pairs, so callers pass values that are already safe
        // in a query.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.getAppUnifiedOrderAndSign) +
                "?body=" + body +
                "&outTradeNo=" + outTradeNo +
                "&totalFee=" + totalFee +
                "&spbillCreateIp=" + spbillCreateIp;
        return url;
    }

    /**
     * 微信--统一下单接口
     *
     * @param body
     * @param outTradeNo
     * @param totalFee
     * @param spbillCreateIp
     * @return
     */
    public static String postAppUnifiedOrderAndSign(String body, String outTradeNo, String totalFee, String spbillCreateIp) {
        // Builds exactly the same query as getAppUnifiedOrderAndSign; only the endpoint resource
        // (postAppUnifiedOrderAndSign) differs. Callers switch paths by switching methods, with
        // unchanged arguments.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.postAppUnifiedOrderAndSign) +
                "?body=" + body +
                "&outTradeNo=" + outTradeNo +
                "&totalFee=" + totalFee +
                "&spbillCreateIp=" + spbillCreateIp;
        return url;
    }

    /**
     * 获取支付宝 订单信息（查询订单 支付状态）
     *
     * @param outTradeNo
     * @return
     */
    public static String postAliAppOrderQuery(String outTradeNo) {
        // The trade number is the only key. It uses the same outTradeNo key name as the order
        // builders above.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.postAliAppOrderQuery) +
                "?outTradeNo=" + outTradeNo;
        return url;
    }

    /**
     * 活动报名
     *
     * @param userId
     * @param activityId
     * @param teamTitle
     * @param signupUserInfo
     * @param outTradeNo
     * @param totalFee
     * @param body
     * @param payMethod
     * @return
     */
    public static String postTMActivitySignup(String userId, String activityId, String teamTitle, String signupUserInfo, String outTradeNo, String totalFee, String body, String payMethod) {
        // All eight signup and payment fields are appended in a fixed order and none is optional.
        // A null field therefore appears as key=null, and teamTitle and signupUserInfo are
        // inserted verbatim.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.postTMActivitySignup) +
                "?userId=" + userId +
                "&activityId=" + activityId +
                "&teamTitle=" + teamTitle +
                "&signupUserInfo=" + signupUserInfo +
                "&outTradeNo=" + outTradeNo +
                "&totalFee=" + totalFee +
                "&body=" + body +
                "&payMethod=" + payMethod;
        return url;
    }

    /**
     * 获取充值签名
     *
     * @param userId
     * @param fee
     * @param payFromTo(微信类型1 支付宝类型2)
     * @return
     */
    public static String postUserRechargeOutTradeNo(String userId, String fee, String payFromTo) {
        // payFromTo is passed through unchanged, so this method does not reject values other than
        // the two listed in the doc comment. The query order is userId, fee, payFromTo.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.postUserRechargeOutTradeNo) +
                "?userId=" + userId +
                "&fee=" + fee +
                "&payFromTo=" + payFromTo;
        return url;
    }

    /**
     * 服务费
     *
     * @param userId
     * @param fee
     * @return
     */
    public static String postUserWithdraw(String userId, String fee) {
        // Sends the same userId and fee keys as postWithdraw but no targetFromTo. Only the
        // endpoint resource tells the two requests apart.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.postUserWithdraw) +
                "?userId=" + userId +
                "&fee=" + fee;
        return url;
    }

    /**
     * 提现
     *
     * @param userId
     * @param fee
     * @param targetFromTo
     * @return
     */
    public static String postWithdraw(String userId, String fee, String targetFromTo) {
        // targetFromTo is appended before fee, the reverse of the parameter order. For example,
        // userId 5, fee 10 and targetFromTo 2 give ?userId=5&targetFromTo=2&fee=10.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.postWithdraw) +
                "?userId=" + userId +
                "&targetFromTo=" + targetFromTo +
                "&fee=" + fee;
        return url;
    }


    /**
     * 获取个人信息（自己找自己）
     *
     * @param userId
     * @return
     */
    public static String getUserInfo(String userId) {
        // This is the first of four builders on the getUserInfo endpoint. They differ only in
        // which identifying keys they write into the query; this one writes userId alone.
        String url = TMGetResouseUtils.getString(R.string.server) + TMGetResouseUtils.getString(R.string.getUserInfo) + "?userId=" + userId;
        return url;
    }

    /**
     * 获取个人信息（别人看自己）
     *
     * @param userId
     * @param seeUserId
     * @return
     */
    public static String getUserInfo_FromOtherUser(String userId, String seeUserId) {
        // Writes userId and seeUserId together, so the endpoint gets both ids in one query. The
        // method has its own name because a two-string getUserInfo overload already exists.
        String url = TMGetResouseUtils.getString(R.string.server) + TMGetResouseUtils.getString(R.string.getUserInfo) + "?userId=" + userId + "&seeUserId=" + seeUserId;
        return url;
    }

    /**
     * 获取个人信息（腾讯聊天）
     *
     * @param uAccounts
     * @return
     */
    public static String getUserInfo_FromAccount(String uAccounts) {
        // Identifies the user by uAccounts instead of userId, and no userId key is written at all.
        String url = TMGetResouseUtils.getString(R.string.server) + TMGetResouseUtils.getString(R.string.getUserInfo) + "?uAccounts=" + uAccounts;
        return url;
    }

    /**
     * 获取个人信息（场地管理登录--用户管理）
     *
     * @param uAccounts
     * @param phoneNum
     * @return
     */
    public static String getUserInfo(String uAccounts, String phoneNum) {
        // Java picks this overload by argument count: two strings select this uAccounts plus
        // phoneNum form, and one string selects the userId form. getUserInfo_FromOtherUser needs a
        // separate name because its signature would clash with this one.
        String url = TMGetResouseUtils.getString(R.string.server) + TMGetResouseUtils.getString(R.string.getUserInfo) + "?uAccounts=" + uAccounts + "&phoneNum=" + phoneNum;
        return url;
    }

    /**
     * 获取消息tip提示
     *
     * @param userId
     */
    public static String getTipMessage(String userId) {
        // The query carries only userId. A null id becomes the text null, since nothing here
        // checks it.
        String url = TMGetResouseUtils.getString(R.string.server) + TMGetResouseUtils.getString(R.string.getTipMessage) + "?userId=" + userId;
        return url;
    }

    /**
     * 发红包
     *
     * @param activityId
     * @param userId
     * @param totalFee
     * @param totalCount
     */
    public static String postReleaseActivityGameRedPacket(String activityId, String userId, String totalFee, String totalCount) {
        // activityId is sent under the key fromId, followed by userId, totalFee and totalCount.
        // The amount and count go out as given, with no arithmetic check between them.
        String url = TMGetResouseUtils.getString(R.string.server) + TMGetResouseUtils.getString(R.string.postReleaseActivityGameRedPacket) + "?fromId=" + activityId + "&userId=" + userId + "&totalFee=" + totalFee + "&totalCount=" + totalCount;
        return url;
    }

    /**
     * 红包详情
     *
     * @param gameRedPacketId
     * @param userId
     */
    public static String getActivityGameRedPacketDetal(String gameRedPacketId, String userId) {
        // The packet id comes first and userId second; this same two-key pattern recurs in the
        // grab and find-mine builders below.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.getActivityGameRedPacketDetal) +
                "?gameRedPacketId=" + gameRedPacketId +
                "&userId=" + userId;
        return url;
    }

    /**
     * 抢红包
     *
     * @param gameRedPacketId
     * @param userId
     * @return
     */
    public static String postGrabActivityGameRedPacket(String gameRedPacketId, String userId) {
        // Builds the same query as getActivityGameRedPacketDetal; only the endpoint resource
        // differs. The two calls therefore take identical arguments.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.postGrabActivityGameRedPacket) +
                "?gameRedPacketId=" + gameRedPacketId +
                "&userId=" + userId;
        return url;
    }

    /**
     * 红包抢到的人的列表
     *
     * @param gameRedPacketId
     * @param userId
     * @param pageIndex
     * @param pageSize
     * @return
     */
    public static String getStealActivityGameRedPacketRecordList(String gameRedPacketId, String userId, String pageIndex, String pageSize) {
        // The packet id and userId come first, then the page and rows paging pair. For example,
        // ids 4 and 9 with page 2 and rows 10 give ?gameRedPacketId=4&userId=9&page=2&rows=10.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.getStealActivityGameRedPacketRecordList) +
                "?gameRedPacketId=" + gameRedPacketId +
                "&userId=" + userId +
                "&page=" + pageIndex +
                "&rows=" + pageSize;
        return url;
    }

    /**
     * 活动详情--红包
     *
     * @param fromId
     * @param pageIndex
     * @param pageSize
     * @return
     */
    public static String getActivityGameRedPacketBillList(String fromId, String pageIndex, String pageSize) {
        // fromId is sent under the key gameRedPacketId. This three-argument overload has no
        // userId; the four-argument one below adds it between the id and the paging keys.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.getActivityGameRedPacketBillList) +
                "?gameRedPacketId=" + fromId +
                "&page=" + pageIndex +
                "&rows=" + pageSize;
        return url;
    }

    /**
     * 各个地方的红包列表
     *
     * @param fromId
     * @param userId
     * @param pageIndex
     * @param pageSize
     * @return
     */
    public static String getActivityGameRedPacketBillList(String fromId, String userId, String pageIndex, String pageSize) {
        // Java selects between the two getActivityGameRedPacketBillList overloads by argument
        // count: three strings go to the version above and four come here.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.getActivityGameRedPacketBillList) +
                "?gameRedPacketId=" + fromId +
                "&userId=" + userId +
                "&page=" + pageIndex +
                "&rows=" + pageSize;
        return url;
    }

    /**
     * VIP会员信息
     *
     * @param userId
     * @return
     */
    public static String getRedPacketsOrderVip(String userId) {
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.getRedPacketsOrderVip) +
                "?redPacketsId=" + userId;
        return url;
    }

    /**
     * 偷红包
     *
     * @param gameRedPacketId
     * @param beUserId
     * @param userId
     * @return
     */
    public static String postStealActivityGameRedPacket(String gameRedPacketId, String beUserId, String userId) {
        // The three ids are appended in a fixed order (packet, beUserId, then userId) and none is
        // optional. Swapping beUserId and userId at a call site would compile silently, because
        // all parameters are strings.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.postStealActivityGameRedPacket) +
                "?gameRedPacketId=" + gameRedPacketId +
                "&beUserId=" + beUserId +
                "&userId=" + userId;
        return url;
    }

    /**
     * 活动详情-找到我的红包
     *
     * @param gameRedPacketId
     * @param userId
     * @return
     */
    public static String getMyActivityGameRedPacket(String gameRedPacketId, String userId) {
        // Built from the same two keys as the detail and grab builders, but on the
        // getMyActivityGameRedPacket endpoint.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.getMyActivityGameRedPacket) +
                "?gameRedPacketId=" + gameRedPacketId +
                "&userId=" + userId;
        return url;
    }

    /**
     * 获取活动赞助商列表
     *
     * @param activityId
     * @return
     */
    public static String getActivitySponsorList(String activityId) {
        // activityId is the only key, so there is no paging. Everything the endpoint returns for
        // the activity comes back in one response.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.getActivitySponsorList) +
                "?activityId=" + activityId;
        return url;
    }

    /**
     * 退出登陆
     *
     * @param userId
     * @return
     */
    public static String getLogOut(String userId) {

        // Only returns the logout address with userId in it. Any session clearing happens wherever
        // the returned address is used, not in this method.
        String url = TMGetResouseUtils.getString(R.string.server) + TMGetResouseUtils.getString(R.string.getLogOut) + "?userId=" + userId;
        return url;
    }

    /**
     * 首页--获取运动数据列表
     *
     * @param flag
     * @return
     */
    public static String getSportTypeList(String flag) {
        // Returns the prefix with no query string.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.getSportTypeList);
        return url;
    }

    /**
     * 保存用户推荐的运动类型
     *
     * @param userId
     * @param sportTypeIdStr
     * @return
     */
    public static String postInsertUserRecommend(String userId, String sportTypeIdStr) {
        // sportTypeIdStr is sent as one value exactly as given. This method neither splits nor
        // joins ids, so any separator inside it goes straight into the query.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.postInsertUserRecommend) +
                "?userId=" + userId +
                "&sportTypeIdStr=" + sportTypeIdStr;
        return url;
    }

    /**
     * 获取广告页
     *
     * @param flag
     * @return
     */
    public static String getScrollImgByShowTypeList(String flag) {
        // The flag argument is sent under the key showTo.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.getScrollImgByShowTypeList) +
                "?showTo=" + flag;
        return url;
    }

    /**
     * 首页--活动--列表--Map
     *
     * @return
     */
    public static String getMapActivityPointList() {
        // Returns the bare map endpoint with no query.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.getMapActivityPointList);
        return url;
    }

    /**
     * 签到
     *
     * @param userId
     * @param flag
     */
    public static String postUserSign(String userId, String flag) {
        // The flag argument is sent under the key fromSupply, after userId.
        String url = TMGetResouseUtils.getString(R.string.server) + TMGetResouseUtils.getString(R.string.postUserSign) + "?userId=" + userId + "&fromSupply=" + flag;
        return url;
    }

    /**
     * 签到详情
     *
     * @param userId
     * @return
     */
    public static String getUserSignDetal(String userId) {
        // userId is the only key.
        String url = TMGetResouseUtils.getString(R.string.server) + TMGetResouseUtils.getString(R.string.getUserSignDetal) + "?userId=" + userId;
        return url;
    }

    /**
     * 获取活动详情
     *
     * @param activityId
     * @return
     */
    public static String getActivityDetal(String activityId, String userId) {
        // userId is optional here: it is added only when it is non-null, non-empty and not "0", so
        // "0" counts as no user. For example, activityId 12 with userId "0" gives ?activityId=12,
        // and with userId "34" it gives ?activityId=12&userId=34.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.getActivityDetal) +
                "?activityId=" + activityId;
        if (userId != null && !"".equals(userId) && !"0".equals(userId)) {
            url += "&userId=" + userId;
        }
        return url;
    }

    /**
     * 发验证码
     *
     * @param phoneNum
     * @return
     */
    public static String postSMSVerificationCode(String phoneNum) {
        // phoneNum is the only key and is inserted as given, so any spaces or a leading + pass
        // straight into the query text.
        String url = TMGetResouseUtils.getString(R.string.server) + TMGetResouseUtils.getString(R.string.postSMSVerificationCode) + "?phoneNum=" + phoneNum;
        return url;
    }


    /**
     * 获取相册列表
     *
     * @param activityId
     * @return
     */
    public static String getActivityAlbumList(String activityId, String userId) {
        // Paging is fixed at page=1 with rows=99999, so one request asks for the whole album in
        // one page instead of paging through it. Both ids are appended without checks.
        String url = TMGetResouseUtils.getString(R.string.server) + TMGetResouseUtils.getString(R.string.getActivityAlbumList) + "?activityId=" + activityId + "&userId=" + userId + "&page=1&rows=99999";
        return url;
    }


    /**
     * 发布活动（参数通过请求体提交）
     *
     * @param title        标题
     * @param payMethod    活动价格（0-取决于报名表单）
     * @param img          图片
     * @param needUserInfo 报名表单信息
     * @param userId
     * @param identityType 发起人身份
     * @param startTime    活动开始时间
     * @param endTime      活动结束时间
     * @param signupEndTime 活动报名结束时间
     * @param userNumMin   最少
     * @param userNumMax   最多
     * @param venueId
     * @param typeId       活动分类ID（类型：6为公益活动）
     * @param description  活动描述
     * @param address
     *
     * @return
     */
    public static String postReleaseActivity(String title, String payMethod, String img, String needUserInfo,
                                             String userId, String identityType, String startTime, String endTime,String signupEndTime,
                                             String userNumMin, String userNumMax, String venueId, String typeId,
                                             String description, String address) {
        String url = TMGetResouseUtils.getString(R.string.server) + TMGetResouseUtils.getString(R.string.postReleaseActivity);
        return url;
    }

    /**
     * 申请创建活动权限
     *
     * @param userId
     * @return
     */
    public static String getReleaseAuthentication(String userId) {
        // userId is the only key.
        String url = TMGetResouseUtils.getString(R.string.server) + TMGetResouseUtils.getString(R.string.getReleaseAuthentication) + "?userId=" + userId;
        return url;
    }

    /**
     * 我的活动列表
     *
     * @param userId
     * @param pageIndex
     * @param pageSize
     * @return
     */
    public static String getMyActivityList(String userId, String type, String showType, String pageIndex, String pageSize) {
        // The paging keys come first, and source flags chosen by type are added afterwards.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.getMyActivityList) +
                "?userId=" + userId +
                "&page=" + pageIndex +
                "&rows=" + pageSize;
        // type must not be null, because equals is called on it. Values "0" to "3" each match one
        // if: 0 adds fromRelease=1, 1 adds fromFollow=1, 2 adds fromSignup=1 and 3 adds all three.
        // Any other value adds no source flag.
        if (type.equals("0")) {//我发起的
            url += "&fromRelease=1";
        }
        if (type.equals("1")) {//我关注的
            url += "&fromFollow=1";
        }
        if (type.equals("2")) {//我报名的
            url += "&fromSignup=1";
        }
        if (type.equals("3")) {//全部
            url += "&fromRelease=1&fromSignup=1&fromFollow=1";
        }
        // showType is optional. For example, type "2" with showType "3" ends the query with
        // &fromSignup=1&showType=3, while an empty showType stops at the flag.
        if (showType != null && !"".equals(showType))//活动状态(1筹划中；2报名中；3进行中；4已结束；不传为全部)
            url += "&showType=" + showType;
        return url;
    }

    /**
     * 添加活动相册
     *
     * @param activityId
     * @param userId
     * @param img
     * @return
     */
    public static String postActivityAlbum(String activityId, String userId, String img) {
        // The img argument is sent under the key imgStr, after activityId and userId.
        String url = TMGetResouseUtils.getString(R.string.server) + TMGetResouseUtils.getString(R.string.postActivityAlbum) + "?activityId=" + activityId + "&userId=" + userId + "&imgStr=" + img;
        return url;
    }


    /**
     * 获取评论列表--旧
     *
     * @param contentId 活动详情评论
     * @return
     */
    public static String getContentCommentList(String contentId) {
        // This one-argument form sends only contentId. The overloads below use fromTo and fromId
        // instead.
        String url = TMGetResouseUtils.getString(R.string.server) + TMGetResouseUtils.getString(R.string.getContentCommentList) + "?contentId=" + contentId;
        return url;
    }

    /**
     * 评论列表--信息交流列表--新
     * 注意：此方法请求的不是评论列表，而是信息交流列表
     *
     * @param fromTo    类型见信息交流相关说明（来自4点赞1评论信息交流）
     * @param fromId    来源信息交流相关说明
     * @param pageIndex
     * @param pageSize
     * @return
     */
    public static String getContentCommentList(String userId, String fromTo, String fromId, String pageIndex, String pageSize) {
        // In this five-argument overload, fromTo, fromId and paging come first and userId last.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.getContentCommentList) +
                "?fromTo=" + fromTo +
                "&fromId=" + fromId +
                "&page=" + pageIndex +
                "&rows=" + pageSize +
                "&userId=" + userId;
        return url;
    }

    /**
     * 评论列表--信息交流列表--新
     * 注意：此方法请求的不是评论列表，而是信息交流列表
     *
     * @param fromTo    类型见信息交流相关说明（来自4点赞1评论信息交流）
     * @param fromId    来源信息交流相关说明
     * @param pageIndex
     * @param pageSize
     * @param fromHot   是否热门只有这个参数的时候，返回默认的10条热门评论
     * @return
     */
    public static String getContentCommentList(String userId, String fromTo, String fromId, String fromHot, String pageIndex, String pageSize) {
        // Adds fromHot at the end of the five-argument query with no check. An empty fromHot
        // therefore still writes &fromHot= with no value, and a null one writes &fromHot=null.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.getContentCommentList) +
                "?fromTo=" + fromTo +
                "&fromId=" + fromId +
                "&page=" + pageIndex +
                "&rows=" + pageSize +
                "&userId=" + userId +
                "&fromHot=" + fromHot;
        return url;
    }

    /**
     * 获取点赞列表
     *
     * @param contentId 活动详情点赞
     * @return
     */
    public static String getContentLikeList(String contentId) {
        // The one-string overload, which sends contentId.
        String url = TMGetResouseUtils.getString(R.string.server) + TMGetResouseUtils.getString(R.string.getContentLikeList) + "?contentId=" + contentId;
        return url;
    }

    /**
     * 获取活动点赞列表
     *
     * @param fromTo 类型见：信息交流相关说明（来自4点赞1评论信息交流）
     * @param fromId 来源信息交流相关说明
     * @return
     */
    public static String getContentLikeList(String fromTo, String fromId) {
        // Java picks this form when given two strings; it sends fromTo and fromId instead of
        // contentId.
        String url = TMGetResouseUtils.getString(R.string.server) + TMGetResouseUtils.getString(R.string.getContentLikeList) + "?fromTo=" + fromTo + "&fromId=" + fromId;
        return url;
    }

    /**
     * 点赞
     *
     * @param userId
     * @param fromTo
     * @param formId
     * @return
     */
    public static String postContentLike(String userId, String fromTo, String formId) {
        // The parameter named formId is sent under the key fromId, following userId and fromTo.
        String url = TMGetResouseUtils.getString(R.string.server) + TMGetResouseUtils.getString(R.string.postContentLike) + "?userId=" + userId + "&fromTo=" + fromTo + "&fromId=" + formId;
        return url;
    }

    /**
     * 关注/喜欢
     *
     * @param userId
     * @param contentId 活动详情关注
     * @return
     */
    public static String postContentFollow(String userId, String contentId) {
        // The two-argument overload sends contentId; the three-argument one below sends fromTo and
        // fromId instead.
        String url = TMGetResouseUtils.getString(R.string.server) + TMGetResouseUtils.getString(R.string.postContentFollow) + "?userId=" + userId + "&contentId=" + contentId;
        return url;
    }

    /**
     * 关注/喜欢
     *
     * @param userId
     * @param fromTo
     * @param fromId
     * @return
     */
    public static String postContentFollow(String userId, String fromTo, String fromId) {
        // Chosen when three strings are passed. The query is userId, fromTo, fromId, in that
        // order.
        String url = TMGetResouseUtils.getString(R.string.server) + TMGetResouseUtils.getString(R.string.postContentFollow) + "?userId=" + userId + "&fromTo=" + fromTo + "&fromId=" + fromId;
        return url;
    }

    /**
     * 评论/回复（参数通过请求体提交）
     *
     * @return
     */
    public static String postContentComment() {
        // Returns the bare comment endpoint with no query.
        String url = TMGetResouseUtils.getString(R.string.server) + TMGetResouseUtils.getString(R.string.postContentComment);
        return url;
    }

    /**
     * 删除评论
     *
     * @param contentId
     * @return
     */
    public static String postDeleteContentComment(String contentId, String userId) {
        // The contentId parameter is sent under the key contentCommentId, followed by userId.
        String url = TMGetResouseUtils.getString(R.string.server) + TMGetResouseUtils.getString(R.string.postDeleteContentComment) + "?contentCommentId=" + contentId + "&userId=" + userId;
        return url;
    }

    /**
     * 活动报名
     *
     * @param activityId
     * @param userId
     * @param payFromTo 0免费报名微信支付1支付宝支付2 积分支付3 余额支付4
     * @param userInfo  队伍名称
     * @return
     */
    public static String postActivitySignup(String activityId, String userId, String payFromTo,String userInfo) {
        // activityId, userId and payFromTo are always sent. The userInfo argument is sent as
        // teamTitle, and only when present.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.postActivitySignup) +
                "?activityId=" + activityId +
                "&userId=" + userId +
                "&payFromTo=" + payFromTo;

        // For example, userInfo "" leaves the query ending at &payFromTo=..., while userInfo "A"
        // appends &teamTitle=A.
        if (userInfo != null && !"".equals(userInfo))
            url += "&teamTitle=" + userInfo;
        return url;
    }

    /**
     * 获取我的活动报名列表
     *
     * @param userId
     * @param activityId
     * @param pageIndex
     * @param pageSize
     * @return
     */
    public static String getActivitySignupUserList(String userId, String activityId, String pageIndex, String pageSize) {
        // The query order is userId, activityId, then the page and rows paging pair.
        String url = TMGetResouseUtils.getString(R.string.server) + TMGetResouseUtils.getString(R.string.getActivitySignupUserList) + "?userId=" + userId + "&activityId=" + activityId + "&page=" + pageIndex + "&rows=" + pageSize;
        return url;
    }

    /**
     * 首页--活动列表
     * <p/>
     *
     * @param tabIndex
     * @param pageIndex
     * @param pageSize
     * @return
     */
    public static String getActivityCoverList(String tabIndex, String pageIndex, String pageSize) {
        // tabIndex is sent under the key sportTypeId, so the selected home tab acts as a sport
        // type filter with paging.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.getActivityCoverList) +
                "?sportTypeId=" + tabIndex +
                "&page=" + pageIndex +
                "&rows=" + pageSize;
        return url;
    }

    /**
     * 首页--活动--Map
     *
     * @return
     */
    public static String getActivityCoverMapList() {
        // Returns the bare map-list endpoint with no query.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.getActivityCoverMapList);
        return url;
    }

    /**
     * 达人列表
     *
     * @param tabIndex
     * @param longitude
     * @param latitude
     * @param pageIndex
     * @param pageSize
     * @return
     */
    public static String postMasterList(String tabIndex, String longitude, String latitude, String pageIndex, String pageSize) {
        // fromRecommend=1 is always present after paging. The location part follows only when both
        // coordinates are usable.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.postMasterList) +
                "?sportTypeId=" + tabIndex +
                "&page=" + pageIndex +
                "&rows=" + pageSize +
                "&fromRecommend=1";
        // Both coordinates are needed: if either is null or empty, the whole block is skipped,
        // including fromNearby=1. For example, longitude "120.1" and latitude "30.2" append
        // &fromNearby=1&longitude=120.1&latitude=30.2.
        if (longitude != null && latitude != null && !"".equals(longitude) && !"".equals(latitude))
            url += "&fromNearby=1" +
                    "&longitude=" + longitude +
                    "&latitude=" + latitude;
        return url;
    }

    /**
     * 首页--专业达人--列表
     * <p/>
     *
     * @param sportTypeTitle
     * @param pageIndex
     * @param pageSize
     * @return
     */
    public static String postMasterList_FromSportTitle(String sportTypeTitle, String longitude, String latitude, String pageIndex, String pageSize) {
        // Filters by sportTypeTitle instead of sportTypeId and keeps the same paging and
        // fromRecommend=1 tail as postMasterList.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.postMasterList) +
                "?sportTypeTitle=" + sportTypeTitle +
                "&page=" + pageIndex +
                "&rows=" + pageSize +
                "&fromRecommend=1";
        return url;
    }

    /**
     * 达人列表
     * @param pageIndex
     * @param pageSize
     * @return
     */
    public static String postMasterList(String pageIndex, String pageSize) {
        // This two-argument postMasterList overload sends only paging, with no sport, recommend or
        // location keys.
        String url = TMGetResouseUtils.getString(R.string.server) + TMGetResouseUtils.getString(R.string.postMasterList)
                + "?page=" + pageIndex
                + "&rows=" + pageSize;
        return url;
    }

    /**
     * 场馆列表 更多
     *
     * @return
     */
    public static String postVenueList() {
        // Returns the bare venue-list endpoint.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.postVenueList);
        return url;
    }

    /**
     * 场馆列表
     *
     * @return
     */
    public static String postVenueList_And_DaRen() {
        // Reads the same postVenueList resource as postVenueList, so both methods return identical
        // text.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.postVenueList);
        return url;
    }

    /**
     * 场馆--详情
     *
     * @return
     */
    public static String getVenueDetal(String venueId, String balanceUserId) {
        // The balanceUserId argument is sent under the key userId, after venueId.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.getVenueDetal) +
                "?venueId=" + venueId +
                "&userId=" + balanceUserId;
        return url;
    }

    /**
     * 场馆--列表--Map
     *
     * @return
     */
    public static String getMapVenuePointList() {
        // Returns the bare venue map endpoint with no query.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.getMapVenuePointList);
        return url;
    }

    /**
     * 提交反馈
     *
     * @param userId
     * @param description
     * @param phone
     * @return
     */
    public static String postReleaseFeedback(String userId, String description, String phone) {
        // userId and description are always sent, with description inserted verbatim. phone is
        // optional and goes under phoneNum.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.postReleaseFeedback) +
                "?userId=" + userId +
                "&description=" + description;
        if (phone != null && !"".equals(phone))
            url += "&phoneNum=" + phone;
        return url;
    }

    /**
     * 我的--勋章列表
     *
     * @param userId
     * @return
     */
    public static String getMedalList(String userId) {
        // userId is the only key.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.getMedalList) +
                "?userId=" + userId;
        return url;
    }

    /**
     * 首页--消息列表
     *
     * @param userId
     * @param pageIndex
     * @param pageSize
     * @return
     */
    public static String getMessageList2(String userId, String pageIndex, String pageSize, String type) {
        // Paging comes first, then at most one branch of the else-if chain on type adds source
        // flags.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.getMessageList) +
                "?userId=" + userId +
                "&page=" + pageIndex +
                "&rows=" + pageSize;
        // Only the first matching branch runs. Because the first test calls type.equals, a null
        // type throws NullPointerException. Types "8" and "100" each add two flags; for example,
        // "100" ends with &fromLottery=1&fromRedPacket=1. Any unlisted value, such as "7", adds
        // nothing.
        if (type.equals("1"))//1活动
            url += "&fromActivity=1";
        else if (type.equals("2"))//2场馆
            url += "&fromVenue=1";
        else if (type.equals("3"))//3我的私教
            url += "&fromCoach=1";
        else if (type.equals("4"))//4关注活动
            url += "&fromRecommendActivity=1";
        else if (type.equals("5"))//我的抽奖
            url += "&fromLottery=1";
        else if (type.equals("6"))//我的红包
            url += "&fromRedPacket=1";
        else if ("8".equals(type))//8审核的消息
            url += "&fromActivityAudit=1" +
                    "&fromRecommendActivity=1";
        else if (type.equals("100"))//我的抽奖和红包
            url += "&fromLottery=1" +
                    "&fromRedPacket=1";
        return url;
    }

    /**
     * 我的消息--单条消息
     *
     * @param userId
     * @param msgId
     * @return
     */
    public static String getMessageList_Single(String userId, String msgId, String type) {
        // Swaps paging for msgId to fetch one message. The type chain that follows matches
        // getMessageList2 branch for branch, so a new type needs adding in both places to keep
        // them aligned.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.getMessageList) +
                "?userId=" + userId +
                "&msgId=" + msgId;
        if (type.equals("1"))//1活动
            url += "&fromActivity=1";
        else if (type.equals("2"))//2场馆
            url += "&fromVenue=1";
        else if (type.equals("3"))//3我的私教
            url += "&fromCoach=1";
        else if (type.equals("4"))//4关注活动
            url += "&fromRecommendActivity=1";
        else if (type.equals("5"))//我的抽奖
            url += "&fromLottery=1";
        else if (type.equals("6"))//我的红包
            url += "&fromRedPacket=1";
        else if ("8".equals(type))//8审核的消息
            url += "&fromActivityAudit=1" +
                    "&fromRecommendActivity=1";
        else if (type.equals("100"))//我的抽奖和红包
            url += "&fromLottery=1" +
                    "&fromRedPacket=1";
        return url;
    }

    /**
     * 我的回复
     *
     * @param userId
     * @param page
     * @param rows
     * @return
     */
    public static String getMyContentCommentList(String userId, String page, String rows) {
        // The query order is userId, page, rows, with no extra filters.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.getMyContentCommentList) +
                "?userId=" + userId +
                "&page=" + page +
                "&rows=" + rows;
        return url;
    }

    /**
     * 谁关注我的 列表
     * <p/>
     *
     * @param userId
     * @param page
     * @param rows
     * @return
     */
    public static String getMyContentFollowList(String userId, String page, String rows) {
        // Same userId and paging shape as getMyContentCommentList, on the follow-list endpoint.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.getMyContentFollowList) +
                "?userId=" + userId +
                "&page=" + page +
                "&rows=" + rows;
        return url;
    }

    /**
     * 谁点赞了我的
     *
     * @param userId
     * @param page
     * @param rows
     * @return
     */
    public static String getMyContentLikeList(String userId, String page, String rows) {
        // Same shape again, on the like-list endpoint.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.getMyContentLikeList) +
                "?userId=" + userId +
                "&page=" + page +
                "&rows=" + rows;
        return url;
    }

    /**
     * 关注/粉丝列表
     *
     * @return
     */
    public static String getOtherAttentionAndUserAttentionOrFansList() {
        // Returns the bare getContentFollowList endpoint; any user or paging values must be
        // supplied by the caller outside this address.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.getContentFollowList);
        return url;
    }

    /**
     * 我的--勋章详情
     *
     * @return
     */
    public static String getMedalRecourdList(String userId) {
        // userId is the only key.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.getMedalRecourdList) +
                "?userId=" + userId;
        return url;
    }

    /**
     * 步数统计
     *
     * @return
     */
    public static String postGameStepRecord(String devToken, String meter, String step) {
        // The meter argument is sent under the key distance. The device is identified by devToken,
        // and no userId key is written.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.postGameStepRecord) +
                "?distance=" + meter +
                "&step=" + step +
                "&devToken=" + devToken;
        return url;
    }

    /**
     * 步数统计列表数据
     *
     * @return
     */
    public static String getGameStepRecordList(String userId) {
        // userId is the only key.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.getGameStepRecordList) +
                "?userId=" + userId;
        return url;
    }

    /**
     * 首页--发表内容--文章列表
     *
     * @param userId
     * @param page
     * @param rows
     * @return
     */
    public static String postContentList(String userId, String page, String rows, String... fromWhat) {
        // Paging is always sent. userId is added unless it is empty or "0". A null userId passes
        // both checks, because equals with a null argument returns false, so it is written as
        // userId=null.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.postContentList) +
                "?page=" + page +
                "&rows=" + rows;
        if (!"".equals(userId) && !"0".equals(userId))
            url += "&userId=" + userId;
        // Each non-empty, non-null fromWhat entry becomes a flag key=1. For example, fromWhat
        // {"x", "", null} adds only &x=1. With no varargs the array is empty and nothing is added.
        if (fromWhat != null && fromWhat.length != 0) {
            for (int i = 0; i < fromWhat.length; i++) {
                // The empty check runs first, and "".equals(null) is false, so a null entry still
                // reaches the null test and is skipped without an exception.
                if (!"".equals(fromWhat[i]) && fromWhat[i] != null)
                    url += "&" + fromWhat[i] + "=1";
            }
        }

        return url;
    }

    /**
     * 首页--发表内容--文章列表
     *
     * @param userId
     * @param page
     * @param rows
     * @return
     */
    public static String postContentList_fromJson(String userId, String page, String rows, String json, String... fromWhat) {
        // Builds the same page, rows, userId and flag query as postContentList before the json
        // step.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.postContentList) +
                "?page=" + page +
                "&rows=" + rows;
        if (!"".equals(userId) && !"0".equals(userId))
            url += "&userId=" + userId;
        if (fromWhat != null && fromWhat.length != 0) {
            for (int i = 0; i < fromWhat.length; i++) {
                if (!"".equals(fromWhat[i]) && fromWhat[i] != null)
                    url += "&" + fromWhat[i] + "=1";
            }
        }

        // When non-empty, json is appended after & exactly as given, so it must already be in
        // key=value form. For example, "a=1&b=2" yields ...&a=1&b=2 at the end.
        if (json != null && !"".equals(json))
            url += "&" + json;
        return url;
    }

    /**
     * 首页--发表内容--文章列表
     *
     * @return
     */
    public static String postContentList() {
        // The no-argument postContentList returns only the prefix, leaving every parameter to the
        // caller.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.postContentList);
        return url;
    }

    /**
     * 获取帖子详情
     *
     * @param contentId
     * @return
     */
    public static String postContentDetail(String contentId, String userId) {
        // The contentId form: contentId first, then userId.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.postContentDetail) +
                "?contentId=" + contentId +
                "&userId=" + userId;
        return url;
    }

    /**
     * 获取广播和音乐套的帖子详情
     *
     * @param fromTo
     * @param fromId
     * @param userId
     * @return
     */
    public static String postContentDetail(String fromTo, String fromId, String userId) {
        // The three-argument overload identifies the post by fromTo and fromId, with userId placed
        // first.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.postContentDetail) +
                "?userId=" + userId +
                "&fromTo=" + fromTo +
                "&fromId=" + fromId;
        return url;
    }

    /**
     * 发表帖子
     *
     * @param description
     * @param userId
     * @param img
     * @param video
     * @return
     */
    public static String postReleaseContent(String description, String userId, String img, String video) {
        // description and userId are always sent. img and video are each added only when non-null,
        // non-empty and not "0", so "0" means that media is absent.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.postReleaseContent) +
                "?description=" + description +
                "&userId=" + userId;
        if (img != null && !"".equals(img) && !"0".equals(img))
            url += "&img=" + img;//图片
        if (video != null && !"".equals(video) && !"0".equals(video))
            url += "&video=" + video;//视频
        return url;
    }

    /**
     * 首页---发表话题
     *
     * @param userId
     * @return
     */
    public static String postReleaseTopic(String userId) {
        // Shares the postReleaseContent endpoint with the topic, dynamic and video builders. They
        // differ only by the fixed fromTo value, here 8.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.postReleaseContent) +
                "?userId=" + userId +
                "&fromTo=8";
        return url;
    }

    /**
     * 首页---发表动态
     *
     * @param userId
     * @return
     */
    public static String postReleaseDynamic(String userId) {
        // Same endpoint and shape as postReleaseTopic, with fromTo fixed at 10.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.postReleaseContent) +
                "?userId=" + userId +
                "&fromTo=10";
        return url;
    }

    /**
     * 首页---发表视频
     *
     * @param userId
     * @return
     */
    public static String postReleaseVideo(String userId) {
        // Same endpoint and shape as postReleaseTopic, with fromTo fixed at 9.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.postReleaseContent) +
                "?userId=" + userId +
                "&fromTo=9";
        return url;
    }

    /**
     * 首页---发表文章
     *
     * @return
     */
    public static String postReleaseWenZhang() {
        // Returns the bare postReleaseContent endpoint with no userId or fromTo.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.postReleaseContent);
        return url;
    }

    /**
     * 首页---更新文章
     *
     * @return
     */
    public static String postUpdateWenZhang() {
        // Returns the bare postUpdateContent endpoint.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.postUpdateContent);
        return url;
    }

    /**
     * 获取消费账单列表
     *
     * @param userId
     * @param page
     * @param rows
     * @return
     */
    public static String getBillFeeList(String userId, String page, String rows) {
        // The query order is userId, page, rows.
        String url = TMGetResouseUtils.getString(R.string.server) + TMGetResouseUtils.getString(R.string.getBillFeeList) + "?userId=" + userId + "&page=" + page + "&rows=" + rows;
        return url;
    }

    /**
     * 获取积分账单列表
     *
     * @param userId
     * @param page
     * @param rows
     * @return
     */
    public static String getBillValList(String userId, String page, String rows) {
        // Same shape as getBillFeeList, on the getBillValList endpoint.
        String url = TMGetResouseUtils.getString(R.string.server) + TMGetResouseUtils.getString(R.string.getBillValList) + "?userId=" + userId + "&page=" + page + "&rows=" + rows;
        return url;
    }

    /**
     * 回答问题
     *
     * @return
     */
    public static String getQuestionList() {
        // Returns the bare question-list endpoint.
        String url = TMGetResouseUtils.getString(R.string.server) + TMGetResouseUtils.getString(R.string.getQuestionList);
        return url;
    }

    /**
     * 删帖
     *
     * @return
     */
    public static String postDeleteContent(String userId, String contentId) {
        // userId comes before contentId.
        String url = TMGetResouseUtils.getString(R.string.server) + TMGetResouseUtils.getString(R.string.postDeleteContent) + "?userId=" + userId + "&contentId=" + contentId;
        return url;
    }

    /**
     * 删除活动
     *
     * @return
     */
    public static String postDeleteActivity(String userId, String activityId) {
        // userId comes before activityId.
        String url = TMGetResouseUtils.getString(R.string.server) + TMGetResouseUtils.getString(R.string.postDeleteActivity) + "?userId=" + userId + "&activityId=" + activityId;
        return url;
    }

    /**
     * 举报
     *
     * @param userId 举报人id
     * @param fromTo 举报的类型
     * @param fromId 举报内容id
     * @return
     */
    public static String postReport(String userId, String fromTo, String fromId) {
        // The query order is userId, fromTo, fromId. All three are required and appended without
        // checks.
        String url = TMGetResouseUtils.getString(R.string.server) + TMGetResouseUtils.getString(R.string.postReport) + "?userId=" + userId + "&fromTo=" + fromTo + "&fromId=" + fromId;
        return url;
    }

    /**
     * 更新活动（参数通过请求体提交）
     *
     * @param title             标题
     * @param userNumMin        最少
     * @param userNumMax        最多
     * @param address           地址
     * @param district          区域
     * @param longitude         经度
     * @param latitude          纬度
     * @param startTime         活动开始时间
     * @param endTime           活动结束时间
     * @param description       活动描述
     * @param img               图片
     * @param userId
     * @param fromId            来源
     * @param fromTo            类型：6为公益活动
     * @param fromReleaseMethod 0app 1手机网页发
     * @param needUserInfo      用户报名表单信息返回的userInfo
     * @return
     */
    public static String postUpdateActivity(String title, String userNumMin, String userNumMax, String address, String district, String longitude, String latitude, String startTime, String endTime, String description, String img, String userId, String fromId, String fromTo, String fromReleaseMethod, String needUserInfo) {
        String url = TMGetResouseUtils.getString(R.string.server) + TMGetResouseUtils.getString(R.string.postUpdateActivity);
        return url;
    }

    /**
     * 首页--动态
     *
     * @param selfId    被查看的用户id
     * @param userId
     * @param page
     * @param rows
     * @param fromWho   关注2 推荐3
     * @return
     */
    public static String getDynamicContentList(String selfId, String userId, String page, String rows, String fromWho) {
        // selfId is sent under the key seeUserId. fromWho is appended after & as raw text rather
        // than under a key name, so the caller supplies that whole segment.
        String url = TMGetResouseUtils.getString(R.string.server) + TMGetResouseUtils.getString(R.string.getDynamicContentList) + "?userId=" + userId + "&seeUserId=" + selfId + "&page=" + page + "&rows=" + rows + "&" + fromWho;
        return url;
    }

    /**
     * 首页--动态--单个---别人主页
     *
     * @param seeUserId
     * @param userId
     * @param fromTo
     * @param fromId
     * @param fromType
     * @param fromWho
     * @return
     */
    public static String getDynamicContentList_Single(String seeUserId, String userId, String fromTo, String fromId, String fromType, String fromWho) {
        // Uses the same endpoint and trailing raw fromWho segment as getDynamicContentList, with
        // fromTo, fromId and fromType in place of paging.
        String url = TMGetResouseUtils.getString(R.string.server) + TMGetResouseUtils.getString(R.string.getDynamicContentList) + "?userId=" + userId + "&seeUserId=" + seeUserId + "&fromTo=" + fromTo + "&fromId=" + fromId + "&fromType=" + fromType + "&" + fromWho;
        return url;
    }

    /**
     * 添加组团自定义表格
     *
     * @param fromName  活动组团活动名称
     * @param column1   姓名
     * @param column    学校
     * @param column3   电话
     * @param column4   微信
     * @param isPayFlag
     * @param userId
     * @return
     */
    public static String postCustomFormTuanTi(String fromName, String column1, String column, String column3, String column4, String isPayFlag, String userId) {
        // formType=1 is fixed, and each argument moves up one column: fromName fills column1,
        // column1 fills column2, column fills column3, column3 fills column4, column4 fills
        // column5 and isPayFlag fills column6.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.postCustomForm) +
                "?formType=1" +
                "&column1=" + fromName +
                "&column2=" + column1 +
                "&column3=" + column +
                "&column4=" + column3 +
                "&column5=" + column4 +
                "&column6=" + isPayFlag +
                "&userId=" + userId;
        return url;
    }


    /**
     * 添加场馆自定义表格
     *
     * @param fromName 活动组团活动名称
     * @param column1  姓名
     * @param column   学校
     * @param column3  电话
     * @param column4  微信
     * @param column5  是否
     * @param column6  是否
     * @param column7  是否
     * @param userId
     * @return
     */
    public static String postCustomFormVenue(String fromName, String column1, String column, String column3, String column4, String column5, String column6, String column7, String userId) {
        // formType=2, with the same one-column shift as the group form carried on to column8,
        // which receives column7.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.postCustomForm) +
                "?formType=2" +
                "&column1=" + fromName +
                "&column2=" + column1 +
                "&column3=" + column +
                "&column4=" + column3 +
                "&column5=" + column4 +
                "&column6=" + column5 +
                "&column7=" + column6 +
                "&column8=" + column7 +
                "&userId=" + userId;
        return url;
    }

    /**
     * 我的私教
     *
     * @param column1  姓名
     * @param column   学校
     * @param column3  技能
     * @param userId
     * @return
     */
    public static String postCustomFormMine(String column1, String column, String column3, String userId) {
        // formType=3, with no shift: column1 goes to column1, column goes to column2 and column3
        // goes to column3.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.postCustomForm) +
                "?formType=3" +
                "&column1=" + column1 +
                "&column2=" + column +
                "&column3=" + column3 +
                "&userId=" + userId;
        return url;
    }

    /**
     * 限免活动或者其他
     *
     * @param column1  姓名
     * @param column   学校
     * @param column3  电话
     * @param userId
     * @return
     */
    public static String postCustomFormOther(String column1, String column, String column3, String userId) {
        // formType=4, with the same three-column mapping as postCustomFormMine; only the form type
        // differs.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.postCustomForm) +
                "?formType=4" +
                "&column1=" + column1 +
                "&column2=" + column +
                "&column3=" + column3 +
                "&userId=" + userId;
        return url;
    }

    /**
     * 领取抽奖奖品
     *
     * @param registrationId 抽奖记录id
     * @param userId
     * @return
     */
    public static String getAwardActivityGameLottery(String registrationId, String userId) {
        // The registrationId argument is sent under the key gameLotteryRecordId, followed by
        // userId.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.getAwardActivityGameLottery) +
                "?gameLotteryRecordId=" + registrationId +
                "&userId=" + userId;
        return url;
    }

    /**
     * 参加抽奖
     *
     * @param activityId 抽奖id
     * @param userId
     * @return
     */
    public static String postActivityGameLottery(String activityId, String userId) {
        // The activityId argument is sent under the key gameLotteryId, followed by userId.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.postActivityGameLottery) +
                "?gameLotteryId=" + activityId +
                "&userId=" + userId;
        return url;
    }

    /**
     * 获取抽奖详情
     *
     * @param activityId 抽奖id
     * @param userId
     * @return
     */
    public static String getActivityGameLotteryDetal(String activityId, String userId) {
        // Uses the same gameLotteryId and userId pair as postActivityGameLottery, on the detail
        // endpoint.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.getActivityGameLotteryDetal) +
                "?gameLotteryId=" + activityId +
                "&userId=" + userId;
        return url;
    }

    /**
     * 获取地区、运动数据等其他基础类型数据
     *
     * @return
     */
    public static String getDataInfo() {
        // Returns the bare data-info endpoint with no query.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.getDataInfo);
        return url;
    }

    /**
     * 场馆管理员--获取菜单
     *
     * @param pId
     * @return
     */
    public static String getMenuList(String pId) {
        // pId is the only key.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.getMenuList) +
                "?pId=" + pId;//场馆id
        return url;
    }

    /**
     * 获取登录地址（ 课程列表 Login.Html 登录才去登录）
     *
     * @return
     */
    public static String getLoginUrl() {
        // Returns the bare login-page endpoint with no query.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.getLoginUrl);
        return url;
    }

    /**
     * 获取主页运动类型的列表-app
     *
     * @return
     */
    public static String getSportTypeListByCategory() {
        // Returns the bare endpoint with no query.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.getSportTypeListByCategory);
        return url;
    }

    /**
     * 用户资金详情数据
     *
     * @param userId
     * @return
     */
    public static String getUserFeeDetail(String userId) {
        // userId is the only key.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.getUserFeeDetail) +
                "?userId=" + userId;
        return url;
    }


    /**
     * 取消活动报名
     *
     * @param userId
     * @param activityId
     * @return
     */
    public static String postActivityCancelSignup(String userId, String activityId) {
        // userId comes before activityId.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.postActivityCancelSignup) +
                "?userId=" + userId +
                "&activityId=" + activityId;
        return url;
    }

    /**
     * 我的--达人等级详情
     *
     * @param userId
     * @return
     */
    public static String getMasterLevelDetails(String userId) {
        // userId is the only key.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.getMasterLevelDetails) +
                "?userId=" + userId;
        return url;
    }

    /**
     * 获取优惠券列表
     *
     * @return
     */
    public static String getCouponList() {
        // Returns the bare coupon-list endpoint.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.getCouponList);
        return url;
    }

    /**
     * 删除活动相册
     *
     * @return
     */
    public static String getDeleteActivityAlbum(String activityAlbumId, String userId, String activityId) {
        // The query order is album id, userId, activityId.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.getDeleteActivityAlbum) +
                "?activityAlbumId=" + activityAlbumId +
                "&userId=" + userId +
                "&activityId=" + activityId;
        return url;
    }

    /**
     * 获取内容的主题列表（发布时）
     * @return
     */
    public static  String getThemeList(){
        // Returns the bare theme-list endpoint.
        String  url = TMGetResouseUtils.getString(R.string.server)+
                TMGetResouseUtils.getString(R.string.getThemeList);

        return url;
    }

    /**
     * 我的积分明细列表
     *
     * @return
     */
    public static String getUserGetValList(String userId) {
        // userId is the only key.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.getUserGetValList) + "?userId=" + userId;
        return url;
    }

    /**
     * 获取广告页
     *
     * @return
     */
    public static String getAdvertPageList() {
        // Returns the bare advert-list endpoint.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.getAdvertPageList);
        return url;
    }

    /**
     * 增加分享数
     *
     * @param
     * @return
     */
    public static String postContentShare(String userId, String fromTo, String fromId) {
        // userId is always sent. fromTo and fromId are added together or not at all.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.postContentShare) +
                "?userId=" + userId;
        // If either value is null or empty, the early return sends only userId. For example,
        // fromTo "1" with fromId "" returns just ...?userId=..., and both set gives
        // &fromTo=1&fromId=....
        if (fromId == null || fromTo == null || "".equals(fromId) || "".equals(fromTo))
            return url;
        else
            url += "&fromTo=" + fromTo + "&fromId=" + fromId;
        return url;
    }

    /**
     * 获取内容的验证主题列表（发布时）
     *
     * @param
     * @return
     */
    public static String postContentTopicList() {
        // Returns the bare topic-list endpoint.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.postContentTopicList);
        return url;
    }

    /**
     * app剩下的分享信息
     *
     * @param
     * @return
     */
    public static String getShareApp(String userId) {
        // userId is the only key.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.getShareApp) +
                "?userId=" + userId;
        return url;
    }

    /**去你的范围内找达人*/
    public static String getMyRecommendMasterList(String userId){
        // userId is the only key.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.getMyRecommendMasterList) +
                "?userId=" + userId;
        return url;
    }

    /**找到我的动态*/
    public static String getMyContentList(String userId,String... fromWhat){
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.getMyContentList) +
                "?userId=" + userId;
        // Unlike the filtered loops elsewhere in this class, every fromWhat entry is appended with
        // no check, so an empty entry gives &=1 and a null entry gives &null=1.
        if(fromWhat!=null && fromWhat.length>0){
            for(int i=0;i<fromWhat.length;i++){
                url+="&"+fromWhat[i]+"=1";
            }
        }
        return url;
    }

    /**获取订单列表*/
    public static String getOrderList(String userId, String pageIndex, String pageSize,String... states){
        // Paging follows userId, then the states flags.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.getOrderList) +
                "?userId=" + userId +
                "&page=" + pageIndex +
                "&rows=" + pageSize;
        // Each states entry becomes key=1 without filtering; for example, {"a","b"} adds &a=1&b=1.
        if(states!=null&&states.length>0){
            for(int i=0;i<states.length;i++){
                url+="&"+states[i]+"=1";
            }
        }
        return url;
    }

    /**
     * 取消活动签到
     * @param userId
     * @param activityId
     * @return
     */
    public static String postDeleteActivitySignin(String userId,String activityId){
        // userId comes before activityId.
        String  url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.postDeleteActivitySignin) +
                "?userId=" +
                userId + "&activityId="+
                activityId ;
        return  url;
    }

    /**
     * 取消签到结果判断
     * @param userId
     * @param activityId
     * @return
     */
    public static String getActivitySignupUser(String userId, String activityId){
        // Same two keys as postDeleteActivitySignin, on the getActivitySignupUser endpoint.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.getActivitySignupUser)+ "?userId=" + userId +
                "&activityId=" +
                activityId;
        return url;
    }

    /**
     * 打赏
     * @param userId
     * @param contentId
     * @param val
     * @return
     */
    public static String postRewardContent(String userId,String contentId,String val){
        // The query order is userId, contentId, val. val is sent as given, with no numeric check.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.postRewardContent) +
                "?userId=" + userId+ "&contentId=" + contentId+ "&val=" + val;
        return url;
    }

    /**
     * 相关内容列表//最新列表标题
     * @param userId
     * @param contentId
     * @return
     */
    public static String getRelevantContentList(String userId,String contentId){
        // userId comes before contentId.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.getRelevantContentList) +
                "?userId=" + userId+ "&contentId=" + contentId;

        return url;
    }

    /**
     * 单条评讲
     * @param userId
     * @param contentCommentId
     * @param fromTo
     * @return
     */
    public static String getContentCommentVO(String userId,String contentCommentId,String fromTo){
        // The query order is userId, contentCommentId, fromTo.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.getContentCommentVO) +
                "?userId=" + userId+ "&contentCommentId=" + contentCommentId+ "&fromTo=" + fromTo;

        return url;
    }

    /**
     * 打赏人员列表
     * @param contentId
     * @param pageIndex
     * @param pageSize
     * @return
     */
    public static String getRewardContentUserList(String contentId,String pageIndex,String pageSize){
        // contentId is followed by the page and rows pair.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.getRewardContentUserList) +
                "?contentId=" + contentId+ "&page=" + pageIndex+ "&rows=" + pageSize;
        return url;
    }

    /**
     * 领取优惠券
     *
     * @param userId
     * @param couponId
     * @return
     */
    public static String getCoupon(String userId, String couponId) {
        // couponId comes before userId, the reverse of the parameter order.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.getCoupon) +
                "?couponId=" + couponId +
                "&userId=" + userId;
        return url;
    }

    /**
     * 团购优惠券列表
     *
     * @param couponId
     * @param page
     * @param rows
     * @return
     */
    public static String getGroupCouponList(String couponId, String page, String rows) {
        // isAdmin=1 is fixed between couponId and the paging keys. For example, couponId 6 with
        // page 1 and rows 10 gives ?couponId=6&isAdmin=1&page=1&rows=10.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.getGroupCouponList) +
                "?couponId=" + couponId +
                "&isAdmin=1&page=" + page +
                "&rows=" + rows;
        return url;
    }

    /**
     * 获取团购详情id
     *
     * @param couponId
     * @param userId
     * @return
     */
    public static String getGroupDetailId(String couponId, String userId) {
        // couponId comes before userId.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.getGroupDetailId) +
                "?couponId=" + couponId +
                "&userId=" + userId;
        return url;
    }

    /**
     * 获取团购详情信息
     *
     * @param couponGroupOrderId
     * @param userId
     * @return
     */
    public static String getGroupDetailInfo(String couponGroupOrderId, String userId) {
        // couponGroupOrderId comes before userId.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.getGroupDetailInfo) +
                "?couponGroupOrderId=" + couponGroupOrderId +
                "&userId=" + userId;
        return url;
    }

    /**
     * 场馆核销优惠券
     *
     * @param venueId
     * @param authCode
     * @param userId
     * @return
     */
    public static String getSaleCoupon(String venueId, String authCode, String userId) {
        // authCode is placed before venueId in the query.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.getSaleCoupon) +
                "?authCode=" + authCode +
                "&venueId=" + venueId;
        return url;
    }

    /**
     * 我的优惠券列表
     *
     * @param userId
     * @param page
     * @param rows
     * @return
     */
    public static String getMyCouponList(String userId, String page, String rows) {
        // The query order is userId, page, rows.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.getMyCouponList) +
                "?userId=" + userId +
                "&page=" + page +
                "&rows=" + rows;
        return url;
    }

    /**
     * 我的优惠券--单条
     *
     * @param userId
     * @param couponOrderId
     * @return
     */
    public static String getMyCouponList_Single(String userId, String couponOrderId) {
        // Swaps paging for couponOrderId on the same endpoint as getMyCouponList, to fetch a
        // single coupon.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.getMyCouponList) +
                "?userId=" + userId +
                "&couponOrderId=" + couponOrderId;
        return url;
    }

    /**
     * 购买优惠券
     *
     * @param couponId
     * @param userId
     * @param payFromTo
     * @param buyNum
     * @param discountRecordId
     * @param venueId
     * @return
     */
    public static String postBuyCoupon(String couponId, String userId, String payFromTo, String buyNum, String discountRecordId, String venueId) {
        // couponId, userId, buyNum and payFromTo are always sent, with buyNum placed before
        // payFromTo.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.postBuyCoupon) +
                "?couponId=" + couponId +
                "&userId=" + userId +
                "&buyNum=" + buyNum +
                "&payFromTo=" + payFromTo;
        // discountRecordId and venueId are each added only when non-null and non-empty, and they
        // are checked independently, so either can appear without the other.
        if (discountRecordId != null && !"".equals(discountRecordId))
            url += "&discountRecordId=" + discountRecordId;
        if (venueId != null && !"".equals(venueId))
            url += "&venueId=" + venueId;
        return url;
    }

    /**
     * 优惠券账单列表
     *
     * @param userId
     * @return
     */
    public static String getCouponBillList(String userId) {
        // userId is the only key.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.getCouponBillList) +
                "?userId=" + userId;
        return url;
    }

    /**
     * 我购买的优惠券
     *
     * @param userId
     * @param couponId
     * @return
     */
    public static String getMyBuyCoupon(String userId, String couponId) {
        // userId comes before couponId.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.getMyBuyCoupon) +
                "?userId=" + userId +
                "&couponId=" + couponId;
        return url;
    }

    /**
     * 优惠券订单退款
     *
     * @param userId
     * @param couponOrderId
     * @return
     */
    public static String postRefundCouponOrder(String userId, String couponOrderId) {
        // userId comes before couponOrderId.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.postRefundCouponOrder) +
                "?userId=" + userId +
                "&couponOrderId=" + couponOrderId;
        return url;
    }

    /**
     * 天气
     *
     * @return
     */
    public static String getWeather() {
        // Returns the bare weather endpoint.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.getWeather);
        return url;
    }

    /**
     * 签到图片列表
     *
     * @return
     */
    public static String getConfigSignImgList() {
        // Returns the bare endpoint with no query.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.getConfigSignImgList);
        return url;
    }

    /**
     * 步数记录
     *
     * @return
     */
    public static String getStepRecord() {
        // Returns the bare step-record endpoint.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.getStepRecord);
        return url;
    }

    /**
     * 场馆账号登录
     *
     * 密码不放在地址里，由请求以表单参数 uPassword 发送
     *
     * @param uAccounts
     * @param devToken
     * @return
     */
    public static String postVenueAccountsLogin(String uAccounts, String devToken) {
        // uAccounts is always sent. devToken is added only when non-null and non-empty.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.postVenueAccountsLogin) +
                "?uAccounts=" + uAccounts;
        if (devToken != null && !"".equals(devToken))
            url += "&devToken=" + devToken;
        return url;
    }

    /**
     * 自定义表格列表
     *
     * @param userId
     * @param formType
     * @return
     */
    public static String getCustomFormList(String userId, String formType) {
        // userId comes before formType.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.getCustomFormList) +
                "?userId=" + userId +
                "&formType=" + formType;
        return url;
    }

    /**
     * 场馆基础列表
     *
     * @param fromWhat
     * @param longitude
     * @param latitude
     * @param page
     * @param rows
     * @return
     */
    public static String getVenueBaseList(String fromWhat, String longitude, String latitude, String page, String rows) {
        // Paging is always sent. The optional parts follow in a fixed order: coordinates, then the
        // flag.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.getVenueBaseList) +
                "?page=" + page +
                "&rows=" + rows;
        // Coordinates are added as a pair only when both are present; one missing drops both.
        if (longitude != null && !"".equals(longitude) && latitude != null && !"".equals(latitude))
            url += "&longitude=" + longitude + "&latitude=" + latitude;
        // fromWhat becomes a single flag key=1. For example, fromWhat "x" with no coordinates
        // gives ?page=1&rows=10&x=1.
        if (fromWhat != null && !"".equals(fromWhat))
            url += "&" + fromWhat + "=1";
        return url;
    }

    /**
     * 场馆基础列表--按运动类型
     *
     * @param sportTypeId
     * @param longitude
     * @param latitude
     * @param page
     * @param rows
     * @return
     */
    public static String getVenueBaseList_fromSportTypeId(String sportTypeId, String longitude, String latitude, String page, String rows) {
        // Same as getVenueBaseList, except the optional value is sent as sportTypeId=value instead
        // of a flag.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.getVenueBaseList) +
                "?page=" + page +
                "&rows=" + rows;
        if (longitude != null && !"".equals(longitude) && latitude != null && !"".equals(latitude))
            url += "&longitude=" + longitude + "&latitude=" + latitude;
        if (sportTypeId != null && !"".equals(sportTypeId))
            url += "&sportTypeId=" + sportTypeId;
        return url;
    }

    /**
     * 达人权限列表
     *
     * @return
     */
    public static String getMasterPermitList() {
        // Returns the bare endpoint with no query.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.getMasterPermitList);
        return url;
    }

    /**
     * 数据字典
     *
     * @return
     */
    public static String getDictionary() {
        // id=1 is fixed, so every call returns the same address.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.getDictionary) +
                "?id=1";
        return url;
    }

    /**
     * 升级规则信息
     *
     * @param userId
     * @param checkMasterLevel
     * @return
     */
    public static String getRuleUpMsg(String userId, String checkMasterLevel) {
        // userId comes before checkMasterLevel.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.getRuleUpMsg) +
                "?userId=" + userId +
                "&checkMasterLevel=" + checkMasterLevel;
        return url;
    }

    /**
     * 提交跑步记录
     *
     * @param userId
     * @param meter
     * @param second
     * @param speedSecond
     * @param calorie
     * @param img
     * @param pointList
     * @param type
     * @return
     */
    public static String postGameRun(String userId, String meter, String second, String speedSecond, String calorie, String img, String pointList, String type) {
        // userId, meter, second, speedSecond and type are always sent, in that order.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.postGameRun) +
                "?userId=" + userId +
                "&meter=" + meter +
                "&second=" + second +
                "&speedSecond=" + speedSecond +
                "&type=" + type;
        // img, calorie and pointList are each added only when non-null and non-empty. pointList is
        // inserted verbatim.
        if (img != null && !"".equals(img))
            url += "&img=" + img;
        if (calorie != null && !"".equals(calorie))
            url += "&calorie=" + calorie;
        if (pointList != null && !"".equals(pointList))
            url += "&pointList=" + pointList;
        return url;
    }

    /**
     * 跑步记录列表
     *
     * @param userId
     * @param page
     * @param rows
     * @param type
     * @return
     */
    public static String getGameRunList(String userId, String page, String rows, String type) {
        // Paging follows userId, and type is added only when present.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.getGameRunList) +
                "?userId=" + userId +
                "&page=" + page +
                "&rows=" + rows;
        if (type != null && !"".equals(type))
            url += "&type=" + type;
        return url;
    }

    /**
     * 跑步记录详情
     *
     * @param gameRunId
     * @return
     */
    public static String getGameRun(String gameRunId) {
        // gameRunId is the only key.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.getGameRun) +
                "?gameRunId=" + gameRunId;
        return url;
    }

    /**
     * 删除跑步记录
     *
     * @param gameRunId
     * @return
     */
    public static String postDelGameRun(String gameRunId) {
        // gameRunId is the only key, the same as in getGameRun.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.postDelGameRun) +
                "?gameRunId=" + gameRunId;
        return url;
    }

    /**
     * app设置数据
     *
     * @param userId
     * @return
     */
    public static String getAppSetData(String userId) {
        // userId is the only key.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.getAppSetData) +
                "?userId=" + userId;
        return url;
    }

    /**
     * 随机内容列表
     *
     * @param userId
     * @param contentId
     * @param page
     * @param rows
     * @return
     */
    public static String getRandContentList(String userId, String contentId, String page, String rows, String... fromWhat) {
        // userId, contentId and paging are always sent.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.getRandContentList) +
                "?userId=" + userId +
                "&contentId=" + contentId +
                "&page=" + page +
                "&rows=" + rows;
        // Flags work as in postContentList: only non-empty, non-null entries become key=1.
        if (fromWhat != null && fromWhat.length != 0) {
            for (int i = 0; i < fromWhat.length; i++) {
                if (!"".equals(fromWhat[i]) && fromWhat[i] != null)
                    url += "&" + fromWhat[i] + "=1";
            }
        }
        return url;
    }

    /**
     * 账号登录
     *
     * @param uAccounts
     * @param sourceTitle
     * @return
     */
    public static String postUserAccountsLogin(String uAccounts, String sourceTitle) {
        // uAccounts comes before sourceTitle.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.postUserAccountsLogin) +
                "?uAccounts=" + uAccounts +
                "&sourceTitle=" + sourceTitle;
        return url;
    }

    /**
     * 账号密码登录（密码不放在地址里，由请求以表单参数 uPassword 发送）
     *
     * @param uAccounts
     * @return
     */
    public static String postUserAccountsLogin_FromPassword(String uAccounts) {
        // Same endpoint as postUserAccountsLogin, with only uAccounts and no sourceTitle.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.postUserAccountsLogin) +
                "?uAccounts=" + uAccounts;
        return url;
    }

    /**
     * 保存用户喜好标签
     *
     * @param userId
     * @param userLabelIds
     * @return
     */
    public static String postSaveUserLike(String userId, String userLabelIds) {
        // userLabelIds is sent as one value exactly as given.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.postSaveUserLike) +
                "?userId=" + userId +
                "&userLabelIds=" + userLabelIds;
        return url;
    }

    /**
     * 评论列表（带回复）
     *
     * @param fromTo
     * @param fromId
     * @param userId
     * @param page
     * @param rows
     * @return
     */
    public static String getContentCommentMapList(String fromTo, String fromId, String userId, String page, String rows) {
        // fromTo, fromId and paging are always sent.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.getContentCommentMapList) +
                "?fromTo=" + fromTo +
                "&fromId=" + fromId +
                "&page=" + page +
                "&rows=" + rows;
        // userId is left out when null or "0". An empty string is not excluded and produces
        // userId= with no value.
        if (userId != null && !"0".equals(userId))
            url += "&userId=" + userId;
        return url;
    }

    /**
     * 评论列表--单条
     *
     * @param fromTo
     * @param fromId
     * @param contentCommentId
     * @return
     */
    public static String getContentCommentMapList_Single(String fromTo, String fromId, String contentCommentId) {
        // contentCommentId replaces paging to fetch one comment on the same endpoint.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.getContentCommentMapList) +
                "?fromTo=" + fromTo +
                "&fromId=" + fromId +
                "&contentCommentId=" + contentCommentId;
        return url;
    }

    /**
     * 优惠券退款信息
     *
     * @param couponOrderId
     * @return
     */
    public static String getCouponRefund(String couponOrderId) {
        // couponOrderId is the only key.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.getCouponRefund) +
                "?couponOrderId=" + couponOrderId;
        return url;
    }

    /**
     * 银行服务费
     *
     * @param fee
     * @return
     */
    public static String getBankServiceFee(String fee) {
        // fee is the only key.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.getBankServiceFee) +
                "?fee=" + fee;
        return url;
    }

    /**
     * 京东服务费
     *
     * @param userId
     * @param fee
     * @return
     */
    public static String postJDServiceFee(String userId, String fee) {
        // userId comes before fee.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.postJDServiceFee) +
                "?userId=" + userId +
                "&fee=" + fee;
        return url;
    }

    /**
     * 课程标签列表
     *
     * @return
     */
    public static String getLessonLabelList() {
        // Returns the bare endpoint with no query.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.getLessonLabelList);
        return url;
    }

    /**
     * 教练课程权限列表
     *
     * @param coachLevel
     * @param userId
     * @return
     */
    public static String getCoachLessonPermitList(String coachLevel, String userId) {
        // coachLevel comes before userId.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.getCoachLessonPermitList) +
                "?coachLevel=" + coachLevel +
                "&userId=" + userId;
        return url;
    }

    /**
     * 发布课程
     *
     * @param lessonToWeekType 1为按周上课，否则按起止时间
     * @return
     */
    public static String postLesson(String sportTypeId, String lessonType, String title, String labels, String fee, String address, String district, String longitude, String latitude, String peopleMin, String peopleMax, String beginTime, String endTime, String userId, String venueId, String lessonToWeekType, String weekNum, String beginTimeToWeek, String endTimeToWeek) {
        // Fourteen keys are always sent, ending with lessonToWeekType. The schedule keys follow
        // according to that value.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.postLesson) +
                "?sportTypeId=" + sportTypeId +
                "&lessonType=" + lessonType +
                "&title=" + title +
                "&labels=" + labels +
                "&fee=" + fee +
                "&address=" + address +
                "&district=" + district +
                "&longitude=" + longitude +
                "&latitude=" + latitude +
                "&peopleMin=" + peopleMin +
                "&peopleMax=" + peopleMax +
                "&userId=" + userId +
                "&venueId=" + venueId +
                "&lessonToWeekType=" + lessonToWeekType;
        // Only "1" selects the weekly trio weekNum, beginTimeToWeek and endTimeToWeek. Any other
        // value, including null, falls to beginTime and endTime, and the unused group is left out.
        if ("1".equals(lessonToWeekType))
            url += "&weekNum=" + weekNum +
                    "&beginTimeToWeek=" + beginTimeToWeek +
                    "&endTimeToWeek=" + endTimeToWeek;
        else
            url += "&beginTime=" + beginTime +
                    "&endTime=" + endTime;
        return url;
    }

    /**
     * 场馆下拉列表
     *
     * @param longitude
     * @param latitude
     * @return
     */
    public static String getVenueCombobox(String longitude, String latitude) {
        // longitude comes before latitude. Both are required and neither is checked.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.getVenueCombobox) +
                "?longitude=" + longitude +
                "&latitude=" + latitude;
        return url;
    }

    /**
     * 课程列表
     *
     * @param params 已拼接好的其余参数
     * @return
     */
    public static String postLessonList(String userId, String longitude, String latitude, String params, String page, String rows) {
        // params is appended right after rows with no separator, so it must begin with & itself.
        // For example, "&x=1" yields ...&rows=10&x=1, while "x=1" would fuse into rows=10x=1.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.postLessonList) +
                "?userId=" + userId +
                "&longitude=" + longitude +
                "&latitude=" + latitude +
                "&page=" + page +
                "&rows=" + rows + params;
        return url;
    }

    /**
     * 课程列表--单条
     *
     * @param userId
     * @param lessonId
     * @param longitude
     * @param latitude
     * @return
     */
    public static String postLessonList_Single(String userId, String lessonId, String longitude, String latitude) {
        // lessonId replaces paging and params and is placed last.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.postLessonList) +
                "?userId=" + userId +
                "&longitude=" + longitude +
                "&latitude=" + latitude +
                "&lessonId=" + lessonId;
        return url;
    }

    /**
     * 课程详情
     *
     * @param userId
     * @param lessonId
     * @param longitude
     * @param latitude
     * @return
     */
    public static String getLesson_Normal(String userId, String lessonId, String longitude, String latitude) {
        // The query order is userId, lessonId, then the coordinates.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.getLesson) +
                "?userId=" + userId +
                "&lessonId=" + lessonId +
                "&longitude=" + longitude +
                "&latitude=" + latitude;
        return url;
    }

    /**
     * 课程详情--我的报名
     *
     * @param userId
     * @param lessonId
     * @param lessonSignupId
     * @param longitude
     * @param latitude
     * @return
     */
    public static String getLesson_MySignup(String userId, String lessonId, String lessonSignupId, String longitude, String latitude) {
        // Same as getLesson_Normal, with lessonSignupId inserted before the coordinates.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.getLesson) +
                "?userId=" + userId +
                "&lessonId=" + lessonId +
                "&lessonSignupId=" + lessonSignupId +
                "&longitude=" + longitude +
                "&latitude=" + latitude;
        return url;
    }

    /**
     * 课程报名
     *
     * @param userId
     * @param lessonId
     * @param payFromTo
     * @param buyNum
     * @return
     */
    public static String postLessonSignup(String userId, String lessonId, String payFromTo, String buyNum) {
        // The query order is userId, lessonId, payFromTo, buyNum.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.postLessonSignup) +
                "?userId=" + userId +
                "&lessonId=" + lessonId +
                "&payFromTo=" + payFromTo +
                "&buyNum=" + buyNum;
        return url;
    }

    /**
     * 课程报名分组列表
     *
     * @param lessonId
     * @param page
     * @param rows
     * @return
     */
    public static String getLessonSignupGroupList(String lessonId, String page, String rows) {
        // lessonId comes before paging.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.getLessonSignupGroupList) +
                "?lessonId=" + lessonId +
                "&page=" + page +
                "&rows=" + rows;
        return url;
    }

    /**
     * 课程报名列表
     *
     * @param lessonId
     * @param page
     * @param rows
     * @return
     */
    public static String getLessonSignupList(String lessonId, String page, String rows) {
        // The three-argument overload, with no userId.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.getLessonSignupList) +
                "?lessonId=" + lessonId +
                "&page=" + page +
                "&rows=" + rows;
        return url;
    }

    /**
     * 课程报名列表
     *
     * @param userId
     * @param lessonId
     * @param page
     * @param rows
     * @return
     */
    public static String getLessonSignupList(String userId, String lessonId, String page, String rows) {
        // The four-argument overload puts userId first.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.getLessonSignupList) +
                "?userId=" + userId +
                "&lessonId=" + lessonId +
                "&page=" + page +
                "&rows=" + rows;
        return url;
    }

    /**
     * 课程报名详情
     *
     * @param userId
     * @param lessonSignupId
     * @return
     */
    public static String getLessonSignup(String userId, String lessonSignupId) {
        // userId comes before lessonSignupId.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.getLessonSignup) +
                "?userId=" + userId +
                "&lessonSignupId=" + lessonSignupId;
        return url;
    }

    /**
     * 我报名的课程列表
     *
     * @param userId
     * @param page
     * @param rows
     * @return
     */
    public static String postSignupLessonList(String userId, String page, String rows, String... fromWhat) {
        // Paging follows userId, then only non-empty, non-null flags are added.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.postSignupLessonList) +
                "?userId=" + userId +
                "&page=" + page +
                "&rows=" + rows;
        if (fromWhat != null && fromWhat.length != 0) {
            for (int i = 0; i < fromWhat.length; i++) {
                if (!"".equals(fromWhat[i]) && fromWhat[i] != null)
                    url += "&" + fromWhat[i] + "=1";
            }
        }
        return url;
    }

    /**
     * 我报名的课程--单条
     *
     * @param userId
     * @param lessonSignupId
     * @return
     */
    public static String postSignupLessonList_Single(String userId, String lessonSignupId, String... fromWhat) {
        // lessonSignupId replaces paging, and flags are filtered the same way.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.postSignupLessonList) +
                "?userId=" + userId +
                "&lessonSignupId=" + lessonSignupId;
        if (fromWhat != null && fromWhat.length != 0) {
            for (int i = 0; i < fromWhat.length; i++) {
                if (!"".equals(fromWhat[i]) && fromWhat[i] != null)
                    url += "&" + fromWhat[i] + "=1";
            }
        }
        return url;
    }

    /**
     * 我发布的课程列表
     *
     * @param userId
     * @param page
     * @param rows
     * @return
     */
    public static String postReleaseLessonList(String userId, String page, String rows, String... fromWhat) {
        // Same shape as postSignupLessonList, on the release-list endpoint.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.postReleaseLessonList) +
                "?userId=" + userId +
                "&page=" + page +
                "&rows=" + rows;
        if (fromWhat != null && fromWhat.length != 0) {
            for (int i = 0; i < fromWhat.length; i++) {
                if (!"".equals(fromWhat[i]) && fromWhat[i] != null)
                    url += "&" + fromWhat[i] + "=1";
            }
        }
        return url;
    }

    /**
     * 教练待上的课程（3天内）
     *
     * @param userId
     * @param page
     * @param rows
     * @return
     */
    public static String postLessonList_FromCoach(String userId, String page, String rows) {
        // fromWait=1 and fromDayNum=3 are fixed on the postReleaseLessonList endpoint, and no
        // extra flags are added.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.postReleaseLessonList) +
                "?userId=" + userId +
                "&fromWait=1&fromDayNum=3&page=" + page +
                "&rows=" + rows;
        return url;
    }

    /**
     * 我发布的课程--单条
     *
     * @param userId
     * @param lessonId
     * @return
     */
    public static String postReleaseLessonList_Single(String userId, String lessonId, String... fromWhat) {
        // lessonId replaces paging, and flags are filtered as in postReleaseLessonList.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.postReleaseLessonList) +
                "?userId=" + userId +
                "&lessonId=" + lessonId;
        if (fromWhat != null && fromWhat.length != 0) {
            for (int i = 0; i < fromWhat.length; i++) {
                if (!"".equals(fromWhat[i]) && fromWhat[i] != null)
                    url += "&" + fromWhat[i] + "=1";
            }
        }
        return url;
    }

    /**
     * 课程报名退款
     *
     * @param userId
     * @param lessonId
     * @param lessonSignupId
     * @return
     */
    public static String postRefundLessonSignupOrder(String userId, String lessonId, String lessonSignupId) {
        // The query order is userId, lessonId, lessonSignupId.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.postRefundLessonSignupOrder) +
                "?userId=" + userId +
                "&lessonId=" + lessonId +
                "&lessonSignupId=" + lessonSignupId;
        return url;
    }

    /**
     * 核销课程报名码
     *
     * @param venueId
     * @param releaseUserId
     * @param lessonId
     * @param authCode
     * @return
     */
    public static String postVerifyLessonSignupCode(String venueId, String releaseUserId, String lessonId, String authCode) {
        // releaseUserId is placed first, before venueId, lessonId and authCode.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.postVerifyLessonSignupCode) +
                "?releaseUserId=" + releaseUserId +
                "&venueId=" + venueId +
                "&lessonId=" + lessonId +
                "&authCode=" + authCode;
        return url;
    }

    /**
     * 解散课程
     *
     * @param userId
     * @param lessonId
     * @return
     */
    public static String postDissolveLesson(String userId, String lessonId) {
        // userId comes before lessonId.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.postDissolveLesson) +
                "?userId=" + userId +
                "&lessonId=" + lessonId;
        return url;
    }

    /**
     * 课程退款信息
     *
     * @param lessonSignupId
     * @return
     */
    public static String getLessonRefund(String lessonSignupId) {
        // lessonSignupId is the only key.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.getLessonRefund) +
                "?lessonSignupId=" + lessonSignupId;
        return url;
    }

    /**
     * 未读消息数
     *
     * @param userId
     * @return
     */
    public static String getNotReadMsgNum(String userId, String... fromWhat) {
        // userId is always sent, followed by the filtered flags.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.getNotReadMsgNum) +
                "?userId=" + userId;
        if (fromWhat != null && fromWhat.length != 0) {
            for (int i = 0; i < fromWhat.length; i++) {
                if (!"".equals(fromWhat[i]) && fromWhat[i] != null)
                    url += "&" + fromWhat[i] + "=1";
            }
        }
        return url;
    }

    /**
     * 未读消息列表
     *
     * @param userId
     * @return
     */
    public static String getNotReadMsgList(String userId) {
        // userId is the only key.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.getNotReadMsgList) +
                "?userId=" + userId;
        return url;
    }

    /**
     * 消息列表
     *
     * @param userId
     * @param msgState
     * @param page
     * @param rows
     * @return
     */
    public static String getMessageList(String userId, String msgState, String page, String rows, String... fromWhat) {
        // Paging follows userId.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.getMessageList) +
                "?userId=" + userId +
                "&page=" + page +
                "&rows=" + rows;
        // msgState is optional, and the flags that follow are filtered as in postContentList.
        if (msgState != null && !"".equals(msgState))
            url += "&msgState=" + msgState;
        if (fromWhat != null && fromWhat.length != 0) {
            for (int i = 0; i < fromWhat.length; i++) {
                if (!"".equals(fromWhat[i]) && fromWhat[i] != null)
                    url += "&" + fromWhat[i] + "=1";
            }
        }
        return url;
    }

    /**
     * 删除消息
     *
     * @param userId
     * @param msgId
     * @return
     */
    public static String postDeleteMessage(String userId, String msgId) {
        // userId comes before msgId.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.postDeleteMessage) +
                "?userId=" + userId +
                "&msgId=" + msgId;
        return url;
    }

    /**
     * 购买优惠券费用
     *
     * @param userId
     * @param couponId
     * @param buyNum
     * @param discountRecordId
     * @param venueId
     * @return
     */
    public static String postBuyCouponFee(String userId, String couponId, String buyNum, String discountRecordId, String venueId) {
        // Same required and optional keys as postBuyCoupon, minus payFromTo, on the fee endpoint.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.postBuyCouponFee) +
                "?userId=" + userId +
                "&couponId=" + couponId +
                "&buyNum=" + buyNum;
        // discountRecordId and venueId are checked independently, as in postBuyCoupon.
        if (discountRecordId != null && !"".equals(discountRecordId))
            url += "&discountRecordId=" + discountRecordId;
        if (venueId != null && !"".equals(venueId))
            url += "&venueId=" + venueId;
        return url;
    }

    /**
     * 团购费用
     *
     * @param userId
     * @param couponId
     * @return
     */
    public static String postBuyGroupFee(String userId, String couponId) {
        // userId comes before couponId.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.postBuyGroupFee) +
                "?userId=" + userId +
                "&couponId=" + couponId;
        return url;
    }

    /**
     * 参加团购
     *
     * @param userId
     * @param couponId
     * @param pId
     * @param payFromTo
     * @return
     */
    public static String postBuyGroup(String userId, String couponId, String pId, String payFromTo) {
        // The query order is userId, couponId, pId, payFromTo.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.postBuyGroup) +
                "?userId=" + userId +
                "&couponId=" + couponId +
                "&pId=" + pId +
                "&payFromTo=" + payFromTo;
        return url;
    }

    /**
     * 课程报名费用
     *
     * @param userId
     * @param lessonId
     * @param buyNum
     * @return
     */
    public static String postLessonSignupFee(String userId, String lessonId, String buyNum) {
        // Same keys as postLessonSignup, minus payFromTo, on the fee endpoint.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.postLessonSignupFee) +
                "?userId=" + userId +
                "&lessonId=" + lessonId +
                "&buyNum=" + buyNum;
        return url;
    }

    /**
     * 积分获取汇总
     *
     * @param userId
     * @return
     */
    public static String getUserGetValMapList(String userId) {
        // userId is the only key.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.getUserGetValMapList) +
                "?userId=" + userId;
        return url;
    }

    /**
     * 场馆用户列表
     *
     * @param venueId
     * @param userId
     * @return
     */
    public static String postUserList(String venueId, String userId) {
        // venueId comes before userId.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.postUserList) +
                "?venueId=" + venueId +
                "&userId=" + userId;
        return url;
    }

    /**
     * 充值金额列表
     *
     * @return
     */
    public static String getTopupList() {
        // Returns the bare top-up list endpoint.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.getTopupList);
        return url;
    }

    /**
     * 上传错误日志
     *
     * @return
     */
    public static String postErrorLog() {
        // All three query values are fixed text, so every call returns the same address.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.postErrorLog) +
                "?clientType=1&errorType=Exception&phoneType=phone";
        return url;
    }

    /**
     * 腾讯聊天用户信息
     *
     * @param userId
     * @return
     */
    public static String getTencentChatUserInfo(String userId) {
        // userId is the only key.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.getTencentChatUserInfo) +
                "?userId=" + userId;
        return url;
    }

    /**
     * 支付成功后获得的优惠列表
     *
     * @param userId
     * @param page
     * @param rows
     * @return
     */
    public static String getMyPaySeccessGetDiscountList(String userId, String page, String rows) {
        // Shares its endpoint with getMyGetDiscountList, but sends fromIsNowGet=1 instead of
        // fromIsGet=1.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.getMyGetDiscountList) +
                "?userId=" + userId +
                "&fromIsNowGet=1&page=" + page +
                "&rows=" + rows;
        return url;
    }

    /**
     * 我获得的优惠列表
     *
     * @param userId
     * @param page
     * @param rows
     * @return
     */
    public static String getMyGetDiscountList(String userId, String page, String rows) {
        // Sends fromIsGet=1 on the shared endpoint.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.getMyGetDiscountList) +
                "?userId=" + userId +
                "&fromIsGet=1&page=" + page +
                "&rows=" + rows;
        return url;
    }

    /**
     * 我加入的群组列表
     *
     * @param userId
     * @param page
     * @param rows
     * @return
     */
    public static String getUserJoinGroupList(String userId, String page, String rows) {
        // userId comes before paging.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.getUserJoinGroupList) +
                "?userId=" + userId +
                "&page=" + page +
                "&rows=" + rows;
        return url;
    }

    /**
     * 群组成员列表
     *
     * @param page
     * @param rows
     * @return
     */
    public static String getJoinGroupMemberList(String page, String rows) {
        // Only paging is sent, with no user or group id.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.getJoinGroupMemberList) +
                "?page=" + page +
                "&rows=" + rows;
        return url;
    }

    /**
     * 步数排行
     *
     * @param fromWhat
     * @param page
     * @param rows
     * @param userId
     * @return
     */
    public static String getStepRanking(String fromWhat, String page, String rows, String userId) {
        // fromWhat is the first key, with value 1. For example, fromWhat "x" with page 1 and rows
        // 20 gives ?x=1&page=1&rows=20&userId=....
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.getStepRanking) +
                "?" + fromWhat +
                "=1&page=" + page +
                "&rows=" + rows +
                "&userId=" + userId;
        return url;
    }

    /**
     * 场馆课程分类列表
     *
     * @param venueId
     * @param page
     * @param rows
     * @return
     */
    public static String getClassList(String venueId, String page, String rows) {
        // venueId comes before paging.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.getClassList) +
                "?venueId=" + venueId +
                "&page=" + page +
                "&rows=" + rows;
        return url;
    }

    /**
     * 教练列表--场馆
     *
     * @param venueId
     * @param page
     * @param rows
     * @return
     */
    public static String getCoachList_FromVenue(String venueId, String page, String rows) {
        // Filters the coach list by venueId.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.getCoachList) +
                "?venueId=" + venueId +
                "&page=" + page +
                "&rows=" + rows;
        return url;
    }

    /**
     * 教练列表--技能
     *
     * @param classId
     * @param page
     * @param rows
     * @return
     */
    public static String getCoachList_FromSkill(String classId, String page, String rows) {
        // Filters the same coach endpoint by classId.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.getCoachList) +
                "?classId=" + classId +
                "&page=" + page +
                "&rows=" + rows;
        return url;
    }

    /**
     * 教练列表--推荐
     *
     * @param page
     * @param rows
     * @return
     */
    public static String getCoachList_FromRecommend(String page, String rows) {
        // fromRecommend=1 is fixed and precedes paging.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.getCoachList) +
                "?fromRecommend=1&page=" + page +
                "&rows=" + rows;
        return url;
    }

    /**
     * 教练详情
     *
     * @param coachId
     * @return
     */
    public static String getCoach(String coachId) {
        // coachId is the only key.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.getCoach) +
                "?coachId=" + coachId;
        return url;
    }

    /**
     * 浏览记录列表
     *
     * @param userId
     * @param page
     * @param rows
     * @return
     */
    public static String getContentRecordList(String userId, String page, String rows) {
        // userId comes before paging.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.getContentRecordList) +
                "?userId=" + userId +
                "&page=" + page +
                "&rows=" + rows;
        return url;
    }

    /**
     * 获取授权码
     *
     * @param userId
     * @return
     */
    public static String getAuthorizationCode(String userId) {
        // userId is the only key.
        String url = TMGetResouseUtils.getString(R.string.server) +
                TMGetResouseUtils.getString(R.string.getAuthorizationCode) +
                "?userId=" + userId;
        return url;
    }

    /**
     * Static holder for one builder, with no state.
     */
    public static class Invitation {

        /**
         * 活动邀请列表
         * @param sportTypeId
         * @return
         */
        public static String getActivityInviteList(String sportTypeId) {
            // sportTypeId is the only key.
            String url = TMGetResouseUtils.getString(R.string.server) +
                    TMGetResouseUtils.getString(R.string.getActivityInviteList) +
                    "?sportTypeId=" + sportTypeId;
            return url;
        }
    }

    /**
     * Static builders for personal activity lists, each with its own endpoint resource and queries
     * made from userId, activityId and paging.
     */
    public static class Mine {
        /**
         * 我的--参与的活动列表
         *
         * @param userId
         * @param page
         * @param rows
         * @return
         */
        public static String getTMActivityListIJoin(String userId, String page, String rows) {
            // userId comes before paging.
            String url = TMGetResouseUtils.getString(R.string.server) +
                    TMGetResouseUtils.getString(R.string.getTMActivityListIJoin) +
                    "?userId=" + userId +
                    "&page=" + page +
                    "&rows=" + rows;
            return url;
        }

        /**
         * 我的--我的发布列表
         *
         * @param userId
         * @param page
         * @param rows
         * @return
         */
        public static String getTMActivityListIRelease(String userId, String page, String rows) {
            // Same shape as getTMActivityListIJoin.
            String url = TMGetResouseUtils.getString(R.string.server) +
                    TMGetResouseUtils.getString(R.string.getTMActivityListIRelease) +
                    "?userId=" + userId +
                    "&page=" + page +
                    "&rows=" + rows;
            return url;
        }

        /**
         * 我的--我的关注列表
         *
         * @param userId
         * @param page
         * @param rows
         * @return
         */
        public static String getTMActivityListIFollow(String userId, String page, String rows) {
            // Same shape again, on the follow-list endpoint.
            String url = TMGetResouseUtils.getString(R.string.server) +
                    TMGetResouseUtils.getString(R.string.getTMActivityListIFollow) +
                    "?userId=" + userId +
                    "&page=" + page +
                    "&rows=" + rows;
            return url;
        }

        /**
         * 我的--报名管理
         *
         * @param activityId
         * @param userId
         * @param page
         * @param rows
         * @return
         */
        public static String getTMActivitySignup(String activityId, String userId, String page, String rows) {
            // The query order is activityId, userId, then paging.
            String url = TMGetResouseUtils.getString(R.string.server) +
                    TMGetResouseUtils.getString(R.string.getTMActivitySignup) +
                    "?activityId=" + activityId +
                    "&userId=" + userId +
                    "&page=" + page +
                    "&rows=" + rows;
            return url;
        }

        /**
         * 我的--活动关注人员列表
         *
         * @param activityId
         * @param page
         * @param rows
         * @return
         */
        public static String getTMActivityFollowByActivityId(String activityId, String page, String rows) {
            // activityId comes before paging, with no userId.
            String url = TMGetResouseUtils.getString(R.string.server) +
                    TMGetResouseUtils.getString(R.string.getTMActivityFollowByActivityId) +
                    "?activityId=" + activityId +
                    "&page=" + page +
                    "&rows=" + rows;
            return url;
        }
    }

    /**
     * Static builders for the login and login-log addresses.
     */
    public static class Login {
        /**
         * 登录-发起请求
         *
         * @param unionId
         * @param source
         * @param nickName
         * @param headImgUrl
         * @param gender
         * @param openId
         * @return
         */
        public static String postLogin(String unionId, String source, String nickName, String headImgUrl, String gender, String openId, String province, String city, String longitude, String latitude,String devToken,String devModel) {
            // The six identity fields are always appended, even when null, and sourceTitle is
            // fixed to Android-app.
            String url = TMGetResouseUtils.getString(R.string.server) +
                    TMGetResouseUtils.getString(R.string.postLogin) +
                    "?unionId=" + unionId +
                    "&source=" + source +
                    "&nickName=" + nickName +
                    "&headImg=" + headImgUrl +
                    "&openId=" + openId +
                    "&gender=" + gender +
                    "&sourceTitle=" + "Android-app";
            // The optional fields follow in a fixed order (devModel, devToken, longitude,
            // latitude, province, city), each only when non-null and non-empty. For example, with
            // only city "x" set, the query ends &sourceTitle=Android-app&city=x.
            if(devModel!=null&&!"".equals(devModel)){
                url +="&devModel="+devModel;
            }

            if(devToken!=null&&!"".equals(devToken)){
                url +="&devToken="+devToken;
            }

            if (longitude != null && !"".equals(longitude))
                url += "&longitude=" + longitude;

            if (latitude != null && !"".equals(latitude))
                url += "&latitude=" + latitude;

            if (province != null && !"".equals(province))
                url += "&province=" + province;

            if (city != null && !"".equals(city))
                url += "&city=" + city;
            return url;
        }

        /**
         * 登录-提交Log
         * @param userId
         * @param longitude
         * @param latitude
         * @param devToken
         * @return
         */
        public static String postLog(String userId,String longitude,String latitude,String devToken) {
            // longitude and latitude are always written, even when null.
            String url = TMGetResouseUtils.getString(R.string.server) +
                    TMGetResouseUtils.getString(R.string.postLog)+
                    "?userId=" + userId+ "&longitude=" + longitude + "&latitude=" + latitude;

            // devToken is the only optional key here.
            if(devToken!=null&&!"".equals(devToken)){
                url+="&devToken="+devToken;
            }

            return url;
        }
    }

    /**
     * Static builders for activity detail, search and upload-token addresses.
     */
    public static class Activity {
        /**
         * 活动详情
         *
         * @param userId
         * @param activityId
         * @param loadAlbumNum
         * @param loadSignupNum
         * @return
         */
        public static String getTMActivityDetail(String userId, String activityId, String loadAlbumNum, String loadSignupNum) {
            // The query order is userId, activityId, loadAlbumNum, loadSignupNum.
            String url = TMGetResouseUtils.getString(R.string.server) +
                    TMGetResouseUtils.getString(R.string.getTMActivityDetail) +
                    "?userId=" + userId +
                    "&activityId=" + activityId +
                    "&loadAlbumNum=" + loadAlbumNum +
                    "&loadSignupNum=" + loadSignupNum;
            return url;
        }

        /**
         * 根据ID获取活动信息列表(需要什么加什么--TMActivityListPm)
         *
         *
         * @return
         */
        public static String postActivityBaseInfoList() {
            // Returns the bare endpoint with no query.
            String url = TMGetResouseUtils.getString(R.string.server) +
                    TMGetResouseUtils.getString(R.string.postActivityBaseInfoList);
            return url;
        }

        /**
         * 获取上传token
         *
         * @return
         */
        public static String getTMUploadToken() {
            // Returns the bare upload-token endpoint.
            String url = TMGetResouseUtils.getString(R.string.server) +
                    TMGetResouseUtils.getString(R.string.getTMUploadToken);
            return url;
        }

        /**
         * 根据经纬度搜索信息列表
         *
         * @return
         */
        public static String postMapActivityBaseInfoList(String longitude, String latitude, String seeUserId) {
            // The coordinates are always sent.
            String url = TMGetResouseUtils.getString(R.string.server) +
                    TMGetResouseUtils.getString(R.string.postMapActivityBaseInfoList) +
                    "?longitude=" + longitude +
                    "&latitude=" + latitude;
            // seeUserId is sent under the key userId, and only when non-null, non-empty and not
            // "0".
            if (seeUserId != null && !"".equals(seeUserId) && !"0".equals(seeUserId))
                url += "&userId=" + seeUserId;
            return url;
        }

        /**
         * 活动类别列表
         *
         * @return
         */
        public static String getTMActivityTypeList() {
            // Returns the bare activity type list endpoint.
            String url = TMGetResouseUtils.getString(R.string.server) +
                    TMGetResouseUtils.getString(R.string.getTMActivityTypeList);
            return url;
        }

        /**
         * 按类别、关键字搜索活动列表(类别、关键字为空时不传)
         *
         * @param keyWord
         * @param typeId
         * @param userId
         * @param page
         * @param rows
         * @return
         */
        public static String getTMActivityListByTypeIdKeyword(String keyWord, String typeId, String userId, String page, String rows) {
            // userId and paging are always sent.
            String url = TMGetResouseUtils.getString(R.string.server) +
                    TMGetResouseUtils.getString(R.string.getTMActivityListByTypeIdKeyword) +
                    "?userId=" + userId +
                    "&page=" + page +
                    "&rows=" + rows;
            // keyWord and typeId are each added only when non-null and non-empty, and they are
            // checked independently.
            if (keyWord != null && !"".equals(keyWord))
                url += "&keyWord=" + keyWord;
            if (typeId != null && !"".equals(typeId))
                url += "&typeId=" + typeId;
            return url;
        }
    }

    /**
     * 教练、课程、需求、教学视频（参数由 TMRequestConnectorUtil 以 addParams 添加）
     */
    public static class Coach {
        /**
         * 需求 -- 我的需求列表（单条时另传needId）
         *
         * @return
         */
        public static String getMyNeedList() {
            // This returns the prefix with no ? part, as do all the Coach builders except the two
            // id-taking builders at the end of the class.
            String url = TMGetResouseUtils.getString(R.string.server) +
                    TMGetResouseUtils.getString(R.string.getMyNeedList);
            return url;
        }

        /**
         * 需求 -- 需求详情
         *
         * @return
         */
        public static String getNeed() {
            String url = TMGetResouseUtils.getString(R.string.server) +
                    TMGetResouseUtils.getString(R.string.getNeed);
            return url;
        }

        /**
         * 需求 -- 需求列表
         *
         * @return
         */
        public static String getNeedList() {
            String url = TMGetResouseUtils.getString(R.string.server) +
                    TMGetResouseUtils.getString(R.string.getNeedList);
            return url;
        }

        /**
         * 需求 -- 发布需求
         *
         * @return
         */
        public static String postReleaseNeed() {
            String url = TMGetResouseUtils.getString(R.string.server) +
                    TMGetResouseUtils.getString(R.string.postReleaseNeed);
            return url;
        }

        /**
         * 需求 -- 删除需求
         *
         * @return
         */
        public static String postDelNeed() {
            String url = TMGetResouseUtils.getString(R.string.server) +
                    TMGetResouseUtils.getString(R.string.postDelNeed);
            return url;
        }

        /**
         * 需求 -- 邀请教练的需求列表
         *
         * @return
         */
        public static String getInviteTMStudentNeedList() {
            String url = TMGetResouseUtils.getString(R.string.server) +
                    TMGetResouseUtils.getString(R.string.getInviteTMStudentNeedList);
            return url;
        }

        /**
         * 需求报名 -- 需求下的教练报名列表
         *
         * @return
         */
        public static String getStudentNeedSignupList() {
            String url = TMGetResouseUtils.getString(R.string.server) +
                    TMGetResouseUtils.getString(R.string.getStudentNeedSignupList);
            return url;
        }

        /**
         * 需求报名 -- 教练报名需求
         *
         * @return
         */
        public static String postApplyStudentNeedSignup() {
            String url = TMGetResouseUtils.getString(R.string.server) +
                    TMGetResouseUtils.getString(R.string.postApplyStudentNeedSignup);
            return url;
        }

        /**
         * 需求报名 -- 学员确认教练（支付）
         *
         * @return
         */
        public static String postAffirmStudentNeedSignup() {
            String url = TMGetResouseUtils.getString(R.string.server) +
                    TMGetResouseUtils.getString(R.string.postAffirmStudentNeedSignup);
            return url;
        }

        /**
         * 需求报名 -- 教练报名过的需求列表
         *
         * @return
         */
        public static String getMySignupNeedList() {
            String url = TMGetResouseUtils.getString(R.string.server) +
                    TMGetResouseUtils.getString(R.string.getMySignupNeedList);
            return url;
        }

        /**
         * 教练 -- 教练详情
         *
         * @return
         */
        public static String getTeacher() {
            String url = TMGetResouseUtils.getString(R.string.server) +
                    TMGetResouseUtils.getString(R.string.getTeacher);
            return url;
        }

        /**
         * 教练 -- 教练列表（单条时另传teacherId）
         *
         * @return
         */
        public static String getTeacherList() {
            String url = TMGetResouseUtils.getString(R.string.server) +
                    TMGetResouseUtils.getString(R.string.getTeacherList);
            return url;
        }

        /**
         * 教练 -- 申请成为教练
         *
         * @return
         */
        public static String postApplyTeacher() {
            String url = TMGetResouseUtils.getString(R.string.server) +
                    TMGetResouseUtils.getString(R.string.postApplyTeacher);
            return url;
        }

        /**
         * 教练 -- 修改教练信息
         *
         * @return
         */
        public static String postUpdateTeacher() {
            String url = TMGetResouseUtils.getString(R.string.server) +
                    TMGetResouseUtils.getString(R.string.postUpdateTeacher);
            return url;
        }

        /**
         * 教练运动类目 -- 添加
         *
         * @return
         */
        public static String postTeacherSports() {
            String url = TMGetResouseUtils.getString(R.string.server) +
                    TMGetResouseUtils.getString(R.string.postTeacherSports);
            return url;
        }

        /**
         * 教练运动类目 -- 修改
         *
         * @return
         */
        public static String postUpdateTeacherSports() {
            String url = TMGetResouseUtils.getString(R.string.server) +
                    TMGetResouseUtils.getString(R.string.postUpdateTeacherSports);
            return url;
        }

        /**
         * 教练运动类目 -- 删除
         *
         * @return
         */
        public static String postDelTeacherSports() {
            String url = TMGetResouseUtils.getString(R.string.server) +
                    TMGetResouseUtils.getString(R.string.postDelTeacherSports);
            return url;
        }

        /**
         * 教练运动类目 -- 列表
         *
         * @return
         */
        public static String getTeacherSportsList() {
            String url = TMGetResouseUtils.getString(R.string.server) +
                    TMGetResouseUtils.getString(R.string.getTeacherSportsList);
            return url;
        }

        /**
         * 教练课程 -- 课程列表
         *
         * @return
         */
        public static String getLessonList() {
            String url = TMGetResouseUtils.getString(R.string.server) +
                    TMGetResouseUtils.getString(R.string.getLessonList);
            return url;
        }

        /**
         * 教练课程 -- 我发布的课程列表（单条时另传lessonId）
         *
         * @return
         */
        public static String getMyLessonList() {
            String url = TMGetResouseUtils.getString(R.string.server) +
                    TMGetResouseUtils.getString(R.string.getMyLessonList);
            return url;
        }

        /**
         * 教练课程 -- 发布课程
         *
         * @return
         */
        public static String postReleaseLesson() {
            String url = TMGetResouseUtils.getString(R.string.server) +
                    TMGetResouseUtils.getString(R.string.postReleaseLesson);
            return url;
        }

        /**
         * 教练课程 -- 删除课程
         *
         * @return
         */
        public static String postDelLesson() {
            String url = TMGetResouseUtils.getString(R.string.server) +
                    TMGetResouseUtils.getString(R.string.postDelLesson);
            return url;
        }

        /**
         * 课程报名 -- 我报名的课程列表（单条时另传lessonSignupId）
         *
         * @return
         */
        public static String getMySignupLessonList() {
            String url = TMGetResouseUtils.getString(R.string.server) +
                    TMGetResouseUtils.getString(R.string.getMySignupLessonList);
            return url;
        }

        /**
         * 课程报名 -- 确认课程报名
         *
         * @return
         */
        public static String postAffirmLessonSignup() {
            String url = TMGetResouseUtils.getString(R.string.server) +
                    TMGetResouseUtils.getString(R.string.postAffirmLessonSignup);
            return url;
        }

        /**
         * 课程报名 -- 取消课程报名
         *
         * @return
         */
        public static String postCancelLessonSignup() {
            String url = TMGetResouseUtils.getString(R.string.server) +
                    TMGetResouseUtils.getString(R.string.postCancelLessonSignup);
            return url;
        }

        /**
         * 课程报名 -- 输入上课验证码
         *
         * @return
         */
        public static String postInsertAuthCode() {
            String url = TMGetResouseUtils.getString(R.string.server) +
                    TMGetResouseUtils.getString(R.string.postInsertAuthCode);
            return url;
        }

        /**
         * 教学视频 -- 视频列表
         *
         * @return
         */
        public static String postVideoList() {
            String url = TMGetResouseUtils.getString(R.string.server) +
                    TMGetResouseUtils.getString(R.string.postVideoList);
            return url;
        }

        /**
         * 教学视频 -- 视频详情
         *
         * @return
         */
        public static String getVideoDetal() {
            String url = TMGetResouseUtils.getString(R.string.server) +
                    TMGetResouseUtils.getString(R.string.getVideoDetal);
            return url;
        }

        /**
         * 教学视频 -- 视频教练详情
         *
         * @return
         */
        public static String getCoachDetal() {
            String url = TMGetResouseUtils.getString(R.string.server) +
                    TMGetResouseUtils.getString(R.string.getCoachDetal);
            return url;
        }

        /**
         * 教学视频 -- 教练的视频列表（按运动类型分组）
         *
         * @return
         */
        public static String getCoachVideoList() {
            String url = TMGetResouseUtils.getString(R.string.server) +
                    TMGetResouseUtils.getString(R.string.getCoachVideoList);
            return url;
        }

        /**
         * 教学视频 -- 教练的团队列表（按运动类型分组）
         *
         * @return
         */
        public static String postCoachTeamList() {
            String url = TMGetResouseUtils.getString(R.string.server) +
                    TMGetResouseUtils.getString(R.string.postCoachTeamList);
            return url;
        }

        /**
         * 课程详情 -- 由需求生成的课程
         *
         * @param needId
         * @return
         */
        public static String getLesson_FromNeed(String needId) {
            // Uses the top-level getLesson endpoint but identifies the lesson by needId.
            String url = TMGetResouseUtils.getString(R.string.server) +
                    TMGetResouseUtils.getString(R.string.getLesson) +
                    "?needId=" + needId;
            return url;
        }

        /**
         * 课程报名列表 -- 不分页
         *
         * @param lessonId
         * @return
         */
        public static String getLessonSignupList(String lessonId) {
            // Unlike the paged outer-class overloads, this sends no page or rows. It is called as
            // Coach.getLessonSignupList, so it does not clash with them.
            String url = TMGetResouseUtils.getString(R.string.server) +
                    TMGetResouseUtils.getString(R.string.getLessonSignupList) +
                    "?lessonId=" + lessonId;
            return url;
        }
    }
}
