/*
 * Reads the device ID from the Android telephony service; the upload code prefixes uploaded file
 * names with it.
 */
package com.dortefen.jiansport.vender.qiniu;

import android.content.Context;
import android.telephony.TelephonyManager;

public class TMImei {

	/**
	 * 拿到手机唯一的imei号
	 */
	public static String getImei(Context context) {

		TelephonyManager telephonyManager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		return telephonyManager.getDeviceId();

	}

}
