/*
 * Forwards a button click and the clicked view to one static TpFloatMainView handler, chosen by
 * the selector stored at construction. Selectors 0 to 2 map to the vertical close, setting and
 * play handlers, and 3 and 4 map to the horizontal close and setting handlers.
 */
package com.valtaza.teleprompter.lib.widget;

import android.view.View;

public final class MainViewButtonClickListener implements View.OnClickListener
{
    public final TpFloatMainView mainView;
    public final int selector;

    public MainViewButtonClickListener(TpFloatMainView mainView, int selector)
    {
        this.selector = selector;
        this.mainView = mainView;
    }

    @Override
    public final void onClick(View view)
    {
        switch (selector) {
            case 0:
                TpFloatMainView.closeVerticalClick(mainView, view);
                break;
            case 1:
                TpFloatMainView.settingVerticalClick(mainView, view);
                break;
            case 2:
                TpFloatMainView.playVerticalClick(mainView, view);
                break;
            case 3:
                TpFloatMainView.closeHorizontalClick(mainView, view);
                break;
            case 4:
                TpFloatMainView.settingHorizontalClick(mainView, view);
                break;
            // Any selector outside 0..4, such as 5 or a negative number, falls through to the
            // horizontal play handler.
            default:
                TpFloatMainView.playHorizontalClick(mainView, view);
                break;
        }
    }
}
