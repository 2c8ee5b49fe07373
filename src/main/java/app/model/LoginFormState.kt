/*
 * Holds login form validation state; both error fields default to null and isDataValid to false.
 */
package app.model

data class LoginFormState(
    val usernameError: Int? = null,
    val passwordError: Int? = null,
    val isDataValid: Boolean = false
)
