/*
 * Stand-in for the app's server: what every handler shares — the handler type, reply builders,
 * request field reading and the account check that most paths start with.
 *
 * Replies follow the app's reading: HTTP 200 with a JSON object whose "status" is "success" or
 * "failure" and whose "message" is what the app shows on failure.
 */
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.Locale;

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

    /** The first of the keys present, as trimmed text ("" if none); numbers come as their text. */
    static String str(JsonObject o, String... keys) {
        for (String k : keys) {
            JsonElement e = o.get(k);
            if (e != null && e.isJsonPrimitive()) return e.getAsString().trim();
        }
        return "";
    }

    /** A whole number of points from "500", "500.00" or 500; -1 when it is not one. */
    static long points(String text) {
        try {
            BigDecimal d = new BigDecimal(State.asciiDigits(text.trim()));
            return d.signum() < 0 ? -1 : d.longValueExact();
        } catch (NumberFormatException | ArithmeticException e) {
            return -1;
        }
    }

    /** "dd-MM-yyyy" as the app sends it (any digit script); null when it is not a date. */
    static LocalDate day(String text) {
        try {
            return LocalDate.parse(State.asciiDigits(text.trim()), State.DAY);
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    static String lower(String s) {
        return s.toLowerCase(Locale.ROOT);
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
}
