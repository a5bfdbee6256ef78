/*
 * Carries the fields of a demand record, and through two lists of its own type it can also act as
 * a wrapper for pages of demands or applicants. Most getters return their field when it is
 * non-null. Otherwise they log a debug line under TAG that names the field, then return "", so a
 * missing value shows up in the log instead of as a null. getTitle, getTmResNeedVOListTotal and
 * the two list getters skip this and return the raw field, which can be null. Setters store values
 * as given, with no checks or conversion.
 */
package com.dortefen.jiansport.vo.coach;

import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.jiansport.vo.TMBaseVo;

import java.util.List;

/**
 * 需求
 */

public class TMDemandVo extends TMBaseVo{

	/**
	 * Apart from TAG, the fields have no access modifier, so code in the same package can read
	 * them directly and bypass the getters' null fallback.
	 */
	String remark;
	/**
	 * Log tag for every null-fallback message in this class; being an instance field, each object
	 * carries its own copy of the same constant.
	 */
	private final String TAG="需求vo";
	/**
	 * needId : 	受理申请id
	 */

	String needId;
	/**
	 * tmResNeedApplyList : 申请人信息(图标+昵称)
	 */

	List<TMDemandVo> tmResNeedApplyList;
	/**
	 * tmResNeedApplyListTotal : 申请人数
	 */

	String tmResNeedApplyListTotal;
	/**
	 * receiveNum : 需求收取总量
	 */

	String receiveNum;
	/**
	 * tmResNeedVOList : 需求列表
	 */

	List<TMDemandVo> tmResNeedVOList;
	/**
	 * tmResNeedVOListTotal : 需求总数
	 */

	String tmResNeedVOListTotal;
	/**
	 * venueType : 场馆类型
	 */

	String venueType;

	/**
	 * needApplyId : 受理申请id
	 */

	String needApplyId;
	/**
	 * Unlike most neighbouring fields it has no doc comment, but its getter follows the same
	 * log-and-return-"" rule.
	 */
	String userId;
	/**
	 * sportTypeId : 运动类型id
	 */

	String sportTypeId;
	/**
	 * title : 标题
	 */

	String title;
	/**
	 * description : 描述
	 */

	String description;
	/**
	 * fee : 金额
	 */

	String fee;
	/**
	 * beginTime : 开始时间
	 */

	String beginTime;
	/**
	 * endTime : 结束时间
	 */

	String endTime;
	/**
	 * venueId : 场馆id
	 */

	String venueId;
	/**
	 * address : 地址
	 */

	String address;
	/**
	 * district : 区编码
	 */

	String district;
	/**
	 * longitude : 经度
	 */

	String longitude;
	/**
	 * latitude : 纬度
	 */

	String latitude;
	/**
	 * createTime : 创建时间
	 */

	String createTime;
	/**
	 * createTimeFmt : 格式化后的创建时间
	 */

	String createTimeFmt;
	/**
	 * orderType : 排序条件
	 */

	String orderType;
	/**
	 * headImg : 头像
	 */

	String headImg;
	/**
	 * nickName : 昵称
	 */

	String nickName;
	/**
	 * distance : 距离
	 */

	String distance;
	/**
	 * masterLevel : 大师等级
	 */

	String masterLevel;
	/**
	 * feeFormat : 格式化后的金额
	 */

	String feeFormat;
	/**
	 * isReceive : 当前用户是否已经受理过
	 */

	String isReceive;
	/**
	 * affirmType : 确认方式
	 */

	String affirmType;
	/**
	 * 需求状态
	 */
	String needState;
	/**
	 * 是否过期
	 */
	String isPastDue;
	/**
	 * coachNum : 选择教练数量
	 */

	String coachNum;
	/**
	 * venueTitle : 场馆名称
	 */

	String venueTitle;
	/**
	 * sportTypeTitle : 运动类型标题
	 */

	String sportTypeTitle;

	/**
	 * When remark is null this logs "空值 remark" at debug level and returns "". Every getter
	 * written in this shape differs only in the field and the name in the message, so a field that
	 * is null on every read logs once per call.
	 */
	public String getRemark() {
		if (null != remark){
			return remark;
		}
		TMLogUtils.d(TAG, "空值 remark");
		return "";
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getNeedState() {
		if (null != needState){
			return needState;
		}
		TMLogUtils.d(TAG, "空值 needState");
		return "";
	}

	public void setNeedState(String needState) {
		this.needState = needState;
	}

	public String getIsPastDue() {
		if (null != isPastDue){
			return isPastDue;
		}
		TMLogUtils.d(TAG, "空值 isPastDue");
		return "";
	}

	public void setIsPastDue(String isPastDue) {
		this.isPastDue = isPastDue;
	}

	/**
	 * Returns the field unchanged, so a caller iterating it must check for null first.
	 */
	public List<TMDemandVo> getTmResNeedApplyList() {
		return tmResNeedApplyList;
	}

	public void setTmResNeedApplyList(List<TMDemandVo> tmResNeedApplyList) {
		this.tmResNeedApplyList = tmResNeedApplyList;
	}

	public String getTmResNeedApplyListTotal() {
		if (null != tmResNeedApplyListTotal){
			return tmResNeedApplyListTotal;
		}
		TMLogUtils.d(TAG, "空值 tmResNeedApplyListTotal");
		return "";
	}

	public void setTmResNeedApplyListTotal(String tmResNeedApplyListTotal) {
		this.tmResNeedApplyListTotal = tmResNeedApplyListTotal;
	}

	public String getReceiveNum() {
		if (null != receiveNum){
			return receiveNum;
		}
		TMLogUtils.d(TAG, "空值 receiveNum");
		return "";
	}

	public void setReceiveNum(String receiveNum) {
		this.receiveNum = receiveNum;
	}

	public String getVenueType() {
		if (null != venueType){
			return venueType;
		}
		TMLogUtils.d(TAG, "空值 venueType");
		return "";
	}

	public void setVenueType(String venueType) {
		this.venueType = venueType;
	}

	public String getNeedApplyId() {
		if (null != needApplyId){
			return needApplyId;
		}
		TMLogUtils.d(TAG, "空值 needApplyId");
		return "";
	}

	public void setNeedApplyId(String needApplyId) {
		this.needApplyId = needApplyId;
	}

	public String getUserId() {
		if (null != userId){
			return userId;
		}
		TMLogUtils.d(TAG, "空值 userId");
		return "";
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public List<TMDemandVo> getTmResNeedVOList() {
		return tmResNeedVOList;
	}

	public void setTmResNeedVOList(List<TMDemandVo> tmResNeedVOList) {
		this.tmResNeedVOList = tmResNeedVOList;
	}

	/**
	 * Unlike getTmResNeedApplyListTotal, this getter has no fallback and can return null without
	 * logging.
	 */
	public String getTmResNeedVOListTotal() {
		return tmResNeedVOListTotal;
	}

	public void setTmResNeedVOListTotal(String tmResNeedVOListTotal) {
		this.tmResNeedVOListTotal = tmResNeedVOListTotal;
	}

	/**
	 * Declared before the id field it assigns; Java allows this because field declarations are
	 * visible throughout the class body.
	 */
	public void setId(String id) {
		this.id = id;
	}

	/**
	 * id : 主键id
	 */

	String id;
	public void setSportTypeId(String sportTypeId) {
		this.sportTypeId = sportTypeId;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setFee(String fee) {
		this.fee = fee;
	}

	public void setBeginTime(String beginTime) {
		this.beginTime = beginTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public void setVenueId(String venueId) {
		this.venueId = venueId;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setDistrict(String district) {
		this.district = district;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setCreateTimeFmt(String createTimeFmt) {
		this.createTimeFmt = createTimeFmt;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}

	public void setHeadImg(String headImg) {
		this.headImg = headImg;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public void setMasterLevel(String masterLevel) {
		this.masterLevel = masterLevel;
	}

	/**
	 * Kept separately from fee; nothing here converts one into the other, so updating fee leaves
	 * feeFormat as it was.
	 */
	public String getFeeFormat() {
		if (null != feeFormat){
			return feeFormat;
		}
		TMLogUtils.d(TAG, "空值 feeFormat");
		return "";
	}

	public void setFeeFormat(String feeFormat) {
		this.feeFormat = feeFormat;
	}

	public String getIsReceive() {
		if (null != isReceive){
			return isReceive;
		}
		TMLogUtils.d(TAG, "空值 isReceive");
		return "";
	}

	public void setIsReceive(String isReceive) {
		this.isReceive = isReceive;
	}

	public String getAffirmType() {
		if (null != affirmType){
			return affirmType;
		}
		TMLogUtils.d(TAG, "空值 affirmType");
		return "";
	}

	public void setAffirmType(String affirmType) {
		this.affirmType = affirmType;
	}

	public String getNeedId() {
		if (null != needId){
			return needId;
		}
		TMLogUtils.d(TAG, "空值 needId");
		return "";
	}

	public void setNeedId(String needId) {
		this.needId = needId;
	}

	public String getCoachNum() {
		if (null != coachNum){
			return coachNum;
		}
		TMLogUtils.d(TAG, "空值 coachNum");
		return "";
	}

	public void setCoachNum(String coachNum) {
		this.coachNum = coachNum;
	}

	public String getVenueTitle() {
		if (null != venueTitle){
			return venueTitle;
		}
		TMLogUtils.d(TAG, "空值 venueTitle");
		return "";
	}

	public void setVenueTitle(String venueTitle) {
		this.venueTitle = venueTitle;
	}

	public String getSportTypeTitle() {
		if (null != sportTypeTitle){
			return sportTypeTitle;
		}
		TMLogUtils.d(TAG, "空值 sportTypeTitle");
		return "";
	}

	public void setSportTypeTitle(String sportTypeTitle) {
		this.sportTypeTitle = sportTypeTitle;
	}

	/**
	 * The getter for id sits far from its setter, but it follows the same null rule: it logs "空值
	 * id" and returns "" when id was never set.
	 */
	public String getId() {
		if (null != id){
			return id;
		}
		TMLogUtils.d(TAG, "空值 id");
		return "";
	}


	public String getSportTypeId() {
		if (null != sportTypeId){
			return sportTypeId;
		}
		TMLogUtils.d(TAG, "空值 sportTypeId");
		return "";
	}

	/**
	 * No fallback here: a null title comes back as null and nothing is logged, unlike description
	 * and the other text getters.
	 */
	public String getTitle() {
		return title;
	}

	public String getDescription() {
		if (null != description){
			return description;
		}
		TMLogUtils.d(TAG, "空值 description");
		return "";
	}

	public String getFee() {
		if (null != fee){
			return fee;
		}
		TMLogUtils.d(TAG, "空值 fee");
		return "";
	}

	public String getBeginTime() {
		if (null != beginTime){
			return beginTime;
		}
		TMLogUtils.d(TAG, "空值 beginTime");
		return "";
	}

	public String getEndTime() {
		if (null != endTime){
			return endTime;
		}
		TMLogUtils.d(TAG, "空值 endTime");
		return "";
	}

	public String getVenueId() {
		if (null != venueId){
			return venueId;
		}
		TMLogUtils.d(TAG, "空值 venueId");
		return "";
	}

	public String getAddress() {
		if (null != address){
			return address;
		}
		TMLogUtils.d(TAG, "空值 address");
		return "";
	}

	public String getDistrict() {
		if (null != district){
			return district;
		}
		TMLogUtils.d(TAG, "空值 district");
		return "";
	}

	public String getLongitude() {
		if (null != longitude){
			return longitude;
		}
		TMLogUtils.d(TAG, "空值 longitude");
		return "";
	}

	public String getLatitude() {
		if (null != latitude){
			return latitude;
		}
		TMLogUtils.d(TAG, "空值 latitude");
		return "";
	}

	/**
	 * createTime and createTimeFmt are independent strings; setting one does not fill in the
	 * other.
	 */
	public String getCreateTime() {
		if (null != createTime){
			return createTime;
		}
		TMLogUtils.d(TAG, "空值 createTime");
		return "";
	}

	public String getCreateTimeFmt() {
		if (null != createTimeFmt){
			return createTimeFmt;
		}
		TMLogUtils.d(TAG, "空值 createTimeFmt");
		return "";
	}

	public String getOrderType() {
		if (null != orderType){
			return orderType;
		}
		TMLogUtils.d(TAG, "空值 orderType");
		return "";
	}

	public String getHeadImg() {
		if (null != headImg){
			return headImg;
		}
		TMLogUtils.d(TAG, "空值 headImg");
		return "";
	}

	public String getNickName() {
		if (null != nickName){
			return nickName;
		}
		TMLogUtils.d(TAG, "空值 nickName");
		return "";
	}

	/**
	 * Returned as stored; nothing in this class computes distance from longitude and latitude.
	 */
	public String getDistance() {
		if (null != distance){
			return distance;
		}
		TMLogUtils.d(TAG, "空值 distance");
		return "";
	}

	/**
	 * Last of the fallback getters; an unset masterLevel reads as "" rather than as a default
	 * level.
	 */
	public String getMasterLevel() {
		if (null != masterLevel){
			return masterLevel;
		}
		TMLogUtils.d(TAG, "空值 masterLevel");
		return "";
	}
}
