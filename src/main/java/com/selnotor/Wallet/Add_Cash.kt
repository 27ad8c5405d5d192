/*
 * Adds money to the user's wallet, either through a UPI app or by showing offline payment details
 * to pay by hand. In the online path, the add button checks the amount against deposit limits that
 * checkUserAccount stored, and getOrderId asks the server for an order. launchUpiPayment then
 * opens a chooser of UPI apps; on return, upiLauncher calls checkOrderStatus, which on a paid
 * order calls addPoint to credit the wallet. orderId and orderAmount carry the order across that
 * round trip, and UpiReceiver.selectedPackageName carries the chosen app. Suggested amounts load
 * once at creation, while balance and limits reload on every onStart.
 */
package com.selnotor.Wallet

import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.JsonObject
import com.selnotor.DemoGrocery.Home.MainActivity
import com.selnotor.R
import com.selnotor.Utils.ApiClient
import com.selnotor.Utils.ApiPlaceHolder
import com.selnotor.Utils.BaseActivity
import com.selnotor.Utils.SharedPrefUtils
import com.selnotor.Wallet.Adapter.SuggestPointAdapter
import com.selnotor.Wallet.Model.SuggestPointModel
import com.selnotor.databinding.ActivityAddCashBinding
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implements SuggestPointAdapter.SugestPoint so that the adapter can hand taps on a suggested
 * amount back to SuggestPointClick.
 */
class Add_Cash : BaseActivity(), SuggestPointAdapter.SugestPoint {

    companion object {
        private const val TAG = "Add_Cash"
    }

    private lateinit var binding: ActivityAddCashBinding
    /**
     * The adapter is built over this same list in setupUI, and getSuggestPoints refills the list
     * in place; the adapter is kept in a field so that refill can notify it.
     */
    private val suggestPointList = ArrayList<SuggestPointModel>()
    private var suggestPointAdapter: SuggestPointAdapter? = null

    // The order being paid and its amount, kept until the UPI app returns.
    private var orderId: String? = null
    /**
     * Both are replaced by each new order, so a return from a UPI app always checks and credits
     * the latest order; orderAmount is the amount as sent to getOrderId.
     */
    private var orderAmount: String? = null

    /**
     * Registered as a property initializer so it exists before the activity is started. UPI apps
     * do not report the outcome reliably, so every return, whatever the result code, asks the
     * server for the order's status.
     */
    private val upiLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // The null check skips the status request while no order is held.
        orderId?.let { checkOrderStatus(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddCashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupUI()
        setupListeners()
        setupBackNavigation()
        // Suggested amounts load only here, once per creation, unlike the account data that
        // onStart reloads.
        getSuggestPoints()
    }

    private fun setupUI() {
        // Suggested amounts are laid out three to a row.
        binding.SuggestPointRV.layoutManager = GridLayoutManager(this, 3)
        suggestPointAdapter = SuggestPointAdapter(this, suggestPointList)
        binding.SuggestPointRV.adapter = suggestPointAdapter
    }

    private fun setupListeners() {
        binding.backbtn.setOnClickListener { finish() }

        // The two tabs only switch which section is shown; the offline details are fetched each
        // time the offline tab is opened.
        binding.onlinePaymentBtn.setOnClickListener {
            // The pressed tab gets app_color and the other gets grey, and only the pressed tab's
            // section is visible.
            binding.onlinePaymentBtn.setBackgroundColor(ContextCompat.getColor(this, R.color.app_color))
            binding.offlinePaymentBtn.setBackgroundColor(ContextCompat.getColor(this, R.color.grey))
            binding.OnlinePaymentSV.visibility = View.VISIBLE
            binding.OfflinePaymentSV.visibility = View.GONE
        }

        binding.offlinePaymentBtn.setOnClickListener {
            binding.onlinePaymentBtn.setBackgroundColor(ContextCompat.getColor(this, R.color.grey))
            binding.offlinePaymentBtn.setBackgroundColor(ContextCompat.getColor(this, R.color.app_color))
            binding.OnlinePaymentSV.visibility = View.GONE
            binding.OfflinePaymentSV.visibility = View.VISIBLE
            getOfflinePaymentMsg()
        }

        // The amount must lie within the deposit limits that checkUserAccount() stored. A limit
        // of 0 (absent from the settings, or never stored) sets no bound.
        binding.addcash.setOnClickListener {
            // For example, with min_deposit 100 and max_deposit 5000 stored, "50" shows the
            // minimum message, "6000" shows the maximum message and "500" goes on to getOrderId.
            // Text that does not parse counts as 0.
            val amountStr = binding.addamount.text.toString().trim()
            if (amountStr.isEmpty()) {
                binding.addamount.requestFocus()
                binding.addamount.error = "Enter Amount"
                return@setOnClickListener
            }
            val amount = amountStr.toIntOrNull() ?: 0
            // The limits are read back as stored strings; a blank or non-numeric value counts as
            // 0.
            val minDeposit = SharedPrefUtils.getMinDeposite(this).toIntOrNull() ?: 0
            val maxDeposit = SharedPrefUtils.getMaxDeposite(this).toIntOrNull() ?: 0
            when {
                amount < minDeposit -> showSnackBarRed("Minimum deposit amount is $minDeposit")
                maxDeposit > 0 && amount > maxDeposit -> showSnackBarRed("Maximum deposit amount is $maxDeposit")
                else -> getOrderId(amount.toString())
            }
        }

        // Each button copies whatever its text view holds at the time, which, before
        // getOfflinePaymentMsg fills them, is the layout's own text.
        binding.copyButton.setOnClickListener { copyToClipboard("Number", binding.allPayNumberUPI.text.toString()) }
        binding.copyButton1.setOnClickListener { copyToClipboard("UPI ID", binding.clientUPI.text.toString()) }
    }

    // A suggested amount only fills the amount field; the user still presses the add button.
    override fun SuggestPointClick(itemviewmodel: SuggestPointModel, pos: Int) {
        // Moving the cursor to the end lets the user keep editing from there.
        binding.addamount.setText(itemviewmodel.points)
        binding.addamount.setSelection(binding.addamount.text.toString().length)
    }

    private fun copyToClipboard(label: String, text: String) {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(label, text))
        // The label serves as both the clip description and the toast text.
        Toast.makeText(this, "$label copied", Toast.LENGTH_SHORT).show()
    }

    /**
     * Loads the deposit limits and the wallet balance, and redirects demo users, as Wallet does.
     */
    private fun checkUserAccount() {
        val apiService = ApiClient.buildService(ApiPlaceHolder::class.java)
        val jsonObject = JsonObject().apply {
            addProperty("apikey", SharedPrefUtils.getApikey(this@Add_Cash))
            addProperty("appkey", SharedPrefUtils.getAppKey(this@Add_Cash))
            addProperty("mid", SharedPrefUtils.getMid(this@Add_Cash))
            addProperty("userid", SharedPrefUtils.getUserid(this@Add_Cash))
        }

        apiService.checkUserAccount(jsonObject).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // body() is null for an unsuccessful response. Any code other than 200, an empty
                // body or a network failure is only logged or ignored, so the last stored limits
                // stay in use.
                val responseBody = response.body()?.string()
                if (response.code() == 200 && !responseBody.isNullOrEmpty()) {
                    try {
                        val responseObj = JSONObject(responseBody)
                        if (responseObj.optString("status") == "success") {
                            val dataObj = responseObj.optJSONObject("data")
                            val userData = dataObj?.optJSONObject("0")

                            // Settings are stored before the demo check. Missing keys are stored
                            // as "0": the add button then applies no maximum, and its minimum
                            // check lets any amount of 0 or more pass.
                            dataObj?.optJSONObject("appsetting")?.optJSONObject("0")?.let { appSetting ->
                                SharedPrefUtils.setMaxDeposite(this@Add_Cash, appSetting.optString("max_deposit", "0"))
                                SharedPrefUtils.setMinDeposite(this@Add_Cash, appSetting.optString("min_deposit", "0"))
                            }

                            userData?.let {
                                // The balance is shown after the Rs string resource, as text taken
                                // straight from the reply.
                                binding.walletbalance.text = "${getString(R.string.Rs)} ${it.optString("walletbalance", "0")}"

                                // Handle demo user condition
                                if (it.optString("user_demo") == "1") {
                                    // A demo user is sent to MainActivity and this screen closes.
                                    startActivity(Intent(this@Add_Cash, MainActivity::class.java))
                                    finish()
                                }
                            }
                        } else {
                            // A reply whose status is not "success" shows the server's message, or
                            // the default text when it has none.
                            showSnackBarRed(responseObj.optString("message", "User not registered"))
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
     * Fills the suggested amounts. Entries that are not JSON objects are skipped.
     */
    private fun getSuggestPoints() {
        val apiService = ApiClient.buildService(ApiPlaceHolder::class.java)
        val jsonObject = JsonObject().apply {
            addProperty("apikey", SharedPrefUtils.getApikey(this@Add_Cash))
            addProperty("appkey", SharedPrefUtils.getAppKey(this@Add_Cash))
            addProperty("mid", SharedPrefUtils.getMid(this@Add_Cash))
            addProperty("userid", SharedPrefUtils.getUserid(this@Add_Cash))
        }

        apiService.suggestPoints(jsonObject).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                val responseBody = response.body()?.string()
                if (response.code() == 200 && !responseBody.isNullOrEmpty()) {
                    try {
                        val responseObj = JSONObject(responseBody)
                        if (responseObj.optString("status") == "success") {
                            val dataArray = responseObj.optJSONArray("data")
                            // The list is cleared only after a success status, so a failed or
                            // malformed reply leaves the previous amounts in place.
                            suggestPointList.clear()
                            dataArray?.let {
                                for (i in 0 until it.length()) {
                                    // optJSONObject returns null for an entry that is not an
                                    // object, and continue moves on to the next one.
                                    val itemObj = it.optJSONObject(i) ?: continue
                                    suggestPointList.add(
                                        SuggestPointModel(itemObj.optString("id"), itemObj.optString("points"))
                                    )
                                }
                            }
                            // The adapter holds this same list, so a full refresh shows the change.
                            suggestPointAdapter?.notifyDataSetChanged()
                        }
                    } catch (e: JSONException) {
                        Log.e(TAG, "Parsing error fetching suggested points", e)
                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                Log.e(TAG, "Suggested points network failure", t)
            }
        })
    }

    /**
     * Asks the server for a new order for this amount; the reply names the order and the UPI id
     * and payee name that receive the payment.
     */
    private fun getOrderId(amount: String) {
        // The amount goes as a string, exactly as the add button passed it.
        val apiService = ApiClient.buildService(ApiPlaceHolder::class.java)
        val jsonObject = JsonObject().apply {
            addProperty("apikey", SharedPrefUtils.getApikey(this@Add_Cash))
            addProperty("appkey", SharedPrefUtils.getAppKey(this@Add_Cash))
            addProperty("mid", SharedPrefUtils.getMid(this@Add_Cash))
            addProperty("userid", SharedPrefUtils.getUserid(this@Add_Cash))
            addProperty("amount", amount)
        }

        apiService.getUserOrderID(jsonObject).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                val responseBody = response.body()?.string()
                if (response.code() == 200 && !responseBody.isNullOrEmpty()) {
                    try {
                        val responseObj = JSONObject(responseBody)
                        if (responseObj.optString("status") == "success") {
                            // Stored before the UPI app is opened, because the launcher callback
                            // reads orderId and addPoint later reads orderAmount.
                            orderId = responseObj.optString("order_id")
                            orderAmount = amount
                            launchUpiPayment(
                                responseObj.optString("upi_id"),
                                responseObj.optString("payee_name"),
                                amount,
                                responseObj.optString("order_id")
                            )
                        } else {
                            // With a non-success status no order is held for this amount, and the
                            // UPI app is not opened.
                            showSnackBarRed(responseObj.optString("message", "Could not create order"))
                        }
                    } catch (e: JSONException) {
                        Log.e(TAG, "Parsing error creating order", e)
                    }
                } else {
                    // Any code other than 200, or an empty body, shows the status code.
                    showSnackBarRed("Server error code: ${response.code()}")
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                Log.e(TAG, "Order id network failure", t)
                showSnackBarRed("Network Connection Failure")
            }
        })
    }

    /**
     * Opens the UPI apps through a chooser. The chooser reports the app picked to UpiReceiver
     * through the PendingIntent's IntentSender.
     */
    private fun launchUpiPayment(upiId: String, payeeName: String, amount: String, orderId: String) {
        val uri = Uri.Builder()
            .scheme("upi")
            .authority("pay")
            .appendQueryParameter("pa", upiId)
            .appendQueryParameter("pn", payeeName)
            .appendQueryParameter("tr", orderId)
            .appendQueryParameter("tn", "Add Points")
            .appendQueryParameter("am", amount)
            .appendQueryParameter("cu", "INR")
            .build()
        // ACTION_VIEW on this link lets every installed app that handles upi links appear in the
        // chooser.
        val upiIntent = Intent(Intent.ACTION_VIEW, uri)

        // The system fills in the chosen component, so the PendingIntent must be mutable.
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
        // Request code 0 and the same target are used for every payment, so FLAG_UPDATE_CURRENT
        // reuses and updates a single PendingIntent.
        val pendingIntent = PendingIntent.getBroadcast(this, 0, Intent(this, UpiReceiver::class.java), flags)
        val chooser = Intent.createChooser(upiIntent, "Pay with", pendingIntent.intentSender)

        try {
            // Launching through upiLauncher is what brings control back to checkOrderStatus when
            // the chooser or payment app closes.
            upiLauncher.launch(chooser)
        } catch (e: ActivityNotFoundException) {
            showSnackBarRed("No UPI app installed on your device")
        }
    }

    /**
     * Only the server knows whether the order was paid. A paid order is credited through
     * addPoint; anything else shows the failure popup.
     */
    private fun checkOrderStatus(orderId: String) {
        val apiService = ApiClient.buildService(ApiPlaceHolder::class.java)
        val jsonObject = JsonObject().apply {
            addProperty("apikey", SharedPrefUtils.getApikey(this@Add_Cash))
            addProperty("appkey", SharedPrefUtils.getAppKey(this@Add_Cash))
            addProperty("mid", SharedPrefUtils.getMid(this@Add_Cash))
            addProperty("userid", SharedPrefUtils.getUserid(this@Add_Cash))
            addProperty("order_id", orderId)
        }

        // The order id sent is the one passed in, which is the orderId held when the launcher
        // returned.
        apiService.getUserOrderIDStatus(jsonObject).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                val responseBody = response.body()?.string()
                if (response.code() == 200 && !responseBody.isNullOrEmpty()) {
                    try {
                        val responseObj = JSONObject(responseBody)
                        // Both fields must match: a reply of "success" with a payment_status of
                        // "pending" still shows the failure popup.
                        if (responseObj.optString("status") == "success" &&
                            responseObj.optString("payment_status") == "paid"
                        ) {
                            addPoint(orderId)
                        } else {
                            showPaymentFailPopup()
                        }
                    } catch (e: JSONException) {
                        Log.e(TAG, "Parsing error checking order status", e)
                        // Every outcome other than a confirmed payment, including parse errors,
                        // other response codes and network failures, ends in the same popup, and
                        // nothing is retried.
                        showPaymentFailPopup()
                    }
                } else {
                    showPaymentFailPopup()
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                Log.e(TAG, "Order status network failure", t)
                showPaymentFailPopup()
            }
        })
    }

    /**
     * Credits the paid order to the wallet; the reply carries the new balance. The UPI app the
     * user picked in the chooser is sent along.
     */
    private fun addPoint(orderId: String) {
        val apiService = ApiClient.buildService(ApiPlaceHolder::class.java)
        val jsonObject = JsonObject().apply {
            addProperty("apikey", SharedPrefUtils.getApikey(this@Add_Cash))
            addProperty("appkey", SharedPrefUtils.getAppKey(this@Add_Cash))
            addProperty("mid", SharedPrefUtils.getMid(this@Add_Cash))
            addProperty("userid", SharedPrefUtils.getUserid(this@Add_Cash))
            addProperty("order_id", orderId)
            // Sends the amount stored with this order, not what the amount field holds now.
            addProperty("amount", orderAmount)
            // Read when the credit is requested, so it holds whatever selectedPackageName contains
            // at that moment.
            addProperty("payment_app", UpiReceiver.selectedPackageName)
        }

        apiService.addPoint(jsonObject).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                val responseBody = response.body()?.string()
                if (response.code() == 200 && !responseBody.isNullOrEmpty()) {
                    try {
                        val responseObj = JSONObject(responseBody)
                        if (responseObj.optString("status") == "success") {
                            // A reply without a balance shows 0, both on screen and in the success
                            // popup.
                            val walletBalance = responseObj.optString("walletbalance", "0")
                            binding.walletbalance.text = "${getString(R.string.Rs)} $walletBalance"
                            // The amount field is cleared only after a successful credit; on any
                            // failure it keeps its value.
                            binding.addamount.setText("")
                            showPaymentSuccessPopup(walletBalance)
                        } else {
                            showSnackBarRed(responseObj.optString("message", "Could not add points"))
                        }
                    } catch (e: JSONException) {
                        Log.e(TAG, "Parsing error adding points", e)
                    }
                } else {
                    showSnackBarRed("Server error code: ${response.code()}")
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                Log.e(TAG, "Add point network failure", t)
                showSnackBarRed("Network Connection Failure")
            }
        })
    }

    /**
     * Loads the offline payment message with the number and UPI id to pay by hand.
     */
    private fun getOfflinePaymentMsg() {
        val apiService = ApiClient.buildService(ApiPlaceHolder::class.java)
        val jsonObject = JsonObject().apply {
            addProperty("apikey", SharedPrefUtils.getApikey(this@Add_Cash))
            addProperty("appkey", SharedPrefUtils.getAppKey(this@Add_Cash))
            addProperty("mid", SharedPrefUtils.getMid(this@Add_Cash))
            addProperty("userid", SharedPrefUtils.getUserid(this@Add_Cash))
        }

        // Runs each time the offline tab is opened, so the details shown are those of the latest
        // reply.
        apiService.paymentofflinemsg(jsonObject).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                val responseBody = response.body()?.string()
                if (response.code() == 200 && !responseBody.isNullOrEmpty()) {
                    try {
                        val responseObj = JSONObject(responseBody)
                        if (responseObj.optString("status") == "success") {
                            // Only the first entry, under key "0", is shown, and missing fields
                            // show as empty text.
                            responseObj.optJSONObject("data")?.optJSONObject("0")?.let {
                                binding.textView2.text = it.optString("message")
                                binding.allPayNumberUPI.text = it.optString("number")
                                binding.clientUPI.text = it.optString("upi_id")
                            }
                        } else {
                            showSnackBarRed(responseObj.optString("message", "No offline payment details"))
                        }
                    } catch (e: JSONException) {
                        Log.e(TAG, "Parsing error fetching offline payment message", e)
                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                Log.e(TAG, "Offline payment message network failure", t)
            }
        })
    }

    /**
     * Not cancelable, so the done button is the only way to close it; the balance is shown with
     * the same Rs prefix as on screen.
     */
    private fun showPaymentSuccessPopup(walletBalance: String) {
        val popupView = layoutInflater.inflate(R.layout.payment_success_popup, null)
        val alertDialog = AlertDialog.Builder(this)
            .setView(popupView)
            .setCancelable(false)
            .create()

        popupView.findViewById<TextView>(R.id.wallet_amount).text = "${getString(R.string.Rs)} $walletBalance"
        popupView.findViewById<View>(R.id.done).setOnClickListener { alertDialog.dismiss() }

        alertDialog.show()
    }

    /**
     * Cancelable by default, so back or a tap outside closes it, as well as the done button.
     */
    private fun showPaymentFailPopup() {
        val popupView = layoutInflater.inflate(R.layout.payment_fail_popup, null)
        val alertDialog = AlertDialog.Builder(this)
            .setView(popupView)
            .create()

        popupView.findViewById<View>(R.id.done).setOnClickListener { alertDialog.dismiss() }

        alertDialog.show()
    }

    private fun setupBackNavigation() {
        // The callback is enabled from the start and closes the screen, as backbtn does.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })
    }

    /**
     * Runs on first launch and on every return, including from the UPI app, so the balance and
     * deposit limits are refreshed.
     */
    override fun onStart() {
        super.onStart()
        checkUserAccount()
    }
}
