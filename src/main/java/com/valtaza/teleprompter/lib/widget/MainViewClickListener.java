/*
 * Sends a click to a static TpFloatMainView rotate or hide handler, chosen by the selector given
 * at construction: 0 is vertical rotate, 1 is vertical hide and 2 is horizontal rotate.
 */
package com.valtaza.teleprompter.lib.widget;

import android.view.View;

public final class MainViewClickListener implements View.OnClickListener
{
    public final TpFloatMainView mainView;
    public final int selector;

    public MainViewClickListener(TpFloatMainView mainView, int selector)
    {
        this.selector = selector;
        this.mainView = mainView;
    }

    @Override
    public final void onClick(View view)
    {
    switch (selector)
    {
        case 0:
            TpFloatMainView.rotateVerticalClick(mainView, view);
            break;
        case 1:
            TpFloatMainView.hideVerticalClick(mainView, view);
            break;
        case 2:
            TpFloatMainView.rotateHorizontalClick(mainView, view);
            break;
        // Every other selector value, 3 or anything else, ends in the horizontal hide handler.
        default:
            TpFloatMainView.hideHorizontalClick(mainView, view);
    }
    }
}
