/*
 * Process-wide singleton that plays the click, error and pass sounds through the sound pool of
 * BaseSoundManager. Each sound is loaded on its first play, and that first play is given a 500 ms
 * delay; later plays start with no delay.
 */
package com.valtaza.guesstv.lib.module;

import androidx.annotation.Keep;

import com.blankj.utilcode.util.Utils;

import sbdan.cbawbd.dvabz.R;

import stark.common.basic.sound.BaseSoundManager;

@Keep
public class GtSoundManager extends BaseSoundManager {
    private static GtSoundManager sInstance;

    /**
     * A value of 0 means the sound is not loaded yet; every play method checks its own id.
     */
    private int mClickSoundId = 0;
    private int mErrorSoundId = 0;
    private int mPassSoundId = 0;

    private GtSoundManager() {

    }

    public static synchronized GtSoundManager getInstance() {
        if (sInstance == null) {
            sInstance = new GtSoundManager();
        }
        return sInstance;
    }

    public void playClick() {
        initSoundPool();
        long delayMills = 0;
        if (mClickSoundId == 0) {
            mClickSoundId = mSoundPool.load(Utils.getApp(), R.raw.gt_click, 1);
            delayMills = 500;
        }
        playSound(mClickSoundId, delayMills);
    }

    public void playError() {
        initSoundPool();
        long delayMills = 0;
        if (mErrorSoundId == 0) {
            mErrorSoundId = mSoundPool.load(Utils.getApp(), R.raw.nicuole, 1);
            delayMills = 500;
        }
        playSound(mErrorSoundId, delayMills);
    }

    public void playPass(){
        initSoundPool();
        long delayMills = 0;
        if (mPassSoundId == 0) {
            mPassSoundId = mSoundPool.load(Utils.getApp(), R.raw.nizhenbang, 1);
            delayMills = 500;
        }
        playSound(mPassSoundId, delayMills);
    }

    @Override
    public void release() {
        super.release();
        // Clearing the instance lets the next getInstance build a new manager whose ids are back
        // to 0, so the sounds load again.
        sInstance = null;
    }
}
