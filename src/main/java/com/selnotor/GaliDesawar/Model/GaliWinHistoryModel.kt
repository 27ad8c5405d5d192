/*
 * Immutable win-history record of seven strings; each defaults to empty, so any argument may be
 * omitted.
 */
package com.selnotor.GaliDesawar.Model

data class GaliWinHistoryModel(
    val win_id: String = "",
    val win_message: String = "",
    val win_amount: String = "",
    val win_referenceno: String = "",
    val win_date: String = "",
    val win_time: String = "",
    val win_datetime: String = ""
)
