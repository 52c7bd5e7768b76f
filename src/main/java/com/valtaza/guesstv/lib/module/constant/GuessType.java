/*
 * Chooses between the tv and actor lists and their saved progress.
 */
package com.valtaza.guesstv.lib.module.constant;

import androidx.annotation.Keep;

@Keep
public enum GuessType {
    TV,
    ACTOR
}
