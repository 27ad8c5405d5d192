/*
 * Walks the demo account through the grocery shop: product list and search, cart quantities and
 * totals, the address picker, payment by cash or UPI, saved orders and logout. The shop is reached
 * by signing in as the demo account, and each later screen is built here from the intent the
 * previous one recorded. Results of screens started for a result are handed back by hand with
 * receiveResult. Cart lines, addresses and orders carry over to newly built activities within a
 * test, and the server is reset before each one. Expected prices follow from the seed products,
 * the rows tapped and a ₹15 charge added to every subtotal.
 */
package com.selnotor.DemoGrocery

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selnotor.AppRunner
import com.selnotor.DEMO_PASSWORD
import com.selnotor.DEMO_PHONE
import com.selnotor.DemoGrocery.Address.AddressListActivity
import com.selnotor.DemoGrocery.Cart.CartActivity
import com.selnotor.DemoGrocery.Home.MainActivity
import com.selnotor.DemoGrocery.Order.OrdersActivity
import com.selnotor.DemoGrocery.Payment.PaymentActivity
import com.selnotor.Login.LoginActivity
import com.selnotor.R
import com.selnotor.Utils.SharedPrefUtils
import com.selnotor.rows
import com.selnotor.signIn
import com.selnotor.start
import com.selnotor.texts
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.server.Server

/** The demo account's grocery shop: products, cart, addresses, payment, orders and logout. */
@RunWith(AppRunner::class)
class GroceryShopTest {

    @Before
    fun setUp() = Server.reset()

    /**
     * signIn returns the intent the login started, which for the demo account names MainActivity.
     */
    private fun shop(): MainActivity = open(signIn(DEMO_PHONE, DEMO_PASSWORD), MainActivity::class.java)

    /**
     * cast throws ClassCastException if the intent names another screen, so a wrong destination
     * fails right here.
     */
    private fun <T : Activity> open(intent: Intent, type: Class<T>): T = type.cast(start(intent))

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    /** Adds the shop's products at these rows, as a user taps ADD; returns the cart the last one opens. */
    private fun cartWith(shop: MainActivity, vararg productRows: Int): CartActivity {
        // Only the last tap's intent is kept, and nextStartedActivity is popped after every tap so
        // that earlier intents do not pile up; with no rows given, next stays null and the !!
        // below throws.
        var next: Intent? = null
        for (row in productRows) {
            rows(shop.findViewById(R.id.recyclerView))[row].findViewById<View>(R.id.btnAdd).performClick()
            next = shadowOf(shop).nextStartedActivity
        }
        return open(next!!, CartActivity::class.java)
    }

    /**
     * In order: item count text, subtotal, charge, total and bottom-bar total; for example, one
     * ₹120 apple gives 120 + 15 = 135 in both totals.
     */
    private fun summary(cart: CartActivity) =
        listOf(R.id.txtItemCount, R.id.txtSubTotal, R.id.txtTaxes, R.id.txtTotal, R.id.txtBottomTotal)
            .map { cart.findViewById<TextView>(it).text.toString() }

    /**
     * Returns the payment screen opened by the cart's Pay button; it shows the cart's total, as
     * ₹95 for two bananas below.
     */
    private fun payment(cart: CartActivity): PaymentActivity {
        cart.findViewById<View>(R.id.btnPay).performClick()
        return open(shadowOf(cart).nextStartedActivity, PaymentActivity::class.java)
    }

    /**
     * True when the row's image was made from the placeholder drawable.
     */
    private fun placeholderShown(row: View) =
        shadowOf(row.findViewById<ImageView>(R.id.imgProduct).drawable).createdFromResId == R.drawable.placeholder

    @Test
    fun theShopListsSearchesAndItsBottomBarOpensOrdersCartAndAddresses() {
        val shop = shop()
        val list = shop.findViewById<RecyclerView>(R.id.recyclerView)
        // The seed has seven products, and every item is bound, so childCount counts them all.
        assertEquals(7, list.childCount)
        // First row: name, weight, price and old price.
        assertEquals(listOf("Fresh Apples", "1 kg", "₹120", "₹150"),
            listOf(R.id.txtName, R.id.txtWeight, R.id.txtPrice, R.id.txtOldPrice).map { text(rows(list)[0], it) })
        assertTrue(placeholderShown(list.getChildAt(0)))

        // By name or by category, in any case; an empty search shows them all again.
        val search = shop.findViewById<ViewGroup>(R.id.searchView)
        // The EditText is one of the SearchView's direct children; single fails if there is not
        // exactly one.
        val query = (0 until search.childCount).map { search.getChildAt(it) }.filterIsInstance<EditText>().single()
        // DAIRY matches by category whatever the case, brea matches part of a name, and an empty
        // query brings back all seven.
        query.setText("DAIRY")
        assertEquals(listOf("Toned Milk", "Farm Eggs"), rows(list).map { text(it, R.id.txtName) })
        query.setText("brea")
        assertEquals(listOf("Brown Bread"), rows(list).map { text(it, R.id.txtName) })
        query.setText("")
        assertEquals(7, list.childCount)

        shop.findViewById<View>(R.id.navOrders).performClick()
        assertEquals(OrdersActivity::class.java.name, shadowOf(shop).nextStartedActivity.component!!.className)
        shop.findViewById<View>(R.id.navCart).performClick()
        // With the cart empty, the cart tab starts nothing and shows a message instead.
        assertNull(shadowOf(shop).nextStartedActivity)
        assertTrue(texts(shop).contains("Your cart is empty"))
        shop.findViewById<View>(R.id.navAddress).performClick()
        assertEquals(AddressListActivity::class.java.name, shadowOf(shop).nextStartedActivity.component!!.className)
    }

    @Test
    fun addingOpensTheCartWherePlusAndMinusChangeTheQuantityAndTheTotalsFollow() {
        // One apple: 120 + 15 = 135.
        val cart = cartWith(shop(), 0)
        assertEquals(listOf("1 Item in your cart", "₹120", "₹15", "₹135", "₹135"), summary(cart))
        assertTrue(placeholderShown(rows(cart.findViewById(R.id.cartRecycler))[0]))

        rows(cart.findViewById(R.id.cartRecycler))[0].findViewById<View>(R.id.btnPlus).performClick()
        // The row's prices scale with quantity: 2 × 120 = 240, and the old price 2 × 150 = 300.
        assertEquals(listOf("2", "₹240", "₹300"),
            listOf(R.id.txtQuantity, R.id.txtPrice, R.id.txtOldPrice).map { text(rows(cart.findViewById(R.id.cartRecycler))[0], it) })
        // 240 + 15 = 255, and the count text becomes plural.
        assertEquals(listOf("2 Items in your cart", "₹240", "₹15", "₹255", "₹255"), summary(cart))
        rows(cart.findViewById(R.id.cartRecycler))[0].findViewById<View>(R.id.btnMinus).performClick()
        assertEquals(listOf("1 Item in your cart", "₹120", "₹15", "₹135", "₹135"), summary(cart))

        // − at one removes the item; the emptied cart closes.
        rows(cart.findViewById(R.id.cartRecycler))[0].findViewById<View>(R.id.btnMinus).performClick()
        assertEquals(0, rows(cart.findViewById(R.id.cartRecycler)).size)
        assertTrue(cart.isFinishing)
    }

    @Test
    fun addingAProductTwiceRaisesItsQuantityAndDeleteRemovesOneLineWhateverItsQuantity() {
        val cart = cartWith(shop(), 1, 2, 1) // Bananas ₹40 twice, Toned Milk ₹28
        assertEquals(listOf("Bananas", "Toned Milk"), rows(cart.findViewById(R.id.cartRecycler)).map { text(it, R.id.txtName) })
        // Lines merge by product in the order first added: 2 × 40 + 28 = 108, and 108 + 15 = 123;
        // three units count as 3 items.
        assertEquals(listOf("3 Items in your cart", "₹108", "₹15", "₹123", "₹123"), summary(cart))

        // Delete drops the whole Bananas line with both units, leaving 28 + 15 = 43; the cart
        // stays open until its last line goes.
        rows(cart.findViewById(R.id.cartRecycler))[0].findViewById<View>(R.id.imgDelete).performClick()
        assertEquals(listOf("Toned Milk"), rows(cart.findViewById(R.id.cartRecycler)).map { text(it, R.id.txtName) })
        assertEquals(listOf("1 Item in your cart", "₹28", "₹15", "₹43", "₹43"), summary(cart))
        assertFalse(cart.isFinishing)
        rows(cart.findViewById(R.id.cartRecycler))[0].findViewById<View>(R.id.imgDelete).performClick()
        assertTrue(cart.isFinishing)
    }

    @Test
    fun aNewAddressIsAddedAndThePickedOneShowsInTheCart() {
        val cart = cartWith(shop(), 0)
        cart.findViewById<View>(R.id.btnChangeAddress).performClick()
        // The address list is started for a result, so the request is kept in order to hand the
        // answer back to the cart later.
        val request = shadowOf(cart).nextStartedActivityForResult
        val addresses = open(request.intent, AddressListActivity::class.java)
        // The seed has one address, shown with its tag in capitals.
        assertEquals(listOf("OFFICE"), rows(addresses.findViewById(R.id.recyclerAddresses)).map { text(it, R.id.txtTag) })

        addresses.findViewById<View>(R.id.cardAddAddress).performClick()
        val sheet = ShadowDialog.getLatestDialog()
        val fields = listOf(R.id.etTag to "Home", R.id.etFullName to "Asha Rao", R.id.etPhone to "9123456780",
            R.id.etFullAddress to "12 Lake Road", R.id.etCityPin to "Pune, MH - 411001")
        // Any empty field (spaces count as empty) is refused and the sheet stays open.
        fields.forEach { (id, value) -> sheet.findViewById<EditText>(id).setText(if (id == R.id.etPhone) "  " else value) }
        // The phone field holds only spaces, so the save is refused with a message, the sheet
        // stays open and no row is added.
        sheet.findViewById<View>(R.id.btnSaveAddress).performClick()
        assertTrue(texts(addresses).contains("Please fill in all address details"))
        assertTrue(sheet.isShowing)
        assertEquals(1, rows(addresses.findViewById(R.id.recyclerAddresses)).size)

        sheet.findViewById<EditText>(R.id.etPhone).setText("9123456780")
        sheet.findViewById<View>(R.id.btnSaveAddress).performClick()
        // With every field filled, the sheet closes and the new address comes first, its tag in
        // capitals and its name and phone joined by a bullet.
        assertFalse(sheet.isShowing)
        val added = rows(addresses.findViewById(R.id.recyclerAddresses))
        assertEquals(listOf("HOME", "OFFICE"), added.map { text(it, R.id.txtTag) })
        assertEquals("Asha Rao  •  9123456780", text(added[0], R.id.txtNamePhone))

        // The new one is picked; picking the office instead sends that one back.
        added[1].findViewById<View>(R.id.cardAddress).performClick()
        addresses.findViewById<View>(R.id.btnConfirmAddress).performClick()
        assertTrue(addresses.isFinishing)
        // Hands the address list's result to the cart, which then shows the office's title and
        // full address.
        shadowOf(cart).receiveResult(request.intent, shadowOf(addresses).resultCode, shadowOf(addresses).resultIntent)
        assertEquals("Office (Alex Morgan)", cart.findViewById<TextView>(R.id.txtAddressTitle).text.toString())
        assertEquals("1st Floor, Sample Building, Demo Road, Example Park, Sample City, Demo State - 000000",
            cart.findViewById<TextView>(R.id.txtAddressDetails).text.toString())

        // Addresses are kept: the list opens again with both.
        val again = Robolectric.buildActivity(AddressListActivity::class.java).setup().get()
        // Both addresses come back in a newly built list, newest first.
        assertEquals(listOf("HOME", "OFFICE"), rows(again.findViewById(R.id.recyclerAddresses)).map { text(it, R.id.txtTag) })

        // One added while the office is picked is the only one marked.
        again.findViewById<View>(R.id.cardAddAddress).performClick()
        val next = ShadowDialog.getLatestDialog()
        // All five fields are filled this time, so the save goes through.
        fields.forEach { (id, value) -> next.findViewById<EditText>(id).setText(value) }
        next.findViewById<View>(R.id.btnSaveAddress).performClick()
        assertEquals(listOf(true, false, false),
            rows(again.findViewById(R.id.recyclerAddresses)).map { it.findViewById<RadioButton>(R.id.radioButton).isChecked })
    }

    @Test
    fun payingSavesTheOrderWhichTheOrdersScreenListsAndReorders() {
        // Two bananas: 2 × 40 + 15 = 95.
        val payment = payment(cartWith(shop(), 1, 1))
        assertEquals("₹95", payment.findViewById<TextView>(R.id.txtAmount).text.toString())

        payment.findViewById<View>(R.id.radioCod).performClick()
        // Cash on delivery shows a processing dialog that closes by itself; moving the main
        // looper's clock on by 5 s runs its delayed step, after which the success dialog is the
        // latest one.
        payment.findViewById<View>(R.id.btnPayNow).performClick()
        val processing = ShadowDialog.getLatestDialog()
        assertTrue(texts(processing.window!!.decorView).contains("Processing your order"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertFalse(processing.isShowing)
        val success = ShadowDialog.getLatestDialog()
        assertTrue(texts(success.window!!.decorView).contains("Order Placed Successfully!"))
        // The success button returns to the shop with CLEAR_TASK set and finishes the payment
        // screen.
        success.findViewById<View>(R.id.btnAction).performClick()
        val home = shadowOf(payment).nextStartedActivity
        assertEquals(MainActivity::class.java.name, home.component!!.className)
        assertTrue(home.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertTrue(payment.isFinishing)

        // The order carries over: a newly built orders screen lists it with its status, summary,
        // item count and amount.
        val orders = Robolectric.buildActivity(OrdersActivity::class.java).setup().get()
        val order = rows(orders.findViewById(R.id.recyclerOrders)).single()
        assertEquals(listOf("In Transit", "2 x Bananas", "2 Items", "₹95"),
            listOf(R.id.txtStatusBadge, R.id.txtItemSummary, R.id.txtItemsCount, R.id.txtAmount).map { text(order, it) })
        // Reorder puts the same two bananas back in a cart: 80 + 15 = 95.
        order.findViewById<View>(R.id.btnReorder).performClick()
        val cart = open(shadowOf(orders).nextStartedActivity, CartActivity::class.java)
        assertEquals(listOf("2 Items in your cart", "₹80", "₹15", "₹95", "₹95"), summary(cart))
    }

    @Test
    fun payNeedsAChoiceCardIsRefusedAndTheUpiAppsReplyDecidesWhetherTheOrderIsSavedNewestFirst() {
        val shop = shop()
        val first = payment(cartWith(shop, 2)) // Toned Milk: ₹43
        // Pay with nothing chosen shows a prompt; card is refused with a message and opens no
        // dialog.
        first.findViewById<View>(R.id.btnPayNow).performClick()
        assertTrue(texts(first).contains("Please select a payment option"))
        first.findViewById<View>(R.id.radioCard).performClick()
        first.findViewById<View>(R.id.btnPayNow).performClick()
        assertTrue(texts(first).contains("Card payment coming soon!"))
        assertNull(ShadowDialog.getLatestDialog())

        // Picks UPI, checks that the chooser wraps a upi link whose am parameter is the shown
        // amount without the rupee sign, then hands back a reply string in the response extra.
        fun payByUpi(payment: PaymentActivity, reply: String) {
            payment.findViewById<View>(R.id.radioUpi).performClick()
            payment.findViewById<View>(R.id.btnPayNow).performClick()
            val upi = shadowOf(payment).nextStartedActivityForResult
            val pay = upi.intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.data!!
            assertEquals("upi", pay.scheme)
            assertEquals(payment.findViewById<TextView>(R.id.txtAmount).text.toString(), "₹" + pay.getQueryParameter("am"))
            shadowOf(payment).receiveResult(upi.intent, Activity.RESULT_OK, Intent().putExtra("response", reply))
        }
        // A FAILURE reply shows a dialog whose button only closes it; the payment screen stays
        // open and no order is saved.
        payByUpi(first, "txnId=T1&Status=FAILURE")
        val failed = ShadowDialog.getLatestDialog()
        assertTrue(texts(failed.window!!.decorView).contains("Payment Failed"))
        failed.findViewById<View>(R.id.btnAction).performClick()
        assertFalse(failed.isShowing)
        assertFalse(first.isFinishing)
        assertEquals(0, rows(Robolectric.buildActivity(OrdersActivity::class.java).setup().get().findViewById(R.id.recyclerOrders)).size)

        // A SUCCESS reply places the order and shows the success dialog.
        payByUpi(first, "txnId=T2&Status=SUCCESS")
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("Order Placed Successfully!"))
        payByUpi(payment(cartWith(shop, 0)), "txnId=T3&Status=SUCCESS") // now Milk and Apples: ₹163
        val orders = Robolectric.buildActivity(OrdersActivity::class.java).setup().get()
        // Orders list newest first, so the ₹163 payment comes before the ₹43 one.
        assertEquals(listOf("₹163", "₹43"), rows(orders.findViewById(R.id.recyclerOrders)).map { text(it, R.id.txtAmount) })
    }

    @Test
    fun logoutAsksThenClearsTheSessionAndShowsLogin() {
        val shop = shop()
        // No keeps the demo user id, 1, and leaves the shop open; yes finishes the shop, clears
        // the API key and opens login.
        shop.findViewById<View>(R.id.logoutImg).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.noButton).performClick()
        assertFalse(shop.isFinishing)
        assertEquals("1", SharedPrefUtils.getUserid(shop))

        shop.findViewById<View>(R.id.logoutImg).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.yesButton).performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(shop).nextStartedActivity.component!!.className)
        assertTrue(shop.isFinishing)
        assertEquals("", SharedPrefUtils.getApikey(shop))
    }
}
