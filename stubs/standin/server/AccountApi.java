/*
 * Stand-in for the app's server: accounts — app key, register, OTP, login, passwords, account
 * check (user + app settings), profile, account deletion — plus notices and contact.
 *
 * Request fields are the app's (LoginActivity, RegisterActivity, OTP_Activity, Forgot_Password,
 * ForgotPass_OTP, ChangePassword, Chang_Password, MyProfile, DemoProfile, Notice, ContactUs).
 * Every signed-in call sends apikey, appkey, mid and userid; userid + apikey pick the account.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalTime;
import java.util.Map;
import java.util.regex.Pattern;

final class AccountApi {

    private AccountApi() {
    }

    private static final Pattern PHONE = Pattern.compile("[0-9]{10,15}");
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");

    /** get-appkey — request: mid, id. Reply: appkey. */
    static JsonObject appKey(State s, JsonObject req) {
        JsonObject r = Api.ok("App key");
        r.addProperty("appkey", s.seed.get("appkey").getAsString());
        return r;
    }

    /**
     * user-register — request: appkey, mid, username, pass, phone, pin ("0000"). Reply: verify_otp,
     * otpsent {status, otpcode when verify_otp is "0"}. A phone that is registered and verified is
     * refused; one still waiting for its OTP registers again (new name, password and code).
     */
    static JsonObject register(State s, JsonObject req) {
        String username = Api.str(req, "username");
        String phone = Api.str(req, "phone");
        String pass = Api.str(req, "pass");
        String pin = Api.str(req, "pin");
        if (username.isEmpty()) return Api.fail("Enter Username");
        if (!PHONE.matcher(phone).matches()) return Api.fail("Enter valid 10-digit Phone No");
        if (pass.isEmpty()) return Api.fail("Enter Password");
        State.Account a = s.byPhone(phone);
        if (a != null && a.verified) return Api.fail("Mobile number already registered");
        if (a == null) {
            s.newAccount(username, phone, pass, pin);
        } else {
            a.username = username;
            a.password = pass;
            a.pin = pin;
        }
        return otpSent(s, phone, "Registered successfully, OTP sent");
    }

    /** A new code for the phone and the reply the OTP callers read (verify_otp, otpsent). */
    private static JsonObject otpSent(State s, String phone, String message) {
        String code = s.issueOtp(phone);
        String verify = s.setting("verify_otp");
        JsonObject r = Api.ok(message);
        r.addProperty("verify_otp", verify);
        JsonObject sent = new JsonObject();
        sent.addProperty("status", "success");
        // Only when codes need not be typed does the reply carry the code (RegisterActivity then
        // verifies it itself); otherwise it is the SMS's secret (tests read Server.lastOtp).
        if ("0".equals(verify)) sent.addProperty("otpcode", code);
        r.add("otpsent", sent);
        return r;
    }

    /** user-otpverify — request: appkey, mid, phone, otpcode. Reply: data."0" {id, apikey}. */
    static JsonObject verifyOtp(State s, JsonObject req) {
        String phone = Api.str(req, "phone");
        String code = Api.str(req, "otpcode");
        State.Account a = s.byPhone(phone);
        if (a == null) return Api.fail("User not registered");
        if (code.isEmpty()) return Api.fail("Enter OTP");
        String last = s.lastOtp(phone);
        if (last == null || !last.equals(code)) return Api.fail("Invalid OTP");
        s.otps.remove(phone);
        a.verified = true;
        JsonObject r = Api.ok("OTP verified successfully");
        r.add("data", session(a));
        return r;
    }

    /** user-resendotp — request: appkey, mid, phone. Reply as register's (verify_otp, otpsent). */
    static JsonObject resendOtp(State s, JsonObject req) {
        String phone = Api.str(req, "phone");
        if (s.byPhone(phone) == null) return Api.fail("User not registered");
        return otpSent(s, phone, "OTP sent successfully");
    }

    /** user-resetpass (forgot password) — request: appkey, mid, phone. Reply: otpsent. */
    static JsonObject resetPass(State s, JsonObject req) {
        String phone = Api.str(req, "phone");
        if (s.byPhone(phone) == null) return Api.fail("Mobile number not registered");
        return otpSent(s, phone, "OTP sent to your registered mobile number");
    }

    /** user-login — request: appkey, mid, login (the phone), pass. Reply: data."0" {id, apikey}. */
    static JsonObject login(State s, JsonObject req) {
        String phone = Api.str(req, "login");
        String pass = Api.str(req, "pass");
        if (phone.isEmpty() || pass.isEmpty()) return Api.fail("Enter mobile number and password");
        State.Account a = s.byPhone(phone);
        if (a == null) return Api.fail("User not registered");
        if (!a.password.equals(pass)) return Api.fail("Incorrect password");
        if (!a.verified) return Api.fail("Mobile number not verified, please register again");
        JsonObject r = Api.ok("Login successful");
        r.add("data", session(a));
        return r;
    }

    private static JsonObject session(State.Account a) {
        JsonObject user = new JsonObject();
        user.addProperty("id", a.id);
        user.addProperty("apikey", a.apikey);
        JsonObject data = new JsonObject();
        data.add("0", user);
        return data;
    }

    /**
     * user-changepass — request: apikey, appkey, mid, userid, pass (the new password) and, from the
     * side menu's Chang_Password, oldpass, which must match; ChangePassword, run right after a
     * forgot-password OTP, sends no old one.
     */
    static JsonObject changePass(State s, JsonObject req) {
        State.Account a = Api.account(s, req);
        if (a == null) return Api.denied(s, req);
        String pass = Api.str(req, "pass");
        if (pass.isEmpty()) return Api.fail("Enter Password");
        if (req.has("oldpass") && !a.password.equals(Api.str(req, "oldpass"))) return Api.fail("Old password is incorrect");
        a.password = pass;
        return Api.ok("Password changed successfully");
    }

    /** user-deleteacc — request: apikey, appkey, mid, userid. The phone no longer logs in. */
    static JsonObject deleteAccount(State s, JsonObject req) {
        State.Account a = Api.account(s, req);
        if (a == null) return Api.denied(s, req);
        s.accounts.remove(a.id);
        return Api.ok("Account deleted successfully");
    }

    /**
     * user-checkaccount — request: apikey, appkey, mid, userid. Reply: data."0" the user
     * {walletbalance, user_demo}; data.appsetting."0" every app setting (share_message, app_link,
     * whatsapp, min_bid, max_bid, min_deposit, max_deposit, min_withdrawal, max_withdrawal,
     * withdraw_opentime, withdraw_closetime, ...) plus opentime_label / closetime_label, the
     * withdrawal times as "hh:mm a".
     */
    static JsonObject checkAccount(State s, JsonObject req) {
        State.Account a = Api.account(s, req);
        if (a == null) return Api.denied(s, req);
        JsonObject user = new JsonObject();
        user.addProperty("walletbalance", String.valueOf(a.wallet));
        user.addProperty("user_demo", a.demo ? "1" : "0");
        JsonObject settings = new JsonObject();
        for (Map.Entry<String, String> e : s.settings.entrySet()) settings.addProperty(e.getKey(), e.getValue());
        settings.addProperty("opentime_label", label(s.setting("withdraw_opentime")));
        settings.addProperty("closetime_label", label(s.setting("withdraw_closetime")));
        JsonObject appsetting = new JsonObject();
        appsetting.add("0", settings);
        JsonObject data = new JsonObject();
        data.add("0", user);
        data.add("appsetting", appsetting);
        JsonObject r = Api.ok("Account active");
        r.add("data", data);
        return r;
    }

    private static String label(String time) {
        return LocalTime.parse(time, State.HMS).format(State.LABEL);
    }

    /** profile-get-list — request: apikey, appkey, mid, userid. Reply: data [ {username, email, mobile} ]. */
    static JsonObject profile(State s, JsonObject req) {
        State.Account a = Api.account(s, req);
        if (a == null) return Api.denied(s, req);
        JsonObject p = new JsonObject();
        p.addProperty("username", a.username);
        p.addProperty("email", a.email);
        p.addProperty("mobile", a.phone);
        JsonArray data = new JsonArray();
        data.add(p);
        JsonObject r = Api.ok("Profile");
        r.add("data", data);
        return r;
    }

    /**
     * profile-update — request: apikey, appkey, mid, userid, username, email. The app only checks
     * for empty fields, so the e-mail's form is checked here.
     */
    static JsonObject updateProfile(State s, JsonObject req) {
        State.Account a = Api.account(s, req);
        if (a == null) return Api.denied(s, req);
        String username = Api.str(req, "username");
        String email = Api.str(req, "email");
        if (username.isEmpty()) return Api.fail("Enter name");
        if (email.isEmpty()) return Api.fail("Enter email Id");
        if (!EMAIL.matcher(email).matches()) return Api.fail("Enter a valid email Id");
        a.username = username;
        a.email = email;
        return Api.ok("Profile updated successfully");
    }

    /**
     * user-get-notice — request: apikey, appkey, mid, userid. Reply: data, an object keyed by
     * notice id, each {id, title, content, notice_date (dd-MM-yyyy), notice_time (hh:mm a)}.
     */
    static JsonObject notices(State s, JsonObject req) {
        if (Api.account(s, req) == null) return Api.denied(s, req);
        JsonObject r = Api.ok("Notices");
        r.add("data", s.notices);
        return r;
    }

    /** contact-get-list — no sign-in needed. Reply: data."0" {mobile1, whatsapp, email1}. */
    static JsonObject contact(State s, JsonObject req) {
        JsonObject data = new JsonObject();
        data.add("0", s.seed.get("contact"));
        JsonObject r = Api.ok("Contact details");
        r.add("data", data);
        return r;
    }
}
