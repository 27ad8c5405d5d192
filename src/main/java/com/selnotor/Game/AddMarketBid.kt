package com.selnotor.Game

import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.util.Log
import android.view.View
import android.widget.ArrayAdapter
import androidx.activity.OnBackPressedCallback
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.selnotor.DemoGrocery.Home.MainActivity
import com.selnotor.R
import com.selnotor.Utils.ApiClient
import com.selnotor.Utils.ApiPlaceHolder
import com.selnotor.Utils.BaseActivity
import com.selnotor.Utils.SharedPrefUtils
import com.selnotor.Wallet.Add_Cash
import com.selnotor.databinding.ActivityAddMarketBidBinding
import com.selnotor.databinding.BidValueListItemBinding
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Places bids on one main market. MainBazar opens it with "GameName" (the market), "Title" (the
 * game type shown) and "Tag", one of: singledigit, jodidigit, singlepana, doublepana,
 * triplepana, halfsangam, fullsangam, spmotor, dpmotor, tpmotor, sptpdpmotor. The market's
 * GameId, OpenTime and Open_Result_Status are read from SharedPrefUtils, where the dashboard
 * stored them.
 */
class AddMarketBid : BaseActivity() {

    companion object {
        private const val TAG = "AddMarketBid"

        // ---------- Pana rules (StarlineAddBid uses them too) ----------

        /**
         * In a pana 0 ranks as 10, after 9, so 120, 890 and 100 are written in order and 012 is not.
         */
        private fun panaRank(digit: Char): Int = if (digit == '0') 10 else digit - '0'

        /** Three ASCII digits whose ranks never fall from left to right. */
        private fun isPanaInOrder(pana: String): Boolean =
            pana.length == 3 && pana.all { it in '0'..'9' } &&
                    panaRank(pana[0]) <= panaRank(pana[1]) && panaRank(pana[1]) <= panaRank(pana[2])

        /** Three different digits in order, e.g. 120, 137 or 890; there are 120 of them. */
        fun isSinglePana(pana: String): Boolean = isPanaInOrder(pana) && pana.toSet().size == 3

        /** Exactly two digits alike, in order, e.g. 100, 112 or 550; there are 90 of them. */
        fun isDoublePana(pana: String): Boolean = isPanaInOrder(pana) && pana.toSet().size == 2

        /** All three digits alike, 000 to 999. */
        fun isTriplePana(pana: String): Boolean = isPanaInOrder(pana) && pana.toSet().size == 1

        /** All 220 panas of the three kinds, in numeric order. */
        fun allPanas(): List<String> =
            (0..999).map { it.toString().padStart(3, '0') }.filter { isPanaInOrder(it) }
    }

    private lateinit var binding: ActivityAddMarketBidBinding

    private var walletAmt = 0
    private var minBid = 0
    private var maxBid = 0

    private var bidCount = 0
    private var totalPointsUsed = 0

    private var gameTitle = ""
    private var title = ""
    private var tag = ""

    // True while the market's open time is ahead and its open result is not declared.
    private var openSessionAllowed = false

    private val validDigits = ArrayList<String>()
    // Every pana of any kind, offered for the open and close pana fields of the sangams.
    private val validPanas = ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddMarketBidBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupUI()
        setupListeners()
        setupBackNavigation()
    }

    private fun setupUI() {
        binding.gamename.isSelected = true

        gameTitle = intent.getStringExtra("GameName") ?: ""
        title = intent.getStringExtra("Title") ?: ""
        tag = intent.getStringExtra("Tag") ?: ""

        // The trailing spaces pad the marquee text so the scroll loop has a gap; isSelected above
        // is what starts the marquee.
        binding.gamename.text = "$gameTitle   >  $title                        "

        val calendar = Calendar.getInstance()
        val dateFormat = SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault())
        val dayFormat = SimpleDateFormat("EEE", Locale.getDefault())
        val curDate = dateFormat.format(calendar.time)
        val day = dayFormat.format(calendar.time)
        binding.currentDate.text = "$day $curDate"

        setupInputs()
        setupSession()
        populateValidDigits()
    }

    /**
     * Shows only the inputs the game type uses: the digit field for all but full sangam, the open
     * pana for full sangam, the close pana for both sangams and the SP/DP/TP boxes for sptpdpmotor.
     */
    private fun setupInputs() {
        binding.layoutDigit.visibility = if (tag == "fullsangam") View.GONE else View.VISIBLE
        binding.layoutOpenPana.visibility = if (tag == "fullsangam") View.VISIBLE else View.GONE
        binding.layoutClosePana.visibility = if (isSangam()) View.VISIBLE else View.GONE
        binding.spdptpCL.visibility = if (tag == "sptpdpmotor") View.VISIBLE else View.GONE

        binding.tvDigit.text = when (tag) {
            "jodidigit" -> "Jodi"
            "singlepana", "doublepana", "triplepana" -> "Pana"
            "halfsangam" -> "Open Digit"
            "spmotor", "dpmotor", "tpmotor" -> "Digits"
            else -> "Digit"
        }

        // One digit field serves every type, so its length follows the tag: a motor takes up to
        // all ten digits.
        val digitLength = when (tag) {
            "jodidigit" -> 2
            "singlepana", "doublepana", "triplepana" -> 3
            "spmotor", "dpmotor", "tpmotor" -> 10
            else -> 1
        }
        binding.etDigit.filters = arrayOf(InputFilter.LengthFilter(digitLength))
    }

    /**
     * Jodi and the sangams always play the open session, so they show no choice. The other types
     * offer open only while the open time is ahead and the open result is not declared; after that
     * only close is left.
     */
    private fun setupSession() {
        // Only the exact string "false" counts as not declared, as in the market lists.
        openSessionAllowed = isOpenTimeAhead(SharedPrefUtils.getOpenTime(this)) &&
                SharedPrefUtils.getOpen_Result_Status(this) == "false"

        // The label and radio group are set along with their Group so all agree however the
        // Group is laid out.
        if (isOpenSessionOnly()) {
            binding.session.visibility = View.GONE
            binding.openText.visibility = View.GONE
            binding.radioGroup.visibility = View.GONE
            return
        }

        binding.session.visibility = View.VISIBLE
        binding.openText.visibility = View.VISIBLE
        binding.radioGroup.visibility = View.VISIBLE
        if (openSessionAllowed) {
            binding.radioOpen.visibility = View.VISIBLE
            binding.radioOpen.isChecked = true
        } else {
            binding.radioOpen.visibility = View.GONE
            binding.radioClose.isChecked = true
        }
    }

    /**
     * Compares times of day only, as the dashboard does: both values are parsed with "HH:mm:ss"
     * so they fall on the same day. An empty or unparseable open time counts as passed.
     */
    private fun isOpenTimeAhead(openTimeStr: String): Boolean {
        return try {
            val sdf = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
            val currentTime = sdf.parse(sdf.format(Date()))
            val openTime = sdf.parse(openTimeStr)
            currentTime != null && openTime != null && openTime.after(currentTime)
        } catch (e: ParseException) {
            Log.e(TAG, "Error parsing open time", e)
            false
        }
    }

    private fun isSangam(): Boolean = tag == "halfsangam" || tag == "fullsangam"

    private fun isOpenSessionOnly(): Boolean = tag == "jodidigit" || isSangam()

    private fun isMotor(): Boolean = tag == "spmotor" || tag == "dpmotor" || tag == "tpmotor"

    private fun selectedSession(): String =
        if (isOpenSessionOnly() || binding.radioOpen.isChecked) "open" else "close"

    private fun populateValidDigits() {
        validDigits.clear()
        when (tag) {
            "singledigit", "halfsangam", "sptpdpmotor" -> {
                for (i in 0..9) {
                    validDigits.add("$i")
                }
            }
            "jodidigit" -> {
                // Jodi digits are two-character strings "00" to "99", matching the padded form the
                // user must enter.
                for (i in 0..99) {
                    validDigits.add(i.toString().padStart(2, '0'))
                }
            }
            "singlepana" -> validDigits.addAll(allPanas().filter { isSinglePana(it) })
            "doublepana" -> validDigits.addAll(allPanas().filter { isDoublePana(it) })
            "triplepana" -> validDigits.addAll(allPanas().filter { isTriplePana(it) })
            // Motors take any set of digits, so they have no list to suggest.
        }

        validPanas.clear()
        validPanas.addAll(allPanas())

        val adapter = ArrayAdapter(this, R.layout.dropdown_item, validDigits)
        binding.etDigit.setAdapter(adapter)
        // Suggestions appear after the first typed character.
        binding.etDigit.threshold = 1

        binding.etOpenPana.setAdapter(ArrayAdapter(this, R.layout.dropdown_item, validPanas))
        binding.etOpenPana.threshold = 1
        binding.etClosePana.setAdapter(ArrayAdapter(this, R.layout.dropdown_item, validPanas))
        binding.etClosePana.threshold = 1
    }

    // ---------- Entries ----------

    /**
     * Every pana of one kind made only of the entered digits, e.g. SP motor "1234" gives 123, 124,
     * 134 and 234.
     */
    private fun motorPanas(digits: String, isKind: (String) -> Boolean): List<String> =
        allPanas().filter { pana -> isKind(pana) && pana.all { digits.contains(it) } }

    /** The last digit of a pana's digit sum, e.g. 5 for 140 and 0 for 550. */
    private fun panaDigit(pana: String): Int = pana.sumOf { it - '0' } % 10

    /** Every pana of the checked kinds whose digit sum ends in the entered digit. */
    private fun spDpTpPanas(digit: String): List<String> = allPanas().filter {
        panaDigit(it) == digit.toInt() &&
                ((binding.cbSp.isChecked && isSinglePana(it)) ||
                        (binding.cbDp.isChecked && isDoublePana(it)) ||
                        (binding.cbTp.isChecked && isTriplePana(it)))
    }

    /**
     * The entries one typed value queues: the value itself for a plain bid, every pana it stands
     * for with a motor or SP-DP-TP; empty when the value is not valid for the tag.
     */
    private fun entriesFor(strDigit: String): List<String> {
        val isDigits = strDigit.all { it in '0'..'9' }
        return when {
            tag == "spmotor" && isDigits -> motorPanas(strDigit) { isSinglePana(it) }
            tag == "dpmotor" && isDigits -> motorPanas(strDigit) { isDoublePana(it) }
            tag == "tpmotor" && isDigits -> motorPanas(strDigit) { isTriplePana(it) }
            isMotor() -> emptyList()
            tag == "sptpdpmotor" -> if (validDigits.contains(strDigit)) spDpTpPanas(strDigit) else emptyList()
            // Only exact entries from the suggestion list pass, so a jodi of "5" is rejected and
            // must be typed as "05".
            validDigits.contains(strDigit) -> listOf(strDigit)
            else -> emptyList()
        }
    }

    private fun setupListeners() {
        binding.backbtn.setOnClickListener {
            finish()
        }

        binding.addsubmitbtn.setOnClickListener {
            validateAndAddBid()
        }

        binding.bidSubmit.setOnClickListener {
            submitBids()
        }
    }

    private fun validateAndAddBid() {
        val strDigit = binding.etDigit.text.toString().trim()
        val strOpenPana = binding.etOpenPana.text.toString().trim()
        val strClosePana = binding.etClosePana.text.toString().trim()
        val strPoint = binding.point.text.toString().trim()

        binding.digitError.visibility = View.GONE
        binding.openPanaError.visibility = View.GONE
        binding.closePanaError.visibility = View.GONE
        binding.pointError.visibility = View.GONE

        if (strPoint.isEmpty()) {
            binding.pointError.visibility = View.VISIBLE
            binding.pointError.text = "Enter points"
            return
        }

        // Non-numeric input becomes 0, which passes when no minimum is set but then fails the
        // wallet check.
        val pointValue = strPoint.toIntOrNull() ?: 0
        // A limit of 0 means none was loaded or parsed, so that check is skipped; the same holds
        // for maxBid below.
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

        val entries: List<String>
        if (tag == "fullsangam") {
            if (strOpenPana.isEmpty()) {
                binding.openPanaError.visibility = View.VISIBLE
                binding.openPanaError.text = "Enter open pana"
                return
            }
            if (!validPanas.contains(strOpenPana)) {
                binding.openPanaError.visibility = View.VISIBLE
                binding.openPanaError.text = "Please enter valid pana"
                return
            }
            entries = listOf(strOpenPana)
        } else {
            if (strDigit.isEmpty()) {
                binding.digitError.visibility = View.VISIBLE
                binding.digitError.text = "Enter digit"
                return
            }
            if (tag == "sptpdpmotor" && !binding.cbSp.isChecked && !binding.cbDp.isChecked && !binding.cbTp.isChecked) {
                binding.digitError.visibility = View.VISIBLE
                binding.digitError.text = "Select SP, DP or TP"
                return
            }
            entries = entriesFor(strDigit)
            if (entries.isEmpty()) {
                binding.digitError.visibility = View.VISIBLE
                binding.digitError.text = "Please enter valid digit"
                return
            }
        }

        if (isSangam()) {
            if (strClosePana.isEmpty()) {
                binding.closePanaError.visibility = View.VISIBLE
                binding.closePanaError.text = "Enter close pana"
                return
            }
            if (!validPanas.contains(strClosePana)) {
                binding.closePanaError.visibility = View.VISIBLE
                binding.closePanaError.text = "Please enter valid pana"
                return
            }
        }

        val session = selectedSession()
        // Jodi and the sangams have no close session to fall back on, so once the open session has
        // passed they cannot be played.
        if (session == "open" && !openSessionAllowed) {
            showSnackBarRed("Open session is closed for this market")
            return
        }

        // A motor or SP-DP-TP entry costs its points once for every pana it queues. Each entry is
        // checked against the wallet on its own, not against the running total; submitBids
        // compares the cumulative total before sending. A zero or unparsed wallet always fails
        // here.
        val entryPoints = pointValue * entries.size
        if (walletAmt > 0 && walletAmt >= entryPoints) {
            for (entry in entries) {
                addBidView(entry, if (isSangam()) strClosePana else "", session, pointValue)
            }
            binding.etDigit.setText("")
            binding.etOpenPana.setText("")
            binding.etClosePana.setText("")
            binding.point.setText("")
        } else {
            binding.text2.visibility = View.VISIBLE
            showSnackBarRed("Wallet doesn't have sufficient points")
            // The listener is set again on each failed attempt; it only replaces the previous one.
            binding.text2.setOnClickListener {
                startActivity(Intent(this, Add_Cash::class.java))
            }
        }
    }

    private fun addBidView(digit: String, closePana: String, session: String, points: Int) {
        binding.bidSubmit.visibility = View.VISIBLE
        binding.bidSubmit.isEnabled = true

        val itemBinding = BidValueListItemBinding.inflate(layoutInflater, binding.list, false)
        itemBinding.gameType.text = title
        itemBinding.digit.text = digit
        // The open pana of a full sangam is sent as its digit, so the pana column stays unused.
        itemBinding.pana.visibility = View.GONE
        itemBinding.closePana.text = closePana
        itemBinding.closePana.visibility = if (closePana.isEmpty()) View.GONE else View.VISIBLE
        itemBinding.session.text = session
        itemBinding.points.text = points.toString()
        itemBinding.cross2.visibility = View.VISIBLE

        // These counters mirror the rows in binding.list and must change in step with every
        // addView and removeView.
        bidCount++
        totalPointsUsed += points

        binding.noOfBids.visibility = View.VISIBLE
        binding.total.visibility = View.VISIBLE
        binding.list.visibility = View.VISIBLE

        binding.noOfBids.text = "$bidCount Bids"
        binding.total.text = "$totalPointsUsed Points use"

        // Removing a row undoes exactly the count and points it added; when the last row goes, the
        // summary and submit button are hidden again.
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

    private fun submitBids() {
        // Guards the summed list against the wallet, e.g. three bids of 40 with a wallet of 100
        // give 120 and stop here even though each bid passed alone.
        if (totalPointsUsed > walletAmt) {
            showSnackBarRed("Wallet doesn't have sufficient points")
            return
        }

        val bidArray = JsonArray()
        // The list views are the only record of queued bids, so the payload is rebuilt from the
        // text of each row in display order.
        for (i in 0 until binding.list.childCount) {
            val itemBinding = BidValueListItemBinding.bind(binding.list.getChildAt(i))
            val obj = JsonObject().apply {
                addProperty("digit", itemBinding.digit.text.toString())
                // Points are sent as the row's text, so they go out as JSON strings, not numbers.
                addProperty("point", itemBinding.points.text.toString())
                addProperty("session", itemBinding.session.text.toString())
                // Only sangam rows carry a close pana.
                if (isSangam()) {
                    addProperty("close_pana", itemBinding.closePana.text.toString())
                }
            }
            bidArray.add(obj)
        }

        addMultipleBids(bidArray)
    }

    private fun addMultipleBids(jsonArray: JsonArray) {
        setSubmitLoadingState(true)
        val apiInterface = ApiClient.buildService(ApiPlaceHolder::class.java)
        val request = JsonObject().apply {
            addProperty("apikey", SharedPrefUtils.getApikey(this@AddMarketBid))
            addProperty("appkey", SharedPrefUtils.getAppKey(this@AddMarketBid))
            addProperty("mid", SharedPrefUtils.getMid(this@AddMarketBid))
            addProperty("userid", SharedPrefUtils.getUserid(this@AddMarketBid))
            addProperty("gameid", SharedPrefUtils.getGameId(this@AddMarketBid))
            // The tag from the intent tells the server which game type the bids are for.
            addProperty("game_type", tag)
            // The session selected now; each bid also carries the session it was queued with.
            addProperty("session", selectedSession())
            add("bid", jsonArray)
        }

        apiInterface.marketSubmitBidMultiple(request).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // Inputs are re-enabled on every outcome, including parse errors and network
                // failure, so the user is never locked out.
                setSubmitLoadingState(false)
                val responseBody = response.body()?.string()

                if (response.code() == 200 && !responseBody.isNullOrEmpty()) {
                    try {
                        val jsonResponse = JSONObject(responseBody)
                        val status = jsonResponse.optString("status")

                        // Any status other than "success", including a missing one, is treated as
                        // a rejection and shows the server message.
                        if (status == "success") {
                            val message = jsonResponse.optString("message", "Bid Placed Successfully")
                            showSnackBarGreen(message)

                            val newWallet = jsonResponse.optString("walletbalance", "0")
                            binding.walletAmount.text = newWallet
                            // The wallet from the reply replaces the local figure so later bids
                            // are checked against the new balance; an unparsed value becomes 0.
                            walletAmt = newWallet.toIntOrNull() ?: 0

                            // The list is cleared only on success; on failure the queued bids stay
                            // for another try.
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

    private fun checkUserAccount() {
        val apiInterface = ApiClient.buildService(ApiPlaceHolder::class.java)
        val data = JsonObject().apply {
            addProperty("apikey", SharedPrefUtils.getApikey(this@AddMarketBid))
            addProperty("appkey", SharedPrefUtils.getAppKey(this@AddMarketBid))
            addProperty("mid", SharedPrefUtils.getMid(this@AddMarketBid))
            addProperty("userid", SharedPrefUtils.getUserid(this@AddMarketBid))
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
                            // Both the user record and the app settings sit under a "0" key inside
                            // their objects.
                            val userData = dataObject?.optJSONObject("0")
                            val appSettings = dataObject?.optJSONObject("appsetting")
                            val appSettingsData = appSettings?.optJSONObject("0")

                            if (userData != null) {
                                val wallet = userData.optString("walletbalance", "0")
                                walletAmt = wallet.toIntOrNull() ?: 0
                                binding.walletAmount.text = wallet

                                val userDemo = userData.optString("user_demo")
                                // A demo account is sent to MainActivity and this screen closes
                                // before bid limits are read.
                                if (userDemo == "1") {
                                    startActivity(Intent(this@AddMarketBid, MainActivity::class.java))
                                    finish()
                                    return
                                }
                            }

                            // If settings are absent, earlier limits are kept, which are 0 (no
                            // limit) on first load.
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
                        // Account check failures are only logged; the wallet stays at its previous
                        // value, 0 on first load, so bids are refused until a check succeeds.
                        Log.e(TAG, "Parsing error checking user account", e)
                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                Log.e(TAG, "Check user account network failure", t)
            }
        })
    }

    private fun resetBidList() {
        binding.list.removeAllViews()
        binding.list.visibility = View.GONE
        binding.noOfBids.visibility = View.GONE
        binding.total.visibility = View.GONE
        binding.bidSubmit.visibility = View.GONE
        bidCount = 0
        totalPointsUsed = 0
        // Clears the inputs along with the counters so no stale entry carries into the next batch.
        binding.etDigit.setText("")
        binding.etOpenPana.setText("")
        binding.etClosePana.setText("")
        binding.point.setText("")
    }

    private fun setSubmitLoadingState(isLoading: Boolean) {
        binding.bidSubmit.isEnabled = !isLoading
        binding.etDigit.isEnabled = !isLoading
        binding.etOpenPana.isEnabled = !isLoading
        binding.etClosePana.isEnabled = !isLoading
        binding.point.isEnabled = !isLoading
    }

    private fun setupBackNavigation() {
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })
    }

    override fun onStart() {
        super.onStart()
        // Runs on first launch and again whenever the screen returns to the foreground, e.g.
        // after adding cash in Add_Cash, so the wallet shown is refreshed.
        checkUserAccount()
    }
}
