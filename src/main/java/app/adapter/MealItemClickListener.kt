package app.adapter

import app.model.GetMealPlannerResponse

/**
 * The listener DraftMealsAdapter is built with: a tap or a long press on a draft meal
 * (PublishedMealsAdapter takes one too, for a tap on a published meal).
 */
interface MealItemClickListener {
    fun onMealClicked(meal: GetMealPlannerResponse)
    fun onMealLongClicked(meal: GetMealPlannerResponse)
}
