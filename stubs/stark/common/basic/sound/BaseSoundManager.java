/* Stand-in for the stark framework's BaseSoundManager (not served): a SoundPool that plays a loaded
 * sound now or after a delay (giving a fresh load time to finish), and is released. */
package stark.common.basic.sound;

import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Looper;

public class BaseSoundManager {
  protected SoundPool mSoundPool;
  private final Handler mHandler = new Handler(Looper.getMainLooper());

  protected void initSoundPool() {
    if (mSoundPool == null) {
      mSoundPool = new SoundPool.Builder().setMaxStreams(4).setAudioAttributes(new AudioAttributes.Builder()
          .setUsage(AudioAttributes.USAGE_GAME).setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build()).build();
    }
  }

  protected void playSound(int soundId, long delayMills) {
    SoundPool soundPool = mSoundPool;
    mHandler.postDelayed(() -> soundPool.play(soundId, 1f, 1f, 1, 0, 1f), delayMills);
  }

  public void release() {
    mHandler.removeCallbacksAndMessages(null);
    if (mSoundPool != null) {
      mSoundPool.release();
      mSoundPool = null;
    }
  }
}
