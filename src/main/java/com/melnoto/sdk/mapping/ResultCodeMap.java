package com.melnoto.sdk.mapping;

import com.melnoto.sdk.level.SdkLevel;

/**
 * Switch map over the SDK level values.
 */
public abstract class ResultCodeMap {

    /**
     * The array length comes from SdkLevel.values(3); the static block fills only indexes 0 to 2,
     * with the values 1 to 3.
     */
    public static final int[] switchMap = new int[SdkLevel.values(3).length];

    /**
     * Load the mapper into the static field.
     */
    static {
        try {
            switchMap[0] = 1;
        } catch (NoSuchFieldError ignored) {}

        try {
            switchMap[1] = 2;
        } catch (NoSuchFieldError ignored) {}

        try {
            switchMap[2] = 3;
        } catch (NoSuchFieldError ignored) {}

    }

}
