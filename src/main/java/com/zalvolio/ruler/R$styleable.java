/*
 * Exposes one styleable attribute array of five resource identifiers, named MTextView.
 */
package com.zalvolio.ruler;

public final class R$styleable {
    public static final int[] MTextView = new int[]{2130969692, 2130969693, 2130969694, 2130969695, 2130969696};
}
