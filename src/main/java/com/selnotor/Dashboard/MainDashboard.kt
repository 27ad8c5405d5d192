package com.selnotor.Dashboard

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.view.GravityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.JsonObject
import com.selnotor.Dashboard.Adapter.DashboardAdapter
import com.selnotor.Dashboard.Model.DashboardModel
import com.selnotor.DemoGrocery.Home.MainActivity
import com.selnotor.GaliDesawar.GaliDesawar
import com.selnotor.Game.Adapter.SliderAdapter
import com.selnotor.Game.MainBazar
import com.selnotor.Game.MainBidHistory
import com.selnotor.Game.MainWinHistory
import com.selnotor.Game.Model.ImageSliderModel
import com.selnotor.Login.LoginActivity
import com.selnotor.R
import com.selnotor.SideBarActivity.Chang_Password
import com.selnotor.SideBarActivity.ContactUs
import com.selnotor.SideBarActivity.Enquiry
import com.selnotor.SideBarActivity.GameRates
import com.selnotor.SideBarActivity.HowToPlay
import com.selnotor.SideBarActivity.MyProfile
import com.selnotor.SideBarActivity.Notice
import com.selnotor.Starline.Starline
import com.selnotor.Utils.ApiClient
import com.selnotor.Utils.ApiPlaceHolder
import com.selnotor.Utils.BaseActivity
import com.selnotor.Utils.SharedPrefUtils
import com.selnotor.Utils.WebViewActivity
import com.selnotor.Wallet.Add_Cash
import com.selnotor.Wallet.Wallet
import com.selnotor.Wallet.Wallet_History
import com.selnotor.Wallet.Withdraw_Cash
import com.selnotor.databinding.ActivityMainDashboardBinding
import com.selnotor.databinding.HeaderMenuBinding
import com.selnotor.language.LanguageActivity
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MainDashboard : BaseActivity(), DashboardAdapter.SendData {

    private lateinit var binding: ActivityMainDashboardBinding
    private lateinit var navHeaderBinding: HeaderMenuBinding
    private var dashboardAdapter: DashboardAdapter? = null
    private val dashboardList = ArrayList<DashboardModel>()
    private var sliderAdapter: SliderAdapter? = null
    private val sliderList = ArrayList<ImageSliderModel>()

    private var shareMessage: String = ""
    private var appLink: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainDashboardBinding.inflate(layoutInflater)
        setContentView(binding.root)

        navHeaderBinding = HeaderMenuBinding.bind(binding.navView.getHeaderView(0))

        setupUI()
        setupListeners()
        setupDrawerListeners()
        setupBackNavigation()

        // The banners are loaded once per screen; the account and the markets are loaded in
        // onStart.
        getBanners()
    }

    /**
     * Runs right after onCreate and again each time the screen comes back, so the wallet and the
     * markets' open/closed state are current after a bid or a deposit.
     */
    override fun onStart() {
        super.onStart()
        checkUserAccount()
        getDashboardData()
    }

    private fun setupUI() {
        // The last number received is shown at once; checkUserAccount replaces it with the
        // server's.
        showWhatsapp(SharedPrefUtils.getWhatsapp(this))
        // Selected is what starts the marquee of the sliding text.
        binding.slideText.isSelected = true
        navHeaderBinding.version.text = getString(
            R.string.app_version_format,
            packageManager.getPackageInfo(packageName, 0).versionName ?: ""
        )

        binding.GameRV.layoutManager = LinearLayoutManager(this)
        // The adapter holds this same list instance, so later clear/add calls on dashboardList
        // show up after notifyDataSetChanged without building a new adapter.
        dashboardAdapter = DashboardAdapter(this, this, dashboardList)
        binding.GameRV.adapter = dashboardAdapter

        // The banners work the same way: getBanners refills sliderList and notifies this adapter.
        val bannerAdapter = SliderAdapter(sliderList)
        sliderAdapter = bannerAdapter
        binding.imageSlider.setSliderAdapter(bannerAdapter)
    }

    private fun setupListeners() {
        binding.openHeader.setOnClickListener {
            if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                binding.drawerLayout.closeDrawer(GravityCompat.START)
            } else {
                binding.drawerLayout.openDrawer(GravityCompat.START)
            }
        }
        binding.notificationimg.setOnClickListener { navigateTo(Notice::class.java) }
        binding.swipeRefresh.setOnRefreshListener {
            checkUserAccount()
            getBanners()
            getDashboardData()
        }

        binding.llStarline.setOnClickListener { navigateTo(Starline::class.java) }
        binding.llGalidesawar.setOnClickListener { navigateTo(GaliDesawar::class.java) }
        binding.llAddfund.setOnClickListener { navigateTo(Add_Cash::class.java) }
        binding.llWithdrawal.setOnClickListener { navigateTo(Withdraw_Cash::class.java) }
        binding.llWhatsapp.setOnClickListener { openWhatsAppChat() }
        binding.llCall.setOnClickListener { openDialer() }

        // Bottom bar: My Bids, Wallet, Passbook and Game Rate.
        binding.bidsLL.setOnClickListener { navigateTo(MainBidHistory::class.java) }
        binding.fundsLL.setOnClickListener { navigateTo(Wallet::class.java) }
        binding.historyLL.setOnClickListener { navigateTo(Wallet_History::class.java) }
        binding.chatLL.setOnClickListener { navigateTo(GameRates::class.java) }
    }

    private fun setupDrawerListeners() {
        // Home is this screen, so it only closes the drawer.
        navHeaderBinding.homeCl.setOnClickListener {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
        }
        navHeaderBinding.profileCl.setOnClickListener { navigateTo(MyProfile::class.java) }
        navHeaderBinding.walletCl.setOnClickListener { navigateTo(Wallet::class.java) }
        navHeaderBinding.addpointCl.setOnClickListener { navigateTo(Add_Cash::class.java) }
        navHeaderBinding.withdrawpointCl.setOnClickListener { navigateTo(Withdraw_Cash::class.java) }
        navHeaderBinding.bidhistoryCl.setOnClickListener { navigateTo(MainBidHistory::class.java) }
        navHeaderBinding.winhistoryCl.setOnClickListener { navigateTo(MainWinHistory::class.java) }
        navHeaderBinding.gamerateCl.setOnClickListener { navigateTo(GameRates::class.java) }
        navHeaderBinding.howtoplayCl.setOnClickListener { navigateTo(HowToPlay::class.java) }
        navHeaderBinding.noticeCl.setOnClickListener { navigateTo(Notice::class.java) }
        navHeaderBinding.contacctusCl.setOnClickListener { navigateTo(ContactUs::class.java) }
        navHeaderBinding.enquiryCl.setOnClickListener { navigateTo(Enquiry::class.java) }
        navHeaderBinding.languageCl.setOnClickListener {
            if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                binding.drawerLayout.closeDrawer(GravityCompat.START)
            }
            // "dashboard" makes LanguageActivity come back here instead of going on to
            // RegisterActivity.
            val intent = Intent(this, LanguageActivity::class.java)
            intent.putExtra("from", "dashboard")
            startActivity(intent)
        }
        navHeaderBinding.changepassCl.setOnClickListener { navigateTo(Chang_Password::class.java) }
        navHeaderBinding.sharefriendsCl.setOnClickListener {
            shareApp()
        }
        navHeaderBinding.rateappCl.setOnClickListener {
            rateApp()
        }
        navHeaderBinding.deleteaccCl.setOnClickListener {
            showDeleteAccPopup()
        }
        navHeaderBinding.logoutCl.setOnClickListener {
            showLogoutPopup()
        }
    }

    private fun shareApp() {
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
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(appLink))
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            showSnackBarRed("Cannot open app link")
        }
    }

    /**
     * Shows "N/A" while no number is known, as the login screens do.
     */
    private fun showWhatsapp(number: String) {
        binding.whatsappTV.text = number.ifEmpty { "N/A" }
        binding.callTV.text = number.ifEmpty { "N/A" }
    }

    private fun openWhatsAppChat() {
        val whatsappNo = SharedPrefUtils.getWhatsapp(this)
        if (whatsappNo.isEmpty()) return

        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("https://api.whatsapp.com/send?phone=$whatsappNo")
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            showSnackBarRed("WhatsApp is not installed on this device")
        }
    }

    private fun openDialer() {
        val phoneNo = SharedPrefUtils.getWhatsapp(this)
        if (phoneNo.isEmpty()) return
        startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNo")))
    }

    private fun checkUserAccount() {
        val apiService = ApiClient.buildService(ApiPlaceHolder::class.java)
        val jsonObject = JsonObject().apply {
            addProperty("apikey", SharedPrefUtils.getApikey(this@MainDashboard))
            addProperty("appkey", SharedPrefUtils.getAppKey(this@MainDashboard))
            addProperty("mid", SharedPrefUtils.getMid(this@MainDashboard))
            addProperty("userid", SharedPrefUtils.getUserid(this@MainDashboard))
        }

        apiService.checkUserAccount(jsonObject).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // The body can be read only once, so it is kept as a string; a null body (non-2xx)
                // or an empty one skips all parsing.
                val bodyStr = response.body()?.string()
                if (response.code() == 200 && !bodyStr.isNullOrEmpty()) {
                    try {
                        val jsonObject = JSONObject(bodyStr)
                        if (jsonObject.optString("status") == "success") {
                            val data = jsonObject.optJSONObject("data")
                            // The user record and the app settings both sit under the string
                            // key "0" of their objects.
                            val userObj = data?.optJSONObject("0")
                            val appSettings = data?.optJSONObject("appsetting")?.optJSONObject("0")

                            // Without the settings block, the share text, the app link and the
                            // WhatsApp number keep their earlier values.
                            appSettings?.let {
                                shareMessage = it.optString("share_message")
                                appLink = it.optString("app_link")
                                // Stored so that the login, register and password screens can
                                // show the same number later.
                                val whatsappNo = it.optString("whatsapp")
                                SharedPrefUtils.setWhatsapp(this@MainDashboard, whatsappNo)
                                showWhatsapp(whatsappNo)
                            }

                            userObj?.let {
                                binding.walletAmount.text = it.optString("walletbalance", "0")

                                // A demo account is sent to MainActivity and this screen closes,
                                // so the markets are not offered to demo accounts.
                                if (it.optString("user_demo") == "1") {
                                    navigateTo(MainActivity::class.java, finishCurrent = true)
                                }
                            }
                        } else {
                            showSnackBarRed(jsonObject.optString("message", "User not registered"))
                        }
                    } catch (e: JSONException) {
                        Log.e(TAG, "Parsing error checking account", e)
                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                Log.e(TAG, "Check user account network failure", t)
            }
        })
    }

    private fun getBanners() {
        val apiService = ApiClient.buildService(ApiPlaceHolder::class.java)
        val jsonObject = JsonObject().apply {
            addProperty("apikey", SharedPrefUtils.getApikey(this@MainDashboard))
            addProperty("appkey", SharedPrefUtils.getAppKey(this@MainDashboard))
            addProperty("mid", SharedPrefUtils.getMid(this@MainDashboard))
            addProperty("userid", SharedPrefUtils.getUserid(this@MainDashboard))
        }

        apiService.marketBanners(jsonObject).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                val bodyStr = response.body()?.string()
                if (response.code() == 200 && !bodyStr.isNullOrEmpty()) {
                    try {
                        val jsonObject = JSONObject(bodyStr)
                        // A failed banner load only logs and keeps the banners already shown.
                        if (jsonObject.optString("status") == "success") {
                            val dataArray: JSONArray? = jsonObject.optJSONArray("data")
                            sliderList.clear()
                            if (dataArray != null) {
                                for (i in 0 until dataArray.length()) {
                                    val item = dataArray.optJSONObject(i) ?: continue
                                    sliderList.add(
                                        ImageSliderModel(
                                            item.optString("banner"),
                                            item.optString("redirect_link")
                                        )
                                    )
                                }
                            }
                            sliderAdapter?.notifyDataSetChanged()
                        }
                    } catch (e: JSONException) {
                        Log.e(TAG, "Parsing banners error", e)
                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                Log.e(TAG, "Banners network failure", t)
            }
        })
    }

    private fun getDashboardData() {
        // The spinner is cleared in both onResponse and onFailure.
        binding.swipeRefresh.isRefreshing = true

        val apiService = ApiClient.buildService(ApiPlaceHolder::class.java)
        val jsonObject = JsonObject().apply {
            addProperty("apikey", SharedPrefUtils.getApikey(this@MainDashboard))
            addProperty("appkey", SharedPrefUtils.getAppKey(this@MainDashboard))
            addProperty("mid", SharedPrefUtils.getMid(this@MainDashboard))
            addProperty("userid", SharedPrefUtils.getUserid(this@MainDashboard))
        }

        apiService.GameList(jsonObject).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                binding.swipeRefresh.isRefreshing = false
                val bodyStr = response.body()?.string()
                if (response.code() == 200 && !bodyStr.isNullOrEmpty()) {
                    try {
                        val jsonObject = JSONObject(bodyStr)
                        if (jsonObject.optString("status") == "success") {
                            val dataArray: JSONArray? = jsonObject.optJSONArray("data")
                            // The list is cleared only after the status is "success", so a failed
                            // reload keeps the markets already shown.
                            dashboardList.clear()
                            if (dataArray != null) {
                                for (i in 0 until dataArray.length()) {
                                    // Entries that are not JSON objects are skipped, and missing
                                    // fields come back as "" from optString.
                                    val item = dataArray.optJSONObject(i)
                                    item?.let {
                                        dashboardList.add(
                                            DashboardModel(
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
                            dashboardAdapter?.notifyDataSetChanged()
                            return
                        } else {
                            showSnackBarRed(jsonObject.optString("message", "Failed to load games"))
                            return
                        }
                    } catch (e: JSONException) {
                        Log.e(TAG, "Parsing dashboard data error", e)
                    }
                }
                // Reached on a non-200 code, an empty body or a parse error.
                showSnackBarRed("Failed to fetch games")
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                binding.swipeRefresh.isRefreshing = false
                Log.e(TAG, "Dashboard network failure", t)
                showSnackBarRed("Network error")
            }
        })
    }

    /**
     * Called by the adapter when a running market is tapped; the market's id, open time and
     * result states are stored for the bid screens, and its name goes to MainBazar.
     */
    override fun Dashdata(itemviewmodel: DashboardModel, pos: Int) {
        SharedPrefUtils.setGameId(this, itemviewmodel.gameid)
        SharedPrefUtils.setOpenTime(this, itemviewmodel.open_time)
        SharedPrefUtils.setOpen_Result_Status(this, itemviewmodel.open_result_status)
        SharedPrefUtils.setClose_Result_Status(this, itemviewmodel.close_result_status)
        val intent = Intent(this, MainBazar::class.java)
        intent.putExtra("Gamename", itemviewmodel.gamename)
        startActivity(intent)
    }

    /**
     * Called by the adapter when a market's chart icon is tapped, whether the market is open or
     * not; WebViewActivity refuses an empty or unlisted URL itself.
     */
    override fun Dashchart(itemviewmodel: DashboardModel, pos: Int) {
        val intent = Intent(this, WebViewActivity::class.java)
        intent.putExtra("chart_url", itemviewmodel.chart_url)
        startActivity(intent)
    }

    private fun deleteAccount() {
        val apiService = ApiClient.buildService(ApiPlaceHolder::class.java)
        val jsonObject = JsonObject().apply {
            addProperty("apikey", SharedPrefUtils.getApikey(this@MainDashboard))
            addProperty("appkey", SharedPrefUtils.getAppKey(this@MainDashboard))
            addProperty("mid", SharedPrefUtils.getMid(this@MainDashboard))
            addProperty("userid", SharedPrefUtils.getUserid(this@MainDashboard))
        }

        apiService.deleteUserAccount(jsonObject).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                val bodyStr = response.body()?.string()
                if (response.code() == 200 && !bodyStr.isNullOrEmpty()) {
                    try {
                        val jsonObject = JSONObject(bodyStr)
                        if (jsonObject.optString("status") == "success") {
                            val message = jsonObject.optString("message", "Account Deleted")
                            showSnackBarGreen(message)
                            // The session is cleared only after the server reports success, so a
                            // failed delete keeps the user logged in.
                            SharedPrefUtils.clearSession(this@MainDashboard)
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
                showSnackBarRed("Network error deleting account")
            }
        })
    }

    private fun showDeleteAccPopup() {
        val dialogView = layoutInflater.inflate(R.layout.popup_delete_acc, null)
        val alertDialog = AlertDialog.Builder(this).setView(dialogView).create()

        dialogView.findViewById<View>(R.id.yesButton)?.setOnClickListener {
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
            // The session is cleared before moving to LoginActivity, so returning to this screen
            // afterwards has no stored keys to send.
            SharedPrefUtils.clearSession(this@MainDashboard)
            alertDialog.dismiss()
            navigateTo(LoginActivity::class.java, finishCurrent = true)
        }
        dialogView.findViewById<View>(R.id.noButton)?.setOnClickListener {
            alertDialog.dismiss()
        }
        alertDialog.show()
    }

    /**
     * Any open drawer is closed first so it is not still open if the user comes back to this
     * screen; finishCurrent takes this screen off the back stack.
     */
    private fun navigateTo(targetClass: Class<*>, finishCurrent: Boolean = false) {
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
        }
        startActivity(Intent(this, targetClass))
        if (finishCurrent) {
            finish()
        }
    }

    private fun setupBackNavigation() {
        // Back closes an open drawer first and closes the screen only when the drawer is shut.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    binding.drawerLayout.closeDrawer(GravityCompat.START)
                } else {
                    finish()
                }
            }
        })
    }

    companion object {
        private const val TAG = "MainDashboard"
    }
}
