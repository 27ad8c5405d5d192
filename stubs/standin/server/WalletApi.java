/*
 * Stand-in for the app's server: the wallet — suggested amounts, deposit orders and crediting,
 * the offline payment message, saved withdrawal destinations, withdrawals and the wallet history.
 *
 * Deposits (Add_Cash, not written yet; modelled on Wallet / Withdraw_Cash and on
 * SuggestPointAdapter / SuggestPointModel): addpoint-suggestpoints gives the amounts; user-getorderid
 * opens an unpaid order for an amount; user-getorderid-status polls it — it turns "paid" only
 * when a test calls Server.markOrderPaid(orderId) in-process (no HTTP path does); then
 * user-wallet-addpoint credits it once.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class WalletApi {

    private WalletApi() {
    }

    /** addpoint-suggestpoints — request: apikey, appkey, mid, userid. Reply: data [ {id, points} ]. */
    static JsonObject suggestPoints(State s, JsonObject req) {
        if (Api.account(s, req) == null) return Api.denied(s, req);
        JsonArray data = new JsonArray();
        int id = 1;
        for (String p : s.suggestedPoints) {
            JsonObject o = new JsonObject();
            o.addProperty("id", String.valueOf(id++));
            o.addProperty("points", p);
            data.add(o);
        }
        JsonObject r = Api.ok("Suggested points");
        r.add("data", data);
        return r;
    }

    /**
     * user-getorderid — request: apikey, appkey, mid, userid, amount (min_deposit..max_deposit).
     * Reply: order_id, amount, payment_status "unpaid", upi_id and payee_name (where to pay).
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
        r.addProperty("amount", String.valueOf(o.amount));
        r.addProperty("payment_status", "unpaid");
        r.addProperty("upi_id", s.setting("payment_upi_id"));
        r.addProperty("payee_name", s.setting("payee_name"));
        return r;
    }

    private static State.Order order(State s, State.Account a, JsonObject req) {
        State.Order o = s.orders.get(Api.str(req, "order_id", "orderid"));
        return o == null || !o.accountId.equals(a.id) ? null : o;
    }

    /**
     * user-getorderid-status — request: apikey, appkey, mid, userid, order_id. Reply: order_id,
     * amount, payment_status ("unpaid" or "paid"), credited ("0"/"1").
     */
    static JsonObject orderStatus(State s, JsonObject req) {
        State.Account a = Api.account(s, req);
        if (a == null) return Api.denied(s, req);
        State.Order o = order(s, a, req);
        if (o == null) return Api.fail("Invalid order id");
        JsonObject r = Api.ok(o.paid ? "Payment received" : "Payment pending");
        r.addProperty("order_id", o.id);
        r.addProperty("amount", String.valueOf(o.amount));
        r.addProperty("payment_status", o.paid ? "paid" : "unpaid");
        r.addProperty("credited", o.credited ? "1" : "0");
        return r;
    }

    /**
     * user-wallet-addpoint — request: apikey, appkey, mid, userid, order_id, optional amount (must
     * then equal the order's). Credits a paid order once; refuses unpaid or already credited
     * ones. Reply: walletbalance.
     */
    static JsonObject addPoint(State s, JsonObject req) {
        State.Account a = Api.account(s, req);
        if (a == null) return Api.denied(s, req);
        State.Order o = order(s, a, req);
        if (o == null) return Api.fail("Invalid order id");
        String amountText = Api.str(req, "amount");
        if (!amountText.isEmpty() && Api.points(amountText) != o.amount) return Api.fail("Amount does not match the order");
        if (!o.paid) return Api.fail("Payment not received for this order");
        if (o.credited) return Api.fail("Points already added for this order");
        o.credited = true;
        a.wallet += o.amount;
        s.addTxn(a, o.amount, "deposit", "success", "Points added (UPI order " + o.id + ")", o.id,
                LocalDate.now(), LocalTime.now().truncatedTo(ChronoUnit.SECONDS));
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
        JsonObject m = new JsonObject();
        for (Map.Entry<String, String> e : s.offlinePayment.entrySet()) m.addProperty(e.getKey(), e.getValue());
        JsonObject data = new JsonObject();
        data.add("0", m);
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
        String type = Api.lower(Api.str(req, "type"));
        String number = Api.str(req, "number");
        switch (type) {
            case "upi":
                if (!number.matches("[A-Za-z0-9._-]{2,}@[A-Za-z0-9.-]{2,}")) return Api.fail("Enter valid UPI ID");
                a.upiId = number;
                return Api.ok("UPI ID updated successfully");
            case "googlepay":
            case "phonepe":
            case "paytm":
                number = State.asciiDigits(number);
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
     * "bank", or a phone app ("googlepay", "phonepe", "paytm": to the saved phone); optional
     * "method" wins over it; with neither, the first saved of UPI, phone, bank is used. Needs the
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

        String method = Api.lower(Api.str(req, "method"));
        if (method.isEmpty()) method = Api.lower(Api.str(req, "target"));
        if (method.isEmpty()) {
            method = !a.upiId.isEmpty() ? "upi" : !a.payPhone.isEmpty() ? "phone" : !a.bankAccountNumber.isEmpty() ? "bank" : "";
        }
        String app = "";
        String target;
        switch (method) {
            case "upi":
                target = a.upiId;
                break;
            case "bank":
                target = a.bankAccountNumber;
                break;
            case "phone":
            case "googlepay":
            case "phonepe":
            case "paytm":
                app = method.equals("phone") ? a.payPhoneApp : method;
                method = "phone";
                target = a.payPhone;
                break;
            case "":
                return Api.fail("Please add your payment details first");
            default:
                return Api.fail("Invalid withdrawal method");
        }
        if (target.isEmpty()) return Api.fail("Please add your " + State.methodLabel(method, app) + " details first");
        a.wallet -= amount;
        State.Withdrawal w = s.addWithdrawal(a, amount, method, target, app, LocalDate.now(),
                LocalTime.now().truncatedTo(ChronoUnit.SECONDS));
        JsonObject r = Api.ok("Withdrawal request submitted. Request ID:");
        r.addProperty("data", w.withdrawalId);
        return r;
    }

    /** Why a withdrawal cannot be placed now, or null inside the window (which may pass midnight). */
    private static String windowClosed(State s) {
        LocalTime open;
        LocalTime close;
        try {
            open = State.parseTime(s.setting("withdraw_opentime"));
            close = State.parseTime(s.setting("withdraw_closetime"));
        } catch (RuntimeException e) {
            return null; // no usable window set: always open
        }
        LocalTime now = LocalTime.now();
        boolean inside = open.isAfter(close)
                ? !now.isBefore(open) || !now.isAfter(close)
                : !now.isBefore(open) && !now.isAfter(close);
        return inside ? null : "Withdraw Point request can be placed between " + open.format(State.LABEL)
                + " to " + close.format(State.LABEL);
    }

    /**
     * user-wallet-get-withdrawal-list — request: apikey, appkey, mid, userid. Reply: data [ {id,
     * withdrawal_id, withdraw_amount, withdraw_status, payment_note, withdraw_date,
     * withdraw_time} ], newest first.
     */
    static JsonObject withdrawals(State s, JsonObject req) {
        State.Account a = Api.account(s, req);
        if (a == null) return Api.denied(s, req);
        List<State.Withdrawal> found = new ArrayList<>();
        for (State.Withdrawal w : s.withdrawals) if (w.accountId.equals(a.id)) found.add(w);
        found.sort(Comparator.comparing((State.Withdrawal w) -> LocalDateTime.of(w.date, w.time))
                .thenComparingLong(w -> w.id).reversed());
        JsonArray data = new JsonArray();
        for (State.Withdrawal w : found) {
            JsonObject o = new JsonObject();
            o.addProperty("id", String.valueOf(w.id));
            o.addProperty("withdrawal_id", w.withdrawalId);
            o.addProperty("withdraw_amount", String.valueOf(w.amount));
            o.addProperty("withdraw_status", w.status);
            o.addProperty("payment_note", w.note);
            o.addProperty("withdraw_date", w.date.format(State.DAY));
            o.addProperty("withdraw_time", w.time.format(State.LABEL));
            data.add(o);
        }
        JsonObject r = Api.ok(found.isEmpty() ? "No withdrawals" : "Withdrawals");
        r.add("data", data);
        return r;
    }

    /**
     * user-wallet-getdata — request: apikey, appkey, mid, userid. Reply: data [ {id, amount,
     * trxn_type ("deposit" or "withdraw"), trxn_status, trxn_note, txn_ref, bid_date, bid_time} ],
     * newest first: every deposit credited and every withdrawal requested.
     */
    static JsonObject history(State s, JsonObject req) {
        State.Account a = Api.account(s, req);
        if (a == null) return Api.denied(s, req);
        List<State.Txn> found = new ArrayList<>();
        for (State.Txn t : s.txns) if (t.accountId.equals(a.id)) found.add(t);
        found.sort(Comparator.comparing((State.Txn t) -> LocalDateTime.of(t.date, t.time))
                .thenComparingLong(t -> t.id).reversed());
        JsonArray data = new JsonArray();
        for (State.Txn t : found) {
            JsonObject o = new JsonObject();
            o.addProperty("id", String.valueOf(t.id));
            o.addProperty("amount", String.valueOf(t.amount));
            o.addProperty("trxn_type", t.type);
            o.addProperty("trxn_status", t.status);
            o.addProperty("trxn_note", t.note);
            o.addProperty("txn_ref", t.ref);
            o.addProperty("bid_date", t.date.format(State.DAY));
            o.addProperty("bid_time", t.time.format(State.LABEL));
            data.add(o);
        }
        JsonObject r = Api.ok(found.isEmpty() ? "No transactions" : "Wallet history");
        r.add("data", data);
        return r;
    }
}
