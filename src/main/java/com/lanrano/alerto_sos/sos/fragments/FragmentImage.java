/*
 * Shows the stored phone lock/unlock history records of one type in a grid, where the user can
 * select, share and delete them, optionally deleting their screenshot files too. onCreateView
 * builds the screen in a fixed order: views and helpers, then the record list, the adapter and the
 * listeners. The adapter reports row deletes and selection changes back through the two listener
 * interfaces. After each delete the list is read again from the database, handed to the adapter,
 * and the selection count is redone. A floating button switches a device-security preference;
 * switching it on starts PhoneUnlockedService, asks for overlay permission and then requests
 * camera permission.
 */
package com.lanrano.alerto_sos.sos.fragments;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.Utility.Constants;
import com.lanrano.alerto_sos.Utility.Utilities;
import com.lanrano.alerto_sos.community.database.SOSManager;
import com.lanrano.alerto_sos.login.Model.SharedPrefManager;
import com.lanrano.alerto_sos.personalsafety.PhoneLockUnLockHistory;
import com.lanrano.alerto_sos.sos.BackgroundTask.PhoneUnlockedService;
import com.lanrano.alerto_sos.sos.MobileSecurityDialog;
import com.lanrano.alerto_sos.sos.adapter.ImageAdapter;
import com.lanrano.alerto_sos.subscribe.UI.ActivityRechargeNow;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FragmentImage extends Fragment implements Constants.OnDeleteMediaListner, Constants.OnSelectionChangeListener {
    private UserInterface mListener;
    private GridView gridView;
    /**
     * Current records for this type, shared with the adapter; each record carries its own
     * selection flag, which selection, sharing and deletion all read.
     */
    private ArrayList<PhoneLockUnLockHistory> fileBeabArrayList;
    /**
     * Filter for the database query, taken from the arguments; it also decides whether the
     * security button is shown.
     */
    private String type;
    private ImageAdapter adapter;
    private ImageView fab;
    private TextView deleteHistoryTextView;
    private CheckBox selectAllCheckbox;
    private ImageView shareImageView;
    private SharedPrefManager sharedPrefManager;
    private SOSManager db;
    /**
     * Puts the type in the arguments bundle so it is still there when the fragment is recreated;
     * onCreate reads it back.
     */
    public static FragmentImage getInstance(String type) {
        FragmentImage fragment = new FragmentImage();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // type is set only when arguments exist, and getInstance always supplies them.
        if (getArguments() != null) {
            type = getArguments().getString("type");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_image, container, false);
        // Must come first: it creates db, which loadMedia needs, and setupAdapter needs the list
        // that loadMedia fills.
        initializeViews(view);
        loadMedia();
        setupAdapter();
        setupListeners();
        return view;
    }

    private void initializeViews(View view) {
        sharedPrefManager = new SharedPrefManager(requireContext());
        db = new SOSManager(requireContext());
        gridView = view.findViewById(R.id.gridView);
        fab = view.findViewById(R.id.fab);
        deleteHistoryTextView = view.findViewById(R.id.deletehistory);
        selectAllCheckbox = view.findViewById(R.id.checkbox_all);
        shareImageView = view.findViewById(R.id.img_share);
        shareImageView.setVisibility(View.GONE);



        // Types "2" and "3" hide the security toggle; any other value shows it.
        if (type.equals("2") || type.equals("3")) {
            fab.setVisibility(View.GONE);
        } else {
            fab.setVisibility(View.VISIBLE);
        }


        // The callback runs when the user comes back from the overlay settings screen, whatever
        // they chose, and then moves on to the camera permission check. Both launch calls below
        // rely on this launcher being registered first.
        launcher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        checkAndRequestPermissions();
                    }
                });



        // With security already on, every view creation starts the service again and reruns the
        // overlay and camera permission chain.
        if(sharedPrefManager.isEnableDeviceSucurity()) {
            Intent serviceIntent = new Intent(requireContext(), PhoneUnlockedService.class);
            requireActivity().startService(serviceIntent);
            fab.setImageResource(R.drawable.ic_lock_with_green_background);
            if (!Settings.canDrawOverlays(requireContext())) {
                Intent overlayIntent = new Intent(
                        Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + requireContext().getPackageName()));
                overlayIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                launcher.launch(overlayIntent);
            } else {
                checkAndRequestPermissions();
            }
        }else{
            fab.setImageResource(R.drawable.ic_security_off);
        }





        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Turning security off only clears the preference and swaps the icon. Turning it
                // on needs the paid check; otherwise the dialog's first callback does nothing and
                // the second opens the purchase screen with purchase type 13.
                if (sharedPrefManager.isEnableDeviceSucurity()) {
                    sharedPrefManager.setEnableDeviceSucurity(false);
                    fab.setImageResource(R.drawable.ic_security_off);
                } else {
                    if (Utilities.isPaidMobileSecurity(requireContext())) {
                        enableSetting();
                    } else {
                        MobileSecurityDialog.show(requireContext(), () -> {
                        }, () -> {
                            // Open the purchase screen for mobile security
                            Intent intent = new Intent(requireContext(), ActivityRechargeNow.class);
                            intent.putExtra("purchage_type", 13);
                            startActivity(intent);
                        });
                    }
                }
            }
        });
    }

    /**
     * Same service, overlay and camera sequence as the startup path. The preference is set to true
     * at once, before the outcome of either permission request is known.
     */
    private void enableSetting() {
        Intent serviceIntent = new Intent(requireContext(), PhoneUnlockedService.class);
        requireActivity().startService(serviceIntent);

        // Enabling device security
        if (!Settings.canDrawOverlays(requireContext())) {
            Intent overlayIntent = new Intent(
                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + requireContext().getPackageName()));
            overlayIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            launcher.launch(overlayIntent);
        } else {
            checkAndRequestPermissions();
        }

        // Update the shared preferences and UI
        sharedPrefManager.setEnableDeviceSucurity(true);
        fab.setImageResource(R.drawable.ic_lock_with_green_background);
    }

    public static final int REQUEST_PERMISSIONS_CODE = 123;
    /**
     * Only CAMERA is checked. Since ActivityCompat is given the activity, the result with code 123
     * goes to the activity's onRequestPermissionsResult.
     */
    private void checkAndRequestPermissions() {
        List<String> permissionsNeeded = new ArrayList<>();

        if (ContextCompat.checkSelfPermission(requireActivity(), android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            permissionsNeeded.add(android.Manifest.permission.CAMERA);
        }

        if (!permissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(requireActivity(), permissionsNeeded.toArray(new String[0]), REQUEST_PERMISSIONS_CODE);
        } else {
            proceedWithCameraAccess();
        }
    }

    private ActivityResultLauncher<Intent> launcher;
    private void proceedWithCameraAccess() {
        // Nothing to do yet once camera permission is granted
    }

    private void loadMedia() {
        // Replaces the list with the records that match type.
        fileBeabArrayList = db.getPhoneLockUnLockHistoryByType(type);
    }

    private void setupAdapter() {
        // The select-all checkbox appears only when there is at least one record.
        if (fileBeabArrayList.isEmpty()) {
            selectAllCheckbox.setVisibility(View.GONE);
        } else {
            selectAllCheckbox.setVisibility(View.VISIBLE);
        }

        // The fragment is passed twice, once as the delete listener and once as the selection
        // listener.
        adapter = new ImageAdapter(getActivity(), fileBeabArrayList, this, this);
        gridView.setAdapter(adapter);
    }

    private void setupListeners() {
        // Checking or unchecking the box applies to every record in the list.
        selectAllCheckbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                selectAll();
            } else {
                unselectAll();
            }
        });

        shareImageView.setOnClickListener(v -> {
            // Collects the screenshot paths of the selected records; if none are selected, a toast
            // is shown and nothing is shared.
            ArrayList<String> selectedFiles = getSelectedFiles();
            if (!selectedFiles.isEmpty()) {
                Utilities.shareImage(requireContext(), selectedFiles);
            } else {
                Toast.makeText(requireContext(), "Select at least one image", Toast.LENGTH_SHORT).show();
            }
        });

        deleteHistoryTextView.setOnClickListener(v -> deleteAll());
    }

    /**
     * Keeps list order; for example, if records 0 and 2 are selected, it returns their two paths
     * in that order.
     */
    private ArrayList<String> getSelectedFiles() {
        ArrayList<String> selectedFiles = new ArrayList<>();
        for (PhoneLockUnLockHistory file : fileBeabArrayList) {
            if (file.isSelected()) {
                selectedFiles.add(file.getSCREENSHOT());
            }
        }
        return selectedFiles;
    }

    @Override
    public void onDeleteClick(int position) {
        showDeleteConfirmationDialog(position, false);
    }

    /**
     * Acts only on the selected records. "Ok" removes only the database rows, and "Delete with
     * file" also removes each screenshot file.
     */
    public void deleteAll() {
        new AlertDialog.Builder(requireContext())
                .setTitle("Delete Record")
                .setMessage("Do you want to delete the selected records?")
                .setPositiveButton("Ok", (dialog, which) -> {
                    dialog.dismiss();
                    deleteSelectedRecords();
                })
                .setNeutralButton("Delete with file", (dialog, which) -> {
                    dialog.dismiss();
                    deleteSelectedRecords(true);
                })
                .setNegativeButton("Cancel", (dialog, which) -> dialog.dismiss())
                .show();
    }

    private void deleteSelectedRecords() {
        deleteSelectedRecords(false);
    }

    private void deleteSelectedRecords(boolean deleteFiles) {
        // A new local SOSManager that shadows the field.
        SOSManager db = new SOSManager(requireContext());

        for (PhoneLockUnLockHistory file : fileBeabArrayList) {
            if (file.isSelected()) {
                if (deleteFiles) {
                    File fileToDelete = new File(file.getSCREENSHOT());
                    // A file is deleted only if it exists, and the return value of delete is
                    // ignored, so the row is removed even when the file stays on disk.
                    if (fileToDelete.exists()) {
                        fileToDelete.delete();
                    }
                }
                db.deletePhoneLockUnLockHistory(file.getID());
            }
        }

        // Reloads from the database so the list and adapter show only the rows that remain, then
        // onSelection redoes the count and the delete label.
        fileBeabArrayList = db.getPhoneLockUnLockHistoryByType(type);
        adapter.adapterReset(fileBeabArrayList);
        onSelection();
    }

    /**
     * onDeleteClick passes false here, so "Ok" removes only the row, while "Delete with file"
     * always passes true.
     */
    private void showDeleteConfirmationDialog(int position, boolean deleteWithFile) {
        new AlertDialog.Builder(requireContext())
                .setTitle("Delete Record")
                .setMessage("Do you want to delete this record?")
                .setPositiveButton("Ok", (dialog, which) -> {
                    dialog.dismiss();
                    deleteRecord(position, deleteWithFile);
                })
                .setNeutralButton("Delete with file", (dialog, which) -> {
                    dialog.dismiss();
                    deleteRecord(position, true);
                })
                .setNegativeButton("Cancel", (dialog, which) -> dialog.dismiss())
                .show();
    }

    private void deleteRecord(int position, boolean deleteWithFile) {
        SOSManager db = new SOSManager(requireContext());
        // position indexes the fragment's list, which is the same list the adapter was given, so
        // adapter positions line up with it.
        PhoneLockUnLockHistory file = fileBeabArrayList.get(position);

        if (deleteWithFile) {
            File fileToDelete = new File(file.getSCREENSHOT());
            if (fileToDelete.exists()) {
                fileToDelete.delete();
            }
        }

        db.deletePhoneLockUnLockHistory(file.getID());
        fileBeabArrayList = db.getPhoneLockUnLockHistoryByType(type);
        adapter.adapterReset(fileBeabArrayList);
        onSelection();
    }

    public FragmentImage() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // If the host does not implement UserInterface, mListener stays null.
            mListener = (UserInterface) context;
        } catch (ClassCastException castException) {
            // Host doesn't implement UserInterface; the listener stays unset
        }
    }

    @Override
    public void onSelection() {
        int selectedCount = 0;
        for (PhoneLockUnLockHistory file : fileBeabArrayList) {
            if (file.isSelected()) {
                selectedCount++;
            }
        }
        updateSelectionUI(selectedCount);
    }

    private void updateSelectionUI(int selectedCount) {
        // With zero selected, the delete label is hidden, so a bulk delete needs at least one
        // selection.
        if (selectedCount > 0) {
            deleteHistoryTextView.setVisibility(View.VISIBLE);
            deleteHistoryTextView.setText(selectedCount + " Records");
        } else {
            deleteHistoryTextView.setVisibility(View.GONE);
        }
    }

    public interface UserInterface {
        void setCount(int count);
    }

    /**
     * Marks every record as selected and sets the count to the list size instead of counting.
     */
    public void selectAll() {
        for (int i = 0; i < fileBeabArrayList.size(); i++) {
            fileBeabArrayList.get(i).setSelected(true);
        }
        // This is ImageAdapter's own notify method taking the list, not Object.notify.
        adapter.notify(fileBeabArrayList);
        updateSelectionUI(fileBeabArrayList.size());
    }

    /**
     * Clears every flag, redraws the grid with notifyDataSetChanged, and hides the delete label by
     * passing zero.
     */
    public void unselectAll() {
        for (PhoneLockUnLockHistory file : fileBeabArrayList) {
            file.setSelected(false);
        }
        adapter.notifyDataSetChanged();
        updateSelectionUI(0);
    }
}
