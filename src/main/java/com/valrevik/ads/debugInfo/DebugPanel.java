/*
 * Shows a debug info object's string form as text. On a double tap it copies that same text to the
 * clipboard and shows a short snackbar anchored to itself. The constructor creates a gesture
 * detector, then initView installs the double-tap listener and routes every touch into that
 * detector. setDebugInfo must be called before the first double tap, because the copy reads the
 * stored debugInfo.
 */
package com.valrevik.ads.debugInfo;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.snackbar.Snackbar;
import com.melsalix.adIntegration.DebugInfo.DebugInfo;

public class DebugPanel extends AppCompatTextView {
    private DebugInfo debugInfo;
    private final GestureDetector doubleTapDetector;

    public DebugPanel(Context context) {
        super(context);
        // The detector starts with a no-op listener, and initView replaces its double-tap listener
        // afterward. For that reason initView must run after this assignment.
        doubleTapDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener());
        initView();
    }

    private void copyDebugInfoToClipboard(Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies debugInfo.toString(), the same string setDebugInfo displays, under the clip label
        // "Debug Info".
        clipboard.setPrimaryClip(ClipData.newPlainText("Debug Info", debugInfo.toString()));
    }

    private GestureDetector.OnDoubleTapListener getDoubleTapListener(final Context context, final View anchorView) {
        return new GestureDetector.OnDoubleTapListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent motionEvent) {
                return false;
            }

            @Override
            public boolean onDoubleTap(MotionEvent motionEvent) {
                copyDebugInfoToClipboard(context);
                Snackbar.make(anchorView, "The debug information was copied", Snackbar.LENGTH_SHORT).show();
                return true;
            }

            @Override
            public boolean onDoubleTapEvent(MotionEvent motionEvent) {
                return false;
            }
        };
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initView() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        this.setLayoutParams(params);

        doubleTapDetector.setOnDoubleTapListener(getDoubleTapListener(getContext(), this));
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                doubleTapDetector.onTouchEvent(event);
                // Returning true consumes every touch, so this view keeps receiving the whole
                // event sequence the detector needs to recognise a double tap.
                return true;
            }
        });
    }

    public void setDebugInfo(DebugInfo debugInfo) {
        this.debugInfo = debugInfo;
        setText(debugInfo.toString());
    }
}
