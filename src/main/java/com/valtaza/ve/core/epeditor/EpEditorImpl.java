/*
 * Runs an FFmpeg re-encode on a new background thread and relays the results to the main thread
 * through a Handler. FFmpeg's output is read line by line: a Duration line fixes the total
 * seconds, and later time= lines become a percentage. Every line is kept so that the full log can
 * go to onFail.
 */
package com.valtaza.ve.core.epeditor;

import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;
import com.valtaza.ve.core.EditorListener;

import ffmpeg.FFmpegCmd;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stark.common.basic.media.video.VideoFormat;

public class EpEditorImpl {

    /**
     * Captures hours, minutes and seconds with an optional fraction, as in Duration: 00:01:30.50.
     */
    private static final Pattern DURATION = Pattern.compile("Duration: (\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /** Writes the video in the given format to a file of the app's own, reporting progress on the main thread. */
    public void convertFormat(String path, VideoFormat format, EditorListener listener) {
        File dir = new File(Utils.getApp().getFilesDir(), "video");
        dir.mkdirs();
        // A millisecond timestamp plus the format's suffix names the file; the suffix picks the
        // container, while the codecs stay mpeg4 and aac for every format.
        String outPath = new File(dir, System.currentTimeMillis() + format.getSuffix()).getPath();
        String[] cmd = {"-y", "-i", path, "-c:v", "mpeg4", "-q:v", "2", "-c:a", "aac", outPath};
        new Thread(() -> {
            StringBuilder log = new StringBuilder();
            // A one-element array lets the line lambda update it; no progress is sent until a
            // Duration line sets a positive value.
            double[] duration = {0};
            int code = FFmpegCmd.exec(cmd, line -> {
                log.append(line).append('\n');
                Matcher m = DURATION.matcher(line);
                if (m.find()) {
                    duration[0] = seconds(m);
                }
                m = TIME.matcher(line);
                if (m.find() && duration[0] > 0) {
                    // Example: time=00:00:45.00 against a 90-second duration gives 45*100/90 = 50;
                    // values are capped at 100.
                    int progress = (int) Math.min(100, seconds(m) * 100 / duration[0]);
                    mHandler.post(() -> listener.onProgress(progress));
                }
            });
            mHandler.post(() -> {
                // Posted after exec returns, so it comes after all progress posts; exit code 0
                // means success.
                if (code == 0) {
                    listener.onSuccess(outPath);
                } else {
                    listener.onFail(log.toString());
                }
            });
        }).start();
    }

    /**
     * Example: groups 01, 02 and 03.5 give 3600 + 120 + 3.5 = 3723.5 seconds.
     */
    private static double seconds(Matcher m) {
        return Integer.parseInt(m.group(1)) * 3600 + Integer.parseInt(m.group(2)) * 60 + Double.parseDouble(m.group(3));
    }
}
