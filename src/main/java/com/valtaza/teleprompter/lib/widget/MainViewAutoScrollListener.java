/*
 * Routes AutoScrollView scroll-state changes to one of two static TpFloatMainView handlers, picked
 * by the selector fixed at construction: 0 goes to the vertical handler and any other value goes
 * to the horizontal one.
 */
package com.valtaza.teleprompter.lib.widget;

public final class MainViewAutoScrollListener implements AutoScrollView.ScrollListener
{
    public final TpFloatMainView mainView;
    public final int selector;

    public MainViewAutoScrollListener(TpFloatMainView mainView, int selector)
    {
        this.selector = selector;
        this.mainView = mainView;
    }

    @Override
    public final void onScrollStateChanged(boolean isScrolling)
    {
        switch (selector)
        {
        default:
            TpFloatMainView.horizontalScrollStateChanged(mainView, isScrolling);
            break;
        case 0:
            TpFloatMainView.verticalScrollStateChanged(mainView, isScrolling);
        }
    }
}
