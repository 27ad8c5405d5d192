/*
 * Stand-in for the app's server: games — the main markets, starline and gali desawar lists and
 * chart links, the banners, the three bid submissions, and the bid and win histories.
 *
 * Times go out as "HH:mm:ss" (the adapters parse open_time / close_time with that pattern and
 * compare the time of day only); result statuses are the strings "true" / "false" (the starline
 * and gali adapters allow bidding only on "false").
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Pattern;

final class GameApi {

    private GameApi() {
    }

    private static final Pattern DIGITS = Pattern.compile("[0-9]+");

    // ------------------------------------------------------------------ lists

    /**
     * market-getgames — request: apikey, appkey, mid, userid. Reply: data [ {gameid, name,
     * name_hindi, open_time, opentime_label, close_time, closetime_label, game_status ("1"
     * active), market_status ("1" while bids are taken, i.e. before close_time; else "0"), result
     * ("123-68-459", "280-0*-***", "***-**-***"), open_result_status, close_result_status
     * ("true"/"false"), chart_url} ].
     */
    static JsonObject markets(State s, JsonObject req) {
        if (Api.account(s, req) == null) return Api.denied(s, req);
        LocalTime now = LocalTime.now();
        JsonArray data = new JsonArray();
        for (State.Game g : s.games.get(State.Area.MARKET)) {
            JsonObject o = new JsonObject();
            o.addProperty("gameid", g.id);
            o.addProperty("name", g.name);
            o.addProperty("name_hindi", g.nameHindi);
            o.addProperty("open_time", g.openTime.format(State.HMS));
            o.addProperty("opentime_label", g.openTime.format(State.LABEL));
            o.addProperty("close_time", g.closeTime.format(State.HMS));
            o.addProperty("closetime_label", g.closeTime.format(State.LABEL));
            o.addProperty("game_status", g.active ? "1" : "0");
            o.addProperty("market_status", g.active && g.closeTime.isAfter(now) ? "1" : "0");
            o.addProperty("result", State.marketResult(g));
            o.addProperty("open_result_status", g.openPana.isEmpty() ? "false" : "true");
            o.addProperty("close_result_status", g.closePana.isEmpty() ? "false" : "true");
            o.addProperty("chart_url", g.chartUrl);
            data.add(o);
        }
        return list("Markets", data);
    }

    /**
     * starline-getgames — request: apikey, appkey, mid, userid. Reply: data [ {gameid, name,
     * open_time (bids close then), game_status, market_status, result ("137-1" or "***-*"),
     * open_result_status} ].
     */
    static JsonObject starlineGames(State s, JsonObject req) {
        if (Api.account(s, req) == null) return Api.denied(s, req);
        LocalTime now = LocalTime.now();
        JsonArray data = new JsonArray();
        for (State.Game g : s.games.get(State.Area.STARLINE)) {
            JsonObject o = new JsonObject();
            o.addProperty("gameid", g.id);
            o.addProperty("name", g.name);
            o.addProperty("open_time", g.openTime.format(State.HMS));
            o.addProperty("game_status", g.active ? "1" : "0");
            o.addProperty("market_status", g.active && g.openTime.isAfter(now) ? "1" : "0");
            o.addProperty("result", State.starlineResult(g));
            o.addProperty("open_result_status", g.pana.isEmpty() ? "false" : "true");
            data.add(o);
        }
        return list("Starline games", data);
    }

    /**
     * gali-desawar-getgames — request: apikey, appkey, mid, userid. Reply: data [ {gameid, name,
     * name_hindi, open_time (bids close then), opentime_label, game_status, market_status,
     * open_result_status, result ("45" or "**")} ].
     */
    static JsonObject galiGames(State s, JsonObject req) {
        if (Api.account(s, req) == null) return Api.denied(s, req);
        LocalTime now = LocalTime.now();
        JsonArray data = new JsonArray();
        for (State.Game g : s.games.get(State.Area.GALI)) {
            JsonObject o = new JsonObject();
            o.addProperty("gameid", g.id);
            o.addProperty("name", g.name);
            o.addProperty("name_hindi", g.nameHindi);
            o.addProperty("open_time", g.openTime.format(State.HMS));
            o.addProperty("opentime_label", g.openTime.format(State.LABEL));
            o.addProperty("game_status", g.active ? "1" : "0");
            o.addProperty("market_status", g.active && g.openTime.isAfter(now) ? "1" : "0");
            o.addProperty("open_result_status", g.jodi.isEmpty() ? "false" : "true");
            o.addProperty("result", State.galiResult(g));
            data.add(o);
        }
        return list("Gali desawar games", data);
    }

    /** starline-detail — request: apikey, appkey, mid, userid. Reply: chart_url. */
    static JsonObject starlineDetail(State s, JsonObject req) {
        return detail(s, req, State.Area.STARLINE);
    }

    /** gali-desawar-detail — request: apikey, appkey, mid, userid. Reply: chart_url. */
    static JsonObject galiDetail(State s, JsonObject req) {
        return detail(s, req, State.Area.GALI);
    }

    private static JsonObject detail(State s, JsonObject req, State.Area area) {
        if (Api.account(s, req) == null) return Api.denied(s, req);
        JsonObject r = Api.ok("Details");
        r.addProperty("chart_url", s.chartUrls.get(area));
        return r;
    }

    /**
     * market-getbanners — request: apikey, appkey, mid, userid. Reply: data [ {id, banner (image
     * URL), redirect_link} ] (ImageSliderModel's names).
     */
    static JsonObject banners(State s, JsonObject req) {
        if (Api.account(s, req) == null) return Api.denied(s, req);
        JsonArray data = new JsonArray();
        int id = 1;
        for (String[] b : s.banners) {
            JsonObject o = new JsonObject();
            o.addProperty("id", String.valueOf(id++));
            o.addProperty("banner", b[0]);
            o.addProperty("redirect_link", b[1]);
            data.add(o);
        }
        return list("Banners", data);
    }

    private static JsonObject list(String message, JsonArray data) {
        JsonObject r = Api.ok(message);
        r.add("data", data);
        return r;
    }

    // ------------------------------------------------------------------ bids

    /**
     * market-submitbid-mutiple (AddMarketBid, modelled on GaliDesawarAddBid) — request: apikey,
     * appkey, mid, userid, gameid, game_type (e.g. singledigit, jodidigit, singlepana, doublepana,
     * triplepana, halfsangam, fullsangam, spmotor...), session ("open" or "close"), bid: [ {digit,
     * point} ]. A bid may also carry pana / closepana (sangams), and its own session / game_type,
     * which then win over the request's. Open-session bids stop at open_time or once the open
     * result is out; all bids stop at close_time. Reply: message, walletbalance.
     */
    static JsonObject submitMarket(State s, JsonObject req) {
        return submit(s, req, State.Area.MARKET);
    }

    /**
     * starline-submitbid-multiple (StarlineAddBid, like GaliDesawarAddBid) — request: apikey,
     * appkey, mid, userid, gameid, game_type (singledigit, singlepana, doublepana, triplepana),
     * bid: [ {digit, point} ]. Bids stop at the game's open_time or once its result is out.
     * Reply: message, walletbalance.
     */
    static JsonObject submitStarline(State s, JsonObject req) {
        return submit(s, req, State.Area.STARLINE);
    }

    /**
     * gali-desawar-submitbid-multiple (GaliDesawarAddBid) — request: apikey, appkey, mid, userid,
     * gameid, game_type (leftdigit, rightdigit, jodidigit), bid: [ {digit, point} ]. As starline
     * for timing. Reply: message, walletbalance.
     */
    static JsonObject submitGali(State s, JsonObject req) {
        return submit(s, req, State.Area.GALI);
    }

    private static final class Entry {
        String type;
        String session;
        String digit;
        String pana;
        String closePana;
        long points;
    }

    private static JsonObject submit(State s, JsonObject req, State.Area area) {
        State.Account a = Api.account(s, req);
        if (a == null) return Api.denied(s, req);
        State.Game g = s.game(area, Api.str(req, "gameid"));
        if (g == null) return Api.fail("Invalid game");
        String type = Api.lower(Api.str(req, "game_type"));
        String session = Api.lower(Api.str(req, "session"));
        JsonElement listElement = req.has("bid") ? req.get("bid") : req.get("bids");
        if (listElement == null || !listElement.isJsonArray() || listElement.getAsJsonArray().size() == 0) {
            return Api.fail("Add at least one bid");
        }
        long min = s.settingNumber("min_bid");
        long max = s.settingNumber("max_bid");
        List<Entry> entries = new ArrayList<>();
        long total = 0;
        for (JsonElement e : listElement.getAsJsonArray()) {
            if (!e.isJsonObject()) return Api.fail("Invalid bid");
            JsonObject b = e.getAsJsonObject();
            Entry en = new Entry();
            en.type = Api.lower(Api.str(b, "game_type"));
            if (en.type.isEmpty()) en.type = type;
            en.session = Api.lower(Api.str(b, "session"));
            if (en.session.isEmpty()) en.session = session;
            en.digit = State.asciiDigits(Api.str(b, "digit"));
            en.pana = State.asciiDigits(Api.str(b, "pana", "openpana", "open_pana"));
            en.closePana = State.asciiDigits(Api.str(b, "closepana", "close_pana"));
            en.points = Api.points(Api.str(b, "point", "points"));
            if (en.type.isEmpty()) return Api.fail("Select game type");
            String digitError = checkDigits(en);
            if (digitError != null) return Api.fail(digitError);
            if (en.points <= 0) return Api.fail("Enter valid points");
            if (min > 0 && en.points < min) return Api.fail("Minimum bid point: " + min);
            if (max > 0 && en.points > max) return Api.fail("Maximum bid point: " + max);
            if (area == State.Area.MARKET) {
                if (!en.session.isEmpty() && !en.session.equals("open") && !en.session.equals("close")) {
                    return Api.fail("Invalid session");
                }
            } else {
                en.session = "";
            }
            String closed = closedFor(g, en.session);
            if (closed != null) return Api.fail(closed);
            entries.add(en);
            total += en.points;
        }
        if (total > a.wallet) return Api.fail("Wallet doesn't have sufficient points");
        a.wallet -= total;
        for (Entry en : entries) s.addBid(a, g, en.type, en.session, en.digit, en.pana, en.closePana, en.points);
        JsonObject r = Api.ok("Bid Placed Successfully");
        r.addProperty("walletbalance", String.valueOf(a.wallet));
        return r;
    }

    /** Why the game takes no bid for this session now, or null if it does. */
    private static String closedFor(State.Game g, String session) {
        LocalTime now = LocalTime.now();
        if (!g.active) return g.name + " is closed";
        if (g.area == State.Area.MARKET) {
            if (!g.closeTime.isAfter(now) || !g.closePana.isEmpty()) return g.name + " is closed for today";
            if (session.equals("open") && (!g.openTime.isAfter(now) || !g.openPana.isEmpty())) {
                return "Open session is closed for " + g.name;
            }
            return null;
        }
        boolean declared = g.area == State.Area.STARLINE ? !g.pana.isEmpty() : !g.jodi.isEmpty();
        if (declared) return "Result is declared, no bidding allowed";
        if (!g.openTime.isAfter(now)) return g.name + " is closed for today";
        return null;
    }

    /** The digit rules of the known game types; other types need some digits. Null if fine. */
    private static String checkDigits(Entry en) {
        String d = en.digit;
        String label = State.typeLabel(en.type);
        switch (en.type) {
            case "singledigit":
            case "leftdigit":
            case "rightdigit":
                return d.matches("[0-9]") ? null : "Invalid digit " + d + " for " + label;
            case "jodidigit":
                return d.matches("[0-9]{2}") ? null : "Invalid digit " + d + " for " + label;
            case "singlepana":
            case "doublepana":
            case "triplepana": {
                if (!d.matches("[0-9]{3}")) return "Invalid pana " + d + " for " + label;
                int same = (d.charAt(0) == d.charAt(1) ? 1 : 0) + (d.charAt(1) == d.charAt(2) ? 1 : 0)
                        + (d.charAt(0) == d.charAt(2) ? 1 : 0);
                boolean ok = en.type.equals("singlepana") ? same == 0
                        : en.type.equals("doublepana") ? same == 1 : same == 3;
                return ok ? null : "Invalid pana " + d + " for " + label;
            }
            default: {
                boolean any = false;
                for (String part : new String[] {d, en.pana, en.closePana}) {
                    if (part.isEmpty()) continue;
                    if (!DIGITS.matcher(part).matches()) return "Invalid digit " + part + " for " + label;
                    any = true;
                }
                return any ? null : "Enter digit";
            }
        }
    }

    // ------------------------------------------------------------------ histories

    /**
     * market-getbids / starline-getbids / gali-desawar-getbids — request: apikey, appkey, mid,
     * userid, from, to ("dd-MM-yyyy", both days included). Reply: data [ {bid_id, bid_text,
     * bid_amount, bid_refid, bid_date (dd-MM-yyyy), bid_time (hh:mm a), bid_datetime} ], newest
     * first.
     */
    static JsonObject marketBids(State s, JsonObject req) {
        return bids(s, req, State.Area.MARKET);
    }

    static JsonObject starlineBids(State s, JsonObject req) {
        return bids(s, req, State.Area.STARLINE);
    }

    static JsonObject galiBids(State s, JsonObject req) {
        return bids(s, req, State.Area.GALI);
    }

    /**
     * market-getwins / starline-getwins / gali-desawar-getwins — request as the bids'. Reply: data
     * [ {win_id, win_message, win_amount, win_referenceno, win_date, win_time, win_datetime} ],
     * newest first.
     */
    static JsonObject marketWins(State s, JsonObject req) {
        return wins(s, req, State.Area.MARKET);
    }

    static JsonObject starlineWins(State s, JsonObject req) {
        return wins(s, req, State.Area.STARLINE);
    }

    static JsonObject galiWins(State s, JsonObject req) {
        return wins(s, req, State.Area.GALI);
    }

    /** {from, to}, today when a field is missing; null when one is not a date. */
    private static LocalDate[] range(JsonObject req) {
        String from = Api.str(req, "from");
        String to = Api.str(req, "to");
        LocalDate f = from.isEmpty() ? LocalDate.now() : Api.day(from);
        LocalDate t = to.isEmpty() ? LocalDate.now() : Api.day(to);
        return f == null || t == null ? null : new LocalDate[] {f, t};
    }

    private static boolean within(LocalDate d, LocalDate[] range) {
        return !d.isBefore(range[0]) && !d.isAfter(range[1]);
    }

    private static JsonObject bids(State s, JsonObject req, State.Area area) {
        State.Account a = Api.account(s, req);
        if (a == null) return Api.denied(s, req);
        LocalDate[] range = range(req);
        if (range == null) return Api.fail("Invalid date");
        List<State.Bid> found = new ArrayList<>();
        for (State.Bid b : s.bids) {
            if (b.accountId.equals(a.id) && b.area == area && within(b.date, range)) found.add(b);
        }
        found.sort(Comparator.comparing((State.Bid b) -> LocalDateTime.of(b.date, b.time))
                .thenComparingLong(b -> b.id).reversed());
        JsonArray data = new JsonArray();
        for (State.Bid b : found) {
            State.Game g = s.game(area, b.gameId);
            JsonObject o = new JsonObject();
            o.addProperty("bid_id", String.valueOf(b.id));
            o.addProperty("bid_text", describe(g, b));
            o.addProperty("bid_amount", String.valueOf(b.points));
            o.addProperty("bid_refid", b.refId);
            o.addProperty("bid_date", b.date.format(State.DAY));
            o.addProperty("bid_time", b.time.format(State.LABEL));
            o.addProperty("bid_datetime", LocalDateTime.of(b.date, b.time).format(State.STAMP));
            data.add(o);
        }
        return list(found.isEmpty() ? "No bids found" : "Bids", data);
    }

    private static String describe(State.Game g, State.Bid b) {
        if (g == null) {
            g = new State.Game();
            g.name = b.gameName;
        }
        return State.describe(g, b.gameType, b.session, b.digit, b.pana, b.closePana);
    }

    private static JsonObject wins(State s, JsonObject req, State.Area area) {
        State.Account a = Api.account(s, req);
        if (a == null) return Api.denied(s, req);
        LocalDate[] range = range(req);
        if (range == null) return Api.fail("Invalid date");
        List<State.Win> found = new ArrayList<>();
        for (State.Win w : s.wins) {
            if (w.accountId.equals(a.id) && w.area == area && within(w.date, range)) found.add(w);
        }
        found.sort(Comparator.comparing((State.Win w) -> LocalDateTime.of(w.date, w.time))
                .thenComparingLong(w -> w.id).reversed());
        JsonArray data = new JsonArray();
        for (State.Win w : found) {
            JsonObject o = new JsonObject();
            o.addProperty("win_id", String.valueOf(w.id));
            o.addProperty("win_message", w.message);
            o.addProperty("win_amount", String.valueOf(w.amount));
            o.addProperty("win_referenceno", w.refNo);
            o.addProperty("win_date", w.date.format(State.DAY));
            o.addProperty("win_time", w.time.format(State.LABEL));
            o.addProperty("win_datetime", LocalDateTime.of(w.date, w.time).format(State.STAMP));
            data.add(o);
        }
        return list(found.isEmpty() ? "No wins found" : "Wins", data);
    }
}
