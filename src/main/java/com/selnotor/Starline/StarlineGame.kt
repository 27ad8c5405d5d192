/*
 * Shows the Starline game menu: it reads a game name from the launching intent, displays it, and
 * wires four option buttons that each open StarlineAddBid with that name, a display title and a
 * lowercase tag. The back button and system back both just finish the screen. The user account is
 * fetched in onCreate and again in every onStart, and a successful reply sets the wallet balance
 * and sends demo users to MainActivity. Errors are only logged or shown in a red snackbar.
 */
package com.selnotor.Starline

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
import com.selnotor.databinding.ActivityStarlineGameBinding
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class StarlineGame : BaseActivity() {

    private lateinit var binding: ActivityStarlineGameBinding
    /**
     * Filled from the "Gamename" extra, or empty when that extra is absent, and forwarded
     * unchanged under the "GameName" key.
     */
    private var gameNameTitle: String = ""

    companion object {
        private const val TAG = "StarlineGame"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStarlineGameBinding.inflate(layoutInflater)
        setContentView(binding.root)

        gameNameTitle = intent.getStringExtra("Gamename") ?: ""
        binding.gamename.text = gameNameTitle

        setupListeners()
        setupBackNavigation()

        // onStart always follows onCreate, so on first launch two account checks go out and both
        // replies write to the same views.
        checkUserAccount()
    }

    private fun setupListeners() {
        binding.apply {
            backbtn.setOnClickListener { finish() }

            // Option Buttons
            singleDigit.setOnClickListener { navigateToBidActivity("Single Digit", "singledigit") }

            singlePana.setOnClickListener { navigateToBidActivity("Single Pana", "singlepana") }

            doublePana.setOnClickListener { navigateToBidActivity("Double Pana", "doublepana") }

            triplePana.setOnClickListener { navigateToBidActivity("Triple Pana", "triplepana") }
        }
    }

    /**
     * Each option differs only in title, the visible label, and tag, a lowercase key; both go out
     * as extras next to the shared game name.
     */
    private fun navigateToBidActivity(title: String, tag: String) {
        val intent = Intent(this, StarlineAddBid::class.java).apply {
            putExtra("GameName", gameNameTitle)
            putExtra("Title", title)
            putExtra("Tag", tag)
        }
        startActivity(intent)
    }

    private fun checkUserAccount() {
        val apiService = ApiClient.buildService(ApiPlaceHolder::class.java)

        // Credentials are read from SharedPrefUtils on every call, so values stored since the last
        // start are picked up.
        val jsonParameter = JsonObject().apply {
            addProperty("apikey", SharedPrefUtils.getApikey(this@StarlineGame))
            addProperty("appkey", SharedPrefUtils.getAppKey(this@StarlineGame))
            addProperty("mid", SharedPrefUtils.getMid(this@StarlineGame))
            addProperty("userid", SharedPrefUtils.getUserid(this@StarlineGame))
        }

        apiService.checkUserAccount(jsonParameter).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // The body can be read only once, so it is kept as a string; a non-200 code or an
                // empty body is ignored with no message.
                val responseBody = response.body()?.string()
                if (response.code() == 200 && !responseBody.isNullOrEmpty()) {
                    try {
                        val objectRes = JSONObject(responseBody)
                        if (objectRes.optString("status") == "success") {
                            val data = objectRes.optJSONObject("data")
                            // The user record sits under the key "0" inside data; if either object
                            // is missing, nothing on screen changes.
                            val userObj = data?.optJSONObject("0")

                            userObj?.let {
                                // A reply without walletbalance shows "0".
                                binding.walletAmount.text = it.optString("walletbalance", "0")

                                // A demo user is sent to MainActivity and this screen closes, so
                                // the Starline options are not offered to demo accounts; a second
                                // reply finds it finishing.
                                if (it.optString("user_demo") == "1" && !isFinishing) {
                                    startActivity(Intent(this@StarlineGame, MainActivity::class.java))
                                    finish()
                                }
                            }
                        } else {
                            // Any status other than "success" shows the server message, or the
                            // fallback text when there is none.
                            showSnackBarRed(objectRes.optString("message", "User not registered"))
                        }
                    } catch (e: JSONException) {
                        // Malformed JSON is only logged, and the wallet text keeps its last value.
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
        // Registered with this activity as lifecycle owner and enabled from the start, so system
        // back does the same as backbtn.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })
    }

    override fun onStart() {
        super.onStart()
        checkUserAccount() // Refresh data whenever the screen starts
    }
}
