/*
 * Turns a take-value string into ad settings held on one shared instance. Sentinel inputs become
 * "1", spaces are removed, a suffix after "&" picks a "##" segment, and the result is cut at its
 * first "##" and persisted as realNum. The one-digit GD and GG values and the three-digit TEST
 * value are then read from it, and tk_value ends as a whole number from 1 to 10, or "1". Fields
 * not matched in a call keep their earlier values, and any exception sets tk_value to "1".
 */
package com.a.takevalue;

import android.util.Log;

import com.a.util.SPUtil;

// 解析取值字符串，提取 GD、GG、TEST 等配置
public class ValueDealUtil {
    public static ValueDealUtil instance;

    public int GD = 0;
    private int GGType=0;

    public int testValue=0;

    private String realNum;

    public String tk_value = "1";
    private boolean hasTakeN = false;

    public static ValueDealUtil getInstance() {

        if (instance == null) {
            instance = new ValueDealUtil();
        }
        return instance;
    }

    public void initValue(String takeNum) {
        try {
            Printlog("初始化");
            //110GG3GD0##111GG2GD1&1

            tk_value = takeNum;
            if(takeNum.equals("error")){
                tk_value="1";
            }
            if(takeNum.equals("")){
                tk_value="1";
            }
            if(takeNum.equals("-1")){
                tk_value="1";
            }
            Printlog("-----转换---Number------："+tk_value);

            tk_value=tk_value.replace(" ","");

            // Example: "110GG3GD0##111GG2GD1&1" has kind "1", so segment "111GG2GD1" is kept. A
            // kind other than 0, 1 or 2, or one with too few segments, leaves the whole prefix,
            // which the "##" cut below reduces to its first segment.
            int ampIndex = tk_value.indexOf("&");
            if (ampIndex != -1) {//判定是否带有&,来区分SDK版本
                String zxSdkKind=tk_value.substring(ampIndex+1,tk_value.length());
                Printlog("---------------zxSdkKind------"+zxSdkKind);

                tk_value = tk_value.substring(0,ampIndex);

                String []segments=tk_value.split("##");
                if(zxSdkKind.equals("2")){
                    if(segments.length>2) {
                        tk_value =segments[2];
                    }
                }else if(zxSdkKind.equals("1")){
                    if(segments.length>1) {
                        tk_value = segments[1];
                    }
                }else if(zxSdkKind.equals("0")){
                    tk_value = segments[0];
                }
            }
            int hashIndex = tk_value.indexOf("##");
            if (hashIndex != -1) {//判定是否带有##
                tk_value = tk_value.substring(0, hashIndex);
            }
            Printlog("---------------dealUm_Number------："+tk_value);

            // realNum is saved before the digit checks below, so it stays stored even if a later
            // step throws.
            setRealValue(tk_value);//保存数据


            // Continuing the example, GD sits at 7 and GG at 3 in "111GG2GD1", giving GD 1 and
            // GGType 2. A marker followed by fewer characters than are read throws, and the
            // exception is caught below.
            if (tk_value.length() > 5) {//110CS2GT3GD0GG3
                int index = tk_value.indexOf("GD");
                if (index != -1) {
                    GD = Integer.valueOf(tk_value.substring(index + 2, index + 3));
                    Printlog(index + ",GDOpen:" + GD);
                }
                index = tk_value.indexOf("GG");
                if (index != -1) {
                    GGType = Integer.valueOf(tk_value.substring(index + 2, index + 3));
                    Printlog(index + ",GGOpen:" + GGType);
                }

                index = tk_value.indexOf("TEST");
                if (index != -1) {//110CS2GT5GD0GG1TEST001
                    testValue = Integer.valueOf(tk_value.substring(index + 4, index + 7));
                    Printlog(index + ",testvaluse:" + testValue);
                }
            }

            int umlen = getUmNumeLen(tk_value);
            Printlog("---------------umlen------"+umlen);
            int number=0;
            // "7" stays "7". "0", "15", any text with non-digits such as "111GG2GD1", and digit
            // strings beyond int range (which throw) all end as "1".
            if (isNumeric(tk_value)){
                number=Integer.valueOf(tk_value);

                if(number>10||(number<=0)){
                    tk_value="1";
                }
            }else{
                tk_value="1";
            }

        } catch (Exception e) {
            e.printStackTrace();
            tk_value = "1";
        }
        hasTakeN=true;

    }
    public int getGDOpen() {
        return GD;
    }

    public void setGDOpen(int gDOpen) {
        GD = gDOpen;
    }
    public  boolean isNumeric(String str){
        if(str.equals("")){
            return false;
        }
        for (int i = 0; i < str.length(); i++){
            if (!Character.isDigit(str.charAt(i))){
                return false;
            }
        }

        return true;
    }
    /**
     * Counts leading ASCII digits, stopping at the first other character, so "110GG3" gives 3 and
     * "123" gives 3.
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

    public int getGType() {
        return GGType;
    }

    public void setGGValue(int gGOpen) {
        GGType = gGOpen;
    }

    public String getTk_value() {
        return tk_value;
    }

    public void setTk_value(String um_Number) {
        this.tk_value = um_Number;
    }


    public static void setInstance(ValueDealUtil instance) {
        ValueDealUtil.instance = instance;
    }


    // 保存最后的数据
    public String getRealValue() {
        return realNum;
    }

    /**
     * Persists through TakeValueManager's stored context, so that manager needs its init first;
     * ChggTakeValueDeal later reads this key.
     */
    public void setRealValue(String realNum) {
        System.out.println("存储数据");
        this.realNum = realNum;
        SPUtil.putValue(TakeValueManager.getInstance().paramContext, "realNum",realNum);
    }


    public void Printlog(String str) {
        Log.i("print", str);
    }
}
