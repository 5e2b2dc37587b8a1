package com.melnoto.sdk.network;

/**
 * Abstract base class of the network service.
 */
public abstract class BaseNetworkService {

    /**
     * The int argument is ignored; this behaves like the no-argument constructor.
     */
    public BaseNetworkService(int ignored) {
        this();
    }

    public BaseNetworkService() {}

}
