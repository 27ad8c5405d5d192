/*
 * Loads the signed-in user's profile into an editable form, lets the user resubmit name and email,
 * and checks on every start whether to send the user to MainDashboard instead. All three server
 * calls send the same four credential fields read from SharedPrefUtils and are queued with
 * Retrofit. Retrofit on Android delivers callbacks on the main thread, so the callbacks write to
 * the views directly. Each response body is parsed with org.json, and only a "status" of "success"
 * leads to the normal path; other outcomes end in a red snackbar or a log entry. onCreate inflates
 * the binding before onStart runs the account check, so the views exist before any callback writes
 * to them.
 */
package com.selnotor.SideBarActivity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.OnBackPressedCallback
import com.google.gson.JsonObject
import com.selnotor.Dashboard.MainDashboard
import com.selnotor.Utils.ApiClient
import com.selnotor.Utils.ApiPlaceHolder
import com.selnotor.Utils.BaseActivity
import com.selnotor.Utils.SharedPrefUtils
import com.selnotor.databinding.ActivityDemoProfileBinding
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DemoProfile : BaseActivity() {

    /**
     * Assigned in onCreate before listeners are attached or any request is sent; the getProfile
     * callback writes into it later.
     */
    private lateinit var binding: ActivityDemoProfileBinding
    
    companion object {
        private const val TAG = "DemoProfile"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDemoProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Listeners reference binding views, so they must come after inflation; getProfile returns
        // asynchronously and can overwrite text the user has already typed.
        setupListeners()
        setupBackNavigation()
        getProfile()
    }

    private fun setupListeners() {
        binding.backbtn.setOnClickListener {
            finish()
        }

        binding.submit.setOnClickListener {
            // Both values are trimmed, so "   " counts as empty. Name is checked first, so only
            // the first missing field is reported. The number field is never read here.
            val name = binding.name.text.toString().trim()
            val email = binding.email.text.toString().trim()

            if (name.isEmpty()) {
                showSnackBarRed("Enter name")
                return@setOnClickListener
            }
            if (email.isEmpty()) {
                showSnackBarRed("Enter email Id")
                return@setOnClickListener
            }

            updateProfile(name, email)
        }
    }

    private fun getProfile() {
        val apiInterface = ApiClient.buildService(ApiPlaceHolder::class.java)
        // The same four credential properties are built separately in each request method.
        val json = JsonObject().apply {
            addProperty("apikey", SharedPrefUtils.getApikey(this@DemoProfile))
            addProperty("appkey", SharedPrefUtils.getAppKey(this@DemoProfile))
            addProperty("mid", SharedPrefUtils.getMid(this@DemoProfile))
            addProperty("userid", SharedPrefUtils.getUserid(this@DemoProfile))
        }

        apiInterface.profileGetList(json).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // string() consumes the body and can be read only once. Retrofit leaves body()
                // null for non-2xx codes, so a 404 shows "Server error code: 404". A 200 with an
                // empty body also falls to that branch and shows code 200.
                val bodyString = response.body()?.string()
                if (response.code() == 200 && !bodyString.isNullOrEmpty()) {
                    try {
                        val jsonObj = JSONObject(bodyString)
                        if (jsonObj.optString("status") == "success") {
                            val dataArr = jsonObj.optJSONArray("data")
                            // Only the first element of data is used; a missing or empty array
                            // leaves the fields unchanged and shows no message.
                            if (dataArr != null && dataArr.length() > 0) {
                                val obj = dataArr.optJSONObject(0)
                                // optString yields an empty string for a missing key, so an absent
                                // field clears that input.
                                binding.name.setText(obj?.optString("username"))
                                binding.email.setText(obj?.optString("email"))
                                binding.number.setText(obj?.optString("mobile"))
                            }
                        } else {
                            // The fallback text is shown only when the response has no "message"
                            // key.
                            showSnackBarRed(jsonObj.optString("message", "User not registered"))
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
     * Sends the credentials plus the trimmed username and email; mobile is not included. On
     * success the fields keep their typed values, and no re-fetch happens.
     */
    private fun updateProfile(username: String, email: String) {
        val apiInterface = ApiClient.buildService(ApiPlaceHolder::class.java)
        val json = JsonObject().apply {
            addProperty("apikey", SharedPrefUtils.getApikey(this@DemoProfile))
            addProperty("appkey", SharedPrefUtils.getAppKey(this@DemoProfile))
            addProperty("mid", SharedPrefUtils.getMid(this@DemoProfile))
            addProperty("userid", SharedPrefUtils.getUserid(this@DemoProfile))
            addProperty("username", username)
            addProperty("email", email)
        }

        apiInterface.updateProfile(json).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                val bodyString = response.body()?.string()
                if (response.code() == 200 && !bodyString.isNullOrEmpty()) {
                    try {
                        val jsonObj = JSONObject(bodyString)
                        val status = jsonObj.optString("status")
                        if (status == "success") {
                            showSnackBarGreen(jsonObj.optString("message", "Profile updated successfully"))
                        } else {
                            showSnackBarRed(jsonObj.optString("message", "Failed to update profile"))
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
     * Unlike getProfile, "data" is read here as an object keyed "0", not as an array. Only a
     * user_demo value of exactly "0" triggers the redirect; any other value, a missing object or a
     * parse error keeps the user on this screen. Network and parse errors are only logged, with no
     * snackbar.
     */
    private fun checkUserAccount() {
        val apiInterface = ApiClient.buildService(ApiPlaceHolder::class.java)
        val json = JsonObject().apply {
            addProperty("apikey", SharedPrefUtils.getApikey(this@DemoProfile))
            addProperty("appkey", SharedPrefUtils.getAppKey(this@DemoProfile))
            addProperty("mid", SharedPrefUtils.getMid(this@DemoProfile))
            addProperty("userid", SharedPrefUtils.getUserid(this@DemoProfile))
        }

        apiInterface.checkUserAccount(json).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                val bodyString = response.body()?.string()
                if (response.code() == 200) {
                    if (!bodyString.isNullOrEmpty()) {
                        try {
                            val jsonObj = JSONObject(bodyString)
                            val status = jsonObj.optString("status")
                            if (status == "success") {
                                val dataObj = jsonObj.optJSONObject("data")
                                val userObj = dataObj?.optJSONObject("0")
                                // If dataObj or userObj is null, the comparison is against null
                                // and is false, so no redirect happens.
                                if (userObj?.optString("user_demo") == "0") {
                                    startActivity(Intent(this@DemoProfile, MainDashboard::class.java))
                                    // Finishing removes this screen from the back stack, so Back
                                    // from the dashboard does not return here.
                                    finish()
                                }
                            } else {
                                showSnackBarRed(jsonObj.optString("message", "User not registered"))
                            }
                        } catch (e: JSONException) {
                            Log.e(TAG, "Parsing error in checkUserAccount", e)
                        }
                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                Log.e(TAG, "Check user account network failure", t)
            }
        })
    }

    private fun setupBackNavigation() {
        // Registered with this activity as lifecycle owner and enabled from the start, so the
        // system Back gesture closes the screen exactly as backbtn does.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    finish()
                }
            }
        )
    }

    /**
     * onStart runs after onCreate and again each time the activity returns to the foreground, so
     * the account check repeats on every return.
     */
    override fun onStart() {
        super.onStart()
        checkUserAccount()
    }
}
