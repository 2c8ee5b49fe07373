/*
 * Connects a messaging screen to a MessageViewModel instance used as a repository, sharing its
 * LiveData and routing each request. init swaps the placeholder LiveData fields for the
 * repository's own objects, so whatever the repository posts reaches observers of the getters
 * here. Each request first schedules session work and then checks connectivity. Online, it calls
 * the repository's network methods; offline, it falls back to local repository methods. A send
 * made offline goes through offlineSummary, which stores a local summary and message under
 * negative ids counted down in Preferences. The selected id, page, group flag and fileList are
 * read at call time, so they must be set before a send or load.
 */
package app.viewmodel2

import android.app.Application
import app.model.MessageStatusResponse
import app.model.MessagesData
import app.model.MessagesRequest
import app.model.MessagesResponse
import app.model.MessagesSummaryData
import app.model.MultiImageResponse
import app.model.SendMessageModel
import app.model.UsersResponse
import app.preferences.Preferences
import app.support.Visibility
import app.support.createImagePart
import app.support.getFileSizeMb
import app.support.isNetworkAvailable
import app.support.scheduleSessionWork
import app.viewmodel.MessageViewModel
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class MessagesViewModel(application: Application,private val messagesRepo: MessageViewModel,private val preferences: Preferences) :
    AndroidViewModel(application) {

    private var visibility = MutableLiveData<Visibility>()
    private var error = MutableLiveData<String>()
    /**
     * Unlike the other LiveData fields, _sending and progressVisibility are not rebound in init,
     * so they are not shared with the repository.
     */
    private val _sending = MutableLiveData<Boolean>()
    /**
     * Passed to every repository call so their subscriptions can all be cleared together in
     * onCleared.
     */
    private val disposables = io.reactivex.disposables.CompositeDisposable()
    private var messageGroups = MutableLiveData<List<UsersResponse>>()
    private var groupMessages = MutableLiveData<List<MessagesResponse>>()
    private var summaries = MutableLiveData<List<MessagesSummaryData?>>()
    private var success = MutableLiveData<String>()
    private var messageResponse = MutableLiveData<MessageStatusResponse>()
    private var unreadCount = MutableLiveData<Int?>()
    private var progressVisibility = MutableLiveData<Boolean>()
    /**
     * Paging and mode state are read when a load or send runs. pageSize 5000 is used only for
     * online message requests; the offline load passes 20 instead.
     */
    private var page = 1
    private var pageSize: Int = 5000
    private var groupChat = false
    private var autoRefresh = true
    /**
     * -1 means no conversation is selected, and offlineSummary then allocates a new negative local
     * id.
     */
    private var selectedId = -1

    /**
     * getImagePaths returns this same list, so callers add attachment paths to it before
     * sendMessageWithAttachments or offlineSummary reads it.
     */
    private var fileList: MutableList<String> = ArrayList()

    /**
     * Replaces each placeholder LiveData with the repository's instance and discards the
     * placeholders created above, so values the repository posts reach observers of this view
     * model's getters.
     */
    init {
        visibility = messagesRepo.progressVisibility
        error = messagesRepo.errorMessage
        messageGroups = messagesRepo.users
        groupMessages = messagesRepo.messageGroups
        summaries = messagesRepo.summaries
        success = messagesRepo.successMessage
        messageResponse = messagesRepo.messageResponse
        unreadCount = messagesRepo.unreadCount
    }

    // Stores a message locally while offline; a new local id is taken when none is selected.
    private fun offlineSummary(
        id: Int,
        response: UsersResponse?,
        body: String?,
        isHealthNotes: Boolean,
        isGroupChat: Boolean,
        type: Int
    ) {
        // Example: with no selection and a stored offline summary id of -3, summaryId becomes -4
        // and -4 is saved back. Each new offline conversation therefore gets the next lower id.
        var summaryId = id
        if (summaryId == -1) {
            summaryId = preferences.getOfflineSummaryId() - 1
            preferences.setOfflineSummaryId(summaryId)
            unreadCount.value = summaryId
        }

        // Adds the size of every attached file to the running total kept in Preferences. For
        // example, a stored 2.0 plus two files of 1.5 each saves 5.0. With no attachments,
        // listImages stays null and the total is written back unchanged.
        var size = preferences.getOfflineFilesSize()
        var listImages: ArrayList<MultiImageResponse>? = null
        if (fileList.isNotEmpty()) {
            listImages = ArrayList()
            for (url in fileList) {
                listImages.add(MultiImageResponse("", url))
                size += getFileSizeMb(url)
            }
        }

        preferences.setOfflineFilesSize(size)


        // All three strings are formatted in the Europe/London zone with English digits. Each one
        // takes its own Calendar.getInstance() reading.
        val timeZone = TimeZone.getTimeZone("Europe/London")

        val date =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH).apply { this.timeZone = timeZone }.format(
                Calendar.getInstance().time
            )
        val simpleDate =
            SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).apply { this.timeZone = timeZone }.format(
                Calendar.getInstance().time
            )
        val simpleTime =
            SimpleDateFormat("HH:mm:ss.SSS", Locale.ENGLISH).apply { this.timeZone = timeZone }.format(
                Calendar.getInstance().time
            )
        // This is the local summary row for the conversation. When response is null, the user id
        // falls back to "-1", the role to 0 and the name to an empty string.
        val userMessage = MessagesSummaryData(
            0, summaryId, 0, body, date, response?.UserName.orEmpty(),
            response?.UserID ?: "-1", response?.FK_RoleID ?: 0, "Send",
            "", "", isGroupChat, false
        )
        messagesRepo.markSummaryRead(disposables, userMessage)

        // Message ids count down the same way as summary ids but are stored separately, so a
        // stored -7 gives this message the id -8.
        val count = preferences.getOfflineMessageId() - 1
        preferences.setOfflineMessageId(count)

        // The attachment count is 0 when listImages is null, through orEmpty().
        val item = MessagesData(summaryId, true, response?.UserID ?: "-1", isGroupChat, false,
            false, count, body, type,
            simpleDate, simpleTime, "Send", null,
            preferences.getUserId(), true, isHealthNotes, listImages
                .orEmpty().size, listImages
        )

        messagesRepo.markSummaryRead(disposables, userMessage)
        messagesRepo.markMessageRead(disposables, item)

    }

    fun sendMessage(sendMessageModel: SendMessageModel, res: UsersResponse?) {

        // Session work is scheduled before the connectivity check, so it runs whether or not the
        // device is online.
        getApplication<Application>()
            .applicationContext
            .scheduleSessionWork()
        // Online, the model goes straight to the repository. Offline, the text is stored locally
        // under selectedId with type 1; attachment sends pass type 2.
        if (
            isNetworkAvailable(getApplication<Application>()
                .applicationContext)
        )
            messagesRepo.sendMessage(sendMessageModel, disposables)
        else {
            offlineSummary(
                selectedId,
                res,
                sendMessageModel.MessageText,
                sendMessageModel.isMaintenanceJob,
                sendMessageModel.IsGroupMessage, 1
            )
        }
    }

    fun setGroupChat(isGroup: Boolean) {
        groupChat = isGroup
    }

    fun setAutoRefresh(refresh: Boolean) {
        autoRefresh = refresh
    }

    fun setSelectedId(id: Int) {
        selectedId = id
    }

    /**
     * These getters hand out the LiveData objects bound in init. getSenderId returns the error
     * LiveData, getCurrentUser the visibility LiveData and getErrorMessage the success LiveData.
     */
    fun getMessageList() = messageGroups

    fun getSenderId() = error

    fun getImagePaths() = fileList
    fun getSending() = _sending

    fun getCurrentUser() = visibility
    fun getSelectedId() = selectedId

    fun getGroupList() = groupMessages
    fun getUnreadCount() = unreadCount
    fun getPage() = page

    fun getMessageStatus() = messageResponse
    fun getInProgress() = progressVisibility
    fun getErrorMessage() = success
    fun getMessageHistory() = summaries
    fun getGroupChat() = groupChat
    fun getAutoRefresh() = autoRefresh
    fun setPage(page: Int) {
        this.page = page
    }



    fun sendMessageWithAttachments(
        FK_SenderID: String,
        FK_ReceiverID: String,
        messageText: String,
        isMaintenance: Boolean,
        response: UsersResponse?
    ) {
        val fileParts = ArrayList<MultipartBody.Part>()

        // Each path becomes a part named image_0, image_1 and so on in list order, because pos is
        // incremented after use. A null from createImagePart makes the !! throw
        // NullPointerException.
        val data = fileList
        var pos = 0

        for (url in data) {
            val fileToUpload = url
            fileParts.add(
                createImagePart(fileToUpload,
                    "image_${pos++}"
                )!!
            )
        }


        // The parts are built before the connectivity check, so they are created even when the
        // send ends up offline.
        getApplication<Application>()
            .applicationContext
            .scheduleSessionWork()
        // Offline, offlineSummary stores the text with type 2 and reads fileList itself, so the
        // parts built above go unused.
        if (
            isNetworkAvailable(getApplication<Application>()
                .applicationContext)
        )
            // Every field is sent as form text. Besides the given ids, the stored user id and care
            // home id from Preferences are sent, and group mode comes from the groupChat flag
            // rather than a parameter.
            messagesRepo.uploadMessage(
                disposables,
                "10".toRequestBody(MultipartBody.FORM),
                FK_SenderID.toRequestBody(MultipartBody.FORM),
                FK_ReceiverID.toRequestBody(MultipartBody.FORM),
                "2".toRequestBody(MultipartBody.FORM),
                messageText.toRequestBody(MultipartBody.FORM),
                preferences.getUserId().toRequestBody(MultipartBody.FORM),
                isMaintenance.toString().toRequestBody(MultipartBody.FORM),
                groupChat.toString().toRequestBody(MultipartBody.FORM),
                preferences.getCareHomeId().toRequestBody(MultipartBody.FORM),
                fileParts,
            )
        else
            offlineSummary(selectedId, response, messageText, isMaintenance, groupChat, 2)
    }

    override fun onCleared() {
        super.onCleared()
        // clear() disposes every pending repository subscription, so results stop arriving once
        // the view model is gone.
        disposables.clear()
    }

    fun loadUsers() {
        getApplication<Application>()
            .applicationContext
            .scheduleSessionWork()
        if (
            isNetworkAvailable(getApplication<Application>()
                .applicationContext)
        )
            // Online, this loads the users of the stored care home for the stored user. Offline,
            // it falls back to the repository's loadAllUsers.
            messagesRepo.loadCareHomeUsers(disposables, preferences.getCareHomeId(),
                preferences.getUserId())
        else
            messagesRepo.loadAllUsers(disposables)
    }

    fun loadMessagesForReceiver(receiverID: String) {
        getApplication<Application>()
            .applicationContext
            .scheduleSessionWork()
        if (
            isNetworkAvailable(getApplication<Application>()
                .applicationContext)
        )
            // Online, this requests the current page with pageSize 5000 for this receiver and
            // group mode, with selectedId passed alongside. Offline, it loads the selectedId
            // conversation locally with page and 20.
            messagesRepo.requestMessages(disposables,MessagesRequest(
                receiverID,preferences.getUserId(),
                preferences.getCareHomeId(),
                groupChat,pageSize,page
            ),selectedId)
        else
            messagesRepo.loadMessages(disposables,selectedId,page,20)
    }

    fun loadChats(skipScheduling: Boolean) {
        // Passing true skips only the session scheduling; the online or offline choice below still
        // runs.
        if (skipScheduling.not())
            getApplication<Application>()
                .applicationContext
                .scheduleSessionWork()

        if (
            isNetworkAvailable(getApplication<Application>()
                .applicationContext)
        )
            // toInt() throws NumberFormatException if the stored user id is not numeric. Offline,
            // the repository's fetchMessages is used instead.
            messagesRepo.fetchCareHomeMessages(
                preferences.getUserId().toInt(),
                1,
                preferences.getCareHomeId(),
                disposables
            )
        else
            messagesRepo.fetchMessages(disposables)
    }

    fun deleteMessage(messageId:Int){
        // Passes messageId to the repository's loadUnreadCount. No connectivity check or session
        // scheduling happens here.
        messagesRepo.loadUnreadCount(disposables,messageId)
    }

    fun updateReadStatus(
        UserID: String,
        SenderID: String,
        smsIsRead: Boolean,
        smsIsPinned: Boolean
    ) {
        getApplication<Application>()
            .applicationContext
            .scheduleSessionWork()
        if (isNetworkAvailable(getApplication<Application>()
                .applicationContext)
        )
            messagesRepo.loadSenderStatus(UserID, SenderID,
                smsIsRead,
                smsIsPinned, disposables)
        else {
            // Only the offline branch marks progress visible and then updates the stored status
            // for the selectedId conversation. The given UserID is used only online.
            progressVisibility.value = true
            messagesRepo.updateSenderStatus(disposables,
                selectedId, SenderID,
                smsIsRead,
                smsIsPinned)
        }
    }
}
