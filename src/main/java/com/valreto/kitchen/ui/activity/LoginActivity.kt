/*
 * Launcher sign-in screen. Field edits run LoginViewModel's validators, whose LoginFormState
 * drives the field errors; a valid submit calls login, and the reply returns through loginResult.
 * A reply for the stored user id is handled at once. Any other reply is held in pendingLogin while
 * the view model logs out, reports the unsynced count and wipes the data, and only then is it
 * handled. firstTimeLogin then chooses between the new-password dialog and the next screen.
 */
package com.valreto.kitchen.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import app.di.ViewModelFactory
import app.model.LoginFormState
import app.model.LoginResult
import app.model.ResetPasswordRequest
import app.preferences.Preferences
import app.support.Visibility
import app.viewmodel2.LoginViewModel
import base.BaseActivity
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.messaging.FirebaseMessaging
import com.valreto.kitchen.R
import javax.inject.Inject

/**
 * The launcher. Signs the user in through LoginViewModel; a user signing in for the first time
 * sets a new password first and then signs in again. A different user than the last one gets a
 * clean start: unsynced records are counted, and after a warning the local data is wiped.
 */
class LoginActivity : BaseActivity() {

    /**
     * These fields are injected during super.onCreate, so onCreate can already read preferences on
     * its first line.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var preferences: Preferences

    private lateinit var loginViewModel: LoginViewModel

    /**
     * These are bound in initViews. They stay unset when onCreate leaves early for a live session,
     * so nothing may touch them on that path.
     */
    lateinit var llUsername: TextInputLayout
    lateinit var llPassword: TextInputLayout
    lateinit var etUsername: TextInputEditText
    lateinit var etPassword: TextInputEditText
    lateinit var btnLogin: Button
    lateinit var tvForgotPassword: TextView
    lateinit var tvGetStarted: TextView
    lateinit var tvLearnMore: TextView
    lateinit var progressBar: ProgressBar

    /** The login reply waiting for the local wipe, when a different user signs in. */
    private var pendingLogin: LoginResult? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A session still open goes straight on; SessionWorker clears loggedIn before it comes back here.
        if (preferences.isLoggedIn()) {
            goToNextScreen()
            return
        }
        // The view model is created before initViews because the text watchers and click handlers
        // call it.
        setContentView(R.layout.activity_login)
        loginViewModel = ViewModelProvider(this, viewModelFactory).get(LoginViewModel::class.java)
        initViews()
        // The token is requested on every launch that shows the form; it arrives asynchronously
        // and is saved only on success.
        storeDeviceToken()

        loginViewModel.validation.observe(this) { showValidation(it) }
        loginViewModel.loadState.observe(this) { showLoading(it) }
        // Only an explicit false from loading means no connection; true or null shows nothing.
        loginViewModel.loading.observe(this) { if (it == false) showToast(getString(R.string.NoInternetConnection)) }
        loginViewModel.userName.observe(this) { showToast(it) }
        loginViewModel.loginResult.observe(this) { onLoginResult(it) }
        loginViewModel.firstTimeLogin.observe(this) { onFirstTimeLogin(it) }
        // Any error value shows the same role message; its content is ignored.
        loginViewModel.error.observe(this) { showToast(getString(R.string.role_not_allowed)) }
        loginViewModel.message.observe(this) { onPasswordReset(it) }
        loginViewModel.profile.observe(this) { showToast(it.message) }
        loginViewModel.retryCount.observe(this) { onUnsyncedCount(it) }
        loginViewModel.badgeCount.observe(this) { onLocalDataWiped() }
        loginViewModel.versionInfo.observe(this) { showUpdate(it) }

        loginViewModel.checkAppVersion()
    }

    private fun initViews() {
        llUsername = findViewById(R.id.llUsername)
        llPassword = findViewById(R.id.llPassword)
        etUsername = findViewById(R.id.etUsername)
        etPassword = findViewById(R.id.etPassword)
        btnLogin = findViewById(R.id.btnLogin)
        tvForgotPassword = findViewById(R.id.tvForgotPassword)
        tvGetStarted = findViewById(R.id.tvGetStarted)
        tvLearnMore = findViewById(R.id.tvLearnMore)
        progressBar = findViewById(R.id.progressBar)

        // Editing the username re-runs validateCredentials and editing the password re-runs
        // validatePasswordInput, each with both current values.
        etUsername.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                loginViewModel.validateCredentials(username(), password())
            }
        })
        etPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                loginViewModel.validatePasswordInput(username(), password())
            }
        })

        btnLogin.setOnClickListener { onLoginClicked() }
        tvForgotPassword.setOnClickListener { onForgotPasswordClicked() }
        // WebViewActivity opens the contact page for From 66, the about page otherwise.
        tvGetStarted.setOnClickListener { openWebPage(66) }
        tvLearnMore.setOnClickListener { openWebPage(67) }
    }

    /**
     * The username is trimmed but the password is not, so surrounding spaces stay part of the
     * password.
     */
    private fun username() = etUsername.text.toString().trim()

    private fun password() = etPassword.text.toString()

    private fun onLoginClicked() {
        loginViewModel.validateCredentials(username(), password())
        loginViewModel.validatePasswordInput(username(), password())
        // Both validators run first, then the current LoginFormState is read; only isDataValid
        // true sends the request, and a null state counts as invalid.
        if (loginViewModel.validation.value?.isDataValid == true) {
            loginViewModel.login(username(), password())
        }
    }

    private fun onForgotPasswordClicked() {
        // A username that is blank after trimming marks the field instead of calling
        // recoverUsername.
        if (username().isEmpty()) {
            llUsername.error = getString(R.string.enter_username)
        } else {
            loginViewModel.recoverUsername(username())
        }
    }

    private fun openWebPage(from: Int) {
        val intent = Intent(this, WebViewActivity::class.java)
        intent.putExtra("From", from)
        startActivity(intent)
    }

    private fun showValidation(state: LoginFormState?) {
        if (state == null) return
        // A null error resource clears that field's message.
        llUsername.error = state.usernameError?.let { getString(it) }
        llPassword.error = state.passwordError?.let { getString(it) }
    }

    private fun showLoading(state: Visibility?) {
        // Only VISIBLE and GONE change anything; any other value or null leaves the spinner and
        // button as they are, and the button stays disabled while the spinner shows.
        if (state == Visibility.VISIBLE) {
            progressBar.visibility = View.VISIBLE
            btnLogin.isEnabled = false
        } else if (state == Visibility.GONE) {
            progressBar.visibility = View.GONE
            btnLogin.isEnabled = true
        }
    }

    /**
     * The same user as last time keeps the local data. Anyone else (or anyone after a log-out,
     * which clears the stored user) first has the unsynced records counted (retryCount) and the
     * local data wiped (badgeCount) before the session is stored.
     */
    private fun onLoginResult(result: LoginResult) {
        if (preferences.getUserId() == result.user.id) {
            loginViewModel.handleLoginResult(result)
        } else {
            // The reply is held until badgeCount fires; onUnsyncedCount and onLocalDataWiped both
            // ignore events while this is null.
            pendingLogin = result
            loginViewModel.logout()
        }
    }

    private fun onUnsyncedCount(count: Int) {
        // Counts that arrive with no deferred login are ignored.
        if (pendingLogin == null) return
        // E.g. 3 unsynced records shows the warning with 3. OK goes on to checkSession, while
        // Cancel drops the deferred reply so any later badgeCount event is ignored. A count of 0
        // goes on without asking.
        if (count > 0) {
            AlertDialog.Builder(this)
                .setMessage(getString(R.string.unsynced_records_will_be_lost, count))
                .setPositiveButton(android.R.string.ok) { _, _ -> loginViewModel.checkSession() }
                .setNegativeButton(android.R.string.cancel) { _, _ -> pendingLogin = null }
                .setCancelable(false)
                .show()
        } else {
            loginViewModel.checkSession()
        }
    }

    private fun onLocalDataWiped() {
        val result = pendingLogin ?: return
        // The field is cleared before handling, so a repeated badgeCount emission cannot handle
        // the same reply twice.
        pendingLogin = null
        // The wipe cleared every stored setting, the device token among them.
        storeDeviceToken()
        loginViewModel.handleLoginResult(result)
    }

    private fun onFirstTimeLogin(firstTime: Boolean) {
        if (firstTime) {
            showNewPasswordDialog()
        } else {
            goToNextScreen()
        }
    }

    private fun showNewPasswordDialog() {
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_new_password, null, false)
        val llNewPassword = view.findViewById<TextInputLayout>(R.id.llNewPassword)
        val llConfirmPassword = view.findViewById<TextInputLayout>(R.id.llConfirmNewPassword)
        val etNewPassword = view.findViewById<TextInputEditText>(R.id.etNewPassword)
        val etConfirmPassword = view.findViewById<TextInputEditText>(R.id.etConfirmNewPassword)
        // The positive button gets no listener here. Its real one is set after show() because
        // getButton returns the button only once the dialog is shown, and this way an invalid
        // entry keeps the dialog open.
        val dialog = AlertDialog.Builder(this)
            .setTitle(R.string.set_new_password)
            .setView(view)
            .setPositiveButton(android.R.string.ok, null)
            .setCancelable(false)
            .show()
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
            val newPassword = etNewPassword.text.toString().trim()
            val confirmPassword = etConfirmPassword.text.toString().trim()
            llNewPassword.error = null
            llConfirmPassword.error = null
            // Both entries are trimmed, and fewer than 8 characters fails: 'abc1234' (7) is
            // rejected, while 'abc12345' (8) passes on to the match check.
            if (newPassword.length < 8) {
                llNewPassword.error = getString(R.string.enter_new_password)
            } else if (newPassword != confirmPassword) {
                llConfirmPassword.error = getString(R.string.passwords_are_not_matched)
            } else {
                loginViewModel.resetPassword(ResetPasswordRequest(newPassword, preferences.getUserId()))
                dialog.dismiss()
            }
        }
    }

    /** The reset clears the token, so the user signs in again with the new password. */
    private fun onPasswordReset(message: String?) {
        // Clearing loggedIn keeps the next launch on this form, and the emptied field makes the
        // user type the new password.
        preferences.setLoggedIn(false)
        etPassword.setText("")
        showToast(message)
    }

    /** Logged-in users go to the offline download first until it has been started for this session. */
    private fun goToNextScreen() {
        if (preferences.isDataSynced()) {
            startActivity(Intent(this, MainActivity::class.java))
        } else {
            // The flag is set before leaving, so the next visit goes straight to MainActivity
            // instead of to the download again.
            preferences.setDataSynced(true)
            startActivity(Intent(this, OfflineConfigurationActivity::class.java))
        }
        // Finishing removes the form from the back stack, so Back from the next screen does not
        // return here.
        finish()
    }

    private fun storeDeviceToken() {
        try {
            // The call is asynchronous: the token is stored when the task completes, and a failed
            // task leaves the stored device id unchanged.
            FirebaseMessaging.getInstance().token.addOnCompleteListener {
                if (it.isSuccessful) preferences.setDeviceId(it.result)
            }
        } catch (e: IllegalStateException) {
            // No Firebase project configured: the login goes on with an empty device id.
            Log.e("LoginActivity", e.message.toString())
        }
    }

    private fun showToast(message: String?) {
        // A null message shows an empty toast rather than throwing.
        Toast.makeText(this, message ?: "", Toast.LENGTH_LONG).show()
    }
}
