/*
 * Feature codes stored as an int preference, which the result screen uses to choose its effect.
 * Each Value_ code is the matching PictureConstant Go_ code minus 100; for example Value_Sketch is
 * 2 and Go_Sketch is 102.
 */
package com.jalvivan.photoshopgrail.utils;

/**
 * 功能编号：保存在 Sp_Name 文件的 Key 下，结果页据此选择效果
 */
public class JumpConstant {
    public static final String Sp_Name = "jump";
    /**
     * The code is written through MySharedPreferences.putValue as an Integer, so it must be read
     * back with an Integer default to reach getInt.
     */
    public static final String Key = "jumpValue";
    /**
     * Codes run from 1 to 23 without gaps. A new feature needs an unused number here and a
     * matching Go_ code.
     */
    public static final int Value_Comic = 1;
    public static final int Value_Sketch = 2;
    public static final int Value_Filter = 3;
    public static final int Value_Graffiti = 4;
    public static final int Value_Clipping = 5;
    public static final int Value_Color = 6;
    public static final int Value_ColourPencil = 7;
    public static final int Value_Cartoon = 8;
    public static final int Value_NormalPencil = 9;
    public static final int Value_Shout = 10;
    public static final int Value_Strange = 11;
    public static final int Value_Lavender = 12;
    public static final int Value_Japan = 13;
    public static final int Value_Gothic = 14;
    public static final int Value_Sugar = 15;
    public static final int Value_Demist = 16;
    public static final int Value_Contrast = 17;
    public static final int Value_Amplification = 18;
    public static final int Value_Stretching = 19;
    public static final int Value_Colorenhancement = 20;
    public static final int Value_Clarity = 21;
    public static final int Value_Repair = 22;
    public static final int Value_Pastepaper = 23;
}
