package app.base

import dagger.android.support.DaggerDialogFragment

/** Dialogs that the DI component injects when they attach. */
abstract class BaseDialogFragment : DaggerDialogFragment()
