package com.lanrano.alerto_sos.RealTimeLocationTrack;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * A modal bottom sheet of the family-circle home (ActivityNewCircle keeps one as a field).
 */
public class ModalBottomSheet extends BottomSheetDialogFragment {
}
