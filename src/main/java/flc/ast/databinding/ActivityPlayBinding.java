/*
 * Keeps a back image, a StkEvent1Container, a start ImageView, a format TextView and a VideoView
 * as public final fields. Each is assigned once after the ViewDataBinding constructor runs.
 * ActivityPlayBindingImpl locates them by id and passes them in the parameter order shown here.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;

public abstract class ActivityPlayBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImage;
  @NonNull
  public final StkEvent1Container event1Container;
  @NonNull
  public final ImageView ivPlayStart;
  @NonNull
  public final TextView tvPlayFormat;
  @NonNull
  public final VideoView videoView;

  /**
   * The two ImageViews are separated by the container, so swapping ImageView arguments in the
   * subclass would compile but cross backImage and ivPlayStart.
   */
  public ActivityPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImage,
      StkEvent1Container event1Container,
      ImageView ivPlayStart,
      TextView tvPlayFormat,
      VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.event1Container = event1Container;
    this.ivPlayStart = ivPlayStart;
    this.tvPlayFormat = tvPlayFormat;
    this.videoView = videoView;
  }
}
