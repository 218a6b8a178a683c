/*
 * Holds the shared context and listener. On init it runs the fixed value tn through ValueDealUtil
 * and then hands that same value to the listener.
 */
package com.a.takevalue;

import android.content.Context;

import com.a.listener.TakeValueListener;

public class TakeValueManager {
    public static TakeValueManager instance;
    TakeValueListener backListener;
    Context paramContext;

    String sendMessage;
    String pkg;
    String pkgName;
    String umenChannel;
    //固定取值
    public String tn = "110GG3";

    public static TakeValueManager getInstance() {
        if (instance == null) {
            instance = new TakeValueManager();
        }
        return instance;
    }

    /**
     * 处理数据并回调
     *
     * @param tncbl       @ 数据回调接口
     * @param takeNum
     */
    public void doBackListener(TakeValueListener tncbl, String takeNum) {
        System.out.println("backlistener");
        //处理数据
        ValueDealUtil.getInstance().initValue(takeNum);

        // The listener fires only after parsing, so ValueDealUtil's fields are already set when it
        // runs.
        tncbl.doCallBack(takeNum);
    }

    /**
     * 初始化方法
     *
     * @param paramContext
     * @param tncbl
     */
    public void init(Context paramContext, TakeValueListener tncbl) {
        // Must be stored before doBackListener, since ValueDealUtil.setRealValue persists through
        // this context.
        this.paramContext = paramContext;
        backListener = tncbl;

        System.out.println("guding110gg3");

        doBackListener(tncbl, tn);

    }

}
