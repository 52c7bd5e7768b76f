/*
 * Finds the launcher activity's class from the package's launch intent rather than naming it, and
 * builds it through setup. It then polls until rvHomeList's adapter has items, for up to 100
 * rounds of a 50 ms sleep plus a main-looper idle, so content loaded off the main thread can
 * arrive. Finally the decor view is drawn into an ARGB_8888 bitmap using native graphics and
 * written as a PNG at quality 100.
 */
package flc.ast;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import sbdan.cbawbd.dvabz.R;
import stark.common.api.StkResServer;

/** The start command (README): runs the app from its launcher in Robolectric, with the replacement
 * content server up, and saves the screen as target/start.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class AppStart {
  @Test
  public void start() throws Exception {
    StkResServer.start();
    Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
        .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    android.app.Activity activity = Robolectric.buildActivity(
        Class.forName(launch.getComponent().getClassName()).asSubclass(android.app.Activity.class), launch)
        .setup().get();
    RecyclerView list = activity.findViewById(R.id.rvHomeList);
    // If the list is still empty after about five seconds, the loop just ends and the screen is
    // saved anyway.
    for (int i = 0; i < 100 && (list.getAdapter() == null || list.getAdapter().getItemCount() == 0); i++) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
    }
    View root = activity.getWindow().getDecorView();
    Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    File png = new File("target/start.png");
    try (FileOutputStream out = new FileOutputStream(png)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("App started: " + activity.getClass().getName() + ", screen saved to " + png.getAbsolutePath());
  }
}
