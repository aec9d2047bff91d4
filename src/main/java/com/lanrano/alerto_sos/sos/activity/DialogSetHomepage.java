package com.lanrano.alerto_sos.sos.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.lanrano.alerto_sos.RealTimeLocationTrack.ActivityNewCircle;
import com.lanrano.alerto_sos.childSafety.activity.ActivitySelectYourParent;
import com.lanrano.alerto_sos.databinding.DialogSetHomepageBinding;
import com.lanrano.alerto_sos.login.Model.SharedPrefManager;

/**
 * Chooses the screen the app opens on, stored as home_page_setting and read by MainActivity:
 * 1 child safety, 2 mobile security, 3 personal safety, 4 family circle. The chosen screen opens
 * at once, in place of the current one.
 */
public class DialogSetHomepage extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        DialogSetHomepageBinding binding = DialogSetHomepageBinding.inflate(getLayoutInflater());
        binding.btnSetChildSafety.setOnClickListener(v -> setHomePage(1, ActivitySelectYourParent.class));
        binding.btnSetMobileSecurity.setOnClickListener(v -> setHomePage(2, ActivityMobileSecurity.class));
        binding.btnSetPersonalSafety.setOnClickListener(v -> setHomePage(3, ActivitySOSAlert.class));
        binding.btnSetFamilyCircle.setOnClickListener(v -> setHomePage(4, ActivityNewCircle.class));
        return new AlertDialog.Builder(requireContext()).setView(binding.getRoot()).create();
    }

    private void setHomePage(int page, Class<?> screen) {
        new SharedPrefManager(requireContext()).saveHomePageSetting(page);
        startActivity(new Intent(requireContext(), screen)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        dismiss();
    }
}
