package com.valreto.kitchen

import androidx.work.Configuration as a_2

import app.di.KitchenAppComponent

import dagger.android.AndroidInjector as b_2

import dagger.android.support.DaggerApplication as d_2

class MainApplicaton : d_2() {


    override fun a(): b_2<out d_2> {

        // Built against this application; its workerFactory is passed on below.
        val appComponent = KitchenAppComponent.builder().application(this).build()

        y0.u_2.k(this, a_2.b_2().b(appComponent.workerFactory).a())

        return appComponent
    }



}
