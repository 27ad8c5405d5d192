/*
 * Shows the saved order history in a vertical list and lets the user send a past order's items
 * back to the cart. The adapter is created once in onCreate, while the list is fetched from
 * OrderManager in onResume, so orders saved on another screen appear whenever this one returns to
 * the foreground. The toolbar back button and system back both just finish the activity.
 */
package com.selnotor.DemoGrocery.Order

import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.LinearLayoutManager
import com.selnotor.DemoGrocery.Cart.CartActivity
import com.selnotor.Utils.BaseActivity
import com.selnotor.databinding.ActivityOrdersBinding
import java.io.Serializable

class OrdersActivity : BaseActivity() {

    private lateinit var binding: ActivityOrdersBinding
    private lateinit var orderAdapter: OrderAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOrdersBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // setupUI must run before the first onResume, because loadOrders uses the lateinit
        // orderAdapter created here.
        setupUI()
        setupBackNavigation()
    }

    override fun onResume() {
        super.onResume()
        loadOrders()
    }

    private fun setupUI() {
        binding.btnBack.setOnClickListener {
            finish()
        }

        binding.recyclerOrders.layoutManager = LinearLayoutManager(this)
        
        orderAdapter = OrderAdapter(
            { order ->
                // When "Reorder" is clicked, navigate to CartActivity, passing the order's items
                val intent = Intent(this, CartActivity::class.java)
                // The items list is an ArrayList, which implements Serializable, so the cast lets
                // it travel as an intent extra.
                intent.putExtra(CartActivity.EXTRA_CART_ITEMS, order.items as Serializable)
                startActivity(intent)
                
                showSnackBarGreen("Reordering items from #${order.orderId}")
            }
        )
        
        binding.recyclerOrders.adapter = orderAdapter
    }

    private fun loadOrders() {
        val orderList = OrderManager.getOrders(this)
        orderAdapter.submitList(orderList)
    }

    private fun setupBackNavigation() {
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })
    }
}
