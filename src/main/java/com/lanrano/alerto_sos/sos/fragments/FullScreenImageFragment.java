package com.lanrano.alerto_sos.sos.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.lanrano.alerto_sos.databinding.FragmentFullscreenImageSlideBinding;

/**
 * One slide of the intro: a picture filling the screen.
 */
public class FullScreenImageFragment extends Fragment {
    private static final String ARG_IMAGE = "image";

    public static FullScreenImageFragment newInstance(@DrawableRes int image) {
        FullScreenImageFragment fragment = new FullScreenImageFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_IMAGE, image);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentFullscreenImageSlideBinding binding = FragmentFullscreenImageSlideBinding.inflate(inflater, container, false);
        binding.fullscreenImage.setImageResource(requireArguments().getInt(ARG_IMAGE));
        return binding.getRoot();
    }
}
