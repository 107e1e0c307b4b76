// A stand-in for the app's REST backend, which can't be had: serves api.BackendApi's paths on 127.0.0.1 from a JSON store.
package stub.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import api.ApiResponse;
import api.BackendApi;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Routes come from BackendApi's annotations. Reads answer the data file's entry under the method's
 * name: the value itself, or, when it is an object with "_by", the entry under that query
 * parameter's value ("*" is the fallback; "_error" the message of the 404 when nothing fits).
 * Lists are paged when the request has page (1-based) and size. Writes change the store. Replies
 * are wrapped in ApiResponse's {code, message, data} unless the method's return type is not an
 * ApiResponse. "{base}" in the data stands for url(); GET img/... answers a small generated PNG.
 */
public final class BackendStandIn {

    /** One request as the stand-in received it. The path has no leading slash, as in BackendApi. */
    public static final class Recorded {
        public final String method, path, endpoint, authorization, body;
        public final Map<String, String> query;

        Recorded(String method, String path, String endpoint, Map<String, String> query, String authorization, String body) {
            this.method = method; this.path = path; this.endpoint = endpoint; this.query = query;
            this.authorization = authorization; this.body = body;
        }

        @Override public String toString() {
            return method + " " + path + " " + query + (body.isEmpty() ? "" : " " + body);
        }
    }

    private static final class Answer {
        final int code; final String message; final JsonElement data;
        Answer(int code, String message, JsonElement data) { this.code = code; this.message = message; this.data = data; }
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final Map<String, Method> routes = new HashMap<>();
    private final List<Recorded> requests = new CopyOnWriteArrayList<>();
    private final JsonObject store;
    private final HttpServer server;
    private int nextId = 5001;
    private boolean held;

    private BackendStandIn(JsonObject store) throws IOException {
        this.store = store;
        for (Method m : BackendApi.class.getMethods()) {
            if (m.isAnnotationPresent(GET.class)) routes.put("GET " + m.getAnnotation(GET.class).value(), m);
            if (m.isAnnotationPresent(POST.class)) routes.put("POST " + m.getAnnotation(POST.class).value(), m);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Loads the data files of a folder (each holds some endpoints' data) and starts serving on a free port. */
    public static BackendStandIn start(File dataFolder) {
        JsonObject store = new JsonObject();
        File[] files = dataFolder.listFiles((dir, name) -> name.endsWith(".json"));
        java.util.Arrays.sort(files);
        try {
            for (File file : files) {
                try (Reader in = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
                    JsonParser.parseReader(in).getAsJsonObject().entrySet().forEach(e -> store.add(e.getKey(), merged(store.get(e.getKey()), e.getValue())));
                }
            }
            return new BackendStandIn(store);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Two files' data for one endpoint: lists join, keyed ("_by") entries join; otherwise the later file wins. */
    private static JsonElement merged(JsonElement earlier, JsonElement later) {
        if (earlier == null) return later;
        if (earlier.isJsonArray() && later.isJsonArray()) {
            JsonArray all = earlier.getAsJsonArray().deepCopy();
            all.addAll(later.getAsJsonArray());
            return all;
        }
        if (earlier.isJsonObject() && later.isJsonObject() && earlier.getAsJsonObject().has("_by") && later.getAsJsonObject().has("_by")) {
            JsonObject all = earlier.getAsJsonObject().deepCopy();
            later.getAsJsonObject().entrySet().forEach(e -> all.add(e.getKey(), e.getValue()));
            return all;
        }
        return later;
    }

    public String url() { return "http://127.0.0.1:" + server.getAddress().getPort() + "/"; }

    public List<Recorded> requests() { return Collections.unmodifiableList(requests); }

    /** The live store: endpoint names to data, plus what writes record (sessions, fcmRegistrations, pushNotifications, uploads). */
    public JsonObject store() { return store; }

    public void stop() { server.stop(0); }

    /** Replies wait from here until releaseReplies(), as a device lays its first frame out before any answer comes. */
    public synchronized void holdReplies() { held = true; }

    public synchronized void releaseReplies() {
        held = false;
        notifyAll();
    }

    private synchronized void awaitRelease() throws InterruptedException {
        while (held) wait();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String verb = ex.getRequestMethod(), path = ex.getRequestURI().getPath().replaceFirst("^/", "");
            Method m = routes.get(verb + " " + path);
            Recorded r = new Recorded(verb, path, m == null ? null : m.getName(), parseQuery(ex.getRequestURI().getRawQuery()),
                    ex.getRequestHeaders().getFirst("Authorization"), new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8));
            requests.add(r);
            if (m == null && verb.equals("GET") && path.startsWith("img/")) {
                send(ex, 200, "image/png", png(path));
                return;
            }
            if (r.authorization != null && store.has("expiredTokens") && store.getAsJsonArray("expiredTokens").contains(new com.google.gson.JsonPrimitive(r.authorization))) {
                // The hotel ended this session: the backend answers 200 with code 401 in the body.
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(envelope(new Answer(401, "Your session has expired", null))).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Answer a;
            if (m == null) a = new Answer(404, "No such endpoint: " + verb + " /" + path, null);
            else synchronized (store) { a = answer(m.getName(), r); }
            boolean enveloped = m == null || isEnvelope(m);
            JsonElement out = enveloped ? envelope(a) : a.code == 200 ? a.data : baseModel("error", a.message, "");
            send(ex, a.code, "application/json; charset=utf-8", GSON.toJson(out).replace("{base}", url()).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(ex, 500, "application/json; charset=utf-8", GSON.toJson(envelope(new Answer(500, "Stand-in failure: " + e, null))).getBytes(StandardCharsets.UTF_8));
        }
    }

    private Answer answer(String name, Recorded r) {
        switch (name) {
            case "registerApp": {
                Answer a = read(name, r.query);
                if (a.code == 200) child(store, "sessions").addProperty(a.data.getAsJsonObject().getAsJsonObject("guest_info").get("token").getAsString(), r.query.get("ref_code"));
                return a;
            }
            case "logout":
                child(store, "sessions").remove(String.valueOf(r.authorization));
                return ok(baseModel("success", "Logged out", ""));
            case "registerFcm": {
                JsonObject b = json(r.body);
                String ref = text(b, "ref_code");
                if (b.has("registration_token")) child(store, "fcmRegistrations").add(ref, b);
                else child(store, "fcmRegistrations").remove(ref);
                return ok(baseModel("success", b.has("registration_token") ? "Device registered" : "Device unregistered", ref));
            }
            case "deleteNotification": {
                String id = text(json(r.body), "id");
                boolean gone = removeById(store.get("getHotelNotifications"), id) | removeById(store.get("getGuestNotifications"), id);
                if (store.has("getNotificationDetail") && store.get("getNotificationDetail").isJsonObject()) store.getAsJsonObject("getNotificationDetail").remove(id);
                return gone ? ok(baseModel("success", "Notification " + id + " deleted", id)) : new Answer(404, "No notification " + id, null);
            }
            case "pushNotification":
                list(store, "pushNotifications").add(json(r.body));
                return ok(baseModel("success", "Notification sent", ""));
            case "uploadFile": {
                Matcher fm = Pattern.compile("filename=\"([^\"]*)\"").matcher(r.body);
                String file = fm.find() ? fm.group(1) : "upload.bin", url = "{base}img/upload-" + (nextId++) + "-" + file;
                JsonObject up = new JsonObject();
                up.addProperty("name", file); up.addProperty("url", url); up.addProperty("hotel_id", r.query.get("hotel_id"));
                list(store, "uploads").add(up);
                JsonObject data = new JsonObject();
                data.add("names", array(file)); data.add("urls", array(url));
                return ok(data);
            }
            case "detectLanguage": {
                JsonObject data = new JsonObject();
                data.addProperty("language", "en");
                return new Answer(200, "Stand-in: no language detection, English assumed", data);
            }
            case "translate": {
                JsonObject b = json(r.body), data = new JsonObject();
                String t = b.has("key") ? text(b, "key") : b.has("text") ? text(b, "text") : b.has("message") ? text(b, "message") : "";
                data.addProperty("translated_text", "[stand-in translation] " + t);
                return new Answer(200, "Stand-in: the text is not translated", data);
            }
            case "createOrder": return book(json(r.body), "getOrderDetail", "order_id", "dining");
            case "postBooking": return book(json(r.body), "getOrderDetail", "booking_id", "item");
            case "bookService": return book(json(r.body), "getBookingDetail", "booking_id", "housekeeping");
            case "createActivityBooking": return book(json(r.body), "getBookingDetail", "booking_id", "activity");
            case "createSpaBooking": return book(json(r.body), "getBookingDetail", "booking_id", "spa");
            default: return read(name, r.query);
        }
    }

    private Answer read(String name, Map<String, String> q) {
        JsonElement e = store.get(name);
        if (e == null) return new Answer(404, "The stand-in has no data for " + name, null);
        if (e.isJsonObject() && e.getAsJsonObject().has("_by")) {
            JsonObject keyed = e.getAsJsonObject();
            String by = keyed.get("_by").getAsString(), v = q.get(by);
            e = v != null && keyed.has(v) ? keyed.get(v) : keyed.get("*");
            if (e == null) return new Answer(404, (keyed.has("_error") ? keyed.get("_error").getAsString() : "Nothing for " + by) + ": " + v, null);
        }
        e = e.deepCopy();
        if (q.containsKey("page") && q.containsKey("size")) {
            int size = Integer.parseInt(q.get("size")), from = Math.max(0, (Integer.parseInt(q.get("page")) - 1) * size);
            if (e.isJsonArray()) e = slice(e.getAsJsonArray(), from, size);
            else if (e.isJsonObject()) for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet())
                if (f.getValue().isJsonArray()) f.setValue(slice(f.getValue().getAsJsonArray(), from, size));
        }
        return ok(e);
    }

    /** A new order or booking: listed first in getBookingAndOrders, its detail readable by id. */
    private Answer book(JsonObject req, String detailEndpoint, String idKey, String defaultType) {
        String id = String.valueOf(nextId++), billNo = "LAV-B" + id;
        // The hotel menu the booking belongs to: orders name it item_id, spa/service/activity bookings spa_id/service_id/hotel_id.
        String menuKey = req.has("item_id") ? "item_id" : req.has("spa_id") ? "spa_id" : req.has("service_id") ? "service_id" : req.has("hotel_id") ? "hotel_id" : null;
        JsonObject menu = menuKey != null ? findById(store.getAsJsonObject("getHotelConfiguration"), text(req, menuKey), "content_type") : null;
        String type = menu != null ? text(menu, "content_type") : defaultType;
        String title = menu != null ? text(menu, "name") : Character.toUpperCase(type.charAt(0)) + type.substring(1);
        JsonArray items = new JsonArray();
        for (JsonElement ie : req.has("items") ? req.getAsJsonArray("items") : new JsonArray()) {
            JsonObject in = ie.getAsJsonObject(), item = new JsonObject();
            String itemId = in.has("item_id") ? text(in, "item_id") : text(in, "id");
            JsonObject known = findById(store, itemId, "price");
            // A spa treatment keeps its price and description under "detail".
            JsonObject treatment = known == null ? findById(store, itemId, "detail") : null;
            if (treatment != null) {
                known = treatment.getAsJsonObject("detail").deepCopy();
                known.add("title", treatment.get("title"));
                known.add("time", treatment.get("time"));
                known.add("cover", treatment.get("cover"));
            }
            String itemName = known == null ? "Item " + itemId : known.has("name") ? text(known, "name") : text(known, "title");
            double price = in.has("price") ? in.get("price").getAsDouble() : known != null ? known.get("price").getAsDouble() : 0;
            int qty = in.has("qty") ? in.get("qty").getAsInt() : in.has("quantity") ? in.get("quantity").getAsInt() : 1;
            item.addProperty(detailEndpoint.equals("getOrderDetail") ? "name" : "title", itemName);
            item.addProperty("price", price);
            item.addProperty("quantity", qty);
            if (detailEndpoint.equals("getOrderDetail")) {
                item.addProperty("note", in.has("note") ? text(in, "note") : "");
                item.addProperty("img", known != null && known.has("img") ? text(known, "img") : "");
            } else {
                item.addProperty("description", known != null && known.has("description") ? text(known, "description") : "");
                // The detail gives the booked day as a date-time, as the app reads it back.
                item.addProperty("select_date", in.has("date") && !text(in, "date").isEmpty() ? text(in, "date") + "T00:00:00" : "");
                item.addProperty("select_time", in.has("time") ? text(in, "time") : "");
                item.addProperty("time", known != null && known.has("time") ? text(known, "time") : in.has("time") ? text(in, "time") : "");
                item.addProperty("is_option_date", in.has("date"));
                item.add("cover", known != null && known.has("cover") && known.get("cover").isJsonArray() ? known.get("cover") : new JsonArray());
            }
            items.add(item);
        }
        JsonObject detail = new JsonObject();
        detail.addProperty("bill_id", id); detail.addProperty("bill_no", billNo); detail.addProperty("content_type", type);
        detail.addProperty("menu_id", menu != null ? text(menu, "id") : ""); detail.addProperty("service_charge", 10); detail.addProperty("vat", 7);
        detail.add("list_item", items);
        JsonObject details = child(store, detailEndpoint);
        if (!details.has("_by")) details.addProperty("_by", "id");
        details.add(id, detail);
        JsonObject entry = new JsonObject();
        entry.addProperty("id", id); entry.addProperty("bill_no", billNo); entry.addProperty("status", "pending");
        entry.addProperty("content_type", type); entry.addProperty("menu_name", title); entry.addProperty("title", title);
        entry.addProperty("img", menu != null && menu.has("img") ? text(menu, "img") : ""); entry.addProperty("create_date", (double) System.currentTimeMillis());
        JsonArray bookings = new JsonArray();
        bookings.add(entry);
        if (store.has("getBookingAndOrders")) bookings.addAll(store.getAsJsonArray("getBookingAndOrders"));
        store.add("getBookingAndOrders", bookings);
        JsonObject data = new JsonObject();
        data.addProperty(idKey, id);
        return ok(data);
    }

    // Helpers

    private static boolean isEnvelope(Method m) {
        Type t = m.getGenericReturnType();
        Type inner = t instanceof ParameterizedType ? ((ParameterizedType) t).getActualTypeArguments()[0] : t;
        return (inner instanceof ParameterizedType ? ((ParameterizedType) inner).getRawType() : inner) == ApiResponse.class;
    }

    private static JsonObject envelope(Answer a) {
        JsonObject o = new JsonObject();
        o.addProperty("code", a.code); o.addProperty("message", a.message); o.add("data", a.data);
        return o;
    }

    private static JsonObject baseModel(String status, String message, String param) {
        JsonObject o = new JsonObject();
        o.addProperty("Status", status); o.addProperty("Message", message); o.addProperty("Param", param);
        return o;
    }

    private static Answer ok(JsonElement data) { return new Answer(200, "success", data); }

    private static JsonObject json(String body) {
        JsonElement e = body.isEmpty() ? null : JsonParser.parseString(body);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static JsonArray array(String s) { JsonArray a = new JsonArray(); a.add(s); return a; }

    private static JsonObject child(JsonObject o, String key) {
        if (!o.has(key) || !o.get(key).isJsonObject()) o.add(key, new JsonObject());
        return o.getAsJsonObject(key);
    }

    private static JsonArray list(JsonObject o, String key) {
        if (!o.has(key) || !o.get(key).isJsonArray()) o.add(key, new JsonArray());
        return o.getAsJsonArray(key);
    }

    private static JsonArray slice(JsonArray a, int from, int size) {
        JsonArray s = new JsonArray();
        for (int i = from; i < Math.min(a.size(), from + size); i++) s.add(a.get(i));
        return s;
    }

    /** The first object anywhere under e whose "id" is id and which has the given key. */
    private static JsonObject findById(JsonElement e, String id, String having) {
        if (e == null || id.isEmpty()) return null;
        if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(having) && id.equals(text(o, "id"))) return o;
            for (Map.Entry<String, JsonElement> f : o.entrySet()) { JsonObject hit = findById(f.getValue(), id, having); if (hit != null) return hit; }
        } else if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) { JsonObject hit = findById(x, id, having); if (hit != null) return hit; }
        }
        return null;
    }

    /** Removes objects with this id from every list under e; lowers a total_record beside such a list. */
    private static boolean removeById(JsonElement e, String id) {
        boolean gone = false;
        if (e != null && e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = a.size() - 1; i >= 0; i--)
                if (a.get(i).isJsonObject() && id.equals(text(a.get(i).getAsJsonObject(), "id"))) { a.remove(i); gone = true; }
                else gone |= removeById(a.get(i), id);
        } else if (e != null && e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            int lists = 0;
            for (Map.Entry<String, JsonElement> f : o.entrySet()) if (removeById(f.getValue(), id)) { gone = true; if (f.getValue().isJsonArray()) lists++; }
            if (lists > 0 && o.has("total_record")) o.addProperty("total_record", o.get("total_record").getAsInt() - 1);
        }
        return gone;
    }

    private static Map<String, String> parseQuery(String raw) throws IOException {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw != null) for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            q.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return q;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** A 16 x 16 PNG in one colour taken from the path, so different images look different. */
    private static byte[] png(String path) throws IOException {
        BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.35f, 0.85f);
        for (int x = 0; x < 16; x++) for (int y = 0; y < 16; y++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** A reply takes as long as a nearby server's would. */
    private static final long LATENCY_MS = 300;

    private void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        try {
            Thread.sleep(LATENCY_MS);
            awaitRelease();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(bytes); }
    }
}
