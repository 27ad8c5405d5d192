/*
 * Shows a game hub whose title comes from the launching intent, with three buttons that each open
 * GaliDesawarAddBid with the game name, a display title and a lowercase tag, then close this
 * screen. On create and on every start it posts the stored api key, app key, mid and user id to
 * checkUserAccount. A success reply fills the wallet field and sends a demo user to MainActivity;
 * any other status shows the reply's message in a red snackbar.
 */
package com.selnotor.GaliDesawar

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
import com.selnotor.databinding.ActivityGaliDesawarGameBinding
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GaliDesawarGame : BaseActivity() {

    private lateinit var binding: ActivityGaliDesawarGameBinding
    /**
     * Holds the extra or an empty string; openAddBid forwards this value, not the fallback heading
     * shown on screen.
     */
    private var gameNameTitle: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGaliDesawarGameBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Retrieve game name passed from intent
        gameNameTitle = intent.getStringExtra(EXTRA_GAME_NAME) ?: ""
        // A missing or empty extra shows "Gali Desawar" as the heading.
        binding.gamename.text = if (gameNameTitle.isNotEmpty()) gameNameTitle else "Gali Desawar"

        setupListeners()
        setupBackNavigation()
        // Because onStart also calls it, a fresh launch sends this request twice.
        checkUserAccount()
    }

    private fun setupListeners() {
        binding.backbtn.setOnClickListener { finish() }

        binding.leftDigit.setOnClickListener {
            openAddBid("Left Digit", "leftdigit")
        }

        binding.rightDigit.setOnClickListener {
            openAddBid("Right Digit", "rightdigit")
        }

        binding.jodiDigit.setOnClickListener {
            openAddBid("Jodi Digit", "jodidigit")
        }
    }

    /**
     * This screen finishes right after starting the bid screen, so leaving the bid screen does not
     * return here.
     */
    private fun openAddBid(title: String, tag: String) {
        val intent = Intent(this, GaliDesawarAddBid::class.java)
        intent.putExtra("GameName", gameNameTitle)
        intent.putExtra("Title", title)
        intent.putExtra("Tag", tag)
        startActivity(intent)
        finish()
    }

    private fun checkUserAccount() {
        val service = ApiClient.buildService(ApiPlaceHolder::class.java)
        val params = JsonObject().apply {
            addProperty("apikey", SharedPrefUtils.getApikey(this@GaliDesawarGame))
            addProperty("appkey", SharedPrefUtils.getAppKey(this@GaliDesawarGame))
            addProperty("mid", SharedPrefUtils.getMid(this@GaliDesawarGame))
            addProperty("userid", SharedPrefUtils.getUserid(this@GaliDesawarGame))
        }

        service.checkUserAccount(params).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // The body is read once into a string; a null body or a non-200 code skips all
                // handling and shows nothing.
                val responseBody = response.body()?.string()
                if (response.code() == 200 && !responseBody.isNullOrEmpty()) {
                    try {
                        val json = JSONObject(responseBody)
                        if (json.optString("status") == "success") {
                            val dataObj = json.optJSONObject("data")
                            // The user record sits under the key "0" inside the data object; if it
                            // is missing, nothing is updated.
                            val user = dataObj?.optJSONObject("0")
                            if (user != null) {
                                // A missing balance shows "0".
                                val balance = user.optString("walletbalance", "0")
                                binding.walletAmount.setText(balance)

                                val demo = user.optString("user_demo")
                                // A demo user is sent to MainActivity and this screen is finished,
                                // so back does not return here; a second reply finds it finishing.
                                if (demo == "1" && !isFinishing) {
                                    navigateTo(MainActivity::class.java, finishCurrent = true)
                                }
                            }
                        } else {
                            // Any status other than "success" lands here, including a missing one.
                            val message = json.optString("message", "User not registered")
                            showSnackBarRed(message)
                        }
                    } catch (e: JSONException) {
                        // Malformed JSON is only logged, and the wallet field keeps its earlier
                        // text.
                        Log.e(TAG, "Parsing error checking user account", e)
                    }
                }
            }
            // Network errors are only logged, with no message to the user.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                Log.e(TAG, "Check user account network failure", t)
            }
        })
    }

    /**
     * With finishCurrent false, the current screen stays on the back stack under the new one.
     */
    private fun navigateTo(targetClass: Class<*>, finishCurrent: Boolean = false) {
        startActivity(Intent(this, targetClass))
        if (finishCurrent) finish()
    }

    private fun setupBackNavigation() {
        // The callback is registered with this activity as its lifecycle owner, so it is removed
        // when the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })
    }

    override fun onStart() {
        super.onStart()
        // Runs each time the screen returns to the foreground, so the balance and demo check
        // refresh after the user comes back.
        checkUserAccount()
    }

    companion object {
        private const val TAG = "GaliDesawarGame"
        const val EXTRA_GAME_NAME = "Gamename"
    }
}
