/*
 * Robolectric tests for the kitchen screens: the dish library, the meal planner, resident orders
 * and meal feedback, driven through the real activities and fragments against TestServer and,
 * offline, the app's SQLite database. A test seeds rows on the stub server with addRow before a
 * screen opens, then clicks through the screens and checks list rows, toasts, server rows or
 * database rows. Lists are read by making and binding rows with each RecyclerView's own adapter,
 * so every row can be checked whether or not it is laid out. Offline tests first open a screen
 * online, then clear the active network and build a fresh screen that has to show the same rows.
 * Uploads are checked by running the feedback sync worker directly.
 */
package com.valreto.kitchen

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.work.ListenableWorker
import androidx.work.testing.TestListenableWorkerBuilder
import app.di.KitchenAppComponent
import app.observation.AddFeedbackFragment
import app.observation.MealPlanFragment
import app.observation.PlaceOrderFragment
import app.observation.ResidentDetailsFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.chip.ChipGroup
import com.theartofdev.edmodo.cropper.CropImageActivity
import com.valreto.kitchen.ui.activity.DishListActivity
import com.valreto.kitchen.ui.activity.MainActivity
import com.valreto.kitchen.workmanager.KitchenFeedbackPostSyncWorker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.addRow
import stubserver.rows
import java.io.File
import java.net.URL
import java.time.LocalDate

/** The kitchen: dish library, meal planner, resident orders and meal feedback. */
@RunWith(RobolectricTestRunner::class)
class KitchenTest {

    /**
     * A getter, so the current application is fetched on every use.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * LocalDate's toString is the ISO yyyy-MM-dd form, the form the seeded rows use for their
     * dates and the prefix of their created times.
     */
    private val today get() = LocalDate.now().toString()

    // ---- helpers ----

    /** Signs in and opens the main screen as it shows once the offline download is done. */
    private fun openMain(): MainActivity {
        // dataSynced is written with commit, which writes at once, so the main screen built next
        // reads it at creation.
        signIn("manager", "Manager@123")
        app.getSharedPreferences("kitchen_preferences", Context.MODE_PRIVATE).edit().putBoolean("dataSynced", true).commit()
        // visible() attaches the activity's window, so its views are laid out and take clicks.
        return Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
    }

    /**
     * Shows the section for menu item id and returns whatever fragment sits in frameLaayout once
     * its view exists; a later section call puts a different fragment there.
     */
    private fun MainActivity.section(id: Int): Fragment {
        shadowOf(this).clickMenuItem(id)
        waitUntil { supportFragmentManager.findFragmentById(R.id.frameLaayout)?.view != null }
        return supportFragmentManager.findFragmentById(R.id.frameLaayout)!!
    }

    private fun openDishList(): DishListActivity {
        val main = openMain()
        shadowOf(main).clickMenuItem(R.id.menuDishList)
        // The menu click only records the start of the dish list; the test builds that screen
        // itself from the recorded intent.
        val intent = shadowOf(main).nextStartedActivity
        val list = Robolectric.buildActivity(DishListActivity::class.java, intent).setup().visible().get()
        // Waits for at least one dish row, so callers can look rows up at once.
        waitUntil { list.findViewById<RecyclerView>(R.id.rv_dishList).count() > 0 }
        return list
    }

    /**
     * No adapter yet counts as an empty list.
     */
    private fun RecyclerView.count() = adapter?.itemCount ?: 0

    /** Row [i] of the list, made and bound by the list's own adapter. */
    @Suppress("UNCHECKED_CAST")
    private fun RecyclerView.row(i: Int): View {
        // A fresh holder is made and bound outside the RecyclerView's own layout, so any row can
        // be read, including rows that would be scrolled off screen. The unchecked cast lets any
        // adapter be driven this way.
        val a = adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        val holder = a.createViewHolder(this, a.getItemViewType(i))
        a.bindViewHolder(holder, i)
        return holder.itemView
    }

    /**
     * The texts of each row are joined with " | ", so one check can match text spread over several
     * views of a row.
     */
    private fun RecyclerView.rowTexts(): List<String> = (0 until count()).map { texts(row(it)).joinToString(" | ") }

    private fun RecyclerView.rowWith(text: String): View {
        val i = rowTexts().indexOfFirst { it.contains(text) }
        // When no row contains text, the failure message lists every row's text.
        assertTrue("no row with $text in ${rowTexts()}", i >= 0)
        // Returns a newly bound copy of the first matching row; clicks on it go through the
        // listeners the adapter set while binding.
        return row(i)
    }

    /**
     * Toasts are cleared first, so only a toast raised by action can end the wait.
     */
    private fun toastAfter(action: () -> Unit): String {
        ShadowToast.reset()
        action()
        waitUntil { ShadowToast.getLatestToast() != null }
        return ShadowToast.getTextOfLatestToast().toString()
    }

    private fun ChipGroup.click(title: String) {
        // Chips are added once the meal types have loaded, so the chip with exactly that title is
        // awaited before clicking; each child is expected to be a TextView.
        waitUntil { (0 until childCount).any { (getChildAt(it) as TextView).text == title } }
        (0 until childCount).map { getChildAt(it) as TextView }.first { it.text == title }.performClick()
    }

    /**
     * reified lets the fragment type be checked at run time; a sheet counts only once its view has
     * been created.
     */
    private inline fun <reified T : DialogFragment> MainActivity.sheet(): T {
        waitUntil { supportFragmentManager.fragments.any { it is T && it.view != null } }
        return supportFragmentManager.fragments.first { it is T } as T
    }

    /** The newest showing dialog of type [T] (a progress dialog may stand above it). */
    private inline fun <reified T : android.app.Dialog> shown(): T =
        ShadowDialog.getShownDialogs().filterIsInstance<T>().last { it.isShowing }

    /**
     * A null active network info is how these tests take the device offline; the incident tests
     * set a disconnected network instead.
     */
    private fun offline() {
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(cm).setActiveNetworkInfo(null)
    }

    /**
     * Opens the app's kitchen_database file read-only and returns column 0 of each row as a
     * string, with args bound to the ? placeholders; use closes the cursor, and the database is
     * closed after it.
     */
    private fun rows(sql: String, vararg args: String): List<String> {
        val db = SQLiteDatabase.openDatabase(app.getDatabasePath("kitchen_database").path, null, SQLiteDatabase.OPEN_READONLY)
        return db.rawQuery(sql, args).use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList() }.also { db.close() }
    }

    /** A published plan of [dishId] for today's [mealTypeId] and a resident's order of it. */
    private fun addOrder(orderId: Int, detailId: Int, residentId: Int, mealTypeId: Int, dishId: Int) {
        // The plan, its dish row and the order all take orderId as their key, and only the order
        // detail takes detailId. Plan and order are both dated today, and the order carries the
        // instructions "No salt".
        TestServer.server.addRow("mealPlans", """{"MealPlannerID": $orderId, "FK_CareHomeID": "1", "FK_MealTypeID": $mealTypeId, "StartDate": "$today",
            "EndTime": "$today", "IsDraft": false, "IsActive": true, "CreatedBy": "2", "CreatedDate": "${today}T07:00:00"}""")
        TestServer.server.addRow("mealPlanDishes", """{"MealPlannerDishID": $orderId, "MealPlannerID": $orderId, "FK_DishID": $dishId}""")
        TestServer.server.addRow("orders", """{"ResidentOrderID": $orderId, "FK_ResidentID": $residentId, "FK_CareHomeID": "1", "FK_MealTypeID": $mealTypeId,
            "OrderDate": "$today", "IsResidentChoice": false, "IsPreviousOrder": false, "OrderInstructions": "No salt", "CreatedBy": "2", "CreatedDate": "${today}T08:00:00"}""")
        TestServer.server.addRow("orderDetails", """{"ResidentOrderDetailsID": $detailId, "ResidentOrderID": $orderId, "FK_DishID": $dishId, "IsActive": true, "ModifiedDate": "${today}T08:00:00"}""")
    }

    /** The resident rows under the row of [dish] in the orders list, none while the dish is not listed. */
    private fun residentsOf(rv: RecyclerView, dish: String): List<String> {
        // Gives an empty list instead of failing while the dish has no row, so callers can poll it
        // during loading.
        val i = rv.rowTexts().indexOfFirst { it.contains(dish) }
        // rvOrderDetails is the list nested in a dish row; its rows are that dish's residents.
        return if (i < 0) emptyList() else rv.row(i).findViewById<RecyclerView>(R.id.rvOrderDetails).rowTexts()
    }

    /**
     * The orders screen on [mealType] (once the first meal type's list is in), with the row of [dish]
     * and its residents, among them [resident].
     */
    private fun ordersOf(main: MainActivity, mealType: String, dish: String, resident: String = ""): RecyclerView {
        val orders = main.section(R.id.menuOrders)
        val rv = orders.requireView().findViewById<RecyclerView>(R.id.rvOrders)
        // The list of the first meal type is awaited before the chip is clicked, so the wait below
        // sees the rows of the picked type.
        waitUntil { rv.count() > 0 }
        orders.requireView().findViewById<ChipGroup>(R.id.chipGroup).click(mealType)
        // With the default empty resident, contains("") is true of every row, so the wait then
        // only needs the dish to have one resident row or more.
        waitUntil { residentsOf(rv, dish).any { it.contains(resident) } }
        // The nested list comes from a newly bound dish row, not from the row on screen.
        return rv.rowWith(dish).findViewById(R.id.rvOrderDetails)
    }

    // ---- The dish library ----

    @Test
    fun dishLibraryListsTheCareHomesDishes() {
        val list = openDishList()
        val rows = list.findViewById<RecyclerView>(R.id.rv_dishList).rowTexts()
        // A row shows the dish name with its allergens in parentheses, and its dish type.
        assertTrue(rows.toString(), rows.any { it.contains("Porridge with honey (Allergens: Milk, Oats)") && it.contains("Main") })
        // One seeded dish has to be left out of this list.
        assertFalse(rows.any { it.contains("Cottage pie") })
        // Online, the add button is shown.
        assertEquals(View.VISIBLE, list.findViewById<View>(R.id.fab_createNewDishList).visibility)
    }

    @Test
    fun offlineTheLibraryComesFromTheDeviceAndCannotBeChanged() {
        // The library is opened once online, then a new list is built offline from a plain intent.
        openDishList()
        offline()
        val list = Robolectric.buildActivity(DishListActivity::class.java, Intent(app, DishListActivity::class.java)).setup().visible().get()
        val rv = list.findViewById<RecyclerView>(R.id.rv_dishList)
        waitUntil { rv.rowTexts().any { it.contains("Porridge with honey") } }
        // Offline, neither the add button nor a row's edit icon is shown.
        assertEquals(View.GONE, list.findViewById<View>(R.id.fab_createNewDishList).visibility)
        assertEquals(View.GONE, rv.rowWith("Porridge with honey").findViewById<View>(R.id.img_dishItemEdit).visibility)
    }

    private fun DishListActivity.openAddSheet(): BottomSheetDialog {
        // The click is repeated inside the wait until a bottom sheet is showing.
        waitUntil {
            findViewById<View>(R.id.fab_createNewDishList).performClick()
            ShadowDialog.getShownDialogs().any { it is BottomSheetDialog && it.isShowing }
        }
        val sheet = shown<BottomSheetDialog>()
        // More than one entry in spinner_Raisedby shows that the dish types have loaded.
        assertTrue(sheet.findViewById<Spinner>(R.id.spinner_Raisedby)!!.adapter.count > 1)
        return sheet
    }

    /** The edit sheet of [dish], from its row's edit icon (the sheet waits for the dish types). */
    private fun DishListActivity.openEditSheet(dish: String): BottomSheetDialog {
        val rv = findViewById<RecyclerView>(R.id.rv_dishList)
        waitUntil {
            // Clicks the dish's edit icon until its bottom sheet shows; the row is bound anew on
            // each try.
            rv.rowWith(dish).findViewById<View>(R.id.img_dishItemEdit).performClick()
            ShadowDialog.getShownDialogs().any { it is BottomSheetDialog && it.isShowing }
        }
        return shown()
    }

    @Test
    fun newDishIsSavedWithItsPhoto() {
        val list = openDishList()
        val sheet = list.openAddSheet()
        // Position 2 of spinner_Raisedby is the dish type chosen for the new dish.
        sheet.findViewById<Spinner>(R.id.spinner_Raisedby)!!.setSelection(2)
        sheet.findViewById<EditText>(R.id.tv_dishType)!!.setText("Kitchen test lasagne")
        sheet.findViewById<EditText>(R.id.tv_dishAllergies)!!.setText("Gluten, Milk")

        // The photo: gallery pick, then the crop screen hands it back.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Tapping the image opens a chooser dialog whose gallery button starts an activity for
        // result.
        sheet.findViewById<ImageView>(R.id.img_gridItemBottomSheet)!!.performClick()
        shown<AlertDialog>().findViewById<Button>(R.id.btnGallery)!!.performClick()
        // The gallery request is taken off the record, so its intent can be answered below.
        val pick = shadowOf(list).nextStartedActivityForResult
        val png = File(app.cacheDir, "lasagne.png")
        // A real 64 by 48 PNG is written to the cache, so the crop step has an image to decode.
        png.outputStream().use { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Returning the file's Uri as the gallery result makes the form start CropImageActivity.
        shadowOf(list).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(png)))
        waitUntil { shadowOf(list).peekNextStartedActivityForResult()?.intent?.component?.className == CropImageActivity::class.java.name }
        val cropRequest = shadowOf(list).nextStartedActivityForResult.intent
        // The crop screen runs for real, and its result code and intent are handed back to the
        // list screen the same way.
        val crop = Robolectric.buildActivity(CropImageActivity::class.java, cropRequest).setup().get()
        shadowOf(list).receiveResult(cropRequest, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)
        // The cropped image shows as the one image of the sheet.
        assertEquals(1, sheet.findViewById<RecyclerView>(R.id.rv_gridItemBottomSheet_Images)!!.count())

        val reply = toastAfter { sheet.findViewById<Button>(R.id.btnSave)!!.performClick() }
        // The message read after saving is the image upload's.
        assertEquals("Images uploaded successfully.", reply)
        val rv = list.findViewById<RecyclerView>(R.id.rv_dishList)
        // The new dish appears in the list with its allergens.
        waitUntil { rv.rowTexts().any { it.contains("Kitchen test lasagne (Allergens: Gluten, Milk)") } }
    }

    @Test
    fun editSavesTheDishUnderItsNewName() {
        // A dish seeded for this care home, so it is in the list and can be edited.
        TestServer.server.addRow("dishes", """{"DishID": 9101, "FK_CareHomeID": 1, "DishName": "Kitchen test stew", "FK_DishType": 2,
            "Allergies": "Celery", "Description": "", "Calories": "300", "IsActive": true}""")
        val list = openDishList()
        val rv = list.findViewById<RecyclerView>(R.id.rv_dishList)
        val sheet = list.openEditSheet("Kitchen test stew")
        val name = sheet.findViewById<EditText>(R.id.tv_dishType)!!
        // The sheet fills its fields after it opens, so the name is awaited before the allergens
        // are read.
        waitUntil { name.text.toString() == "Kitchen test stew" }
        assertEquals("Celery", sheet.findViewById<EditText>(R.id.tv_dishAllergies)!!.text.toString())
        name.setText("Kitchen test casserole")
        assertEquals("Dish updated successfully.", toastAfter { sheet.findViewById<Button>(R.id.btnSave)!!.performClick() })
        waitUntil { rv.rowTexts().any { it.contains("Kitchen test casserole") } }
        // The old name is gone from the list, so the edit changed the dish instead of adding a
        // second one.
        assertFalse(rv.rowTexts().any { it.contains("Kitchen test stew") })
    }

    @Test
    fun dishWithoutANameIsNotSaved() {
        val list = openDishList()
        val sheet = list.openAddSheet()
        // With a type chosen and no name, the name check refuses the save and the sheet stays
        // open.
        sheet.findViewById<Spinner>(R.id.spinner_Raisedby)!!.setSelection(1)
        sheet.findViewById<EditText>(R.id.tv_dishAllergies)!!.setText("None")
        assertEquals(list.getString(R.string.enterDishName), toastAfter { sheet.findViewById<Button>(R.id.btnSave)!!.performClick() })
        assertTrue(sheet.isShowing)
        // Position 0 of the type spinner counts as no type chosen, which gives the type message
        // once a name is entered.
        sheet.findViewById<Spinner>(R.id.spinner_Raisedby)!!.setSelection(0)
        sheet.findViewById<EditText>(R.id.tv_dishType)!!.setText("Kitchen test broth")
        assertEquals(list.getString(R.string.selectDishType), toastAfter { sheet.findViewById<Button>(R.id.btnSave)!!.performClick() })
    }

    @Test
    fun deleteRemovesTheDishFromTheLibrary() {
        TestServer.server.addRow("dishes", """{"DishID": 9102, "FK_CareHomeID": 1, "DishName": "Kitchen test curry", "FK_DishType": 2,
            "Allergies": "Mustard", "IsActive": true}""")
        val list = openDishList()
        val rv = list.findViewById<RecyclerView>(R.id.rv_dishList)
        rv.rowWith("Kitchen test curry").findViewById<View>(R.id.img_dishItemDelete).performClick()
        val confirm = shown<AlertDialog>()
        // The confirmation dialog shows the areYouSureToDelete text; btnYes deletes.
        assertEquals(list.getString(R.string.areYouSureToDelete), confirm.findViewById<TextView>(R.id.text_dialog_name)!!.text.toString())
        assertEquals("Dish deleted successfully.", toastAfter { confirm.findViewById<View>(R.id.btnYes)!!.performClick() })
        // The row disappears from the list.
        waitUntil { rv.rowTexts().none { it.contains("Kitchen test curry") } }
    }

    @Test
    fun removingThePhotoDeletesItOnTheServer() {
        TestServer.server.addRow("dishes", """{"DishID": 9103, "FK_CareHomeID": 1, "DishName": "Kitchen test tart", "FK_DishType": 3,
            "Allergies": "Gluten", "IsActive": true}""")
        // The image is linked to its dish by FK_DishID, written here as a string.
        TestServer.server.addRow("dishImages", """{"DishMediaID": 9103, "FK_DishID": "9103", "MediaPath": "KitchenDishImage/9103",
            "MediaName": "tart.png", "MediaOriginalName": "tart.png"}""")
        val list = openDishList()
        val rv = list.findViewById<RecyclerView>(R.id.rv_dishList)
        val sheet = list.openEditSheet("Kitchen test tart")
        val images = sheet.findViewById<RecyclerView>(R.id.rv_gridItemBottomSheet_Images)!!
        waitUntil { images.count() == 1 }
        // The close icon of the one image row deletes the image on the server.
        val reply = toastAfter { images.row(0).findViewById<View>(R.id.imageItem_close).performClick() }
        assertEquals("Image deleted successfully.", reply)
        // The sheet's image list is empty afterwards.
        assertEquals(0, images.count())
    }

    // ---- The meal planner ----

    @Test
    fun plannerShowsTodaysPublishedMeals() {
        // The planner's first view shows today's published meals with their allergens.
        val planner = openMain().section(R.id.menuMealPlanner)
        val published = planner.requireView().findViewById<RecyclerView>(R.id.rvPublishedMeals)
        waitUntil { published.count() > 0 }
        val rows = published.rowTexts()
        assertTrue(rows.toString(), rows.any { it.contains("Porridge with honey") && it.contains("Allergens: Milk, Oats") })
        assertTrue(rows.any { it.contains("Orange juice") })
        // Tomato soup is not in this first view; the meal-type test below finds it under Lunch.
        assertFalse(rows.any { it.contains("Tomato soup") })
    }

    @Test
    fun offlineThePublishedMealsComeFromTheDevice() {
        val main = openMain()
        // Opened online first, so the published meals have been seen before going offline.
        val online = main.section(R.id.menuMealPlanner).requireView().findViewById<RecyclerView>(R.id.rvPublishedMeals)
        waitUntil { online.rowTexts().any { it.contains("Porridge with honey") } }
        offline()
        // A fresh main screen, built offline.
        val again = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        val planner = again.section(R.id.menuMealPlanner).requireView()
        val published = planner.findViewById<RecyclerView>(R.id.rvPublishedMeals)
        waitUntil { published.rowTexts().any { it.contains("Porridge with honey") } }
        // Offline, no draft plans are listed at all.
        assertEquals(0, planner.findViewById<RecyclerView>(R.id.rvDraftMeals).count())
    }

    @Test
    fun plannerShowsThePickedMealTypeAndDay() {
        val tomorrow = LocalDate.now().plusDays(1)
        // A published plan dated tomorrow; its dish shows only once tomorrow is picked.
        TestServer.server.addRow("mealPlans", """{"MealPlannerID": 9801, "FK_CareHomeID": "1", "FK_MealTypeID": 2, "StartDate": "$tomorrow",
            "EndTime": "$tomorrow", "IsDraft": false, "IsActive": true, "CreatedBy": "2", "CreatedDate": "${today}T07:00:00"}""")
        TestServer.server.addRow("mealPlanDishes", """{"MealPlannerDishID": 9801, "MealPlannerID": 9801, "FK_DishID": 2}""")
        val planner = openMain().section(R.id.menuMealPlanner).requireView()
        val published = planner.findViewById<RecyclerView>(R.id.rvPublishedMeals)
        waitUntil { published.rowTexts().any { it.contains("Porridge with honey") } }
        // Picking Lunch in the meal-type list brings up Tomato soup and removes the first view's
        // dishes.
        planner.findViewById<RecyclerView>(R.id.rvMealTypes).rowWith("Lunch").findViewById<View>(R.id.item_meal_type).performClick()
        waitUntil { published.rowTexts().any { it.contains("Tomato soup") } }
        assertFalse(published.rowTexts().any { it.contains("Porridge with honey") || it.contains("Scrambled eggs") })
        // Position 1 of the date spinner shows the seeded plan's dish.
        planner.findViewById<Spinner>(R.id.spMealPlannerDate).setSelection(1)
        waitUntil { published.rowTexts().any { it.contains("Scrambled eggs") } }
    }

    /** Opens the new-plan sheet from the planner and picks [dishes] of the dish list. */
    private fun newPlan(main: MainActivity, mealType: String, vararg dishes: String): MealPlanFragment {
        // Reuses the planner already in frameLaayout when there is one, so a second plan in the
        // same test opens from the same fragment.
        val planner = main.supportFragmentManager.findFragmentById(R.id.frameLaayout) as? app.observation.MealPlannerFragment
            ?: main.section(R.id.menuMealPlanner)
        planner.requireView().findViewById<View>(R.id.fabAdd).performClick()
        val sheet = main.sheet<MealPlanFragment>()
        val root = sheet.requireView()
        root.findViewById<ChipGroup>(R.id.chipGroup).click(mealType)
        // Both date pickers are accepted with the values they open with.
        root.findViewById<View>(R.id.cvStartDate).performClick()
        shown<android.app.DatePickerDialog>().getButton(android.app.DatePickerDialog.BUTTON_POSITIVE).performClick()
        root.findViewById<View>(R.id.cvEndDate).performClick()
        shown<android.app.DatePickerDialog>().getButton(android.app.DatePickerDialog.BUTTON_POSITIVE).performClick()
        // Without dishes the picker is never opened, which leaves the plan without a dish.
        if (dishes.isNotEmpty()) {
            root.findViewById<View>(R.id.tv_spinnerSelectDish).performClick()
            val dialog = shown<AlertDialog>()
            val lv = dialog.findViewById<android.widget.ListView>(R.id.lv_SelectDishListView)!!
            // More than one entry shows that the dishes have loaded.
            waitUntil { lv.adapter.count > 1 }
            for (dish in dishes) {
                // Finds each dish in a view the ListView's adapter makes for a position, then
                // clicks that position as a user would; first throws when a dish is missing.
                val i = (0 until lv.adapter.count).first { texts(lv.adapter.getView(it, null, lv)).any { t -> t.contains(dish) } }
                lv.performItemClick(lv.adapter.getView(i, null, lv), i, i.toLong())
            }
            // btnYes confirms the chosen dishes.
            dialog.findViewById<View>(R.id.btnYes)!!.performClick()
        }
        return sheet
    }

    @Test
    fun publishedPlanShowsAsPublishedAndADraftAsDraft() {
        val main = openMain()
        val sheet = newPlan(main, "Supper", "Rice pudding")
        // The label shows the one dish chosen.
        assertEquals("Rice pudding", sheet.requireView().findViewById<TextView>(R.id.tv_spinnerSelectDish).text.toString())
        sheet.requireView().findViewById<View>(R.id.btnPublish).performClick()
        val planner = main.supportFragmentManager.findFragmentById(R.id.frameLaayout)!!
        val published = planner.requireView().findViewById<RecyclerView>(R.id.rvPublishedMeals)
        waitUntil { published.rowTexts().any { it.contains("Rice pudding") } }
        // The plan just published is the last mealPlans row on the stub server and carries
        // CreatedBy "2".
        assertEquals("2", TestServer.server.rows("mealPlans").last()["CreatedBy"].asString)

        val draft = newPlan(main, "Supper", "Apple crumble")
        draft.requireView().findViewById<View>(R.id.btnDraft).performClick()
        val drafts = planner.requireView().findViewById<RecyclerView>(R.id.rvDraftMeals)
        waitUntil { drafts.rowTexts().any { it.contains("Apple crumble") } }
        // The draft shows only among drafts.
        assertFalse(published.rowTexts().any { it.contains("Apple crumble") })
    }

    @Test
    fun planWithoutADishIsNotSaved() {
        val main = openMain()
        val sheet = newPlan(main, "Dinner")
        // Publishing without a dish is refused with a toast, and the sheet stays open.
        assertEquals("Please select dish", toastAfter { sheet.requireView().findViewById<View>(R.id.btnPublish).performClick() })
        assertTrue(sheet.isAdded)
    }

    @Test
    fun dishIsRemovedFromADraftPlan() {
        // A draft plan of today, seeded so it is in the draft list.
        TestServer.server.addRow("mealPlans", """{"MealPlannerID": 9201, "FK_CareHomeID": "1", "FK_MealTypeID": 1, "StartDate": "$today",
            "EndTime": "$today", "IsDraft": true, "IsActive": true, "CreatedBy": "2", "CreatedDate": "${today}T07:00:00"}""")
        TestServer.server.addRow("mealPlanDishes", """{"MealPlannerDishID": 9201, "MealPlannerID": 9201, "FK_DishID": 7}""")
        val planner = openMain().section(R.id.menuMealPlanner)
        val drafts = planner.requireView().findViewById<RecyclerView>(R.id.rvDraftMeals)
        waitUntil { drafts.rowTexts().any { it.contains("Rice pudding") } }
        // A long click on the draft row offers to remove the dish, and the positive button
        // confirms.
        drafts.rowWith("Rice pudding").performLongClick()
        shown<AlertDialog>().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil { drafts.rowTexts().none { it.contains("Rice pudding") } }
    }

    @Test
    fun draftOpenedFromItsRowIsPublished() {
        TestServer.server.addRow("mealPlans", """{"MealPlannerID": 9601, "FK_CareHomeID": "1", "FK_MealTypeID": 1, "StartDate": "$today",
            "EndTime": "$today", "IsDraft": true, "IsActive": true, "CreatedBy": "2", "CreatedDate": "${today}T07:00:00"}""")
        TestServer.server.addRow("mealPlanDishes", """{"MealPlannerDishID": 9601, "MealPlannerID": 9601, "FK_DishID": 6}""")
        val main = openMain()
        val planner = main.section(R.id.menuMealPlanner).requireView()
        val drafts = planner.findViewById<RecyclerView>(R.id.rvDraftMeals)
        waitUntil { drafts.rowTexts().any { it.contains("Apple crumble & custard") } }
        drafts.rowWith("Apple crumble & custard").performClick()
        val root = main.sheet<MealPlanFragment>().requireView()
        // The sheet opened from the row is filled with the draft's dish.
        waitUntil { root.findViewById<TextView>(R.id.tv_spinnerSelectDish).text.toString() == "Apple crumble & custard" }
        root.findViewById<View>(R.id.btnPublish).performClick()
        val published = planner.findViewById<RecyclerView>(R.id.rvPublishedMeals)
        // Both have to hold: the dish is published and no longer a draft, so publishing moves the
        // plan instead of copying it.
        waitUntil { published.rowTexts().any { it.contains("Apple crumble & custard") } && drafts.rowTexts().none { it.contains("Apple crumble & custard") } }
    }

    @Test
    fun publishedPlanIsEditedFromThePlannerAndSavedAsDraft() {
        TestServer.server.addRow("mealPlans", """{"MealPlannerID": 9701, "FK_CareHomeID": "1", "FK_MealTypeID": 1, "StartDate": "$today",
            "EndTime": "$today", "IsDraft": false, "IsActive": true, "CreatedBy": "2", "CreatedDate": "${today}T07:00:00"}""")
        TestServer.server.addRow("mealPlanDishes", """{"MealPlannerDishID": 9701, "MealPlannerID": 9701, "FK_DishID": 5}""")
        val main = openMain()
        val published = main.section(R.id.menuMealPlanner).requireView().findViewById<RecyclerView>(R.id.rvPublishedMeals)
        waitUntil { published.rowTexts().any { it.contains("Fish pie") } }
        published.rowWith("Fish pie").performClick()
        // Clicking a published row opens the same sheet, filled with that plan.
        val root = main.sheet<MealPlanFragment>().requireView()
        val label = root.findViewById<TextView>(R.id.tv_spinnerSelectDish)
        waitUntil { label.text.toString() == "Fish pie" }
        root.findViewById<View>(R.id.tv_spinnerSelectDish).performClick()
        val lv = shown<AlertDialog>().findViewById<android.widget.ListView>(R.id.lv_SelectDishListView)!!
        // The server check below expects dish "5" gone and dish "4" present, so clicking the dish
        // already chosen removes it and the other click adds the new one.
        for (dish in listOf("Fish pie", "Shepherd's pie")) {
            val i = (0 until lv.adapter.count).first { texts(lv.adapter.getView(it, null, lv)).any { t -> t.contains(dish) } }
            lv.performItemClick(lv.adapter.getView(i, null, lv), i, i.toLong())
        }
        shown<AlertDialog>().findViewById<View>(R.id.btnYes)!!.performClick()
        root.findViewById<View>(R.id.btnDraft).performClick()
        // Reads the plan from the server until it is a draft holding dish "4" and not dish "5";
        // dish ids are strings in that JSON.
        waitUntil {
            val plan = URL(TestServer.server.baseUrl() + "Kitchen/GetMealPlannerById/9701").readText()
            plan.contains("\"IsDraft\":true") && plan.contains("\"FK_DishID\":\"4\"") && !plan.contains("\"FK_DishID\":\"5\"")
        }
    }

    // ---- Orders and feedback ----

    @Test
    fun ordersOfTheDayShowPerDishWithTheirResidents() {
        val main = openMain()
        val residents = ordersOf(main, "Lunch", "Tomato soup", "Edith")
        val rows = residents.rowTexts()
        // A resident row shows the resident's room as well as the name.
        assertTrue(rows.toString(), rows.any { it.contains("Edith") && it.contains("Room G1") })
        assertFalse(rows.any { it.contains("Arthur") })

        // A row reused for a dish that nobody ordered shows none of the residents it showed before.
        val dishes = main.supportFragmentManager.findFragmentById(R.id.frameLaayout)!!.requireView().findViewById<RecyclerView>(R.id.rvOrders)
        // One holder is bound twice, the way RecyclerView reuses a row: first to the dish with
        // residents, expanded, then to a dish whose count reads "0".
        @Suppress("UNCHECKED_CAST") val adapter = dishes.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        val holder = adapter.createViewHolder(dishes, 0)
        adapter.bindViewHolder(holder, dishes.rowTexts().indexOfFirst { it.contains("Tomato soup") })
        holder.itemView.findViewById<View>(R.id.clExpand).performClick()
        adapter.bindViewHolder(holder, (0 until dishes.count()).first { dishes.row(it).findViewById<TextView>(R.id.tvOrderCount).text == "0" })
        // The reused row's nested list is empty instead of still holding the residents of its
        // first binding.
        assertEquals(0, holder.itemView.findViewById<RecyclerView>(R.id.rvOrderDetails).count())
    }

    /** The new-order sheet from the orders screen, on [mealType]. */
    private fun placeOrderSheet(main: MainActivity, mealType: String): View {
        val orders = main.section(R.id.menuOrders)
        // The meal type is picked on the orders screen and again inside the sheet.
        orders.requireView().findViewById<ChipGroup>(R.id.chipGroup).click(mealType)
        orders.requireView().findViewById<View>(R.id.fabAdd).performClick()
        val sheet = main.sheet<PlaceOrderFragment>().requireView()
        sheet.findViewById<ChipGroup>(R.id.chipGroup).click(mealType)
        return sheet
    }

    private fun View.pickResident(name: String) {
        // Clicks until an android.app.AlertDialog shows, not the appcompat one; items are matched
        // by their toString.
        waitUntil { findViewById<View>(R.id.select_resident).performClick(); ShadowDialog.getShownDialogs().any { it is android.app.AlertDialog && it.isShowing } }
        val picker = shown<android.app.AlertDialog>()
        val lv = picker.listView
        val i = (0 until lv.adapter.count).first { lv.adapter.getItem(it).toString().contains(name) }
        // Ticks the checkbox of a newly made item view, then confirms; the wait below checks that
        // the name reached select_resident_name.
        lv.adapter.getView(i, null, lv).findViewById<CheckBox>(R.id.multi_select_resident_checkbox).isChecked = true
        picker.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil { findViewById<TextView>(R.id.select_resident_name).text.contains(name) }
    }

    private fun View.pickMeal(dish: String) {
        val meals = findViewById<RecyclerView>(R.id.rvMeals)
        // The meals of the chosen type load after the sheet opens.
        waitUntil { meals.rowTexts().any { it.contains(dish) } }
        meals.rowWith(dish).findViewById<View>(R.id.ivMeal).performClick()
    }

    @Test
    fun offlineTheOrdersComeFromTheDevice() {
        ordersOf(openMain(), "Lunch", "Tomato soup", "Edith")
        offline()
        val again = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        // The same dish and resident appear offline, room included.
        val residents = ordersOf(again, "Lunch", "Tomato soup", "Edith")
        assertTrue(residents.rowTexts().any { it.contains("Room G1") })
    }

    @Test
    fun orderIsPlacedForAResident() {
        val main = openMain()
        val sheet = placeOrderSheet(main, "Breakfast")
        sheet.pickMeal("Scrambled eggs")
        sheet.pickResident("George")
        sheet.findViewById<EditText>(R.id.etInstructions).setText("Toast on the side")
        sheet.findViewById<View>(R.id.btnSaveOrder).performClick()

        // The sheet closes once the order is saved.
        waitUntil { main.supportFragmentManager.fragments.none { it is PlaceOrderFragment } }
        val rv = main.supportFragmentManager.findFragmentById(R.id.frameLaayout)!!.requireView().findViewById<RecyclerView>(R.id.rvOrders)
        // The new order shows under its dish on the orders screen.
        waitUntil { residentsOf(rv, "Scrambled eggs").any { it.contains("George") } }
    }

    @Test
    fun orderWithoutADishIsRefused() {
        val sheet = placeOrderSheet(openMain(), "Breakfast")
        // The resident is checked before the dish, so with neither chosen the resident message
        // comes first.
        assertEquals("Please enter resident name", toastAfter { sheet.findViewById<View>(R.id.btnSaveOrder).performClick() })
        sheet.pickResident("Dorothy")
        assertEquals("Please Select Dish", toastAfter { sheet.findViewById<View>(R.id.btnSaveOrder).performClick() })
    }

    @Test
    fun offlineOrderIsKeptToSync() {
        val sheet = placeOrderSheet(openMain(), "Breakfast")
        sheet.pickResident("Margaret")
        sheet.pickMeal("Porridge")
        // Going offline after the picks means only the save runs without a network.
        offline()
        sheet.findViewById<EditText>(R.id.etInstructions).setText("Offline porridge")
        sheet.findViewById<View>(R.id.btnSaveOrder).performClick()
        // The offline order is found in the local database by its unique instructions.
        waitUntil { rows("SELECT syncStatus FROM OrderResidentsModel WHERE orderInstructions = ?", "Offline porridge").isNotEmpty() }
        // Exactly one row, with syncStatus stored as the text ["1"].
        assertEquals(listOf("[\"1\"]"), rows("SELECT syncStatus FROM OrderResidentsModel WHERE orderInstructions = ?", "Offline porridge"))
    }

    @Test
    fun orderIsCancelledWithAReason() {
        // The plan, the order and its detail all have id 9301.
        addOrder(9301, 9301, 103, 4, 7)
        val main = openMain()
        val residents = ordersOf(main, "Supper", "Rice pudding", "Margaret")
        residents.rowWith("Margaret").findViewById<View>(R.id.ivDelete).performClick()
        val dialog = shown<AlertDialog>()
        // Saving with no reason is refused.
        assertEquals("Enter reason to delete order", toastAfter { dialog.findViewById<View>(R.id.btnSave)!!.performClick() })
        dialog.findViewById<EditText>(R.id.etReason)!!.setText("Resident is in hospital")
        dialog.findViewById<View>(R.id.btnSave)!!.performClick()

        // The orders screen is opened again, so the cancelled row is bound afresh and shows its
        // delete-reason icon once the cancellation is stored.
        val rv = ordersOf(main, "Supper", "Rice pudding")
        waitUntil { rv.rowWith("Margaret").findViewById<View>(R.id.ivDeleteReason).visibility == View.VISIBLE }
        rv.rowWith("Margaret").findViewById<View>(R.id.ivDeleteReason).performClick()
        val reason = shown<AlertDialog>()
        // The reason dialog shows the reason entered.
        assertEquals("Resident is in hospital", reason.findViewById<TextView>(R.id.tvReason)!!.text.toString())
    }

    @Test
    fun offlineCancellationIsKeptToSync() {
        addOrder(9302, 9302, 104, 4, 4)
        val main = openMain()
        val residents = ordersOf(main, "Supper", "Shepherd", "George")
        offline()
        residents.rowWith("George").findViewById<View>(R.id.ivDelete).performClick()
        val dialog = shown<AlertDialog>()
        dialog.findViewById<EditText>(R.id.etReason)!!.setText("Changed their mind")
        dialog.findViewById<View>(R.id.btnSave)!!.performClick()
        // The row is found by the seeded detail id passed as a string; any value containing "2"
        // ends the wait.
        waitUntil { rows("SELECT syncStatus FROM OrderResidentsModel WHERE residentOrderDetailsID = ?", "9302").any { it.contains("2") } }
        // single() also checks there is exactly one such row.
        assertEquals("Changed their mind", rows("SELECT deleteReason FROM OrderResidentsModel WHERE residentOrderDetailsID = ?", "9302").single())
    }

    /** The line of the timeline (its rows are built in code) that shows [dish] among an order's dishes. */
    private fun dishLine(root: View, dish: String): ViewGroup? {
        // Searches the view tree depth first and returns the first ViewGroup with a direct
        // TextView child whose text equals dish exactly; a leaf view or no match gives null.
        if (root !is ViewGroup) return null
        if ((0 until root.childCount).any { (root.getChildAt(it) as? TextView)?.text?.toString() == dish }) return root
        return (0 until root.childCount).mapNotNull { dishLine(root.getChildAt(it), dish) }.firstOrNull()
    }

    /** Opens [resident]'s timeline from the main screen and returns the line of [dish] once it shows. */
    private fun MainActivity.timelineDishLine(resident: String, dish: String): ViewGroup {
        val residents = findViewById<RecyclerView>(R.id.rv_ResidanceRecyclerView)
        waitUntil { residents.rowTexts().any { it.contains(resident) } }
        // Tapping the resident's card opens ResidentDetailsFragment.
        residents.rowWith(resident).findViewById<View>(R.id.cardlayout).performClick()
        waitUntil { supportFragmentManager.fragments.any { it is ResidentDetailsFragment && it.view != null } }
        val details = supportFragmentManager.fragments.first { it is ResidentDetailsFragment }.requireView()
        // tvobservation switches the details to the timeline list.
        details.findViewById<View>(R.id.tvobservation).performClick()
        val timeline = details.findViewById<RecyclerView>(R.id.recycler_view)
        // The timeline loads after the switch, so its rows are bound again on every poll.
        waitUntil { (0 until timeline.count()).any { dishLine(timeline.row(it), dish) != null } }
        return (0 until timeline.count()).mapNotNull { dishLine(timeline.row(it), dish) }.first()
    }

    @Test
    fun orderIsCancelledFromTheResidentsTimeline() {
        addOrder(9303, 9303, 101, 1, 6)
        val line = openMain().timelineDishLine("Edith Walker", "Apple crumble & custard")
        (0 until line.childCount).map { line.getChildAt(it) }.last { it is ImageView && it.hasOnClickListeners() }.performClick()
        // The reason dialog is found as the showing dialog that has an etReason field, whatever
        // its class.
        val dialog = ShadowDialog.getShownDialogs().last { it.isShowing && it.findViewById<View>(R.id.etReason) != null }
        dialog.findViewById<EditText>(R.id.etReason).setText("Gone out for lunch")
        dialog.findViewById<View>(R.id.btnSave).performClick()

        // Reads the order details from the server and keeps the text from detail id 9303 up to the
        // next closing brace, which holds only that detail's fields; it must hold IsDeleted 1 and
        // the reason entered.
        waitUntil {
            val order = URL(TestServer.server.baseUrl() + "observation/getOrderDetails/101/null").readText()
                .substringAfter("\"ResidentOrderDetailsID\":9303").substringBefore("}")
            order.contains("\"IsDeleted\":1") && order.contains("\"DeleteReason\":\"Gone out for lunch\"")
        }
    }

    private fun feedbackSheet(main: MainActivity, mealType: String, dish: String, resident: String): View {
        val residents = ordersOf(main, mealType, dish, resident)
        // The feedback icon of the resident's row opens AddFeedbackFragment.
        residents.rowWith(resident).findViewById<View>(R.id.ivFeedback).performClick()
        return main.sheet<AddFeedbackFragment>().requireView()
    }

    /** Rates the dish in the feedback [sheet], writes [text] and publishes; returns once the sheet has closed. */
    private fun MainActivity.publishFeedback(sheet: View, rating: Float, text: String) {
        sheet.findViewById<RatingBar>(R.id.feedback_Rating).rating = rating
        sheet.findViewById<EditText>(R.id.et_feedback_Rating).setText(text)
        sheet.findViewById<View>(R.id.btnPublish).performClick()
        waitUntil { supportFragmentManager.fragments.none { it is AddFeedbackFragment } }
    }

    @Test
    fun feedbackAndRatingAreRecorded() {
        addOrder(9401, 9401, 105, 3, 5)
        val main = openMain()
        val sheet = feedbackSheet(main, "Dinner", "Fish pie", "Dorothy")
        // The sheet names the dish of the order.
        assertEquals("Fish pie", sheet.findViewById<TextView>(R.id.tvMeal).text.toString())
        main.publishFeedback(sheet, 4f, "Ate it all")
        // Day 1 is today's feedback.
        val feedback = feedbackOn(main, 1)
        waitUntil { feedback.rowTexts().any { it.contains("Fish pie") } }
    }

    @Test
    fun feedbackWithoutARatingIsRefused() {
        addOrder(9402, 9402, 104, 3, 4)
        val sheet = feedbackSheet(openMain(), "Dinner", "Shepherd", "George")
        sheet.findViewById<EditText>(R.id.et_feedback_Rating).setText("Fine")
        // Publishing without a rating is refused, even with text.
        assertEquals("Please give us rating", toastAfter { sheet.findViewById<View>(R.id.btnPublish).performClick() })
    }

    @Test
    fun offlineFeedbackIsKeptToSync() {
        addOrder(9403, 9403, 103, 3, 3)
        val main = openMain()
        val sheet = feedbackSheet(main, "Dinner", "Tomato soup", "Margaret")
        offline()
        // Offline is set after the sheet opened, so only the publish runs without a network.
        sheet.findViewById<RatingBar>(R.id.feedback_Rating).rating = 2f
        sheet.findViewById<EditText>(R.id.et_feedback_Rating).setText("Too cold")
        sheet.findViewById<View>(R.id.btnPublish).performClick()
        // The offline feedback is kept in FeedbackDetailModel under its order detail id.
        waitUntil { rows("SELECT syncStatus FROM FeedbackDetailModel WHERE residentOrderDetailsId = ?", "9403").any { it.contains("3") } }
        assertEquals("Too cold", rows("SELECT feedbackDetails FROM FeedbackDetailModel WHERE residentOrderDetailsId = ?", "9403").single())

        // Given on 5 December (the device keeps dd/MM/yyyy HH:mm), it reaches the server dated 5 December by the upload.
        val year = java.time.LocalDate.now().year
        // The stored date is rewritten in the device's dd/MM/yyyy HH:mm form, so the final check
        // tests the upload's change to the server's ISO form, with day and month kept apart.
        SQLiteDatabase.openDatabase(app.getDatabasePath("kitchen_database").path, null, SQLiteDatabase.OPEN_READWRITE).use {
            it.execSQL("UPDATE FeedbackDetailModel SET createdDate = ? WHERE residentOrderDetailsId = ?", arrayOf<Any>("05/12/$year 10:00", 9403))
        }
        // Runs the upload once, now that the network is the only thing left.
        uploadFeedback()
        // The server holds exactly one feedback row for detail 9403, with CreatedDate in ISO form.
        assertEquals("$year-12-05T10:00:00", TestServer.server.rows("feedback").single { it.get("FK_ResidentOrderDetailsID").asInt == 9403 }.get("CreatedDate").asString)
    }

    /** Runs the feedback upload as the sync chain runs it; it succeeds. */
    private fun uploadFeedback() {
        // Built with the worker factory of a fresh app component, so the worker gets its
        // dependencies the way the app's sync would.
        val worker = TestListenableWorkerBuilder.from(app, KitchenFeedbackPostSyncWorker::class.java)
            .setWorkerFactory(KitchenAppComponent.builder().application(app).build().workerFactory()).build()
        // get() blocks until the work ends, and the result must be success.
        assertEquals(ListenableWorker.Result.success(), worker.startWork().get())
    }

    /** The feedback screen on "Yesterday" (0) or "Today" (1), as picked from its spinner. */
    private fun feedbackOn(main: MainActivity, day: Int): RecyclerView {
        val feedback = main.section(R.id.menuFeedback).requireView()
        val spinner = feedback.findViewById<Spinner>(R.id.spFeedbackFilter)
        // settle runs the screen's pending work first, so the choice set below is the last one
        // made.
        settle()
        spinner.setSelection(day)
        return feedback.findViewById(R.id.rvFeedback)
    }

    @Test
    fun yesterdaysFeedbackIsConsolidatedPerDish() {
        val rv = feedbackOn(openMain(), 0)
        waitUntil { rv.rowTexts().any { it.contains("Shepherd's pie") } }
        val pie = rv.rowWith("Shepherd's pie")
        // Some text in the dish row contains "4".
        assertTrue(texts(pie).toString(), texts(pie).any { it.contains("4") })
        val residents = pie.findViewById<RecyclerView>(R.id.rvFeedbackDetails)
        // The nested list shows each resident's feedback text.
        assertTrue(residents.rowTexts().toString(), residents.rowTexts().any { it.contains("Lovely, a bit salty") })
    }

    // Feedback from the timeline: a second resident's rating of yesterday's dish joins the first under that dish, averaged.
    @Test
    fun feedbackGivenFromTheTimelineJoinsTheDaysOtherFeedbackOfTheDish() {
        val yesterday = LocalDate.now().minusDays(1)
        // An order of yesterday for resident 102 on meal type 2 with dish 6, so the timeline shows
        // it.
        TestServer.server.addRow("orders", """{"ResidentOrderID": 9901, "FK_ResidentID": 102, "FK_CareHomeID": "1", "FK_MealTypeID": 2, "OrderDate": "$yesterday",
            "IsResidentChoice": false, "IsPreviousOrder": false, "OrderInstructions": "", "CreatedBy": "2", "CreatedDate": "${yesterday}T08:00:00"}""")
        TestServer.server.addRow("orderDetails", """{"ResidentOrderDetailsID": 9901, "ResidentOrderID": 9901, "FK_DishID": 6, "IsActive": true, "ModifiedDate": "${yesterday}T08:00:00"}""")
        val main = openMain()
        val line = main.timelineDishLine("Arthur Hill", "Apple crumble & custard")
        (0 until line.childCount).map { line.getChildAt(it) }.filter { it is ImageView && it.hasOnClickListeners() }.first().performClick()
        // The rating of 2 is given from the timeline line's icon.
        main.publishFeedback(main.sheet<AddFeedbackFragment>().requireView(), 2f, "Too sweet")

        val rv = feedbackOn(main, 0)
        waitUntil { rv.rowTexts().any { it.contains("Apple crumble") } }
        val crumble = rv.rowWith("Apple crumble")
        // The dish row shows 3.5 once the new rating of 2 is averaged in with the day's earlier
        // feedback.
        assertTrue(texts(crumble).toString(), texts(crumble).any { it.contains("3.5") })
        val entries = crumble.findViewById<RecyclerView>(R.id.rvFeedbackDetails).rowTexts()
        // Both the earlier text and the new one are listed under the dish.
        assertTrue(entries.toString(), entries.any { it.contains("Enjoyed it") } && entries.any { it.contains("Too sweet") })
    }

    @Test
    fun offlineTheFeedbackComesFromTheDevice() {
        val rv = feedbackOn(openMain(), 0)
        waitUntil { rv.rowTexts().any { it.contains("Apple crumble") } }
        offline()
        // A fresh main screen, built offline, shows yesterday's feedback from the device.
        val again = feedbackOn(Robolectric.buildActivity(MainActivity::class.java).setup().visible().get(), 0)
        waitUntil { again.rowTexts().any { it.contains("Apple crumble") } }
    }

    @Test
    fun feedbackMarkedForDeletionIsDeletedOnTheServerByTheUpload() {
        addOrder(9501, 9501, 102, 3, 8)
        TestServer.server.addRow("feedback", """{"OrderFeedbackID": 9501, "FK_ResidentID": 102, "FK_ResidentOrderDetailsID": 9501, "FK_DishID": 8,
            "FeedbackDetails": "Entered for the wrong resident", "OrderRating": "3", "IsActive": true, "Date": "$today", "CreatedBy": "2",
            "CreatedDate": "${today}T12:00:00", "ModifiedDate": "${today}T12:00:00"}""")
        val main = openMain()
        // While the order has feedback, its cancel icon is hidden.
        assertEquals(View.GONE, ordersOf(main, "Dinner", "Orange juice", "Arthur").rowWith("Arthur").findViewById<View>(R.id.ivDelete).visibility)
        val feedback = feedbackOn(main, 1)
        // Today's feedback list has loaded, so the entry is in the local database before it is
        // marked.
        waitUntil { feedback.rowTexts().any { it.contains("Orange juice") } }

        // No screen marks a feedback for deletion: the entry is marked as the upload reads it.
        val db = SQLiteDatabase.openDatabase(app.getDatabasePath("kitchen_database").path, null, SQLiteDatabase.OPEN_READWRITE)
        // The entry is marked for the upload straight in the database by its feedback id 9501.
        db.execSQL("UPDATE FeedbackDetailModel SET isNeedToSync = 1, syncStatus = ?, deleteReason = ? WHERE orderFeedbackID = ?",
            arrayOf<Any>("[\"4\"]", "Entered for the wrong resident", 9501))
        // The database is closed before the worker opens it.
        db.close()
        uploadFeedback()

        // The order has no feedback any more, so it can be cancelled again (a fresh screen, nothing kept in memory).
        val again = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        // On a fresh main screen the cancel icon is visible again, so the upload removed the
        // feedback on the server.
        assertEquals(View.VISIBLE, ordersOf(again, "Dinner", "Orange juice", "Arthur").rowWith("Arthur").findViewById<View>(R.id.ivDelete).visibility)
    }
}
