/*
 * Supplies anime entries read from an AES-encrypted JSON asset and builds name-guessing options.
 * getDmBeans decrypts and parses the asset once and caches the list. initCharList collects each
 * distinct single character from all names into a shared pool. getDmNameOptions combines a bean's
 * own name characters with the count of extra characters still needed when asking RandomUtil for
 * the option list.
 */
package com.valtaza.guesstv.lib.module.dongman;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.AESUtil;
import stark.common.basic.utils.AssetUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RandomUtil;

@Keep
public class DmDataProvider {

    private static final String DM_FILE_PATH = "dongman/dong_man.json";

    private static List<DmBean> sDmBeans;
    private static List<String> sCharList;

    /**
     * 对json文件进行加密生成
     */
    private static void encodeJson() {
        // Encrypts the asset text with AESUtil and writes it to dong_man.json under the tmp
        // folder, overwriting any earlier file.
        String content = AssetUtil.readFile2Str(DM_FILE_PATH);
        String encryptContent = AESUtil.encrypt(content);
        FileIOUtils.writeFileFromString(FileUtils.getFileByPath(FileUtil.generateFilePathByName("tmp", "dong_man.json")), encryptContent, false);
    }

    public static List<DmBean> getDmBeans() {
        if (sDmBeans == null) {
            String str = AssetUtil.readFile2Str(DM_FILE_PATH);
            str = AESUtil.decrypt(str);
            // A null parse result leaves the cache null, so the next call reads and decrypts the
            // asset again.
            sDmBeans = GsonUtils.fromJson(str, new TypeToken<List<DmBean>>() {
            }.getType());
        }
        return sDmBeans;
    }

    public static List<String> getDmNameOptions(DmBean dmBean, int count) {
        if (dmBean == null) {
            return null;
        }
        initCharList();
        List<String> optionChars = dmBean.getNameChars();
        if (optionChars == null) {
            return null;
        }
        // For example, 21 options and a 4-character name request 17 extra characters.
        int randomCount = count - optionChars.size();
        return RandomUtil.randomGetItems(sCharList, randomCount, optionChars.toArray(new String[optionChars.size()]));
    }

    private static void initCharList() {
        // Once created, the pool is kept even if it is empty, so a failed first load leaves it
        // empty for later calls.
        if (sCharList != null) {
            return;
        }
        sCharList = new ArrayList<>();
        List<DmBean> dmBeans = getDmBeans();
        if (dmBeans == null || dmBeans.size() == 0) {
            return;
        }
        for (DmBean dmBean : dmBeans) {
            String name = dmBean.getName();
            if (TextUtils.isEmpty(name)) {
                continue;
            }
            for (int i = 0; i < name.length(); i++) {
                String nameChar = name.substring(i, i + 1);
                if (!sCharList.contains(nameChar)) {
                    sCharList.add(nameChar);
                }
            }
        }
    }
}
