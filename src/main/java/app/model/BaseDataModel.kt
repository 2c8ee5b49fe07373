package app.model

/**
 * Common base of the observation data rows grouped by date.
 */
open class BaseDataModel
