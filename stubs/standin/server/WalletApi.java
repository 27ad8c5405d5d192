/*
 * Stand-in for the app's server: the wallet — suggested amounts, deposit orders and crediting,
 * the offline payment message, saved withdrawal destinations and withdrawals (the withdrawal
 * list and the wallet history are Api.lines).
 *
 * Deposits (Add_Cash): addpoint-suggestpoints gives the amounts; user-getorderid opens an unpaid
 * order for an amount; user-getorderid-status polls it — it turns "paid" only when a test calls
 * Server.markOrderPaid(orderId) in-process (no HTTP path does); then user-wallet-addpoint credits
 * it once.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.temporal.ChronoUnit;

final class WalletApi {

    private WalletApi() {
    }

    /** addpoint-suggestpoints — request: apikey, appkey, mid, userid. Reply: data [ {id, points} ]. */
    static JsonObject suggestPoints(State s, JsonObject req) {
        if (Api.account(s, req) == null) return Api.denied(s, req);
        JsonArray data = new JsonArray();
        for (JsonElement p : s.seed.getAsJsonArray("suggested_points")) {
            JsonObject o = new JsonObject();
            o.addProperty("id", String.valueOf(data.size() + 1));
            o.add("points", p);
            data.add(o);
        }
        return Api.list("Suggested points", data);
    }

    /**
     * user-getorderid — request: apikey, appkey, mid, userid, amount (min_deposit..max_deposit).
     * Reply: order_id, upi_id and payee_name (where to pay).
     */
    static JsonObject newOrder(State s, JsonObject req) {
        State.Account a = Api.account(s, req);
        if (a == null) return Api.denied(s, req);
        long amount = Api.points(Api.str(req, "amount"));
        long min = s.settingNumber("min_deposit");
        long max = s.settingNumber("max_deposit");
        if (amount <= 0) return Api.fail("Enter valid amount");
        if (min > 0 && amount < min) return Api.fail("Minimum deposit amount is " + min);
        if (max > 0 && amount > max) return Api.fail("Maximum deposit amount is " + max);
        State.Order o = s.newOrder(a, amount);
        JsonObject r = Api.ok("Order created");
        r.addProperty("order_id", o.id);
        r.addProperty("upi_id", s.setting("payment_upi_id"));
        r.addProperty("payee_name", s.setting("payee_name"));
        return r;
    }

    private static State.Order order(State s, State.Account a, JsonObject req) {
        State.Order o = s.orders.get(Api.str(req, "order_id"));
        return o == null || !o.accountId.equals(a.id) ? null : o;
    }

    /**
     * user-getorderid-status — request: apikey, appkey, mid, userid, order_id. Reply:
     * payment_status ("unpaid" or "paid").
     */
    static JsonObject orderStatus(State s, JsonObject req) {
        State.Account a = Api.account(s, req);
        if (a == null) return Api.denied(s, req);
        State.Order o = order(s, a, req);
        if (o == null) return Api.fail("Invalid order id");
        JsonObject r = Api.ok(o.paid ? "Payment received" : "Payment pending");
        r.addProperty("payment_status", o.paid ? "paid" : "unpaid");
        return r;
    }

    /**
     * user-wallet-addpoint — request: apikey, appkey, mid, userid, order_id, amount, payment_app
     * (the order's id is enough). Credits a paid order once; refuses unpaid or already credited
     * ones. Reply: walletbalance.
     */
    static JsonObject addPoint(State s, JsonObject req) {
        State.Account a = Api.account(s, req);
        if (a == null) return Api.denied(s, req);
        State.Order o = order(s, a, req);
        if (o == null) return Api.fail("Invalid order id");
        if (!o.paid) return Api.fail("Payment not received for this order");
        if (o.credited) return Api.fail("Points already added for this order");
        o.credited = true;
        a.wallet += o.amount;
        s.addTxn(a, o.amount, "deposit", "success", "Points added (UPI order " + o.id + ")", o.id,
                LocalDateTime.now().truncatedTo(ChronoUnit.SECONDS));
        JsonObject r = Api.ok("Points added successfully");
        r.addProperty("walletbalance", String.valueOf(a.wallet));
        return r;
    }

    /**
     * payment-getofflinemessage — request: apikey, appkey, mid, userid. Reply: data."0" {message,
     * number, upi_id} (pay by hand to this number / UPI id).
     */
    static JsonObject offlineMessage(State s, JsonObject req) {
        if (Api.account(s, req) == null) return Api.denied(s, req);
        JsonObject data = new JsonObject();
        data.add("0", s.seed.get("offline_payment"));
        JsonObject r = Api.ok("Offline payment");
        r.add("data", data);
        return r;
    }

    /**
     * user-payment-get-list-new — request: apikey, appkey, mid, userid. Reply: data (one object,
     * not keyed) {phone_apptype, phone, upi_id, account_number, account_name, bank_ifsccode,
     * bank_name}, "" where nothing is saved.
     */
    static JsonObject paymentDetails(State s, JsonObject req) {
        State.Account a = Api.account(s, req);
        if (a == null) return Api.denied(s, req);
        JsonObject d = new JsonObject();
        d.addProperty("phone_apptype", a.payPhoneApp);
        d.addProperty("phone", a.payPhone);
        d.addProperty("upi_id", a.upiId);
        d.addProperty("account_number", a.bankAccountNumber);
        d.addProperty("account_name", a.bankAccountName);
        d.addProperty("bank_ifsccode", a.bankIfsc);
        d.addProperty("bank_name", a.bankName);
        JsonObject r = Api.ok("Payment details");
        r.add("data", d);
        return r;
    }

    /**
     * user-payment-update-new — request: apikey, appkey, mid, userid, type ("upi", or the phone's
     * app: "googlepay", "phonepe", "paytm"), number (the UPI id or the phone number).
     */
    static JsonObject updatePayment(State s, JsonObject req) {
        State.Account a = Api.account(s, req);
        if (a == null) return Api.denied(s, req);
        String type = Api.str(req, "type");
        String number = Api.str(req, "number");
        switch (type) {
            case "upi":
                if (!number.matches("[A-Za-z0-9._-]{2,}@[A-Za-z0-9.-]{2,}")) return Api.fail("Enter valid UPI ID");
                a.upiId = number;
                return Api.ok("UPI ID updated successfully");
            case "googlepay":
            case "phonepe":
            case "paytm":
                if (!number.matches("[0-9]{10,15}")) return Api.fail("Enter valid Phone Number");
                a.payPhone = number;
                a.payPhoneApp = type;
                return Api.ok("Phone number updated successfully");
            default:
                return Api.fail("Invalid payment type");
        }
    }

    /**
     * user-bankacc-update — request: apikey, appkey, userid (no mid), account_number,
     * account_name, ifsc_code, bank_name. (The list answers the IFSC as bank_ifsccode.)
     */
    static JsonObject updateBank(State s, JsonObject req) {
        State.Account a = Api.account(s, req);
        if (a == null) return Api.denied(s, req);
        String number = Api.str(req, "account_number");
        String name = Api.str(req, "account_name");
        String ifsc = Api.str(req, "ifsc_code");
        String bank = Api.str(req, "bank_name");
        if (number.isEmpty()) return Api.fail("Enter Account Number");
        if (name.isEmpty()) return Api.fail("Enter Account Holder Name");
        if (ifsc.isEmpty()) return Api.fail("Enter IFSC Code");
        if (bank.isEmpty()) return Api.fail("Enter Bank Name");
        a.bankAccountNumber = number;
        a.bankAccountName = name;
        a.bankIfsc = ifsc;
        a.bankName = bank;
        return Api.ok("Bank details updated successfully");
    }

    /**
     * user-wallet-withdraw — request: apikey, appkey, mid, userid, target, amount, securitypin
     * (the account's pin, "0000" as registered by the app). target names the method: "upi",
     * "bank", or the phone's app ("googlepay", "phonepe", "paytm": to the saved phone). Needs the
     * withdrawal window (withdraw_opentime..withdraw_closetime), min/max_withdrawal and enough
     * balance; lowers the balance and records a pending request. Reply: message, data (the
     * request id).
     */
    static JsonObject withdraw(State s, JsonObject req) {
        State.Account a = Api.account(s, req);
        if (a == null) return Api.denied(s, req);
        if (!Api.str(req, "securitypin").equals(a.pin)) return Api.fail("Invalid security pin");
        String window = windowClosed(s);
        if (window != null) return Api.fail(window);
        long amount = Api.points(Api.str(req, "amount"));
        long min = s.settingNumber("min_withdrawal");
        long max = s.settingNumber("max_withdrawal");
        if (amount <= 0) return Api.fail("Enter valid amount");
        if (min > 0 && amount < min) return Api.fail("Minimum withdrawal amount is " + min);
        if (max > 0 && amount > max) return Api.fail("Maximum withdrawal amount is " + max);
        if (amount > a.wallet) return Api.fail("Insufficient wallet balance");

        String label;
        String target;
        switch (Api.str(req, "target")) {
            case "upi": label = "UPI"; target = a.upiId; break;
            case "bank": label = "Bank A/C"; target = a.bankAccountNumber; break;
            case "googlepay": label = "Google Pay"; target = a.payPhone; break;
            case "phonepe": label = "PhonePe"; target = a.payPhone; break;
            case "paytm": label = "Paytm"; target = a.payPhone; break;
            default: return Api.fail("Invalid withdrawal method");
        }
        if (target.isEmpty()) return Api.fail("Please add your " + label + " details first");
        a.wallet -= amount;
        String id = s.addWithdrawal(a, amount, label + ": " + target, "pending", LocalDateTime.now().truncatedTo(ChronoUnit.SECONDS));
        JsonObject r = Api.ok("Withdrawal request submitted. Request ID:");
        r.addProperty("data", id);
        return r;
    }

    /** Why a withdrawal cannot be placed now, or null inside the window (which may pass midnight). */
    private static String windowClosed(State s) {
        LocalTime open = LocalTime.parse(s.setting("withdraw_opentime"), State.HMS);
        LocalTime close = LocalTime.parse(s.setting("withdraw_closetime"), State.HMS);
        LocalTime now = LocalTime.now();
        boolean inside = open.isAfter(close)
                ? !now.isBefore(open) || !now.isAfter(close)
                : !now.isBefore(open) && !now.isAfter(close);
        return inside ? null : "Withdraw Point request can be placed between " + open.format(State.LABEL)
                + " to " + close.format(State.LABEL);
    }
}
