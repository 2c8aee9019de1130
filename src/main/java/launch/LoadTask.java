/*
 * Coroutine body of the launch view model that reads the stored ad consent. It posts a one-off
 * launch event only when that status is UNKNOWN.
 */
package launch;

import com.google.ads.consent.ConsentStatus;
import com.zenvorix.tintmeter.presentation.LaunchViewModel;

import event.Event;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.CoroutineScope;

/**
 * Loads the user's consent for ads and raises the launch event while it is still unknown.
 */
public final class LoadTask extends Lambda<Object> implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final LaunchViewModel owner;

    public LoadTask(LaunchViewModel owner, Continuation<?> continuation) {
        super(2);
        this.owner = owner;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // With PERSONALIZED or NON_PERSONALIZED already stored, no event is posted, so the form is
        // not requested again.
        if (owner.consentRepository.getConsentStatus() == ConsentStatus.UNKNOWN) {
            owner.launchEvent.setValue(new Event<>(Unit.INSTANCE));
        }
        return Unit.INSTANCE;
    }
}
