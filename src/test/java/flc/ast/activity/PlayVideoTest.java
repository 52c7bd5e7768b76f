package flc.ast.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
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
    final SQLiteDatabase db = SQLiteDatabase.create(null);

    @Override public boolean onCreate() {
      db.execSQL("CREATE TABLE v (_data TEXT, date_added INTEGER)");
      return true;
    }
    @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
      return db.query("v", p, s, a, null, null, o);
    }
    @Override public Uri insert(Uri u, ContentValues v) { db.insert("v", null, v); return u; }
    @Override public String getType(Uri u) { return null; }
    @Override public int delete(Uri u, String s, String[] a) { return 0; }
    @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
  }

  static void until(BooleanSupplier done) throws InterruptedException {
    for (int i = 0; i < 1200 && !done.getAsBoolean(); i++) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertTrue(done.getAsBoolean());
  }

  static void click(View v) {
    shadowOf(Looper.getMainLooper()).idleFor(600, TimeUnit.MILLISECONDS);
    v.performClick();
  }

  static String toast() {
    return ShadowToast.getLatestToast() == null ? null : ShadowToast.getTextOfLatestToast();
  }

  static Intent next() {
    return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
  }

  static int res(View v) {
    return shadowOf(v instanceof ImageView ? ((ImageView) v).getDrawable() : v.getBackground()).getCreatedFromResId();
  }

  static String str(int id) {
    return RuntimeEnvironment.getApplication().getString(id);
  }

  @Test
  public void localListPlaysTappedVideo() throws Exception {
    Media media = Robolectric.setupContentProvider(Media.class, "media");
    media.insert(null, values("/sdcard/old.mp4", 100));
    media.insert(null, values("/sdcard/new.mp4", 200));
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
    PlayLocalActivity ac = Robolectric.buildActivity(PlayLocalActivity.class).setup().get();
    Intent request = next();
    UtilsTransActivity trans = Robolectric.buildActivity(UtilsTransActivity.class, request).setup().get();
    String[] asked = shadowOf(trans).getLastRequestedPermission().requestedPermissions;
    int[] denied = new int[asked.length];
    java.util.Arrays.fill(denied, android.content.pm.PackageManager.PERMISSION_DENIED);
    trans.onRequestPermissionsResult(shadowOf(trans).getLastRequestedPermission().requestCode, asked, denied);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(View.GONE, ac.findViewById(R.id.rvPlayLocalList).getVisibility());
    assertEquals(View.GONE, ac.findViewById(R.id.tvPlayLocalNoData).getVisibility());
  }
}
