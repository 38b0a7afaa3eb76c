// Stand-in for the OneSignal push SDK (not served here): no push server.
package com.onesignal;

import java.util.function.Consumer;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class Continue {
    private Continue() {
    }

    // A Continuation that hands its outcome to onFinished as a ContinueResult.
    public static <R> Continuation<R> with(final Consumer<ContinueResult<R>> onFinished) {
        return new Continuation<R>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            @SuppressWarnings("unchecked")
            public void resumeWith(Object result) {
                if (result instanceof Result.Failure) {
                    onFinished.accept(new ContinueResult<R>(false, null, ((Result.Failure) result).exception));
                } else {
                    onFinished.accept(new ContinueResult<R>(true, (R) result, null));
                }
            }
        };
    }
}
