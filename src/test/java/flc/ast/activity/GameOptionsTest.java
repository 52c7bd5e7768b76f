/*
 * Drives Game2Activity and Game3Activity under Robolectric through pass 1 of their four-option
 * screen. Views are found by building resource id names from the game number n and an option
 * letter. The play method clicks a wrong card and then the right one, which it finds by reading
 * the option texts. It checks the marks, the card backgrounds, the right-answer dialog and the
 * unlocked level stored in SPUtil under "Level_Game" plus n, then replays with back and finishes
 * with the tip and next. The static helpers idle, click, res, v and t are shared with
 * SelLevelActivityTest.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtaza.guesstv.lib.module.GtDataProvider;
import com.valtaza.guesstv.lib.module.bean.TvActorBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import sbdan.cbawbd.dvabz.R;
import stark.common.basic.utils.SPUtil;

/** Game 2 and Game 3: four options, one right; a wrong one marks and resets, the right one or
 * the tip unlocks the next pass and opens the dialog, whose back replays and next goes on. */
@RunWith(RobolectricTestRunner.class)
public class GameOptionsTest {

  @Test
  public void game2OnActors() {
    // The static level outlives any one activity, so it is reset to 0 here, which is why play can
    // expect "Pass 1".
    Game2Activity.level = 0;
    // Pass 1's right answer is the first actor's name and pass 2's is the second's, in the
    // provider's list order.
    List<TvActorBean> actors = GtDataProvider.getActorData();
    play(Robolectric.buildActivity(Game2Activity.class).setup().get(), 2, actors.get(0).name, actors.get(1).name);
  }

  @Test
  public void game3OnTypeOneRows() {
    Game3Activity.level = 0;
    // For Game 3, "Romance" is asserted as pass 1's right answer and "Thriller" as pass 2's.
    play(Robolectric.buildActivity(Game3Activity.class).setup().get(), 3, "Romance", "Thriller");
  }

  /** A right answer, then the screen is left within the half second: no dialog comes up. */
  @Test
  public void rightAnswerThenLeaveShowsNoDialog() {
    Game2Activity.level = 0;
    leave(Robolectric.buildActivity(Game2Activity.class).setup(), 2, GtDataProvider.getActorData().get(0).name);
    Game3Activity.level = 0;
    leave(Robolectric.buildActivity(Game3Activity.class).setup(), 3, "Romance");
  }

  /**
   * Clicks the right card, then pauses, stops and destroys the activity before the half-second
   * delay runs out. It then lets 500 ms of looper time pass so that any task still posted would
   * run, and requires that no dialog was ever shown.
   */
  private void leave(ActivityController<? extends Activity> controller, int n, String right) {
    Activity a = controller.get();
    click(v(a, "rlGame" + n + "Option" + option(a, n, right)));
    controller.pause().stop().destroy();
    idle(500);
    assertEquals(null, ShadowDialog.getLatestDialog());
  }

  /**
   * Moves the main looper's clock forward by ms and runs every task due by then; idle(0) only runs
   * what is already due.
   */
  static void idle(long ms) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
  }

  static void click(View view) {
    idle(600); // past FastClickUtil's half second
    view.performClick();
  }

  /**
   * Returns the resource id a drawable was created from. With background true it reads the view's
   * background; otherwise the view must be an ImageView, and its image is read.
   */
  static int res(View view, boolean background) {
    return shadowOf(background ? view.getBackground() : ((ImageView) view).getDrawable()).getCreatedFromResId();
  }

  /**
   * Resolves an id by name at run time, so v(a, "rlGame2OptionB") finds the view with
   * R.id.rlGame2OptionB.
   */
  static View v(Activity a, String id) {
    return a.findViewById(a.getResources().getIdentifier(id, "id", a.getPackageName()));
  }

  static String t(Activity a, String id) {
    return ((TextView) v(a, id)).getText().toString();
  }

  /** Plays pass 1 of game n, whose right option is right and next pass's is right2. */
  private void play(Activity a, int n, String right, String right2) {
    // Pass 1 is the only unlocked pass until a right answer. Every read below defaults to 1, so a
    // missing key counts as 1.
    String key = "Level_Game" + n;
    // Picks a known wrong card: if the right answer is on A, use B; otherwise use A. For example,
    // a right answer on C gives A.
    String rightOpt = option(a, n, right), wrongOpt = rightOpt.equals("A") ? "B" : "A";
    assertEquals("Pass 1", t(a, "tvGame" + n + "Level"));

    // A wrong pick shows the wrong mark and a changed card background for 500 ms, then both
    // revert. No dialog opens and the unlocked level stays at 1.
    View card = v(a, "rlGame" + n + "Option" + wrongOpt), mark = v(a, "ivGame" + n + "Mark" + wrongOpt);
    click(card);
    assertEquals(View.VISIBLE, mark.getVisibility());
    assertEquals(R.drawable.cdm_cw, res(mark, false));
    assertEquals(R.drawable.cdm_kp3, res(card, true));
    idle(500);
    assertEquals(View.GONE, mark.getVisibility());
    assertEquals(R.drawable.cdm_kp1, res(card, true));
    assertEquals(null, ShadowDialog.getLatestDialog());
    assertEquals(1, SPUtil.getInt(a, key, 1));

    card = v(a, "rlGame" + n + "Option" + rightOpt);
    mark = v(a, "ivGame" + n + "Mark" + rightOpt);
    // A right pick shows the right mark at once. The dialog only appears after the same 500 ms,
    // and by then the unlocked level is already 2.
    click(card);
    assertEquals(R.drawable.cdm_zq, res(mark, false));
    assertEquals(R.drawable.cdm_kp2, res(card, true));
    idle(500);
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    assertEquals("Right! It is 《" + right + "》",
        ((TextView) dialog.findViewById(R.id.tvDialogRightText)).getText().toString());
    assertEquals(2, SPUtil.getInt(a, key, 1));

    // Back closes the dialog and leaves the same pass in place for another try.
    click(dialog.findViewById(R.id.ivDialogRightBack));
    assertFalse(dialog.isShowing());
    assertEquals("Pass 1", t(a, "tvGame" + n + "Level"));

    // The right letter is looked up again instead of reusing rightOpt, so the check holds wherever
    // the right name sits after the replay. The tip marks that option as right.
    click(v(a, "ivGame" + n + "Tip"));
    assertEquals(R.drawable.cdm_zq, res(v(a, "ivGame" + n + "Mark" + option(a, n, right)), false));
    idle(500);
    // The tip reshows the same dialog instance that back closed.
    assertTrue(dialog.isShowing());
    // Next moves on to pass 2. The unlocked level stays 2, so reaching a pass through the tip does
    // not count it twice.
    click(dialog.findViewById(R.id.ivDialogRightNext));
    assertFalse(dialog.isShowing());
    assertEquals("Pass 2", t(a, "tvGame" + n + "Level"));
    assertEquals(2, SPUtil.getInt(a, key, 1));
    // Fails unless some option on pass 2 shows right2.
    option(a, n, right2);
  }

  /** The letter of the option showing name. */
  private static String option(Activity a, int n, String name) {
    // Each option reads "letter.name", so "B.Romance" makes option(a, 3, "Romance") return "B".
    // When no option matches, the test fails.
    for (String o : new String[] {"A", "B", "C", "D"}) {
      if (t(a, "tvGame" + n + "Option" + o).equals(o + "." + name)) return o;
    }
    throw new AssertionError(name + " is no option");
  }
}
