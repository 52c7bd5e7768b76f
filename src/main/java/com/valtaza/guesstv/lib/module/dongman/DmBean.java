/*
 * Holds a name with no setter and splits it into one-character strings; getNameChars returns null,
 * not an empty list, for a null or empty name, and ab gives [a, b].
 */
package com.valtaza.guesstv.lib.module.dongman;

import android.text.TextUtils;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

@Keep
public class DmBean {
    private String name;

    public String getName() {
        return name;
    }

    public List<String> getNameChars() {
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        List<String> chars = new ArrayList<>();
        for (int i = 0; i < name.length(); i++) {
            chars.add(name.substring(i, i + 1));
        }
        return chars;
    }
}
