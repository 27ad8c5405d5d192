/*
 * Lists the user's wallet transactions in a fragment. Once the view exists, it shows a progress
 * bar, requests the history from the server and turns each JSON entry into a HistoryModel. The
 * records live in historyList, which the adapter shares, so filling the list and then notifying
 * the adapter is what refreshes the rows. After each request either the list or an empty-state
 * image is shown, and callbacks go through _binding so that a reply arriving after the view is
 * destroyed touches no views.
 */
package com.selnotor.Wallet

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.JsonObject
import com.selnotor.Utils.ApiClient
import com.selnotor.Utils.ApiPlaceHolder
import com.selnotor.Utils.SharedPrefUtils
import com.selnotor.Wallet.Adapter.AllHistoryAdapter
import com.selnotor.Wallet.Model.HistoryModel
import com.selnotor.databinding.FragmentWalletAllHistoryBinding

import okhttp3.ResponseBody

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class Wallet_All_History : Fragment() {

    companion object {
        private const val TAG = "Wallet_All_History"
    }

    private var _binding: FragmentWalletAllHistoryBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Code that can run outside that window,
     * such as network callbacks, reads _binding instead.
     */
    private val binding get() = _binding!!
    private var allHistoryAdapter: AllHistoryAdapter? = null
    /**
     * Held by the fragment rather than the view, so it outlives view recreation. A new adapter
     * then wraps the same list until the next successful fetch replaces its contents.
     */
    private val historyList = arrayListOf<HistoryModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentWalletAllHistoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        setupRecyclerView()
        fetchHistoryList()
    }

    private fun setupRecyclerView() {
        binding.allrv.layoutManager = LinearLayoutManager(requireContext())
        // The adapter is given historyList itself, so later changes to the list appear after a
        // notify call.
        allHistoryAdapter = AllHistoryAdapter(historyList)
        binding.allrv.adapter = allHistoryAdapter
    }

    private fun fetchHistoryList() {
        setLoadingState(true)
        
        val apiPlaceHolder = ApiClient.buildService(ApiPlaceHolder::class.java)
        
        val jsonObject = JsonObject().apply {
            addProperty("apikey", SharedPrefUtils.getApikey(requireContext()))
            addProperty("appkey", SharedPrefUtils.getAppKey(requireContext()))
            addProperty("mid", SharedPrefUtils.getMid(requireContext()))
            addProperty("userid", SharedPrefUtils.getUserid(requireContext()))
        }

        apiPlaceHolder.walletHistory(jsonObject).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // Hidden first so the bar goes away whatever the outcome below.
                setLoadingState(false)
                val responseData = response.body()?.string()
                
                if (response.code() == 200 && !responseData.isNullOrEmpty()) {
                    try {
                        val jsonResponse = JSONObject(responseData)
                        if (jsonResponse.optString("status") == "success") {
                            val jsonArray = jsonResponse.optJSONArray("data")
                            // Cleared only on a successful reply, just before refilling. Repeated
                            // fetches therefore do not duplicate rows, and a failed fetch keeps
                            // the earlier rows.
                            historyList.clear()
                            
                            jsonArray?.let { array ->
                                for (i in 0 until array.length()) {
                                    val obj = array.optJSONObject(i)
                                    // Entries that are not JSON objects are skipped, and fields
                                    // missing from an object become empty strings through
                                    // optString.
                                    obj?.let {
                                        historyList.add(
                                            HistoryModel(
                                                it.optString("id"),
                                                it.optString("amount"),
                                                it.optString("trxn_type"),
                                                it.optString("trxn_status"),
                                                it.optString("trxn_note"),
                                                it.optString("txn_ref"),
                                                it.optString("bid_date"),
                                                it.optString("bid_time")
                                            )
                                        )
                                    }
                                }
                            }
                            allHistoryAdapter?.notifyDataSetChanged()
                            updateEmptyState()
                            // Returning here leaves the call below for the failure paths only.
                            return
                        }
                    } catch (e: JSONException) {
                        Log.e(TAG, "Parsing error in wallet history", e)
                    }
                }
                // Reached on a non-200 code, an empty body, a non-success status or a parse error.
                // With nothing loaded, the empty image is shown.
                updateEmptyState()
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                setLoadingState(false)
                Log.e(TAG, "Wallet history network failure", t)
                updateEmptyState()
            }
        })
    }

    private fun setLoadingState(isLoading: Boolean) {
        _binding?.let { binding ->
            binding.progressbar.visibility = if (isLoading) View.VISIBLE else View.GONE
            // Both the list and the empty image are hidden while loading, and updateEmptyState
            // later makes one of them visible again.
            if (isLoading) {
                binding.emptyimg.visibility = View.GONE
                binding.allrv.visibility = View.GONE
            }
        }
    }

    private fun updateEmptyState() {
        val binding = _binding ?: return
        if (historyList.isEmpty()) {
            binding.emptyimg.visibility = View.VISIBLE
            binding.allrv.visibility = View.GONE
        } else {
            binding.emptyimg.visibility = View.GONE
            binding.allrv.visibility = View.VISIBLE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view hierarchy and makes the null checks in
        // setLoadingState and updateEmptyState skip late callbacks.
        _binding = null
    }
}
