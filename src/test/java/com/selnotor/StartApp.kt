package com.selnotor

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/**
 * The start: `mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false` launches the
 * manifest's launcher activity against the server stand-in, then writes the texts on screen to
 * target/screen.txt and a picture of it to target/screen.png.
 */
@RunWith(AppRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val context = RuntimeEnvironment.getApplication()
        // Fails here if the manifest declares no launcher activity.
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        val activity = start(launch)
        waitFor { true }
        val root = activity.window.decorView
        // A fixed 720×1280 size makes the text and picture independent of the test display;
        // without measure and layout the view has no size to draw.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 720, 1280)
        // The first line names the launched activity.
        val screen = (listOf(activity.javaClass.name) + texts(root)).joinToString("\n", postfix = "\n")
        File("target").mkdirs()
        File("target/screen.txt").writeText(screen)
        val bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // PNG is lossless, so the quality argument of 100 has no effect.
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        print(screen)
    }
}
