package com.selnotor.Wallet

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/** The text of the snackbar showing on [activity] (a bar added after the layout), or "". */
fun snackbar(activity: Activity): String {
    val content = activity.findViewById<ViewGroup>(android.R.id.content)
    if (content.childCount < 2) return ""
    return ((content.getChildAt(content.childCount - 1) as ViewGroup).getChildAt(0) as TextView).text.toString()
}

/** The shown texts of each child of [list] (a list's rows, a tab bar's tabs), joined by spaces; hidden ones give "". */
fun rows(list: ViewGroup): List<String> = (0 until list.childCount).map { texts(list.getChildAt(it)) }

private fun texts(view: View): String = when {
    view.visibility != View.VISIBLE -> ""
    view is TextView -> view.text.toString()
    view is ViewGroup -> (0 until view.childCount).map { texts(view.getChildAt(it)) }.filter { it.isNotEmpty() }.joinToString(" ")
    else -> ""
}
