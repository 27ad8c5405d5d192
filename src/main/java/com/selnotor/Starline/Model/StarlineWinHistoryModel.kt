/*
 * Holds one win history entry as seven defaulted strings, with equality and copy generated by the
 * data class.
 */
package com.selnotor.Starline.Model

data class StarlineWinHistoryModel(
    val win_id: String = "",
    val win_message: String = "",
    val win_amount: String = "",
    val win_referenceno: String = "",
    val win_date: String = "",
    val win_time: String = "",
    val win_datetime: String = ""
)
