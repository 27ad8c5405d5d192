/*
 * Runs the second step of password recovery. The user types the OTP that was sent to the phone
 * saved by the previous screen, and it is posted together with the stored app key and mid.
 * onCreate sets up the views and starts a 60-second countdown. When the countdown ends, the resend
 * button appears, and pressing it restarts the countdown and asks the server for a new code. A
 * successful verification stores the returned id and apikey in shared preferences and opens
 * ChangePassword. The countDownTimer field is the shared state: each start cancels the previous
 * timer, and onDestroy cancels it so no callback touches views after the activity is gone.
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
import com.selnotor.R
import com.selnotor.Utils.ApiClient
import com.selnotor.Utils.ApiPlaceHolder
import com.selnotor.Utils.BaseActivity
import com.selnotor.Utils.SharedPrefUtils
import com.selnotor.databinding.ActivityForgotPassOtpBinding
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ForgotPass_OTP : BaseActivity() {

    private lateinit var binding: ActivityForgotPassOtpBinding
    /**
     * Holds the running countdown, or null before the first start and after onDestroy; only one
     * timer runs at a time because startCountDownTimer cancels this one before making another.
     */
    private var countDownTimer: CountDownTimer? = null

    companion object {
        private const val TAG = "ForgotPass_OTP"
        /**
         * One minute of waiting before resend is offered, updated once per second.
         */
        private const val COUNTDOWN_DURATION_MS = 60000L
        private const val COUNTDOWN_INTERVAL_MS = 1000L
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityForgotPassOtpBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupUI()
        setupListeners()
        setupBackNavigation()
        // Starting here keeps the resend button hidden for the first 60 seconds after the screen
        // opens.
        startCountDownTimer()
    }

    private fun setupUI() {
        val whatsapp = SharedPrefUtils.getWhatsapp(this)
        // An empty stored number shows N/A, and tapping it then does nothing because
        // openWhatsAppChat returns early on empty.
        binding.phone.text = whatsapp.takeIf { it.isNotEmpty() } ?: "N/A"
    }

    private fun setupListeners() {
        binding.phone.setOnClickListener { openWhatsAppChat() }
        
        binding.verifyOtp.setOnClickListener {
            val otpStr = binding.otp.text.toString().trim()
            if (otpStr.isEmpty()) {
                binding.otp.error = "Enter OTP"
                binding.otp.requestFocus()
            } else {
                // The phone sent is the one Forgot_Password saved after requesting the code, not
                // anything typed on this screen.
                verifyOTP(otpStr, SharedPrefUtils.getPhone(this))
            }
        }

        binding.resendOtp.setOnClickListener {
            // The timer restarts before the request goes out, so the resend button hides at once
            // whatever the server answers.
            startCountDownTimer()
            resendOTP()
        }
    }

    private fun startCountDownTimer() {
        // Cancelling first stops an older timer's onFinish from showing the resend button partway
        // through a new countdown.
        countDownTimer?.cancel()
        binding.resendOtp.visibility = View.GONE
        binding.verifyOtp.visibility = View.VISIBLE
        binding.timer.setTextColor(ContextCompat.getColor(this, R.color.black))

        countDownTimer = object : CountDownTimer(COUNTDOWN_DURATION_MS, COUNTDOWN_INTERVAL_MS) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division floors the value, so 45800 ms left displays 45.
                val seconds = millisUntilFinished / 1000
                binding.timer.text = getString(R.string.timer_seconds_format, seconds)
            }

            override fun onFinish() {
                binding.timer.setTextColor(ContextCompat.getColor(this@ForgotPass_OTP, android.R.color.holo_red_dark))
                binding.resendOtp.visibility = View.VISIBLE
            }
        }.start()
    }

    private fun openWhatsAppChat() {
        val whatsapp = SharedPrefUtils.getWhatsapp(this)
        if (whatsapp.isEmpty()) return
        
        try {
            val url = "https://api.whatsapp.com/send?phone=$whatsapp"
            val intent = Intent(Intent.ACTION_VIEW).apply { data = Uri.parse(url) }
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            showSnackBarRed("WhatsApp is not installed on this device")
        }
    }

    private fun verifyOTP(otpStr: String, phoneStr: String) {
        val apiService = ApiClient.buildService(ApiPlaceHolder::class.java)
        val jsonObject = JsonObject().apply {
            addProperty("appkey", SharedPrefUtils.getAppKey(this@ForgotPass_OTP))
            addProperty("mid", SharedPrefUtils.getMid(this@ForgotPass_OTP))
            addProperty("phone", phoneStr)
            addProperty("otpcode", otpStr)
        }

        apiService.VerifyOTP(jsonObject).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // The body stream can be read only once. For non-2xx responses body() is null, so
                // bodyString is null and the server error branch runs.
                val bodyString = response.body()?.string()
                // Only an exact 200 with a non-empty body is parsed; any other code, including
                // other 2xx codes, is reported as a server error.
                if (response.code() == 200 && !bodyString.isNullOrEmpty()) {
                    try {
                        val json = JSONObject(bodyString)
                        // optString gives an empty string for a missing status, so a body without
                        // status is treated as a rejected code.
                        if (json.optString("status") == "success") {
                            val data = json.optJSONObject("data")
                            // Store user id and api key from each entry of the response data
                            data?.keys()?.let { keys ->
                                keys.forEach { key ->
                                    data.optJSONObject(key)?.let { dataObj ->
                                        SharedPrefUtils.setUserid(this@ForgotPass_OTP, dataObj.optString("id"))
                                        // When data holds several objects, each write replaces the
                                        // previous one, so the values from the last key iterated
                                        // remain.
                                        SharedPrefUtils.setApikey(this@ForgotPass_OTP, dataObj.optString("apikey"))
                                    }
                                }
                            }
                            // navigateTo finishes this activity, so pressing back from
                            // ChangePassword does not return here.
                            navigateTo(ChangePassword::class.java)
                        } else {
                            showSnackBarRed(json.optString("message", "Invalid OTP code"))
                        }
                    } catch (e: JSONException) {
                        Log.e(TAG, "Error parsing OTP verification response", e)
                        showSnackBarRed("Error processing OTP response")
                    }
                } else {
                    showSnackBarRed("Server error verifying OTP")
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
        val jsonObject = JsonObject().apply {
            addProperty("appkey", SharedPrefUtils.getAppKey(this@ForgotPass_OTP))
            addProperty("mid", SharedPrefUtils.getMid(this@ForgotPass_OTP))
            addProperty("phone", SharedPrefUtils.getPhone(this@ForgotPass_OTP))
        }

        apiService.ResendOTP(jsonObject).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                val bodyString = response.body()?.string()
                if (response.code() == 200 && !bodyString.isNullOrEmpty()) {
                    try {
                        val json = JSONObject(bodyString)
                        if (json.optString("status") == "success") {
                            // A new code counts as sent only when both the top-level status and
                            // the nested otpsent status are success; anything else falls through
                            // to the red message below.
                            if (json.optJSONObject("otpsent")?.optString("status") == "success") {
                                binding.resendOtp.visibility = View.GONE
                                binding.verifyOtp.visibility = View.VISIBLE
                                showSnackBarGreen("OTP sent successfully")
                                return
                            }
                        }
                        showSnackBarRed(json.optString("message", "Failed to resend OTP"))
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

    private fun navigateTo(targetClass: Class<*>) {
        // Starts the target and finishes this screen so it is not kept on the back stack.
        Intent(this, targetClass).also { startActivity(it); finish() }
    }

    private fun setupBackNavigation() {
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Back opens a fresh Forgot_Password, because the previous step finished itself
                // when it navigated here.
                navigateTo(Forgot_Password::class.java)
            }
        })
    }

    override fun onDestroy() {
        // Cancelling here prevents a pending tick or onFinish from writing to the views of a
        // destroyed activity.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }
}
