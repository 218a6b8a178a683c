/*
 * Reads the realNum string that ValueDealUtil persisted and takes the single digit after "GD" and
 * after "GG" into GDOpen and GGType on the shared instance. When a marker is absent, its field
 * keeps its previous value, which starts at 0 and 3.
 */
package com.a.yfbzitmlhx;

import android.content.Context;
import android.util.Log;

import com.a.util.SPUtil;

// 读取保存的取值，解析 GD、GG 配置
public class ChggTakeValueDeal {
    public static ChggTakeValueDeal instance;

    public int GDOpen = 0;
    public int GGType=3;

    Context context;

    public static ChggTakeValueDeal getInstance() {
        if (instance == null) {
            instance = new ChggTakeValueDeal();
        }
        return instance;
    }

    public void init(Context context) {
        System.out.println("====处理广告值====");

        // With nothing stored, the default "0" has no markers, so both fields stay unchanged.
        String realNum = SPUtil.getValue(context, "realNum", "0");
        Printlog(",realNum:"+realNum);
        this.context=context;

        int index = realNum.indexOf("GD");
        if (index != -1) {
            // For "111GG2GD1" GD is at 7, giving 1. There is no try here, so a marker at the end
            // or a non-digit after it throws to the caller.
            GDOpen = Integer.valueOf(realNum.substring(index + 2, index + 3));
            Printlog(index + ",GDOpen:" + GDOpen);
        }
        index = realNum.indexOf("GG");
        if (index != -1) {
            GGType = Integer.valueOf(realNum.substring(index + 2, index + 3));
            Printlog(index + ",GGType:" + GGType);
        }

    }

    /**
     * Counts leading ASCII digits, so "110GG3" gives 3.
     */
    public int getUmNumeLen(String umn){
        int n=0;
        String numa[]={"0","1","2","3","4","5","6","7","8","9"};
        for (int i = 0; i < umn.length(); i++){
            String tmp=umn.substring(i,i+1);
            boolean isCheck=false;
            n=i;
            for (int j = 0; j < numa.length; j++){
                if(tmp.equals(numa[j])){
                    isCheck=true;
                    break;
                }
            }
            if(!isCheck){
                return n;
            }
        }
        return n+1;
    }

    public int getGGType() {
        return GGType;
    }


    public int getGDOpen() {
        return GDOpen;
    }

    public void Printlog(String str) {
        Log.i("print", str);
    }

}
