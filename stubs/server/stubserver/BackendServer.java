/*
 * Stand-in for the app's REST server, which can't be had here. A small working server on the
 * JDK's HttpServer (127.0.0.1): it loads its store from seed.json and answers every path the
 * app's Api classes call, computing each answer from the store and the request, in the app's
 * envelope {"success": …, "result": …}; a failure carries result.errMsg. Calls the app sends
 * with "Authorization: Token …" are refused without the stored token.
 * Run alone: java stubserver.BackendServer [port]
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendServer {
    static final int PAGE_SIZE = 3;
    static final int MAP_LIMIT = 20;

    private final HttpServer server;
    private final String base;
    public JsonObject store;
    private final Map<String, byte[]> images = new HashMap<>();

    public BackendServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        InputStream in = BackendServer.class.getResourceAsStream("/seed.json");
        String seed = new String(readAll(in), StandardCharsets.UTF_8).replace("{base}", base);
        store = JsonParser.parseString(seed).getAsJsonObject();
        server.createContext("/", this::handle);
    }

    public String start() {
        server.start();
        return base;
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Backend stand-in at " + server.start());
    }

    /** A refusal: the HTTP status and the message that goes under result.errMsg. */
    static class Failure extends RuntimeException {
        final int status;

        Failure(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** One request: method, path below the base, parameters, body and caller. */
    class Call {
        final String method;
        final String path;
        final Map<String, List<String>> params = new LinkedHashMap<>();
        final String auth;
        JsonObject json;
        byte[] raw;

        Call(HttpExchange exchange) throws IOException {
            method = exchange.getRequestMethod();
            path = exchange.getRequestURI().getRawPath().substring(1);
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            this.auth = auth == null ? "" : auth;
            parseForm(exchange.getRequestURI().getRawQuery());
            raw = readAll(exchange.getRequestBody());
            String body = new String(raw, StandardCharsets.UTF_8);
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/json")) {
                json = JsonParser.parseString(body).getAsJsonObject();
            } else if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(body);
            }
        }

        private void parseForm(String form) {
            if (form == null || form.isEmpty()) {
                return;
            }
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                String key = decode(eq < 0 ? pair : pair.substring(0, eq));
                String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
                // lists come as key, key[] or key[n]
                key = key.replaceAll("\\[\\d*]$", "");
                params.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
            }
        }

        String param(String key) {
            List<String> values = params.get(key);
            return values == null ? null : values.get(0);
        }

        String required(String key) {
            String value = param(key);
            if (value == null || value.trim().isEmpty()) {
                throw new Failure(200, "缺少参数 " + key);
            }
            return value;
        }

        int intParam(String key, int fallback) {
            String value = param(key);
            return value == null || value.isEmpty() ? fallback : Integer.parseInt(value);
        }

        double doubleParam(String key) {
            return Double.parseDouble(required(key));
        }

        /** The user whose token the call carries; refuses a call without the right one. */
        JsonObject tokenUser() {
            for (JsonElement user : store.getAsJsonArray("users")) {
                if (auth.equals("Token " + str(user, "token"))) {
                    return user.getAsJsonObject();
                }
            }
            throw new Failure(401, "请先登录");
        }

        /** The user named by an X_USER_ID header, or null. */
        JsonObject idUser() {
            return auth.startsWith("X_USER_ID ") ? userById(auth.substring(10)) : null;
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        JsonObject envelope = new JsonObject();
        try {
            Call call = new Call(exchange);
            if (call.method.equals("GET") && call.path.startsWith("images/") && images.containsKey(call.path)) {
                send(exchange, 200, "image/jpeg", images.get(call.path));
                return;
            }
            // fir.im's version service answers its own JSON, without the app's envelope
            if (call.method.equals("GET") && call.path.startsWith("fir/latest/")) {
                send(exchange, 200, "application/json", store.get("appVersion").toString().getBytes(StandardCharsets.UTF_8));
                return;
            }
            JsonElement result;
            synchronized (store) {
                result = route(call);
            }
            envelope.addProperty("success", true);
            envelope.add("result", result);
        } catch (Failure failure) {
            status = failure.status;
            envelope.addProperty("success", false);
            JsonObject error = new JsonObject();
            error.addProperty("errCode", failure.status);
            error.addProperty("errMsg", failure.getMessage());
            envelope.add("result", error);
        } catch (RuntimeException e) {
            status = 400;
            envelope.addProperty("success", false);
            JsonObject error = new JsonObject();
            error.addProperty("errCode", 400);
            error.addProperty("errMsg", String.valueOf(e.getMessage()));
            envelope.add("result", error);
        }
        send(exchange, status, "application/json; charset=utf-8", envelope.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private interface Route {
        JsonElement answer(Call call, Matcher m);
    }

    private final Map<String, Route> routes = new LinkedHashMap<>();

    {
        routes.put("POST auth/login/", (c, m) -> login(c));
        routes.put("POST auth/register/", (c, m) -> register(c));
        routes.put("POST auth/wechat/", (c, m) -> wechatLogin(c));
        routes.put("GET auth/email-lookup/", (c, m) -> lookupEmail(c));
        routes.put("POST auth/bind/", (c, m) -> bindEmail(c));
        routes.put("PUT user/([^/]+)/edit-profile/", (c, m) -> editProfile(c, m.group(1)));
        routes.put("GET user/([^/]+)/backpacks/", (c, m) -> backpacksOf(m.group(1)));
        routes.put("GET user/([^/]+)/trips/", (c, m) -> trips(c, m.group(1)));
        routes.put("GET user/([^/]+)", (c, m) -> userInfo(m.group(1)));
        routes.put("GET backpack/sample/", (c, m) -> wrap("backpack", backpack(str(store, "sampleBackpack")).get("backpack")));
        routes.put("GET backpack/([^/]+)/full/", (c, m) -> backpack(m.group(1)).get("full"));
        routes.put("PUT backpack/([^/]+)/edit-info/", (c, m) -> editBackpack(c, m.group(1)));
        routes.put("GET backpack/([^/]+)/memos/", (c, m) -> wrap("memos", memos(m.group(1))));
        routes.put("PUT backpack/([^/]+)/save-content/", (c, m) -> saveMemos(c, m.group(1)));
        routes.put("PUT backpack/([^/]+)/delete-memo/", (c, m) -> deleteMemo(c, m.group(1)));
        routes.put("POST card/batch/", (c, m) -> wrap("cards", batch(c, "cards", allCards())));
        routes.put("GET card/([^/]+)/", (c, m) -> wrap("card", find(allCards(), m.group(1), "card")));
        routes.put("GET card/([^/]+)/comments/", (c, m) -> wrap("comments", comments(m.group(1))));
        routes.put("POST card/([^/]+)/comments/", (c, m) -> addComment(c, m.group(1)));
        routes.put("POST card/([^/]+)/like/", (c, m) -> like(c, m.group(1)));
        routes.put("POST destination/batch/", (c, m) -> wrap("destinations", batch(c, "destinations", allDestinations())));
        routes.put("GET destination/([^/]+)", (c, m) -> destinationDetails(m.group(1)));
        routes.put("GET destination/([^/]+)/cards/", (c, m) -> page(c, destinationCards(m.group(1))));
        routes.put("GET destination/([^/]+)/featured-cards/", (c, m) -> page(c, featured(destinationCards(m.group(1)))));
        routes.put("GET destination/([^/]+)/popular-trips/", (c, m) -> wrap("trips", popularTrips(m.group(1))));
        routes.put("GET destinations/([^/]+)/popular-boxes/", (c, m) -> wrap("boxes", orEmpty(store.getAsJsonObject("boxes").get(m.group(1)))));
        routes.put("GET poi/([^/]+)/", (c, m) -> wrap("poi", find(allPois(), m.group(1), "poi")));
        routes.put("GET poi/([^/]+)/cards/", (c, m) -> page(c, poiCards(m.group(1))));
        routes.put("GET map/pois/", (c, m) -> mapPois(c));
        routes.put("GET map/destinations/", (c, m) -> mapDestinations(c));
        routes.put("GET search/place/", (c, m) -> searchPlace(c));
        routes.put("GET trip/([^/]+)/", (c, m) -> wrap("trip", trip(c, m.group(1)).get("trip")));
        routes.put("GET trip/([^/]+)/release/", (c, m) -> wrap("trip", trip(c, m.group(1)).get("trip")));
        routes.put("GET trip/([^/]+)/day/([^/]+)/", (c, m) -> wrap("tripDay", find(tripDays(c, m.group(1)), m.group(2), "day")));
        routes.put("GET trip/([^/]+)/day-by-index/([^/]+)/", (c, m) -> wrap("tripDay", dayByIndex(c, m.group(1), m.group(2))));
        routes.put("POST trip/([^/]+)/day/batch/", (c, m) -> wrap("tripDays", jsonBatch(c, "days", tripDays(c, m.group(1)))));
        routes.put("GET trip/([^/]+)/poi/([^/]+)/", (c, m) -> wrap("tripPoi", find(tripParts(c, m.group(1), "pois"), m.group(2), "trip poi")));
        routes.put("POST trip/([^/]+)/poi/batch/", (c, m) -> wrap("tripPois", jsonBatch(c, "tripPois", tripParts(c, m.group(1), "pois"))));
        routes.put("GET trip/([^/]+)/transit/([^/]+)/", (c, m) -> wrap("tripTransit", find(tripParts(c, m.group(1), "transit"), m.group(2), "trip transit")));
        routes.put("POST trip/([^/]+)/transit/batch/", (c, m) -> wrap("tripTransits", jsonBatch(c, "tripTransits", tripParts(c, m.group(1), "transit"))));
        routes.put("POST images/uploadImageData/", (c, m) -> upload(c));
        routes.put("POST feedback/", (c, m) -> feedback(c));
        routes.put("POST fir/crash/", (c, m) -> crashReport(c));
    }

    private JsonElement route(Call call) {
        for (Map.Entry<String, Route> entry : routes.entrySet()) {
            String[] key = entry.getKey().split(" ", 2);
            Matcher m = Pattern.compile(key[1]).matcher(call.path);
            if (key[0].equals(call.method) && m.matches()) {
                return entry.getValue().answer(call, m);
            }
        }
        throw new Failure(404, "没有这个接口: " + call.method + " " + call.path);
    }

    // ---- store helpers ----

    static String str(JsonElement object, String key) {
        JsonElement value = object.getAsJsonObject().get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    static JsonObject wrap(String key, JsonElement value) {
        JsonObject object = new JsonObject();
        object.add(key, value);
        return object;
    }

    private static JsonArray orEmpty(JsonElement array) {
        return array == null ? new JsonArray() : array.getAsJsonArray();
    }

    /** The element whose id matches, ignoring case; refused when there is none. */
    private static JsonObject find(JsonArray list, String id, String what) {
        for (JsonElement element : list) {
            if (id.equalsIgnoreCase(str(element, "id"))) {
                return element.getAsJsonObject();
            }
        }
        throw new Failure(200, "没有找到" + what + ": " + id);
    }

    private static void addUnique(JsonArray list, JsonElement element) {
        for (JsonElement present : list) {
            if (str(present, "id").equals(str(element, "id"))) {
                return;
            }
        }
        list.add(element);
    }

    private JsonObject userById(String id) {
        for (JsonElement user : store.getAsJsonArray("users")) {
            if (id.equals(str(user.getAsJsonObject().get("account"), "id"))) {
                return user.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject userByEmail(String email) {
        for (JsonElement user : store.getAsJsonArray("users")) {
            if (email.equalsIgnoreCase(str(user.getAsJsonObject().get("account"), "email"))) {
                return user.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject backpack(String id) {
        for (JsonElement entry : store.getAsJsonArray("backpacks")) {
            if (id.equals(str(entry.getAsJsonObject().get("backpack"), "id"))) {
                return entry.getAsJsonObject();
            }
        }
        throw new Failure(200, "没有找到背包: " + id);
    }

    private List<JsonObject> destinationPackages() {
        List<JsonObject> packages = new ArrayList<>();
        for (JsonElement entry : store.getAsJsonArray("backpacks")) {
            for (JsonElement destination : entry.getAsJsonObject().getAsJsonObject("full").getAsJsonArray("destinations")) {
                packages.add(destination.getAsJsonObject());
            }
        }
        return packages;
    }

    private JsonArray allPois() {
        JsonArray pois = new JsonArray();
        for (JsonObject pkg : destinationPackages()) {
            for (JsonElement poiCard : pkg.getAsJsonArray("pois")) {
                addUnique(pois, poiCard.getAsJsonObject().get("poi"));
            }
        }
        return pois;
    }

    private JsonArray allCards() {
        JsonArray cards = new JsonArray();
        for (JsonObject pkg : destinationPackages()) {
            for (JsonElement card : pkg.getAsJsonArray("cards")) {
                addUnique(cards, card);
            }
            for (JsonElement poiCard : pkg.getAsJsonArray("pois")) {
                for (JsonElement card : poiCard.getAsJsonObject().getAsJsonArray("cards")) {
                    addUnique(cards, card);
                }
            }
        }
        return cards;
    }

    private JsonArray allDestinations() {
        JsonArray destinations = new JsonArray();
        for (JsonObject pkg : destinationPackages()) {
            addUnique(destinations, pkg.get("destination"));
        }
        for (JsonElement country : store.getAsJsonArray("countries")) {
            addUnique(destinations, country);
        }
        return destinations;
    }

    // ---- accounts ----

    private static JsonObject session(JsonObject user) {
        JsonObject result = new JsonObject();
        result.add("account", user.get("account"));
        result.add("token", user.get("token"));
        return result;
    }

    private JsonObject checkPassword(Call call) {
        JsonObject user = userByEmail(call.required("email"));
        if (user == null || !call.required("password").equals(str(user, "password"))) {
            throw new Failure(200, "邮箱或密码错误");
        }
        return user;
    }

    private JsonElement login(Call call) {
        return session(checkPassword(call));
    }

    private JsonElement register(Call call) {
        String email = call.required("email");
        String password = call.required("password");
        if (!call.required("regCode").equals(str(store, "regCode"))) {
            throw new Failure(200, "邀请码无效");
        }
        if (userByEmail(email) != null) {
            throw new Failure(200, "邮箱已被注册");
        }
        int number = store.getAsJsonArray("users").size() + 1;
        JsonObject account = new JsonObject();
        account.addProperty("id", "u" + number);
        account.addProperty("email", email);
        account.addProperty("name", email.substring(0, email.indexOf('@') < 0 ? email.length() : email.indexOf('@')));
        account.addProperty("sex", false);
        account.addProperty("status", "1");
        JsonObject user = new JsonObject();
        user.add("account", account);
        user.addProperty("password", password);
        user.addProperty("token", "token-u" + number + "-" + Long.toHexString(System.nanoTime()));
        if (call.param("wechatId") != null) {
            user.addProperty("wechatId", call.param("wechatId"));
        }
        store.getAsJsonArray("users").add(user);
        return session(user);
    }

    /** The WeChat sign-in service is not rebuilt: a code stands for the WeChat id "wx-" + code. */
    private JsonElement wechatLogin(Call call) {
        String wechatId = "wx-" + call.required("code");
        JsonObject result = new JsonObject();
        result.addProperty("wechatOpenId", wechatId);
        result.addProperty("wechatToken", "wxtoken-" + wechatId);
        result.add("wechatAccount", new JsonObject());
        for (JsonElement user : store.getAsJsonArray("users")) {
            if (wechatId.equals(str(user, "wechatId"))) {
                result.add("account", user.getAsJsonObject().get("account"));
                result.add("token", user.getAsJsonObject().get("token"));
            }
        }
        return result;
    }

    private JsonElement lookupEmail(Call call) {
        JsonObject user = userByEmail(call.required("email"));
        JsonObject result = new JsonObject();
        result.addProperty("existed", user != null);
        result.addProperty("occupied", user != null && str(user, "wechatId") != null);
        return result;
    }

    private JsonElement bindEmail(Call call) {
        JsonObject user = checkPassword(call);
        if (!call.required("wechatToken").equals("wxtoken-" + call.required("wechatId"))) {
            throw new Failure(200, "微信授权无效");
        }
        user.addProperty("wechatId", call.param("wechatId"));
        return session(user);
    }

    private JsonElement editProfile(Call call, String userId) {
        JsonObject user = call.tokenUser();
        JsonObject account = user.getAsJsonObject("account");
        if (!userId.equals(str(account, "id"))) {
            throw new Failure(403, "不能修改他人资料");
        }
        account.addProperty("name", call.required("name"));
        account.addProperty("sex", "1".equals(call.param("sex")));
        if (call.param("avatar") != null) {
            account.addProperty("avatar", call.param("avatar"));
        }
        return wrap("account", account);
    }

    private JsonElement userInfo(String userId) {
        JsonObject user = userById(userId);
        if (user == null) {
            throw new Failure(200, "没有找到用户: " + userId);
        }
        JsonObject info = new JsonObject();
        info.add("name", user.getAsJsonObject("account").get("name"));
        info.add("avatar", user.getAsJsonObject("account").get("avatar"));
        return wrap("user", info);
    }

    // ---- backpacks and memos ----

    private JsonElement backpacksOf(String userId) {
        JsonArray list = new JsonArray();
        for (JsonElement entry : store.getAsJsonArray("backpacks")) {
            JsonObject backpack = entry.getAsJsonObject().getAsJsonObject("backpack");
            if (userId.equals(str(backpack.get("owner"), "id")) && !backpack.get("id").getAsString().equals(str(store, "sampleBackpack"))) {
                list.add(backpack);
            }
        }
        return wrap("backpacks", list);
    }

    private JsonObject ownBackpack(Call call, String backpackId) {
        JsonObject user = call.tokenUser();
        JsonObject entry = backpack(backpackId);
        String owner = str(entry.getAsJsonObject("backpack").get("owner"), "id");
        if (!owner.equals(str(user.get("account"), "id"))) {
            throw new Failure(403, "不能修改他人的背包");
        }
        return entry;
    }

    private JsonElement editBackpack(Call call, String backpackId) {
        JsonObject backpack = ownBackpack(call, backpackId).getAsJsonObject("backpack");
        for (String key : new String[]{"name", "depart", "coverPic"}) {
            if (call.param(key) != null) {
                backpack.addProperty(key, call.param(key));
            }
        }
        backpack.addProperty("version", backpack.get("version").getAsInt() + 1);
        return wrap("backpack", backpack);
    }

    private JsonArray memos(String backpackId) {
        return backpack(backpackId).getAsJsonObject("full").getAsJsonArray("memos");
    }

    /** memos is a JSON array text; a memo with an empty id is added, others are updated. */
    private JsonElement saveMemos(Call call, String backpackId) {
        ownBackpack(call, backpackId);
        JsonArray memos = memos(backpackId);
        for (JsonElement element : JsonParser.parseString(call.required("memos")).getAsJsonArray()) {
            JsonObject memo = element.getAsJsonObject();
            if (str(memo, "id") == null || str(memo, "id").isEmpty()) {
                memo.addProperty("id", "m" + Long.toHexString(System.nanoTime()));
                memos.add(memo);
            } else {
                find(memos, str(memo, "id"), "备忘").add("content", memo.get("content"));
            }
        }
        return wrap("memos", memos);
    }

    private JsonElement deleteMemo(Call call, String backpackId) {
        ownBackpack(call, backpackId);
        JsonArray memos = memos(backpackId);
        memos.remove(find(memos, call.required("memoId"), "备忘"));
        return wrap("memos", memos);
    }

    // ---- cards, comments, likes ----

    private JsonArray comments(String cardId) {
        find(allCards(), cardId, "card");
        JsonObject comments = store.getAsJsonObject("comments");
        if (!comments.has(cardId)) {
            comments.add(cardId, new JsonArray());
        }
        return comments.getAsJsonArray(cardId);
    }

    /** A new comment, or with "reply" an answer to the comment of that id. */
    private JsonElement addComment(Call call, String cardId) {
        JsonObject user = call.tokenUser().getAsJsonObject("account");
        JsonArray comments = comments(cardId);
        JsonObject comment = new JsonObject();
        comment.addProperty("id", "cm" + Long.toHexString(System.nanoTime()));
        comment.addProperty("commentTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
        comment.addProperty("comment", call.required("content"));
        JsonObject commenter = new JsonObject();
        commenter.add("name", user.get("name"));
        commenter.add("avatar", user.get("avatar"));
        comment.add("commenter", commenter);
        if (call.param("reply") != null) {
            JsonObject replied = find(comments, call.param("reply"), "评论").getAsJsonObject("commenter");
            comment.add("reply", wrap("name", replied.get("name")));
        }
        comments.add(comment);
        for (JsonElement card : allCards()) {
            if (cardId.equalsIgnoreCase(str(card, "id"))) {
                card.getAsJsonObject().addProperty("commentCnt", comments.size());
            }
        }
        return comment;
    }

    private JsonElement like(Call call, String cardId) {
        JsonObject user = call.idUser();
        if (user == null) {
            throw new Failure(401, "请先登录");
        }
        find(allCards(), cardId, "card");
        JsonObject likes = store.getAsJsonObject("likes");
        if (!likes.has(cardId)) {
            likes.add(cardId, new JsonArray());
        }
        JsonArray likers = likes.getAsJsonArray(cardId);
        JsonElement id = user.getAsJsonObject("account").get("id");
        boolean liked = !likers.remove(id);
        if (liked) {
            likers.add(id);
        }
        JsonObject result = new JsonObject();
        result.addProperty("liked", liked);
        return result;
    }

    /** The elements of all whose ids the request lists under key, one field an id, in the order asked. */
    private static JsonArray batch(Call call, String key, JsonArray all) {
        JsonArray result = new JsonArray();
        List<String> ids = call.params.get(key);
        for (String id : ids == null ? new ArrayList<String>() : ids) {
            result.add(find(all, id, key));
        }
        return result;
    }

    /** A JSON batch: the elements of all whose ids the body lists under key. */
    private static JsonArray jsonBatch(Call call, String key, JsonArray all) {
        JsonArray result = new JsonArray();
        for (JsonElement id : call.json.getAsJsonArray(key)) {
            result.add(find(all, id.isJsonObject() ? str(id, "id") : id.getAsString(), key));
        }
        return result;
    }

    /** One page of cards from "start", with hasMore when cards remain. */
    private static JsonElement page(Call call, JsonArray cards) {
        int start = call.intParam("start", 0);
        JsonArray page = new JsonArray();
        for (int i = start; i < Math.min(cards.size(), start + PAGE_SIZE); i++) {
            page.add(cards.get(i));
        }
        JsonObject result = new JsonObject();
        result.addProperty("hasMore", start + PAGE_SIZE < cards.size());
        result.add("cards", page);
        return result;
    }

    // ---- destinations and places ----

    private JsonArray destinationCards(String destinationId) {
        JsonArray cards = new JsonArray();
        for (JsonObject pkg : destinationPackages()) {
            if (destinationId.equalsIgnoreCase(str(pkg.get("destination"), "id"))) {
                for (JsonElement card : pkg.getAsJsonArray("cards")) {
                    addUnique(cards, card);
                }
                for (JsonElement poiCard : pkg.getAsJsonArray("pois")) {
                    for (JsonElement card : poiCard.getAsJsonObject().getAsJsonArray("cards")) {
                        addUnique(cards, card);
                    }
                }
            }
        }
        return cards;
    }

    /** The most commented first. */
    private static JsonArray featured(JsonArray cards) {
        List<JsonElement> list = new ArrayList<>();
        cards.forEach(list::add);
        list.sort((a, b) -> b.getAsJsonObject().get("commentCnt").getAsInt() - a.getAsJsonObject().get("commentCnt").getAsInt());
        JsonArray result = new JsonArray();
        list.forEach(result::add);
        return result;
    }

    private JsonElement destinationDetails(String destinationId) {
        JsonObject destination = find(allDestinations(), destinationId, "目的地");
        JsonObject result = wrap("destination", destination);
        result.add("mapPic", destination.get("coverPic"));
        return result;
    }

    private JsonArray popularTrips(String destinationId) {
        JsonArray trips = new JsonArray();
        for (JsonElement entry : store.getAsJsonArray("backpacks")) {
            JsonObject backpack = entry.getAsJsonObject().getAsJsonObject("backpack");
            for (JsonElement destination : backpack.getAsJsonArray("destinations")) {
                if (destinationId.equalsIgnoreCase(str(destination, "id"))) {
                    addUnique(trips, backpack);
                }
            }
        }
        return trips;
    }

    private JsonArray poiCards(String poiId) {
        find(allPois(), poiId, "poi");
        JsonArray cards = new JsonArray();
        for (JsonObject pkg : destinationPackages()) {
            for (JsonElement poiCard : pkg.getAsJsonArray("pois")) {
                if (poiId.equalsIgnoreCase(str(poiCard.getAsJsonObject().get("poi"), "id"))) {
                    for (JsonElement card : poiCard.getAsJsonObject().getAsJsonArray("cards")) {
                        addUnique(cards, card);
                    }
                }
            }
        }
        return cards;
    }

    private JsonElement mapPois(Call call) {
        double latN = call.doubleParam("latN"), latS = call.doubleParam("latS");
        double lngE = call.doubleParam("lngE"), lngW = call.doubleParam("lngW");
        int tag = call.intParam("tag", 0);
        int cardCnt = call.intParam("cardCnt", 3);
        JsonArray pois = new JsonArray();
        boolean hasMore = false;
        for (JsonElement element : allPois()) {
            JsonObject poi = element.getAsJsonObject();
            double lat = poi.get("latitude").getAsDouble(), lng = poi.get("longitude").getAsDouble();
            if (lat > latN || lat < latS || lng > lngE || lng < lngW || (tag != 0 && poi.get("tag").getAsInt() != tag)) {
                continue;
            }
            if (pois.size() == MAP_LIMIT) {
                hasMore = true;
                break;
            }
            JsonArray cards = new JsonArray();
            JsonArray all = poiCards(str(poi, "id"));
            for (int i = 0; i < Math.min(cardCnt, all.size()); i++) {
                cards.add(all.get(i));
            }
            JsonObject poiCard = wrap("poi", poi);
            poiCard.add("cards", cards);
            pois.add(poiCard);
        }
        JsonObject result = new JsonObject();
        result.addProperty("hasMore", hasMore);
        result.add("pois", pois);
        return result;
    }

    /** Destinations of the asked type whose bounds meet the asked box. */
    private JsonElement mapDestinations(Call call) {
        double latN = call.doubleParam("latN"), latS = call.doubleParam("latS");
        double lngE = call.doubleParam("lngE"), lngW = call.doubleParam("lngW");
        int type = call.intParam("type", 2);
        JsonArray cities = new JsonArray();
        for (JsonElement element : allDestinations()) {
            JsonObject destination = element.getAsJsonObject();
            JsonObject bounds = destination.getAsJsonObject("bounds");
            if (destination.get("type").getAsInt() == type
                    && bounds.get("latitudeS").getAsDouble() <= latN && bounds.get("latitudeN").getAsDouble() >= latS
                    && bounds.get("longitudeW").getAsDouble() <= lngE && bounds.get("longitudeE").getAsDouble() >= lngW) {
                cities.add(wrap("city", destination));
            }
        }
        return wrap("cities", cities);
    }

    private JsonElement searchPlace(Call call) {
        String q = call.param("q") == null ? "" : call.param("q").toLowerCase();
        JsonArray places = new JsonArray();
        for (JsonElement destination : allDestinations()) {
            if (matches(destination, q)) {
                places.add(wrap("destination", destination));
            }
        }
        for (JsonElement poi : allPois()) {
            if (matches(poi, q)) {
                places.add(wrap("poi", poi));
            }
        }
        JsonObject result = wrap("places", places);
        result.addProperty("hasMore", false);
        return result;
    }

    private static boolean matches(JsonElement place, String q) {
        String cn = str(place, "name_cn"), en = str(place, "name_en");
        return (cn != null && cn.toLowerCase().contains(q)) || (en != null && en.toLowerCase().contains(q));
    }

    // ---- trips ----

    private JsonElement trips(Call call, String userId) {
        String caller = str(call.tokenUser().get("account"), "id");
        JsonArray trips = new JsonArray();
        for (JsonElement trip : store.getAsJsonArray("trips")) {
            if (userId.equals(caller) && userId.equals(str(trip, "owner"))) {
                trips.add(trip.getAsJsonObject().get("trip"));
            }
        }
        return wrap("trips", trips);
    }

    private JsonObject trip(Call call, String tripId) {
        String caller = str(call.tokenUser().get("account"), "id");
        for (JsonElement trip : store.getAsJsonArray("trips")) {
            if (tripId.equals(str(trip.getAsJsonObject().get("trip"), "id")) && caller.equals(str(trip, "owner"))) {
                return trip.getAsJsonObject();
            }
        }
        throw new Failure(200, "没有找到行程: " + tripId);
    }

    private JsonArray tripDays(Call call, String tripId) {
        return trip(call, tripId).getAsJsonArray("days");
    }

    private JsonObject dayByIndex(Call call, String tripId, String index) {
        for (JsonElement day : tripDays(call, tripId)) {
            if (index.equals(str(day, "index"))) {
                return day.getAsJsonObject();
            }
        }
        throw new Failure(200, "没有第" + index + "天");
    }

    /** The pois or transits of all the trip's days. */
    private JsonArray tripParts(Call call, String tripId, String key) {
        JsonArray parts = new JsonArray();
        for (JsonElement day : tripDays(call, tripId)) {
            parts.addAll(day.getAsJsonObject().getAsJsonArray(key));
        }
        return parts;
    }

    // ---- uploads and feedback ----

    private JsonElement upload(Call call) {
        call.tokenUser();
        byte[] image = Base64.getMimeDecoder().decode(call.required("imgData"));
        String name = "images/upload-" + (images.size() + 1) + ".jpg";
        images.put(name, image);
        return wrap("url", new Gson().toJsonTree(base + name));
    }

    /** fir.im's crash reports: kept with the store. */
    private JsonElement crashReport(Call call) {
        JsonObject entry = new JsonObject();
        entry.addProperty("handled", "true".equals(call.param("handled")));
        entry.addProperty("report", call.required("report"));
        store.getAsJsonArray("crashReports").add(entry);
        return new JsonObject();
    }

    private JsonElement feedback(Call call) {
        JsonObject entry = new JsonObject();
        entry.addProperty("content", call.required("content"));
        JsonObject user = call.idUser();
        if (user != null) {
            entry.add("userId", user.getAsJsonObject("account").get("id"));
        }
        store.getAsJsonArray("feedback").add(entry);
        return new JsonObject();
    }
}
