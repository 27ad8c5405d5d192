/*
 * Stand-in for the app's server: the HTTP server itself and its public Java API.
 *
 * An HTTP server on 127.0.0.1 (JDK com.sun.net.httpserver + Gson) that answers every path of
 * com.selnotor.Utils.ApiPlaceHolder under /appapi/api/ with the JSON its callers read, keeps
 * in memory what the app writes (State), and starts from stubs/standin/server/seed.json.
 *
 * Public API, all in-process:
 *   Server.start()              starts it once per JVM (port from -Dstandin.port, else a free
 *                               one), sets -Dselnotor.api.url to its URL if not set yet, returns
 *                               "http://127.0.0.1:<port>/appapi/api/". Call it before ApiClient
 *                               is first used: ApiClient reads selnotor.api.url once.
 *   Server.reset()              everything back to the seed (market times computed afresh).
 *   Server.markOrderPaid(id)    a deposit order is paid (the only way it becomes paid).
 *   Server.setSetting(k, v)     an app setting (verify_otp, otp_length, withdraw_opentime,
 *                               withdraw_closetime, min_bid, ...); null removes it.
 *   Server.lastOtp(phone)       the last OTP sent to the phone (what the SMS would say), or null.
 *   Server.main(args)           runs it in the foreground and prints its URL.
 *
 * "Once per JVM": the tests' runner (AppRunner) keeps this package out of Robolectric's
 * sandboxes, so one copy of this class, and one server and state, serves them all.
 */
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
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
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public final class Server {

    private Server() {
    }

    /** The property ApiClient reads its base URL from. */
    public static final String URL_PROPERTY = "selnotor.api.url";
    /** The property naming the port to listen on (default: any free port). */
    public static final String PORT_PROPERTY = "standin.port";
    static final String API_PREFIX = "/appapi/api/";
    static final String STATIC_PREFIX = "/static/";

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** Every path of ApiPlaceHolder, relative to /appapi/api/. */
    private static final Map<String, Api.Handler> ROUTES = new HashMap<>();

    static {
        ROUTES.put("get-appkey", AccountApi::appKey);
        ROUTES.put("user-login", AccountApi::login);
        ROUTES.put("user-register", AccountApi::register);
        ROUTES.put("user-create-acc", AccountApi::register);
        ROUTES.put("user-new-reg", AccountApi::register);
        ROUTES.put("user-reg-acc", AccountApi::register);
        ROUTES.put("user-otpverify", AccountApi::verifyOtp);
        ROUTES.put("user-resendotp", AccountApi::resendOtp);
        ROUTES.put("user-resetpass", AccountApi::resetPass);
        ROUTES.put("user-changepass", AccountApi::changePass);
        ROUTES.put("user-deleteacc", AccountApi::deleteAccount);
        ROUTES.put("user-checkaccount", AccountApi::checkAccount);
        ROUTES.put("profile-get-list", AccountApi::profile);
        ROUTES.put("profile-update", AccountApi::updateProfile);
        ROUTES.put("set-fcm-token", AccountApi::fcmToken);
        ROUTES.put("user-get-notice", AccountApi::notices);
        ROUTES.put("contact-get-list", AccountApi::contact);
        ROUTES.put("user-get-contactdata", AccountApi::contact);
        ROUTES.put("user-get-appcontact", AccountApi::contact);
        ROUTES.put("user-contact-getdata", AccountApi::contact);

        ROUTES.put("market-getgames", GameApi::markets);
        ROUTES.put("market-getbanners", GameApi::banners);
        ROUTES.put("market-submitbid-mutiple", GameApi::submitMarket);
        ROUTES.put("market-getbids", GameApi::marketBids);
        ROUTES.put("market-getwins", GameApi::marketWins);
        ROUTES.put("starline-getgames", GameApi::starlineGames);
        ROUTES.put("starline-detail", GameApi::starlineDetail);
        ROUTES.put("starline-submitbid-multiple", GameApi::submitStarline);
        ROUTES.put("starline-getbids", GameApi::starlineBids);
        ROUTES.put("starline-getwins", GameApi::starlineWins);
        ROUTES.put("gali-desawar-getgames", GameApi::galiGames);
        ROUTES.put("gali-desawar-detail", GameApi::galiDetail);
        ROUTES.put("gali-desawar-submitbid-multiple", GameApi::submitGali);
        ROUTES.put("gali-desawar-getbids", GameApi::galiBids);
        ROUTES.put("gali-desawar-getwins", GameApi::galiWins);

        ROUTES.put("addpoint-suggestpoints", WalletApi::suggestPoints);
        ROUTES.put("user-getorderid", WalletApi::newOrder);
        ROUTES.put("user-getorderid-status", WalletApi::orderStatus);
        ROUTES.put("user-wallet-addpoint", WalletApi::addPoint);
        ROUTES.put("payment-getofflinemessage", WalletApi::offlineMessage);
        ROUTES.put("user-payment-get-list-new", WalletApi::paymentDetails);
        ROUTES.put("user-payment-update-new", WalletApi::updatePayment);
        ROUTES.put("user-bankacc-update", WalletApi::updateBank);
        ROUTES.put("user-wallet-withdraw", WalletApi::withdraw);
        ROUTES.put("user-wallet-get-withdrawal-list", WalletApi::withdrawals);
        ROUTES.put("user-wallet-getdata", WalletApi::history);
    }

    // ------------------------------------------------------------------ public API

    /**
     * Starts the server once per JVM (later calls find it running) and returns its base URL,
     * "http://127.0.0.1:<port>/appapi/api/". Sets system property selnotor.api.url to that URL
     * unless it is already set.
     */
    public static synchronized String start() {
        if (state == null) launch();
        if (System.getProperty(URL_PROPERTY) == null) System.setProperty(URL_PROPERTY, url);
        return url;
    }

    /** Back to the seed: accounts, wallets, bids, orders, OTPs, settings, market times. */
    public static void reset() {
        running().reset();
    }

    /** Marks a deposit order paid, as the payment gateway would; unknown ids throw. */
    public static void markOrderPaid(String orderId) {
        running().markOrderPaid(orderId);
    }

    /** Sets an app setting (the values under user-checkaccount's data.appsetting."0"); null removes it. */
    public static void setSetting(String key, String value) {
        running().setSetting(key, value);
    }

    /** The last OTP issued for the phone (by register, resend or forgot password), or null. */
    public static String lastOtp(String phone) {
        return running().lastOtp(phone);
    }

    /** Runs the server in the foreground: prints its URL and serves until the process is stopped. */
    public static void main(String[] args) throws InterruptedException {
        String url = start();
        System.out.println("Stand-in server for the app at " + url);
        System.out.flush();
        Thread.currentThread().join();
    }

    // ------------------------------------------------------------------ the running server

    private static State state;
    private static String url;

    private static synchronized State running() {
        start();
        return state;
    }

    private static void launch() {
        int port = Integer.getInteger(PORT_PROPERTY, 0);
        HttpServer http;
        try {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot listen on 127.0.0.1:" + port, e);
        }
        String origin = "http://127.0.0.1:" + http.getAddress().getPort();
        State state = new State(origin);
        AtomicInteger threads = new AtomicInteger();
        ExecutorService pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "standin-server-" + threads.incrementAndGet());
            t.setDaemon(true); // never keeps a test JVM alive
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", exchange -> serve(state, exchange));
        // The JDK's dispatcher thread takes its daemon flag from the thread that starts the
        // server; starting it from a daemon thread keeps it from holding a finished JVM open.
        Thread starter = new Thread(http::start, "standin-server-start");
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException("interrupted while starting", e);
        }
        Server.state = state;
        url = origin + API_PREFIX;
    }

    private static void serve(State state, HttpExchange exchange) throws IOException {
        try (exchange) {
            String path = exchange.getRequestURI().getPath();
            byte[] body;
            try (InputStream in = exchange.getRequestBody()) {
                body = in.readAllBytes();
            }
            if (path.startsWith(STATIC_PREFIX)) {
                String name = path.substring(STATIC_PREFIX.length());
                if (!name.matches("[A-Za-z0-9_-]+\\.png")) {
                    send(exchange, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 200, "image/png", Png.banner(name));
                }
                return;
            }
            if (!path.startsWith(API_PREFIX)) {
                sendJson(exchange, 404, Api.fail("Unknown path " + path));
                return;
            }
            Api.Handler handler = ROUTES.get(path.substring(API_PREFIX.length()));
            if (handler == null) {
                sendJson(exchange, 404, Api.fail("Unknown path " + path));
                return;
            }
            if (!"POST".equalsIgnoreCase(exchange.getRequestMethod())) {
                exchange.getResponseHeaders().set("Allow", "POST");
                sendJson(exchange, 405, Api.fail("Use POST"));
                return;
            }
            JsonObject request;
            try {
                String text = new String(body, StandardCharsets.UTF_8).trim();
                JsonElement parsed = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text);
                if (!parsed.isJsonObject()) throw new JsonParseException("not an object");
                request = parsed.getAsJsonObject();
            } catch (JsonParseException e) {
                sendJson(exchange, 400, Api.fail("Invalid JSON"));
                return;
            }
            JsonObject reply;
            try {
                synchronized (state) {
                    reply = handler.handle(state, request);
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
                sendJson(exchange, 500, Api.fail("Server error: " + e));
                return;
            }
            sendJson(exchange, 200, reply);
        }
    }

    private static void sendJson(HttpExchange exchange, int code, JsonObject reply) throws IOException {
        send(exchange, code, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
