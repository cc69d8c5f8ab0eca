/*
 * Shows a dialog listing the Bluetooth thermometers that callers report, with a guide image shown
 * while the list is empty. Callers feed it through handleBluetoothItem, removeDevice and stopScan.
 * Each of these posts its adapter work to the RecyclerView, so that work runs on the UI thread.
 * The dialog registers on the default EventBus in onCreate, unregisters in dismiss, and rebinds
 * rows when a connection-change event arrives. It also dismisses itself when its host activity is
 * destroyed.
 */
package vn.renlerio.thermometer.ui.connect;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import vn.renlerio.anhtt.R;
import vn.renlerio.thermometer.model.BluetoothItem;
import vn.renlerio.thermometer.model.event.Events;
import vn.renlerio.thermometer.utils.ThermometerDivider;
import vn.renlerio.thermometer.utils.ThermometerUtils;

public class ConnectDialog extends Dialog {

    BluetoothAdapter bluetoothAdapter;
    BluetoothItemAdapter bluetoothItemAdapter;
    ImageView ivGuide;
    RecyclerView rvDevices;
    ProgressBar progressBar;
    TextView tvDialogTitle;
    TextView tvGuide;
    /**
     * Construction time, which stopScan uses to switch the guide text once the dialog has existed
     * for over a minute.
     */
    long initTime = 0;

    public ConnectDialog(Context context) {
        super(context);
        // The destroy hook needs the activity behind the context; if there is none, the dialog is
        // not dismissed automatically.
        Activity activity = ActivityUtils.getActivityByContext(context);
        if (activity != null) {
            ActivityUtils.addActivityLifecycleCallbacks(activity,
                    new Utils.ActivityLifecycleCallbacks() {
                        @Override
                        public void onActivityDestroyed(Activity activity) {
                            if (ConnectDialog.this.isShowing()) {
                                ConnectDialog.this.dismiss();
                            }
                        }
                    });
        }
        initTime = System.currentTimeMillis();
    }

    public void setOnDeviceClickListener(BluetoothItemAdapter.OnDeviceClickListener onDeviceClickListener) {
        this.onDeviceClickListener = onDeviceClickListener;
    }

    /**
     * onCreate hands this to the adapter only once, so it must be set before the dialog is first
     * shown; a later call does not reach the adapter.
     */
    BluetoothItemAdapter.OnDeviceClickListener onDeviceClickListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // Must run before setContentView, since window features cannot be requested once content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.dialog_connect);
        ivGuide = findViewById(R.id.iv_guide);
        tvGuide = findViewById(R.id.tv_guide);
        rvDevices = findViewById(R.id.rv_devices);
        // The list starts hidden behind the guide image until the first device arrives.
        rvDevices.setVisibility(View.GONE);
        progressBar = findViewById(R.id.progress_bar);
        tvDialogTitle = findViewById(R.id.dialog_title);
        Glide.with(getContext()).load(R.drawable.otg_connect).into(ivGuide);
        findViewById(R.id.btn_bluetooth).setOnClickListener(v -> {
            onBluetoothClicked();
        });
        findViewById(R.id.ic_close).setOnClickListener(v -> {
            dismiss();
        });
        bluetoothItemAdapter = new BluetoothItemAdapter(new ArrayList<>());
        bluetoothItemAdapter.setOnDeviceClickListener(onDeviceClickListener);
        rvDevices.setLayoutManager(new LinearLayoutManager(getContext()));
        rvDevices.addItemDecoration(new ThermometerDivider(getContext()));
        rvDevices.setAdapter(bluetoothItemAdapter);
        progressBar.setVisibility(View.VISIBLE);
    }

    private void onBluetoothClicked() {
        ThermometerUtils.openBleDeviceManager();
    }

    @Override
    public void dismiss() {
        // Unregistering happens first; an Exception from super.dismiss is caught and ignored, so
        // dismiss does not throw it.
        EventBus.getDefault().unregister(this);
        try {
            super.dismiss();
        } catch (Exception ex) {
        }
    }

    @Subscribe
    public void onEvent(Events.BleDeviceConnectionChanged event) {
        // With the default thread mode the event arrives on the posting thread, which is why
        // notifyDevices moves the rebind to the UI thread with post.
        notifyDevices();
    }

    /**
     * Does nothing before onCreate has built the adapter and list.
     */
    public void notifyDevices() {
        if (bluetoothItemAdapter != null &&
                rvDevices != null) {
            rvDevices.post(() -> {
                bluetoothItemAdapter.notifyDataSetChanged();
            });
        }
    }

    public void handleBluetoothItem(BluetoothItem bluetoothItem) {
        if (bluetoothItemAdapter != null &&
                rvDevices != null) {
            rvDevices.post(() -> {
                bluetoothItemAdapter.addDevice(bluetoothItem);
                // Any row hides the guide image and shows the list; an empty list shows the guide
                // again.
                if (bluetoothItemAdapter.getItemCount() > 0) {
                    ivGuide.setVisibility(View.GONE);
                    rvDevices.setVisibility(View.VISIBLE);
                } else {
                    ivGuide.setVisibility(View.VISIBLE);
                    rvDevices.setVisibility(View.GONE);
                }
            });
        }
    }

    public void removeDevice(String address) {
        if (bluetoothItemAdapter != null &&
                rvDevices != null) {
            rvDevices.post(() -> {
                // Removing the last row brings the guide image back.
                bluetoothItemAdapter.removeDevice(address);
                if (bluetoothItemAdapter.getItemCount() > 0) {
                    ivGuide.setVisibility(View.GONE);
                    rvDevices.setVisibility(View.VISIBLE);
                } else {
                    ivGuide.setVisibility(View.VISIBLE);
                    rvDevices.setVisibility(View.GONE);
                }
            });
        }
    }

    public void stopScan() {
        if (bluetoothItemAdapter != null &&
                rvDevices != null) {
            rvDevices.post(() -> {
                bluetoothItemAdapter.stopScan();
            });
        }
        long now = System.currentTimeMillis();
        // 60 * 1000 ms is one minute. A scan that stops 45 s after construction keeps the text,
        // while one at 75 s switches to the longer guide, and so does every later one.
        if (tvGuide != null && now - initTime > 60 * 1000) {
            tvGuide.post(() -> {
                tvGuide.setText(R.string.guide_connect_long);
            });
        }
    }

    /**
     * Returns 0 before onCreate has created the adapter.
     */
    public int getDeviceCount() {
        if (bluetoothItemAdapter != null) {
            return bluetoothItemAdapter.getItemCount();
        }
        return 0;
    }
}
