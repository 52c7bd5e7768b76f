/*
 * Holds one candidate character and a selected flag; GuessOptionAdapter draws selected items
 * invisible while keeping their place.
 */
package com.valtaza.guesstv.lib.module.bean;

import androidx.annotation.Keep;

/**
 * 待选的一个字
 */
@Keep
public class GuessOption {
    public String content;
    private boolean selected;

    public GuessOption(String content) {
        this.content = content;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
