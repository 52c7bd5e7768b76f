/* Stand-in for Material Components' AppBarLayout (not served on the registries reached here): only
 * what SmartRefreshLayout names when it looks for an app bar above it. With no scroll behaviour
 * here nothing scrolls away: the offset stays 0, told to the listeners at each layout. */
package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class AppBarLayout extends LinearLayout {
  private final List<OnOffsetChangedListener> mListeners = new ArrayList<>();

  public interface OnOffsetChangedListener {
    void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
  }

  public AppBarLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
    mListeners.add(listener);
  }

  /** The height its children could scroll away: none of them scrolls here. */
  public int getTotalScrollRange() {
    return 0;
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    super.onLayout(changed, l, t, r, b);
    for (OnOffsetChangedListener listener : mListeners) {
      listener.onOffsetChanged(this, 0);
    }
  }
}
