/*
 * Robolectric test that walks Game1Activity through its first passes. It collects the
 * four-character names from GtDataProvider's TV data, starts at level 0, and taps board characters
 * to fill the four answer slots. A reversed answer shows the wrong mark for about a second and
 * then clears; the right answer opens a dialog and raises the saved Level_Game1 value. The tip
 * fills one more character each time, and the next and last buttons move between unlocked passes
 * and show a toast at either end.
 */
package flc.ast.activity;

import static flc.ast.activity.GameOptionsTest.click;
import static flc.ast.activity.GameOptionsTest.idle;
import static flc.ast.activity.GameOptionsTest.t;
import static flc.ast.activity.GameOptionsTest.v;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valtaza.guesstv.lib.module.GtDataProvider;
import com.valtaza.guesstv.lib.module.bean.TvActorBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import flc.ast.adapter.SelTextAdapter;
import sbdan.cbawbd.dvabz.R;
import stark.common.basic.utils.SPUtil;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class Game1ActivityTest {

  @Test
  public void slotsWrongRightTipAndMovingBetweenPasses() {
    List<String> names = new ArrayList<>();
    for (TvActorBean bean : GtDataProvider.getTvData()) {
      // Only four-character names fit the four answer slots, and the test expects the first of
      // them to be pass 1's answer.
      if (bean.name.length() == 4) names.add(bean.name);
    }
    // level is static, so it is set before the activity is built.
    Game1Activity.level = 0;
    Activity a = Robolectric.buildActivity(Game1Activity.class).setup().get();
    String name = names.get(0);
    assertEquals("Pass 1", t(a, "tvGame1Level"));

    for (int i = 3; i >= 0; i--) tap(a, name.charAt(i)); // the right characters, reversed
    assertEquals(new StringBuilder(name).reverse().toString(), answer(a));
    assertEquals(View.VISIBLE, v(a, "ivGame1Wrong").getVisibility());
    idle(1000);
    assertEquals(View.INVISIBLE, v(a, "ivGame1Wrong").getVisibility());
    assertEquals("", answer(a));
    RecyclerView board = (RecyclerView) v(a, "rvGame1Text");
    for (int i = 0; i < board.getChildCount(); i++) {
      assertEquals(View.VISIBLE, board.getChildAt(i).findViewById(R.id.tvSelTextItemText).getVisibility());
    }
    // A wrong answer leaves the saved level at 1.
    assertEquals(1, SPUtil.getInt(a, "Level_Game1", 1));

    for (int i = 0; i < 4; i++) tap(a, name.charAt(i));
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    assertEquals("Right! It is 《" + name + "》",
        ((TextView) dialog.findViewById(R.id.tvDialogRightText)).getText().toString());
    assertEquals(2, SPUtil.getInt(a, "Level_Game1", 1));
    click(dialog.findViewById(R.id.ivDialogRightBack));
    assertEquals("", answer(a));

    // After the dialog's back button the slots are empty; three tips fill the name's first one,
    // two and three characters, and a fourth completes it, showing the right dialog again.
    for (int i = 1; i <= 3; i++) {
      click(v(a, "ivGame1Tip"));
      assertEquals(name.substring(0, i), answer(a));
    }
    click(v(a, "ivGame1Tip"));
    assertTrue(dialog.isShowing());
    click(dialog.findViewById(R.id.ivDialogRightNext));
    assertFalse(dialog.isShowing());
    assertEquals("Pass 2", t(a, "tvGame1Level"));

    // The saved level is 2, so only passes 1 and 2 are open.
    click(v(a, "tvGame1Next")); // pass 3 is still locked
    assertEquals(a.getString(R.string.please_pass_now_level), toast());
    click(v(a, "tvGame1Last"));
    assertEquals("Pass 1", t(a, "tvGame1Level"));
    click(v(a, "tvGame1Last"));
    assertEquals(a.getString(R.string.it_is_already_the_first_level), toast());
    click(v(a, "tvGame1Next"));
    assertEquals("Pass 2", t(a, "tvGame1Level"));

    // Unlocking every pass and starting on the last one shows that next cannot go past it.
    SPUtil.putInt(a, "Level_Game1", names.size());
    Game1Activity.level = names.size() - 1;
    a = Robolectric.buildActivity(Game1Activity.class).setup().get();
    click(v(a, "tvGame1Next"));
    assertEquals(a.getString(R.string.it_is_already_the_last_level), toast());
    assertEquals("Pass " + names.size(), t(a, "tvGame1Level"));
  }

  /** Taps the first unselected board character c. */
  private static void tap(Activity a, char c) {
    RecyclerView board = (RecyclerView) v(a, "rvGame1Text");
    SelTextAdapter adapter = (SelTextAdapter) board.getAdapter();
    // 600 ms of looper time lets the work delayed by the previous tap run before the next tap.
    idle(600);
    for (int i = 0; i < adapter.getItemCount(); i++) {
      // Characters already selected are skipped, so a name with a repeated character taps two
      // different cells.
      if (adapter.getItem(i).getText().equals(String.valueOf(c)) && !adapter.getItem(i).selected) {
        board.findViewHolderForAdapterPosition(i).itemView.performClick();
        return;
      }
    }
    throw new AssertionError("no " + c + " on the board");
  }

  /** utilcode's ToastUtils shows its own view in a system toast. */
  private static String toast() {
    idle(0);
    return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
  }

  private static String answer(Activity a) {
    // Joins the four answer slots in order.
    return t(a, "tvGame1Answer1") + t(a, "tvGame1Answer2") + t(a, "tvGame1Answer3") + t(a, "tvGame1Answer4");
  }
}
