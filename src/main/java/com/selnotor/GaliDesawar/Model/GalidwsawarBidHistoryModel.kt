/*
 * Immutable bid-history record whose seven string fields follow the win record's layout; each
 * defaults to empty.
 */
package com.selnotor.GaliDesawar.Model

data class GalidwsawarBidHistoryModel(
    val bid_id: String = "",
    val bid_text: String = "",
    val bid_amount: String = "",
    val bid_refid: String = "",
    val bid_date: String = "",
    val bid_time: String = "",
    val bid_datetime: String = ""
)
