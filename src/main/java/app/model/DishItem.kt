/*
 * Holds a dish's name, id, selection flag and allergen text, all mutable.
 */
package app.model

class DishItem(var dishName:String, var dishId:Int, var isSelected:Boolean, var dishAllergens:String) {
}
