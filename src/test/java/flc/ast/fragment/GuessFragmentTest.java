/*
 * Opens HomeActivity, switches to the guess tab and checks that next and previous cycle the card
 * image through three drawables, wrapping at both ends. It then checks that the start button opens
 * SelLevelActivity with kind set to the index of the card shown.
 */
package flc.ast.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import flc.ast.activity.HomeActivity;
import flc.ast.activity.SelLevelActivity;
import sbdan.cbawbd.dvabz.R;
import stark.common.api.StkResServer;

@RunWith(RobolectricTestRunner.class)
public class GuessFragmentTest {

  @Test
  public void cardsCycleAndStartOpensLevelSelectionOfTheCardShown() throws Exception {
    StkResServer.start();
    // StkResServer is started before HomeActivity is built, as in HomeActivityTest.
    HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
    click(activity.findViewById(R.id.tvGuess));
    View root = activity.getWindow().getDecorView();
    ImageView card = root.findViewById(R.id.ivGuessImg);
    int[] cards = {R.drawable.kp_cys1, R.drawable.kp_cys2, R.drawable.kp_cys3};
    assertEquals(cards[0], shadowOf(card.getDrawable()).getCreatedFromResId());
    // Three nexts from the first card go 1, 2, then back to 0 through i % 3.
    for (int i = 1; i <= 3; i++) {
      click(root.findViewById(R.id.ivNext));
      assertEquals(cards[i % 3], shadowOf(card.getDrawable()).getCreatedFromResId());
    }
    // Previous from the first card wraps to the last.
    click(root.findViewById(R.id.ivPrevious));
    assertEquals(cards[2], shadowOf(card.getDrawable()).getCreatedFromResId());

    click(root.findViewById(R.id.tvStartChallenge));
    assertEquals(SelLevelActivity.class.getName(),
        shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    // The third card, index 2, was shown when start was clicked.
    assertEquals(2, SelLevelActivity.kind);
  }

  private static void click(View view) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)); // past FastClickUtil's half second
    view.performClick();
  }
}
