/*
 * Builds the Dagger component that injects the app and makes WorkManager create workers through
 * that component's worker factory.
 */
package com.valreto.kitchen

import androidx.work.Configuration
import androidx.work.WorkManager

import app.di.KitchenAppComponent

import dagger.android.AndroidInjector

import dagger.android.support.DaggerApplication

class MainApplicaton : DaggerApplication() {


    override fun applicationInjector(): AndroidInjector<out DaggerApplication> {

        val appComponent = KitchenAppComponent.builder().application(this).build()

        // Robolectric starts the application once per test, while WorkManager stays set up.
        if (!WorkManager.isInitialized()) {
            WorkManager.initialize(this, Configuration.Builder().setWorkerFactory(appComponent.workerFactory()).build())
        }

        // DaggerApplication uses the returned component to inject this application.
        return appComponent
    }



}
