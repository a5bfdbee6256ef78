/*
 * Holds the fields of one venue coupon, coupon order or venue entry as plain mutable state in a
 * serializable value object. Setters store whatever they receive, null included. Most String
 * getters turn a null field into an empty string and write one debug log line naming the field, so
 * callers of those getters never see null. A few getters skip the log or return the raw field.
 * Three lists of this same class let one object carry nested entries. No accessor reads any field
 * but its own, so accessors may be called in any order.
 */
package com.dortefen.jiansport.vo.venue;

import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.jiansport.vo.TMDiscountCouponVo;

import java.io.Serializable;
import java.util.List;

/**
 * Nothing is validated or derived here, so each value is exactly what was last stored. Default
 * Java serialization writes every non-static, non-transient field, including the nested lists and
 * checkDiscount. For writeObject to succeed, every element reachable through them must itself be
 * serializable.
 */
public class TMVenueCouponVO implements Serializable {
    /**
     * Prefix passed to every debug log call in the fallback getters. It is an instance field
     * rather than static, so each object holds its own copy and default serialization writes it
     * along with the data.
     */
    private final String TAG = "(场馆息券vo)-";
    /**
     * The only primitive field. It can never be null, its getter has no fallback, and a new object
     * starts at 0. An object whose state was never set therefore reads the same as the first code
     * in the list.
     */
    private int costState;//券状态：0未支付、129支付中、130取消支付/支付超时（取消）、1支付完成、3购买数量已达到上限（取消）
    private String couponGroupOrderId;//资券或活动券团购订单id
    private String isAdmin;//是修允许管理按钮，1为允许
    private String groupFee;//拼团(查询列表提示)
    private String groupFeeFormat;//拼团(查询列表提示，用于前台展示)
    private String groupUserNum;//拼团(查询列表提示)
    private String groupTime;//拼团(查询列表提示)
    /**
     * The flag is compared as text. When unset, the getter yields an empty string, which matches
     * neither listed value. A test for equality with the "has" value is therefore false both for
     * an explicit no and for a field that was never filled.
     */
    private String isGroup;//拼团(查询列表提示)，0没有  1有
    private String couponShareDescription;//优惠券分享描述
    private String agreementTitle;
    private String agreement;
    private String detail;
    private String createTimeFormat;//优惠券创建时间
    private String hint;//提示
    /**
     * The getter returns this reference as stored, with no null fallback. Callers must check for
     * null before reading it, and changes made through the returned object show up in this one.
     */
    private TMDiscountCouponVo checkDiscount;//优惠券详情，优惠券id=ids的数据
    private String venueIds;//优惠券所属场馆id，如果多个场馆，展示第一个或【1】，其它业务接口返回数据合并
    /**
     * The count is held as text, so the below-one rule only applies after parsing. For example,
     * "0" parses to 0 and falls into the unlimited case, and "3" parses to 3. An unset field
     * reaches callers as an empty string, which Integer.parseInt rejects with
     * NumberFormatException, so that case needs its own branch first.
     */
    private String disNum;//总优惠次数：小于1是无限次，大于或等于1表示总次数
    private String disFee;//总优惠金额：小于1表示无上限，大于1表示总金额
    /**
     * The raw value and this display twin are set independently. Nothing in the class keeps them
     * in step, so updating one through its setter leaves the other as it was. The same holds for
     * totalFee, subFee, fee and originalFee and their Format fields.
     */
    private String disFeeFormat;//用于展示
    /**
     * Stored and returned by reference, with no copy and no null fallback. The getter may return
     * null, and edits made through either the caller's list or this field change the same list.
     */
    private List<TMDiscountCouponVo> canDiscountList;//可使用的优惠券列表
    private String coverImg1;//填充场馆跳转设施id
    private String totalFee;//所以的活动券、普通券都有值
    private String totalFeeFormat;
    private String refundTimeFormat;//申请退款时间
    private String wayTimeFormat;//退款时间
    private String couponTitle;//优惠券标题
    private String refundTime;//申请退款时间
    private String way;// 退款方式  1 原路退回，2 账余额
    private String wayTime;// 退款时间
    /**
     * The listed codes say an absent value also means a non-refund order. The getter turns a null
     * field into an empty string, so a caller testing for a non-refund order must accept both the
     * empty string and the first code.
     */
    private String isRefund;// 1或者无表示非退款订单，2退款中，99退款成功
    private String buyNumFormat;//用于前台显示的文字，如：1人拼团中
    /**
     * This field has no access modifier, so classes in the same package can reach it directly as
     * well as through its accessors. It holds objects of this same class, so each element can
     * carry its own nested lists in turn.
     */
    List<TMVenueCouponVO> tmRespVenueVOList;
    private String subTitle;
    private String discounts;
    private String subFee;
    private String subFeeFormat;//用于展示
    private String buyLowNum;//最低限购次数(拼团)
    private String buyHighNum;//最高限购次数(拼团)
    private String buyMaxhNum;//最高限购时间(拼团)
    private String myBuyNum;
    private String totalNum;//专属活动券
    private String reTotalNum;//专属活动券
    /**
     * This field and showMaxNum are both text, so they must be parsed before comparing. Comparing
     * the strings directly orders them character by character: "10" compares below "9" because '1'
     * sorts before '9'.
     */
    private String showMinNum;//满足数量(拼团)
    private String showMaxNum;//满足数量(拼团)
    private String venueId;
    private String venueCoverImg;
    private String venueDescription;
    private String siteFacility;//设施
    //时间-----------------------------------------------------------------------------------------
    private String createTime;//发券时间
    private String useDay;//使用时间
    private String useDayTotal;//使用时长
    /**
     * This field and couponType are text codes. Compare them with equals rather than ==, because
     * == tests object identity and can be false for equal text built at runtime.
     */
    private String orderType;//类型，1优惠券，2专属券
    private String couponType;//优惠券类型，1会场馆，2会员，3优惠券
    private String reUseNum;//重复使用次数
    private String reUseDay;//重复使用时长间隔
    private String starLevel;//用户评分
    private String isComment;//是否已评论，0否 1是
    private String sportTypeId;//集合中的运动类型
    private String buyNum;//限制会员购买次数
    private String getNum;//领券次数
    private String isGetCoupon;//是否领过一次，0无，1有
    private String authCode;//二维码核销码
    private String couponOrderId;//二维码核销码，可能是优惠券id
    private String userHeadImg;// 用户头像
    private String userNickName;// 用户昵称
    private String userPhoneNum;//用户联系手机
    /**
     * A second self-typed list with the same rules as tmRespVenueVOList: no access modifier, no
     * null fallback, and returned by reference.
     */
    private List<TMVenueCouponVO> tmResCouponOrderVOList;
    private String venueDistance; // 场馆离我的距离
    private String venueTitle; // 场馆标题
    private String venueAddress; // 场馆地址
    private String venuePhoneNum; // 场馆联系方式
    /**
     * This field and venueLatitude are text and must be parsed, for example with
     * Double.parseDouble, before any distance math. An unset field comes back as an empty string,
     * which that parse rejects with NumberFormatException.
     */
    private String venueLongitude; // 场馆经度
    private String venueLatitude; // 场馆纬度
    private String fromTo;//跳转路径：取得集合列表的参数传值
    private String fromId;
    private String sn;//普通领券-排序号
    private String hotNum;//普通领券-排序号-热度
    private String advantage;//优惠描述
    private String fee;
    private String originalFee;//原价
    private String feeFormat;//用于前台显示
    private String originalFeeFormat;//用于前台显示
    /**
     * Third self-typed list. Code that walks these lists recursively must handle a null list at
     * every level, since none of the three list getters substitutes an empty list.
     */
    List<TMVenueCouponVO> tmResCouponVOList;
    /**
     * The id and couponId fields are separate. Reading one never falls back to the other, so an
     * object filled with only one of them returns an empty string for the other.
     */
    private String id;//id强化
    private String couponId;//优惠券id
    private String showTo;//优惠券展示位置，0普通券首页 1商家券首页,2消息
    private String coverImg;
    private String title;
    private String description;
    private String url;//跳转地址
    private String isVIP;//是否是vip，0否 1是

    /**
     * Leaves every reference field null and costState at 0. Until the setters run, the fallback
     * getters return empty strings and log on each read, while the raw getters return null.
     */
    public TMVenueCouponVO() {
    }

    public int getCostState() {
        return costState;
    }

    public void setCostState(int costState) {
        this.costState = costState;
    }

    /**
     * Substitutes an empty string for null like the logging getters, but writes no log line.
     * getIsAdmin behaves the same way.
     */
    public String getCouponGroupOrderId() {
        return couponGroupOrderId != null ? couponGroupOrderId : "";
    }

    public void setCouponGroupOrderId(String couponGroupOrderId) {
        this.couponGroupOrderId = couponGroupOrderId;
    }

    public String getIsAdmin() {
        return isAdmin != null ? isAdmin : "";
    }

    public void setIsAdmin(String isAdmin) {
        this.isAdmin = isAdmin;
    }

    /**
     * This pattern is shared by most String getters below. A non-null value is returned unchanged.
     * Otherwise one debug line is logged and an empty string is returned, and nothing is written
     * back. A field read three times while unset therefore writes three log lines.
     */
    public String getGroupFee() {
        if (groupFee != null) {
            return groupFee;
        }
        // Logging runs only when the field is null, and the message carries just the field's name.
        // No field value is ever written to the log by these getters.
        TMLogUtils.d(TAG, "空值 groupFee");
        return "";
    }

    /**
     * Setters store the argument unchanged, with no trimming or checks. Storing null is allowed
     * and comes back from the fallback getter as an empty string. Storing an empty string comes
     * back the same way but without a log line.
     */
    public void setGroupFee(String groupFee) {
        this.groupFee = groupFee;
    }

    public String getGroupFeeFormat() {
        if (groupFeeFormat != null) {
            return groupFeeFormat;
        }
        TMLogUtils.d(TAG, "空值 groupFeeFormat");
        return "";
    }

    public void setGroupFeeFormat(String groupFeeFormat) {
        this.groupFeeFormat = groupFeeFormat;
    }

    public String getGroupUserNum() {
        if (groupUserNum != null) {
            return groupUserNum;
        }
        TMLogUtils.d(TAG, "空值 groupUserNum");
        return "";
    }

    public void setGroupUserNum(String groupUserNum) {
        this.groupUserNum = groupUserNum;
    }

    public String getGroupTime() {
        if (groupTime != null) {
            return groupTime;
        }
        TMLogUtils.d(TAG, "空值 groupTime");
        return "";
    }

    public void setGroupTime(String groupTime) {
        this.groupTime = groupTime;
    }

    public String getIsGroup() {
        if (isGroup != null) {
            return isGroup;
        }
        TMLogUtils.d(TAG, "空值 isGroup");
        return "";
    }

    public void setIsGroup(String isGroup) {
        this.isGroup = isGroup;
    }

    public String getCouponShareDescription() {
        if (couponShareDescription != null) {
            return couponShareDescription;
        }
        TMLogUtils.d(TAG, "空值 couponShareDescription");
        return "";
    }

    public void setCouponShareDescription(String couponShareDescription) {
        this.couponShareDescription = couponShareDescription;
    }

    public String getAgreementTitle() {
        if (agreementTitle != null) {
            return agreementTitle;
        }
        TMLogUtils.d(TAG, "空值 agreementTitle");
        return "";
    }

    public void setAgreementTitle(String agreementTitle) {
        this.agreementTitle = agreementTitle;
    }

    public String getAgreement() {
        if (agreement != null) {
            return agreement;
        }
        TMLogUtils.d(TAG, "空值 agreement");
        return "";
    }

    public void setAgreement(String agreement) {
        this.agreement = agreement;
    }

    public String getDetail() {
        if (detail != null) {
            return detail;
        }
        TMLogUtils.d(TAG, "空值 detail");
        return "";
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getCreateTimeFormat() {
        if (createTimeFormat != null) {
            return createTimeFormat;
        }
        TMLogUtils.d(TAG, "空值 createTimeFormat");
        return "";
    }

    public void setCreateTimeFormat(String createTimeFormat) {
        this.createTimeFormat = createTimeFormat;
    }

    public String getHint() {
        if (hint != null) {
            return hint;
        }
        TMLogUtils.d(TAG, "空值 hint");
        return "";
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    /**
     * Raw getter: this can return null, unlike most String getters in the class.
     */
    public TMDiscountCouponVo getCheckDiscount() {
        return checkDiscount;
    }

    public void setCheckDiscount(TMDiscountCouponVo checkDiscount) {
        this.checkDiscount = checkDiscount;
    }

    public String getVenueIds() {
        if (venueIds != null) {
            return venueIds;
        }
        TMLogUtils.d(TAG, "空值 venueIds");
        return "";
    }

    public void setVenueIds(String venueIds) {
        this.venueIds = venueIds;
    }

    public String getDisNum() {
        if (disNum != null) {
            return disNum;
        }
        TMLogUtils.d(TAG, "空值 disNum");
        return "";
    }

    public void setDisNum(String disNum) {
        this.disNum = disNum;
    }

    /**
     * The fee is kept as text, and so is the threshold rule in the field comment. An unset value
     * reaches callers as an empty string, so parse it only after checking for that case.
     */
    public String getDisFee() {
        if (disFee != null) {
            return disFee;
        }
        TMLogUtils.d(TAG, "空值 disFee");
        return "";
    }

    public void setDisFee(String disFee) {
        this.disFee = disFee;
    }

    public String getDisFeeFormat() {
        if (disFeeFormat != null) {
            return disFeeFormat;
        }
        TMLogUtils.d(TAG, "空值 disFeeFormat");
        return "";
    }

    public void setDisFeeFormat(String disFeeFormat) {
        this.disFeeFormat = disFeeFormat;
    }

    /**
     * Returns the live list. Adding or removing items through the result changes what this object
     * holds.
     */
    public List<TMDiscountCouponVo> getCanDiscountList() {
        return canDiscountList;
    }

    public void setCanDiscountList(List<TMDiscountCouponVo> canDiscountList) {
        this.canDiscountList = canDiscountList;
    }

    public String getCoverImg1() {
        if (coverImg1 != null) {
            return coverImg1;
        }
        TMLogUtils.d(TAG, "空值 coverImg1");
        return "";
    }

    public void setCoverImg1(String coverImg1) {
        this.coverImg1 = coverImg1;
    }

    public String getTotalFee() {
        if (totalFee != null) {
            return totalFee;
        }
        TMLogUtils.d(TAG, "空值 totalFee");
        return "";
    }

    public void setTotalFee(String totalFee) {
        this.totalFee = totalFee;
    }

    public String getTotalFeeFormat() {
        if (totalFeeFormat != null) {
            return totalFeeFormat;
        }
        TMLogUtils.d(TAG, "空值 totalFeeFormat");
        return "";
    }

    public void setTotalFeeFormat(String totalFeeFormat) {
        this.totalFeeFormat = totalFeeFormat;
    }

    public String getRefundTimeFormat() {
        if (refundTimeFormat != null) {
            return refundTimeFormat;
        }
        TMLogUtils.d(TAG, "空值 refundTimeFormat");
        return "";
    }

    public void setRefundTimeFormat(String refundTimeFormat) {
        this.refundTimeFormat = refundTimeFormat;
    }

    public String getWayTimeFormat() {
        if (wayTimeFormat != null) {
            return wayTimeFormat;
        }
        TMLogUtils.d(TAG, "空值 wayTimeFormat");
        return "";
    }

    public void setWayTimeFormat(String wayTimeFormat) {
        this.wayTimeFormat = wayTimeFormat;
    }

    public String getCouponTitle() {
        if (couponTitle != null) {
            return couponTitle;
        }
        TMLogUtils.d(TAG, "空值 couponTitle");
        return "";
    }

    public void setCouponTitle(String couponTitle) {
        this.couponTitle = couponTitle;
    }

    public String getRefundTime() {
        if (refundTime != null) {
            return refundTime;
        }
        TMLogUtils.d(TAG, "空值 refundTime");
        return "";
    }

    public void setRefundTime(String refundTime) {
        this.refundTime = refundTime;
    }

    public String getWay() {
        if (way != null) {
            return way;
        }
        TMLogUtils.d(TAG, "空值 way");
        return "";
    }

    public void setWay(String way) {
        this.way = way;
    }

    public String getWayTime() {
        if (wayTime != null) {
            return wayTime;
        }
        TMLogUtils.d(TAG, "空值 wayTime");
        return "";
    }

    public void setWayTime(String wayTime) {
        this.wayTime = wayTime;
    }

    public String getIsRefund() {
        if (isRefund != null) {
            return isRefund;
        }
        TMLogUtils.d(TAG, "空值 isRefund");
        return "";
    }

    public void setIsRefund(String isRefund) {
        this.isRefund = isRefund;
    }

    public String getBuyNumFormat() {
        // Unlike its neighbours, this getter returns the raw field. A caller that shows the result
        // directly must handle null itself.
        return buyNumFormat;
    }

    public void setBuyNumFormat(String buyNumFormat) {
        this.buyNumFormat = buyNumFormat;
    }

    /**
     * Returns the stored list itself, possibly null. No copy is made, so changes made by the
     * caller show up in this object.
     */
    public List<TMVenueCouponVO> getTmRespVenueVOList() {
        return tmRespVenueVOList;
    }

    public void setTmRespVenueVOList(List<TMVenueCouponVO> tmRespVenueVOList) {
        this.tmRespVenueVOList = tmRespVenueVOList;
    }

    public String getSubTitle() {
        if (subTitle != null) {
            return subTitle;
        }
        TMLogUtils.d(TAG, "空值 subTitle");
        return "";
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getDiscounts() {
        if (discounts != null) {
            return discounts;
        }
        TMLogUtils.d(TAG, "空值 discounts");
        return "";
    }

    public void setDiscounts(String discounts) {
        this.discounts = discounts;
    }

    public String getSubFee() {
        if (subFee != null) {
            return subFee;
        }
        TMLogUtils.d(TAG, "空值 subFee");
        return "";
    }

    public void setSubFee(String subFee) {
        this.subFee = subFee;
    }

    public String getSubFeeFormat() {
        if (subFeeFormat != null) {
            return subFeeFormat;
        }
        TMLogUtils.d(TAG, "空值 subFeeFormat");
        return "";
    }

    public void setSubFeeFormat(String subFeeFormat) {
        this.subFeeFormat = subFeeFormat;
    }

    public String getBuyLowNum() {
        if (buyLowNum != null) {
            return buyLowNum;
        }
        TMLogUtils.d(TAG, "空值 buyLowNum");
        return "";
    }

    public void setBuyLowNum(String buyLowNum) {
        this.buyLowNum = buyLowNum;
    }

    public String getBuyHighNum() {
        if (buyHighNum != null) {
            return buyHighNum;
        }
        TMLogUtils.d(TAG, "空值 buyHighNum");
        return "";
    }

    public void setBuyHighNum(String buyHighNum) {
        this.buyHighNum = buyHighNum;
    }

    public String getBuyMaxhNum() {
        if (buyMaxhNum != null) {
            return buyMaxhNum;
        }
        TMLogUtils.d(TAG, "空值 buyMaxhNum");
        return "";
    }

    public void setBuyMaxhNum(String buyMaxhNum) {
        this.buyMaxhNum = buyMaxhNum;
    }

    public String getMyBuyNum() {
        if (myBuyNum != null) {
            return myBuyNum;
        }
        TMLogUtils.d(TAG, "空值 myBuyNum");
        return "";
    }

    public void setMyBuyNum(String myBuyNum) {
        this.myBuyNum = myBuyNum;
    }

    public String getTotalNum() {
        if (totalNum != null) {
            return totalNum;
        }
        TMLogUtils.d(TAG, "空值 totalNum");
        return "";
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }

    public String getReTotalNum() {
        if (reTotalNum != null) {
            return reTotalNum;
        }
        TMLogUtils.d(TAG, "空值 reTotalNum");
        return "";
    }

    public void setReTotalNum(String reTotalNum) {
        this.reTotalNum = reTotalNum;
    }

    public String getShowMinNum() {
        if (showMinNum != null) {
            return showMinNum;
        }
        TMLogUtils.d(TAG, "空值 showMinNum");
        return "";
    }

    public void setShowMinNum(String showMinNum) {
        this.showMinNum = showMinNum;
    }

    public String getShowMaxNum() {
        if (showMaxNum != null) {
            return showMaxNum;
        }
        TMLogUtils.d(TAG, "空值 showMaxNum");
        return "";
    }

    public void setShowMaxNum(String showMaxNum) {
        this.showMaxNum = showMaxNum;
    }

    public String getVenueId() {
        // This getter, getVenueCoverImg and getVenueDescription have no null fallback and can
        // return null, whereas venueTitle, venueAddress and the other venue fields return an empty
        // string.
        return venueId;
    }

    public void setVenueId(String venueId) {
        this.venueId = venueId;
    }

    public String getVenueCoverImg() {
        return venueCoverImg;
    }

    public void setVenueCoverImg(String venueCoverImg) {
        this.venueCoverImg = venueCoverImg;
    }

    public String getVenueDescription() {
        return venueDescription;
    }

    public void setVenueDescription(String venueDescription) {
        this.venueDescription = venueDescription;
    }

    public String getSiteFacility() {
        if (siteFacility != null) {
            return siteFacility;
        }
        TMLogUtils.d(TAG, "空值 siteFacility");
        return "";
    }

    public void setSiteFacility(String siteFacility) {
        this.siteFacility = siteFacility;
    }

    /**
     * Returned as stored text. Nothing here parses or formats it, and createTimeFormat is filled
     * separately, so the two can differ if only one is updated.
     */
    public String getCreateTime() {
        if (createTime != null) {
            return createTime;
        }
        TMLogUtils.d(TAG, "空值 createTime");
        return "";
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUseDay() {
        if (useDay != null) {
            return useDay;
        }
        TMLogUtils.d(TAG, "空值 useDay");
        return "";
    }

    public void setUseDay(String useDay) {
        this.useDay = useDay;
    }

    public String getUseDayTotal() {
        if (useDayTotal != null) {
            return useDayTotal;
        }
        TMLogUtils.d(TAG, "空值 useDayTotal");
        return "";
    }

    public void setUseDayTotal(String useDayTotal) {
        this.useDayTotal = useDayTotal;
    }

    /**
     * An unset type yields an empty string, which matches none of the listed codes. Code that
     * branches on the type should give that case a default path.
     */
    public String getOrderType() {
        if (orderType != null) {
            return orderType;
        }
        TMLogUtils.d(TAG, "空值 orderType");
        return "";
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getCouponType() {
        if (couponType != null) {
            return couponType;
        }
        TMLogUtils.d(TAG, "空值 couponType");
        return "";
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    public String getReUseNum() {
        if (reUseNum != null) {
            return reUseNum;
        }
        TMLogUtils.d(TAG, "空值 reUseNum");
        return "";
    }

    public void setReUseNum(String reUseNum) {
        this.reUseNum = reUseNum;
    }

    public String getReUseDay() {
        if (reUseDay != null) {
            return reUseDay;
        }
        TMLogUtils.d(TAG, "空值 reUseDay");
        return "";
    }

    public void setReUseDay(String reUseDay) {
        this.reUseDay = reUseDay;
    }

    public String getStarLevel() {
        if (starLevel != null) {
            return starLevel;
        }
        TMLogUtils.d(TAG, "空值 starLevel");
        return "";
    }

    public void setStarLevel(String starLevel) {
        this.starLevel = starLevel;
    }

    /**
     * Text flag: an unset field yields an empty string, which is neither of the two listed values.
     * A test for "1" treats unset the same as "0".
     */
    public String getIsComment() {
        if (isComment != null) {
            return isComment;
        }
        TMLogUtils.d(TAG, "空值 isComment");
        return "";
    }

    public void setIsComment(String isComment) {
        this.isComment = isComment;
    }

    public String getSportTypeId() {
        if (sportTypeId != null) {
            return sportTypeId;
        }
        TMLogUtils.d(TAG, "空值 sportTypeId");
        return "";
    }

    public void setSportTypeId(String sportTypeId) {
        this.sportTypeId = sportTypeId;
    }

    public String getBuyNum() {
        if (buyNum != null) {
            return buyNum;
        }
        TMLogUtils.d(TAG, "空值 buyNum");
        return "";
    }

    public void setBuyNum(String buyNum) {
        this.buyNum = buyNum;
    }

    public String getGetNum() {
        if (getNum != null) {
            return getNum;
        }
        TMLogUtils.d(TAG, "空值 getNum");
        return "";
    }

    public void setGetNum(String getNum) {
        this.getNum = getNum;
    }

    /**
     * Same text-flag rule as isComment: an empty string from an unset field is neither listed
     * value.
     */
    public String getIsGetCoupon() {
        if (isGetCoupon != null) {
            return isGetCoupon;
        }
        TMLogUtils.d(TAG, "空值 isGetCoupon");
        return "";
    }

    public void setIsGetCoupon(String isGetCoupon) {
        this.isGetCoupon = isGetCoupon;
    }

    public String getAuthCode() {
        if (authCode != null) {
            return authCode;
        }
        TMLogUtils.d(TAG, "空值 authCode");
        return "";
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    /**
     * Falls back to an empty string like the others. Code that needs an order id must test for the
     * empty string, because null never comes out of this getter.
     */
    public String getCouponOrderId() {
        if (couponOrderId != null) {
            return couponOrderId;
        }
        TMLogUtils.d(TAG, "空值 couponOrderId");
        return "";
    }

    public void setCouponOrderId(String couponOrderId) {
        this.couponOrderId = couponOrderId;
    }

    public String getUserHeadImg() {
        if (userHeadImg != null) {
            return userHeadImg;
        }
        TMLogUtils.d(TAG, "空值 userHeadImg");
        return "";
    }

    public void setUserHeadImg(String userHeadImg) {
        this.userHeadImg = userHeadImg;
    }

    public String getUserNickName() {
        if (userNickName != null) {
            return userNickName;
        }
        TMLogUtils.d(TAG, "空值 userNickName");
        return "";
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    public String getUserPhoneNum() {
        if (userPhoneNum != null) {
            return userPhoneNum;
        }
        TMLogUtils.d(TAG, "空值 userPhoneNum");
        return "";
    }

    public void setUserPhoneNum(String userPhoneNum) {
        this.userPhoneNum = userPhoneNum;
    }

    /**
     * Returns the stored nested list by reference, null when never set.
     */
    public List<TMVenueCouponVO> getTmResCouponOrderVOList() {
        return tmResCouponOrderVOList;
    }

    public void setTmResCouponOrderVOList(List<TMVenueCouponVO> tmResCouponOrderVOList) {
        this.tmResCouponOrderVOList = tmResCouponOrderVOList;
    }

    public String getVenueDistance() {
        if (venueDistance != null) {
            return venueDistance;
        }
        TMLogUtils.d(TAG, "空值 venueDistance");
        return "";
    }

    public void setVenueDistance(String venueDistance) {
        this.venueDistance = venueDistance;
    }

    public String getVenueTitle() {
        if (venueTitle != null) {
            return venueTitle;
        }
        TMLogUtils.d(TAG, "空值 venueTitle");
        return "";
    }

    public void setVenueTitle(String venueTitle) {
        this.venueTitle = venueTitle;
    }

    public String getVenueAddress() {
        if (venueAddress != null) {
            return venueAddress;
        }
        TMLogUtils.d(TAG, "空值 venueAddress");
        return "";
    }

    public void setVenueAddress(String venueAddress) {
        this.venueAddress = venueAddress;
    }

    public String getVenuePhoneNum() {
        if (venuePhoneNum != null) {
            return venuePhoneNum;
        }
        TMLogUtils.d(TAG, "空值 venuePhoneNum");
        return "";
    }

    public void setVenuePhoneNum(String venuePhoneNum) {
        this.venuePhoneNum = venuePhoneNum;
    }

    public String getVenueLongitude() {
        if (venueLongitude != null) {
            return venueLongitude;
        }
        TMLogUtils.d(TAG, "空值 venueLongitude");
        return "";
    }

    public void setVenueLongitude(String venueLongitude) {
        this.venueLongitude = venueLongitude;
    }

    public String getVenueLatitude() {
        if (venueLatitude != null) {
            return venueLatitude;
        }
        TMLogUtils.d(TAG, "空值 venueLatitude");
        return "";
    }

    public void setVenueLatitude(String venueLatitude) {
        this.venueLatitude = venueLatitude;
    }

    public String getFromTo() {
        if (fromTo != null) {
            return fromTo;
        }
        TMLogUtils.d(TAG, "空值 fromTo");
        return "";
    }

    public void setFromTo(String fromTo) {
        this.fromTo = fromTo;
    }

    public String getFromId() {
        if (fromId != null) {
            return fromId;
        }
        TMLogUtils.d(TAG, "空值 fromId");
        return "";
    }

    public void setFromId(String fromId) {
        this.fromId = fromId;
    }

    public String getSn() {
        if (sn != null) {
            return sn;
        }
        TMLogUtils.d(TAG, "空值 sn");
        return "";
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getHotNum() {
        if (hotNum != null) {
            return hotNum;
        }
        TMLogUtils.d(TAG, "空值 hotNum");
        return "";
    }

    public void setHotNum(String hotNum) {
        this.hotNum = hotNum;
    }

    public String getAdvantage() {
        if (advantage != null) {
            return advantage;
        }
        TMLogUtils.d(TAG, "空值 advantage");
        return "";
    }

    public void setAdvantage(String advantage) {
        this.advantage = advantage;
    }

    /**
     * Fee text is passed through as stored, with no rounding or formatting. feeFormat and
     * originalFeeFormat are set on their own and are not derived from these values.
     */
    public String getFee() {
        if (fee != null) {
            return fee;
        }
        TMLogUtils.d(TAG, "空值 fee");
        return "";
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public String getOriginalFee() {
        if (originalFee != null) {
            return originalFee;
        }
        TMLogUtils.d(TAG, "空值 originalFee");
        return "";
    }

    public void setOriginalFee(String originalFee) {
        this.originalFee = originalFee;
    }

    public String getFeeFormat() {
        if (feeFormat != null) {
            return feeFormat;
        }
        TMLogUtils.d(TAG, "空值 feeFormat");
        return "";
    }

    public void setFeeFormat(String feeFormat) {
        this.feeFormat = feeFormat;
    }

    public String getOriginalFeeFormat() {
        if (originalFeeFormat != null) {
            return originalFeeFormat;
        }
        TMLogUtils.d(TAG, "空值 originalFeeFormat");
        return "";
    }

    public void setOriginalFeeFormat(String originalFeeFormat) {
        this.originalFeeFormat = originalFeeFormat;
    }

    /**
     * Returns the stored nested list, possibly null. Each element may hold further lists of the
     * same class.
     */
    public List<TMVenueCouponVO> getTmResCouponVOList() {
        return tmResCouponVOList;
    }

    public void setTmResCouponVOList(List<TMVenueCouponVO> tmResCouponVOList) {
        this.tmResCouponVOList = tmResCouponVOList;
    }

    /**
     * The empty-string fallback means an unset id cannot be told apart from an id stored as an
     * empty string. Check for emptiness before using it as a key.
     */
    public String getId() {
        if (id != null) {
            return id;
        }
        TMLogUtils.d(TAG, "空值 id");
        return "";
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCouponId() {
        if (couponId != null) {
            return couponId;
        }
        TMLogUtils.d(TAG, "空值 couponId");
        return "";
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    /**
     * The placement code is text. An unset field yields an empty string, which matches none of the
     * listed positions.
     */
    public String getShowTo() {
        if (showTo != null) {
            return showTo;
        }
        TMLogUtils.d(TAG, "空值 showTo");
        return "";
    }

    public void setShowTo(String showTo) {
        this.showTo = showTo;
    }

    public String getCoverImg() {
        if (coverImg != null) {
            return coverImg;
        }
        TMLogUtils.d(TAG, "空值 coverImg");
        return "";
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public String getTitle() {
        if (title != null) {
            return title;
        }
        TMLogUtils.d(TAG, "空值 title");
        return "";
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        if (description != null) {
            return description;
        }
        TMLogUtils.d(TAG, "空值 description");
        return "";
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUrl() {
        if (url != null) {
            return url;
        }
        TMLogUtils.d(TAG, "空值 url");
        return "";
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Last of the fallback getters. It follows the same rule: a null flag comes back as an empty
     * string after one log line, so a test for "1" is false both for "0" and for an unset field.
     */
    public String getIsVIP() {
        if (isVIP != null) {
            return isVIP;
        }
        TMLogUtils.d(TAG, "空值 isVIP");
        return "";
    }

    public void setIsVIP(String isVIP) {
        this.isVIP = isVIP;
    }
}
