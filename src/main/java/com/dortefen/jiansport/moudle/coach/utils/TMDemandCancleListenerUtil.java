/*
 * Keeps one lazily created instance that holds a single demand-cancel listener: one part of the
 * app registers it with setTmDemandCancleListener, and another reads it back to call cancle with
 * the demand id.
 */
package com.dortefen.jiansport.moudle.coach.utils;

public class TMDemandCancleListenerUtil
{
	public TMDemandCancleListener tmDemandCancleListener;

	public interface TMDemandCancleListener
	{
		void cancle(String demandId);
	}

	private TMDemandCancleListenerUtil()
	{

	}

	private static TMDemandCancleListenerUtil tmDemandCancleListenerUtil;

	public static TMDemandCancleListenerUtil getInstance()
	{
		// Created on the first call; every later call returns that same instance.
		if (tmDemandCancleListenerUtil == null)
		{
			tmDemandCancleListenerUtil = new TMDemandCancleListenerUtil();
		}
		return tmDemandCancleListenerUtil;
	}

	public TMDemandCancleListener getTmDemandCancleListener()
	{
		return tmDemandCancleListener;
	}

	public void setTmDemandCancleListener(
			TMDemandCancleListener tmDemandCancleListener)
	{
		this.tmDemandCancleListener = tmDemandCancleListener;
	}
}
