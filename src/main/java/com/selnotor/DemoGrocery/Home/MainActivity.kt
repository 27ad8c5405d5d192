/*
 * Home screen: loads a product catalogue from a bundled JSON asset into a two-column grid, filters
 * it from the search box by name or category, and keeps an in-memory cart that is handed whole to
 * CartActivity. products holds the full catalogue, while filteredProducts is the list the
 * ProductAdapter shows. Filtering therefore rewrites filteredProducts in place and then notifies
 * the adapter. onCreate wires the list, search, bottom navigation, back handling and logout, and
 * then asks the server about the account, which can move the user to MainDashboard.
 */
package com.selnotor.DemoGrocery.Home

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.selnotor.Dashboard.MainDashboard
import com.selnotor.DemoGrocery.Address.AddressListActivity
import com.selnotor.DemoGrocery.Cart.CartActivity
import com.selnotor.DemoGrocery.Order.OrdersActivity
import com.selnotor.Login.LoginActivity
import com.selnotor.R
import com.selnotor.Utils.ApiClient
import com.selnotor.Utils.ApiPlaceHolder
import com.selnotor.Utils.BaseActivity
import com.selnotor.Utils.SharedPrefUtils
import com.selnotor.databinding.ActivityMainBinding
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Locale

class MainActivity : BaseActivity(), ProductAdapter.OnAddClick {

    private lateinit var binding: ActivityMainBinding
    private lateinit var productAdapter: ProductAdapter

    /**
     * Full catalogue, filled once in setupProductsList and never filtered.
     */
    private val products: ArrayList<Product> = ArrayList()
    /**
     * Same object the ProductAdapter holds, so it must be cleared and refilled, never reassigned.
     */
    private val filteredProducts: ArrayList<Product> = ArrayList()
    /**
     * Entries are copies made in onAdd, so raising a cart quantity leaves the catalogue product
     * untouched.
     */
    private val cart: ArrayList<Product> = ArrayList()

    companion object {
        private const val TAG = "GroceryMainActivity"
    }

    // ----------------- LIFECYCLE -----------------
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // ----------------- LOAD PRODUCTS -----------------
        setupProductsList()

        // ----------------- SEARCH -----------------
        setupSearchView()

        // ----------------- BOTTOM NAVIGATION -----------------
        setupBottomNavigation()

        // ----------------- BACK BUTTON HANDLING -----------------
        setupBackNavigation()

        // ----------------- LOGOUT -----------------
        binding.logoutImg.setOnClickListener { showLogoutPopup() }

        // Runs after the UI is built, because a response can start MainDashboard and finish this
        // activity.
        checkUserAccount()
    }

    // ----------------- LOGOUT POPUP -----------------
    private fun showLogoutPopup() {
        val popupView = layoutInflater.inflate(R.layout.popup_logout, null)
        val alertDialog = AlertDialog.Builder(this)
            .setView(popupView)
            .create()

        popupView.findViewById<View?>(R.id.yesButton)?.setOnClickListener {
            // The session is cleared before LoginActivity opens, and finishCurrent removes this
            // screen so Back cannot return to it.
            SharedPrefUtils.clearSession(this)
            alertDialog.dismiss()
            navigateTo(LoginActivity::class.java, finishCurrent = true)
        }

        popupView.findViewById<View?>(R.id.noButton)?.setOnClickListener {
            alertDialog.dismiss()
        }

        alertDialog.show()
    }

    // ----------------- PRODUCTS LIST SETUP -----------------
    private fun setupProductsList() {
        // A missing or unreadable asset yields an empty list, so the grid is simply empty.
        products.addAll(loadProducts())
        filteredProducts.addAll(products)

        productAdapter = ProductAdapter(filteredProducts, this)
        binding.recyclerView.layoutManager = GridLayoutManager(this, 2)
        binding.recyclerView.adapter = productAdapter
    }

    // ----------------- CHECK USER STATUS -----------------
    fun checkUserAccount() {
        // Retrofit delivers its callbacks on the Android main thread, which lets onResponse
        // navigate and show a snackbar directly.
        val apiPlaceholder = ApiClient.buildService(ApiPlaceHolder::class.java)
        val params = JsonObject().apply {
            addProperty("apikey", SharedPrefUtils.getApikey(this@MainActivity))
            addProperty("appkey", SharedPrefUtils.getAppKey(this@MainActivity))
            addProperty("mid", SharedPrefUtils.getMid(this@MainActivity))
            addProperty("userid", SharedPrefUtils.getUserid(this@MainActivity))
        }

        apiPlaceholder.checkUserAccount(params).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // A response body can be read only once, so it is read into a string first.
                // Non-200 codes and empty bodies are ignored without any message.
                val bodyString = response.body()?.string()
                if (response.code() == 200 && !bodyString.isNullOrEmpty()) {
                    try {
                        val jsonObj = JSONObject(bodyString)
                        // Only status "success" with data."0".user_demo equal to "0" leaves for
                        // MainDashboard. Any other status shows "User not registered", while a
                        // success without that value stays on this screen.
                        if (jsonObj.optString("status") == "success") {
                            val data = jsonObj.optJSONObject("data")
                            val user = data?.optJSONObject("0")
                            if (user?.optString("user_demo") == "0") {
                                navigateTo(MainDashboard::class.java, finishCurrent = true)
                            }
                        } else {
                            showSnackBarRed("User not registered")
                        }
                    } catch (e: JSONException) {
                        // Malformed JSON is only logged; the user sees nothing.
                        Log.e(TAG, "Parsing error checking user status", e)
                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                Log.e(TAG, "Check account network failure", t)
            }
        })
    }

    // ----------------- SEARCH SETUP -----------------
    private fun setupSearchView() {
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Submit and every text change run the same filter, so results follow each keystroke.
            override fun onQueryTextSubmit(query: String?): Boolean {
                filterList(query)
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                filterList(newText)
                return true
            }
        })
    }

    private fun filterList(query: String?) {
        filteredProducts.clear()
        // A null or blank query restores the full catalogue.
        if (query.isNullOrBlank()) {
            filteredProducts.addAll(products)
        } else {
            // Matching is a case-insensitive substring test. Example: " Milk " becomes "milk",
            // which matches a name such as "Toned Milk" or any category containing "milk".
            // Locale.ROOT keeps the lowercasing independent of device language.
            val searchText = query.lowercase(Locale.ROOT).trim()
            for (product in products) {
                val productNameMatch = product.name.lowercase(Locale.ROOT)
                    .contains(searchText)
                val categoryMatch = product.category.lowercase(Locale.ROOT)
                    .contains(searchText)
                if (productNameMatch || categoryMatch) {
                    filteredProducts.add(product)
                }
            }
        }
        // A full refresh is used because the list contents were replaced as a whole.
        productAdapter.notifyDataSetChanged()
    }

    // ----------------- BOTTOM NAVIGATION -----------------
    private fun setupBottomNavigation() {
        binding.navHome.setOnClickListener {
            updateNavSelection(binding.navHome)
            // Home only scrolls the grid back to the top; it starts no activity.
            binding.recyclerView.smoothScrollToPosition(0)
        }

        binding.navOrders.setOnClickListener {
            updateNavSelection(binding.navOrders)
            navigateTo(OrdersActivity::class.java)
        }

        binding.navCart.setOnClickListener {
            updateNavSelection(binding.navCart)
            // openCartActivity repeats this emptiness check, so calling it from elsewhere still
            // shows the snackbar when the cart is empty.
            if (cart.isNotEmpty()) openCartActivity()
            else showSnackBarRed("Your cart is empty")
        }

        binding.navAddress.setOnClickListener {
            updateNavSelection(binding.navAddress)
            navigateTo(AddressListActivity::class.java)
        }
    }

    /**
     * All four tabs are recoloured on every call, so exactly one looks selected.
     */
    private fun updateNavSelection(selectedNav: LinearLayout) {
        val navItems = listOf(binding.navHome, binding.navOrders, binding.navCart, binding.navAddress)
        val selectedColor = Color.parseColor("#2E7D32")
        val unselectedColor = Color.parseColor("#757575")

        navItems.forEach { navView ->
            val icon = navView.getChildAt(0) as? ImageView
            val text = navView.getChildAt(1) as? TextView
            if (navView == selectedNav) {
                icon?.setColorFilter(selectedColor)
                text?.setTextColor(selectedColor)
            } else {
                icon?.setColorFilter(unselectedColor)
                text?.setTextColor(unselectedColor)
            }
        }
    }

    // ----------------- JSON + CART HANDLING -----------------
    private fun loadJSONFromAsset(fileName: String): String {
        return try {
            // use closes the stream after readText. On any exception "[]" is returned, so Gson
            // parses an empty list.
            assets.open(fileName).bufferedReader().use { it.readText() }
        } catch (e: Exception) {
            Log.e(TAG, "Error loading asset JSON: $fileName", e)
            "[]"
        }
    }

    private fun loadProducts(): ArrayList<Product> {
        val json = loadJSONFromAsset("products.json")
        // TypeToken keeps the generic ArrayList<Product> type, which a plain class token would
        // lose to erasure.
        val type = object : TypeToken<ArrayList<Product>>() {}.type
        // fromJson returns null for empty input, hence the fallback list.
        return Gson().fromJson(json, type) ?: ArrayList()
    }

    override fun onAdd(product: Product) {
        // An item counts as already in the cart when either its id or its name matches. Adding the
        // same product twice gives one line with quantity 2, and two catalogue entries sharing a
        // name merge into one line.
        val existingProduct = cart.firstOrNull { it.id == product.id || it.name == product.name }
        if (existingProduct != null) existingProduct.quantity += 1
        else cart.add(product.copy(quantity = 1))
        // Every add opens the cart screen straight away.
        openCartActivity()
    }

    private fun openCartActivity() {
        if (cart.isNotEmpty()) {
            val intent = Intent(this, CartActivity::class.java)
            // The whole list goes into the intent extras, which are marshalled when the activity
            // starts. CartActivity therefore works on its own copy, and its edits do not change
            // this cart.
            intent.putExtra(CartActivity.EXTRA_CART_ITEMS, cart)
            startActivity(intent)
        } else showSnackBarRed("Your cart is empty!")
    }

    // ----------------- NAVIGATION HELPERS -----------------
    private fun navigateTo(targetClass: Class<*>, finishCurrent: Boolean = false) {
        startActivity(Intent(this, targetClass))
        // The target is started before finishing, so it replaces this screen in the back stack.
        if (finishCurrent) finish()
    }

    // ----------------- BACK NAVIGATION -----------------
    private fun setupBackNavigation() {
        // Back simply closes this activity. Passing this as the lifecycle owner removes the
        // callback when the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })
    }
}
