/*
 * STYLETYPE and STYLETYPEIMG are parallel arrays, so index i names and illustrates the same style;
 * IS_COLLECT_YES marks a collected item.
 */
package com.jalvivan.photoshopgrail.utils;

import com.jalvivan.photoshopgrail.R;

/**
 * 风格列表和收藏状态常量
 */
public class Consts {
    public static final String[] STYLETYPE = {"彩色铅笔", "卡通", "黑白铅笔"};
    public static final Integer[] STYLETYPEIMG = {R.mipmap.bg_style_colour_pencil, R.mipmap.bg_style_cartoon, R.mipmap.bg_style_normal_pencil};
    public static final int IS_COLLECT_YES = 1;
}
