/*
 * Static helpers that show ads through the ChggManager singleton. showAd1 starts
 * GameSplashActivity with a "data" extra and then sends a message. showAd2 calls gfyg and ignores
 * every event. showAd3 allows one run per 25 seconds and chains steps: gfyg first; when that ad
 * closes, showVideo; when the video closes, the splash activity and a message whose string reply
 * is routed to the callback method of the same name. videoListtener and cpListtener wrap a
 * callback in one that forwards each event and skips a null target, and adsTime is the only shared
 * state.
 */
package com.example.hw_hw_ad;

import android.content.Context;
import android.content.Intent;

import com.a.api.ReturnCallback;
import com.a.api.AdCallback;
import com.a.yfbzitmlhx.ChggManager;
import com.a.yfbzitmlhx.GameSplashActivity;

public class Adtype {
    /**
     * Time in milliseconds from System.currentTimeMillis of the last showAd3 call that passed the
     * throttle; it starts at 0, so the first call always passes because the clock is far beyond
     * 25000.
     */
    static long adsTime = 0;
    /**
     * Starts the splash activity and then sends the message with a null reply callback, so any
     * reply is not handled here; the intent carries no extra flags.
     */
    public static void showAd1(Context context) {
        Intent intent = new Intent(context, GameSplashActivity.class);
        intent.putExtra("data", "start_splash");
        context.startActivity(intent);
        ChggManager.getInstance().getMessage("what:ad,msg:vido_after_splah,canshu:0",null);
    }
    public static void showAd2(Context context) {

        // Every event of the wrapped callback is empty, so nothing follows from how gfyg ends.
        ChggManager.getInstance().gfyg(cpListtener(new AdCallback() {
            @Override
            public void onGgShow() {

            }
            @Override
            public void onFailed(String errMsg) {
            }

            @Override
            public void onClick() {

            }

            @Override
            public void onCompleteAward() {

            }

            @Override
            public void onClose(boolean isVideoFinish) {

            }
        }));
    }

    public static void showAd3(Context context) {
        // Throttle: returns early when under 25000 ms have passed since the last accepted call;
        // e.g. adsTime 100000 and now 120000 gives 20000 < 25000, so nothing is shown, and
        // rejected calls leave adsTime unchanged.
        if(System.currentTimeMillis()-adsTime<25000){
            System.out.println("showAd3 time not count");
            return;
        }
        // Stamped before gfyg is called, so the 25-second window starts even if the ad later
        // fails.
        adsTime=System.currentTimeMillis();
        ChggManager.getInstance().gfyg(cpListtener(new AdCallback() {
            @Override
            public void onGgShow() {
            }
            @Override
            public void onFailed(String errMsg) {
            }

            @Override
            public void onClick() {

            }

            @Override
            public void onCompleteAward() {

            }

            // Only the close of the first ad moves the chain on; its onFailed is empty, so a
            // failed first ad ends the sequence.
            @Override
            public void onClose(boolean isVideoFinish) {
                System.out.println("cpclose1");
                // showVideo receives the wrapped callback, and only its onClose continues the
                // chain.
                ChggManager.getInstance().showVideo(videoListtener(new AdCallback() {
                    @Override
                    public void onGgShow() {
                    }
                    @Override
                    public void onFailed(String errMsg) {
                    }

                    @Override
                    public void onClick() {
                    }

                    @Override
                    public void onCompleteAward() {
                    }

                    @Override
                    public void onClose(boolean isVideoFinish) {
                        System.out.println("videoclose1");
                        // Runs only after the video closes, using the context captured when
                        // showAd3 was called, so that context must still be able to start
                        // activities then.
                        Intent intent = new Intent(context, GameSplashActivity.class);
                        intent.putExtra("data", "start_splash");
                        context.startActivity(intent);
                        // Unlike showAd1, a ReturnCallback is passed, and its uiCallBack receives
                        // the reply as a string.
                        ChggManager.getInstance().getMessage("what:ad,msg:vido_after_splah,canshu:0", new ReturnCallback() {
                            @Override
                            public void uiCallBack(String content) {

                                 // A new wrapper is built for each reply, and each handler in it
                                 // is empty, so the dispatch below reaches callbacks that do
                                 // nothing.
                                 AdCallback videoListener=videoListtener(new AdCallback() {
                                     @Override
                                     public void onGgShow() {
                                     }
                                     @Override
                                     public void onFailed(String errMsg) {
                                     }

                                     @Override
                                     public void onClick() {
                                     }

                                     @Override
                                     public void onCompleteAward() {
                                     }

                                     @Override
                                     public void onClose(boolean isVideoFinish) {
                                     }
                                 });


                                 // Each reply is matched exactly and case-sensitively against a
                                 // method name; e.g. "onClose" calls onClose(false), "onFailed"
                                 // calls onFailed with an empty message, and any other string or
                                 // null matches nothing.
                                 if("onClose".equals(content)){
                                     videoListener.onClose(false);
                                 }
                                if("onCompleteAward".equals(content)){
                                    videoListener.onCompleteAward();
                                }
                                if("onClick".equals(content)){
                                    videoListener.onClick();
                                }
                                if("onFailed".equals(content)){
                                    videoListener.onFailed("");
                                }
                                if("onGgShow".equals(content)){
                                    videoListener.onGgShow();
                                }

                            }
                        });
                    }
                }));
            }
        }));
    }

    /**
     * Both hooks are empty, so calling them has no effect.
     */
    public static void onResume(){
    }
    public static void onPause(){
    }

    /**
     * Returns a new AdCallback that passes each event and its argument to cg; with cg null the
     * wrapper is still returned and every event is dropped instead of throwing
     * NullPointerException.
     */
    public static AdCallback videoListtener(AdCallback cg){
        return new AdCallback() {
            @Override
            public void onGgShow() {
                if (null != cg) {
                    cg.onGgShow();
                }
            }

            @Override
            public void onFailed(String errMsg) {
                if (null != cg) {
                    cg.onFailed(errMsg);
                }
            }

            @Override
            public void onClick() {
                if (null != cg) {
                    cg.onClick();
                }
            }

            @Override
            public void onCompleteAward() {
                if (null != cg) {
                    cg.onCompleteAward();
                }
            }

            @Override
            public void onClose(boolean isVideoFinish) {
                if (null != cg) {
                    cg.onClose(isVideoFinish);
                }
            }
        };
    }
    /**
     * Same forwarding as videoListtener; showAd2 and showAd3 use this wrapper for gfyg and
     * videoListtener for showVideo.
     */
    public static AdCallback cpListtener(AdCallback cg){
        return new AdCallback() {
            @Override
            public void onGgShow() {
                if (null != cg) {
                    cg.onGgShow();
                }
            }

            @Override
            public void onFailed(String errMsg) {
                if (null != cg) {
                    cg.onFailed(errMsg);
                }
            }

            @Override
            public void onClick() {
                if (null != cg) {
                    cg.onClick();
                }
            }

            @Override
            public void onCompleteAward() {
                if (null != cg) {
                    cg.onCompleteAward();
                }
            }

            @Override
            public void onClose(boolean isVideoFinish) {
                if (null != cg) {
                    cg.onClose(isVideoFinish);
                }
            }
        };
    }
}
