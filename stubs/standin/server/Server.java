/*
 * Stand-in for the app's server: the HTTP server itself and its public Java API.
 *
 * An HTTP server on 127.0.0.1 (JDK com.sun.net.httpserver + Gson) that answers every path of
 * com.selnotor.Utils.ApiPlaceHolder that the app calls under /appapi/api/ with the JSON its
 * callers read, keeps in memory what the app writes (State), and starts from
 * stubs/standin/server/seed.json. Under /static/ it serves the banners: each one the bytes of
 * src/main/res/drawable/placeholder.png, read relative to the working directory (the project's
 * folder, in tests and when started alone).
 *
 * Public API, all in-process:
 *   Server.start()              starts it once per JVM on a free port, sets -Dselnotor.api.url
 *                               to its URL, returns "http://127.0.0.1:<port>/appapi/api/". Call
 *                               it before ApiClient is first used: ApiClient reads
 *                               selnotor.api.url once.
 *   Server.reset()              everything back to the seed (market times computed afresh).
 *   Server.markOrderPaid(id)    a deposit order is paid (the only way it becomes paid).
 *   Server.setSetting(k, v)     an app setting (verify_otp, new_user_demo, withdraw_opentime,
 *                               withdraw_closetime, min_bid, whatsapp, ...).
 *   Server.lastOtp(phone)       the last OTP sent to the phone (what the SMS would say), or null.
 *   Server.main(args)           runs it in the foreground and prints its URL.
 *
 * "Once per JVM": the tests' runner (AppRunner) keeps this package out of Robolectric's
 * sandboxes, so one copy of this class, and one server and state, serves them all.
 */
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public final class Server {

    private Server() {
    }

    private static final String API_PREFIX = "/appapi/api/";
    private static final String STATIC_PREFIX = "/static/";
    /** Every banner's image: the app's own plain placeholder. */
    private static final Path BANNER = Path.of("src/main/res/drawable/placeholder.png");

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** Every path of ApiPlaceHolder that the app calls, relative to /appapi/api/. */
    private static final Map<String, Api.Handler> ROUTES = new HashMap<>();

    static {
        ROUTES.put("get-appkey", AccountApi::appKey);
        ROUTES.put("user-login", AccountApi::login);
        ROUTES.put("user-register", AccountApi::register);
        ROUTES.put("user-otpverify", AccountApi::verifyOtp);
        ROUTES.put("user-resendotp", AccountApi::resendOtp);
        ROUTES.put("user-resetpass", AccountApi::resetPass);
        ROUTES.put("user-changepass", AccountApi::changePass);
        ROUTES.put("user-deleteacc", AccountApi::deleteAccount);
        ROUTES.put("user-checkaccount", AccountApi::checkAccount);
        ROUTES.put("profile-get-list", AccountApi::profile);
        ROUTES.put("profile-update", AccountApi::updateProfile);
        ROUTES.put("user-get-notice", AccountApi::notices);
        ROUTES.put("contact-get-list", AccountApi::contact);

        ROUTES.put("market-getgames", GameApi::markets);
        ROUTES.put("market-getbanners", GameApi::banners);
        ROUTES.put("market-submitbid-mutiple", (s, r) -> GameApi.submit(s, r, State.Area.MARKET));
        ROUTES.put("market-getbids", (s, r) -> Api.lines(s, r, s.bids, State.Area.MARKET));
        ROUTES.put("market-getwins", (s, r) -> Api.lines(s, r, s.wins, State.Area.MARKET));
        ROUTES.put("starline-getgames", GameApi::starlineGames);
        ROUTES.put("starline-detail", (s, r) -> GameApi.detail(s, r, State.Area.STARLINE));
        ROUTES.put("starline-submitbid-multiple", (s, r) -> GameApi.submit(s, r, State.Area.STARLINE));
        ROUTES.put("starline-getbids", (s, r) -> Api.lines(s, r, s.bids, State.Area.STARLINE));
        ROUTES.put("starline-getwins", (s, r) -> Api.lines(s, r, s.wins, State.Area.STARLINE));
        ROUTES.put("gali-desawar-getgames", GameApi::galiGames);
        ROUTES.put("gali-desawar-detail", (s, r) -> GameApi.detail(s, r, State.Area.GALI));
        ROUTES.put("gali-desawar-submitbid-multiple", (s, r) -> GameApi.submit(s, r, State.Area.GALI));
        ROUTES.put("gali-desawar-getbids", (s, r) -> Api.lines(s, r, s.bids, State.Area.GALI));
        ROUTES.put("gali-desawar-getwins", (s, r) -> Api.lines(s, r, s.wins, State.Area.GALI));

        ROUTES.put("addpoint-suggestpoints", WalletApi::suggestPoints);
        ROUTES.put("user-getorderid", WalletApi::newOrder);
        ROUTES.put("user-getorderid-status", WalletApi::orderStatus);
        ROUTES.put("user-wallet-addpoint", WalletApi::addPoint);
        ROUTES.put("payment-getofflinemessage", WalletApi::offlineMessage);
        ROUTES.put("user-payment-get-list-new", WalletApi::paymentDetails);
        ROUTES.put("user-payment-update-new", WalletApi::updatePayment);
        ROUTES.put("user-bankacc-update", WalletApi::updateBank);
        ROUTES.put("user-wallet-withdraw", WalletApi::withdraw);
        ROUTES.put("user-wallet-get-withdrawal-list", (s, r) -> Api.lines(s, r, s.withdrawals, null));
        ROUTES.put("user-wallet-getdata", (s, r) -> Api.lines(s, r, s.txns, null));
    }

    // ------------------------------------------------------------------ public API

    /**
     * Starts the server once per JVM (later calls find it running) and returns its base URL,
     * "http://127.0.0.1:<port>/appapi/api/", which it sets as system property selnotor.api.url.
     */
    public static synchronized String start() {
        if (state == null) launch();
        System.setProperty("selnotor.api.url", origin + API_PREFIX);
        return origin + API_PREFIX;
    }

    /** Back to the seed: accounts, wallets, bids, orders, OTPs, settings, market times. */
    public static synchronized void reset() {
        start();
        state = new State(origin);
    }

    /** Marks a deposit order paid, as the payment gateway would; unknown ids throw. */
    public static void markOrderPaid(String orderId) {
        running().markOrderPaid(orderId);
    }

    /** Sets an app setting (the values under user-checkaccount's data.appsetting."0"). */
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

    private static volatile State state;
    /** "http://127.0.0.1:<port>". */
    private static String origin;

    private static synchronized State running() {
        start();
        return state;
    }

    private static void launch() {
        HttpServer http;
        try {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot listen on 127.0.0.1", e);
        }
        origin = "http://127.0.0.1:" + http.getAddress().getPort();
        state = new State(origin);
        AtomicInteger threads = new AtomicInteger();
        ExecutorService pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "standin-server-" + threads.incrementAndGet());
            t.setDaemon(true); // never keeps a test JVM alive
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", Server::serve);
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
    }

    private static void serve(HttpExchange exchange) throws IOException {
        try (exchange; InputStream in = exchange.getRequestBody()) {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith(STATIC_PREFIX)) {
                send(exchange, 200, "image/png", Files.readAllBytes(BANNER));
                return;
            }
            Api.Handler handler = path.startsWith(API_PREFIX) ? ROUTES.get(path.substring(API_PREFIX.length())) : null;
            if (handler == null) {
                sendJson(exchange, 404, Api.fail("Unknown path " + path));
                return;
            }
            State s = state;
            JsonObject reply;
            try {
                JsonObject request = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                synchronized (s) {
                    reply = handler.handle(s, request);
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
