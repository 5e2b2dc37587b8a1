package com.melnoto.sdk.network;

import com.melnoto.sdk.request.RequestConfig;
import com.melnoto.sdk.request.ResponseCallback;

import kotlin.jvm.functions.Function1;

/**
 * The service request structure.
 */
public final class ServiceRequest {

    public final NetworkService service;
    public final Function1 mapper;
    public final RequestConfig config;

    /**
     * Constructor.
     *
     * @param service the service
     * @param mapper the callback mapper
     * @param config the request configuration
     */
    public ServiceRequest(final NetworkService service, final ResponseCallback mapper, RequestConfig config) {
        this.service = service;
        // The ResponseCallback is stored in a Function1 field, so this compiles only because
        // ResponseCallback is a Function1 subtype.
        this.mapper = mapper;
        this.config = config;
    }

}
