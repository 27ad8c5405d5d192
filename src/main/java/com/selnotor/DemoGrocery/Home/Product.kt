package com.selnotor.DemoGrocery.Home

import java.io.Serializable

/**
 * Field names match the keys of assets/products.json, which Gson reads by name. Serializable so a
 * cart (ArrayList<Product>) can travel in an Intent; quantity is var so the cart can change it.
 */
data class Product(
    val id: Int,
    val name: String,
    val category: String,
    val price: Int,
    val old_price: Int,
    val weight: String,
    val image: String,
    var quantity: Int = 0
) : Serializable
