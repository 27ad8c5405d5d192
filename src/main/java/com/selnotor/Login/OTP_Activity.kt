/*
 * Checks a one-time code for the stored phone number, then sends the user to one of two home
 * screens. onCreate shows the stored WhatsApp number, wires the buttons and the back handling, and
 * starts a 60-second countdown that keeps the resend button hidden until it ends. Verify posts the
 * typed code. On success it stores the returned user id and api key, and checkUserAccount then
 * reads those stored values to choose the demo home or the dashboard. Resend restarts the
 * countdown and asks the server for a new code. The single timer field is cancelled before each
 * restart and when the screen is destroyed.
 */
package com.selnotor.Login

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import com.google.gson.JsonObject
import com.selnotor.Dashboard.MainDashboard
import com.selnotor.DemoGrocery.Home.MainActivity
import com.selnotor.R
import com.selnotor.Utils.ApiClient
import com.selnotor.Utils.ApiPlaceHolder
import com.selnotor.Utils.BaseActivity
import com.selnotor.Utils.SharedPrefUtils
import com.selnotor.databinding.ActivityOtpBinding
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OTP_Activity : BaseActivity() {

    companion object {
        private const val TAG = "OTP_Activity"
        /**
         * With a 60_000 ms length and a 1_000 ms tick, the timer text counts down from about 59
         * seconds before onFinish fires.
         */
        private const val COUNTDOWN_DURATION_MS = 60_000L
        private const val COUNTDOWN_INTERVAL_MS = 1_000L
    }

    private lateinit var binding: ActivityOtpBinding
    /**
     * This is null before the first start and after onDestroy. Keeping the reference lets each
     * restart cancel the running timer, so two timers never update the same views.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOtpBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupUI()
        setupListeners()
        setupBackNavigation()
        // The countdown starts last, after the binding and listeners exist, because its ticks
        // write into binding.timer.
        startCountDownTimer()
    }

    private fun setupUI() {
        val whatsappNo = SharedPrefUtils.getWhatsapp(this)
        // When the stored number is empty, "N/A" is shown instead.
        binding.phone.text = whatsappNo.ifEmpty { "N/A" }
    }

    private fun setupListeners() {
        binding.phone.setOnClickListener {
            openWhatsAppChat()
        }

        binding.verifyOtp.setOnClickListener {
            // The text is trimmed, so input of only spaces counts as empty. That case sets a field
            // error and sends no request.
            val otpText = binding.otp.text.toString().trim()
            if (otpText.isEmpty()) {
                binding.otp.error = "Enter OTP"
                binding.otp.requestFocus()
                return@setOnClickListener
            }

            // The phone sent with the code comes from storage, not from anything on this screen.
            val phone = SharedPrefUtils.getPhone(this)
            verifyOTP(otpText, phone)
        }

        binding.resendOtp.setOnClickListener {
            // The timer restarts before the request is sent, so the resend button hides at once.
            // If the request fails, the button stays hidden until the new 60-second countdown
            // ends.
            startCountDownTimer()
            resendOTP()
        }
    }

    private fun startCountDownTimer() {
        countDownTimer?.cancel() // Cancel previous timer if active
        // These lines reset the screen to its counting state: resend hidden, verify shown, timer
        // text black again after a previous red finish.
        binding.resendOtp.visibility = View.GONE
        binding.verifyOtp.visibility = View.VISIBLE
        binding.timer.setTextColor(ContextCompat.getColor(this, R.color.black)) // Reset to default black

        countDownTimer = object : CountDownTimer(COUNTDOWN_DURATION_MS, COUNTDOWN_INTERVAL_MS) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division drops the remainder, so 59_400 ms left shows as 59.
                val seconds = millisUntilFinished / 1000
                binding.timer.text = getString(R.string.timer_seconds_format, seconds)
            }

            override fun onFinish() {
                // When time runs out, the text turns red and resend appears. The verify button
                // stays visible, so an old code can still be submitted.
                binding.timer.setTextColor(ContextCompat.getColor(this@OTP_Activity, android.R.color.holo_red_dark))
                binding.resendOtp.visibility = View.VISIBLE
            }
        }
        countDownTimer?.start()
    }

    private fun openWhatsAppChat() {
        val whatsappNumber = SharedPrefUtils.getWhatsapp(this)
        // An empty stored number makes the tap do nothing; no intent is built.
        if (whatsappNumber.isEmpty()) return

        try {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse("https://api.whatsapp.com/send?phone=$whatsappNumber")
            }
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            showSnackBarRed("WhatsApp is not installed on this device")
        }
    }

    private fun verifyOTP(otpStr: String, phoneStr: String) {
        val apiService = ApiClient.buildService(ApiPlaceHolder::class.java)
        val jsonBody = JsonObject().apply {
            addProperty("appkey", SharedPrefUtils.getAppKey(this@OTP_Activity))
            addProperty("mid", SharedPrefUtils.getMid(this@OTP_Activity))
            addProperty("phone", phoneStr)
            addProperty("otpcode", otpStr)
        }

        apiService.VerifyOTP(jsonBody).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // Retrofit gives a null body for non-success codes, and string() consumes the
                // body. A null or empty result falls to the server-error branch, and an error body
                // is never read.
                val responseBody = response.body()?.string()
                // Only an exact 200 with a non-empty body is parsed. Any other code, including
                // other 2xx codes, is treated as a server error.
                if (response.code() == 200 && !responseBody.isNullOrEmpty()) {
                    try {
                        val jsonObject = JSONObject(responseBody)
                        if (jsonObject.optString("status") == "success") {
                            val dataObj = jsonObject.optJSONObject("data")
                            if (dataObj != null) {
                                // The keys under data are not fixed names. Each value that is an
                                // object overwrites the stored id and api key, so with several
                                // entries the last one iterated wins. Values that are not objects
                                // are skipped.
                                val keys = dataObj.keys()
                                while (keys.hasNext()) {
                                    val dynamicKey = keys.next()
                                    val userInfoObj = dataObj.optJSONObject(dynamicKey)
                                    if (userInfoObj != null) {
                                        // optString stores an empty string when a field is
                                        // missing.
                                        SharedPrefUtils.setUserid(this@OTP_Activity, userInfoObj.optString("id"))
                                        SharedPrefUtils.setApikey(this@OTP_Activity, userInfoObj.optString("apikey"))
                                    }
                                }
                            }
                            // This runs whenever status is success, even if data was missing and
                            // nothing was stored. In that case the account check uses whatever id
                            // and api key were stored before.
                            checkUserAccount()
                        } else {
                            // The server's message is shown when present, otherwise a fixed
                            // fallback.
                            showSnackBarRed(jsonObject.optString("message", "User not registered"))
                        }
                    } catch (e: JSONException) {
                        Log.e(TAG, "Error parsing verify OTP response", e)
                        showSnackBarRed("Error parsing response")
                    }
                } else {
                    showSnackBarRed("Server error during verification")
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                Log.e(TAG, "Verify OTP network failure", t)
                showSnackBarRed("Network Connection Failure")
            }
        })
    }

    private fun resendOTP() {
        val apiService = ApiClient.buildService(ApiPlaceHolder::class.java)
        val jsonBody = JsonObject().apply {
            addProperty("appkey", SharedPrefUtils.getAppKey(this@OTP_Activity))
            addProperty("mid", SharedPrefUtils.getMid(this@OTP_Activity))
            addProperty("phone", SharedPrefUtils.getPhone(this@OTP_Activity))
        }

        apiService.ResendOTP(jsonBody).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                val responseBody = response.body()?.string()
                if (response.code() == 200 && !responseBody.isNullOrEmpty()) {
                    try {
                        val jsonObject = JSONObject(responseBody)
                        if (jsonObject.optString("status") == "success") {
                            val otpSentObj = jsonObject.optJSONObject("otpsent")
                            // A missing otpsent object makes the safe call yield null, which is
                            // not "success", so the failure message is shown.
                            if (otpSentObj?.optString("status") == "success") {
                                // On success the screen is set to the same state that
                                // startCountDownTimer sets at the start of a countdown.
                                binding.resendOtp.visibility = View.GONE
                                binding.verifyOtp.visibility = View.VISIBLE
                                showSnackBarGreen("OTP sent successfully")
                            } else {
                                showSnackBarRed(jsonObject.optString("message", "Failed to resend OTP"))
                            }
                        } else {
                            showSnackBarRed(jsonObject.optString("message", "Failed to resend OTP"))
                        }
                    } catch (e: JSONException) {
                        Log.e(TAG, "Error parsing resend OTP response", e)
                        showSnackBarRed("Error processing resend response")
                    }
                } else {
                    showSnackBarRed("Server error resending OTP")
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                Log.e(TAG, "Resend OTP network failure", t)
                showSnackBarRed("Network failure while resending OTP")
            }
        })
    }

    private fun checkUserAccount() {
        val apiService = ApiClient.buildService(ApiPlaceHolder::class.java)
        val jsonBody = JsonObject().apply {
            // These values are read back from storage. verifyOTP writes them before calling this
            // method, so the call order matters.
            addProperty("apikey", SharedPrefUtils.getApikey(this@OTP_Activity))
            addProperty("appkey", SharedPrefUtils.getAppKey(this@OTP_Activity))
            addProperty("mid", SharedPrefUtils.getMid(this@OTP_Activity))
            addProperty("userid", SharedPrefUtils.getUserid(this@OTP_Activity))
        }

        apiService.checkUserAccount(jsonBody).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                val responseBody = response.body()?.string()
                if (response.code() == 200 && !responseBody.isNullOrEmpty()) {
                    try {
                        val jsonObject = JSONObject(responseBody)
                        if (jsonObject.optString("status") == "success") {
                            val dataObj = jsonObject.optJSONObject("data")
                            // Only the entry under key "0" is inspected. A user_demo of "1" opens
                            // the demo MainActivity. Anything else, including missing data or a
                            // missing entry, opens MainDashboard.
                            val item = dataObj?.optJSONObject("0")
                            if (item?.optString("user_demo") == "1") {
                                navigateTo(MainActivity::class.java)
                            } else {
                                navigateTo(MainDashboard::class.java)
                            }
                        } else {
                            showSnackBarRed(jsonObject.optString("message", "User not registered"))
                        }
                    } catch (e: JSONException) {
                        Log.e(TAG, "Error parsing check user account response", e)
                        showSnackBarRed("Error verifying account details")
                    }
                } else {
                    showSnackBarRed("Server error verifying account")
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                Log.e(TAG, "Check account network failure", t)
                showSnackBarRed("Network error checking account state")
            }
        })
    }

    private fun navigateTo(targetClass: Class<*>) {
        startActivity(Intent(this, targetClass))
        finish() // Destroy current OTP Activity instance to prevent pressing back into it
    }

    private fun setupBackNavigation() {
        // The callback is created enabled and tied to this activity's lifecycle. Back always opens
        // RegisterActivity and finishes this screen instead of returning to the previous activity.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val intent = Intent(this@OTP_Activity, RegisterActivity::class.java)
                startActivity(intent)
                finish()
            }
        })
    }

    override fun onDestroy() {
        // Stop the timer so it does not outlive the activity
        countDownTimer?.cancel()
        // Clearing the field drops the reference to the cancelled timer, which holds this activity
        // through binding.
        countDownTimer = null
        super.onDestroy()
    }
}
