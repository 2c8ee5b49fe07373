/*
 * Works as a factory function that returns a new ProgressDialogManager on each call.
 */
package app.observation

import app.support.ProgressDialogManager

internal object ModelFactory:
()-> ProgressDialogManager {
    override fun invoke(): ProgressDialogManager {
        return ProgressDialogManager()
    }
}
