/*
 * Coroutine body for the result view model that sets its isLoading flag to true and returns
 * without suspending. It reads nothing else and leaves clearing the flag to other code.
 */
package results;

import com.zenvorix.tintmeter.presentation.result.ResultViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.CoroutineScope;

/**
 * Marks the result as loading until the readings are collected.
 */
public final class ResultStartCoroutine extends Lambda<Object> implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final ResultViewModel owner;

    public ResultStartCoroutine(ResultViewModel owner, Continuation<?> continuation) {
        // The arity of two matches the scope-plus-continuation call.
        super(2);
        this.owner = owner;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        owner.isLoading.setValue(true);
        return Unit.INSTANCE;
    }
}
