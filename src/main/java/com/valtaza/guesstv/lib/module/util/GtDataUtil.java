/*
 * Turns a Base64-encoded JSON array of strings in an asset into TvActorBean objects. Each string
 * must read name-imgName; getDatas hands every string to parseString and numbers the accepted
 * beans from 1 in list order.
 */
package com.valtaza.guesstv.lib.module.util;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.valtaza.guesstv.lib.module.bean.TvActorBean;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.AssetUtil;

@Keep
public class GtDataUtil {
    public static List<TvActorBean> getDatas(String dataPath) {
        String content = AssetUtil.readFile2Str(dataPath);
        byte[] fileBytes = EncodeUtils.base64Decode(content);
        content = new String(fileBytes);

        List<String> stringList = null;
        List<TvActorBean> tvActorBeans = new ArrayList<>();
        try {
            stringList = GsonUtils.fromJson(content, new TypeToken<List<String>>() {
            }.getType());
            int id = 0;
            for (String s : stringList) {
                TvActorBean tvActorBean = parseString(s);
                if (tvActorBean != null) {
                    // Ids count only accepted entries: for "A-a", "bad", "B-b" the beans get ids 1
                    // and 2.
                    id++;
                    tvActorBean.id = id;
                    tvActorBeans.add(tvActorBean);
                }
            }
        } catch (Exception e) {
            // On any failure the beans built so far are returned, so the result is never null.
            e.printStackTrace();
        }
        return tvActorBeans;
    }

    /**
     * 使用定义的标准对文本的内容进行解析
     */
    private static TvActorBean parseString(@NonNull String content) {
        //以-分割
        String[] strArray = content.split("-");
        // Exactly one dash is required. "A-B-c" gives three parts, and "A-" gives one part because
        // split drops trailing empty strings, so both are skipped.
        if (strArray == null || strArray.length != 2) {
            return null;
        }
        TvActorBean tvActorBean = new TvActorBean();
        tvActorBean.name = strArray[0];
        tvActorBean.imgName = strArray[1];
        return tvActorBean;
    }
}
