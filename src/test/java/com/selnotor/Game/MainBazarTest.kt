/*
 * Opens Kalyan from the dashboard and checks that MainBazar shows its name and, once loaded, the
 * 5000 wallet. It then taps each of the eleven game type buttons in turn. Each started intent is
 * opened as AddMarketBid to check its title, and the Tag extra each button sends is collected.
 */
package com.selnotor.Game

import com.selnotor.AppRunner
import com.selnotor.R
import com.selnotor.waitFor
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import standin.server.Server

@RunWith(AppRunner::class)
class MainBazarTest {

    @Before
    fun reset() = Server.reset()

    @Test
    fun aRunningMarketOpensWithItsWalletAndEachGameTypeOpensItsBidScreen() {
        val bazar = Robolectric.buildActivity(MainBazar::class.java, openMarket("Kalyan")).setup().get()
        assertEquals("Kalyan", bazar.text(R.id.gamename))
        waitFor("the wallet") { bazar.text(R.id.wallet_amount) == "5000" }

        // linkedMapOf keeps insertion order, so the collected tags come back in the order the
        // expected list names them.
        val types = linkedMapOf(
            R.id.single_digit to "Single Digit", R.id.jodi_digit to "Jodi Digit",
            R.id.single_pana to "Single Pana", R.id.double_pana to "Double Pana",
            R.id.triple_pana to "Triple Pana", R.id.sangam_half to "Half Sangam",
            R.id.sangam_full to "Full Sangam", R.id.spmotor to "SP Motor", R.id.dpmotor to "DP Motor",
            R.id.tpmotor to "TP Motor", R.id.sptpdpmotor to "SP DP TP"
        )
        val tags = types.keys.map { id ->
            bazar.tap(id)
            val next = shadowOf(bazar).nextStartedActivity
            val bid = Robolectric.buildActivity(AddMarketBid::class.java, next).setup().get()
            // trim drops any spaces around the title before it is compared with the market name
            // and type.
            assertEquals("Kalyan   >  ${types[id]}", bid.text(R.id.gamename).trim())
            next.getStringExtra("Tag")
        }
        assertEquals(listOf("singledigit", "jodidigit", "singlepana", "doublepana", "triplepana",
            "halfsangam", "fullsangam", "spmotor", "dpmotor", "tpmotor", "sptpdpmotor"), tags)
    }
}
