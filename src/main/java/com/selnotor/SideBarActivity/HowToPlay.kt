/*
 * Displays the static how-to-play layout. initializeViews must bind backbtn before setupListeners
 * runs, or the lateinit access throws; tapping backbtn finishes the activity.
 */
package com.selnotor.SideBarActivity

import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.selnotor.R

class HowToPlay : AppCompatActivity() {

    private lateinit var backbtn: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_how_to_play)

        initializeViews()
        setupListeners()
    }

    private fun initializeViews() {
        backbtn = findViewById(R.id.backbtn)
    }

    private fun setupListeners() {
        backbtn.setOnClickListener {
            finish()
        }
    }
}
