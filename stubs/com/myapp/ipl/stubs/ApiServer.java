// Replacement for the app's API server (.../Voting/public/index), which can't be had here: one POST
// endpoint on this machine that reads a JSON body, whatever its content type, and answers its
// eventName from the items of stubs/api-data.json that match the request's fields. The start and
// the tests run it on a free port and point Global.Base_url and Global.Video_url at url().
package com.myapp.ipl.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class ApiServer {
    private static final String PATH = "/Voting/public/index";
    private final JSONObject data;
    private final HttpServer server;
    public final AtomicInteger requests = new AtomicInteger();

    public ApiServer(File dataFile) throws IOException, JSONException {
        data = new JSONObject(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext(PATH, new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                requests.incrementAndGet();
                int code = 200;
                String answer;
                try {
                    answer = answer(new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8))).toString();
                } catch (JSONException e) {
                    code = 400;
                    answer = "{\"status\":\"Failure\",\"message\":" + JSONObject.quote(e.getMessage()) + "}";
                }
                byte[] body = answer.getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json");
                exchange.sendResponseHeaders(code, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
        });
        server.start();
    }

    public String url() {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + PATH;
    }

    public void stop() {
        server.stop(0);
    }

    /** The answer to one request; an event this server doesn't know throws. */
    private JSONObject answer(JSONObject request) throws JSONException {
        JSONObject answer = new JSONObject().put("status", "Success");
        switch (request.optString("eventName")) {
            case "getNews":
                JSONArray banners = data.getJSONObject("banners").optJSONArray(request.optString("banner_type"));
                return answer.put("data", new JSONObject()
                        .put("newsfeed", new JSONArray(select(data.getJSONArray("news"), request, "banner_type", "language_id")))
                        .put("banner_list", banners != null ? banners : new JSONArray()));
            case "getVideoList":
                return answer.put("data", new JSONArray(select(data.getJSONArray("videos"), request, "video_type")));
            case "getVideoListRendom":
                List<JSONObject> videos = select(data.getJSONArray("videos"), request, "video_type");
                Collections.shuffle(videos);
                return answer.put("data", new JSONArray(videos));
            case "getMoreApplicationList":
                List<JSONObject> apps = select(data.getJSONArray("apps"), request);
                int limit = request.optInt("limit", apps.size());
                return answer.put("data", new JSONArray(apps.subList(0, Math.min(limit, apps.size()))));
            default:
                throw new JSONException("Unknown event: " + request.optString("eventName"));
        }
    }

    /** The items whose given fields equal the request's. */
    private static List<JSONObject> select(JSONArray items, JSONObject request, String... keys) throws JSONException {
        List<JSONObject> selected = new ArrayList<>();
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.getJSONObject(i);
            boolean matches = true;
            for (String key : keys) {
                matches &= String.valueOf(item.opt(key)).equals(String.valueOf(request.opt(key)));
            }
            if (matches) {
                selected.add(item);
            }
        }
        return selected;
    }
}
