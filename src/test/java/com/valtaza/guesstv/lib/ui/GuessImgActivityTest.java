/*
 * Drives the picture-guessing activity through its views: starting a pass, tapping option
 * characters into answer slots, tapping slots to clear them, using the prompt button, and checking
 * the result image, sounds, saved pass and toasts. Each interaction is followed by idling the main
 * looper so posted work and delays have run before the next check. The helpers read state through
 * views, the option adapter and the sound pool shadow; the only private field they touch is the
 * sound manager's pool.
 */
package com.valtaza.guesstv.lib.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.drawable.BitmapDrawable;
import android.media.SoundPool;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valtaza.guesstv.lib.module.GtDataProvider;
import com.valtaza.guesstv.lib.module.GtSoundManager;
import com.valtaza.guesstv.lib.module.bean.GuessOption;
import com.valtaza.guesstv.lib.module.constant.GuessType;
import com.valtaza.guesstv.lib.module.util.GtPrefUtil;
import com.valtaza.guesstv.lib.ui.adapter.GuessOptionAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import sbdan.cbawbd.dvabz.R;

@RunWith(RobolectricTestRunner.class)
public class GuessImgActivityTest {
  private Activity activity;
  private String name;

  /**
   * Launches through the activity's own start method so the intent carries the same extras the app
   * sends, then builds the activity from that intent.
   */
  private void start(int index) {
    name = GtDataProvider.getTvData().get(index).name;
    Application app = RuntimeEnvironment.getApplication();
    GuessImgActivity.start(app, GuessType.TV, GtDataProvider.getTvData().get(index));
    activity = Robolectric.buildActivity(GuessImgActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    idle(100);
  }

  private static void idle(long millis) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
  }

  private RecyclerView recycler(int id) {
    return activity.findViewById(id);
  }

  /** Taps the unselected options that hold the given characters, in order. */
  private void tap(String chars) {
    // Each character picks the first matching option not yet selected, so a repeated character
    // uses two different option items.
    RecyclerView options = recycler(R.id.optionRecycler);
    GuessOptionAdapter adapter = (GuessOptionAdapter) options.getAdapter();
    for (char c : chars.toCharArray()) {
      for (int i = 0; i < adapter.getItemCount(); i++) {
        GuessOption option = adapter.getItem(i);
        if (option.content.equals(String.valueOf(c)) && !option.isSelected()) {
          options.findViewHolderForAdapterPosition(i).itemView.performClick();
          break;
        }
      }
      // A short idle lets the tap reach the views before the next character.
      idle(10);
    }
  }

  private void tapSlot(int position) {
    recycler(R.id.selOptionRecycler).findViewHolderForAdapterPosition(position).itemView.performClick();
    idle(10);
  }

  /** The answer slots, "_" for an empty one. */
  private String slots() {
    StringBuilder text = new StringBuilder();
    RecyclerView slots = recycler(R.id.selOptionRecycler);
    for (int i = 0; i < slots.getAdapter().getItemCount(); i++) {
      CharSequence s = ((TextView) slots.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tvGtSelOption)).getText();
      // An empty slot shows as _, so a four-slot answer with nothing filled reads ____.
      text.append(s.length() == 0 ? "_" : s);
    }
    return text.toString();
  }

  private String text(int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  private int result() {
    ImageView image = activity.findViewById(R.id.resultImage);
    // 0 when the result image is hidden, else the drawable resource it was loaded from.
    return image.getVisibility() != View.VISIBLE ? 0 : shadowOf(image.getDrawable()).getCreatedFromResId();
  }

  private static boolean played(int rawId) {
    // Waits for the pool to load and play before asking it.
    idle(600);
    SoundPool pool = ReflectionHelpers.getField(GtSoundManager.getInstance(), "mSoundPool");
    return shadowOf(pool).wasResourcePlayed(rawId);
  }

  @Test
  public void fillsSlotsChecksAnswerAndMovesToNextPass() {
    GtPrefUtil.saveTvPass(1);
    start(0);
    assertEquals(activity.getString(R.string.gt_pass_num_fmt, 1), text(R.id.passNumText));
    assertTrue(((ImageView) activity.findViewById(R.id.guessImage)).getDrawable() instanceof BitmapDrawable);
    assertEquals("____", slots());
    // The board offers 21 options for this four-slot answer.
    assertEquals(21, recycler(R.id.optionRecycler).getAdapter().getItemCount());

    // Rotating the name by one character gives an answer made of the right characters in the wrong
    // order.
    String wrong = name.substring(1) + name.charAt(0);
    tap(wrong.substring(0, 2));
    assertEquals(wrong.substring(0, 2) + "__", slots());
    // Tapping a filled slot empties only that slot; the other slot keeps its character instead of
    // shifting left.
    tapSlot(0);
    assertEquals("_" + wrong.charAt(1) + "__", slots());
    // The next character goes into the first empty slot, slot 0, and the rest fill slots 2 and 3.
    tap(wrong.charAt(0) + wrong.substring(2));
    assertEquals(wrong, slots());
    assertEquals(R.drawable.ic_gt_answer_err, result());
    assertTrue(played(R.raw.nicuole));

    // Clearing all four slots also hides the result image.
    for (int i = 0; i < 4; i++) {
      tapSlot(i);
    }
    assertEquals(0, result());
    tap(name);
    assertEquals(R.drawable.ic_gt_answer_right, result());
    assertTrue(played(R.raw.nizhenbang));
    // After a right answer the next pass loads after a delay; 1000 ms is enough for the pass
    // number, empty slots and saved pass to change.
    idle(1000);
    assertEquals(activity.getString(R.string.gt_pass_num_fmt, 2), text(R.id.passNumText));
    assertEquals("____", slots());
    assertEquals(2, GtPrefUtil.getTvPass());
  }

  @Test
  public void promptPutsRightCharacterIntoFirstWrongOrEmptySlot() {
    start(0);
    // Puts the second character of the name into slot 0, where it is wrong.
    tap(name.substring(1, 2));
    // The prompt replaces the wrong character in slot 0 with the right one and leaves the other
    // slots empty.
    prompt();
    assertEquals(name.charAt(0) + "___", slots());
    assertEquals(0, result());
    for (int i = 1; i < name.length(); i++) {
      // Each further prompt fills the next slot, so name.length prompts in total complete the
      // answer.
      prompt();
    }
    assertEquals(name, slots());
    assertEquals(R.drawable.ic_gt_answer_right, result());
  }

  private void prompt() {
    idle(600);
    activity.findViewById(R.id.promptButton).performClick();
    idle(10);
  }

  @Test
  public void replayKeepsFurtherPassAndLastPassToasts() {
    GtPrefUtil.saveTvPass(3);
    start(0);
    // Solving pass 1 with pass 3 already reached leaves the saved pass at 3.
    tap(name);
    idle(1100);
    assertEquals(3, GtPrefUtil.getTvPass());

    // The last entry has no next pass, so solving it shows the no-next-pass toast instead of
    // moving on.
    start(GtDataProvider.getTvData().size() - 1);
    tap(name);
    idle(1100);
    // utilcode's toast shows its own view
    TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
    assertEquals(activity.getString(R.string.gt_no_next_pass), toast.getText().toString());
  }
}
