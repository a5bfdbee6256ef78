/*
 * Keeps the values of a lesson-publishing form in memory as one lazily created shared instance.
 * Most fields are strings that default to empty, and classType defaults to "团课". The form can fill
 * the fields one by one, or setData can copy them from a TMLessonVo. isHaveDraft reports whether
 * any tracked field is non-empty. destory drops the shared instance, so the next getInstance
 * starts again from the defaults. Nothing here reads or writes the database.
 */
package com.dortefen.jiansport.expand.sql;

import com.dortefen.jiansport.vo.coach.TMLessonVo;
import com.dortefen.jiansport.vo.venue.TMVenueVo;

/**
 * 发布课程草稿保存类
 *
 */
public class TMReleaseLessonSaveUtil {
	/**
	 * This is public and can be read directly. After destory it is null until getInstance runs
	 * again.
	 */
	public static TMReleaseLessonSaveUtil saveUtil;
	private TMReleaseLessonSaveUtil(){}
	
	/**
	 * 运动类型ID
	 */
	private String sportId = "";
	/**
	 * 运动类型标题
	 */
	private String sportTitle = "";
	/**
	 * 课程类型
	 */
	private String classType = "团课";
	/**
	 * 课程标题
	 */
	private String className = "";
	/**
	 * 最少人数
	 */
	private String minNum = "";
	/**
	 * 最大人数
	 */
	private String maxNum = "";
	/**
	 * 开始时间
	 */
	private String startTime = "";
	/**
	 * 结束时间
	 */
	private String endTime = "";
	/**
	 * 价格
	 */
	private String fee = "";
	/**
	 * 课程标签Ids
	 */
	private String markIds = "";
	/**
	 * 课程标签集合
	 */
	private String markTitles = "";
	/**
	 * 课程描述
	 */
	private String classDes = "";
	/**
	 * 适合人群
	 */
	private String classPeople = "";
	/**
	 * 注意事项
	 */
	private String noticeDes = "";
	/**
	 * 场馆标题
	 */
	private String venueTitle = "";
	/**
	 * 场馆VO
	 */
	private TMVenueVo venueVo;
	/**
	 * 课程规则
	 */
	private String rule = "";
	/**
	 * 退款规则
	 */
	private String refundRule = "";
	/**
	 * 封面图
	 */
	private String coverImg = "";
	/**
	 * 是否是固定周期
	 */
	private boolean isFixationWeek = false;
	
	/**
	 * 选中的日期
	 */
	private String selectWeek ="";
	
	/**
	 * Six values are left as they were: sportTitle, startTime, endTime, markIds, selectWeek and
	 * isFixationWeek. Each field named here takes the getter's result as is. A null from the
	 * getter is stored as null, and isHaveDraft then counts that field as non-empty, because
	 * "".equals(null) is false.
	 */
	public void setData(TMLessonVo lessonVo){
		this.sportId = lessonVo.getSportTypeId();
		this.classType = lessonVo.getLessonType();
		this.className = lessonVo.getTitle();
		this.minNum = lessonVo.getPeopleMin();
		this.maxNum = lessonVo.getPeopleMax();
		this.fee =  lessonVo.getFee();
		this.markTitles = lessonVo.getLabels();
		this.classDes = lessonVo.getDescription();
		this.classPeople = lessonVo.getCrowd();
		this.noticeDes = lessonVo.getAttention();
		this.venueTitle = lessonVo.getVenueTitle();
		this.venueVo = lessonVo.getVenueVo();
		this.rule = lessonVo.getRule();
		this.refundRule = lessonVo.getRefundRule();
		this.coverImg = lessonVo.getCoverImg();
	}
	
	public String getCoverImg() {
		return coverImg;
	}

	public void setCoverImg(String coverImg) {
		this.coverImg = coverImg;
	}

	public String getRefundRule() {
		return refundRule;
	}

	public void setRefundRule(String refundRule) {
		this.refundRule = refundRule;
	}

	public String getRule() {
		return rule;
	}

	public void setRule(String rule) {
		this.rule = rule;
	}

	/**
	 * 是否有草稿,true 有,false 没有
	 * @return
	 */
	public boolean isHaveDraft(){
		// Only the fourteen fields listed are checked. classType, startTime, endTime, rule,
		// refundRule, venueVo and isFixationWeek are ignored. For example, a fresh instance with
		// only startTime set returns false. Its default classType of "团课" also does not count as a
		// draft.
		if (!"".equals(this.sportId) || !"".equals(this.sportTitle) || !"".equals(this.className) || !"".equals(this.minNum)
				||!"".equals(this.maxNum) || !"".equals(this.fee) || !"".equals(this.markIds) || !"".equals(this.markTitles)
				||!"".equals(this.classDes) || !"".equals(this.classPeople) || !"".equals(this.noticeDes) || !"".equals(this.venueTitle)
				||!"".equals(this.selectWeek) ||  !"".equals(this.coverImg)){
			return true;
		}
		return false;
	}
	
	public TMVenueVo getVenueVo() {
		return venueVo;
	}

	public void setVenueVo(TMVenueVo venueVo) {
		this.venueVo = venueVo;
	}

	/**
	 * Returns the same object on every call until destory clears the static reference.
	 */
	public static TMReleaseLessonSaveUtil getInstance(){
		if (saveUtil == null){
			saveUtil = new TMReleaseLessonSaveUtil();
		}
		return saveUtil;
	}
	
	/**
	 * Only the static reference is cleared. A caller still holding the old object keeps its
	 * values, while the next getInstance builds a new one with default values.
	 */
	public void destory(){
		saveUtil = null;
	}

	public boolean isFixationWeek() {
		return isFixationWeek;
	}

	public void setFixationWeek(boolean isFixationWeek) {
		this.isFixationWeek = isFixationWeek;
	}

	public String getSelectWeek() {
		return selectWeek;
	}

	public void setSelectWeek(String selectWeek) {
		this.selectWeek = selectWeek;
	}

	public String getVenueTitle() {
		return venueTitle;
	}

	public void setVenueTitle(String venueTitle) {
		this.venueTitle = venueTitle;
	}

	public String getSportId() {
		return sportId;
	}

	public void setSportId(String sportId) {
		this.sportId = sportId;
	}

	public String getSportTitle() {
		return sportTitle;
	}

	public void setSportTitle(String sportTitle) {
		this.sportTitle = sportTitle;
	}

	public String getClassType() {
		return classType;
	}

	public void setClassType(String classType) {
		this.classType = classType;
	}

	public String getClassName() {
		return className;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	public String getMinNum() {
		return minNum;
	}

	public void setMinNum(String minNum) {
		this.minNum = minNum;
	}

	public String getMaxNum() {
		return maxNum;
	}

	public void setMaxNum(String maxNum) {
		this.maxNum = maxNum;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public String getFee() {
		return fee;
	}

	public void setFee(String fee) {
		this.fee = fee;
	}

	public String getMarkIds() {
		return markIds;
	}

	public void setMarkIds(String markIds) {
		this.markIds = markIds;
	}

	public String getMarkTitles() {
		return markTitles;
	}

	public void setMarkTitles(String markTitles) {
		this.markTitles = markTitles;
	}

	public String getClassDes() {
		return classDes;
	}

	public void setClassDes(String classDes) {
		this.classDes = classDes;
	}

	public String getClassPeople() {
		return classPeople;
	}

	public void setClassPeople(String classPeople) {
		this.classPeople = classPeople;
	}

	public String getNoticeDes() {
		return noticeDes;
	}

	public void setNoticeDes(String noticeDes) {
		this.noticeDes = noticeDes;
	}
}
