/*
 * Wraps the Google map view in a frame that reports touches to an optional listener and stops
 * scrolling parents from taking over gestures while the map is dragged. onCreateView returns the
 * wrapper instead of the bare map view, so every touch on the map passes through
 * TouchableWrapper.dispatchTouchEvent first.
 */
package com.lanrano.alerto_sos.Utility;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.maps.SupportMapFragment;

public class TouchableMapFragment extends SupportMapFragment {

    public interface OnTouchListener {
        void onTouch();
    }

    /**
     * Read on every down or move event, so it can be set or replaced at any time; null means no
     * callbacks.
     */
    private OnTouchListener touchListener;

    public void setOnTouchListener(OnTouchListener listener) {
        this.touchListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View mapView = super.onCreateView(inflater, container, savedInstanceState);
        return new TouchableWrapper(requireContext(), mapView);
    }

    class TouchableWrapper extends android.widget.FrameLayout {
        public TouchableWrapper(@NonNull android.content.Context context, View mapView) {
            super(context);
            addView(mapView);
        }

        @Override
        public boolean dispatchTouchEvent(@NonNull MotionEvent ev) {
            // The listener fires on the down event and again on each move event, so a single drag
            // calls onTouch many times.
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_MOVE:
                    // Stop parent views from intercepting touches while interacting with the map
                    getParent().requestDisallowInterceptTouchEvent(true);
                    if (touchListener != null) {
                        touchListener.onTouch();
                    }
                    break;

                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Let parent views intercept touches again
                    getParent().requestDisallowInterceptTouchEvent(false);
                    break;
            }
            // Events are only observed here, never consumed, so the map view still receives all of
            // them.
            return super.dispatchTouchEvent(ev);
        }
    }
}
