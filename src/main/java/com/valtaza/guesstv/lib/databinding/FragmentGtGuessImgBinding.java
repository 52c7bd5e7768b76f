/*
 * Abstract base of a generated binding for a layout with nine views, each kept in a public final
 * field: three TextViews, three ImageViews, two StkRecycleView lists and one StkEvent1Container.
 * The subclass hands them over already found and cast; this class only stores them and passes the
 * component, root and local field count to ViewDataBinding.
 */
package com.valtaza.guesstv.lib.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

public abstract class FragmentGtGuessImgBinding extends ViewDataBinding {
  @NonNull
  public final TextView backButton;
  @NonNull
  public final ImageView guessImage;
  @NonNull
  public final StkRecycleView optionRecycler;
  @NonNull
  public final TextView passNumText;
  @NonNull
  public final TextView promptButton;
  @NonNull
  public final ImageView resultImage;
  @NonNull
  public final StkRecycleView selOptionRecycler;
  @NonNull
  public final StkEvent1Container statView;
  @NonNull
  public final ImageView titleImage;

  /**
   * Views arrive in alphabetical field order; with three TextView and three ImageView parameters,
   * swapping two of the same type still compiles and binds the wrong view.
   */
  public FragmentGtGuessImgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView backButton,
      ImageView guessImage,
      StkRecycleView optionRecycler,
      TextView passNumText,
      TextView promptButton,
      ImageView resultImage,
      StkRecycleView selOptionRecycler,
      StkEvent1Container statView,
      ImageView titleImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.guessImage = guessImage;
    this.optionRecycler = optionRecycler;
    this.passNumText = passNumText;
    this.promptButton = promptButton;
    this.resultImage = resultImage;
    this.selOptionRecycler = selOptionRecycler;
    this.statView = statView;
    this.titleImage = titleImage;
  }
}
