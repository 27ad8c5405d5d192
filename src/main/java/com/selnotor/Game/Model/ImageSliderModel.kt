/*
 * Slider entry whose two fields default to empty strings; an empty banner makes SliderAdapter show
 * its placeholder.
 */
package com.selnotor.Game.Model

data class ImageSliderModel(
    val banner: String = "",
    val redirect_link: String = ""
)
