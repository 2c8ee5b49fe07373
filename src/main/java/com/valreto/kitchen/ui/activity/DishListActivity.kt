/*
 * Shows a kitchen's dishes in a list and handles adding, editing and deleting them through a
 * bottom sheet, sending every request through DishListViewModel and reacting to its LiveData.
 * onCreate registers the observers and starts the first loads. showAddDishSheet builds the form
 * and, when editing, fills it from the dish detail. Saving sends a SaveDishRequest; the saveResult
 * observer then uploads a newly picked picture or reloads the list. Camera or gallery pictures go
 * through the cropper, and onActivityResult puts the cropped file into imagesList, the single list
 * that the sheet's image adapter, onImageRemoved and the upload all share.
 */
package com.valreto.kitchen.ui.activity

import app.di.NetworkModule
import app.adapter.AddDishImageAdapter
import app.adapter.DishScheduleAdapter
import app.adapter.DishTypeSpinnerAdapter
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import base.BaseActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.valreto.kitchen.R
import com.theartofdev.edmodo.cropper.CropImage
import id.zelory.compressor.Compressor as ImageCompressor
import app.di.ViewModelFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.model.DishItem3
import app.model.DishTypeList
import app.model.KitchenLookupdata
import app.model.SaveDishRequest
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import app.preferences.Preferences
import app.support.FileUtils
import app.support.FileUtils2
import app.support.PermissionChecker
import app.support.ProgressDialogManager
import app.support.Visibility
import app.support.nullToEmpty
import app.viewmodel2.DishListViewModel
import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject

class DishListActivity : BaseActivity(), AddDishImageAdapter.OnImageRemovedListener, DishScheduleAdapter.OnDishActionListener {

    lateinit var swipeToRefresh_dishList: SwipeRefreshLayout
    lateinit var rv_dishList: RecyclerView
    lateinit var progress_dishList: ProgressBar
    lateinit var fab_createNewDishList: FloatingActionButton
    lateinit var tvNodataDishList: TextView
    lateinit var llBack: LinearLayout
    lateinit var tvProfileNm: TextView
    /**
     * Created only when the dishes LiveData first delivers a list, so code that runs earlier must
     * check isInitialized, as setAdapterLoading does.
     */
    lateinit var dishListAdapter: DishScheduleAdapter
    /**
     * Replaced each time showAddDishSheet runs; observers and dialogs reach the current sheet
     * through this field, so a dismiss always targets the newest sheet.
     */
    private var addDishSheet: BottomSheetDialog? = null
    private var chooserDialog: AlertDialog? = null
    private var cancelChangesDialog: AlertDialog? = null
    /**
     * Request codes for startActivityForResult; onActivityResult uses them to tell camera results
     * from gallery results.
     */
    private val requestCamera = 1
    private val requestGallery = 2
    /**
     * Holds the FileProvider URI given to the camera as its output, so that onActivityResult can
     * crop the captured picture.
     */
    private var cameraImageUri: Uri? = null
    /**
     * Set in openCamera, so a camera result is only processed when a capture was started from
     * here.
     */
    private var imageFileName: String? = null

    /**
     * The same instance is handed to AddDishImageAdapter in onCreate, so it must be changed in
     * place and never reassigned, or the adapter keeps showing the old list.
     */
    private var imagesList: MutableList<File> = mutableListOf()
    private var dishImagesAdapter: AddDishImageAdapter? = null
    private lateinit var dishListViewModel: DishListViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var preferences: Preferences

    private lateinit var customProgressDialog: ProgressDialogManager

    private var dishTypeResponse: KitchenLookupdata? = null

    /**
     * Position of the dish being edited in dishes, or -1 for a new dish; onImageRemoved only asks
     * the server to delete media when it is 0 or more.
     */
    private var selectedDishIndex: Int = -1

    private var dishes: MutableList<DishItem3> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dish_list)

        // The ViewModel is created before any observer is registered, because every observer below
        // reads from it.
        dishListViewModel = ViewModelProvider(this, viewModelFactory)[DishListViewModel::class.java]

        initViews()

        customProgressDialog = ProgressDialogManager()
        // Built before any sheet can open, because showAddDishSheet and the image callbacks use it
        // with !!.
        dishImagesAdapter = AddDishImageAdapter(this, imagesList, this)

        dishListViewModel.dishName.observe(this) { }

        // Shows the add button and makes list rows editable only while the network is reported as
        // available.
        dishListViewModel.networkAvailable.observe(this) { network ->
            if (network) {
                fab_createNewDishList.visibility = View.VISIBLE
            } else {
                fab_createNewDishList.visibility = View.GONE
            }

            setAdapterLoading(network)
        }

        dishListViewModel.loading.observe(this) { loading ->
            if (loading == true) {
                fab_createNewDishList.visibility = View.VISIBLE
            } else {
                fab_createNewDishList.visibility = View.GONE
            }
        }

        // A null response shows the empty-state text. A non-empty response replaces dishes with
        // the response list. An empty one leaves dishes cleared, so the list is shown with no rows
        // instead of the empty-state text. The adapter and layout manager are rebuilt on every
        // delivery.
        dishListViewModel.dishes.observe(this) { dishesResponse ->
            if (dishesResponse != null) {
                dishes.clear()
                if (dishesResponse.size > 0) {
                    dishes = dishesResponse as MutableList<DishItem3>
                }
                dishListAdapter = DishScheduleAdapter(this, dishes, this, dishListViewModel.loading.value ?: true)
                tvNodataDishList.visibility = View.GONE
                rv_dishList.visibility = View.VISIBLE
                rv_dishList.adapter = dishListAdapter
                rv_dishList.setHasFixedSize(true)
                rv_dishList.layoutManager = LinearLayoutManager(this)
            } else {
                tvNodataDishList.visibility = View.VISIBLE
                rv_dishList.visibility = View.GONE
            }
        }

        // Only the VISIBLE and GONE states change the progress dialog; any other value leaves it
        // as it is.
        dishListViewModel.dishState.observe(this) { state ->
            if (state == Visibility.VISIBLE) {
                customProgressDialog.show(this)
            } else if (state == Visibility.GONE) {
                customProgressDialog.dismiss()
            }
        }

        // Caches the dish-type lookup data that showAddDishSheet needs; a null delivery keeps the
        // earlier value.
        dishListViewModel.dishDetail.observe(this) { dishTypeResponseT ->
            if (dishTypeResponseT != null) {
                dishTypeResponse = dishTypeResponseT
            }
        }

        // Only the first image decides what happens next. If its path contains
        // "/fileimages/KitchenDishImage/", the dish is finished at once. Otherwise the image is
        // uploaded against the returned dishId, which must be non-null here or `!!` throws.
        dishListViewModel.saveResult.observe(this) { response ->
            if (imagesList.size > 0) {
                val image: File = imagesList[0]
                if (!image.path.contains("/fileimages/KitchenDishImage/", ignoreCase = true)) {
                    uploadDishImages(response.dishId!!)
                } else {
                    Toast.makeText(this, "" + response.message, Toast.LENGTH_LONG).show()
                    addDishSheet?.dismiss()
                    dishListViewModel.loadDishes()
                }
            } else {
                Toast.makeText(this, "" + response.message, Toast.LENGTH_LONG).show()
                addDishSheet?.dismiss()
                dishListViewModel.loadDishes()
            }
        }

        // Clears the picked image, shows the message, closes the sheet and reloads, so the next
        // sheet starts with no image.
        dishListViewModel.dishDescription.observe(this) { error ->
            imagesList.clear()
            Toast.makeText(this, "" + error, Toast.LENGTH_LONG).show()
            addDishSheet?.dismiss()
            dishListViewModel.loadDishes()
        }

        // Clears the picked image and refreshes the image adapter but leaves the sheet open, then
        // reloads the list.
        dishListViewModel.dishCategory.observe(this) { error ->
            imagesList.clear()
            dishImagesAdapter!!.notifyDataSetChanged()
            Toast.makeText(this, "" + error, Toast.LENGTH_LONG).show()
            dishListViewModel.loadDishes()
        }

        dishListViewModel.dishId.observe(this) { error ->
            Toast.makeText(this, "" + error, Toast.LENGTH_LONG).show()
            dishListViewModel.loadDishes()
        }

        // The swipe spinner is turned off at once; the reload that follows shows no spinner of its
        // own.
        swipeToRefresh_dishList.setOnRefreshListener {
            swipeToRefresh_dishList.isRefreshing = false
            dishListViewModel.loadDishes()
        }

        // Both loads run only after every observer is registered, so no first result is missed.
        dishListViewModel.loadDishes()

        dishListViewModel.loadAllDishes()
    }

    private fun initViews() {
        swipeToRefresh_dishList = findViewById(R.id.swipeToRefresh_dishList)
        rv_dishList = findViewById(R.id.rv_dishList)
        progress_dishList = findViewById(R.id.progress_dishList)
        fab_createNewDishList = findViewById(R.id.fab_createNewDishList)
        tvNodataDishList = findViewById(R.id.tvNodataDishList)
        llBack = findViewById(R.id.llBack)
        tvProfileNm = findViewById(R.id.tvProfileNm)

        // The shared toolbar title is set here, not in the layout.
        tvProfileNm.text = resources.getString(R.string.dish_list)

        llBack.setOnClickListener { finish() }
        fab_createNewDishList.setOnClickListener {
            showAddDishSheet(false, -1)
        }
    }

    /**
     * Server folder for dish pictures. Edit mode builds image paths from it, and the saveResult
     * observer looks for its "/fileimages/KitchenDishImage/" part to tell server images from new
     * local files.
     */
    private val imageBaseUrl: String
        private get() = "${NetworkModule.baseUrl()}fileimages/KitchenDishImage/"

    /**
     * A dish keeps at most one picked image: the list is cleared before the new file is added.
     */
    private fun addImageFile(file: File) {
        imagesList.clear()
        imagesList.add(file)
        dishImagesAdapter!!.notifyDataSetChanged()
    }

    fun uploadDishImages(dishId: Int) {
        val parts: MutableList<MultipartBody.Part> = ArrayList()
        imagesList.forEach { imageFile ->
            val requestFile = imageFile.asRequestBody("image/*".toMediaTypeOrNull())
            val part = MultipartBody.Part.createFormData("image", imageFile.name, requestFile)
            parts.add(part)
        }
        val dishIdRequestBody = dishId.toString().toRequestBody(MultipartBody.FORM)

        dishListViewModel.uploadDishImage(dishIdRequestBody, parts)
    }

    /**
     * For a dish being edited that has server images, this first asks the server to remove the
     * first of those images, then drops the local entry. Any exception, such as a position outside
     * imagesList, is swallowed, so the list stays as it was.
     */
    override fun onImageRemoved(position: Int) {
        try {

            if(dishes.size > 0 && selectedDishIndex >= 0 && dishes[selectedDishIndex].DishImagesList != null) {
                if(!dishes[selectedDishIndex].DishImagesList.isNullOrEmpty()) {
                    val dishImagesList = dishes[selectedDishIndex].DishImagesList!!
                    dishListViewModel.removeDishMedia(
                        dishImagesList[0].DishMediaID.toString(),
                        dishes[selectedDishIndex].dishID.toString()
                    )
                }
            }

            imagesList.removeAt(position)
            dishImagesAdapter!!.notifyDataSetChanged()
        } catch (ignored: Exception) {
        }
    }

    /**
     * The dialog is kept in chooserDialog so the buttons inside it can dismiss it before opening
     * the camera or the gallery.
     */
    private fun showChooserDialog() {
        val dialogView = layoutInflater.inflate(R.layout.dialog_choose_camera_galley, null)
        val builder = AlertDialog.Builder(this)
        builder.setView(dialogView)
            .setCancelable(true)
        val btnCamera = dialogView.findViewById<Button>(R.id.btnCamera)
        val btnGallery = dialogView.findViewById<Button>(R.id.btnGallery)
        dialogView.findViewById<ImageView>(R.id.img_chooseCameraGallery_close).setOnClickListener { v: View? -> chooserDialog!!.dismiss() }
        btnCamera.setOnClickListener { v: View? ->
            chooserDialog!!.dismiss()
            openCamera()
        }
        btnGallery.setOnClickListener { v: View? ->
            chooserDialog!!.dismiss()
            openGallery()
        }
        chooserDialog = builder.create()
        // The transparent window background lets the layout's own shape show instead of the
        // default dialog frame.
        chooserDialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        chooserDialog!!.show()
    }

    private fun openCamera() {
        // The pattern yields 14 digits with no separators, for example four for the year and two
        // each for month, day, hour, minute and second.
        val timeStamp: String = SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(Date())
        imageFileName = "$timeStamp.png"
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        cameraImageUri = createImageUri()
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri)
        startActivityForResult(intent, requestCamera)
    }

    /**
     * Makes an empty file under the app's DCIM folder and returns a FileProvider URI for it, so
     * the camera app can write into it. A file of the same name is deleted and created again, so
     * it always starts empty.
     */
    private fun createImageUri(): Uri {
        val file = File(getExternalFilesDir(Environment.DIRECTORY_DCIM).toString())
        file.mkdirs()
        val image = File(file, "Image-" + Calendar.getInstance().time + ".jpg")
        if (image.exists()) {
            image.delete()
        }
        image.createNewFile()

        // The authority is the package name followed by the file_provider_name string, and it must
        // match the provider declared for the app, or getUriForFile throws.
        return FileProvider.getUriForFile(
            this,
            "com.valreto.kitchen" + getString(R.string.file_provider_name),
            image
        )!!
    }

    private fun openGallery() {
        val intent = Intent()
        intent.type = "image/*"
        intent.action = Intent.ACTION_GET_CONTENT
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), requestGallery)
    }

    /**
     * Only sourceUri is passed to the cropper, with quality 90 and auto zoom. The cropped result
     * comes back in onActivityResult under the cropper's own request code.
     */
    private fun startCrop(sourceUri: Uri?, destinationUri: Uri) {
        CropImage.activity(sourceUri)
            .setActivityTitle("")
            .setCropMenuCropButtonTitle("Done")
            .setOutputCompressQuality(90)
            .setAutoZoomEnabled(true)
            .start(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, imageResultIntent: Intent?) {
        super.onActivityResult(requestCode, resultCode, imageResultIntent)
        // The camera result carries no data of its own; the picture sits in the file behind
        // cameraImageUri.
        if (requestCode == requestCamera && resultCode == RESULT_OK) {
            if (imageFileName != null) {
                val sourceUri = cameraImageUri
                val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(
                    Date()
                )
                val imageFileName = "$timeStamp" + "_.png"
                val destinationUri =
                    Uri.fromFile(File(FileUtils2.createDestinationPath(this, imageFileName)))
                startCrop(sourceUri, destinationUri)
            }
        } else if (requestCode == requestGallery && resultCode == RESULT_OK && imageResultIntent != null) {
            try {
                val sourceUri = imageResultIntent.data
                val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(
                    Date()
                )
                sourceUri?.scheme
                imageFileName = "$timeStamp" + "_.png"
                // The gallery URI is turned into a file and compressed in a coroutine on the IO
                // dispatcher. The crop then starts from the original gallery URI. Errors inside
                // the coroutine are only printed.
                val file = FileUtils.getFileFromUri(this, sourceUri)
                GlobalScope.launch {
                    try {
                        val compressedImageFile = ImageCompressor.compress(
                            this@DishListActivity, file, Dispatchers.IO
                        )
                        val destinationUri = Uri.fromFile(compressedImageFile)
                        startCrop(sourceUri, destinationUri)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } catch (e: Exception) {

                e.printStackTrace()
                Toast.makeText(this, "" + e.message, Toast.LENGTH_LONG).show()
            }
        } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE && imageResultIntent != null) {
            val result = CropImage.getActivityResult(
                imageResultIntent
            )
            if (resultCode == RESULT_OK) {
                try {
                    val filePath = File(result.uri.path)
                    addImageFile(filePath)
                } catch (ignored: Exception) {

                    ignored.printStackTrace()
                }
            } else if (resultCode == 204) {
                val error = result.error
                error.printStackTrace()
            }
        }
    }

    /**
     * Forwards the network state to the list adapter, or does nothing when no list has been shown
     * yet.
     */
    private fun setAdapterLoading(loading: Boolean) {
        if (this::dishListAdapter.isInitialized) {
            dishListAdapter.setEditable(loading)
        }
    }

    /**
     * Opens the add or edit sheet. If the dish-type lookup data has not arrived, it starts loading
     * it and returns, so the user has to tap again. For an edit, position is the dish's index in
     * dishes and is stored in selectedDishIndex for onImageRemoved.
     */
    fun showAddDishSheet(isEdided: Boolean, position: Int) {
        selectedDishIndex = position
        dishImagesAdapter!!.notifyDataSetChanged()
        if (dishTypeResponse == null) {
            dishListViewModel.loadAllDishes()
            Toast.makeText(this, "Loading data", Toast.LENGTH_LONG).show()
            return
        }
        // Set by the text watchers so closing the sheet can ask before discarding changes
        var isEdited = false
        // Only one sheet is shown at a time; an open one is closed before a new one is built.
        if (addDishSheet != null && addDishSheet!!.isShowing) {
            addDishSheet!!.dismiss()
        }

        // Index 0 holds an empty DishTypeList used as the placeholder, so spinner positions are
        // one higher than the server list. For example, with three server types, position 2 is the
        // server's second type, and save refuses position 0.
        val dishTypesList: MutableList<DishTypeList> = ArrayList()
        dishTypeResponse?.dishTypeList?.let {
            dishTypesList.clear()
            dishTypesList.add(0, DishTypeList())

            dishTypesList.addAll(it)
        }

        val view = LayoutInflater.from(this).inflate(R.layout.bottomsheet_add_dish, null, false)

        addDishSheet = BottomSheetDialog(this)
        addDishSheet!!.setContentView(view)
        addDishSheet!!.setCanceledOnTouchOutside(false)
        addDishSheet!!.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        // The sheet is shown before its views are looked up; setCancelable(false) keeps outside
        // taps and the back key from closing it without the checks below.
        addDishSheet!!.show()
        addDishSheet!!.setCancelable(false)
        val progress = addDishSheet!!.findViewById<ProgressBar>(R.id.addDishProgress)
        val title = addDishSheet!!.findViewById<TextView>(R.id.tv_addDishTitle)
        val close = addDishSheet!!.findViewById<ImageView>(R.id.addDishClose)
        val spinnerDishType = addDishSheet!!.findViewById<Spinner>(R.id.spinner_Raisedby)
        val editDishName = addDishSheet!!.findViewById<EditText>(R.id.tv_dishType)
        val editAllergies = addDishSheet!!.findViewById<EditText>(R.id.tv_dishAllergies)
        val editCalories = addDishSheet!!.findViewById<EditText>(R.id.tv_dishCallories)
        val editDescription = addDishSheet!!.findViewById<EditText>(R.id.tv_dishDescription)
        val save = addDishSheet!!.findViewById<Button>(R.id.btnSave)
        val addImage = addDishSheet!!.findViewById<ImageView>(R.id.img_gridItemBottomSheet)
        val addImagesRecycler =
            addDishSheet!!.findViewById<RecyclerView>(R.id.rv_gridItemBottomSheet_Images)

        val adapter: DishTypeSpinnerAdapter = DishTypeSpinnerAdapter(this, dishTypesList)
        spinnerDishType!!.setAdapter(adapter)
        spinnerDishType.setSelection(0)
        var editedDishResponse: List<DishItem3> = ArrayList()
        imagesList.clear()
        if (isEdided) {
            editDishName!!.setText("")
            editAllergies!!.setText("")
            editDescription!!.setText("")
            title!!.setText("Edit Dish")
            progress!!.visibility = View.VISIBLE

            // The detail request goes out first. Earlier observers are removed before the new one
            // is added, so reopening the sheet does not stack callbacks that would each refill old
            // forms.
            dishListViewModel.loadDishDetail(dishes[position].dishID!!)
            dishListViewModel.favoriteDishes.removeObservers(this)
            dishListViewModel.favoriteDishes.observe(this) { dishesResponse ->
                progress.visibility = View.GONE
                if (dishesResponse != null) {
                    editedDishResponse = dishesResponse
                    val initaliazedItem = dishTypesList.toList()
                    // The server's type must be in the lookup list, or first throws. indexOf on
                    // the copy returns the position including the placeholder, which lines up with
                    // the spinner.
                    val dishType = dishTypesList.first { it.iD == dishesResponse[0].fKDishType }
                    spinnerDishType.setSelection(initaliazedItem.indexOf(dishType))
                    editDishName.setText(nullToEmpty(dishesResponse[0].dishName))
                    editAllergies.setText(nullToEmpty(dishesResponse[0].allergies))
                    editCalories!!.setText(nullToEmpty(dishesResponse[0].calories ?: ""))
                    editDescription.setText(nullToEmpty(dishesResponse[0].description ?: ""))
                    // With a media path and name present, the image entry becomes a File built
                    // from the server URL. For dishID 42 and MediaName a.png its path ends in
                    // fileimages/KitchenDishImage/42/a.png, so saving again does not re-upload it.
                    if (dishesResponse[0].MediaPath == null || dishesResponse[0].MediaPath!!.isEmpty() || dishesResponse[0].MediaName == null || dishesResponse[0].MediaName!!.isEmpty()) {
                        imagesList.clear()
                        dishImagesAdapter!!.notifyDataSetChanged()
                    } else {
                        imagesList.clear()
                        imagesList.add(File(imageBaseUrl + dishesResponse[0].dishID + "/" + dishesResponse[0].MediaName))
                        dishImagesAdapter!!.notifyDataSetChanged()
                    }
                }
            }

        } else {
            title!!.text = getString(R.string.add_dish)
            spinnerDishType.setSelection(0)
            editDishName!!.setText("")
            editAllergies!!.setText("")
            editCalories!!.setText("")
            editDescription!!.setText("")
        }
        dishImagesAdapter!!.notifyDataSetChanged()
        // The chooser only opens when PermissionChecker reports the needed permissions; otherwise
        // a message asks for them.
        addImage!!.setOnClickListener { v: View? ->
            if (PermissionChecker(
                    this
                ).check()
            ) {
                showChooserDialog()
            } else {
                Toast.makeText(
                    this,
                    resources.getString(R.string.allow_premission_to_store_data),
                    Toast.LENGTH_LONG
                ).show()
            }
        }
        // Each of the four fields sets isEdited on any text change, so the close button and the
        // back key ask before throwing away typed input.
        editDishName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                isEdited = true
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        editAllergies.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                isEdited = true
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        editCalories!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                isEdited = true
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        editDescription.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                isEdited = true
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        // Only the key-up of back is handled and consumed; every other key event passes through.
        // Closing goes through the same check as the close icon.
        addDishSheet!!.setOnKeyListener { dialog, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                if (isEdited) {
                    showCancelDialog(true, 0)
                } else {
                    addDishSheet!!.dismiss()
                }
                return@setOnKeyListener true
            } else {
                return@setOnKeyListener false
            }
        }

        close!!.setOnClickListener { view1: View? ->
            if (isEdited) {
                showCancelDialog(true, 0)
            } else {
                addDishSheet?.dismiss()
            }
        }
        // The checks run in order: dish type chosen, name filled, allergies filled; the first that
        // fails shows its message and stops. Calories and description may be empty.
        save!!.setOnClickListener { view1: View? ->
            if (spinnerDishType != null && spinnerDishType.getSelectedItemPosition() == 0) {
                Toast.makeText(this, R.string.selectDishType, Toast.LENGTH_LONG).show()
                return@setOnClickListener
            } else if (editDishName.getText().isNullOrEmpty()) {
                Toast.makeText(this, R.string.enterDishName, Toast.LENGTH_LONG).show()
                return@setOnClickListener
            } else if (editDishName.getText().isNullOrEmpty()) {
                Toast.makeText(this, R.string.enterDishName, Toast.LENGTH_LONG).show()
                return@setOnClickListener
            } else if (editAllergies.getText().isNullOrEmpty()) {
                Toast.makeText(this, R.string.enterAllergies, Toast.LENGTH_LONG).show()
                return@setOnClickListener
            } else {
                // A dishId of 0 marks a new dish. An edit sends the id from the loaded detail, and
                // keeps 0 if the detail never arrived.
                var dishId = 0
                if (isEdided && editedDishResponse.size > 0) {
                    dishId = editedDishResponse[0].dishID!!
                }

                val dishName = editDishName.getText().toString()
                val dishType = dishTypesList[spinnerDishType.getSelectedItemPosition()].iD!!
                // The user id is sent both as creator and as the next argument. toInt throws if a
                // stored preference value is not numeric.
                val createdBy = preferences.getUserId().toInt()
                val dishAllergies = editAllergies.getText().toString()
                val dishDescription = editDescription.getText().toString()

                var kitchenId = preferences.getKitchenId().toInt()
                var noofDishesToPrepare = preferences.getKitchenId().toInt()

                val dishCallories = editCalories!!.getText().toString()
                dishListViewModel.saveDish(
                    SaveDishRequest(
                        dishId,
                        dishName,
                        dishType,
                        kitchenId,
                        dishAllergies,
                        dishDescription,
                        createdBy,
                        createdBy,
                        dishCallories,
                        true
                    )
                )
                // The sheet closes as soon as the request is sent, but imagesList is left as it
                // is, so the saveResult observer can still decide whether to upload its first
                // file.
                addDishSheet!!.dismiss()
            }
        }

        // The same image adapter instance is attached to every new sheet's recycler, shown as a
        // horizontal strip.
        addImagesRecycler!!.setAdapter(dishImagesAdapter)
        addImagesRecycler.setHasFixedSize(true)
        addImagesRecycler.setLayoutManager(
            LinearLayoutManager(
                this,
                RecyclerView.HORIZONTAL,
                false
            )
        )
    }

    /**
     * Serves two confirmations. With isEdided true, yes closes the add/edit sheet and discards its
     * input. With false, yes deletes dishes[position] through the ViewModel. Any open confirmation
     * is dismissed first, so only one is on screen.
     */
    fun showCancelDialog(isEdided: Boolean, position: Int) {
        if (cancelChangesDialog != null && cancelChangesDialog!!.isShowing) {
            cancelChangesDialog!!.dismiss()
        }
        val builder = AlertDialog.Builder(this)
        builder.setCancelable(false)
        var v = LayoutInflater.from(this).inflate(R.layout.dialog_cancel_changes, null, false)
        builder.setView(v)
        cancelChangesDialog = builder.create()
        cancelChangesDialog!!.getWindow()!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        cancelChangesDialog!!.show()
        val close = v.findViewById<ImageView>(R.id.img_CancelChangesDialog_close)
        val yesBtn = v.findViewById<AppCompatButton>(R.id.btnYes)
        val noBtn = v.findViewById<AppCompatButton>(R.id.btnNo)
        val dialogName = v.findViewById<TextView>(R.id.text_dialog_name)
        if (isEdided) {
            dialogName.text = this.getString(R.string.CancelTheChanges)
        } else {
            dialogName.text = this.getString(R.string.areYouSureToDelete)
        }
        noBtn.setOnClickListener { view ->
            cancelChangesDialog!!.dismiss()
        }
        close.setOnClickListener { view ->
            cancelChangesDialog!!.dismiss()
        }
        yesBtn.setOnClickListener { view ->
            if (isEdided) {
                if (addDishSheet != null && addDishSheet!!.isShowing) addDishSheet!!.dismiss()
            } else {
                val dishId = dishes[position].dishID
                dishListViewModel.deleteDish(dishId!!)

            }
            cancelChangesDialog!!.dismiss()
        }
    }


    /**
     * The list's edit action opens the delete confirmation for that row.
     */
    override fun onEdit(position: Int) {
        showCancelDialog(false, position)
    }

    /**
     * The list's done action opens the sheet in edit mode for that row, with the image list
     * emptied first.
     */
    override fun onDone(position: Int) {
        imagesList.clear()
        showAddDishSheet(true, position)
    }
}
