/*
 * Horizontal scroll view that, once scrollTask is posted, moves one pixel right per run and
 * reposts itself after speed milliseconds until it can scroll no further. It then clears scrolling
 * and notifies the listener. The caller posts the first run, sets scrolling and reports the start.
 */
package com.valtaza.teleprompter.lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

import androidx.annotation.Nullable;

public class AutoHScrollView extends HorizontalScrollView {

    /**
     * Delay in milliseconds between one-pixel steps, so a larger value is slower: 20 gives about
     * 50 px per second.
     */
    public long speed = 20;

    // 用于标识是否正在滚动
    public boolean scrolling = false;

    public static final int DEFAULT_MODE = 0;

    public AutoScrollView.ScrollListener listener;

    public AutoHScrollView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
    }

    /**
     * Each run schedules at most one successor, so one post keeps exactly one loop going until it
     * reaches the end or is removed.
     */
    public Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            AutoHScrollView scrollView = AutoHScrollView.this;
            // 向右移动1个像素
            if (canScrollHorizontally(1)) {
                scrollView.scrollTo(scrollView.getScrollX() + 1, 0);
                // 继续循环滚动
                postDelayed(this, getSpeed());
                scrolling = true;
            } else {// 滚动到末尾的逻辑
                scrolling = false;
                notifyListener();
            }
        }
    };

    public final void notifyListener() {
        if (listener != null) {
            listener.onScrollStateChanged(scrolling);
        }
    }

    public long getSpeed() {
        return speed;
    }

    public void setListener(AutoScrollView.ScrollListener listener) {
        this.listener = listener;
    }

    public void setSpeed(long speed) {
        this.speed = speed;
    }
}
