/*
 * Drives a meal-planner screen by running ApiService and RxDataRepository calls and publishing
 * their outcomes through MutableLiveData fields that the UI observes. Each public method
 * subscribes one chain on the io scheduler, delivers results on the Android main thread, and adds
 * its Disposable to a CompositeDisposable the caller supplies, so disposing it cancels pending
 * work and callbacks. Every chain follows the same path: a Started callback shows loadingState,
 * then a Response or Error callback hides it, and a handle method decides which field to fill.
 * loadMealPlannersForDate goes one step further: on success it rewrites the returned items and
 * writes them to the repository through that same CompositeDisposable.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import app.api.ApiService
import app.dao.RxDataRepository
import app.model.DeleteResult
import app.model.DishResponse
import app.model.GetMealPlannerRequest
import app.model.GetMealPlannerResponse
import app.model.MealPlannerByIdResponse
import app.model.MealPlannerSaveResponse
import app.model.MessageStatusResponse
import app.model.Result
import app.model.SaveDishRequest
import app.model.SaveMealPlannerRequest
import app.support.Visibility
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import okhttp3.MultipartBody
import okhttp3.RequestBody

class MealPlannerViewModel(
    private val apiInterface: ApiService,
    private val dbHelper: RxDataRepository
) {

    /**
     * Shared by every request in this class, so when requests overlap it reflects only the most
     * recent start or finish callback.
     */
    val loadingState = MutableLiveData<Visibility>()

    /**
     * Receives the server message from saveMealPlanner when the save has a status other than true,
     * or when it succeeds with dishId "-1".
     */
    val mealPlannerMessage = MutableLiveData<String?>()

    /**
     * Set only when a meal-planner list response has a status other than true; thrown errors never
     * reach it here because handleError only hides the loader.
     */
    val errorMessage = MutableLiveData<String?>()

    /**
     * Filled by loadMealPlanners, and reset to an empty list when the response status is not true.
     */
    val mealPlanners = MutableLiveData<List<GetMealPlannerResponse>?>()

    /**
     * Fed from two sources: the repository read in loadCachedMealPlanners and the network result
     * of loadMealPlannersForDate. Whichever delivers last is what observers see.
     */
    val cachedMealPlanners = MutableLiveData<List<GetMealPlannerResponse>>()

    val dishes = MutableLiveData<List<MealPlannerByIdResponse>>()

    /**
     * Only ever set to true, and only when a save succeeds with a dishId other than "-1".
     */
    val mealPlannerSaved = MutableLiveData<Boolean>()

    /**
     * Holds the delete result; a null result leaves the previous value in place.
     */
    val mealPlannerDetail = MutableLiveData<DeleteResult>()

    val savedDish = MutableLiveData<DishResponse>()

    val uploadMessage = MutableLiveData<String?>()

    /**
     * Hides the loader before the null check, so it clears even when nothing is posted.
     */
    private fun handleMealPlannerDetail(result: DeleteResult?) {
        loadingState.value = Visibility.GONE
        if (result != null) {
            mealPlannerDetail.value = result
        }
    }

    /**
     * Runs from doOnSubscribe, which fires on the thread that calls subscribe, not on the io
     * scheduler. Because it assigns LiveData.value, the public methods must be called on the main
     * thread.
     */
    private fun onMealPlannerDetailStarted(disposable: Disposable) {
        loadingState.value = Visibility.VISIBLE
    }

    private fun onMealPlannerDetailResponse(result: DeleteResult?) {
        handleMealPlannerDetail(result)
    }

    private fun onMealPlannerDetailError(e: Throwable) {
        handleError(e)
    }

    private fun onUploadStarted(disposable: Disposable) {
        loadingState.value = Visibility.VISIBLE
    }

    private fun onUploadResponse(result: MessageStatusResponse) {
        handleUploadResult(result)
    }

    private fun onUploadError(e: Throwable) {
        handleError(e)
    }

    private fun onCachedMealPlannersStarted(disposable: Disposable) {
        loadingState.value = Visibility.VISIBLE
    }

    private fun onCachedMealPlannersResponse(list: List<GetMealPlannerResponse>) {
        handleCachedMealPlanners(list)
    }

    private fun onCachedMealPlannersError(e: Throwable) {
        handleError(e)
    }

    private fun onMealPlannersStarted(disposable: Disposable) {
        loadingState.value = Visibility.VISIBLE
    }

    private fun onMealPlannersResponse(result: Result<List<GetMealPlannerResponse>>) {
        handleMealPlannersResponse(result)
    }

    private fun onMealPlannersError(e: Throwable) {
        handleError(e)
    }

    /**
     * status is compared with == true, so a null status counts as failure. In that case the list
     * is reset to empty and the server message goes to errorMessage.
     */
    private fun handleMealPlannersResponse(result: Result<List<GetMealPlannerResponse>>) {
        loadingState.value = Visibility.GONE
        if (result.status == true) {
            mealPlanners.value = result.data
        } else {
            mealPlanners.value = ArrayList()
            errorMessage.value = result.message
        }
    }

    private fun onDishesStarted(disposable: Disposable) {
        loadingState.value = Visibility.VISIBLE
    }

    private fun onDishesResponse(result: Result<List<MealPlannerByIdResponse>>) {
        handleDishes(result)
    }

    private fun onDishesError(e: Throwable) {
        handleError(e)
    }

    private fun onMealPlannersForDateStarted(disposable: Disposable) {
        loadingState.value = Visibility.VISIBLE
    }

    /**
     * Unpacks the request's date and passes it on with dbDate. The CompositeDisposable is carried
     * through so the follow-up local save shares the caller's lifetime.
     */
    private fun onMealPlannersForDateResponse(
        mCompositeDisposable: CompositeDisposable,
        getMealPlannerRequest: GetMealPlannerRequest,
        dbDate: String,
        result: Result<List<GetMealPlannerResponse>>
    ) {
        handleMealPlannersForDate(mCompositeDisposable, result, getMealPlannerRequest.date, dbDate)
    }

    private fun onMealPlannersForDateError(e: Throwable) {
        handleError(e)
    }

    /**
     * Publishes the network list to cachedMealPlanners before saving it, so the UI shows the data
     * without waiting for the write; on failure the field is set to an empty list. loadingState
     * goes GONE here and then VISIBLE again when the save subscribes.
     */
    private fun handleMealPlannersForDate(
        mCompositeDisposable: CompositeDisposable,
        result: Result<List<GetMealPlannerResponse>>,
        date: String,
        dbDate: String
    ) {
        loadingState.value = Visibility.GONE
        if (result.status == true) {
            cachedMealPlanners.value = result.data
            saveMealPlannersLocally(mCompositeDisposable, result.data, date, dbDate)
        } else {
            cachedMealPlanners.value = java.util.ArrayList()
            errorMessage.value = result.message
        }
    }

    private fun onLocalSaveStarted(disposable: Disposable) {
        loadingState.value = Visibility.VISIBLE
    }

    /**
     * The row count from the repository is not used; success only hides the loader.
     */
    private fun onLocalSaveSuccess(count: Int) {
        finishLocalSave()
    }

    private fun onLocalSaveError(e: Throwable) {
        handleError(e)
    }

    /**
     * A false status posts nothing, so savedDish keeps its previous value.
     */
    private fun handleSaveDishResult(result: DishResponse) {
        loadingState.value = Visibility.GONE
        if (result.status!!) {
            savedDish.value = result
        }
    }

    private fun onSaveDishError(e: Throwable) {
        handleError(e)
    }

    private fun onSaveDishStarted(disposable: Disposable) {
        loadingState.value = Visibility.VISIBLE
    }

    private fun onSaveDishResponse(result: DishResponse) {
        handleSaveDishResult(result)
    }

    private fun onSaveMealPlannerStarted(disposable: Disposable) {
        loadingState.value = Visibility.VISIBLE
    }

    private fun onSaveMealPlannerResponse(result: MealPlannerSaveResponse) {
        handleSaveMealPlannerResponse(result)
    }

    private fun onSaveMealPlannerError(e: Throwable) {
        handleError(e)
    }



    /**
     * Mutates the passed items in place before the write, so the objects already posted to
     * cachedMealPlanners get the new date and id too. Each item's date becomes the request date,
     * while dbDate appears only in the id. Example: dish ID "12" with dbDate D gives id "12_D", so
     * the same dish saved under different dbDates gets distinct ids.
     */
    private fun saveMealPlannersLocally(
        mCompositeDisposable: CompositeDisposable,
        list: List<GetMealPlannerResponse>,
        date: String,
        dbDate: String
    ) {
        list.forEach { mealPlanner ->
            mealPlanner.date = date
            mealPlanner.id = mealPlanner.mealPlannerDishID + "_" + dbDate
        }
        mCompositeDisposable.add(
            dbHelper.saveMealPlanner(list)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { onLocalSaveStarted(it) }
                .subscribe({ onLocalSaveSuccess(it) }, { onLocalSaveError(it) })
        )
    }

    private fun finishLocalSave() {
        loadingState.value = Visibility.GONE
    }

    /**
     * Only hides the loader; the Throwable is not reported, so a failure leaves every data field
     * unchanged.
     */
    private fun handleError(e: Throwable) {
        loadingState.value = Visibility.GONE
    }

    private fun handleCachedMealPlanners(list: List<GetMealPlannerResponse>) {
        loadingState.value = Visibility.GONE
        cachedMealPlanners.value = list
    }

    private fun handleDishes(result: Result<List<MealPlannerByIdResponse>>) {
        loadingState.value = Visibility.GONE
        if (result.status == true) {
            dishes.value = result.data
        }
    }

    private fun handleUploadResult(result: MessageStatusResponse) {
        loadingState.value = Visibility.GONE
        if (result.status == true) {
            uploadMessage.value = result.message
        }
    }

    /**
     * There are three outcomes. A status other than true (including null) posts the message, and a
     * true status with dishId "-1" also posts the message. Any other successful dishId sets
     * mealPlannerSaved to true.
     */
    private fun handleSaveMealPlannerResponse(result: MealPlannerSaveResponse) {
        loadingState.value = Visibility.GONE
        if (result.status == true) {
            if (result.dishId == "-1") {
                mealPlannerMessage.value = result.message
            } else {
                mealPlannerSaved.value = true
            }
        } else {
            mealPlannerMessage.value = result.message
        }
    }

    /**
     * The server's reply is routed to mealPlannerDetail through handleMealPlannerDetail.
     */
    fun deleteMealPlannerDish(
        mealPlannerDishID: String,
        mCompositeDisposable: CompositeDisposable
    ) {
        mCompositeDisposable.add(
            apiInterface.deleteMealPlannerDish(mealPlannerDishID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { onMealPlannerDetailStarted(it) }
                .subscribe({ onMealPlannerDetailResponse(it) }, { onMealPlannerDetailError(it) })
        )
    }

    /**
     * Sends the type id, dish id and file parts as one multipart request. A true status posts the
     * server message to uploadMessage; any other status posts nothing.
     */
    fun uploadDishImage(
        mCompositDisposible: CompositeDisposable,
        uploadTypeId: RequestBody,
        dishId: RequestBody,
        multipartBody: List<MultipartBody.Part>
    ) {
        mCompositDisposible.add(
            apiInterface.saveKitchenDishMedia(uploadTypeId, dishId, multipartBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { onUploadStarted(it) }
                .subscribe({ onUploadResponse(it) }, { onUploadError(it) })
        )
    }

    /**
     * Reads saved planners from the repository for a date and type; type is sent as its decimal
     * string, e.g. 2 becomes "2". Each emission replaces cachedMealPlanners.
     */
    fun loadCachedMealPlanners(mCompositeDisposable: CompositeDisposable, date: String, type: Int) {
        mCompositeDisposable.add(
            dbHelper.observeMealsByDateAndType(date, type.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { onCachedMealPlannersStarted(it) }
                .subscribe(
                    { onCachedMealPlannersResponse(it) },
                    { onCachedMealPlannersError(it) }
                )
        )
    }

    /**
     * Network only: results go to mealPlanners and nothing is stored locally.
     */
    fun loadMealPlanners(
        getMealPlannerRequest: GetMealPlannerRequest,
        mCompositDisposible: CompositeDisposable
    ) {
        mCompositDisposible.add(
            apiInterface.getMealPlannerList(getMealPlannerRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { onMealPlannersStarted(it) }
                .subscribe({ onMealPlannersResponse(it) }, { onMealPlannersError(it) })
        )
    }

    /**
     * Sends the same request as loadMealPlanners, but the result goes to cachedMealPlanners and is
     * then written to the repository. dbDate becomes part of each stored id, while the request's
     * own date goes into each item's date field.
     */
    fun loadMealPlannersForDate(
        getMealPlannerRequest: GetMealPlannerRequest,
        mCompositDisposible: CompositeDisposable,
        dbDate: String
    ) {
        mCompositDisposible.add(
            apiInterface.getMealPlannerList(getMealPlannerRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { onMealPlannersForDateStarted(it) }
                .subscribe(
                    { onMealPlannersForDateResponse(mCompositDisposible, getMealPlannerRequest, dbDate, it) },
                    { onMealPlannersForDateError(it) }
                )
        )
    }

    /**
     * Fills dishes from the server; a status other than true posts nothing.
     */
    fun loadDishes(mealPlannerById: String, mCompositDisposible: CompositeDisposable) {
        mCompositDisposible.add(
            apiInterface.getMealPlannerById(mealPlannerById)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { onDishesStarted(it) }
                .subscribe({ onDishesResponse(it) }, { onDishesError(it) })
        )
    }

    /**
     * On a true status the whole DishResponse is posted to savedDish.
     */
    fun saveDish(mCompositDisposible: CompositeDisposable, saveDishRequest: SaveDishRequest) {
        mCompositDisposible.add(
            apiInterface.saveKitchenDish(saveDishRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { onSaveDishStarted(it) }
                .subscribe({ onSaveDishResponse(it) }, { onSaveDishError(it) })
        )
    }

    /**
     * The same call serves create and update; handleSaveMealPlannerResponse sorts the reply into
     * mealPlannerSaved or mealPlannerMessage.
     */
    fun saveMealPlanner(
        saveMealPlannerRequest: SaveMealPlannerRequest,
        mCompositDisposible: CompositeDisposable
    ) {
        mCompositDisposible.add(
            apiInterface.createOrUpdateMealPlanner(saveMealPlannerRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { onSaveMealPlannerStarted(it) }
                .subscribe({ onSaveMealPlannerResponse(it) }, { onSaveMealPlannerError(it) })
        )
    }
}
