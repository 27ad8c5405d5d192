/*
 * Collects an enquiry message from a text field and closes the screen when the message is
 * non-empty. Both the toolbar back button and system Back simply finish the activity.
 */
package com.selnotor.SideBarActivity

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import com.selnotor.Utils.BaseActivity
import com.selnotor.databinding.ActivityEnquiryBinding

class Enquiry : BaseActivity() {

    private lateinit var binding: ActivityEnquiryBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEnquiryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupListeners()
        setupBackNavigation()
    }

    private fun setupListeners() {
        binding.backbtn.setOnClickListener {
            finish()
        }

        // A blank or whitespace-only message shows a red snackbar and stays on screen. Otherwise a
        // green snackbar is shown, the field is cleared and the activity finishes.
        binding.submit.setOnClickListener {
            val message = binding.enquiry.text.toString().trim()
            if (message.isEmpty()) {
                showSnackBarRed("Enter Message")
                return@setOnClickListener
            }
            
            // Show success and clear the field
            showSnackBarGreen("Enquiry Submitted Successfully")
            binding.enquiry.setText("")
            finish()
        }
    }

    private fun setupBackNavigation() {
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    finish()
                }
            }
        )
    }
}
