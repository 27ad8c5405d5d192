/*
 * Stand-in for the app's server: games — the main markets, starline and gali desawar lists and
 * chart links, the banners and the three bid submissions (their bid and win histories are
 * Api.lines).
 *
 * Times go out as "HH:mm:ss" (the adapters parse open_time / close_time with that pattern and
 * compare the time of day only); result statuses are the strings "true" / "false" (the starline
 * and gali adapters allow bidding only on "false").
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.temporal.ChronoUnit;
import java.util.Locale;
import java.util.regex.Pattern;

final class GameApi {

    private GameApi() {
    }

    private static final Pattern DIGITS = Pattern.compile("[0-9]+");

    // ------------------------------------------------------------------ lists

    /**
     * market-getgames — request: apikey, appkey, mid, userid. Reply: data [ {gameid, name,
     * name_hindi, open_time, opentime_label, close_time, closetime_label, game_status ("1"),
     * market_status ("1" while bids are taken, i.e. before close_time; else "0"), result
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
            o.addProperty("game_status", "1");
            o.addProperty("market_status", g.closeTime.isAfter(now) ? "1" : "0");
            o.addProperty("result", State.marketResult(g));
            o.addProperty("open_result_status", g.openPana.isEmpty() ? "false" : "true");
            o.addProperty("close_result_status", g.closePana.isEmpty() ? "false" : "true");
            o.addProperty("chart_url", g.chartUrl);
            data.add(o);
        }
        return Api.list("Markets", data);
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
            o.addProperty("game_status", "1");
            o.addProperty("market_status", g.openTime.isAfter(now) ? "1" : "0");
            o.addProperty("result", State.starlineResult(g));
            o.addProperty("open_result_status", g.pana.isEmpty() ? "false" : "true");
            data.add(o);
        }
        return Api.list("Starline games", data);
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
            o.addProperty("game_status", "1");
            o.addProperty("market_status", g.openTime.isAfter(now) ? "1" : "0");
            o.addProperty("open_result_status", g.jodi.isEmpty() ? "false" : "true");
            o.addProperty("result", State.galiResult(g));
            data.add(o);
        }
        return Api.list("Gali desawar games", data);
    }

    /** starline-detail / gali-desawar-detail — request: apikey, appkey, mid, userid. Reply: chart_url. */
    static JsonObject detail(State s, JsonObject req, State.Area area) {
        if (Api.account(s, req) == null) return Api.denied(s, req);
        JsonObject r = Api.ok("Details");
        r.add("chart_url", s.seed.getAsJsonObject(area.wire).get("chart_url"));
        return r;
    }

    /**
     * market-getbanners — request: apikey, appkey, mid, userid. Reply: data [ {banner (image
     * URL), redirect_link} ] (ImageSliderModel's names).
     */
    static JsonObject banners(State s, JsonObject req) {
        if (Api.account(s, req) == null) return Api.denied(s, req);
        return Api.list("Banners", s.banners);
    }

    // ------------------------------------------------------------------ bids

    /**
     * market-submitbid-mutiple (AddMarketBid), starline-submitbid-multiple (StarlineAddBid),
     * gali-desawar-submitbid-multiple (GaliDesawarAddBid) — request: apikey, appkey, mid, userid,
     * gameid, game_type (market: singledigit, jodidigit, singlepana, doublepana, triplepana,
     * halfsangam, fullsangam, spmotor, dpmotor, tpmotor, sptpdpmotor; starline: singledigit,
     * singlepana, doublepana, triplepana; gali: leftdigit, rightdigit, jodidigit), bid: [ {digit,
     * point} ]. A market bid also carries its session ("open" or "close"), a sangam's its
     * close_pana (a full sangam's open pana is its digit). Open-session bids stop at open_time or
     * once the open result is out, all market bids at close_time; starline and gali bids at the
     * game's open_time or once its result is out. Reply: message, walletbalance.
     */
    static JsonObject submit(State s, JsonObject req, State.Area area) {
        State.Account a = Api.account(s, req);
        if (a == null) return Api.denied(s, req);
        State.Game g = s.game(area, Api.str(req, "gameid"));
        if (g == null) return Api.fail("Invalid game");
        String type = Api.str(req, "game_type");
        JsonArray bids = req.getAsJsonArray("bid");
        long min = s.settingNumber("min_bid");
        long max = s.settingNumber("max_bid");
        long total = 0;
        for (JsonElement e : bids) {
            JsonObject b = e.getAsJsonObject();
            String digitError = checkDigits(type, Api.str(b, "digit"), Api.str(b, "close_pana"));
            if (digitError != null) return Api.fail(digitError);
            long points = Api.points(Api.str(b, "point"));
            if (points <= 0) return Api.fail("Enter valid points");
            if (min > 0 && points < min) return Api.fail("Minimum bid point: " + min);
            if (max > 0 && points > max) return Api.fail("Maximum bid point: " + max);
            String closed = closedFor(g, Api.str(b, "session"));
            if (closed != null) return Api.fail(closed);
            total += points;
        }
        if (total > a.wallet) return Api.fail("Wallet doesn't have sufficient points");
        a.wallet -= total;
        for (JsonElement e : bids) {
            JsonObject b = e.getAsJsonObject();
            State.Line l = State.line(s.bids, a, area, LocalDateTime.now().truncatedTo(ChronoUnit.SECONDS), "bid_");
            long id = 1000 + s.bids.size();
            l.row.addProperty("bid_id", String.valueOf(id));
            l.row.addProperty("bid_text", State.describe(g, type, Api.str(b, "session"), Api.str(b, "digit"), Api.str(b, "close_pana")));
            l.row.addProperty("bid_amount", String.valueOf(Api.points(Api.str(b, "point"))));
            l.row.addProperty("bid_refid", (area == State.Area.MARKET ? "MB" : area == State.Area.STARLINE ? "SB" : "GB")
                    + String.format(Locale.ROOT, "%06d", id));
        }
        JsonObject r = Api.ok("Bid Placed Successfully");
        r.addProperty("walletbalance", String.valueOf(a.wallet));
        return r;
    }

    /** Why the game takes no bid for this session now, or null if it does. */
    private static String closedFor(State.Game g, String session) {
        LocalTime now = LocalTime.now();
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
    private static String checkDigits(String type, String d, String closePana) {
        String label = State.typeLabel(type);
        switch (type) {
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
                boolean ok = type.equals("singlepana") ? same == 0
                        : type.equals("doublepana") ? same == 1 : same == 3;
                return ok ? null : "Invalid pana " + d + " for " + label;
            }
            default: {
                boolean any = false;
                for (String part : new String[] {d, closePana}) {
                    if (part.isEmpty()) continue;
                    if (!DIGITS.matcher(part).matches()) return "Invalid digit " + part + " for " + label;
                    any = true;
                }
                return any ? null : "Enter digit";
            }
        }
    }
}
