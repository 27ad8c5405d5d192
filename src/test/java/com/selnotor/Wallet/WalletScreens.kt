package com.selnotor.Wallet

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/** The shown texts of each child of [list] (a list's rows, a tab bar's tabs), joined by spaces; hidden ones give "". */
fun rows(list: ViewGroup): List<String> = (0 until list.childCount).map { texts(list.getChildAt(it)) }

private fun texts(view: View): String = when {
    view.visibility != View.VISIBLE -> ""
    view is TextView -> view.text.toString()
    view is ViewGroup -> (0 until view.childCount).map { texts(view.getChildAt(it)) }.filter { it.isNotEmpty() }.joinToString(" ")
    else -> ""
}
