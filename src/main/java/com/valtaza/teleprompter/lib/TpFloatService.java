/*
 * Ties a floating teleprompter view to a started service. onCreate builds the view once and
 * registers its close callback, each start command shows it again, and onDestroy hides it before
 * the service goes away.
 */
package com.valtaza.teleprompter.lib;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Keep;

import com.valtaza.teleprompter.lib.widget.TpFloatMainView;

/**
 * 显示提词器悬浮窗的服务，悬浮窗关闭时服务结束。
 */
@Keep
public class TpFloatService extends Service {

    private TpFloatMainView mFloatView;

    @Override
    public void onCreate() {
        super.onCreate();
        mFloatView = new TpFloatMainView();
        mFloatView.setListener(new TpFloatMainView.FloatCallback() {
            @Override
            public void onClose() {
                // Stopping here leads to onDestroy, which hides the view, so closing the float
                // always removes it.
                stopSelf();
            }
        });
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        mFloatView.show();
        // START_NOT_STICKY: if the process is killed, the system does not recreate the service, so
        // the float does not come back by itself.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        mFloatView.hide();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Started-only service; binding is not offered.
        return null;
    }
}
