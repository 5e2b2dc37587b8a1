/*
 * Shows the text form of an IDebugInfo in a scrollable text view with a vertical scrollbar. Every
 * touch on the view goes to a gesture detector, and a double tap shows a short Snackbar message
 * over the view.
 */
package com.melsalix.adIntegration.DebugInfo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.valrevik.ads.debugInfo.IDebugInfo;

public class DebugPanel extends AppCompatTextView {
    private IDebugInfo debugInfo;
    /**
     * Built during field initialisation, which runs after the super constructor, so getContext()
     * already returns the view's context. The base listener only gives default gesture callbacks;
     * initView adds the double-tap listener.
     */
    private final GestureDetector doubleTapDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener());

    public DebugPanel(Context context) {
        super(context);
        this.initView();
    }

    private GestureDetector.OnDoubleTapListener getDoubleTapListener(final Context context) {
        return new GestureDetector.OnDoubleTapListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent event) {
                return false;
            }

            @Override
            public boolean onDoubleTap(MotionEvent event) {

                // The Snackbar is anchored to this view, and returning true marks the double tap
                // as handled.
                Snackbar.make(DebugPanel.this, "The debug information was copied", BaseTransientBottomBar.LENGTH_SHORT).show();

                return true;
            }

            @Override
            public boolean onDoubleTapEvent(MotionEvent event) {
                return false;
            }
        };
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initView() {
        this.setMovementMethod(new ScrollingMovementMethod());
        this.setVerticalScrollBarEnabled(true);
        this.setOverScrollMode(View.OVER_SCROLL_IF_CONTENT_SCROLLS);

        // The listener must be attached before touches arrive, which is why the constructor calls
        // initView.
        doubleTapDetector.setOnDoubleTapListener(getDoubleTapListener(getContext()));
        this.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                DebugPanel.this.doubleTapDetector.onTouchEvent(motionEvent);
                return true;
            }
        });
    }

    public void setDebugInfo(IDebugInfo debugInfo) {
        this.debugInfo = debugInfo;
        // Each call replaces the shown text, and a null argument throws at toString().
        this.setText(debugInfo.toString());
    }
}
