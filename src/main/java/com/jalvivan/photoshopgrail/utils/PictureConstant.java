/*
 * Feature codes 101 to 123, passed to the picker as the "go" extra. Each is 100 above the
 * JumpConstant value for the same feature.
 */
package com.jalvivan.photoshopgrail.utils;

/**
 * 选图页的 "go" 参数：所选功能
 */
public class PictureConstant {
    /**
     * Keep these aligned with JumpConstant: Go_Comic 101 pairs with Value_Comic 1, through to
     * Go_Pastepaper 123 and Value_Pastepaper 23.
     */
    public static final int Go_Comic = 101;
    public static final int Go_Sketch = 102;
    public static final int Go_Filter = 103;
    public static final int Go_Graffiti = 104;
    public static final int Go_Clipping = 105;
    public static final int Go_Color = 106;
    public static final int Go_ColourPencil = 107;
    public static final int Go_Cartoon = 108;
    public static final int Go_NormalPencil = 109;
    public static final int Go_Shout = 110;
    public static final int Go_Strange = 111;
    public static final int Go_Lavender = 112;
    public static final int Go_Japan = 113;
    public static final int Go_Gothic = 114;
    public static final int Go_Sugar = 115;
    public static final int Go_Demist = 116;
    public static final int Go_Contrast = 117;
    public static final int Go_Amplification = 118;
    public static final int Go_Stretching = 119;
    public static final int Go_Colorenhancement = 120;
    public static final int Go_Clarity = 121;
    public static final int Go_Repair = 122;
    public static final int Go_Pastepaper = 123;
}
