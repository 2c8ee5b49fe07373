package com.valreto.kitchen

import android.widget.Button
import com.google.android.material.textfield.TextInputEditText
import com.valreto.kitchen.ui.activity.LoginActivity
import com.valreto.kitchen.ui.activity.MainActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The program's start, as the README runs it: the application and its launcher against the server
 * stand-in, saving a picture of each screen it reaches under target/screens. With -Dstart.user and
 * -Dstart.password it signs in and goes on to the main screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {

    @Test
    fun launcherShowsAndSignsIn() {
        TestServer.server
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().visible().get()
        assertTrue(savePng(login.window.decorView, "1-login").length() > 0)

        val user = System.getProperty("start.user", "manager")
        val password = System.getProperty("start.password", "Manager@123")
        login.findViewById<TextInputEditText>(R.id.etUsername).setText(user)
        login.findViewById<TextInputEditText>(R.id.etPassword).setText(password)
        login.findViewById<Button>(R.id.btnLogin).performClick()
        waitUntil { shadowOf(login).peekNextStartedActivity() != null }
        shadowOf(login).nextStartedActivity

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        waitUntil(5_000) { true }
        assertTrue(savePng(main.window.decorView, "2-main").length() > 0)
    }
}
