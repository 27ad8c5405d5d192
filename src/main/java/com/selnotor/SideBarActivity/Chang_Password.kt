/*
 * Lets a signed-in user change their password. Three fields are checked, then the old and new
 * password are posted together with the stored credentials. On success a dialog that cannot be
 * cancelled sends the user to the login screen. Separately, an account check runs from both
 * onCreate and onStart, so on first launch it is sent twice; if the server marks the user as a
 * demo account, this screen is replaced by MainActivity. Both requests are asynchronous Retrofit
 * calls, and their callbacks report results through snackbars.
 */
package com.selnotor.SideBarActivity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import com.google.gson.JsonObject
import com.selnotor.DemoGrocery.Home.MainActivity
import com.selnotor.Login.LoginActivity
import com.selnotor.Utils.ApiClient
import com.selnotor.Utils.ApiPlaceHolder
import com.selnotor.Utils.BaseActivity
import com.selnotor.Utils.SharedPrefUtils
import com.selnotor.databinding.ActivityChangPasswordBinding
import com.selnotor.databinding.ChangePassPopupBinding
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class Chang_Password : BaseActivity() {

    private lateinit var binding: ActivityChangPasswordBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChangPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupListeners()
        setupBackNavigation()
        checkUserAccount()
    }

    private fun setupListeners() {
        binding.backbtn.setOnClickListener { finish() }

        binding.submit.setOnClickListener {
            // Values are trimmed before both validation and sending, so "  abc1 " is checked and
            // submitted as "abc1", and a field holding only spaces counts as empty.
            val oPass = binding.oldpass.text.toString().trim()
            val nPass = binding.newpass.text.toString().trim()
            val cPass = binding.confpass.text.toString().trim()

            // Checks run in order and the first empty field stops the click, so at most one inline
            // error appears per tap.
            if (oPass.isEmpty()) {
                binding.oldpass.error = "Enter old password"
                return@setOnClickListener
            }
            if (nPass.isEmpty()) {
                binding.newpass.error = "Enter new password"
                return@setOnClickListener
            }
            if (cPass.isEmpty()) {
                binding.confpass.error = "Enter confirm password"
                return@setOnClickListener
            }
            // The comparison is exact and case-sensitive, so "Pass1" and "pass1" are rejected here
            // without any request being made.
            if (nPass != cPass) {
                showSnackBarRed("Password does not match")
                return@setOnClickListener
            }

            // cPass is sent as the new password; past the mismatch check it is always equal to
            // nPass.
            changePassword(oPass, cPass)
        }
    }

    private fun changePassword(oldPass: String, pass: String) {
        val apiInterface = ApiClient.buildService(ApiPlaceHolder::class.java)
        val jsonObject = JsonObject().apply {
            addProperty("apikey", SharedPrefUtils.getApikey(this@Chang_Password))
            addProperty("appkey", SharedPrefUtils.getAppKey(this@Chang_Password))
            addProperty("mid", SharedPrefUtils.getMid(this@Chang_Password))
            addProperty("userid", SharedPrefUtils.getUserid(this@Chang_Password))
            addProperty("oldpass", oldPass)
            addProperty("pass", pass)
        }

        apiInterface.ChangePass(jsonObject).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // The body is read into a String once here, because the stream can only be
                // consumed once. For non-2xx responses Retrofit gives a null body(), so those fall
                // to the server-error branch.
                val responseBody = response.body()?.string()
                // Only code 200 is accepted, so a 201 with a valid body still shows "Server error
                // code: 201".
                if (response.code() == 200 && !responseBody.isNullOrEmpty()) {
                    try {
                        val json = JSONObject(responseBody)
                        // Any status other than "success", including a missing field (optString
                        // returns ""), is treated as a failure.
                        if (json.optString("status") == "success") {
                            val msg = json.optString("message", "Password changed successfully")
                            showSnackBarGreen(msg)
                            showChangePassPopup()
                        } else {
                            val msg = json.optString("message", "Failed to change password")
                            showSnackBarRed(msg)
                        }
                    } catch (e: JSONException) {
                        Log.e(TAG, "Parsing error changing password", e)
                        showSnackBarRed("Error processing password change")
                    }
                } else {
                    showSnackBarRed("Server error code: ${response.code()}")
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                Log.e(TAG, "Change password network failure", t)
                showSnackBarRed("Network Connection Failure")
            }
        })
    }

    /**
     * Sends the same four credential fields as changePassword, without passwords, and only reacts
     * to a demo flag. Apart from a server "not success" message, problems are logged and the
     * screen stays as it is.
     */
    private fun checkUserAccount() {
        val apiInterface = ApiClient.buildService(ApiPlaceHolder::class.java)
        val jsonObject = JsonObject().apply {
            addProperty("apikey", SharedPrefUtils.getApikey(this@Chang_Password))
            addProperty("appkey", SharedPrefUtils.getAppKey(this@Chang_Password))
            addProperty("mid", SharedPrefUtils.getMid(this@Chang_Password))
            addProperty("userid", SharedPrefUtils.getUserid(this@Chang_Password))
        }

        apiInterface.checkUserAccount(jsonObject).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                val responseString = response.body()?.string()
                if (response.code() == 200 && !responseString.isNullOrEmpty()) {
                    try {
                        val jsonObject = JSONObject(responseString)
                        if (jsonObject.optString("status") == "success") {
                            val data = jsonObject.optJSONObject("data")
                            // The user record is expected under data → "0"; if either level is
                            // missing, userDemo is null and no redirect happens.
                            val userData = data?.optJSONObject("0")
                            val userDemo = userData?.optString("user_demo")

                            // Demo accounts are sent to the demo home screen, once
                            if (userDemo == "1" && !isFinishing) {
                                startActivity(Intent(this@Chang_Password, MainActivity::class.java))
                                finish()
                            }
                        } else {
                            val msg = jsonObject.optString("message", "User not registered")
                            showSnackBarRed(msg)
                        }
                    } catch (e: JSONException) {
                        // Parse errors are only logged, so the user sees nothing and can still use
                        // the form.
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
     * Shown only after a successful change. Since it cannot be cancelled, back presses and outside
     * taps do not close it; the yes button is the only way out.
     */
    private fun showChangePassPopup() {
        val popupBinding = ChangePassPopupBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(this)
            .setView(popupBinding.root)
            .setCancelable(false)
            .create()

        popupBinding.yesButton.setOnClickListener {
            dialog.dismiss()
            val intent = Intent(this, LoginActivity::class.java).apply {
                // CLEAR_TASK together with NEW_TASK removes every activity in the current task, so
                // back from LoginActivity cannot return to this screen or the home screens.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            }
            startActivity(intent)
            finish()
        }
        dialog.show()
    }

    private fun setupBackNavigation() {
        // Back does the same as the on-screen back button: it just closes this screen, with no
        // confirmation even if fields are filled.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })
    }

    override fun onStart() {
        super.onStart()
        // onStart also runs each time the screen returns to the foreground, so the demo check
        // repeats then as well.
        checkUserAccount()
    }

    companion object {
        private const val TAG = "Chang_Password"
    }
}
