/*
 * Single callback that delivers a CareHome result, which may be null, to the implementer.
 */
package app.callback

import app.model.CareHome

interface ResultListener {
    fun onResult(careHome: CareHome?)
}
