package flc.ast;

import static org.junit.Assert.assertSame;

import org.robolectric.RuntimeEnvironment;

import com.blankj.utilcode.util.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
  @Test
  public void appStarts() {
    assertSame(RuntimeEnvironment.getApplication(), Utils.getApp());
  }
}
