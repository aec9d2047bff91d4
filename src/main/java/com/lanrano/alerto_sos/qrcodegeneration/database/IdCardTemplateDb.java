/*
 * Stores ID-card layout templates and user-built templates in one SQLite file through a single
 * shared SQLiteOpenHelper. The main table holds one row per card layout, and every element
 * position, size, colour and visibility flag is a column of its own. The toContentValues overloads
 * and fromCursor map between model objects and rows column by column, so a new column has to be
 * added to CREATE_SQL, onUpgrade, both toContentValues overloads and fromCursor together. onCreate
 * builds all three tables and seeds seven built-in layouts keyed by name, and onUpgrade adds
 * columns, reseeds and creates the user tables step by step. Two more tables hold user templates
 * and their positioned fields, linked by template_id.
 */
package com.lanrano.alerto_sos.qrcodegeneration.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.Settings;

import com.lanrano.alerto_sos.qrcodegeneration.models.IdCardTemplate;
import com.lanrano.alerto_sos.qrcodegeneration.models.IdCardTemplateFromServer;
import com.lanrano.alerto_sos.qrcodegeneration.models.UserIdTemplate;
import com.lanrano.alerto_sos.qrcodegeneration.models.UserTemplateField;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * SQLite-backed store for {@link IdCardTemplate} records.
 *
 * <p>Usage:
 * <pre>
 *   IdCardTemplateDb db = IdCardTemplateDb.getInstance(context);
 *   long id = db.saveTemplate(template);
 *   List<IdCardTemplate> all = db.getAllTemplates();
 *   IdCardTemplate t = db.getTemplateById(id);
 *   db.deleteTemplate(id);
 * </pre>
 */
public class IdCardTemplateDb extends SQLiteOpenHelper {

    // ================================================================
    // Singleton
    // ================================================================
    private static IdCardTemplateDb instance;

    /**
     * Builds the helper lazily on the first call. It is synchronized so two threads racing on that
     * first call cannot each build one. Only the application context is kept, so a short-lived
     * context passed by a caller is not held by the static field. Later calls ignore ctx and
     * return the same object.
     */
    public static synchronized IdCardTemplateDb getInstance(Context ctx) {
        if (instance == null)
            instance = new IdCardTemplateDb(ctx.getApplicationContext());
        return instance;
    }

    // ================================================================
    // DB constants (increment VERSION when schema changes)
    // ================================================================
    private static final String DB_NAME = "idcard_template.db";
    /**
     * SQLiteOpenHelper compares this with the version stored in the file. A new file runs
     * onCreate, and a file with a lower stored version runs onUpgrade with that old number.
     * Raising this value is what makes existing installs run new migration steps.
     */
    private static final int    DB_VERSION = 6;   // bumped for coords_remapped migration

    // ── Existing table ────────────────────────────────────────────────
    public static final String TABLE = "Table_IdCard_Template";

    // ================================================================
    // Column name constants
    // ================================================================

    // ── Identity ─────────────────────────────────────────────────────
    public static final String COL_ID = "TemplateId";
    /**
     * NOT NULL in the schema, and the key that upsertTemplate matches on when seeding, so a seeded
     * name acts as the identity of its built-in layout.
     */
    public static final String COL_NAME = "TemplateName";
    /**
     * Integer style code, default 2 when a row is inserted without it. Both toContentValues
     * overloads and fromCursor pass it through unchanged.
     */
    public static final String COL_STYLE = "StyleType";
    /**
     * Stored as 1 or 0. fromCursor treats only exactly 1 as true, so any other stored integer
     * reads back as portrait.
     */
    public static final String COL_LANDSCAPE = "IsLandscape";

    /**
     * Community id text. Both toContentValues overloads pass it through s(), so a null id is
     * stored as the empty string, not NULL.
     */
    public static final String COL_COMMUNITY_ID = "CommunityId";
    /**
     * Text timestamp in the yyyy-MM-dd HH:mm:ss form that now() produces whenever the model being
     * saved has no date of its own.
     */
    public static final String COL_CR_DATE = "CrDate";

    // ── Background & canvas ──────────────────────────────────────────
    public static final String COL_BG_PATH = "BackgroundImagePath";
    /**
     * Canvas width and height in card units, stored as integers. Seeded cards truncate their mm()
     * results: 53.9 mm gives 152.75, which is stored as 152.
     */
    public static final String COL_BG_W = "BgImageW";
    public static final String COL_BG_H = "BgImageH";

    // ── Header colors ────────────────────────────────────────────────
    public static final String COL_CLR_SCHOOL = "ColorSchoolName";
    /**
     * Colour columns hold strings such as #8B0000. The SQL defaults apply only to rows inserted
     * without the column, because both toContentValues overloads always write every colour, with
     * null turned into the empty string by s().
     */
    public static final String COL_CLR_SNAME = "ColorStudentName";
    public static final String COL_CLR_LBL = "ColorDetailLabel";
    public static final String COL_CLR_VAL = "ColorDetailValue";
    public static final String COL_CLR_ADDR = "ColorAddress";
    public static final String COL_CLR_BODY_BG = "ColorBodyBg";
    public static final String COL_CLR_FOOTER_BG = "ColorFooterBg";
    /**
     * Free footer text, default empty. It is written through s() like the colour columns.
     */
    public static final String COL_FOOTER_TEXT = "FooterText";

    // ── BG Customisation ─────────────────────────────────────────────
    /**
     * BG_size — text size of the BG field
     */
    public static final String COL_BG_SIZE = "BG_size";
    /**
     * BG_font — font of the BG field
     */
    public static final String COL_BG_FONT = "BG_font";

    // ── DOB Customisation ────────────────────────────────────────────
    /**
     * DOB_size — text size of the DOB field
     */
    public static final String COL_DOB_SIZE = "DOB_size";
    /**
     * DOB_font — font of the DOB field
     */
    public static final String COL_DOB_FONT = "DOB_font";

    // ── Photo Customisation ──────────────────────────────────────────
    /**
     * PHOTO_X — left edge of the photo bounding box
     */
    public static final String COL_PHOTO_X = "PHOTO_X";
    /**
     * PHOTO_Y — top edge of the photo bounding box
     */
    public static final String COL_PHOTO_Y = "PHOTO_Y";
    /**
     * PHOTO_WIDTH — width of the photo bounding box
     */
    public static final String COL_PHOTO_WIDTH = "PHOTO_WIDTH";
    /**
     * PHOTO_HEIGHT — height of the photo bounding box
     */
    public static final String COL_PHOTO_HEIGHT = "PHOTO_HEIGHT";
    /**
     * PHOTO_SHAPE — 1 = Circular, 2 = Square
     */
    public static final String COL_PHOTO_SHAPE = "PHOTO_SHAPE";

    // ── Toggles ───────────────────────────────────────────────────────
    public static final String COL_SHOW_PHOTO = "ShowPhoto";
    /**
     * Visibility toggles are INTEGER columns that default to 1 (shown). The mappers write 1 or 0,
     * and fromCursor counts only exactly 1 as true.
     */
    public static final String COL_SHOW_QR = "ShowQR";
    public static final String COL_SHOW_ADDRESS = "ShowAddress";
    public static final String COL_SHOW_PHONE = "ShowPhone";
    public static final String COL_SHOW_CLASS = "ShowClass";

    // ── New toggles ───────────────────────────────────────────────────
    public static final String COL_SHOW_LOGO = "ShowLogo";
    /**
     * ShowLogo and ShowWatermark default to 0. Rows that get these columns from the version-2
     * migration therefore start with the logo and the watermark hidden.
     */
    public static final String COL_SHOW_WM = "ShowWatermark";

    // ── Logo ─────────────────────────────────────────────────────────
    public static final String COL_LOGO_X = "LogoX";
    /**
     * Logo box in card units, REAL with default 0. The landscape seed is the only built-in layout
     * that sets these values.
     */
    public static final String COL_LOGO_Y = "LogoY";
    public static final String COL_LOGO_W = "LogoWidth";
    public static final String COL_LOGO_H = "LogoHeight";

    // ── Watermark ────────────────────────────────────────────────────
    public static final String COL_WM_X = "WatermarkX";
    /**
     * Watermark box in card units, default 0. Together with WatermarkAlpha it describes where a
     * watermark would be drawn and how opaque it is.
     */
    public static final String COL_WM_Y = "WatermarkY";
    public static final String COL_WM_W = "WatermarkWidth";
    public static final String COL_WM_H = "WatermarkHeight";
    /**
     * 0-100, percentage opacity of watermark
     */
    public static final String COL_WM_ALPHA = "WatermarkAlpha";

    // ── Custom background URI ────────────────────────────────────────
    /**
     * Uri string for a user-picked background, or empty
     */
    public static final String COL_BG_CUSTOM_URI = "CustomBackgroundUri";

    // ── School name ──────────────────────────────────────────────────
    public static final String COL_SCH_X = "SchoolNameX";
    /**
     * Anchor and size of the school-name text. The default values are in card units, the same
     * units that mm() produces for the seeded layouts.
     */
    public static final String COL_SCH_Y = "SchoolNameY";
    public static final String COL_SCH_SIZE = "SchoolNameSize";
    /**
     * Bold flag, stored as 1 or 0 and defaulting to bold. The same 0/1 pattern applies to the
     * student-name and division bold columns.
     */
    public static final String COL_SCH_BOLD = "SchoolNameBold";

    // ── Explicit school-name fields ───────────────────────────────────
    /**
     * Max width for the school-name text — text wraps into multiple lines
     * when wider than this.
     */
    public static final String COL_SCH_MAX_W = "SchoolNameMaxWidth";
    /**
     * Vertical spacing between wrapped school-name lines.
     */
    public static final String COL_SCH_LINE_GAP = "SchoolNameLineGap";

    // ── Photo ────────────────────────────────────────────────────────
    public static final String COL_PHOTO_CX = "PhotoCenterX";
    /**
     * Sample One, the only circular seed, places its photo by this centre and radius. The
     * rectangular seeds use the PHOTO_X/Y/WIDTH/HEIGHT box instead, but both sets are written for
     * every row.
     */
    public static final String COL_PHOTO_CY = "PhotoCenterY";
    public static final String COL_PHOTO_R = "PhotoRadius";
    public static final String COL_PHOTO_BORDER_W = "PhotoBorderWidth";
    /**
     * Hex colour string for the photo border. Each seed sets it even when the border width is 0.
     */
    public static final String COL_PHOTO_BORDER_C = "PhotoBorderColor";

    // ── Student name ─────────────────────────────────────────────────
    public static final String COL_SNAME_X = "StudentNameX";
    /**
     * Student-name anchor and text size in card units. The default Y of 298.01 puts it low on the
     * default 324-unit-high canvas.
     */
    public static final String COL_SNAME_Y = "StudentNameY";
    public static final String COL_SNAME_SIZE = "StudentNameSize";
    public static final String COL_SNAME_BOLD = "StudentNameBold";

    // ── Division / class ─────────────────────────────────────────────
    public static final String COL_DIV_X = "DivisionX";
    /**
     * Division text anchor. The default Y of 315.58 equals the DividerY default.
     */
    public static final String COL_DIV_Y = "DivisionY";
    public static final String COL_DIV_SIZE = "DivisionSize";
    public static final String COL_DIV_BOLD = "DivisionBold";

    // ── Details section ──────────────────────────────────────────────
    public static final String COL_DOB_X = "DOBX";
    /**
     * DOB and BG position columns, and their size and font columns, have no SQL default, unlike
     * most positional columns. A row inserted without them holds NULL there.
     */
    public static final String COL_DOB_Y = "DOBY";
    public static final String COL_BG_X = "BGX";
    public static final String COL_BG_Y = "BGY";

    /**
     * Label and value of the identity row are separate text anchors on one line. The seeds give
     * both the same Y and the value a larger X; Sample 2, for example, puts the label at 3.36 mm
     * and the value at 19.53 mm.
     */
    public static final String COL_ID_LBL_X = "IdentityLblX";
    public static final String COL_ID_LBL_Y = "IdentityLblY";
    public static final String COL_ID_LBL_SIZE = "IdentityLblSize";
    public static final String COL_ID_VAL_X = "IdentityValX";
    public static final String COL_ID_VAL_Y = "IdentityValY";
    public static final String COL_ID_VAL_SIZE = "IdentityValSize";

    /**
     * The parents row follows the same label/value split as the identity row, with its own
     * positions and sizes.
     */
    public static final String COL_PAR_LBL_X = "ParentsLblX";
    public static final String COL_PAR_LBL_Y = "ParentsLblY";
    public static final String COL_PAR_LBL_SIZE = "ParentsLblSize";
    public static final String COL_PAR_VAL_X = "ParentsValX";
    public static final String COL_PAR_VAL_Y = "ParentsValY";
    public static final String COL_PAR_VAL_SIZE = "ParentsValSize";

    // ── QR ───────────────────────────────────────────────────────────
    public static final String COL_QR_X = "QrX";
    /**
     * QR placement uses a top-left corner and one size column rather than separate width and
     * height.
     */
    public static final String COL_QR_Y = "QrY";
    public static final String COL_QR_SIZE = "QrSize";

    // ── Layout decorators ────────────────────────────────────────────
    public static final String COL_FOOTER_STRIP_Y = "FooterStripY";
    /**
     * Address text anchor and size. A size default of 6.5 makes it the smallest default text on
     * the card.
     */
    public static final String COL_ADDR_X = "AddressX";
    public static final String COL_ADDR_Y = "AddressY";
    public static final String COL_ADDR_SIZE = "AddressSize";
    /**
     * Y position of the divider line. Only its default and the model's value are ever stored,
     * because no seed sets it.
     */
    public static final String COL_DIVIDER_Y = "DividerY";

    // ================================================================
    // CREATE TABLE SQL
    // ================================================================

    private static final String CREATE_SQL =
            "CREATE TABLE IF NOT EXISTS " + TABLE + " ("
                    + COL_ID+ " INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + COL_NAME + " TEXT NOT NULL,"
                    + COL_STYLE+ " INTEGER DEFAULT 2,"
                    + COL_LANDSCAPE + " INTEGER DEFAULT 0,"

                    + COL_COMMUNITY_ID+ " TEXT DEFAULT '',"
                    + COL_CR_DATE+ " TEXT,"

                    + COL_BG_PATH + " TEXT DEFAULT '',"
                    + COL_BG_W+ " INTEGER DEFAULT 204,"
                    + COL_BG_H+ " INTEGER DEFAULT 324,"

                    + COL_SHOW_LOGO+ " INTEGER DEFAULT 0,"
                    + COL_LOGO_X+ " REAL DEFAULT 0,"
                    + COL_LOGO_Y+ " REAL DEFAULT 0,"
                    + COL_LOGO_W+ " REAL DEFAULT 0,"
                    + COL_LOGO_H+ " REAL DEFAULT 0,"

                    + COL_SHOW_WM + " INTEGER DEFAULT 0,"
                    + COL_WM_X+ " REAL DEFAULT 0,"
                    + COL_WM_Y+ " REAL DEFAULT 0,"
                    + COL_WM_W+ " REAL DEFAULT 0,"
                    + COL_WM_H+ " REAL DEFAULT 0,"
                    + COL_WM_ALPHA+ " REAL DEFAULT 40,"

                    + COL_BG_CUSTOM_URI+ " TEXT DEFAULT '',"

                    + COL_CLR_SCHOOL+ " TEXT DEFAULT '#8B0000',"
                    + COL_CLR_SNAME+ " TEXT DEFAULT '#000000',"
                    + COL_CLR_LBL + " TEXT DEFAULT '#000000',"
                    + COL_CLR_VAL + " TEXT DEFAULT '#000000',"
                    + COL_CLR_ADDR+ " TEXT DEFAULT '#FFFFFF',"
                    + COL_CLR_BODY_BG + " TEXT DEFAULT '#EFEFEF',"
                    + COL_CLR_FOOTER_BG + " TEXT DEFAULT '#1A8A5A',"
                    + COL_FOOTER_TEXT + " TEXT DEFAULT '',"

                    + COL_SHOW_PHOTO + " INTEGER DEFAULT 1,"
                    + COL_SHOW_QR+ " INTEGER DEFAULT 1,"
                    + COL_SHOW_ADDRESS + " INTEGER DEFAULT 1,"
                    + COL_SHOW_PHONE + " INTEGER DEFAULT 1,"
                    + COL_SHOW_CLASS+ " INTEGER DEFAULT 1,"

                    + COL_SCH_X + " REAL DEFAULT 38.63,"
                    + COL_SCH_Y + " REAL DEFAULT 8.88,"
                    + COL_SCH_SIZE + " REAL DEFAULT 18.0,"
                    + COL_SCH_BOLD + " INTEGER DEFAULT 1,"
                    + COL_SCH_MAX_W+ " REAL DEFAULT 181.4,"
                    + COL_SCH_LINE_GAP+ " REAL DEFAULT 20.0,"

                    + COL_PHOTO_CX+ " REAL DEFAULT 101.86,"
                    + COL_PHOTO_CY+ " REAL DEFAULT 140.07,"
                    + COL_PHOTO_R + " REAL DEFAULT 46.97,"
                    + COL_PHOTO_BORDER_W + " REAL DEFAULT 2.5,"
                    + COL_PHOTO_BORDER_C + " TEXT DEFAULT '#8B0000',"
                    + COL_PHOTO_X + " REAL,"
                    + COL_PHOTO_Y + " REAL,"
                    + COL_PHOTO_WIDTH+ " REAL,"
                    + COL_PHOTO_HEIGHT + " REAL,"
                    + COL_PHOTO_SHAPE+ " INTEGER,"

                    + COL_SNAME_X + " REAL DEFAULT 46.56,"
                    + COL_SNAME_Y + " REAL DEFAULT 298.01,"
                    + COL_SNAME_SIZE + " REAL DEFAULT 14.0,"
                    + COL_SNAME_BOLD + " INTEGER DEFAULT 1,"

                    + COL_DIV_X+ " REAL DEFAULT 73.47,"
                    + COL_DIV_Y+ " REAL DEFAULT 315.58,"
                    + COL_DIV_SIZE+ " REAL DEFAULT 10.0,"
                    + COL_DIV_BOLD + " INTEGER DEFAULT 0,"

                    + COL_DOB_X + " REAL ,"
                    + COL_DOB_Y + " REAL ,"
                    + COL_DOB_SIZE+ " REAL ,"
                    + COL_DOB_FONT + " INTEGER ,"

                    + COL_BG_X+ " REAL ,"
                    + COL_BG_Y+ " REAL ,"
                    + COL_BG_SIZE+ " REAL ,"
                    + COL_BG_FONT+ " INTEGER ,"

                    + COL_ID_LBL_X + " REAL DEFAULT 18.60,"
                    + COL_ID_LBL_Y+ " REAL DEFAULT 332.60,"
                    + COL_ID_LBL_SIZE + " REAL DEFAULT 8.0,"
                    + COL_ID_VAL_X + " REAL DEFAULT 158.74,"
                    + COL_ID_VAL_Y+ " REAL DEFAULT 332.60,"
                    + COL_ID_VAL_SIZE + " REAL DEFAULT 8.0,"

                    + COL_PAR_LBL_X+ " REAL DEFAULT 18.60,"
                    + COL_PAR_LBL_Y+ " REAL DEFAULT 355.28,"
                    + COL_PAR_LBL_SIZE + " REAL DEFAULT 8.0,"
                    + COL_PAR_VAL_X+ " REAL DEFAULT 158.74,"
                    + COL_PAR_VAL_Y + " REAL DEFAULT 355.28,"
                    + COL_PAR_VAL_SIZE + " REAL DEFAULT 8.0,"

                    + COL_QR_X+ " REAL DEFAULT 120.57,"
                    + COL_QR_Y+ " REAL DEFAULT 260.82,"
                    + COL_QR_SIZE + " REAL DEFAULT 75.59,"

                    + COL_FOOTER_STRIP_Y + " REAL DEFAULT 255.07,"

                    + COL_ADDR_X + " REAL DEFAULT 18.60,"
                    + COL_ADDR_Y + " REAL DEFAULT 305.02,"
                    + COL_ADDR_SIZE   + " REAL DEFAULT 6.5,"

                    + COL_DIVIDER_Y + " REAL DEFAULT 315.58"
                    + ");";

    // ================================================================
    // Lifecycle
    // ================================================================

    private IdCardTemplateDb(Context ctx) {
        // Private, so every caller has to go through getInstance. It passes a null CursorFactory,
        // which selects the default cursors, and DB_VERSION for the version check that chooses
        // between onCreate and onUpgrade.
        super(ctx, DB_NAME, null, DB_VERSION);
    }

    /**
     * Runs only when the file has no schema yet. It creates the template table and both user
     * tables, then seeds the seven built-in layouts. The seeding order fixes their autoincrement
     * ids, so on a new install the first seeded layout gets id 1 and getAllTemplates, sorted by
     * id, lists them in this order.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // The template table must exist before any seed runs, because every seed writes into it
        // through upsertTemplate.
        db.execSQL(CREATE_SQL);
        db.execSQL(CREATE_USER_TEMPLATES_SQL);
        db.execSQL(CREATE_USER_TEMPLATE_FIELDS_SQL);
        seedDefaults(db);
        seedSample2(db);
        seedSample3(db);
        seedSample4(db);
        seedSample5(db);
        seedSample6Front(db);
        seedSample7Landscape(db);
    }

    /**
     * The steps are plain if checks, not else-if chains, so every step above the stored version
     * runs in order. A file at version 3, for example, runs the version-4 reseed and the version-5
     * table creation, then skips the oldVersion == 5 step because that table was just created with
     * coords_remapped already present. newVersion is never read.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Version-1 files gain the landscape, logo, watermark and custom-background columns
        // through ALTER TABLE. SQLite fills each new column with its stated default on every
        // existing row.
        if (oldVersion < 2) {
            db.execSQL("ALTER TABLE "+ TABLE + " ADD COLUMN " + COL_LANDSCAPE + " INTEGER DEFAULT 0");
            // Logo, watermark and custom background columns
            db.execSQL("ALTER TABLE "+ TABLE + " ADD COLUMN " + COL_SHOW_LOGO + " INTEGER DEFAULT 0");
            db.execSQL("ALTER TABLE "+ TABLE + " ADD COLUMN " + COL_LOGO_X+ " REAL DEFAULT 0");
            db.execSQL("ALTER TABLE "+ TABLE + " ADD COLUMN " + COL_LOGO_Y+ " REAL DEFAULT 0");
            db.execSQL("ALTER TABLE "+ TABLE + " ADD COLUMN " + COL_LOGO_W+ " REAL DEFAULT 0");
            db.execSQL("ALTER TABLE "+ TABLE + " ADD COLUMN " + COL_LOGO_H+ " REAL DEFAULT 0");
            db.execSQL("ALTER TABLE "+ TABLE + " ADD COLUMN " + COL_SHOW_WM+ " INTEGER DEFAULT 0");
            db.execSQL("ALTER TABLE "+ TABLE + " ADD COLUMN " + COL_WM_X+ " REAL DEFAULT 0");
            db.execSQL("ALTER TABLE "+ TABLE + " ADD COLUMN " + COL_WM_Y+ " REAL DEFAULT 0");
            db.execSQL("ALTER TABLE "+ TABLE + " ADD COLUMN " + COL_WM_W+ " REAL DEFAULT 0");
            db.execSQL("ALTER TABLE "+ TABLE + " ADD COLUMN " + COL_WM_H+ " REAL DEFAULT 0");
            db.execSQL("ALTER TABLE "+ TABLE + " ADD COLUMN " + COL_WM_ALPHA + " REAL DEFAULT 40");
            db.execSQL("ALTER TABLE "+ TABLE + " ADD COLUMN " + COL_BG_CUSTOM_URI + " TEXT DEFAULT ''");
            // The landscape seed writes the columns added just above, which is why it runs only
            // after them inside this step.
            seedSample7Landscape(db);
        }
        // Reseeds every built-in layout. upsertTemplate matches by name, so rows that already
        // exist are overwritten with the current seed values rather than duplicated. A file at
        // version 1 passes through this step and the next one, rewriting the same rows each time.
        if (oldVersion < 3) {
            seedDefaults(db);
            seedSample2(db);
            seedSample3(db);
            seedSample4(db);
            seedSample5(db);
            seedSample6Front(db);
            seedSample7Landscape(db);
        }
        // The same full reseed runs again for files below version 4, so those files end with the
        // seed values exactly as this class defines them.
        if (oldVersion < 4) {
            seedDefaults(db);
            seedSample2(db);
            seedSample3(db);
            seedSample4(db);
            seedSample5(db);
            seedSample6Front(db);
            seedSample7Landscape(db);
        }

        // Both user tables arrive in this step. Because both statements use IF NOT EXISTS, the
        // step does not fail on a file where either table is already present.
        if (oldVersion < 5) {
            db.execSQL(CREATE_USER_TEMPLATES_SQL);
            db.execSQL(CREATE_USER_TEMPLATE_FIELDS_SQL);
        }

        // Only a file stored at exactly version 5 needs this ALTER. Below 5, the table is created
        // in the step above with coords_remapped included, and adding the column a second time
        // would fail with a duplicate-column error.
        if (oldVersion == 5) {
            // Add coords_remapped column to the user templates table
            db.execSQL("ALTER TABLE " + TABLE_USER_TEMPLATES +
                    " ADD COLUMN " + UT_COORDS_REMAPPED + " INTEGER DEFAULT 0");
        }
    }

    // ================================================================
    // Seed
    // ================================================================


    private void upsertTemplate(SQLiteDatabase db, IdCardTemplate t) {
        // Tries an update keyed on the template name first, and inserts only when no row matched.
        // toContentValues leaves out TemplateId, so an updated seed row keeps its original id. If
        // several rows share the name, the update overwrites all of them.
        ContentValues cv = toContentValues(t);
        int rows = db.update(TABLE, cv, COL_NAME + "=?", new String[]{t.getTemplateName()});
        if (rows == 0) db.insert(TABLE, null, cv);
    }

    /**
     * Builds the first built-in layout, a portrait card with a circular photo given by centre and
     * radius. Only the values set here come from this method. Every other field is whatever a new
     * IdCardTemplate holds, and toContentValues writes all of them.
     */
    private void seedDefaults(SQLiteDatabase db) {
        IdCardTemplate t;

        // ── Sample One ────────────────────────────────────────────────────────
        t = new IdCardTemplate();
        // The 53.9 by 85.6 mm card converts through mm() and is truncated to int: 152.75 becomes
        // 152 and 242.59 becomes 242.
        t.setBgImageW((int) mm(53.9f)); t.setBgImageH((int) mm(85.6f));
        t.setTemplateName("Sample One");

        t.setSchoolNameX(mm(11.22f));  t.setSchoolNameY(mm(2.36f));  t.setSchoolNameSize(mm(2.36f));
        // Circular photo placed by centre and radius rather than the box fields: the centre is
        // mm(27.0) = 76.52 across and mm(24.0) = 68.02 down, and the radius is mm(11.0) = 31.17.
        t.setPhotoShape(IdCardTemplate.SHAPE_CIRCLE);
        t.setPhotoCenterX(mm(27.0f));
        t.setPhotoCenterY(mm(24.0f));
        t.setPhotoRadius(mm(11.0f));
        // Border width 0 is stored together with the maroon colour set on the next line.
        t.setPhotoBorderWidth(0f);
        t.setPhotoBorderColor("#8B0000");           // Maroon border

        // Text sizes also go through mm(), so a size of 3.36 mm is stored as 9.52 card units.
        t.setStudentNameX(mm(13.32f));  t.setStudentNameY(mm(38.6f));  t.setStudentNameSize(mm(3.36f));

        t.setDivisionY(mm(43.89f));  t.setDivisionX(mm(14.32f));
        // The label and value of each detail row share a Y. Their X positions are not set here, so
        // they keep the model's values.
        t.setIdentityLblY(mm(49.49f)); t.setIdentityValY(mm(49.49f));
        t.setParentsLblY(mm(54.0f));   t.setParentsValY(mm(54.0f));
        // DOB, BG and address share a 4.92 mm left margin and sit 4.5 mm apart, at 58.5, 63.0 and
        // 67.5 mm.
        t.setDobX(mm(4.92f));          t.setDobY(mm(58.5f));           t.setDobSize(mm(2.20f));
        t.setBgX(mm(4.92f));          t.setBgY(mm(63.0f));           t.setBgSize(mm(2.20f));

        // QR square at 35 mm across and 62 mm down with a 15 mm side, which is mm(15) = 42.51
        // units. Its right edge at 50 mm and bottom edge at 77 mm stay inside the 53.9 by 85.6 mm
        // card.
        t.setQrX(mm(35.00f));          t.setQrY(mm(62.0f));  t.setQrSize(mm(15.00f));
        t.setAddressX(mm(4.92f));      t.setAddressY(mm(67.5f));  t.setAddressSize(mm(2.00f));

        // Name-keyed upsert, so running this seed again refreshes the same row instead of adding
        // one.
        upsertTemplate(db, t);
    }

    // ================================================================
    // Seed Sample 2
    // ================================================================
    private void seedSample2(SQLiteDatabase db) {

        // ── Text / shape style ───────────────────────────────────────────
        IdCardTemplate t2 = new IdCardTemplate();
        // The name is also the upsert key. Changing it here would leave the old row in place and
        // insert a new one on the next reseed.
        t2.setTemplateName("SVM Pune (Sample 2)");

        t2.setBgImageW((int) mm(53.9f));
        t2.setBgImageH((int) mm(85.6f));

        // The background path is stored as a plain string through s(). Nothing in this class
        // resolves it.
        t2.setBackgroundImagePath("background");

        // Canvas colours
        t2.setBodyBgColor("#FFFFFF");
        t2.setSchoolNameColor("#FFFFFF");
        t2.setFooterBgColor("#B39DDB");

        // Footer strip at the bottom edge of the card
        t2.setFooterStripY(mm(85.6f));

        // School name
        t2.setSchoolNameX(mm(6.7f));
        t2.setSchoolNameY(mm(10.61f));
        t2.setSchoolNameSize(mm(2.23f));
        t2.setSchoolNameBold(true);

        // Photo
        t2.setPhotoShape(IdCardTemplate.SHAPE_RECTANGLE);
        t2.setPhotoX(mm(3.36f));
        t2.setPhotoY(mm(30.36f));
        t2.setPhotoWidth(mm(18.0f));
        t2.setPhotoHeight(mm(20.0f));
        t2.setPhotoBorderWidth(0f);
        t2.setPhotoBorderColor("#000000");      // Black border

        // The QR box starts at 28.33 mm and is 18 mm wide, so it ends at 46.33 mm, inside the 53.9
        // mm card width.
        t2.setQrX(mm(28.33f));          t2.setQrY(mm(31.82f));          t2.setQrSize(mm(18.00f));
        t2.setShowQR(true);

        // Left-side details
        t2.setStudentNameX(mm(3.36f));   t2.setStudentNameY(mm(55.0f));  t2.setStudentNameSize(mm(2.52f));
        t2.setStudentNameBold(true);

        // Rows below the name move down 3.5 mm each: division 58.5, identity 62.0, parents 65.5,
        // DOB 69.0, BG 72.5 and address 76.0 mm.
        t2.setDivisionX(mm(3.36f));    t2.setDivisionY(mm(58.5f));

        t2.setIdentityLblX(mm(3.36f));   t2.setIdentityLblY(mm(62.0f));
        // The identity and parents rows share a value column at 19.53 mm, while their labels sit
        // at the 3.36 mm margin.
        t2.setIdentityValX(mm(19.53f));   t2.setIdentityValY(mm(62.0f));
        t2.setIdentityLblSize(mm(2.11f)); t2.setIdentityValSize(mm(2.11f));

        t2.setParentsLblX(mm(3.36f));  t2.setParentsLblY(mm(65.5f));
        t2.setParentsValX(mm(19.53f)); t2.setParentsValY(mm(65.5f));
        t2.setParentsLblSize(mm(2.11f)); t2.setParentsValSize(mm(2.11f));

        t2.setDobX(mm(3.36f));  t2.setDobY(mm(69.0f));
        t2.setBgX(mm(3.36f));  t2.setBgY(mm(72.5f));

        t2.setAddressX(mm(3.36f));    t2.setAddressY(mm(76.0f));  t2.setAddressSize(mm(2.00f));
        // Only the address has its own colour in this seed. Other text colours not set here keep
        // the model's values.
        t2.setAddressColor("#455A64");
        t2.setShowAddress(true);

        upsertTemplate(db, t2);
    }

    // ================================================================
    // Seed Sample 3
    // ================================================================
    private void seedSample3(SQLiteDatabase db) {

        IdCardTemplate t3 = new IdCardTemplate();
        // The upsert key for this layout. As with every seed, the name string is what ties the row
        // to this method across reseeds.
        t3.setTemplateName("Adarsh Nashik Template (Sample 3)");

        t3.setBackgroundImagePath("background_sample_3");

        t3.setBodyBgColor("#FFFFFF");
        t3.setSchoolNameColor("#003366");

        t3.setDetailLabelColor("#333333");
        t3.setDetailValueColor("#000000");

        // ── Canvas dimensions ──────────────────────────────────────
        t3.setBgImageW((int) mm(53.9f));
        t3.setBgImageH((int) mm(85.6f));

        // ── School Name (BIG + BOLD) ───────────────────────────────
        t3.setSchoolNameX(mm(3.0f));
        t3.setSchoolNameY(mm(3.0f));
        // School-name text size mm(4.23) = 11.99 units, with bold set on the next line.
        t3.setSchoolNameSize(mm(4.23f));
        t3.setSchoolNameBold(true);

        // ── Photo ──────────────────────────────────────────────────
        t3.setPhotoShape(IdCardTemplate.SHAPE_RECTANGLE);
        // The photo box spans 16 to 38 mm across and 17 to 41 mm down, ending above the student
        // name at 45 mm.
        t3.setPhotoX(mm(16.0f));
        t3.setPhotoY(mm(17.0f));
        t3.setPhotoWidth(mm(22.0f));
        t3.setPhotoHeight(mm(24.0f));

        t3.setPhotoBorderWidth(0f);
        t3.setPhotoBorderColor("#CCCCCC");
        t3.setShowPhoto(true);

        // ── Student Name ───────────────────────────────────────────
        t3.setStudentNameX(mm(10.0f));
        t3.setStudentNameY(mm(45.0f));
        t3.setStudentNameSize(mm(3.52f));
        t3.setStudentNameBold(true);

        // ── Division / Class ───────────────────────────────────────
        t3.setDivisionX(mm(21.45f));
        t3.setDivisionY(mm(50.64f));
        t3.setDivisionSize(mm(2.11f));
        t3.setShowClass(true);

        // ── Identity ───────────────────────────────────────────────
        float startY = 58.0f;
        // Detail rows are laid out from startY and step in millimetres before conversion: identity
        // 58.0, parents 62.6, DOB 67.2, BG 71.8 and address 76.4 mm. The last one is mm(76.4) =
        // 216.52 units. Changing step moves every row after the first.
        float step   = 4.6f;

        t3.setIdentityLblX(mm(3.0f));
        t3.setIdentityLblY(mm(startY));
        t3.setIdentityValX(mm(19.0f));
        t3.setIdentityValY(mm(startY));
        t3.setIdentityLblSize(mm(2.11f));
        t3.setIdentityValSize(mm(2.11f));

        // ── Parents ────────────────────────────────────────────────
        t3.setParentsLblX(mm(3.0f));
        t3.setParentsLblY(mm(startY + step));
        t3.setParentsValX(mm(19.0f));
        t3.setParentsValY(mm(startY + step));
        t3.setParentsLblSize(mm(2.11f));
        t3.setParentsValSize(mm(2.11f));
        // Sets the phone toggle inside the parents block. It is stored as 1 in ShowPhone.
        t3.setShowPhone(true);

        // ── DOB ────────────────────────────────────────────────────
        t3.setDobX(mm(3.0f));
        // step * 2 is added before mm(), so the sum is taken in millimetres: 58 + 9.2 = 67.2 mm,
        // then converted once.
        t3.setDobY(mm(startY + (step * 2)));
        t3.setDobSize(mm(2.11f));

        // ── BG ─────────────────────────────────────────────────────
        t3.setBgX(mm(3.0f));
        t3.setBgY(mm(startY + (step * 3)));
        t3.setBgSize(mm(2.11f));

        // ── Address ────────────────────────────────────────────────
        t3.setAddressX(mm(3.0f));
        t3.setAddressY(mm(startY + (step * 4)));
        t3.setAddressSize(mm(2.11f));
        t3.setShowAddress(true);
        t3.setAddressColor("#444444");

        upsertTemplate(db, t3);
    }

    // ================================================================
    // Seed Sample 4
    // ================================================================
    private void seedSample4(SQLiteDatabase db) {

        IdCardTemplate t4 = new IdCardTemplate();
        // The upsert key for this layout.
        t4.setTemplateName("New Era High School (Sample 4)");

        t4.setBackgroundImagePath("background_sample_4");

        // ── Colors ───────────────────────────────────────────────
        t4.setBodyBgColor("#FFFFFF");
        t4.setSchoolNameColor("#D32F2F");
        t4.setDetailLabelColor("#424242");
        t4.setDetailValueColor("#000000");

        // ── Canvas ───────────────────────────────────────────────
        t4.setBgImageW((int) mm(53.9f));
        t4.setBgImageH((int) mm(85.6f));

        // ── School Name ──────────────────────────────────────────
        t4.setSchoolNameX(mm(4.08f));
        t4.setSchoolNameY(mm(4.84f));
        // School-name size mm(3.88) = 11.0 units, slightly smaller than in Sample 3.
        t4.setSchoolNameSize(mm(3.88f));
        t4.setSchoolNameBold(true);

        // ── Photo ────────────────────────────────────────────────
        t4.setPhotoShape(IdCardTemplate.SHAPE_RECTANGLE);

        // The photo spans 17.95 to 35.95 mm across. The QR below starts at 37.21 mm and is 13 mm
        // wide, ending at 50.21 mm. Both start 16.01 mm down, so they sit side by side.
        t4.setPhotoX(mm(17.95f));
        t4.setPhotoY(mm(16.01f));
        t4.setPhotoWidth(mm(18.0f));
        t4.setPhotoHeight(mm(20.0f));

        t4.setPhotoBorderWidth(0f);
        t4.setPhotoBorderColor("#000000");
        t4.setShowPhoto(true);

        // ── QR ───────────────────────────────────────────────────
        t4.setQrX(mm(37.21f));
        t4.setQrY(mm(16.01f));
        t4.setQrSize(mm(13.0f));
        t4.setShowQR(true);

        // ── Student Name ─────────────────────────────────────────
        t4.setStudentNameX(mm(11.33f));
        t4.setStudentNameY(mm(38.89f));
        t4.setStudentNameSize(mm(3.52f));
        t4.setStudentNameBold(true);

        // ── Division ─────────────────────────────────────────────
        t4.setDivisionX(mm(21.32f));
        t4.setDivisionY(mm(43.41f));
        t4.setDivisionSize(mm(2.11f));
        t4.setShowClass(true);

        // ── Identity ─────────────────────────────────────────────
        float startY1 = 51.81f;
        // startY1 of 51.81 mm and a step of 4.11 mm give rows at 51.81, 55.92, 60.03, 64.14 and
        // 68.25 mm. The address row ends up at mm(68.25) = 193.42 units.
        float step = 4.11f;

        t4.setIdentityLblX(mm(4.08f));
        t4.setIdentityLblY(mm(startY1));

        t4.setIdentityValX(mm(20.28f));
        t4.setIdentityValY(mm(startY1));

        t4.setIdentityLblSize(mm(2.11f));
        t4.setIdentityValSize(mm(2.11f));

        // ── Parents ──────────────────────────────────────────────
        t4.setParentsLblX(mm(4.08f));
        t4.setParentsLblY(mm(startY1 + step));

        t4.setParentsValX(mm(20.28f));   // aligned with Identity
        t4.setParentsValY(mm(startY1 + step));

        t4.setParentsLblSize(mm(2.11f));
        t4.setParentsValSize(mm(2.11f));

        // ── DOB ──────────────────────────────────────────────────
        t4.setDobX(mm(4.08f));
        // As in Sample 3, the row offset is added in millimetres before conversion: 51.81 + 8.22 =
        // 60.03 mm.
        t4.setDobY(mm(startY1 + (step * 2)));
        t4.setDobSize(mm(2.11f));

        // ── BG ───────────────────────────────────────────────────
        t4.setBgX(mm(4.08f));
        t4.setBgY(mm(startY1 + (step * 3)));
        t4.setBgSize(mm(2.11f));

        // ── Address ──────────────────────────────────────────────
        t4.setAddressX(mm(4.08f));
        t4.setAddressY(mm(startY1 + (step * 4)));
        t4.setAddressSize(mm(2.11f));
        // The address uses the same grey as the detail labels set at the top of this seed.
        t4.setAddressColor("#424242");
        t4.setShowAddress(true);

        upsertTemplate(db, t4);
    }

    // ================================================================
    // Seed Sample 5
    // ================================================================
    private void seedSample5(SQLiteDatabase db) {

        IdCardTemplate t5 = new IdCardTemplate();
        // The upsert key for this layout.
        t5.setTemplateName("Bright Future Public School (Sample 5)");

        t5.setBackgroundImagePath("background_sample_5");

        // ── Colors ───────────────────────────────────────────────
        t5.setBodyBgColor("#FFFFFF");
        t5.setSchoolNameColor("#1E88E5");
        t5.setDetailLabelColor("#424242");
        t5.setDetailValueColor("#000000");

        // ── Canvas ───────────────────────────────────────────────
        t5.setBgImageW((int) mm(53.9f));
        t5.setBgImageH((int) mm(85.6f));

        // ── School Name ──────────────────────────────────────────
        t5.setSchoolNameX(mm(8.5f));
        t5.setSchoolNameY(mm(6.1f));
        t5.setSchoolNameSize(mm(4.23f));
        t5.setSchoolNameBold(true);

        // ── Photo ────────────────────────────────────────────────
        t5.setPhotoShape(IdCardTemplate.SHAPE_RECTANGLE);

        // The photo spans 16.94 to 36.94 mm. The QR starts at 39 mm with a 12 mm side, ending at
        // 51 mm. Both start 18.74 mm down.
        t5.setPhotoX(mm(16.94f));
        t5.setPhotoY(mm(18.74f));
        t5.setPhotoWidth(mm(20.0f));
        t5.setPhotoHeight(mm(22.0f));

        t5.setPhotoBorderWidth(0f);
        t5.setPhotoBorderColor("#000000");
        t5.setShowPhoto(true);

        // ── QR ───────────────────────────────────────────────────
        t5.setQrX(mm(39.0f));
        t5.setQrY(mm(18.74f));
        t5.setQrSize(mm(12.0f));
        t5.setShowQR(true);

        // ── Student Name ─────────────────────────────────────────
        t5.setStudentNameX(mm(14.65f));
        t5.setStudentNameY(mm(46.39f));
        t5.setStudentNameSize(mm(3.52f));
        t5.setStudentNameBold(true);

        // ── Division ─────────────────────────────────────────────
        t5.setDivisionX(mm(21.39f));
        t5.setDivisionY(mm(50.81f));
        t5.setDivisionSize(mm(2.11f));
        t5.setShowClass(true);

        // ── Identity ─────────────────────────────────────────────
        t5.setIdentityLblX(mm(9.78f));
        // Rows here are fixed values 4 mm apart: identity 57.57, DOB 61.57, BG 65.57 and address
        // 69.57 mm. No parents row is set, so its position keeps the model's values.
        t5.setIdentityLblY(mm(57.57f));

        t5.setIdentityValX(mm(26.69f));
        t5.setIdentityValY(mm(57.57f));

        t5.setIdentityLblSize(mm(2.11f));
        t5.setIdentityValSize(mm(2.11f));

        // ── DOB ──────────────────────────────────────────────────
        t5.setDobX(mm(9.78f));
        // DOB, BG and address share the identity label's 9.78 mm left margin.
        t5.setDobY(mm(61.57f));
        t5.setDobSize(mm(2.11f));

        // ── BG ───────────────────────────────────────────────────
        t5.setBgX(mm(9.78f));
        t5.setBgY(mm(65.57f));
        t5.setBgSize(mm(2.11f));

        // ── Address ──────────────────────────────────────────────
        t5.setAddressX(mm(9.78f));
        t5.setAddressY(mm(69.57f));
        t5.setAddressSize(mm(2.0f));
        t5.setAddressColor("#424242");
        t5.setShowAddress(true);

        upsertTemplate(db, t5);
    }

    // ================================================================
    // Seed Sample 6 — front side
    // ================================================================
    private void seedSample6Front(SQLiteDatabase db) {

        IdCardTemplate f6 = new IdCardTemplate();
        // The upsert key for this layout. No QR or parents values are set in this seed, so those
        // keep the model's values.
        f6.setTemplateName("Vidya Vikas - Front");

        f6.setBgImageW((int) mm(53.9f));
        f6.setBgImageH((int) mm(85.6f));

        // Background path stored as a plain string. The white text colours below are set to appear
        // over that image.
        f6.setBackgroundImagePath("background_sample_6");
        f6.setBodyBgColor("#FFFFFF");
        f6.setSchoolNameColor("#000000");
        // White label and value text. The same two colours are set again on the division line
        // below with identical values.
        f6.setDetailLabelColor("#FFFFFF");
        f6.setDetailValueColor("#FFFFFF");
        f6.setStudentNameColor("#FFFFFF");

        f6.setPhotoBorderWidth(0f);

        f6.setSchoolNameX(mm(7.58f));
        f6.setSchoolNameY(mm(4.830f));
        f6.setSchoolNameSize(mm(4.940f));
        f6.setSchoolNameBold(true);

        f6.setPhotoShape(IdCardTemplate.SHAPE_RECTANGLE);
        f6.setPhotoX(mm(15.75f));
        f6.setPhotoY(mm(20.1f));
        f6.setPhotoWidth(mm(22.0f));
        f6.setPhotoHeight(mm(24.0f));
        f6.setShowPhoto(true);

        // Detail rows use white text.
        f6.setDivisionX(mm(17.73f)); f6.setDivisionY(mm(48.200f)); f6.setDivisionSize(mm(1.760f)); f6.setDetailValueColor("#FFFFFF"); f6.setDetailLabelColor("#FFFFFF");
        // The division at 48.2 mm sits above the student name at 50.14 mm. This is the reverse of
        // the other portrait seeds, where the name comes first.
        f6.setStudentNameX(mm(14.71f)); f6.setStudentNameY(mm(50.140f)); f6.setStudentNameSize(mm(1.760f));
        // DOB at 66.5 mm, BG at 71.0 mm and address at 76.0 mm are 4.5 mm apart, with the identity
        // row at 61.62 mm above them. All share a 10.5 mm left margin.
        f6.setDobX(mm(10.500f)); f6.setDobY(mm(66.500f)); f6.setDobSize(mm(1.760f));

        f6.setBgX(mm(10.500f));  f6.setBgY(mm(71.000f));  f6.setBgSize(mm(1.760f));

        f6.setIdentityLblX(mm(10.500f)); f6.setIdentityLblY(mm(61.620f)); f6.setIdentityLblSize(mm(2.110f));
        // The identity value starts at 25.01 mm, to the right of its label at 10.5 mm, on the same
        // 61.62 mm line.
        f6.setIdentityValX(mm(25.01f)); f6.setIdentityValY(mm(61.620f)); f6.setIdentityValSize(mm(2.110f));

        // The address shares the white text of the detail rows and is switched on by the toggle on
        // the next line.
        f6.setAddressX(mm(10.500f));   f6.setAddressY(mm(76.000f));   f6.setAddressSize(mm(1.760f)); f6.setAddressColor("#FFFFFF");
        f6.setShowAddress(true);

        upsertTemplate(db, f6);
    }



    // ================================================================
    // Seed Sample 7 — landscape card
    // ================================================================
    private void seedSample7Landscape(SQLiteDatabase db) {
        // Written with the fully qualified model name, which refers to the same IdCardTemplate
        // class imported at the top.
        com.lanrano.alerto_sos.qrcodegeneration.models.IdCardTemplate t7 =
                new com.lanrano.alerto_sos.qrcodegeneration.models.IdCardTemplate();
        t7.setTemplateName("Kids Planet English School (Landscape)");
        // Landscape flag, stored as 1. The canvas below is 85.6 by 53.9 mm, which becomes 242 by
        // 152 after truncation.
        t7.setLandscape(true);

        // Landscape: width and height swapped
        t7.setBgImageW((int) mm(85.6f));
        t7.setBgImageH((int) mm(53.9f));

        t7.setBackgroundImagePath("background_sample_7");
        t7.setBodyBgColor("#FFFFFF");
        t7.setFooterBgColor("#FFFFFF");
        // The footer strip starts at mm(53.9) = 152.75, the card's bottom edge before truncation.
        t7.setFooterStripY(mm(53.9f));

        t7.setSchoolNameColor("#0D47A1");
        t7.setStudentNameColor("#000000");
        t7.setDetailLabelColor("#455A64");
        t7.setDetailValueColor("#000000");
        t7.setAddressColor("#455A64");

        // The 8 by 8 mm logo box at 4, 2 mm is stored with ShowLogo written as 0.
        t7.setShowLogo(false);
        t7.setLogoX(mm(4.000f)); t7.setLogoY(mm(2.000f));
        t7.setLogoWidth(mm(8.000f)); t7.setLogoHeight(mm(8.000f));

        t7.setSchoolNameX(mm(14.000f)); t7.setSchoolNameY(mm(3.000f)); t7.setSchoolNameSize(mm(3.600f));
        // The school name is limited to mm(48) = 136.03 units wide, with mm(4.5) = 12.75 units
        // between wrapped lines.
        t7.setSchoolNameBold(true); t7.setSchoolNameMaxWidth(mm(48.000f)); t7.setSchoolNameLineGap(mm(4.500f));

        t7.setPhotoShape(IdCardTemplate.SHAPE_RECTANGLE);
        // The photo fills 4 to 24 mm across and 13 to 37 mm down. The text column to its right
        // starts at 28 mm.
        t7.setPhotoX(mm(4.000f)); t7.setPhotoY(mm(13.000f));
        t7.setPhotoWidth(mm(20.000f)); t7.setPhotoHeight(mm(24.000f));
        t7.setPhotoBorderWidth(0f); t7.setPhotoBorderColor("#0D47A1");
        t7.setShowPhoto(true);

        t7.setStudentNameX(mm(28.000f)); t7.setStudentNameY(mm(17.000f)); t7.setStudentNameSize(mm(3.200f));
        t7.setStudentNameBold(true);

        t7.setShowClass(true);
        t7.setDivisionX(mm(28.000f)); t7.setDivisionY(mm(21.500f)); t7.setDivisionSize(mm(2.200f));

        // Labels sit at 28 mm and values at 45 mm. The rows run 4.5 mm apart from the name at 17
        // mm: division 21.5, identity 26, parents 30.5, DOB 35, BG 39.5 and address 44 mm.
        t7.setIdentityLblX(mm(28.000f)); t7.setIdentityLblY(mm(26.000f)); t7.setIdentityLblSize(mm(2.000f));
        t7.setIdentityValX(mm(45.000f)); t7.setIdentityValY(mm(26.000f)); t7.setIdentityValSize(mm(2.000f));
        t7.setParentsLblX(mm(28.000f)); t7.setParentsLblY(mm(30.500f)); t7.setParentsLblSize(mm(2.000f));
        t7.setParentsValX(mm(45.000f)); t7.setParentsValY(mm(30.500f)); t7.setParentsValSize(mm(2.000f));
        t7.setShowPhone(true);

        t7.setDobX(mm(28.000f)); t7.setDobY(mm(35.000f)); t7.setDobSize(mm(2.000f));
        t7.setBgX(mm(28.000f));  t7.setBgY(mm(39.500f));  t7.setBgSize(mm(2.000f));
        t7.setAddressX(mm(28.000f)); t7.setAddressY(mm(44.000f)); t7.setAddressSize(mm(2.000f));
        t7.setShowAddress(true);

        t7.setShowQR(true);
        // The QR starts at 66 mm with a 15 mm side. Its right edge at 81 mm is inside the 85.6 mm
        // width, and its bottom edge at 21 mm is inside the 53.9 mm height.
        t7.setQrX(mm(66.000f)); t7.setQrY(mm(6.000f)); t7.setQrSize(mm(15.000f));

        t7.setShowWatermark(false);
        t7.setWatermarkWidth(mm(50.000f)); t7.setWatermarkHeight(mm(50.000f));
        // The 50 by 50 mm watermark box at 17.8, 2 mm ends at 67.8 by 52 mm, inside the card.
        // Alpha 30 is on the 0-100 scale, and ShowWatermark is written as 0.
        t7.setWatermarkX(mm(17.800f)); t7.setWatermarkY(mm(2.000f)); t7.setWatermarkAlpha(30f);

        upsertTemplate(db, t7);
    }

    // Converts millimetres to card units (2.834 per mm)
    private float mm(float mm) {
        // Multiplies by 2.834 with no rounding. The only callers that need integers are the canvas
        // sizes, and they cast, which truncates: mm(85.6f) = 242.59 is stored as 242.
        return 2.834f * mm;
    }

    // ================================================================
    // CRUD
    // ================================================================

    /**
     * Insert or update a template. Returns the row id.
     */
    public long saveTemplate(IdCardTemplate t) {
        // A positive id means update in place and return that same id, whatever row count the
        // update reports. An id of zero or below inserts and returns the new row id from insert,
        // which SQLiteDatabase reports as -1 on failure.
        SQLiteDatabase db = getWritableDatabase();
        ContentValues cv = toContentValues(t);
        if (t.getTemplateId() > 0) {
            db.update(TABLE, cv, COL_ID + "=?", new String[]{String.valueOf(t.getTemplateId())});
            return t.getTemplateId();
        } else {
            return db.insert(TABLE, null, cv);
        }
    }

    /**
     * Returns all templates ordered by id.
     */
    public List<IdCardTemplate> getAllTemplates() {
        List<IdCardTemplate> list = new ArrayList<>();
        // Reads all columns sorted by TemplateId ascending. An empty table gives an empty list,
        // because moveToFirst returns false.
        Cursor c = getReadableDatabase().query(TABLE, null, null, null, null, null, COL_ID + " ASC");
        if (c.moveToFirst()) {
            do {
                list.add(fromCursor(c));
            } while (c.moveToNext());
        }
        c.close();
        return list;
    }

    /**
     * Returns a single template by id, or null if not found.
     */
    public IdCardTemplate getTemplateById(long id) {
        // Uses a bound id argument and a limit of 1. The method returns null when no row matches.
        Cursor c = getReadableDatabase().query(TABLE, null,
                COL_ID + "=?", new String[]{String.valueOf(id)},
                null, null, null, "1");
        IdCardTemplate t = null;
        if (c.moveToFirst()) t = fromCursor(c);
        c.close();
        return t;
    }

    /**
     * Deletes a template. Returns true if a row was deleted.
     */
    public boolean deleteTemplate(long id) {
        SQLiteDatabase db = getWritableDatabase();
        // delete returns the number of rows removed, so true means a row with that id existed and
        // is now gone.
        return db.delete(TABLE, COL_ID + "=?", new String[]{String.valueOf(id)}) > 0;
    }

    // ================================================================
    // Helpers
    // ================================================================

    private ContentValues toContentValues(IdCardTemplate t) {
        // Copies every stored field of the model except TemplateId, so an insert gets a fresh
        // autoincrement id and an update never changes the key. Strings go through s(), so nulls
        // become empty strings rather than NULL, and booleans become 1 or 0.
        ContentValues cv = new ContentValues();

        // Identity
        cv.put(COL_NAME, t.getTemplateName());
        cv.put(COL_STYLE, t.getStyleType());
        cv.put(COL_LANDSCAPE, t.isLandscape() ? 1 : 0);

        cv.put(COL_SHOW_LOGO, t.isShowLogo() ? 1 : 0);
        cv.put(COL_LOGO_X, t.getLogoX());
        cv.put(COL_LOGO_Y, t.getLogoY());
        cv.put(COL_LOGO_W, t.getLogoWidth());
        cv.put(COL_LOGO_H, t.getLogoHeight());

        cv.put(COL_SHOW_WM, t.isShowWatermark() ? 1 : 0);
        cv.put(COL_WM_X, t.getWatermarkX());
        cv.put(COL_WM_Y, t.getWatermarkY());
        cv.put(COL_WM_W, t.getWatermarkWidth());
        cv.put(COL_WM_H, t.getWatermarkHeight());
        cv.put(COL_WM_ALPHA, t.getWatermarkAlpha());

        // Custom background URI, stored as the empty string when the model has none.
        cv.put(COL_BG_CUSTOM_URI, s(t.getCustomBackgroundUri()));

        cv.put(COL_COMMUNITY_ID, s(t.getCommunityId()));
        // A template with no creation date gets the current time in now()'s format. One that
        // already has a date keeps it on every save.
        cv.put(COL_CR_DATE, t.getCrDate() != null ? t.getCrDate() : now());

        // Background
        cv.put(COL_BG_PATH, s(t.getBackgroundImagePath()));
        cv.put(COL_BG_W, t.getBgImageW());
        cv.put(COL_BG_H, t.getBgImageH());

        // Colors
        cv.put(COL_CLR_SCHOOL, s(t.getSchoolNameColor()));
        cv.put(COL_CLR_SNAME, s(t.getStudentNameColor()));
        cv.put(COL_CLR_LBL, s(t.getDetailLabelColor()));
        cv.put(COL_CLR_VAL, s(t.getDetailValueColor()));
        cv.put(COL_CLR_ADDR, s(t.getAddressColor()));
        cv.put(COL_CLR_BODY_BG, s(t.getBodyBgColor()));
        cv.put(COL_CLR_FOOTER_BG, s(t.getFooterBgColor()));
        cv.put(COL_FOOTER_TEXT, s(t.getFooterText()));

        // Toggles
        cv.put(COL_SHOW_PHOTO, t.isShowPhoto() ? 1 : 0);
        cv.put(COL_SHOW_QR, t.isShowQR() ? 1 : 0);
        cv.put(COL_SHOW_ADDRESS, t.isShowAddress() ? 1 : 0);
        cv.put(COL_SHOW_PHONE, t.isShowPhone() ? 1 : 0);
        cv.put(COL_SHOW_CLASS, t.isShowClass() ? 1 : 0);

        // School name
        cv.put(COL_SCH_X, t.getSchoolNameX());
        cv.put(COL_SCH_Y, t.getSchoolNameY());
        cv.put(COL_SCH_SIZE, t.getSchoolNameSize());
        cv.put(COL_SCH_BOLD, t.isSchoolNameBold() ? 1 : 0);
        // Wrap width and line gap are written for every row, although only the landscape seed sets
        // them explicitly.
        cv.put(COL_SCH_MAX_W, t.getSchoolNameMaxWidth());
        cv.put(COL_SCH_LINE_GAP, t.getSchoolNameLineGap());

        // Photo
        cv.put(COL_PHOTO_CX, t.getPhotoCenterX());
        cv.put(COL_PHOTO_CY, t.getPhotoCenterY());
        cv.put(COL_PHOTO_R, t.getPhotoRadius());
        cv.put(COL_PHOTO_BORDER_W, t.getPhotoBorderWidth());
        cv.put(COL_PHOTO_BORDER_C, s(t.getPhotoBorderColor()));
        cv.put(COL_PHOTO_X, t.getPhotoX());
        cv.put(COL_PHOTO_Y, t.getPhotoY());
        cv.put(COL_PHOTO_WIDTH, t.getPhotoWidth());
        cv.put(COL_PHOTO_HEIGHT, t.getPhotoHeight());
        // Shape code stored as the integer the model returns, such as the circle or rectangle
        // constants used by the seeds.
        cv.put(COL_PHOTO_SHAPE, t.getPhotoShape());

        // Student name
        cv.put(COL_SNAME_X, t.getStudentNameX());
        cv.put(COL_SNAME_Y, t.getStudentNameY());
        cv.put(COL_SNAME_SIZE, t.getStudentNameSize());
        cv.put(COL_SNAME_BOLD, t.isStudentNameBold() ? 1 : 0);

        // Division
        cv.put(COL_DIV_X, t.getDivisionX());
        cv.put(COL_DIV_Y, t.getDivisionY());
        cv.put(COL_DIV_SIZE, t.getDivisionSize());
        cv.put(COL_DIV_BOLD, t.isDivisionBold() ? 1 : 0);

        // Details
        cv.put(COL_DOB_X, t.getDobX());
        cv.put(COL_DOB_Y, t.getDobY());
        cv.put(COL_DOB_SIZE, t.getDobSize());
        // Font codes for DOB and BG are stored as integers, next to their position and size
        // columns.
        cv.put(COL_DOB_FONT, t.getDobFont());
        cv.put(COL_BG_X, t.getBgX());
        cv.put(COL_BG_Y, t.getBgY());
        cv.put(COL_BG_SIZE, t.getBgSize());
        cv.put(COL_BG_FONT, t.getBgFont());
        cv.put(COL_ID_LBL_X, t.getIdentityLblX());
        cv.put(COL_ID_LBL_Y, t.getIdentityLblY());
        cv.put(COL_ID_LBL_SIZE, t.getIdentityLblSize());
        cv.put(COL_ID_VAL_X, t.getIdentityValX());
        cv.put(COL_ID_VAL_Y, t.getIdentityValY());
        cv.put(COL_ID_VAL_SIZE, t.getIdentityValSize());
        cv.put(COL_PAR_LBL_X, t.getParentsLblX());
        cv.put(COL_PAR_LBL_Y, t.getParentsLblY());
        cv.put(COL_PAR_LBL_SIZE, t.getParentsLblSize());
        cv.put(COL_PAR_VAL_X, t.getParentsValX());
        cv.put(COL_PAR_VAL_Y, t.getParentsValY());
        cv.put(COL_PAR_VAL_SIZE, t.getParentsValSize());

        // QR
        cv.put(COL_QR_X, t.getQrX());
        cv.put(COL_QR_Y, t.getQrY());
        cv.put(COL_QR_SIZE, t.getQrSize());

        // Layout decorators
        cv.put(COL_FOOTER_STRIP_Y, t.getFooterStripY());
        cv.put(COL_ADDR_X, t.getAddressX());
        cv.put(COL_ADDR_Y, t.getAddressY());
        cv.put(COL_ADDR_SIZE, t.getAddressSize());
        // DividerY is stored from the model even though no seed sets it.
        cv.put(COL_DIVIDER_Y, t.getDividerY());

        return cv;
    }


    /**
     * Unlike the model overload, this one writes TemplateId from the server object, so the row
     * takes the server's id. Passed to save(), which inserts with CONFLICT_REPLACE, these values
     * replace any local row that has the same id.
     */
    public ContentValues toContentValues(IdCardTemplateFromServer t) {
        ContentValues cv = new ContentValues();

        // Identity — server templates keep their TemplateId
        cv.put(COL_ID,                        t.getTemplateId());
        cv.put(COL_NAME,                       t.getTemplateName());
        cv.put(COL_STYLE,                      t.getStyleType());
        // Landscape is always written as 0 here, so any template stored through this overload
        // reads back as portrait.
        cv.put(COL_LANDSCAPE,                  0);
        // Landscape / custom-background fields absent from DTO → safe defaults:
        cv.put(COL_SHOW_LOGO,                  0);
        cv.put(COL_LOGO_X,                     0f);
        cv.put(COL_LOGO_Y,                     0f);
        cv.put(COL_LOGO_W,                     0f);
        cv.put(COL_LOGO_H,                     0f);
        cv.put(COL_SHOW_WM,                    0);
        cv.put(COL_WM_X,                       0f);
        cv.put(COL_WM_Y,                       0f);
        cv.put(COL_WM_W,                       0f);
        cv.put(COL_WM_H,                       0f);
        // Alpha 40 matches the WatermarkAlpha SQL default. The other logo and watermark values are
        // 0, both toggles are off, and the custom URI is empty.
        cv.put(COL_WM_ALPHA,                   40f);
        cv.put(COL_BG_CUSTOM_URI,              "");

        cv.put(COL_COMMUNITY_ID,               s(t.getCommunityId()));
        // A missing server date is replaced by the local current time from now().
        cv.put(COL_CR_DATE,                    t.getCrDate() != null ? t.getCrDate() : now());

        // Background image
        cv.put(COL_BG_PATH,                    s(t.getBackgroundImagePath()));
        cv.put(COL_BG_W,                       t.getBgImageW());
        cv.put(COL_BG_H,                       t.getBgImageH());

        // Colors
        cv.put(COL_CLR_SCHOOL,                 s(t.getSchoolNameColor()));
        cv.put(COL_CLR_SNAME,                  s(t.getStudentNameColor()));
        cv.put(COL_CLR_LBL,                    s(t.getDetailLabelColor()));
        cv.put(COL_CLR_VAL,                    s(t.getDetailValueColor()));
        cv.put(COL_CLR_ADDR,                   s(t.getAddressColor()));
        cv.put(COL_CLR_BODY_BG,               s(t.getBodyBgColor()));
        cv.put(COL_CLR_FOOTER_BG,             s(t.getFooterBgColor()));
        cv.put(COL_FOOTER_TEXT,               s(t.getFooterText()));

        // Element visibility toggles
        cv.put(COL_SHOW_PHOTO,                t.getShowPhoto() ? 1 : 0);
        cv.put(COL_SHOW_QR,                   t.getShowQR() ? 1 : 0);
        cv.put(COL_SHOW_ADDRESS,              t.getShowAddress() ? 1 : 0);
        cv.put(COL_SHOW_PHONE,                t.getShowPhone() ? 1 : 0);
        cv.put(COL_SHOW_CLASS,                t.getShowClass() ? 1 : 0);

        // School name
        cv.put(COL_SCH_X,                     t.getSchoolNameX());
        cv.put(COL_SCH_Y,                     t.getSchoolNameY());
        cv.put(COL_SCH_SIZE,                  t.getSchoolNameSize());
        cv.put(COL_SCH_BOLD,                  t.getSchoolNameBold() ? 1 : 0);
        cv.put(COL_SCH_MAX_W,                 t.getSchoolNameMaxWidth());
        cv.put(COL_SCH_LINE_GAP,              t.getSchoolNameLineGap());

        // Photo
        cv.put(COL_PHOTO_CX,                  t.getPhotoCenterX());
        cv.put(COL_PHOTO_CY,                  t.getPhotoCenterY());
        cv.put(COL_PHOTO_R,                   t.getPhotoRadius());
        cv.put(COL_PHOTO_BORDER_W,            t.getPhotoBorderWidth());
        cv.put(COL_PHOTO_BORDER_C,            s(t.getPhotoBorderColor()));
        cv.put(COL_PHOTO_X,                   t.getPhotoX());
        cv.put(COL_PHOTO_Y,                   t.getPhotoY());
        cv.put(COL_PHOTO_WIDTH,               t.getPhotoWidth());
        cv.put(COL_PHOTO_HEIGHT,              t.getPhotoHeight());
        cv.put(COL_PHOTO_SHAPE,               t.getPhotoShape());   // PHOTO_SHAPE (1=Circle,2=Square)

        // Student name
        cv.put(COL_SNAME_X,                   t.getStudentNameX());
        cv.put(COL_SNAME_Y,                   t.getStudentNameY());
        cv.put(COL_SNAME_SIZE,                t.getStudentNameSize());
        cv.put(COL_SNAME_BOLD,                t.getStudentNameBold() ? 1 : 0);

        // Division
        cv.put(COL_DIV_X,                     t.getDivisionX());
        cv.put(COL_DIV_Y,                     t.getDivisionY());
        cv.put(COL_DIV_SIZE,                  t.getDivisionSize());
        cv.put(COL_DIV_BOLD,                  t.getDivisionBold() ? 1 : 0);

        // Details rows
        cv.put(COL_DOB_X,                     t.getDobX());
        cv.put(COL_DOB_Y,                     t.getDobY());
        cv.put(COL_DOB_SIZE,                  t.getDobSize());
        // Font codes from the server are copied as given. All other numeric fields are copied
        // unchanged, with no mm() conversion.
        cv.put(COL_DOB_FONT,                 t.getDobFont());

        cv.put(COL_BG_X,                      t.getBgX());
        cv.put(COL_BG_Y,                      t.getBgY());
        cv.put(COL_BG_SIZE,                   t.getBgSize());
        cv.put(COL_BG_FONT,                 t.getBgFont());

        // Identity label / value
        cv.put(COL_ID_LBL_X,                  t.getIdentityLblX());
        cv.put(COL_ID_LBL_Y,                  t.getIdentityLblY());
        cv.put(COL_ID_LBL_SIZE,               t.getIdentityLblSize());
        cv.put(COL_ID_VAL_X,                  t.getIdentityValX());
        cv.put(COL_ID_VAL_Y,                  t.getIdentityValY());
        cv.put(COL_ID_VAL_SIZE,               t.getIdentityValSize());

        // Parents label / value
        cv.put(COL_PAR_LBL_X,                 t.getParentsLblX());
        cv.put(COL_PAR_LBL_Y,                 t.getParentsLblY());
        cv.put(COL_PAR_LBL_SIZE,              t.getParentsLblSize());
        cv.put(COL_PAR_VAL_X,                 t.getParentsValX());
        cv.put(COL_PAR_VAL_Y,                 t.getParentsValY());
        cv.put(COL_PAR_VAL_SIZE,              t.getParentsValSize());

        // QR
        cv.put(COL_QR_X,                      t.getQrX());
        cv.put(COL_QR_Y,                      t.getQrY());
        cv.put(COL_QR_SIZE,                   t.getQrSize());

        // Layout decorators
        cv.put(COL_FOOTER_STRIP_Y,            t.getFooterStripY());
        cv.put(COL_ADDR_X,                    t.getAddressX());
        cv.put(COL_ADDR_Y,                    t.getAddressY());
        cv.put(COL_ADDR_SIZE,                 t.getAddressSize());
        cv.put(COL_DIVIDER_Y,                 t.getDividerY());

        return cv;
    }


    /**
     * Reads one row at the cursor's current position by column name through idx, so the column
     * order in the table does not matter but every listed column must exist. Integer flags count
     * as true only when they hold exactly 1.
     */
    private IdCardTemplate fromCursor(Cursor c) {
        IdCardTemplate t = new IdCardTemplate();

        // TemplateId is read back into the model, which lets saveTemplate later update this row
        // instead of inserting a new one.
        t.setTemplateId(c.getLong(idx(c, COL_ID)));
        t.setTemplateName(c.getString(idx(c, COL_NAME)));
        t.setStyleType(c.getInt(idx(c, COL_STYLE)));
        t.setLandscape(c.getInt(idx(c, COL_LANDSCAPE)) == 1);

        t.setShowLogo(c.getInt(idx(c, COL_SHOW_LOGO)) == 1);
        t.setLogoX(c.getFloat(idx(c, COL_LOGO_X)));
        t.setLogoY(c.getFloat(idx(c, COL_LOGO_Y)));
        t.setLogoWidth(c.getFloat(idx(c, COL_LOGO_W)));
        t.setLogoHeight(c.getFloat(idx(c, COL_LOGO_H)));

        t.setShowWatermark(c.getInt(idx(c, COL_SHOW_WM)) == 1);
        t.setWatermarkX(c.getFloat(idx(c, COL_WM_X)));
        t.setWatermarkY(c.getFloat(idx(c, COL_WM_Y)));
        t.setWatermarkWidth(c.getFloat(idx(c, COL_WM_W)));
        t.setWatermarkHeight(c.getFloat(idx(c, COL_WM_H)));
        t.setWatermarkAlpha(c.getFloat(idx(c, COL_WM_ALPHA)));

        // Text columns are read as stored. The writers here never store NULL in them, because s()
        // turns null into the empty string.
        t.setCustomBackgroundUri(c.getString(idx(c, COL_BG_CUSTOM_URI)));

        t.setCommunityId(c.getString(idx(c, COL_COMMUNITY_ID)));
        t.setCrDate(c.getString(idx(c, COL_CR_DATE)));

        // Background
        t.setBackgroundImagePath(c.getString(idx(c, COL_BG_PATH)));
        t.setBgImageW(c.getInt(idx(c, COL_BG_W)));
        t.setBgImageH(c.getInt(idx(c, COL_BG_H)));

        // Colors
        t.setSchoolNameColor(c.getString(idx(c, COL_CLR_SCHOOL)));
        t.setStudentNameColor(c.getString(idx(c, COL_CLR_SNAME)));
        t.setDetailLabelColor(c.getString(idx(c, COL_CLR_LBL)));
        t.setDetailValueColor(c.getString(idx(c, COL_CLR_VAL)));
        t.setAddressColor(c.getString(idx(c, COL_CLR_ADDR)));
        t.setBodyBgColor(c.getString(idx(c, COL_CLR_BODY_BG)));
        t.setFooterBgColor(c.getString(idx(c, COL_CLR_FOOTER_BG)));
        t.setFooterText(c.getString(idx(c, COL_FOOTER_TEXT)));

        // Toggles
        t.setShowPhoto(c.getInt(idx(c, COL_SHOW_PHOTO)) == 1);
        t.setShowQR(c.getInt(idx(c, COL_SHOW_QR)) == 1);
        t.setShowAddress(c.getInt(idx(c, COL_SHOW_ADDRESS)) == 1);
        t.setShowPhone(c.getInt(idx(c, COL_SHOW_PHONE)) == 1);
        t.setShowClass(c.getInt(idx(c, COL_SHOW_CLASS)) == 1);

        // School name
        t.setSchoolNameX(c.getFloat(idx(c, COL_SCH_X)));
        t.setSchoolNameY(c.getFloat(idx(c, COL_SCH_Y)));
        t.setSchoolNameSize(c.getFloat(idx(c, COL_SCH_SIZE)));
        t.setSchoolNameBold(c.getInt(idx(c, COL_SCH_BOLD)) == 1);
        t.setSchoolNameMaxWidth(c.getFloat(idx(c, COL_SCH_MAX_W)));
        t.setSchoolNameLineGap(c.getFloat(idx(c, COL_SCH_LINE_GAP)));

        // Photo
        t.setPhotoCenterX(c.getFloat(idx(c, COL_PHOTO_CX)));
        t.setPhotoCenterY(c.getFloat(idx(c, COL_PHOTO_CY)));
        t.setPhotoRadius(c.getFloat(idx(c, COL_PHOTO_R)));
        t.setPhotoBorderWidth(c.getFloat(idx(c, COL_PHOTO_BORDER_W)));
        t.setPhotoBorderColor(c.getString(idx(c, COL_PHOTO_BORDER_C)));
        t.setPhotoX(c.getFloat(idx(c, COL_PHOTO_X)));
        t.setPhotoY(c.getFloat(idx(c, COL_PHOTO_Y)));
        t.setPhotoWidth(c.getFloat(idx(c, COL_PHOTO_WIDTH)));
        t.setPhotoHeight(c.getFloat(idx(c, COL_PHOTO_HEIGHT)));
        // Shape code returned as stored, matching whatever integer toContentValues wrote.
        t.setPhotoShape(c.getInt(idx(c, COL_PHOTO_SHAPE)));

        // Student name
        t.setStudentNameX(c.getFloat(idx(c, COL_SNAME_X)));
        t.setStudentNameY(c.getFloat(idx(c, COL_SNAME_Y)));
        t.setStudentNameSize(c.getFloat(idx(c, COL_SNAME_SIZE)));
        t.setStudentNameBold(c.getInt(idx(c, COL_SNAME_BOLD)) == 1);

        // Division
        t.setDivisionX(c.getFloat(idx(c, COL_DIV_X)));
        t.setDivisionY(c.getFloat(idx(c, COL_DIV_Y)));
        t.setDivisionSize(c.getFloat(idx(c, COL_DIV_SIZE)));
        t.setDivisionBold(c.getInt(idx(c, COL_DIV_BOLD)) == 1);

        // Details
        t.setDobX(c.getFloat(idx(c, COL_DOB_X)));
        t.setDobY(c.getFloat(idx(c, COL_DOB_Y)));
        t.setDobSize(c.getFloat(idx(c, COL_DOB_SIZE)));
        // Font columns have no SQL default, so rows inserted without them hold NULL here.
        t.setDobFont(c.getInt(idx(c, COL_DOB_FONT)));
        t.setBgX(c.getFloat(idx(c, COL_BG_X)));
        t.setBgY(c.getFloat(idx(c, COL_BG_Y)));
        t.setBgSize(c.getFloat(idx(c, COL_BG_SIZE)));
        t.setBgFont(c.getInt(idx(c, COL_BG_FONT)));
        t.setIdentityLblX(c.getFloat(idx(c, COL_ID_LBL_X)));
        t.setIdentityLblY(c.getFloat(idx(c, COL_ID_LBL_Y)));
        t.setIdentityLblSize(c.getFloat(idx(c, COL_ID_LBL_SIZE)));
        t.setIdentityValX(c.getFloat(idx(c, COL_ID_VAL_X)));
        t.setIdentityValY(c.getFloat(idx(c, COL_ID_VAL_Y)));
        t.setIdentityValSize(c.getFloat(idx(c, COL_ID_VAL_SIZE)));
        t.setParentsLblX(c.getFloat(idx(c, COL_PAR_LBL_X)));
        t.setParentsLblY(c.getFloat(idx(c, COL_PAR_LBL_Y)));
        t.setParentsLblSize(c.getFloat(idx(c, COL_PAR_LBL_SIZE)));
        t.setParentsValX(c.getFloat(idx(c, COL_PAR_VAL_X)));
        t.setParentsValY(c.getFloat(idx(c, COL_PAR_VAL_Y)));
        t.setParentsValSize(c.getFloat(idx(c, COL_PAR_VAL_SIZE)));

        // QR
        t.setQrX(c.getFloat(idx(c, COL_QR_X)));
        t.setQrY(c.getFloat(idx(c, COL_QR_Y)));
        t.setQrSize(c.getFloat(idx(c, COL_QR_SIZE)));

        // Layout decorators
        t.setFooterStripY(c.getFloat(idx(c, COL_FOOTER_STRIP_Y)));
        t.setAddressX(c.getFloat(idx(c, COL_ADDR_X)));
        t.setAddressY(c.getFloat(idx(c, COL_ADDR_Y)));
        t.setAddressSize(c.getFloat(idx(c, COL_ADDR_SIZE)));
        t.setDividerY(c.getFloat(idx(c, COL_DIVIDER_Y)));

        return t;
    }

    /**
     * getColumnIndexOrThrow throws IllegalArgumentException when the column is missing. A read
     * from a table without one of the listed columns therefore fails at once instead of using
     * index -1.
     */
    private static int idx(Cursor c, String col) {
        return c.getColumnIndexOrThrow(col);
    }

    /**
     * Turns null into the empty string. Every text column written by the two toContentValues
     * overloads goes through it, so these writers never store NULL text.
     */
    public static String s(String v) {
        return v != null ? v : "";
    }
    /**
     * Joins the two parts with one space when the first is present: s("A", "B") gives "A B" and
     * s(null, "B") gives "B". The second part is appended as it is, so a null second part becomes
     * the text null.
     */
    public static String s(String s, String name) {
        return ((s != null ? s + " " : "") + name);
    }

    /**
     * Formats the current time with the default locale and time zone as yyyy-MM-dd HH:mm:ss. A new
     * SimpleDateFormat on each call avoids sharing that class between threads, since it is not
     * thread-safe.
     */
    private String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                .format(new Date());
    }

    /**
     * Inserts the values with CONFLICT_REPLACE inside a transaction. When the TemplateId already
     * exists, SQLite deletes the old row and inserts this one, so columns missing from cv fall
     * back to their SQL defaults rather than keeping their old values.
     */
    public void save(ContentValues cv) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            db.insertWithOnConflict(
                    TABLE,
                    null,
                    cv,
                    SQLiteDatabase.CONFLICT_REPLACE
            );
            // Marking success before endTransaction commits the change. If insertWithOnConflict
            // throws, this line is skipped and endTransaction rolls back.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    // ================================================================
    // USER TEMPLATES MODULE
    // ================================================================

    public static final String TABLE_USER_TEMPLATES = "Table_User_Id_Templates";
    public static final String UT_ID               = "id";
    public static final String UT_NAME             = "name";
    public static final String UT_DESCRIPTION      = "description";
    public static final String UT_IMAGE            = "image";
    public static final String UT_CREATED_BY       = "created_by";
    public static final String UT_CREATED_DATE     = "created_date";
    public static final String UT_MODIFIED_BY      = "modified_by";
    public static final String UT_MODIFIED_DATE    = "modified_date";
    /**
     * Holds the value from userTemplateDeviceId, which reads Settings.Secure.ANDROID_ID, or the
     * empty string when that read fails.
     */
    public static final String UT_IMEI             = "imei";
    public static final String UT_APP_VERSION      = "app_version";
    /**
     * Integer flag with default 0. userTemplateFromCursor reads it back as the raw integer, not a
     * boolean.
     */
    public static final String UT_IS_UPDATED      = "is_updated";
    /**
     * Server id with default 0. Both mappers copy it unchanged.
     */
    public static final String UT_SERVER_ID         = "server_id";
    /**
     * Template type code with default 1, copied both ways unchanged.
     */
    public static final String UT_TEMPLATE_TYPE    = "template_type";
    public static final String UT_COORDS_REMAPPED  = "coords_remapped"; // 1 = coordinates remapped

    /**
     * Created by onCreate and by the version-5 upgrade step. It already includes coords_remapped,
     * which is why only files stored at exactly version 5 need the ALTER in onUpgrade.
     * created_date and modified_date have no default and are filled from now() by
     * userTemplateToContentValues.
     */
    private static final String CREATE_USER_TEMPLATES_SQL =
            "CREATE TABLE IF NOT EXISTS " + TABLE_USER_TEMPLATES + " ("
                    + UT_ID            + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + UT_NAME          + " TEXT NOT NULL,"
                    + UT_DESCRIPTION   + " TEXT DEFAULT '',"
                    + UT_IMAGE         + " TEXT DEFAULT '',"
                    + UT_CREATED_BY    + " TEXT DEFAULT '',"
                    + UT_CREATED_DATE  + " TEXT,"
                    + UT_MODIFIED_BY   + " TEXT DEFAULT '',"
                    + UT_MODIFIED_DATE + " TEXT,"
                    + UT_IMEI          + " TEXT DEFAULT '',"
                    + UT_APP_VERSION   + " TEXT DEFAULT '',"
                    + UT_IS_UPDATED    + " INTEGER DEFAULT 0,"
                    + UT_SERVER_ID     + " INTEGER DEFAULT 0,"        // server id (0 = none)
                    + UT_COORDS_REMAPPED + " INTEGER DEFAULT 0,"
                    + UT_TEMPLATE_TYPE + " INTEGER DEFAULT 1"
                    + ");";

    // Field table columns
    public static final String TABLE_USER_TEMPLATE_FIELDS = "Table_User_Template_Fields";
    public static final String UF_ID          = "id";
    public static final String UF_TEMPLATE_ID = "template_id";  // FK → Table_User_Id_Templates.id
    public static final String UF_FIELD_KEY   = "field_key";
    public static final String UF_FIELD_LABEL = "field_label";
    public static final String UF_INPUT_TYPE  = "input_type";
    /**
     * Coordinates are INTEGER with default 50, so field positions are whole units.
     */
    public static final String UF_X           = "x_coordinate";
    public static final String UF_Y           = "y_coordinate";
    public static final String UF_TEXT_SIZE   = "text_size";
    /**
     * Colour is split into three integer components, each defaulting to 0.
     */
    public static final String UF_RED         = "red";
    public static final String UF_GREEN       = "green";
    public static final String UF_BLUE        = "blue";
    /**
     * Field box width and height, INTEGER with default 100.
     */
    public static final String UF_WIDTH       = "width";
    public static final String UF_HEIGHT      = "height";

    /**
     * Every field is stored as an integer or text. template_id is NOT NULL and matched by value in
     * getFieldsForTemplate, and this statement has no foreign-key clause. input_type defaults to
     * TEXT.
     */
    private static final String CREATE_USER_TEMPLATE_FIELDS_SQL =
            "CREATE TABLE IF NOT EXISTS " + TABLE_USER_TEMPLATE_FIELDS + " ("
                    + UF_ID          + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + UF_TEMPLATE_ID + " INTEGER NOT NULL,"
                    + UF_FIELD_KEY   + " TEXT NOT NULL,"
                    + UF_FIELD_LABEL + " TEXT DEFAULT '',"
                    + UF_INPUT_TYPE  + " TEXT DEFAULT 'TEXT',"
                    + UF_X           + " INTEGER DEFAULT 50,"
                    + UF_Y           + " INTEGER DEFAULT 50,"
                    + UF_TEXT_SIZE   + " INTEGER DEFAULT 20,"
                    + UF_RED         + " INTEGER DEFAULT 0,"
                    + UF_GREEN       + " INTEGER DEFAULT 0,"
                    + UF_BLUE        + " INTEGER DEFAULT 0,"
                    + UF_WIDTH       + " INTEGER DEFAULT 100,"
                    + UF_HEIGHT      + " INTEGER DEFAULT 100"
                    + ");";

    // ── User Template CRUD ────────────────────────────────────────────────────

    /** Insert new user template, return its new id. */
    public long insertUserTemplate(UserIdTemplate t, Context ctx) {
        // Fills created_by and created_date from the model's modifiedBy and the current time, then
        // inserts. Returns the new row id, or -1 when insert fails.
        SQLiteDatabase db = getWritableDatabase();
        return db.insert(TABLE_USER_TEMPLATES, null, userTemplateToContentValues(t, ctx, true));
    }

    /** Update existing user template. Returns true if a row was updated. */
    public boolean updateUserTemplate(UserIdTemplate t, Context ctx) {
        // Keyed on t.getId(). The creation fields come from the model, while the modified fields,
        // device id and app version are stamped again. Returns false when no row has that id.
        SQLiteDatabase db = getWritableDatabase();
        return db.update(TABLE_USER_TEMPLATES, userTemplateToContentValues(t, ctx, false),
                UT_ID + "=?", new String[]{String.valueOf(t.getId())}) > 0;
    }

    /** Get all user templates, most recent first. */
    public List<UserIdTemplate> getAllUserTemplates() {
        List<UserIdTemplate> list = new ArrayList<>();
        // Sorted by id in descending order, so the row inserted last comes first. An empty table
        // gives an empty list.
        Cursor c = getReadableDatabase().query(TABLE_USER_TEMPLATES, null, null, null,
                null, null, UT_ID + " DESC");
        if (c.moveToFirst()) {
            do { list.add(userTemplateFromCursor(c)); } while (c.moveToNext());
        }
        c.close();
        return list;
    }

    /** Get a single user template by id. */
    public UserIdTemplate getUserTemplateById(long id) {
        // Uses a bound id argument and a limit of 1. Returns null when no row matches.
        Cursor c = getReadableDatabase().query(TABLE_USER_TEMPLATES, null,
                UT_ID + "=?", new String[]{String.valueOf(id)}, null, null, null, "1");
        UserIdTemplate result = null;
        if (c.moveToFirst()) result = userTemplateFromCursor(c);
        c.close();
        return result;
    }

    /** Delete user template. */
    public boolean deleteUserTemplate(long id) {
        // Deletes the matching template row and reports whether one was removed. Field rows are
        // removed separately through deleteUserTemplateField.
        SQLiteDatabase db = getWritableDatabase();
        return db.delete(TABLE_USER_TEMPLATES, UT_ID + "=?",
                new String[]{String.valueOf(id)}) > 0;
    }

    /**
     * Builds the row for both insert and update. UT_ID is never written, so an insert gets an
     * autoincrement id and an update keeps its own. One now() value stamps both the creation date
     * on insert and the modified date, so a new row's two dates are equal.
     */
    private ContentValues userTemplateToContentValues(UserIdTemplate t, Context ctx, boolean isInsert) {
        ContentValues cv = new ContentValues();
        cv.put(UT_NAME,          t.getName());
        cv.put(UT_DESCRIPTION,   t.getDescription());
        cv.put(UT_IMAGE,         t.getImage());
        cv.put(UT_TEMPLATE_TYPE, t.getTemplateType());
        cv.put(UT_SERVER_ID,      t.getServerId());
        cv.put(UT_IS_UPDATED,     t.isUpdated());
        cv.put(UT_COORDS_REMAPPED, t.isCoordsRemapped() ? 1 : 0);
        // The model's last modifier is recorded as modifier, and on insert also as creator. Null
        // becomes the empty string.
        String currentUser = t.getModifiedBy() != null ? t.getModifiedBy() : "";
        String now         = now();
        if (isInsert) {
            cv.put(UT_CREATED_BY,   currentUser);
            cv.put(UT_CREATED_DATE, now);
        } else {
            // Preserve original created_by and created_date
            cv.put(UT_CREATED_BY,   t.getCreatedBy());
            // A model with no creation date gets the current time, so an update does not write
            // NULL into created_date.
            cv.put(UT_CREATED_DATE, t.getCreatedDate() != null ? t.getCreatedDate() : now);
        }
        cv.put(UT_MODIFIED_BY,   currentUser);
        cv.put(UT_MODIFIED_DATE, now);
        // Device id and app version are read again on every insert and update, so they record the
        // device and version of the latest write.
        cv.put(UT_IMEI,          userTemplateDeviceId(ctx));
        cv.put(UT_APP_VERSION,   userTemplateAppVersion(ctx));
        return cv;
    }

    /**
     * Reads every user-template column by name. coords_remapped is true only when it holds exactly
     * 1, while is_updated comes back as the raw integer.
     */
    private UserIdTemplate userTemplateFromCursor(Cursor c) {
        UserIdTemplate t = new UserIdTemplate();
        t.setId(c.getLong(idx(c, UT_ID)));
        t.setName(c.getString(idx(c, UT_NAME)));
        t.setDescription(c.getString(idx(c, UT_DESCRIPTION)));
        t.setImage(c.getString(idx(c, UT_IMAGE)));
        t.setCreatedBy(c.getString(idx(c, UT_CREATED_BY)));
        t.setCreatedDate(c.getString(idx(c, UT_CREATED_DATE)));
        t.setModifiedBy(c.getString(idx(c, UT_MODIFIED_BY)));
        t.setModifiedDate(c.getString(idx(c, UT_MODIFIED_DATE)));
        t.setImei(c.getString(idx(c, UT_IMEI)));
        t.setAppVersion(c.getString(idx(c, UT_APP_VERSION)));
        t.setIsUpdated(c.getInt(idx(c, UT_IS_UPDATED)));
        t.setServerId(c.getLong(idx(c, UT_SERVER_ID)));
        t.setTemplateType(c.getInt(idx(c, UT_TEMPLATE_TYPE)));
        t.setCoordsRemapped(c.getInt(idx(c, UT_COORDS_REMAPPED)) == 1);
        return t;
    }

    /**
     * Reads Settings.Secure.ANDROID_ID. Any exception becomes the empty string so the write still
     * goes ahead.
     */
    private String userTemplateDeviceId(Context ctx) {
        try {
            return Settings.Secure.getString(ctx.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        } catch (Exception e) { return ""; }
    }

    /**
     * Returns this package's versionName from PackageManager. A missing package or any other
     * exception gives the empty string.
     */
    private String userTemplateAppVersion(Context ctx) {
        try {
            return ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionName;
        } catch (Exception e) { return ""; }
    }

    // ── User Template Field CRUD ──────────────────────────────────────────────

    /** Insert a field row for a template. */
    public long insertUserTemplateField(UserTemplateField f) {
        // UF_ID is not among the values, so the row gets an autoincrement id, which is returned
        // here, or -1 on failure.
        SQLiteDatabase db = getWritableDatabase();
        return db.insert(TABLE_USER_TEMPLATE_FIELDS, null, fieldToContentValues(f));
    }

    /** Update a field row. */
    public boolean updateUserTemplateField(UserTemplateField f) {
        // Keyed on f.getId(). Every other column, template_id included, is rewritten from the
        // model, so changing templateId before an update moves the field to another template.
        SQLiteDatabase db = getWritableDatabase();
        return db.update(TABLE_USER_TEMPLATE_FIELDS, fieldToContentValues(f),
                UF_ID + "=?", new String[]{String.valueOf(f.getId())}) > 0;
    }

    /** Delete a field row by id. */
    public boolean deleteUserTemplateField(long fieldId) {
        // Deletes one field row by its own id and returns true when a row was removed.
        SQLiteDatabase db = getWritableDatabase();
        return db.delete(TABLE_USER_TEMPLATE_FIELDS, UF_ID + "=?",
                new String[]{String.valueOf(fieldId)}) > 0;
    }

    /** Get all fields for a given template id. */
    public List<UserTemplateField> getFieldsForTemplate(long templateId) {
        List<UserTemplateField> list = new ArrayList<>();
        // Filters on template_id and orders by field id ascending, which is insertion order. A
        // template with no fields gives an empty list.
        Cursor c = getReadableDatabase().query(TABLE_USER_TEMPLATE_FIELDS, null,
                UF_TEMPLATE_ID + "=?", new String[]{String.valueOf(templateId)},
                null, null, UF_ID + " ASC");
        if (c.moveToFirst()) {
            do { list.add(fieldFromCursor(c)); } while (c.moveToNext());
        }
        c.close();
        return list;
    }

    /**
     * Writes every column except id, as the model returns them. The schema declares coordinates,
     * sizes and colour components as INTEGER.
     */
    private ContentValues fieldToContentValues(UserTemplateField f) {
        ContentValues cv = new ContentValues();
        cv.put(UF_TEMPLATE_ID, f.getTemplateId());
        cv.put(UF_FIELD_KEY,   f.getFieldKey());
        cv.put(UF_FIELD_LABEL, f.getFieldLabel());
        cv.put(UF_INPUT_TYPE,  f.getInputType());
        cv.put(UF_X,           f.getXCoordinate());
        cv.put(UF_Y,           f.getYCoordinate());
        cv.put(UF_TEXT_SIZE,   f.getTextSize());
        cv.put(UF_RED,         f.getRed());
        cv.put(UF_GREEN,       f.getGreen());
        cv.put(UF_BLUE,        f.getBlue());
        cv.put(UF_WIDTH,       f.getWidth());
        cv.put(UF_HEIGHT,      f.getHeight());
        return cv;
    }

    /**
     * Reads one field row by column name. Numeric columns come back as ints, and key, label and
     * input type as strings.
     */
    private UserTemplateField fieldFromCursor(Cursor c) {
        UserTemplateField f = new UserTemplateField();
        f.setId(c.getLong(idx(c, UF_ID)));
        f.setTemplateId(c.getLong(idx(c, UF_TEMPLATE_ID)));
        f.setFieldKey(c.getString(idx(c, UF_FIELD_KEY)));
        f.setFieldLabel(c.getString(idx(c, UF_FIELD_LABEL)));
        f.setInputType(c.getString(idx(c, UF_INPUT_TYPE)));
        f.setXCoordinate(c.getInt(idx(c, UF_X)));
        f.setYCoordinate(c.getInt(idx(c, UF_Y)));
        f.setTextSize(c.getInt(idx(c, UF_TEXT_SIZE)));
        f.setRed(c.getInt(idx(c, UF_RED)));
        f.setGreen(c.getInt(idx(c, UF_GREEN)));
        f.setBlue(c.getInt(idx(c, UF_BLUE)));
        f.setWidth(c.getInt(idx(c, UF_WIDTH)));
        f.setHeight(c.getInt(idx(c, UF_HEIGHT)));
        return f;
    }
}
