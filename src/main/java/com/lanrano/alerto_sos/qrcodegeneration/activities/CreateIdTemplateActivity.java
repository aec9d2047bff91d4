/*
 * Collects a template name, an optional description and an orientation, and saves them as a
 * UserIdTemplate through the shared IdCardTemplateDb instance. A blank name stops the save and
 * marks the name field with an error. When the insert returns a positive id, the activity returns
 * RESULT_OK with that id under EXTRA_NEW_TEMPLATE_ID and closes. Any other result shows a failure
 * toast and keeps the form open so the user can retry. The back button closes without setting a
 * result, so the caller sees the default cancelled result.
 */
package com.lanrano.alerto_sos.qrcodegeneration.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.login.Model.SharedPrefManager;
import com.lanrano.alerto_sos.qrcodegeneration.database.IdCardTemplateDb;
import com.lanrano.alerto_sos.qrcodegeneration.models.UserIdTemplate;

/**
 * CreateIdTemplateActivity.java  (qrcodegeneration/activities)
 *
 * Screen that lets the user name a new ID template and choose its
 * orientation (Portrait = 1 / Landscape = 2) before it is saved.
 */
public class CreateIdTemplateActivity extends AppCompatActivity {

    /** Result key – carries the ID of the newly created template back to the caller */
    public static final String EXTRA_NEW_TEMPLATE_ID = "extra_new_template_id";

    private RadioGroup radioGroupType;
    private RadioButton radioPortrait;
    private RadioButton radioLandscape;
    private EditText etTemplateName;
    private EditText etTemplateDescription;
    private TextView btnAdd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_create_id_template);

        // EdgeToEdge lets content draw behind the system bars, so the root view is padded by the
        // bar insets to keep the form visible. The insets are returned unconsumed, so child views
        // still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(
                findViewById(R.id.main),
                (v, insets) -> {
                    Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                    v.setPadding(bars.left, bars.top, bars.right, bars.bottom);
                    return insets;
                });

        radioGroupType = findViewById(R.id.radioGroupType);
        radioPortrait = findViewById(R.id.radioPortrait);
        radioLandscape = findViewById(R.id.radioLandscape);
        etTemplateName = findViewById(R.id.etTemplateName);
        etTemplateDescription = findViewById(R.id.etTemplateDescription);
        btnAdd = findViewById(R.id.btnAdd);

        // Back button – just close without saving
        findViewById(R.id.btnBack).setOnClickListener(v -> finish());

        btnAdd.setOnClickListener(v -> saveTemplate());
    }

    // ── Save ─────────────────────────────────────────────────────────────────

    private void saveTemplate() {
        // A null Editable is treated as empty. Trimming means a name of only spaces becomes "" and
        // fails the check below.
        String name = etTemplateName.getText() != null
                ? etTemplateName.getText().toString().trim() : "";
        String description = etTemplateDescription.getText() != null
                ? etTemplateDescription.getText().toString().trim() : "";

        // The early return leaves every field as typed and saves nothing, so the user only has to
        // fix the name.
        if (TextUtils.isEmpty(name)) {
            etTemplateName.setError("Name is required");
            return;
        }

        // 1 = Portrait, 2 = Landscape
        boolean isLandscape = radioLandscape.isChecked();
        // Only a checked landscape button gives TYPE_LANDSCAPE. Portrait checked, or neither
        // button checked, gives TYPE_PORTRAIT.
        int templateType = isLandscape ? UserIdTemplate.TYPE_LANDSCAPE : UserIdTemplate.TYPE_PORTRAIT;

        UserIdTemplate t = new UserIdTemplate();
        t.setName(name);
        t.setDescription(description);
        t.setTemplateType(templateType);
        // The template is stamped with the logged-in user's phone number. The login returned by
        // getUserLogin() is dereferenced directly.
        t.setModifiedBy(new SharedPrefManager(this).getUserLogin().getPhoneNumber());

        IdCardTemplateDb db = IdCardTemplateDb.getInstance(this);
        long newId = db.insertUserTemplate(t ,this);

        // Only an id greater than zero counts as success. Zero or any negative value takes the
        // failure branch.
        if (newId > 0) {
            Toast.makeText(this, "Template created", Toast.LENGTH_SHORT).show();

            // Return the new template ID to the caller
            Intent result = new Intent();
            // The id is put as a long, so the caller must read it with getLongExtra.
            result.putExtra(EXTRA_NEW_TEMPLATE_ID, newId);
            setResult(RESULT_OK, result);
            finish();
        } else {
            Toast.makeText(this, "Failed to save template", Toast.LENGTH_SHORT).show();
        }
    }
}
