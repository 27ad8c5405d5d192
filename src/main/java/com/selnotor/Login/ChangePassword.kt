/*
 * Lets a user set a new password and offers a WhatsApp chat with a stored number. Input checks
 * must pass before the password and stored session values are posted to the server. The
 * asynchronous reply either opens LoginActivity and closes this screen or shows a red message.
 * onCreate binds the layout before the setup calls, since each of them reads binding.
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
import com.selnotor.databinding.ActivityChangePasswordBinding
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ChangePassword : BaseActivity() {

    /**
     * Assigned in onCreate before any setup step or listener reads it; touching it earlier throws.
     */
    private lateinit var binding: ActivityChangePasswordBinding

    companion object {
        private const val TAG = "ChangePassword"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChangePasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupUI()
        setupListeners()
        setupBackNavigation()
    }

    private fun setupUI() {
        val whatsappNo = SharedPrefUtils.getWhatsapp(this)
        // An empty stored number shows "N/A", and tapping it then does nothing because
        // openWhatsAppChat returns early on empty.
        binding.phone.text = whatsappNo.ifEmpty { "N/A" }
    }

    private fun setupListeners() {
        binding.phone.setOnClickListener {
            openWhatsAppChat()
        }

        binding.changepassBtn.setOnClickListener {
            if (validateInputs()) {
                // Re-reads and trims the field, so the value sent is the one validateInputs
                // compared.
                val password = binding.password.text.toString().trim()
                performPasswordChange(password)
            }
        }
    }

    /**
     * Checks run in order and stop at the first failure, so only one error shows at a time: with
     * both fields empty, only the password field is marked.
     */
    private fun validateInputs(): Boolean {
        val password = binding.password.text.toString().trim()
        val confirmPassword = binding.confirmpassword.text.toString().trim()

        if (password.isEmpty()) {
            binding.password.error = "Enter Password"
            binding.password.requestFocus()
            return false
        }

        if (confirmPassword.isEmpty()) {
            binding.confirmpassword.error = "Confirm Password"
            binding.confirmpassword.requestFocus()
            return false
        }

        // Both values were trimmed, so "abc " and "abc" count as equal.
        if (password != confirmPassword) {
            showSnackBarRed("Passwords do not match")
            return false
        }

        return true
    }

    private fun openWhatsAppChat() {
        val phoneNumber = SharedPrefUtils.getWhatsapp(this)
        if (phoneNumber.isEmpty()) return

        // If no app can handle the link, startActivity throws ActivityNotFoundException, which is
        // caught below to show a message.
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("https://api.whatsapp.com/send?phone=$phoneNumber")
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            showSnackBarRed("WhatsApp is not installed on this device")
        }
    }

    private fun performPasswordChange(passwordStr: String) {
        val apiService = ApiClient.buildService(ApiPlaceHolder::class.java)
        val jsonObject = JsonObject().apply {
            addProperty("apikey", SharedPrefUtils.getApikey(this@ChangePassword))
            addProperty("appkey", SharedPrefUtils.getAppKey(this@ChangePassword))
            addProperty("mid", SharedPrefUtils.getMid(this@ChangePassword))
            addProperty("userid", SharedPrefUtils.getUserid(this@ChangePassword))
            addProperty("pass", passwordStr)
        }

        apiService.ChangePass(jsonObject).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // The body can be read only once. A non-200 code or an empty body goes to the
                // server-error branch with its status code.
                val responseString = response.body()?.string()
                if (response.code() == 200 && !responseString.isNullOrEmpty()) {
                    try {
                        val jsonObj = JSONObject(responseString)
                        // Any status other than "success", including a missing one, counts as
                        // failure and shows the server's message or the default text.
                        if (jsonObj.optString("status") == "success") {
                            showSnackBarGreen("Password changed successfully")
                            navigateTo(LoginActivity::class.java)
                        } else {
                            val msg = jsonObj.optString("message", "Failed to change password")
                            showSnackBarRed(msg)
                        }
                    } catch (e: JSONException) {
                        Log.e(TAG, "Error parsing change password response", e)
                        showSnackBarRed("Error processing password change")
                    }
                } else {
                    showSnackBarRed("Server error code: ${response.code()}")
                }
            }

            // Runs for transport failures such as no connection. Non-200 replies arrive in
            // onResponse instead.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                Log.e(TAG, "Change password network failure", t)
                showSnackBarRed("Network Connection Failure")
            }
        })
    }

    private fun navigateTo(targetClass: Class<*>) {
        val intent = Intent(this, targetClass)
        startActivity(intent)
        // finish removes this screen, so Back from the login screen does not return here.
        finish()
    }

    private fun setupBackNavigation() {
        // Tied to this activity's lifecycle; Back just closes the screen and discards typed input.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })
    }
}
