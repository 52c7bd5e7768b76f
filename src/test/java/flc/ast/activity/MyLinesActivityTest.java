/*
 * Empties the stored lines, opens MyLinesActivity and takes its data binding from the content
 * view's first child. The test then walks the screen: the empty state, the add dialog's check for
 * empty text, two saves, newest-first order and the time format, selecting a line by tapping its
 * row, and deleting a row. The helpers idle 600 ms around each click, so debounced clicks and
 * posted list updates both complete.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.valtaza.teleprompter.lib.TpSettingManager;
import com.valtaza.teleprompter.lib.db.TaiciBean;
import com.valtaza.teleprompter.lib.db.TaiciDbHelper;

import flc.ast.databinding.ActivityMyLinesBinding;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import sbdan.cbawbd.dvabz.R;

@RunWith(RobolectricTestRunner.class)
public class MyLinesActivityTest {
  private final Application app = RuntimeEnvironment.getApplication();
  /**
   * Assigned inside the test after setup; row and text read it.
   */
  private ActivityMyLinesBinding b;

  private void idle() {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
  }

  /**
   * Reads the message view of the latest toast; this throws if no toast was shown.
   */
  private static String toast() {
    TextView text = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
    return text.getText().toString();
  }

  private void click(View v) {
    idle();
    v.performClick();
    idle();
  }

  /**
   * Fills and confirms whichever dialog was shown last, which is the add dialog opened by
   * addLinesText.
   */
  private void enter(String text) {
    Dialog dialog = ShadowDialog.getLatestDialog();
    ((EditText) dialog.findViewById(R.id.etDialogAddContent)).setText(text);
    click(dialog.findViewById(R.id.tvDialogAddRight));
  }

  /**
   * Returns null for a position that is not laid out.
   */
  private View row(int i) {
    return b.linesList.getLayoutManager().findViewByPosition(i);
  }

  private String text(int i, int id) {
    return ((TextView) row(i).findViewById(id)).getText().toString();
  }

  @Test
  public void listsAddsDeletesAndSelectsLines() {
    // The first call and the idle come before getValue is read, so the loop deletes the lines
    // actually stored and the test starts from an empty list.
    TaiciDbHelper.getTaiciBeans();
    idle();
    for (TaiciBean line : TaiciDbHelper.getTaiciBeans().getValue()) TaiciDbHelper.delete(line);
    MyLinesActivity activity = Robolectric.buildActivity(MyLinesActivity.class).setup().get();
    b = DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    idle();
    assertEquals(View.VISIBLE, b.noDataText.getVisibility());
    assertEquals(View.GONE, b.linesList.getVisibility());

    click(b.addLinesText);
    // Empty text only raises a toast and keeps the dialog open, so the next enter fills the same
    // dialog.
    enter("");
    assertEquals(app.getString(R.string.please_input_content), toast());
    enter("Line one");
    assertFalse(ShadowDialog.getLatestDialog().isShowing());
    assertEquals(app.getString(R.string.save_success), toast());
    click(b.addLinesText);
    enter("Line two");
    assertEquals(View.GONE, b.noDataText.getVisibility());
    assertEquals(2, b.linesList.getAdapter().getItemCount());
    // The newer line sits at position 0.
    assertEquals("Line two", text(0, R.id.tvLinesItemContent));
    // Item 1 of the stored list is read for row 1, which relies on the store and the adapter
    // sharing the same order.
    long time = TaiciDbHelper.getTaiciBeans().getValue().get(1).getCreateTime();
    assertEquals(new SimpleDateFormat("yyyy/MM/dd HH:mm").format(new Date(time)), text(1, R.id.tvLinesItemTime));

    // Tapping a row, not a button, makes its line the selected one in TpSettingManager.
    click(row(1));
    assertEquals("Line one", TpSettingManager.getInstance().getSelTaiciBean().getContent());
    // Deleting row 0 removes "Line two" and leaves "Line one" as the only row.
    click(row(0).findViewById(R.id.ivLinesItemDelete));
    assertEquals(1, b.linesList.getAdapter().getItemCount());
    assertEquals("Line one", text(0, R.id.tvLinesItemContent));
  }
}
