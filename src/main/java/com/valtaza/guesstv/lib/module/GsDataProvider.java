/*
 * Loads a song list from a Base64-encoded JSON asset, caches it in a static field, and builds
 * answer options for a song title. getOptions first makes sure a pool of every distinct title
 * character is built from the cached list. It then splits the chosen title into one-character
 * strings and passes the pool, the title characters and the count of extra options still needed to
 * RandomUtil.randomGetItems. Both static lists are filled lazily on first use and shared by all
 * callers.
 */
package com.valtaza.guesstv.lib.module;

import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.valtaza.guesstv.lib.module.bean.ImgSongBean;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.AssetUtil;
import stark.common.basic.utils.RandomUtil;

@Keep
public class GsDataProvider {

    /**
     * Cached parse result; it stays null if parsing failed, so the asset is read again on the next
     * call.
     */
    private static List<ImgSongBean> sSongBeanList;
    private static List<String> sAllTitleChars;

    private static void fillTitleChars() {
        // The pool is rebuilt only when it is null or empty, so an empty pool from a failed load
        // is retried later.
        if (sAllTitleChars != null && sAllTitleChars.size() > 0) {
            return;
        }
        sAllTitleChars = new ArrayList<>();
        List<ImgSongBean> songDatas = getAllSongDatas();
        if (songDatas == null || songDatas.size() == 0) {
            return;
        }
        for (ImgSongBean imgSongBean : songDatas) {
            String title = imgSongBean.title;
            if (TextUtils.isEmpty(title)) {
                continue;
            }
            for (int i = 0; i < title.length(); i++) {
                String titleChar = title.substring(i, i + 1);
                if (!sAllTitleChars.contains(titleChar)) {
                    sAllTitleChars.add(titleChar);
                }
            }
        }
    }

    public static List<ImgSongBean> getAllSongDatas() {
        if (sSongBeanList == null) {
            sSongBeanList = getSongDataFromAsset();
        }
        return sSongBeanList;
    }

    /**
     * 获取指定歌曲的选项
     *
     * @param imgSongBean 当前歌曲
     * @param optionCount 选项总个数
     * @return 返回选项列表
     */
    public static List<String> getOptions(@NonNull ImgSongBean imgSongBean, int optionCount) {
        if (TextUtils.isEmpty(imgSongBean.title)) {
            return null;
        }
        fillTitleChars();
        List<String> curTitleChars = new ArrayList<>();
        String title = imgSongBean.title;
        for (int i = 0; i < title.length(); i++) {
            curTitleChars.add(title.substring(i, i + 1));
        }
        String[] curTitleCharArray = new String[curTitleChars.size()];
        curTitleChars.toArray(curTitleCharArray);
        // The extra count is optionCount minus the title length; for example, 21 options for a
        // 4-character title requests 17.
        return RandomUtil.randomGetItems(sAllTitleChars, optionCount - curTitleChars.size(), curTitleCharArray);
    }

    private static List<ImgSongBean> getSongDataFromAsset() {
        byte[] fileBytes = EncodeUtils.base64Decode(AssetUtil.readFile2Str("data/song.txt"));
        String content = new String(fileBytes);
        List<ImgSongBean> datas = null;
        try {
            datas = GsonUtils.fromJson(content, new TypeToken<List<ImgSongBean>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return datas;
    }
}
