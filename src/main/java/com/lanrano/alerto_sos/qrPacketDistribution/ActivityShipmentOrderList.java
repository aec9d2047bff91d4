/*
 * Lists the logged-in user's shipment orders, newest first, and lets the user reopen an order that
 * still has an amount due. loadOrders runs from onCreate, from every onResume and from the refresh
 * icon. It reads the user's phone number from SharedPrefManager and downloads the order records,
 * then sorts them by id descending. It converts each record to a ShipmentOrderItem for renderList
 * and stores the highest id through saveLastOrderId. Tapping track on a row calls
 * checkAndOpenOrder, which asks the server whether the remaining amount is zero before it launches
 * ActivityPlaceOrder with an ORDER_ID extra.
 */
package com.lanrano.alerto_sos.qrPacketDistribution;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.alerto_sos.R;
import com.lanrano.alerto_sos.Utility.BaseActivity;
import com.lanrano.alerto_sos.login.Model.SharedPrefManager;
import com.lanrano.alerto_sos.qrPacketDistribution.Api.QRPacketDistributorWebAPIs;
import com.lanrano.alerto_sos.qrPacketDistribution.Api.ShipmentOrderItem;
import com.lanrano.alerto_sos.qrPacketDistribution.Api.ShipmentOrderUploadRecord;
import com.lanrano.alerto_sos.qrPacketDistribution.adapter.AdapterShipmentOrderList;

import java.util.ArrayList;
import java.util.List;

public class ActivityShipmentOrderList extends BaseActivity {

    private RecyclerView rvShipmentOrders;
    private LinearLayout layoutEmptyState;

    /**
     * Handed to the adapter at construction; renderList later points this field at each new
     * non-empty list and passes it to the adapter's updateList.
     */
    private List<ShipmentOrderItem> orderList = new ArrayList<>();
    private AdapterShipmentOrderList adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_shipment_order_list);

        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        rvShipmentOrders   = findViewById(R.id.rvShipmentOrders);
        layoutEmptyState   = findViewById(R.id.layoutEmptyState);

        // Back
        findViewById(R.id.ivBack).setOnClickListener(v -> finish());
        // Refresh reruns the same download that onCreate and onResume trigger.
        findViewById(R.id.ivRefresh).setOnClickListener(v -> loadOrders());

        // RecyclerView
        rvShipmentOrders.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AdapterShipmentOrderList(this, orderList,
                new AdapterShipmentOrderList.OnOrderActionListener() {
                    @Override
                    public void onTrackClicked(ShipmentOrderItem item) {
                        // ActivityPlaceOrder ko ORDER_ID ke saath kholo
                        checkAndOpenOrder(Integer.parseInt(item.orderId));
                    }

                    @Override
                    public void onInfoClicked(ShipmentOrderItem item) {

                    }
                });
        rvShipmentOrders.setAdapter(adapter);

        findViewById(R.id.btnAddNewOrder).setOnClickListener(v -> {
            // Opens ActivityPlaceOrder with no ORDER_ID extra, unlike the track path.
            startActivity(new Intent(this, ActivityPlaceOrder.class));
        });

        loadOrders();
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadOrders(); // refresh every time returning to this screen
    }

    private void loadOrders() {

        SharedPrefManager sharedPrefManager = new SharedPrefManager(this);
        // The logged-in user's phone number is the only key sent for the download.
        String loggedInUserMob = sharedPrefManager.getUserLogin().getPhoneNumber( );

        QRPacketDistributorWebAPIs api = new QRPacketDistributorWebAPIs(this, null);

        api.DownloadShipmentOrderList(loggedInUserMob,
                new QRPacketDistributorWebAPIs.OnDownloadShipmentOrderResponse() {
                    @Override
                    public void OnSuccess(List<ShipmentOrderUploadRecord> orderItems) {
                        // The comparator subtracts ids, so larger ids come first; for example ids
                        // 3, 9, 5 become 9, 5, 3.
                        orderItems.sort((a, b) -> b.id - a.id);
                        List<ShipmentOrderItem> items = new ArrayList<>();
                        for (ShipmentOrderUploadRecord r : orderItems) {
                            items.add(ShipmentOrderItem.fromRecord(r));
                        }

                        // Guarded because get(0) on an empty list would throw.
                        if (!orderItems.isEmpty()) {
                            // sorted by id descending, so the first record has the highest id
                            sharedPrefManager.saveLastOrderId(orderItems.get(0).id);
                        }

                        renderList(items);
                    }

                    @Override
                    public void OnNoData() {
                        renderList(new ArrayList<>());
                    }

                    @Override
                    public void OnFailed(String errorMessage) {
                        Toast.makeText(ActivityShipmentOrderList.this, "Failed to load orders: " + errorMessage, Toast.LENGTH_SHORT).show();
                        // A failure shows the server's message and then takes the same empty-state
                        // path as a no-data response.
                        renderList(new ArrayList<>());
                    }
                });
    }

    private void checkAndOpenOrder(int orderId){
        SharedPrefManager sharedPrefManager = new SharedPrefManager(this);
        String loggedInUserMob = sharedPrefManager.getUserLogin().getPhoneNumber( );

        QRPacketDistributorWebAPIs api =    new QRPacketDistributorWebAPIs(this, null);
        api.CheckRemainingAmountZero(orderId, loggedInUserMob, new QRPacketDistributorWebAPIs.OnCheckRemainingAmountZeroResponse() {
            @Override
            public void OnResult(boolean isZero) {
                // A zero remaining amount means nothing is left to pay, so the order is not
                // reopened.
                if (isZero){

                    Toast.makeText(ActivityShipmentOrderList.this, "This order is already fully paid", Toast.LENGTH_SHORT).show();
                }else {
                    Intent intent = new Intent(ActivityShipmentOrderList.this,
                            ActivityPlaceOrder.class);
                    // The id travels as a String extra under the key ORDER_ID.
                    intent.putExtra("ORDER_ID", String.valueOf(orderId));
                    startActivity(intent);
                }
            }

            @Override
            public void OnFailed(String errorMessage) {

                Toast.makeText(ActivityShipmentOrderList.this, "Failed to check order status: " + errorMessage, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void renderList(List<ShipmentOrderItem> records) {

        // In this branch the adapter is not updated; the RecyclerView is hidden and the
        // empty-state layout is shown instead.
        if (records.isEmpty()) {
            rvShipmentOrders.setVisibility(View.GONE);
            layoutEmptyState.setVisibility(View.VISIBLE);


        } else {
            rvShipmentOrders.setVisibility(View.VISIBLE);
            layoutEmptyState.setVisibility(View.GONE);

            orderList = records;
            adapter.updateList(orderList);


        }
    }
}
