/* Stand-in for the maker's content server (not to be had): on 127.0.0.1 it answers
 * /api/tag/getTagResourceList/<tagId>?page=&pageSize= (pages counted from 1) with that tag's
 * resources from the data file stubs/stark/common/api/stk_res_data.json (the system property
 * "stk.res.data" may name another; it is read at each request), and serves each resource's page
 * (/res/<tagId>/<n>) and thumbnail (/thumb/<tagId>/<n>.png).
 * start() starts it once and points StkResApi at it (system property "stk.res.server"). */
package stark.common.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import javax.imageio.ImageIO;

public class StkResServer {
  public static final String DATA_PROPERTY = "stk.res.data";
  private static String sAddress;

  /** Starts the server (once) and returns its address, e.g. http://127.0.0.1:40123. */
  public static synchronized String start() throws IOException {
    if (sAddress == null) {
      HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
      server.createContext("/", StkResServer::handle);
      server.start();
      sAddress = "http://127.0.0.1:" + server.getAddress().getPort();
    }
    System.setProperty(StkResApi.SERVER_PROPERTY, sAddress);
    return sAddress;
  }

  private static void handle(HttpExchange exchange) throws IOException {
    String file = System.getProperty(DATA_PROPERTY, "stubs/stark/common/api/stk_res_data.json");
    JsonObject data = JsonParser.parseString(
        new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8)).getAsJsonObject();
    String[] path = exchange.getRequestURI().getPath().split("/");
    try {
      if (path.length == 5 && path[3].equals("getTagResourceList")) {
        answerList(exchange, path[4], data.getAsJsonArray(path[4]));
        return;
      }
      JsonObject item = data.getAsJsonArray(path[2]).get(Integer.parseInt(path[3].replace(".png", "")))
          .getAsJsonObject();
      if (path[1].equals("res")) {
        send(exchange, 200, "text/html; charset=utf-8", ("<html><body><h1>" + escape(item.get("name").getAsString())
            + "</h1><p>" + escape(item.get("text").getAsString()) + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
      } else if (path[1].equals("thumb")) {
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        int[] pixels = new int[64 * 48];
        Arrays.fill(pixels, Color.decode(item.get("color").getAsString()).getRGB());
        image.setRGB(0, 0, 64, 48, pixels, 0, 64);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        send(exchange, 200, "image/png", png.toByteArray());
      } else {
        throw new IllegalArgumentException();
      }
    } catch (RuntimeException e) {
      send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
    }
  }

  private static void answerList(HttpExchange exchange, String tagId, JsonArray all) throws IOException {
    JsonObject answer = new JsonObject();
    if (all == null) {
      answer.addProperty("code", 1);
      answer.addProperty("msg", "no such tag");
    } else {
      String query = exchange.getRequestURI().getQuery();
      int page = param(query, "page", 1);
      int pageSize = param(query, "pageSize", all.size());
      JsonArray items = new JsonArray();
      for (int i = (page - 1) * pageSize; i < Math.min(all.size(), page * pageSize); i++) {
        JsonObject item = all.get(i).getAsJsonObject();
        JsonObject out = new JsonObject();
        out.add("name", item.get("name"));
        out.add("desc", item.get("desc"));
        out.add("tagNameList", item.get("tagNameList"));
        out.addProperty("url", sAddress + "/res/" + tagId + "/" + i);
        out.addProperty("thumbUrl", sAddress + "/thumb/" + tagId + "/" + i + ".png");
        items.add(out);
      }
      answer.addProperty("code", 0);
      answer.addProperty("msg", "ok");
      answer.add("data", items);
    }
    send(exchange, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
  }

  private static int param(String query, String name, int fallback) {
    if (query != null) {
      for (String pair : query.split("&")) {
        if (pair.startsWith(name + "=")) {
          return Integer.parseInt(pair.substring(name.length() + 1));
        }
      }
    }
    return fallback;
  }

  private static String escape(String text) {
    return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
  }

  private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
    exchange.getResponseHeaders().set("Content-Type", type);
    exchange.sendResponseHeaders(status, body.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(body);
    }
  }
}
