/*
 * STAND-IN: replaces the school's server that the app talks to through its Retrofit service
 * AppApi (api/get-domain-by-region and every api/v4/attendance/... call), which cannot be had.
 * Written from the app's calls, models and screens only. A small HTTP server on 127.0.0.1 over the
 * JDK's com.sun.net.httpserver, with the school's records in memory (SchoolState) and real
 * checks: passwords, signed tokens, OTPs, per-class and per-day attendance, faces and uploads.
 */
package schoolserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The school's server. Every answer is the app's envelope {"status", "data", "dataElement"}
 * (dataElement carries a message when the status is not 1); uploaded files are served back by
 * GET under the paths the answers give, relative to baseUrl().
 */
public final class SchoolServer {

    /** Seeded ids: the school and its classes (students are class * 10 + 1..4). */
    public static final int SCHOOL_ID = 1;
    public static final int[] CLASS_IDS = {10, 20, 30};

    private final HttpServer http;
    private final ExecutorService executor;
    private final SchoolState state;

    private SchoolServer(HttpServer http, ExecutorService executor) {
        this.http = http;
        this.executor = executor;
        this.state = new SchoolState("http://127.0.0.1:" + http.getAddress().getPort() + "/");
        http.createContext("/", this::serve);
    }

    /** Starts on 127.0.0.1 at the given port, 0 for any free one. */
    public static SchoolServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ExecutorService executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "school-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        SchoolServer server = new SchoolServer(http, executor);
        http.start();
        return server;
    }

    /** For example "http://127.0.0.1:41234/". */
    public String baseUrl() {
        return state.baseUrl;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /**
     * The school's setting, given to the app at login: arrivals by face recognition (the seeded
     * setting), or by a photo with the students picked by hand.
     */
    public void setUseFaceRecognition(boolean use) {
        synchronized (state) {
            state.useFaceRecognition = use;
        }
    }

    /** The last OTP code issued to the account with this username and not yet used, or null. */
    public String otpFor(String username) {
        synchronized (state) {
            String code = null;
            long latest = -1;
            for (SchoolState.Otp otp : state.otps.values()) {
                if (otp.account.username.equals(username) && !otp.used && otp.expiresAt > latest) {
                    latest = otp.expiresAt;
                    code = otp.code;
                }
            }
            return code;
        }
    }

    /** The account's user record as the API answers it (User), or null. */
    public JsonObject user(String username) {
        synchronized (state) {
            SchoolState.Account a = state.accountByUsername(username);
            return a == null ? null : state.userJson(a);
        }
    }

    /** A student as the API answers it (Student: faces, avatar, transporters...), or null. */
    public JsonObject student(int studentId) {
        synchronized (state) {
            SchoolState.Kid k = state.kids.get(studentId);
            return k == null ? null : state.studentJson(k);
        }
    }

    /** A transporter as the API answers it (TransporterStudent with its faces), or null. */
    public JsonObject transporter(String transporterId) {
        synchronized (state) {
            SchoolState.Person p = state.personByTransporterId(transporterId);
            return p == null ? null : state.transporterStudentJson(p);
        }
    }

    /**
     * What is stored for a student's arrival (attendanceType 1) or leave (2) on the day holding
     * epochSeconds: type, note, time, is_confirmed, is_auto_detected, image, temperature,
     * transport_id, class_late_id, face_image; null when nothing was recorded.
     */
    public JsonObject attendance(int studentId, long epochSeconds, int attendanceType) {
        synchronized (state) {
            SchoolState.Kid k = state.kids.get(studentId);
            SchoolState.Mark m = k == null ? null : state.findMark(k, state.dayOf(epochSeconds), attendanceType);
            if (m == null) return null;
            JsonObject o = new JsonObject();
            o.addProperty("type", m.type);
            o.addProperty("note", m.note);
            o.addProperty("time", m.time);
            o.addProperty("is_confirmed", m.confirmed);
            o.addProperty("is_auto_detected", m.autoDetected);
            if (m.image != null) {
                JsonObject image = new JsonObject();
                image.addProperty("id", m.image.id);
                image.addProperty("image_path", m.image.path);
                image.addProperty("created_at", m.image.createdAt);
                o.add("image", image);
            }
            o.addProperty("temperature", m.temperature);
            o.addProperty("transport_id", m.transportId);
            o.addProperty("class_late_id", m.classLateId);
            o.addProperty("face_image", m.faceImage);
            return o;
        }
    }

    /** Runs alone: java schoolserver.SchoolServer [port]; prints the base URL. */
    public static void main(String[] args) throws IOException {
        SchoolServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println(server.baseUrl());
    }

    // ---- HTTP -----------------------------------------------------------------------------

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().replaceAll("/+", "/");
            String route = path.replaceAll("^/|/$", "");
            byte[] body = readAll(exchange.getRequestBody());
            if ("GET".equals(exchange.getRequestMethod())) {
                serveFile(exchange, route);
            } else if ("POST".equals(exchange.getRequestMethod())) {
                serveCall(exchange, route, body);
            } else {
                send(exchange, 405, "text/plain", new byte[0]);
            }
        } finally {
            exchange.close();
        }
    }

    private void serveCall(HttpExchange exchange, String route, byte[] body) throws IOException {
        if (!state.knows(route)) {
            send(exchange, 404, "text/plain", ("no such call: " + route).getBytes(StandardCharsets.UTF_8));
            return;
        }
        int status;
        JsonElement data = JsonNull.INSTANCE;
        String message = null;
        synchronized (state) {
            SchoolState.Call call = new SchoolState.Call();
            call.otpToken = exchange.getRequestHeaders().getFirst("OTP-Token");
            try {
                String type = exchange.getRequestHeaders().getFirst("Content-Type");
                call.parts = Multipart.parse(type, body);
                if (call.parts == null && body.length > 0) {
                    JsonElement json = new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
                    if (!json.isJsonObject()) throw new SchoolState.Fail(SchoolState.MISSING, "body is not an object");
                    call.body = json.getAsJsonObject();
                }
                if (!SchoolState.isPublic(route)) {
                    call.user = state.authenticate(exchange.getRequestHeaders().getFirst("Authorization"), call);
                }
                data = state.dispatch(route, call);
                status = SchoolState.OK;
            } catch (SchoolState.Fail fail) {
                status = fail.status;
                message = fail.getMessage();
            } catch (JsonParseException | IllegalStateException | UnsupportedOperationException | NumberFormatException e) {
                status = SchoolState.MISSING;
                message = "malformed body: " + e.getMessage();
            } catch (RuntimeException e) {
                status = 5;
                message = String.valueOf(e);
            }
        }
        JsonObject envelope = new JsonObject();
        envelope.addProperty("status", status);
        envelope.add("data", data);
        if (message != null) envelope.addProperty("dataElement", message);
        send(exchange, 200, "application/json; charset=utf-8", envelope.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** Uploaded files under uploads/, and the about pages under about/. */
    private void serveFile(HttpExchange exchange, String route) throws IOException {
        byte[] content = null;
        String type = "text/html; charset=utf-8";
        synchronized (state) {
            if (route.startsWith("uploads/")) {
                content = state.files.get(route);
                type = route.endsWith(".png") ? "image/png" : "image/jpeg";
            } else if (route.startsWith("about/")) {
                for (String[] page : state.aboutPages()) {
                    if (route.equals("about/" + page[0])) {
                        content = ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + page[1]
                                + "</title></head><body><h1>" + page[1] + "</h1><p>" + page[2] + "</p></body></html>")
                                .getBytes(StandardCharsets.UTF_8);
                    }
                }
            }
        }
        if (content == null) send(exchange, 404, "text/plain", new byte[0]);
        else send(exchange, 200, type, content);
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] content) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, content.length == 0 ? -1 : content.length);
        if (content.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(content);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        return in.readAllBytes();
    }
}
