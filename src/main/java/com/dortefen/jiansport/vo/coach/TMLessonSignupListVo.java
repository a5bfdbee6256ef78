/*
 * Describes a lesson sign-up and doubles as a page wrapper through a list of its own type, with
 * fields for paging, a trade number, an auth code, a lesson, a fee and the signed-up user. Every
 * string getter returns its field when non-null. Otherwise it logs a debug message under TAG that
 * names the field and returns "". The list getter returns its field raw. Setters store values as
 * given.
 */
package com.dortefen.jiansport.vo.coach;

import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.jiansport.vo.TMBaseVo;

import java.util.List;

/**
 * 课程报名列表
 */

public class TMLessonSignupListVo extends TMBaseVo{
	/**
	 * Tag for each null-fallback debug message; only the getters use it.
	 */
	private final String TAG="课程报名人员信息Vo";
	/**
	 * buyNum : 购买课程数量
	 */

	private String buyNum;
	/**
	 * lessonUserId : 当为选择人员列表时提交
	 */

	private String lessonUserId;

	/**
	 * page and rows are strings, and when unset they read back as "", not as a number such as "1".
	 */
	private String page;

	private String rows;

	private String id;

	private String outTradeNo;

	private String authCode;

	private String lessonId;

	private String fee;

	private String userId;

	private String createTime;
	/**
	 * lessonSignupId : 已报名人员名单，使用逗号分隔
	 */

	private String lessonSignupId;

	private String nickName;

	private String headImg;

	private String pageParam;

	/**
	 * Package-private, without the private modifier the other fields have; each element is the
	 * same type with the same getter fallbacks.
	 */
	List<TMLessonSignupListVo> tmResLessonSignupVOList;

	public String getBuyNum() {
		if (null != buyNum){
			return buyNum;
		}
		TMLogUtils.d(TAG, "空值 buyNum");
		return "";
	}

	public void setBuyNum(String buyNum) {
		this.buyNum = buyNum;
	}

	public String getLessonUserId() {
		if (null != lessonUserId){
			return lessonUserId;
		}
		TMLogUtils.d(TAG, "空值 lessonUserId");
		return "";
	}

	public void setLessonUserId(String lessonUserId) {
		this.lessonUserId = lessonUserId;
	}

	public String getPage() {
		if (null != page){
			return page;
		}
		TMLogUtils.d(TAG, "空值 page");
		return "";
	}

	public void setPage(String page) {
		this.page = page;
	}

	public String getRows() {
		if (null != rows){
			return rows;
		}
		TMLogUtils.d(TAG, "空值 rows");
		return "";
	}

	public void setRows(String rows) {
		this.rows = rows;
	}

	public String getId() {
		if (null != id){
			return id;
		}
		TMLogUtils.d(TAG, "空值 id");
		return "";
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getOutTradeNo() {
		if (null != outTradeNo){
			return outTradeNo;
		}
		TMLogUtils.d(TAG, "空值 outTradeNo");
		return "";
	}

	public void setOutTradeNo(String outTradeNo) {
		this.outTradeNo = outTradeNo;
	}

	public String getAuthCode() {
		if (null != authCode){
			return authCode;
		}
		TMLogUtils.d(TAG, "空值 authCode");
		return "";
	}

	public void setAuthCode(String authCode) {
		this.authCode = authCode;
	}

	public String getLessonId() {
		if (null != lessonId){
			return lessonId;
		}
		TMLogUtils.d(TAG, "空值 lessonId");
		return "";
	}

	public void setLessonId(String lessonId) {
		this.lessonId = lessonId;
	}

	public String getFee() {
		if (null != fee){
			return fee;
		}
		TMLogUtils.d(TAG, "空值 fee");
		return "";
	}

	public void setFee(String fee) {
		this.fee = fee;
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

	public String getCreateTime() {
		if (null != createTime){
			return createTime;
		}
		TMLogUtils.d(TAG, "空值 createTime");
		return "";
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getLessonSignupId() {
		if (null != lessonSignupId){
			return lessonSignupId;
		}
		TMLogUtils.d(TAG, "空值 lessonSignupId");
		return "";
	}

	public void setLessonSignupId(String lessonSignupId) {
		this.lessonSignupId = lessonSignupId;
	}

	public String getNickName() {
		if (null != nickName){
			return nickName;
		}
		TMLogUtils.d(TAG, "空值 nickName");
		return "";
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getHeadImg() {
		if (null != headImg){
			return headImg;
		}
		TMLogUtils.d(TAG, "空值 headImg");
		return "";
	}

	public void setHeadImg(String headImg) {
		this.headImg = headImg;
	}

	public String getPageParam() {
		if (null != pageParam){
			return pageParam;
		}
		TMLogUtils.d(TAG, "空值 pageParam");
		return "";
	}

	public void setPageParam(String pageParam) {
		this.pageParam = pageParam;
	}

	/**
	 * Returns the field unchanged, so it can be null if the list was never set.
	 */
	public List<TMLessonSignupListVo> getTmResLessonSignupVOList() {
		return tmResLessonSignupVOList;
	}

	public void setTmResLessonSignupVOList(List<TMLessonSignupListVo> tmResLessonSignupVOList) {
		this.tmResLessonSignupVOList = tmResLessonSignupVOList;
	}
}
