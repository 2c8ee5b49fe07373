package app.base

import dagger.android.support.DaggerFragment

/** Fragments that the DI component injects when they attach. */
abstract class BaseFragment : DaggerFragment()
