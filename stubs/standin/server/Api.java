/*
 * Stand-in for the app's server: what every handler shares — the handler type, reply builders,
 * request field reading, the account check that most paths start with, and the one handler of
 * every list of lines (bids, wins, withdrawals, wallet history).
 *
 * Replies follow the app's reading: HTTP 200 with a JSON object whose "status" is "success" or
 * "failure" and whose "message" is what the app shows on failure.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class Api {

    private Api() {
    }

    /** One path: takes the posted JSON, answers a JSON reply. Runs with the state locked. */
    interface Handler {
        JsonObject handle(State s, JsonObject request);
    }

    static JsonObject ok(String message) {
        JsonObject r = new JsonObject();
        r.addProperty("status", "success");
        r.addProperty("message", message);
        return r;
    }

    static JsonObject fail(String message) {
        JsonObject r = new JsonObject();
        r.addProperty("status", "failure");
        r.addProperty("message", message);
        return r;
    }

    /** The field as trimmed text ("" if absent or null); numbers come as their text. */
    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonPrimitive() ? e.getAsString().trim() : "";
    }

    /** A whole number of points from "500"; -1 when it is not one. */
    static long points(String text) {
        try {
            return Long.parseLong(text);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * The account the request is for: "userid" with its "apikey" (both as stored by the app after
     * login or OTP verification). "appkey" and "mid" are sent too but not checked. Null if they do
     * not name a current session; the caller then answers {@link #denied}.
     */
    static State.Account account(State s, JsonObject req) {
        State.Account a = s.accounts.get(str(req, "userid"));
        if (a == null || !a.apikey.equals(str(req, "apikey"))) return null;
        return a;
    }

    static JsonObject denied(State s, JsonObject req) {
        State.Account a = s.accounts.get(str(req, "userid"));
        return a == null ? fail("User not registered") : fail("Session expired, please login again");
    }

    static JsonObject list(String message, JsonArray data) {
        JsonObject r = ok(message);
        r.add("data", data);
        return r;
    }

    /**
     * The account's lines of a list, newest first. Paths: market-getbids / starline-getbids /
     * gali-desawar-getbids, market-getwins / starline-getwins / gali-desawar-getwins (request
     * also from, to: "dd-MM-yyyy", both days included; only the area's lines) and
     * user-wallet-get-withdrawal-list, user-wallet-getdata (area null). Request: apikey, appkey,
     * mid, userid. Reply: data [ rows ]: a bid {bid_id, bid_text, bid_amount, bid_refid, bid_date
     * (dd-MM-yyyy), bid_time (hh:mm a), bid_datetime}, a win {win_id, win_message, win_amount,
     * win_referenceno, win_date, win_time, win_datetime}, a withdrawal {id, withdrawal_id,
     * withdraw_amount, withdraw_status, payment_note, withdraw_date, withdraw_time}, a wallet line
     * {id, amount, trxn_type ("deposit" or "withdraw"), trxn_status, trxn_note, txn_ref, bid_date,
     * bid_time}.
     */
    static JsonObject lines(State s, JsonObject req, List<State.Line> list, State.Area area) {
        State.Account a = account(s, req);
        if (a == null) return denied(s, req);
        LocalDate from = area == null ? LocalDate.MIN : LocalDate.parse(str(req, "from"), State.DAY);
        LocalDate to = area == null ? LocalDate.MAX : LocalDate.parse(str(req, "to"), State.DAY);
        List<State.Line> found = new ArrayList<>();
        for (int i = list.size() - 1; i >= 0; i--) { // the later of equal times first
            State.Line l = list.get(i);
            LocalDate day = l.at.toLocalDate();
            if (l.accountId.equals(a.id) && l.area == area && !day.isBefore(from) && !day.isAfter(to)) found.add(l);
        }
        found.sort(Comparator.comparing((State.Line l) -> l.at).reversed());
        JsonArray data = new JsonArray();
        for (State.Line l : found) data.add(l.row);
        return list("List", data);
    }
}
