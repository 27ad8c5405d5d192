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
    init {
        Server.start()
    }

    override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration =
        InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
            .doNotAcquirePackage("standin.server.")
            .build()
}

/** Runs the main looper until [done] holds, as the app's HTTP replies arrive; fails after 10 s. */
fun waitFor(what: String = "the reply", done: () -> Boolean) {
    val until = System.currentTimeMillis() + 10_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        check(System.currentTimeMillis() < until) { "Timed out waiting for $what" }
        Thread.sleep(20)
    }
}
