/*
 * Runs a chat screen with one user taken from the "SelectedUser" intent extra, paging that
 * thread's messages in through MessagesViewModel and sending text with or without image
 * attachments. onCreate binds the views, builds the view model from viewModelFactory, reads the
 * intent extras, registers LiveData observers and starts the first load. The groupList observer
 * rebuilds the list on page 1 and appends for later pages. Images go from the picker dialog to the
 * camera or gallery, through onActivityResult, the crop screen and then addImagePath. The view
 * model's image path list is shared with ImageAdapter and emptied after a send, while offline
 * errors queue AutoSyncWorker.
 */
package com.valreto.kitchen.ui.activity

import app.di.NetworkModule
import app.adapter.ConversationAdapter
import app.adapter.ImageAdapter
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import base.BaseActivity
import com.bumptech.glide.Glide
import com.valreto.kitchen.R
import com.valreto.kitchen.workmanager.AutoSyncWorker
import com.theartofdev.edmodo.cropper.CropImage
import id.zelory.compressor.Compressor as ImageCompressor
import de.hdodenhof.circleimageview.CircleImageView
import app.di.ViewModelFactory
import app.observation.FileMediaDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.model.MessagesResponse
import app.model.MultiImageResponse
import app.model.SendMessageModel
import app.model.UsersResponse
import app.model.MessageStatusResponse
import app.preferences.Preferences
import app.support.AppConfig
import app.support.FileUtils
import app.support.FileUtils2
import app.support.PermissionChecker
import app.support.Visibility
import app.viewmodel2.MessagesViewModel
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Registers itself as the callback for both adapters: ImageAdapter reports thumbnail removals
 * through onImageRemoved, and ConversationAdapter reports attachment taps through onMessageClick.
 */
class ConversationsActivity : BaseActivity(),
    ImageAdapter.ImageRemoveListener,
    ConversationAdapter.ConversationClickListener {
    lateinit var swipeToRefresh_COnversation: SwipeRefreshLayout

    lateinit var toolbar: Toolbar

    lateinit var llBack: LinearLayout

    lateinit var ivProfile: CircleImageView

    lateinit var tvProfileNm: TextView

    lateinit var rvInboxConv: RecyclerView

    lateinit var img_sendMessage: ImageView

    lateinit var check_Markthisjob: CheckBox

    lateinit var progress_messageConversation: ProgressBar

    lateinit var et_sendMessage: EditText

    lateinit var img_Messages_uploadImage: ImageView

    lateinit var lay_images: LinearLayout

    lateinit var lay_bottomView: LinearLayout
    /**
     * Stays null until the first page-1 list arrives, which is why reloadMessages checks it before
     * notifying.
     */
    private var messageAdapter: ConversationAdapter? = null

    lateinit var rv_messages_images: RecyclerView
    private var dialog: AlertDialog? = null
    private var imageFileName: String? = null
    private var cameraImageUri: Uri? = null
    private var imageAdapter: ImageAdapter? = null
    /**
     * The same list instance is handed to ConversationAdapter, so clearing or filling it here
     * changes what the adapter shows once it is notified.
     */
    private val messages: MutableList<MessagesResponse> = ArrayList()
    /**
     * Read from the intent in onCreate and dereferenced with !! throughout, so the activity needs
     * that extra to be present.
     */
    var selectedUser: UsersResponse? = null
        private set
    private lateinit var messagesViewModel: MessagesViewModel
    private lateinit var linearLayoutManager: LinearLayoutManager
    lateinit var preferences: Preferences
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * These request codes tell the picker results apart in onActivityResult; crop results come
     * back under CropImage's own request code.
     */
    private val cameraRequestCode = 1
    private val galleryRequestCode = 2


    /**
     * The dialog is kept in a field so the click listeners can dismiss it; each button dismisses
     * first and then launches its picker, and onActivityResult takes over from there.
     */
    private fun showImagePickerDialog() {
        val dialogView = layoutInflater.inflate(R.layout.dialog_choose_camera_galley, null)
        dialog = AlertDialog.Builder(this)
            .setView(dialogView)
            .setCancelable(true)
            .create()

        val btnCamera = dialogView.findViewById<Button>(R.id.btnCamera)
        val btnGallery = dialogView.findViewById<Button>(R.id.btnGallery)

        val close = dialogView.findViewById<ImageView>(R.id.img_chooseCameraGallery_close)

        close.setOnClickListener {
            dialog!!.dismiss()
        }
        btnCamera.setOnClickListener {
            dialog!!.dismiss()
            openCamera()
        }

        btnGallery.setOnClickListener {
            dialog!!.dismiss()
            openGallery()
        }
        // A transparent window background means only the inflated layout draws, with no default
        // dialog frame around it.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog!!.show()
    }

    /**
     * Must run after setContentView, because every lookup here searches the layout set in
     * onCreate.
     */
    private fun initViews() {
        swipeToRefresh_COnversation = this.findViewById(R.id.swipeToRefresh_COnversation)
        toolbar = findViewById(R.id.toolbar)
        llBack = findViewById(R.id.llBack)
        ivProfile = findViewById(R.id.ivProfile)
        tvProfileNm = findViewById(R.id.tvProfileNm)
        rvInboxConv = findViewById(R.id.rvInboxConv)
        et_sendMessage = findViewById(R.id.et_sendMessage)
        img_sendMessage = findViewById(R.id.img_sendMessage)
        check_Markthisjob = findViewById(R.id.check_Markthisjob)
        progress_messageConversation = findViewById(R.id.progress_messageConversation)
        img_Messages_uploadImage = findViewById(R.id.img_Messages_uploadImage)
        rv_messages_images = findViewById(R.id.rv_messages_images)
        lay_images = findViewById(R.id.lay_images)
        lay_bottomView = findViewById(R.id.lay_bottomView)
        llBack.setOnClickListener { view: View? -> finish() }
        // Loads the next page once the last message is visible
        rvInboxConv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // autoRefresh works as an in-flight flag: it is set before a page request and
                // cleared by the groupList observer, so further scroll stops during a load do not
                // request more pages.
                if (!messagesViewModel.getAutoRefresh()) {
                    // For example, with 20 items loaded and item 19 the last one visible, 19 == 20
                    // - 1 holds and the page moves from 1 to 2.
                    if (linearLayoutManager.findLastVisibleItemPosition() == linearLayoutManager.itemCount - 1) {
                        messagesViewModel.setPage(messagesViewModel.getPage() + 1)
                        messagesViewModel.setAutoRefresh(true)
                        messagesViewModel.loadMessagesForReceiver(selectedUser!!.UserID)
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }
        })
        // The picker only opens when PermissionChecker reports the permission as granted;
        // otherwise a long toast explains why nothing happened.
        img_Messages_uploadImage.setOnClickListener { view: View? ->
            if (PermissionChecker(this).isGranted) {
                showImagePickerDialog()
            } else {
                Toast.makeText(
                    this,
                    this.resources.getString(R.string.allow_premission_to_store_data),
                    Toast.LENGTH_LONG
                ).show()
            }
        }
        // Blank or whitespace-only text is rejected even when images are attached, so every send
        // carries some text.
        img_sendMessage.setOnClickListener { view: View? ->
            if (et_sendMessage.text.toString().trim().isEmpty()) {
                Toast.makeText(this, "Please type your message", Toast.LENGTH_LONG).show()
            } else {
                // When images are attached the send goes through sendMessageWithAttachments;
                // otherwise a plain SendMessageModel is built. Both paths disable the send button,
                // and only the message-status or error observer turns it back on.
                if (messagesViewModel.getImagePaths().size > 0) {
                    img_sendMessage.isEnabled = false
                    sendMessage(
                        selectedUser!!.UserID.toInt(),
                        et_sendMessage.text.toString(),
                        check_Markthisjob.isChecked
                    )
                } else {
                    img_sendMessage.isEnabled = false
                    val model = SendMessageModel(
                        preferences.userId,
                        1,
                        selectedUser!!.UserID.toInt(),
                        preferences.userId,
                        preferences.userName,
                        selectedUser!!.IsActive ?: 0,
                        false,
                        messagesViewModel.getGroupChat(),
                        et_sendMessage.text.toString(),
                        preferences.userId,
                        check_Markthisjob.isChecked

                    )
                    messagesViewModel.sendMessage(model, selectedUser)
                }
            }
        }
    }

    /**
     * Creates an empty file in the app's external DCIM directory and returns a FileProvider
     * content URI for it, which the camera app writes into. A file with the same name is deleted
     * first, so the camera writes to a new empty file. The authority is the package name followed
     * by the file_provider_name string resource.
     */
    private fun createCameraImageUri(): Uri {
        val dir =
            File(getExternalFilesDir(Environment.DIRECTORY_DCIM).toString())
        dir.mkdirs()
        val cameraImageFile = File(
            dir, "Image-" +
                    Calendar.getInstance().time + ".jpg"
        )
        if (cameraImageFile.exists()) {
            cameraImageFile.delete()
        }
        cameraImageFile.createNewFile()
        return FileProvider.getUriForFile(
            this,
            "com.valreto.kitchen" + this.getString(R.string.file_provider_name),
            cameraImageFile
        )
    }

    /**
     * Passes the sender id from preferences and the receiver id converted back to a string; the
     * view model sends the attachments and reports the outcome through its status and error
     * LiveData.
     */
    private fun sendMessage(receiverId: Int, message: String, markThisJob: Boolean) {
        messagesViewModel.sendMessageWithAttachments(
            preferences.userId,
            receiverId.toString(),
            message, markThisJob,
            selectedUser  )
    }

    /**
     * The crop result comes back to onActivityResult under
     * CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE, saved at JPEG quality 90 and with the menu
     * button titled "Done".
     */
    private fun startImageCrop(input: Uri?, output: Uri?) {
        CropImage.activity(input).setActivityTitle("").setCropMenuCropButtonTitle("Done")
            .setOutputCompressQuality(90).setAutoZoomEnabled(true).start(this)
    }

    /**
     * The list is cleared and the page reset to 1 before loading, so the groupList observer takes
     * its page-1 branch and rebuilds the adapter. Before the first list arrives only the load
     * runs.
     */
    private fun reloadMessages() {
        if (messageAdapter != null) {
            messages.clear()
            messageAdapter!!.notifyDataSetChanged()
        }

        messagesViewModel.setPage(1)
        messagesViewModel.loadMessagesForReceiver(selectedUser!!.UserID)
    }

    /**
     * imageFileName is set here because the camera branch of onActivityResult goes on only when it
     * is non-null. cameraImageUri is kept because the capture result is read from that URI, not
     * from the returned intent.
     */
    private fun openCamera() {
        val formatter = SimpleDateFormat("yyyyMMddHHmmss", Locale.US)
        imageFileName = formatter.format(Date()) + ".png"
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        cameraImageUri = createCameraImageUri()
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri)
        startActivityForResult(intent, cameraRequestCode)
    }

    /**
     * ACTION_GET_CONTENT with an image type returns the chosen image's URI in data.data, which the
     * gallery branch of onActivityResult reads.
     */
    private fun openGallery() {
        val intent = Intent()
        intent.type = "image/*"
        intent.action = Intent.ACTION_GET_CONTENT
        startActivityForResult(
            Intent.createChooser(intent, "Select Picture"),
            galleryRequestCode
        )
    }

    /**
     * Null paths are ignored. Because the list is shared with ImageAdapter, the notify call is
     * enough to show the new thumbnail.
     */
    private fun addImagePath(s: String?) {
        if (s != null) {
            messagesViewModel.getImagePaths().add(s)
            imageAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * An out-of-range index throws inside the try and is dropped, so the list and the thumbnails
     * stay as they were.
     */
    override fun onImageRemoved(index: Int) {
        try {
            messagesViewModel.getImagePaths().removeAt(index)
            imageAdapter!!.notifyDataSetChanged()
        } catch (e1: Exception) {
        }
    }

    /**
     * Camera and gallery results both lead to startImageCrop. The crop result adds the cropped
     * file's path as an attachment. A cancelled pick or crop matches no branch, or skips both crop
     * result checks, so nothing changes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == cameraRequestCode && resultCode == RESULT_OK) {
            if (imageFileName != null) {
                val inputUri = cameraImageUri
                val formatter = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US)
                val fileName = formatter.format(Date()) + "_" + ".png"
                val outputUri =
                    Uri.fromFile(File(FileUtils2.getFilePath(this, fileName)))
                startImageCrop(inputUri, outputUri)
            }
        } else if (requestCode == galleryRequestCode && resultCode == RESULT_OK && data != null) {
            try {
                val inputUri = data.data
                val formatter = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US)
                imageFileName = formatter.format(Date()) + "_" + ".png"
                val selectedImageFile = FileUtils.getFileFromUri(this, inputUri)
                // The coroutine runs on the main dispatcher while Compressor does its work on
                // Dispatchers.IO, so startImageCrop is called back on the main thread. A failure
                // there is only printed.
                GlobalScope.launch(Dispatchers.Main) {
                    try {
                    val compressedImageFile =
                        ImageCompressor.compress(
                            this@ConversationsActivity,
                            selectedImageFile,
                            Dispatchers.IO
                        )
                    val outputUri = Uri.fromFile(
                        compressedImageFile
                    )
                    startImageCrop(inputUri, outputUri)
                    } catch (e2: Exception) {
                        e2.printStackTrace()
                    }
                }
            } catch (e1: Exception) {
                e1.printStackTrace()
            }
        } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            if (data != null) {
                val result = CropImage.getActivityResult(data)
                if (resultCode == RESULT_OK) {
                    try {
                        // result.uri.path is a file-system path, not the URI string, and that is
                        // the form the image path list holds.
                        addImagePath(result.uri.path)
                    } catch (e1: Exception) {
                        e1.printStackTrace()
                    }
                } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                    val error = result.error
                    error!!.printStackTrace()
                }
            }
        }
    }

    /**
     * setTheme comes before setContentView so the theme applies to the inflated views, and
     * initViews comes after it so the lookups find them. intent.extras!! requires the launching
     * intent to carry extras.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTheme(R.style.ConversationTheme)
        setContentView(R.layout.activity_conversation)
        initViews()
        messagesViewModel = ViewModelProvider(this, viewModelFactory)[MessagesViewModel::class.java]
        if (intent.extras!!.containsKey("MessageLinKId")) {
            messagesViewModel.setSelectedId(intent.getIntExtra("MessageLinKId", -1))
        } else {
            messagesViewModel.setSelectedId(-1)
        }
        if (intent.extras!!.containsKey("IsGroupMessage")) {
            messagesViewModel.setGroupChat(intent.getBooleanExtra("IsGroupMessage", false))
        } else {
            messagesViewModel.setGroupChat(false)
        }
        // When IsSystemMessage is absent, the image and input areas keep whatever visibility the
        // layout gives them.
        if (intent.extras!!.containsKey("IsSystemMessage")) {
            if (intent.getBooleanExtra("IsSystemMessage", false)) {
                lay_images.visibility = View.GONE
                lay_bottomView.visibility = View.GONE
            } else {
                lay_images.visibility = View.VISIBLE
                lay_bottomView.visibility = View.VISIBLE
            }
        }
        selectedUser = intent.getParcelableExtra("SelectedUser")
        // A selected id of -1, the default when MessageLinKId is missing, triggers deleteMessage
        // for this user's id, with "0" used when UserID is null.
        if (messagesViewModel.getSelectedId() == -1) {
            messagesViewModel.deleteMessage(
                (selectedUser!!.UserID ?: "0").toInt()
            )
        }
        // The value is reset to false before scheduling because LiveData delivers its latest value
        // again to a new observer, for example after a rotation, which would otherwise queue sync
        // work again.
        messagesViewModel.getInProgress().observe(this) { event: Boolean ->
            if (event == true) {
                messagesViewModel.getInProgress().value = false
                scheduleAutoSync()
            }
        }
        // A null value also passes this check and sets selectedId to -1. Only an explicit -1
        // skips the reload.
        messagesViewModel.getUnreadCount().observe(this) { event ->
            if (event == null || event != -1) {
                messagesViewModel.setSelectedId(event ?: -1)
                reloadMessages()
            }
        }
        // finish() does not stop onCreate, so the rest of the setup still runs before the activity
        // closes.
        if (selectedUser!!.UserID == preferences.userId) {
            Toast.makeText(
                this,
                getString(R.string.cannot_send_message_yourself),
                Toast.LENGTH_LONG
            ).show()
            finish()
        }
        // The swipe indicator is hidden at once; load progress is shown by
        // progress_messageConversation through the getCurrentUser observer instead.
        swipeToRefresh_COnversation.setOnRefreshListener {
            swipeToRefresh_COnversation.isRefreshing = false
            reloadMessages()
        }
        if (selectedUser != null) {
            tvProfileNm.text = selectedUser!!.UserName
            // For example, an UploadPath of "MyProfile/a b.jpg" becomes baseUrl +
            // "fileimages/MyProfile/a%20b.jpg". Paths that start with neither folder get
            // AppConfig.profileImageBaseUrl, and a null path leaves just that prefix. Only spaces
            // are escaped.
            Glide.with(this).load(
                (if ((selectedUser!!.UploadPath ?: "").startsWith("MyProfile/")) "${NetworkModule.baseUrl()}fileimages/" else if ((selectedUser!!.UploadPath
                        ?: "").startsWith("Staff Profile/")
                ) "${NetworkModule.baseUrl()}fileimages/" else AppConfig.profileImageBaseUrl) +
                        (if (selectedUser!!.UploadPath != null) selectedUser!!.UploadPath!!.replace(
                            " ", "%20"
                        ) else "")
            ).placeholder(R.drawable.ic_profile).into(ivProfile)
            if (selectedUser!!.FK_RoleID != null && selectedUser!!.FK_RoleID == 18) {
                check_Markthisjob.visibility = View.VISIBLE
            } else {
                check_Markthisjob.visibility = View.GONE
            }
        }
        setSupportActionBar(toolbar)
        // Runs after each send reported by the view model: it re-enables sending, clears the text,
        // attachments and checkbox, reloads from page 1 and marks the result RESULT_OK for the
        // caller.
        messagesViewModel.getMessageStatus().observe(this) { event: MessageStatusResponse? ->
            if (event != null) {
                Toast.makeText(this, event.message, Toast.LENGTH_LONG).show()
            }
            img_sendMessage.isEnabled = true
            et_sendMessage.setText("")
            messagesViewModel.getImagePaths().clear()
            imageAdapter!!.notifyDataSetChanged()
            reloadMessages()
            check_Markthisjob.isChecked = false
            setResult(RESULT_OK)
        }
        // Resets the input and hides the keyboard, but keeps the attachments unless the error is
        // "OFFLINE". In that case an AutoSyncWorker run is queued and the list is emptied.
        messagesViewModel.getErrorMessage().observe(this) { event: String? ->
            img_sendMessage.isEnabled = true
            et_sendMessage.setText("")
            check_Markthisjob.isChecked = false
            val view = this.currentFocus
            if (view != null) {
                val imm = this.getSystemService(INPUT_METHOD_SERVICE) as? InputMethodManager
                imm?.hideSoftInputFromWindow(view.windowToken, 0)
            }
            reloadMessages()
            setResult(RESULT_OK)
            // For a user whose FK_RoleID is -1, the screen closes after the reload has started.
            if (selectedUser!!.FK_RoleID != null && selectedUser!!.FK_RoleID == -1) {
                finish()
            }
            if (event == "OFFLINE") {
                scheduleAutoSync()
                messagesViewModel.getImagePaths().clear()
                imageAdapter!!.notifyDataSetChanged()
            }
        }
        messagesViewModel.getCurrentUser().observe(this) { status: Visibility? ->
            progress_messageConversation.visibility =
                if (status == Visibility.VISIBLE) View.VISIBLE else View.GONE
        }
        messagesViewModel.getSenderId().observe(
            this
        ) { event: String? -> Toast.makeText(this, event, Toast.LENGTH_LONG).show() }
        // Any value other than true shows the no-connection toast; true shows nothing.
        messagesViewModel.getSending().observe(this) { connected: Boolean ->
            if (connected != true) {
                Toast.makeText(this, R.string.NoInternetConnection, Toast.LENGTH_SHORT).show()
            }
        }
        // The first load starts before the groupList observer is added. LiveData hands an observer
        // the latest value once it becomes active, so a result posted in between is still
        // received.
        reloadMessages()
        // autoRefresh is cleared first, even for a null list, so scroll paging can ask again. On
        // page 1 a new adapter and layout manager are built, with stackFromEnd so the rows fill
        // from the bottom. Later pages are appended through addMessages.
        messagesViewModel.getGroupList().observe(
            this
        ) { groupList: List<MessagesResponse>? ->
            messagesViewModel.setAutoRefresh(false)
            if (groupList != null) {
                if (messagesViewModel.getPage() == 1) {
                    messages.clear()
                    messages.addAll(groupList)
                    messageAdapter = ConversationAdapter(
                        this, messages,
                        this,
                        messagesViewModel.getGroupChat()
                    )
                    rvInboxConv.setHasFixedSize(true)
                    linearLayoutManager = LinearLayoutManager(this)
                    linearLayoutManager.stackFromEnd = true
                    rvInboxConv.layoutManager = linearLayoutManager
                    rvInboxConv.adapter = messageAdapter
                } else {
                    messageAdapter!!.addMessages(groupList.toMutableList())
                }
            }
        }
        // Read status is updated only for ids above zero, so both 0 and the -1 default skip it.
        if (messagesViewModel.getSelectedId() > 0) {
            messagesViewModel.updateReadStatus(
                preferences.userId,
                selectedUser!!.UserID,
                messagesViewModel.getGroupChat(),
                false
            )
        }
        // Created at the end of onCreate, yet safe for the observers that use imageAdapter!!,
        // because LiveData delivers to lifecycle observers only once the activity has reached
        // STARTED.
        imageAdapter = ImageAdapter(
            this,
            messagesViewModel.getImagePaths(), this
        )
        rv_messages_images.adapter = imageAdapter
        rv_messages_images.setHasFixedSize(true)
        rv_messages_images.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // Sets RESULT_OK up front, so the caller sees OK even if the user leaves without sending.
        setResult(RESULT_OK)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return super.onOptionsItemSelected(item)
    }

    /**
     * Enqueues work under a unique name with REPLACE, so repeated calls keep a single pending
     * AutoSyncWorker request, which runs only while a network connection is available.
     */
    private fun scheduleAutoSync() {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        val navigationWork = OneTimeWorkRequest.Builder(
            AutoSyncWorker::class.java
        ).addTag("AUTO_SYNC").setConstraints(constraints).build()
        WorkManager.getInstance(this).enqueueUniqueWork(
            "AUTO_SYNC_WORK",
            ExistingWorkPolicy.REPLACE, navigationWork
        )
    }

    /**
     * An empty file list does nothing. Otherwise the files are copied into a new ArrayList and
     * shown in FileMediaDialog with the sender id converted to an Int.
     */
    override fun onMessageClick(files: List<MultiImageResponse>, fK_SenderID: String) {
        if (files != null && files.isNotEmpty()) {
            val url = ArrayList<MultiImageResponse>()
            for (i in files) {
                url.add(i)
            }
            FileMediaDialog.newInstance(url, fK_SenderID.toInt())
                .show(supportFragmentManager.beginTransaction(), "dialog")
        }
    }
}
