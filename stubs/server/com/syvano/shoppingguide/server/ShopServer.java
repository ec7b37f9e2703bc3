// Stand-in for the shopping guide's API server (not available): plain HTTP on 127.0.0.1 that
// answers GET /?r=<route>&... from the data in stubs/server/shop.json, computing every answer.
package com.syvano.shoppingguide.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Supplier;

public class ShopServer {
    static final int PAGE_SIZE = 20;

    private final JsonObject data;
    private final Supplier<LocalTime> clock;
    private final Map<String, String> phones = new HashMap<>();
    private final Map<String, User> users = new HashMap<>();
    private HttpServer server;

    static class User {
        final Set<Integer> collect = new LinkedHashSet<>();
        boolean signed;
        boolean read;
    }

    public ShopServer(String dataFile, Supplier<LocalTime> clock) throws IOException {
        data = new Gson().fromJson(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8), JsonObject.class);
        this.clock = clock;
    }

    /** Starts on a free port of 127.0.0.1 and returns the base URL. */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        JsonObject answer;
        synchronized (this) {
            answer = answer(query);
        }
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    JsonObject answer(Map<String, String> q) {
        String route = q.getOrDefault("r", "");
        User user = users.get(phones.get(q.get("token")));
        switch (route) {
            case "list/cates":
                return ok(data.get("cates"));
            case "index/home": {
                JsonObject home = new JsonObject();
                home.add("hotWords", data.get("hotWords"));
                home.add("tabs", data.get("homeTabs"));
                home.add("floatAd", data.get("floatAd"));
                home.addProperty("unread", user == null || user.read ? 0 : data.getAsJsonArray("messages").size());
                return ok(home);
            }
            case "goods/list":
                return ok(page(filter(q), q));
            case "ddq/rounds":
                return ok(rounds());
            case "nine/tabs":
                return ok(data.get("nine"));
            case "brand/cates":
                return ok(data.get("brandCates"));
            case "brand/list": {
                JsonArray brands = new JsonArray();
                for (JsonElement brand : data.getAsJsonArray("brands")) {
                    if (brand.getAsJsonObject().get("cate").getAsString().equals(q.get("cate"))) {
                        brands.add(brand);
                    }
                }
                return ok(brands);
            }
            case "user/login":
                return login(q.getOrDefault("phone", ""));
            default:
                return user == null ? fail(401, "请先登录") : userAnswer(route, user, q);
        }
    }

    private JsonObject userAnswer(String route, User user, Map<String, String> q) {
        switch (route) {
            case "collect/list": {
                List<JsonObject> goods = new ArrayList<>();
                for (JsonObject item : allGoods()) {
                    if (user.collect.contains(item.get("id").getAsInt())) {
                        goods.add(item);
                    }
                }
                return ok(page(goods, q));
            }
            case "collect/delete":
                for (String id : q.getOrDefault("ids", "").split(",")) {
                    user.collect.remove(id.isEmpty() ? null : Integer.valueOf(id));
                }
                return ok(new JsonPrimitive(String.valueOf(user.collect.size())));
            case "collect/clean":
                for (JsonObject item : allGoods()) {
                    if (item.get("invalid").getAsBoolean()) {
                        user.collect.remove(item.get("id").getAsInt());
                    }
                }
                return ok(new JsonPrimitive(String.valueOf(user.collect.size())));
            case "msg/list":
                user.read = true;
                return ok(data.get("messages"));
            case "point/sign":
                user.signed = true;
                return ok(new JsonPrimitive("1"));
            case "point/status":
                return ok(new JsonPrimitive(user.signed ? "1" : "0"));
            default:
                return fail(404, "no route " + route);
        }
    }

    /** Logs the phone in as r=user/login does and returns the token. */
    public synchronized String loginToken(String phone) {
        return login(phone).get("data").getAsString();
    }

    private JsonObject login(String phone) {
        if (phone.trim().isEmpty()) {
            return fail(1, "请输入手机号");
        }
        String token = UUID.randomUUID().toString();
        phones.put(token, phone);
        if (!users.containsKey(phone)) {
            User user = new User();
            for (JsonElement id : data.getAsJsonArray("collect")) {
                user.collect.add(id.getAsInt());
            }
            users.put(phone, user);
        }
        return ok(new JsonPrimitive(token));
    }

    private List<JsonObject> allGoods() {
        List<JsonObject> goods = new ArrayList<>();
        for (JsonElement item : data.getAsJsonArray("goods")) {
            goods.add(item.getAsJsonObject());
        }
        return goods;
    }

    /** The goods that match every filter given: cid, round, nine, tag, brand (ids) and keyword. */
    private List<JsonObject> filter(Map<String, String> q) {
        List<JsonObject> goods = new ArrayList<>();
        for (JsonObject item : allGoods()) {
            boolean match = !item.get("invalid").getAsBoolean();
            for (String field : new String[]{"cid", "round", "nine", "tag"}) {
                match &= !q.containsKey(field) || item.get(field).getAsString().equals(q.get(field));
            }
            match &= !q.containsKey("brand") || Arrays.asList(q.get("brand").split(",")).contains(item.get("brand").getAsString());
            match &= !q.containsKey("keyword") || item.get("title").getAsString().contains(q.get("keyword"));
            if (match) {
                goods.add(item);
            }
        }
        return goods;
    }

    /** Sorts by order (0 default, 1 sales, 2 price up, 3 price down) and cuts page (from 1). */
    private JsonObject page(List<JsonObject> goods, Map<String, String> q) {
        Comparator<JsonObject> byPrice = Comparator.comparingDouble(g -> g.get("price").getAsDouble());
        switch (q.getOrDefault("order", "0")) {
            case "1":
                goods.sort(Comparator.comparingInt((JsonObject g) -> g.get("sales").getAsInt()).reversed());
                break;
            case "2":
                goods.sort(byPrice);
                break;
            case "3":
                goods.sort(byPrice.reversed());
                break;
            default:
        }
        int from = (Integer.parseInt(q.getOrDefault("page", "1")) - 1) * PAGE_SIZE;
        JsonObject page = new JsonObject();
        page.addProperty("total", goods.size());
        page.add("list", new Gson().toJsonTree(goods.subList(Math.min(from, goods.size()), Math.min(from + PAGE_SIZE, goods.size()))));
        return page;
    }

    /** The rounds of the day: the last that has begun runs (1), those before ended (0), later ones wait (2). */
    private JsonArray rounds() {
        JsonArray rounds = new JsonArray();
        LocalTime now = clock.get();
        JsonArray times = data.getAsJsonArray("rounds");
        for (int i = 0; i < times.size(); i++) {
            boolean begun = !LocalTime.parse(times.get(i).getAsString()).isAfter(now);
            boolean nextBegun = i + 1 < times.size() && !LocalTime.parse(times.get(i + 1).getAsString()).isAfter(now);
            JsonObject round = new JsonObject();
            round.addProperty("round_show", times.get(i).getAsString());
            round.addProperty("status", !begun ? 2 : nextBegun ? 0 : 1);
            rounds.add(round);
        }
        return rounds;
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 0);
        answer.addProperty("msg", "ok");
        answer.add("data", data);
        return answer;
    }

    private static JsonObject fail(int status, String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        answer.addProperty("msg", msg);
        return answer;
    }
}
