/*
 * Holds one withdrawal record entirely as strings; every field defaults to empty, allowing
 * construction with no arguments.
 */
package com.selnotor.Wallet.Model

data class WithdrawalListModel(
    val id: String = "",
    val withdrawal_id: String = "",
    val withdraw_amount: String = "",
    val withdraw_status: String = "",
    val payment_note: String = "",
    val withdraw_date: String = "",
    val withdraw_time: String = ""

)
