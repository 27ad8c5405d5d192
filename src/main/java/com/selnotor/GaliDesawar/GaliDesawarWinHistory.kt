/*
 * Shows a user's win-history records for a chosen date range and fetches them from the server with
 * Retrofit. On creation both date fields are set to today's date and a first fetch runs; the
 * submit button re-reads the fields and fetches again. Each fetch sends the stored credentials
 * from SharedPrefUtils with the range, then refills a list that the RecyclerView adapter shares.
 * setLoadingState and updateEmptyState switch between the progress bar, the empty image and the
 * list. Each time the screen starts, checkUserAccount may replace this screen with MainActivity.
 */
package com.selnotor.GaliDesawar

import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.EditText
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.JsonObject
import com.selnotor.DemoGrocery.Home.MainActivity
import com.selnotor.GaliDesawar.Adapter.GaliWinHistoryAdapter
import com.selnotor.GaliDesawar.Model.GaliWinHistoryModel
import com.selnotor.SideBarActivity.Notice
import com.selnotor.Utils.ApiClient
import com.selnotor.Utils.ApiPlaceHolder
import com.selnotor.Utils.BaseActivity
import com.selnotor.Utils.SharedPrefUtils
import com.selnotor.databinding.ActivityGaliDesawarWinHistoryBinding
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class GaliDesawarWinHistory : BaseActivity() {

    companion object {
        private const val TAG = "GaliDesawarWinHistory"
    }

    private lateinit var binding: ActivityGaliDesawarWinHistoryBinding
    /**
     * The adapter holds this same list object, so it is cleared and refilled in place and never
     * reassigned. Rows only change on screen after notifyDataSetChanged.
     */
    private val galiWinHistoryList = ArrayList<GaliWinHistoryModel>()
    private var galiWinHistoryAdapter: GaliWinHistoryAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGaliDesawarWinHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // setupUI must run before the initial fetch below, because the fetch reads the date fields
        // that setupUI fills with today's date.
        setupUI()
        setupListeners()
        setupBackNavigation()

        // Load initial data for today's date
        val startDate = binding.etStartDate.text.toString().trim()
        val endDate = binding.etEndDate.text.toString().trim()
        fetchWinHistory(startDate, endDate)
    }

    private fun setupUI() {
        // The "dd-MM-yyyy" pattern gives two-digit day and month, so day 5 of month 3 becomes
        // "05-03-" followed by the four-digit year. showDateDialog uses the same pattern, so the
        // server gets one format from both paths.
        val sdf = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        val todayStr = sdf.format(Calendar.getInstance().time)
        binding.etStartDate.setText(todayStr)
        binding.etEndDate.setText(todayStr)

        binding.winhistoryrv.layoutManager = LinearLayoutManager(this)
        galiWinHistoryAdapter = GaliWinHistoryAdapter(galiWinHistoryList)
        binding.winhistoryrv.adapter = galiWinHistoryAdapter
    }

    private fun setupListeners() {
        binding.backbtn.setOnClickListener { finish() }
        binding.notificationimg.setOnClickListener {
            startActivity(Intent(this, Notice::class.java))
        }

        binding.etStartDate.setOnClickListener { showDateDialog(binding.etStartDate) }
        binding.etEndDate.setOnClickListener { showDateDialog(binding.etEndDate) }

        binding.submitWinHistory.setOnClickListener {
            val from = binding.etStartDate.text.toString().trim()
            val to = binding.etEndDate.text.toString().trim()
            fetchWinHistory(from, to)
        }
    }

    /**
     * The picker always opens at the current date, not at the date already in the field. A pick
     * only rewrites that field; the user must press submit to fetch again.
     */
    private fun showDateDialog(dateEditText: EditText) {
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        val dateSetListener = DatePickerDialog.OnDateSetListener { _, selectedYear, selectedMonth, selectedDay ->
            calendar.set(Calendar.YEAR, selectedYear)
            calendar.set(Calendar.MONTH, selectedMonth)
            calendar.set(Calendar.DAY_OF_MONTH, selectedDay)
            val sdf = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
            dateEditText.setText(sdf.format(calendar.time))
        }

        DatePickerDialog(this, dateSetListener, year, month, day).show()
    }

    /**
     * from and to are sent exactly as typed, and nothing checks that from comes before to. A
     * reversed or empty range is left to the server to handle.
     */
    private fun fetchWinHistory(from: String, to: String) {
        setLoadingState(true)
        val service = ApiClient.buildService(ApiPlaceHolder::class.java)

        val payload = JsonObject().apply {
            addProperty("apikey", SharedPrefUtils.getApikey(this@GaliDesawarWinHistory))
            addProperty("appkey", SharedPrefUtils.getAppKey(this@GaliDesawarWinHistory))
            addProperty("mid", SharedPrefUtils.getMid(this@GaliDesawarWinHistory))
            addProperty("userid", SharedPrefUtils.getUserid(this@GaliDesawarWinHistory))
            addProperty("from", from)
            addProperty("to", to)
        }

        service.getGalidesawarWinList(payload).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // The progress bar is hidden before any branch, so each outcome below ends with it
                // gone.
                setLoadingState(false)
                // Retrofit gives a null body for non-2xx codes, so those fall to the server-error
                // branch. string() consumes the body, so it is read only once here.
                val rawBody = response.body()?.string()

                if (response.code() == 200 && !rawBody.isNullOrEmpty()) {
                    try {
                        val responseObject = JSONObject(rawBody)
                        if (responseObject.optString("status") == "success") {
                            val dataArray = responseObject.optJSONArray("data")
                            // The list is cleared only after a "success" status. On a failed
                            // status, a parse error or a network error the earlier rows stay in
                            // the list, and updateEmptyState keeps showing them.
                            galiWinHistoryList.clear()

                            if (dataArray != null) {
                                for (i in 0 until dataArray.length()) {
                                    // Array entries that are not JSON objects are skipped instead
                                    // of stopping the loop.
                                    val obj = dataArray.optJSONObject(i) ?: continue

                                    // optString returns an empty string for any missing key, so a
                                    // record with absent fields still becomes a row with blank
                                    // values.
                                    galiWinHistoryList.add(
                                        GaliWinHistoryModel(
                                            obj.optString("win_id"),
                                            obj.optString("win_message"),
                                            obj.optString("win_amount"),
                                            obj.optString("win_referenceno"),
                                            obj.optString("win_date"),
                                            obj.optString("win_time"),
                                            obj.optString("win_datetime")
                                        )
                                    )
                                }
                            }
                            galiWinHistoryAdapter?.notifyDataSetChanged()
                            updateEmptyState()
                            // The return skips the shared updateEmptyState call at the end, which
                            // already ran on the line above.
                            return
                        } else {
                            // The fallback text is used only when the response has no "message"
                            // key.
                            showSnackBarRed(responseObject.optString("message", "User not registered"))
                        }
                    } catch (e: JSONException) {
                        Log.e(TAG, "Parsing error in win history", e)
                        showSnackBarRed("Error processing win history")
                    }
                } else {
                    showSnackBarRed("Server error code: ${response.code()}")
                }
                updateEmptyState()
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                setLoadingState(false)
                Log.e(TAG, "Win history network failure", t)
                showSnackBarRed("Network error")
                updateEmptyState()
            }
        })
    }

    /**
     * Called from onStart, so it runs each time the screen becomes visible. It only navigates when
     * data is an object whose key "0" holds user_demo equal to "1". Parse and network failures are
     * only logged, and the screen stays as it is.
     */
    private fun checkUserAccount() {
        val service = ApiClient.buildService(ApiPlaceHolder::class.java)
        val payload = JsonObject().apply {
            addProperty("apikey", SharedPrefUtils.getApikey(this@GaliDesawarWinHistory))
            addProperty("appkey", SharedPrefUtils.getAppKey(this@GaliDesawarWinHistory))
            addProperty("mid", SharedPrefUtils.getMid(this@GaliDesawarWinHistory))
            addProperty("userid", SharedPrefUtils.getUserid(this@GaliDesawarWinHistory))
        }

        service.checkUserAccount(payload).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                val rawBody = response.body()?.string()
                if (response.code() == 200 && !rawBody.isNullOrEmpty()) {
                    try {
                        val jsonObject = JSONObject(rawBody)
                        if (jsonObject.optString("status") == "success") {
                            val dataObject = jsonObject.optJSONObject("data")
                            val userRecord = dataObject?.optJSONObject("0")

                            if (userRecord?.optString("user_demo") == "1") {
                                val intent = Intent(this@GaliDesawarWinHistory, MainActivity::class.java)
                                startActivity(intent)
                                // finish() removes this screen so that back navigation from
                                // MainActivity does not return here.
                                finish()
                            }
                        } else {
                            // A non-success account status shows a snackbar but does not leave the
                            // screen.
                            showSnackBarRed(jsonObject.optString("message", "User not registered"))
                        }
                    } catch (e: JSONException) { Log.e(TAG, "Parsing error checking user account", e) }
                }
            }
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                Log.e(TAG, "Check user account network failure", t)
            }
        })
    }

    /**
     * Passing false only hides the progress bar and does not show the list. The caller must follow
     * with updateEmptyState to choose between the empty image and the list.
     */
    private fun setLoadingState(isLoading: Boolean) {
        binding.progressbar.visibility = if (isLoading) View.VISIBLE else View.GONE
        if (isLoading) {
            binding.emptyimg.visibility = View.GONE
            binding.winhistoryrv.visibility = View.GONE
        }
    }

    private fun updateEmptyState() {
        if (galiWinHistoryList.isEmpty()) {
            binding.emptyimg.visibility = View.VISIBLE
            binding.winhistoryrv.visibility = View.GONE
        } else {
            binding.emptyimg.visibility = View.GONE
            binding.winhistoryrv.visibility = View.VISIBLE
        }
    }

    /**
     * Back behaves the same as backbtn and finishes the activity. It always stays enabled because
     * the callback is created with true.
     */
    private fun setupBackNavigation() {
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })
    }

    /**
     * The account check runs in onStart rather than onCreate, so it repeats when the user returns
     * from Notice or from another app.
     */
    override fun onStart() {
        super.onStart()
        checkUserAccount()
    }
}
