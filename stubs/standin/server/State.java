/*
 * Stand-in for the app's server: all of its state in one place (accounts, OTPs, markets, bids,
 * wins, orders, withdrawals, wallet history, app settings), loaded from seed.json and kept in
 * memory. Every handler runs with this object locked (see Server.dispatch), and the public
 * methods below are synchronized too, so the state is only ever touched by one thread at a time.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class State {

    /** Where the seed is read from on the class path (stubs/ is a resource folder for *.json). */
    static final String SEED_RESOURCE = "/standin/server/seed.json";

    /** The app's date format for history ranges ("from"/"to"), also used for the dates we send. */
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd-MM-yyyy", Locale.ROOT);
    /** Market times: the adapters parse open_time/close_time with "HH:mm:ss". */
    static final DateTimeFormatter HMS = DateTimeFormatter.ofPattern("HH:mm:ss", Locale.ROOT);
    /** Labels shown to people, e.g. "02:30 PM". */
    static final DateTimeFormatter LABEL = DateTimeFormatter.ofPattern("hh:mm a", Locale.US);
    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.ROOT);

    /** The three kinds of game; the wire name is used in the seed ("area" of a win). */
    enum Area {
        MARKET("market"), STARLINE("starline"), GALI("galidesawar");

        final String wire;

        Area(String wire) {
            this.wire = wire;
        }

        static Area of(String wire) {
            for (Area a : values()) if (a.wire.equalsIgnoreCase(wire)) return a;
            throw new IllegalArgumentException("unknown area in seed: " + wire);
        }
    }

    static final class Account {
        String id;
        String phone;
        String password;
        String username;
        String email = "";
        long wallet;
        boolean demo;
        String pin = "0000";
        String apikey;
        /** False from registration until the OTP is verified; an unverified phone cannot log in. */
        boolean verified;
        String fcmToken = "";
        // Saved withdrawal destinations (user-payment-update-new, user-bankacc-update).
        String upiId = "";
        String payPhone = "";
        String payPhoneApp = "";
        String bankAccountNumber = "";
        String bankAccountName = "";
        String bankIfsc = "";
        String bankName = "";
    }

    static final class Game {
        Area area;
        String id;
        String name;
        String nameHindi = "";
        /** Market: opening time. Starline / gali desawar: the time bidding on the game closes. */
        LocalTime openTime;
        /** Market only: the time the market (and its close session) stops taking bids. */
        LocalTime closeTime;
        String chartUrl = "";
        boolean active = true;
        // Results; "" while not declared.
        String openPana = "";   // market open pana, e.g. "123" (open digit = digit sum % 10)
        String closePana = "";  // market close pana
        String pana = "";       // starline pana
        String jodi = "";       // gali desawar two-digit result
    }

    static final class Bid {
        long id;
        String refId;
        String accountId;
        Area area;
        String gameId;
        String gameName;
        String gameType;
        String session;
        String digit;
        String pana;
        String closePana;
        long points;
        LocalDate date;
        LocalTime time;
    }

    static final class Win {
        long id;
        String refNo;
        String accountId;
        Area area;
        String gameId;
        String message;
        long amount;
        LocalDate date;
        LocalTime time;
    }

    static final class Order {
        String id;
        String accountId;
        long amount;
        boolean paid;
        boolean credited;
        LocalDate date;
        LocalTime time;
    }

    static final class Withdrawal {
        long id;
        String withdrawalId;
        String accountId;
        long amount;
        /** "pending", "approved", "rejected" ... (the app colours success/approved, failed/rejected, pending). */
        String status;
        /** Method: "upi", "bank" or "phone". */
        String method;
        /** Where it goes: the UPI id, bank account number or phone number. */
        String target;
        /** The payment app for method "phone" (googlepay, phonepe, paytm). */
        String app = "";
        String note;
        LocalDate date;
        LocalTime time;
    }

    /** A wallet history line: trxn_type "deposit" or "withdraw" (both match the app's filters). */
    static final class Txn {
        long id;
        String accountId;
        long amount;
        String type;
        String status;
        String note;
        String ref;
        LocalDate date;
        LocalTime time;
    }

    static final class Notice {
        String id;
        String title;
        String content;
        LocalDate date;
        LocalTime time;
    }

    // ------------------------------------------------------------------ the state

    private final JsonObject seed;
    private final SecureRandom random = new SecureRandom();
    /** "http://127.0.0.1:<port>", used to complete seeded banner paths that start with "/". */
    final String origin;

    String appKey;
    final Map<String, String> settings = new LinkedHashMap<>();
    final Map<String, String> contact = new LinkedHashMap<>();
    final Map<String, String> offlinePayment = new LinkedHashMap<>();
    final List<String> suggestedPoints = new ArrayList<>();
    final List<String[]> banners = new ArrayList<>(); // {banner, redirect_link}
    final List<Notice> notices = new ArrayList<>();
    final Map<Area, List<Game>> games = new EnumMap<>(Area.class);
    final Map<Area, String> chartUrls = new EnumMap<>(Area.class);
    final Map<String, Account> accounts = new LinkedHashMap<>();
    /** Last OTP issued per phone: each register / resend / reset replaces it. */
    final Map<String, String> otps = new LinkedHashMap<>();
    final List<Bid> bids = new ArrayList<>();
    final List<Win> wins = new ArrayList<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final List<Withdrawal> withdrawals = new ArrayList<>();
    final List<Txn> txns = new ArrayList<>();

    private int nextAccountId;
    private long nextBidId;
    private long nextWinId;
    private long nextOrderId;
    private long nextWithdrawalId;
    private long nextTxnId;

    State(String origin) {
        this.origin = origin;
        this.seed = readSeed();
        reset();
    }

    private static JsonObject readSeed() {
        try (InputStream in = State.class.getResourceAsStream(SEED_RESOURCE)) {
            if (in == null) throw new IllegalStateException("seed not on the class path: " + SEED_RESOURCE);
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + SEED_RESOURCE, e);
        }
    }

    // ------------------------------------------------------------------ seed

    /**
     * Back to the seed. Times given in the seed as minute offsets are computed from the time of
     * this call, so the same markets are running (or closed) after every reset.
     */
    synchronized void reset() {
        settings.clear();
        contact.clear();
        offlinePayment.clear();
        suggestedPoints.clear();
        banners.clear();
        notices.clear();
        games.clear();
        chartUrls.clear();
        accounts.clear();
        otps.clear();
        bids.clear();
        wins.clear();
        orders.clear();
        withdrawals.clear();
        txns.clear();
        nextAccountId = 1;
        nextBidId = 1001;
        nextWinId = 501;
        nextOrderId = 100001;
        nextWithdrawalId = 1001;
        nextTxnId = 1;

        LocalDate today = LocalDate.now();
        LocalTime now = LocalTime.now().truncatedTo(ChronoUnit.SECONDS);

        appKey = text(seed, "appkey");
        putAll(settings, seed.getAsJsonObject("settings"));
        putAll(contact, seed.getAsJsonObject("contact"));
        putAll(offlinePayment, seed.getAsJsonObject("offline_payment"));
        for (JsonElement e : seed.getAsJsonArray("suggested_points")) suggestedPoints.add(e.getAsString());
        for (JsonElement e : seed.getAsJsonArray("banners")) {
            JsonObject b = e.getAsJsonObject();
            String banner = text(b, "banner");
            if (banner.startsWith("/")) banner = origin + banner;
            banners.add(new String[] {banner, text(b, "redirect_link")});
        }
        int noticeId = 1;
        for (JsonElement e : seed.getAsJsonArray("notices")) {
            JsonObject n = e.getAsJsonObject();
            Notice notice = new Notice();
            notice.id = String.valueOf(noticeId++);
            notice.title = text(n, "title");
            notice.content = text(n, "content");
            notice.date = today.minusDays(n.get("days_ago").getAsLong());
            notice.time = LocalTime.parse(text(n, "time"), HMS);
            notices.add(notice);
        }

        games.put(Area.MARKET, readGames(Area.MARKET, seed.getAsJsonArray("markets"), now));
        JsonObject starline = seed.getAsJsonObject("starline");
        chartUrls.put(Area.STARLINE, text(starline, "chart_url"));
        games.put(Area.STARLINE, readGames(Area.STARLINE, starline.getAsJsonArray("games"), now));
        JsonObject gali = seed.getAsJsonObject("galidesawar");
        chartUrls.put(Area.GALI, text(gali, "chart_url"));
        games.put(Area.GALI, readGames(Area.GALI, gali.getAsJsonArray("games"), now));

        for (JsonElement e : seed.getAsJsonArray("accounts")) {
            JsonObject o = e.getAsJsonObject();
            Account a = new Account();
            a.id = text(o, "id");
            a.phone = text(o, "phone");
            a.password = text(o, "password");
            a.username = text(o, "username");
            a.email = text(o, "email");
            a.wallet = o.get("walletbalance").getAsLong();
            a.demo = "1".equals(text(o, "user_demo"));
            a.pin = text(o, "pin");
            a.apikey = text(o, "apikey");
            a.verified = true;
            a.upiId = text(o, "upi_id");
            a.payPhone = text(o, "pay_phone");
            a.payPhoneApp = text(o, "pay_phone_app");
            a.bankAccountNumber = text(o, "account_number");
            a.bankAccountName = text(o, "account_name");
            a.bankIfsc = text(o, "bank_ifsccode");
            a.bankName = text(o, "bank_name");
            accounts.put(a.id, a);
            nextAccountId = Math.max(nextAccountId, Integer.parseInt(a.id) + 1);
        }

        for (JsonElement e : seed.getAsJsonArray("wins")) {
            JsonObject o = e.getAsJsonObject();
            Account a = byPhone(text(o, "phone"));
            Area area = Area.of(text(o, "area"));
            Game g = game(area, text(o, "gameid"));
            if (a == null || g == null) throw new IllegalStateException("seed win names an unknown account or game: " + o);
            String type = text(o, "game_type");
            String session = text(o, "session");
            String digit = text(o, "digit");
            long amount = o.get("amount").getAsLong();
            addWin(a, g, "Congratulations! You won " + amount + " points on " + describe(g, type, session, digit, "", ""),
                    amount, today.minusDays(o.get("days_ago").getAsLong()), LocalTime.parse(text(o, "time"), HMS));
        }

        for (JsonElement e : seed.getAsJsonArray("wallet_history")) {
            JsonObject o = e.getAsJsonObject();
            Account a = byPhone(text(o, "phone"));
            if (a == null) throw new IllegalStateException("seed wallet line names an unknown account: " + o);
            LocalDate date = today.minusDays(o.get("days_ago").getAsLong());
            LocalTime time = LocalTime.parse(text(o, "time"), HMS);
            long amount = o.get("amount").getAsLong();
            String type = text(o, "type");
            if ("withdraw".equals(type)) {
                Withdrawal w = addWithdrawal(a, amount, text(o, "method"), text(o, "target"), text(o, "app"), date, time);
                w.status = text(o, "status");
                for (Txn t : txns) if (t.ref.equals(w.withdrawalId)) t.status = w.status;
            } else {
                addTxn(a, amount, "deposit", text(o, "status"), text(o, "note"), text(o, "ref"), date, time);
            }
        }
    }

    private List<Game> readGames(Area area, JsonArray list, LocalTime now) {
        List<Game> out = new ArrayList<>();
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            Game g = new Game();
            g.area = area;
            g.id = text(o, "gameid");
            g.name = text(o, "name");
            g.nameHindi = text(o, "name_hindi");
            g.openTime = seedTime(o, "open_time", "open_offset_minutes", now);
            if (area == Area.MARKET) g.closeTime = seedTime(o, "close_time", "close_offset_minutes", now);
            g.chartUrl = text(o, "chart_url");
            g.active = !o.has("active") || o.get("active").getAsBoolean();
            g.openPana = text(o, "open_pana");
            g.closePana = text(o, "close_pana");
            g.pana = text(o, "pana");
            g.jodi = text(o, "jodi");
            out.add(g);
        }
        return out;
    }

    /**
     * A fixed "HH:mm:ss" from the seed, or now + offset minutes kept inside today: an offset that
     * would cross midnight stops at 23:59:59 (or 00:00:00), since the app compares times of day
     * only.
     */
    private static LocalTime seedTime(JsonObject o, String fixedKey, String offsetKey, LocalTime now) {
        if (o.has(fixedKey)) return parseTime(text(o, fixedKey));
        LocalDate today = LocalDate.now();
        LocalDateTime t = LocalDateTime.of(today, now).plusMinutes(o.get(offsetKey).getAsLong());
        if (t.toLocalDate().isAfter(today)) return LocalTime.of(23, 59, 59);
        if (t.toLocalDate().isBefore(today)) return LocalTime.MIDNIGHT;
        return t.toLocalTime();
    }

    private static void putAll(Map<String, String> into, JsonObject from) {
        for (Map.Entry<String, JsonElement> e : from.entrySet()) {
            if (!e.getKey().startsWith("_")) into.put(e.getKey(), e.getValue().getAsString());
        }
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    // ------------------------------------------------------------------ queries and changes

    synchronized String setting(String key) {
        String v = settings.get(key);
        return v == null ? "" : v;
    }

    synchronized long settingNumber(String key) {
        try {
            return Long.parseLong(setting(key).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    synchronized void setSetting(String key, String value) {
        if (value == null) settings.remove(key);
        else settings.put(key, value);
    }

    synchronized Account byPhone(String phone) {
        for (Account a : accounts.values()) if (a.phone.equals(phone)) return a;
        return null;
    }

    synchronized Game game(Area area, String id) {
        for (Game g : games.get(area)) if (g.id.equals(id)) return g;
        return null;
    }

    synchronized Account newAccount(String username, String phone, String password, String pin) {
        Account a = new Account();
        a.id = String.valueOf(nextAccountId++);
        a.username = username;
        a.phone = phone;
        a.password = password;
        a.pin = pin.isEmpty() ? "0000" : pin;
        a.apikey = randomHex(16);
        a.wallet = settingNumber("signup_bonus");
        a.demo = "1".equals(setting("new_user_demo"));
        a.verified = false;
        accounts.put(a.id, a);
        return a;
    }

    synchronized void deleteAccount(Account a) {
        accounts.remove(a.id);
        otps.remove(a.phone);
    }

    /** A new random code of the length in setting otp_length (4 or 6), kept as the phone's last. */
    synchronized String issueOtp(String phone) {
        int length = "6".equals(setting("otp_length").trim()) ? 6 : 4;
        int low = length == 6 ? 100000 : 1000;
        String code = String.valueOf(low + random.nextInt(9 * low));
        otps.put(phone, code);
        return code;
    }

    synchronized String lastOtp(String phone) {
        return otps.get(phone);
    }

    synchronized Order newOrder(Account a, long amount) {
        Order o = new Order();
        o.id = "ORD" + (nextOrderId++);
        o.accountId = a.id;
        o.amount = amount;
        o.date = LocalDate.now();
        o.time = LocalTime.now().truncatedTo(ChronoUnit.SECONDS);
        orders.put(o.id, o);
        return o;
    }

    /** The only way an order becomes paid: a test's in-process call (Server.markOrderPaid). */
    synchronized void markOrderPaid(String orderId) {
        Order o = orders.get(orderId);
        if (o == null) throw new IllegalArgumentException("no such order: " + orderId);
        o.paid = true;
    }

    synchronized Bid addBid(Account a, Game g, String type, String session, String digit, String pana,
                            String closePana, long points) {
        Bid b = new Bid();
        b.id = nextBidId++;
        b.refId = (g.area == Area.MARKET ? "MB" : g.area == Area.STARLINE ? "SB" : "GB") + String.format(Locale.ROOT, "%06d", b.id);
        b.accountId = a.id;
        b.area = g.area;
        b.gameId = g.id;
        b.gameName = g.name;
        b.gameType = type;
        b.session = session;
        b.digit = digit;
        b.pana = pana;
        b.closePana = closePana;
        b.points = points;
        b.date = LocalDate.now();
        b.time = LocalTime.now().truncatedTo(ChronoUnit.SECONDS);
        bids.add(b);
        return b;
    }

    synchronized Win addWin(Account a, Game g, String message, long amount, LocalDate date, LocalTime time) {
        Win w = new Win();
        w.id = nextWinId++;
        w.refNo = "WIN" + w.id;
        w.accountId = a.id;
        w.area = g.area;
        w.gameId = g.id;
        w.message = message;
        w.amount = amount;
        w.date = date;
        w.time = time;
        wins.add(w);
        return w;
    }

    synchronized Withdrawal addWithdrawal(Account a, long amount, String method, String target, String app,
                                          LocalDate date, LocalTime time) {
        Withdrawal w = new Withdrawal();
        w.id = nextWithdrawalId++;
        w.withdrawalId = "WD" + w.id;
        w.accountId = a.id;
        w.amount = amount;
        w.status = "pending";
        w.method = method;
        w.target = target;
        w.app = app;
        w.note = methodLabel(method, app) + ": " + target;
        w.date = date;
        w.time = time;
        withdrawals.add(w);
        addTxn(a, amount, "withdraw", w.status, "Withdrawal to " + w.note, w.withdrawalId, date, time);
        return w;
    }

    synchronized Txn addTxn(Account a, long amount, String type, String status, String note, String ref,
                            LocalDate date, LocalTime time) {
        Txn t = new Txn();
        t.id = nextTxnId++;
        t.accountId = a.id;
        t.amount = amount;
        t.type = type;
        t.status = status;
        t.note = note;
        t.ref = ref;
        t.date = date;
        t.time = time;
        txns.add(t);
        return t;
    }

    String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format(Locale.ROOT, "%02x", x));
        return sb.toString();
    }

    // ------------------------------------------------------------------ helpers shared by handlers

    static String methodLabel(String method, String app) {
        switch (method) {
            case "upi": return "UPI";
            case "bank": return "Bank A/C";
            case "phone": return appLabel(app);
            default: return method;
        }
    }

    static String appLabel(String app) {
        switch (app) {
            case "googlepay": return "Google Pay";
            case "phonepe": return "PhonePe";
            case "paytm": return "Paytm";
            default: return "Phone";
        }
    }

    /** The name of a game type tag as the app's screens title it ("singledigit" -> "Single Digit"). */
    static String typeLabel(String tag) {
        switch (tag.toLowerCase(Locale.ROOT)) {
            case "singledigit": return "Single Digit";
            case "jodidigit": return "Jodi Digit";
            case "leftdigit": return "Left Digit";
            case "rightdigit": return "Right Digit";
            case "singlepana": return "Single Pana";
            case "doublepana": return "Double Pana";
            case "triplepana": return "Triple Pana";
            case "halfsangam": return "Half Sangam";
            case "fullsangam": return "Full Sangam";
            case "spmotor": return "SP Motor";
            case "dpmotor": return "DP Motor";
            case "tpmotor": return "TP Motor";
            case "sptpdpmotor": return "SP DP TP Motor";
            default: return tag;
        }
    }

    /** "Kalyan - Single Digit (Open) : 5" — the bid_text of a bid, and the subject of a win. */
    static String describe(Game g, String type, String session, String digit, String pana, String closePana) {
        StringBuilder sb = new StringBuilder(g.name).append(" - ").append(typeLabel(type));
        if (!session.isEmpty()) {
            sb.append(" (").append(Character.toUpperCase(session.charAt(0))).append(session.substring(1)).append(')');
        }
        StringBuilder what = new StringBuilder();
        for (String part : new String[] {digit, pana, closePana}) {
            if (part.isEmpty()) continue;
            if (what.length() > 0) what.append('-');
            what.append(part);
        }
        return sb.append(" : ").append(what).toString();
    }

    /** The single digit of a pana: the last digit of its digit sum ("123" -> "6"). */
    static String panaDigit(String pana) {
        int sum = 0;
        for (char c : pana.toCharArray()) sum += Character.digit(c, 10);
        return String.valueOf(sum % 10);
    }

    /** "123-68-459" once both results are out, "280-0*-***" after the open, "***-**-***" before. */
    static String marketResult(Game g) {
        String open = g.openPana.isEmpty() ? "***" : g.openPana;
        String openDigit = g.openPana.isEmpty() ? "*" : panaDigit(g.openPana);
        String closeDigit = g.closePana.isEmpty() ? "*" : panaDigit(g.closePana);
        String close = g.closePana.isEmpty() ? "***" : g.closePana;
        return open + "-" + openDigit + closeDigit + "-" + close;
    }

    /** "137-1" once declared, "***-*" before. */
    static String starlineResult(Game g) {
        return g.pana.isEmpty() ? "***-*" : g.pana + "-" + panaDigit(g.pana);
    }

    static String galiResult(Game g) {
        return g.jodi.isEmpty() ? "**" : g.jodi;
    }

    /** Parses "HH:mm:ss" or "HH:mm" (digits of any script). */
    static LocalTime parseTime(String s) {
        String t = asciiDigits(s.trim());
        return LocalTime.parse(t.length() == 5 ? t + ":00" : t, HMS);
    }

    /** The app formats dates with the default locale; this maps any Unicode digits to ASCII. */
    static String asciiDigits(String s) {
        StringBuilder sb = new StringBuilder(s.length());
        for (char c : s.toCharArray()) {
            int d = Character.digit(c, 10);
            sb.append(Character.isDigit(c) && d >= 0 ? (char) ('0' + d) : c);
        }
        return sb.toString();
    }
}
