/*
 * Checks the wallet screen for two accounts. For the default account it shows the balance, and
 * each of its four buttons starts the matching screen. A demo account is sent straight to the
 * shop.
 */
package com.selnotor.Wallet

import android.view.View
import android.widget.TextView
import com.selnotor.AppRunner
import com.selnotor.DEMO_PASSWORD
import com.selnotor.DEMO_PHONE
import com.selnotor.DemoGrocery.Home.MainActivity
import com.selnotor.R
import com.selnotor.signIn
import com.selnotor.waitFor
import com.selnotor.waitForReplies
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import standin.server.Server

@RunWith(AppRunner::class)
class WalletTest {

    @Before
    fun setUp() {
        Server.reset()
    }

    @Test
    fun walletShowsTheBalanceAndOpensAddCashWithdrawAndHistory() {
        signIn()
        val wallet = Robolectric.buildActivity(Wallet::class.java).setup().get()
        waitFor { wallet.findViewById<TextView>(R.id.walletbalance).text.toString() == "5000" }

        // nextStartedActivity also removes the intent it returns, so each click is paired with the
        // screen that click started; both add-cash buttons lead to Add_Cash.
        val opened = listOf(R.id.addcashbtn, R.id.add_cash, R.id.withdraw_cash, R.id.wallet_history).map {
            wallet.findViewById<View>(it).performClick()
            shadowOf(wallet).nextStartedActivity.component!!.className
        }
        assertEquals(listOf(Add_Cash::class.java, Add_Cash::class.java, Withdraw_Cash::class.java,
            Wallet_History::class.java).map { it.name }, opened)
    }

    @Test
    fun aDemoAccountIsSentToTheShop() {
        signIn(DEMO_PHONE, DEMO_PASSWORD)
        val wallet = Robolectric.buildActivity(Wallet::class.java).setup().get()
        waitFor { wallet.isFinishing }
        assertEquals(MainActivity::class.java.name, shadowOf(wallet).nextStartedActivity.component!!.className)
        // Once pending replies have arrived, no second screen may have been started after the
        // redirect.
        waitForReplies()
        assertNull(shadowOf(wallet).nextStartedActivity)
    }
}
