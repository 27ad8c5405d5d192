/*
 * Stand-in for the app's server: all of its state in one place (accounts, OTPs, markets, orders,
 * app settings and the lists the app shows: bids, wins, withdrawals, wallet history), loaded from
 * seed.json and kept in memory; Server.reset() starts afresh with a new one. Every handler runs
 * with this object locked (see Server.serve), and the methods below that tests reach through
 * Server are synchronized too, so the state is only ever touched by one thread at a time.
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
            for (Area a : values()) if (a.wire.equals(wire)) return a;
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
        String pin;
        String apikey;
        /** False from registration until the OTP is verified; an unverified phone cannot log in. */
        boolean verified;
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
        // Results; "" while not declared.
        String openPana = "";   // market open pana, e.g. "123" (open digit = digit sum % 10)
        String closePana = "";  // market close pana
        String pana = "";       // starline pana
        String jodi = "";       // gali desawar two-digit result
    }

    /** A line of a list the app shows (bid, win, withdrawal, wallet history): its row as sent. */
    static final class Line {
        String accountId;
        /** The game area of a bid or win; null for the wallet's lists. */
        Area area;
        LocalDateTime at;
        final JsonObject row = new JsonObject();
    }

    static final class Order {
        String id;
        String accountId;
        long amount;
        boolean paid;
        boolean credited;
    }

    // ------------------------------------------------------------------ the state

    private final SecureRandom random = new SecureRandom();
    /** The seed as read: handlers answer its fixed parts (app key, contact, ...) from it. */
    final JsonObject seed;
    final Map<String, String> settings = new LinkedHashMap<>();
    /** The banners, their paths that start with "/" completed with "http://127.0.0.1:<port>". */
    final JsonArray banners = new JsonArray();
    /** user-get-notice's data: notices keyed by id. */
    final JsonObject notices = new JsonObject();
    final Map<Area, List<Game>> games = new EnumMap<>(Area.class);
    final Map<String, Account> accounts = new LinkedHashMap<>();
    /** Last OTP issued per phone: each register / resend / reset replaces it. */
    final Map<String, String> otps = new LinkedHashMap<>();
    final List<Line> bids = new ArrayList<>();
    final List<Line> wins = new ArrayList<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final List<Line> withdrawals = new ArrayList<>();
    final List<Line> txns = new ArrayList<>();

    private int nextAccountId = 1;

    /**
     * The seed's state. Times given in the seed as minute offsets are computed from now, so the
     * same markets are running (or closed) after every reset.
     */
    State(String origin) {
        try (InputStream in = State.class.getResourceAsStream(SEED_RESOURCE)) {
            if (in == null) throw new IllegalStateException("seed not on the class path: " + SEED_RESOURCE);
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + SEED_RESOURCE, e);
        }
        LocalDate today = LocalDate.now();
        LocalTime now = LocalTime.now().truncatedTo(ChronoUnit.SECONDS);

        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("settings").entrySet()) {
            if (!e.getKey().startsWith("_")) settings.put(e.getKey(), e.getValue().getAsString());
        }
        for (JsonElement e : seed.getAsJsonArray("banners")) {
            JsonObject b = e.getAsJsonObject().deepCopy();
            if (text(b, "banner").startsWith("/")) b.addProperty("banner", origin + text(b, "banner"));
            banners.add(b);
        }
        int noticeId = 1;
        for (JsonElement e : seed.getAsJsonArray("notices")) {
            JsonObject n = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("id", String.valueOf(noticeId));
            o.addProperty("title", text(n, "title"));
            o.addProperty("content", text(n, "content"));
            o.addProperty("notice_date", today.minusDays(n.get("days_ago").getAsLong()).format(DAY));
            o.addProperty("notice_time", LocalTime.parse(text(n, "time"), HMS).format(LABEL));
            notices.add(String.valueOf(noticeId++), o);
        }

        games.put(Area.MARKET, readGames(Area.MARKET, seed.getAsJsonArray("markets"), now));
        games.put(Area.STARLINE, readGames(Area.STARLINE, seed.getAsJsonObject("starline").getAsJsonArray("games"), now));
        games.put(Area.GALI, readGames(Area.GALI, seed.getAsJsonObject("galidesawar").getAsJsonArray("games"), now));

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
            Game g = game(Area.of(text(o, "area")), text(o, "gameid"));
            if (a == null || g == null) throw new IllegalStateException("seed win names an unknown account or game: " + o);
            long amount = o.get("amount").getAsLong();
            Line w = line(wins, a, g.area, LocalDateTime.of(today.minusDays(o.get("days_ago").getAsLong()),
                    LocalTime.parse(text(o, "time"), HMS)), "win_");
            w.row.addProperty("win_id", String.valueOf(500 + wins.size()));
            w.row.addProperty("win_message", "Congratulations! You won " + amount + " points on "
                    + describe(g, text(o, "game_type"), text(o, "session"), text(o, "digit"), ""));
            w.row.addProperty("win_amount", String.valueOf(amount));
            w.row.addProperty("win_referenceno", "WIN" + (500 + wins.size()));
        }

        for (JsonElement e : seed.getAsJsonArray("wallet_history")) {
            JsonObject o = e.getAsJsonObject();
            Account a = byPhone(text(o, "phone"));
            if (a == null) throw new IllegalStateException("seed wallet line names an unknown account: " + o);
            LocalDateTime at = LocalDateTime.of(today.minusDays(o.get("days_ago").getAsLong()), LocalTime.parse(text(o, "time"), HMS));
            long amount = o.get("amount").getAsLong();
            if ("withdraw".equals(text(o, "type"))) {
                addWithdrawal(a, amount, text(o, "note"), text(o, "status"), at);
            } else {
                addTxn(a, amount, "deposit", text(o, "status"), text(o, "note"), text(o, "ref"), at);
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
        if (o.has(fixedKey)) return LocalTime.parse(text(o, fixedKey), HMS);
        LocalDate today = LocalDate.now();
        LocalDateTime t = LocalDateTime.of(today, now).plusMinutes(o.get(offsetKey).getAsLong());
        if (t.toLocalDate().isAfter(today)) return LocalTime.of(23, 59, 59);
        if (t.toLocalDate().isBefore(today)) return LocalTime.MIDNIGHT;
        return t.toLocalTime();
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    // ------------------------------------------------------------------ queries and changes

    String setting(String key) {
        String v = settings.get(key);
        return v == null ? "" : v;
    }

    long settingNumber(String key) {
        try {
            return Long.parseLong(setting(key).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    synchronized void setSetting(String key, String value) {
        settings.put(key, value);
    }

    Account byPhone(String phone) {
        for (Account a : accounts.values()) if (a.phone.equals(phone)) return a;
        return null;
    }

    Game game(Area area, String id) {
        for (Game g : games.get(area)) if (g.id.equals(id)) return g;
        return null;
    }

    Account newAccount(String username, String phone, String password, String pin) {
        Account a = new Account();
        a.id = String.valueOf(nextAccountId++);
        a.username = username;
        a.phone = phone;
        a.password = password;
        a.pin = pin;
        a.apikey = randomHex(16);
        a.demo = "1".equals(setting("new_user_demo"));
        accounts.put(a.id, a);
        return a;
    }

    /** A new random 4-digit code, kept as the phone's last. */
    String issueOtp(String phone) {
        String code = String.valueOf(1000 + random.nextInt(9000));
        otps.put(phone, code);
        return code;
    }

    synchronized String lastOtp(String phone) {
        return otps.get(phone);
    }

    Order newOrder(Account a, long amount) {
        Order o = new Order();
        o.id = "ORD" + (100001 + orders.size());
        o.accountId = a.id;
        o.amount = amount;
        orders.put(o.id, o);
        return o;
    }

    /** The only way an order becomes paid: a test's in-process call (Server.markOrderPaid). */
    synchronized void markOrderPaid(String orderId) {
        Order o = orders.get(orderId);
        if (o == null) throw new IllegalArgumentException("no such order: " + orderId);
        o.paid = true;
    }

    /** A new line at the end of the list, its row holding prefix + date, time (and datetime in an area). */
    static Line line(List<Line> list, Account a, Area area, LocalDateTime at, String prefix) {
        Line l = new Line();
        l.accountId = a.id;
        l.area = area;
        l.at = at;
        l.row.addProperty(prefix + "date", at.format(DAY));
        l.row.addProperty(prefix + "time", at.format(LABEL));
        if (area != null) l.row.addProperty(prefix + "datetime", at.format(STAMP));
        list.add(l);
        return l;
    }

    /** A pending (or seeded) withdrawal request and its wallet history line; returns its id. */
    String addWithdrawal(Account a, long amount, String note, String status, LocalDateTime at) {
        long n = 1001 + withdrawals.size();
        Line w = line(withdrawals, a, null, at, "withdraw_");
        w.row.addProperty("id", String.valueOf(n));
        w.row.addProperty("withdrawal_id", "WD" + n);
        w.row.addProperty("withdraw_amount", String.valueOf(amount));
        w.row.addProperty("withdraw_status", status);
        w.row.addProperty("payment_note", note);
        addTxn(a, amount, "withdraw", status, "Withdrawal to " + note, "WD" + n, at);
        return "WD" + n;
    }

    void addTxn(Account a, long amount, String type, String status, String note, String ref, LocalDateTime at) {
        Line t = line(txns, a, null, at, "bid_");
        t.row.addProperty("id", String.valueOf(txns.size()));
        t.row.addProperty("amount", String.valueOf(amount));
        t.row.addProperty("trxn_type", type);
        t.row.addProperty("trxn_status", status);
        t.row.addProperty("trxn_note", note);
        t.row.addProperty("txn_ref", ref);
    }

    String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format(Locale.ROOT, "%02x", x));
        return sb.toString();
    }

    // ------------------------------------------------------------------ helpers shared by handlers

    /** The name of a game type tag as the app's screens title it ("singledigit" -> "Single Digit"). */
    static String typeLabel(String tag) {
        switch (tag) {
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
    static String describe(Game g, String type, String session, String digit, String closePana) {
        StringBuilder sb = new StringBuilder(g.name).append(" - ").append(typeLabel(type));
        if (!session.isEmpty()) {
            sb.append(" (").append(Character.toUpperCase(session.charAt(0))).append(session.substring(1)).append(')');
        }
        return sb.append(" : ").append(digit).append(closePana.isEmpty() ? "" : "-" + closePana).toString();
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
}
