/*
 * Holds one bid history entry as seven string fields, all defaulted so an instance can be built
 * with no arguments.
 */
package com.selnotor.Starline.Model

data class StarlineBidHistoryModel(
    val bid_id: String = "",
    val bid_text: String = "",
    val bid_amount: String = "",
    val bid_refid: String = "",
    val bid_date: String = "",
    val bid_time: String = "",
    val bid_datetime: String = ""
)
