/*
 * Shows the cart passed in by Intent, lets the user change quantities or remove items, keeps a
 * price summary in step, and moves on to payment. cartList is the list the adapter is built on.
 * The adapter callback edits it by position, notifies the adapter, then calls updateSummary.
 * updateSummary also finishes the screen whenever the list is empty, including right after
 * onCreate when no items arrived. The address card is filled from the AddressListActivity result,
 * and Pay hands the total and the list to PaymentActivity.
 */
package com.selnotor.DemoGrocery.Cart

import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.selnotor.DemoGrocery.Address.Address
import com.selnotor.DemoGrocery.Address.AddressListActivity
import com.selnotor.DemoGrocery.Home.Product
import com.selnotor.DemoGrocery.Payment.PaymentActivity
import com.selnotor.Utils.BaseActivity
import com.selnotor.databinding.ActivityCartBinding

class CartActivity : BaseActivity() {

    private lateinit var binding: ActivityCartBinding
    private var cartList: ArrayList<Product> = ArrayList()
    private lateinit var cartAdapter: CartAdapter

    private val handlingTax = 15 // Fixed handling tax in rupees

    companion object {
        const val EXTRA_SELECTED_ADDRESS = "selected_address"
        const val EXTRA_CART_ITEMS = "cart_items"
        const val EXTRA_TOTAL_AMOUNT = "total"
    }

    /**
     * Registered as a field initializer, so it exists before the activity starts, as the Activity
     * Result API requires. Only a RESULT_OK result with a non-null Address updates the labels.
     * Leaving the address screen with back returns no result and leaves the labels as they were.
     */
    private val addressLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            val data = result.data
            // On API 33 and above the typed overload is used, and older versions use the
            // deprecated untyped one.
            val address = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                data?.getParcelableExtra(AddressListActivity.EXTRA_SELECTED_ADDRESS, Address::class.java)
            } else {
                @Suppress("DEPRECATION")
                data?.getParcelableExtra(AddressListActivity.EXTRA_SELECTED_ADDRESS)
            }

            if (address != null) {
                binding.txtAddressTitle.text = "${address.title} (${address.fullName})"
                binding.txtAddressDetails.text = "${address.fullAddress}, ${address.cityStatePin}"
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCartBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The list must be read before setupCartRecyclerView builds the adapter on it.
        // updateSummary runs last, so an empty cart closes the screen straight away.
        getCartDataIntent()
        setupCartRecyclerView()
        setupListeners()
        setupBackNavigation()
        updateSummary()
    }

    /**
     * The cast to ArrayList<Product> is unchecked, so element types are not verified. If the extra
     * is missing or not an ArrayList, cartList stays empty.
     */
    private fun getCartDataIntent() {
        // Handle serializable passing properly
        val receivedList = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(EXTRA_CART_ITEMS, ArrayList::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra(EXTRA_CART_ITEMS)
        } as? ArrayList<Product>

        if (receivedList != null) {
            cartList = receivedList
        }
    }

    private fun setupCartRecyclerView() {
        binding.cartRecycler.layoutManager = LinearLayoutManager(this)
        // position is checked against cartList.indices, so a stale position from the adapter is
        // ignored.
        cartAdapter = CartAdapter(cartList) { position, action ->
            if (position in cartList.indices) {
                val product = cartList[position]

                when (action) {
                    CartAdapter.QuantityAction.INCREASE -> {
                        product.quantity++
                        cartAdapter.notifyItemChanged(position)
                    }
                    CartAdapter.QuantityAction.DECREASE -> {
                        // Decreasing from 1 removes the item instead of reaching 0, so every
                        // listed item keeps a quantity of at least 1.
                        if (product.quantity > 1) {
                            product.quantity--
                            cartAdapter.notifyItemChanged(position)
                        } else {
                            // Remove if quantity reaches 0
                            cartList.removeAt(position)
                            cartAdapter.notifyItemRemoved(position)
                            // Rebinds the rows after the removed one; for example, removing
                            // position 1 from 5 items leaves 4 and refreshes positions 1 to 3.
                            cartAdapter.notifyItemRangeChanged(position, cartList.size - position)
                        }
                    }
                    CartAdapter.QuantityAction.DELETE -> {
                        cartList.removeAt(position)
                        cartAdapter.notifyItemRemoved(position)
                        cartAdapter.notifyItemRangeChanged(position, cartList.size - position)
                    }
                }
                updateSummary() // Recalculate sums immediately
            }
        }
        binding.cartRecycler.adapter = cartAdapter
    }

    /**
     * Sums price times quantity; for example, 40 × 2 plus 25 × 1 gives 105.
     */
    private fun calculateSubtotal(): Int {
        var subtotal = 0
        for (item in cartList) {
            subtotal += item.price * item.quantity
        }
        return subtotal
    }

    private fun updateSummary() {
        val subtotal = calculateSubtotal()
        var totalItems = 0
        for (item in cartList) {
            totalItems += item.quantity
        }

        // The handling tax is added only when the cart has items, so 105 becomes 120 and an empty
        // cart totals 0.
        val finalTotal = if (cartList.isNotEmpty()) subtotal + handlingTax else 0

        // Adds "s" only for counts above one, giving "1 Item" and "3 Items".
        binding.txtItemCount.text = "$totalItems Item${if (totalItems > 1) "s" else ""} in your cart"
        binding.txtSubTotal.text = "₹$subtotal"
        binding.txtTaxes.text = if (cartList.isNotEmpty()) "₹$handlingTax" else "₹0"
        binding.txtTotal.text = "₹$finalTotal"
        binding.txtBottomTotal.text = "₹$finalTotal"

        // Toggle Pay button state
        binding.btnPay.isEnabled = cartList.isNotEmpty()
        // Emptying the cart by delete or decrease ends the screen here, and Pay is disabled, so an
        // empty list is never paid for.
        if (cartList.isEmpty()) {
            showSnackBarRed("Your cart is empty")
            finish()
        }
    }

    private fun setupListeners() {
        binding.btnBack.setOnClickListener {
            finish()
        }

        binding.btnChangeAddress.setOnClickListener {
            val intent = Intent(this, AddressListActivity::class.java)
            addressLauncher.launch(intent)
        }

        binding.btnPay.setOnClickListener {
            // Recomputed rather than read from the labels. It matches the displayed total because
            // Pay works only with a non-empty cart.
            val finalTotal = calculateSubtotal() + handlingTax
            val intent = Intent(this, PaymentActivity::class.java)
            intent.putExtra(EXTRA_TOTAL_AMOUNT, finalTotal)
            // The ArrayList goes as a Serializable extra under the same key that this screen reads
            // its items from.
            intent.putExtra(EXTRA_CART_ITEMS, cartList)
            startActivity(intent)
        }
    }

    private fun setupBackNavigation() {
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })
    }
}
