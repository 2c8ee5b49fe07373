package com.valreto.kitchen

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.io.File

/**
 * The stand-in server, a fresh one for each test class (so no class sees another's writes), always on
 * the same port; the app's one base-URL setting points at it.
 */
object TestServer {
    private var owner: String? = null
    private var current: StubServer? = null
    private var port = 0

    val server: StubServer
        @Synchronized get() {
            val testClass = Thread.currentThread().stackTrace.map { it.className.substringBefore('$') }
                .firstOrNull { it.startsWith("com.valreto.kitchen.") && it.endsWith("Test") }
            if (current == null || (testClass != null && testClass != owner)) {
                current?.stop()
                current = StubServer.start(port).also { port = it.port(); System.setProperty("kitchen.baseUrl", it.baseUrl()) }
                owner = testClass
            }
            return current!!
        }
}

/** Runs the main looper until [done] holds: network replies arrive on other threads. */
fun waitUntil(timeoutMs: Long = 20_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting")
        Thread.sleep(20)
    }
}

/** Draws [view] into target/screens/[name].png. */
fun savePng(view: View, name: String): File {
    val width = if (view.width > 0) view.width else 1080
    val height = if (view.height > 0) view.height else 1920
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    view.draw(Canvas(bitmap))
    val file = File("target/screens/$name.png")
    file.parentFile.mkdirs()
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    return file
}

/**
 * Signs [user] in through the launcher, as a person would, and leaves the session stored; the
 * screen the app goes on to next is taken off Robolectric's list of started activities.
 */
fun signIn(user: String, password: String) {
    TestServer.server
    val login = org.robolectric.Robolectric.buildActivity(com.valreto.kitchen.ui.activity.LoginActivity::class.java).setup().get()
    login.findViewById<com.google.android.material.textfield.TextInputEditText>(R.id.etUsername).setText(user)
    login.findViewById<com.google.android.material.textfield.TextInputEditText>(R.id.etPassword).setText(password)
    login.findViewById<android.widget.Button>(R.id.btnLogin).performClick()
    waitUntil { shadowOf(login).peekNextStartedActivity() != null }
    shadowOf(login).nextStartedActivity
}
