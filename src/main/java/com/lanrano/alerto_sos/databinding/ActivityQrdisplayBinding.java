/*
 * Maps the activity_qrdisplay layout onto typed fields: a LinearLayout root and twenty children
 * found by id. The children include buttons, a QR preview area with text and image views, an edit
 * panel of EditText fields, and a ProgressBar. Either inflate overload creates the tree from the
 * layout resource and passes it to bind. bind searches for each child in field order and throws on
 * the first one absent. If all are present, it stores them through the private constructor.
 * Nothing here links the edit fields to the preview text; the class only exposes the views.
 */
package com.lanrano.alerto_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrano.alerto_sos.R;

/**
 * A view binding for a layout resource. This class provides access to all the views in
 * the layout as well as static functions for inflating and binding the root of the layout.
 */
public final class ActivityQrdisplayBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    /**
     * The lookup for this id is typed as TextView, not as a button class, so the layout must
     * declare a TextView or a subclass here.
     */
    @NonNull
    public final TextView btnApplyEdit;
    @NonNull
    public final ImageButton btnBack;
    /**
     * Bound as a LinearLayout, like btnShareQR: anything attached to it applies to the whole group
     * rather than to a single button view.
     */
    @NonNull
    public final LinearLayout btnDownloadQR;
    @NonNull
    public final ImageButton btnEditCard;
    @NonNull
    public final LinearLayout btnShareQR;
    @NonNull
    public final LinearLayout cardQRPreview;
    /**
     * One of five EditText fields whose suffixes match the five TextView fields below (Bullet1,
     * Bullet2, CardTitle, HeadingLine1, HeadingLine2). This class does not connect the pairs.
     */
    @NonNull
    public final EditText etBullet1;
    @NonNull
    public final EditText etBullet2;
    @NonNull
    public final EditText etCardTitle;
    @NonNull
    public final EditText etHeadingLine1;
    @NonNull
    public final EditText etHeadingLine2;
    @NonNull
    public final ImageView ivAppLogo;
    @NonNull
    public final ImageView ivQRCode;
    @NonNull
    public final LinearLayout layoutEditPanel;
    /**
     * Not looked up by id: bind assigns it by casting the root, so it is the same LinearLayout
     * that getRoot() returns.
     */
    @NonNull
    public final LinearLayout main;
    /**
     * Found by id like the other children, so a layout without progressQR fails in bind rather
     * than leaving this field null.
     */
    @NonNull
    public final ProgressBar progressQR;
    @NonNull
    public final TextView tvBullet1;
    @NonNull
    public final TextView tvBullet2;
    @NonNull
    public final TextView tvCardTitle;
    @NonNull
    public final TextView tvHeadingLine1;
    @NonNull
    public final TextView tvHeadingLine2;
    /**
     * Private, so instances exist only through inflate or bind. Each argument is assigned once to
     * a final field, and bind passes a non-null value for every one.
     */
    private ActivityQrdisplayBinding(@NonNull LinearLayout rootView, @NonNull TextView btnApplyEdit,
            @NonNull ImageButton btnBack, @NonNull LinearLayout btnDownloadQR,
            @NonNull ImageButton btnEditCard, @NonNull LinearLayout btnShareQR,
            @NonNull LinearLayout cardQRPreview, @NonNull EditText etBullet1,
            @NonNull EditText etBullet2, @NonNull EditText etCardTitle,
            @NonNull EditText etHeadingLine1, @NonNull EditText etHeadingLine2,
            @NonNull ImageView ivAppLogo, @NonNull ImageView ivQRCode,
            @NonNull LinearLayout layoutEditPanel, @NonNull LinearLayout main,
            @NonNull ProgressBar progressQR, @NonNull TextView tvBullet1,
            @NonNull TextView tvBullet2, @NonNull TextView tvCardTitle,
            @NonNull TextView tvHeadingLine1, @NonNull TextView tvHeadingLine2) {
        this.rootView = rootView;
        this.btnApplyEdit = btnApplyEdit;
        this.btnBack = btnBack;
        this.btnDownloadQR = btnDownloadQR;
        this.btnEditCard = btnEditCard;
        this.btnShareQR = btnShareQR;
        this.cardQRPreview = cardQRPreview;
        this.etBullet1 = etBullet1;
        this.etBullet2 = etBullet2;
        this.etCardTitle = etCardTitle;
        this.etHeadingLine1 = etHeadingLine1;
        this.etHeadingLine2 = etHeadingLine2;
        this.ivAppLogo = ivAppLogo;
        this.ivQRCode = ivQRCode;
        this.layoutEditPanel = layoutEditPanel;
        this.main = main;
        this.progressQR = progressQR;
        this.tvBullet1 = tvBullet1;
        this.tvBullet2 = tvBullet2;
        this.tvCardTitle = tvCardTitle;
        this.tvHeadingLine1 = tvHeadingLine1;
        this.tvHeadingLine2 = tvHeadingLine2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityQrdisplayBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment, so the root has no container-provided layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityQrdisplayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false. The parent only informs the root's layout parameters,
        // and attachment, if requested, happens on the next lines.
        View root = inflater.inflate(R.layout.activity_qrdisplay, parent, false);
        if (attachToParent) {
            // Requires parent to be non-null whenever attachToParent is true; otherwise this call
            // throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityQrdisplayBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each lookup writes its id into id first, so the break carries the exact failing id out
        // of the block. With twenty lookups in field order, a layout missing both etBullet2 and
        // tvBullet2 reports only etBullet2, because it is checked earlier.
        missingId: {
            id = R.id.btnApplyEdit;
            TextView btnApplyEdit = ViewBindings.findChildViewById(rootView, id);
            if (btnApplyEdit == null) {
                break missingId;
            }

            id = R.id.btnBack;
            ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnDownloadQR;
            LinearLayout btnDownloadQR = ViewBindings.findChildViewById(rootView, id);
            if (btnDownloadQR == null) {
                break missingId;
            }

            id = R.id.btnEditCard;
            ImageButton btnEditCard = ViewBindings.findChildViewById(rootView, id);
            if (btnEditCard == null) {
                break missingId;
            }

            id = R.id.btnShareQR;
            LinearLayout btnShareQR = ViewBindings.findChildViewById(rootView, id);
            if (btnShareQR == null) {
                break missingId;
            }

            id = R.id.cardQRPreview;
            LinearLayout cardQRPreview = ViewBindings.findChildViewById(rootView, id);
            if (cardQRPreview == null) {
                break missingId;
            }

            id = R.id.etBullet1;
            EditText etBullet1 = ViewBindings.findChildViewById(rootView, id);
            if (etBullet1 == null) {
                break missingId;
            }

            id = R.id.etBullet2;
            EditText etBullet2 = ViewBindings.findChildViewById(rootView, id);
            if (etBullet2 == null) {
                break missingId;
            }

            id = R.id.etCardTitle;
            EditText etCardTitle = ViewBindings.findChildViewById(rootView, id);
            if (etCardTitle == null) {
                break missingId;
            }

            id = R.id.etHeadingLine1;
            EditText etHeadingLine1 = ViewBindings.findChildViewById(rootView, id);
            if (etHeadingLine1 == null) {
                break missingId;
            }

            id = R.id.etHeadingLine2;
            EditText etHeadingLine2 = ViewBindings.findChildViewById(rootView, id);
            if (etHeadingLine2 == null) {
                break missingId;
            }

            id = R.id.ivAppLogo;
            ImageView ivAppLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivAppLogo == null) {
                break missingId;
            }

            id = R.id.ivQRCode;
            ImageView ivQRCode = ViewBindings.findChildViewById(rootView, id);
            if (ivQRCode == null) {
                break missingId;
            }

            id = R.id.layoutEditPanel;
            LinearLayout layoutEditPanel = ViewBindings.findChildViewById(rootView, id);
            if (layoutEditPanel == null) {
                break missingId;
            }

            // The only step that cannot break out. It needs no search because main is the root,
            // but the cast throws ClassCastException if the root is not a LinearLayout.
            LinearLayout main = (LinearLayout) rootView;

            id = R.id.progressQR;
            ProgressBar progressQR = ViewBindings.findChildViewById(rootView, id);
            if (progressQR == null) {
                break missingId;
            }

            id = R.id.tvBullet1;
            TextView tvBullet1 = ViewBindings.findChildViewById(rootView, id);
            if (tvBullet1 == null) {
                break missingId;
            }

            id = R.id.tvBullet2;
            TextView tvBullet2 = ViewBindings.findChildViewById(rootView, id);
            if (tvBullet2 == null) {
                break missingId;
            }

            id = R.id.tvCardTitle;
            TextView tvCardTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCardTitle == null) {
                break missingId;
            }

            id = R.id.tvHeadingLine1;
            TextView tvHeadingLine1 = ViewBindings.findChildViewById(rootView, id);
            if (tvHeadingLine1 == null) {
                break missingId;
            }

            id = R.id.tvHeadingLine2;
            TextView tvHeadingLine2 = ViewBindings.findChildViewById(rootView, id);
            if (tvHeadingLine2 == null) {
                break missingId;
            }

            // Reached only when all twenty lookups found a view. rootView is cast once more for
            // the private root, so rootView and main are the same object.
            return new ActivityQrdisplayBinding((LinearLayout) rootView, btnApplyEdit, btnBack,
                    btnDownloadQR, btnEditCard, btnShareQR, cardQRPreview, etBullet1, etBullet2,
                    etCardTitle, etHeadingLine1, etHeadingLine2, ivAppLogo, ivQRCode, layoutEditPanel,
                    main, progressQR, tvBullet1, tvBullet2, tvCardTitle, tvHeadingLine1,
                    tvHeadingLine2);
        }
        // Entered only through a break. getResourceName turns the failing numeric id into a
        // readable resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
