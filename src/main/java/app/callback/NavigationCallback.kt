/*
 * Order callbacks: onStart and onStop receive the order model, onCompleted also gets the
 * DishItem2, and onError receives a message that may be null.
 */
package app.callback

import app.model.DishItem2
import app.model.OrderResidentsModel

interface NavigationCallback {
    fun onCompleted(
        orderModel: OrderResidentsModel,
        dish: DishItem2
    )
    fun onError(errorMessage: String?)
    fun onStart(orderModel: OrderResidentsModel)
    fun onStop(orderModel: OrderResidentsModel)

}
