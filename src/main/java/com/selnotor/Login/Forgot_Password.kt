/*
 * Runs the first step of password recovery. The user enters a phone number, which is posted with
 * the stored app key and mid to request a reset code. Only when both the response status and its
 * nested otpsent status are success is the number saved to shared preferences and ForgotPass_OTP
 * opened. That screen reads the saved number back for verification and resend. Other links lead to
 * login or registration, and each of these navigations finishes this screen.
 */
package com.selnotor.Login

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.activity.OnBackPressedCallback
import com.google.gson.JsonObject
import com.selnotor.Utils.ApiClient
import com.selnotor.Utils.ApiPlaceHolder
import com.selnotor.Utils.BaseActivity
import com.selnotor.Utils.SharedPrefUtils
import com.selnotor.databinding.ActivityForgotPasswordBinding
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class Forgot_Password : BaseActivity() {

    private lateinit var binding: ActivityForgotPasswordBinding

    companion object {
        private const val TAG = "Forgot_Password"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityForgotPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupUI()
        setupListeners()
        setupBackNavigation()
    }

    private fun setupUI() {
        val whatsapp = SharedPrefUtils.getWhatsapp(this)
        // An empty stored contact number shows N/A, and tapping it is ignored.
        binding.whatsappphone.text = whatsapp.takeIf { it.isNotEmpty() } ?: "N/A"
    }

    private fun setupListeners() {
        binding.whatsappphone.setOnClickListener { openWhatsAppChat() }
        binding.login.setOnClickListener { navigateTo(LoginActivity::class.java) }
        binding.register.setOnClickListener { navigateTo(RegisterActivity::class.java) }

        binding.forgotBtn.setOnClickListener {
            val phoneNumber = binding.phone.text.toString().trim()
            // Any trimmed input shorter than 10 characters is rejected, empty input included.
            // Input of 12 characters passes, and the characters are not checked to be digits.
            if (phoneNumber.isEmpty() || phoneNumber.length < 10) {
                binding.phone.error = "Enter valid 10-digit Phone No"
                binding.phone.requestFocus()
                // Returns from the click lambda only, so no request is sent.
                return@setOnClickListener
            }
            performForgotPassword(phoneNumber)
        }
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

    private fun performForgotPassword(phoneStr: String) {
        val apiService = ApiClient.buildService(ApiPlaceHolder::class.java)
        val jsonObject = JsonObject().apply {
            addProperty("appkey", SharedPrefUtils.getAppKey(this@Forgot_Password))
            addProperty("mid", SharedPrefUtils.getMid(this@Forgot_Password))
            addProperty("phone", phoneStr)
        }

        apiService.ResetPass(jsonObject).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                val bodyString = response.body()?.string()
                // Only an exact 200 with a non-empty body is parsed. Any other code is shown by
                // its number, so a 500 shows "Server error code: 500".
                if (response.code() == 200 && !bodyString.isNullOrEmpty()) {
                    try {
                        val json = JSONObject(bodyString)
                        if (json.optString("status") == "success") {
                            if (json.optJSONObject("otpsent")?.optString("status") == "success") {
                                // Saved before navigating because ForgotPass_OTP reads the phone
                                // from preferences, not from the intent.
                                SharedPrefUtils.setPhone(this@Forgot_Password, phoneStr)
                                navigateTo(ForgotPass_OTP::class.java)
                                return
                            }
                        }
                        // Reached for an error status or an unsent OTP; the server's message is
                        // shown if present, otherwise the default text.
                        showSnackBarRed(json.optString("message", "Failed to send reset code"))
                    } catch (e: JSONException) {
                        Log.e(TAG, "Error parsing reset password response", e)
                        showSnackBarRed("Error processing request")
                    }
                } else {
                    showSnackBarRed("Server error code: ${response.code()}")
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                Log.e(TAG, "Reset password network failure", t)
                showSnackBarRed("Network Connection Failure")
            }
        })
    }

    private fun navigateTo(targetClass: Class<*>) {
        // Because this screen finishes here, ForgotPass_OTP's back handler has to recreate it.
        Intent(this, targetClass).also { startActivity(it); finish() }
    }

    private fun setupBackNavigation() {
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            // Back simply closes this screen and returns to whatever activity is below it on the
            // stack.
            override fun handleOnBackPressed() { finish() }
        })
    }
}
