/*
 * Connects a remote messaging API and a local Rx repository to LiveData the UI can observe,
 * covering contacts, message summaries and paged message threads. Each public call runs its stream
 * on the io scheduler and delivers results on the main thread. It posts VISIBLE to
 * progressVisibility on subscription and GONE when a handler or the error callback runs. Network
 * data is saved locally and then read back from the repository. Summaries go from
 * fetchCareHomeMessages through handleMessagesData and loadMessageSummaries to fetchMessages, and
 * threads go from requestMessages through processMessages and prepareAndSaveMessages to
 * loadMessages. Every subscription, chained follow-ups included, joins the caller's
 * CompositeDisposable, so clearing it stops the whole chain.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import app.api.ApiService
import app.dao.RxDataRepository
import app.model.AllUsersResponse
import app.model.MessageStatusResponse
import app.model.MessagesData
import app.model.MessagesRequest
import app.model.MessagesResponse
import app.model.MessagesSummary
import app.model.MessagesSummaryData
import app.model.Result
import app.model.SendMessageModel
import app.model.UsersResponse
import app.support.Visibility
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import okhttp3.MultipartBody
import okhttp3.RequestBody

class MessageViewModel(private val apiInterface: ApiService, private val dbHelper: RxDataRepository) {

    /**
     * Set to VISIBLE when any stream is subscribed and to GONE by each handler. When a chained
     * step posts GONE and the next step's subscription posts VISIBLE before the main thread
     * dispatches, LiveData delivers only the last posted value.
     */
    val progressVisibility = MutableLiveData<Visibility>()
    val errorMessage = MutableLiveData<String>()
    val successMessage = MutableLiveData<String>()

    val users = MutableLiveData<List<UsersResponse>>()
    val messageGroups = MutableLiveData<List<MessagesResponse>>()
    val summaries = MutableLiveData<List<MessagesSummaryData?>>()

    val messageResponse = MutableLiveData<MessageStatusResponse>()

    /**
     * Only written with non-null counts, so a null from the repository leaves the previous value
     * in place.
     */
    val unreadCount = MutableLiveData<Int?>()
    private fun setUnreadCount(count: Int?) {
        count?.let {
            unreadCount.postValue(it)
        }
    }

    private fun hideLoadingOnError(throwable: Throwable) {
        progressVisibility.postValue(Visibility.GONE)
    }

    /**
     * A true status publishes the whole response to messageResponse, and a false status publishes
     * only its message text to errorMessage.
     */
    private fun handleMessageResponse(response: MessageStatusResponse) {
        progressVisibility.postValue(Visibility.GONE)
        if (response.status) {
            messageResponse.postValue(response)
        } else {
            errorMessage.postValue(response.message)
        }
    }

    private fun hideLoadingOnResult(result: Int) {
        progressVisibility.postValue(Visibility.GONE)
    }

    /**
     * When the status is false nothing is published besides hiding progress, so callers see no
     * error text from this path.
     */
    private fun handleStringResponse(response: Result<String>?) {
        progressVisibility.postValue(Visibility.GONE)
        if (response!!.status) {
            successMessage.postValue(response.message)
        }
    }

    /**
     * The literal "OFFLINE" is posted on successMessage after a local save completes, so observers
     * must treat that string as a marker rather than a server message.
     */
    private fun showOfflineError(_result: Int) {
        progressVisibility.postValue(Visibility.GONE)
        successMessage.postValue("OFFLINE")
    }

    /**
     * Reached after summaries are saved, then re-reads all summaries from the repository so the UI
     * shows the stored data.
     */
    private fun onCountSaved(count: Int?, compositeDisposable: CompositeDisposable) {
        progressVisibility.postValue(Visibility.GONE)
        fetchMessages(compositeDisposable)
    }

    /**
     * Reached after a page of messages is saved, then reloads that same page from the repository
     * with the original link id, page number and size.
     */
    private fun saveMessagesAndHide(_result: Int?, compositeDisposable: CompositeDisposable, id: Int, pageNo: Int, pageSize: Int) {
        progressVisibility.postValue(Visibility.GONE)
        loadMessages(compositeDisposable, id, pageNo, pageSize)
    }

    private fun setSummaries(msgGroups: List<MessagesSummaryData?>) {
        progressVisibility.postValue(Visibility.GONE)
        summaries.postValue(msgGroups)
    }

    // Groups messages by date in first-seen order; each group takes its flags from its first message
    private fun groupMessagesByDate(messages: List<MessagesData>) {
        progressVisibility.postValue(Visibility.GONE)
        val groupedList = mutableListOf<MessagesResponse>()
        // Messages whose MessageDate is null are grouped under the key "". For example, dates A,
        // B, A give two groups: A holds the first and third messages, and B holds the second.
        messages.groupBy {
            it.MessageDate ?: ""
        }.forEach { (date, groupMessages) ->
            if (groupMessages.isNotEmpty()) {
                // Flags come only from the group's first message, so in the A group above the
                // third message's flags are ignored.
                val group = MessagesResponse(
                    messagesResponse = groupMessages.toMutableList(),
                    date = date,
                    isSystemMessage = groupMessages[0].isSystemMessage,
                    isReadOnly = groupMessages[0].isReadOnly
                )
                groupedList.add(group)
            }
        }
        messageGroups.postValue(groupedList)
    }

    /**
     * Saves the contact list that was just published. The saved count is discarded, and only the
     * loading indicator reacts to the result.
     */
    private fun loadUserDetails(compositeDisposable: CompositeDisposable, mUsers: List<UsersResponse>) {
        compositeDisposable.add(dbHelper.saveUsers(mUsers)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { progressVisibility.postValue(Visibility.VISIBLE) }
            .subscribe({ hideLoadingOnResult(it) }, { hideLoadingOnError(it) }))
    }

    private fun loadMessageSummaries(compositeDisposable: CompositeDisposable, messages: List<MessagesSummaryData>) {
        compositeDisposable.add(dbHelper.saveMessageSummaries(messages)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { progressVisibility.postValue(Visibility.VISIBLE) }
            .subscribe({ onCountSaved(it, compositeDisposable) }, { hideLoadingOnError(it) }))
    }

    /**
     * Mutates the response's message objects in place before saving them. Each message is tied to
     * messageLinkID, has isNeedToSync set to false and gets the same read-only and system flags,
     * even across several date groups.
     */
    private fun prepareAndSaveMessages(compositeDisposable: CompositeDisposable, data: List<MessagesResponse?>, messageLinkID: Int, pageNo: Int, pageSize: Int, isReadOnly: Boolean, isSystemMsg: Boolean) {
        val mMessages = mutableListOf<MessagesData>()
        // Null entries in data are skipped, so a list holding only nulls saves an empty list and
        // still triggers the page reload.
        data.forEach { item ->
            item?.let { msgResponse ->
                msgResponse.messagesResponse.forEach { messageData ->
                    messageData.fK_MessageLinkID = messageLinkID
                    messageData.isNeedToSync = false
                    messageData.isSystemMessage = isSystemMsg
                    messageData.isReadOnly = isReadOnly
                }
                mMessages.addAll(msgResponse.messagesResponse)
            }
        }

        compositeDisposable.add(dbHelper.saveMessages(mMessages)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { progressVisibility.postValue(Visibility.VISIBLE) }
            .subscribe({ saveMessagesAndHide(it, compositeDisposable, messageLinkID, pageNo, pageSize) }, { hideLoadingOnError(it) }))
    }

    /**
     * Flags are taken from the first response only, and a null flag becomes false. A null or empty
     * result skips the save and reads the requested page straight from local storage.
     */
    private fun processMessages(compositeDisposable: CompositeDisposable, result: List<MessagesResponse>?, messageLinkID: Int, pageNo: Int, pageSize: Int) {
        progressVisibility.postValue(Visibility.GONE)
        if (!result.isNullOrEmpty()) {
            val isReadOnly = result[0].isReadOnly ?: false
            val isSystemMsg = result[0].isSystemMessage ?: false
            prepareAndSaveMessages(compositeDisposable, result, messageLinkID, pageNo, pageSize, isReadOnly, isSystemMsg)
        } else {
            loadMessages(compositeDisposable, messageLinkID, pageNo, pageSize)
        }
    }

    /**
     * Sorts the list in place, which is why loadAllUsers passes a fresh mutable copy of what the
     * repository emitted.
     */
    private fun handleUsers(msgSummaryList: MutableList<UsersResponse>) {
        progressVisibility.postValue(Visibility.GONE)
        msgSummaryList.sortWith(UserNameOrderComparator())
        users.postValue(msgSummaryList)
    }

    /**
     * Only a true status with a non-null usersList goes further. In that case the list is sorted
     * in place, posted to users, and then saved locally in that sorted order.
     */
    private fun handleUsersResponse(compositeDisposable: CompositeDisposable, response: AllUsersResponse?) {
        progressVisibility.postValue(Visibility.GONE)
        if (response!!.status && response.usersList != null) {
            response.usersList.sortWith(UserNameComparator())
            users.postValue(response.usersList)
            loadUserDetails(compositeDisposable, response.usersList)
        }
    }

    /**
     * Both outcomes end in fetchMessages. A false status or missing data shows whatever summaries
     * are already stored instead of saving new ones.
     */
    private fun handleMessagesData(compositeDisposable: CompositeDisposable, response: Result<MessagesSummary>) {
        progressVisibility.postValue(Visibility.GONE)
        val data = response.data?.MessagesData
        if (response.status && data != null) {
            loadMessageSummaries(compositeDisposable, data)
        } else {
            fetchMessages(compositeDisposable)
        }
    }

    /**
     * The RequestBody parts are passed to saveMessageMedia in exactly this order, so that order
     * must match the API method's parameter list. The result goes to handleMessageResponse.
     */
    fun uploadMessage(
        mCompositDisposible: CompositeDisposable,
        uploadTypeId: RequestBody,
        FK_SenderID: RequestBody,
        FK_ReceiverID: RequestBody,
        FK_LU_MessageType: RequestBody,
        messageText: RequestBody,
        LoggedinUserId: RequestBody,
        IsManintainceJob: RequestBody,
        IsGroupMessage: RequestBody,
        careHomeID: RequestBody,
        multipartBody: MutableList<MultipartBody.Part>) {
        mCompositDisposible.add(apiInterface.saveMessageMedia(
            uploadTypeId,
            FK_SenderID,
            FK_ReceiverID,
            FK_LU_MessageType,
            messageText,
            LoggedinUserId,
            IsManintainceJob,
            IsGroupMessage,
            careHomeID,
            multipartBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { progressVisibility.postValue(Visibility.VISIBLE) }
            .subscribe({ handleMessageResponse(it) }, { hideLoadingOnError(it) }))
    }

    /**
     * Starts the summary chain: fetch a page of summaries for the care home, save them, then
     * publish all stored summaries to summaries.
     */
    fun fetchCareHomeMessages(pageNumber: Int, pageSize: Int, careHomeId: String, mCompositDisposible: CompositeDisposable) {
        mCompositDisposible.add(apiInterface.getMessagesSummary(pageNumber, pageSize, careHomeId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { progressVisibility.postValue(Visibility.VISIBLE) }
            .subscribe({ handleMessagesData(mCompositDisposible, it) }, { hideLoadingOnError(it) }))
    }

    /**
     * Sends the clear-notification request, and only a true status produces a successMessage post.
     */
    fun loadSenderStatus(UserID: String, SenderID: String, sendAsSupport: Boolean, isMaintanence: Boolean, mCompositDisposible: CompositeDisposable) {
        mCompositDisposible.add(apiInterface.clearNotificationMessage(UserID, SenderID, sendAsSupport, isMaintanence)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { progressVisibility.postValue(Visibility.VISIBLE) }
            .subscribe({ handleStringResponse(it) }, { hideLoadingOnError(it) }))
    }

    /**
     * Saves a single message locally, and when the save succeeds its completion is signalled
     * through the "OFFLINE" successMessage.
     */
    fun markMessageRead(mCompositeDisposable: CompositeDisposable, messageData: MessagesData) {
        mCompositeDisposable.add(dbHelper.saveMessage(messageData)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { progressVisibility.postValue(Visibility.VISIBLE) }
            .subscribe({ showOfflineError(it) }, { hideLoadingOnError(it) }))
    }

    fun markSummaryRead(mCompositeDisposable: CompositeDisposable, msgSummary: MessagesSummaryData) {
        mCompositeDisposable.add(dbHelper.saveMessageSummary(msgSummary)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { progressVisibility.postValue(Visibility.VISIBLE) }
            .subscribe({ hideLoadingOnResult(it) }, { hideLoadingOnError(it) }))
    }

    /**
     * Reads one page of a thread from the repository and publishes it as date groups. It is also
     * the last step of requestMessages.
     */
    fun loadMessages(mCompositeDisposable: CompositeDisposable, messageLinkID: Int, pageIndex: Int, pageSize: Int) {
        mCompositeDisposable.add(dbHelper.observeMessagesPage(messageLinkID, pageIndex, pageSize)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { progressVisibility.postValue(Visibility.VISIBLE) }
            .subscribe({ groupMessagesByDate(it) }, { hideLoadingOnError(it) }))
    }

    /**
     * Publishes the value the repository emits for this link id to unreadCount, ignoring nulls.
     */
    fun loadUnreadCount(mCompositeDisposable: CompositeDisposable, messageLinkID: Int) {
        mCompositeDisposable.add(dbHelper.observeIdAt(messageLinkID)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { progressVisibility.postValue(Visibility.VISIBLE) }
            .subscribe({ setUnreadCount(it) }, { hideLoadingOnError(it) }))
    }

    fun fetchMessages(mCompositeDisposable: CompositeDisposable) {
        mCompositeDisposable.add(dbHelper.observeMessageSummaries()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { progressVisibility.postValue(Visibility.VISIBLE) }
            .subscribe({ setSummaries(it) }, { hideLoadingOnError(it) }))
    }

    fun sendMessage(sendMessageModel: SendMessageModel, mCompositDisposible: CompositeDisposable) {
        mCompositDisposible.add(apiInterface.saveMessage(sendMessageModel)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { progressVisibility.postValue(Visibility.VISIBLE) }
            .subscribe({ handleStringResponse(it) }, { hideLoadingOnError(it) }))
    }

    /**
     * Reads contacts from the repository and publishes them sorted by lower-cased name.
     */
    fun loadAllUsers(mCompositeDisposable: CompositeDisposable) {
        mCompositeDisposable.add(dbHelper.observeUsersList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { progressVisibility.postValue(Visibility.VISIBLE) }
            .subscribe({ handleUsers(it.toMutableList()) }, { hideLoadingOnError(it) }))
    }

    /**
     * Passes the repository's integer result back only as a signal to hide the loading indicator.
     */
    fun updateSenderStatus(mCompositeDisposable: CompositeDisposable, result: Int, senderId: String, isActive: Boolean, sendAsSupport: Boolean) {
        mCompositeDisposable.add(dbHelper.sendMessage(result, senderId, isActive, sendAsSupport)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { progressVisibility.postValue(Visibility.VISIBLE) }
            .subscribe({ hideLoadingOnResult(it) }, { hideLoadingOnError(it) }))
    }

    /**
     * Contacts from the API are published before they are saved. The UI therefore gets them
     * without waiting for the database write.
     */
    fun loadCareHomeUsers(mCompositDisposible: CompositeDisposable, careHomeId: String, loginUserID: String) {
        mCompositDisposible.add(apiInterface.getMessageContactList(careHomeId, loginUserID)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { progressVisibility.postValue(Visibility.VISIBLE) }
            .subscribe({ handleUsersResponse(mCompositDisposible, it) }, { hideLoadingOnError(it) }))
    }

    /**
     * The page number and size come from messagesRequest, so the local reload after saving reads
     * the same page the server returned.
     */
    fun requestMessages(mCompositDisposible: CompositeDisposable, messagesRequest: MessagesRequest, linkId: Int) {
        mCompositDisposible.add(apiInterface.getMessages(messagesRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { progressVisibility.postValue(Visibility.VISIBLE) }
            .subscribe({ processMessages(mCompositDisposible, it, linkId, messagesRequest.PageNumber, messagesRequest.PageSize) }, { hideLoadingOnError(it) }))
    }

    // Orders users by lower-cased name; a missing or empty name sorts as ""
    private class UserNameComparator : Comparator<UsersResponse> {
        /**
         * Names are lower-cased first so case does not affect the order. Without it "Zed" would
         * sort before "alice", because string comparison goes by character code. Lower-casing uses
         * the device locale, so results can differ between locales.
         */
        override fun compare(o1: UsersResponse, o2: UsersResponse): Int {
            val name1 = o1.UserName?.lowercase(Locale.getDefault()) ?: ""
            val name2 = o2.UserName?.lowercase(Locale.getDefault()) ?: ""
            return compareValues(name1, name2)
        }
    }

    /**
     * Uses the same ordering as UserNameComparator and is applied to users read from the local
     * repository.
     */
    private class UserNameOrderComparator : Comparator<UsersResponse> {
        override fun compare(o1: UsersResponse, o2: UsersResponse): Int {
            val name1 = o1.UserName?.lowercase(Locale.getDefault()) ?: ""
            val name2 = o2.UserName?.lowercase(Locale.getDefault()) ?: ""
            return compareValues(name1, name2)
        }
    }
}
