/*
 * Loads the tv and actor level lists from asset text files through GtDataUtil and decodes level
 * images from assets. Each list is read on first request and kept in a static field, so later
 * calls return the same list object and changes to it are seen by every caller.
 */
package com.valtaza.guesstv.lib.module;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.annotation.Keep;

import com.blankj.utilcode.util.Utils;
import com.valtaza.guesstv.lib.module.bean.TvActorBean;
import com.valtaza.guesstv.lib.module.util.GtDataUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

@Keep
public class GtDataProvider {
    private static final String TV_DATA_PATH = "guesstv/tv.txt";
    private static final String ACTOR_DATA_PATH = "guesstv/actor.txt";
    private static final String IMG_DIR = "guesstv/img/";

    private static List<TvActorBean> sTvData;
    private static List<TvActorBean> sActorData;

    public static List<TvActorBean> getTvData() {
        // A null result from GtDataUtil is not cached, so the next call reads the file again.
        if (sTvData == null) {
            sTvData = GtDataUtil.getDatas(TV_DATA_PATH);
        }
        return sTvData;
    }

    public static List<TvActorBean> getActorData() {
        if (sActorData == null) {
            sActorData = GtDataUtil.getDatas(ACTOR_DATA_PATH);
        }
        return sActorData;
    }

    /**
     * Returns null when the asset cannot be opened; the stream is closed after decoding either
     * way.
     */
    public static Bitmap getGuessImgBitmap(String imgName) {
        try (InputStream is = Utils.getApp().getAssets().open(IMG_DIR + imgName)) {
            return BitmapFactory.decodeStream(is);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
