/*
 * Wraps two lists of activity type entries returned from the server, one per field, with a
 * constructor that fills only the base-info list.
 */
package com.dortefen.jiansport.vo.activity;

import com.dortefen.jiansport.vo.TMBaseVo;

import java.util.List;

public class TMRespActivityTypeListVO extends TMBaseVo {

	/**
	 * A fixed version id, so serialized instances stay readable as long as the fields remain
	 * compatible.
	 */
	private static final long serialVersionUID = -453958009551339373L;

	public List<TMRespActivityTypeVO> getTmRespMapActivityBaseInfoVOList() {
		return tmRespMapActivityBaseInfoVOList;
	}

	public void setTmRespMapActivityBaseInfoVOList(List<TMRespActivityTypeVO> tmRespMapActivityBaseInfoVOList) {
		this.tmRespMapActivityBaseInfoVOList = tmRespMapActivityBaseInfoVOList;
	}

	private List<TMRespActivityTypeVO> tmRespMapActivityBaseInfoVOList;

	/**
	 * 活动类别列表(getTMActivityTypeList 接口返回)
	 */
	private List<TMRespActivityTypeVO> tmRespActivityTypeVOList;

	/**
	 * No setter exists for this list and neither constructor sets it, so it stays null unless
	 * written some other way.
	 */
	public List<TMRespActivityTypeVO> getTmRespActivityTypeVOList() {
		return tmRespActivityTypeVOList;
	}

	public TMRespActivityTypeListVO() {
		super();
	}

	/**
	 * @param tmRespMapActivityBaseInfoVOList
	 *            the tmRespMapActivityBaseInfoVOList to set
	 */
	public TMRespActivityTypeListVO(List<TMRespActivityTypeVO> tmRespMapActivityBaseInfoVOList) {
		super();
		this.tmRespMapActivityBaseInfoVOList = tmRespMapActivityBaseInfoVOList;
	}

	/**
	 * A static accessor for the version id; it does not depend on any instance.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

}
