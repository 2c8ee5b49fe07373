/*
 * Runs profile-related remote calls through ApiService and local reads and writes through
 * RxDataRepository, and publishes each outcome to MutableLiveData fields that a screen can
 * observe. Every request method follows the same path: it subscribes on the io scheduler, switches
 * to the Android main thread for results, sets visibility to VISIBLE on subscribe, and adds the
 * subscription to a CompositeDisposable the caller passes in. A private handler then sets
 * visibility to GONE and routes either the payload or a message into the matching LiveData.
 * Fetching a user by id also chains a local save through the same disposable.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import app.api.ApiService
import app.dao.RxDataRepository
import app.model.CareHomeRole
import app.model.MyProfileUpdateRequest
import app.model.ProfileDetailsRequest
import app.model.ProfileDetailsResponse
import app.model.ProfilePicUploadResponse
import app.model.ResidentUpload
import app.model.Result
import app.model.UserCareHomes
import app.model.UserDetailsResponse
import app.model.UserRolesResponse
import app.support.Visibility
import app.support.Visibility.GONE
import app.support.Visibility.VISIBLE
import okhttp3.MultipartBody
import okhttp3.RequestBody
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * Holds no subscriptions of its own, so the caller owns every CompositeDisposable passed in and
 * must clear it to cancel pending work; handlers set LiveData values directly, which relies on the
 * observeOn main-thread step in each chain.
 */
class ProfileViewModel2(
    private val apiInterface: ApiService,
    private val dbHelper: RxDataRepository
) {
    /**
     * Every handler sets this to GONE, so with overlapping requests the first one to finish hides
     * the progress state while the others are still running.
     */
    val visibility = MutableLiveData<Visibility>()
    val userDetails = MutableLiveData<UserCareHomes>()
    /**
     * Receives both server messages from responses with a false status or success flag and the
     * localizedMessage of thrown errors, so observers cannot tell the two sources apart.
     */
    val errorMessage = MutableLiveData<String>()
    val successMessage = MutableLiveData<String>()
    val updateMessage = MutableLiveData<String>()
    val users = MutableLiveData<List<CareHomeRole>>()
    val simpleResponse = MutableLiveData<ProfilePicUploadResponse>()
    val profileDetails = MutableLiveData<ProfileDetailsResponse>()

    /**
     * A successful response is published and then saved locally, with the userID argument written
     * into the saved record.
     */
    fun fetchUserById(mCompositDisposible: CompositeDisposable, userID: Int) {
        mCompositDisposible.add(
            apiInterface.getUserDetails(userID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { visibility.value = VISIBLE }
                .subscribe(
                    { response ->
                        handleUserByIdResponse(mCompositDisposible, response,userID)
                    },
                    { error ->
                        handleUserByIdError(error)
                    }
                )
        )
    }

    /**
     * Reads from the local repository rather than the API; a null or empty result leaves
     * userDetails unchanged and posts no error.
     */
    fun fetchUserDetails(mCompositeDisposable: CompositeDisposable, userId: String) {
        mCompositeDisposable.add(
            dbHelper.observeUserDetails(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { visibility.value = VISIBLE }
                .subscribe(
                    { result ->
                        handleUserDetailsListResult(result)
                    },
                    { error -> handleError(error) }
                )
        )
    }

    fun fetchProfileDetails(
        mCompositDisposible: CompositeDisposable,
        profileDetailsRequest: ProfileDetailsRequest
    ) {
        mCompositDisposible.add(
            apiInterface.getUploadDetails(profileDetailsRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { visibility.value = VISIBLE }
                .subscribe(
                    { response -> handleProfileDetailsResponse(response) },
                    { error -> handleError(error) }
                )
        )
    }

    fun updateProfile(
        mCompositDisposible: CompositeDisposable,
        myProfileUpdateRequest: MyProfileUpdateRequest
    ) {
        mCompositDisposible.add(
            apiInterface.updateUser(myProfileUpdateRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { visibility.value = VISIBLE }
                .subscribe(
                    { response -> handleProfileUpdateResponse(response) },
                    { error -> handleError(error) }
                )
        )
    }


    fun deleteProfilePic(
        mCompositDisposible: CompositeDisposable,
        deleteProfilePicRequest: ResidentUpload
    ) {
        mCompositDisposible.add(
            apiInterface.deleteUploadDetails(deleteProfilePicRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { visibility.value = VISIBLE }
                .subscribe(
                    { response -> handleStringResponse(response) },
                    { error -> handleError(error) }
                )
        )
    }

    /**
     * Note that uploadFile receives the upload type id before the user id, the reverse of this
     * method's parameter order.
     */
    fun uploadProfilePic(
        mCompositDisposible: CompositeDisposable,
        requestUserId: RequestBody,
        requestUploadTypeId: RequestBody,
        multipartBody: MultipartBody.Part
    ) {
        mCompositDisposible.add(
            apiInterface.uploadFile(requestUploadTypeId, requestUserId, multipartBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { visibility.value = VISIBLE }
                .subscribe(
                    { response -> handleSimpleResponse(response) },
                    { error -> handleError(error) }
                )
        )
    }


    // Publishes the fetched details, then stores them locally under the requested id
    private fun handleUserByIdResponse(
        disposable: CompositeDisposable,
        userDetailsResult: UserDetailsResponse,
        newUserId: Int
    ) {
        visibility.value = GONE
        // Both a true status (asserted non-null) and a non-null userDetails are required;
        // otherwise only the server message is posted.
        if (userDetailsResult.status!! && userDetailsResult.userDetails != null) {
            // The same object is mutated below, so observers holding this value also see the
            // overwritten userId.
            userDetails.value = userDetailsResult.userDetails
            val  userCare = userDetailsResult.userDetails!!
            // The requested id replaces whatever id the server returned, e.g. 42 becomes "42",
            // matching the String id type that fetchUserDetails queries by.
            userCare.userId = newUserId.toString()
            // The save uses the same disposable, and its doOnSubscribe sets visibility back to
            // VISIBLE right after it was set to GONE above.
            saveUserDetails(disposable, userCare)
        } else {
            errorMessage.value = userDetailsResult.message
        }
    }

    private fun handleUserByIdError(error: Throwable) {
        visibility.value = GONE
        errorMessage.value = error.localizedMessage
    }


    /**
     * The save result is ignored; this only ends the progress state.
     */
    private fun handleUserSaved(result: Int?) {
        visibility.value = GONE
    }

    private fun handleUserDetailsListResult(
        result: List<UserCareHomes>?
    ) {
        visibility.value = GONE
        // Use the first matching user
        if (!result.isNullOrEmpty())  userDetails.value = result[0]

    }

    private fun handleProfileUpdateResponse(
        result: Result<String>
    ) {
        // A false status routes the same message field to errorMessage instead of updateMessage.
        visibility.value = GONE
        if (result.status) {
            updateMessage.value = result.message
        } else {
            errorMessage.value = result.message
        }
    }

    private fun handleProfileDetailsResponse(
        response: Result<ProfileDetailsResponse>
    ) {
        visibility.value = GONE
        if (response.status) {
            // Only data is published on success; the message is dropped.
            profileDetails.value = response.data
        } else {
            errorMessage.value = response.message
        }
    }

    private fun handleSimpleResponse(response: ProfilePicUploadResponse) {
        visibility.value = GONE
        // Upload responses use a success flag rather than status, and the whole response object is
        // published, not just its message.
        if (response.success) {
            simpleResponse.value = response
        } else {
            errorMessage.value = response.message
        }
    }

    private fun handleError(error: Throwable) {
        visibility.value = GONE
        errorMessage.value = error.localizedMessage
    }

    /**
     * Save failures go through handleError, so a local write error shows up in errorMessage like a
     * network error.
     */
    private fun saveUserDetails(disposable: CompositeDisposable, userDetails: UserCareHomes) {
        disposable.add(
            dbHelper.saveUserDetails(userDetails)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { visibility.value = VISIBLE }
                .subscribe(
                    { result -> handleUserSaved(result) },
                    { error -> handleError(error) }
                )
        )
    }

    fun fetchRoles(mCompositDisposible: CompositeDisposable) {
        mCompositDisposible.add(
            apiInterface.getroles()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { visibility.value = VISIBLE }
                .subscribe(
                    { response -> handleUsersResponse(response) },
                    { error -> handleError(error) }
                )
        )
    }

    /**
     * A false status leaves users unchanged and posts no error message, unlike the other response
     * handlers.
     */
    private fun handleUsersResponse(response: UserRolesResponse) {
        visibility.value = GONE
        if (response.status) {
            users.value = response.users
        }
    }

    /**
     * Used by deleteProfilePic; successMessage is only written here.
     */
    private fun handleStringResponse(response: Result<String>) {
        visibility.value = GONE
        if (response.status) {
            successMessage.value = response.message
        } else {
            errorMessage.value = response.message
        }
    }
}
