/*
 * Holds one history record entirely as strings; every field defaults to empty, so an instance can
 * be built with no arguments.
 */
package com.selnotor.Wallet.Model

data class HistoryModel(
    val id: String = "",
    val amount: String = "",

    val trxn_type: String = "",
    val trxn_status: String = "",
    val trxn_note: String = "",
    val txn_ref: String = "",

    val bid_date: String = "",
    val bid_time: String = ""

)
