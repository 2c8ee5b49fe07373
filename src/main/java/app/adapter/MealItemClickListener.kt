package app.adapter

/**
 * The listener DraftMealsAdapter is built with. The adapter calls none of its members, so it
 * declares none.
 */
interface MealItemClickListener
