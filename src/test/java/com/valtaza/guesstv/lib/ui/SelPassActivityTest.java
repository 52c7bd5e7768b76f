/*
 * Starts the pass-selection activity for actors with pass 2 saved and checks its list against the
 * actor data. The list holds one item per actor entry, and a tap opens the guessing activity only
 * for a pass up to the saved one.
 */
package com.valtaza.guesstv.lib.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.valtaza.guesstv.lib.module.GtDataProvider;
import com.valtaza.guesstv.lib.module.bean.TvActorBean;
import com.valtaza.guesstv.lib.module.constant.GuessType;
import com.valtaza.guesstv.lib.module.util.GtPrefUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import sbdan.cbawbd.dvabz.R;

@RunWith(RobolectricTestRunner.class)
public class SelPassActivityTest {
  @Test
  public void showsPassesAndOpensOnlyUnlockedOnes() {
    GtPrefUtil.saveActorPass(2);
    Application app = RuntimeEnvironment.getApplication();
    SelPassActivity.start(app, GuessType.ACTOR);
    Intent intent = shadowOf(app).getNextStartedActivity();
    Activity activity = Robolectric.buildActivity(SelPassActivity.class, intent).setup().get();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    RecyclerView recycler = activity.findViewById(R.id.passRecycler);
    assertEquals(GtDataProvider.getActorData().size(), recycler.getAdapter().getItemCount());

    // Position 2 lies beyond the saved pass of 2, so no activity starts.
    recycler.findViewHolderForAdapterPosition(2).itemView.performClick();
    assertNull(shadowOf(activity).getNextStartedActivity());
    // Position 1 is the highest unlocked item; the started intent carries the actor type and the
    // entry whose id is 2.
    recycler.findViewHolderForAdapterPosition(1).itemView.performClick();
    Intent started = shadowOf(activity).getNextStartedActivity();
    assertEquals(GuessImgActivity.class.getName(), started.getComponent().getClassName());
    assertEquals(GuessType.ACTOR, started.getSerializableExtra("type"));
    assertEquals(2, ((TvActorBean) started.getSerializableExtra("data")).id);
  }
}
