/*
 * Lets the signed-in user view and edit their own profile and replace or remove their profile
 * picture. onCreate wires the screen to MyProfileViewModel: LiveData observers fill the text
 * fields, carehome ids and role, and react to save, upload and delete results. A new picture goes
 * camera or gallery → onActivityResult → crop screen → onActivityResult again →
 * uploadProfileImage. The picture's URL is kept in Preferences, and RESULT_OK is set after any
 * change so the caller can refresh. The isEditing flag, set by the text watchers and cleared by
 * save results and reloads, decides whether Back asks for confirmation before closing.
 */
package com.valreto.kitchen.ui.activity

import app.di.NetworkModule
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.bumptech.glide.Glide
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.valreto.kitchen.R
import com.theartofdev.edmodo.cropper.CropImage

import app.model.CareHomeRole
import app.model.MyProfileUpdateRequest
import app.model.ProfileDetailsRequest
import app.model.ResidentUpload
import app.model.UserCareHomes

import com.valreto.kitchen.R.id as ResourceIds

import app.support.FileUtils
import app.support.FileUtils2
import app.support.PermissionChecker
import app.support.Visibility
import app.support.nullToEmpty

import app.viewmodel2.MyProfileViewModel

import app.di.ViewModelFactory

import app.preferences.Preferences

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

import base.BaseActivity

import id.zelory.compressor.Compressor

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject

/**
 * View fields are lateinit and assigned in initViews, so any read before initViews has run throws
 * UninitializedPropertyAccessException.
 */
class MyProfileActivty : BaseActivity() {
    lateinit var tvFirstname: TextView
    lateinit var tvLastname: TextView
    lateinit var tvEmail: TextView
    lateinit var tvMobilenumber: TextView
    lateinit var tvJobtitle: TextView


    lateinit var lltextFirstname: TextInputLayout
    lateinit var lltextLastname: TextInputLayout
    lateinit var lltextEmail: TextInputLayout
    lateinit var lltvMobilenumber: TextInputLayout
    lateinit var lltextUserRole: TextInputLayout
    lateinit var lltextJobTitle: TextInputLayout
    lateinit var btnSave: Button
    lateinit var spinnerMyprofileRole: EditText

    lateinit var llBack: LinearLayout
    lateinit var tvProfileNm: TextView
    lateinit var imgProfilePic: ImageView
    lateinit var layProfilePic: LinearLayout
    lateinit var tvChangeProfile: TextView
    lateinit var imgRemoveProfilePic: ImageView
    /**
     * Request codes tell the camera and gallery results apart in onActivityResult. They must
     * differ from each other and from CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE, because the
     * branches there are checked in that order.
     */
    private val cameraRequestCode = 1
    private val galleryRequestCode = 2
    /**
     * Each dialog field holds only the most recently created dialog. The click listeners read it
     * through the field, so every show call builds a new dialog and overwrites the reference.
     */
    private var chooseDialog: AlertDialog? = null
    /**
     * Set when the camera or gallery is opened. A non-null value is the only condition the camera
     * result branch checks before cropping.
     */
    private var photoFileName: String? = null
    /**
     * Where the camera was told to write its photo. The camera result branch reads this field, not
     * the returned Intent, to find the image.
     */
    private var cameraUri: Uri? = null
    private var exitDialog: AlertDialog? = null
    private var cancelChangesDialog: AlertDialog? = null
    lateinit var swipeToRefreshMyprofile: SwipeRefreshLayout

    @Inject
    lateinit var preferences: Preferences
    /**
     * Latest record from getPreferenceSettings. saveProfile reads the role id from its first user
     * detail.
     */
    private var userData: UserCareHomes? = null
    /**
     * Rebuilt from the record's careHomes on every emission and sent whole with each profile
     * update.
     */
    private var careHomeIds = mutableListOf<Int>()
    private var roleList = mutableListOf<CareHomeRole>()
    /**
     * Stays -1 until a record with user details arrives. The role list observer matches it against
     * CareHomeRoleID, and while it is -1 nothing matches.
     */
    private var roleId: Int = -1
    /**
     * True while there are unsaved edits. Only the text watchers set it to true. The save result,
     * the loading-state observer and later record reloads set it back to false.
     */
    private var isEditing = false
    private var profilePicDialog: AlertDialog? = null
    /**
     * Both flags make sure observers and text watchers are attached once only, even though their
     * setup code can run many times.
     */
    private var deleteObserversAdded = false
    private var textWatchersAdded = false

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    lateinit var myprofileViewModel: MyProfileViewModel

    /**
     * Makes an empty file under the app-specific DCIM directory and returns a content URI for it,
     * which the camera app can write to.
     */
    private fun createImageUri(): Uri {
        val dir = File(getExternalFilesDir(Environment.DIRECTORY_DCIM).toString())
        if (!dir.exists()) {
            dir.mkdirs()
        }
        // The name comes from the current time's default Date string. Any old file with the same
        // name is deleted first, so the camera always gets a new, empty file.
        val file = File(dir, "Image-" + Calendar.getInstance().time + ".jpg")
        if (file.exists())
            file.delete()
        file.createNewFile()
        // FileProvider.getUriForFile throws IllegalArgumentException unless a provider with
        // exactly this authority is declared and its paths cover this directory.
        val uri = FileProvider.getUriForFile(this, "com.valreto.kitchen" + getString(R.string.file_provider_name), file)
        return uri!!
    }

    /**
     * Shows the stored profile picture large in a non-cancelable dialog. Glide falls back to the
     * large default icon when the stored URL is empty or fails to load.
     */
    private fun showProfilePicDialog() {
        val dialogBuilder = AlertDialog.Builder(this)
        dialogBuilder.setCancelable(false)
        val v = LayoutInflater.from(this).inflate(R.layout.display_profilepic_dialog, null, false)
        dialogBuilder.setView(v)
        profilePicDialog = dialogBuilder.create()
        profilePicDialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val close = v.findViewById<ImageView>(R.id.img_profilePicDialog_close)
        val profilePic = v.findViewById<ImageView>(R.id.img_profilePicDialog_pic)

        close.setOnClickListener {
            profilePicDialog!!.dismiss()
        }
        Glide.with(this).load(preferences.getProfileImageUrl()).placeholder(R.drawable.ic_profile_large).circleCrop()
            .error(R.drawable.ic_profile_large).into(profilePic)
        profilePicDialog!!.show()
    }

    /**
     * Turns off editing. Email is never enabled here or in showEditControls, so it stays in
     * whatever state the layout gives it.
     */
    private fun hideEditControls() {
        imgRemoveProfilePic.visibility = View.GONE
        tvChangeProfile.visibility = View.GONE
        tvFirstname.setEnabled(false)
        tvLastname.setEnabled(false)
        tvMobilenumber.setEnabled(false)
        tvJobtitle.setEnabled(false)
        btnSave.visibility = View.GONE
    }

    private fun showEditControls() {
        imgRemoveProfilePic.visibility = View.VISIBLE
        tvChangeProfile.visibility = View.VISIBLE
        tvFirstname.setEnabled(true)
        tvLastname.setEnabled(true)
        tvMobilenumber.setEnabled(true)
        tvJobtitle.setEnabled(true)
        btnSave.visibility = View.VISIBLE
    }

    // Looks up the stored profile picture upload (type 8) and deletes it once found
    private fun loadUserProfile() {
        // The lookup is sent on every call, but the observers below are attached only once.
        // Without the guard, each confirmed removal would add another observer, and one emission
        // would start several delete requests.
        myprofileViewModel.fetchProfileDetails(
            ProfileDetailsRequest(
                8,
                preferences.getUserId().toInt()
            )
        )
        if (deleteObserversAdded) return
        deleteObserversAdded = true
        // Each emission that holds at least one upload deletes the first one by its
        // masterUploadID. An empty or null list does nothing.
        myprofileViewModel.getProfileImage().observe(this) { uploadResponse ->
            val uploadDetails = uploadResponse?.uploadDetails
            if (uploadDetails != null && uploadDetails.size > 0) {
                myprofileViewModel.deleteProfilePicture(
                    ResidentUpload(
                        preferences.getUserId(), uploadDetails[0].masterUploadID
                    )
                )
            }
        }
        // On success the stored URL is cleared and the default icon is shown, so later Glide loads
        // in this activity also fall back to the placeholder.
        myprofileViewModel.getSuccessMessage().observe(this) { deletedMessage ->
            Toast.makeText(
                this,
                getString(R.string.profilePic_deleted_successfully),
                Toast.LENGTH_LONG
            ).show()
            preferences.setProfileImageUrl("")
            imgProfilePic.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_profile))
            setResult(RESULT_OK)
        }
    }


    /**
     * Confirmation before removing the profile picture. The dialog cannot be dismissed by tapping
     * outside, and only the Yes button goes on to loadUserProfile.
     */
    private fun showCancelChangesDialog() {
        val dialogBuilder = AlertDialog.Builder(this)
        dialogBuilder.setCancelable(false)
        val v = LayoutInflater.from(this).inflate(R.layout.dialog_cancel_changes, null, false)
        dialogBuilder.setView(v)
        cancelChangesDialog = dialogBuilder.create()
        cancelChangesDialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        cancelChangesDialog!!.show()
        val name = v.findViewById<TextView>(R.id.text_dialog_name)
        val clearDialogClose = v.findViewById<ImageView>(R.id.img_CancelChangesDialog_close)
        val restore = v.findViewById<AppCompatButton>(R.id.btnYes)
        val no = v.findViewById<AppCompatButton>(R.id.btnNo)

        name.setText(R.string.areYouSureToDelete)
        no.setOnClickListener {
            cancelChangesDialog!!.dismiss()
        }
        clearDialogClose.setOnClickListener {
            cancelChangesDialog!!.dismiss()
        }
        // Dismisses the dialog first, then starts the lookup-and-delete sequence.
        restore.setOnClickListener {
            cancelChangesDialog!!.dismiss()
            loadUserProfile()
        }
    }


    /**
     * Reuses the cancel-changes layout without setting its text. Yes closes the activity and drops
     * any unsaved edits, while No and close just dismiss the dialog.
     */
    private fun showExitConfirmDialog() {
        val dialogBuilder = AlertDialog.Builder(this)
        dialogBuilder.setCancelable(false)
        val v = LayoutInflater.from(this).inflate(R.layout.dialog_cancel_changes, null, false)
        dialogBuilder.setView(v)
        exitDialog = dialogBuilder.create()
        exitDialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        exitDialog!!.show()
        val close = v.findViewById<ImageView>(R.id.img_CancelChangesDialog_close)
        val yes = v.findViewById<AppCompatButton>(R.id.btnYes)
        val no = v.findViewById<AppCompatButton>(R.id.btnNo)

        no.setOnClickListener {
            exitDialog!!.dismiss()
        }
        close.setOnClickListener {
            exitDialog!!.dismiss()
        }
        yes.setOnClickListener {
            exitDialog!!.dismiss()
            finish()
        }
    }

    /**
     * Starts the camera app with EXTRA_OUTPUT set to a new content URI, so the full-size photo is
     * written there rather than returned in the result Intent.
     */
    private fun openCamera() {
        val timeStamp = SimpleDateFormat("yyyyMMddHHmmss", Locale.US)
            .format(Date())
        // photoFileName only marks that a capture was started; the crop step uses cameraUri and
        // makes its own output name.
        photoFileName = "$timeStamp.png"
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        cameraUri = createImageUri()
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri)
        startActivityForResult(takePictureIntent, cameraRequestCode)
    }

    private fun openGallery() {
        var intent = Intent()
        intent.type = "image/*"
        intent.action = Intent.ACTION_GET_CONTENT
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), galleryRequestCode)
    }

    /**
     * Unlike the other dialogs, this one can be cancelled by tapping outside or pressing Back.
     */
    private fun showImageSourceDialog() {
        val view = layoutInflater.inflate(R.layout.dialog_choose_camera_galley, null)
        val builder = AlertDialog.Builder(this).setView(view).setCancelable(true)
        val btnCamera = view.findViewById<Button>(R.id.btnCamera)
        val btnGallery = view.findViewById<Button>(R.id.btnGallery)
        val close = view.findViewById<ImageView>(R.id.img_chooseCameraGallery_close)
        // The listeners read chooseDialog when clicked, not when set. By then the dialog has been
        // created and assigned below, so the non-null assertions hold.
        close.setOnClickListener {
            chooseDialog!!.dismiss()
        }
        btnCamera.setOnClickListener {
            chooseDialog!!.dismiss()
            openCamera()
        }
        btnGallery.setOnClickListener {
            chooseDialog!!.dismiss()
            openGallery()
        }
        chooseDialog = builder.create()
        chooseDialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        chooseDialog!!.show()
    }

    /**
     * Only the first failing check runs its validator. For example, with both names empty only the
     * first-name error is shown until that field is filled.
     */
    private fun saveProfile() {
        when {
            tvFirstname.text.toString().trim().isEmpty() -> validateFirstName()
            tvLastname.text.toString().trim().isEmpty() -> validateLastName()
            // The mobile check counts trimmed characters, so a 10-character number such as
            // 0123456789 is rejected and one with 11 or more passes.
            tvMobilenumber.text.toString().trim().length < 11 -> validateMobileNumber()
            else -> {
                val id = preferences.getUserId().toInt()
                val firstName = tvFirstname.text.toString()
                val lastName = tvLastname.text.toString()
                val email = tvEmail.text.toString()
                val mobile = tvMobilenumber.text.toString()
                // Role comes from the loaded record and job title from its text field. Save before
                // the first userCareHomes emission throws on these non-null assertions.
                val roleId = userData!!.userDetails!![0].fKRoleID!!
                val jobTitle = tvJobtitle.text.toString()
                val careHomeId = preferences.getUserId()
                val userId = preferences.getUserId()

                myprofileViewModel.updateProfile(
                    MyProfileUpdateRequest(
                        id,
                        firstName,
                        lastName,
                        email,
                        mobile,
                        roleId,
                        jobTitle,
                        careHomeIds,
                        careHomeId,
                        userId,
                        true
                    )
                )
            }
        }
    }

    /**
     * Finds all views, attaches their click handlers and shows the stored picture. Glide shows the
     * small default icon when no URL is stored.
     */
    private fun initViews() {
        imgProfilePic = findViewById(R.id.img_myprofile)
        llBack = findViewById(R.id.llBack)
        tvProfileNm = findViewById(R.id.tvProfileNm)
        layProfilePic = findViewById(R.id.lay_profilePic)
        tvChangeProfile = findViewById(R.id.tv_changeProfile)
        imgRemoveProfilePic = findViewById(R.id.img_removeProfilePic)
        swipeToRefreshMyprofile = findViewById(R.id.swipeToRefresh_myprofile)

        tvProfileNm.setText(resources.getString(R.string.updateProfile))
        llBack.setOnClickListener { onBackPressed() }
        imgRemoveProfilePic.setOnClickListener {
            showCancelChangesDialog()
        }
        imgProfilePic.setOnClickListener { showProfilePicDialog() }


        tvFirstname = findViewById(R.id.text_firstname)
        tvLastname = findViewById(R.id.text_lastname)
        tvEmail = findViewById(R.id.text_email)
        tvMobilenumber = findViewById(R.id.text_mobilenumber)
        tvJobtitle = findViewById(R.id.text_jobTitle)
        spinnerMyprofileRole = findViewById(R.id.spinner_myprofileRole)

        lltextFirstname = findViewById(R.id.lltext_firstname)
        lltextLastname = findViewById(R.id.lltext_lastname)
        lltextEmail = findViewById(R.id.lltext_email)
        lltvMobilenumber = findViewById(R.id.lltext_mobilenumber)
        lltextUserRole = findViewById(R.id.lltext_userRole)
        lltextJobTitle = findViewById(R.id.lltext_jobTitle)
        btnSave = findViewById(R.id.btn_save)

        btnSave.setOnClickListener { saveProfile() }

        Glide.with(this).load(preferences.getProfileImageUrl()).placeholder(R.drawable.ic_profile).circleCrop()
            .error(R.drawable.ic_profile).into(imgProfilePic)
        // Without storage permission a toast is shown and no picker opens.
        tvChangeProfile.setOnClickListener {
            if (PermissionChecker(this).hasStoragePermission()) {
                showImageSourceDialog()
            } else
                Toast.makeText(
                    this,
                    resources.getString(R.string.allow_premission_to_store_data),
                    Toast.LENGTH_LONG
                ).show()
        }

        // The spinner is stopped at once. Reloading calls the view model's loadUserProfile, not
        // this activity's private method of the same name, so nothing is deleted.
        swipeToRefreshMyprofile.setOnRefreshListener {
            swipeToRefreshMyprofile.isRefreshing = false
            myprofileViewModel.loadUserProfile()
        }

    }

    /**
     * Applies the same 11-character trimmed rule as saveProfile. It sets the error text when the
     * number is too short and clears it otherwise.
     */
    private fun validateMobileNumber() {
        if ((tvMobilenumber.text.toString().trim().length < 11)) {
            lltvMobilenumber.setErrorEnabled(true)
            lltvMobilenumber.error = resources.getString(R.string.enter_mobilenum)

        } else {
            lltvMobilenumber.error = null
            lltvMobilenumber.setErrorEnabled(false)
        }
    }

    /**
     * Opens the cropper on uri, with 90% output quality, auto zoom, no title and a Done button.
     * Its result comes back to onActivityResult under CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE.
     */
    private fun startCrop(uri: Uri?, saveUri: Uri) {
        CropImage.activity(uri).setActivityTitle("").setCropMenuCropButtonTitle("Done").setOutputCompressQuality(90).setAutoZoomEnabled(true).start(this)
    }

    /**
     * Checks the raw, untrimmed text, so a name of only spaces clears the error here.
     */
    private fun validateFirstName() {
        if (findViewById<TextInputEditText>(ResourceIds.text_firstname).text.isNullOrEmpty()) {
            findViewById<TextInputLayout>(ResourceIds.lltext_firstname).isErrorEnabled = true
            findViewById<TextInputLayout>(ResourceIds.lltext_firstname).error =
                resources.getString(R.string.enter_fname)
        } else {
            findViewById<TextInputLayout>(ResourceIds.lltext_firstname).error = null
            findViewById<TextInputLayout>(ResourceIds.lltext_firstname).isErrorEnabled = false
        }

    }

    private fun validateLastName() {
        if (findViewById<TextInputEditText>(ResourceIds.text_lastname).text.isNullOrEmpty()) {
            findViewById<TextInputLayout>(ResourceIds.lltext_lastname).isErrorEnabled = true
            findViewById<TextInputLayout>(ResourceIds.lltext_lastname).error =
                resources.getString(R.string.enter_lname)
        } else {
            findViewById<TextInputLayout>(ResourceIds.lltext_lastname).error = null
            findViewById<TextInputLayout>(ResourceIds.lltext_lastname).isErrorEnabled = false
        }

    }


    /**
     * Dispatches by request code. A camera or gallery result leads to the crop screen, and a crop
     * result leads to the upload. Results that are not RESULT_OK from the camera or gallery are
     * ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

            if (requestCode == cameraRequestCode && resultCode == Activity.RESULT_OK) {
                // The photo is already at cameraUri. outFileName and file only build the save
                // location passed to startCrop.
                if (photoFileName != null) {
                    val origin = cameraUri
                    val timeStamp = SimpleDateFormat(
                        "yyyyMMdd_HHmmss",
                        Locale.US
                    ).format(Date())
                    val outFileName = "${timeStamp}_.png"
                    val file = File(FileUtils2.getStoragePath(this, outFileName))
                    startCrop(origin, Uri.fromFile(file))
                }
            } else if (requestCode == galleryRequestCode && resultCode == Activity.RESULT_OK) {
                // A null Intent skips the gallery branch. Errors while resolving the picked URI to
                // a File are printed and the crop never starts.
                data?.let {
                    try {
                        val uri = it.data
                        val timeStamp = SimpleDateFormat(
                            "yyyyMMdd_HHmmss",
                            Locale.US
                        ).format(Date())
                        photoFileName = "${timeStamp}_.png"
                        val file = FileUtils.getFileFromUri(this, uri)
                        // The picked image is compressed before it is handed to the cropper
                        GlobalScope.launch {
                            try {
                                // Compression runs on Dispatchers.IO. If it fails, the exception
                                // is printed and no crop screen opens.
                                val imageFile =
                                    Compressor.compress(this@MyProfileActivty, file, Dispatchers.IO)
                                startCrop(uri, Uri.fromFile(imageFile))
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                // A crop result with no Intent is ignored. A cancelled crop matches neither case
                // below, so nothing happens.
                data?.let {
                    val result = CropImage.getActivityResult(it)
                    when (resultCode) {
                        Activity.RESULT_OK -> {
                            try {
                                // The cropped file's path is read from the result URI. A null path
                                // throws here and is caught, so no upload happens.
                                uploadProfileImage(File(result.uri.path!!))

                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE -> {
                            result.error.printStackTrace()
                        }
                    }
                }
            }

    }

    /**
     * Builds a multipart request: the image part named image with the file's own name, plus form
     * fields for the user id and upload type.
     */
    fun uploadProfileImage(imageUri: File) {
        val requestFile = RequestBody.create("image/*".toMediaTypeOrNull(), imageUri)
        val keyUserId = RequestBody.create(MultipartBody.FORM, preferences.getUserId())
        // Upload type 8 is the same type that loadUserProfile looks up before deleting, so the
        // picture uploaded here is the one a later removal finds.
        val keyUploadType = RequestBody.create(MultipartBody.FORM, "8")
        val imageFile = MultipartBody.Part.createFormData("image", imageUri.name, requestFile)
        myprofileViewModel.uploadProfilePicture(
            requestUserId = keyUserId,
            requestUploadTypeId = keyUploadType,
            multipartBody = imageFile
        )
    }


    /**
     * Back goes through the exit confirmation only while there are unsaved edits.
     */
    override fun onBackPressed() {
        if (isEditing) {
            showExitConfirmDialog()
        } else {
            finish()
        }
    }

    /**
     * The view model must exist and initViews must run before the observers are attached, because
     * those observers use both the lateinit views and the view model.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_myprofile)
        myprofileViewModel =
            ViewModelProvider(this, viewModelFactory).get(MyProfileViewModel::class.java)

        initViews()
        myprofileViewModel.loadUserProfile()
        // Each record fills the fields from its first user detail, sets the role text and rebuilds
        // careHomeIds.
        myprofileViewModel.getPreferenceSettings().observe(this) {
            myprofileViewModel.refreshProfile()
            userData = it
            if (it.userDetails!!.size > 0) {
                tvFirstname.setText(nullToEmpty(it.userDetails!![0].firstName))
                tvLastname.setText(nullToEmpty(it.userDetails!![0].lastName))
                tvEmail.setText(nullToEmpty(it.userDetails!![0].email))
                tvMobilenumber.setText(nullToEmpty(it.userDetails!![0].mobileNumber))
                tvJobtitle.setText(nullToEmpty(it.userDetails!![0].jobTitle))

                // Kept so that role list emissions, which may arrive later, can find the matching
                // role name.
                roleId = it.userDetails!![0].fKRoleID!!

            }
            spinnerMyprofileRole.isEnabled = false
            spinnerMyprofileRole.setText(preferences.getRoleName())
            // Cleared first so that repeated emissions replace the ids instead of adding to them.
            careHomeIds.clear()
            if (it.careHomes!!.size > 0) {
                it.careHomes!!.forEach { user ->
                    careHomeIds.add(user.careHomeID!!)
                }
            }

            // On later emissions the watchers are already attached, so the setText calls above
            // have fired them. setEditing(false) then resets the flag, so a reload never counts as
            // an unsaved edit.
            if (textWatchersAdded) {
                setEditing(false)
                return@observe
            }
            textWatchersAdded = true
            // Each watcher runs its field's validator after every change. It marks the screen as
            // edited only while the loading state is true, which is when the edit controls are
            // shown.
            tvFirstname.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    validateFirstName()
                    if (myprofileViewModel.getLoadingState().value == true) {
                        setEditing(true)
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

            })
            tvLastname.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    validateLastName()
                    if (myprofileViewModel.getLoadingState().value == true) {
                        setEditing(true)
                    }
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

            })
            tvMobilenumber.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    validateMobileNumber()
                    if (myprofileViewModel.getLoadingState().value == true) {
                        setEditing(true)
                    }
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

            })

        }

        // roleList is appended on each emission and never cleared here. If several entries match
        // roleId, the last one's name stays in the field.
        myprofileViewModel.getRoleList().observe(this) { roleListItem ->
            roleListItem?.let {
                if (it.size > 0) {
                    it.forEach { role ->
                        roleList.add(role)
                    }
                    spinnerMyprofileRole.isEnabled = false
                    // A match replaces the role name that was first taken from preferences. With
                    // no match, that preference value stays.
                    roleList.forEach { item ->
                        if (item.CareHomeRoleID == roleId) {
                            spinnerMyprofileRole.setText(item.RoleName)
                        }
                    }
                }
            }
        }
        // Treated as a successful save: the message is shown, the full name is stored as first and
        // last name joined by one space, the edit flag is cleared and RESULT_OK is set.
        myprofileViewModel.getEmail().observe(this) {
            Toast.makeText(this, it, Toast.LENGTH_LONG).show()
            preferences.setFullName(tvFirstname.getText().toString() + " " + tvLastname.getText().toString())
            isEditing = false
            setResult(Activity.RESULT_OK)
        }


        // Upload result. With a non-null result the message is shown and the picture's URL is
        // stored; the picture is reloaded and RESULT_OK is set in either case.
        myprofileViewModel.getProfileDetails().observe(this) { imageUpload ->
            imageUpload?.let { result ->
                Toast.makeText(
                    this,
                    result.message,
                    Toast.LENGTH_LONG
                ).show()

                // Spaces in the path are escaped for the URL. For example, a path of my pic.jpg
                // becomes fileimages/MyProfile/my%20pic.jpg after the base URL.
                preferences.setProfileImageUrl(
                    ("${NetworkModule.baseUrl()}fileimages/MyProfile/" +
                            "${result.path}")
                        .replace(" ", "%20")
                )
            }
            // Loads whatever URL is stored, so a null result shows the previous picture, or the
            // default icon if none is stored.
            Glide.with(this).load(preferences.getProfileImageUrl()).placeholder(R.drawable.ic_profile)
                .circleCrop()
                .error(R.drawable.ic_profile).into(imgProfilePic)
            setResult(Activity.RESULT_OK)
        }
        myprofileViewModel.getFirstName().observe(this) {
            Toast.makeText(this, it, Toast.LENGTH_LONG).show()

        }

        // Every emission clears the edit flag. True shows the edit controls and false hides them.
        myprofileViewModel.getLoadingState().observe(this) { connectionStatus ->
            isEditing = false
            if (connectionStatus) {
                showEditControls()
            } else {
                hideEditControls()
            }
        }

        // Only the VISIBLE and GONE values change the progress bar; any other value leaves it as
        // it is.
        myprofileViewModel.getVisibility().observe(this, Observer {
            if (it == Visibility.VISIBLE) {
                findViewById<ProgressBar>(ResourceIds.progressBar).visibility=View.VISIBLE
            } else if (it == Visibility.GONE) {
                findViewById<ProgressBar>(ResourceIds.progressBar).visibility=View.GONE
            }
        })

    }
    /**
     * Called by the text watchers and by record reloads to set or clear the unsaved-changes flag
     * that onBackPressed checks.
     */
    fun setEditing(editing: Boolean) {
        this.isEditing = editing
    }

}
