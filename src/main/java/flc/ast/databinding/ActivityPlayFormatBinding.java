/*
 * Holds twelve views as public final fields: a back image, a StkEvent1Container, a start
 * ImageView, current and total time TextViews, five TextViews named tvFormat3gp, tvFormatAvi,
 * tvFormatMkv, tvFormatMov and tvFormatMp4, a tvPlayFormatComp TextView and a VideoView. The
 * constructor passes the component and root to ViewDataBinding and then assigns each field once.
 * ActivityPlayFormatBindingImpl supplies the views in this parameter order.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;

public abstract class ActivityPlayFormatBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImage;
  @NonNull
  public final StkEvent1Container event1Container;
  @NonNull
  public final ImageView ivPlayStart;
  @NonNull
  public final TextView tvCurrentTime;
  /**
   * The five tvFormat fields are all TextViews, so their order among the constructor arguments is
   * the only thing keeping each one tied to its own view.
   */
  @NonNull
  public final TextView tvFormat3gp;
  @NonNull
  public final TextView tvFormatAvi;
  @NonNull
  public final TextView tvFormatMkv;
  @NonNull
  public final TextView tvFormatMov;
  @NonNull
  public final TextView tvFormatMp4;
  @NonNull
  public final TextView tvPlayFormatComp;
  @NonNull
  public final TextView tvTotalTime;
  @NonNull
  public final VideoView videoView;

  /**
   * Nine parameters share the TextView type, so a reordering here compiles silently. The subclass
   * super call must change in the same way.
   */
  public ActivityPlayFormatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImage,
      StkEvent1Container event1Container,
      ImageView ivPlayStart,
      TextView tvCurrentTime,
      TextView tvFormat3gp,
      TextView tvFormatAvi,
      TextView tvFormatMkv,
      TextView tvFormatMov,
      TextView tvFormatMp4,
      TextView tvPlayFormatComp,
      TextView tvTotalTime,
      VideoView videoView) {
    // Must come first. After it, each assignment stores the given reference as is, with no null
    // check behind the @NonNull annotations.
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.event1Container = event1Container;
    this.ivPlayStart = ivPlayStart;
    this.tvCurrentTime = tvCurrentTime;
    this.tvFormat3gp = tvFormat3gp;
    this.tvFormatAvi = tvFormatAvi;
    this.tvFormatMkv = tvFormatMkv;
    this.tvFormatMov = tvFormatMov;
    this.tvFormatMp4 = tvFormatMp4;
    this.tvPlayFormatComp = tvPlayFormatComp;
    this.tvTotalTime = tvTotalTime;
    this.videoView = videoView;
  }
}
