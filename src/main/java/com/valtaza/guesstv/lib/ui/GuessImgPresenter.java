/*
 * Drives one guessing screen: it holds the mode and current level, wraps generated characters as
 * GuessOption items for the view, checks a full answer by string equality and advances to the next
 * level while recording the highest level reached in GtPrefUtil. next ends with showCurTvActor, so
 * each advance pushes the new level to the view.
 */
package com.valtaza.guesstv.lib.ui;

import androidx.annotation.NonNull;

import com.valtaza.guesstv.lib.module.GtDataProvider;
import com.valtaza.guesstv.lib.module.GtOptionGenerator;
import com.valtaza.guesstv.lib.module.bean.GuessOption;
import com.valtaza.guesstv.lib.module.bean.TvActorBean;
import com.valtaza.guesstv.lib.module.constant.GuessType;
import com.valtaza.guesstv.lib.module.util.GtPrefUtil;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BasePresenter;

public class GuessImgPresenter extends BasePresenter<GuessImgView> {
    private static final int OPTION_COUNT = 21;

    private final GuessType mGuessType;
    private TvActorBean mCurTvActorBean;

    public GuessImgPresenter(@NonNull GuessType guessType, @NonNull TvActorBean curTvActorBean) {
        mGuessType = guessType;
        mCurTvActorBean = curTvActorBean;
    }

    public GuessType getGuessType() {
        return mGuessType;
    }

    public void showCurTvActor() {
        List<GuessOption> options = new ArrayList<>();
        for (String s : GtOptionGenerator.generateOptions(mGuessType, mCurTvActorBean, OPTION_COUNT)) {
            options.add(new GuessOption(s));
        }
        view.onShowCurTvActor(mCurTvActorBean, options);
    }

    public void checkAnswer(String answer) {
        // Compares the whole name; a null answer gives false.
        view.onCheckAnswerRet(mCurTvActorBean.name.equals(answer));
    }

    /**
     * 进入下一关并保存到达的关卡，已是最后一关时通知界面
     */
    public void next() {
        boolean isTv = mGuessType == GuessType.TV;
        List<TvActorBean> datas = isTv ? GtDataProvider.getTvData() : GtDataProvider.getActorData();
        //关卡id从1开始，即下一关在列表中的位置
        int nextIndex = mCurTvActorBean.id;
        // With 10 levels, finishing id 10 gives nextIndex 10, past the end, so the view is told
        // all levels are done and the current level stays.
        if (nextIndex >= datas.size()) {
            view.onCompleteAllPass();
            return;
        }
        mCurTvActorBean = datas.get(nextIndex);
        int pass = isTv ? GtPrefUtil.getTvPass() : GtPrefUtil.getActorPass();
        // Saved progress only rises: replaying level 2 when 5 is saved leaves 5.
        if (mCurTvActorBean.id > pass) {
            if (isTv) {
                GtPrefUtil.saveTvPass(mCurTvActorBean.id);
            } else {
                GtPrefUtil.saveActorPass(mCurTvActorBean.id);
            }
        }
        showCurTvActor();
    }
}
