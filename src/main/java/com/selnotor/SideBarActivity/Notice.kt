/*
 * Lists notices fetched from the server in a RecyclerView and checks whether the account is a demo
 * one. onCreate builds the list view and adapter first, then starts the account check and the
 * notice fetch together. Both requests send the same four stored credentials and are handled in
 * asynchronous Retrofit callbacks. The notice reply replaces the contents of noticeList, after
 * which the adapter is told to redraw. Here the account check runs once per creation and may
 * redirect to MainActivity.
 */
package com.selnotor.SideBarActivity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.JsonObject
import com.selnotor.DemoGrocery.Home.MainActivity
import com.selnotor.SideBarActivity.Adapter.NoticeAdapter
import com.selnotor.SideBarActivity.Model.NoticeModel
import com.selnotor.Utils.ApiClient
import com.selnotor.Utils.ApiPlaceHolder
import com.selnotor.Utils.BaseActivity
import com.selnotor.Utils.SharedPrefUtils
import com.selnotor.databinding.ActivityNoticeBinding
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class Notice : BaseActivity() {

    private lateinit var binding: ActivityNoticeBinding
    private var noticeAdapter: NoticeAdapter? = null
    /**
     * This is the list handed to the adapter in setupUI; it is cleared and refilled in place
     * rather than replaced, and the adapter is then notified.
     */
    private val noticeList = ArrayList<NoticeModel>()

    companion object {
        private const val TAG = "Notice"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNoticeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Runs before the fetch so that noticeAdapter is set by the time the reply is handled.
        setupUI()
        setupListeners()
        setupBackNavigation()
        
        // Initial fetch
        checkUserAccount()
        // Nothing waits for the account check started just before this; if it redirects a demo
        // user, this activity finishes whatever the notice reply does.
        getNoticeData()
    }

    private fun setupUI() {
        binding.noticerv.layoutManager = LinearLayoutManager(this)
        noticeAdapter = NoticeAdapter(noticeList)
        binding.noticerv.adapter = noticeAdapter
    }

    private fun setupListeners() {
        binding.backbtn.setOnClickListener { finish() }
    }

    private fun getNoticeData() {
        val apiService = ApiClient.buildService(ApiPlaceHolder::class.java)
        val params = JsonObject().apply {
            addProperty("apikey", SharedPrefUtils.getApikey(this@Notice))
            addProperty("appkey", SharedPrefUtils.getAppKey(this@Notice))
            addProperty("mid", SharedPrefUtils.getMid(this@Notice))
            addProperty("userid", SharedPrefUtils.getUserid(this@Notice))
        }

        apiService.getNotice(params).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                val responseText = response.body()?.string()
                if (response.code() == 200 && !responseText.isNullOrEmpty()) {
                    try {
                        val jsonObject = JSONObject(responseText)
                        if (jsonObject.optString("status") == "success") {
                            val dataObject = jsonObject.optJSONObject("data")
                            // Because the list is cleared before the loop, a success reply with no
                            // data object empties the list instead of keeping old notices.
                            noticeList.clear()
                            
                            // Notices come as an object with arbitrary keys, not as an array;
                            // order follows the keys() iterator, and entries that are not objects
                            // are skipped. For example, data {"a": {...}, "b": 5} yields one
                            // notice.
                            dataObject?.keys()?.forEach { key ->
                                val item = dataObject.optJSONObject(key)
                                item?.let {
                                    // Missing fields become empty strings through optString, so a
                                    // notice without notice_time still appears.
                                    noticeList.add(
                                        NoticeModel(
                                            id = it.optString("id"),
                                            title = it.optString("title"),
                                            content = it.optString("content"),
                                            notice_date = it.optString("notice_date"),
                                            notice_time = it.optString("notice_time")
                                        )
                                    )
                                }
                            }
                            // A full refresh is used because the whole list has been replaced.
                            noticeAdapter?.notifyDataSetChanged()
                        } else {
                            val message = jsonObject.optString("message", "User not registered")
                            showSnackBarRed(message)
                        }
                    } catch (e: JSONException) {
                        Log.e(TAG, "Parsing error in getNoticeData", e)
                        showSnackBarRed("Error processing notice data")
                    }
                } else {
                    // Non-2xx replies have a null body, so they land here, as does a 200 with an
                    // empty body.
                    showSnackBarRed("Server error code: ${response.code()}")
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                Log.e(TAG, "Notice fetch network failure", t)
                showSnackBarRed("Network Connection Failure")
            }
        })
    }

    private fun checkUserAccount() {
        val apiService = ApiClient.buildService(ApiPlaceHolder::class.java)
        val params = JsonObject().apply {
            addProperty("apikey", SharedPrefUtils.getApikey(this@Notice))
            addProperty("appkey", SharedPrefUtils.getAppKey(this@Notice))
            addProperty("mid", SharedPrefUtils.getMid(this@Notice))
            addProperty("userid", SharedPrefUtils.getUserid(this@Notice))
        }

        apiService.checkUserAccount(params).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                val responseText = response.body()?.string()
                if (response.code() == 200 && !responseText.isNullOrEmpty()) {
                    try {
                        val jsonObject = JSONObject(responseText)
                        if (jsonObject.optString("status") == "success") {
                            // The record sits under data as an object keyed "0"; if it or data is
                            // missing, the safe calls yield null and no redirect happens.
                            val data = jsonObject.optJSONObject("data")?.optJSONObject("0")
                            if (data?.optString("user_demo") == "1") {
                                val intent = Intent(this@Notice, MainActivity::class.java)
                                startActivity(intent)
                                finish()
                            }
                        } else {
                            val message = jsonObject.optString("message", "User not registered")
                            showSnackBarRed(message)
                        }
                    } catch (e: JSONException) {
                        // Failures of this check are only logged; non-success replies show the
                        // server message, while non-200 replies show nothing.
                        Log.e(TAG, "Parsing error checking user account", e)
                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                Log.e(TAG, "Check user account network failure", t)
            }
        })
    }

    private fun setupBackNavigation() {
        // Enabled from the start, so a system back press finishes the activity, just like the back
        // button.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })
    }
}
