/*
 * Shows the stored user's wallet deposit entries in a list, fetched from the wallet history
 * endpoint and filtered on the device. Once the view exists, the RecyclerView is given an adapter
 * built over historyList, and then a single asynchronous request is sent with four values read
 * from SharedPrefUtils. The callback parses the JSON reply, refills historyList with deposit-type
 * rows only, redraws the adapter and then shows either the list or an empty image. A progress bar
 * covers the wait, and every view update checks _binding first because the reply can arrive after
 * the view has been destroyed.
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
import com.selnotor.Wallet.Adapter.DepositeHistoryAdapter
import com.selnotor.Wallet.Model.HistoryModel
import com.selnotor.databinding.FragmentWalletDepositsHistoryBinding
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class Wallet_Deposits_History : Fragment() {

    /**
     * Holds the binding only between onCreateView and onDestroyView and is null outside that span,
     * which setLoadingState and updateEmptyState test before touching views.
     */
    private var _binding: FragmentWalletDepositsHistoryBinding? = null
    /**
     * Non-null shortcut for _binding that throws a NullPointerException if read after
     * onDestroyView.
     */
    private val binding get() = _binding!!
    /**
     * A val that is cleared and refilled in place, never reassigned, and is followed each time by
     * notifyDataSetChanged on the adapter it was passed to.
     */
    private val historyList = ArrayList<HistoryModel>()
    private var depositeHistoryAdapter: DepositeHistoryAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentWalletDepositsHistoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is attached before the request starts, so it exists when the reply lands and
        // notifyDataSetChanged is called.
        setupRecyclerView()
        fetchDepositHistoryList()
    }

    private fun setupRecyclerView() {
        binding.allrv.layoutManager = LinearLayoutManager(requireContext())
        depositeHistoryAdapter = DepositeHistoryAdapter(historyList)
        binding.allrv.adapter = depositeHistoryAdapter
    }

    private fun fetchDepositHistoryList() {
        // Hides both the list and the empty image while the request is in flight.
        setLoadingState(true)
        
        val apiService = ApiClient.buildService(ApiPlaceHolder::class.java)
        val req = JsonObject().apply {
            addProperty("apikey", SharedPrefUtils.getApikey(requireContext()))
            addProperty("appkey", SharedPrefUtils.getAppKey(requireContext()))
            addProperty("mid", SharedPrefUtils.getMid(requireContext()))
            addProperty("userid", SharedPrefUtils.getUserid(requireContext()))
        }
        
        // On Android, enqueue runs the call in the background and delivers onResponse or onFailure
        // on the main thread, where the views are changed.
        apiService.walletHistory(req).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // The spinner is hidden first, and every branch below then ends in
                // updateEmptyState, so exactly one of the list and the empty image ends up
                // visible.
                setLoadingState(false)
                // The body can be read only once, and Retrofit leaves it null for error codes,
                // putting the payload in errorBody instead.
                val bodyString = response.body()?.string()
                // Any reply other than HTTP 200 with a non-empty body goes to the else branch and
                // leaves historyList as it was.
                if (response.code() == 200 && !bodyString.isNullOrEmpty()) {
                    try {
                        val json = JSONObject(bodyString)
                        // The comparison is exact and case-sensitive, and optString returns an
                        // empty string for an absent key, so a reply without status also keeps the
                        // old list.
                        if (json.optString("status") == "success") {
                            val responseDataArray: JSONArray? = json.optJSONArray("data")
                            // The list is cleared before iterating, so a missing or non-array data
                            // field yields an empty list and the empty image.
                            historyList.clear()
                            responseDataArray?.let { array ->
                                for (i in 0 until array.length()) {
                                    // optJSONObject returns null for elements that are not
                                    // objects, and those elements are skipped.
                                    val obj = array.optJSONObject(i)
                                    obj?.let {
                                        // Keeps deposit entries only; the other kinds belong to
                                        // the other tabs.
                                        val type = it.optString("trxn_type")
                                        // Example: the values "1", "Add Money" and "DEPOSIT" are
                                        // kept, while "12" and "2" are dropped, because the
                                        // numeric code must match whole but the words only need to
                                        // appear somewhere in the value.
                                        val isDeposit = type.equals("1", ignoreCase = true) || 
                                                      type.contains("add", ignoreCase = true) ||
                                                      type.contains("deposit", ignoreCase = true)
                                        
                                        if (isDeposit) {
                                            // Each field is read with optString, so a missing key
                                            // becomes an empty string instead of an exception, and
                                            // trxn_type stores the raw value that passed the
                                            // filter.
                                            historyList.add(HistoryModel(
                                                id = it.optString("id"),
                                                amount = it.optString("amount"),
                                                trxn_type = type,
                                                trxn_status = it.optString("trxn_status"),
                                                trxn_note = it.optString("trxn_note"),
                                                txn_ref = it.optString("txn_ref"),
                                                bid_date = it.optString("bid_date"),
                                                bid_time = it.optString("bid_time")
                                            ))
                                        }
                                    }
                                }
                            }
                            // A full redraw fits here because the whole list was rebuilt.
                            depositeHistoryAdapter?.notifyDataSetChanged()
                            updateEmptyState()
                        } else {
                            updateEmptyState()
                        }
                    } catch (e: JSONException) {
                        // Only the JSONObject constructor can throw here, since the opt methods do
                        // not, so historyList is still unchanged when this runs.
                        Log.e(TAG, "Parsing error in deposit history", e)
                        updateEmptyState()
                    }
                } else {
                    updateEmptyState()
                }
            }

            // This path is reached on network errors; the list keeps whatever it held and the
            // empty state is worked out again from it.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                setLoadingState(false)
                Log.e(TAG, "Deposit history network failure", t)
                updateEmptyState()
            }
        })
    }

    /**
     * Turning loading on hides both content views, while turning it off hides only the spinner and
     * leaves the choice of content to updateEmptyState.
     */
    private fun setLoadingState(isLoading: Boolean) {
        if (_binding == null) return
        binding.progressbar.visibility = if (isLoading) View.VISIBLE else View.GONE
        if (isLoading) {
            binding.emptyimg.visibility = View.GONE
            binding.allrv.visibility = View.GONE
        }
    }

    /**
     * Picks exactly one of the empty image and the list, depending on whether historyList has any
     * rows.
     */
    private fun updateEmptyState() {
        if (_binding == null) return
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
        // Dropping the binding stops the fragment from holding the destroyed view, and callbacks
        // that arrive later see null and skip their view work.
        _binding = null
    }

    companion object {
        private const val TAG = "Wallet_Deposits_History"
    }
}
