package base

import dagger.android.support.DaggerAppCompatActivity

/**
 * The app's screens: the DI component injects each one (its view-model factory and Preferences)
 * before onCreate goes on.
 */
abstract class BaseActivity : DaggerAppCompatActivity()
