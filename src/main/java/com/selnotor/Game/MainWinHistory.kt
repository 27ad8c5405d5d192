/*
 * Shows the user's win records for a date range and re-queries the server whenever the range is
 * submitted. onCreate fills both date fields with today's date, wires the clicks, and fetches wins
 * for that range. Each fetch shows the progress bar, posts the stored credentials plus the dates,
 * refills the shared mainWinHistoryList in place and notifies the adapter. updateEmptyState then
 * picks between the list and the empty image. Separately, each onStart posts an account check that
 * opens MainActivity and finishes this screen when the account reports user_demo "1".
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
import com.selnotor.Game.Adapter.MainWinHistoryAdapter
import com.selnotor.Game.Model.MainWinHistoryModel
import com.selnotor.SideBarActivity.Notice
import com.selnotor.Utils.ApiClient
import com.selnotor.Utils.ApiPlaceHolder
import com.selnotor.Utils.BaseActivity
import com.selnotor.Utils.SharedPrefUtils
import com.selnotor.databinding.ActivityMainWinHistoryBinding

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import okhttp3.ResponseBody

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MainWinHistory : BaseActivity() {

    private lateinit var binding: ActivityMainWinHistoryBinding

    /**
     * Created once and handed to the adapter in setupUI; fetches clear and refill this same
     * instance, so the adapter only learns of new rows through notifyDataSetChanged.
     */
    private val mainWinHistoryList = ArrayList<MainWinHistoryModel>()
    /**
     * Stays null until setupUI runs; the safe call in onResponse skips notification in that case.
     */
    private var mainWinHistoryAdapter: MainWinHistoryAdapter? = null

    companion object {
        private const val TAG = "MainWinHistory"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be assigned here before the setup calls below, since they all dereference
        // it.
        binding = ActivityMainWinHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupUI()
        setupListeners()
        // The first fetch runs after setupUI, so both fields already hold today's date and the
        // request asks for a single day.
        setupBackNavigation()
        // First load
        fetchWinHistory(
            binding.etStartDate.text.toString().trim(),
            binding.etEndDate.text.toString().trim()
        )
    }

    // ------------------------------------------------------------------
    // UI
    // ------------------------------------------------------------------

    private fun setupUI() {
        val today = Calendar.getInstance().time
        // Uses the same dd-MM-yyyy pattern as the date picker, so the from and to values always
        // reach the server in one format.
        val formattedDate = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(today)

        binding.etStartDate.setText(formattedDate)
        binding.etEndDate.setText(formattedDate)

        binding.winrv.layoutManager = LinearLayoutManager(this)
        mainWinHistoryAdapter = MainWinHistoryAdapter(mainWinHistoryList)
        binding.winrv.adapter = mainWinHistoryAdapter
    }

    private fun setupListeners() {
        binding.backbtn.setOnClickListener { finish() }

        binding.notificationimg.setOnClickListener {
            startActivity(Intent(this, Notice::class.java))
        }

        binding.etStartDate.setOnClickListener {
            showDateDialog(binding.etStartDate)
        }

        binding.etEndDate.setOnClickListener {
            showDateDialog(binding.etEndDate)
        }

        binding.submit.setOnClickListener {
            fetchWinHistory(
                binding.etStartDate.text.toString().trim(),
                binding.etEndDate.text.toString().trim()
            )
        }
    }

    /**
     * The picker always opens on the current date rather than the date already in the field.
     * Confirming writes the newly formatted date back into that field only; no fetch happens until
     * submit is pressed.
     */
    private fun showDateDialog(dateEditText: EditText) {
        val calendar = Calendar.getInstance()

        val dateListener = DatePickerDialog.OnDateSetListener { _, year, month, day ->
            calendar.set(Calendar.YEAR, year)
            // DatePickerDialog reports months zero-based, as Calendar.MONTH expects, so the value
            // is passed through unchanged.
            calendar.set(Calendar.MONTH, month)
            calendar.set(Calendar.DAY_OF_MONTH, day)

            val formattedDate = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
                .format(calendar.time)

            dateEditText.setText(formattedDate)
        }

        DatePickerDialog(
            this,
            dateListener,
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        ).show()
    }

    // ------------------------------------------------------------------
    // API
    // ------------------------------------------------------------------

    private fun fetchWinHistory(startDate: String, endDate: String) {

        // Hides both the list and the empty image while the request runs; each callback clears
        // this state before doing anything else.
        setLoadingState(true)

        val apiService = ApiClient.buildService(ApiPlaceHolder::class.java)

        // The four credential values are reread from SharedPrefUtils on every call, so any change
        // to them applies to the next fetch.
        val requestBody = JsonObject().apply {
            addProperty("apikey", SharedPrefUtils.getApikey(this@MainWinHistory))
            addProperty("appkey", SharedPrefUtils.getAppKey(this@MainWinHistory))
            addProperty("mid", SharedPrefUtils.getMid(this@MainWinHistory))
            addProperty("userid", SharedPrefUtils.getUserid(this@MainWinHistory))
            addProperty("from", startDate)
            addProperty("to", endDate)
        }

        apiService.marketGetWins(requestBody).enqueue(object : Callback<ResponseBody> {

            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                setLoadingState(false)

                // string() consumes the body, so it is read exactly once here. For non-2xx
                // responses body() is null, which leaves this value null.
                val responseBodyString: String? = response.body()?.string()

                // A 500 response takes the else branch, and so does a 200 with an empty body,
                // which shows "Server error code: 200".
                if (response.code() == 200 && !responseBodyString.isNullOrEmpty()) {
                    try {
                        val jsonResponse = JSONObject(responseBodyString)
                        val status = jsonResponse.optString("status")

                        // Only the exact string "success" counts as success. Any other status,
                        // including a missing one, falls to the message branch.
                        if (status == "success") {

                            val dataArray: JSONArray? = jsonResponse.optJSONArray("data")
                            // The list is cleared only on success. On every error path the
                            // previous rows stay, and the final updateEmptyState shows them again.
                            // For example, three rows from an earlier fetch reappear after a
                            // network failure.
                            mainWinHistoryList.clear()

                            if (dataArray != null) {
                                for (i in 0 until dataArray.length()) {
                                    // Array entries that are not objects are skipped. optString
                                    // yields an empty string for any missing field.
                                    val item = dataArray.optJSONObject(i) ?: continue
                                    mainWinHistoryList.add(
                                        MainWinHistoryModel(
                                            win_id = item.optString("win_id"),
                                            win_message = item.optString("win_message"),
                                            win_amount = item.optString("win_amount"),
                                            win_referenceno = item.optString("win_referenceno"),
                                            win_date = item.optString("win_date"),
                                            win_time= item.optString("win_time"),
                                            win_datetime= item.optString("win_datetime")
                                        )
                                    )
                                }
                            }

                            // The early return skips the shared updateEmptyState call at the end,
                            // since it has already run here.
                            mainWinHistoryAdapter?.notifyDataSetChanged()
                            updateEmptyState()
                            return

                        } else {
                            // If the response has no message key, this fallback text is shown.
                            val message = jsonResponse.optString("message", "User not registered")
                            showSnackBarRed(message)
                        }

                    } catch (e: JSONException) {
                        // Thrown when the body is not a JSON object. The list is left untouched.
                        Log.e(TAG, "Parsing error in win history", e)
                        showSnackBarRed("Error processing win history")
                    }

                } else {
                    showSnackBarRed("Server error code: ${response.code()}")
                }

                // Every non-success path ends here, restoring whichever view the loading state
                // hid.
                updateEmptyState()
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // Network failures also leave the old list in place.
                setLoadingState(false)
                Log.e(TAG, "Win history network failure", t)
                showSnackBarRed("Network error")
                updateEmptyState()
            }
        })
    }


    // ------------------------------------------------------------------
    // User Check
    // ------------------------------------------------------------------

    private fun checkUserAccount() {
        // Sends the same four credentials as the win fetch, but no dates.
        val apiService = ApiClient.buildService(ApiPlaceHolder::class.java)
        val requestBody = JsonObject().apply {
            addProperty("apikey", SharedPrefUtils.getApikey(this@MainWinHistory))
            addProperty("appkey", SharedPrefUtils.getAppKey(this@MainWinHistory))
            addProperty("mid", SharedPrefUtils.getMid(this@MainWinHistory))
            addProperty("userid", SharedPrefUtils.getUserid(this@MainWinHistory))
        }

        apiService.checkUserAccount(requestBody).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                val responseBodyString: String? = response.body()?.string()

                if (response.code() == 200 && !responseBodyString.isNullOrEmpty()) {
                    try {
                        val jsonResponse = JSONObject(responseBodyString)
                        val status = jsonResponse.optString("status")

                        if (status == "success") {
                            val dataObj = jsonResponse.optJSONObject("data")
                            // data is read as an object keyed by the string "0", not as an array.
                            // If any level is missing, userDemo is null and no redirect happens.
                            val firstUserObj = dataObj?.optJSONObject("0")
                            val userDemo = firstUserObj?.optString("user_demo")

                            // Only the string "1" redirects. Launching MainActivity and then
                            // finishing removes this screen from the back stack.
                            if (userDemo == "1") {
                                // Redirect to home
                                startActivity(Intent(this@MainWinHistory, MainActivity::class.java))
                                finish()
                            }
                        } else {
                            showSnackBarRed(jsonResponse.optString("message", "User not registered"))
                        }
                    } catch (e: JSONException) {
                        // Parse errors and network failures here are only logged and never shown
                        // to the user.
                        Log.e(TAG, "Parsing error checking user account", e)
                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                Log.e(TAG, "Check user account network failure", t)
            }
        })
    }

    // ------------------------------------------------------------------
    // Helpers
    // ------------------------------------------------------------------

    private fun setLoadingState(isLoading: Boolean) {
        // Turning loading off only hides the progress bar. Callers must follow it with
        // updateEmptyState, or the list and the empty image both stay hidden.
        binding.progressbar.visibility = if (isLoading) View.VISIBLE else View.GONE
        if (isLoading) {
            binding.emptyimg.visibility = View.GONE
            binding.winrv.visibility = View.GONE
        }
    }

    private fun updateEmptyState() {
        // An empty list after a fetch or after an error shows the empty image instead of the list.
        if (mainWinHistoryList.isEmpty()) {
            binding.emptyimg.visibility = View.VISIBLE
            binding.winrv.visibility = View.GONE
        } else {
            binding.emptyimg.visibility = View.GONE
            binding.winrv.visibility = View.VISIBLE
        }
    }

    private fun setupBackNavigation() {
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Back simply finishes the screen, the same as the back button, with no
                    // confirmation and no pending request cancelled.
                    finish()
                }
            }
        )
    }

    override fun onStart() {
        super.onStart()
        // Runs every time the screen becomes visible, including on return from Notice. On first
        // launch it is posted right after the fetch started in onCreate, and their responses may
        // arrive in either order.
        checkUserAccount()

    }
}
