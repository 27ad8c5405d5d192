/*
 * Holds one win-history record; every field is a string defaulting to empty.
 */
package com.selnotor.Game.Model

data class MainWinHistoryModel(
    val win_id: String = "",
    val win_message: String = "",
    val win_amount: String = "",
    val win_referenceno: String = "",
    val win_date: String = "",
    val win_time: String = "",
    val win_datetime: String = ""
)
