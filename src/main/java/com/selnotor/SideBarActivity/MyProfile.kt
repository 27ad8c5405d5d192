/*
 * Shows the signed-in user's profile, lets them edit name and email, and shows a wallet balance.
 * onCreate fetches the profile once. onStart runs an account check each time the screen comes to
 * the foreground, so on first launch both requests are in flight together. Each request sends
 * stored credentials from SharedPrefUtils as a JSON body, and its Retrofit callback parses the raw
 * body with org.json and writes into the view binding.
 */
package com.selnotor.SideBarActivity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.OnBackPressedCallback
import com.google.gson.JsonObject
import com.selnotor.DemoGrocery.Home.MainActivity
import com.selnotor.Utils.ApiClient
import com.selnotor.Utils.ApiPlaceHolder
import com.selnotor.Utils.BaseActivity
import com.selnotor.Utils.SharedPrefUtils
import com.selnotor.databinding.ActivityMyProfileBinding
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MyProfile : BaseActivity() {

    private lateinit var binding: ActivityMyProfileBinding
    companion object {
        private const val TAG = "MyProfile"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Listeners are registered before the fetch starts, so the form accepts input while the
        // profile is still loading.
        setupListeners()
        setupBackNavigation()
        getProfile()
    }

    private fun setupListeners() {
        binding.backbtn.setOnClickListener { finish() }
        
        // Fields are checked in order and only the first empty one is reported; with both blank,
        // only "Enter name" is shown. The number field is not part of the update request, so edits
        // to it are not sent.
        binding.submit.setOnClickListener {
            val name = binding.name.text.toString().trim()
            val email = binding.email.text.toString().trim()

            when {
                name.isEmpty() -> showSnackBarRed("Enter name")
                email.isEmpty() -> showSnackBarRed("Enter email Id")
                else -> updateProfile(name, email)
            }
        }
    }

    private fun getProfile() {
        val apiService = ApiClient.buildService(ApiPlaceHolder::class.java)
        // apikey, appkey, mid and userid identify the caller; these same four properties open
        // every request in this class.
        val params = JsonObject().apply {
            addProperty("apikey", SharedPrefUtils.getApikey(this@MyProfile))
            addProperty("appkey", SharedPrefUtils.getAppKey(this@MyProfile))
            addProperty("mid", SharedPrefUtils.getMid(this@MyProfile))
            addProperty("userid", SharedPrefUtils.getUserid(this@MyProfile))
        }

        apiService.profileGetList(params).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // string() consumes the body, so it is read once here and reused. For a non-2xx
                // reply Retrofit leaves body() null, which sends it to the server-error branch; a
                // 200 with an empty body lands there too and shows "Server error code: 200".
                val responseText = response.body()?.string()
                if (response.code() == 200 && !responseText.isNullOrEmpty()) {
                    try {
                        val jsonObject = JSONObject(responseText)
                        if (jsonObject.optString("status") == "success") {
                            // Profile data arrives as an array and only its first element is used;
                            // a missing or empty array leaves the fields unchanged and shows no
                            // message.
                            val dataArray = jsonObject.optJSONArray("data")
                            if (dataArray != null && dataArray.length() > 0) {
                                val data = dataArray.optJSONObject(0)
                                // optString returns an empty string for a missing key, so an
                                // absent username clears the field instead of failing.
                                binding.name.setText(data?.optString("username"))
                                binding.email.setText(data?.optString("email"))
                                binding.number.setText(data?.optString("mobile"))
                            }
                        } else {
                            // Any status other than "success" shows the server's message, or this
                            // default text when the reply has none.
                            val message = jsonObject.optString("message", "User not registered")
                            showSnackBarRed(message)
                        }
                    } catch (e: JSONException) {
                        Log.e(TAG, "Parsing error in getProfile", e)
                        showSnackBarRed("Error parsing profile data")
                    }
                } else {
                    showSnackBarRed("Server error code: ${response.code()}")
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                Log.e(TAG, "Profile fetch network failure", t)
                showSnackBarRed("Network Connection Failure")
            }
        })
    }

    /**
     * Receives the trimmed values that passed the submit listener's checks; the form is not
     * reloaded afterwards, so the fields keep what the user typed.
     */
    private fun updateProfile(username: String, email: String) {
        val apiService = ApiClient.buildService(ApiPlaceHolder::class.java)
        val params = JsonObject().apply {
            addProperty("apikey", SharedPrefUtils.getApikey(this@MyProfile))
            addProperty("appkey", SharedPrefUtils.getAppKey(this@MyProfile))
            addProperty("mid", SharedPrefUtils.getMid(this@MyProfile))
            addProperty("userid", SharedPrefUtils.getUserid(this@MyProfile))
            addProperty("username", username)
            addProperty("email", email)
        }

        apiService.updateProfile(params).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                val responseText = response.body()?.string()
                if (response.code() == 200 && !responseText.isNullOrEmpty()) {
                    try {
                        val jsonObject = JSONObject(responseText)
                        if (jsonObject.optString("status") == "success") {
                            val message = jsonObject.optString("message", "Profile updated successfully")
                            showSnackBarGreen(message)
                        } else {
                            val message = jsonObject.optString("message", "Failed to update profile")
                            showSnackBarRed(message)
                        }
                    } catch (e: JSONException) {
                        Log.e(TAG, "Parsing error in updateProfile", e)
                        showSnackBarRed("Error processing update response")
                    }
                } else {
                    showSnackBarRed("Server error code: ${response.code()}")
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                Log.e(TAG, "Profile update network failure", t)
                showSnackBarRed("Network Connection Failure")
            }
        })
    }

    /**
     * Checks user account details on start, syncing wallet balance and demo app restrictions.
     */
    private fun checkUserAccount() {
        val apiService = ApiClient.buildService(ApiPlaceHolder::class.java)
        val params = JsonObject().apply {
            addProperty("apikey", SharedPrefUtils.getApikey(this@MyProfile))
            addProperty("appkey", SharedPrefUtils.getAppKey(this@MyProfile))
            addProperty("mid", SharedPrefUtils.getMid(this@MyProfile))
            addProperty("userid", SharedPrefUtils.getUserid(this@MyProfile))
        }

        apiService.checkUserAccount(params).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                val responseText = response.body()?.string()
                if (response.code() == 200 && !responseText.isNullOrEmpty()) {
                    try {
                        val jsonObject = JSONObject(responseText)
                        if (jsonObject.optString("status") == "success") {
                            // Unlike getProfile, this reply keeps its record as an object under
                            // the key "0" inside data, not as an array; if either level is
                            // missing, nothing is updated.
                            val data = jsonObject.optJSONObject("data")?.optJSONObject("0")
                            if (data != null) {
                                binding.walletAmount.setText(data.optString("walletbalance", "0"))
                                
                                // A demo account (user_demo "1") is sent to MainActivity and this
                                // screen is finished, so it does not remain on the back stack.
                                if (data.optString("user_demo") == "1") {
                                    val intent = Intent(this@MyProfile, MainActivity::class.java)
                                    startActivity(intent)
                                    finish()
                                }
                            }
                        } else {
                            val message = jsonObject.optString("message", "User not registered")
                            showSnackBarRed(message)
                        }
                    } catch (e: JSONException) {
                        // Parse and network errors in this check are only logged and a non-200
                        // reply is ignored, so the user sees nothing when the check itself fails.
                        Log.e(TAG, "Parsing error in checkUserAccount", e)
                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                Log.e(TAG, "Check user account network failure", t)
            }
        })
    }

    private fun setupBackNavigation() {
        // Enabled from the start, so every system back press finishes the activity, the same as
        // the on-screen back button.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, not only on creation, so the balance and the demo check are
        // refreshed each time the screen becomes visible again.
        checkUserAccount()
    }
}
