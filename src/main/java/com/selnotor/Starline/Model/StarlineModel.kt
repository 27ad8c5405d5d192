/*
 * Holds one game entry as seven string fields, with times, statuses and results kept as plain
 * text.
 */
package com.selnotor.Starline.Model

data class StarlineModel(
    val gameid: String = "",
    val gamename: String = "",
    val open_time: String = "",
    val game_status: String = "",
    val market_status: String = "",
    val result: String = "",
    val open_result_status: String = ""
)
