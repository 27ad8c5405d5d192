/*
 * Shows a user's starline win records for a chosen date range. onCreate puts today's date into
 * both date fields, binds the list view to an adapter built on a shared list, and requests wins
 * for that range at once; the submit button repeats the request with whatever the fields hold.
 * Each request posts stored credentials plus "from" and "to", refills the list on success, and
 * then switches between the empty image and the list. Every onStart also checks the account and
 * sends demo users to MainActivity.
 */
package com.selnotor.Starline

import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.EditText
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.JsonObject
import com.selnotor.DemoGrocery.Home.MainActivity
import com.selnotor.SideBarActivity.Notice
import com.selnotor.Starline.Adapter.StarlineWinHistoryAdapter
import com.selnotor.Starline.Model.StarlineWinHistoryModel
import com.selnotor.Utils.ApiClient
import com.selnotor.Utils.ApiPlaceHolder
import com.selnotor.Utils.BaseActivity
import com.selnotor.Utils.SharedPrefUtils
import com.selnotor.databinding.ActivityStarlineWinHistoryBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class StarlineWinHistory : BaseActivity() {

    private lateinit var binding: ActivityStarlineWinHistoryBinding

    /**
     * Passed to the adapter in setupUI and refilled in place by fetchWinHistory, which then
     * notifies the adapter; assigning a new list here would not reach the adapter.
     */
    private val starlineWinHistoryList = ArrayList<StarlineWinHistoryModel>()
    /**
     * Null until setupUI runs; the safe call in the response callback tolerates that.
     */
    private var starlineWinHistoryAdapter: StarlineWinHistoryAdapter? = null

    companion object { private const val TAG = "StarlineWinHistory" }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStarlineWinHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // setupUI must run first because it writes today's date into the fields that the initial
        // fetch reads.
        setupUI()
        setupListeners()
        setupBackNavigation()

        // Initial load uses today's date for both bounds
        fetchWinHistory(binding.etStartDate.text.toString().trim(), binding.etEndDate.text.toString().trim())
    }

    private fun setupUI() {
        // Day and month are zero-padded to two digits, and this same pattern is used by
        // showDateDialog so both fields stay in one format.
        val dateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        val currentDate = dateFormat.format(Calendar.getInstance().time)
        binding.etStartDate.setText(currentDate)
        binding.etEndDate.setText(currentDate)

        binding.winhistoryrv.layoutManager = LinearLayoutManager(this)
        starlineWinHistoryAdapter = StarlineWinHistoryAdapter(starlineWinHistoryList)
        binding.winhistoryrv.adapter = starlineWinHistoryAdapter
    }

    private fun setupListeners() {
        binding.backbtn.setOnClickListener { finish() }
        binding.notificationimg.setOnClickListener {
            startActivity(Intent(this, Notice::class.java))
        }

        binding.etStartDate.setOnClickListener { showDateDialog(binding.etStartDate) }
        binding.etEndDate.setOnClickListener { showDateDialog(binding.etEndDate) }

        // The fields are sent as they read, with no check here that the start date comes before
        // the end date.
        binding.submitWinHistory.setOnClickListener {
            val startDate = binding.etStartDate.text.toString().trim()
            val endDate = binding.etEndDate.text.toString().trim()

            fetchWinHistory(startDate, endDate)
        }
    }

    /**
     * The dialog always opens on today's date, not on the date already in the field.
     */
    private fun showDateDialog(dateEditText: EditText) {
        val calendar = Calendar.getInstance()
        val datePickerDialog = DatePickerDialog(
            this,
            { _, year, month, dayOfMonth ->
                calendar.set(year, month, dayOfMonth)
                // The picker's month is 0-based, as Calendar expects, and MM prints it 1-based, so
                // month 2 becomes "03".
                val dateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
                dateEditText.setText(dateFormat.format(calendar.time))
            },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )
        datePickerDialog.show()
    }

    /**
     * Builds the request body from four stored credential values plus the two date strings, then
     * fills the list from the "data" array of a success reply.
     */
    private fun fetchWinHistory(startDate: String, endDate: String) {
        // Hides both the list and the empty image while the request runs; each branch of both
        // callbacks then turns loading off and calls updateEmptyState to show one of them again.
        setLoadingState(true)
        val apiPlaceHolder = ApiClient.buildService(ApiPlaceHolder::class.java)

        val params = JsonObject()
        params.addProperty("apikey", SharedPrefUtils.getApikey(this))
        params.addProperty("appkey", SharedPrefUtils.getAppKey(this))
        params.addProperty("mid", SharedPrefUtils.getMid(this))
        params.addProperty("userid", SharedPrefUtils.getUserid(this))
        params.addProperty("from", startDate)
        params.addProperty("to", endDate)

        apiPlaceHolder.getStarlineWinList(params).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                setLoadingState(false)

                // The body is read here, before the status code is checked; a null body gives null
                // and falls through to the server error branch.
                val responseBodyString = response.body()?.string()
                if (response.code() == 200 && !responseBodyString.isNullOrEmpty()) {
                    try {
                        val responseObject = JSONObject(responseBodyString)
                        // Only a "success" status touches the list, so on any other outcome the
                        // previous results stay and updateEmptyState shows them again.
                        if (responseObject.optString("status") == "success") {
                            val dataArray = responseObject.optJSONArray("data")
                            // Cleared only after success, so a success reply without a "data"
                            // array leaves the list empty and shows the empty image.
                            starlineWinHistoryList.clear()

                            dataArray?.let {
                                for (i in 0 until it.length()) {
                                    val obj = it.optJSONObject(i)
                                    // Entries that are not JSON objects are skipped; any missing
                                    // field becomes an empty string through optString.
                                    if (obj != null) {
                                        starlineWinHistoryList.add(
                                            StarlineWinHistoryModel(
                                                win_id = obj.optString("win_id"),
                                                win_message = obj.optString("win_message"),
                                                win_amount = obj.optString("win_amount"),
                                                win_referenceno = obj.optString("win_referenceno"),
                                                win_date = obj.optString("win_date"),
                                                win_time = obj.optString("win_time"),
                                                win_datetime = obj.optString("win_datetime")
                                            )
                                        )
                                    }
                                }
                            }
                            starlineWinHistoryAdapter?.notifyDataSetChanged()
                            updateEmptyState()
                        } else {
                            // "User not registered" is shown only when the reply has no "message"
                            // key.
                            val message = responseObject.optString("message", "User not registered")
                            showSnackBarRed(message)
                            updateEmptyState()
                        }
                    } catch (e: JSONException) {
                        Log.e(TAG, "Parsing error in win history", e)
                        showSnackBarRed("Error processing win history")
                        updateEmptyState()
                    }
                } else {
                    // Covers both non-200 codes and a 200 with an empty body, which shows "Server
                    // error code: 200".
                    showSnackBarRed("Server error code: ${response.code()}")
                    updateEmptyState()
                }
            }

            // Transport failures only log and show a message; the list keeps its earlier contents.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                setLoadingState(false)
                Log.e(TAG, "Win history network failure", t)
                showSnackBarRed("Network Connection Failure")
                updateEmptyState()
            }
        })
    }

    /**
     * Checks the user account and sends demo users to MainActivity.
     */
    private fun checkUserAccount() {
        // Runs without the loading indicator and sends the same four credential values as
        // fetchWinHistory, but no dates.
        val apiPlaceHolder = ApiClient.buildService(ApiPlaceHolder::class.java)
        val params = JsonObject()
        params.addProperty("apikey", SharedPrefUtils.getApikey(this))
        params.addProperty("appkey", SharedPrefUtils.getAppKey(this))
        params.addProperty("mid", SharedPrefUtils.getMid(this))
        params.addProperty("userid", SharedPrefUtils.getUserid(this))

        apiPlaceHolder.checkUserAccount(params).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                val responseBodyString = response.body()?.string()
                // A non-200 code or an empty body ends the check silently, with no message to the
                // user.
                if (response.code() != 200 || responseBodyString.isNullOrEmpty()) return
                try {
                    val responseObject = JSONObject(responseBodyString)
                    if (responseObject.optString("status") == "success") {
                        val dataObj = responseObject.optJSONObject("data")
                        // The user record is read as an object under the key "0" inside "data",
                        // not as an array element; if it is missing, no redirect happens.
                        val userRecord = dataObj?.optJSONObject("0")
                        // Only the exact string "1" counts as a demo user; the screen is replaced
                        // by MainActivity and finished.
                        if (userRecord?.optString("user_demo") == "1") {
                            startActivity(Intent(this@StarlineWinHistory, MainActivity::class.java))
                            finish()
                        }
                    } else {
                        val message = responseObject.optString("message", "User not registered")
                        showSnackBarRed(message)
                    }
                } catch (e: JSONException) { Log.e(TAG, "Parsing error checking user account", e) }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                Log.e(TAG, "Check user account network failure", t)
            }
        })
    }

    /**
     * Turning loading off only hides the progress bar; the visibility of the list and the empty
     * image is left to updateEmptyState.
     */
    private fun setLoadingState(isLoading: Boolean) {
        binding.progressbar.visibility = if (isLoading) View.VISIBLE else View.GONE
        if (isLoading) {
            binding.emptyimg.visibility = View.GONE
            binding.winhistoryrv.visibility = View.GONE
        }
    }

    /**
     * Decides only from the list's current contents, so after a failed request it reflects
     * whatever the last successful load left.
     */
    private fun updateEmptyState() {
        if (starlineWinHistoryList.isEmpty()) {
            binding.emptyimg.visibility = View.VISIBLE
            binding.winhistoryrv.visibility = View.GONE
        } else {
            binding.emptyimg.visibility = View.GONE
            binding.winhistoryrv.visibility = View.VISIBLE
        }
    }

    /**
     * Back simply finishes this activity, the same as the back button in the layout.
     */
    private fun setupBackNavigation() {
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() { finish() }
        })
    }

    /**
     * Runs on every return to the foreground, so the demo check repeats, and on first launch it
     * runs alongside the fetch started in onCreate.
     */
    override fun onStart() {
        super.onStart()
        checkUserAccount()
    }
}
