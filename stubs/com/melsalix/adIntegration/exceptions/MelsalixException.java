// Stand-in for the MelsaLix ad-integration SDK (com.melsalix.adIntegration), which no registry serves: called members only; it has no ad server, so every load fails.
package com.melsalix.adIntegration.exceptions;

public class MelsalixException extends Exception {
    public MelsalixException() {
        super();
    }

    public MelsalixException(String message) {
        super(message);
    }

    public MelsalixException(String message, Throwable cause) {
        super(message, cause);
    }
}
