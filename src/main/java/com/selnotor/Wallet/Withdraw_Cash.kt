/*
 * Runs the wallet withdrawal screen: it shows the balance, limits and open hours, keeps the user's
 * UPI ID, phone wallet and bank details, submits withdrawal requests and lists past withdrawals.
 * Each server call is a Retrofit request whose JSON body carries the API key, app key, user id
 * and, in all but the bank update, the mid field. Replies are read as raw JSON and copied into
 * both the views and SharedPrefUtils. The submit handler stores a payment type in preferences
 * before withdrawPayment reads it back as the request target. checkUserAccount also saves fresh
 * open and close times and then evaluates the time window again, so the form's visibility follows
 * the server's latest settings.
 */
package com.selnotor.Wallet

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.RadioButton
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.JsonObject
import com.selnotor.DemoGrocery.Home.MainActivity
import com.selnotor.R
import com.selnotor.Utils.ApiClient
import com.selnotor.Utils.ApiPlaceHolder
import com.selnotor.Utils.BaseActivity
import com.selnotor.Utils.SharedPrefUtils
import com.selnotor.Wallet.Adapter.WithdrawalListAdapter
import com.selnotor.Wallet.Model.WithdrawalListModel
import com.selnotor.databinding.ActivityWithdrawCashBinding
import com.selnotor.databinding.BottomsheetAddbankdetailsBinding
import com.selnotor.databinding.BottomsheetAddphonenumberBinding
import com.selnotor.databinding.BottomsheetAddupiBinding
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Activity that owns one view binding and the mutable list shown by the withdrawal RecyclerView;
 * every network callback below writes straight into these views.
 */
class Withdraw_Cash : BaseActivity() {

    companion object {
        private const val TAG = "Withdraw_Cash"
    }

    private lateinit var binding: ActivityWithdrawCashBinding
    /**
     * The adapter holds this same list instance, so getWithdrawalListData refills it in place and
     * then notifies the adapter instead of creating a new adapter.
     */
    private val withdrawalList = ArrayList<WithdrawalListModel>()
    /**
     * Nullable only until setupUI assigns it in onCreate; the list callback uses a safe call when
     * it notifies.
     */
    private var withdrawalListAdapter: WithdrawalListAdapter? = null

    /**
     * The order matters: showAddPhoneNumberBottomSheet maps a stored type to spinner positions 0,
     * 1 and 2 in this same order, and saving reads the selected string back from this array.
     */
    private val paymentModes = arrayOf("googlepay", "phonepe", "paytm")

    /**
     * Both labels are filled only by checkUserAccount and are then used in the out-of-hours
     * warning text; before that reply they stay null.
     */
    private var openTimeLabel: String? = null
    private var closeTimeLabel: String? = null

    /**
     * The adapter must be attached before any list reply arrives. The time check runs first with
     * whatever times a previous visit stored, and checkUserAccount in onStart later refreshes
     * them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWithdrawCashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupUI()
        setupListeners()
        setupBackNavigation()
        checkWithdrawalTimeWindow()
        getPaymentDetails()
        getWithdrawalListData()
    }

    private fun setupUI() {
        // A vertical list backed by withdrawalList, which starts empty until the first list reply
        // fills it.
        binding.withdrawrv.layoutManager = LinearLayoutManager(this)
        withdrawalListAdapter = WithdrawalListAdapter(withdrawalList)
        binding.withdrawrv.adapter = withdrawalListAdapter
    }

    private fun setupListeners() {
        binding.backbtn.setOnClickListener { finish() }

        // Shows the label of the chosen method as a toast. The submit handler reads the checked
        // button again on its own, so this listener affects nothing else.
        binding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            findViewById<RadioButton>(checkedId)?.let { selectedRadioButton ->
                Toast.makeText(this, selectedRadioButton.text.toString(), Toast.LENGTH_SHORT).show()
            }
        }

        binding.upiupdate.setOnClickListener { showAddUpiBottomSheet() }
        binding.phoneupdate.setOnClickListener { showAddPhoneNumberBottomSheet() }
        binding.bankupdate.setOnClickListener { showAddBankDetailsBottomSheet() }

        // A pull to refresh reloads only the withdrawal history, not the balance or the saved
        // payment details.
        binding.swipeRefresh.setOnRefreshListener { getWithdrawalListData() }

        // Works out which payout method is checked, requires that method's saved detail and a
        // non-empty amount, records the payment type and sends the request.
        binding.submitbtn.setOnClickListener {
            val selectedRadioId = binding.radioGroup.checkedRadioButtonId
            val selectedRadioButton = findViewById<RadioButton>(selectedRadioId)
            // With no button checked, checkedRadioButtonId is -1, findViewById returns null and
            // paymentMethod becomes "", which falls through to the else branch.
            val paymentMethod = selectedRadioButton?.text?.toString() ?: ""

            // The amount is checked only for being non-empty and is sent as the trimmed text, so "
            // 250 " is sent as "250".
            val amountStr = binding.withdrawamount.text.toString().trim()

            // These cases match the RadioButton labels, which come from the same string resources
            // in every language.
            when (paymentMethod) {
                getString(R.string.upi_id_transfer) -> {
                    val upiValue = binding.savedupiid.text.toString().trim()
                    if (upiValue.isEmpty()) {
                        showSnackBarRed("Enter UPI ID")
                        return@setOnClickListener
                    }
                    // The payment type is stored before the amount check, so the request sends it.
                    SharedPrefUtils.setPaymentType(this, "upi")
                    if (amountStr.isEmpty()) {
                        binding.withdrawamount.requestFocus()
                        binding.withdrawamount.error = "Enter Amount"
                        return@setOnClickListener
                    }
                    // The request is queued and the amount field is cleared at once, before any
                    // reply, so a failed request still leaves the field empty.
                    withdrawPayment(amountStr)
                    hideKeyboard(binding.submitbtn)
                    binding.withdrawamount.setText("")
                }
                getString(R.string.phone_number) -> {
                    val phoneNum = binding.savedphone.text.toString().trim()
                    if (phoneNum.isEmpty()) {
                        showSnackBarRed("Enter Phone Number")
                        return@setOnClickListener
                    }
                    // For the phone method the target is the wallet app name saved from the phone
                    // sheet or from getPaymentDetails, for example "phonepe", rather than a fixed
                    // word.
                    SharedPrefUtils.setPaymentType(this, SharedPrefUtils.getPhoneWithdrtype(this))
                    if (amountStr.isEmpty()) {
                        binding.withdrawamount.requestFocus()
                        binding.withdrawamount.error = "Enter Amount"
                        return@setOnClickListener
                    }
                    withdrawPayment(amountStr)
                    hideKeyboard(binding.submitbtn)
                    binding.withdrawamount.setText("")
                }
                getString(R.string.bank_transfer) -> {
                    val bankVal = binding.savedbankdetails.text.toString().trim()
                    if (bankVal.isEmpty()) {
                        showSnackBarRed("Enter Bank Details")
                        return@setOnClickListener
                    }
                    // As with the UPI branch, the type is stored before the amount check, so an
                    // empty amount still leaves "bank" saved as the payment type.
                    SharedPrefUtils.setPaymentType(this, "bank")
                    if (amountStr.isEmpty()) {
                        binding.withdrawamount.requestFocus()
                        binding.withdrawamount.error = "Enter Amount"
                        return@setOnClickListener
                    }
                    withdrawPayment(amountStr)
                    hideKeyboard(binding.submitbtn)
                    binding.withdrawamount.setText("")
                }
                else -> {
                    // This is reached when nothing is checked or when a label matches none of the
                    // three string resources.
                    showSnackBarRed("Please select a withdrawal method")
                }
            }
        }
    }

    /**
     * Hides the withdrawal form outside the stored daily open hours and shows it inside them. It
     * runs from onCreate and again after each checkUserAccount reply.
     */
    private fun checkWithdrawalTimeWindow() {
        try {
            val dateFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
            val currentTimeStr = dateFormat.format(Date())
            // Formatting now as HH:mm:ss and parsing it back drops the date, so all three Date
            // values fall on the same day and only the time of day is compared.
            val currentTime = dateFormat.parse(currentTimeStr)
            val openTimeDate = dateFormat.parse(SharedPrefUtils.getWithdrawOpenTime(this))
            val closeTimeDate = dateFormat.parse(SharedPrefUtils.getWithdrawCloseTime(this))

            // If any parse returns null, neither view is touched and the visibility stays as it
            // was.
            if (currentTime != null && openTimeDate != null && closeTimeDate != null) {
                when {
                    // A time before opening hides the form and shows the warning, just as a
                    // time after closing does.
                    currentTime.before(openTimeDate) -> {
                        binding.withdrawcl.visibility = View.GONE
                        binding.withdrawtimewarning.visibility = View.VISIBLE
                    }
                    // The bounds are inclusive: with open 09:00:00 and close 21:00:00, a time of
                    // exactly 21:00:00 is not after the close time and falls to the else branch,
                    // so the form stays visible; 21:00:01 hides it.
                    currentTime.after(closeTimeDate) -> {
                        binding.withdrawcl.visibility = View.GONE
                        binding.withdrawtimewarning.visibility = View.VISIBLE
                    }
                    else -> {
                        binding.withdrawcl.visibility = View.VISIBLE
                        binding.withdrawtimewarning.visibility = View.GONE
                    }
                }
            }
        } catch (e: ParseException) {
            Log.e(TAG, "Error parsing withdrawal time window", e)
            // Default to showing withdrawal layout if parsing fails
            binding.withdrawcl.visibility = View.VISIBLE
            binding.withdrawtimewarning.visibility = View.GONE
        }
    }

    /* UPI ID Management */
    private fun showAddUpiBottomSheet() {
        // A new binding and dialog are built on every tap, so each sheet starts fresh from the
        // stored values.
        val sheetBinding = BottomsheetAddupiBinding.inflate(layoutInflater)
        val dialog = BottomSheetDialog(this)
        dialog.setContentView(sheetBinding.root)

        sheetBinding.closebt.setOnClickListener { dialog.dismiss() }
        // The field is prefilled from preferences, which getPaymentDetails keeps in step with the
        // server.
        sheetBinding.upiid.setText(SharedPrefUtils.getUpiId(this))

        sheetBinding.saveupiid.setOnClickListener {
            val upiStr = sheetBinding.upiid.text.toString().trim()
            if (upiStr.isEmpty()) {
                sheetBinding.upiid.error = "Enter UPI ID"
                return@setOnClickListener
            }

            SharedPrefUtils.setUpiId(this, upiStr)
            binding.savedupiid.text = upiStr
            // upiStr was checked as non-empty just above, so this always sets the label to "Edit".
            binding.upiupdate.text = if (binding.savedupiid.text.toString().isEmpty()) "Update" else "Edit"

            // The value is saved locally and shown before the server confirms it; a failed update
            // only shows a red snackbar and does not roll back the saved value.
            updatePaymentInfo("upi", upiStr)
            dialog.dismiss()
        }

        dialog.show()
    }

    /* Phone Number Management */
    private fun showAddPhoneNumberBottomSheet() {
        val sheetBinding = BottomsheetAddphonenumberBinding.inflate(layoutInflater)
        val dialog = BottomSheetDialog(this)
        dialog.setContentView(sheetBinding.root)

        sheetBinding.closebt.setOnClickListener { dialog.dismiss() }
        sheetBinding.phonenumber.setText(SharedPrefUtils.getPhoneWithdraw(this))

        // The spinner shows the three wallet app names in paymentModes order.
        val adapter = ArrayAdapter(this, R.layout.dropdown_item, paymentModes)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        sheetBinding.paymenttype.adapter = adapter

        // An unknown or empty stored type matches no case and leaves the spinner on its default
        // first item, "googlepay".
        when (SharedPrefUtils.getPhoneWithdrtype(this)) {
            "googlepay" -> sheetBinding.paymenttype.setSelection(0)
            "phonepe" -> sheetBinding.paymenttype.setSelection(1)
            "paytm" -> sheetBinding.paymenttype.setSelection(2)
        }

        sheetBinding.savephonenumber.setOnClickListener {
            val phoneNumValue = sheetBinding.phonenumber.text.toString().trim()
            if (phoneNumValue.isEmpty()) {
                sheetBinding.phonenumber.error = "Enter Phone"
                return@setOnClickListener
            }

            // selectedItem is one of the paymentModes strings, so the saved type always matches a
            // case in the when block above.
            val selectedPaymentApp = sheetBinding.paymenttype.selectedItem.toString()

            SharedPrefUtils.setPhoneWithdraw(this, phoneNumValue)
            SharedPrefUtils.setPhoneWithdrtype(this, selectedPaymentApp)

            binding.savedphone.setText(phoneNumValue)
            binding.phoneupdate.text = if (binding.savedphone.text.toString().isEmpty()) "Update" else "Edit"

            // The wallet app name is sent as the type, so the server receives "googlepay",
            // "phonepe" or "paytm" here, while the UPI sheet sends "upi".
            updatePaymentInfo(selectedPaymentApp, phoneNumValue)
            dialog.dismiss()
        }

        dialog.show()
    }

    /* Bank Details Management */
    private fun showAddBankDetailsBottomSheet() {
        val sheetBinding = BottomsheetAddbankdetailsBinding.inflate(layoutInflater)
        val dialog = BottomSheetDialog(this)
        dialog.setContentView(sheetBinding.root)

        sheetBinding.closebt.setOnClickListener { dialog.dismiss() }

        // Both account fields are filled with the same stored number, so saving without changes
        // passes the matching check below.
        sheetBinding.accountnumber.setText(SharedPrefUtils.getBankAccountNumber(this))
        sheetBinding.confirmaccountnumber.setText(SharedPrefUtils.getBankAccountNumber(this))
        sheetBinding.accountname.setText(SharedPrefUtils.getBankAccountHolderName(this))
        sheetBinding.accountifsccode.setText(SharedPrefUtils.getBankAccountIFSCCode(this))
        sheetBinding.bankname.setText(SharedPrefUtils.getBankAccountName(this))

        sheetBinding.savebankdetails.setOnClickListener {
            val accountNum = sheetBinding.accountnumber.text.toString().trim()
            val confirmNum = sheetBinding.confirmaccountnumber.text.toString().trim()
            val accountHolder = sheetBinding.accountname.text.toString().trim()
            val ifscCode = sheetBinding.accountifsccode.text.toString().trim()
            val bankNameStr = sheetBinding.bankname.text.toString().trim()

            // Checks run in field order and stop at the first problem, so only one error shows at
            // a time. The mismatch check runs only after every field is non-empty.
            when {
                accountNum.isEmpty() -> {
                    sheetBinding.accountnumber.error = "Enter Account Number"
                    return@setOnClickListener
                }
                confirmNum.isEmpty() -> {
                    sheetBinding.confirmaccountnumber.error = "Confirm Account Number"
                    return@setOnClickListener
                }
                accountHolder.isEmpty() -> {
                    sheetBinding.accountname.error = "Enter Account Holder Name"
                    return@setOnClickListener
                }
                ifscCode.isEmpty() -> {
                    sheetBinding.accountifsccode.error = "Enter IFSC Code"
                    return@setOnClickListener
                }
                bankNameStr.isEmpty() -> {
                    sheetBinding.bankname.error = "Enter Bank Name"
                    return@setOnClickListener
                }
                // For example, "12345678" against "12345687" sets an error on the confirm field,
                // shows a toast and saves nothing.
                accountNum != confirmNum -> {
                    sheetBinding.confirmaccountnumber.error = "Account Number Not Matching"
                    Toast.makeText(this, "Account Number Not matching", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                else -> {
                    SharedPrefUtils.setBankAccountNumber(this, accountNum)
                    SharedPrefUtils.setBankAccountHolderName(this, accountHolder)
                    SharedPrefUtils.setBankAccountIFSCCode(this, ifscCode)
                    SharedPrefUtils.setBankAccountName(this, bankNameStr)

                    // Only the account number is shown on the main screen as the saved bank
                    // summary.
                    binding.savedbankdetails.text = accountNum
                    binding.bankupdate.text = if (binding.savedbankdetails.text.toString().isEmpty()) "Update" else "Edit"

                    // Like the other sheets, this saves locally first and then sends the update;
                    // the reply only shows a snackbar.
                    updateBankDetailsInfo(accountNum, accountHolder, ifscCode, bankNameStr)
                    dialog.dismiss()
                }
            }
        }

        dialog.show()
    }

    /**
     * Loads the balance and app settings. It saves the window times and re-runs the time check,
     * fills the limit and label views, and sends demo users back to MainActivity.
     */
    private fun checkUserAccount() {
        val apiService = ApiClient.buildService(ApiPlaceHolder::class.java)
        val jsonObject = JsonObject().apply {
            addProperty("apikey", SharedPrefUtils.getApikey(this@Withdraw_Cash))
            addProperty("appkey", SharedPrefUtils.getAppKey(this@Withdraw_Cash))
            addProperty("mid", SharedPrefUtils.getMid(this@Withdraw_Cash))
            addProperty("userid", SharedPrefUtils.getUserid(this@Withdraw_Cash))
        }

        apiService.checkUserAccount(jsonObject).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // The body can be read only once, so it is kept as a String. A null body, an empty
                // body or any code other than 200 skips everything and shows nothing.
                val responseBody = response.body()?.string()
                if (response.code() == 200 && !responseBody.isNullOrEmpty()) {
                    try {
                        val responseObj = JSONObject(responseBody)
                        if (responseObj.optString("status") == "success") {
                            val dataObj = responseObj.optJSONObject("data")
                            // The user record and the settings record are each read from an object
                            // under the key "0" inside their parent.
                            val userData = dataObj?.optJSONObject("0")
                            val appSettings = dataObj?.optJSONObject("appsetting")?.optJSONObject("0")

                            appSettings?.let {
                                // The minimum appears twice, here with a "Rs" suffix and below in
                                // minWithdrawal with the currency prefix; a missing value shows as
                                // "0".
                                binding.textView56.text = "Minimum Withdrawal Amount\n${it.optString("min_withdrawal", "0")} Rs"
                                // New window times are stored here, and the open/closed visibility
                                // is evaluated again with them, so a change shows at once, even on
                                // the first visit.
                                SharedPrefUtils.setWithdrawOpenTime(this@Withdraw_Cash, it.optString("withdraw_opentime"))
                                SharedPrefUtils.setWithdrawCloseTime(this@Withdraw_Cash, it.optString("withdraw_closetime"))
                                checkWithdrawalTimeWindow()

                                // The labels are kept in fields as well as shown, because the
                                // warning text below is built from the fields.
                                openTimeLabel = it.optString("opentime_label")
                                closeTimeLabel = it.optString("closetime_label")

                                binding.openTime.text = it.optString("opentime_label")
                                binding.closeTime.text = it.optString("closetime_label")
                                binding.minWithdrawal.text = getString(R.string.Rs) + it.optString("min_withdrawal", "0")
                                binding.maxWithdrawal.text = getString(R.string.Rs) + it.optString("max_withdrawal", "0")

                                binding.withdrawtimewarning.text = "Withdraw Point request can be placed between\n$openTimeLabel to $closeTimeLabel"
                            }

                            userData?.let {
                                // A missing balance shows as the currency string followed by a
                                // space and "0".
                                val walletBalance = it.optString("walletbalance", "0")
                                binding.walletbalance.text = "${getString(R.string.Rs)} $walletBalance"

                                // Handle demo user condition
                                if (it.optString("user_demo") == "1") {
                                    // Demo users are taken to MainActivity and this screen is
                                    // finished, after the balance and settings were already
                                    // written to the views.
                                    val intent = Intent(this@Withdraw_Cash, MainActivity::class.java)
                                    startActivity(intent)
                                    finish()
                                }
                            }
                        } else {
                            // A reply with status other than "success" shows the server message,
                            // or "User not registered" if there is no message.
                            showSnackBarRed(responseObj.optString("message", "User not registered"))
                        }
                    } catch (e: JSONException) {
                        Log.e(TAG, "Parsing error checking user account", e)
                    }
                }
            }

            // A network failure is only logged, so the views keep what they already show.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                Log.e(TAG, "Check user account network failure", t)
            }
        })
    }

    /**
     * Sends the withdrawal using the payment type the submit handler just saved. On success it
     * refreshes both the history and the balance.
     */
    private fun withdrawPayment(amount: String) {
        val apiService = ApiClient.buildService(ApiPlaceHolder::class.java)
        val jsonObject = JsonObject().apply {
            addProperty("apikey", SharedPrefUtils.getApikey(this@Withdraw_Cash))
            addProperty("appkey", SharedPrefUtils.getAppKey(this@Withdraw_Cash))
            addProperty("mid", SharedPrefUtils.getMid(this@Withdraw_Cash))
            addProperty("userid", SharedPrefUtils.getUserid(this@Withdraw_Cash))
            // target is the payment type the submit handler stored for the selected method.
            addProperty("target", SharedPrefUtils.getPaymentType(this@Withdraw_Cash))
            addProperty("amount", amount)
            addProperty("securitypin", "0000")
        }

        apiService.walletwithdraw(jsonObject).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                val responseBody = response.body()?.string()
                if (response.code() == 200 && !responseBody.isNullOrEmpty()) {
                    try {
                        val responseObj = JSONObject(responseBody)
                        if (responseObj.optString("status") == "success") {
                            // The message and data fields are joined with a space and trimmed, so
                            // "Request placed" with a missing data field shows as "Request
                            // placed".
                            val message = responseObj.optString("message") + " " + responseObj.optString("data")
                            showSnackBarGreen(message.trim())
                            // Both refresh calls run in parallel; the history gains the new entry
                            // and checkUserAccount reloads the balance and the limits.
                            getWithdrawalListData()
                            checkUserAccount()
                        } else {
                            showSnackBarRed(responseObj.optString("message", "Withdrawal failed"))
                        }
                    } catch (e: JSONException) {
                        Log.e(TAG, "Parsing error processing withdrawal", e)
                    }
                } else {
                    // Unlike the other calls in this class, a code other than 200 here shows the
                    // code to the user; an empty body with code 200 shows nothing.
                    showSnackBarRed("Server error code: ${response.code()}")
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                Log.e(TAG, "Withdrawal request network failure", t)
                showSnackBarRed("Network Connection Failure")
            }
        })
    }

    /**
     * Sends one saved UPI ID or phone number with its type. A code other than 200 or an empty
     * reply is ignored silently.
     */
    private fun updatePaymentInfo(paymentType: String, number: String) {
        val apiService = ApiClient.buildService(ApiPlaceHolder::class.java)
        val jsonObject = JsonObject().apply {
            addProperty("apikey", SharedPrefUtils.getApikey(this@Withdraw_Cash))
            addProperty("appkey", SharedPrefUtils.getAppKey(this@Withdraw_Cash))
            addProperty("mid", SharedPrefUtils.getMid(this@Withdraw_Cash))
            addProperty("userid", SharedPrefUtils.getUserid(this@Withdraw_Cash))
            addProperty("type", paymentType)
            addProperty("number", number)
        }

        apiService.userpaymentupdate(jsonObject).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                val responseBody = response.body()?.string()
                if (response.code() == 200 && !responseBody.isNullOrEmpty()) {
                    try {
                        val responseObj = JSONObject(responseBody)
                        if (responseObj.optString("status") == "success") {
                            showSnackBarGreen(responseObj.optString("message", "Updated successfully"))
                        } else {
                            showSnackBarRed(responseObj.optString("message", "Failed to update"))
                        }
                    } catch (e: JSONException) {
                        Log.e(TAG, "Parsing error updating payment info", e)
                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                Log.e(TAG, "Payment update network failure", t)
                showSnackBarRed("Network Connection Failure")
            }
        })
    }

    /**
     * Sends the four bank fields. This body carries no mid field, unlike the other requests built
     * here.
     */
    private fun updateBankDetailsInfo(
        accountNumber: String,
        accountName: String,
        ifscCode: String,
        bankName: String
    ) {
        val apiService = ApiClient.buildService(ApiPlaceHolder::class.java)
        val jsonObject = JsonObject().apply {
            addProperty("apikey", SharedPrefUtils.getApikey(this@Withdraw_Cash))
            addProperty("appkey", SharedPrefUtils.getAppKey(this@Withdraw_Cash))
            addProperty("userid", SharedPrefUtils.getUserid(this@Withdraw_Cash))
            addProperty("account_number", accountNumber)
            addProperty("account_name", accountName)
            addProperty("ifsc_code", ifscCode)
            addProperty("bank_name", bankName)
        }

        apiService.getBankDetailsUpdate(jsonObject).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                val responseBody = response.body()?.string()
                if (response.code() == 200 && !responseBody.isNullOrEmpty()) {
                    try {
                        val responseObj = JSONObject(responseBody)
                        if (responseObj.optString("status") == "success") {
                            // On success a fixed text is shown instead of the server's message.
                            showSnackBarGreen("Bank Details Updated Successfully")
                        } else {
                            showSnackBarRed(responseObj.optString("message", "Failed to update bank details"))
                        }
                    } catch (e: JSONException) {
                        Log.e(TAG, "Parsing error updating bank details", e)
                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                Log.e(TAG, "Bank update network failure", t)
                showSnackBarRed("Network Connection Failure")
            }
        })
    }

    /**
     * Fetches the withdrawal history and rebuilds withdrawalList. The refresh spinner is turned on
     * here and turned off in both callbacks.
     */
    private fun getWithdrawalListData() {
        binding.swipeRefresh.isRefreshing = true
        val apiService = ApiClient.buildService(ApiPlaceHolder::class.java)
        val jsonObject = JsonObject().apply {
            addProperty("apikey", SharedPrefUtils.getApikey(this@Withdraw_Cash))
            addProperty("appkey", SharedPrefUtils.getAppKey(this@Withdraw_Cash))
            addProperty("mid", SharedPrefUtils.getMid(this@Withdraw_Cash))
            addProperty("userid", SharedPrefUtils.getUserid(this@Withdraw_Cash))
        }

        apiService.getWalletList(jsonObject).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // The spinner is cleared first so that it also stops on a bad code or a parse
                // error.
                binding.swipeRefresh.isRefreshing = false
                val responseBody = response.body()?.string()

                if (response.code() == 200 && !responseBody.isNullOrEmpty()) {
                    try {
                        val responseObj = JSONObject(responseBody)
                        if (responseObj.optString("status") == "success") {
                            val dataArray = responseObj.optJSONArray("data")
                            // The list is cleared only on a successful reply, so a failed refresh
                            // keeps the old rows on screen.
                            withdrawalList.clear()

                            dataArray?.let {
                                for (i in 0 until it.length()) {
                                    // Entries that are not JSON objects are skipped; missing
                                    // fields in a valid entry become "".
                                    val itemObj = it.optJSONObject(i) ?: continue
                                    val withdrawalItem = WithdrawalListModel(
                                        itemObj.optString("id"),
                                        itemObj.optString("withdrawal_id"),
                                        itemObj.optString("withdraw_amount"),
                                        itemObj.optString("withdraw_status"),
                                        itemObj.optString("payment_note"),
                                        itemObj.optString("withdraw_date"),
                                        itemObj.optString("withdraw_time")
                                    )
                                    withdrawalList.add(withdrawalItem)
                                }
                            }
                            // A full notify is needed because the whole list may have changed in
                            // place.
                            withdrawalListAdapter?.notifyDataSetChanged()
                            binding.withdrawheadertxt.visibility = if (withdrawalList.isNotEmpty()) View.VISIBLE else View.GONE
                            // The early return keeps the header as just set; every other path
                            // falls through to hide it.
                            return
                        }
                    } catch (e: JSONException) {
                        Log.e(TAG, "Parsing error fetching withdrawal list", e)
                    }
                }
                // This is reached on a bad code, an empty body, a status other than "success" or a
                // parse error. It hides the header but leaves any earlier rows in the list.
                binding.withdrawheadertxt.visibility = View.GONE
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                binding.swipeRefresh.isRefreshing = false
                Log.e(TAG, "Withdrawal list network failure", t)
                binding.withdrawheadertxt.visibility = View.GONE
            }
        })
    }

    /**
     * Pulls the saved payout details from the server into preferences and the main screen. It runs
     * from onCreate and again from onStart.
     */
    private fun getPaymentDetails() {
        val apiService = ApiClient.buildService(ApiPlaceHolder::class.java)
        val jsonObject = JsonObject().apply {
            addProperty("apikey", SharedPrefUtils.getApikey(this@Withdraw_Cash))
            addProperty("appkey", SharedPrefUtils.getAppKey(this@Withdraw_Cash))
            addProperty("mid", SharedPrefUtils.getMid(this@Withdraw_Cash))
            addProperty("userid", SharedPrefUtils.getUserid(this@Withdraw_Cash))
        }

        apiService.paymentdetails(jsonObject).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                val responseBody = response.body()?.string()
                if (response.code() == 200 && !responseBody.isNullOrEmpty()) {
                    try {
                        val responseObj = JSONObject(responseBody)
                        if (responseObj.optString("status") == "success") {
                            val dataObj = responseObj.optJSONObject("data")

                            dataObj?.let {
                                val phoneApptype = it.optString("phone_apptype")
                                val phone = it.optString("phone")
                                val upiId = it.optString("upi_id")
                                val bankAccountNumber = it.optString("account_number")
                                val bankAccountName = it.optString("account_name")
                                val bankIfscCode = it.optString("bank_ifsccode")
                                val bankName = it.optString("bank_name")

                                // All seven values are written even when empty, so the server's
                                // state replaces anything saved locally, including values the
                                // sheets saved earlier.
                                SharedPrefUtils.setPhoneWithdrtype(this@Withdraw_Cash, phoneApptype)
                                SharedPrefUtils.setPhoneWithdraw(this@Withdraw_Cash, phone)
                                SharedPrefUtils.setUpiId(this@Withdraw_Cash, upiId)
                                SharedPrefUtils.setBankAccountNumber(this@Withdraw_Cash, bankAccountNumber)
                                SharedPrefUtils.setBankAccountHolderName(this@Withdraw_Cash, bankAccountName)
                                SharedPrefUtils.setBankAccountIFSCCode(this@Withdraw_Cash, bankIfscCode)
                                SharedPrefUtils.setBankAccountName(this@Withdraw_Cash, bankName)

                                // Android's optString turns a JSON null into the text "null", so
                                // that text is treated like a missing value. In that case the
                                // saved text view is left as it was and only the label changes.
                                if (upiId.isEmpty() || upiId == "null") {
                                    binding.upiupdate.text = "Update"
                                } else {
                                    binding.upiupdate.text = "Edit"
                                    binding.savedupiid.text = upiId
                                }

                                if (phone.isEmpty() || phone == "null") {
                                    binding.phoneupdate.text = "Update"
                                } else {
                                    binding.phoneupdate.text = "Edit"
                                    binding.savedphone.text = phone
                                }

                                if (bankAccountNumber.isEmpty() || bankAccountNumber == "null") {
                                    binding.bankupdate.text = "Update"
                                } else {
                                    binding.bankupdate.text = "Edit"
                                    binding.savedbankdetails.text = bankAccountNumber
                                }
                            }
                        }
                    } catch (e: JSONException) {
                        Log.e(TAG, "Parsing error fetching payment details", e)
                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                Log.e(TAG, "Payment details network failure", t)
            }
        })
    }

    /**
     * Hides the soft keyboard for the window that holds the given view; here it is the submit
     * button.
     */
    private fun hideKeyboard(view: View) {
        val inputManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Registered with this activity as the lifecycle owner and always enabled, so back simply
     * finishes the screen, just like the back button.
     */
    private fun setupBackNavigation() {
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })
    }

    /**
     * Runs on every return to the screen, so the balance, the limits, the time window and the
     * saved details refresh each time; on first launch getPaymentDetails therefore runs twice.
     */
    override fun onStart() {
        super.onStart()
        checkUserAccount()
        getPaymentDetails()
    }
}
