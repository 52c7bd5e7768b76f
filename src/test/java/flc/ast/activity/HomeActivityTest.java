/*
 * Checks that the launcher intent names HomeActivity and that each of the three tab views selects
 * itself and shows only its own fragment. Once back on the home tab, it waits for the home list to
 * fill with six items and checks that the first item starts BaseWebviewActivity. It then checks
 * that four home entries each start their own activity. StkResServer is started before the
 * activity is built.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import flc.ast.fragment.GuessFragment;
import flc.ast.fragment.HomeFragment;
import flc.ast.fragment.TeleprompterFragment;
import sbdan.cbawbd.dvabz.R;
import stark.common.api.StkResServer;
import stark.common.basic.base.BaseWebviewActivity;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
  @Test
  public void launcherOpensHomeTabsSwitchAndHomeOpensScreens() throws Exception {
    StkResServer.start();
    Application app = RuntimeEnvironment.getApplication();
    // The package manager resolves this from the manifest's launcher entry, so the assertion tests
    // the manifest.
    Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    assertEquals(HomeActivity.class.getName(), launch.getComponent().getClassName());
    HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, launch).setup().get();
    assertShown(activity, HomeFragment.class);
    // The tab order ends on home, so the list and entry checks below run with the home fragment
    // shown.
    Object[][] tabs = {{R.id.tvGuess, GuessFragment.class}, {R.id.tvTeleprompter, TeleprompterFragment.class},
        {R.id.tvHome, HomeFragment.class}};
    for (Object[] tab : tabs) {
      activity.findViewById((Integer) tab[0]).performClick();
      // Runs the posted fragment transaction before visibility is checked.
      shadowOf(Looper.getMainLooper()).idle();
      assertTrue(activity.findViewById((Integer) tab[0]).isSelected());
      assertShown(activity, (Class<?>) tab[1]);
    }

    RecyclerView list = activity.findViewById(R.id.rvHomeList);
    // The list fills asynchronously. This polls up to 200 times, sleeping 10 ms of real time and
    // advancing the looper 50 ms each time, about two seconds of real time, before the count
    // assertion decides.
    for (int i = 0; i < 200 && list.getAdapter().getItemCount() == 0; i++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
    }
    assertEquals(6, list.getAdapter().getItemCount());
    // Position 0 is only laid out after the waits above; findViewByPosition returns null for an
    // unlaid row.
    list.getLayoutManager().findViewByPosition(0).performClick();
    assertEquals(BaseWebviewActivity.class.getName(),
        shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

    Object[][] entries = {{R.id.tvLocalVideo, PlayLocalActivity.class}, {R.id.tvPlayUri, PlayUriActivity.class},
        {R.id.tvRecommend, RecommendActivity.class}, {R.id.tvNarrate, NarrateActivity.class}};
    // getNextStartedActivity consumes intents in order, so each check sees only the intent from
    // its own click.
    for (Object[] entry : entries) {
      activity.findViewById((Integer) entry[0]).performClick();
      assertEquals(((Class<?>) entry[1]).getName(),
          shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
  }

  /**
   * Only fragments from the app's fragment package are checked, so other fragments the manager
   * holds are skipped. Each checked fragment must be visible exactly when its class is shown, and
   * a failure names the fragment's class.
   */
  private static void assertShown(HomeActivity activity, Class<?> shown) {
    for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
      if (fragment.getClass().getPackage() == GuessFragment.class.getPackage()) {
        assertEquals(fragment.getClass().getSimpleName(), fragment.getClass() == shown, !fragment.isHidden());
      }
    }
  }
}
