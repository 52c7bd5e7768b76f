/*
 * Reads and writes the teleprompter's display settings in a shared-preferences file named
 * "teleprompter": font color as a string, font size and scroll speed as ints, and the floating
 * window's size and position as a Gson JSON string. Each getter falls back to a fixed default when
 * its key was never written.
 */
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
        return sSpUtils.getString("font_color", "#FFFFFF");
    }

    public static int getFontSize() {
        return sSpUtils.getInt("font_size", 20);
    }

    public static FloatSizePos getMainFloatSizePos() {
        // Until saveMainFloatSizePos has run, the parser receives the empty default rather than
        // stored JSON.
        String json = sSpUtils.getString("main_float_size_pos", "");
        return GsonUtils.fromJson(json, FloatSizePos.class);
    }

    public static int getScrollSpeed() {
        return sSpUtils.getInt("scroll_speed", 20);
    }

    public static void saveFontColor(String color) {
        sSpUtils.put("font_color", color);
    }

    public static void saveFontSize(int size) {
        sSpUtils.put("font_size", size);
    }

    public static void saveMainFloatSizePos(@NonNull FloatSizePos pos) {
        String json = GsonUtils.toJson(pos);
        sSpUtils.put("main_float_size_pos", json);
    }

    public static void saveScrollSpeed(int speed) {
        sSpUtils.put("scroll_speed", speed);
    }
}
