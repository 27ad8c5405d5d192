/*
 * Runs the sign-up flow: it checks three form fields, stores the phone, posts a registration
 * request, then either submits the returned OTP code itself or opens OTP_Activity, depending on a
 * server flag. After a successful verification it stores a user id and api key, asks the server
 * for the account state, and opens one of two home screens. Each step is an enqueued Retrofit call
 * whose onResponse starts the next, so the chain always runs register, verifyOTP, checkUserAccount
 * in that order. SharedPrefUtils holds the shared state: later requests read the keys and ids that
 * earlier steps wrote.
 */
package com.selnotor.Login

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.OnBackPressedCallback
import com.google.gson.JsonObject
import com.selnotor.Dashboard.MainDashboard
import com.selnotor.DemoGrocery.Home.MainActivity
import com.selnotor.Utils.ApiClient
import com.selnotor.Utils.ApiPlaceHolder
import com.selnotor.Utils.BaseActivity
import com.selnotor.Utils.SharedPrefUtils
import com.selnotor.databinding.ActivityRegisterBinding
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RegisterActivity : BaseActivity() {

    /**
     * Assigned in onCreate before any other method runs; every helper reads views through it, so
     * none of them may be called earlier.
     */
    private lateinit var binding: ActivityRegisterBinding

    companion object {
        private const val TAG = "RegisterActivity"
    }

    /**
     * setContentView must get the inflated root before setupUI writes into the views and before
     * the listeners are attached.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRegisterBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupUI()
        setupListeners()
        setupBackNavigation()
    }

    private fun setupUI() {
        // Display WhatsApp number from preferences
        val whatsappNum = SharedPrefUtils.getWhatsapp(this)
        // openWhatsAppChat rereads the preference instead of this text, so tapping a field that
        // shows "N/A" does nothing.
        binding.phone.text = if (whatsappNum.isEmpty()) "N/A" else whatsappNum
    }

    private fun setupListeners() {
        binding.phone.setOnClickListener { openWhatsAppChat() }
        binding.alreadyReg.setOnClickListener { navigateTo(LoginActivity::class.java) }
        
        // This listener and validateInputs read the fields separately, but both trim, so the
        // values sent match the values checked. The phone is saved before the request, so it stays
        // stored even if registration then fails.
        binding.btnRegister.setOnClickListener {
            if (validateInputs()) {
                val username = binding.username.text.toString().trim()
                val phone = binding.userephone.text.toString().trim()
                val pass = binding.userpassword.text.toString().trim()
                SharedPrefUtils.setPhone(this, phone)
                performRegistration(username, phone, pass)
            }
        }
    }

    /**
     * Checks run in order and stop at the first failure, so only one field shows an error at a
     * time. For example, an empty username with the 5-character phone "12345" reports only the
     * username. The phone rule counts characters only: any trimmed text of 10 or more characters
     * passes.
     */
    private fun validateInputs(): Boolean {
        val username = binding.username.text.toString().trim()
        val phone = binding.userephone.text.toString().trim()
        val pass = binding.userpassword.text.toString().trim()

        when {
            username.isEmpty() -> {
                binding.username.error = "Enter Username"
                binding.username.requestFocus()
                return false
            }
            phone.isEmpty() || phone.length < 10 -> {
                binding.userephone.error = "Enter valid 10-digit Phone No"
                binding.userephone.requestFocus()
                return false
            }
            pass.isEmpty() -> {
                binding.userpassword.error = "Enter Password"
                binding.userpassword.requestFocus()
                return false
            }
        }
        // Reached only when none of the three branches returned.
        return true
    }

    /**
     * The stored number is put into the query string as is. If no app handles the VIEW intent, the
     * ActivityNotFoundException is caught and a red snackbar replaces a crash.
     */
    private fun openWhatsAppChat() {
        val number = SharedPrefUtils.getWhatsapp(this)
        if (number.isEmpty()) return
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("https://api.whatsapp.com/send?phone=$number")
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            showSnackBarRed("WhatsApp not installed on this device")
        }
    }

    /**
     * Turns loading on before the call. Every callback path then either turns it off or hands over
     * to verifyOTP, whose own callbacks clear it.
     */
    private fun performRegistration(username: String, phoneStr: String, passStr: String) {
        setLoadingState(true)
        val apiService = ApiClient.buildService(ApiPlaceHolder::class.java)
        
        // appkey and mid come from preferences written elsewhere; username, pass and phone are the
        // trimmed form values.
        val jsonObject = JsonObject().apply {
            addProperty("appkey", SharedPrefUtils.getAppKey(this@RegisterActivity))
            addProperty("mid", SharedPrefUtils.getMid(this@RegisterActivity))
            addProperty("username", username)
            addProperty("pass", passStr)
            addProperty("phone", phoneStr)
            addProperty("pin", "0000")
        }

        // Retrofit on Android delivers these callbacks on the main thread, which is why they can
        // touch views directly.
        apiService.Register(jsonObject).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // string() consumes the body once. A null body, which Retrofit gives for non-2xx
                // responses, becomes null here and goes to the server-error branch.
                val bodyStr = response.body()?.string()
                if (response.code() == 200 && !bodyStr.isNullOrEmpty()) {
                    try {
                        val json = JSONObject(bodyStr)
                        // Success needs two levels: a top-level status of "success" and an
                        // "otpsent" object whose own status is "success". A success status without
                        // that object falls through to "Failed to send OTP".
                        if (json.optString("status") == "success") {
                            val otpSentBlock = json.optJSONObject("otpsent")
                            if (otpSentBlock != null && otpSentBlock.optString("status") == "success") {
                                val otpCode = otpSentBlock.optString("otpcode")
                                val verifyOtpFlag = json.optString("verify_otp")
                                
                                // Only the exact string "0" submits the received otpcode at once.
                                // Any other value, including a missing key (optString returns ""),
                                // clears loading and opens OTP_Activity. For example,
                                // {"verify_otp":"1"} leads to OTP_Activity.
                                if (verifyOtpFlag == "0") {
                                    verifyOTP(otpCode, phoneStr)
                                    // return skips the setLoadingState(false) at the end, so the
                                    // loading view stays up while verifyOTP runs.
                                    return
                                } else {
                                    setLoadingState(false)
                                    navigateTo(OTP_Activity::class.java)
                                    return
                                }
                            }
                            showSnackBarRed("Failed to send OTP")
                        } else {
                            // The fallback text is used only when the response has no message key.
                            showSnackBarRed(json.optString("message", "Registration failed"))
                        }
                    } catch (e: JSONException) {
                        Log.e(TAG, "Parsing error during registration", e)
                        showSnackBarRed("Error processing response")
                    }
                } else {
                    showSnackBarRed("Server error code: ${response.code()}")
                }
                // Reached by every branch that did not return: OTP not sent, a non-success status,
                // a parse error, or a bad HTTP code.
                setLoadingState(false)
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                Log.e(TAG, "Network registration failure", t)
                showSnackBarRed("Network Connection Failure")
                setLoadingState(false)
            }
        })
    }

    /**
     * Sends the same appkey and mid as registration, plus the registered phone and the otpcode
     * taken from the registration response.
     */
    private fun verifyOTP(otp: String, phoneStr: String) {
        val apiService = ApiClient.buildService(ApiPlaceHolder::class.java)
        
        val jsonObject = JsonObject().apply {
            addProperty("appkey", SharedPrefUtils.getAppKey(this@RegisterActivity))
            addProperty("mid", SharedPrefUtils.getMid(this@RegisterActivity))
            addProperty("phone", phoneStr)
            addProperty("otpcode", otp)
        }

        apiService.VerifyOTP(jsonObject).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                val bodyStr = response.body()?.string()
                if (response.code() == 200 && !bodyStr.isNullOrEmpty()) {
                    try {
                        val json = JSONObject(bodyStr)
                        if (json.optString("status") == "success") {
                            showSnackBarGreen("Verification Successful")
                            
                            // Persist user credentials from data block if available
                            val dataBlock = json.optJSONObject("data")
                            // Walks every key of data and writes id and apikey for each value that
                            // is an object. With several entries, the last one iterated overwrites
                            // the others.
                            dataBlock?.let { data ->
                                val keys = data.keys()
                                while (keys.hasNext()) {
                                    val accountObj = data.optJSONObject(keys.next())
                                    accountObj?.let {
                                        SharedPrefUtils.setUserid(this@RegisterActivity, it.optString("id"))
                                        SharedPrefUtils.setApikey(this@RegisterActivity, it.optString("apikey"))
                                    }
                                }
                            }
                            
                            // checkUserAccount reads the user id and api key stored just above, so
                            // it must run after the loop. return keeps loading on for that call.
                            checkUserAccount() // Complete the session check
                            return
                        } else {
                            showSnackBarRed(json.optString("message", "OTP Verification Failed"))
                        }
                    } catch (e: JSONException) {
                        Log.e(TAG, "Parsing error during OTP verification", e)
                        showSnackBarRed("Error verifying OTP response")
                    }
                } else {
                    showSnackBarRed("Server error during OTP verification")
                }
                // Common end for a failed status, a parse error or a bad HTTP response.
                setLoadingState(false)
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                Log.e(TAG, "OTP verification network failure", t)
                showSnackBarRed("Network error verifying OTP")
                setLoadingState(false)
            }
        })
    }

    /**
     * If the verify response had no usable data objects, these are whatever values the preferences
     * already held.
     */
    private fun checkUserAccount() {
        val apiService = ApiClient.buildService(ApiPlaceHolder::class.java)
        
        val jsonObject = JsonObject().apply {
            addProperty("apikey", SharedPrefUtils.getApikey(this@RegisterActivity))
            addProperty("appkey", SharedPrefUtils.getAppKey(this@RegisterActivity))
            addProperty("mid", SharedPrefUtils.getMid(this@RegisterActivity))
            addProperty("userid", SharedPrefUtils.getUserid(this@RegisterActivity))
        }

        apiService.checkUserAccount(jsonObject).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // Loading is cleared first because this is the last step of the chain, so no
                // branch below needs its own cleanup.
                setLoadingState(false)
                val bodyStr = response.body()?.string()
                if (response.code() == 200 && !bodyStr.isNullOrEmpty()) {
                    try {
                        val json = JSONObject(bodyStr)
                        if (json.optString("status") == "success") {
                            val dataBlock = json.optJSONObject("data")
                            // Only the entry under the key "0" is read. If data or that entry is
                            // missing, firstUserObj is null.
                            val firstUserObj = dataBlock?.optJSONObject("0")
                            
                            // A null object gives a null string, which is not equal to "1". So a
                            // missing entry, or "user_demo":"0", leads to MainDashboard, and only
                            // "1" opens MainActivity.
                            val isDemo = firstUserObj?.optString("user_demo") == "1"
                            if (isDemo) {
                                navigateTo(MainActivity::class.java)
                            } else {
                                navigateTo(MainDashboard::class.java)
                            }
                            return
                        } else {
                            showSnackBarRed(json.optString("message", "Failed to get account state"))
                            return
                        }
                    } catch (e: JSONException) {
                        Log.e(TAG, "Parsing error checking user account", e)
                        showSnackBarRed("Error parsing account details")
                        return
                    }
                } else {
                    // Covers non-200 codes and empty bodies; loading was already cleared at the
                    // top.
                    showSnackBarRed("Failed to verify account state")
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                setLoadingState(false)
                Log.e(TAG, "Check account network failure", t)
                showSnackBarRed("Network error checking account")
            }
        })
    }

    /**
     * INVISIBLE, unlike GONE, keeps the button's space in the layout so nothing shifts, and it
     * also stops a second tap while a request is running.
     */
    private fun setLoadingState(isLoading: Boolean) {
        binding.loadingView.visibility = if (isLoading) View.VISIBLE else View.GONE
        binding.btnRegister.visibility = if (isLoading) View.INVISIBLE else View.VISIBLE
    }

    /**
     * finish removes this screen from the back stack, so pressing back on the new screen does not
     * return to the form.
     */
    private fun navigateTo(targetClass: Class<*>) {
        val intent = Intent(this, targetClass)
        startActivity(intent)
        finish()
    }

    private fun setupBackNavigation() {
        // The callback is created enabled (true) and never disabled, so back always just finishes
        // this activity.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })
    }
}
