/*
 * Shows the user's bids for a chosen date range as a list fetched from the server, switching
 * between a progress bar, an empty-state image and the list. onCreate fills both date fields with
 * today's date, attaches the list to an adapter built on one ArrayList, and then loads today's
 * bids. The submit button reloads using whatever dates the fields hold. Each successful load
 * clears that ArrayList and refills it before notifying the adapter. Every time the screen starts,
 * a separate account check may send demo accounts to another home screen and close this one.
 */
package com.selnotor.Game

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
import com.selnotor.Game.Adapter.MainBidHistoryAdapter
import com.selnotor.Game.Model.MainBidHistoryModel
import com.selnotor.SideBarActivity.Notice
import com.selnotor.Utils.ApiClient
import com.selnotor.Utils.ApiPlaceHolder
import com.selnotor.Utils.BaseActivity
import com.selnotor.Utils.SharedPrefUtils
import com.selnotor.databinding.ActivityMainBidHistoryBinding
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class MainBidHistory : BaseActivity() {

    private lateinit var binding: ActivityMainBidHistoryBinding
    private var mainBidHistoryAdapter: MainBidHistoryAdapter? = null

    /**
     * This is the list given to the adapter in setupUI. fetchBidHistory changes it in place, and
     * updateEmptyState picks what to show from its size.
     */
    private val mainBidHistoryList = ArrayList<MainBidHistoryModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBidHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupUI()
        setupListeners()
        setupBackNavigation()

        // setupUI must run first, because it writes today's date into both fields. The first
        // request therefore sends today as both from and to.
        val defaultStart = binding.etStartDate.text.toString().trim()
        val defaultEnd = binding.etEndDate.text.toString().trim()

        fetchBidHistory(defaultStart, defaultEnd)
    }

    private fun setupUI() {
        val currentDate = Calendar.getInstance().time
        // This dd-MM-yyyy pattern matches the one in showDateDialog. The field text is sent as
        // from and to exactly as written, with no reparsing.
        val formattedDate = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(currentDate)

        binding.etStartDate.setText(formattedDate)
        binding.etEndDate.setText(formattedDate)

        binding.bidrv.layoutManager = LinearLayoutManager(this)
        mainBidHistoryAdapter = MainBidHistoryAdapter(mainBidHistoryList)
        binding.bidrv.adapter = mainBidHistoryAdapter
    }

    private fun setupListeners() {
        binding.backbtn.setOnClickListener {
            finish()
        }

        binding.notificationimg.setOnClickListener {
            startActivity(Intent(this, Notice::class.java))
        }

        binding.etStartDate.setOnClickListener {
            showDateDialog(binding.etStartDate)
        }

        binding.etEndDate.setOnClickListener {
            showDateDialog(binding.etEndDate)
        }

        // The fields are read at click time, so the dates last written by the pickers are sent.
        // Nothing checks that the start date comes before the end date.
        binding.submit.setOnClickListener {
            val bidhistoryStartDate = binding.etStartDate.text.toString().trim()
            val bidhistoryEndDate = binding.etEndDate.text.toString().trim()
            fetchBidHistory(bidhistoryStartDate, bidhistoryEndDate)
        }
    }

    private fun showDateDialog(dateEditText: EditText) {
        // The picker always opens on the current date, not the date already in the field.
        // DatePickerDialog's month is zero-based like Calendar.MONTH, so it is set without
        // adjustment.
        val calendar = Calendar.getInstance()
        val dateSetListener = DatePickerDialog.OnDateSetListener { _, year, month, day ->
            calendar.set(Calendar.YEAR, year)
            calendar.set(Calendar.MONTH, month)
            calendar.set(Calendar.DAY_OF_MONTH, day)
            val formattedDate = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(calendar.time)
            dateEditText.setText(formattedDate)
        }
        DatePickerDialog(
            this,
            dateSetListener,
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        ).show()
    }

    /**
     * Sends the stored keys, ids and the date range to marketGetBids. On a "success" status it
     * rebuilds the list from the data array. On any other outcome the earlier list is kept and a
     * red snackbar gives the reason.
     */
    private fun fetchBidHistory(startDate: String, endDate: String) {
        setLoadingState(true)

        val apiInterface = ApiClient.buildService(ApiPlaceHolder::class.java)

        val jsonObject = JsonObject().apply {
            addProperty("apikey", SharedPrefUtils.getApikey(this@MainBidHistory))
            addProperty("appkey", SharedPrefUtils.getAppKey(this@MainBidHistory))
            addProperty("mid", SharedPrefUtils.getMid(this@MainBidHistory))
            addProperty("userid", SharedPrefUtils.getUserid(this@MainBidHistory))
            addProperty("from", startDate)
            addProperty("to", endDate)
        }

        apiInterface.marketGetBids(jsonObject).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // This only hides the progress bar. Whether the list or the empty image shows is
                // decided later by updateEmptyState.
                setLoadingState(false)

                // An OkHttp response body can be read only once, so its text is kept in jsonString
                // for both the check and the parse.
                val jsonString = response.body()?.string()
                if (response.code() == 200 && !jsonString.isNullOrEmpty()) {
                    try {
                        val jsonObj = JSONObject(jsonString)
                        if (jsonObj.optString("status") == "success") {
                            val dataArray = jsonObj.optJSONArray("data")

                            // The list is cleared only after a success status, so a failed reload
                            // leaves the earlier results on screen.
                            mainBidHistoryList.clear()

                            // A missing data array or a non-object entry is skipped rather than
                            // throwing. A success response with no usable entries leaves the list
                            // empty, so the empty image is shown.
                            dataArray?.let { array ->
                                for (i in 0 until array.length()) {
                                    val dataObj = array.optJSONObject(i)
                                    dataObj?.let { item ->
                                        mainBidHistoryList.add(
                                            MainBidHistoryModel(
                                                bid_id = item.optString("bid_id"),
                                                bid_text = item.optString("bid_text"),
                                                bid_amount = item.optString("bid_amount"),
                                                bid_refid = item.optString("bid_refid"),
                                                bid_date = item.optString("bid_date"),
                                                bid_time = item.optString("bid_time"),
                                                bid_datetime = item.optString("bid_datetime")
                                            )
                                        )
                                    }
                                }
                            }

                            // notifyDataSetChanged redraws every row, because the list was rebuilt
                            // from scratch rather than changed item by item.
                            mainBidHistoryAdapter?.notifyDataSetChanged()
                            updateEmptyState()
                            // This returns early because updateEmptyState has just been called.
                            // The failure branches fall through to the call at the end of
                            // onResponse instead.
                            return
                        } else {
                            // The fallback text appears only when the response has no message key.
                            val errorMessage = jsonObj.optString("message", "User not registered")
                            showSnackBarRed(errorMessage)
                        }
                    } catch (e: JSONException) {
                        // Malformed JSON lands here before the list is cleared, so the earlier
                        // results stay visible.
                        Log.e(TAG, "Parsing error in bid history", e)
                        showSnackBarRed("Error processing bid history")
                    }
                } else {
                    showSnackBarRed("Server error code: ${response.code()}")
                }
                updateEmptyState()
            }

            // On a network failure the earlier list is kept, and the empty state is recomputed
            // from it.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                setLoadingState(false)
                Log.e(TAG, "Bid history network failure", t)
                showSnackBarRed("Network error")
                updateEmptyState()
            }
        })
    }

    /**
     * Runs from onStart, so it repeats each time the screen becomes visible again. The redirect
     * happens only for a success response whose data object has a user under key "0" with
     * user_demo set to "1". Parsing and network errors are only logged, and the user stays on this
     * screen.
     */
    private fun checkUserAccount() {
        val apiInterface = ApiClient.buildService(ApiPlaceHolder::class.java)
        val jsonObject = JsonObject().apply {
            addProperty("apikey", SharedPrefUtils.getApikey(this@MainBidHistory))
            addProperty("appkey", SharedPrefUtils.getAppKey(this@MainBidHistory))
            addProperty("mid", SharedPrefUtils.getMid(this@MainBidHistory))
            addProperty("userid", SharedPrefUtils.getUserid(this@MainBidHistory))
        }

        apiInterface.checkUserAccount(jsonObject).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                val jsonString = response.body()?.string()
                if (response.code() == 200 && !jsonString.isNullOrEmpty()) {
                    try {
                        val jsonObj = JSONObject(jsonString)
                        if (jsonObj.optString("status") == "success") {
                            val dataObject = jsonObj.optJSONObject("data")
                            val userObj = dataObject?.optJSONObject("0")
                            // Demo accounts are sent to the demo home screen
                            if (userObj?.optString("user_demo") == "1") {
                                startActivity(Intent(this@MainBidHistory, MainActivity::class.java))
                                finish()
                            }
                        } else {
                            val message = jsonObj.optString("message", "User not registered")
                            showSnackBarRed(message)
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
     * Showing the loader hides both the list and the empty image. Hiding it leaves them hidden, so
     * every caller must follow with updateEmptyState or the screen stays blank.
     */
    private fun setLoadingState(isLoading: Boolean) {
        binding.progressbar.visibility = if (isLoading) View.VISIBLE else View.GONE
        if (isLoading) {
            binding.emptyimg.visibility = View.GONE
            binding.bidrv.visibility = View.GONE
        }
    }

    /**
     * Afterwards exactly one of the empty image and the list is visible, chosen by whether the
     * list has any items.
     */
    private fun updateEmptyState() {
        if (mainBidHistoryList.isEmpty()) {
            binding.emptyimg.visibility = View.VISIBLE
            binding.bidrv.visibility = View.GONE
        } else {
            binding.emptyimg.visibility = View.GONE
            binding.bidrv.visibility = View.VISIBLE
        }
    }

    private fun setupBackNavigation() {
        // The callback is tied to this activity's lifecycle. Back presses and gestures simply
        // finish the screen, the same as backbtn.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, not only the first, so returning from Notice triggers the
        // account check again.
        checkUserAccount()
    }

    companion object {
        private const val TAG = "MainBidHistory"
    }
}
