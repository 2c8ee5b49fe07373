/*
 * Lets a signed-in user change their password. Three fields are checked live as they are edited
 * and checked again in a fixed order when Save is tapped. Only when every check passes is a
 * ChangePasswordRequest handed to ChangePasswordViewModel. The TextWatchers set up in initViews
 * drive the three validate methods, which only set or clear errors on the TextInputLayouts.
 * submitPasswordChange repeats the checks, then runs isPasswordValid on each field and shows a
 * dialog listing the rules that failed. The ViewModel reports back through LiveData observed in
 * onCreate: connectivity toggles the noInternet overlay, changeState drives the progress bar, and
 * status or error messages become long toasts.
 */
package com.valreto.kitchen.ui.activity

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import base.BaseActivity
import com.google.android.material.textfield.TextInputLayout
import com.valreto.kitchen.R
import app.di.ViewModelFactory
import java.util.regex.Pattern
import javax.inject.Inject
import app.model.ChangePasswordRequest
import app.preferences.Preferences
import com.valreto.kitchen.R.id as ResourceIds
import app.support.Visibility as LoadingState
import app.viewmodel2.ChangePasswordViewModel

class ChangePasswordActivity : BaseActivity() {
    // MVVM Architecture
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * Created in onCreate from viewModelFactory, and it must exist before Save can reach
     * submitPasswordChange, which calls it.
     */
    private lateinit var changePasswordViewModel: ChangePasswordViewModel
    
    // UI Components
    lateinit var llBack: LinearLayout
    lateinit var tvProfileNm: TextView
    lateinit var etOldPassword: EditText
    lateinit var etnewpassword: EditText
    lateinit var etconfirmpassword: EditText
    lateinit var llPassword: TextInputLayout
    lateinit var llnewpassword: TextInputLayout
    lateinit var llconfirmpassword: TextInputLayout
    lateinit var btn_save: Button
    private lateinit var noInternet: ConstraintLayout
    
    @Inject
    lateinit var preferences: Preferences
    
    /**
     * Holds the most recently shown rule dialog so the OK handler can close it; it is replaced
     * each time showPasswordDialog runs.
     */
    private var alertDialog: AlertDialog? = null
    
    /**
     * Must run after setContentView, because findViewById looks up views in the inflated
     * activity_changepassword layout. Every lateinit view field is read later by the validators
     * and observers.
     */
    private fun initViews() {
        llBack = findViewById(R.id.llBack)
        tvProfileNm = findViewById(R.id.tvProfileNm)
        etOldPassword = findViewById(R.id.etOldPassword)
        etnewpassword = findViewById(R.id.etnewpassword)
        etconfirmpassword = findViewById(R.id.etconfirmpassword)
        llPassword = findViewById(R.id.llPassword)
        llnewpassword = findViewById(R.id.llnewpassword)
        llconfirmpassword = findViewById(R.id.llconfirmpassword)
        btn_save = findViewById(R.id.btn_save)
        noInternet = findViewById(R.id.noInternet)
        
        tvProfileNm.text = resources.getString(R.string.changePassword)
        
        // Set up click listeners
        llBack.setOnClickListener { 
            onBackClicked(it)
        }
        
        btn_save.setOnClickListener { 
            onSaveClicked(it)
        }
        
        // Add text change listeners
        etOldPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Runs after every edit, so the error shows or clears while the user types, not only
            // on Save.
            override fun afterTextChanged(s: Editable?) { validateOldPassword() }
        })
        
        etnewpassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Rechecking the new password also refreshes the confirm field's mismatch error, so
            // editing either field keeps that message current.
            override fun afterTextChanged(s: Editable?) { validateNewPassword() }
        })
        
        etconfirmpassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) { validateConfirmPassword() }
        })
    }
    
    private fun onBackClicked(view: View) {
        finish()
    }
    
    private fun onSaveClicked(view: View) {
        submitPasswordChange()
    }
    
    /**
     * Trimmed text under 8 characters gets the confirm prompt before any comparison is made. Only
     * at 8 or more characters is it compared with the new password, so "abc" shows the length
     * message even when the new password is also "abc".
     */
    private fun validateConfirmPassword() {
        if (etconfirmpassword.text.trim().length < 8) {
            llconfirmpassword.isErrorEnabled = true
            llconfirmpassword.error = getString(R.string.confirm_new_password)
        } else {
            if (etnewpassword.text.trim() != etconfirmpassword.text.trim()) {
                llconfirmpassword.isErrorEnabled = true
                llconfirmpassword.error = getString(R.string.passwords_are_not_matched)
            } else {
                llconfirmpassword.error = null
                llconfirmpassword.isErrorEnabled = false
            }
        }
    }
    
    /**
     * The first failing check decides, in this order: length under 8, then equal to the old
     * password, then a mismatch with a non-empty confirm field. A mismatch clears this field's
     * error but puts one on the confirm field, and a match clears the confirm field's error. An
     * empty confirm field leaves its error untouched.
     */
    private fun validateNewPassword() {
        if (etnewpassword.text.trim().length < 8) {
            llnewpassword.isErrorEnabled = true
            llnewpassword.error = getString(R.string.enter_new_password)
        } else {
            if (etOldPassword.text.trim() == etnewpassword.text.trim()) {
                llnewpassword.isErrorEnabled = true
                llnewpassword.error = getString(R.string.new_password_not_same_old_password)
            } else {
                if (etconfirmpassword.text.trim().isNotEmpty() &&
                    etnewpassword.text.trim() != etconfirmpassword.text.trim()) {
                    llnewpassword.error = null
                    llnewpassword.isErrorEnabled = false
                    llconfirmpassword.isErrorEnabled = true
                    llconfirmpassword.error = getString(R.string.passwords_are_not_matched)
                } else {
                    llnewpassword.error = null
                    llnewpassword.isErrorEnabled = false
                    if (etnewpassword.text.trim() == etconfirmpassword.text.trim()) {
                        llconfirmpassword.error = null
                        llconfirmpassword.isErrorEnabled = false
                    }
                }
            }
        }
    }
    
    /**
     * Only the trimmed length is checked here; the content rules are applied on Save by
     * isPasswordValid.
     */
    private fun validateOldPassword() {
        if (etOldPassword.text.trim().length < 8) {
            llPassword.isErrorEnabled = true
            llPassword.error = getString(R.string.enter_valid_old_password)
        } else {
            llPassword.error = null
            llPassword.isErrorEnabled = false
        }
    }
    
    /**
     * Appends one line to sb for each broken rule and returns false if any rule failed, so every
     * problem can be shown at once. sb is cleared first, which lets submitPasswordChange reuse one
     * builder across fields. Example: "abcdefg1" has 8 characters, a lowercase letter and a digit.
     * It fails only the special-character and uppercase rules, so sb gets two lines.
     */
    private fun isPasswordValid(password: String, sb: StringBuilder): Boolean {
        val isValid: Boolean
        // Matches any character that is not a letter, digit or space. Because the pattern is
        // case-insensitive, both cases of letters are excluded, so "@" satisfies it but a space
        // does not.
        val eightChar = Pattern.compile("[^a-z0-9 ]", Pattern.CASE_INSENSITIVE)
        val upperChar = Pattern.compile("[A-Z]")
        val lowerChar = Pattern.compile("[a-z]")
        val demicalChar = Pattern.compile("[0-9]")
        var flag = 0
        sb.clear()
        if (password.length < 8) {
            sb.append("-> Password lenght must have alleast 8 character !! \n")
            flag = 1
        }
        if (!eightChar.matcher(password).find()) {
            sb.append("-> Password must have atleast one specail character !! \n")
            flag = 1
        }
        if (!upperChar.matcher(password).find()) {
            sb.append("-> Password must have atleast one uppercase character !! \n")
            flag = 1
        }
        if (!lowerChar.matcher(password).find()) {
            sb.append("-> Password must have atleast one lowercase character !! \n")
            flag = 1
        }
        if (!demicalChar.matcher(password).find()) {
            sb.append("-> Password must have atleast one digit character !! \n")
            flag = 1
        }
        // flag is only ever set to 1, so any single failed rule makes the result false.
        isValid = flag != 1
        return isValid
    }
    
    /**
     * The dialog is cancelable, so Back or a tap outside it also closes it without the OK handler.
     */
    private fun showPasswordDialog(title: String, msg: StringBuilder) {
        val builder = AlertDialog.Builder(this@ChangePasswordActivity)
        builder.setTitle(title)
        builder.setMessage(msg)
        builder.setPositiveButton("OK") { dialog, which -> onDialogOkClicked(dialog, which) }
            .setCancelable(true)
        alertDialog = builder.create()
        alertDialog!!.show()
    }
    
    /**
     * Closes the dialog held in alertDialog rather than the dialog argument, so it relies on
     * showPasswordDialog having set that field.
     */
    private fun onDialogOkClicked(dialog: DialogInterface, which: Int) {
        alertDialog!!.dismiss()
        alertDialog!!.cancel()
    }
    
    /**
     * Checks run top to bottom and stop at the first failure, so one tap shows at most one field
     * error. For example, an empty old password hides every other problem. Values are first
     * trimmed of spaces and control characters (anything at or below ' ') before they are
     * compared.
     */
    private fun submitPasswordChange() {
        val oldPassword = etOldPassword.text.toString().trim { it <= ' ' }
        val newPassword = etnewpassword.text.toString().trim { it <= ' ' }
        val confirmPassword = etconfirmpassword.text.toString().trim { it <= ' ' }
        
        when {
            TextUtils.isEmpty(oldPassword) -> {
                llPassword.error = getString(R.string.enter_valid_old_password)
            }
            TextUtils.isEmpty(newPassword) -> {
                llnewpassword.error = getString(R.string.enter_new_password)
            }
            // Equality with the old password is tested before the confirm field is read. Reusing
            // the old password is therefore reported on the new field even when the confirmation
            // is still empty.
            newPassword == oldPassword -> {
                llnewpassword.error = getString(R.string.new_password_not_same_old_password)
            }
            TextUtils.isEmpty(confirmPassword) -> {
                llconfirmpassword.error = getString(R.string.confirm_new_password)
            }
            newPassword != confirmPassword -> {
                llconfirmpassword.error = getString(R.string.passwords_are_not_matched)
            }
            else -> {
                val validate = StringBuilder()
                // The rule check receives each field's raw text, not the trimmed values above.
                // Fields are checked old, then new, then confirm, and only the first failing field
                // gets a dialog, titled with that field's name.
                if (!isPasswordValid(etOldPassword.text.toString(), validate)) {
                    val title = resources.getString(R.string.currentpassword)
                    showPasswordDialog(title, validate)
                } else if (!isPasswordValid(etnewpassword.text.toString(), validate)) {
                    val title = resources.getString(R.string.newpassword)
                    showPasswordDialog(title, validate)
                } else if (!isPasswordValid(etconfirmpassword.text.toString(), validate)) {
                    val title = resources.getString(R.string.confirmpassword)
                    showPasswordDialog(title, validate)
                } else {
                    // Use the MVVM pattern to handle the password change
                    val changePasswordRequest = ChangePasswordRequest(
                        confirmPassword,
                        oldPassword,
                        preferences.userId(),
                        newPassword,
                        preferences.userId()
                    )
                    // Built from the trimmed values and the stored user id. The outcome is not
                    // returned here; it arrives through the LiveData observed in onCreate.
                    changePasswordViewModel.changePassword(changePasswordRequest)
                }
            }
        }
    }
    
    /**
     * Shows the noInternet overlay whenever the ViewModel reports no connection and hides it
     * otherwise.
     */
    private fun observeConnectionStatus(isConnected: Boolean) {
        if (isConnected) {
            noInternet.visibility = View.GONE
        } else {
            noInternet.visibility = View.VISIBLE
        }
    }
    
    /**
     * Only VISIBLE and GONE change the progress bar; any other LoadingState value leaves it as it
     * was. The bar is looked up on each call rather than kept in a field.
     */
    private fun observeLoading(loadingValue: LoadingState) {
        if (loadingValue == LoadingState.VISIBLE) {
            findViewById<ProgressBar>(ResourceIds.progressBar).visibility = View.VISIBLE
        } else if (loadingValue == LoadingState.GONE) {
            findViewById<ProgressBar>(ResourceIds.progressBar).visibility = View.GONE
        }
    }
    
    private fun showToastMessage(message: String) {
        Toast.makeText(this@ChangePasswordActivity, message, Toast.LENGTH_LONG).show()
    }
    
    /**
     * Errors look the same to the user as status messages: both are long toasts.
     */
    private fun showErrorToast(message: String) {
        Toast.makeText(this@ChangePasswordActivity, message, Toast.LENGTH_LONG).show()
    }
    
    /**
     * Order matters here. The layout is set before initViews binds views, and the ViewModel is
     * created before its LiveData is observed. The observers are tied to this activity's
     * lifecycle, so they deliver only while it is started and are removed when it is destroyed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_changepassword)
        
        // Initialize views
        initViews()
        
        // Initialize ViewModel
        changePasswordViewModel = ViewModelProvider(this, viewModelFactory).get(ChangePasswordViewModel::class.java)
        
        // Observe LiveData
        changePasswordViewModel.networkAvailable.observe(this) {
            observeConnectionStatus(it)
        }
        
        changePasswordViewModel.changeState.observe(this) {
            observeLoading(it)
        }
        
        changePasswordViewModel.statusMessage.observe(this) {
            showToastMessage(it)
        }
        
        changePasswordViewModel.errorMessage.observe(this) {
            showErrorToast(it)
        }
    }
}
