/*
 * Shows the user's starline bid history between two dd-MM-yyyy dates, fetched from the server and
 * listed in a RecyclerView. onCreate fills both date fields with today, wires the buttons and the
 * date pickers, then fetches once. The submit button fetches again using whatever the fields hold.
 * Each successful response clears and refills the shared starlineBidHistoryList in place, notifies
 * the adapter, and then updateEmptyState picks the empty image or the list. Separately, onStart
 * runs an account check that sends demo users to MainActivity and closes this screen.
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
import com.selnotor.Starline.Adapter.StarlineBidHistoryAdapter
import com.selnotor.Starline.Model.StarlineBidHistoryModel
import com.selnotor.Utils.ApiClient
import com.selnotor.Utils.ApiPlaceHolder
import com.selnotor.Utils.BaseActivity
import com.selnotor.Utils.SharedPrefUtils
import com.selnotor.databinding.ActivityStarlineBidHistoryBinding
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class StarlineBidHistory : BaseActivity() {

    private lateinit var binding: ActivityStarlineBidHistoryBinding
    /**
     * Changed in place and never reassigned, so the object handed to the adapter in setupUI is the
     * one each fetch refills.
     */
    private val starlineBidHistoryList = ArrayList<StarlineBidHistoryModel>()
    /**
     * Null until setupUI runs, which is why the refresh after a fetch uses a safe call.
     */
    private var starlineBidHistoryAdapter: StarlineBidHistoryAdapter? = null

    companion object {
        private const val TAG = "StarlineBidHistory"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Initialize ViewBinding
        binding = ActivityStarlineBidHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // setupUI must come first, because it writes the dates read just below and creates the
        // adapter that fetchBidHistory notifies.
        setupUI()
        setupListeners()
        setupBackNavigation()

        // Initial fetch for the prefilled dates
        val start = binding.etStartDate.text.toString().trim()
        val end = binding.etEndDate.text.toString().trim()
        fetchBidHistory(start, end)
    }

    private fun setupUI() {
        // Prefill both date fields with today's date
        val dateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        val currentDate = dateFormat.format(Calendar.getInstance().time)

        binding.etStartDate.setText(currentDate)
        binding.etEndDate.setText(currentDate)

        // Initialize RecyclerView Layout and Adapter
        binding.bidhistoryrv.layoutManager = LinearLayoutManager(this)
        starlineBidHistoryAdapter = StarlineBidHistoryAdapter(starlineBidHistoryList)
        binding.bidhistoryrv.adapter = starlineBidHistoryAdapter
    }

    private fun setupListeners() {
        // Handle Back and Notification buttons
        binding.backbtn.setOnClickListener {
            finish()
        }

        binding.notificationimg.setOnClickListener {
            val intent = Intent(this, Notice::class.java)
            startActivity(intent)
        }

        // Calendar date selection helpers
        binding.etStartDate.setOnClickListener {
            showDateDialog(binding.etStartDate)
        }

        binding.etEndDate.setOnClickListener {
            showDateDialog(binding.etEndDate)
        }

        // Filter fetching button
        binding.submitWinHistory.setOnClickListener {
            val start = binding.etStartDate.text.toString().trim()
            val end = binding.etEndDate.text.toString().trim()
            // The trimmed text is sent unchanged as the from and to values of the request.
            fetchBidHistory(start, end)
        }
    }

    private fun showDateDialog(dateEditText: EditText) {
        // A fresh Calendar means the picker always opens on today, not on the date already in the
        // field.
        val calendar = Calendar.getInstance()
        val datePickerListener = DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
            calendar.set(Calendar.YEAR, year)
            // DatePickerDialog's month is zero-based, like Calendar.MONTH, so it is stored as-is;
            // March arrives as 2.
            calendar.set(Calendar.MONTH, month)
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)

            val format = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
            dateEditText.setText(format.format(calendar.time))
        }

        DatePickerDialog(
            this,
            datePickerListener,
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        ).show()
    }

    /**
     * Posts the stored credentials plus the date range, then rebuilds the list from the response's
     * data array. Every outcome clears the loading state and ends in updateEmptyState, so the
     * views never stay hidden.
     */
    private fun fetchBidHistory(startDate: String, endDate: String) {
        // Hides both the list and the empty image while the request runs.
        setLoadingState(true)

        val apiService = ApiClient.buildService(ApiPlaceHolder::class.java)

        val paramObject = JsonObject()
        paramObject.addProperty("apikey", SharedPrefUtils.getApikey(this))
        paramObject.addProperty("appkey", SharedPrefUtils.getAppKey(this))
        paramObject.addProperty("mid", SharedPrefUtils.getMid(this))
        paramObject.addProperty("userid", SharedPrefUtils.getUserid(this))
        paramObject.addProperty("from", startDate)
        paramObject.addProperty("to", endDate)

        apiService.getStarlineBidList(paramObject).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                setLoadingState(false)

                // The body can be read as a string only once, so it is kept here for both the
                // emptiness check and the parsing.
                val responseString = response.body()?.string()

                // A 200 with an empty body also lands in the else branch, where it is reported as
                // "Server error code: 200".
                if (response.code() == 200 && !responseString.isNullOrEmpty()) {
                    try {
                        val jsonObject = JSONObject(responseString)
                        val status = jsonObject.optString("status")

                        // On any other status the list is not cleared. The old rows stay, and
                        // updateEmptyState at the end shows them again.
                        if (status == "success") {
                            val dataArray = jsonObject.optJSONArray("data")
                            // The list is cleared before the array is checked, so a success with
                            // no data array leaves it empty and shows the empty image.
                            starlineBidHistoryList.clear()

                            if (dataArray != null) {
                                for (i in 0 until dataArray.length()) {
                                    val dataObj = dataArray.optJSONObject(i)
                                    // Entries that are not JSON objects are skipped. Missing keys
                                    // become empty strings through optString.
                                    if (dataObj != null) {
                                        starlineBidHistoryList.add(
                                            StarlineBidHistoryModel(
                                                dataObj.optString("bid_id"),
                                                dataObj.optString("bid_text"),
                                                dataObj.optString("bid_amount"),
                                                dataObj.optString("bid_refid"),
                                                dataObj.optString("bid_date"),
                                                dataObj.optString("bid_time"),
                                                dataObj.optString("bid_datetime")
                                            )
                                        )
                                    }
                                }
                            }

                            starlineBidHistoryAdapter?.notifyDataSetChanged()
                            updateEmptyState()
                            // Returns early because the empty state was already updated, which
                            // skips the shared call after the error branches.
                            return

                        } else {
                            // The default text is used only when the response has no message key.
                            val message = jsonObject.optString("message", "User not registered")
                            showSnackBarRed(message)
                        }
                    } catch (e: JSONException) {
                        Log.e(TAG, "Parsing error in bid history", e)
                        showSnackBarRed("Error processing bid history")
                    }
                } else {
                    showSnackBarRed("Server error code: ${response.code()}")
                }
                // Reached by every path except success. It restores visibility from whatever the
                // list held before this request.
                updateEmptyState()
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                setLoadingState(false)
                Log.e(TAG, "Bid history network failure", t)
                showSnackBarRed("Network Connection Failure")
                updateEmptyState()
            }
        })
    }

    /**
     * Runs without touching the loading indicator or the list. Its only visible effects are an
     * error snackbar or the redirect for demo users.
     */
    private fun checkUserAccount() {
        val apiService = ApiClient.buildService(ApiPlaceHolder::class.java)

        val paramObject = JsonObject()
        paramObject.addProperty("apikey", SharedPrefUtils.getApikey(this))
        paramObject.addProperty("appkey", SharedPrefUtils.getAppKey(this))
        paramObject.addProperty("mid", SharedPrefUtils.getMid(this))
        paramObject.addProperty("userid", SharedPrefUtils.getUserid(this))

        apiService.checkUserAccount(paramObject).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                val responseData = response.body()?.string()

                if (response.code() == 200 && !responseData.isNullOrEmpty()) {
                    try {
                        val jsonObject = JSONObject(responseData)
                        val status = jsonObject.optString("status")

                        if (status == "success") {
                            val dataObject = jsonObject.optJSONObject("data")
                            // The user record is read from an object under the key "0", not from
                            // an array index.
                            val userObject = dataObject?.optJSONObject("0")
                            val userDemo = userObject?.optString("user_demo")

                            // Demo users are redirected to the demo home screen
                            if (userDemo == "1") {
                                val intent = Intent(this@StarlineBidHistory, MainActivity::class.java)
                                startActivity(intent)
                                // Finishing here removes this screen from the back stack, so Back
                                // from MainActivity does not return to it.
                                finish()
                            }
                        } else {
                            val message = jsonObject.optString("message", "User not registered")
                            showSnackBarRed(message)
                        }
                    } catch (e: JSONException) {
                        // Parse errors are only logged, and the user is left on this screen.
                        Log.e(TAG, "Parsing error checking user account", e)
                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // Network failures are also only logged, with nothing shown to the user.
                Log.e(TAG, "Check user account network failure", t)
            }
        })
    }

    private fun setLoadingState(isLoading: Boolean) {
        // Passing false only hides the progress bar. The list and empty image come back through
        // updateEmptyState.
        binding.progressbar.visibility = if (isLoading) View.VISIBLE else View.GONE
        if (isLoading) {
            binding.emptyimg.visibility = View.GONE
            binding.bidhistoryrv.visibility = View.GONE
        }
    }

    private fun updateEmptyState() {
        // An empty list shows the image and hides the list; otherwise the reverse.
        if (starlineBidHistoryList.isEmpty()) {
            binding.emptyimg.visibility = View.VISIBLE
            binding.bidhistoryrv.visibility = View.GONE
        } else {
            binding.emptyimg.visibility = View.GONE
            binding.bidhistoryrv.visibility = View.VISIBLE
        }
    }

    private fun setupBackNavigation() {
        // System Back just finishes the activity, the same as the on-screen back button.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })
    }

    override fun onStart() {
        super.onStart()
        // onStart runs on every return to the foreground, for example after leaving Notice, so the
        // demo check repeats each time.
        checkUserAccount()
    }
}
