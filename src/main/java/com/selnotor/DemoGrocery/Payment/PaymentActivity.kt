/*
 * Takes the cart total and items from the launching intent, lets the user pay by UPI or cash on
 * delivery, and records the order locally only after a payment counts as successful. UPI hands off
 * to an external app and the outcome returns through onActivityResult; cash on delivery runs a
 * five-second countdown dialog instead. Both successful paths call saveLocalOrder and then the
 * success dialog, whose button clears the task and goes home. The timer and processing dialog live
 * in fields so onDestroy can stop and close them.
 */
package com.selnotor.DemoGrocery.Payment

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import com.selnotor.DemoGrocery.Home.MainActivity
import com.selnotor.DemoGrocery.Home.Product
import com.selnotor.DemoGrocery.Order.OrderManager
import com.selnotor.R
import com.selnotor.Utils.BaseActivity
import com.selnotor.databinding.ActivityPaymentBinding
import com.selnotor.databinding.DialogPaymentProcessingBinding
import com.selnotor.databinding.DialogPaymentSuccessBinding

class PaymentActivity : BaseActivity() {

    private lateinit var binding: ActivityPaymentBinding
    private var countDownTimer: CountDownTimer? = null
    private var processingDialog: AlertDialog? = null

    /**
     * Whole rupees from the intent; stays 0 if the extra is absent, and goes unchanged into the
     * UPI amount and the saved order.
     */
    private var totalAmount = 0

    companion object {
        /**
         * Keys the launching screen must use when putting the total and the cart item list into
         * the intent.
         */
        const val EXTRA_TOTAL_AMOUNT = "total"
        const val EXTRA_CART_ITEMS = "cart_items"
        private const val UPI_PAYMENT_REQUEST_CODE = 101
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPaymentBinding.inflate(layoutInflater)
        setContentView(binding.root)

        getIntentData()
        setupListeners()
        setupBackNavigation()
    }

    private fun getIntentData() {
        totalAmount = intent.getIntExtra(EXTRA_TOTAL_AMOUNT, 0)
        binding.txtAmount.text = "₹$totalAmount"
    }

    private fun setupListeners() {
        binding.btnBack.setOnClickListener {
            finish()
        }

        binding.btnPayNow.setOnClickListener {
            // Branches on the checked radio button; -1, when none is checked, falls to the else
            // case.
            when (binding.radioGroupPayment.checkedRadioButtonId) {
                R.id.radioUpi -> {
                    val upiId = "demo-merchant@upi"
                    val name = "Demo Grocery"
                    val note = "Grocery Order Payment"
                    val amount = totalAmount.toString()
                    launchUpiPayment(upiId, name, amount, note)
                }
                R.id.radioCod -> {
                    startPaymentProcessing()
                }
                R.id.radioCard -> {
                    showSnackBarRed("Card payment coming soon!")
                }
                else -> {
                    showSnackBarRed("Please select a payment option")
                }
            }
        }
    }

    private fun launchUpiPayment(upiId: String, name: String, amount: String, note: String) {
        val uri = Uri.Builder()
            .scheme("upi")
            .authority("pay")
            .appendQueryParameter("pa", upiId)
            .appendQueryParameter("pn", name)
            .appendQueryParameter("tn", note)
            .appendQueryParameter("am", amount)
            .appendQueryParameter("cu", "INR")
            .build()

        val intent = Intent(Intent.ACTION_VIEW, uri)
        val chooser = Intent.createChooser(intent, "Pay with")

        try {
            startActivityForResult(chooser, UPI_PAYMENT_REQUEST_CODE)
        } catch (e: ActivityNotFoundException) {
            showSnackBarRed("No UPI app installed on your device")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == UPI_PAYMENT_REQUEST_CODE) {
            // A missing result intent or response extra becomes an empty string, which matches
            // neither status and so counts as a failure.
            val response = data?.getStringExtra("response") ?: ""

            // A SUCCESS or Submitted status in any letter case, anywhere in the text, counts as
            // paid; any other response shows the failure dialog without saving an order.
            if (response.contains("Status=SUCCESS", ignoreCase = true) || response.contains("Status=Submitted", ignoreCase = true)) {
                saveLocalOrder("UPI")
                showPaymentStatusDialog(true)
            } else {
                showPaymentStatusDialog(false)
            }
        }
    }

    private fun startPaymentProcessing() {
        val dialogBinding = DialogPaymentProcessingBinding.inflate(layoutInflater)
        processingDialog = AlertDialog.Builder(this)
            .setView(dialogBinding.root)
            .setCancelable(false)
            .create()
        
        processingDialog?.show()

        // Cancels any earlier countdown so only one timer can reach onFinish and save an order.
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(5000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division drops the remainder, so 1 is added: a tick at 4999 ms left
                // shows 4 + 1 = 5 seconds.
                val secondsLeft = (millisUntilFinished / 1000) + 1
                dialogBinding.txtTimer.text = "Please wait $secondsLeft seconds..."
            }

            // Runs after 5000 ms: closes the processing dialog before recording the order and
            // showing success.
            override fun onFinish() {
                processingDialog?.dismiss()
                saveLocalOrder("Cash on Delivery")
                showPaymentStatusDialog(true)
            }
        }.start()
    }

    private fun saveLocalOrder(paymentMethod: String) {
        // API 33 and later use the typed getSerializableExtra; older versions need the deprecated
        // untyped call. A missing or wrongly typed extra gives an empty list, so the order is
        // still saved with no items.
        val items = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(EXTRA_CART_ITEMS, ArrayList::class.java) as? ArrayList<Product>
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra(EXTRA_CART_ITEMS) as? ArrayList<Product>
        } ?: arrayListOf()

        OrderManager.saveOrder(this, totalAmount, items, paymentMethod)
    }

    private fun showPaymentStatusDialog(isSuccess: Boolean) {
        val dialogBinding = DialogPaymentSuccessBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(this)
            .setView(dialogBinding.root)
            .setCancelable(false)
            .create()

        // Success and failure share one layout and differ only in icon, texts, button colour and
        // button action.
        if (isSuccess) {
            dialogBinding.imgStatus.setImageResource(R.drawable.icon_success_status)
            dialogBinding.txtTitle.text = "Order Placed Successfully!"
            dialogBinding.txtMessage.text = "Your groceries are being packed and will arrive shortly."
            dialogBinding.btnAction.text = "Back to Home"
            dialogBinding.btnAction.setBackgroundColor(Color.parseColor("#2E7D32"))

            dialogBinding.btnAction.setOnClickListener {
                dialog.dismiss()
                navigateToHome()
            }
        } else {
            dialogBinding.imgStatus.setImageResource(R.drawable.icon_close_button)
            dialogBinding.txtTitle.text = "Payment Failed"
            dialogBinding.txtMessage.text = "Something went wrong with your transaction. Please try again."
            dialogBinding.btnAction.text = "Try Again"
            dialogBinding.btnAction.setBackgroundColor(Color.parseColor("#D32F2F"))

            dialogBinding.btnAction.setOnClickListener {
                // Failure only closes the dialog, leaving the user here to pick a payment option
                // again.
                dialog.dismiss()
            }
        }

        dialog.show()
    }

    private fun navigateToHome() {
        val intent = Intent(this, MainActivity::class.java).apply {
            // CLEAR_TASK with NEW_TASK removes the task's existing activities, so back from the
            // home screen cannot return to payment.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        startActivity(intent)
        finish()
    }

    private fun setupBackNavigation() {
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })
    }

    override fun onDestroy() {
        // Cancelling stops a pending onFinish from saving an order and showing a dialog after the
        // activity is gone; dismissing avoids leaking the dialog's window.
        countDownTimer?.cancel()
        countDownTimer = null
        processingDialog?.dismiss()
        processingDialog = null
        super.onDestroy()
    }
}
