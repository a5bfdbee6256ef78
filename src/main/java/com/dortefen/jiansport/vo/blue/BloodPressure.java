/*
 * Holds one set of health readings for a user at a venue, with all values stored as strings, plus
 * a list of the same type so one object can also carry several readings. Getters never hand back a
 * null string: ids and times fall back to "", and the heart and pressure readings fall back to
 * "0". The list getter is the one exception and returns its field unchanged, so it can be null.
 */
package com.dortefen.jiansport.vo.blue;

import java.util.List;

public class BloodPressure {

	private String userId;
	private String venueId;
	private String heartReat;
	private String diaPressure;
	private String sysPressure;
	private String createTime;
	private String createTimeFormat;
	/**
	 * Elements are BloodPressure objects themselves, so each entry's getters apply the same null
	 * fallbacks; the list itself gets no default.
	 */
	private List<BloodPressure> tmResUserHealthStateList;

	public String getUserId() {
		if (null != userId){
			return userId;
		}
		return "";
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getVenueId() {
		if (null != venueId){
			return venueId;
		}
		return "";
	}

	public void setVenueId(String venueId) {
		this.venueId = venueId;
	}

	public String getHeartReat() {
		if (null != heartReat){
			return heartReat;
		}
		// The three reading getters fall back to "0" rather than "", a string that
		// Integer.parseInt accepts where "" would throw NumberFormatException.
		return "0";
	}

	public void setHeartReat(String heartReat) {
		this.heartReat = heartReat;
	}

	public String getDiaPressure() {
		if (null != diaPressure){
			return diaPressure;
		}
		return "0";
	}

	public void setDiaPressure(String diaPressure) {
		this.diaPressure = diaPressure;
	}

	public String getSysPressure() {
		if (null != sysPressure){
			return sysPressure;
		}
		return "0";
	}

	public void setSysPressure(String sysPressure) {
		this.sysPressure = sysPressure;
	}

	public String getCreateTime() {
		if (null != createTime){
			return createTime;
		}
		return "";
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getCreateTimeFormat() {
		if (null != createTimeFormat){
			return createTimeFormat;
		}
		return "";
	}

	public void setCreateTimeFormat(String createTimeFormat) {
		this.createTimeFormat = createTimeFormat;
	}

	public List<BloodPressure> getTmResUserHealthStateList() {
		return tmResUserHealthStateList;
	}

	public void setTmResUserHealthStateList(List<BloodPressure> tmResUserHealthStateList) {
		this.tmResUserHealthStateList = tmResUserHealthStateList;
	}

}
