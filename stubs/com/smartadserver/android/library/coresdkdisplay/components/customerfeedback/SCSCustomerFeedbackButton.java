// Stand-in for the Equativ (Smart AdServer) display SDK core (com.smartadserver.android.library), which no registry serves: called members only; it sends no logs and serves no ads.
package com.smartadserver.android.library.coresdkdisplay.components.customerfeedback;

import android.view.View;

/** The button on an ad that opens the feedback dialog. */
public interface SCSCustomerFeedbackButton {
    View getView();

    void setClickListener(View.OnClickListener clickListener);
}
