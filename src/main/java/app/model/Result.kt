package app.model

/**
 * A generic class that holds a value with its status and message.
 */
data class Result<out T>( val status: Boolean,val message:String, val data: T)
