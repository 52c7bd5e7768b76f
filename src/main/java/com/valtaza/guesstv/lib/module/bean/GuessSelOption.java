/*
 * An empty slot has a null option; isFillRight is true only when the filled option's content
 * equals rightContent, so an empty slot is neither filled nor right.
 */
package com.valtaza.guesstv.lib.module.bean;

import androidx.annotation.Keep;

/**
 * 答案中的一格：应填的字及填入的选项
 */
@Keep
public class GuessSelOption {
    public GuessOption option;
    public String rightContent;

    public GuessSelOption(String rightContent) {
        this.rightContent = rightContent;
    }

    public boolean hasFilled() {
        return option != null;
    }

    public boolean isFillRight() {
        return option != null && rightContent.equals(option.content);
    }
}
