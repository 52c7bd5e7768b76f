/*
 * Lazy singleton that delegates persistence to TpPrefUtil and keeps a single listener slot. Each
 * setter saves first and then calls the matching callback, except setSizePos, which has no
 * callback. The selected script is never written to preferences and is therefore lost with the
 * process.
 */
package com.valtaza.teleprompter.lib;

import androidx.annotation.Keep;

import com.valtaza.teleprompter.lib.bean.FloatSizePos;
import com.valtaza.teleprompter.lib.db.TaiciBean;
import com.valtaza.teleprompter.lib.util.TpPrefUtil;

/**
 * 提词器设置：字体大小、文字颜色、滚动速度及悬浮窗大小位置保存在偏好中，选中的台词保存在内存中；
 * 每次修改通知监听者。
 */
@Keep
public class TpSettingManager {

    public interface SettingListener {
        void onFontSizeChanged(int fontSize);

        void onFontColorChanged(String fontColor);

        void onScrollSpeedChanged(int scrollSpeed);

        void onSelTaiciChanged(TaiciBean taiciBean);
    }

    /**
     * Created on first getInstance call under the class lock, so concurrent first calls share one
     * instance.
     */
    private static TpSettingManager sInstance;

    private TaiciBean mSelTaiciBean;
    /**
     * One slot only: setting a new listener replaces the previous one, and null turns
     * notifications off.
     */
    private SettingListener mListener;

    private TpSettingManager() {
    }

    public static synchronized TpSettingManager getInstance() {
        if (sInstance == null) {
            sInstance = new TpSettingManager();
        }
        return sInstance;
    }

    public void setListener(SettingListener listener) {
        mListener = listener;
    }

    public int getFontSize() {
        return TpPrefUtil.getFontSize();
    }

    /**
     * Saving before notifying means a listener that calls getFontSize() inside the callback
     * already sees the new value.
     */
    public void setFontSize(int fontSize) {
        TpPrefUtil.saveFontSize(fontSize);
        if (mListener != null) {
            mListener.onFontSizeChanged(fontSize);
        }
    }

    public String getFontColor() {
        return TpPrefUtil.getFontColor();
    }

    public void setFontColor(String fontColor) {
        TpPrefUtil.saveFontColor(fontColor);
        if (mListener != null) {
            mListener.onFontColorChanged(fontColor);
        }
    }

    public int getScrollSpeed() {
        return TpPrefUtil.getScrollSpeed();
    }

    public void setScrollSpeed(int scrollSpeed) {
        TpPrefUtil.saveScrollSpeed(scrollSpeed);
        if (mListener != null) {
            mListener.onScrollSpeedChanged(scrollSpeed);
        }
    }

    public FloatSizePos getSizePos() {
        return TpPrefUtil.getMainFloatSizePos();
    }

    /**
     * No callback here, so views showing the float must reread getSizePos() themselves.
     */
    public void setSizePos(FloatSizePos sizePos) {
        TpPrefUtil.saveMainFloatSizePos(sizePos);
    }

    public TaiciBean getSelTaiciBean() {
        return mSelTaiciBean;
    }

    /**
     * No comparison is made, so setting the same or a null script still notifies the listener.
     */
    public void setSelTaiciBean(TaiciBean taiciBean) {
        mSelTaiciBean = taiciBean;
        if (mListener != null) {
            mListener.onSelTaiciChanged(taiciBean);
        }
    }
}
