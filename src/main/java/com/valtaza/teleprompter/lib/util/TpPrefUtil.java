package com.valtaza.teleprompter.lib.util;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.valtaza.teleprompter.lib.bean.FloatSizePos;

@Keep
public class TpPrefUtil {

    private static final SPUtils sSpUtils = SPUtils.getInstance("teleprompter");

    public static String getFontColor() {
        return sSpUtils.a.getString("font_color", "#FFFFFF");
    }

    public static int getFontSize() {
        return sSpUtils.a.getInt("font_size", 20);
    }

    public static FloatSizePos getMainFloatSizePos() {
        String json = sSpUtils.a.getString("main_float_size_pos", "");
        return GsonUtils.fromJson(json, FloatSizePos.class);
    }

    public static int getScrollSpeed() {
        return sSpUtils.a.getInt("scroll_speed", 20);
    }

    public static void saveFontColor(String color) {
        sSpUtils.a.edit().putString("font_color", color).apply();
    }

    public static void saveFontSize(int size) {
        sSpUtils.a.edit().putInt("font_size", size).apply();
    }

    public static void saveMainFloatSizePos(@NonNull FloatSizePos pos) {
        String json = GsonUtils.toJson(pos);
        sSpUtils.a.edit().putString("main_float_size_pos", json).apply();
    }

    public static void saveScrollSpeed(int speed) {
        sSpUtils.a.edit().putInt("scroll_speed", speed).apply();
    }
}
