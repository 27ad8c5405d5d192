/*
 * Fetches the signed-in user's Gali Desawar bids for a date range from the server and lists them
 * in a RecyclerView. onCreate builds the views, puts today's date in both date fields, wires the
 * listeners and sends the first request. The submit button sends the request again with whatever
 * dates the pickers have set. Each successful response refills the one list that the adapter
 * wraps, and the progress bar, empty image and list are then toggled. Every onStart also checks
 * the account and, if its user_demo value is "1", opens MainActivity and closes this screen.
 */
package com.selnotor.GaliDesawar

import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.EditText
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.JsonObject
import com.selnotor.DemoGrocery.Home.MainActivity
import com.selnotor.GaliDesawar.Adapter.GalidesawarBidHistoryAdapter
import com.selnotor.GaliDesawar.Model.GalidwsawarBidHistoryModel
import com.selnotor.SideBarActivity.Notice
import com.selnotor.Utils.ApiClient
import com.selnotor.Utils.ApiPlaceHolder
import com.selnotor.Utils.BaseActivity
import com.selnotor.Utils.SharedPrefUtils
import com.selnotor.databinding.ActivityGaliDesawarBidHistoryBinding
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class GaliDesawarBidHistory : BaseActivity() {
    private lateinit var binding: ActivityGaliDesawarBidHistoryBinding
    private var galiDesawarBidHistoryAdapter: GalidesawarBidHistoryAdapter? = null
    /**
     * The adapter holds this same list object, so it is cleared and refilled in place; assigning a
     * new list here would leave the adapter showing the old rows.
     */
    private val galiBidHistoryList = ArrayList<GalidwsawarBidHistoryModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGaliDesawarBidHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupUI()
        setupListeners()
        setupBackNavigation()
        // Runs after setupUI, so both date fields already hold today's date, and the first request
        // covers today only.
        fetchBidHistory(binding.etStartDate.text.toString().trim(), binding.etEndDate.text.toString().trim())
    }

    private fun setupUI() {
        // Pattern gives a two-digit day, a two-digit month and a four-digit year, joined by
        // hyphens. It matches the pattern in showDateDialog, so typed defaults and picked dates
        // reach the server in one format.
        val todayDate = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(Calendar.getInstance().time)
        binding.etStartDate.setText(todayDate)
        binding.etEndDate.setText(todayDate)
        binding.bidhistoryrv.layoutManager = LinearLayoutManager(this)
        galiDesawarBidHistoryAdapter = GalidesawarBidHistoryAdapter(galiBidHistoryList)
        binding.bidhistoryrv.adapter = galiDesawarBidHistoryAdapter
    }

    private fun setupListeners() {
        binding.backbtn.setOnClickListener { finish() }
        binding.notificationimg.setOnClickListener { startActivity(Intent(this, Notice::class.java)) }
        binding.etStartDate.setOnClickListener { showDateDialog(binding.etStartDate) }
        binding.etEndDate.setOnClickListener { showDateDialog(binding.etEndDate) }
        // The dates are sent as they are, with no check that the start comes before the end.
        binding.submitWinHistory.setOnClickListener {
            fetchBidHistory(binding.etStartDate.text.toString().trim(), binding.etEndDate.text.toString().trim())
        }
    }

    private fun showDateDialog(dateEditText: EditText) {
        // The picker always opens on the current date, not on the date already in the field.
        val calendar = Calendar.getInstance()
        val datePickerDialog = DatePickerDialog(
            this,
            { _, year, month, dayOfMonth ->
                calendar.set(year, month, dayOfMonth)
                // The month from the picker is zero-based, as Calendar.set expects, so it needs no
                // adjustment; format writes it back one-based.
                val dateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
                dateEditText.setText(dateFormat.format(calendar.time))
            },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )
        datePickerDialog.show()
    }

    private fun fetchBidHistory(startDate: String, endDate: String) {
        // Hides both the list and the empty image until a callback calls updateEmptyState.
        setLoadingState(true)
        val apiInterface = ApiClient.buildService(ApiPlaceHolder::class.java)
        // The body carries the four stored values from SharedPrefUtils plus the from and to dates
        // in dd-MM-yyyy form.
        val requestBody = JsonObject().apply {
            addProperty("apikey", SharedPrefUtils.getApikey(this@GaliDesawarBidHistory))
            addProperty("appkey", SharedPrefUtils.getAppKey(this@GaliDesawarBidHistory))
            addProperty("mid", SharedPrefUtils.getMid(this@GaliDesawarBidHistory))
            addProperty("userid", SharedPrefUtils.getUserid(this@GaliDesawarBidHistory))
            addProperty("from", startDate)
            addProperty("to", endDate)
        }

        // Retrofit on Android delivers these callbacks on the main thread, so they can update
        // views directly.
        apiInterface.getGalidesawarBidsList(requestBody).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                setLoadingState(false)
                // The body can be read only once. It is null for a non-2xx response, which then
                // falls through to the server-error branch.
                val responseString = response.body()?.string()

                // A non-200 code or an empty body leaves the rows from the previous search in the
                // list.
                if (response.code() == 200 && !responseString.isNullOrEmpty()) {
                    try {
                        val jsonResponse = JSONObject(responseString)
                        // Any status other than "success", including a missing one, shows the
                        // message branch and keeps the old rows.
                        if (jsonResponse.optString("status") == "success") {
                            val dataArray = jsonResponse.optJSONArray("data")
                            // The list is cleared only on success. If "data" is missing or is not
                            // an array, the result is an empty list and the empty image is shown.
                            galiBidHistoryList.clear()
                            dataArray?.let { array ->
                                for (index in 0 until array.length()) {
                                    // Entries that are not JSON objects are skipped. Missing keys
                                    // in an entry become empty strings through optString.
                                    val dataObject = array.optJSONObject(index) ?: continue
                                    galiBidHistoryList.add(
                                        GalidwsawarBidHistoryModel(
                                            bid_id = dataObject.optString("bid_id"),
                                            bid_text = dataObject.optString("bid_text"),
                                            bid_amount = dataObject.optString("bid_amount"),
                                            bid_refid = dataObject.optString("bid_refid"),
                                            bid_date = dataObject.optString("bid_date"),
                                            bid_time = dataObject.optString("bid_time"),
                                            bid_datetime = dataObject.optString("bid_datetime")
                                        )
                                    )
                                }
                            }
                            // The whole list is rebuilt, so the whole adapter is refreshed.
                            galiDesawarBidHistoryAdapter?.notifyDataSetChanged()
                        } else {
                            // The text shown when the response has no "message" key.
                            val errorMessage = jsonResponse.optString("message", "User not registered")
                            showSnackBarRed(errorMessage)
                        }
                    } catch (e: JSONException) {
                        // Only the JSONObject constructor can throw here, and it throws before
                        // clear runs, so the list is left unchanged.
                        Log.e(TAG, "Parsing error in bid history", e)
                        showSnackBarRed("Error processing bid history")
                    }
                } else {
                    showSnackBarRed("Server error code: ${response.code()}")
                }
                // Runs on every response path, so the visible state always matches the current
                // list contents.
                updateEmptyState()
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                setLoadingState(false)
                Log.e(TAG, "Bid history network failure", t)
                showSnackBarRed("Network error")
                updateEmptyState()
            }
        })
    }

    /**
     * Uses the same four stored values as fetchBidHistory, without the date fields.
     */
    private fun checkUserAccount() {
        val apiInterface = ApiClient.buildService(ApiPlaceHolder::class.java)
        val requestBody = JsonObject().apply {
            addProperty("apikey", SharedPrefUtils.getApikey(this@GaliDesawarBidHistory))
            addProperty("appkey", SharedPrefUtils.getAppKey(this@GaliDesawarBidHistory))
            addProperty("mid", SharedPrefUtils.getMid(this@GaliDesawarBidHistory))
            addProperty("userid", SharedPrefUtils.getUserid(this@GaliDesawarBidHistory))
        }

        apiInterface.checkUserAccount(requestBody).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                val responseString = response.body()?.string()
                if (response.code() == 200 && !responseString.isNullOrEmpty()) {
                    try {
                        val jsonResponse = JSONObject(responseString)
                        if (jsonResponse.optString("status") == "success") {
                            // Reads the user record stored under the string key "0" inside the
                            // "data" object. A missing level gives null.
                            val userData = jsonResponse.optJSONObject("data")?.optJSONObject("0")
                            // Any value other than "1", or a null record, leaves the user on this
                            // screen.
                            if (userData?.optString("user_demo") == "1") {
                                startActivity(Intent(this@GaliDesawarBidHistory, MainActivity::class.java))
                                finish()
                            }
                        } else {
                            val errorMessage = jsonResponse.optString("message", "User not registered")
                            showSnackBarRed(errorMessage)
                        }
                    } catch (e: JSONException) {
                        // Network and parse failures are only logged here; the user sees no
                        // message.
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
     * Turning loading off hides only the progress bar; updateEmptyState then decides whether the
     * image or the list shows.
     */
    private fun setLoadingState(isLoading: Boolean) {
        binding.progressbar.isVisible = isLoading
        if (isLoading) {
            binding.emptyimg.isVisible = false
            binding.bidhistoryrv.isVisible = false
        }
    }

    private fun updateEmptyState() {
        if (galiBidHistoryList.isEmpty()) {
            binding.emptyimg.isVisible = true
            binding.bidhistoryrv.isVisible = false
        } else {
            binding.emptyimg.isVisible = false
            binding.bidhistoryrv.isVisible = true
        }
    }

    /**
     * Back behaves like backbtn and simply finishes this activity.
     */
    private fun setupBackNavigation() {
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })
    }

    /**
     * Runs each time the screen starts, including on return from Notice, so the account check
     * repeats every time.
     */
    override fun onStart() {
        super.onStart()
        checkUserAccount()
    }

    companion object {
        private const val TAG = "GaliDesawarBidHistory"
    }
}
