/*
 * Shows one market's name and a set of bid-type buttons, each of which opens AddMarketBid with the
 * market name, a display title and a tag. On every onStart it posts the stored credentials to
 * checkUserAccount. It then writes the returned wallet balance into the header, or sends a demo
 * user on to MainActivity and closes this screen. Both the back button and system back simply
 * finish the screen.
 */
package com.selnotor.Game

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
import com.selnotor.databinding.ActivityMainBazarBinding
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MainBazar : BaseActivity() {

    private lateinit var binding: ActivityMainBazarBinding
    /**
     * Set once in onCreate and empty when the extra is missing; it is forwarded under "GameName",
     * a key cased differently from the "Gamename" key it was read from.
     */
    private var gameNameTitle: String = ""

    companion object {
        private const val TAG = "MainBazar"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBazarBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The market's name, sent by MainDashboard under "Gamename"
        gameNameTitle = intent.getStringExtra("Gamename") ?: ""
        binding.gamename.text = gameNameTitle

        setupListeners()
        setupBackNavigation()
    }

    private fun setupListeners() {
        binding.apply {
            backbtn.setOnClickListener { finish() }

            // Game type buttons
            singleDigit.setOnClickListener { navigateToBidActivity("Single Digit", "singledigit") }

            jodiDigit.setOnClickListener { navigateToBidActivity("Jodi Digit", "jodidigit") }

            singlePana.setOnClickListener { navigateToBidActivity("Single Pana", "singlepana") }

            doublePana.setOnClickListener { navigateToBidActivity("Double Pana", "doublepana") }

            triplePana.setOnClickListener { navigateToBidActivity("Triple Pana", "triplepana") }

            sangamHalf.setOnClickListener { navigateToBidActivity("Half Sangam", "halfsangam") }

            sangamFull.setOnClickListener { navigateToBidActivity("Full Sangam", "fullsangam") }

            spmotor.setOnClickListener { navigateToBidActivity("SP Motor", "spmotor") }

            dpmotor.setOnClickListener { navigateToBidActivity("DP Motor", "dpmotor") }

            tpmotor.setOnClickListener { navigateToBidActivity("TP Motor", "tpmotor") }

            sptpdpmotor.setOnClickListener { navigateToBidActivity("SP DP TP", "sptpdpmotor") }
        }
    }

    /**
     * The title is display text, while the tag is the key AddMarketBid receives under "Tag" to
     * tell the bid types apart.
     */
    private fun navigateToBidActivity(title: String, tag: String) {
        // No intent flags are set, so the bid screen stacks above this one, and returning to this
        // screen runs onStart again.
        val intent = Intent(this, AddMarketBid::class.java).apply {
            putExtra("GameName", gameNameTitle)
            putExtra("Title", title)
            putExtra("Tag", tag)
        }
        startActivity(intent)
    }

    private fun checkUserAccount() {
        // A service is built on each call rather than kept in a field.
        val apiService = ApiClient.buildService(ApiPlaceHolder::class.java)

        // The four values are read from SharedPrefUtils on each call, so whatever is stored at
        // that moment is sent.
        val jsonParameter = JsonObject().apply {
            addProperty("apikey", SharedPrefUtils.getApikey(this@MainBazar))
            addProperty("appkey", SharedPrefUtils.getAppKey(this@MainBazar))
            addProperty("mid", SharedPrefUtils.getMid(this@MainBazar))
            addProperty("userid", SharedPrefUtils.getUserid(this@MainBazar))
        }

        // The call runs asynchronously; Retrofit on Android delivers these callbacks on the main
        // thread, which the binding updates below rely on.
        apiService.checkUserAccount(jsonParameter).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // The body stream can be read only once, so it is read a single time here.
                val responseBody = response.body()?.string()
                // Only an HTTP 200 with a non-empty body is handled; anything else changes nothing
                // on screen.
                if (response.code() == 200 && !responseBody.isNullOrEmpty()) {
                    try {
                        val objectRes = JSONObject(responseBody)
                        if (objectRes.optString("status") == "success") {
                            val data = objectRes.optJSONObject("data")
                            // The user record sits under the string key "0" inside "data".
                            val userObj = data?.optJSONObject("0")

                            userObj?.let {
                                // A user record without a balance key shows "0" rather than
                                // leaving the previous amount.
                                binding.walletAmount.text = it.optString("walletbalance", "0")

                                // A demo user is sent to MainActivity and this screen closes.
                                if (it.optString("user_demo") == "1") {
                                    startActivity(Intent(this@MainBazar, MainActivity::class.java))
                                    finish()
                                }
                            }
                        } else {
                            // The server's message is shown when present, otherwise the fixed
                            // fallback text.
                            showSnackBarRed(objectRes.optString("message", "User not registered"))
                        }
                    } catch (e: JSONException) {
                        // Malformed JSON is only logged, so the wallet keeps whatever it showed
                        // before.
                        Log.e(TAG, "Parsing error in checkUserAccount", e)
                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // Network failures are only logged, with no message to the user and no retry.
                Log.e(TAG, "Check user account network failure", t)
            }
        })
    }

    private fun setupBackNavigation() {
        // Registered with this activity as lifecycle owner, so the dispatcher drops the callback
        // when the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })
    }

    override fun onStart() {
        super.onStart()
        // Runs after onCreate and on every return from a bid screen, so the wallet stays current.
        checkUserAccount()
    }
}
