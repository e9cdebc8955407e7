// Small replacement for the app's dust API server, written for this project: an HTTP server
// (JDK httpserver + Gson) that holds its data in memory and computes every answer from it.
//
// Data file (JSON): "users" [{username, password, chname, uid, lat, lng (strings; a user
// without lat has no project)}],
// "areas" [{id, name, type, lat, lng}], "stations" [{id, name, area, lat, lng, preview_url (optional),
// thresholds {PM10, PM2_5, TSP, dB}, dust_supperessant, auto_control}], "readings" [{station,
// minutes_ago, PM10, PM2_5, TSP, dB, TEMP, RH, P, WS, WD}], "series" [{stations [ids],
// every_minutes, count, from_minutes_ago, base {channel: value}, swing {channel: value}, WD [codes]}]
// (reading i of a station: minutes_ago = from + i * every, value = base + swing * sin(0.9 i + id),
// WD = WD[i % size]), "version" {ver_code, desc, url}. minutes_ago counts back from the start
// minute of the server; PM10, PM2_5, TSP and dB are kept as whole numbers, the rest to 0.1.
package dustapi;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.*;

public class ApiServer implements HttpHandler {
    static final String[] CH = {"PM10", "PM2_5", "TSP", "dB", "TEMP", "RH", "P", "WS"};
    // Concentration breakpoints; index 1..5 are the upper bounds of levels 1..5 (6 above).
    static final double[] PM10_C = {0, 50, 150, 250, 350, 420, 500, 600};
    static final double[] PM25_C = {0, 35, 75, 115, 150, 250, 350, 500};
    static final double[] TSP_C = {0, 120, 300, 500, 700, 1000};
    static final double[] DB_C = {0, 55, 65, 70, 75, 85};
    static final int[] IAQI = {0, 50, 100, 150, 200, 300, 400, 500};
    static final Gson GSON = new Gson();

    static class User { String username, password, chname, lat, lng; int uid; }
    static class Area { int id, type; String name; double lat, lng; }
    static class Station {
        int id, area, dust_supperessant, auto_control;
        String name, preview_url, cameraAction, cameraCommand;
        double lat, lng;
        Map<String, Double> thresholds = new LinkedHashMap<>();
        transient List<Reading> readings = new ArrayList<>();
    }
    /** One reading (or a mean of readings): owner id, time, values in CH order, wind code. */
    static class Reading { int id; long time; double[] v = new double[CH.length]; String wd = ""; }

    static final Comparator<Reading> BY_TIME = new Comparator<Reading>() {
        @Override
        public int compare(Reading a, Reading b) {
            return a.time != b.time ? Long.compare(a.time, b.time) : Integer.compare(a.id, b.id);
        }
    };

    private final List<User> users;
    private final List<Area> areas;
    private final List<Station> stations;
    private final JsonObject version;
    private final List<Map<String, String>> requests = new ArrayList<>();
    private HttpServer http;

    ApiServer(String json) {
        JsonObject d = JsonParser.parseString(json).getAsJsonObject();
        users = list(d, "users", User.class);
        areas = list(d, "areas", Area.class);
        stations = list(d, "stations", Station.class);
        version = d.getAsJsonObject("version");
        long t0 = System.currentTimeMillis() / 60000 * 60000;
        for (JsonObject o : list(d, "readings", JsonObject.class)) {
            add(o.get("station").getAsInt(), t0 - o.get("minutes_ago").getAsLong() * 60000, o, null, 0,
                    o.has("WD") ? o.get("WD").getAsString() : "");
        }
        for (JsonObject s : list(d, "series", JsonObject.class)) {
            JsonArray wd = s.getAsJsonArray("WD");
            long every = s.get("every_minutes").getAsLong(), from = s.get("from_minutes_ago").getAsLong();
            for (JsonElement sid : s.getAsJsonArray("stations")) {
                for (int i = 0; i < s.get("count").getAsInt(); i++) {
                    add(sid.getAsInt(), t0 - (from + i * every) * 60000, s.getAsJsonObject("base"),
                            s.getAsJsonObject("swing"), 0.9 * i + sid.getAsInt(), wd.get(i % wd.size()).getAsString());
                }
            }
        }
        for (Station s : stations) Collections.sort(s.readings, BY_TIME);
    }

    private static <T> List<T> list(JsonObject d, String key, Class<T> c) {
        List<T> l = new ArrayList<>();
        if (d.has(key)) for (JsonElement e : d.getAsJsonArray(key)) l.add(GSON.fromJson(e, c));
        return l;
    }

    private void add(int sid, long time, JsonObject base, JsonObject swing, double phase, String wd) {
        Reading r = new Reading();
        r.id = sid;
        r.time = time;
        r.wd = wd;
        for (int i = 0; i < CH.length; i++) {
            double x = val(base, CH[i]) + val(swing, CH[i]) * Math.sin(phase);
            r.v[i] = i < 4 ? Math.round(x) : r1(x);
        }
        station(sid).readings.add(r);
    }

    private static double val(JsonObject o, String k) {
        return o != null && o.has(k) ? o.get(k).getAsDouble() : 0;
    }

    // ---- embedding ----

    /** Starts a server on 127.0.0.1 (port 0 = any free port) with the given data JSON. */
    public static ApiServer start(int port, String dataJson) throws IOException {
        ApiServer server = new ApiServer(dataJson);
        server.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.http.createContext("/", server);
        server.http.start();
        return server;
    }

    /** Same, with the data read from a file. */
    public static ApiServer start(int port, Path dataFile) throws IOException {
        return start(port, new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8));
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Every request so far: its path under "path" plus its form params. */
    public synchronized List<Map<String, String>> requests() {
        return new ArrayList<>(requests);
    }

    public synchronized Map<String, Double> thresholds(int sid) {
        return new LinkedHashMap<>(station(sid).thresholds);
    }

    public synchronized int dustSuppressant(int sid) {
        return station(sid).dust_supperessant;
    }

    public synchronized int autoControl(int sid) {
        return station(sid).auto_control;
    }

    public synchronized String cameraAction(int sid) {
        return station(sid).cameraAction;
    }

    public synchronized String cameraCommand(int sid) {
        return station(sid).cameraCommand;
    }

    public static void main(String[] args) throws IOException {
        ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8123,
                Paths.get(args.length > 1 ? args[1] : "stubs/server/data.json"));
        System.out.println("dust API server on http://127.0.0.1:" + server.port());
    }

    // ---- HTTP ----

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> p = new LinkedHashMap<>();
        form(ex.getRequestURI().getRawQuery(), p);
        form(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8), p);
        JsonElement out;
        synchronized (this) {
            Map<String, String> log = new LinkedHashMap<>(p);
            log.put("path", path);
            requests.add(log);
            try {
                out = answer(path, p);
            } catch (RuntimeException e) {
                out = obj("success", false);
            }
        }
        byte[] b = (out == null ? "not found" : out.toString()).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", (out == null ? "text/plain" : "application/json") + "; charset=utf-8");
        ex.sendResponseHeaders(out == null ? 404 : 200, b.length);
        ex.getResponseBody().write(b);
        ex.close();
    }

    private static void form(String s, Map<String, String> p) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            String k = i < 0 ? kv : kv.substring(0, i), v = i < 0 ? "" : kv.substring(i + 1);
            p.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private JsonElement answer(String path, Map<String, String> p) {
        Station s = p.containsKey("sid") ? station(Integer.parseInt(p.get("sid").trim())) : null;
        switch (path) {
            case "/api/v2/project/user/login":
                for (User u : users) {
                    if (u.username.equals(p.get("username")) && u.password.equals(p.get("password"))) {
                        return obj("user", obj("ssid", UUID.randomUUID().toString().replace("-", ""), "uid", u.uid,
                                "chname", u.chname, "project", u.lat == null ? null : obj("lat", u.lat, "lng", u.lng)));
                    }
                }
                return obj("user", null);
            case "/api/v1.0/app_ver_check":
                return obj("success", true, "data", version);
            case "/api/v2/areas": {
                JsonArray out = new JsonArray();
                for (Area a : areas) {
                    out.add(obj("id", a.id, "name", a.name, "type", a.type, "geo", obj("lat", a.lat, "lng", a.lng)));
                }
                return out;
            }
            case "/api/v2/stations": {
                JsonArray out = new JsonArray();
                for (Station t : stations) {
                    out.add(obj("id", t.id, "name", t.name, "project_area_id", t.area, "geo", obj("lat", t.lat, "lng", t.lng)));
                }
                return out;
            }
            case "/api/v2/stations/adjust_datas/latest":
                return stationsLatest(ids(p.get("sids")));
            case "/api/v2/areas/adjust_datas/latest":
                return areasLatest(ids(p.get("project_area_ids")));
            case "/api/v2/stations/adjust_datas/history": {
                int sid = Integer.parseInt(p.get("sid").trim());
                return history(sid, s == null ? new ArrayList<Station>() : Collections.singletonList(s), p);
            }
            case "/api/v2/areas/static_datas/history": {
                int id = Integer.parseInt(p.get("project_area_id").trim());
                return history(id, stationsOf(id), p);
            }
            case "/api/v2/areas/rank/pollutant/history":
                return ranking(p);
            case "/api/v1.0/station/alarms/latest":
                return obj("success", true, "alarms", alarms(ids(p.get("sids"))));
            case "/api/v1.0/areas/alarms/latest":
                return obj("success", true, "alarms", areaAlarms());
            case "/api/v1.0/station/alarms/more_info": {
                if (s == null) return obj("success", false);
                JsonArray vth = new JsonArray();
                for (int i = 0; i < 4; i++) vth.add(obj("channelname", CH[i], "vth", num(s.thresholds.get(CH[i]))));
                return obj("sid", String.valueOf(s.id), "success", true, "video", new JsonObject(), "config",
                        obj("dust_supperessant", s.dust_supperessant, "auto_control", s.auto_control, "vth_channel", vth));
            }
            case "/api/v1.0/station/alarms/alarm_limit": {
                Map<String, Double> t = new LinkedHashMap<>(s.thresholds);
                JsonObject lim = JsonParser.parseString(p.get("alarm_limit")).getAsJsonObject();
                for (int i = 0; i < 4; i++) {
                    if (!lim.has(CH[i])) continue;
                    double x = Double.parseDouble(lim.get(CH[i]).getAsString().trim());
                    if (Double.isNaN(x) || Double.isInfinite(x)) throw new NumberFormatException(CH[i]);
                    t.put(CH[i], x);
                }
                s.thresholds = t;
                return obj("success", true);
            }
            case "/api/v1.0/station/alarms/dust_supperessant":
                s.dust_supperessant = Integer.parseInt(p.get("open").trim());
                return obj("success", true);
            case "/api/v1.0/station/alarms/auto_control":
                s.auto_control = Integer.parseInt(p.get("open").trim());
                return obj("success", true);
            case "/api/v1.0/station/camera/controlling":
                s.cameraAction = p.get("action");
                s.cameraCommand = p.get("command");
                return obj("success", true);
            case "/api/v1.0/station/camera/preview_url":
                if (s == null || s.preview_url == null || s.preview_url.isEmpty()) return obj("success", false);
                return obj("success", true, "data", obj("url", s.preview_url));
            default:
                return null;
        }
    }

    // ---- answers ----

    private JsonArray stationsLatest(Set<Integer> ids) {
        JsonArray out = new JsonArray();
        for (Station s : stations) {
            Reading r = latest(s);
            if (r == null || ids != null && !ids.contains(s.id)) continue;
            JsonObject d = pollution(r);
            d.add("TSP", obj("Value", Math.round(r.v[2]), "Level", level(TSP_C, r.v[2])));
            d.add("dB", obj("Value", Math.round(r.v[3]), "Level", level(DB_C, r.v[3])));
            out.add(obj("id", s.id, "RecordTime", time(r.time, "yyyy-MM-dd HH:mm"), "P", r.v[6],
                    "TEMP", r.v[4], "RH", r.v[5], "WS", text(r.v[7]), "WD", r.wd, "data", d));
        }
        return out;
    }

    private JsonArray areasLatest(Set<Integer> ids) {
        JsonArray out = new JsonArray();
        for (Area a : areas) {
            List<Reading> l = new ArrayList<>();
            for (Station s : stationsOf(a.id)) {
                Reading r = latest(s);
                if (r != null) l.add(r);
            }
            if (l.isEmpty() || ids != null && !ids.contains(a.id)) continue;
            Reading m = mean(l);
            JsonObject d = pollution(m);
            d.add("TSP", obj("Level", level(TSP_C, m.v[2]), "Value", m.v[2]));
            for (int i = 3; i < CH.length; i++) d.add(CH[i], obj("Value", m.v[i]));
            d.add("WD", obj("Value", m.wd));
            out.add(obj("id", a.id, "RecordTime", time(m.time, "yyyy-MM-dd HH:mm"), "P", m.v[6], "RH", m.v[5],
                    "TEMP", m.v[4], "WS", m.v[7], "WD", m.wd, "data", d));
        }
        return out;
    }

    /** PM10, PM2_5 (Value, IAQI, Level, isPri), AQI and Prim of a reading. */
    private static JsonObject pollution(Reading r) {
        int i10 = iaqi(PM10_C, r.v[0]), i25 = iaqi(PM25_C, r.v[1]), aqi = Math.max(i10, i25);
        String prim = aqi <= 50 ? "" : i10 >= i25 ? "PM10" : "PM2_5";
        return obj("PM10", obj("Value", Math.round(r.v[0]), "IAQI", i10, "Level", level(PM10_C, r.v[0]), "isPri", prim.equals("PM10")),
                "PM2_5", obj("Value", Math.round(r.v[1]), "IAQI", i25, "Level", level(PM25_C, r.v[1]), "isPri", prim.equals("PM2_5")),
                "AQI", obj("Value", aqi, "Level", Math.max(level(PM10_C, r.v[0]), level(PM25_C, r.v[1]))),
                "Prim", prim.isEmpty() ? new JsonArray() : GSON.toJsonTree(Collections.singletonList(prim)));
    }

    /** ZDZX: readings of the stations in [start, end], one mean per reading time / hour / day. */
    private JsonObject history(int id, List<Station> ss, Map<String, String> p) {
        long from = longParam(p, "start_datetime", 0), to = longParam(p, "end_datetime", Long.MAX_VALUE);
        int type = (int) longParam(p, "channel_time_type", 3);
        TreeMap<Long, List<Reading>> buckets = new TreeMap<>();
        for (Station s : ss) {
            for (Reading r : s.readings) {
                if (r.time < from || r.time > to) continue;
                long k = r.time;
                if (type == 1 || type == 2) {
                    Calendar c = Calendar.getInstance();
                    c.setTimeInMillis(r.time);
                    c.set(Calendar.MINUTE, 0);
                    c.set(Calendar.SECOND, 0);
                    c.set(Calendar.MILLISECOND, 0);
                    if (type == 1) c.set(Calendar.HOUR_OF_DAY, 0);
                    k = c.getTimeInMillis();
                }
                if (!buckets.containsKey(k)) buckets.put(k, new ArrayList<Reading>());
                buckets.get(k).add(r);
            }
        }
        JsonArray datas = new JsonArray();
        for (Map.Entry<Long, List<Reading>> e : buckets.entrySet()) {
            Reading m = mean(e.getValue());
            JsonObject o = obj("RecordTime", time(e.getKey(), "yyyy-MM-dd HH:mm:ss"));
            for (int i = 0; i < CH.length; i++) o.addProperty(CH[i], m.v[i]);
            o.addProperty("WD", m.wd);
            datas.add(o);
        }
        return obj("id", id, "datas", datas);
    }

    /** PaiMing list: sites with their means over the window, cleanest channel_name first. */
    private JsonArray ranking(Map<String, String> p) {
        long from = longParam(p, "start_datetime", 0), to = longParam(p, "end_datetime", Long.MAX_VALUE);
        final int ch = Math.max(0, Arrays.asList(CH).subList(0, 3).indexOf(p.get("channel_name")));
        List<Reading> means = new ArrayList<>();
        for (Area a : areas) {
            if (a.type != 4) continue;
            List<Reading> l = new ArrayList<>();
            for (Station s : stationsOf(a.id)) {
                for (Reading r : s.readings) if (r.time >= from && r.time <= to) l.add(r);
            }
            if (l.isEmpty()) continue;
            Reading m = mean(l);
            m.id = a.id;
            means.add(m);
        }
        Collections.sort(means, new Comparator<Reading>() {
            @Override
            public int compare(Reading a, Reading b) {
                return Double.compare(a.v[ch], b.v[ch]);
            }
        });
        JsonArray out = new JsonArray();
        for (Reading m : means) {
            out.add(obj("id", m.id, "data", obj("PM10", obj("Level", level(PM10_C, m.v[0]), "Value", Math.round(m.v[0])),
                    "PM2_5", obj("Level", level(PM25_C, m.v[1]), "Value", Math.round(m.v[1])),
                    "TSP", obj("Level", level(TSP_C, m.v[2]), "Value", m.v[2]))));
        }
        return out;
    }

    /** Station alarms (ids null = all), newest first; ids number all alarms oldest first. */
    private List<JsonObject> alarms(Set<Integer> ids) {
        List<Reading> all = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (Station s : stations) {
            for (Reading r : s.readings) if (r.time <= now && over(s, r).size() > 0) all.add(r);
        }
        Collections.sort(all, BY_TIME);
        List<JsonObject> out = new ArrayList<>();
        for (int n = all.size(); n > 0; n--) {
            Reading r = all.get(n - 1);
            Station s = station(r.id);
            if (ids != null && !ids.contains(s.id)) continue;
            JsonObject data = new JsonObject();
            for (int i = 0; i < CH.length; i++) data.addProperty(CH[i], text(r.v[i]));
            data.addProperty("WD", r.wd);
            out.add(obj("id", n, "sid", s.id, "name", s.name, "begintime", time(r.time, "yyyy-MM-dd'T'HH:mm:ss"),
                    "alarm_channel", over(s, r), "data", data));
        }
        return out;
    }

    private static JsonArray over(Station s, Reading r) {
        JsonArray a = new JsonArray();
        for (int i = 0; i < 4; i++) {
            Double t = s.thresholds.get(CH[i]);
            if (t != null && r.v[i] > t) a.add(obj("channelname", CH[i], "maxvalue", r.v[i], "vth", Math.round(t)));
        }
        return a;
    }

    /** One row per site (type 4) with station alarms: the newest alarm's time, channels merged. */
    private List<JsonObject> areaAlarms() {
        Map<Integer, JsonObject> rows = new LinkedHashMap<>();
        for (JsonObject al : alarms(null)) {
            Area a = area(station(al.get("sid").getAsInt()).area);
            if (a == null || a.type != 4) continue;
            JsonObject row = rows.get(a.id);
            if (row == null) {
                row = obj("id", a.id, "sid", al.get("sid"), "name", a.name, "begintime", al.get("begintime"),
                        "alarm_channel", new JsonArray(), "data", al.get("data"));
                rows.put(a.id, row);
            }
            JsonArray chs = row.getAsJsonArray("alarm_channel");
            for (JsonElement c : al.getAsJsonArray("alarm_channel")) {
                JsonObject same = null;
                for (JsonElement x : chs) {
                    if (x.getAsJsonObject().get("channelname").equals(c.getAsJsonObject().get("channelname"))) same = x.getAsJsonObject();
                }
                if (same == null) {
                    chs.add(c.deepCopy());
                } else if (c.getAsJsonObject().get("maxvalue").getAsDouble() > same.get("maxvalue").getAsDouble()) {
                    same.add("maxvalue", c.getAsJsonObject().get("maxvalue"));
                }
            }
        }
        return new ArrayList<>(rows.values());
    }

    // ---- helpers ----

    private Station station(int id) {
        for (Station s : stations) if (s.id == id) return s;
        return null;
    }

    private Area area(int id) {
        for (Area a : areas) if (a.id == id) return a;
        return null;
    }

    private List<Station> stationsOf(int areaId) {
        List<Station> l = new ArrayList<>();
        for (Station s : stations) if (s.area == areaId) l.add(s);
        return l;
    }

    private static Reading latest(Station s) {
        Reading last = null;
        for (Reading r : s.readings) if (r.time <= System.currentTimeMillis()) last = r;
        return last;
    }

    /** Mean of readings (to 0.1); time and wind code of the newest. */
    private static Reading mean(List<Reading> l) {
        Reading m = new Reading();
        for (Reading r : l) {
            for (int i = 0; i < CH.length; i++) m.v[i] += r.v[i] / l.size();
            if (r.time >= m.time) {
                m.time = r.time;
                m.wd = r.wd;
            }
        }
        for (int i = 0; i < CH.length; i++) m.v[i] = r1(m.v[i]);
        return m;
    }

    static int iaqi(double[] c, double v) {
        for (int i = 1; i < c.length; i++) {
            if (v <= c[i]) return (int) Math.round(IAQI[i - 1] + (IAQI[i] - IAQI[i - 1]) * (v - c[i - 1]) / (c[i] - c[i - 1]));
        }
        return 500;
    }

    static int level(double[] c, double v) {
        int l = 1;
        for (int i = 1; i <= 5; i++) if (v > c[i]) l++;
        return l;
    }

    private static Set<Integer> ids(String v) {
        if (v == null) return null;
        Set<Integer> s = new HashSet<>();
        for (String x : v.split(",")) if (!x.trim().isEmpty()) s.add(Integer.parseInt(x.trim()));
        return s;
    }

    private static long longParam(Map<String, String> p, String k, long d) {
        String v = p.get(k);
        return v == null || v.trim().isEmpty() ? d : Long.parseLong(v.trim());
    }

    private static double r1(double x) {
        return Math.round(x * 10) / 10.0;
    }

    /** A whole number without ".0", else the double; null stays null. */
    private static Number num(Double x) {
        return x == null ? null : x == Math.rint(x) ? (Number) x.longValue() : x;
    }

    private static String text(double x) {
        return String.valueOf(num(x));
    }

    private static String time(long t, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(t));
    }

    /** A JSON object from key, value pairs (null values kept as null). */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return o;
    }
}
