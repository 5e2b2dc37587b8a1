/*
 * Supplies the fixed tag string this service reports through LogTag.
 */
package com.melnoto.sdk.network;

import com.melnoto.sdk.core.LogTag;

public final class NetworkService implements LogTag {

    @Override
    public final String getTag() {
        return "RTBNetworkService";
    }

}
