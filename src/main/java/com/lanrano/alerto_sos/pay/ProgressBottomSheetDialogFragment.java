package com.lanrano.alerto_sos.pay;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.lanrano.alerto_sos.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Bottom sheet with a spinner and a message, shown while a payment is prepared or uploaded. It
 * cannot be swiped or tapped away; the screen that shows it dismisses it.
 */
public class ProgressBottomSheetDialogFragment extends BottomSheetDialogFragment {
    private static final String ARG_MESSAGE = "message";

    public static ProgressBottomSheetDialogFragment newInstance(@StringRes int message) {
        ProgressBottomSheetDialogFragment fragment = new ProgressBottomSheetDialogFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_MESSAGE, message);
        fragment.setArguments(args);
        fragment.setCancelable(false);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_progress_bottom_sheet, container, false);
        TextView loadingMessage = view.findViewById(R.id.loadingMessage);
        loadingMessage.setText(requireArguments().getInt(ARG_MESSAGE));
        return view;
    }
}
