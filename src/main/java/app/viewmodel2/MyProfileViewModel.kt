/*
 * Connects a profile screen to a ProfileViewModel2 instance used as a repository, sharing its
 * LiveData and forwarding each request. init binds the fields to the repository's LiveData, so the
 * getters expose whatever the repository posts. Every request schedules session work and then
 * checks connectivity. Online, it sets _loadingState to true before calling the repository.
 * Offline, most requests only set it to false and send nothing. loadUserProfile is the exception:
 * offline it calls fetchUserDetails with the stored id string and leaves _loadingState untouched.
 */
package app.viewmodel2

import android.app.Application
import app.model.CareHomeRole
import app.model.MyProfileUpdateRequest
import app.model.ProfileDetailsRequest
import app.model.ProfileDetailsResponse
import app.model.ProfilePicUploadResponse
import app.model.ResidentUpload
import app.model.UserCareHomes
import app.preferences.Preferences
import app.support.Visibility
import app.support.isNetworkAvailable
import app.support.scheduleSessionWork
import app.viewmodel.ProfileViewModel2
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import okhttp3.MultipartBody
import okhttp3.RequestBody

class MyProfileViewModel(application: Application,private val preferences: Preferences,
    myProfileRepo: app.viewmodel.ProfileViewModel2
) :
    AndroidViewModel(application) {
    private val profileRepo:ProfileViewModel2
    /**
     * This is the only LiveData not taken from the repository. It is set true when a request
     * starts online and false when the request is skipped offline.
     */
    private val _loadingState = MutableLiveData<Boolean>()
    private val disposables = io.reactivex.disposables.CompositeDisposable()
    private var currentUser = MutableLiveData<Visibility>()
    private var errorMessage = MutableLiveData<String>()
    private var updateMessage = MutableLiveData<String>()
    private var successMessage = MutableLiveData<String>()
    private var simpleResponse = MutableLiveData<ProfilePicUploadResponse>()
    private var userDetails = MutableLiveData<UserCareHomes>()
    private var users = MutableLiveData<List<CareHomeRole>>()
    private var profileDetails = MutableLiveData<ProfileDetailsResponse>()


    /**
     * profileRepo must be assigned first because every following line reads it. Each placeholder
     * field is then replaced by the repository's LiveData.
     */
    init {
        profileRepo=myProfileRepo
        currentUser = profileRepo.visibility
        errorMessage = profileRepo.errorMessage
        updateMessage = profileRepo.updateMessage
        successMessage = profileRepo.successMessage
        simpleResponse = profileRepo.simpleResponse
        userDetails = profileRepo.userDetails
        users = profileRepo.users
        profileDetails = profileRepo.profileDetails

    }

    override fun onCleared() {
        super.onCleared()
        // Disposes the pending repository subscriptions so no result is delivered after the view
        // model is cleared.
        disposables.clear()
    }

    fun deleteProfilePicture(deleteProfilePicRequest: ResidentUpload) {
        getApplication<Application>()
            .applicationContext
            .scheduleSessionWork()
        if (
            isNetworkAvailable(getApplication<Application>()
                .applicationContext)
        ) {
            _loadingState.value = true
            profileRepo
                .deleteProfilePic(disposables, deleteProfilePicRequest)
        }else
            _loadingState.value = false
    }
    fun getLoadingState() = _loadingState

    fun getSuccessMessage() = successMessage

    /**
     * getFirstName returns the error LiveData and getVisibility the repository's visibility
     * LiveData.
     */
    fun getFirstName() = errorMessage

    fun getVisibility() = currentUser

    fun fetchProfileDetails(profileDetailsRequest: ProfileDetailsRequest) {
        getApplication<Application>()
            .applicationContext
            .scheduleSessionWork()
        if (
            isNetworkAvailable(getApplication<Application>()
                .applicationContext)
        ) {
            _loadingState.value = true
            profileRepo
                .fetchProfileDetails(disposables, profileDetailsRequest)
        }else
            _loadingState.value = false
    }



    /**
     * getProfileImage returns the profile details, getProfileDetails the picture upload response,
     * getEmail the update message and getPreferenceSettings the user details.
     */
    fun getProfileImage() = profileDetails

    fun getProfileDetails() = simpleResponse

    fun getEmail() = updateMessage

    fun getPreferenceSettings() = userDetails

    /**
     * Requests the role list, which arrives through the users LiveData returned by getRoleList.
     */
    fun refreshProfile() {
        getApplication<Application>()
            .applicationContext
            .scheduleSessionWork()
        if (
            isNetworkAvailable(getApplication<Application>()
                .applicationContext)
        ) {
            _loadingState.value = true
            profileRepo
                .fetchRoles(disposables)
        }else
            _loadingState.value = false
    }

    fun getRoleList() = users

    /**
     * Online, this fetches the user by numeric id, so a non-numeric stored id makes toInt() throw
     * NumberFormatException. Offline, it passes the id string unchanged to fetchUserDetails.
     */
    fun loadUserProfile() {
        getApplication<Application>()
            .applicationContext
            .scheduleSessionWork()
        if (
            isNetworkAvailable(getApplication<Application>()
                .applicationContext)
        )
            profileRepo.fetchUserById(
                disposables,
                preferences.getUserId().toInt()
            )
        else
            profileRepo.fetchUserDetails(disposables, preferences.getUserId())
    }

    fun updateProfile(myProfileUpdateRequest: MyProfileUpdateRequest) {
        getApplication<Application>()
            .applicationContext
            .scheduleSessionWork()
        if (
            isNetworkAvailable(getApplication<Application>()
                .applicationContext)
        ) {
            _loadingState.value = true
            profileRepo.updateProfile(disposables,myProfileUpdateRequest)
        }else
            _loadingState.value = false
    }

    /**
     * The caller builds the parts and they are forwarded unchanged. Nothing is uploaded offline.
     */
    fun uploadProfilePicture(
        requestUserId: RequestBody,
        requestUploadTypeId: RequestBody,
        multipartBody: MultipartBody.Part
    ) {
        getApplication<Application>()
            .applicationContext
            .scheduleSessionWork()
        if (
            isNetworkAvailable(getApplication<Application>()
                .applicationContext)
        ) {
            _loadingState.value = true
            profileRepo
                .uploadProfilePic(disposables,requestUserId,requestUploadTypeId,multipartBody)
        }else
            _loadingState.value = false
    }
}
