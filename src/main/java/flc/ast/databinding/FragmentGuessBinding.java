/*
 * Abstract binding for the guess screen. It holds the event container, the guess picture, the
 * previous and next arrows and the start-challenge text, which FragmentGuessBindingImpl finds and
 * passes to the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent5Container;

public abstract class FragmentGuessBinding extends ViewDataBinding {
  @NonNull public final StkEvent5Container event5Container;
  @NonNull
  public final ImageView guessImage;
  @NonNull
  public final ImageView nextImage;
  @NonNull
  public final ImageView previousImage;
  @NonNull
  public final TextView startChallengeText;
  /**
   * Fields are assigned in parameter order. The subclass must pass views in exactly this order,
   * because the two arrow ImageViews share a type and swapping them would still compile.
   */
  public FragmentGuessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkEvent5Container event5Container,
      ImageView guessImage, ImageView nextImage, ImageView previousImage,
      TextView startChallengeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.event5Container = event5Container;
    this.guessImage = guessImage;
    this.nextImage = nextImage;
    this.previousImage = previousImage;
    this.startChallengeText = startChallengeText;
  }
}
