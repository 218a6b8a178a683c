/*
 * Two static device-id helpers. getImei returns the telephony device id on API 29 and below, and
 * null above that or on any exception. getQaid passes the OAID from the Umeng SDK to the callback
 * without a prefix.
 */
package com.a.util;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.a.api.ReturnCallback;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.listener.OnGetOaidListener;

public class ImeiUtils {


	/**
	 * 获取imei值
	 */
	public static String getImei(Context context){
		if(Build.VERSION.SDK_INT>Build.VERSION_CODES.Q){
			return null;
		}
		try {    //已过时
			TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			return telephonyManager.getDeviceId();
		} catch (Exception e) {

		}
		return null;
	}

	public static void getQaid(final Context context, final ReturnCallback rc) {
		//oaid获取
		UMConfigure.getOaid(context, new OnGetOaidListener() {
			@Override
			public void onGetOaid(String oaid) {
				rc.uiCallBack(oaid);
			}
		});
	}


}
