package com.selnotor

import android.os.Looper
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.internal.bytecode.InstrumentationConfiguration
import standin.server.Server

/**
 * Runs the app under Robolectric against the server stand-in. The stand-in's classes stay outside
 * Robolectric's sandboxes, so every test class talks to the one server started in this JVM.
 */
class AppRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    /**
     * Runs once for each test class this runner drives, so Server.start is called again for every
     * class in the same JVM.
     */
    init {
        Server.start()
    }

    /**
     * The trailing dot matches only classes inside that package. They are loaded outside each
     * sandbox, so their static state is shared by every test.
     */
    override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration =
        InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
            .doNotAcquirePackage("standin.server.")
            .build()
}

/** Runs the main looper until [done] holds, as the app's HTTP replies arrive; fails after 10 s. */
fun waitFor(what: String = "the reply", done: () -> Boolean) {
    // This is a wall-clock deadline. With a 20 ms sleep per pass, that allows roughly 500 passes.
    val until = System.currentTimeMillis() + 10_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        // done is checked before the deadline, so a condition met on the last pass still succeeds.
        if (done()) return
        check(System.currentTimeMillis() < until) { "Timed out waiting for $what" }
        Thread.sleep(20)
    }
}

/**
 * Waits until every request the app has sent (through ApiClient's one OkHttp client) is answered
 * and its reply handled on the main looper.
 */
fun waitForReplies() {
    // Reads the hidden field behind a Kotlin `by lazy` property. get(null) needs the field to be
    // static. Renaming the property or dropping lazy makes this throw NoSuchFieldException.
    val client = com.selnotor.Utils.ApiClient::class.java.getDeclaredField("okHttpClient\$delegate")
        .apply { isAccessible = true }.get(null) as Lazy<*>
    val dispatcher = (client.value as okhttp3.OkHttpClient).dispatcher()
    // Zero queued and zero running calls means nothing is still in flight. The idle below then
    // runs any callbacks already posted to the main looper.
    waitFor("every reply") { dispatcher.queuedCallsCount() + dispatcher.runningCallsCount() == 0 }
    shadowOf(Looper.getMainLooper()).idle()
}

/** The seed's regular account and its demo account (stubs/standin/server/seed.json). */
const val PLAYER_PHONE = "9000000002"
const val PLAYER_PASSWORD = "player1234"
const val DEMO_PHONE = "9000000001"
const val DEMO_PASSWORD = "demo1234"

/**
 * Logs in on LoginActivity as a user does and returns the screen it opens (MainDashboard for a
 * regular account, the grocery MainActivity for a demo one), not yet created.
 */
fun signIn(phone: String = PLAYER_PHONE, password: String = PLAYER_PASSWORD): android.content.Intent {
    val login = org.robolectric.Robolectric.buildActivity(com.selnotor.Login.LoginActivity::class.java).setup().get()
    login.findViewById<android.widget.EditText>(R.id.userephone).setText(phone)
    login.findViewById<android.widget.EditText>(R.id.userpassword).setText(password)
    login.findViewById<android.view.View>(R.id.btn_login).performClick()
    return login.awaitNext()
}

/** Waits for the screen this one starts and returns its Intent. */
fun android.app.Activity.awaitNext(): android.content.Intent {
    var next: android.content.Intent? = null
    // nextStartedActivity removes the intent it returns, so it is kept in next; a second read
    // would give null.
    waitFor("the next screen") { next = shadowOf(this).nextStartedActivity; next != null }
    return next!!
}

/** Starts the activity that [intent] names, as the system does. */
fun start(intent: android.content.Intent): android.app.Activity =
    org.robolectric.Robolectric.buildActivity(
        Class.forName(intent.component!!.className).asSubclass(android.app.Activity::class.java), intent).setup().get()

/** The rows of a list: its child views (the stand-in RecyclerView binds every item). */
fun rows(list: android.view.ViewGroup): List<android.view.View> = (0 until list.childCount).map { list.getChildAt(it) }

/** The texts of the visible TextViews under [view], trimmed, blank ones left out (a Snackbar's too, under an activity's decor view). */
fun texts(view: android.view.View): List<String> = when {
    // A GONE or INVISIBLE view hides its whole subtree, visible children included.
    view.visibility != android.view.View.VISIBLE -> emptyList()
    view is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> listOfNotNull((view as? android.widget.TextView)?.text?.toString()?.trim()?.ifEmpty { null })
}

fun texts(activity: android.app.Activity): List<String> = texts(activity.window.decorView)

/** The text of the snackbar on [activity]'s screen (a bar the stand-in adds after the layout), or "". */
fun snackbar(activity: android.app.Activity): String {
    val content = activity.findViewById<android.view.ViewGroup>(android.R.id.content)
    // Child 0 is the layout, so a bar exists only if something follows it. The last child must be
    // a ViewGroup whose first child is a TextView, or the casts throw.
    if (content.childCount < 2) return ""
    val bar = content.getChildAt(content.childCount - 1) as android.view.ViewGroup
    return (bar.getChildAt(0) as android.widget.TextView).text.toString()
}
