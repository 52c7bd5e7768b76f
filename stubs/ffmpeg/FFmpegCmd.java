/* Stand-in for the native ffmpeg library the video editor calls (outside code, not served): runs
 * Debian's /usr/bin/ffmpeg with the given arguments, hands each line of its log to the listener and
 * returns its exit code. */
package ffmpeg;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FFmpegCmd {
  public interface OnLogListener {
    void onLog(String line);
  }

  public static int exec(String[] args, OnLogListener listener) {
    List<String> command = new ArrayList<>();
    command.add("/usr/bin/ffmpeg");
    command.addAll(Arrays.asList(args));
    try {
      Process process = new ProcessBuilder(command).redirectErrorStream(true)
          .redirectInput(new File("/dev/null")).start();
      try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
        String line;
        while ((line = reader.readLine()) != null) {
          listener.onLog(line);
        }
      }
      return process.waitFor();
    } catch (IOException e) {
      listener.onLog(e.toString());
      return -1;
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
      return -1;
    }
  }
}
