/*
 * Stores placed orders on the device as one JSON array in private SharedPreferences, newest first.
 * saveOrder reads the current list through getOrders, builds an IN_TRANSIT Order from the cart
 * items and total, puts it at index 0 and writes the whole list back, so each save rewrites every
 * earlier order too.
 */
package com.selnotor.DemoGrocery.Order

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.selnotor.DemoGrocery.Home.Product
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.random.Random

object OrderManager {
    private const val PREF_NAME = "grocery_orders_pref"
    private const val KEY_ORDERS = "saved_orders"

    fun saveOrder(context: Context, totalAmount: Int, items: ArrayList<Product>, paymentMethod: String) {
        val appContext = context.applicationContext
        val orders = getOrders(appContext)

        // Generate formatting details
        val currentDate = SimpleDateFormat("dd MMM, yyyy • hh:mm a", Locale.getDefault()).format(Date())
        // nextInt excludes its upper bound, so the suffix is a five-digit number from 10000 to
        // 99998.
        val orderId = "ORD-${Random.nextInt(10000, 99999)}"
        // Counts units, not lines: two products with quantities 2 and 3 give an itemCount of 5.
        val totalItemsCount = items.sumOf { it.quantity }
        
        val newOrder = Order(
            orderId = orderId,
            date = "Placed on $currentDate",
            totalAmount = totalAmount,
            itemCount = totalItemsCount,
            status = OrderStatus.IN_TRANSIT,
            shippingAddress = "Block A, Apt 402, Green Park Avenue",
            items = items
        )

        // Prepend new order to list (newest first)
        orders.add(0, newOrder)

        // Save back to SharedPreferences
        val prefs = appContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        val jsonString = Gson().toJson(orders)
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a getOrders call right after already sees the new order.
        prefs.edit().putString(KEY_ORDERS, jsonString).apply()
    }

    fun getOrders(context: Context): ArrayList<Order> {
        val prefs = context.applicationContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        // A missing key, as before the first save, yields an empty list rather than null.
        val jsonString = prefs.getString(KEY_ORDERS, null) ?: return ArrayList()

        // The TypeToken keeps the generic element type, so Gson builds Order objects instead of
        // untyped maps.
        val type = object : TypeToken<ArrayList<Order>>() {}.type
        return Gson().fromJson<ArrayList<Order>>(jsonString, type) ?: ArrayList()
    }
}
