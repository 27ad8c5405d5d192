/*
 * Shows the user's wallet screen, whose buttons open the add-cash, withdraw, history and notice
 * screens. Each time the screen becomes visible it asks the server for the account record. A
 * successful reply fills the balance text and stores the deposit limits in shared preferences,
 * while a demo account is redirected to the main screen. Because onStart always follows onCreate,
 * the first display sends the account request twice, and both replies update the same views.
 */
package com.selnotor.Wallet

import android.content.Intent
import android.os.Bundle
import android.util.Log

import androidx.activity.OnBackPressedCallback

import com.google.gson.JsonObject
import com.selnotor.DemoGrocery.Home.MainActivity
import com.selnotor.SideBarActivity.Notice
import com.selnotor.Utils.ApiClient
import com.selnotor.Utils.ApiPlaceHolder
import com.selnotor.Utils.BaseActivity
import com.selnotor.Utils.SharedPrefUtils
import com.selnotor.databinding.ActivityWalletBinding

import okhttp3.ResponseBody

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class Wallet : BaseActivity() {

    companion object {
        private const val TAG = "Wallet"
    }

    private lateinit var binding: ActivityWalletBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWalletBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupListeners()
        setupBackNavigation()
        checkUserAccount()
    }

    private fun setupListeners() {
        binding.backbtn.setOnClickListener {
            finish()
        }

        binding.notificationimg.setOnClickListener {
            startActivity(Intent(this, Notice::class.java))
        }

        // Both this button and addCash below open the same add-cash screen.
        binding.addcashbtn.setOnClickListener {
            startActivity(Intent(this, Add_Cash::class.java))
        }

        binding.addCash.setOnClickListener {
            startActivity(Intent(this, Add_Cash::class.java))
        }

        binding.withdrawCash.setOnClickListener {
            startActivity(Intent(this, Withdraw_Cash::class.java))
        }

        binding.walletHistory.setOnClickListener {
            startActivity(Intent(this, Wallet_History::class.java))
        }
    }

    /**
     * Sends the four stored credentials as a JSON body and handles the reply through Retrofit's
     * callback. Nothing is cached, so each call shows the balance as the server reports it at that
     * moment.
     */
    private fun checkUserAccount() {
        val apiPlaceHolder = ApiClient.buildService(ApiPlaceHolder::class.java)

        val jsonObject = JsonObject().apply {
            addProperty("apikey", SharedPrefUtils.getApikey(this@Wallet))
            addProperty("appkey", SharedPrefUtils.getAppKey(this@Wallet))
            addProperty("mid", SharedPrefUtils.getMid(this@Wallet))
            addProperty("userid", SharedPrefUtils.getUserid(this@Wallet))
        }

        apiPlaceHolder.checkUserAccount(jsonObject).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // The body stream can be read only once, so its text is kept here for both the
                // emptiness check and the parsing.
                val responseData = response.body()?.string()
                // Any other status code, an empty body or a body that fails to parse leaves the
                // balance text unchanged, with at most a log line.
                if (response.code() == 200 && !responseData.isNullOrEmpty()) {
                    try {
                        val jsonObjectResponse = JSONObject(responseData)
                        if (jsonObjectResponse.optString("status") == "success") {
                            val dataObj = jsonObjectResponse.optJSONObject("data")
                            // The user record sits under the key "0" inside data, not in an array.
                            val userObj = dataObj?.optJSONObject("0")
                            
                            // Limits are stored only when appsetting.0 is present, and a field
                            // missing from it is saved as "0".
                            dataObj?.optJSONObject("appsetting")?.optJSONObject("0")?.let { appSetting ->
                                SharedPrefUtils.setMaxDeposite(this@Wallet, appSetting.optString("max_deposit", "0"))
                                SharedPrefUtils.setMinDeposite(this@Wallet, appSetting.optString("min_deposit", "0"))
                            }

                            userObj?.let { user ->
                                binding.walletbalance.text = user.optString("walletbalance", "0")
                                // A demo account is sent to MainActivity and this screen closes,
                                // so the balance set just above is shown only briefly; a second
                                // reply finds it finishing.
                                if (user.optString("user_demo") == "1" && !isFinishing) {
                                    startActivity(Intent(this@Wallet, MainActivity::class.java))
                                    finish()
                                }
                            }
                        } else {
                            // A parsed reply whose status is not success shows the server's
                            // message, or the fallback text when the reply has none.
                            showSnackBarRed(jsonObjectResponse.optString("message", "User not registered"))
                        }
                    } catch (e: JSONException) {
                        Log.e(TAG, "Parsing error checking user account", e)
                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                Log.e(TAG, "Check user account network failure", t)
            }
        })
    }

    /**
     * A back press closes the screen, the same as backbtn. The callback is tied to this activity,
     * so it is removed when the activity is destroyed.
     */
    private fun setupBackNavigation() {
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })
    }

    override fun onStart() {
        super.onStart()
        // Refresh balance when returning to activity
        checkUserAccount()
    }
}
