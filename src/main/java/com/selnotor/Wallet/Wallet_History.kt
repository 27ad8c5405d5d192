/*
 * Hosts a three-tab wallet history screen in which a ViewPager2 pages through the all, deposit and
 * withdrawal fragments and a TabLayout is kept in step with it by TabLayoutMediator. onCreate
 * inflates the layout and then builds the pages, wires the header buttons and registers the back
 * handler, in that order.
 */
package com.selnotor.Wallet

import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import com.google.android.material.tabs.TabLayoutMediator
import com.selnotor.SideBarActivity.Notice
import com.selnotor.Utils.BaseActivity
import com.selnotor.databinding.ActivityWalletHistoryBinding

class Wallet_History : BaseActivity() {
    private lateinit var binding: ActivityWalletHistoryBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWalletHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupUI()
        setupListeners()
        setupBackNavigation()
    }

    private fun setupUI() {
        // Pages are added in the order ALL, DEPOSITS, WITHDRAWALS, and the mediator asks the
        // adapter for the title at each position.
        val adapter = ViewPagerAdapter(supportFragmentManager, lifecycle)
        adapter.addFragment(Wallet_All_History(), "ALL")
        adapter.addFragment(Wallet_Deposits_History(), "DEPOSITS")
        adapter.addFragment(Wallet_Withdrawal_History(), "WITHDRAWALS")

        binding.viewpager.adapter = adapter

        // attach() must run after the pager's adapter is set, because the mediator builds its tabs
        // from that adapter.
        TabLayoutMediator(binding.tab, binding.viewpager) { tab, position ->
            tab.text = adapter.getPageTitle(position)
        }.attach()
    }

    private fun setupListeners() {
        binding.backbtn.setOnClickListener {
            finish()
        }

        binding.notificationimg.setOnClickListener {
            startActivity(Intent(this, Notice::class.java))
        }
    }

    private fun setupBackNavigation() {
        // The callback is always enabled and bound to this activity's lifecycle, so system back
        // closes the screen just as the back button does.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })
    }
}
