// Stand-in for the two web services the app reads: the road-address service (juso.go.kr:
// addrLinkApi search, addrCoordApi coordinates) and the air-quality service (AirKorea's
// /openapi/services/rest paths and data.go.kr's /B552584 paths: nearby stations, a station's
// readings, a province's readings, PM10/PM2.5 forecasts). Answers are computed from each request
// and the data in airdata.json. Start: java -cp <gson jar>:stubs stubs/server/StubServer.java [port]
// (default 8089); it prints the base address to give the app as -Dairmise.baseUrl.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

public final class StubServer {
    // Grade limits (grade 1 up to the first, 2 up to the second, 3 up to the third, else 4).
    private static final String[] GRADED = {"so2", "co", "o3", "no2", "pm10", "pm25", "khai"};
    private static final double[][] LIMITS = {{0.02, 0.05, 0.15}, {2, 9, 15}, {0.03, 0.09, 0.15},
            {0.03, 0.06, 0.2}, {30, 80, 150}, {15, 35, 75}, {50, 100, 250}};

    private final JsonObject data;

    private StubServer(JsonObject data) {
        this.data = data;
    }

    /** Starts the server on 127.0.0.1 (port 0 picks a free port) and returns it running. */
    public static HttpServer start(int port) throws IOException {
        JsonObject data = new Gson().fromJson(new InputStreamReader(
                StubServer.class.getClassLoader().getResourceAsStream("server/airdata.json"),
                StandardCharsets.UTF_8), JsonObject.class);
        StubServer stub = new StubServer(data);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", stub::handle);
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            // No branch reads serviceKey or confmKey, so any request is answered without a key,
            // whereas the public services refuse requests that lack a valid one.
            Map<String, String> q = query(exchange.getRequestURI().getRawQuery());
            String base = "http://" + exchange.getRequestHeaders().getFirst("Host");
            if (path.startsWith("/images/")) {
                send(exchange, 200, "image/png", png(path));
                return;
            }
            JsonObject answer;
            if (path.endsWith("/addrlink/addrLinkApi.do")) {
                answer = searchAddress(q);
            } else if (path.endsWith("/addrlink/addrCoordApi.do")) {
                answer = coordinates(q);
            } else {
                JsonArray rows;
                if (path.endsWith("/getNearbyMsrstnList")) {
                    rows = nearbyStations(num(q.get("tmX")), num(q.get("tmY")));
                } else if (path.endsWith("/getMsrstnAcctoRltmMesureDnsty")) {
                    rows = readings(q.get("stationName"), null);
                } else if (path.endsWith("/getCtprvnRltmMesureDnsty")) {
                    rows = readings(null, q.get("sidoName"));
                } else if (path.endsWith("/getMinuDustFrcstDspth")) {
                    rows = forecasts(q.get("searchDate"), q.get("informCode"), base);
                } else {
                    send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                    return;
                }
                answer = airAnswer(rows, q, path.startsWith("/B552584/"));
            }
            // The answer here is always JSON, whatever returnType or resultType asks for, whereas
            // the public services answer in XML unless JSON is requested.
            send(exchange, 200, "application/json;charset=UTF-8", answer.toString().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    // Rows whose road address contains every word of the keyword, one page of them.
    private JsonObject searchAddress(Map<String, String> q) {
        String keyword = q.getOrDefault("keyword", "").trim();
        JsonArray page = new JsonArray();
        if (keyword.isEmpty()) {
            return addressAnswer("E0005", "검색어가 입력되지 않았습니다.", 0, page);
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("addresses")) {
            String roadAddr = e.getAsJsonObject().get("roadAddr").getAsString();
            boolean all = true;
            for (String word : keyword.split("\\s+")) {
                all &= roadAddr.contains(word);
            }
            if (all) {
                JsonObject row = e.getAsJsonObject().deepCopy();
                row.remove("entX");
                row.remove("entY");
                found.add(row);
            }
        }
        String currentPage = q.getOrDefault("currentPage", "1");
        int perPage = Integer.parseInt(q.getOrDefault("countPerPage", "10"));
        int from = (Integer.parseInt(currentPage) - 1) * perPage;
        for (int i = Math.max(from, 0); i < found.size() && i < from + perPage; i++) {
            page.add(found.get(i));
        }
        JsonObject answer = addressAnswer("0", "정상", found.size(), page);
        JsonObject common = answer.getAsJsonObject("results").getAsJsonObject("common");
        common.addProperty("currentPage", currentPage);
        common.addProperty("countPerPage", String.valueOf(perPage));
        return answer;
    }

    // entX/entY of the address with the given admCd, rnMgtSn, udrtYn, buldMnnm and buldSlno.
    private JsonObject coordinates(Map<String, String> q) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("addresses")) {
            JsonObject a = e.getAsJsonObject();
            boolean same = true;
            for (String key : new String[]{"admCd", "rnMgtSn", "udrtYn", "buldMnnm", "buldSlno"}) {
                same &= a.get(key).getAsString().equals(q.get(key));
            }
            if (same) {
                JsonObject row = new JsonObject();
                for (String key : new String[]{"admCd", "rnMgtSn", "udrtYn", "buldMnnm", "buldSlno", "entX", "entY"}) {
                    row.add(key, a.get(key));
                }
                rows.add(row);
            }
        }
        return rows.size() > 0 ? addressAnswer("0", "정상", 1, rows)
                : addressAnswer("E0001", "해당 주소의 좌표를 찾을 수 없습니다.", 0, rows);
    }

    private static JsonObject addressAnswer(String code, String message, int total, JsonArray juso) {
        JsonObject common = new JsonObject();
        common.addProperty("errorCode", code);
        common.addProperty("errorMessage", message);
        common.addProperty("totalCount", String.valueOf(total));
        JsonObject results = new JsonObject();
        results.add("common", common);
        results.add("juso", juso);
        JsonObject answer = new JsonObject();
        answer.add("results", results);
        return answer;
    }

    // Every station with its distance tm (coordinate distance / 1000, one decimal), nearest first.
    private JsonArray nearbyStations(double x, double y) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("stations")) {
            JsonObject s = e.getAsJsonObject();
            double tm = Math.hypot(s.get("tmX").getAsDouble() - x, s.get("tmY").getAsDouble() - y) / 1000;
            JsonObject row = new JsonObject();
            row.add("stationName", s.get("stationName"));
            row.addProperty("tm", Math.round(tm * 10) / 10.0);
            rows.add(row);
        }
        rows.sort(Comparator.comparingDouble(r -> r.get("tm").getAsDouble()));
        return toArray(rows);
    }

    // A station's readings newest first, or (by sidoName) the newest reading of each station there.
    private JsonArray readings(String stationName, String sidoName) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("stations")) {
            JsonObject s = e.getAsJsonObject();
            if (!s.get(stationName != null ? "stationName" : "sidoName").getAsString()
                    .equals(stationName != null ? stationName : sidoName)) {
                continue;
            }
            List<JsonObject> own = new ArrayList<>();
            for (JsonElement r : s.getAsJsonArray("readings")) {
                own.add(r.getAsJsonObject());
            }
            own.sort(Comparator.comparing((JsonObject r) -> r.get("dataTime").getAsString()).reversed());
            for (int i = 0; i < (stationName != null ? own.size() : Math.min(1, own.size())); i++) {
                JsonObject row = own.get(i).deepCopy();
                row.add("stationName", s.get("stationName"));
                row.add("mangName", s.get("mangName"));
                row.add("sidoName", s.get("sidoName"));
                for (int g = 0; g < GRADED.length; g++) {
                    double value = num(row.get(GRADED[g] + "Value").getAsString());
                    int grade = 1;
                    for (double limit : LIMITS[g]) {
                        grade += value > limit ? 1 : 0;
                    }
                    row.addProperty(GRADED[g] + "Grade", String.valueOf(grade));
                }
                // Averages over this reading and the older ones stand in for the 24-hour values.
                for (String key : new String[]{"pm10", "pm25"}) {
                    double sum = 0;
                    for (int j = i; j < own.size(); j++) {
                        sum += num(own.get(j).get(key + "Value").getAsString());
                    }
                    row.addProperty(key + "Value24", String.valueOf(Math.round(sum / (own.size() - i))));
                }
                rows.add(row);
            }
        }
        return toArray(rows);
    }

    // One row a day from searchDate on; each date's grades come from the pattern its day picks.
    private JsonArray forecasts(String searchDate, String informCode, String base) {
        JsonArray rows = new JsonArray();
        JsonArray patterns = data.getAsJsonObject("forecasts").getAsJsonArray(informCode);
        if (patterns == null) {
            return rows;
        }
        JsonArray regions = data.getAsJsonArray("regions");
        LocalDate first = searchDate == null || searchDate.isEmpty() ? LocalDate.now() : LocalDate.parse(searchDate);
        for (int k = 0; k < 3; k++) {
            LocalDate day = first.plusDays(k);
            String[] grades = patterns.get((int) (day.toEpochDay() % patterns.size())).getAsString().split(",");
            StringBuilder grade = new StringBuilder();
            for (int r = 0; r < grades.length; r++) {
                grade.append(r > 0 ? "," : "").append(regions.get(r).getAsString()).append(" : ").append(grades[r]);
            }
            JsonObject row = new JsonObject();
            row.addProperty("informData", day.toString());
            row.addProperty("informCode", informCode);
            row.addProperty("informGrade", grade.toString());
            for (int n = 1; n <= 6; n++) {
                row.addProperty("imageUrl" + n, base + "/images/" + (n <= 3 ? "pm10_" + n : "pm25_" + (n - 3)) + ".png");
            }
            rows.add(row);
        }
        return rows;
    }

    // numOfRows rows (10 by default), in the old flat shape or the /B552584 response shape.
    private static JsonObject airAnswer(JsonArray rows, Map<String, String> q, boolean newApi) {
        int limit = Integer.parseInt(q.getOrDefault("numOfRows", "10"));
        JsonArray items = new JsonArray();
        for (int i = 0; i < rows.size() && i < limit; i++) {
            items.add(rows.get(i));
        }
        JsonObject answer = new JsonObject();
        if (!newApi) {
            answer.add("list", items);
            answer.addProperty("totalCount", String.valueOf(rows.size()));
            return answer;
        }
        JsonObject header = new JsonObject();
        header.addProperty("resultCode", "00");
        header.addProperty("resultMsg", "NORMAL_CODE");
        JsonObject body = new JsonObject();
        body.addProperty("totalCount", rows.size());
        // pageNo is only echoed back and the rows always start at the first one, whereas the
        // public service returns the page that pageNo selects.
        body.addProperty("pageNo", Integer.parseInt(q.getOrDefault("pageNo", "1")));
        body.addProperty("numOfRows", limit);
        body.add("items", items);
        JsonObject response = new JsonObject();
        response.add("header", header);
        response.add("body", body);
        answer.add("response", response);
        return answer;
    }

    // A small solid PNG whose colour follows its name, so the six forecast maps differ.
    private static byte[] png(String path) throws IOException {
        BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < 64; i++) {
            image.setRGB(i % 8, i / 8, Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.6f, 0.9f));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static JsonArray toArray(List<JsonObject> rows) {
        JsonArray array = new JsonArray();
        rows.forEach(array::add);
        return array;
    }

    private static double num(String text) {
        return text == null ? 0 : Double.parseDouble(text);
    }

    private static Map<String, String> query(String raw) throws UnsupportedEncodingException {
        Map<String, String> q = new HashMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                q.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return q;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
