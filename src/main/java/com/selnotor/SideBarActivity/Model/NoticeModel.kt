/*
 * Holds one notice, with every field defaulting to an empty string.
 */
package com.selnotor.SideBarActivity.Model

data class NoticeModel(
    val id: String = "",
    val title: String = "",
    val content: String = "",
    val notice_date: String = "",
    val notice_time: String = ""
)
