package com.lanrano.alerto_sos.RealTimeLocationTrack

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanrano.alerto_sos.R
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.floatingactionbutton.FloatingActionButton

/**
 * Map screen with a bottom sheet over it. The map arrives asynchronously through onMapReady, so
 * map work only runs once mMap is set.
 */
class ActivityCircleLocationTrack : AppCompatActivity(), OnMapReadyCallback {

    private var mMap: GoogleMap? = null
    private var mapFragment: SupportMapFragment? = null

    // Bottom sheet
    private var sheetBehavior: BottomSheetBehavior<LinearLayout>? = null

    // UI Components
    private var layoutMapBottomSheet: LinearLayout? = null
    private var bottomNavigation: BottomNavigationView? = null
    private var progressHome: ProgressBar? = null
    private var recyclerViewCircle: RecyclerView? = null
    private var buttonCreateNow: Button? = null
    private var fabMyLocation: FloatingActionButton? = null
    private var fabRefresh: FloatingActionButton? = null
    private var fabShare: FloatingActionButton? = null
    private var fabNotification: FloatingActionButton? = null


    // Location permission
    companion object {
        /**
         * Matched in onRequestPermissionsResult to pick out the location request's result.
         */
        private const val LOCATION_PERMISSION_REQUEST_CODE = 1
    }

    /**
     * Read only when the posted runnable in setupBottomSheet runs, so it must be set before the
     * first layout pass to affect the initial sheet state.
     */
    private var shouldExpand = true // You can control this based on your logic

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // initializeViews must run before setupBottomSheet, because the sheet setup reads
        // layoutMapBottomSheet and the callback touches the FABs.
        setContentView(R.layout.activity_circle_location_track)

        setupWindowInsets()
        initializeViews()
        setupMap()
        setupBottomSheet()
        setupClickListeners()
    }

    private fun setupWindowInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(R.id.main)!!) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Edge-to-edge draws behind the system bars, so this padding keeps content clear of
            // them. Returning the insets unconsumed lets child views receive them too.
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
    }

    private fun initializeViews() {
        // Initialize UI components
        layoutMapBottomSheet = findViewById(R.id.layout_map_bottom_sheet)
        bottomNavigation = findViewById(R.id.bottom_navigation)
        progressHome = findViewById(R.id.progress_home)
        recyclerViewCircle = findViewById(R.id.recycler_View_circle)
        buttonCreateNow = findViewById(R.id.buttonCreateNow)

        // Initialize FABs
        fabMyLocation = findViewById(R.id.fab_my_location)
        fabRefresh = findViewById(R.id.fab_refresh)
        fabShare = findViewById(R.id.fab_share)
        fabNotification = findViewById(R.id.fab_notification)

        // Setup RecyclerView
        setupRecyclerView()

        // Initially hide progress
        progressHome?.visibility = View.GONE
    }

    private fun setupRecyclerView() {
        recyclerViewCircle?.layoutManager = LinearLayoutManager(this)
        // Add adapters and data when available
    }

    private fun setupMap() {
        // Initialize Maps Fragment
        mapFragment = supportFragmentManager.findFragmentById(R.id.map_centers) as SupportMapFragment?
        mapFragment?.getMapAsync(this) // Use safe call '?'
    }

    private fun setupBottomSheet() {
        // Get safe reference to the bottom sheet layout
        layoutMapBottomSheet?.let { sheet -> // Use safe call '?.' and 'let'
            // Initialize Bottom Sheet Behavior with the non-null 'sheet' variable
            sheetBehavior = BottomSheetBehavior.from(sheet)

            // Configure Bottom Sheet settings
            sheetBehavior?.apply { // Use safe call '?.' and 'apply'
                // Set peek height
                peekHeight = 160
                isHideable = false
                isFitToContents = true

                // Set the initial state once the sheet is laid out
                sheet.post {
                    // The 'sheet' variable is already safely non-null inside this block
                    if (shouldExpand) {
                        state = BottomSheetBehavior.STATE_EXPANDED
                    } else {
                        state = BottomSheetBehavior.STATE_COLLAPSED
                    }
                }

                // Add callback for state changes and sliding
                addBottomSheetCallback(bottomSheetCallback)
            }
        }
    }


    private fun setupClickListeners() {
        // Create Now button
        buttonCreateNow?.setOnClickListener {
            // Handle create action
        }

        // Map control buttons
        fabMyLocation?.setOnClickListener {
            // Move to user's current location
            moveToCurrentLocation()
        }

        fabRefresh?.setOnClickListener {
            // Refresh map
            refreshMap()
        }

        fabShare?.setOnClickListener {
            // Share location
            shareLocation()
        }

        fabNotification?.setOnClickListener {
            // Show notifications
            // You can navigate to notification activity or show notifications
        }

        // Bottom navigation: every item is accepted as selected
        bottomNavigation?.setOnItemSelectedListener { menuItem ->
            menuItem.itemId
            true
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap

        mMap?.let { map -> // Use safe-let scope function
            // === All map operations must be inside this block ===

            // Configure map UI controls
            map.uiSettings.apply {
                // Custom FABs replace the built-in zoom, my-location and toolbar controls.
                isZoomControlsEnabled = false
                isCompassEnabled = true
                isMyLocationButtonEnabled = false
                isMapToolbarEnabled = false
            }

            // Set map type
            map.mapType = GoogleMap.MAP_TYPE_NORMAL

            // Enable location layer if permission granted
            enableMyLocationIfPermitted()

            // Move the camera to the default location
            val defaultLocation = LatLng(28.6139, 77.2090)
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(defaultLocation, 10f))
        }
    }

    private fun enableMyLocationIfPermitted() {
        // Asks only when neither fine nor coarse is granted. Either one is enough to turn on the
        // location layer, which throws SecurityException without a permission.
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED &&
            ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            requestLocationPermissions()
        } else {
            mMap?.isMyLocationEnabled = true // Use safe call '?'
        }
    }

    private fun requestLocationPermissions() {
        ActivityCompat.requestPermissions(
            this,
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ),
            LOCATION_PERMISSION_REQUEST_CODE
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == LOCATION_PERMISSION_REQUEST_CODE) {
            // Results follow the requested array order, so index 0 is fine location. A coarse-only
            // grant also enables the layer here.
            if (grantResults.any { it == PackageManager.PERMISSION_GRANTED }) {
                enableMyLocationIfPermitted()
            }
        }
    }

    private fun moveToCurrentLocation() {
        // Implement logic to get current location and move camera
    }

    private fun refreshMap() {
        // Removes markers, shapes and overlays. The camera position and location layer stay.
        mMap?.clear() // Use safe call '?'
    }

    private fun shareLocation() {
        // Implement share functionality
    }

    // Add helper function for clean access
    fun expandBottomSheet() {
        // Does nothing when the sheet layout was not found.
        sheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED // Use safe call '?'
    }

    /**
     * A property initializer, so it already exists when onCreate calls setupBottomSheet, even
     * though it is declared below.
     */
    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // Handle state changes
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            // slideOffset runs from 0 at collapsed to 1 at expanded, and is negative below
            // collapsed. For example, 0.25 gives alpha 0.75, 1 gives 0 and -0.5 gives 1. The
            // notification FAB is not faded.
            val alpha = 1f - slideOffset.coerceAtLeast(0f)
            fabMyLocation?.alpha = alpha
            fabRefresh?.alpha = alpha
            fabShare?.alpha = alpha
        }
    }


    fun collapseBottomSheet() {
        sheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    fun halfExpandBottomSheet() {
        sheetBehavior?.state = BottomSheetBehavior.STATE_HALF_EXPANDED
    }

    // For checking state (useful for implementing logic elsewhere)
    fun isBottomSheetExpanded(): Boolean {
        // False when no sheet behavior was created.
        return sheetBehavior?.state == BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onBackPressed() {
        // If bottom sheet is expanded, collapse it first
        if (sheetBehavior?.state == BottomSheetBehavior.STATE_EXPANDED) {
            sheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        } else {
            super.onBackPressed()
        }
    }
}
