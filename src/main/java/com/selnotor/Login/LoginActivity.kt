/*
 * Runs the login screen: on start it shows a stored WhatsApp number and asks the server for an app
 * key, and the login button starts a chain of two requests. performLogin posts the credentials and
 * saves the user id and api key it gets back; only then does checkUserAccount read those saved
 * values, confirm the account and pick the next screen. appKey is shared state written by
 * fetchAppKey's callback and read by performLogin. Retrofit delivers these callbacks on the main
 * thread on Android, so they update views directly.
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
import com.selnotor.databinding.ActivityLoginBinding
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import okhttp3.ResponseBody

class LoginActivity : BaseActivity() {

    private lateinit var binding: ActivityLoginBinding
    /**
     * Null until fetchAppKey succeeds; performLogin then falls back to the key saved in
     * preferences.
     */
    private var appKey: String? = null

    companion object {
        private const val TAG = "LoginActivity"
        private const val APP_ID_KEY = "YOUR_APP_ID"
    }

    /**
     * fetchAppKey is started here, so its request runs while the form is shown and before any
     * login attempt.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupUI()
        setupListeners()
        setupBackNavigation()
        fetchAppKey()
    }

    /**
     * An empty stored number shows "N/A", and the click handler then does nothing because
     * openWhatsAppChat returns early.
     */
    private fun setupUI() {
        val whatsappNo = SharedPrefUtils.getWhatsapp(this)
        binding.phone.text = if (whatsappNo.isEmpty()) "N/A" else whatsappNo
    }

    private fun setupListeners() {
        binding.phone.setOnClickListener { openWhatsAppChat() }
        
        binding.btnLogin.setOnClickListener {
            if (validateInputs()) {
                // Reads the fields again after validation, trimming them the same way so the
                // values sent match the ones checked.
                val userPhoneInput = binding.userephone.text.toString().trim()
                val passwordInput = binding.userpassword.text.toString().trim()
                performLogin(userPhoneInput, passwordInput)
            }
        }
        
        binding.textViewReg.setOnClickListener {
            navigateTo(RegisterActivity::class.java)
        }
        
        binding.textViewForgot.setOnClickListener {
            navigateTo(Forgot_Password::class.java)
        }
    }

    /**
     * Checks the phone first, so only one error shows at a time and focus moves to the first bad
     * field.
     */
    private fun validateInputs(): Boolean {
        val userPhoneInput = binding.userephone.text.toString().trim()
        val passwordInput = binding.userpassword.text.toString().trim()

        // Only the trimmed length is tested, with no upper limit: "98765" fails, while a
        // 12-character entry passes.
        if (userPhoneInput.isEmpty() || userPhoneInput.length < 10) {
            binding.userephone.error = "Enter valid 10-digit Phone No"
            binding.userephone.requestFocus()
            return false
        }
        if (passwordInput.isEmpty()) {
            binding.userpassword.error = "Enter Password"
            binding.userpassword.requestFocus()
            return false
        }
        return true
    }

    private fun openWhatsAppChat() {
        val whatsappNoStr = SharedPrefUtils.getWhatsapp(this)
        if (whatsappNoStr.isEmpty()) return

        try {
            val intent = Intent(Intent.ACTION_VIEW)
            // The stored number goes into the query unchanged, so it must already be in the form
            // the chat link accepts.
            intent.data = Uri.parse("https://api.whatsapp.com/send?phone=$whatsappNoStr")
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            showSnackBarRed("WhatsApp is not installed on this device")
        }
    }

    /**
     * Posts the device mid with APP_ID_KEY and saves the returned "appkey" both in the field and
     * in preferences.
     */
    private fun fetchAppKey() {
        val apiService = ApiClient.buildService(ApiPlaceHolder::class.java)
        val requestBody = JsonObject().apply {
            addProperty("mid", SharedPrefUtils.getMid(this@LoginActivity))
            addProperty("id", APP_ID_KEY)
        }

        apiService.getAppKey(requestBody).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // string() consumes the body, so it is read once here; body() is null for non-2xx
                // codes, which sends those responses to the else branch.
                val resultStr = response.body()?.string()
                if (response.code() == 200 && !resultStr.isNullOrEmpty()) {
                    try {
                        val jsonObject = JSONObject(resultStr)
                        if (jsonObject.optString("status") == "success") {
                            appKey = jsonObject.optString("appkey")
                            SharedPrefUtils.setAppKey(this@LoginActivity, appKey ?: "")
                        } else {
                            showSnackBarRed(jsonObject.optString("message", "Failed to retrieve app key"))
                        }
                    } catch (e: JSONException) {
                        Log.e(TAG, "Error parsing app key response", e)
                    }
                } else {
                    showSnackBarRed("Server error fetching key")
                }
            }

            // A network failure here is only logged, so login can still go ahead with a previously
            // saved key.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                Log.e(TAG, "Fetch app key network failure", t)
            }
        })
    }

    /**
     * Shows the loading view first; every failure branch below must clear it, while the success
     * branch leaves that to checkUserAccount.
     */
    private fun performLogin(userPhone: String, passwordStr: String) {
        setLoadingState(true)
        val apiService = ApiClient.buildService(ApiPlaceHolder::class.java)
        
        val requestBody = JsonObject().apply {
            addProperty("appkey", appKey ?: SharedPrefUtils.getAppKey(this@LoginActivity))
            addProperty("mid", SharedPrefUtils.getMid(this@LoginActivity))
            addProperty("login", userPhone)
            addProperty("pass", passwordStr)
        }

        apiService.Login(requestBody).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                val resultStr = response.body()?.string()

                if (response.code() == 200 && !resultStr.isNullOrEmpty()) {
                    try {
                        val jsonResponse = JSONObject(resultStr)
                        if (jsonResponse.optString("status") == "success") {
                            
                            // Store user id and api key from each entry under "data"
                            val jsonData = jsonResponse.optJSONObject("data")
                            // Each object under "data" overwrites the same two preferences, so
                            // with several entries the values from the last one visited are kept.
                            // Entries that are not objects are skipped.
                            jsonData?.keys()?.let { keys ->
                                while (keys.hasNext()) {
                                    val childKey = keys.next()
                                    val childDetails = jsonData.optJSONObject(childKey)
                                    if (childDetails != null) {
                                        SharedPrefUtils.setUserid(this@LoginActivity, childDetails.optString("id"))
                                        SharedPrefUtils.setApikey(this@LoginActivity, childDetails.optString("apikey"))
                                    }
                                }
                            }

                            // Runs only after the loop has saved the user id and api key, because
                            // checkUserAccount reads them back from preferences.
                            checkUserAccount()

                        } else {
                            showSnackBarRed(jsonResponse.optString("message", "Login failed"))
                            setLoadingState(false)
                        }
                    } catch (e: JSONException) {
                        Log.e(TAG, "Parsing error during login", e)
                        showSnackBarRed("Error processing login response")
                        setLoadingState(false)
                    }
                } else {
                    showSnackBarRed("Server error code: ${response.code()}")
                    setLoadingState(false)
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                Log.e(TAG, "Network login failure", t)
                showSnackBarRed("Network Connection Failure")
                setLoadingState(false)
            }
        })
    }

    /**
     * Builds its request entirely from preferences, so it depends on performLogin and fetchAppKey
     * having stored their values first.
     */
    private fun checkUserAccount() {
        val apiService = ApiClient.buildService(ApiPlaceHolder::class.java)
        val requestBody = JsonObject().apply {
            addProperty("apikey", SharedPrefUtils.getApikey(this@LoginActivity))
            addProperty("appkey", SharedPrefUtils.getAppKey(this@LoginActivity))
            addProperty("mid", SharedPrefUtils.getMid(this@LoginActivity))
            addProperty("userid", SharedPrefUtils.getUserid(this@LoginActivity))
        }

        apiService.checkUserAccount(requestBody).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // Cleared before parsing, so the button comes back on every path, including the
                // one that navigates away.
                setLoadingState(false)
                val resultStr = response.body()?.string()

                if (response.code() == 200 && !resultStr.isNullOrEmpty()) {
                    try {
                        val jsonResponse = JSONObject(resultStr)
                        if (jsonResponse.optString("status") == "success") {
                            val jsonData = jsonResponse.optJSONObject("data")
                            // Only the entry under key "0" is checked.
                            val firstItem = jsonData?.optJSONObject("0")

                            // Only the string "1" selects MainActivity. A missing "data", a
                            // missing "0" entry or any other value gives null or another string,
                            // and the user goes to MainDashboard.
                            if (firstItem?.optString("user_demo") == "1") {
                                navigateTo(MainActivity::class.java)
                            } else {
                                navigateTo(MainDashboard::class.java)
                            }
                        } else {
                            showSnackBarRed("User account verification failed")
                        }
                    } catch (e: JSONException) {
                        Log.e(TAG, "Parsing error checking user account", e)
                        showSnackBarRed("Error checking user status")
                    }
                } else {
                    showSnackBarRed("Failed to verify user account")
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                setLoadingState(false)
                Log.e(TAG, "Check account network failure", t)
                showSnackBarRed("Network error checking account state")
            }
        })
    }

    /**
     * The button is made INVISIBLE rather than GONE, so the layout keeps its space while the
     * loading view shows and it cannot be pressed twice.
     */
    private fun setLoadingState(isLoading: Boolean) {
        binding.loadingView.visibility = if (isLoading) View.VISIBLE else View.GONE
        binding.btnLogin.visibility = if (isLoading) View.INVISIBLE else View.VISIBLE
    }

    /**
     * finish() removes this screen, so pressing back on the target screen does not return to
     * login.
     */
    private fun navigateTo(targetClass: Class<*>) {
        val intent = Intent(this, targetClass)
        startActivity(intent)
        finish()
    }

    /**
     * Back always closes this activity outright, even while a login request is still pending.
     */
    private fun setupBackNavigation() {
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })
    }
}
