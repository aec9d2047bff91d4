/*
 * Bottom-sheet dialog that shows a circle's members and places as two icon tabs. It gets the
 * server id and circle name from arguments set by newInstance. onCreate reads the arguments and
 * applies the Material 3 bottom-sheet style, and onCreateView inflates the layout. onViewCreated
 * connects a ViewPager2 to TabsPagerAdapter through TabLayoutMediator, adds margins around the
 * tabs, and opens the sheet expanded once layout is done. The refresh methods find the page
 * fragments by tag in the activity's fragment manager and forward the call to them.
 */
package com.lanrano.alerto_sos.community.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.lanrano.alerto_sos.circle.geofence.MembersFragment;
import com.lanrano.alerto_sos.circle.geofence.PlacesFragment;
import com.lanrano.alerto_sos.circle.geofence.TabsPagerAdapter;
import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public class CircleMembersBottomSheet extends BottomSheetDialogFragment {

    private static final String ARG_SERVER_ID = "server_id";
    private static final String ARG_CIRCLE_NAME = "circle_name";

    private TabLayout tabLayout;
    private ViewPager2 viewPager2;
    private TextView tvCircleName;

    private int serverId;
    private String circleName;

    private boolean hasLoadedFromServer = false;

    /**
     * The values go into the fragment arguments rather than fields, so Android restores them when
     * it recreates the fragment.
     */
    public static CircleMembersBottomSheet newInstance(int serverId, String circleName) {
        CircleMembersBottomSheet sheet = new CircleMembersBottomSheet();
        Bundle args = new Bundle();
        args.putInt(ARG_SERVER_ID, serverId);
        args.putString(ARG_CIRCLE_NAME, circleName);
        sheet.setArguments(args);
        return sheet;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Material 3 bottom sheet theme
        setStyle(STYLE_NORMAL, R.style.ThemeOverlay_Material3_BottomSheetDialog);

        // Without arguments, serverId stays 0 and circleName stays null.
        if (getArguments() != null) {
            serverId = getArguments().getInt(ARG_SERVER_ID, 0);
            circleName = getArguments().getString(ARG_CIRCLE_NAME, "");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(com.lanrano.alerto_sos.R.layout.bottom_sheet_circle_members_dialog_new, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        tvCircleName = view.findViewById(com.lanrano.alerto_sos.R.id.tv_circle_name);
        tabLayout = view.findViewById(com.lanrano.alerto_sos.R.id.tab_layout);
        viewPager2 = view.findViewById(com.lanrano.alerto_sos.R.id.view_pager);

        // Hide the add circle button
        View btnAddCircle = view.findViewById(com.lanrano.alerto_sos.R.id.btn_add_circle);
        if (btnAddCircle != null) {
            btnAddCircle.setVisibility(View.GONE);
        }

        if (tvCircleName != null) {
            tvCircleName.setText(circleName);
        }

        // Setup ViewPager
        TabsPagerAdapter adapter = new TabsPagerAdapter(requireActivity(), serverId);
        viewPager2.setAdapter(adapter);

        // Setup tab icons
        new TabLayoutMediator(tabLayout, viewPager2, (tab, position) -> {
            // Only positions 0 and 1 get an icon; any other tab the adapter reports would have
            // none.
            switch (position) {
                case 0:
                    tab.setIcon(requireContext().getResources().getDrawable(com.lanrano.alerto_sos.R.drawable.ic_add_person, null));
                    break;
                case 1:
                    tab.setIcon(requireContext().getResources().getDrawable(com.lanrano.alerto_sos.R.drawable.ic_building, null));
                    break;
            }
        }).attach();

        // Add margins between tabs
        ViewGroup tabStrip = (ViewGroup) tabLayout.getChildAt(0);
        float density = requireContext().getResources().getDisplayMetrics().density;
        int marginPx = (int) (8 * density); // 8dp margin

        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            View tabView = tabStrip.getChildAt(i);
            ViewGroup.MarginLayoutParams layoutParams =
                    (ViewGroup.MarginLayoutParams) tabView.getLayoutParams();
            layoutParams.setMargins(marginPx, marginPx, marginPx, marginPx);
            tabView.requestLayout();
        }

        // Allow dragging and hiding the bottom sheet, opened expanded
        view.post(() -> {
            View parent = (View) view.getParent();
            if (parent != null) {
                BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(parent);
                behavior.setHideable(true); // Allow hiding
                behavior.setDraggable(true); // Allow dragging
                behavior.setPeekHeight(600); // Peek height in px
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
    }

    /**
     ** Refresh methods
     **/
    public void refreshMembers() {
        // Before onViewCreated has run, viewPager2 is null and the call does nothing.
        if (viewPager2 == null) return;

        // The first page is looked up by the tag "f0"; if no fragment has that tag, or it is not a
        // MembersFragment, nothing is refreshed.
        Fragment fragment = requireActivity().getSupportFragmentManager().findFragmentByTag("f0");
        if (fragment instanceof MembersFragment) {
            ((MembersFragment) fragment).refreshMembers();
        }
    }

    public void refreshPlaces() {
        if (viewPager2 == null) return;

        // The second page is looked up by the tag "f1"; if it is not a PlacesFragment, nothing is
        // refreshed.
        Fragment fragment = requireActivity().getSupportFragmentManager().findFragmentByTag("f1");
        if (fragment instanceof PlacesFragment) {
            ((PlacesFragment) fragment).refreshPlaces();
        }
    }
}
