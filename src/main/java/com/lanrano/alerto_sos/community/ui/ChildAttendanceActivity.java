/*
 * Shows a community's members as attendance rows, filtered by class and section, and marked
 * present or absent for a chosen date and period. onCreate reads the community extras, builds the
 * views and spinners, shows members from the local database at once and then asks the server for
 * members; a successful download re-reads the database and reapplies the filters. Each rebuild of
 * the list, and each date or period change, overlays statuses saved locally for the current date,
 * class, section and period, defaulting every student to present. Saving needs a period and a
 * non-empty list, writes to the database first and then uploads.
 */
package com.lanrano.alerto_sos.community.ui;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.Utility.BaseActivity;
import com.lanrano.alerto_sos.community.apis.AttendanceWebAPIs;
import com.lanrano.alerto_sos.community.apis.CommunityMemberWebAPIs;
import com.lanrano.alerto_sos.community.apis.SharePref;
import com.lanrano.alerto_sos.community.database.DatabaseHelper;
import com.lanrano.alerto_sos.community.module.CommunityMember;
import com.lanrano.alerto_sos.community.module.StudentAttendance;
import com.lanrano.alerto_sos.community.module.StudentAttendanceAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ChildAttendanceActivity extends BaseActivity implements
        StudentAttendanceAdapter.OnAttendanceChangeListener,
        CommunityMemberWebAPIs.OnResponse {

    /**
     * SECTIONS and PERIODS fill the section and period spinners after a leading "All Sections" or
     * "Select Period" entry, which stands for no choice.
     */
    private static final String[] SECTIONS = {"A","B","C","D","E","F","G","H","I","J"};
    private static final String[] PERIODS  = {"1","2","3","4","5","6","7","8","9","10"};

    private RecyclerView rvStudents;
    private TextView tvSelectedDate, tvChangeDate, tvNoData, tvPresentCount, tvAbsentCount, txtTitle;
    private Button btnSaveAttendance;

    private Spinner spinnerClass, spinnerSection, spinnerPeriod;

    private StudentAttendanceAdapter adapter;
    /**
     * The adapter keeps a reference to studentList, so filtering clears and refills this same list
     * instead of replacing it; allMembers is the unfiltered source the filters read from.
     */
    private List<StudentAttendance> studentList;
    private List<CommunityMember> allMembers = new ArrayList<>();
    private Calendar selectedCalendar = Calendar.getInstance();

    /**
     * displayFormat is only for the on-screen date label; apiFormat builds the date key used for
     * database lookups and saves, for example 2 Mar 2024 becomes "2024-03-02".
     */
    private final SimpleDateFormat displayFormat = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
    private final SimpleDateFormat apiFormat     = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    private DatabaseHelper db;
    private SharePref sharePref;

    private int communityId;
    private String communityName;
    private String communityOwner;
    private String communityClassifiedArea;
    /**
     * A value of 1 makes getClassifiedArea build class entries from communityClassifiedArea; any
     * other value leaves classList empty, which hides the class selector.
     */
    private int communityClassifiedMember;

    /**
     * "0" means no class filter and is also the class key used when no class is chosen; an empty
     * selectedSection means all sections and an empty selectedPeriod means no period has been
     * picked yet.
     */
    private String selectedClassFilter = "0";
    private String selectedSection     = "";
    private String selectedPeriod      = "";
    private String teacherName         = "";

    private ArrayList<String> classList;
    private ImageButton backButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_child_attendance);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        communityId                 = getIntent().getIntExtra("COMMUNITY_ID", 0);
        communityName               = getIntent().getStringExtra("COMMUNITY_NAME");
        communityOwner              = getIntent().getStringExtra("COMMUNITY_OWNER");
        communityClassifiedArea     = getIntent().getStringExtra("COMMUNITY_CLASSIFIED_AREA");
        communityClassifiedMember   = getIntent().getIntExtra("COMMUNITY_CLASSIFIED_MEMBER", 0);

        db        = new DatabaseHelper(this);
        sharePref = new SharePref(this);


        // initViews runs after the extras are read because it sets the title from communityName;
        // setupRecyclerView must run before the spinners and loadLocalMembersAndRefresh, because
        // their callbacks call applyFilters, which uses studentList and adapter.
        initViews();
        classList = getClassifiedArea();
        setupRecyclerView();
        setupClassSpinner();
        setupSectionSpinner();
        setupPeriodSpinner();

        tvSelectedDate.setText(displayFormat.format(selectedCalendar.getTime()));
        loadLocalMembersAndRefresh();

        backButton.setOnClickListener(v -> onBackPressed());
        View.OnClickListener dateClick = v -> showDatePicker();
        tvSelectedDate.setOnClickListener(dateClick);
        tvChangeDate.setOnClickListener(dateClick);
        findViewById(R.id.layout_date_selector).setOnClickListener(dateClick);
        btnSaveAttendance.setOnClickListener(v -> saveAttendance());
    }

    private void initViews() {
        rvStudents       = findViewById(R.id.rv_students);
        tvSelectedDate   = findViewById(R.id.tv_selected_date);
        tvChangeDate     = findViewById(R.id.tv_change_date);
        tvNoData         = findViewById(R.id.tv_no_data);
        tvPresentCount   = findViewById(R.id.tv_present_count);
        tvAbsentCount    = findViewById(R.id.tv_absent_count);
        txtTitle         = findViewById(R.id.txt_title);
        btnSaveAttendance= findViewById(R.id.btn_save_attendance);
        backButton       = findViewById(R.id.backButton);
        spinnerClass     = findViewById(R.id.spinner_class);
        spinnerSection   = findViewById(R.id.spinner_section);
        spinnerPeriod    = findViewById(R.id.spinner_period);
        if (communityName != null) txtTitle.setText(communityName + " - Attendance");
    }

    /**
     * Entries in communityClassifiedArea are separated by '#' and each holds a number and a name
     * split by '*'; for example "3*Grade Three#4*Grade Four" gives ["0 Select Class", "3 Grade
     * Three", "4 Grade Four"]. Entries that do not split into exactly two parts are skipped, and
     * only entries at indexes 0 through 26 are kept.
     */
    private ArrayList<String> getClassifiedArea() {
        ArrayList<String> list = new ArrayList<>();
        if (communityClassifiedMember == 1) {
            list.add("0 Select Class");
            if (communityClassifiedArea != null && !communityClassifiedArea.isEmpty()) {
                String[] wards = communityClassifiedArea.split("#");
                for (int i = 0; i < wards.length; i++) {
                    String[] w = wards[i].split("\\*");
                    if (w.length == 2 && i <= 26) list.add(w[0] + " " + w[1]);
                }
            }
        }
        return list;
    }

    private void setupClassSpinner() {
        if (classList.isEmpty()) {
            findViewById(R.id.layout_class_selector).setVisibility(View.GONE);
            spinnerClass.setVisibility(View.GONE);
            return;
        }
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item, classList);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerClass.setAdapter(spinnerAdapter);
        spinnerClass.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String selected = classList.get(position);
                // The text before the first space becomes the filter, so "3 Grade Three" gives "3"
                // and the leading "0 Select Class" gives "0", which matches everyone in
                // applyFilters.
                selectedClassFilter = selected.split(" ", 2)[0];
                applyFilters();
            }
            @Override public void onNothingSelected(AdapterView<?> parent) {}
        });
    }

    private void setupSectionSpinner() {
        List<String> sections = new ArrayList<>();
        sections.add("All Sections");
        for (String s : SECTIONS) sections.add(s);
        ArrayAdapter<String> sectionAdapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item, sections);
        sectionAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerSection.setAdapter(sectionAdapter);
        spinnerSection.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String chosen = sections.get(position);
                selectedSection = chosen.equals("All Sections") ? "" : chosen;
                applyFilters();
            }
            @Override public void onNothingSelected(AdapterView<?> parent) {}
        });
    }

    private void setupPeriodSpinner() {
        List<String> periods = new ArrayList<>();
        periods.add("Select Period");
        for (String p : PERIODS) periods.add(p);
        ArrayAdapter<String> periodAdapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item, periods);
        periodAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerPeriod.setAdapter(periodAdapter);
        spinnerPeriod.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String chosen = periods.get(position);
                selectedPeriod = chosen.equals("Select Period") ? "" : chosen;
                // A period change does not change who is listed, so only the saved statuses are
                // reloaded, not the filters.
                loadSavedStatusesForCurrentSelection();
            }
            @Override public void onNothingSelected(AdapterView<?> parent) {}
        });
    }

    private void setupRecyclerView() {
        studentList = new ArrayList<>();
        adapter = new StudentAttendanceAdapter(this, studentList, this);
        rvStudents.setLayoutManager(new LinearLayoutManager(this));
        rvStudents.setAdapter(adapter);
    }

    private void showDatePicker() {
        // DatePicker months are zero-based like Calendar.MONTH, so they are copied directly.
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, (view, year, month, dayOfMonth) -> {
            selectedCalendar.set(Calendar.YEAR, year);
            selectedCalendar.set(Calendar.MONTH, month);
            selectedCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            tvSelectedDate.setText(displayFormat.format(selectedCalendar.getTime()));
            loadSavedStatusesForCurrentSelection();
        }, selectedCalendar.get(Calendar.YEAR), selectedCalendar.get(Calendar.MONTH),
                selectedCalendar.get(Calendar.DAY_OF_MONTH));
        // Setting the maximum to the current time keeps future dates from being chosen.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();
    }

    private void loadLocalMembersAndRefresh() {
        // The local list is shown at once so the screen works offline; OnSuccess(int) reloads it
        // if the server download succeeds.
        allMembers = db.getCommunityMembers(communityId);
        applyFilters();
        refreshFromServer();
    }

    private void refreshFromServer() {
        CommunityMemberWebAPIs api = new CommunityMemberWebAPIs(this, this);
        // When the logged-in user is the community owner, the owner-specific download is used; a
        // null owner always takes the general download.
        if (communityOwner != null && communityOwner.equals(sharePref.getUserLogin())) {
            api.DownloadOwnCommunityMembers(communityId, sharePref.getUserLogin());
        } else {
            api.DownloadCommunityMembers(communityId);
        }
    }

    private void applyFilters() {
        studentList.clear();
        for (CommunityMember m : allMembers) {
            // The class matches when no class is chosen or when the member's word number as text
            // equals the filter; the section is compared without regard to case after trimming,
            // with a null section treated as empty.
            boolean matchesClass   = "0".equals(selectedClassFilter) || String.valueOf(m.getWord_no()).equals(selectedClassFilter);
            String  memberSection  = m.getSectionNo() != null ? m.getSectionNo().trim() : "";
            boolean matchesSection = selectedSection.isEmpty() || selectedSection.equalsIgnoreCase(memberSection);
            if (matchesClass && matchesSection) studentList.add(new StudentAttendance(m));
        }
        adapter.notifyDataSetChanged();
        // Each rebuild creates new StudentAttendance rows, so any toggles not yet saved are
        // dropped and the statuses saved for the current selection are loaded again.
        loadSavedStatusesForCurrentSelection();
        toggleEmptyState();
        updateSummary();
    }


    private void loadSavedStatusesForCurrentSelection() {
        // On an empty list the summary still runs, so both counts show 0.
        if (studentList.isEmpty()) { updateSummary(); return; }
        String dateStr = apiFormat.format(selectedCalendar.getTime());
        // "ALL" is the same section key saveAttendance writes. saveAttendance never runs without a
        // period, so it never writes "NONE"; a lookup without a period therefore finds nothing
        // this screen saved, and every student shows as present.
        String section = selectedSection.isEmpty() ? "ALL" : selectedSection;
        String period  = selectedPeriod.isEmpty()  ? "NONE" : selectedPeriod;
        Map<Integer, Boolean> saved = db.getSavedAttendanceStatuses(
                communityId, dateStr, selectedClassFilter, section, period);
        for (StudentAttendance s : studentList) {
            // The student id is parsed as an int to match the map keys; an id that is not numeric
            // throws NumberFormatException here. Students with no saved entry are marked present.
            int memberId = Integer.parseInt(s.getStudentId());
            if (saved.containsKey(memberId)) s.setPresent(saved.get(memberId));
            else s.setPresent(true);
        }
        adapter.notifyDataSetChanged();
        updateSummary();
    }


    private void toggleEmptyState() {
        if (studentList.isEmpty()) {
            rvStudents.setVisibility(View.GONE);
            tvNoData.setVisibility(View.VISIBLE);
            tvNoData.setText("No students found");
        } else {
            rvStudents.setVisibility(View.VISIBLE);
            tvNoData.setVisibility(View.GONE);
        }
    }

    /**
     * The counts always add up to the size of studentList, because every row is counted as either
     * present or absent.
     */
    private void updateSummary() {
        int presentCount = 0, absentCount = 0;
        for (StudentAttendance s : studentList) {
            if (s.isPresent()) presentCount++;
            else absentCount++;
        }
        tvPresentCount.setText(String.valueOf(presentCount));
        tvAbsentCount.setText(String.valueOf(absentCount));
    }

    @Override
    public void onAttendanceToggled(StudentAttendance student, int position) {
        updateSummary();
    }
    private void saveAttendance() {
        // A period is required because it forms part of the key the attendance is saved under.
        if (selectedPeriod.isEmpty()) {
            Toast.makeText(this, "Please select a period", Toast.LENGTH_SHORT).show();
            return;
        }
        if (studentList.isEmpty()) {
            Toast.makeText(this, "No students to save", Toast.LENGTH_SHORT).show();
            return;
        }

        String dateStr   = apiFormat.format(selectedCalendar.getTime());
        String section   = selectedSection.isEmpty() ? "ALL" : selectedSection;
        String createdBy = sharePref.getUserLogin();

        // The local save happens before the upload, so the marks are kept even if the upload
        // fails. The button stays disabled until one of the upload callbacks enables it again.
        db.saveAttendance(communityId, dateStr, selectedClassFilter,
                section, selectedPeriod, createdBy, studentList);

        btnSaveAttendance.setEnabled(false);

        AttendanceWebAPIs api = new AttendanceWebAPIs(this, new AttendanceWebAPIs.OnResponse() {
            @Override
            public void OnSuccess() {
                // The upload may finish after the screen has closed; in that case the callback
                // skips all view and Toast work.
                if (isFinishing() || isDestroyed()) return;
                btnSaveAttendance.setEnabled(true);
                Toast.makeText(ChildAttendanceActivity.this,
                        "Attendance saved & uploaded for " + dateStr,
                        Toast.LENGTH_SHORT).show();
            }
            @Override
            public void OnFailed() {
                if (isFinishing() || isDestroyed()) return;
                btnSaveAttendance.setEnabled(true);
                // Attendance is already stored locally at this point
                Toast.makeText(ChildAttendanceActivity.this,
                        "Saved locally. Upload failed, will retry on next save.",
                        Toast.LENGTH_LONG).show();
            }
        });
        api.setTeacherName(teacherName);
        api.uploadAttendance();
    }
    /**
     * Re-reading the database and calling applyFilters rebuilds the list, reloads the saved
     * statuses and drops any unsaved toggles; serverId is not used.
     */
    @Override public void OnSuccess(int serverId) {
        allMembers = db.getCommunityMembers(communityId);
        applyFilters();
    }
    /**
     * The two-argument success callback is not acted on by this screen.
     */
    @Override public void OnSuccess(int serverId, int type) {}
    @Override public void OnFailed() {
        Toast.makeText(this, "Failed to refresh members", Toast.LENGTH_SHORT).show();
    }
    /**
     * The members already loaded from the database stay on screen.
     */
    @Override public void OnNoData() {
        Toast.makeText(this, "No members on server. Showing local members only.", Toast.LENGTH_SHORT).show();
    }
}
