/*
 * Holds the id, nickname and portrait of a signed-up user with plain accessors. Unlike the other
 * value classes here, its getters return null for missing fields rather than an empty string, so
 * callers must check before use.
 */
package com.dortefen.jiansport.vo;

import java.io.Serializable;

public class TMRespUserVO implements Serializable{

	private static final long serialVersionUID = -7698428637981238340L;
	
	private Long signupUserId;
	private String joinNickName;
	private String joinPortrait;
	
	public Long getSignupUserId() {
		return signupUserId;
	}
	public void setSignupUserId(Long signupUserId) {
		this.signupUserId = signupUserId;
	}
	public String getJoinNickName() {
		return joinNickName;
	}
	public void setJoinNickName(String joinNickName) {
		this.joinNickName = joinNickName;
	}
	public String getJoinPortrait() {
		return joinPortrait;
	}
	public void setJoinPortrait(String joinPortrait) {
		this.joinPortrait = joinPortrait;
	}
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	
	
}
