/*
 * Shows HMS Ads banners, interstitials, a floating icon ad and rewarded videos for a host app,
 * through the lifecycle and command hooks of MchGGinterface. appInit reads slot IDs from string
 * resources and timing and size settings from manifest meta-data. activityInit then binds to the
 * Activity, initializes the SDK, builds the video wrappers and starts the refresh threads. Each
 * show request builds its views on the UI thread with addContentView, and each keeps its latest
 * native ad in a field so the next load can destroy the previous one. The paths share context, the
 * screen size, the last-shown timestamps that throttle banners and interstitials, and the callback
 * fields that forward results. appInit must run before activityInit, and activityInit before any
 * show call, because the show paths cast context to Activity and read the ID arrays.
 */
package com.a.yfbzitmlhx;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.a.api.AdCallback;
import com.a.api.MchGGinterface;
import com.a.api.ReturnCallback;
import com.a.analytics.UmengAnalytics;
import com.a.listener.TakeValueListener;
import com.a.takevalue.TakeValueManager;
import com.a.util.SPUtil;
import com.huawei.hms.ads.AdCloseBtnClickListener;
import com.huawei.hms.ads.AdFeedbackListener;
import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.BannerAdSize;
import com.huawei.hms.ads.HwAds;
import com.huawei.hms.ads.InterstitialAd;
import com.huawei.hms.ads.banner.BannerView;
import com.huawei.hms.ads.nativead.DislikeAdListener;
import com.huawei.hms.ads.nativead.NativeAd;
import com.huawei.hms.ads.nativead.NativeAdLoader;
import com.huawei.hms.ads.nativead.NativeView;
import com.huawei.hms.ads.reward.RewardAd;
import com.huawei.hms.ads.sdk.R;
import com.huawei.hms.ads.utils.NativeListener;

import java.util.List;

public class ChggManager implements MchGGinterface {

    FrameLayout flLayout;

    public static String APPID = "";
    public static String APP_KEY = "";
    public static String APP_TOKEN = "";
    /**
     * Static, and set from the HW_SPLASH_POS_ID string resource in appInit.
     */
    public static String HW_SPLASH_POS_ID = "";

    static boolean initOnce = false;

    /**
     * The constructor assigns this too, so getInstance returns the most recently constructed
     * object, not only the one it created lazily.
     */
    public static ChggManager instance;
    /**
     * Interstitial slot IDs, taken from the HW_InsertADID string split on ';' ("a;b" gives two
     * slots). Its length sizes interstitialAd, insertIndex cycles through it, and the icon ad
     * always uses element 0.
     */
    public String[] HW_InsertADID;
    /**
     * Rewarded video slot IDs, split on ';'. activityInit builds one VideoAd per entry, and the
     * reset_video_ID command replaces entry 0.
     */
    public String[] HW_VIDEO_POS_ID ;
    public String HW_BannerID = "";

    RewardAd rewardedAd;
    /**
     * Native ad behind the current interstitial. showNativeAd destroys the old one before
     * replacing it, insertNativeTemplate assigns it directly, and onDestroy releases it.
     */
    NativeAd globalNativeAd;
    private NativeAd bannerglobalNativeAd;
    /**
     * The current banner native ad, replaced in showNativeAd_ban after the old one is destroyed.
     */
    private NativeAd globalNativeAd_ban;

    RelativeLayout view;

    /**
     * The frame_layout_ad child of frameLayout, looked up again in each showNativeAd call because
     * frameLayout is re-inflated for every interstitial.
     */
    public FrameLayout adFrameLayout;
    /**
     * Root inflated from activity_native_interstitial for the current native interstitial. Each
     * request detaches the previous root and inflates a new one.
     */
    public FrameLayout frameLayout;
    FrameLayout bannerLayout;

    /**
     * Container for the floating icon ad. Each gfyg1 call removes it from its parent and creates a
     * new one.
     */
    FrameLayout nativeAdContainer_icon;
    /**
     * Banner container shared by initBanner_ys and initBanner. Each refresh detaches the previous
     * one and creates a new one.
     */
    FrameLayout nativeAdContainer_ban;
    public int BannerAD_Y = 0; //0对应屏幕顶部，1对应屏幕底部

    NativeAdLoader nativeAdLoader;
    NativeAdLoader bannerNativeLoader;
    private RewardAd rewardAd;

    /**
     * Set by getMessage commands. onResume reports ad events to it as plain strings.
     */
    ReturnCallback callback;
    String logTag = "OPPOADManager";

    public boolean NVK = true;

    /**
     * One slot per interstitial ID, allocated in activityInit. A slot stays null until
     * preloadInsert fills it.
     */
    InterstitialAd[] interstitialAd;
    /**
     * Callback from the latest pv call. The banner refresh thread passes null, which replaces any
     * caller's callback.
     */
    AdCallback bannerCallback;
    /**
     * The Activity from the latest activityInit. Every show path casts it to Activity for
     * runOnUiThread and addContentView, so a second activityInit moves all later ads to the new
     * Activity.
     */
    Context context;

    /**
     * Application context from appInit, used by getResId and HwAds.init.
     */
    Context appcon;

    /**
     * Read from manifest meta-data. A value of 0 selects the native-rendered banner
     * (initBanner_ys) and any other value selects the HMS BannerView (initBanner).
     */
    public int BannerAD_type;


    String TAG = "OPPOADManager";
    /**
     * Makes onResume skip its first call, so the flags set by getMessage are acted on only at a
     * later resume.
     */
    boolean firstResume = true;

    int splashRepeat = 1;

    /**
     * Measured with getWidth/getHeight in activityInit and again with getRealSize in gfyg1. The
     * banner and interstitial layouts use whichever values were set last.
     */
    int screenWidth, screenHeight;
    /**
     * 0 when height exceeds width, otherwise 1.
     */
    int screenOrientation;



    /**
     * Set by the vido_after_splah command. The next resume with GG type 3 clears it and shows a
     * video after 1.2 seconds.
     */
    public boolean canShowVideo = false;
    /**
     * Set by the insert_after_splah command. The next resume with GG type 3 clears it and requests
     * an interstitial.
     */
    public boolean canShowInsetAfterSplah = false;
    /**
     * Set by the ad_after_splah command. It is consumed on resume only when
     * GameSplashActivity.jumpToGame is also true.
     */
    boolean ad_after_splah = false;

    boolean videoFinished;

    /**
     * Times in milliseconds of the last accepted interstitial and banner requests, compared
     * against insertInterval and bannerFlushInterval, which are in seconds.
     */
    long lastInsertTime,lastBannerTime;

    /**
     * Seconds, from the hengfjg meta-data key. It is both the minimum gap between pv calls and the
     * period of the banner refresh thread. 0 turns the throttle off and keeps the thread from
     * starting.
     */
    long bannerFlushInterval = 0;
    /**
     * Seconds, from the cpingzt meta-data key. It is the minimum gap between interstitial requests
     * in showInsertAd.
     */
    int insertInterval = 0;
    VideoAd videoAds[];
    /**
     * Lets initsdk call HwAds.init once per instance; later calls return at once.
     */
    boolean sdkInitialized = false;
    /**
     * Guards the icon and banner threads so they start once; a later activityInit only moves them
     * to the new Activity through context.
     */
    boolean flushStarted = false;


    public static boolean hasInitOver;
    public static ChggManager getInstance() {
        if (instance == null) {
            instance = new ChggManager();
        }
        return instance;
    }
    /**
     * Building a ChggManager directly replaces the object that getInstance hands out.
     */
    public ChggManager() {
        instance = this;
    }
    /**
     * Resolves a resource ID by name and type in the app package, and returns 0 when no such
     * resource exists. Needs appcon, so it works only after appInit.
     */
    public int getResId(String pVariableName, String pResourcename) {
        return appcon.getResources().getIdentifier(pVariableName, pResourcename, appcon.getPackageName());
    }
    @Override
    public void onDestroy() {
        if (globalNativeAd != null) {
            globalNativeAd.destroy();
        }
        if (globalNativeAd_ban != null) {
            globalNativeAd_ban.destroy();
        }
        if (globalNativeAd_icon != null) {
            globalNativeAd_icon.destroy();
        }
        if (bannerView != null) {
            bannerView.destroy();
            bannerView = null;
        }
    }

    @Override
    public void onStart() {

    }

    volatile boolean isInBackground;
    long lastCheckTime;
    int foregroundCount;

    UmengAnalytics umengAnalytics = new UmengAnalytics();

    @Override
    public void onResume() {
        // Clearing this ends any running watchBackground polling loop.
        isInBackground = false;
        umengAnalytics.onResume();
        if (firstResume) {
            firstResume = false;

            return;
        }

        System.out.println("onresume_chgg");

        if (ChggTakeValueDeal.getInstance().getGGType() == 3) {
            // Forwards each ad event to the ReturnCallback as a string such as "onGgShow" or
            // "onClose". The video-finished flag is not passed on.
            AdCallback adCallback = new AdCallback() {
                @Override
                public void onGgShow() {
                    if (callback != null)
                        callback.uiCallBack("onGgShow");
                }

                @Override
                public void onFailed(String errMsg) {
                    if (callback != null)
                        callback.uiCallBack("onFailed");
                }

                @Override
                public void onClick() {
                    if (callback != null)
                        callback.uiCallBack("onClick");
                }

                @Override
                public void onCompleteAward() {
                    if (callback != null)
                        callback.uiCallBack("onCompleteAward");
                }

                @Override
                public void onClose(boolean videoFinish) {
                    if (callback != null)
                        callback.uiCallBack("onClose");
                }
            };

            // Each flag is cleared before the ad is shown, so a later resume does not show the ad
            // again.
            if (canShowVideo) {
                canShowVideo = false;
                // new Handler() binds to the looper of the thread that calls onResume, and runs
                // showVideo 1200 ms later.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showVideo(adCallback);
                    }
                }, 1200);

            }
            if (canShowInsetAfterSplah) {
                canShowInsetAfterSplah = false;
                // Goes through the interval check in showInsertAd, so a request that comes too
                // soon after the last interstitial is dropped without any callback.
                gfyg(adCallback);
            }
            // Needs both the splash screen's jumpToGame and the ad_after_splah command. Both are
            // cleared, so the event is sent once.
            if (GameSplashActivity.jumpToGame && ad_after_splah) {
                System.out.println("ad_after_splah");
                ad_after_splah = false;
                GameSplashActivity.jumpToGame = false;
                if (callback != null)
                    callback.uiCallBack("ad_after_splah");
            }
        }


    }
    /**
     * Starts a thread that runs while isInBackground stays true. About once per second it checks
     * whether this app's process has dropped below the foreground and visible importance levels,
     * counts each such check in foregroundCount and prints the count when it is a multiple of 5.
     * onResume ends the loop by clearing the flag, and every onPause starts a new thread.
     */
    public void watchBackground(final Context con) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // isInBackground is volatile, so this thread sees the false that onResume writes.
                while (isInBackground) {
                    long cm = System.currentTimeMillis();
                    // Reads the clock again until a second has passed since lastCheckTime. onPause
                    // sets lastCheckTime first, so the first check comes one second after pausing.
                    if (cm - lastCheckTime < 1000) {

                        continue;
                    }
                    lastCheckTime = System.currentTimeMillis();

                    ActivityManager activityManager = (ActivityManager) con.getSystemService(Context.ACTIVITY_SERVICE);
                    List<ActivityManager.RunningAppProcessInfo> runningAppProcessInfo = activityManager.getRunningAppProcesses();
                    for (ActivityManager.RunningAppProcessInfo appProcess : runningAppProcessInfo) {
                        // Only the entry whose process name equals the package name is examined,
                        // and the break stops the scan after it.
                        if (appProcess.processName.equals(con.getPackageName())) {
                            if (appProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && appProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE) {
                                if (foregroundCount % 5 == 0) {
                                    System.out.println("qt--" + foregroundCount);
                                }
                                foregroundCount++;

                            }
                            break;
                        }
                    }
                }


            }
        }).start();

    }


    @Override
    public void onPause() {
        isInBackground = true;
        lastCheckTime = System.currentTimeMillis();
        umengAnalytics.onPause();
        watchBackground(context);
    }

    @Override
    public void onStop() {

    }

    @Override
    public void onRestart() {

    }

    @Override
    public void onNewIntentInvoked(Intent newIntent) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    // 消息以逗号分隔，取第二、三段冒号后的值作为指令和参数
    @Override
    public void getMessage(String str, ReturnCallback callback) {
        String cont[] = str.split(",");
        // The message must contain at least three comma-separated parts, each with a ':'. For
        // example "a:x,cmd:insert_after_splah,p:1" gives msg="insert_after_splah" and arg="1". With
        // fewer parts this throws ArrayIndexOutOfBoundsException.
        String msg = cont[1].split(":")[1];
        String arg = cont[2].split(":")[1];

        // Commands are matched exactly and msg can equal only one of them, so at most one branch
        // runs and an unknown command does nothing.
        if (msg.equals("reset_video_ID")) {
            HW_VIDEO_POS_ID[0] = arg;
        }
        if (msg.equals("vido_after_splah")) {
            // Only stores the callback and arms a flag. The ad itself is shown by onResume at the
            // next resume.
            this.callback = callback;
            ChggManager.getInstance().canShowVideo = true;
        }
        if (msg.equals("insert_after_splah")) {
            this.callback = callback;
            ChggManager.getInstance().canShowInsetAfterSplah = true;

        }

        if(msg.equals("banner_toumingOp")){
            // arg must parse as a float, or this throws NumberFormatException. The new alpha
            // applies when the banner is rebuilt, and pv is still subject to the banner interval.
            ChggManager.getInstance().bannerAlpha = Float.valueOf(arg);
            ChggManager.getInstance().pv(null);
        }
        if (msg.equals("ad_after_splah")) {
           this.callback = callback;
            ChggManager.getInstance().ad_after_splah = true;

        }

    }

    @Override
    public void appInit(Application app) {
        appcon = app;
        umengAnalytics.appinit(app);
        // Saves realNum, then reads GD and GG from it.
        TakeValueManager.getInstance().init(app, new TakeValueListener() {
            @Override
            public void doCallBack(String takeNum) {
                ChggTakeValueDeal.getInstance().init(app);
            }
        });
        // Each named string resource must exist. If one is missing, getResId returns 0 and
        // getString throws Resources.NotFoundException, which ends appInit before the meta-data
        // block runs.
        HW_BannerID = app.getResources().getString(getResId("HW_BannerID", "string"));
        HW_InsertADID = app.getResources().getString(getResId("HW_InsertADID", "string")).split(";");


        HW_VIDEO_POS_ID = app.getResources().getString(getResId("HW_VIDEO_POS_ID", "string")).split(";");
        HW_SPLASH_POS_ID = app.getResources().getString(getResId("HW_SPLASH_POS_ID", "string"));

        // BannerAD_Y must be an integer string, or Integer.valueOf throws NumberFormatException. 0
        // places banners at the top and any other value at the bottom.
        BannerAD_Y = Integer.valueOf(app.getResources().getString(getResId("BannerAD_Y", "string")));


        // A missing key reads as 0 through Bundle.getInt. If the manifest has no meta-data at all,
        // metaData is null, and the catch leaves every later field at its previous value.
        try {
            PackageManager pm = app.getPackageManager();
            ApplicationInfo info = pm.getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
            // These are whole numbers. cpingzt and hengfjg are seconds that are multiplied by 1000
            // when compared with timestamps.
            insertInterval =  info.metaData.getInt("cpingzt");
            bannerFlushInterval = info.metaData.getInt("hengfjg");
            InsertCloseScale = info.metaData.getInt("InsertCloseScale");
            bannerScale = info.metaData.getInt("bannerScale");
            // icon_x and icon_y are percentages of screen width and height used as the icon's
            // margins.
            icon_x =  info.metaData.getInt("icon_x");

            icon_y= info.metaData.getInt("icon_y");
            icon_flush= info.metaData.getInt("icon_flush");
            // InsertType selects the interstitial path in showInsertAd, and BannerAD_type selects
            // the banner path in pv.
            InsertType=info.metaData.getInt("InsertType");
            BannerAD_type=info.metaData.getInt("BannerAD_type");
            System.out.println("===cpingzt======"+ insertInterval);
            System.out.println("===hengfjg======"+ bannerFlushInterval);
            System.out.println("===InsertCloseScale======"+ InsertCloseScale);
            System.out.println("===bannerScale======"+ bannerScale);
            System.out.println(icon_x+"===iconxy======"+icon_y);
            System.out.println("===icon_flush======"+icon_flush);

        } catch (Exception e) {
            e.printStackTrace();
        }
        System.out.println("APPID,APP_KEY,APP_TOKEN："+APPID+",***,***");
    }



    /**
     * Initializes HMS Ads with the application context on the first call only.
     */
    public void initsdk(){

        System.out.println("===初始化==11=");
        if(sdkInitialized)return;
        sdkInitialized = true;
        HwAds.init(appcon);

    }


    @Override
    public void activityInit(Activity activity) {
        context = activity;
        System.out.println("=====init===");
        // The splash screen jumps back to this game activity.
        SPUtil.putValue(activity, "mainGame_Activity", activity.getClass().getName());
        umengAnalytics.init(activity);

        initsdk();
        // Only allocates slots. Each InterstitialAd is created lazily in preloadInsert.
        interstitialAd = new InterstitialAd[HW_InsertADID.length];
        screenWidth = activity.getWindowManager().getDefaultDisplay().getWidth();
        screenHeight = activity.getWindowManager().getDefaultDisplay().getHeight();
        if (screenHeight > screenWidth) {
            screenOrientation = 0;
        } else {
            screenOrientation = 1;
        }

        // One VideoAd per video slot ID, kept in slot order, which is the order showVideo scans
        // them in.
        videoAds = new VideoAd[HW_VIDEO_POS_ID.length];

        for (int i = 0; i < HW_VIDEO_POS_ID.length; i++) {
            videoAds[i] = new VideoAd(activity, HW_VIDEO_POS_ID[i]);
        }

        // The refresh threads start only on the first activityInit, and only when their period
        // from meta-data is positive. flushStarted is set either way, so a period that becomes
        // positive later never starts a thread.
        if(icon_flush>0 && !flushStarted)
            startIconFlush();

        if(bannerFlushInterval>0 && !flushStarted)
            startBannerFlush();
        flushStarted = true;

        // Resets the background watcher's clock.
        lastCheckTime = System.currentTimeMillis();

    }


    long lastIconFlushTime;
    int iconFlushCount;
    /**
     * Starts an endless thread that ticks about once per second and calls gfyg1 with icon_x,
     * icon_y, size 15 and no callback on every icon_flush-th tick. With icon_flush 30 the icon
     * loads at ticks 0, 30 and 60, so once right away and then about every 30 seconds. icon_flush
     * must be positive, which activityInit checks, or the modulo throws ArithmeticException.
     */
    void startIconFlush(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (true){
                    long cm = System.currentTimeMillis();
                    if(cm-lastIconFlushTime<1000)continue;
                    lastIconFlushTime = System.currentTimeMillis();
                    if(iconFlushCount%icon_flush==0) {
                        gfyg1(icon_x,icon_y,15,null);
                    }
                    iconFlushCount++;
                }

            }
        }).start();


    }
    long lastBannerFlushTime = 0;
    int bannerFlushCount=0;
    /**
     * Uses the same one-second tick as startIconFlush and calls pv(null) on every
     * bannerFlushInterval-th tick, starting at once. A pv call from anywhere else resets
     * lastBannerTime, so the next periodic tick can fall inside the interval and be dropped by pv.
     */
    void startBannerFlush(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (true){
                  long cm = System.currentTimeMillis();
                  if(cm-lastBannerFlushTime<1000)continue;
                  lastBannerFlushTime = System.currentTimeMillis();
                  if(bannerFlushCount%bannerFlushInterval==0) {
                      pv(null);
                  }
                     bannerFlushCount++;
                }

            }
        }).start();


    }

    /**
     * Returns the full display size from getRealSize, including system bars. ctx must be an
     * Activity.
     */
    public int getScreenWidth(Context ctx) {
        Point point = new Point();
        ((Activity) ctx).getWindowManager().getDefaultDisplay().getRealSize(point);
        return point.x;
    }
    public int getScreenHeight(Context ctx) {
        Point point = new Point();
        ((Activity) ctx).getWindowManager().getDefaultDisplay().getRealSize(point);
        return point.y;
    }

    int bannerScale;//横幅广告比例
    @Override
    public void pv(final AdCallback cb) {
        long cm = System.currentTimeMillis();
        if(cm-lastBannerTime<bannerFlushInterval*1000){
            System.out.println("banner flush time not count:"+(cm-lastBannerTime));
            return;
        }

            // Set before the load starts, so a banner that fails to load still counts toward the
            // interval.
            lastBannerTime = System.currentTimeMillis();

        bannerCallback = cb;

        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                System.out.println(HW_BannerID);
                if(BannerAD_type==0){
                    initBanner_ys();

                }else {
                    initBanner();
                }

            }
        });

    }


    /**
     * Rebuilds the banner container and loads one native ad from HW_BannerID into it through
     * showNativeAd_ban. The container is attached before the load, so it sits empty until the ad
     * arrives and stays empty if the load fails.
     */
    public void initBanner_ys(){

        // Detaches the previous container so that refreshes do not stack banners.
        if (nativeAdContainer_ban != null && nativeAdContainer_ban.getParent() != null) {
            ((ViewGroup) nativeAdContainer_ban.getParent()).removeView(nativeAdContainer_ban);
        }
        nativeAdContainer_ban = new FrameLayout(context);
        // Alpha comes from the banner_toumingOp command and is 1 by default.
        nativeAdContainer_ban.setAlpha(bannerAlpha);
        FrameLayout.LayoutParams vlp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);

        // Landscape width is bannerScale percent of half the screen, and portrait width is
        // bannerScale percent of the full width; both are centred with leftMargin. Example:
        // landscape 2400 wide with bannerScale 80 gives w = 1200*80/100 = 960 and leftMargin =
        // (2400-960)/2 = 720. bannerScale 0 gives a zero-width container.
        int w = ((screenWidth/2) * bannerScale / 100);
        System.out.println("w:"+w);

        if (screenWidth > screenHeight) {
            vlp = new FrameLayout.LayoutParams(w, ViewGroup.LayoutParams.WRAP_CONTENT);
            vlp.leftMargin = (screenWidth - w) / 2;
        }else{
            w = screenWidth *bannerScale / 100;
            vlp = new FrameLayout.LayoutParams(w, ViewGroup.LayoutParams.WRAP_CONTENT);
            vlp.leftMargin = (screenWidth - w) / 2;

        }
        if(BannerAD_Y==0) {
            vlp.gravity = Gravity.TOP ;
        }else{
            vlp.gravity = Gravity.BOTTOM ;
        }

        ((Activity) context).addContentView(nativeAdContainer_ban, vlp);


        NativeAdLoader.Builder builder = new NativeAdLoader.Builder(context, HW_BannerID);

        // 设置原生广告加载器的广告加载回调句柄
        // Building of NativeAd Loader.
        // Setting callback handle of NativeAdLoadedListener for ad loader.
         builder.setNativeAdLoadedListener(new NativeAd.NativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(final NativeAd nativeAd) {
                System.out.println("获取调用");
               // Fills nativeAdContainer_ban with the new ad and destroys the previous banner native
               // ad.
               showNativeAd_ban(nativeAd);

                nativeAd.setDislikeAdListener(new DislikeAdListener() {
                    @Override
                    public void onAdDisliked() {
                        // Disliking destroys this ad and empties the container but leaves it
                        // attached. The next pv replaces it.
                        nativeAd.destroy();
                        nativeAdContainer_ban.removeAllViews();

                        System.out.println("获取失败调用 ");
                    }
                });


                // onGgShow is sent when the ad loads, not when it is seen.
                if (bannerCallback != null) {
                    bannerCallback.onGgShow();
                }
            }
        }).setAdListener(new AdListener() {
            @Override
            public void onAdFailed(int errorCode) {
                NVK = true;
                // 广告加载失败的逻辑和错误码处理。
                System.out.println("onAdFailed: " + errorCode);

                if (bannerCallback != null) {
                    bannerCallback.onFailed("");
                }
            }

            @Override
            public void onAdClicked() {

                System.out.println("===on cli=");
                if (bannerCallback != null) {
                    bannerCallback.onClick();
                }

                // A click empties the banner container, which stays empty until the next pv.
                nativeAdContainer_ban.removeAllViews();

            }
        });


         // A new loader is built for each request, and its results arrive through the listeners
         // above.
         NativeAdLoader nativeAdLoader = builder.build();
         nativeAdLoader.loadAd(new AdParam.Builder().build());

    }


    /**
     * Static, so one BannerView is shared across instances. Each initBanner destroys the previous
     * one before creating another.
     */
    private static BannerView bannerView;
    /**
     * Builds the BannerView banner. It rebuilds the container like initBanner_ys, but in portrait
     * it keeps WRAP_CONTENT width with no margin, it ignores bannerAlpha and it reports nothing to
     * bannerCallback. The view asks for a 1080x170 size.
     */
    public void initBanner() {
        if (nativeAdContainer_ban != null && nativeAdContainer_ban.getParent() != null) {
            ((ViewGroup) nativeAdContainer_ban.getParent()).removeView(nativeAdContainer_ban);
        }

        nativeAdContainer_ban = new FrameLayout(context);
        FrameLayout.LayoutParams vlp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        int w = ((screenWidth/2) * bannerScale / 100);
        System.out.println("w:"+w);
        if (screenWidth > screenHeight) {
            vlp = new FrameLayout.LayoutParams(w, ViewGroup.LayoutParams.WRAP_CONTENT);
            vlp.leftMargin = (screenWidth - w) / 2;

        }
        vlp.gravity = Gravity.TOP;

        if(BannerAD_Y==0) {
            vlp.gravity = Gravity.TOP ;
        }else{
            vlp.gravity = Gravity.BOTTOM ;

        }
        ((Activity) context).addContentView(nativeAdContainer_ban,vlp);

        // Releases the BannerView from the previous refresh before a new one is created.
        if(bannerView!=null) {
            nativeAdContainer_ban.removeView(bannerView);
            bannerView.destroy();
        }
        bannerView = new BannerView(context);
        bannerView.setAdId(HW_BannerID);

        BannerAdSize bannerAdSize = new BannerAdSize(1080, 170);
        bannerView.setBannerAdSize(bannerAdSize);
        int bannerAutoRefreshTime = 60;
        // The SDK reloads this banner by itself every 60 seconds, separately from the pv throttle
        // and the refresh thread.
        bannerView.setBannerRefresh(bannerAutoRefreshTime);

        int backgroundColor = Color.TRANSPARENT;
        bannerView.setBackgroundColor(backgroundColor);

        nativeAdContainer_ban.addView(bannerView);


        bannerView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // 当广告成功加载时调用。
                Log.e("zzz", "onAdLoaded");
            }

            @Override
            public void onAdFailed(int errorCode) {
                // 广告加载失败的逻辑和错误码处理。
                System.out.println("当广告加载失败时调用。: " + errorCode);


            }

            @Override
            public void onAdOpened() {
                // 当打开广告素材，打开链接时调用。
                Log.e("zzz", "onAdOpened");
            }

            @Override
            public void onAdClicked() {
                // 当广告被点击时调用。
                Log.e("zzz", "onAdClicked");

            }

            @Override
            public void onAdLeave() {
                // 当广告打开内部浏览器时调用。
                Log.e("zzz", "onAdLeave");
            }

            @Override
            public void onAdClosed() {
                // 当广告关闭时调用。
                Log.e("zzz", "onAdClosed");
                ((ViewGroup) nativeAdContainer_ban.getParent()).removeView(nativeAdContainer_ban);



                bannerK = true;

            }
        });
        AdParam adParam = new AdParam.Builder().build();
        bannerView.loadAd(adParam);
    }

    /**
     * Binds a native ad to a NativeView through the ad_title, ad_media, ad_source and
     * ad_call_to_action views. The layout must make the title a TextView and the call to action a
     * Button, because of the casts. Source and button text are set only when present; otherwise
     * those views are made INVISIBLE and keep their layout space. setNativeAd comes last, after
     * every child view is registered.
     */
    static void initNativeView(NativeAd nativeAd, NativeView nativeView) {
        nativeView.setTitleView(nativeView.findViewById(R.id.ad_title));
        nativeView.setMediaView(nativeView.findViewById(R.id.ad_media));
        nativeView.setAdSourceView(nativeView.findViewById(R.id.ad_source));
        nativeView.setCallToActionView(nativeView.findViewById(R.id.ad_call_to_action));

        ((TextView) nativeView.getTitleView()).setText(nativeAd.getTitle());
        nativeView.getMediaView().setMediaContent(nativeAd.getMediaContent());

        if (nativeAd.getAdSource() != null) {
            ((TextView) nativeView.getAdSourceView()).setText(nativeAd.getAdSource());
        }
        nativeView.getAdSourceView().setVisibility(nativeAd.getAdSource() != null ? View.VISIBLE : View.INVISIBLE);

        if (nativeAd.getCallToAction() != null) {
            ((Button) nativeView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        nativeView.getCallToActionView().setVisibility(nativeAd.getCallToAction() == null ? View.INVISIBLE : View.VISIBLE);

        nativeAd.getVideoOperator();
        nativeView.setNativeAd(nativeAd);

    }

    /**
     * Binds the title, image and label views of ad_item_native_big_img_icon. Unlike initNativeView
     * there is no call-to-action view.
     */
    private void initNativeView_icon(NativeAd nativeAd, NativeView nativeView) {
        nativeView.setTitleView(nativeView.findViewById(R.id.ad_title_tv_icon));
        nativeView.setMediaView(nativeView.findViewById(R.id.ad_img_iv_icon));
        nativeView.setAdSourceView(nativeView.findViewById(R.id.ad_label_tv_icon));


        ((TextView) nativeView.getTitleView()).setText(nativeAd.getTitle());
        nativeView.getMediaView().setMediaContent(nativeAd.getMediaContent());

        if (nativeAd.getAdSource() != null) {
            ((TextView) nativeView.getAdSourceView()).setText(nativeAd.getAdSource());
        }
        nativeView.getAdSourceView().setVisibility(nativeAd.getAdSource() != null ? View.VISIBLE : View.INVISIBLE);

        nativeAd.getVideoOperator();
        nativeView.setNativeAd(nativeAd);

    }

    /**
     * Reads the language_hw string resource as an integer, falling back to "0" if the lookup
     * throws. A value that is not numeric throws NumberFormatException from Integer.valueOf, which
     * is outside the try.
     */
    public int getLanguageType(){
        String lid = "0";
        try {
            lid = context.getResources().getString(getResId("language_hw", "string"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        System.out.println("====="+lid);


        return Integer.valueOf(lid);

    }

    AdCallback insertCallback;
    AdCallback iconCallback;

    @Override
    public void gfyg(final AdCallback r) {
        insertCallback = r;
        isSecondInsert = false;

        showInsertAd(r);




    }
    /**
     * Drops the request if it falls inside insertInterval. InsertType 1 shows a preloaded
     * InterstitialAd through insert, 2 loads a native template, and any other value loads a native
     * ad into the activity_native_interstitial layout. lastInsertTime is set by the native path
     * below and by insertNativeTemplate, but not on the InsertType 1 path, which returns first.
     */
    private void showInsertAd(final AdCallback r){

        long cm = System.currentTimeMillis();
        // Example: with insertInterval 30, a call 12,000 ms after the last one gives 12000 < 30000
        // and is dropped.
        if(cm-lastInsertTime<insertInterval*1000){
            System.out.println("插屏时间间隔未到");
            System.out.println(cm-lastInsertTime);
            return;
        }
        if(InsertType==1){
            insert();
            return;
        }
        if(InsertType==2){
            insertNativeTemplate();
            return;
        }
        lastInsertTime = System.currentTimeMillis();

        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // IDs are used in rotation, so three IDs give 0, 1, 2, 0. insertIndex is shared
                // with insertNativeTemplate, so both paths advance the same rotation.
                final String hwid = HW_InsertADID[insertIndex];
                insertIndex++;
                if(insertIndex>=HW_InsertADID.length)insertIndex = 0;

                System.out.println("zx---3");
                System.out.println(insertCallback);

                System.out.println("++++++++++++++++loadInsertAd++id+" + hwid);

                // Detaches the previous interstitial root before inflating a new one, so at most
                // one is attached.
                if (frameLayout != null && frameLayout.getParent() != null) {
                    ((ViewGroup) frameLayout.getParent()).removeView(frameLayout);

                }

                frameLayout = (FrameLayout) ((Activity) context).getLayoutInflater().inflate(R.layout.activity_native_interstitial, null);
                FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);


                // Width is the shorter screen side, centred: 1080 both for 1080x2400 portrait and
                // for 2400x1080 landscape.
                if(screenHeight>screenWidth) {
                    flp = new FrameLayout.LayoutParams(screenWidth, FrameLayout.LayoutParams.WRAP_CONTENT);
                }else{

                    flp = new FrameLayout.LayoutParams(screenHeight, FrameLayout.LayoutParams.WRAP_CONTENT);
                }
                flp.gravity = Gravity.CENTER;

               NativeAdLoader.Builder builder = new NativeAdLoader.Builder(context, hwid);

                builder.setNativeAdLoadedListener(new NativeAd.NativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(final NativeAd nativeAd) {

                        System.out.println("获取完成调用");
                        // Renders into adFrameLayout inside frameLayout, after showNativeAd
                        // destroys the previous globalNativeAd.
                        showNativeAd(nativeAd);

                        // Replaces the dislike listener that showNativeAd has just set. Disliking
                        // therefore clears the whole ad frame, destroys the ad and hides the root,
                        // rather than only removing the view.
                        nativeAd.setDislikeAdListener(new DislikeAdListener() {
                            @Override
                            public void onAdDisliked() {
                                 adFrameLayout.removeAllViews();
                                 nativeAd.destroy();
                                frameLayout.setVisibility(View.GONE);
                                System.out.println("获取失败调用 ");
                            }
                        });



                        // onGgShow is sent as soon as the ad has loaded and been laid out.
                        if (insertCallback != null) {
                            insertCallback.onGgShow();
                        }

                    }
                    // 设置原生广告加载器的广告加载回调句柄
                    // Building of NativeAd Loader.
                    // Setting callback handle of NativeAdLoadedListener for ad loader.
                }).setAdListener(new AdListener() {
                    @Override
                    public void onAdFailed(int errorCode) {
                        NVK = true;
                        // 广告加载失败的逻辑和错误码处理。
                        System.out.println("onAdFailed: " + errorCode);

                        if (insertCallback != null) {
                            insertCallback.onFailed("");
                        }
                    }

                    @Override
                    public void onAdClicked() {
                        System.out.println("===on click=1=");

                        if (insertCallback != null) {
                            insertCallback.onClick();
                        }
                    }
                });
                NativeAdLoader nativeAdLoader = builder.build();
                nativeAdLoader.loadAd(new AdParam.Builder().build());

                ((Activity) context).addContentView(frameLayout, flp);

            }
        });

    }

/**
 * Stamps lastInsertTime, moves to the next ID, attaches a fresh centred root and requests a
 * template ad. A creative type other than 99 sets InsertType to 0 for every later request and
 * reports onFailed.
 */
public void insertNativeTemplate(){

    lastInsertTime = System.currentTimeMillis();

    ((Activity) context).runOnUiThread(new Runnable() {
        @Override
        public void run() {
            final String hwid = HW_InsertADID[insertIndex];
            insertIndex++;
            if(insertIndex>=HW_InsertADID.length)insertIndex = 0;

            System.out.println("zx---3");

            System.out.println("++++++++++++++++loadInsertAd++id+" + hwid);

            if (frameLayout != null && frameLayout.getParent() != null) {
                ((ViewGroup) frameLayout.getParent()).removeView(frameLayout);
            }

            frameLayout = (FrameLayout) ((Activity) context).getLayoutInflater().inflate(R.layout.activity_native_interstitial, null);
            FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);

            if(screenHeight>screenWidth) {
                flp = new FrameLayout.LayoutParams(screenWidth, FrameLayout.LayoutParams.WRAP_CONTENT);
            }else{
                flp = new FrameLayout.LayoutParams(screenHeight, FrameLayout.LayoutParams.WRAP_CONTENT);
            }
            flp.gravity = Gravity.CENTER;
            ((Activity) context).addContentView(frameLayout, flp);

            final NativeAdLoader.Builder builder = new NativeAdLoader.Builder(context, hwid);
            NativeAdLoader nativeAdLoader = builder.setNativeAdLoadedListener(new NativeAd.NativeAdLoadedListener() {
                @Override
                public void onNativeAdLoaded(final NativeAd nativeAd) {
                    System.out.println("onNativeAdLoaded");
                     final int createType = nativeAd.getCreativeType();
                    System.out.println("Native ad createType is " + createType);
                    // 非模板广告时改用普通原生插屏
                    if (createType != 99) {
                        InsertType = 0;
                        if (insertCallback != null) {
                            insertCallback.onFailed("");
                        }
                         return;
                    }
                    System.out.println("0000");

                    // 通过回调获取广告展示和点击的结果。
                    // Get the ad exposure and click results through callbacks.
                    nativeAd.setNativeListener(new NativeListener() {
                        @Override
                        public void onAdClicked() {
                            System.out.println("点击回调");
                            if (insertCallback != null) {
                                insertCallback.onClick();
                            }
                        }

                        @Override
                        public void onAdImpression() {
                            System.out.println("曝光回调");
                            if (insertCallback != null) {
                                insertCallback.onGgShow();
                            }
                        }
                    });
                    System.out.println("1111");
                    // Assigned without destroying the previous ad. The close button and onDestroy
                    // release it.
                    globalNativeAd = nativeAd;

                    // The native_muban_1 view renders the template itself, so setNativeAd is
                    // called without binding any child views.
                    NativeView  nativeAdView = (NativeView) ((Activity) context).getLayoutInflater().inflate(R.layout.native_muban_1, null);

                    System.out.println("2222");

                    frameLayout.addView(nativeAdView);
                    nativeAdView.setNativeAd(nativeAd);
                    System.out.println("3333");
                    // 调用setAdFeedbackListener方法，为广告设置监听器。
                    // Call the setAdFeedbackListener method to set a listener.
                    nativeAdView.setAdFeedbackListener(new AdFeedbackListener() {
                        @Override
                        public void onAdFeedbackShowFailed() {
                            if (insertCallback != null) {
                                insertCallback.onFailed("");
                            }
                            System.out.println("===onAdFeedbackShowFailed=");

                        }

                        @Override
                        public void onAdLiked() {
                            System.out.println("===onAdLiked=");
                        }

                        @Override
                        public void onAdDisliked() {
                            System.out.println("===onAdDisliked=");
                        }
                    });
                    // Closing destroys the ad and hides the root. insertCallback gets no onClose
                    // on this path.
                    nativeAdView.setAdCloseBtnClickListener(new AdCloseBtnClickListener() {
                        @Override
                        public void onCloseBtnClick() {
                            System.out.println("===onCloseBtnClick=");
                            globalNativeAd.destroy();

                            frameLayout.setVisibility(View.GONE);

                        }
                    });


                }
            }).setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    System.out.println("获取完成调用");
                }
                @Override
                public void onAdFailed(int errorCode) {
                    System.out.println("fail to load ad, errorCode is:" + errorCode);
                    if (insertCallback != null) {
                        insertCallback.onFailed("");
                    }
                }
            }).build();
            // setSupportTemplate(true) asks for template creatives, and the loaded listener checks
            // the creative type it gets back.
            nativeAdLoader.loadAd(new AdParam.Builder().setSupportTemplate(true).build());


        }
    });

}

    /**
     * Shows the floating icon ad. It measures the real screen size again, then on the UI thread
     * replaces the icon container with one sized and placed in screen percentages, and loads a
     * native ad from the first interstitial ID into it. Example on 1080x2400 portrait with x 5, y
     * 10, size 15: swh = 2400*15/100 = 360, height 360*18/30 = 216, leftMargin 54, topMargin 240.
     */
    public void gfyg1(final int x,int y,final int size, AdCallback r){
        System.out.println("==gfyg1==");

        screenHeight = getScreenHeight(context);
        screenWidth = getScreenWidth(context);
        // The icon ad's own callback; icon refreshes pass null here.
        iconCallback = r;

        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (nativeAdContainer_icon != null && nativeAdContainer_icon.getParent() != null) {
                    ((ViewGroup) nativeAdContainer_icon.getParent()).removeView(nativeAdContainer_icon);
                }
                nativeAdContainer_icon = new FrameLayout(context);

                // The side is size percent of the longer screen dimension in either orientation.
                int swh = screenWidth * size / 100;

                    if(screenHeight>screenWidth) {
                        swh = screenHeight * size / 100;
                    }

                // Height is 18/30 of the width, rounded down by integer division.
                FrameLayout.LayoutParams vlp = new FrameLayout.LayoutParams(swh, swh*18/30);
                vlp.leftMargin = screenWidth*x/100;
                vlp.topMargin = screenHeight* y /100;

                System.out.println("swh"+swh+","+vlp.leftMargin+","+vlp.topMargin);

                // 创建原生广告加载器对象
                // Build a NativeAd Loader.
                NativeAdLoader.Builder builder = new NativeAdLoader.Builder(context, HW_InsertADID[0]);

                // 设置原生广告加载器的广告加载回调句柄
                // Building of NativeAd Loader.
                // Setting callback handle of NativeAdLoadedListener for ad loader.
                builder.setNativeAdLoadedListener(new NativeAd.NativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(final NativeAd nativeAd) {
                        System.out.println("获取完成调用");
                        showNativeAd_icon(nativeAd);

                        nativeAd.setDislikeAdListener(new DislikeAdListener() {
                            @Override
                            public void onAdDisliked() {
                                // Disliking destroys the ad and detaches the container. The next
                                // gfyg1 builds a new one.
                                nativeAd.destroy();
                                nativeAdContainer_icon.setVisibility(View.GONE);
                                ((ViewGroup) nativeAdContainer_icon.getParent()).removeView(nativeAdContainer_icon);

                                System.out.println("获取失败调用 ");
                            }
                        });


                    }
                }).setAdListener(new AdListener() {
                    @Override
                    public void onAdFailed(int errorCode) {
                        NVK = true;
                        // 广告加载失败的逻辑和错误码处理。
                        System.out.println("onAdFailed: " + errorCode);

                        // Failures and clicks reach only a callback passed by an explicit caller,
                        // because refresh-thread calls pass null.
                        if (iconCallback != null) {
                            iconCallback.onFailed("onAdFailed");
                        }

                    }

                    @Override
                    public void onAdClicked() {
                        System.out.println("onAdClicked");

                        if (iconCallback != null) {
                            iconCallback.onClick();
                        }
                    }
                });


                NativeAdLoader nativeAdLoader = builder.build();
                nativeAdLoader.loadAd(new AdParam.Builder().build());
                ((Activity) context).addContentView(nativeAdContainer_icon, vlp);

            }
        });

    }








    /**
     * Hands layout to NativeViewFactory, passing true for portrait. The creative type is only
     * logged.
     */
    private View createNativeView(final NativeAd nativeAd, ViewGroup parentView) {
        final int createType = nativeAd.getCreativeType();
        Log.i(TAG, "Native ad createType is " + createType);
        System.out.println("Native ad createType is " + createType);
        return NativeViewFactory.createAppDownloadButtonAdView(nativeAd, parentView,screenHeight>screenWidth);
    }


     int InsertCloseScale;   //插屏关闭按钮大小
     /**
      * Puts a loaded native interstitial into adFrameLayout. It destroys the previous
      * globalNativeAd, builds the view through createNativeView and, when the view has a jiade1
      * child, turns that child into a close control scaled by InsertCloseScale percent. A null
      * view leaves the frame as it was.
      */
     final void showNativeAd(final NativeAd nativeAd) {
        // 销毁旧的广告。
        if (globalNativeAd != null) {
            globalNativeAd.destroy();
        }
        globalNativeAd = nativeAd;
      // frameLayout must already have been inflated by the request that started this load.
      adFrameLayout = frameLayout.findViewById(R.id.frame_layout_ad);

         final View nativeView = createNativeView(nativeAd, adFrameLayout);
        System.out.println(nativeView);

        if (nativeView != null) {
            System.out.println("==nativeView== ");
            globalNativeAd.setDislikeAdListener(new DislikeAdListener() {
                @Override
                public void onAdDisliked() {
                    adFrameLayout.removeView(nativeView);
                }
            });

            adFrameLayout.removeAllViews();

            adFrameLayout.addView(nativeView);


            final View unlike1= nativeView.findViewById(R.id.jiade1);
            if(unlike1!=null){

                unlike1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Closing empties the frame, destroys the ad, hides the root without
                        // detaching it and reports onClose(false). The next request detaches the
                        // root.
                        adFrameLayout.removeAllViews();
                        globalNativeAd.destroy();
                        frameLayout.setVisibility(View.GONE);

                        if (insertCallback != null) {
                            insertCallback.onClose(false);
                        }
                        System.out.println("InsertCloseScale:close");

                    }
                });

              // 0, which is also the value when the meta-data key is missing, keeps the layout
              // size. 150 scales the control to 1.5 times its size and 50 to half.
              if(InsertCloseScale!=0) {
                  System.out.println("InsertCloseScale:"+InsertCloseScale/100f);

                  unlike1.setScaleX(InsertCloseScale/100f);
                  unlike1.setScaleY(InsertCloseScale/100f);
              }


            }








        }else {
            System.out.println("==nativeView==null ");

        }
    }

    public boolean bannerK = true;

     /**
      * Renders the banner native ad into nativeAdContainer_ban, which initBanner_ys must have just
      * created.
      */
     private void showNativeAd_ban(final NativeAd nativeAd) {
        // 销毁旧的广告。
        if (globalNativeAd_ban != null) {
            globalNativeAd_ban.destroy();
        }
        globalNativeAd_ban = nativeAd;



        // Passes the banner container as the parent and true for portrait.
        final View nativeView = NativeViewFactory.createAppDownloadButtonAdView_ban(nativeAd, nativeAdContainer_ban,screenHeight>screenWidth);

        if (nativeView != null) {
            globalNativeAd_ban.setDislikeAdListener(new DislikeAdListener() {
                @Override
                public void onAdDisliked() {
                            nativeAdContainer_ban.removeView(nativeView);
                }
            });
            nativeAdContainer_ban.removeAllViews();
            nativeAdContainer_ban.addView(nativeView);

            // This jiade1 control is not scaled. Closing empties and destroys the ad but keeps the
            // container attached, and reports onClose(false) to bannerCallback.
            final View unlike1= nativeView.findViewById(R.id.jiade1);
            if(unlike1!=null){

                unlike1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        nativeAdContainer_ban.removeAllViews();
                        globalNativeAd_ban.destroy();
                        if (bannerCallback != null) {
                            bannerCallback.onClose(false);
                        }
                        System.out.println("InsertCloseScale:close");

                    }
                });


            }

        }
    }

    private NativeAd globalNativeAd_icon;
    /**
     * Destroys the previous icon ad, then inflates ad_item_native_big_img_icon, binds it and adds
     * it to the current icon container. The layout must contain unlike_iv_icon, or
     * setOnClickListener is called on null.
     */
    private void showNativeAd_icon(final NativeAd nativeAd) {
        // 销毁旧的广告。
        if (globalNativeAd_icon != null) {
            globalNativeAd_icon.destroy();
        }
        globalNativeAd_icon = nativeAd;

        NativeView nativeAdView = (NativeView) ((Activity) context).getLayoutInflater().inflate(R.layout.ad_item_native_big_img_icon, null);
        initNativeView_icon(globalNativeAd_icon, nativeAdView);

        final View nativeView =nativeAdView;
        System.out.println("==showNativeAd1=");

            ImageView unlike1= nativeAdView.findViewById(R.id.unlike_iv_icon);
            unlike1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Closing hides the container but leaves it attached. hideNativeCpingObg and
                    // the next gfyg1 take it from there.
                    nativeAdContainer_icon.removeAllViews();
                    nativeAd.destroy();
                    nativeAdContainer_icon.setVisibility(View.GONE);
                    if (iconCallback != null) {
                        iconCallback.onClose(false);
                    }
                }
            });

            nativeAdContainer_icon.addView(nativeView);



    }



    /*
    预加载插屏广告
     */
    void preloadInsert(final int i){
        System.out.println(i+"===preloadInsert===="+ HW_InsertADID[i]);

        interstitialAd[i] = new InterstitialAd(context);
        interstitialAd[i].setAdId(HW_InsertADID[i]);
    // 创建广告加载监听器
        AdListener adListener = new AdListener() {

            @Override
            public void onAdLoaded() {
                // 当广告成功加载时调用。
                // Called when an ad is loaded successfully.
                System.out.println("=insery==onAdLoaded====");
            }

            @Override
            public void onAdFailed(int errorCode) {
                // 当广告加载失败的逻辑和错误码处理。
                // Called when an ad fails to be loaded.
                if (insertCallback != null) {
                    insertCallback.onFailed("");
                }
                debugLog("errorCode:"+errorCode) ;

                retryDelay += 5;
                new Handler().postDelayed(new ChggManagerRetryTask(ChggManager.this, i), retryDelay * 1000);
            }

            @Override
            public void onAdOpened() {
                // 当广告素材打开时调用。
                // Called when an ad material is opened.
            }

            @Override
            public void onAdClicked() {
                // 当广告被点击时调用。
                // Called when an ad is clicked.
                if (insertCallback != null) {
                    insertCallback.onClick();
                }
            }

            @Override
            public void onAdLeave() {
                // 当广告打开内部浏览器时调用。
                // Called when an ad opens the built-in browser.
            }

            @Override
            public void onAdClosed() {
                // 当广告关闭时调用。
                // Called when an ad is closed.
                if (insertCallback != null) {
                    insertCallback.onClose(false);
                }
               preloadInsert(i);

            }

            @Override
            public void onAdImpression() {
                // 当广告到达曝光时调用。
                // Called when an ad material is displayed.
            }
        };
        interstitialAd[i].setAdListener(adListener);

        AdParam adParam = new AdParam.Builder().build();
        interstitialAd[i].loadAd(adParam);
    }

    /**
     * Seconds, shared by every slot. ChggManagerRetryTask reads it for its log line.
     */
    int retryDelay = 5;

    /**
     * Shows the first loaded interstitial in slot order. Every slot passed over because it is
     * empty starts a preload; one still loading, waiting for its retry or showing is left to that.
     * The scan stops at the first one shown.
     */
    public void insert() {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < interstitialAd.length; i++) {
                    // 判断广告是否已准备好
                    if (interstitialAd[i] == null || !interstitialAd[i].isLoaded()) {
                        if (interstitialAd[i] == null) preloadInsert(i);
                        continue;
                    }

                    interstitialAd[i].show((Activity) context);
                    // 调用onGgShow方法，进入广告展示逻辑处理。
                    // Call onGgShow to enter the ad display logic.

                    if (insertCallback != null) {
                        // Sent right after show() is called, not when the SDK confirms the ad is
                        // on screen.
                        insertCallback.onGgShow();
                    }

                    Log.i(logTag, "++++++++++++++++loadInsertAd++id+" + HW_InsertADID[i]);


                    break;
                }
                System.out.println("cp--insert-");
            }
        });
    }


    /**
     * Shows msg as a long Toast when the GD open flag is 1, and prints it otherwise.
     */
    public void debugLog(String msg) {
        if (ChggTakeValueDeal.getInstance().getGDOpen() == 1) {
            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
        } else {
            System.out.println(msg);
        }
    }

    private void preloadVideo() {

    }

    AdCallback videoCallback;


    @Override
    public void showVideo(AdCallback r) {
        videoCallback = r;
        System.out.println("==cekerjns==");
        try {
            int abc = 5 / 0;
        } catch (Exception e) {
            e.printStackTrace();
        }

        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < videoAds.length; i++) {


                    if (videoAds[i].isReady()) {
                        System.out.println("HW_VIDEO_POS_ID:" + HW_VIDEO_POS_ID[i]);

                        videoAds[i].ShowVideo(r);

                        return;
                    }

                }
                videoAds[0].loadAndShowVideo(
                        new AdCallback() {
                        @Override
                        public void onGgShow() {
                            if (r != null)
                                r.onGgShow();
                        }

                        @Override
                        public void onFailed(String errMsg) {

                        }

                        @Override
                        public void onClick() {
                            if (r != null)
                                r.onClick();
                        }

                        @Override
                        public void onCompleteAward() {
                            if (r != null)
                                r.onCompleteAward();
                        }

                        @Override
                        public void onClose(boolean videoFinish) {
                            if (r != null)
                                r.onClose(videoFinish);
                        }
                    }, new ReturnCallback() {
                            @Override
                            public void uiCallBack(String msg) {
                                // With a single slot there is no fallback, so a failed slot 0
                                // reports nothing to r.
                                if (videoAds.length > 1) {
                                    if (msg.equals("0")) {
                                        videoAds[1].preloadVideo(null);
                                    } else {
                                        videoAds[1].loadAndShowVideo(
                                                r, new ReturnCallback() {
                                                    @Override
                                                    public void uiCallBack(String msg) {
                                                        // "0" is slot 1 shown; only its failure reaches the caller here.
                                                        if(r!=null && !msg.equals("0"))r.onFailed("");
                                                    }
                                                }
                                        );
                                    }
                                }
                            }
                        }
                );
                // Runs right after slot 0's load starts, not when it ends. Slots from index 2 up
                // preload here, while slots 0 and 1 are handled by the callbacks above.
                for (int i = 0; i < videoAds.length; i++) {
                    if (i > 1)
                        videoAds[i].preloadVideo(null);
                }
            }
        });
    }

    @Override
    public void nativeCpingObg(int x, int y,int size, AdCallback r) {
        System.out.println("==nativeCpingObg=");

        gfyg1(x,y,size, r);
    }

    @Override
    public void hideNativeCpingObg() {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (nativeAdContainer_icon != null && nativeAdContainer_icon.getParent() != null) {
                    nativeAdContainer_icon.removeAllViews();
                    if (globalNativeAd_icon != null) {
                        globalNativeAd_icon.destroy();
                    }
                    nativeAdContainer_icon.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void hideHengfObg() {

    }

    @Override
    public void fsSpingObj(AdCallback r) {

    }

    @Override
    public void preloadSping() {

    }

    @Override
    public boolean isSpingReady() {
        return true;
    }

    /**
     * insertNativeTemplate sets this to 0 at run time after it receives a creative of another
     * type.
     */
    public int InsertType;   // 插屏类型：1 插屏广告，2 原生模板，其他为原生插屏

    /**
     * 0, or a missing meta-data key, keeps the icon refresh thread from starting.
     */
    public int icon_flush;   //轮播时间
    public int icon_x,icon_y; //icon位置

    /**
     * Index of the next interstitial ID. Both native interstitial paths advance it on the UI
     * thread and wrap it to 0 at the end of the list.
     */
    int insertIndex=0;
    boolean isSecondInsert = false;

    /**
     * View alpha applied to the native banner container. It is set by the banner_toumingOp command
     * and is 1 by default.
     */
    private float bannerAlpha = 1;

}
