/*
 * Lists Starline games from a server and routes taps on a game, the history buttons and the chart
 * button to other screens. Three requests share a body built from four shared-preference values.
 * The list reply refills starlineList, which the adapter holds by reference. The detail reply sets
 * chartUrl for the chart button. The account reply may send a demo user to MainActivity and finish
 * this screen. onCreate sends all three requests and onStart resends the list and account
 * requests, so on first launch those two go out twice. Replies can arrive in any order, and each
 * one handles its own errors.
 */
package com.selnotor.Starline

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.JsonObject
import com.selnotor.DemoGrocery.Home.MainActivity
import com.selnotor.Starline.Adapter.StarlineAdapter
import com.selnotor.Starline.Model.StarlineModel
import com.selnotor.Utils.ApiClient
import com.selnotor.Utils.ApiPlaceHolder
import com.selnotor.Utils.BaseActivity
import com.selnotor.Utils.SharedPrefUtils
import com.selnotor.Utils.WebViewActivity
import com.selnotor.databinding.ActivityStarlineBinding
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class Starline : BaseActivity(), StarlineAdapter.SendData {

    private lateinit var binding: ActivityStarlineBinding
    /**
     * Nullable, yet setupUI sets it before any request is sent, so the safe calls in the callbacks
     * find it set.
     */
    private var starlineAdapter: StarlineAdapter? = null
    /**
     * This is the same instance the adapter receives. getStarlineData changes it in place and must
     * notify the adapter after each change.
     */
    private val starlineList = ArrayList<StarlineModel>()
    /**
     * Stays empty until a successful getURL reply, and the chart button treats empty as not
     * available. A reply that lacks chart_url also leaves it empty, since optString gives an empty
     * string for a missing key.
     */
    private var chartUrl = ""

    companion object {
        private const val TAG = "Starline"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStarlineBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupUI()
        setupListeners()
        setupBackNavigation()

        // Initial Data Load
        getStarlineData()
        checkUserAccount()
        getURL()
    }

    private fun setupUI() {
        binding.starlinerv.layoutManager = LinearLayoutManager(this)
        // The activity passes itself as the SendData listener, so row taps reach Starlinedata.
        starlineAdapter = StarlineAdapter(this, starlineList)
        binding.starlinerv.adapter = starlineAdapter
    }

    private fun setupListeners() {
        // Back Button
        binding.backbtn.setOnClickListener { finish() }

        // Pull to Refresh
        binding.swipeRefresh.setOnRefreshListener {
            getStarlineData()
        }

        // Win History Button
        binding.winhistory.setOnClickListener {
            startActivity(Intent(this, StarlineWinHistory::class.java))
        }

        // Bid History Button
        binding.bidhistory.setOnClickListener {
            startActivity(Intent(this, StarlineBidHistory::class.java))
        }

        // Chart Button
        binding.gamechart.setOnClickListener {
            if (chartUrl.isNotEmpty()) {
                val intent = Intent(this@Starline, WebViewActivity::class.java)
                intent.putExtra("chart_url", chartUrl)
                startActivity(intent)
            } else {
                showSnackBarRed("Chart URL not available")
            }
        }
    }

    /*
    * ================================ API CALLS ================================
    */

    private fun getStarlineData() {
        // Set here rather than only by the swipe gesture, so loads started from onCreate and
        // onStart also show the spinner. Both callbacks clear it.
        binding.swipeRefresh.isRefreshing = true
        val apiService = ApiClient.buildService(ApiPlaceHolder::class.java)

        val params = JsonObject().apply {
            addProperty("apikey", SharedPrefUtils.getApikey(this@Starline))
            addProperty("appkey", SharedPrefUtils.getAppKey(this@Starline))
            addProperty("mid", SharedPrefUtils.getMid(this@Starline))
            addProperty("userid", SharedPrefUtils.getUserid(this@Starline))
        }

        apiService.StarlineList(params).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                binding.swipeRefresh.isRefreshing = false
                // body() is null for non-success HTTP codes, which gives a null string that the
                // check below rejects. string() reads the body once.
                val response_result = response.body()?.string()

                // Only exactly 200 counts. For example, 204 or 500 lands in the server error
                // branch, which shows that code.
                if (response.code() == 200 && !response_result.isNullOrEmpty()) {
                    try {
                        val jsonObject = JSONObject(response_result)
                        if (jsonObject.optString("status") == "success") {
                            val dataArray = jsonObject.optJSONArray("data")
                            // The list is cleared only after a success status, so a failed or
                            // malformed reply keeps the rows already shown. A success reply with
                            // no data array leaves the list empty.
                            starlineList.clear()

                            dataArray?.let { data ->
                                for (i in 0 until data.length()) {
                                    // Entries that are not JSON objects are skipped, so an array
                                    // of three entries with one plain string yields two rows.
                                    // Missing keys become empty strings. The seven values are
                                    // passed by position, so their order must match
                                    // StarlineModel's constructor.
                                    data.optJSONObject(i)?.let { obj ->
                                        starlineList.add(
                                            StarlineModel(
                                                obj.optString("gameid"),
                                                obj.optString("name"),
                                                obj.optString("open_time"),
                                                obj.optString("game_status"),
                                                obj.optString("market_status"),
                                                obj.optString("result"),
                                                obj.optString("open_result_status")
                                            )
                                        )
                                    }
                                }
                            }
                            // A full refresh is needed because the list was cleared and refilled
                            // in place.
                            starlineAdapter?.notifyDataSetChanged()
                        } else {
                            // Uses the server's message when the reply has one, and the fallback
                            // text otherwise.
                            showSnackBarRed(jsonObject.optString("message", "Failed to fetch Starline data"))
                        }
                    } catch (e: JSONException) {
                        Log.e(TAG, "Parsing error in getStarlineData", e)
                        showSnackBarRed("Error processing Starline data")
                    }
                } else {
                    showSnackBarRed("Server error code: ${response.code()}")
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // The spinner is cleared on failure as well, or pull to refresh would keep
                // spinning.
                binding.swipeRefresh.isRefreshing = false
                Log.e(TAG, "Starline list network failure", t)
                showSnackBarRed("Network Connection Failure")
            }
        })
    }

    /**
     * Fetches the chart link without telling the user anything. Network failures and bad JSON are
     * only logged, and non-success replies are ignored, so chartUrl keeps its previous value.
     */
    private fun getURL() {
        val apiService = ApiClient.buildService(ApiPlaceHolder::class.java)
        val params = JsonObject().apply {
            addProperty("apikey", SharedPrefUtils.getApikey(this@Starline))
            addProperty("appkey", SharedPrefUtils.getAppKey(this@Starline))
            addProperty("mid", SharedPrefUtils.getMid(this@Starline))
            addProperty("userid", SharedPrefUtils.getUserid(this@Starline))
        }

        apiService.getStarlineDetail(params).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                val response_result = response.body()?.string()
                if (response.code() == 200 && !response_result.isNullOrEmpty()) {
                    try {
                        val jsonObject = JSONObject(response_result)
                        if (jsonObject.optString("status") == "success") {
                            chartUrl = jsonObject.optString("chart_url")
                        }
                    } catch (e: JSONException) {
                        Log.e(TAG, "Parsing error in getURL", e)
                    }
                }
            }
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                Log.e(TAG, "GetURL network failure", t)
            }
        })
    }

    /**
     * Only a success reply whose user record has user_demo equal to "1" changes screens. Any other
     * value, an error status or a network failure keeps the user here.
     */
    private fun checkUserAccount() {
        val apiService = ApiClient.buildService(ApiPlaceHolder::class.java)
        val params = JsonObject().apply {
            addProperty("apikey", SharedPrefUtils.getApikey(this@Starline))
            addProperty("appkey", SharedPrefUtils.getAppKey(this@Starline))
            addProperty("mid", SharedPrefUtils.getMid(this@Starline))
            addProperty("userid", SharedPrefUtils.getUserid(this@Starline))
        }

        apiService.checkUserAccount(params).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                val response_result = response.body()?.string()
                if (response.code() == 200 && !response_result.isNullOrEmpty()) {
                    try {
                        val jsonObject = JSONObject(response_result)
                        if (jsonObject.optString("status") == "success") {
                            val dataObj = jsonObject.optJSONObject("data")
                            // The user record sits under the key "0" inside the "data" object, not
                            // in an array; the safe calls let a missing level count as a non-demo
                            // account. A second reply finds the screen finishing and opens nothing.
                            if (dataObj?.optJSONObject("0")?.optString("user_demo") == "1" && !isFinishing) {
                                startActivity(Intent(this@Starline, MainActivity::class.java))
                                finish()
                            }
                        } else {
                            // Unlike getURL, this shows a non-success status to the user, with
                            // fallback text when the reply has no message.
                            showSnackBarRed(jsonObject.optString("message", "User not registered"))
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
     * StarlineAdapter calls this for a tapped row. pos is not used here.
     */
    override fun Starlinedata(itemviewmodel: StarlineModel, pos: Int) {
        // Save the selected game id to shared prefs
        SharedPrefUtils.setGameId(this@Starline, itemviewmodel.gameid)
        // The game id goes into shared preferences before the game screen starts, while the name
        // travels as the Gamename extra.
        val intent = Intent(this@Starline, StarlineGame::class.java).apply {
            putExtra("Gamename", itemviewmodel.gamename)
        }
        startActivity(intent)
    }

    /*
    * ================================ NAV & LIFECYCLE ================================
    */

    private fun setupBackNavigation() {
        // Registered with this activity as the lifecycle owner, so the dispatcher removes it when
        // the activity is destroyed. Back finishes the screen, the same as the back button.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })
    }

    /**
     * On first launch this runs right after onCreate, so the list and account requests are sent
     * twice. getURL is not repeated here.
     */
    override fun onStart() {
        super.onStart()
        // Refresh account status and list whenever the screen becomes visible
        checkUserAccount()
        getStarlineData()
    }
}
