/*
 * Keeps a fixed set of string values in one private SharedPreferences file, each under one of the
 * key constants below. Every public getter and setter passes its key to getString or setString,
 * which both fetch the store through getPrefs on the application context, so any Context can be
 * passed in. Writes go through apply(), so a getter called right after a setter already sees the
 * new value, while the disk write happens later in the background. An unset key reads back as an
 * empty string, so callers cannot tell "never stored" from "stored empty". clearSession blanks
 * three of the keys and leaves all the others in place.
 */
package com.selnotor.Utils

import android.content.Context
import android.content.SharedPreferences

object SharedPrefUtils {

    /**
     * The whole store lives in the preferences file with this name, and every key below shares it;
     * renaming it leaves values saved under the old name unreachable.
     */
    private const val PREF_NAME = "login"

    /**
     * These strings are the names actually written to disk, so renaming one loses any value
     * already saved under the old name, because nothing here migrates it.
     */
    private const val KEY_APP_KEY = "AppKey"
    private const val KEY_BASE_URL = "BaseUrl"
    private const val KEY_WHATSAPP = "Whatsapp"
    private const val KEY_API_KEY = "Apikey"
    private const val KEY_USER_ID = "Userid"
    private const val KEY_MID = "Mid"
    private const val KEY_PHONE = "Phone"
    private const val KEY_OPEN_TIME = "OpenTime"
    private const val KEY_OPEN_RESULT_STATUS = "Open_Result_Status"
    private const val KEY_CLOSE_RESULT_STATUS = "Close_Result_Status"
    private const val KEY_GAME_ID = "GameId"
    private const val KEY_UPI_ID = "UpiId"
    private const val KEY_PHONE_WITHDRAW = "PhoneWithdraw"
    private const val KEY_PHONE_WITHDR_TYPE = "PhoneWithdrtype"
    private const val KEY_PAYMENT_TYPE = "PaymentType"

    private const val KEY_BANK_ACCOUNT_NUMBER = "BankAccountNumber"
    private const val KEY_BANK_ACCOUNT_HOLDER_NAME = "BankAccountHolderName"
    private const val KEY_BANK_ACCOUNT_IFSC_CODE = "BankAccountIFSCCode"
    private const val KEY_BANK_ACCOUNT_NAME = "BankAccountName"

    private const val KEY_MIN_DEPOSITE = "MinDeposite"
    private const val KEY_MAX_DEPOSITE = "MaxDeposite"


    private const val KEY_WITHDRAW_OPEN_TIME="WithdrawOpenTime"
    private const val KEY_WITHDRAW_CLOSE_TIME="WithdrawCloseTime"

    /**
     * The application context keeps the returned store from holding on to an Activity. The
     * platform keeps one SharedPreferences instance per file name, so calling this once per read
     * or write opens nothing new each time.
     */
    private fun getPrefs(context: Context): SharedPreferences {
        return context.applicationContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
    }

    /**
     * The platform call is seen by Kotlin as nullable; the elvis operator keeps the result
     * non-null by falling back to the same default, so a missing key yields "" unless a default is
     * passed. If a non-String value is stored under the key, the platform throws instead of
     * returning the default.
     */
    private fun getString(context: Context, key: String, default: String = ""): String =
        getPrefs(context).getString(key, default) ?: default

    private fun setString(context: Context, key: String, value: String) {
        // apply() changes the in-memory map at once and writes to disk later without reporting
        // failure, so the caller never learns whether the write reached storage.
        getPrefs(context).edit().putString(key, value).apply()
    }
    // -------------------------
    // AppKey
    // -------------------------
    fun setAppKey(context: Context, value: String) = setString(context, KEY_APP_KEY, value)
    /**
     * Like every getter here, this returns "" until the matching setter has stored something:
     * getAppKey before any setAppKey gives "".
     */
    fun getAppKey(context: Context): String = getString(context, KEY_APP_KEY)

    // -------------------------
    // BaseUrl
    // -------------------------
    fun setBaseUrl(context: Context, value: String) = setString(context, KEY_BASE_URL, value)
    fun getBaseUrl(context: Context): String = getString(context, KEY_BASE_URL)

    // -------------------------
    // Whatsapp
    // -------------------------
    fun setWhatsapp(context: Context, value: String) = setString(context, KEY_WHATSAPP, value)
    fun getWhatsapp(context: Context): String = getString(context, KEY_WHATSAPP)

    // -------------------------
    // Apikey
    // -------------------------
    fun setApikey(context: Context, value: String) = setString(context, KEY_API_KEY, value)
    fun getApikey(context: Context): String = getString(context, KEY_API_KEY)

    // -------------------------
    // Userid
    // -------------------------
    fun setUserid(context: Context, value: String) = setString(context, KEY_USER_ID, value)
    fun getUserid(context: Context): String = getString(context, KEY_USER_ID)

    // -------------------------
    // Mid
    // -------------------------
    fun setMid(context: Context, value: String) = setString(context, KEY_MID, value)
    fun getMid(context: Context): String = getString(context, KEY_MID)

    // -------------------------
    // Phone
    // -------------------------
    fun setPhone(context: Context, value: String) = setString(context, KEY_PHONE, value)
    fun getPhone(context: Context): String = getString(context, KEY_PHONE)

    // -------------------------
    // OpenTime
    // -------------------------
    fun setOpenTime(context: Context, value: String) = setString(context, KEY_OPEN_TIME, value)
    fun getOpenTime(context: Context): String = getString(context, KEY_OPEN_TIME)

    // -------------------------
    // Open_Result_Status
    // -------------------------
    fun setOpen_Result_Status(context: Context, value: String) =
        setString(context, KEY_OPEN_RESULT_STATUS, value)

    /**
     * Accessor names keep the underscores of the stored key "Open_Result_Status", and the close
     * variant below follows the same pattern.
     */
    fun getOpen_Result_Status(context: Context): String =
        getString(context, KEY_OPEN_RESULT_STATUS)

    // -------------------------
    // Close_Result_Status
    // -------------------------
    fun setClose_Result_Status(context: Context, value: String) =
        setString(context, KEY_CLOSE_RESULT_STATUS, value)

    fun getClose_Result_Status(context: Context): String =
        getString(context, KEY_CLOSE_RESULT_STATUS)

    // -------------------------
    // GameId
    // -------------------------
    fun setGameId(context: Context, value: String) = setString(context, KEY_GAME_ID, value)
    fun getGameId(context: Context): String = getString(context, KEY_GAME_ID)

    // -------------------------
    // UpiId
    // -------------------------
    fun setUpiId(context: Context, value: String) = setString(context, KEY_UPI_ID, value)
    fun getUpiId(context: Context): String = getString(context, KEY_UPI_ID)

    // -------------------------
    // PhoneWithdraw
    // -------------------------
    fun setPhoneWithdraw(context: Context, value: String) =
        setString(context, KEY_PHONE_WITHDRAW, value)

    fun getPhoneWithdraw(context: Context): String =
        getString(context, KEY_PHONE_WITHDRAW)

    // -------------------------
    // PhoneWithdrtype
    // -------------------------
    fun setPhoneWithdrtype(context: Context, value: String) =
        setString(context, KEY_PHONE_WITHDR_TYPE, value)

    fun getPhoneWithdrtype(context: Context): String =
        getString(context, KEY_PHONE_WITHDR_TYPE)

    // -------------------------
    // Payment Type
    // -------------------------
    fun setPaymentType(context: Context, value: String) =
        setString(context, KEY_PAYMENT_TYPE, value)

    fun getPaymentType(context: Context): String =
        getString(context, KEY_PAYMENT_TYPE)

    // -------------------------
    // Bank BankAccountNumber
    // -------------------------
    fun setBankAccountNumber(context: Context, value: String) =
        setString(context, KEY_BANK_ACCOUNT_NUMBER, value)

    fun getBankAccountNumber(context: Context): String =
        getString(context, KEY_BANK_ACCOUNT_NUMBER)

    // -------------------------
    // Bank BankAccountHolderName
    // -------------------------
    fun setBankAccountHolderName(context: Context, value: String) =
        setString(context, KEY_BANK_ACCOUNT_HOLDER_NAME, value)

    fun getBankAccountHolderName(context: Context): String =
        getString(context, KEY_BANK_ACCOUNT_HOLDER_NAME)

    // -------------------------
    // Bank BankAccountIFSCCode
    // -------------------------
    fun setBankAccountIFSCCode(context: Context, value: String) =
        setString(context, KEY_BANK_ACCOUNT_IFSC_CODE, value)

    fun getBankAccountIFSCCode(context: Context): String =
        getString(context, KEY_BANK_ACCOUNT_IFSC_CODE)

    // -------------------------
    // Bank BankAccountName
    // -------------------------
    fun setBankAccountName(context: Context, value: String) =
        setString(context, KEY_BANK_ACCOUNT_NAME, value)

    fun getBankAccountName(context: Context): String =
        getString(context, KEY_BANK_ACCOUNT_NAME)

    // -------------------------
    // Minimum Deposite Amount
    // -------------------------
    fun setMinDeposite(context: Context, value: String) =
        setString(context, KEY_MIN_DEPOSITE, value)

    /**
     * Deposit limits are stored and returned as raw strings; nothing here parses them as numbers
     * or checks that the minimum is not above the maximum, so callers must do that and handle ""
     * when unset.
     */
    fun getMinDeposite(context: Context): String =
        getString(context, KEY_MIN_DEPOSITE)


    // -------------------------
    // Maximum Deposite Amount
    // -------------------------
    fun setMaxDeposite(context: Context, value: String) =
        setString(context, KEY_MAX_DEPOSITE, value)

    fun getMaxDeposite(context: Context): String =
        getString(context, KEY_MAX_DEPOSITE)

    // -------------------------
    // Withdraw Open/ALL Time
    // -------------------------
    fun setWithdrawOpenTime(context: Context, value: String) = setString(context, KEY_WITHDRAW_OPEN_TIME, value)
    /**
     * Withdraw times are opaque strings; no time format is checked or enforced on save or load.
     */
    fun getWithdrawOpenTime(context: Context): String = getString(context, KEY_WITHDRAW_OPEN_TIME)

    // -------------------------
    // Withdraw Close Time
    // -------------------------
    fun setWithdrawCloseTime(context: Context, value: String) = setString(context, KEY_WITHDRAW_CLOSE_TIME, value)
    fun getWithdrawCloseTime(context: Context): String = getString(context, KEY_WITHDRAW_CLOSE_TIME)

    // -------------------------
    // Language
    // -------------------------
     private const val KEY_LANGUAGE = "Language"

    /**
     * The Language key is declared beside its accessors rather than with the other keys, but it is
     * stored in the same "login" file.
     */
    fun setLanguage(context: Context, value: String){
        setString(context, KEY_LANGUAGE, value)
    }
    fun getLanguage(context: Context): String{
        return getString(context, KEY_LANGUAGE)
    }


    // -------------------------
    // Clear session
    // -------------------------
    fun clearSession(context: Context) {
        // Only AppKey, Apikey and Userid are reset, and they are written as "" rather than
        // removed, which the getters cannot tell apart from a key that was never set. Phone, Mid,
        // bank details, deposit limits, language and every other value survive the call.
        setAppKey(context, "")
        setApikey(context, "")
        setUserid(context, "")
    }
}
