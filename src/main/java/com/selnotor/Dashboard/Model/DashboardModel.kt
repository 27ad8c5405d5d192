/*
 * Holds one dashboard market row; every field is a String that defaults to empty, so an instance
 * can be built with no arguments or with only some fields.
 */
package com.selnotor.Dashboard.Model

data class DashboardModel(
    val gameid: String = "",
    val gamename: String = "",
    val name_hindi: String = "",
    val open_time:String="",
    val opentime_label:String="",
    val close_time: String = "",
    val closetime_label:String="",

    val game_status: String = "",
    val market_status: String = "",

    val result: String = "",

    val open_result_status: String = "",
    val close_result_status: String = "",

    val chart_url:String="",
)
