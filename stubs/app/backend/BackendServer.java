package app.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's backend, which cannot be had here: the REST API behind RestService
 * (https://api.example//v1/: sign up, log in, profile, GDPR consent, ads config, subscription
 * status, password reset), the v0 ads, alias and validator scripts (https://ads.backend.example/,
 * https://alias.backend.example/auth/, https://validator.backend.example/auth/), and the web pages
 * the app opens (help center and contact form at https://meditation.example/, legal pages at
 * https://vendor.example/). A small HTTP server on loopback answers them all from a
 * {@link BackendState}; the validator refuses every purchase.
 *
 * <p>{@link #start()} starts it (once per JVM) on the port named by the system property
 * {@code puremind.backend.port}, or on a free port, and sets the system property
 * {@code puremind.backend.url} that app.network.BackendUrl reads, so that every base URL points
 * here with the original host kept as the first path segment. {@link #main} runs it alone.
 */
public final class BackendServer {
    public static final String URL_PROPERTY = "puremind.backend.url";
    public static final String PORT_PROPERTY = "puremind.backend.port";

    private static BackendServer running;

    public final BackendState state = new BackendState();
    public final String url;
    private final HttpServer server;
    private final ExecutorService executor;

    /** Starts the server unless it runs already, points the app at it and returns its URL. */
    public static synchronized String start() throws IOException {
        if (running == null) {
            running = new BackendServer(Integer.getInteger(PORT_PROPERTY, 0));
            System.setProperty(URL_PROPERTY, running.url);
        }
        return running.url;
    }

    /** The running server's state, for tests to read what the app sent (null when stopped). */
    public static synchronized BackendState runningState() {
        return running != null ? running.state : null;
    }

    public static synchronized void stop() {
        if (running != null) {
            running.server.stop(0);
            running.executor.shutdownNow();
            System.clearProperty(URL_PROPERTY);
            running = null;
        }
    }

    public static void main(String[] args) throws Exception {
        System.out.println("Backend stand-in at " + start());
        Thread.currentThread().join();
    }

    private BackendServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        executor = Executors.newCachedThreadPool(task -> {
            Thread thread = new Thread(task, "backend-stand-in");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        // The dispatcher thread takes the daemon flag of the thread that starts it, so a run that
        // forgets stop() can still end.
        Thread starter = new Thread(server::start);
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        InetAddress address = server.getAddress().getAddress();
        String host = address instanceof Inet6Address ? "[" + address.getHostAddress() + "]" : address.getHostAddress();
        url = "http://" + host + ":" + server.getAddress().getPort();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            List<String> path = segments(exchange.getRequestURI().getRawPath());
            Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
            byte[] body = readAll(exchange);
            route(exchange, method, path, query, body);
        } catch (BackendState.Refusal refusal) {
            JsonObject errors = new JsonObject();
            errors.addProperty(refusal.key, refusal.getMessage());
            JsonObject answer = new JsonObject();
            answer.add("errors", errors);
            send(exchange, refusal.status, "application/json", answer.toString());
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e));
        } finally {
            exchange.close();
        }
    }

    private void route(HttpExchange exchange, String method, List<String> p, Map<String, String> query, byte[] body)
            throws IOException {
        String first = p.isEmpty() ? "" : p.get(0);
        if (first.equals("v1")) {
            api(exchange, method, p.subList(1, p.size()), query, body);
        } else if (p.size() == 1 && first.equals("registerads.php")) {
            requirePost(method);
            json(exchange, state.registerAdsDevice(form(text(body))));
        } else if (p.size() == 2 && first.equals("auth") && p.get(1).equals("inapppurchasesprocessor.php")) {
            requirePost(method);
            json(exchange, new JsonPrimitive(state.skuForAlias(form(text(body)).get("purchaseId"))));
        } else if (p.size() == 2 && first.equals("auth") && p.get(1).startsWith("inapppurchasesvalidatorgogleplay")) {
            requirePost(method);
            json(exchange, new JsonPrimitive(state.refuseValidation(form(text(body)))));
        } else if (first.equals("help-center") && p.size() >= 2) {
            helpCenter(exchange, method, p.get(1), p.size() > 2 ? p.get(2) : "", query, body);
        } else if (p.size() == 1 && first.equals("reset_password_request")) {
            resetPasswordPage(exchange, method, body);
        } else if (p.size() == 1 && first.startsWith("meditation-android-")) {
            legalPage(exchange, first.substring("meditation-android-".length()));
        } else if (p.size() == 2 && first.equals("audio") && p.get(1).endsWith(".wav")) {
            audio(exchange);
        } else {
            throw new BackendState.Refusal(404, "path", "Nothing here");
        }
    }

    /** The REST API of RestService, under v1/. */
    private void api(HttpExchange exchange, String method, List<String> p, Map<String, String> query, byte[] body)
            throws IOException {
        String path = String.join("/", p);
        if (p.size() == 4 && path.startsWith("config/ads/apps/")) {
            if (method.equals("POST")) {
                json(exchange, state.replaceAdsConfig(p.get(3), jsonBody(body)));
            } else {
                json(exchange, state.adsConfig(p.get(3), query.get("current_tag")));
            }
        } else if (path.equals("apps/common/data/gdpr/timestamp")) {
            if (method.equals("POST")) {
                json(exchange, state.saveGdpr(query.get("bundle_id"), query.get("device_id"), jsonBody(body)));
            } else {
                json(exchange, state.gdprOf(query.get("bundle_id"), query.get("device_id")));
            }
        } else if (path.equals("profile")) {
            requirePost(method);
            JsonObject b = jsonBody(body);
            json(exchange, state.signUp(str(b, "device_id"), str(b, "email"), str(b, "password"), str(b, "name")).toJson());
        } else if (path.equals("profile/ext/google")) {
            requirePost(method);
            JsonObject b = jsonBody(body);
            json(exchange, state.signUpGoogle(str(b, "device_id"), str(b, "id_token")).toJson());
        } else if (path.equals("profile/ext/facebook")) {
            requirePost(method);
            JsonObject b = jsonBody(body);
            json(exchange, state.signUpFacebook(str(b, "device_id"), str(b, "email"), str(b, "access_token")).toJson());
        } else if (p.size() == 3 && p.get(0).equals("profile") && p.get(2).equals("auth")) {
            requirePost(method);
            JsonObject b = jsonBody(body);
            json(exchange, state.logIn(p.get(1), str(b, "email"), str(b, "password")).toJson());
        } else if (p.size() == 2 && p.get(0).equals("profile")) {
            json(exchange, state.profileOf(p.get(1)).toJson());
        } else if (p.size() == 4 && p.get(0).equals("profile") && p.get(2).equals("subscriptions")) {
            json(exchange, state.subscriptionStatus(p.get(1)));
        } else if (path.equals("auth/ext/google")) {
            requirePost(method);
            JsonObject b = jsonBody(body);
            json(exchange, state.logInGoogle(str(b, "device_id"), str(b, "id_token")).toJson());
        } else if (path.equals("auth/ext/facebook")) {
            requirePost(method);
            JsonObject b = jsonBody(body);
            json(exchange, state.logInFacebook(str(b, "device_id"), str(b, "access_token"), str(b, "email")).toJson());
        } else if (path.equals("auth/email/password/reset")) {
            requirePost(method);
            String email = str(jsonBody(body), "email");
            state.requestPasswordReset(email);
            JsonObject answer = new JsonObject();
            answer.addProperty("email", email);
            answer.addProperty("sent", true);
            json(exchange, answer);
        } else {
            throw new BackendState.Refusal(404, "path", "Unknown endpoint");
        }
    }

    // Pages

    private static final String[][] FAQ = {
        {"How do I start a meditation?", "Pick a session on the For You or Meditations tab and press play."},
        {"Can I listen offline?", "Sessions you played once are kept on the device and play without a connection."},
        {"How do I cancel my subscription?", "Subscriptions are managed in Google Play: Menu, Subscriptions."},
        {"How do I change the language?", "Open Settings and choose Language."},
    };

    private void helpCenter(HttpExchange exchange, String method, String page, String action, Map<String, String> query,
            byte[] body) throws IOException {
        if (page.equals("contact-app") && action.equals("send")) {
            requirePost(method);
            Map<String, String> fields = form(text(body));
            String email = fields.getOrDefault("email", "").trim();
            String message = fields.getOrDefault("message", "").trim();
            if (email.indexOf('@') <= 0 || message.isEmpty()) {
                send(exchange, 422, "text/html", contactForm(fields, "Please give your email and a message."));
                return;
            }
            int request = state.addSupportRequest(fields);
            exchange.getResponseHeaders().set("Location", "../contact-app-success/?request=" + request);
            send(exchange, 303, "text/html", page("Sent", "<p>Request " + request + " received.</p>"));
        } else if (page.equals("contact-app")) {
            send(exchange, 200, "text/html", contactForm(query, null));
        } else if (page.equals("contact-app-success")) {
            send(exchange, 200, "text/html", page("Thank you",
                    "<p>We received your request " + escape(query.getOrDefault("request", "")) + " and will answer by email.</p>"
                            + "<p><a href=\"verv://close\">Close</a></p>"));
        } else {
            StringBuilder html = new StringBuilder();
            for (String[] entry : FAQ) {
                html.append("<h3>").append(escape(entry[0])).append("</h3><p>").append(escape(entry[1])).append("</p>");
            }
            String contact = "../contact-app/" + (exchange.getRequestURI().getRawQuery() == null ? "" : "?" + exchange.getRequestURI().getRawQuery());
            html.append("<p><a href=\"").append(escape(contact)).append("\">Contact us</a></p>");
            send(exchange, 200, "text/html", page("Help center", html.toString()));
        }
    }

    /** The contact form; the app fills device information in through applyDeviceInfo(). */
    private static String contactForm(Map<String, String> fields, String error) {
        return page("Contact us", (error == null ? "" : "<p class=\"error\">" + escape(error) + "</p>")
                + "<form method=\"post\" action=\"send\">"
                + "<p><label>Email <input type=\"email\" name=\"email\" value=\"" + escape(fields.getOrDefault("email", "")) + "\"></label></p>"
                + "<p><label>Subject <input name=\"subject\" value=\"" + escape(fields.getOrDefault("subject", "")) + "\"></label></p>"
                + "<p><label>Message <textarea name=\"message\">" + escape(fields.getOrDefault("message", "")) + "</textarea></label></p>"
                + "<input type=\"hidden\" id=\"information\" name=\"information\" value=\"" + escape(fields.getOrDefault("information", "")) + "\">"
                + "<input type=\"hidden\" id=\"tags\" name=\"tags\" value=\"" + escape(fields.getOrDefault("tags", "")) + "\">"
                + "<p><button type=\"submit\">Send</button></p></form>"
                + "<script>function applyDeviceInfo(info) {"
                + " document.getElementById('information').value = info.information;"
                + " document.getElementById('tags').value = (info.tags || []).join(','); }</script>");
    }

    private void resetPasswordPage(HttpExchange exchange, String method, byte[] body) throws IOException {
        String form = "<form method=\"post\"><p><label>Email <input type=\"email\" name=\"email\"></label></p>"
                + "<p><button type=\"submit\">Reset password</button></p></form>";
        if (!method.equals("POST")) {
            send(exchange, 200, "text/html", page("Reset password", form));
            return;
        }
        String email = form(text(body)).getOrDefault("email", "");
        try {
            state.requestPasswordReset(email);
            send(exchange, 200, "text/html", page("Reset password",
                    "<p>A link to set a new password was sent to " + escape(email) + ".</p>"));
        } catch (BackendState.Refusal refusal) {
            send(exchange, refusal.status, "text/html", page("Reset password",
                    "<p class=\"error\">" + escape(refusal.getMessage()) + "</p>" + form));
        }
    }

    private static void legalPage(HttpExchange exchange, String kind) throws IOException {
        String html;
        if (kind.equals("terms")) {
            html = page("Terms and conditions", "<p>The app offers guided meditations, courses and sounds. Some content needs "
                    + "a subscription bought through Google Play, which renews until it is cancelled there.</p>"
                    + "<p>The content is for relaxation and is no medical advice.</p>");
        } else if (kind.equals("privacy")) {
            html = page("Privacy policy", "<p>With an account the app keeps your email, name and the device id it was "
                    + "signed in from, your consent choice and your listening statistics.</p>"
                    + "<p>You can ask for a copy of your data or for its deletion from Settings, Manage my data.</p>");
        } else if (kind.equals("licenses")) {
            html = page("Open-source licences", "<ul><li>OkHttp, Okio, Retrofit: Apache License 2.0</li>"
                    + "<li>RxJava, RxAndroid: Apache License 2.0</li><li>Gson: Apache License 2.0</li>"
                    + "<li>Kotlin standard library: Apache License 2.0</li><li>Glide: BSD, MIT and Apache 2.0</li>"
                    + "<li>ExoPlayer: Apache License 2.0</li><li>AndroidX, Material Components: Apache License 2.0</li></ul>");
        } else {
            throw new BackendState.Refusal(404, "path", "No such page");
        }
        send(exchange, 200, "text/html", html);
    }

    private static String page(String title, String content) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(title) + "</title></head><body><h1>"
                + escape(title) + "</h1>" + content + "</body></html>";
    }

    // Plumbing

    private static void requirePost(String method) {
        if (!method.equals("POST")) {
            throw new BackendState.Refusal(405, "method", "Use POST");
        }
    }

    private static JsonObject jsonBody(byte[] body) {
        try {
            JsonElement element = JsonParser.parseString(text(body));
            if (element.isJsonObject()) {
                return element.getAsJsonObject();
            }
        } catch (JsonParseException e) {
            // answered below
        }
        throw new BackendState.Refusal(400, "body", "A JSON object is expected");
    }

    private static String str(JsonObject object, String key) {
        JsonElement element = object.get(key);
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }

    private static void json(HttpExchange exchange, JsonElement answer) throws IOException {
        send(exchange, 200, "application/json", answer.toString());
    }

    /**
     * The media host's audio files (the content's resourceUrl, https://media.meditation.example/audio/NAME.wav):
     * each is ten seconds of silence, 8 kHz mono 8-bit PCM in a WAV container, made here (longer
     * than ExoPlayer reads in one step, so a started item is seen playing before its end).
     */
    private static void audio(HttpExchange exchange) throws IOException {
        int rate = 8000, samples = rate * 10;
        java.nio.ByteBuffer wav = java.nio.ByteBuffer.allocate(44 + samples).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII));
        wav.putInt(16).putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate).putShort((short) 1).putShort((short) 8);
        wav.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples);
        while (wav.hasRemaining()) {
            wav.put((byte) 0x80);
        }
        exchange.getResponseHeaders().set("Content-Type", "audio/wav");
        exchange.sendResponseHeaders(200, wav.capacity());
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(wav.array());
        }
    }

    private static void send(HttpExchange exchange, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(HttpExchange exchange) throws IOException {
        return exchange.getRequestBody().readAllBytes();
    }

    private static String text(byte[] body) {
        return new String(body, StandardCharsets.UTF_8);
    }

    /**
     * The path's segments, decoded; a first segment naming a host (as app.network.BackendUrl puts
     * it) is dropped, so each server's paths are answered the same with or without it.
     */
    private static List<String> segments(String rawPath) {
        List<String> segments = new ArrayList<>();
        for (String segment : (rawPath == null ? "" : rawPath).split("/")) {
            if (!segment.isEmpty()) {
                segments.add(decode(segment));
            }
        }
        if (!segments.isEmpty() && segments.get(0).contains(".") && !segments.get(0).endsWith(".php")) {
            segments.remove(0);
        }
        return segments;
    }

    private static Map<String, String> form(String encoded) {
        Map<String, String> fields = new LinkedHashMap<>();
        if (encoded != null && !encoded.isEmpty()) {
            for (String pair : encoded.split("&")) {
                int eq = pair.indexOf('=');
                fields.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        }
        return fields;
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return text;
        }
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
