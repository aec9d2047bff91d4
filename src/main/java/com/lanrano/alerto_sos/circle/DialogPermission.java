/*
 * Dialog that walks the user through background location and then physical activity permission,
 * reporting back to the host activity through PermissionListener. Location is asked first; once it
 * is granted, or if it was already held, the activity step shows its own explanation before the
 * system request. onRequestPermissionsResult handles the two request codes and records the
 * location result so the close button can pass it to the host. The host must implement
 * PermissionListener or onAttach throws.
 */
package com.lanrano.alerto_sos.circle;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.lanrano.alerto_sos.R;

public class DialogPermission extends DialogFragment {

    /**
     * The two request codes keep the location and activity results apart in
     * onRequestPermissionsResult.
     */
    private static final int LOCATION_PERMISSION_REQUEST_CODE = 1001;
    private static final int ACTIVITY_RECOGNITION_PERMISSION_REQUEST_CODE = 1002;

    private ImageButton closeButton;
    private Button allowAllTheTimeButton, allow_button;
    /**
     * Holds the last known location result; it is replaced when a location request returns and
     * passed to the host when the dialog is closed.
     */
    private int[] grantResults;
    private String[] permissions;

    /**
     * Implemented by the host activity: the first method receives the location result when the
     * dialog is closed, and the second is called when activity recognition comes back granted.
     */
    public interface PermissionListener {
        void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
        void onActivityPermissionGranted();
    }

    private PermissionListener mListener;

    @Override
    public void onStart() {
        super.onStart();
        // Uses a full-width, content-height window. Because the dialog itself is not cancelable,
        // back presses and outside touches leave it open, so it closes only through the close
        // button or a granted activity result.
        if (getDialog() != null) {
            int width = WindowManager.LayoutParams.MATCH_PARENT;
            int height = WindowManager.LayoutParams.WRAP_CONTENT;
            getDialog().getWindow().setLayout(width, height);
            getDialog().setTitle("Safety & Focus Settings");
            getDialog().setCancelable(false);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_permission, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        allowAllTheTimeButton = (Button) view.findViewById(R.id.allow_all_the_time_button);
        allow_button = (Button) view.findViewById(R.id.allow_button);
        closeButton = (ImageButton) view.findViewById(R.id.close_button);

        // These values are reported on close if no location result has arrived yet. The single
        // entry holds the current state of background location.
        grantResults = new int[]{ContextCompat.checkSelfPermission(requireContext(),
                Manifest.permission.ACCESS_BACKGROUND_LOCATION)};
        permissions = new String[]{Manifest.permission.ACCESS_BACKGROUND_LOCATION};

        allowAllTheTimeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestLocationPermission();
            }
        });

        allow_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkPhysicalActivityPermission();
            }
        });

        // Dismisses first, then reports to the host with whatever location state was last
        // recorded.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                mListener.onRequestPermissionsResult(2588, permissions, grantResults);
            }
        });
    }

    /**
     * Android 10 and later ask for background location; older versions ask for fine location
     * instead. When the requested permission is already held, the flow moves straight to the
     * activity step.
     */
    private void requestLocationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Background location permission for Android 10+
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {

                ActivityCompat.requestPermissions(requireActivity(),
                        new String[]{Manifest.permission.ACCESS_BACKGROUND_LOCATION},
                        LOCATION_PERMISSION_REQUEST_CODE);
            } else {
                // Location permission already granted, check activity recognition
                checkPhysicalActivityPermission();
            }
        } else {
            // For older versions, request basic location permission
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {

                ActivityCompat.requestPermissions(requireActivity(),
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        LOCATION_PERMISSION_REQUEST_CODE);
            } else {
                checkPhysicalActivityPermission();
            }
        }
    }

    /**
     * Does nothing below Android 10, so on older versions the flow ends after location. When the
     * permission is already held it only shows a toast; the dialog stays open and the listener is
     * not called.
     */
    private void checkPhysicalActivityPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACTIVITY_RECOGNITION)
                    != PackageManager.PERMISSION_GRANTED) {

                // Show physical activity permission dialog
                showActivityRecognitionDialog();
            } else {
                // Activity recognition already granted
                Toast.makeText(requireContext(), "All permissions granted!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Shows an explanation before the system prompt. Allow requests the platform permission and
     * the Play services activity recognition permission together under one request code; Don't
     * allow only closes this explanation and leaves the permission dialog open.
     */
    private void showActivityRecognitionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setTitle("Allow Family Locator to access your physical activity?");
        builder.setMessage("This allows the app to determine your current action, such as walking, riding in a car or cycling.");

        builder.setPositiveButton("Allow", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    ActivityCompat.requestPermissions(requireActivity(),
                            new String[]{Manifest.permission.ACTIVITY_RECOGNITION,
                                    "com.google.android.gms.permission.ACTIVITY_RECOGNITION"},
                            ACTIVITY_RECOGNITION_PERMISSION_REQUEST_CODE);
                }
            }
        });

        builder.setNegativeButton("Don't allow", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Each branch checks only the first entry of grantResults; an empty array, as when a request
     * is interrupted, counts as denied.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == LOCATION_PERMISSION_REQUEST_CODE) {
            // Storing the returned arrays means a later close reports this request's outcome
            // rather than the state read when the view was created.
            this.grantResults = grantResults;
            this.permissions = permissions;

            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Location permission granted, now request physical activity
                checkPhysicalActivityPermission();
            } else {
                // Location permission denied
                Toast.makeText(requireContext(), "Location permission is required for this app.", Toast.LENGTH_SHORT).show();
            }
        }
        else if (requestCode == ACTIVITY_RECOGNITION_PERMISSION_REQUEST_CODE) {
            // On a grant the host is told before the dialog dismisses itself; on a denial the
            // dialog stays open so the user can try again.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Activity recognition permission granted
                Toast.makeText(requireContext(), "All permissions granted!", Toast.LENGTH_SHORT).show();
                mListener.onActivityPermissionGranted();
                dismiss();
            } else {
                // Physical activity permission denied
                Toast.makeText(requireContext(), "Activity recognition permission is recommended.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            // If the host does not implement the listener, the cast fails and attachment stops
            // with a ClassCastException that carries the context's text.
            mListener = (PermissionListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + "must implement bottom sheet listener");
        }
    }
}
