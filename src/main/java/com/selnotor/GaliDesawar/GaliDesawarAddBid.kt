/*
 * Lets the user build a list of digit-and-points bids for the game named in the launching intent
 * and send them all in one request. onCreate fills the header and the allowed digits, wires the
 * buttons and asks the server for the account. That reply, repeated on every onStart, sets
 * walletAmt, minBid and maxBid. Each accepted bid becomes a row view in binding.list, and bidCount
 * and totalPointsUsed are kept in step with those rows. On submit, the rows are read back into
 * JSON and posted, and a success reply resets the list and the wallet figure.
 */
package com.selnotor.GaliDesawar

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ArrayAdapter
import androidx.activity.OnBackPressedCallback
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.selnotor.DemoGrocery.Home.MainActivity
import com.selnotor.Utils.ApiClient
import com.selnotor.Utils.ApiPlaceHolder
import com.selnotor.Utils.BaseActivity
import com.selnotor.Utils.SharedPrefUtils
import com.selnotor.Wallet.Add_Cash
import com.selnotor.databinding.ActivityGaliDesawarAddBidBinding
import com.selnotor.databinding.BidValueListItemBinding
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class GaliDesawarAddBid : BaseActivity() {

    companion object {
        private const val TAG = "GaliDesawarAddBid"
    }

    private lateinit var binding: ActivityGaliDesawarAddBidBinding

    /**
     * Stays 0 until the account reply arrives, and a 0 wallet refuses every bid in
     * validateAndAddBid.
     */
    private var walletAmt = 0
    /**
     * A value of 0, from a missing or non-numeric setting, turns that limit check off.
     */
    private var minBid = 0
    private var maxBid = 0

    /**
     * These counters must match the rows in binding.list; they change on add, on row removal and
     * in resetBidList.
     */
    private var bidCount = 0
    private var totalPointsUsed = 0

    private var gameTitle = ""
    private var title = ""
    /**
     * Chooses the digit set in populateValidDigits and is sent as game_type on submit.
     */
    private var tag = ""

    private val validDigits = ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGaliDesawarAddBidBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupUI()
        setupListeners()
        setupBackNavigation()

        // Runs asynchronously, so bids are refused until the reply sets the wallet; onStart then
        // sends a second request on first launch.
        checkUserAccount()
    }

    private fun setupUI() {
        binding.gamename.isSelected = true
        
        // Missing extras become empty strings; a tag other than the three handled leaves
        // validDigits empty, so every digit is rejected.
        gameTitle = intent.getStringExtra("GameName") ?: ""
        title = intent.getStringExtra("Title") ?: ""
        tag = intent.getStringExtra("Tag") ?: ""

        binding.gamename.text = "$gameTitle   >  $title                        "

        val calendar = Calendar.getInstance()
        val dateFormat = SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault())
        val dayFormat = SimpleDateFormat("EEE", Locale.getDefault())
        val curDate = dateFormat.format(calendar.time)
        val day = dayFormat.format(calendar.time)
        binding.currentDate.text = "$day $curDate"

        populateValidDigits()
    }

    private fun populateValidDigits() {
        validDigits.clear()
        // The list is cleared first so calling this again does not duplicate entries.
        when (tag) {
            "jodidigit" -> {
                // Builds 100 zero-padded two-character entries, so typing "5" is rejected and "05"
                // is accepted.
                for (i in 0..99) {
                    validDigits.add(String.format(Locale.getDefault(), "%02d", i))
                }
            }
            "rightdigit", "leftdigit" -> {
                // Builds ten single-character entries, "0" to "9".
                for (i in 0..9) {
                    validDigits.add("$i")
                }
            }
        }

        val adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, validDigits)
        binding.etDigit.setAdapter(adapter)
        // Suggestions appear after the first typed character.
        binding.etDigit.threshold = 1
    }

    private fun setupListeners() {
        binding.backbtn.setOnClickListener {
            finish()
        }

        binding.addBid.setOnClickListener {
            validateAndAddBid()
        }

        binding.bidSubmit.setOnClickListener {
            submitBids()
        }
    }

    /**
     * Checks run in a fixed order (points empty, minimum, maximum, digit empty, digit allowed,
     * wallet) and stop at the first failure, so only one error shows at a time.
     */
    private fun validateAndAddBid() {
        val strDigit = binding.etDigit.text.toString().trim()
        val strPoint = binding.point.text.toString().trim()

        binding.digitError.visibility = View.GONE
        binding.pointError.visibility = View.GONE

        if (strPoint.isEmpty()) {
            binding.pointError.visibility = View.VISIBLE
            binding.pointError.text = "Enter points"
            return
        }

        // Non-numeric points text becomes 0 and then goes through the same limit checks.
        val pointValue = strPoint.toIntOrNull() ?: 0
        if (minBid > 0 && pointValue < minBid) {
            binding.pointError.visibility = View.VISIBLE
            binding.pointError.text = "Minimum bid point: $minBid"
            return
        }

        if (maxBid > 0 && pointValue > maxBid) {
            binding.pointError.visibility = View.VISIBLE
            binding.pointError.text = "Maximum bid point: $maxBid"
            return
        }

        if (strDigit.isEmpty()) {
            binding.digitError.visibility = View.VISIBLE
            binding.digitError.text = "Enter digit"
            return
        }

        if (!validDigits.contains(strDigit)) {
            binding.digitError.visibility = View.VISIBLE
            binding.digitError.text = "Please enter valid digit"
            return
        }

        // Only this single bid is compared with the wallet, not the running total. For example,
        // with a wallet of 100, two 60-point bids are both added, and submitBids then refuses the
        // 120 total.
        if (walletAmt > 0 && walletAmt >= pointValue) {
            addBidView(strDigit, pointValue)
        } else {
            binding.text2.visibility = View.VISIBLE
            showSnackBarRed("Wallet doesn't have sufficient points")
            // The click handler is set again on each refusal and replaces the previous one.
            binding.text2.setOnClickListener {
                startActivity(Intent(this, Add_Cash::class.java))
            }
        }
    }

    /**
     * Adds one row showing the bid, shows the submit button and updates the totals. The removal
     * handler captures this row's points, so removing it subtracts exactly what was added.
     */
    private fun addBidView(digit: String, points: Int) {
        binding.bidSubmit.visibility = View.VISIBLE
        binding.bidSubmit.isEnabled = true

        // Inflated without attaching, so the row is added only at the end, after its handler is
        // set.
        val itemBinding = BidValueListItemBinding.inflate(layoutInflater, binding.list, false)
        itemBinding.gameType.text = gameTitle
        itemBinding.digit.text = digit
        itemBinding.points.text = points.toString()
        itemBinding.cross2.visibility = View.VISIBLE

        bidCount++
        totalPointsUsed += points

        binding.noOfBids.visibility = View.VISIBLE
        binding.total.visibility = View.VISIBLE
        binding.list.visibility = View.VISIBLE

        binding.noOfBids.text = "$bidCount Bids"
        binding.total.text = "$totalPointsUsed Points use"

        // Inputs are cleared so the next bid starts empty.
        binding.etDigit.setText("")
        binding.point.setText("")

        // Removing the last row hides the summary and submit button, matching resetBidList.
        itemBinding.cross2.setOnClickListener {
            binding.list.removeView(itemBinding.root)
            bidCount--
            totalPointsUsed -= points

            if (bidCount == 0) {
                binding.noOfBids.visibility = View.GONE
                binding.total.visibility = View.GONE
                binding.bidSubmit.visibility = View.GONE
                binding.list.visibility = View.GONE
            } else {
                binding.noOfBids.text = "$bidCount Bids"
                binding.total.text = "$totalPointsUsed Points use"
            }
        }

        binding.list.addView(itemBinding.root)
    }

    /**
     * The row views are the only record of the bids, so the payload is rebuilt from their text.
     * Points are therefore sent as strings.
     */
    private fun submitBids() {
        // This is the check that catches a total that exceeds the wallet, which the per-bid check
        // in validateAndAddBid can miss.
        if (totalPointsUsed > walletAmt) {
            showSnackBarRed("Wallet doesn't have sufficient points")
            return
        }

        val bidArray = JsonArray()
        for (i in 0 until binding.list.childCount) {
            // Rebinds each child to reach its digit and points fields; every child of list comes
            // from BidValueListItemBinding.
            val itemBinding = BidValueListItemBinding.bind(binding.list.getChildAt(i))
            val obj = JsonObject().apply {
                addProperty("digit", itemBinding.digit.text.toString())
                addProperty("point", itemBinding.points.text.toString())
            }
            bidArray.add(obj)
        }

        addMultipleBids(bidArray)
    }

    /**
     * The submit button and both inputs are disabled while the request is in flight, so a second
     * tap cannot resend. Both callbacks re-enable them before anything else.
     */
    private fun addMultipleBids(jsonArray: JsonArray) {
        setSubmitLoadingState(true)
        val apiInterface = ApiClient.buildService(ApiPlaceHolder::class.java)
        val request = JsonObject().apply {
            addProperty("apikey", SharedPrefUtils.getApikey(this@GaliDesawarAddBid))
            addProperty("appkey", SharedPrefUtils.getAppKey(this@GaliDesawarAddBid))
            addProperty("mid", SharedPrefUtils.getMid(this@GaliDesawarAddBid))
            addProperty("userid", SharedPrefUtils.getUserid(this@GaliDesawarAddBid))
            addProperty("gameid", SharedPrefUtils.getGameId(this@GaliDesawarAddBid))
            addProperty("game_type", tag)
            add("bid", jsonArray)
        }

        apiInterface.submitGalidesawarMultipleBid(request).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                setSubmitLoadingState(false)
                // The body can be read only once; a non-200 reply has no body here and falls to
                // the server-error message.
                val responseBody = response.body()?.string()

                if (response.code() == 200 && !responseBody.isNullOrEmpty()) {
                    try {
                        val jsonResponse = JSONObject(responseBody)
                        val status = jsonResponse.optString("status")

                        if (status == "success") {
                            val message = jsonResponse.optString("message", "Bid Placed Successfully")
                            showSnackBarGreen(message)
                            
                            // A reply without a balance sets the wallet to 0, which blocks further
                            // bids until the next account check.
                            val newWallet = jsonResponse.optString("walletbalance", "0")
                            binding.walletAmount.text = newWallet
                            walletAmt = newWallet.toIntOrNull() ?: 0
                            
                            // Reset happens only on a success status; on a failure reply the rows
                            // stay, so the user can retry.
                            resetBidList()
                        } else {
                            val message = jsonResponse.optString("message", "Failed to place bid")
                            showSnackBarRed(message)
                        }
                    } catch (e: JSONException) {
                        Log.e(TAG, "Parsing error submitting bid", e)
                        showSnackBarRed("Error processing bid response")
                    }
                } else {
                    showSnackBarRed("Server error placing bid")
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                setSubmitLoadingState(false)
                Log.e(TAG, "Submit bid network failure", t)
                showSnackBarRed("Network Connection Failure")
            }
        })
    }

    /**
     * Sends the stored credentials and reads the balance from data."0" and the bid limits from
     * data.appsetting."0". Parse and network errors are only logged, so the previous wallet and
     * limits stay in place.
     */
    private fun checkUserAccount() {
        val apiInterface = ApiClient.buildService(ApiPlaceHolder::class.java)
        val data = JsonObject().apply {
            addProperty("apikey", SharedPrefUtils.getApikey(this@GaliDesawarAddBid))
            addProperty("appkey", SharedPrefUtils.getAppKey(this@GaliDesawarAddBid))
            addProperty("mid", SharedPrefUtils.getMid(this@GaliDesawarAddBid))
            addProperty("userid", SharedPrefUtils.getUserid(this@GaliDesawarAddBid))
        }

        apiInterface.checkUserAccount(data).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                val responseBody = response.body()?.string()
                if (response.code() == 200 && !responseBody.isNullOrEmpty()) {
                    try {
                        val jsonObject = JSONObject(responseBody)
                        val status = jsonObject.optString("status")
                        if (status == "success") {
                            val dataObject = jsonObject.optJSONObject("data")
                            val userData = dataObject?.optJSONObject("0")
                            val appSettings = dataObject?.optJSONObject("appsetting")
                            val appSettingsData = appSettings?.optJSONObject("0")

                            // A missing user object leaves the wallet unchanged but still lets the
                            // limits below be read.
                            if (userData != null) {
                                val wallet = userData.optString("walletbalance", "0")
                                walletAmt = wallet.toIntOrNull() ?: 0
                                binding.walletAmount.text = wallet

                                val userDemo = userData.optString("user_demo")
                                // A demo account is sent to MainActivity and this screen closes
                                // before bid limits are read; a second reply finds it finishing.
                                if (userDemo == "1" && !isFinishing) {
                                    startActivity(Intent(this@GaliDesawarAddBid, MainActivity::class.java))
                                    finish()
                                    return
                                }
                            }

                            // Both limits are replaced together on each reply; a non-numeric value
                            // becomes 0, which disables that check.
                            if (appSettingsData != null) {
                                val apiMinBid = appSettingsData.optString("min_bid", "0")
                                minBid = apiMinBid.toIntOrNull() ?: 0
                                val apiMaxBid = appSettingsData.optString("max_bid", "0")
                                maxBid = apiMaxBid.toIntOrNull() ?: 0
                            }
                        } else {
                            val message = jsonObject.optString("message", "User not registered")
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
     * Clears rows, counters and inputs together so the counters stay equal to the now-empty list.
     */
    private fun resetBidList() {
        binding.list.removeAllViews()
        binding.list.visibility = View.GONE
        binding.noOfBids.visibility = View.GONE
        binding.total.visibility = View.GONE
        binding.bidSubmit.visibility = View.GONE
        bidCount = 0
        totalPointsUsed = 0
        binding.etDigit.setText("")
        binding.point.setText("")
    }

    /**
     * The add button is not included, so rows can still be added while a submit is pending.
     */
    private fun setSubmitLoadingState(isLoading: Boolean) {
        binding.bidSubmit.isEnabled = !isLoading
        binding.etDigit.isEnabled = !isLoading
        binding.point.isEnabled = !isLoading
    }

    private fun setupBackNavigation() {
        // Back simply closes the screen, the same as backbtn, with no prompt about unsent rows.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })
    }

    override fun onStart() {
        super.onStart()
        // Refreshes the wallet each time the screen returns to view, for example after coming back
        // from Add_Cash.
        checkUserAccount()
    }
}
