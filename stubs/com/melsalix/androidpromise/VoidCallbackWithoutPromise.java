// Stand-in for the promise library of the MelsaLix ad-integration SDK (com.melsalix.androidpromise), which no registry serves: called members only.
package com.melsalix.androidpromise;

public interface VoidCallbackWithoutPromise<T> {
    void call(T value) throws Exception;
}
