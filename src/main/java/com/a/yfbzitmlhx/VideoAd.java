/*
 * Wraps a rewarded video for one placement id. loadAndShowVideo builds and loads a fresh RewardAd,
 * then on the UI thread shows it and reports "0" to the caller, or reports "-1" on failure.
 * ShowVideo attaches a status listener that forwards open, failure, reward and close events to an
 * AdCallback, and it preloads a new ad after close. The load and show listeners share isReady,
 * videoFinished and videoListener. context must be an Activity, since it is cast both for the UI
 * thread and for show.
 */
package com.a.yfbzitmlhx;

import android.app.Activity;
import android.content.Context;

import com.a.api.ReturnCallback;
import com.a.api.AdCallback;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.reward.Reward;
import com.huawei.hms.ads.reward.RewardAd;
import com.huawei.hms.ads.reward.RewardAdLoadListener;
import com.huawei.hms.ads.reward.RewardAdStatusListener;

public class VideoAd {

    Context context;

    RewardAd rewardedAd;

    String TAG = "hw_video";

    String VIDEO_POS_ID;
    /**
     * Grows by 5 on each failed load, reaching 15 after two failures, and returns to 5 on a
     * successful load.
     */
    int failedLoadInterval = 5;
    /**
     * True from a successful load until the ad opens.
     */
    boolean isReady = false;
    boolean videoFinished;
    AdCallback videoListener;

    public VideoAd(Context context, String VIDEO_POS_ID) {
        this.context = context;
        this.VIDEO_POS_ID = VIDEO_POS_ID;
    }

    //预加载视频
    void preloadVideo(final ReturnCallback rcb) {
        System.out.println("=激励视频==preLoadAd=====" + VIDEO_POS_ID);

        // Each preload replaces rewardedAd, so any ad loaded before it is no longer reachable from
        // here.
        rewardedAd = new RewardAd(context, VIDEO_POS_ID);

        RewardAdLoadListener rewardAdLoadListener = new RewardAdLoadListener() {
            @Override
            public void onRewardAdFailedToLoad(int errorCode) {
                // A failure reaches both the current videoListener and rcb, whenever each is set.
                if (videoListener != null) {
                    videoListener.onFailed("");
                }
                if (rcb!=null) {
                    rcb.uiCallBack("-1");
                }
                failedLoadInterval = failedLoadInterval+5;
                print(VIDEO_POS_ID + "=失败==onRewardAdFailedToLoad=" + errorCode);
            }

            @Override
            public void onRewardedLoaded() {
                if (rcb!=null) {
                    rcb.uiCallBack("0");
                }
                // Cleared on each load so that a reward from an earlier show does not carry into
                // the next close.
                videoFinished = false;
                failedLoadInterval = 5;
                isReady = true;
                print("=onRewardedLoaded=");
            }

        };
        rewardedAd.loadAd(new AdParam.Builder().build(), rewardAdLoadListener);
    }




    /**
     * Requires both the local flag and the SDK's own isLoaded, so an ad that has opened counts as
     * not ready.
     */
    public boolean isReady() {
        print("isReady:"+rewardedAd+","+isReady+",");
        if (rewardedAd == null) return false;

        if (isReady == false) return false;
        print("isLoaded:"+ rewardedAd.isLoaded());
        return rewardedAd.isLoaded();
    }

    public void loadAndShowVideo(AdCallback cgl, ReturnCallback rc) {

        this.videoListener = cgl;
        print("loadAndShowVideo:"+VIDEO_POS_ID);
        preloadVideo(new ReturnCallback() {
            // The status is handled on the UI thread, and statuses other than "0" and "-1" are
            // ignored.
            @Override
            public void uiCallBack(String status) {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // 0:成功
                        if (status.equals("0")) {
                            // The show starts before the caller hears "0".
                            ShowVideo(cgl);
                            rc.uiCallBack("0");// 0:成功，准备ok
                        } else if (status.equals("-1")) {
                            rc.uiCallBack("-1");// -1:失败
                        }
                    }
                });
            }
        });
    }


    private void print(String str) {
        System.out.println(str);
    }

    public void ShowVideo(final AdCallback vcbl) {
        this.videoListener = vcbl;


        print("++++ShowVideo++"+VIDEO_POS_ID);
        if (rewardedAd != null) {
            if (rewardedAd.isLoaded()) {
                if (vcbl != null) {
                    // onRewardAdOpened calls onGgShow again, so a successful show reports it
                    // twice.
                    vcbl.onGgShow();
                }

                RewardAdStatusListener rewardAdStateListener = new RewardAdStatusListener() {


                    public void onRewardAdOpened() {
                        // 广告打开，App可以在此处暂停一些资源的展示，如动画等。
                        System.out.println("=onRewardAdOpened=");
                        if (vcbl != null) {
                            vcbl.onGgShow();
                        }
                        isReady = false;
                    }

                    public void onRewardAdFailedToShow(int errorCode) {
                        // 广告显示失败，App可以恢复一些资源的加载。
                        System.out.println("=onRewardAdFailedToShow=");
                        System.out.println("=激励视频=" + VIDEO_POS_ID + "+errorCode:" + errorCode);
                        if (vcbl != null) {
                            vcbl.onFailed("");
                        }
                    }

                    public void onRewardAdClosed() {
                        // This ad's listener hears no more: the reload below reports a failure
                        // only to a later caller.
                        videoListener = null;
                        if (vcbl != null) {
                            // videoFinished is true only if onRewarded arrived before the ad closed,
                            // and it is reset on the next successful load.
                            vcbl.onClose(videoFinished);
                        }
                        // 广告关闭，重新预加载
                        System.out.println("=onRewardAdClosed=");
                        // With a null rcb, this reload only updates isReady, videoFinished and
                        // failedLoadInterval.
                        preloadVideo(null);
                    }

                    public void onRewarded(Reward reward) {

                        // 激励广告下发奖励
                        videoFinished = true;
                        System.out.println("=onRewarded=");
                        if (vcbl != null) {
                            vcbl.onCompleteAward();
                        }
                    }
                };
                rewardedAd.show((Activity) context,rewardAdStateListener);

            } else {
                // When rewardedAd is null, nothing is reported at all.
                if (videoListener != null) {
                    // Not loaded: the failure goes to videoListener, which is vcbl after the
                    // assignment above.
                    videoListener.onFailed("");
                }
            }
        }
    }

}
