// Stand-in for the promise library of the MelsaLix ad-integration SDK (com.melsalix.androidpromise), which no registry serves: called members only.
package com.melsalix.androidpromise;

import java.util.ArrayList;
import java.util.List;

/**
 * A value or error that arrives later. Steps added with then() run in order once the previous one
 * resolved; a step may return a Promise, whose outcome is waited for. The first error skips the
 * remaining steps and reaches fail().
 */
public class Promise<T> {
    public interface Executor<T> {
        void execute(Promise<T> promise) throws Exception;
    }

    public interface NoArgCallback<R> {
        R call() throws Exception;
    }

    public interface NoArgCallbackWithPromise<R> {
        Promise<R> call() throws Exception;
    }

    public interface NoArgVoidCallback {
        void call() throws Exception;
    }

    public interface CallbackWithoutPromise<T, R> {
        R call(T value) throws Exception;
    }

    public interface CallbackWithPromise<T, R> {
        Promise<R> call(T value) throws Exception;
    }

    public interface FailCallback {
        void call(Exception error);
    }

    private enum State { PENDING, RESOLVED, REJECTED }

    private State state = State.PENDING;
    private T value;
    private Exception error;
    private final List<Runnable> listeners = new ArrayList<>();

    public Promise() {
    }

    public Promise(Executor<T> executor) {
        try {
            executor.execute(this);
        } catch (Exception e) {
            reject(e);
        }
    }

    public static <T> Promise<T> resolved(T value) {
        Promise<T> promise = new Promise<>();
        promise.resolve(value);
        return promise;
    }

    public synchronized void resolve(T value) {
        if (state != State.PENDING) return;
        this.value = value;
        state = State.RESOLVED;
        notifyListeners();
    }

    public void resolve() {
        resolve(null);
    }

    public synchronized void reject(Exception error) {
        if (state != State.PENDING) return;
        this.error = error;
        state = State.REJECTED;
        notifyListeners();
    }

    private void notifyListeners() {
        List<Runnable> copy = new ArrayList<>(listeners);
        listeners.clear();
        for (Runnable listener : copy) listener.run();
    }

    private synchronized void whenSettled(Runnable listener) {
        if (state == State.PENDING) {
            listeners.add(listener);
        } else {
            listener.run();
        }
    }

    @SuppressWarnings("unchecked")
    private <R> Promise<R> chain(CallbackWithPromise<T, R> step) {
        Promise<R> next = new Promise<>();
        whenSettled(() -> {
            if (state == State.REJECTED) {
                next.reject(error);
                return;
            }
            try {
                Promise<R> result = step.call(value);
                if (result == null) {
                    next.resolve(null);
                } else {
                    result.whenSettled(() -> {
                        if (result.state == State.REJECTED) next.reject(result.error);
                        else next.resolve(result.value);
                    });
                }
            } catch (Exception e) {
                next.reject(e);
            }
        });
        return next;
    }

    public <R> Promise<R> then(CallbackWithPromise<T, R> step) {
        return chain(step);
    }

    public <R> Promise<R> then(CallbackWithoutPromise<T, R> step) {
        return chain(v -> resolved(step.call(v)));
    }

    public Promise<Void> then(VoidCallbackWithoutPromise<T> step) {
        return chain(v -> {
            step.call(v);
            return resolved(null);
        });
    }

    public <R> Promise<R> then(NoArgCallbackWithPromise<R> step) {
        return chain(v -> step.call());
    }

    public <R> Promise<R> then(NoArgCallback<R> step) {
        return chain(v -> resolved(step.call()));
    }

    public Promise<Void> then(NoArgVoidCallback step) {
        return chain(v -> {
            step.call();
            return resolved(null);
        });
    }

    public Promise<T> done(VoidCallbackWithoutPromise<T> callback) {
        whenSettled(() -> {
            if (state == State.RESOLVED) {
                try {
                    callback.call(value);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        });
        return this;
    }

    public Promise<T> done(NoArgVoidCallback callback) {
        return done(v -> callback.call());
    }

    public Promise<T> fail(FailCallback callback) {
        whenSettled(() -> {
            if (state == State.REJECTED) callback.call(error);
        });
        return this;
    }
}
