/*
 * Robolectric test that TaiciDbHelper's LiveData list reflects an insert and then a delete. A
 * forever observer records every emitted list, and the main looper is idled after each write so
 * the emission arrives before the last one is checked. indexOf finds the stored bean through
 * TaiciBean's equality with the inserted object, and the observer is removed at the end.
 */
package com.valtaza.teleprompter.lib.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.Observer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TaiciDbHelperTest {
  @Test
  public void insertAndDeleteReachObservers() {
    List<List<TaiciBean>> seen = new ArrayList<>();
    Observer<List<TaiciBean>> observer = seen::add;
    TaiciDbHelper.getTaiciBeans().observeForever(observer);
    TaiciBean bean = new TaiciBean();
    bean.setTitle("title");
    bean.setContent("content");
    bean.setCreateTime(5);
    TaiciDbHelper.insert(bean);
    shadowOf(Looper.getMainLooper()).idle();
    List<TaiciBean> list = seen.get(seen.size() - 1);
    TaiciBean stored = list.get(list.indexOf(bean));
    assertEquals("content", stored.getContent());
    assertEquals(5, stored.getCreateTime());

    TaiciDbHelper.delete(stored);
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(seen.get(seen.size() - 1).contains(bean));
    TaiciDbHelper.getTaiciBeans().removeObserver(observer);
  }
}
