/*
 * Bid history record in which every field is a String defaulting to empty; equality covers all
 * seven fields.
 */
package com.selnotor.Game.Model

data class MainBidHistoryModel(
    val bid_id: String = "",
    val bid_text: String = "",
    val bid_amount: String = "",
    val bid_refid: String = "",
    val bid_date: String = "",
    val bid_time: String = "",
    val bid_datetime: String = ""
)
