/*
 * Lists Bluetooth thermometers in a RecyclerView and shows whether each one is connected, in range
 * from the current scan, or out of range, plus its signal strength and saved-MAC state. The row
 * list comes from the caller and is changed in place by the add, update and remove methods. Scan
 * results go into a separate list that sets only the in-range state. Connect, disconnect and
 * rename taps are posted on EventBus; the delete icon goes to the registered listener instead.
 * Expects startScan, then addDevice for each result, then stopScan, which redraws every row.
 */
package vn.renlerio.thermometer.ui.deviceManager;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import org.greenrobot.eventbus.EventBus;

import vn.renlerio.anhtt.R;
import vn.renlerio.thermometer.model.BluetoothClassicItem;
import vn.renlerio.thermometer.model.BluetoothItem;
import vn.renlerio.thermometer.model.BluetoothLEItem;
import vn.renlerio.thermometer.model.event.Events;
import vn.renlerio.thermometer.utils.BleUtils;
import vn.renlerio.thermometer.utils.BluetoothClassicUtils;
import vn.renlerio.thermometer.utils.ThermoSharedPref;

public class BluetoothItemManagerAdapter extends RecyclerView.Adapter<BluetoothItemManagerAdapter.BleViewHolder> {
    /**
     * Rows shown, owned by the caller and mutated here, so it must be a modifiable list; rows are
     * matched by MAC throughout.
     */
    private final List<BluetoothItem> devices;
    /**
     * Scan results since the last startScan, used only to decide whether a row is in range; never
     * shown directly.
     */
    private List<BluetoothItem> otherDevices = new ArrayList<>();
    // Devices seen in the current scan, serialized so a MAC can be looked up with contains()
    String jsonOtherDevices = "";
    /**
     * Optional; the delete icon does nothing while it is null.
     */
    private OnDeviceClickListener listener;

    public BluetoothItemManagerAdapter(List<BluetoothItem> devices) {
        this.devices = devices;
    }

    @NonNull
    @Override
    public BleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ble_manager, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BleViewHolder holder, int position) {
        // Fills in the platform device and supported-thermometer lookup once and caches them on
        // the item, so later binds skip the lookup.
        BluetoothItem item = devices.get(position);
        if (item instanceof BluetoothClassicItem) {
            BluetoothClassicItem classicItem = ((BluetoothClassicItem) item);
            if (classicItem.getBluetoothDevice() == null)
                classicItem.setBluetoothDevice(BluetoothClassicUtils.getBluetoothDevice(item.getMac()));
            if (classicItem.bleThermometer == null)
                classicItem.bleThermometer = BluetoothClassicUtils.findSupportedDevice(classicItem.getBluetoothDevice());
        } else if (item instanceof BluetoothLEItem) {
            BluetoothLEItem itemBle = (BluetoothLEItem) item;
            if (itemBle.getBleDevice() == null)
                itemBle.setBleDevice(BleUtils.getBleDevice(item.getMac()));
            if (itemBle.bleThermometer == null)
                itemBle.bleThermometer = BleUtils.findSupportedDevice(itemBle.getBleDevice());
        }

        String name = item.getName();
        String address = item.getMac();
        holder.name.setText(name);
        holder.mac.setText(address);
        holder.cbSavedMac.setChecked(ThermoSharedPref.isSavedMac(holder.itemView.getContext(), address));
        boolean isConnected = BleManager.getInstance().isConnected(address);
        // Substring search of the serialized scan list, so any MAC that appears anywhere in the
        // JSON counts as in range; right after startScan the string is cleared and no row is in
        // range.
        boolean isInRange = jsonOtherDevices.contains(address);

        holder.btnDisconnect.setVisibility(isConnected ? View.VISIBLE : View.GONE);
        // Connect is offered only for a device seen in this scan that is not already connected; a
        // connected row shows Disconnect instead.
        holder.btnConnect.setVisibility(isInRange && !isConnected ? View.VISIBLE : View.GONE);

        // Connected rows tint name, MAC and status in one highlight colour; other rows go back to
        // black, which recycled views need.
        if (isConnected) {
            holder.ivBluetooth.setImageResource(R.drawable.ic_blue_connected);
            holder.name.setTextColor(0xff1de9b6);
            holder.tvConnected.setTextColor(0xff1de9b6);
            holder.mac.setTextColor(0xff1de9b6);
            holder.tvConnected.setText(R.string.connected);
            holder.tvConnected.setVisibility(View.VISIBLE);
        } else {
            holder.ivBluetooth.setImageResource(R.drawable.ic_blue_remote);
            holder.name.setTextColor(Color.BLACK);
            holder.mac.setTextColor(Color.BLACK);
            holder.tvConnected.setTextColor(Color.BLACK);
            // An in-range but unconnected row hides the status text; otherwise it reads out of
            // range.
            if (isInRange) {
                holder.tvConnected.setText("");
                holder.tvConnected.setVisibility(View.GONE);
            } else {
                holder.tvConnected.setVisibility(View.VISIBLE);
                holder.tvConnected.setText(R.string.out_of_range);
            }
        }
        if (item instanceof BluetoothLEItem) {
            BluetoothLEItem leItem = (BluetoothLEItem) item;
            // The detail/rename button appears only for a connected LE device whose thermometer
            // reports rename support; classic devices never show it.
            holder.btnDetail.setVisibility(isConnected && leItem.bleThermometer != null && leItem.bleThermometer.isSupportRename() ? View.VISIBLE : View.GONE);
        } else holder.btnDetail.setVisibility(View.GONE);

        // Only a positive RSSI is shown; zero or negative values hide both the number and its
        // icon.
        if (item.getRssi() > 0) {
            int rssi = item.getRssi();
            holder.rssi.setText(String.valueOf(rssi));
            holder.rssi.setVisibility(View.VISIBLE);
            holder.ivRssi.setVisibility(View.VISIBLE);
        } else {
            holder.rssi.setVisibility(View.GONE);
            holder.ivRssi.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return devices == null ? 0 : devices.size();
    }

    /**
     * Records a scan hit and re-serializes the whole list each time without redrawing, so rows
     * pick up the new in-range state on the next bind, update or stopScan; duplicates are kept.
     */
    public void addDevice(BluetoothItem bluetoothItem) {
        otherDevices.add(bluetoothItem);
        jsonOtherDevices = GsonUtils.toJson(otherDevices);
    }

    /**
     * Rebinds every row so the in-range state from the finished scan is applied.
     */
    public void stopScan() {
        jsonOtherDevices = GsonUtils.toJson(otherDevices);
        notifyDataSetChanged();
    }

    /**
     * Resets the in-range state; nothing is redrawn until the next notify.
     */
    public void startScan() {
        otherDevices.clear();
        jsonOtherDevices = "";
    }

    private void checkAndAddToMainDevices(BluetoothItem bluetoothItem) {
        boolean exist = StreamSupport.stream(devices).anyMatch(e -> {
            return e.getMac().equals(bluetoothItem.getMac());
        });
        if (exist) return;
        devices.add(bluetoothItem);
        notifyDataSetChanged();
    }

    public void clear() {
        devices.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends only items whose MAC is not already listed; earlier items from the same batch count
     * too, so duplicates within the batch are dropped as well.
     */
    public void addDevice(List<BluetoothItem> bleItems) {
        for (BluetoothItem item : bleItems) {
            boolean exist = StreamSupport.stream(devices).anyMatch(e -> {
                return e.getMac().equals(item.getMac());
            });
            if (!exist) devices.add(item);
        }
        notifyDataSetChanged();
    }

    /**
     * Drops every row with this MAC and redraws only if at least one was removed.
     */
    public void removeDevice(String mac) {
        int before = getItemCount();
        if (devices != null) {
            Iterator<BluetoothItem> iter = devices.iterator();
            while (iter.hasNext()) {
                if (iter.next().getMac().equals(mac)) {
                    iter.remove();
                }
            }
        }
        int after = getItemCount();
        if (before != after) notifyDataSetChanged();
    }

    /**
     * Replaces the row with the same MAC, using the last match if there are several, and refreshes
     * only that row; an unknown MAC is appended as a new last row.
     */
    public void update(BluetoothItem bluetoothItem) {
        int pos = -1;
        for (BluetoothItem item : devices) {
            if (item.getMac().equals(bluetoothItem.getMac())) {
                pos = devices.indexOf(item);
            }
        }
        if (pos >= 0) {
            devices.set(pos, bluetoothItem);
            notifyItemChanged(pos);
        } else {
            devices.add(bluetoothItem);
            notifyItemInserted(this.devices.size() - 1);
        }
    }

    public void setOnDeviceClickListener(OnDeviceClickListener listener) {
        this.listener = listener;
    }

    public interface OnDeviceClickListener {
        void onRename(BluetoothItem bluetoothItem);

        void onConnect(BluetoothItem bluetoothItem);

        void onDisconnect(BluetoothItem bluetoothItem);
    }

    class BleViewHolder extends RecyclerView.ViewHolder {
        ImageView ivBluetooth;
        TextView name, mac, rssi;
        Button btnConnect, btnDisconnect;
        TextView tvConnected;
        View btnDetail, btnDelete, ivRssi;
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
            btnDetail = itemView.findViewById(R.id.btn_rename);
            btnDelete = itemView.findViewById(R.id.iv_delete);
            cbSavedMac = itemView.findViewById(R.id.cb_auto_connect);
            ivRssi = itemView.findViewById(R.id.iv_rssi);

            btnConnect.setOnClickListener(v -> {
                // Returns NO_POSITION (-1) while the row is being removed or not yet laid out, so
                // the tap is ignored then.
                int pos = getAbsoluteAdapterPosition();
                if (pos < 0) return;
                BluetoothItem item = devices.get(pos);
                if (item != null)
                    EventBus.getDefault().post(new Events.BleDeviceConnectRequest(item, true));
            });
            btnDisconnect.setOnClickListener(v -> {
                int pos = getAbsoluteAdapterPosition();
                if (pos < 0) return;
                BluetoothItem item = devices.get(pos);
                if (item != null)
                    EventBus.getDefault().post(new Events.BleDeviceConnectRequest(item, false));
            });
            btnDelete.setOnClickListener(v -> {
                int pos = getAbsoluteAdapterPosition();
                if (pos < 0) return;
                BluetoothItem item = devices.get(pos);
                // The delete icon is routed to the listener's onRename callback.
                if (item != null && listener != null) {
                    listener.onRename(item);
                }
            });
            btnDetail.setOnClickListener(v -> {
                int pos = getAbsoluteAdapterPosition();
                if (pos < 0) return;
                BluetoothItem item = devices.get(pos);
                if (item != null)
                    EventBus.getDefault().post(new Events.BleDeviceRenameRequest(item));
            });
            cbSavedMac.setOnCheckedChangeListener((b, checked) -> {
                int pos = getAbsoluteAdapterPosition();
                if (pos < 0) return;
                BluetoothItem item = devices.get(pos);
                if (item != null) {
                    // Checking saves the whole device record; unchecking removes only its MAC from
                    // the saved set.
                    if (checked) {
                        ThermoSharedPref.saveConnectedDevice(itemView.getContext(), item);
                    } else {
                        ThermoSharedPref.removeSavedMac(itemView.getContext(), item.getMac());
                    }
                }
            });
        }
    }
}
