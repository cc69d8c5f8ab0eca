/*
 * Feeds a RecyclerView with discovered Bluetooth items, kept unique by MAC address, and passes row
 * button taps to an OnDeviceClickListener. A device with a new address is shown at once, and every
 * reported device is also collected in otherDevices for the current scan. stopScan compares the
 * shown rows against that scan, merges it in and clears it. Each bound row reads its connection
 * state from BleManager and its saved flag from ThermoSharedPref, so rows must be rebound after
 * either changes.
 */
package vn.renlerio.thermometer.ui.connect;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.clj.fastble.BleManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import java8.util.stream.StreamSupport;

import vn.renlerio.anhtt.R;
import vn.renlerio.thermometer.model.BluetoothItem;
import vn.renlerio.thermometer.model.BluetoothLEItem;
import vn.renlerio.thermometer.utils.ThermoSharedPref;

public class BluetoothItemAdapter extends RecyclerView.Adapter<BluetoothItemAdapter.BleViewHolder> {

    /**
     * Shown rows; the list passed in by the caller is modified in place by add, remove and clear.
     */
    private final List<BluetoothItem> devices;
    /**
     * Rotation for the connecting icon, loaded on first view creation and then shared by all rows.
     */
    private Animation operatingAnim;
    /**
     * Every device reported during the current scan, repeats included; emptied by stopScan.
     */
    private List<BluetoothItem> otherDevices = new ArrayList<>();

    public BluetoothItemAdapter(List<BluetoothItem> devices) {
        this.devices = devices;
    }

    @NonNull
    @Override
    public BleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (operatingAnim == null) {
            operatingAnim = AnimationUtils.loadAnimation(parent.getContext(), R.anim.rotate);
            LinearInterpolator lin = new LinearInterpolator();
            operatingAnim.setInterpolator(lin);
        }
        return new BleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ble_device, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BleViewHolder holder, int position) {
        BluetoothItem device = devices.get(position);
        String nameDisplay = device.getName();
        String macDisplay = device.getMac();
        holder.name.setText(nameDisplay);
        holder.mac.setText(macDisplay);
        // Connection state comes from BleManager by address, not from the item, so a row only
        // reflects a change when it is rebound.
        boolean isConnected = BleManager.getInstance().isConnected(macDisplay);
        holder.tvConnected.setVisibility(isConnected ? View.VISIBLE : View.GONE);
        holder.btnDisconnect.setVisibility(isConnected ? View.VISIBLE : View.GONE);
        holder.btnConnect.setVisibility(isConnected ? View.GONE : View.VISIBLE);
        // A connected device takes precedence over the connecting flag: connected rows get green
        // text and no animation, others black text.
        if (isConnected) {
            holder.ivBluetooth.setImageResource(R.drawable.ic_blue_connected);
            holder.name.setTextColor(0xFF1DE9B6);
            holder.mac.setTextColor(0xFF1DE9B6);
            holder.ivBluetooth.clearAnimation();
        } else if (device.isConnecting()) {
            holder.ivBluetooth.setImageResource(R.drawable.ic_loading);
            holder.name.setTextColor(0xFF000000);
            holder.mac.setTextColor(0xFF000000);
            holder.ivBluetooth.startAnimation(operatingAnim);
        } else {
            holder.ivBluetooth.setImageResource(R.drawable.ic_blue_remote);
            holder.name.setTextColor(0xFF000000);
            holder.mac.setTextColor(0xFF000000);
            holder.ivBluetooth.clearAnimation();
        }

        if (device instanceof BluetoothLEItem) {
            BluetoothLEItem bleDevice = (BluetoothLEItem) device;
            // Rename is offered only for a connected BLE item whose thermometer reports rename
            // support; classic items never show it.
            if (!isConnected || bleDevice.bleThermometer == null || !bleDevice.bleThermometer.isSupportRename()) {
                holder.btnRename.setVisibility(View.GONE);
            } else {
                holder.btnRename.setVisibility(View.VISIBLE);
            }
        } else {
            holder.btnRename.setVisibility(View.GONE);
        }
        // setChecked fires the holder's change listener when the state flips, so binding passes
        // the value just read back to ThermoSharedPref.
        holder.cbSavedMac.setChecked(ThermoSharedPref.isSavedMac(holder.itemView.getContext(), macDisplay));
        int rssi = device.getRssi();
        holder.rssi.setText(String.valueOf(rssi));
    }

    @Override
    public int getItemCount() {
        return devices == null ? 0 : devices.size();
    }

    /**
     * Each call is recorded in otherDevices whether or not its address is new, so stopScan knows
     * which devices this scan saw.
     */
    public void addDevice(BluetoothItem device) {
        long now = System.currentTimeMillis();
        checkAndAddToMainDevices(device);
        otherDevices.add(device);
    }

    public void stopScan() {
        boolean needReFilter = false;
        // Serializes this scan's devices into one JSON string, so each shown address can be
        // checked with a substring search.
        String otherDevicesStr = GsonUtils.toJson(otherDevices);
        // A listed device that is neither connected nor seen in this scan forces a refresh
        for (BluetoothItem device : devices) {
            if (!BleManager.getInstance().isConnected(device.getMac())
                    && !otherDevicesStr.contains(device.getMac())) {
                needReFilter = true;
            }
        }
        // Merging usually adds nothing, since addDevice already showed each new address; it brings
        // back rows that were cleared or removed during the scan. For example, one shown row that
        // is neither connected nor seen in this scan sets needReFilter, so all rows rebind even
        // though the size is unchanged.
        int preSize = devices.size();
        for (BluetoothItem device : otherDevices) {
            checkAndAddToMainDevices(device);
        }
        otherDevices.clear();
        if (needReFilter || preSize != devices.size()) {
            notifyDataSetChanged();
        }
    }

    /**
     * Matches on MAC with String.equals, so the first item seen for an address stays; later items
     * for that address, with a newer RSSI or name, do not replace it.
     */
    private void checkAndAddToMainDevices(BluetoothItem device) {
        if (StreamSupport.stream(devices)
                .anyMatch(otherDevice -> otherDevice.getMac().equals(device.getMac()))) {
        } else {
            devices.add(device);
            notifyDataSetChanged();
        }
    }

    /**
     * Only the shown rows are emptied; otherDevices keeps this scan's entries, so the next
     * stopScan adds them back.
     */
    public void clear() {
        devices.clear();
        notifyDataSetChanged();
    }

    /**
     * Caches row views and wires row actions. Each handler looks up its item by the adapter
     * position at tap time and returns when that position is negative, meaning the row is no
     * longer in the adapter.
     */
    class BleViewHolder extends RecyclerView.ViewHolder {
        ImageView ivBluetooth;
        TextView name;
        TextView mac;
        TextView rssi;
        Button btnConnect;
        Button btnDisconnect;
        Button btnRename;
        TextView tvConnected;
        CheckBox cbSavedMac;

        public BleViewHolder(@NonNull View itemView) {
            super(itemView);
            ivBluetooth = itemView.findViewById(R.id.img_blue);
            name = itemView.findViewById(R.id.txt_name);
            mac = itemView.findViewById(R.id.txt_mac);
            rssi = itemView.findViewById(R.id.txt_rssi);
            btnDisconnect = itemView.findViewById(R.id.btn_disconnect);
            tvConnected = itemView.findViewById(R.id.tv_connected);
            btnConnect = itemView.findViewById(R.id.btn_connect);
            btnRename = itemView.findViewById(R.id.btn_rename);
            cbSavedMac = itemView.findViewById(R.id.cb_auto_connect);
            btnConnect.setOnClickListener(v -> {
                int pos = getAbsoluteAdapterPosition();
                if (pos < 0) return;
                BluetoothItem bleDevice = devices.get(pos);
                if (bleDevice != null && listener != null) {
                    // The flag is set and the row redrawn before the listener runs, so the spinner
                    // is visible during the connect attempt; without a listener the tap does
                    // nothing.
                    bleDevice.setConnecting(true);
                    notifyItemChanged(pos);
                    listener.onConnect(bleDevice);
                }
            });
            // A tap anywhere on the row runs the connect button's handler through performClick.
            itemView.setOnClickListener(v -> {
                btnConnect.performClick();
            });
            btnDisconnect.setOnClickListener(v -> {
                int pos = getAbsoluteAdapterPosition();
                if (pos < 0) return;
                BluetoothItem bleDevice = devices.get(pos);
                if (bleDevice != null && listener != null) {
                    listener.onDisconnect(bleDevice);
                }
            });
            btnRename.setOnClickListener(v -> {
                int pos = getAbsoluteAdapterPosition();
                if (pos < 0) return;
                BluetoothItem bleDevice = devices.get(pos);
                if (bleDevice != null && listener != null) {
                    listener.onRename(bleDevice);
                }
            });
            // Checking saves the whole item; unchecking removes it by address. Neither needs the
            // click listener.
            cbSavedMac.setOnCheckedChangeListener((buttonView, isChecked) -> {
                int pos = getAbsoluteAdapterPosition();
                if (pos < 0) return;
                BluetoothItem bleDevice = devices.get(pos);
                if (bleDevice != null) {
                    if (isChecked) {
                        ThermoSharedPref.saveConnectedDevice(itemView.getContext(), bleDevice);
                    } else {
                        ThermoSharedPref.removeSavedMac(itemView.getContext(), bleDevice.getMac());
                    }
                }
            });
        }
    }

    /**
     * Removes every row with the given address through the iterator, so the list is not changed
     * behind a running loop; rows are redrawn only if the count changed, and an unknown address
     * changes nothing.
     */
    public void removeDevice(String mac) {
        int prevSize = getItemCount();
        if (this.devices != null) {
            Iterator<BluetoothItem> iterator = this.devices.iterator();
            while (iterator.hasNext()) {
                BluetoothItem item = iterator.next();
                if (item.getMac().equals(mac)) {
                    iterator.remove();
                }
            }
        }
        if (prevSize != getItemCount()) {
            notifyDataSetChanged();
        }
    }

    /**
     * Handlers read this field on each tap, so a listener set later still applies; with none,
     * connect, disconnect and rename taps do nothing.
     */
    public void setOnDeviceClickListener(OnDeviceClickListener listener) {
        this.listener = listener;
    }

    private OnDeviceClickListener listener;

    public interface OnDeviceClickListener {
        void onConnect(BluetoothItem device);

        void onDisconnect(BluetoothItem device);

        void onRename(BluetoothItem device);
    }


}
