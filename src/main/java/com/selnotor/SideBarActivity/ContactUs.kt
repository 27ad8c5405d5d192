/*
 * Shows the business's contact details fetched from the server and turns three buttons into dial,
 * WhatsApp and email actions. The contact fields start empty, so each button does nothing until
 * fetchContactInfo fills them from the first entry of the response's data object. Any failure
 * shows an indefinite snackbar whose Retry action sends the same request again.
 */
package com.selnotor.SideBarActivity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import com.google.android.material.snackbar.Snackbar
import com.google.gson.JsonObject
import com.selnotor.Utils.ApiClient
import com.selnotor.Utils.ApiPlaceHolder
import com.selnotor.Utils.BaseActivity
import com.selnotor.Utils.SharedPrefUtils
import com.selnotor.databinding.ActivityContactUsBinding
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ContactUs : BaseActivity() {

    private lateinit var binding: ActivityContactUsBinding
    /**
     * Stays empty until a successful fetch; each click handler tests its own field, so a failed
     * load leaves the buttons inert instead of opening a blank dial, link or mail.
     */
    private var contactMobile = ""
    private var contactWhatsapp = ""
    private var contactEmail = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityContactUsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupListeners()
        fetchContactInfo()
    }

    private fun setupListeners() {
        binding.backbtn.setOnClickListener { finish() }

        binding.call.setOnClickListener {
            if (contactMobile.isNotEmpty()) {
                // ACTION_DIAL opens the dialer with the number filled in and lets the user place
                // the call, so no call permission is needed.
                val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$contactMobile"))
                startActivity(intent)
            }
        }

        binding.whatsapp.setOnClickListener {
            if (contactWhatsapp.isNotEmpty()) {
                val url = "https://wa.me/$contactWhatsapp"
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                startActivity(intent)
            }
        }

        binding.email.setOnClickListener {
            if (contactEmail.isNotEmpty()) {
                // SENDTO with a mailto: URI limits the handlers to apps that can send email.
                val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
                    data = Uri.parse("mailto:$contactEmail")
                }
                try {
                    startActivity(Intent.createChooser(emailIntent, "Send email"))
                } catch (e: Exception) {
                    showSnackBarRed("No email app found")
                }
            }
        }
    }

    private fun fetchContactInfo() {
        val apiInterface = ApiClient.buildService(ApiPlaceHolder::class.java)
        val jsonObject = JsonObject().apply {
            addProperty("apikey", SharedPrefUtils.getApikey(this@ContactUs))
            addProperty("appkey", SharedPrefUtils.getAppKey(this@ContactUs))
            addProperty("mid", SharedPrefUtils.getMid(this@ContactUs))
            addProperty("userid", SharedPrefUtils.getUserid(this@ContactUs))
        }

        apiInterface.contactList(jsonObject).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.code() == 200 && response.body() != null) {
                    try {
                        val responseString = response.body()!!.string()
                        val jsonObject = JSONObject(responseString)
                        if (jsonObject.optString("status") == "success") {
                            val data = jsonObject.optJSONObject("data")
                            // Only the first key the iterator yields is used, and any further
                            // entries in data are ignored. An empty or missing data object leaves
                            // the fields and labels unchanged.
                            val keys = data?.keys()
                            if (keys != null && keys.hasNext()) {
                                val firstKey = keys.next()
                                val contact = data?.optJSONObject(firstKey)
                                contact?.let {
                                    // optString returns "" for a missing key, so that button stays
                                    // inactive, but its label still reads, for example, "Call us
                                    // at ".
                                    contactMobile = it.optString("mobile1")
                                    contactWhatsapp = it.optString("whatsapp")
                                    contactEmail = it.optString("email1")

                                    binding.call.text = "Call us at $contactMobile"
                                    binding.whatsapp.text = "Whatsapp us at $contactWhatsapp"
                                    binding.email.text = "Email us at $contactEmail"
                                }
                            }
                        } else {
                            val message = jsonObject.optString("message", "Data load failed")
                            // A non-success status is shown with the server's message, falling
                            // back to a default, and the Retry action is offered.
                            showErrorWithRetry(message)
                        }
                    } catch (e: JSONException) {
                        Log.e(TAG, "Parsing error", e)
                        showErrorWithRetry("Data format error")
                    }
                } else {
                    showErrorWithRetry("Server error: ${response.code()}")
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                Log.e(TAG, "Network failure", t)
                showErrorWithRetry("Network connection failed")
            }
        })
    }

    /**
     * LENGTH_INDEFINITE keeps the message until it is dismissed or Retry is tapped. Each retry
     * builds a fresh request through fetchContactInfo, and a repeated failure shows a new
     * snackbar.
     */
    private fun showErrorWithRetry(message: String) {
        Snackbar.make(binding.root, message, Snackbar.LENGTH_INDEFINITE)
            .setAction("Retry") {
                fetchContactInfo()
            }
            .show()
    }

    companion object {
        private const val TAG = "ContactUs"
    }
}
