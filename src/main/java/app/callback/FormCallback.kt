/*
 * Single-method callback that hands the five String fields of a submitted form to the implementer.
 */
package app.callback

interface FormCallback {
    fun onSubmit(
        fullName: String,
        relation: String,
        address: String,
        phone: String,
        msg: String
    )
}
