/*
 * Starts the resource server, empties the saved lines, opens HomeActivity on its teleprompter tab
 * and keeps that fragment's data binding. The tests check the tip's length-and-duration text,
 * clearing, saving with its empty-text check, opening MyLinesActivity, and the instant shot. The
 * instant shot needs a saved line and the overlay permission: with both it selects the newest line
 * and starts TpFloatService, and without the permission it asks through UtilsTransActivity.
 */
package flc.ast.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.UtilsTransActivity;
import com.valtaza.teleprompter.lib.TpFloatService;
import com.valtaza.teleprompter.lib.TpSettingManager;
import com.valtaza.teleprompter.lib.db.TaiciBean;
import com.valtaza.teleprompter.lib.db.TaiciDbHelper;

import flc.ast.activity.HomeActivity;
import flc.ast.activity.MyLinesActivity;
import flc.ast.databinding.FragmentTeleprompterBinding;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import sbdan.cbawbd.dvabz.R;
import stark.common.api.StkResServer;

/** The tab as the app shows it: the launcher's teleprompter tab. */
@RunWith(RobolectricTestRunner.class)
public class TeleprompterFragmentTest {
  private final Application app = RuntimeEnvironment.getApplication();
  private FragmentActivity activity;
  private FragmentTeleprompterBinding b;

  @Before
  public void setUp() throws Exception {
    StkResServer.start();
    // The first call and the idle come before getValue is read, so the loop deletes the lines
    // actually stored.
    TaiciDbHelper.getTaiciBeans();
    shadowOf(Looper.getMainLooper()).idle();
    for (TaiciBean line : TaiciDbHelper.getTaiciBeans().getValue()) TaiciDbHelper.delete(line);
    activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
    activity.findViewById(R.id.tvTeleprompter).performClick();
    // b stays null if no TeleprompterFragment is attached, and every test would then fail on it.
    for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
      if (fragment instanceof TeleprompterFragment) {
        b = DataBindingUtil.getBinding(fragment.getView());
      }
    }
  }

  /** utilcode shows its toast in a window of its own when the app may draw overlays. */
  private String toast() {
    // The toast is taken as the last view the window manager holds when overlays are allowed, and
    // otherwise from ShadowToast.
    List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews();
    View view = Settings.canDrawOverlays(app) ? windows.get(windows.size() - 1) : ShadowToast.getLatestToast().getView();
    TextView text = view.findViewById(android.R.id.message);
    return text.getText().toString();
  }

  private void click(View v) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    v.performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  /**
   * Formats the tip with the length and its minutes and seconds at one unit per character, so 125
   * gives 2 and 5.
   */
  private String tip(int len) {
    return app.getString(R.string.teleprompter_tip, len, len / 60, len % 60);
  }

  private void save(String text) {
    b.etContent.setText(text);
    click(b.tvSaveLines);
  }

  @Test
  public void tabCountsClearsSavesAndOpensMyLines() {
    assertEquals(tip(0), b.tvTeleprompterTip.getText().toString());
    b.etContent.setText("x".repeat(125));
    assertEquals(tip(125), b.tvTeleprompterTip.getText().toString());
    click(b.tvClearLines);
    assertEquals("", b.etContent.getText().toString());
    assertEquals(tip(0), b.tvTeleprompterTip.getText().toString());

    // Saving empty text only raises a toast.
    click(b.tvSaveLines);
    assertEquals(app.getString(R.string.please_input_content), toast());
    save("Good evening");
    assertEquals(app.getString(R.string.save_success), toast());
    // Only one line exists after this save, so it is at index 0.
    assertEquals("Good evening", TaiciDbHelper.getTaiciBeans().getValue().get(0).getContent());

    click(b.ivRecord);
    assertEquals(MyLinesActivity.class.getName(),
        shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void instantShotNeedsALineAndThePermission() {
    // Overlay permission is granted first, so only the missing line blocks the shot.
    ShadowSettings.setCanDrawOverlays(true);
    click(b.tvInstantShot);
    assertEquals(app.getString(R.string.please_add_lines), toast());
    assertEquals(null, shadowOf(app).getNextStartedService());

    // With two lines saved, the instant shot selects the newer one and starts TpFloatService.
    save("first");
    save("second");
    click(b.tvInstantShot);
    assertEquals("second", TpSettingManager.getInstance().getSelTaiciBean().getContent());
    assertEquals(TpFloatService.class.getName(),
        shadowOf(app).getNextStartedService().getComponent().getClassName());

    // Without the permission no service starts; the request goes through UtilsTransActivity
    // instead.
    ShadowSettings.setCanDrawOverlays(false);
    click(b.tvInstantShot);
    assertEquals(null, shadowOf(app).getNextStartedService());
    Intent settings = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + app.getPackageName()));
    ResolveInfo screen = new ResolveInfo();
    screen.activityInfo = new ActivityInfo();
    screen.activityInfo.packageName = "com.android.settings";
    // A settings screen is registered for the overlay intent so the request activity can resolve
    // it once it is built below.
    shadowOf(app.getPackageManager()).addResolveInfoForIntent(settings, screen);
    Intent ask = shadowOf(app).getNextStartedActivity();
    Activity trans = Robolectric.buildActivity(UtilsTransActivity.class, ask).setup().get();
    assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(trans).getNextStartedActivity().getAction());
  }
}
