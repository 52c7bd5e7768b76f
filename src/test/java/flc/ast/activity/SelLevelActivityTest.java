/*
 * Opens SelLevelActivity for kinds 0, 1 and 2, chosen through its static kind field, with unlocked
 * counts preset in SPUtil. It checks the "Unlocked" counter, the paging, which items show a number
 * or a lock, and that only unlocked items start their game with a zero-based level. The tall
 * h1000dp screen keeps every item of a page laid out, so findViewHolderForAdapterPosition finds
 * them. View and drawable helpers come from GameOptionsTest.
 */
package flc.ast.activity;

import static flc.ast.activity.GameOptionsTest.idle;
import static flc.ast.activity.GameOptionsTest.res;
import static flc.ast.activity.GameOptionsTest.t;
import static flc.ast.activity.GameOptionsTest.v;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valtaza.guesstv.lib.module.GtDataProvider;
import com.valtaza.guesstv.lib.module.bean.TvActorBean;
import com.valtaza.guesstv1.lib.model.TvPlayDataProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import sbdan.cbawbd.dvabz.R;
import stark.common.basic.utils.SPUtil;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class SelLevelActivityTest {

  @Test
  public void passesOfEachGameByPage() {
    Context app = RuntimeEnvironment.getApplication();
    // Game 1 has one pass per TV entry whose name is four characters long, as the "Unlocked 2/"
    // total asserts.
    int names = 0;
    for (TvActorBean bean : GtDataProvider.getTvData()) {
      if (bean.name.length() == 4) names++;
    }
    int actors = GtDataProvider.getActorData().size();
    int shows = TvPlayDataProvider.getDataForGuessTvType().size();
    // These bounds let the paging checks hold: more than 32 actors put at least three passes on
    // page 2, and at most 60 keep it to two pages of 30.
    assertTrue(names > 2 && actors > 32 && actors <= 60 && shows > 0);

    SPUtil.putInt(app, "Level_Game1", 2);
    Activity a = open(0);
    assertEquals("Unlocked 2/" + names, t(a, "tvSelLevelNum"));
    assertEquals("Page 1/1", t(a, "tvSelLevelPage"));
    // Item 2, pass 3, is locked and starts nothing. Item 1 shows "2" and starts Game1Activity with
    // level 1.
    opens(a, pass(a, 2, ""), null);
    opens(a, pass(a, 1, "2"), Game1Activity.class);
    assertEquals(1, Game1Activity.level);

    SPUtil.putInt(app, "Level_Game2", actors - 1);
    a = open(1);
    assertEquals("Unlocked " + (actors - 1) + "/" + actors, t(a, "tvSelLevelNum"));
    // Last on page 1 stays on page 1, and two nexts stop at page 2, so paging clamps at both ends.
    v(a, "tvSelLevelLast").performClick();
    assertEquals("Page 1/2", t(a, "tvSelLevelPage"));
    v(a, "tvSelLevelNext").performClick();
    v(a, "tvSelLevelNext").performClick();
    assertEquals("Page 2/2", t(a, "tvSelLevelPage"));
    // Page 2 holds the passes after the first 30. With 40 actors, for example, it shows 10 items.
    assertEquals(actors - 30, ((RecyclerView) v(a, "rvLevelList")).getAdapter().getItemCount());
    // Item actors - 31 on page 2 is the final pass, one past the actors - 1 unlocked, so it is
    // locked. With 40 actors that is item 9, pass 40.
    opens(a, pass(a, actors - 31, ""), null);
    // Item 1 on page 2 is pass 32, which opens at level 31.
    opens(a, pass(a, 1, "32"), Game2Activity.class);
    assertEquals(31, Game2Activity.level);

    a = open(2);
    // Nothing is stored for Game 3 in this test, so one pass counts as unlocked.
    assertEquals("Unlocked 1/" + shows, t(a, "tvSelLevelNum"));
    opens(a, pass(a, 1, ""), null);
    opens(a, pass(a, 0, "1"), Game3Activity.class);
    assertEquals(0, Game3Activity.level);
  }

  private static Activity open(int kind) {
    SelLevelActivity.kind = kind;
    return Robolectric.buildActivity(SelLevelActivity.class).setup().get();
  }

  /** Item i of the page shown, checked to show number and the open icon, or nothing and the lock. */
  private static View pass(Activity a, int i, String number) {
    // Runs tasks already due so that the page change or adapter update is laid out before the
    // lookup.
    idle(0);
    View item = ((RecyclerView) v(a, "rvLevelList")).findViewHolderForAdapterPosition(i).itemView;
    assertEquals(number, ((TextView) item.findViewById(R.id.tvSelLevelItemText)).getText().toString());
    assertEquals(number.isEmpty() ? R.drawable.icon_gq : R.drawable.icon_gq2,
        res(item.findViewById(R.id.ivSelLevelItemImg), false));
    return item;
  }

  /**
   * A null game means the click must start no activity at all.
   */
  private static void opens(Activity a, View item, Class<?> game) {
    item.performClick();
    Intent intent = shadowOf(a).getNextStartedActivity();
    assertEquals(game == null ? null : game.getName(), intent == null ? null : intent.getComponent().getClassName());
  }
}
