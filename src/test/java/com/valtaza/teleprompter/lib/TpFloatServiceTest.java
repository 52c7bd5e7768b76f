/*
 * Robolectric tests for the floating teleprompter window that TpFloatService adds through
 * WindowManager. Each test starts from cleared preferences with font size 30, color red and a
 * newly inserted selected line of twenty rows. It then starts the service and reads the window's
 * data binding back from the last view the shadow window manager holds. Tests drive the vertical
 * layout v or the horizontal layoutTpMainH with clicks and synthetic touch sequences, advancing
 * the main looper's clock so scrolling and delayed work run. They check the window's LayoutParams,
 * icons, text and saved preferences, and one reopens the service to see which state persists.
 */
package com.valtaza.teleprompter.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.SPUtils;
import com.valtaza.teleprompter.lib.bean.FloatSizePos;
import com.valtaza.teleprompter.lib.databinding.FloatTpSetViewBinding;
import com.valtaza.teleprompter.lib.databinding.FloatTpViewBinding;
import com.valtaza.teleprompter.lib.databinding.LayoutTpMainVBinding;
import com.valtaza.teleprompter.lib.db.TaiciBean;
import com.valtaza.teleprompter.lib.db.TaiciDbHelper;
import com.valtaza.teleprompter.lib.util.TpPrefUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

import sbdan.cbawbd.dvabz.R;

@RunWith(RobolectricTestRunner.class)
public class TpFloatServiceTest {
  /**
   * Twenty lines give the text enough height for play to scroll and for the end of the text to be
   * reached.
   */
  private static final String TEXT = String.join("\n", Collections.nCopies(20, "Line"));
  private final Context app = RuntimeEnvironment.getApplication();
  private final DisplayMetrics screen = app.getResources().getDisplayMetrics();
  private ServiceController<TpFloatService> service;
  private FloatTpViewBinding b;
  private LayoutTpMainVBinding v;

  @Before
  public void openWindow() {
    // Preferences are cleared first so a size or position saved by an earlier test does not change
    // the window's starting LayoutParams.
    SPUtils.getInstance("teleprompter").clear();
    TpPrefUtil.saveFontSize(30);
    TpPrefUtil.saveFontColor("#FF0000");
    TpSettingManager.getInstance().setSelTaiciBean(line("selected", TEXT));
    // Overlay permission is granted before the service is started by open().
    ShadowSettings.setCanDrawOverlays(true);
    b = open();
    v = b.layoutTpMainV;
  }

  /**
   * The line is also inserted into the database, which is how it comes to appear in the settings
   * window's line list.
   */
  private static TaiciBean line(String title, String content) {
    TaiciBean line = new TaiciBean();
    line.setTitle(title);
    line.setContent(content);
    line.setCreateTime(System.currentTimeMillis());
    TaiciDbHelper.insert(line);
    return line;
  }

  private FloatTpViewBinding open() {
    // create and startCommand run the service lifecycle; idle(0) then runs the posted main-thread
    // work so the window exists before lastWindow reads it.
    service = Robolectric.buildService(TpFloatService.class, new Intent(app, TpFloatService.class)).create().startCommand(0, 1);
    idle(0);
    // The window view has to have been inflated through data binding, or getBinding gives null.
    return DataBindingUtil.getBinding(lastWindow());
  }

  private List<View> windows() {
    return ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews();
  }

  private View lastWindow() {
    // The newest window is last, so after ivSetting this is the settings window rather than the
    // main one.
    return windows().get(windows().size() - 1);
  }

  private static void idle(long ms) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
  }

  /**
   * Sends a down, a single move and an up at the end point; for example (5,5) to (-45,65) is a
   * drag of -50 in x and +60 in y.
   */
  private static void touch(View view, float x0, float y0, float x1, float y1) {
    view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x0, y0, 0));
    view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x1, y1, 0));
    view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x1, y1, 0));
    idle(0);
  }

  private WindowManager.LayoutParams lp() {
    // The binding root is the view added to WindowManager, so its params carry the window's x, y,
    // width and height.
    return (WindowManager.LayoutParams) b.getRoot().getLayoutParams();
  }

  private static int icon(ImageView view) {
    // Compares icons by the drawable resource id Robolectric recorded when the image was set, not
    // by pixels.
    return shadowOf(view.getDrawable()).getCreatedFromResId();
  }

  private static void click(View view) {
    view.performClick();
    idle(0);
  }

  @Test
  public void opensOnSelectedLine() {
    assertEquals(TEXT, v.tvContent.getText().toString());
    assertEquals(30f, v.tvContent.getTextSize(), 0.01f);
    assertEquals(Color.RED, v.tvContent.getCurrentTextColor());
    assertEquals(View.VISIBLE, v.getRoot().getVisibility());
    assertEquals(View.GONE, b.layoutTpMainH.getRoot().getVisibility());
  }

  @Test
  public void playScrollsPauseStopsAndEndRestartsFromTop() {
    click(v.ivPlay);
    assertEquals(R.drawable.ic_tp_pause, icon(v.ivPlay));
    // 200 ms of looper time lets the scroll advance; the position read next must then stay fixed
    // while paused.
    idle(200);
    int y = v.scrollView.getScrollY();
    assertTrue(y > 0);
    click(v.ivPlay);
    idle(200);
    assertEquals(y, v.scrollView.getScrollY());
    assertEquals(R.drawable.ic_tp_play, icon(v.ivPlay));

    click(v.ivPlay);
    // A minute of looper time runs the text to its end, where the icon must switch back to play
    // without a click.
    idle(60_000);
    assertFalse(v.scrollView.canScrollVertically(1));
    assertEquals(R.drawable.ic_tp_play, icon(v.ivPlay));
    // Playing again at the end restarts from the top instead of staying at the bottom.
    click(v.ivPlay);
    assertEquals(0, v.scrollView.getScrollY());
    assertEquals(R.drawable.ic_tp_pause, icon(v.ivPlay));

    // After rotating, the horizontal layout scrolls along x, and its own play button toggles the
    // same way.
    click(v.ivRotate);
    click(b.layoutTpMainH.ivPlay);
    idle(200);
    assertTrue(b.layoutTpMainH.scrollView.getScrollX() > 0);
    assertEquals(R.drawable.ic_tp_pause, icon(b.layoutTpMainH.ivPlay));
    click(b.layoutTpMainH.ivPlay);
    assertEquals(R.drawable.ic_tp_play, icon(b.layoutTpMainH.ivPlay));
  }

  @Test
  public void rotateSwapsViewsAndSize() {
    // Rotation swaps the window's width and height, so a second rotation brings the first width
    // back.
    int w = lp().width, h = lp().height;
    click(v.ivRotate);
    assertEquals(View.GONE, v.getRoot().getVisibility());
    assertEquals(View.VISIBLE, b.layoutTpMainH.getRoot().getVisibility());
    assertEquals(h, lp().width);
    assertEquals(w, lp().height);
    click(b.layoutTpMainH.ivRotate);
    assertEquals(View.VISIBLE, v.getRoot().getVisibility());
    assertEquals(View.GONE, b.layoutTpMainH.getRoot().getVisibility());
    assertEquals(w, lp().width);
  }

  @Test
  public void hideShrinksToEdgeIconTapRestoresDragMoves() {
    int w = lp().width;
    click(v.ivHide);
    // Hiding swaps the layout for the small icon, sized tp_float_small_size and docked at the
    // right edge, so x is screen width minus that size.
    int small = app.getResources().getDimensionPixelSize(R.dimen.tp_float_small_size);
    assertEquals(View.VISIBLE, b.ivFloatSmall.getVisibility());
    assertEquals(View.GONE, v.getRoot().getVisibility());
    assertEquals(small, lp().width);
    assertEquals(screen.widthPixels - small, lp().x);
    // A touch with no movement counts as a tap and restores the full layout at its earlier width.
    touch(b.ivFloatSmall, 5, 5, 5, 5);
    assertEquals(View.GONE, b.ivFloatSmall.getVisibility());
    assertEquals(View.VISIBLE, v.getRoot().getVisibility());
    assertEquals(w, lp().width);

    click(v.ivHide);
    int x = lp().x, y = lp().y;
    // A finger moved by (-50, +60) moves the small window by the same amount, and a drag does not
    // restore the full layout.
    touch(b.ivFloatSmall, 5, 5, -45, 65);
    assertEquals(x - 50, lp().x);
    assertEquals(y + 60, lp().y);
    assertEquals(View.VISIBLE, b.ivFloatSmall.getVisibility());
  }

  @Test
  public void moveAndScaleAreBoundedSavedAndReopened() {
    int x = lp().x, y = lp().y;
    // Dragging ivTransfer by (30, 50) shifts the window by exactly that offset.
    touch(v.ivTransfer, 100, 100, 130, 150);
    assertEquals(x + 30, lp().x);
    assertEquals(y + 50, lp().y);
    // Height is capped at 80% of screen height and width at screen width; shrinking stops at 40%
    // of the width and 30% of the height cap, so a 1000 px tall screen gives a cap of 800 and a
    // minimum of 240.
    int maxH = (int) (0.8 * screen.heightPixels);
    touch(v.ivScale, 0, 0, 5000, 5000);
    assertEquals(screen.widthPixels, lp().width);
    assertEquals(maxH, lp().height);
    touch(v.ivScale, 0, 0, -5000, -5000);
    assertEquals((int) (0.4f * screen.widthPixels), lp().width);
    assertEquals((int) (0.3f * maxH), lp().height);
    // Scaling stores the window's size and position in preferences.
    FloatSizePos saved = TpPrefUtil.getMainFloatSizePos();
    assertEquals(lp().width, saved.width);
    assertEquals(x + 30, saved.x);

    // Moving the horizontal window, even by zero, must not overwrite the saved main value.
    click(v.ivRotate);
    touch(b.layoutTpMainH.ivTransfer, 0, 0, 0, 0);
    assertEquals(saved, TpPrefUtil.getMainFloatSizePos());
    // After close and reopen, the new window takes its width, height and y from the saved value.
    click(b.layoutTpMainH.ivClose);
    b = open();
    assertEquals(saved.width, lp().width);
    assertEquals(saved.height, lp().height);
    assertEquals(saved.y, lp().y);
  }

  /** A finger on the window where the bar is drawn, from its left end to fraction of its width. */
  private static void drag(View window, SeekBar bar, float fraction) {
    // Fails early if the bar has not been laid out, since a touch on it would then miss.
    assertTrue(bar.getHeight() > 0 && bar.getThumb().getIntrinsicWidth() > 0);
    int[] at = new int[2];
    // The touch goes to the window root, so the bar's position is taken in window coordinates; the
    // finger starts one pixel inside its left end and moves along its vertical middle.
    bar.getLocationInWindow(at);
    float y = at[1] + bar.getHeight() / 2f;
    touch(window, at[0] + 1, y, at[0] + bar.getWidth() * fraction, y);
  }

  @Test
  public void settingsChangeWindowAtOnceAndLinesSelect() {
    TaiciBean other = line("other", "Other text");
    click(v.ivSetting);
    FloatTpSetViewBinding set = DataBindingUtil.getBinding(lastWindow());
    drag(set.getRoot(), set.layoutTpAdjust.sbFontSize, 0.5f);
    // The shown size is progress plus 10, so progress 20 would mean 30; assertNotEquals shows the
    // drag changed the size.
    int size = set.layoutTpAdjust.sbFontSize.getProgress() + 10;
    assertNotEquals(30, size);
    assertEquals(size + "", set.layoutTpAdjust.tvFontSize.getText().toString());
    assertEquals(size, v.tvContent.getTextSize(), 0.01f);
    assertEquals(size, TpPrefUtil.getFontSize());
    drag(set.getRoot(), set.layoutTpAdjust.sbSpeed, 0.9f);
    // Speed runs opposite to the bar: progress 90 gives speed 10.
    int speed = 100 - set.layoutTpAdjust.sbSpeed.getProgress();
    assertEquals(speed, v.scrollView.getSpeed());
    assertEquals(speed, TpPrefUtil.getScrollSpeed());
    // The third color swatch is #F44336; picking it updates the text, the preview background and
    // the saved color at once.
    click(set.layoutTpAdjust.rvColor.getChildAt(2));
    assertEquals(Color.parseColor("#F44336"), v.tvContent.getCurrentTextColor());
    assertEquals(Color.parseColor("#F44336"), ((ColorDrawable) set.layoutTpAdjust.tvFontColor.getBackground()).getColor());
    assertEquals("#F44336", TpPrefUtil.getFontColor());

    // rbTaiCi switches the settings panel to the line list, where ivSelected marks the current
    // line.
    click(set.getRoot().findViewById(R.id.rbTaiCi));
    assertEquals(View.VISIBLE, set.layoutTpChgTc.getRoot().getVisibility());
    assertEquals(View.VISIBLE, marker(set, "selected"));
    assertEquals(View.GONE, marker(set, "other"));
    click(row(set, "other"));
    assertEquals("Other text", v.tvContent.getText().toString());
    assertEquals(other, TpSettingManager.getInstance().getSelTaiciBean());
    assertEquals(View.VISIBLE, marker(set, "other"));
    assertEquals(View.GONE, marker(set, "selected"));
  }

  /**
   * Only rows already laid out are searched, so a row scrolled out of view is not found and the
   * AssertionError carries the missing title.
   */
  private static View row(FloatTpSetViewBinding set, String title) {
    ViewGroup list = set.layoutTpChgTc.recyclerView;
    for (int i = 0; i < list.getChildCount(); i++) {
      View row = list.getChildAt(i);
      if (title.equals(((TextView) row.findViewById(R.id.tvTitle)).getText().toString())) return row;
    }
    throw new AssertionError(title);
  }

  private static int marker(FloatTpSetViewBinding set, String title) {
    return row(set, title).findViewById(R.id.ivSelected).getVisibility();
  }

  @Test
  public void closeHidesWindowAndStopsService() {
    // Closing must both remove the window and stop the service from inside it.
    click(v.ivClose);
    assertFalse(windows().contains(b.getRoot()));
    assertTrue(shadowOf(service.get()).isStoppedBySelf());
  }
}
