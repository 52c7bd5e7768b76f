package flc.ast.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.valtaza.teleprompter.lib.TpFloatService;
import com.valtaza.teleprompter.lib.TpSettingManager;
import com.valtaza.teleprompter.lib.db.TaiciDbHelper;

import flc.ast.activity.MyLinesActivity;
import flc.ast.databinding.FragmentTeleprompterBinding;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import sbdan.cbawbd.dvabz.R;

/** The app has no activity of its own that holds the tab yet: a plain FragmentActivity hosts it. */
@RunWith(RobolectricTestRunner.class)
public class TeleprompterFragmentTest {
  private final Application app = RuntimeEnvironment.getApplication();
  private FragmentActivity activity;
  private FragmentTeleprompterBinding b;

  @Before
  public void setUp() {
    activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    TeleprompterFragment fragment = new TeleprompterFragment();
    activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    b = fragment.mDataBinding;
  }

  private void click(View v) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    v.performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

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

    click(b.tvSaveLines);
    assertEquals(app.getString(R.string.please_input_content), ShadowToast.getTextOfLatestToast());
    save("Good evening");
    assertEquals(app.getString(R.string.save_success), ShadowToast.getTextOfLatestToast());
    assertEquals("Good evening", TaiciDbHelper.getTaiciBeans().getValue().get(0).getContent());

    click(b.ivRecord);
    assertEquals(MyLinesActivity.class.getName(),
        shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void instantShotNeedsALineAndThePermission() {
    ShadowSettings.setCanDrawOverlays(true);
    click(b.tvInstantShot);
    assertEquals(app.getString(R.string.please_add_lines), ShadowToast.getTextOfLatestToast());
    assertEquals(null, shadowOf(app).getNextStartedService());

    save("first");
    save("second");
    click(b.tvInstantShot);
    assertEquals("second", TpSettingManager.getInstance().getSelTaiciBean().getContent());
    assertEquals(TpFloatService.class.getName(),
        shadowOf(app).getNextStartedService().getComponent().getClassName());

    ShadowSettings.setCanDrawOverlays(false);
    click(b.tvInstantShot);
    assertEquals(null, shadowOf(app).getNextStartedService());
    assertEquals("com.blankj.utilcode.util.UtilsTransActivity",
        shadowOf(app).getNextStartedActivity().getComponent().getClassName());
  }
}
