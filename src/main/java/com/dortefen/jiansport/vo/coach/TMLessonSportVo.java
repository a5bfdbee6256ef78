/*
 * Describes a sport type with a selection flag, a list of nested entries of the same type and a
 * list of TMMarkVo labels. The string getters return "" for null without logging. The flag and
 * both lists are returned as stored.
 */
package com.dortefen.jiansport.vo.coach;

import com.dortefen.jiansport.vo.TMBaseVo;

import java.util.List;

public class TMLessonSportVo extends TMBaseVo {
	/**
	 * tmResLessonLabelVOList : 课程特色类型
	 */

	boolean isSelect=false;
	private String sportTypeId;
	private String sportTypeTitle;
	/**
	 * Each nested entry is a TMLessonSportVo with its own selection flag and lists.
	 */
	List<TMLessonSportVo> tmResLessonLabelMapVOList;
	List<TMMarkVo> tmResLessonLabelVOList;

	/**
	 * The flag starts false and changes only through setSelect; the isSelect/setSelect names match
	 * the boolean bean property convention for a property named "select".
	 */
	public boolean isSelect() {
		return isSelect;
	}

	public void setSelect(boolean select) {
		isSelect = select;
	}

	/**
	 * Falls back to "" silently, with no debug log, unlike the getters in the coach value objects
	 * that log through TMLogUtils.
	 */
	public String getSportTypeId() {
		if (null != sportTypeId){
			return sportTypeId;
		}
		return "";
	}

	public void setSportTypeId(String sportTypeId) {
		this.sportTypeId = sportTypeId;
	}

	public String getSportTypeTitle() {
		if (null != sportTypeTitle){
			return sportTypeTitle;
		}
		return "";
	}

	public void setSportTypeTitle(String sportTypeTitle) {
		this.sportTypeTitle = sportTypeTitle;
	}

	public List<TMLessonSportVo> getTmResLessonLabelMapVOList() {
		return tmResLessonLabelMapVOList;
	}

	public void setTmResLessonLabelMapVOList(List<TMLessonSportVo> tmResLessonLabelMapVOList) {
		this.tmResLessonLabelMapVOList = tmResLessonLabelMapVOList;
	}

	/**
	 * Returns the list unchanged, with no null fallback.
	 */
	public List<TMMarkVo> getTmResLessonLabelVOList() {
		return tmResLessonLabelVOList;
	}

	public void setTmResLessonLabelVOList(List<TMMarkVo> tmResLessonLabelVOList) {
		this.tmResLessonLabelVOList = tmResLessonLabelVOList;
	}
}
