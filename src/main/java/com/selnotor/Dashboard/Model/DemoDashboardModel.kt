/*
 * Holds one game's names, open and close times with labels, statuses, result and chart link as
 * strings, each defaulting to empty so a no-argument constructor exists.
 */
package com.selnotor.Dashboard.Model

data class DemoDashboardModel(
    val gameid: String = "",
    val gamename: String = "",
    val name_hindi: String = "",
    val open_time: String = "",
    val opentime_label: String = "",
    val close_time: String = "",
    val closetime_label: String = "",
    val game_status: String = "",
    val market_status: String = "",
    val result: String = "",
    val open_result_status: String = "",
    val close_result_status: String = "",
    val chart_url: String = "",
)
