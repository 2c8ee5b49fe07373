package com.valreto.kitchen

import androidx.work.Configuration as a_2
import androidx.work.WorkManager

import app.di.KitchenAppComponent

import dagger.android.AndroidInjector as b_2

import dagger.android.support.DaggerApplication as d_2

class MainApplicaton : d_2() {


    override fun applicationInjector(): b_2<out d_2> {

        // Built against this application; its workerFactory is passed on below.
        val appComponent = KitchenAppComponent.builder().application(this).build()

        // Robolectric starts the application once per test, while WorkManager stays set up.
        if (!WorkManager.isInitialized()) {
            WorkManager.initialize(this, a_2.Builder().setWorkerFactory(appComponent.workerFactory()).build())
        }

        return appComponent
    }



}
