/*
 * Vertical auto-scroller: once scrollTask is posted it moves down one pixel per run, reposting
 * itself after speed milliseconds. At the bottom it clears scrolling and notifies the listener.
 * Starting, stopping and the start notification are done by the caller.
 */
package com.valtaza.teleprompter.lib.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

public class AutoScrollView extends NestedScrollView {

    /**
     * Used by both auto-scrollers; receives the current value of scrolling.
     */
    public interface ScrollListener {
        void onScrollStateChanged(boolean isScrolling);
    }

    /**
     * Milliseconds between one-pixel steps; 20 gives roughly 50 px per second.
     */
    public long speed = 20;

    // 用于标识是否正在滚动
    public boolean scrolling = false;

    public static final int DEFAULT_MODE = 0;

    public ScrollListener listener;

    public AutoScrollView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
    }

    /**
     * The end check comes before the move, so the final run only reports the stop.
     */
    public Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            AutoScrollView scrollView = AutoScrollView.this;
            // 向下移动1个像素
            if (canScrollVertically(1)) {
                scrollView.scrollTo(0, scrollView.getScrollY() + 1);
                // 继续循环滚动
                postDelayed(this, getSpeed());
                scrolling = true;
            } else {// 滚动到底部的逻辑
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

    public void setListener(ScrollListener listener) {
        this.listener = listener;
    }

    public void setSpeed(long speed) {
        this.speed = speed;
    }
}
