package com.valreto.kitchen

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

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

/**
 * The app's network calls: they run on Schedulers.io(), which here hands its tasks to a pool that
 * counts those queued or running (a call disposed before it ran still passes through the pool).
 */
object AppWork {
    private val pending = AtomicInteger()

    private val pool = object : ThreadPoolExecutor(0, Int.MAX_VALUE, 60, TimeUnit.SECONDS, SynchronousQueue()) {
        override fun execute(command: Runnable) {
            pending.incrementAndGet()
            try { super.execute(command) } catch (e: RuntimeException) { pending.decrementAndGet(); throw e }
        }

        override fun afterExecute(r: Runnable?, t: Throwable?) { pending.decrementAndGet() }
    }

    init {
        val io = Schedulers.from(pool)
        RxJavaPlugins.setIoSchedulerHandler { io }
    }

    val settled get() = pending.get() == 0
}

/**
 * Runs the main looper until [done] holds with no network call of the app under way and its reply
 * shown; [settle] = false waits for [done] alone, for a state shown while a call runs.
 */
fun waitUntil(timeoutMs: Long = 20_000, settle: Boolean = true, done: () -> Boolean) {
    AppWork
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        val quiet = !settle || AppWork.settled
        shadowOf(Looper.getMainLooper()).idle()
        if (quiet && (!settle || AppWork.settled) && done()) return
        if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting")
        Thread.sleep(20)
    }
}

/** Runs the main looper until the app's calls, replies and local-database work that nothing on screen waits for are done. */
fun settle() = waitUntil { true }

/** The icon that ends the timeline entry showing [text] (photos, the PDF or a comment): a multi-control entry's values take no tap. */
fun entryIcon(root: View, text: String): View? {
    if (root !is ViewGroup) return null
    for (i in 0 until root.childCount) entryIcon(root.getChildAt(i), text)?.let { return it }
    fun all(v: View): List<View> = if (v is ViewGroup) listOf(v) + (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else listOf(v)
    val views = all(root)
    return if (views.any { it is TextView && it.text.contains(text) }) views.lastOrNull { it is ImageView && it.hasOnClickListeners() } else null
}

/** The texts shown under [view], in layout order. */
fun texts(view: View): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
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
    AppWork
    TestServer.server
    val login = org.robolectric.Robolectric.buildActivity(com.valreto.kitchen.ui.activity.LoginActivity::class.java).setup().get()
    login.findViewById<com.google.android.material.textfield.TextInputEditText>(R.id.etUsername).setText(user)
    login.findViewById<com.google.android.material.textfield.TextInputEditText>(R.id.etPassword).setText(password)
    login.findViewById<android.widget.Button>(R.id.btnLogin).performClick()
    waitUntil { shadowOf(login).peekNextStartedActivity() != null }
    shadowOf(login).nextStartedActivity
}
