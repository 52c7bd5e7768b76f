/*
 * Stores the reached pass number for the TV and actor modes in the guesstv preferences file.
 */
package com.valtaza.guesstv.lib.module.util;

import androidx.annotation.Keep;

import com.blankj.utilcode.util.SPUtils;

@Keep
public class GtPrefUtil {

    private static final String KEY_TV_PASS = "key_tv_play_pass";
    private static final String KEY_ACTOR_PASS = "key_actor_play_pass";

    private static SPUtils sSpUtils = SPUtils.getInstance("guesstv");

    public static void saveTvPass(int pass) {
        // Values below 1 are saved as 1, matching the default the getters return when nothing is
        // stored.
        if (pass < 1) {
            pass = 1;
        }
        sSpUtils.put(KEY_TV_PASS, pass);
    }

    public static void saveActorPass(int pass) {
        if (pass < 1) {
            pass = 1;
        }
        sSpUtils.put(KEY_ACTOR_PASS, pass);
    }

    public static int getTvPass() {
        return sSpUtils.getInt(KEY_TV_PASS, 1);
    }

    public static int getActorPass() {
        return sSpUtils.getInt(KEY_ACTOR_PASS, 1);
    }
}
