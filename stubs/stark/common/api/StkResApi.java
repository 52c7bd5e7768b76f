/* Stand-in for the stark framework's content client (not served): asks the content server for a
 * tag's resource list over HTTP (OkHttp), parses the answer (Gson) and calls back on the main
 * thread. The system property "stk.res.server" (e.g. http://127.0.0.1:8080), when set, takes the
 * place of the scheme, host and port of the URL the caller names: StkResServer.start() sets it. */
package stark.common.api;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import stark.common.base.ResultCallback;
import stark.common.bean.StkResBean;

public class StkResApi {
  public static final String SERVER_PROPERTY = "stk.res.server";
  private static final OkHttpClient CLIENT = new OkHttpClient();
  private static final Gson GSON = new Gson();

  /** The server's answer: code 0 and the list, or another code and why. */
  private static class Answer {
    int code = -1;
    String msg;
    List<StkResBean> data;
  }

  /** Query of one page (counted from 1) of pageSize resources. */
  public static Map<String, Object> createParamMap(int page, int pageSize) {
    Map<String, Object> map = new HashMap<>();
    map.put("page", page);
    map.put("pageSize", pageSize);
    return map;
  }

  /**
   * Calls back on the main thread, unless the owner is destroyed by then, with (true, msg, the
   * List of StkResBean) or (false, why, null). useCache: the callers ask for fresh lists (false);
   * nothing is cached here.
   */
  public static void getTagResourceList(LifecycleOwner owner, String url, Map<String, Object> params,
      boolean useCache, ResultCallback callback) {
    HttpUrl.Builder builder = target(url).newBuilder();
    for (Map.Entry<String, Object> param : params.entrySet()) {
      builder.addQueryParameter(param.getKey(), String.valueOf(param.getValue()));
    }
    Handler main = new Handler(Looper.getMainLooper());
    CLIENT.newCall(new Request.Builder().url(builder.build()).build()).enqueue(new Callback() {
      @Override
      public void onFailure(@NonNull Call call, @NonNull IOException e) {
        post(false, String.valueOf(e.getMessage()), null);
      }

      @Override
      public void onResponse(@NonNull Call call, @NonNull Response response) {
        try (ResponseBody body = response.body()) {
          Answer answer = response.isSuccessful() ? GSON.fromJson(body.string(), Answer.class) : null;
          if (answer == null || answer.code != 0) {
            post(false, answer == null ? "HTTP " + response.code() : answer.msg, null);
          } else {
            post(true, answer.msg, answer.data);
          }
        } catch (IOException | JsonParseException e) {
          post(false, String.valueOf(e.getMessage()), null);
        }
      }

      private void post(boolean success, String msg, Object data) {
        main.post(() -> {
          if (owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
            callback.onResult(success, msg, data);
          }
        });
      }
    });
  }

  private static HttpUrl target(String url) {
    HttpUrl target = HttpUrl.get(url);
    String server = System.getProperty(SERVER_PROPERTY);
    if (server == null) {
      return target;
    }
    HttpUrl base = HttpUrl.get(server);
    return target.newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build();
  }
}
