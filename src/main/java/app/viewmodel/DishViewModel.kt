/*
 * Drives dish and kitchen lookup data by running RxJava requests against the remote apiService and
 * the local RxDataRepository, then publishing results to LiveData fields. Each public method
 * follows one pattern: subscribe on IO, observe on the main thread, show loading from
 * doOnSubscribe, and add the subscription to the caller's CompositeDisposable. Two remote loads
 * chain into local writes: loadDishDetails saves its dish list through database.saveDishes, and
 * loadMenuOptions saves its lookups through database.saveKitchenLookup. Both reuse the same
 * CompositeDisposable, so one clear cancels both stages. loadingState and errorMessage are shared
 * by all operations, and public methods belong on the main thread because the loading hook runs on
 * the subscribing thread.
 */
package app.viewmodel

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import app.api.ApiService
import app.dao.RxDataRepository
import app.model.ApiResponse
import app.model.DishItem3
import app.model.DishResponse
import app.model.KitchenLookupResponse
import app.model.KitchenLookupdata
import app.model.MessageStatusResponse
import app.model.Result
import app.model.SaveDishRequest
import app.support.Visibility
import okhttp3.MultipartBody
import okhttp3.RequestBody
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class DishViewModel(
    private val apiService: ApiService,
    private val database: RxDataRepository,

    ) {

    /**
     * Deletes a dish by id on the server. A true status publishes the server message to
     * successMessage, while a false status only hides loading and publishes nothing.
     */
    @SuppressLint("CheckResult")
    fun deleteDish(mCompositDisposible: CompositeDisposable, id: Int) {
        mCompositDisposible.add(
            apiService.deleteDish(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { disposable -> showDishLoading(disposable) }
                .subscribe(
                    { res -> onSuccessResponse(res) },
                    { error -> onDishError(error) }
                )
        )
    }


    /**
     * Deletes one media item of a dish. Results go through handleSaveResponse, so success reaches
     * saveMessage and a false status reaches errorMessage with the server's text.
     */
    @SuppressLint("CheckResult")
    fun deleteDishMedia(mCompositDisposible: CompositeDisposable, dishMediaId: String, DishID: String) {
        mCompositDisposible.add(
            apiService.deleteDishMedia(DishID, dishMediaId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { disposable -> showMediaLoading(disposable) }
                .subscribe(
                    { res -> onMediaResponse(res) },
                    { error -> onMediaError(error) }
                )
        )
    }

    private fun showDishLoading(disposable: Disposable) {
        loadingState.value = Visibility.VISIBLE
    }

    private fun onSuccessResponse(response: Result<String>) {
        handleSuccessResponse(response)
    }

    private fun onDishError(error: Throwable) {
        showError(error)
    }

    private fun showMediaLoading(disposable: Disposable) {
        loadingState.value = Visibility.VISIBLE
    }

    private fun onMediaResponse(response: Result<String>) {
        handleSaveResponse(response)
    }

    private fun onMediaError(error: Throwable) {
        showError(error)
    }

    /**
     * Reads dishes from the local repository. Each item the stream emits replaces dishes, so a
     * stream that keeps emitting keeps the list current until the disposable is cleared.
     */
    @SuppressLint("CheckResult")
    fun loadDishList(mCompositeDisposable: CompositeDisposable) {
        mCompositeDisposable.add(
            database.observeDishList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { disposable -> showDishesLoading(disposable) }
                .subscribe(
                    { list -> onDishesLoaded(list) },
                    { error -> onDishesError(error) }
                )
        )
    }

    private fun showDishesLoading(disposable: Disposable) {
        loadingState.value = Visibility.VISIBLE
    }

    private fun onDishesLoaded(list: List<DishItem3>) {
        setDishes(list)
    }

    private fun setDishes(list: List<DishItem3>) {
        loadingState.value = Visibility.GONE
        dishes.value = list
    }

    private fun onDishesError(error: Throwable) {
        showError(error)
    }

    /**
     * Uploads the given multipart parts for a dish in a single request. The upload type and dish
     * id travel as separate RequestBody values that the caller builds.
     */
    @SuppressLint("CheckResult")
    fun uploadDishMedia(
        mCompositDisposible: CompositeDisposable, uploadTypeId: RequestBody, DishID: RequestBody,
        multipartBody: List<MultipartBody.Part>
    ) {
        mCompositDisposible.add(
            apiService.saveKitchenDishMedia(uploadTypeId, DishID, multipartBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { disposable -> showUploadLoading(disposable) }
                .subscribe(
                    { res -> onUploadResponse(res) },
                    { error -> onUploadError(error) }
                )
        )
    }

    private fun showUploadLoading(disposable: Disposable) {
        loadingState.value = Visibility.VISIBLE
    }

    private fun onUploadResponse(response: MessageStatusResponse?) {
        handleUploadResponse(response)
    }

    private fun onUploadError(error: Throwable) {
        showError(error)
    }

    /**
     * Reads the kitchen lookup from local storage only. The remote copy is fetched by
     * loadMenuOptions, which also writes it to local storage.
     */
    @SuppressLint("CheckResult")
    fun loadKitchenLookup(mCompositeDisposable: CompositeDisposable) {
        mCompositeDisposable.add(
            database.observeKitchenLookup()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { disposable -> showKitchenLoading(disposable) }
                .subscribe(
                    { lookup -> onKitchenLookupLoaded(lookup) },
                    { error -> onKitchenLookupError(error) }
                )
        )
    }

    private fun showKitchenLoading(disposable: Disposable) {
        loadingState.value = Visibility.VISIBLE
    }

    private fun onKitchenLookupLoaded(lookup: KitchenLookupdata) {
        setKitchenLookup(lookup)
    }

    private fun setKitchenLookup(lookup: KitchenLookupdata) {
        loadingState.value = Visibility.GONE
        kitchenLookup.value = lookup
    }

    private fun onKitchenLookupError(error: Throwable) {
        showError(error)
    }

    /**
     * Fetches by id with apiService.getKitchenDishDetails and stores the returned list in
     * dishOptions, not in dishes.
     */
    @SuppressLint("CheckResult")
    fun loadDish(mCompositDisposible: CompositeDisposable, id: Int) {
        mCompositDisposible.add(
            apiService.getKitchenDishDetails(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { disposable -> showOptionsLoading(disposable) }
                .subscribe(
                    { res -> onOptionsResponse(res) },
                    { error -> onOptionsError(error) }
                )
        )
    }

    private fun showOptionsLoading(disposable: Disposable) {
        loadingState.value = Visibility.VISIBLE
    }

    private fun onOptionsResponse(response: Result<List<DishItem3>>) {
        handleDishOptionsResponse(response)
    }

    private fun onOptionsError(error: Throwable) {
        showError(error)
    }

    /**
     * A false status hides loading but leaves dishOptions and errorMessage untouched, so the view
     * gets no signal that the request was rejected.
     */
    private fun handleDishOptionsResponse(response: Result<List<DishItem3>>) {
        loadingState.value = Visibility.GONE
        if (response.status) {
            dishOptions.value = response.data
        }
    }


    /**
     * Fetches a dish list for the id with apiService.getKitchenDishList. The CompositeDisposable
     * is handed down so the follow-up local save is tracked by the same container.
     */
    @SuppressLint("CheckResult")
    fun loadDishDetails(id: Int, mCompositDisposible: CompositeDisposable) {
        mCompositDisposible.add(
            apiService.getKitchenDishList(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { disposable -> showDishDetailsLoading(disposable) }
                .subscribe(
                    { res -> onDishDetailsResponse(mCompositDisposible, res) },
                    { error -> onDishDetailsError(error) }
                )
        )
    }

    private fun showDishDetailsLoading(disposable: Disposable) {
        loadingState.value = Visibility.VISIBLE
    }

    private fun onDishDetailsResponse(
        compositeDisposable: CompositeDisposable,
        response: ApiResponse
    ) {
        handleDishesResponse(compositeDisposable, response)
    }

    private fun onDishDetailsError(error: Throwable) {
        showError(error)
    }

    /**
     * Fetches kitchen lookups from the server, then publishes and caches them locally through
     * handleKitchenLookupResponse.
     */
    @SuppressLint("CheckResult")
    fun loadMenuOptions(mCompositDisposible: CompositeDisposable) {
        mCompositDisposible.add(
            apiService.getKitchenLookups()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { disposable -> showMenuLoading(disposable) }
                .subscribe(
                    { res -> onMenuResponse(mCompositDisposible, res) },
                    { error -> onMenuError(error) }
                )
        )
    }

    private fun showMenuLoading(disposable: Disposable) {
        loadingState.value = Visibility.VISIBLE
    }

    private fun onMenuResponse(
        compositeDisposable: CompositeDisposable,
        response: KitchenLookupResponse
    ) {
        handleKitchenLookupResponse(compositeDisposable, response)
    }

    private fun onMenuError(error: Throwable) {
        showError(error)
    }

    /**
     * Sends a SaveDishRequest. Only a true status publishes the whole DishResponse to
     * saveDishResponse.
     */
    @SuppressLint("CheckResult")
    fun saveDish(mCompositDisposible: CompositeDisposable, saveDishRequest: SaveDishRequest) {
        mCompositDisposible.add(
            apiService.saveKitchenDish(saveDishRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { disposable -> showSaveLoading(disposable) }
                .subscribe(
                    { res -> onSaveDishResponse(res) },
                    { error -> onSaveDishError(error) }
                )
        )
    }

    private fun showSaveLoading(disposable: Disposable) {
        loadingState.value = Visibility.VISIBLE
    }

    private fun onSaveDishResponse(response: DishResponse) {
        handleSaveDishResponse(response)
    }

    private fun onSaveDishError(error: Throwable) {
        showError(error)
    }

    /**
     * Both branches write to local storage. A true status publishes and saves the returned list,
     * or an empty list when data is null, while a false status sets dishes to null and saves an
     * empty list. Example: status true with data null gives dishes = [] and saveDishes([]).
     */
    private fun handleDishesResponse(
        compositeDisposable: CompositeDisposable,
        response: ApiResponse
    ) {
        // Loading is hidden here, shown again when the local save subscribes, and hidden once more
        // when that save finishes or fails.
        loadingState.value = Visibility.GONE

        if (response.status!!) {
            val dishesList = response.data ?: mutableListOf()
            dishes.value = dishesList

            // Save to database on IO thread
            saveIngredientsLocally(compositeDisposable, dishesList)
        } else {
            dishes.value = null
            saveIngredientsLocally(compositeDisposable, emptyList())
        }
    }

    private fun handleKitchenLookupResponse(
        compositeDisposable: CompositeDisposable,
        response: KitchenLookupResponse
    ) {
        loadingState.value = Visibility.GONE

        // Publishes and caches the lookup only when status is true and data is present. Any other
        // response just hides loading and sets no error message.
        if (response.status!! && response.kitchenLookupdata != null) {
            kitchenLookup.value = response.kitchenLookupdata

            // Save to database
            response.kitchenLookupdata?.let { lookup ->
                saveKitchenLookupLocally(compositeDisposable, lookup)
            }
        }
    }

    private fun handleSaveDishResponse(response: DishResponse) {
        loadingState.value = Visibility.GONE

        if (response.status!!) {
            saveDishResponse.value = response
        }
    }

    /**
     * Writes the dish list through database.saveDishes. The Int? result is not inspected; it only
     * ends the loading state.
     */
    private fun saveIngredientsLocally(
        compositeDisposable: CompositeDisposable,
        list: List<DishItem3>
    ) {
        compositeDisposable.add(
            database.saveDishes(list)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { disposable -> showIngredientsLoading(disposable) }
                .subscribe(
                    { result -> hideIngredientsLoading(result) },
                    { error -> onIngredientsError(error) }
                )
        )
    }

    private fun showIngredientsLoading(disposable: Disposable) {
        loadingState.value = Visibility.VISIBLE
    }

    private fun hideIngredientsLoading(result: Int?) {
        hideLoading()
    }

    private fun onIngredientsError(error: Throwable) {
        showError(error)
    }

    /**
     * Same write-then-hide pattern as saveIngredientsLocally, applied to the kitchen lookup. A
     * failure reaches errorMessage through showError.
     */
    private fun saveKitchenLookupLocally(
        compositeDisposable: CompositeDisposable,
        lookupData: KitchenLookupdata
    ) {
        compositeDisposable.add(
            database.saveKitchenLookup(lookupData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { disposable -> showLoadingForSave(disposable) }
                .subscribe(
                    { result -> hideLoadingOnSuccess(result) },
                    { error -> onKitchenSaveError(error) }
                )
        )
    }

    private fun showLoadingForSave(disposable: Disposable) {
        loadingState.value = Visibility.VISIBLE
    }

    private fun hideLoadingOnSuccess(result: Int?) {
        hideLoading()
    }

    private fun onKitchenSaveError(error: Throwable) {
        showError(error)
    }

    /**
     * Unlike handleSuccessResponse, this handler surfaces a false status by copying the server
     * message into errorMessage.
     */
    private fun handleSaveResponse(response: Result<String>) {
        loadingState.value = Visibility.GONE

        if (response.status) {
            saveMessage.value = response.message
        } else {
            errorMessage.value = response.message

        }
    }

    /**
     * Success puts the server message in uploadMessage, and a false status puts it in
     * errorMessage.
     */
    private fun handleUploadResponse(response: MessageStatusResponse?) {
        loadingState.value = Visibility.GONE
        if (response!!.status) {
            uploadMessage.value = response.message
        } else {
            errorMessage.value = response.message
        }
    }

    private fun hideLoading() {
        loadingState.value = Visibility.GONE
    }


    /**
     * Reached only from deleteDish, through onSuccessResponse.
     */
    private fun handleSuccessResponse(response: Result<String>) {
        loadingState.value = Visibility.GONE

        if (response.status) {
            successMessage.value = response.message

        }
    }

    /**
     * Common error path for every request and local write. It hides loading, then exposes the
     * throwable's localized message, which may be null.
     */
    private fun showError(error: Throwable) {
        loadingState.value = Visibility.GONE
        errorMessage.value = error.localizedMessage
    }


    /**
     * One flag serves all operations, so the first to finish hides it even while others are still
     * pending. A view observing it cannot tell which operation is running.
     */
    val loadingState = MutableLiveData<Visibility>()
    val errorMessage = MutableLiveData<String?>()
    val message = MutableLiveData<String?>()
    /**
     * Set by loadDishList from local storage and by loadDishDetails from the server, so whichever
     * delivers last wins. Null here means the server reported a false status.
     */
    val dishes = MutableLiveData<List<DishItem3>?>()
    /**
     * Set both from local storage by loadKitchenLookup and from the server by loadMenuOptions.
     */
    val kitchenLookup = MutableLiveData<KitchenLookupdata?>()
    val saveDishResponse = MutableLiveData<DishResponse>()
    val successMessage = MutableLiveData<String?>()
    val uploadMessage = MutableLiveData<String?>()
    val saveMessage = MutableLiveData<String?>()
    val dishOptions = MutableLiveData<List<DishItem3>?>()
}
