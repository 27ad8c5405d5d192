/*
 * The states an Order can carry; new orders start as IN_TRANSIT.
 */
package com.selnotor.DemoGrocery.Order

enum class OrderStatus {
    DELIVERED,
    IN_TRANSIT,
    CANCELLED
}
