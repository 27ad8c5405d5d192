package com.selnotor.Utils

/**
 * Lets shared code show coloured messages without depending on a concrete activity.
 */
interface BaseView{
    // Shows snackbar messages

    fun showSnackBarGreen(msg: String)
    fun showSnackBarRed(msg: String)
}
