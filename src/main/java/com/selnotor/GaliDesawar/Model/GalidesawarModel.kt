/*
 * Immutable record of one game's name, opening time, status flags and result, all kept as strings
 * that default to empty.
 */
package com.selnotor.GaliDesawar.Model

data class GalidesawarModel(
    val gameid: String = "",
    val gamename: String = "",
    val name_hindi: String = "",
    val open_time: String = "",
    val opentime_label: String = "",
    val game_status: String = "",
    val market_status: String = "",
    val open_result_status: String = "",
    val result: String = ""
)
