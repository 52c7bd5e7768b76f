/*
 * Robolectric tests for the NarrateActivity and RecommendActivity lists fed by StkResServer, which
 * is started before each test. Helpers trigger a refresh or a load more on the SmartRefreshLayout
 * between one-second idles, poll until the adapter reaches a size, and open a row to check the
 * BaseWebviewActivity it starts. One test serves an enlarged copy of the stub data through a
 * system property to check paging. Another points StkResApi at a local HttpServer that returns an
 * error or empty bodies, and checks the list keeps its rows.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import sbdan.cbawbd.dvabz.R;
import stark.common.api.StkResApi;
import stark.common.api.StkResServer;
import stark.common.basic.base.BaseWebviewActivity;
import stark.common.bean.StkResBean;

@RunWith(RobolectricTestRunner.class)
public class ContentListTest {
  @Before
  public void startServer() throws Exception {
    StkResServer.start();
  }

  @Test
  public void narrateListOpensPage() {
    NarrateActivity activity = Robolectric.buildActivity(NarrateActivity.class).setup().get();
    View row = pullAndOpen(activity, R.id.narrateList, R.id.refreshLayout, R.id.tvNarrateItemName, "kOWf7ul80oA");
    assertEquals("How a pilot episode is built", text(row, R.id.tvNarrateItemName));
    assertEquals("From the cold open to the first cliffhanger.", text(row, R.id.tvNarrateItemDesc));
    // The read count is only required to fall between 1000 and 1499, so its exact value is not
    // fixed by this test.
    assertTrue(text(row, R.id.tvNarrateItemRead).matches("1[0-4]\\d\\d reads"));
    ImageView picture = row.findViewById(R.id.ivNarrateItemImg);
    // The picture arrives asynchronously, so the test waits for a drawable instead of checking at
    // once.
    waitFor(() -> picture.getDrawable() != null);
  }

  @Test
  public void recommendGridShowsTagsAndOpensPage() {
    RecommendActivity activity = Robolectric.buildActivity(RecommendActivity.class).setup().get();
    RecyclerView list = activity.findViewById(R.id.rvRecommendList);
    // Recommend shows a three-column grid.
    assertEquals(3, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
    View row = pullAndOpen(activity, R.id.rvRecommendList, R.id.refreshTabItem, R.id.tvRecommendItemName, "c9FXKw2JKtj");
    assertEquals("Harbour Lights", text(row, R.id.tvRecommendItemName));
    assertEquals("MysteryDrama", text(row, R.id.tvRecommendItemTag));
    assertEquals(Color.parseColor("#3949AB"), ((TextView) row.findViewById(R.id.tvRecommendItemName)).getCurrentTextColor());
  }

  @Test
  public void loadMoreAppendsNextPagesUntilExhaustedAndRefreshStartsOver() throws Exception {
    // Each tag's array gets copies of its first 12 items, with names prefixed by their index so
    // all names stay distinct; this needs at least 12 items per tag.
    JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(
        Paths.get("stubs/stark/common/api/stk_res_data.json")), StandardCharsets.UTF_8)).getAsJsonObject();
    for (String tag : data.keySet()) {
      JsonArray items = data.getAsJsonArray(tag);
      for (int i = 0; i < 12; i++) {
        JsonObject item = items.get(i).getAsJsonObject().deepCopy();
        item.addProperty("name", i + " " + item.get("name").getAsString());
        items.add(item);
      }
    }
    Path file = Files.createTempFile("stk_res_data", ".json");
    Files.write(file, data.toString().getBytes(StandardCharsets.UTF_8));
    // The server reads its data from the file this property names; clearing it in finally returns
    // later tests to the stub data.
    System.setProperty(StkResServer.DATA_PROPERTY, file.toString());
    try {
      // With the 6 rows each list shows before plus 12 copies, each list has 18: Narrate pages
      // give 10 then 8, and Recommend pages give 12 then 6.
      pages(Robolectric.buildActivity(NarrateActivity.class).setup().get(), R.id.narrateList, R.id.refreshLayout, 10, 8);
      pages(Robolectric.buildActivity(RecommendActivity.class).setup().get(), R.id.rvRecommendList, R.id.refreshTabItem, 12, 6);
    } finally {
      System.clearProperty(StkResServer.DATA_PROPERTY);
    }
  }

  /** First page, load more appends the second (new rows), then nothing more; refresh: first page. */
  private static void pages(Activity activity, int listId, int refreshId, int first, int second) {
    BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) ((RecyclerView) activity.findViewById(listId)).getAdapter();
    waitFor(() -> adapter.getData().size() == first);
    SmartRefreshLayout refresh = activity.findViewById(refreshId);
    pull(refresh, false);
    waitFor(() -> adapter.getData().size() == first + second);
    // Counting distinct names shows that load more appended new rows rather than repeating the
    // first page.
    assertEquals(first + second, adapter.getData().stream().map(bean -> ((StkResBean) bean).getName()).distinct().count());
    // A third page is empty, so the size must stay the same.
    pull(refresh, false);
    assertEquals(first + second, adapter.getData().size());
    // Refresh replaces the data with the first page alone.
    pull(refresh, true);
    waitFor(() -> adapter.getData().size() == first);
  }

  @Test
  public void failingOrEmptyServerLeavesListAsItWas() throws Exception {
    NarrateActivity activity = Robolectric.buildActivity(NarrateActivity.class).setup().get();
    BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) ((RecyclerView) activity.findViewById(R.id.narrateList)).getAdapter();
    waitFor(() -> adapter.getData().size() == 6);
    Object first = adapter.getData().get(0);
    // Each pair is a status code and a body: a 500 error, a 200 with no body, and a 200 whose data
    // array is empty.
    String[][] answers = {{"500", "boom"}, {"200", ""}, {"200", "{\"code\":0,\"data\":[]}"}};
    AtomicInteger served = new AtomicInteger();
    HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
    server.createContext("/", exchange -> {
      String[] answer = answers[served.get()];
      byte[] body = answer[1].getBytes(StandardCharsets.UTF_8);
      // A content length of -1 tells HttpServer there is no body, which is used for the empty
      // answer.
      exchange.sendResponseHeaders(Integer.parseInt(answer[0]), body.length == 0 ? -1 : body.length);
      exchange.getResponseBody().write(body);
      exchange.close();
      // The counter rises only after the answer is sent, so the waiting loop knows the response
      // went out.
      served.incrementAndGet();
    });
    server.start();
    System.setProperty(StkResApi.SERVER_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
    SmartRefreshLayout refresh = activity.findViewById(R.id.refreshLayout);
    // There is one more round than there are answers: in the last one the server is stopped first,
    // so the request cannot connect and no count is awaited.
    for (int i = 0; i <= answers.length; i++) {
      boolean stopped = i == answers.length;
      if (stopped) {
        server.stop(0);
      }
      int before = served.get();
      pull(refresh, true);
      waitFor(() -> stopped || served.get() > before);
      // The extra idle gives any late update time to reach the adapter before the size and first
      // row are checked as unchanged.
      idle(500);
      assertEquals(6, adapter.getData().size());
      assertEquals(first, adapter.getData().get(0));
    }
  }

  /** Waits for the first page (the whole list: load more adds nothing), taps row 0. */
  private static View pullAndOpen(Activity activity, int listId, int refreshId, int nameId, String tag) {
    RecyclerView list = activity.findViewById(listId);
    BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
    waitFor(() -> adapter.getData().size() == 6);
    // The first page of 6 is the whole list, so load more must add nothing.
    pull(activity.findViewById(refreshId), false);
    assertEquals(6, adapter.getData().size());
    View row = list.getLayoutManager().findViewByPosition(0);
    row.performClick();
    // The row click starts the web page; building it from that intent puts the title in the first
    // child and the WebView in the second.
    Intent intent = shadowOf(activity).getNextStartedActivity();
    BaseWebviewActivity page = Robolectric.buildActivity(BaseWebviewActivity.class, intent).setup().get();
    ViewGroup root = (ViewGroup) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
    assertEquals(text(row, nameId), ((TextView) root.getChildAt(0)).getText().toString());
    assertTrue(shadowOf((WebView) root.getChildAt(1)).getLastLoadedUrl().endsWith("/res/" + tag + "/0"));
    return row;
  }

  private static void pull(SmartRefreshLayout refresh, boolean down) {
    idle(1000);
    // Both calls must report that the action started; the idle before gives the previous action
    // time to finish.
    assertTrue(down ? refresh.autoRefresh() : refresh.autoLoadMore());
    idle(1000);
  }

  private static String text(View row, int id) {
    return ((TextView) row.findViewById(id)).getText().toString();
  }

  private static void idle(long millis) {
    // Advances the looper clock in 50 ms steps with a short real sleep between, so background
    // threads get wall time to finish and post back.
    for (long t = 0; t < millis; t += 50) {
      shadowOf(Looper.getMainLooper()).idleFor(50, java.util.concurrent.TimeUnit.MILLISECONDS);
      try {
        Thread.sleep(10);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
  }

  private static void waitFor(BooleanSupplier condition) {
    // Gives up after 250 rounds of 50 ms looper time, about 12.5 s, then asserts once more so a
    // timeout fails the test.
    for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
      idle(50);
    }
    assertTrue(condition.getAsBoolean());
  }
}
