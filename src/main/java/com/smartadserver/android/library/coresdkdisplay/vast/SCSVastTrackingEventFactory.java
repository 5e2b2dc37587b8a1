/*
 * Implements the tracking event factory by returning its private list field a from the a() method.
 */
package com.smartadserver.android.library.coresdkdisplay.vast;

import com.smartadserver.android.library.coresdkdisplay.components.trackingeventmanager.SCSTrackingEventFactory;

import java.util.ArrayList;

public class SCSVastTrackingEventFactory implements SCSTrackingEventFactory {

    private ArrayList a;

    @Override
    public ArrayList a() {
        return a;
    }

}
