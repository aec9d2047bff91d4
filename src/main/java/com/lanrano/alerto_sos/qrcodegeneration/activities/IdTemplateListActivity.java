/*
 * Lists the user's saved ID card templates from IdCardTemplateDb and forwards the selection it was
 * launched with to the next screen. The member ids, server unit ids and community name and id are
 * read once in onCreate and passed on unchanged, either to the default-template generator or,
 * together with the chosen template's id, to the template designer. New templates are created in
 * another activity through a result launcher, and the list reloads only when that activity reports
 * RESULT_OK.
 */
package com.lanrano.alerto_sos.qrcodegeneration.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.EdgeToEdge;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.Utility.BaseActivity;
import com.lanrano.alerto_sos.qrcodegeneration.adapters.IdTemplateAdapter;
import com.lanrano.alerto_sos.qrcodegeneration.database.IdCardTemplateDb;
import com.lanrano.alerto_sos.qrcodegeneration.models.UserIdTemplate;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

public class IdTemplateListActivity extends BaseActivity {

    private RecyclerView recyclerTemplates;
    private FloatingActionButton fabAddTemplate;
    private IdTemplateAdapter adapter;

    /**
     * Forwarded as received; this is null when the launching intent did not include the extra.
     */
    private ArrayList<Integer> memberIds;
    private ArrayList<String> serverUnitIds;
    private String communityName;
    private int communityId;

    /**
     * Filled in place instead of replaced because this instance is the one given to the adapter's
     * constructor.
     */
    private final List<UserIdTemplate> templates = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_id_template_list);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets sb = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(sb.left, sb.top, sb.right, sb.bottom);
            return insets;
        });

        memberIds = getIntent().getIntegerArrayListExtra("extra_member_ids");
        serverUnitIds = getIntent().getStringArrayListExtra("extra_server_unit_ids");
        communityName = getIntent().getStringExtra("extra_community_name");
        // Falls back to -1 when the launcher sent no community id, and that value is still
        // forwarded.
        communityId = getIntent().getIntExtra("extra_community_id", -1);

        recyclerTemplates = findViewById(R.id.recyclerTemplates);
        fabAddTemplate = findViewById(R.id.fabAddTemplate);

        findViewById(R.id.btnBack).setOnClickListener(v -> finish());

        findViewById(R.id.btnDefaultTemplates).setOnClickListener(v -> openDefaultTemplates());

        recyclerTemplates.setLayoutManager(new LinearLayoutManager(this));
        // Row taps arrive in openTemplate with the tapped template.
        adapter = new IdTemplateAdapter(templates, this::openTemplate);
        recyclerTemplates.setAdapter(adapter);

        fabAddTemplate.setOnClickListener(v ->
                createTemplateLauncher.launch(new Intent(this, CreateIdTemplateActivity.class))
        );

        loadTemplates();
    }

    /**
     * Registered in a field initializer, so it is created while the activity is constructed,
     * before it starts, which registerForActivityResult requires.
     */
    private final ActivityResultLauncher<Intent> createTemplateLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    result -> {
                        // A cancelled or failed creation leaves the current list as it is.
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            loadTemplates();
                        }
                    }
            );

    private void openDefaultTemplates() {
        // Passes on the same four extras as openTemplate, but without a template id.
        Intent intent = new Intent(IdTemplateListActivity.this, IdCardGeneratorActivity.class);
        intent.putIntegerArrayListExtra("extra_member_ids", memberIds);
        intent.putStringArrayListExtra("extra_server_unit_ids", serverUnitIds);
        intent.putExtra("extra_community_name", communityName);
        intent.putExtra("extra_community_id", communityId);

        startActivity(intent);
    }

    private void loadTemplates() {
        templates.clear();
        templates.addAll(
                IdCardTemplateDb.getInstance(this).getAllUserTemplates()
        );
        // Notifies a full data change because the whole list was rebuilt.
        adapter.notifyDataSetChanged();
    }

    private void openTemplate(UserIdTemplate template) {
        Intent intent = new Intent(this, DesignIdTemplateActivity.class);
        // Identifies the saved template that DesignIdTemplateActivity should open.
        intent.putExtra("extra_template_id", template.getId());
        intent.putIntegerArrayListExtra("extra_member_ids", memberIds);
        intent.putStringArrayListExtra("extra_server_unit_ids", serverUnitIds);
        intent.putExtra("extra_community_name", communityName);
        intent.putExtra("extra_community_id", communityId);
        startActivity(intent);
    }
}
