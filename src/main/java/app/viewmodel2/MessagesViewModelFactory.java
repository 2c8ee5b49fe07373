/*
 * Supplies MessagesViewModel instances to Dagger from the Application, a MessageViewModel and
 * Preferences. The constructor and of() only store the providers. get() queries all three once per
 * call, left to right, and hands them to newInstance, which constructs the view model and can also
 * be called directly with ready values.
 */
package app.viewmodel2;

import android.app.Application;

import app.viewmodel.MessageViewModel;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.preferences.Preferences;

public final class MessagesViewModelFactory implements Factory<MessagesViewModel> {

    private final Provider<Application> applicationProvider;

    /**
     * Provides the singular-named MessageViewModel from app.viewmodel, a different type from the
     * MessagesViewModel this factory returns.
     */
    private final Provider<MessageViewModel> messageProvider;

    private final Provider<Preferences> versionProvider;

    public MessagesViewModelFactory(Provider<Application> applicationProvider, Provider<MessageViewModel> messageProvider, Provider<Preferences> versionProvider) {
        this.applicationProvider = applicationProvider;
        this.messageProvider = messageProvider;
        this.versionProvider = versionProvider;
    }

    @Override
    public MessagesViewModel get() {
        return newInstance(applicationProvider.get(), messageProvider.get(), versionProvider.get());
    }

    public static MessagesViewModelFactory of(Provider<Application> applicationProvider, Provider<MessageViewModel> messageProvider, Provider<Preferences> versionProvider) {
        return new MessagesViewModelFactory(applicationProvider, messageProvider, versionProvider);
    }

    public static MessagesViewModel newInstance(Application application, MessageViewModel message, Preferences version) {
        return new MessagesViewModel(application, message, version);
    }
}
