/*
 * Screen listing saved thermometers, refreshed by scan and connection events from EventBus. Saved
 * devices load once at start. Each found device is marked in range and inserted or updated. Scan
 * start and stop reset or apply the in-range state on the UI thread. Removing a device asks for
 * confirmation, then clears it from storage and from the list.
 */
package vn.renlerio.thermometer.ui.deviceManager;

import android.app.AlertDialog;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import vn.renlerio.anhtt.R;
import vn.renlerio.thermometer.model.BluetoothClassicItem;
import vn.renlerio.thermometer.model.BluetoothItem;
import vn.renlerio.thermometer.model.BluetoothLEItem;
import vn.renlerio.thermometer.model.event.Events;
import vn.renlerio.thermometer.utils.ThermoSharedPref;
import vn.renlerio.thermometer.utils.ThermometerDivider;

public class DeviceManagerActivity extends AppCompatActivity {
    RecyclerView rvDevices;
    BluetoothItemManagerAdapter bleDeviceAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the adapter exists, so the handlers check for a null adapter;
        // unregistered in onDestroy.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_device_manager);
        rvDevices = findViewById(R.id.rv_devices);
        rvDevices.setLayoutManager(new LinearLayoutManager(this));
        rvDevices.addItemDecoration(new ThermometerDivider(this));
        // A modifiable list is needed because the adapter adds and removes rows in place.
        bleDeviceAdapter = new BluetoothItemManagerAdapter(new ArrayList<>());
        bleDeviceAdapter.setOnDeviceClickListener(new BluetoothItemManagerAdapter.OnDeviceClickListener() {
            @Override
            public void onRename(BluetoothItem bluetoothItem) {
                // Not cancelable by back or outside touch, so the user must pick Cancel or Remove.
                new AlertDialog.Builder(DeviceManagerActivity.this).setTitle(R.string.wanna_remove_this_device)
                        .setMessage(R.string.remove_device_msg)
                        .setNegativeButton(R.string.cancel, (d, i) -> d.dismiss())
                        .setPositiveButton(R.string.remove, (d, i) -> {
                            // Forgets the MAC in storage first, then drops the row, so a reload
                            // does not bring it back.
                            ThermoSharedPref.removeSavedMac(DeviceManagerActivity.this, bluetoothItem.getMac());
                            bleDeviceAdapter.removeDevice(bluetoothItem.getMac());
                            d.dismiss();
                        }).setCancelable(false).show();
            }

            @Override
            public void onConnect(BluetoothItem bluetoothItem) {

            }

            @Override
            public void onDisconnect(BluetoothItem bluetoothItem) {

            }
        });
        rvDevices.setAdapter(bleDeviceAdapter);
        findViewById(R.id.ic_close).setOnClickListener(v -> finish());
        showData();
    }

    private void showData() {
        List<BluetoothItem> items = ThermoSharedPref.getSavedBleItem();
        bleDeviceAdapter.addDevice(items);
    }

    @Subscribe
    public void onEvent(Events.BluetoothDeviceFound event) {
        if (bleDeviceAdapter == null) return;
        // Found items without an underlying platform device are ignored for both LE and classic
        // types.
        if (event.bluetoothItem instanceof BluetoothLEItem && ((BluetoothLEItem) event.bluetoothItem).getBleDevice() == null)
            return;
        if (event.bluetoothItem instanceof BluetoothClassicItem && ((BluetoothClassicItem) event.bluetoothItem).getBluetoothDevice() == null)
            return;
        // Recorded as in range before update triggers the rebind, so the row already shows
        // Connect.
        bleDeviceAdapter.addDevice(event.bluetoothItem);
        bleDeviceAdapter.update(event.bluetoothItem);
    }

    @Subscribe
    public void onEvent(Events.ScanStopped event) {
        if (rvDevices != null && bleDeviceAdapter != null) {
            // Posted to the RecyclerView because EventBus delivers on the posting thread by
            // default, and stopScan redraws views.
            rvDevices.post(() -> bleDeviceAdapter.stopScan());
        }
    }

    @Subscribe
    public void onEvent(Events.ScanStarted event) {
        if (rvDevices != null && bleDeviceAdapter != null) {
            rvDevices.post(() -> bleDeviceAdapter.startScan());
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEvent(Events.BleDeviceConnectionChanged event) {
        // Rebinds all rows so the connect buttons, colours and status text follow the new
        // connection state.
        if (bleDeviceAdapter != null) runOnUiThread(() -> bleDeviceAdapter.notifyDataSetChanged());
    }
}
