/*
 * Passes touch events to TpFloatMainView's transfer-touch handlers, using the selector set at
 * construction to choose the vertical handler for 0 and the horizontal one for any other value.
 */
package com.valtaza.teleprompter.lib.widget;

import android.view.MotionEvent;
import android.view.View;

public final class MainViewDragTouchListener implements View.OnTouchListener
{
    public final TpFloatMainView mainView;
    public final int selector;

    public MainViewDragTouchListener(TpFloatMainView mainView, int selector)
    {
        this.selector = selector;
        this.mainView = mainView;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event)
    {
        boolean handled;
        switch (selector)
        {
        default:
            handled = TpFloatMainView.handleHorizontalTransferTouch(mainView, view, event);
            break;
        case 0:
            handled = TpFloatMainView.handleVerticalTransferTouch(mainView, view, event);
        }
        // The handler's result is returned unchanged, so the handler decides whether Android
        // treats the event as consumed.
        return handled;
    }
}
