/*
 * Shows a full-screen splash ad before the game. onCreate loads the stored ad settings and
 * resolves the game activity class saved in preferences. It sends the user to ProtocolActivity
 * when the protocol is not agreed, and otherwise loads the ad with a five-second fallback. Each
 * path ends in jump, which starts the game activity only while hasPaused is false; onStop sets
 * that flag and onRestart clears it and jumps again, so a splash left in the background hands over
 * on return.
 */
package com.a.yfbzitmlhx;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.a.protocol.ProtocolActivity;
import com.a.protocol.SharedInfoService;
import com.a.util.AppUtils;
import com.a.util.SPUtil;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.sdk.R;
import com.huawei.hms.ads.splash.SplashView;

/**
 * 广告界面
 * */
public class GameSplashActivity extends Activity {
    private static final int MSG_AD_TIMEOUT = 1001;
    /**
     * Milliseconds before the fallback jump, which runs only if the ad has neither loaded nor
     * failed.
     */
    private static final int AD_TIMEOUT = 5000;
    /**
     * Set true in jump just before the game activity starts, and not reset in this class.
     */
    public static boolean jumpToGame = false;
    /**
     * Blocks jump both while the activity is stopped and after a jump has already happened.
     */
    private boolean hasPaused = false;
    private Class actClass;
    /**
     * Set by either load callback. After a successful load the fallback stays idle and the splash
     * waits for onAdDismissed.
     */
    boolean hasLoadResult=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hasLoadResult=false;
        //设置全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        //4.4及以上版本添加透明导航栏的Flag
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }


        ChggTakeValueDeal.getInstance().init(this);
        ChggManager.getInstance().initsdk();

        setContentView(R.layout.splashview);
        try {
            // actClass stays null when the key is absent or the class cannot be loaded.
            actClass=Class.forName(SPUtil.getValue(this, "mainGame_Activity",null));
        } catch (Exception e) {
            e.printStackTrace();

        }
        Log.d("splashview", "onCreate");
        //判断用户是否同意隐私协议，预防splash未加载问题
        SharedInfoService shareInfoService = SharedInfoService.getInstance(this);
        System.out.println(shareInfoService.getIsAgreeProtocol());
        if (!shareInfoService.getIsAgreeProtocol()) {
            Intent intent = new Intent(this, ProtocolActivity.class);
            startActivity(intent);
            finish();
            return;
        }

        loadAd();
        // The protocol redirect returns before this point, so the fallback is scheduled only when
        // the ad is actually loading. A later call to jump is stopped by its hasPaused check.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if(hasLoadResult==false) {
                    jump();
                }
            }
        },AD_TIMEOUT);

    }


    private void loadAd() {
        //判断用户是否同意隐私协议，预防splash未加载问题
        SharedInfoService shareInfoService = SharedInfoService.getInstance(this);
        if (!shareInfoService.getIsAgreeProtocol()) {
            Intent intent = new Intent(this, ProtocolActivity.class);
            startActivity(intent);
            finish();
            return;
        }
        // 1:竖屏 0:横屏
        int orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        int screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        int screenHeight = getWindowManager().getDefaultDisplay().getHeight();
        // A 1080 by 2340 display gives portrait and a 2340 by 1080 one gives landscape; a square
        // display counts as portrait.
        orientation = (screenHeight >= screenWidth) ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        AdParam adParam = new AdParam.Builder().build();

        // 开屏广告广告内容加载结果的监听器。
        SplashView.SplashAdLoadListener splashAdLoadListener = new SplashView.SplashAdLoadListener() {
            @Override
            public void onAdLoaded() {
                System.out.println("=========onAdLoaded:====");
                hasLoadResult=true;
            }
            @Override
            public void onAdFailedToLoad(int errorCode) {
                System.out.println("====errorCode:====="+errorCode);
                // Marking the result keeps the timeout from jumping, and jump's own check ignores
                // any repeated call.
                hasLoadResult=true;
                String pkgName=GameSplashActivity.this.getPackageName();
                ChggManager.getInstance();
                Log.i("====", "SplashAdLoadListener onAdFailedToLoad, errorCode: " + errorCode+","+pkgName+","+ChggManager.HW_SPLASH_POS_ID);
                jump();
            }

            //广告消失时的回调。
            @Override
            public void onAdDismissed() {
                System.out.println("=========onAdDismissed:====");
                jump();
            }


        };

        // 使用已在layout中定义的splash_ad_view控件，直接加载广告。
        SplashView splashView = findViewById(R.id.splash_ad_view);
        splashView.setAudioFocusType(1);
        System.out.println("=========="+ChggManager.HW_SPLASH_POS_ID);
        splashView.load(ChggManager.HW_SPLASH_POS_ID,orientation, adParam,splashAdLoadListener);
        
		ImageView iv=findViewById(R.id.logoImg);
		try {
			// If the app icon cannot be set as the background, the logo view is hidden instead.
			iv.setBackground(AppUtils.getBitmap(this));
		}catch (Throwable e){
			iv.setVisibility(View.GONE);
			e.printStackTrace();
		}
		TextView tv=findViewById(R.id.appnam);
		String name=AppUtils.getAppName(this);
		tv.setText(name);

		splashView.setLogoResId(R.mipmap.ic_launcher_1);
		
    }

    /**
     * On API 26 and above, an adaptive icon is drawn into an ARGB_8888 bitmap of its intrinsic
     * size. Any other drawable must be a BitmapDrawable; a different type fails the cast and
     * yields null, as does a missing resource.
     */
    public static Bitmap getIconBitmap(Context context, int iconRes) {
        try {
            Drawable drawable = ContextCompat.getDrawable(context, iconRes);
            if (drawable == null) {
                return null;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (drawable instanceof AdaptiveIconDrawable) {
                    Bitmap bitmap = Bitmap.createBitmap(
                            drawable.getIntrinsicWidth(),
                            drawable.getIntrinsicHeight(),
                            Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                    drawable.draw(canvas);
                    return bitmap;
                }
            }
            return ((BitmapDrawable)drawable).getBitmap();
        } catch (Exception e) {
            return null;
        }

    }
    private void jump() {
        System.out.println("=========hasPaused:===="+hasPaused);
        //暂停状态（用户切换至后台）时不跳转
        if (!hasPaused) {
            // The first call sets this flag, so later timeout or callback calls do nothing until
            // onRestart clears it.
            hasPaused = true;
            jumpToGame = true;
            Intent intent = new Intent(this, actClass);
            intent.putExtra("data", "GameSplashActivity");

            startActivity(intent);
            finish();
        }
    }

    @Override
    protected void onStop() {
        hasPaused = true;
        super.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        // Clearing the flag here lets a jump that was skipped while stopped happen on return.
        hasPaused = false;
        jump();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Returning true consumes every key, the back key included, so the splash cannot be left with
     * keys.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //开屏页拦截所有按键
        return true;
    }


}
