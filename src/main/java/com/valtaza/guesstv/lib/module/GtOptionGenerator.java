/*
 * Builds the candidate characters for one level and its empty answer slots. Names are split into
 * one-character strings; the answer's characters are handed to RandomUtil together with a pool
 * drawn from every other name of the same type.
 */
package com.valtaza.guesstv.lib.module;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.valtaza.guesstv.lib.module.bean.GuessSelOption;
import com.valtaza.guesstv.lib.module.bean.TvActorBean;
import com.valtaza.guesstv.lib.module.constant.GuessType;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.RandomUtil;

@Keep
public class GtOptionGenerator {

    /**
     * 名字的字，加上同类其他名字中随机的字，共count个，顺序打乱
     */
    public static List<String> generateOptions(@NonNull GuessType guessType, @NonNull TvActorBean bean, int count) {
        List<TvActorBean> datas = guessType == GuessType.TV ? GtDataProvider.getTvData() : GtDataProvider.getActorData();
        // Distinct characters of every other name of this type, in first-seen order; characters
        // that also occur in the answer are not removed.
        List<String> otherChars = new ArrayList<>();
        for (TvActorBean data : datas) {
            if (data.id == bean.id) {
                continue;
            }
            for (String s : toChars(data.name)) {
                if (!otherChars.contains(s)) {
                    otherChars.add(s);
                }
            }
        }
        List<String> nameChars = toChars(bean.name);
        // Asks for count minus the name length extra characters: a 3-character name with count 21
        // requests 18.
        return RandomUtil.randomGetItems(otherChars, count - nameChars.size(), nameChars.toArray(new String[0]));
    }

    /**
     * 名字的每个字一个空格
     */
    public static List<GuessSelOption> generateEmptySelOptions(@NonNull TvActorBean bean) {
        List<GuessSelOption> selOptions = new ArrayList<>();
        for (String s : toChars(bean.name)) {
            selOptions.add(new GuessSelOption(s));
        }
        return selOptions;
    }

    /**
     * Splits by UTF-16 char: abc gives [a, b, c].
     */
    private static List<String> toChars(String name) {
        List<String> chars = new ArrayList<>();
        for (int i = 0; i < name.length(); i++) {
            chars.add(name.substring(i, i + 1));
        }
        return chars;
    }
}
