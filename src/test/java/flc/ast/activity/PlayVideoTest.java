/*
 * Exercises the video screens under Robolectric. Media stands in as the media store, so
 * PlayLocalActivity's query reads rows the test inserts. The until helper polls with real sleeps
 * for work done off the main thread. Static fields such as PlayActivity.videoUri and
 * PlayFormatActivity.videoPath carry the path between screens and are checked directly. The format
 * test makes a real two-second clip with an external ffmpeg binary and checks the saved file's
 * leading bytes; the last test feeds a text file and expects the failure toast.
 */
package flc.ast.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.UtilsTransActivity;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import sbdan.cbawbd.dvabz.R;

@RunWith(RobolectricTestRunner.class)
public class PlayVideoTest {

  /** The device's media store: rows of (_data, date_added), sorted by the query's order. */
  public static class Media extends ContentProvider {
    /**
     * An in-memory database that lives as long as this provider instance.
     */
    final SQLiteDatabase db = SQLiteDatabase.create(null);

    @Override public boolean onCreate() {
      db.execSQL("CREATE TABLE v (_data TEXT, date_added INTEGER)");
      return true;
    }
    /**
     * Projection, selection, arguments and sort order pass straight through, so the caller's order
     * clause alone decides row order; the URI is ignored.
     */
    @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
      return db.query("v", p, s, a, null, null, o);
    }
    /**
     * Every insert lands in the single table whatever the URI.
     */
    @Override public Uri insert(Uri u, ContentValues v) { db.insert("v", null, v); return u; }
    @Override public String getType(Uri u) { return null; }
    /**
     * Delete and update change nothing and report zero rows.
     */
    @Override public int delete(Uri u, String s, String[] a) { return 0; }
    @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
  }

  /**
   * Polls up to 1200 times, sleeping 50 ms of real time and then running due main-looper tasks,
   * about a minute in all. The final assertion fails if the condition never became true.
   */
  static void until(BooleanSupplier done) throws InterruptedException {
    for (int i = 0; i < 1200 && !done.getAsBoolean(); i++) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertTrue(done.getAsBoolean());
  }

  static void click(View v) {
    // 600 ms of looper time passes before the click, past the debounce window.
    shadowOf(Looper.getMainLooper()).idleFor(600, TimeUnit.MILLISECONDS);
    v.performClick();
  }

  /**
   * Runs pending tasks first so a toast posted from another thread is shown. Returns null when no
   * toast exists yet, which lets until keep polling.
   */
  static String toast() {
    shadowOf(Looper.getMainLooper()).idle();
    android.widget.Toast t = ShadowToast.getLatestToast();
    return t == null ? null : ((TextView) t.getView().findViewById(android.R.id.message)).getText().toString();
  }

  /**
   * Reads starts from the application shadow, so it catches activities started from any context.
   */
  static Intent next() {
    return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
  }

  /**
   * Reads an ImageView's image, otherwise the view's background.
   */
  static int res(View v) {
    return shadowOf(v instanceof ImageView ? ((ImageView) v).getDrawable() : v.getBackground()).getCreatedFromResId();
  }

  static String str(int id) {
    return RuntimeEnvironment.getApplication().getString(id);
  }

  @Test
  public void localListPlaysTappedVideo() throws Exception {
    Media media = Robolectric.setupContentProvider(Media.class, "media");
    // The old file is added at 100 and the new one at 200. Listing the new one first shows the
    // query sorts by date_added descending.
    media.insert(null, values("/sdcard/old.mp4", 100));
    media.insert(null, values("/sdcard/new.mp4", 200));
    // With both permissions already granted, no request screen is needed before loading.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
    PlayLocalActivity ac = Robolectric.buildActivity(PlayLocalActivity.class).setup().get();
    until(() -> ac.videoAdapter.getData().size() == 2);
    assertEquals("/sdcard/new.mp4", ac.videoAdapter.getItem(0).getPath());
    View list = ac.findViewById(R.id.rvPlayLocalList);
    assertEquals(View.VISIBLE, list.getVisibility());
    assertEquals(View.GONE, ac.findViewById(R.id.tvPlayLocalNoData).getVisibility());
    shadowOf(Looper.getMainLooper()).idle();
    ((androidx.recyclerview.widget.RecyclerView) list).findViewHolderForAdapterPosition(1).itemView.performClick();
    assertEquals(PlayActivity.class.getName(), next().getComponent().getClassName());
    assertEquals("/sdcard/old.mp4", PlayActivity.videoUri);
  }

  static ContentValues values(String path, int added) {
    ContentValues v = new ContentValues();
    v.put("_data", path);
    v.put("date_added", added);
    return v;
  }

  @Test
  public void localListHidesWithoutPermission() {
    // Without grants, the activity starts UtilsTransActivity to ask for permission. The test
    // builds that activity from the recorded intent and answers with a denial for every permission
    // requested, using an array of matching length. The list must then be hidden and the no-data
    // text shown.
    PlayLocalActivity ac = Robolectric.buildActivity(PlayLocalActivity.class).setup().get();
    Intent request = next();
    UtilsTransActivity trans = Robolectric.buildActivity(UtilsTransActivity.class, request).setup().get();
    String[] asked = shadowOf(trans).getLastRequestedPermission().requestedPermissions;
    int[] denied = new int[asked.length];
    java.util.Arrays.fill(denied, android.content.pm.PackageManager.PERMISSION_DENIED);
    trans.onRequestPermissionsResult(shadowOf(trans).getLastRequestedPermission().requestCode, asked, denied);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(View.GONE, ac.findViewById(R.id.rvPlayLocalList).getVisibility());
    assertEquals(View.VISIBLE, ac.findViewById(R.id.tvPlayLocalNoData).getVisibility());
  }

  @Test
  public void playUriOpensPlayerOrToasts() {
    PlayUriActivity ac = Robolectric.buildActivity(PlayUriActivity.class).setup().get();
    // An empty address only raises a toast and starts nothing.
    click(ac.findViewById(R.id.ivPlayUri));
    assertEquals(str(R.string.please_input_play_uri), toast());
    assertNull(next());
    ((TextView) ac.findViewById(R.id.etPlayUri)).setText("http://127.0.0.1/v.mp4");
    click(ac.findViewById(R.id.ivPlayUri));
    assertEquals(PlayActivity.class.getName(), next().getComponent().getClassName());
    assertEquals("http://127.0.0.1/v.mp4", PlayActivity.videoUri);
  }

  @Test
  public void playerTogglesAndOpensFormat() {
    // The static path must be set before the activity is built, since it is read on creation.
    PlayActivity.videoUri = "/sdcard/a.mp4";
    PlayActivity ac = Robolectric.buildActivity(PlayActivity.class).setup().get();
    ShadowVideoView video = shadowOf((android.widget.VideoView) ac.findViewById(R.id.videoView));
    View play = ac.findViewById(R.id.ivPlayStart);
    assertEquals("/sdcard/a.mp4", video.getVideoPath());
    // Playback starts on open, with the icon that pauses. Each click flips both the video state
    // and the icon.
    assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
    assertEquals(R.drawable.icon_zt, res(play));
    click(play);
    assertEquals(ShadowVideoView.PAUSE, video.getCurrentVideoState());
    assertEquals(R.drawable.icon_bf, res(play));
    click(play);
    assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
    click(ac.findViewById(R.id.tvPlayFormat));
    assertEquals(PlayFormatActivity.class.getName(), next().getComponent().getClassName());
    assertEquals("/sdcard/a.mp4", PlayFormatActivity.videoPath);
  }

  static String text(View root, int id) {
    return ((TextView) root.findViewById(id)).getText().toString();
  }

  /**
   * Sets the static path, builds PlayFormatActivity and returns its decor view for lookups.
   */
  static View open(String path) {
    PlayFormatActivity.videoPath = path;
    return Robolectric.buildActivity(PlayFormatActivity.class).setup().get().getWindow().getDecorView();
  }

  @Test
  public void formatScreenConvertsAndSaves() throws Exception {
    String in = Files.createTempDirectory("v").resolve("in.mp4").toString();
    // Generates a two-second 64x48 clip with a sine tone. The process must exit with 0, or the
    // test fails here.
    assertEquals(0, new ProcessBuilder("/usr/bin/ffmpeg", "-v", "error", "-f", "lavfi", "-i", "testsrc=d=2:s=64x48:r=10",
        "-f", "lavfi", "-i", "sine=d=2", "-shortest", in).inheritIO().start().waitFor());
    // The shadow retriever reads no real file, so the duration is registered by path; 2000 ms
    // shows as " / 00:02".
    ShadowMediaMetadataRetriever.addMetadata(in, MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
    View ac = open(in);
    assertEquals(in, shadowOf((android.widget.VideoView) ac.findViewById(R.id.videoView)).getVideoPath());
    assertEquals("00:00", text(ac, R.id.tvCurrentTime));
    assertEquals(" / 00:02", text(ac, R.id.tvTotalTime));
    // After AVI and then MKV are picked, only MKV keeps the selected background and the other four
    // show the unselected one.
    click(ac.findViewById(R.id.tvFormatAvi));
    click(ac.findViewById(R.id.tvFormatMkv));
    for (int id : new int[]{R.id.tvFormatMp4, R.id.tvFormatAvi, R.id.tvFormatMkv, R.id.tvFormat3gp, R.id.tvFormatMov}) {
      assertEquals(id == R.id.tvFormatMkv ? R.drawable.gs_1 : R.drawable.gs_2, res(ac.findViewById(id)));
    }
    click(ac.findViewById(R.id.tvPlayFormatComp));
    // Conversion runs off the main thread; the wait ends when the save-to-album toast appears.
    until(() -> str(R.string.save_to_album).equals(toast()));
    // A progress dialog shows "Saving" followed by a whole percentage.
    assertTrue(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.R.id.message).matches("Saving \\d+%"));
    // Exactly one file must land in the public Movies directory, named with the chosen extension.
    File[] out = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).listFiles();
    assertEquals(1, out.length);
    assertTrue(out[0].getName().endsWith(".mkv"));
    byte[] head = new byte[4];
    try (FileInputStream f = new FileInputStream(out[0])) {
      f.read(head);
    }
    assertArrayEquals(new byte[]{0x1A, 0x45, (byte) 0xDF, (byte) 0xA3}, head); // Matroska's EBML header
  }

  @Test
  public void unreadableFileFailsToConvert() throws Exception {
    // A temp file with an .mp4 name but plain text content, so conversion must fail with the
    // conv_def toast.
    File bad = File.createTempFile("bad", ".mp4");
    Files.writeString(bad.toPath(), "not a video");
    click(open(bad.getPath()).findViewById(R.id.tvPlayFormatComp));
    until(() -> str(R.string.conv_def).equals(toast()));
  }
}
