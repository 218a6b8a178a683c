/*
 * Adapts the Umeng analytics SDK to UmengSDKInterface in two steps. appinit reads the channel and
 * app key from the manifest meta-data and pre-initializes; init then submits consent and fully
 * initializes with those same values, so appinit has to run first. Each step sets hasUmeng true on
 * success and false on any Throwable, and the session and event methods act only while it is true.
 * The static getIMEIDeviceId helper reports a device identifier through a callback, preferring the
 * IMEI and falling back to the OAID.
 */
package com.a.analytics;

import android.Manifest;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.a.api.ReturnCallback;
import com.a.listener.UmengSDKInterface;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.listener.OnGetOaidListener;

import java.util.HashMap;
import java.util.Map;

public class UmengAnalytics implements UmengSDKInterface {
	/**
	 * Both stay null until appinit reads them, and init passes them on unchanged.
	 */
	String UMENG_APPKEY;
	String umenChannel;
	/**
	 * Set only by init, and used as the SDK context by every session and event call.
	 */
	private Context context;
    
    /**
     * init sets this on its own, so a successful init turns events back on even after appinit
     * failed.
     */
    boolean hasUmeng=false;

    @Override
    public void appinit(Context actvty) {
        try {
            ApplicationInfo appInfo= actvty.getPackageManager()
                    .getApplicationInfo(actvty.getPackageName(),
                            PackageManager.GET_META_DATA);
            // metaData may be null when the manifest declares no meta-data; the resulting
            // exception is caught below and leaves hasUmeng false.
            umenChannel=appInfo.metaData.getString("UMENG_CHANNEL");
            UMENG_APPKEY=appInfo.metaData.getString("UMENG_APPKEY");
            System.out.println(umenChannel+"umd,"+UMENG_APPKEY);
            UMConfigure.preInit(actvty, UMENG_APPKEY,umenChannel);
            hasUmeng=true;
        }catch (Throwable e){
            hasUmeng=false;
            e.printStackTrace();
        }
    }

    @Override
    public void init(Context actvty) {
        context = actvty;
        try {

            // Consent is reported as granted before init, using the application context rather
            // than the passed one.
            UMConfigure.submitPolicyGrantResult(actvty.getApplicationContext(), true);
            UMConfigure.init(actvty, UMENG_APPKEY, umenChannel,
                    UMConfigure.DEVICE_TYPE_PHONE, null);
            hasUmeng=true;
        }catch (Throwable e){
            hasUmeng=false;
            e.printStackTrace();
        }


    }
    
    
/**
 * Answers through rc with the IMEI prefixed "imei:" when it is neither null nor empty, so IMEI 123
 * gives "imei:123". Otherwise it answers with the OAID prefixed "ouId:" once the SDK delivers it.
 */
public static void getIMEIDeviceId(final Context context,final ReturnCallback rc) {
		
        TelephonyManager mTelephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE);
        }
        
        // getImei requires API 26 or higher and the phone-state permission; the result of the
        // permission check above is discarded, and without either the OAID is asked for below.
        String deviceId = null;
        try {
            deviceId = mTelephony.getImei();
        }catch (Throwable e){
            e.printStackTrace();
        }
        System.out.println("deviceId："+deviceId);
		if (TextUtils.isEmpty(deviceId)){
			System.out.println("获取imei失败");
			//oaid获取
			UMConfigure.getOaid(context, new OnGetOaidListener() {
	            @Override
				public void onGetOaid(String oaid) {
					// A null oaid is concatenated as the text null, giving "ouId:null".
					rc.uiCallBack("ouId:"+oaid);
				}
	        });
		}else{
			rc.uiCallBack("imei:"+deviceId);
		}
}
    

    @Override
    public void onResume() {
        try {
            // A missing channel also disables session tracking, while onEvent below checks only
            // hasUmeng.
            if (hasUmeng&&umenChannel!=null){
                MobclickAgent.onResume(context);
            }
        }catch (Throwable e){
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        try {
            if (hasUmeng&&umenChannel!=null){
                MobclickAgent.onPause(context);
            }
        }catch (Throwable e){
            e.printStackTrace();
        }
    }

    @Override
    public void onEvent(String key) {
        try {
            if (hasUmeng){
                System.out.println(key);
                MobclickAgent.onEvent(context, key);
            }
        }catch (Throwable e){
            e.printStackTrace();
        }
    }

    @Override
    public void onEventValue(String key) {
        if (hasUmeng){
            System.out.println("onEnvntValue");
            System.out.println(key);
            Map<String, String> map_value=new HashMap<>();//新建key的参数
            // The map holds the key under itself, so key "a" sends {a=a} with a counted value of
            // 1. There is no try block here, so an SDK exception reaches the caller.
            map_value.put(key,key);
            MobclickAgent.onEventValue(context, key, map_value, 1);
        }
    }
}
