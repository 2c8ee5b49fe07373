/*
 * Builds this package's MyRotaViewModel for Dagger from the Application and the same-named view
 * model in app.viewmodel. get() resolves both providers on each call and passes them to
 * newInstance, which constructs a new instance.
 */
package app.viewmodel2;

import android.app.Application;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class MyRotaViewModelFactory implements Factory<MyRotaViewModel> {

    private final Provider<Application> applicationProvider;

    /**
     * Fully qualified because the simple name MyRotaViewModel in this file refers to the
     * app.viewmodel2 class being built.
     */
    private final Provider<app.viewmodel.MyRotaViewModel> myRotaProvider;

    public MyRotaViewModelFactory(Provider<Application> applicationProvider, Provider<app.viewmodel.MyRotaViewModel> myRotaProvider) {
        this.applicationProvider = applicationProvider;
        this.myRotaProvider = myRotaProvider;
    }

    @Override
    public MyRotaViewModel get() {
        return newInstance(applicationProvider.get(), myRotaProvider.get());
    }

    public static MyRotaViewModelFactory of(Provider<Application> applicationProvider, Provider<app.viewmodel.MyRotaViewModel> myRotaProvider) {
        return new MyRotaViewModelFactory(applicationProvider, myRotaProvider);
    }

    public static MyRotaViewModel newInstance(Application application, app.viewmodel.MyRotaViewModel myRota) {
        return new MyRotaViewModel(application, myRota);
    }
}
