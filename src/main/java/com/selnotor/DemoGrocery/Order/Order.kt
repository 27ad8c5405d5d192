package com.selnotor.DemoGrocery.Order

import com.selnotor.DemoGrocery.Home.Product

/**
 * One placed order as OrderManager stores it (Gson, by field name) in SharedPreferences.
 */
data class Order(
    val orderId: String,
    val date: String,
    val totalAmount: Int,
    val itemCount: Int,
    val status: OrderStatus,
    val shippingAddress: String,
    val items: List<Product>
)
