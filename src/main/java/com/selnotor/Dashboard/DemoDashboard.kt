/*
 * Shows a demo-mode game list on a drawer-based screen and loads it, together with the user's
 * account state, from POST calls that carry the same four stored credentials. onCreate binds the
 * views, wires the list, the drawer header rows and back handling, then enqueues checkUserAccount
 * and getDemoDashboardData. Their callbacks fill the shared fields shareMessage, appLink and
 * demoDashboardList. checkUserAccount may replace this screen with MainDashboard when the account
 * is not a demo one, and the share and rate rows do nothing until it has filled the two link
 * fields. Logout and account deletion both clear the stored session and restart at LoginActivity.
 */
package com.selnotor.Dashboard

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.view.GravityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.selnotor.Dashboard.Adapter.DemoDashboardAdapter
import com.selnotor.Dashboard.Model.DemoDashboardModel
import com.selnotor.Game.DemoMainBazar
import com.selnotor.Login.LoginActivity
import com.selnotor.R
import com.selnotor.SideBarActivity.Chang_Password
import com.selnotor.SideBarActivity.DemoProfile
import com.selnotor.Utils.ApiClient
import com.selnotor.Utils.ApiPlaceHolder
import com.selnotor.Utils.BaseActivity
import com.selnotor.Utils.SharedPrefUtils
import com.selnotor.databinding.ActivityDemoDashboardBinding
import com.selnotor.databinding.DemoHeaderMenuBinding
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implements DemoDashboardAdapter.SendData so the adapter can hand back a chosen
 * DemoDashboardModel and its position through Dashdata.
 */
class DemoDashboard : BaseActivity(), DemoDashboardAdapter.SendData {

    private lateinit var binding: ActivityDemoDashboardBinding
    private lateinit var navHeaderBinding: DemoHeaderMenuBinding
    private var demoDashboardAdapter: DemoDashboardAdapter? = null
    /**
     * The same list instance is given to the adapter in setupUI and is only cleared and refilled
     * in place, never reassigned, so notifyDataSetChanged is enough to show new rows.
     */
    private val demoDashboardList = ArrayList<DemoDashboardModel>()
    
    /**
     * Stays empty until checkUserAccount reads share_message from the app settings; shareApp
     * returns early while it is empty.
     */
    private var shareMessage: String = ""
    /**
     * Filled from app_link by checkUserAccount; rateApp does nothing while it is empty.
     */
    private var appLink: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDemoDashboardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        
        // Binds the first header view of the navigation drawer; setupDrawerListeners attaches its
        // click handlers to this binding, so it must be set before that call.
        navHeaderBinding = DemoHeaderMenuBinding.bind(binding.demoNavView.getHeaderView(0))

        setupUI()
        setupListeners()
        setupDrawerListeners()
        setupBackNavigation()

        // Both requests are enqueued one after the other without waiting, so their callbacks may
        // arrive in either order.
        checkUserAccount()
        getDemoDashboardData()
    }

    private fun setupUI() {
        binding.demorv.layoutManager = LinearLayoutManager(this)
        // The adapter receives this activity and the shared list, which getDemoDashboardData later
        // rebuilds.
        demoDashboardAdapter = DemoDashboardAdapter(this, demoDashboardList)
        binding.demorv.adapter = demoDashboardAdapter
    }

    private fun setupListeners() {
        binding.openHeader.setOnClickListener {
            // The menu button toggles the start-side drawer: it closes it if open and opens it
            // otherwise.
            if (binding.demoDrawerLayout.isDrawerOpen(GravityCompat.START)) {
                binding.demoDrawerLayout.closeDrawer(GravityCompat.START)
            } else {
                binding.demoDrawerLayout.openDrawer(GravityCompat.START)
            }
        }
    }

    private fun setupDrawerListeners() {
        navHeaderBinding.profileCl.setOnClickListener {
            navigateTo(DemoProfile::class.java)
        }
        navHeaderBinding.changepassCl.setOnClickListener {
            navigateTo(Chang_Password::class.java)
        }
        navHeaderBinding.sharefrindCl.setOnClickListener {
            shareApp()
        }
        navHeaderBinding.rateappCl.setOnClickListener {
            rateApp()
        }
        navHeaderBinding.delaccCl.setOnClickListener {
            showDeleteAccPopup()
        }
        navHeaderBinding.logoutCl.setOnClickListener {
            showLogoutPopup()
        }
    }

    private fun shareApp() {
        // With org.json optString, a missing share_message also gives an empty string, which keeps
        // sharing disabled.
        if (shareMessage.isEmpty()) return
        try {
            val sendIntent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, shareMessage)
                type = "text/plain"
            }
            startActivity(Intent.createChooser(sendIntent, "Share Via"))
        } catch (e: Exception) {
            Log.e(TAG, "Error sharing app link", e)
        }
    }

    private fun rateApp() {
        if (appLink.isEmpty()) return
        try {
            // If no installed app can handle the VIEW intent for appLink,
            // ActivityNotFoundException is caught below and a red snackbar is shown.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(appLink))
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            showSnackBarRed("Cannot open app link")
        }
    }

    private fun checkUserAccount() {
        val apiService = ApiClient.buildService(ApiPlaceHolder::class.java)
        // The same four credentials from SharedPrefUtils are sent by getDemoDashboardData and
        // deleteAccount too.
        val jsonObject = JsonObject().apply {
            addProperty("apikey", SharedPrefUtils.getApikey(this@DemoDashboard))
            addProperty("appkey", SharedPrefUtils.getAppKey(this@DemoDashboard))
            addProperty("mid", SharedPrefUtils.getMid(this@DemoDashboard))
            addProperty("userid", SharedPrefUtils.getUserid(this@DemoDashboard))
        }

        apiService.checkUserAccount(jsonObject).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // The body can be read only once, so it is kept as a string. For a non-200 reply
                // Retrofit gives a null body, and the callback then does nothing.
                val bodyStr = response.body()?.string()
                if (response.code() == 200 && !bodyStr.isNullOrEmpty()) {
                    try {
                        val jsonObject = JSONObject(bodyStr)
                        if (jsonObject.optString("status") == "success") {
                            val data = jsonObject.optJSONObject("data")
                            // The user record and the settings are objects keyed by the string
                            // "0", not array entries: data["0"] and data.appsetting["0"].
                            val userObj = data?.optJSONObject("0")
                            val appSettingObj = data?.optJSONObject("appsetting")
                            val appSettings = appSettingObj?.optJSONObject("0")
                            
                            // The link fields are overwritten only when appsetting["0"] exists; a
                            // missing key inside it still sets that field to an empty string.
                            appSettings?.let {
                                shareMessage = it.optString("share_message")
                                appLink = it.optString("app_link")
                            }

                            val userDemo = userObj?.optString("user_demo")
                            // Only the exact string "0" leaves demo mode. For example, "1", a
                            // missing key (which gives "") or a missing user object (which gives
                            // null) all keep this screen.
                            if (userDemo == "0") {
                                navigateTo(MainDashboard::class.java, finishCurrent = true)
                            }
                        } else {
                            // Shows the server's message, or the default text when the response
                            // has no message key.
                            showSnackBarRed(jsonObject.optString("message", "User not registered"))
                        }
                    } catch (e: JSONException) {
                        // A malformed body is only logged, so the account check fails silently.
                        Log.e(TAG, "Parsing error checking account", e)
                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                Log.e(TAG, "Check user account network failure", t)
            }
        })
    }

    private fun getDemoDashboardData() {
        val apiService = ApiClient.buildService(ApiPlaceHolder::class.java)
        val jsonObject = JsonObject().apply {
            addProperty("apikey", SharedPrefUtils.getApikey(this@DemoDashboard))
            addProperty("appkey", SharedPrefUtils.getAppKey(this@DemoDashboard))
            addProperty("mid", SharedPrefUtils.getMid(this@DemoDashboard))
            addProperty("userid", SharedPrefUtils.getUserid(this@DemoDashboard))
        }

        apiService.GameList(jsonObject).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                val bodyStr = response.body()?.string()
                if (response.code() == 200 && !bodyStr.isNullOrEmpty()) {
                    try {
                        val jsonObject = JSONObject(bodyStr)
                        if (jsonObject.optString("status") == "success") {
                            val dataArray: JSONArray? = jsonObject.optJSONArray("data")
                            // The list is cleared only after a success status, so a failed refresh
                            // keeps the rows already shown. A success with no data array empties
                            // the list.
                            demoDashboardList.clear()
                            if (dataArray != null) {
                                for (i in 0 until dataArray.length()) {
                                    // optJSONObject returns null for entries that are not objects,
                                    // and those are skipped. For example, [{…}, "x", {…}] gives
                                    // two rows.
                                    val item = dataArray.optJSONObject(i)
                                    item?.let {
                                        demoDashboardList.add(
                                            DemoDashboardModel(
                                                it.optString("gameid"),
                                                it.optString("name"),
                                                it.optString("name_hindi"),
                                                it.optString("open_time"),
                                                it.optString("opentime_label"),
                                                it.optString("close_time"),
                                                it.optString("closetime_label"),
                                                it.optString("game_status"),
                                                it.optString("market_status"),
                                                it.optString("result"),
                                                it.optString("open_result_status"),
                                                it.optString("close_result_status"),
                                                it.optString("chart_url")
                                            )
                                        )
                                    }
                                }
                            }
                            // The adapter is notified once after the whole rebuild. The return
                            // skips the generic failure snackbar at the end of onResponse.
                            demoDashboardAdapter?.notifyDataSetChanged()
                            return
                        } else {
                            // The server's message stays; the generic one below is not shown.
                            showSnackBarRed(jsonObject.optString("message", "Failed to load demo games"))
                            return
                        }
                    } catch (e: JSONException) {
                        // After logging, control falls through to the generic failure snackbar
                        // below.
                        Log.e(TAG, "Parsing demo dashboard data error", e)
                    }
                }
                // Reached on a non-200 code, an empty body or a parse error.
                showSnackBarRed("Failed to fetch demo data")
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                Log.e(TAG, "Demo dashboard network failure", t)
                // A transport failure is both logged and shown.
                showSnackBarRed("Network error")
            }
        })
    }

    /**
     * Opens DemoMainBazar for the chosen game and passes its chart URL and name as the "ChartUrl"
     * and "Title" extras.
     */
    override fun Dashdata(itemviewmodel: DemoDashboardModel, pos: Int) {
        val intent = Intent(this, DemoMainBazar::class.java).apply {
            putExtra("ChartUrl", itemviewmodel.chart_url)
            putExtra("Title", itemviewmodel.gamename)
        }
        startActivity(intent)
    }

    /**
     * Called only from the confirm button of the delete dialog.
     */
    private fun deleteAccount() {
        val apiService = ApiClient.buildService(ApiPlaceHolder::class.java)
        val jsonObject = JsonObject().apply {
            addProperty("apikey", SharedPrefUtils.getApikey(this@DemoDashboard))
            addProperty("appkey", SharedPrefUtils.getAppKey(this@DemoDashboard))
            addProperty("mid", SharedPrefUtils.getMid(this@DemoDashboard))
            addProperty("userid", SharedPrefUtils.getUserid(this@DemoDashboard))
        }

        apiService.deleteUserAccount(jsonObject).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                val bodyStr = response.body()?.string()
                if (response.code() == 200 && !bodyStr.isNullOrEmpty()) {
                    try {
                        val jsonObject = JSONObject(bodyStr)
                        // On success the message is shown, then the session is cleared and
                        // LoginActivity replaces this screen. The return skips the failure
                        // snackbar.
                        if (jsonObject.optString("status") == "success") {
                            // The server message is used only on success. A failure status, a
                            // parse error or a non-200 code all end in the fixed "Failed to delete
                            // account" text.
                            val message = jsonObject.optString("message", "Account Deleted")
                            showSnackBarGreen(message)
                            SharedPrefUtils.clearSession(this@DemoDashboard)
                            navigateTo(LoginActivity::class.java, finishCurrent = true)
                            return
                        }
                    } catch (e: JSONException) {
                        Log.e(TAG, "Error deleting account", e)
                    }
                }
                showSnackBarRed("Failed to delete account")
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // Network failures here are shown to the user but not logged.
                showSnackBarRed("Network error deleting account")
            }
        })
    }

    private fun showDeleteAccPopup() {
        // The button lookups below use safe calls, so a layout that lacks one of the ids leaves
        // that button unwired instead of throwing.
        val dialogView = layoutInflater.inflate(R.layout.popup_delete_acc, null)
        val alertDialog = AlertDialog.Builder(this).setView(dialogView).create()
        
        dialogView.findViewById<View>(R.id.yesButton)?.setOnClickListener {
            // The dialog is dismissed before the request starts, and the result is reported later
            // by snackbar.
            alertDialog.dismiss()
            deleteAccount()
        }
        dialogView.findViewById<View>(R.id.noButton)?.setOnClickListener {
            alertDialog.dismiss()
        }
        alertDialog.show()
    }

    private fun showLogoutPopup() {
        val dialogView = layoutInflater.inflate(R.layout.popup_logout, null)
        val alertDialog = AlertDialog.Builder(this).setView(dialogView).create()
        
        dialogView.findViewById<View>(R.id.yesButton)?.setOnClickListener {
            // Logout only clears the local session; no server call is made.
            SharedPrefUtils.clearSession(this@DemoDashboard)
            alertDialog.dismiss()
            navigateTo(LoginActivity::class.java, finishCurrent = true)
        }
        dialogView.findViewById<View>(R.id.noButton)?.setOnClickListener {
            alertDialog.dismiss()
        }
        alertDialog.show()
    }

    /**
     * Closes the drawer first so it is not left open if the user comes back. finishCurrent removes
     * this activity, which the code uses for LoginActivity and MainDashboard so back cannot return
     * here.
     */
    private fun navigateTo(targetClass: Class<*>, finishCurrent: Boolean = false) {
        if (binding.demoDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.demoDrawerLayout.closeDrawer(GravityCompat.START)
        }
        startActivity(Intent(this, targetClass))
        if (finishCurrent) {
            finish()
        }
    }

    private fun setupBackNavigation() {
        // The callback is enabled from the start and tied to this activity's lifecycle. Back
        // closes an open drawer first and otherwise finishes the screen.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (binding.demoDrawerLayout.isDrawerOpen(GravityCompat.START)) {
                    binding.demoDrawerLayout.closeDrawer(GravityCompat.START)
                } else {
                    finish()
                }
            }
        })
    }

    companion object {
        /**
         * Log tag shared by every Log call in this activity.
         */
        private const val TAG = "DemoDashboard"
    }
}
