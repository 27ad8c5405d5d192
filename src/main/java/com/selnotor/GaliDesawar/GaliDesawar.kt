/*
 * Shows a list of games loaded from a server and opens a game, bid history, win history or a chart
 * page from it. `onCreate` inflates the binding and wires the RecyclerView, listeners and back
 * handling. It then starts three async Retrofit calls: an account check, the game list and the
 * chart URL. `onStart` repeats the account check and list load each time the screen becomes
 * visible. All three requests send the same four credential fields from `SharedPrefUtils` and
 * parse the reply with org.json. Shared state is `galidesawarList`, which the adapter also reads,
 * and `chartUrl`, which is filled in asynchronously and read by the chart button.
 */
package com.selnotor.GaliDesawar

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.JsonObject
import com.selnotor.DemoGrocery.Home.MainActivity
import com.selnotor.GaliDesawar.Adapter.GalidesawarAdapter
import com.selnotor.GaliDesawar.Model.GalidesawarModel
import com.selnotor.Utils.ApiClient
import com.selnotor.Utils.ApiPlaceHolder
import com.selnotor.Utils.BaseActivity
import com.selnotor.Utils.SharedPrefUtils
import com.selnotor.Utils.WebViewActivity
import com.selnotor.databinding.ActivityGaliDesawarBinding
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GaliDesawar : BaseActivity(),
    GalidesawarAdapter.SendData {

    /**
     * Assigned in `onCreate` before anything else. The network callbacks touch
     * `binding.swipeRefresh`, so they depend on that assignment having happened.
     */
    private lateinit var binding: ActivityGaliDesawarBinding

    /**
     * Created in `setupUI`. The list response notifies it through a safe call, so a reply arriving
     * while it is still null just updates the list without redrawing.
     */
    private var galidesawarAdapter: GalidesawarAdapter? = null
    /**
     * The same instance is handed to the adapter. Reloads clear and refill it in place so the
     * adapter sees new rows without being rebuilt; assigning a new list here would leave the
     * adapter showing stale data.
     */
    private val galidesawarList = ArrayList<GalidesawarModel>()
    /**
     * Stays empty until `fetchChartUrl` succeeds. Chart taps before that, or after a failed fetch,
     * fall into the red snackbar branch.
     */
    private var chartUrl: String = ""

    companion object {
        private const val TAG = "GaliDesawar"
    }

    // -------------------------------------------------------------------------
    // LIFECYCLE
    // -------------------------------------------------------------------------

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGaliDesawarBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Setup runs before the requests so the adapter and refresh spinner exist by the time the
        // first response arrives.
        setupUI()
        setupListeners()
        setupBackNavigation()

        checkUserAccount()
        getGaliDesawarData()
        // The chart URL is fetched only here, not in `onStart`, so it keeps whatever value was
        // loaded when the activity was created.
        fetchChartUrl()
    }

    override fun onStart() {
        super.onStart()
        // Because this runs on every return to the screen, a demo account is redirected whenever
        // the screen is shown again, not only at creation.
        checkUserAccount()
        getGaliDesawarData()
    }

    // -------------------------------------------------------------------------
    // SETUP
    // -------------------------------------------------------------------------

    private fun setupUI() {
        binding.galidesawarrv.layoutManager = LinearLayoutManager(this)
        // Passing `this` as `SendData` routes row taps to `Galidesawardata`.
        galidesawarAdapter = GalidesawarAdapter(this, galidesawarList)
        binding.galidesawarrv.adapter = galidesawarAdapter
    }

    private fun setupListeners() {
        binding.backbtn.setOnClickListener { finish() }
        binding.winhistory.setOnClickListener { navigateTo(GaliDesawarWinHistory::class.java) }
        binding.bidhistory.setOnClickListener { navigateTo(GaliDesawarBidHistory::class.java) }
        binding.gamechart.setOnClickListener {
            if (chartUrl.isNotEmpty()) {
                val intent = Intent(this, WebViewActivity::class.java)
                intent.putExtra("chart_url", chartUrl)
                startActivity(intent)
            } else {
                showSnackBarRed("Chart URL not available")
            }
        }
        // Pull-to-refresh reloads only the game list; the account status and chart URL are not
        // refetched.
        binding.swipeRefresh.setOnRefreshListener { getGaliDesawarData() }
    }

    // -------------------------------------------------------------------------
    // API CALLS
    // -------------------------------------------------------------------------

    private fun checkUserAccount() {

        val apiService = ApiClient.buildService(ApiPlaceHolder::class.java)

        // `apikey`, `appkey`, `mid` and `userid` come from `SharedPrefUtils`; the same body is
        // rebuilt in each of the three calls.
        val jsonObject = JsonObject().apply {
            addProperty("apikey", SharedPrefUtils.getApikey(this@GaliDesawar))
            addProperty("appkey", SharedPrefUtils.getAppKey(this@GaliDesawar))
            addProperty("mid",    SharedPrefUtils.getMid(this@GaliDesawar))
            addProperty("userid", SharedPrefUtils.getUserid(this@GaliDesawar))
        }

        apiService.checkUserAccount(jsonObject).enqueue(object : Callback<ResponseBody> {

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {

                // The body can be read only once. On non-2xx replies Retrofit gives a null body,
                // so `responseString` is null there.
                val responseString = response.body()?.string()

                // Non-200 codes, empty bodies and network failures are ignored silently here,
                // unlike in the list call.
                if (response.code() == 200) {
                    if (!responseString.isNullOrEmpty()) {
                        try {
                            val jsonObject = JSONObject(responseString)

                            if (jsonObject.optString("status") == "success") {

                                val data = jsonObject.optJSONObject("data")
                                // The user record sits under the key `"0"` inside the `data`
                                // object, not in an array. For example,
                                // `{"status":"success","data":{"0":{"user_demo":"1"}}}` leads to
                                // the redirect.
                                val userObj = data?.optJSONObject("0")

                                // If user_demo == "1", navigate to MainActivity and finish, once
                                if (userObj?.optString("user_demo") == "1" && !isFinishing) {
                                    // `finishCurrent = true` closes this screen after starting
                                    // `MainActivity`.
                                    navigateTo(MainActivity::class.java, finishCurrent = true)
                                }

                            } else {
                                // The fallback text is used when the reply has no `message` key.
                                val message = jsonObject.optString("message", "User not registered")
                                showSnackBarRed(message)
                            }

                        } catch (e: JSONException) {
                            // Parse errors are only logged; the user sees nothing.
                            Log.e(TAG, "Parsing error checking user account", e)
                        }
                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                Log.e(TAG, "Check user account network failure", t)
            }
        })
    }

    private fun fetchChartUrl() {

        val apiService = ApiClient.buildService(ApiPlaceHolder::class.java)

        val jsonObject = JsonObject().apply {
            addProperty("apikey", SharedPrefUtils.getApikey(this@GaliDesawar))
            addProperty("appkey", SharedPrefUtils.getAppKey(this@GaliDesawar))
            addProperty("mid",    SharedPrefUtils.getMid(this@GaliDesawar))
            addProperty("userid", SharedPrefUtils.getUserid(this@GaliDesawar))
        }

        apiService.getGalidesawarDetail(jsonObject).enqueue(object : Callback<ResponseBody> {

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {

                val responseString = response.body()?.string()

                if (response.code() == 200) {
                    if (!responseString.isNullOrEmpty()) {
                        try {
                            val jsonObject = JSONObject(responseString)

                            if (jsonObject.optString("status") == "success") {
                                // `optString` yields an empty string if `chart_url` is absent,
                                // which keeps the button in its not-available branch.
                                chartUrl = jsonObject.optString("chart_url")
                            }

                        } catch (e: JSONException) {
                            Log.e(TAG, "Parsing error fetching chart URL", e)
                        }
                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                Log.e(TAG, "Chart URL fetch network failure", t)
            }
        })
    }

    private fun getGaliDesawarData() {

        // The spinner is shown here and cleared in both `onResponse` and `onFailure`.
        binding.swipeRefresh.isRefreshing = true

        val apiService = ApiClient.buildService(ApiPlaceHolder::class.java)

        val jsonObject = JsonObject().apply {
            addProperty("apikey", SharedPrefUtils.getApikey(this@GaliDesawar))
            addProperty("appkey", SharedPrefUtils.getAppKey(this@GaliDesawar))
            addProperty("mid",    SharedPrefUtils.getMid(this@GaliDesawar))
            addProperty("userid", SharedPrefUtils.getUserid(this@GaliDesawar))
        }

        apiService.GalidesawarList(jsonObject).enqueue(object : Callback<ResponseBody> {

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {

                // Cleared before any parsing, so every early exit below still stops the spinner.
                binding.swipeRefresh.isRefreshing = false

                val responseString = response.body()?.string()

                if (response.code() == 200) {
                    if (!responseString.isNullOrEmpty()) {
                        try {
                            val jsonObject = JSONObject(responseString)

                            if (jsonObject.optString("status") == "success") {

                                val dataArray = jsonObject.optJSONArray("data")
                                // The list is cleared only on a success status. A success with no
                                // `data` array empties the list, while error statuses, bad codes
                                // and network failures leave the old rows on screen.
                                galidesawarList.clear()

                                dataArray?.let { array ->
                                    for (i in 0 until array.length()) {
                                        // Array entries that are not JSON objects are skipped.
                                        val obj = array.optJSONObject(i) ?: continue
                                        // Arguments are positional, so their order must match the
                                        // `GalidesawarModel` constructor; missing keys become
                                        // empty strings.
                                        galidesawarList.add(
                                            GalidesawarModel(
                                                obj.optString("gameid"),
                                                obj.optString("name"),
                                                obj.optString("name_hindi"),
                                                obj.optString("open_time"),
                                                obj.optString("opentime_label"),
                                                obj.optString("game_status"),
                                                obj.optString("market_status"),
                                                obj.optString("open_result_status"),
                                                obj.optString("result")
                                            )
                                        )
                                    }
                                }

                                // Redraws the whole list, since rows may have been added, removed
                                // or changed.
                                galidesawarAdapter?.notifyDataSetChanged()

                            } else {
                                val message = jsonObject.optString("message", "Failed to load games")
                                showSnackBarRed(message)
                            }

                        } catch (e: JSONException) {
                            Log.e(TAG, "Parsing error in GaliDesawar list", e)
                            showSnackBarRed("Error processing response")
                        }
                    } else {
                        // A 200 reply with an empty body lands here and shows `"Server error code:
                        // 200"`.
                        showSnackBarRed("Server error code: ${response.code()}")
                    }
                } else {
                    showSnackBarRed("Server error code: ${response.code()}")
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                binding.swipeRefresh.isRefreshing = false
                Log.e(TAG, "GaliDesawar list network failure", t)
                showSnackBarRed("Network error")
            }
        })
    }

    // -------------------------------------------------------------------------
    // ADAPTER CALLBACK
    // -------------------------------------------------------------------------

    override fun Galidesawardata(itemviewmodel: GalidesawarModel, pos: Int) {
        // The game id travels through `SharedPrefUtils`, while only the game name goes as an
        // intent extra; `pos` is unused.
        SharedPrefUtils.setGameId(this, itemviewmodel.gameid)
        val intent = Intent(this, GaliDesawarGame::class.java)
        intent.putExtra(GaliDesawarGame.EXTRA_GAME_NAME, itemviewmodel.gamename)
        startActivity(intent)
    }

    // -------------------------------------------------------------------------
    // NAVIGATION HELPERS
    // -------------------------------------------------------------------------

    private fun navigateTo(targetClass: Class<*>, finishCurrent: Boolean = false) {
        // With `finishCurrent` false this screen stays on the back stack below the target.
        startActivity(Intent(this, targetClass))
        if (finishCurrent) finish()
    }

    private fun setupBackNavigation() {
        // Enabled from the start and tied to this activity's lifecycle; back presses finish the
        // screen, the same as the back button.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    finish()
                }
            }
        )
    }
}
