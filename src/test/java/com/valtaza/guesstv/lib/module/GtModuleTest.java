/*
 * Tests the saved pass numbers, the sound manager singleton and the song data. Sounds load into a
 * SoundPool that the test reads by reflection, and the main looper has to run before plays are
 * recorded.
 */
package com.valtaza.guesstv.lib.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;
import android.os.Looper;

import com.valtaza.guesstv.lib.module.bean.ImgSongBean;
import com.valtaza.guesstv.lib.module.util.GtPrefUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.HashSet;
import java.util.List;

import sbdan.cbawbd.dvabz.R;

@RunWith(RobolectricTestRunner.class)
public class GtModuleTest {
  @Test
  public void keepsPassesAndPlaysSounds() {
    // A saved TV pass of 0 reads back as 1, while an actor pass of 7 reads back unchanged.
    GtPrefUtil.saveTvPass(0);
    GtPrefUtil.saveActorPass(7);
    assertEquals(1, GtPrefUtil.getTvPass());
    assertEquals(7, GtPrefUtil.getActorPass());

    GtSoundManager manager = GtSoundManager.getInstance();
    manager.playClick();
    manager.playError();
    manager.playPass();
    SoundPool pool = ReflectionHelpers.getField(manager, "mSoundPool");
    // Loading and playing go through the main looper, so the test idles 600 ms before asking which
    // resources were played.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    ShadowSoundPool shadow = shadowOf(pool);
    assertTrue(shadow.wasResourcePlayed(R.raw.gt_click));
    assertTrue(shadow.wasResourcePlayed(R.raw.nicuole));
    assertTrue(shadow.wasResourcePlayed(R.raw.nizhenbang));
    // release clears the pool field, and the next getInstance returns a new manager.
    manager.release();
    assertNull(ReflectionHelpers.getField(manager, "mSoundPool"));
    assertNotSame(manager, GtSoundManager.getInstance());
  }

  @Test
  public void songsAndTheirOptions() {
    List<ImgSongBean> songs = GsDataProvider.getAllSongDatas();
    assertEquals(8, songs.size());
    String title = songs.get(0).title;
    // Asking for 12 options gives 12 distinct strings that include every character of the title.
    List<String> options = GsDataProvider.getOptions(songs.get(0), 12);
    assertEquals(12, new HashSet<>(options).size());
    assertEquals(12, options.size());
    for (int i = 0; i < title.length(); i++) {
      assertTrue(options.contains(title.substring(i, i + 1)));
    }
  }
}
