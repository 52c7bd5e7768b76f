/*
 * Supplies a fixed palette of ten hex colour strings; each call builds a new mutable list, so a
 * caller may change its copy without affecting others.
 */
package com.valtaza.teleprompter.lib.widget;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 提词文字可选的颜色。
 */
public class ColorProvider {

    public static List<String> getColors() {
        return new ArrayList<>(Arrays.asList("#FFFFFF", "#000000", "#F44336", "#FF9800", "#FFEB3B",
                "#4CAF50", "#00BCD4", "#2196F3", "#9C27B0", "#E91E63"));
    }
}
