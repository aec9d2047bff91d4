/*
 * Lists the stored phone lock/unlock history entries of one type as a grid and lets the user
 * select, share or delete them. The entries are kept twice: fileBeabArrayList holds the database
 * records with their own selection flags, and mediaPaths holds the VideoBean rows the adapter
 * draws. onSelection copies selection from the beans to the records by matching paths. Each delete
 * rebuilds both lists from the database and resets the adapter. The view also starts
 * PhoneUnlockedService and asks for overlay and camera permission while the device-security
 * preference is on.
 */
package com.lanrano.alerto_sos.sos.fragments;

import android.Manifest;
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
import com.lanrano.alerto_sos.personalsafety.VideoBean;
import com.lanrano.alerto_sos.sos.BackgroundTask.PhoneUnlockedService;
import com.lanrano.alerto_sos.sos.adapter.VideoAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

/**
 * Registers itself with VideoAdapter as both the delete listener and the selection listener, so
 * row taps come back through onDeleteClick and onSelection.
 */
public class FragmentVideo extends Fragment implements Constants.OnDeleteMediaListner, Constants.OnSelectionChangeListener {
    private static final int REQUEST_PERMISSIONS_CODE = 123;
    /**
     * Rows handed to the adapter, sorted by file name at first load; their positions need not
     * match fileBeabArrayList.
     */
    private ArrayList<VideoBean> mediaPaths;
    private GridView gridView;
    /**
     * Record type passed to the database query; it is null when the fragment was created without
     * arguments.
     */
    private String type;
    private FragmentImage.UserInterface mListener;
    private CheckBox selectAllCheckbox;
    private ImageView shareImageView;
    private ImageView fab;
    private ActivityResultLauncher<Intent> launcher;
    private SharedPrefManager sharedPrefManager;
    private SOSManager db;
    /**
     * Database records for the current type; getSelectedFiles and the delete methods read their
     * isSelected flags, not the beans'.
     */
    private ArrayList<PhoneLockUnLockHistory> fileBeabArrayList;
    private TextView deleteHistoryTextView;
    private VideoAdapter adapter;

    /**
     * Factory that stores the type in the arguments, so onCreate can read it back when the system
     * recreates the fragment.
     */
    public static FragmentVideo getInstance(String type) {
        FragmentVideo fragmentVideo = new FragmentVideo();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragmentVideo.setArguments(args);
        return fragmentVideo;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getString("type");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Order matters: the views must exist before loadMedia reads from the database, and the
        // list must be built before setupAdapter decides whether the select-all box shows.
        View view = inflater.inflate(R.layout.fragment_image, container, false);
        initializeViews(view);
        loadMedia();
        setupAdapter();
        setupListeners();
        return view;
    }

    private void initializeViews(View view) {
        // Both helpers are created here, once per view; the delete methods open their own
        // SOSManager instead of using this field.
        sharedPrefManager = new SharedPrefManager(requireContext());
        db = new SOSManager(requireContext());
        gridView = view.findViewById(R.id.gridView);
        fab = view.findViewById(R.id.fab);
        deleteHistoryTextView = view.findViewById(R.id.deletehistory);
        selectAllCheckbox = view.findViewById(R.id.checkbox_all);
        shareImageView = view.findViewById(R.id.img_share);

        fab.setVisibility(View.GONE);

        shareImageView.setVisibility(View.GONE);
        selectAllCheckbox.setVisibility(View.GONE);
        // The launcher is registered before the first launch below; when the overlay settings
        // screen returns, the camera check runs whatever the user chose there.
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult o) {
                checkAndRequestPermissions();
            }
        });

        // With the preference off, only the icon is set; with it on, the service starts at once
        // and the permission chain begins on every view creation.
        if (!sharedPrefManager.isEnableDeviceSucurity()) {
            fab.setImageResource(R.drawable.ic_security_off);
        } else {
            Intent serviceIntent = new Intent(requireContext(), PhoneUnlockedService.class);
            requireActivity().startService(serviceIntent);

            fab.setImageResource(R.drawable.ic_lock_with_green_background);
            // ask for the overlay permission first, then for the camera
            if (!Settings.canDrawOverlays(requireContext())) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + requireContext().getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                launcher.launch(intent);
            } else {
                checkAndRequestPermissions();
            }
        }


        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Turning security off only clears the preference and swaps the icon.
                if (sharedPrefManager.isEnableDeviceSucurity()) {
                    sharedPrefManager.setEnableDeviceSucurity(false);
                    fab.setImageResource(R.drawable.ic_security_off);
                } else {
                    Intent serviceIntent = new Intent(requireContext(), PhoneUnlockedService.class);
                    requireActivity().startService(serviceIntent);

                    // ask for the overlay permission first, then for the camera
                    if (!Settings.canDrawOverlays(requireContext())) {
                        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + requireContext().getPackageName()));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        launcher.launch(intent);
                    } else {
                        checkAndRequestPermissions();
                    }

                    // The preference is saved as enabled right after the overlay screen is
                    // launched, without waiting for its outcome.
                    sharedPrefManager.setEnableDeviceSucurity(true);
                    fab.setImageResource(R.drawable.ic_lock_with_green_background);
                }

            }
        });
    }

    /**
     * Collects missing runtime permissions (only CAMERA at present) and asks for them; with
     * nothing missing it goes straight to proceedWithCameraAccess.
     */
    private void checkAndRequestPermissions() {
        List<String> listPermissionsNeeded = new ArrayList<>();

        if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA);
        }

        if (!listPermissionsNeeded.isEmpty()) {
            // Asked through the activity, so the grant result goes to the activity's
            // onRequestPermissionsResult, not to this fragment.
            ActivityCompat.requestPermissions(
                    requireActivity(),
                    listPermissionsNeeded.toArray(new String[0]),
                    REQUEST_PERMISSIONS_CODE
            );
        } else {
            proceedWithCameraAccess();
        }
    }

    private void proceedWithCameraAccess() {

    }

    private void loadMedia() {
        mediaPaths = new ArrayList<>();
        // Each record becomes one unselected bean that carries its screenshot path and upload
        // flag.
        fileBeabArrayList = db.getPhoneLockUnLockHistoryByType(type);
        for (int i = 0; i < fileBeabArrayList.size(); i++) {

            VideoBean videoBean = new VideoBean();
            videoBean.setPath(fileBeabArrayList.get(i).getSCREENSHOT());
            videoBean.setSelected(false);
            videoBean.setUploaded(fileBeabArrayList.get(i).isUploaded);
            mediaPaths.add(videoBean);
        }
        // Sorts by file name only, descending: clip_2.mp4 comes before clip_1.mp4 whatever their
        // folders.
        Collections.sort(mediaPaths, new Comparator<VideoBean>() {
            @Override
            public int compare(VideoBean path1, VideoBean path2) {
                String fileName1 = new File(path1.getPath()).getName();
                String fileName2 = new File(path2.getPath()).getName();
                return fileName2.compareTo(fileName1);
            }

        });
    }

    private void setupAdapter() {
        // The select-all box is hidden when there is nothing to select.
        if (mediaPaths.isEmpty()) {
            selectAllCheckbox.setVisibility(View.GONE);
        } else {
            selectAllCheckbox.setVisibility(View.VISIBLE);
        }
        adapter = new VideoAdapter(getActivity(), mediaPaths, this, this);
        gridView.setAdapter(adapter);
    }

    private void setupListeners() {
        selectAllCheckbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                selectAll();
            } else {
                unselectAll();
            }
        });

        // Shares the paths whose records are flagged selected; with none it shows a toast instead.
        shareImageView.setOnClickListener(view -> {
            ArrayList<String> selectedFileList = getSelectedFiles();
            if (!selectedFileList.isEmpty()) {
                Utilities.shareImage(requireContext(), selectedFileList);
            } else {
                Toast.makeText(requireContext(), "Select at least one image", Toast.LENGTH_SHORT).show();
            }
        });

        deleteHistoryTextView.setOnClickListener(v -> deleteAll());
    }

    /**
     * Relies on onSelection or selectAll having synced the record flags first; a bean selected
     * without that sync is not counted.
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
        // A row delete starts as record-only; the dialog's neutral button can still switch it to
        // deleting the file as well.
        showDeleteConfirmationDialog(position, false);
    }

    /**
     * Ok removes only the database rows of the selected records; Delete with file also removes
     * each file that still exists on disk.
     */
    public void deleteAll() {
        new AlertDialog.Builder(requireContext()).setTitle("Delete Record").setMessage("Do you want to delete the selected records?").setPositiveButton("Ok", (dialog, which) -> {
            dialog.dismiss();
            deleteSelectedRecords();
        }).setNeutralButton("Delete with file", (dialog, which) -> {
            dialog.dismiss();
            deleteSelectedRecords(true);
        }).setNegativeButton("Cancel", (dialog, which) -> dialog.dismiss()).show();
    }

    private void deleteSelectedRecords() {
        deleteSelectedRecords(false);
    }

    /**
     * Iterates the current record list and deletes by ID, then reloads the whole list rather than
     * removing items in place.
     */
    private void deleteSelectedRecords(boolean deleteWithFile) {
        SOSManager db = new SOSManager(requireContext());
        for (PhoneLockUnLockHistory file : fileBeabArrayList) {
            if (file.isSelected()) {
                if (deleteWithFile) {
                    File fileToDelete = new File(file.getSCREENSHOT());
                    if (fileToDelete.exists()) {
                        fileToDelete.delete();
                    }
                }
                db.deletePhoneLockUnLockHistory(file.getID());
            }
        }
        fileBeabArrayList = db.getPhoneLockUnLockHistoryByType(type);
        // Rebuilt beans are all unselected, so the following onSelection counts zero and hides the
        // delete counter.
        mediaPaths = new ArrayList<>();
        for (int i = 0; i < fileBeabArrayList.size(); i++) {
            VideoBean videoBean = new VideoBean();
            videoBean.setPath(fileBeabArrayList.get(i).getSCREENSHOT());
            videoBean.setSelected(false);
            videoBean.setUploaded(fileBeabArrayList.get(i).isUploaded);
            mediaPaths.add(videoBean);
        }
        adapter.adapterReset(mediaPaths);
        onSelection();
    }

    private void showDeleteConfirmationDialog(int position, boolean deleteWithFile) {
        // Ok keeps the deleteWithFile value passed in; the neutral button always passes true.
        new AlertDialog.Builder(requireContext()).setTitle("Delete Record").setMessage("Do you want to delete this record?").setPositiveButton("Ok", (dialog, which) -> {
            dialog.dismiss();
            deleteRecord(position, deleteWithFile);
        }).setNeutralButton("Delete with file", (dialog, which) -> {
            dialog.dismiss();
            deleteRecord(position, true);
        }).setNegativeButton("Cancel", (dialog, which) -> dialog.dismiss()).show();
    }

    /**
     * position indexes mediaPaths; the record is found by its path.
     */
    private void deleteRecord(int position, boolean deleteWithFile) {
        SOSManager db = new SOSManager(requireContext());
        // Starts from the record at the same index and replaces it with the first record whose
        // screenshot path equals the bean's path; e.g. if the bean at 0 is clip_2.mp4 but the
        // record at 0 is clip_1.mp4, the loop finds clip_2's record.
        String path = mediaPaths.get(position).getPath();
        PhoneLockUnLockHistory record = fileBeabArrayList.get(position);
        for (PhoneLockUnLockHistory h : fileBeabArrayList) {
            if (Objects.equals(path, h.getSCREENSHOT())) {
                record = h;
                break;
            }
        }
        if (deleteWithFile) {
            File file = new File(record.getSCREENSHOT());
            if (file.exists()) {
                file.delete();
            }
        }
        // Deletes by the record's ID, then reloads from the database so both lists and the adapter
        // match what remains.
        db.deletePhoneLockUnLockHistory(record.getID());
        fileBeabArrayList = db.getPhoneLockUnLockHistoryByType(type);
        mediaPaths = new ArrayList<>();
        for (int i = 0; i < fileBeabArrayList.size(); i++) {
            VideoBean videoBean = new VideoBean();
            videoBean.setPath(fileBeabArrayList.get(i).getSCREENSHOT());
            videoBean.setSelected(false);
            videoBean.setUploaded(fileBeabArrayList.get(i).isUploaded);
            mediaPaths.add(videoBean);
        }
        adapter.adapterReset(mediaPaths);
        onSelection();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // If the host activity does not implement the interface, the cast error is swallowed and
        // mListener stays null.
        try {
            mListener = (FragmentImage.UserInterface) context;
        } catch (ClassCastException e) {
        }
    }

    @Override
    public void onSelection() {
        int selectedCount = 0;
        for (PhoneLockUnLockHistory file : fileBeabArrayList) {
            boolean sel = false;
            for (VideoBean bean : mediaPaths) {
                if (bean.isSelected() && Objects.equals(bean.getPath(), file.getSCREENSHOT())) {
                    sel = true;
                    break;
                }
            }
            file.setSelected(sel);
            if (file.isSelected()) {
                selectedCount++;
            }
        }
        updateSelectionUI(selectedCount);
    }

    /**
     * A positive count shows the delete text with the count; zero hides it.
     */
    private void updateSelectionUI(int selectedCount) {
        if (selectedCount > 0) {
            deleteHistoryTextView.setVisibility(View.VISIBLE);
            deleteHistoryTextView.setText(selectedCount + " Records");
        } else {
            deleteHistoryTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Marks every record and bean, then shows the total record count, e.g. 5 records show "5
     * Records"; with an empty list the counter stays hidden.
     */
    public void selectAll() {
        for (int i = 0; i < fileBeabArrayList.size(); i++) {
            fileBeabArrayList.get(i).setSelected(true);
        }
        for (int i = 0; i < mediaPaths.size(); i++) {
            mediaPaths.get(i).setSelected(true);
        }
        adapter.notify(mediaPaths);
        updateSelectionUI(fileBeabArrayList.size());
    }

    /**
     * Clears the flags of both lists, then redraws the grid and hides the counter.
     */
    public void unselectAll() {
        for (PhoneLockUnLockHistory file : fileBeabArrayList) {
            file.setSelected(false);
        }
        for (VideoBean bean : mediaPaths) {
            bean.setSelected(false);
        }
        adapter.notifyDataSetChanged();
        updateSelectionUI(0);
    }


    public interface UserInterface {
        void setCount(int count);
    }
}
