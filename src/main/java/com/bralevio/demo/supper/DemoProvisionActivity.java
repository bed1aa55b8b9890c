/*
 * Runs a three-step Wi-Fi provisioning flow on the PrinterKit singleton. It scans for devices
 * waiting to be provisioned, asks the chosen device which networks it can see, then sends the
 * chosen network and password to it. Control passes through callbacks: the permission checks in
 * onCreate lead to findProvisionDevices, a device spinner selection leads to
 * queryProvisionNetworks, a network selection enables the start button, and a click runs
 * startProvisioning. Each stage reports through appendStatus and moves the controls through
 * setUiState, whose integer states 0 to 5 are the only shared record of progress. binding and both
 * adapters are assigned in onCreate, and every other method depends on them.
 */
package com.bralevio.demo.supper;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bralevio.demo.R;
import com.bralevio.demo.databinding.PrintsupportActDemoProvisionBinding;
import com.bralevio.printsupport.PrinterKit;
import com.bralevio.printsupport.PrinterKitConfig;
import com.bralevio.printsupport.api.callback.ConfigListener;
import com.bralevio.printsupport.domain.spi.ProvisionAdapter;
import com.bralevio.printsupport.provision.model.ProvisionCallback;
import com.bralevio.printsupport.provision.model.ProvisionCode;
import com.bralevio.printsupport.provision.model.ProvisionDevice;
import com.bralevio.printsupport.provision.model.ProvisionDeviceCallback;
import com.bralevio.printsupport.provision.model.ProvisionNetwork;
import com.bralevio.printsupport.provision.model.ProvisionNetworkCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 供应/配网 demo
 * <p>
 * 演示如何使用 {@link PrinterKit#findProvisionDevice} 查找待配网设备，
 * 通过 {@link PrinterKit#queryProvisionNetwork} 查询可用网络，
 * 并使用 {@link PrinterKit#startProvision} 将设备配置到指定网络中。
 */
public class DemoProvisionActivity extends AppCompatActivity {
    /**
     * Requested in onCreate on every SDK level; entries that are already granted are filtered out
     * before the request is made.
     */
    public static final String[] requiredPermissions = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            "android.permission.ACCESS_LOCAL_NETWORK"};
    /**
     * Inflated in onCreate; every method that touches the UI reads it, so none of them may run
     * before onCreate assigns it.
     */
    public PrintsupportActDemoProvisionBinding binding;

    /**
     * Backs the device spinner; findProvisionDevices only ever appends to it, and onComplete reads
     * its count to decide whether the scan found nothing.
     */
    public ArrayAdapter<ProvisionDevice> deviceAdapter;
    /**
     * Backs the network spinner; each query result replaces its whole content.
     */
    public ArrayAdapter<ProvisionNetwork> networkAdapter;
    /** Set when the request made by checkAndRequestPermissions came back cancelled. */
    private boolean permissionRequestCancelled;

    /**
     * 将一行消息追加到状态文本。"未开始" 占位符会被替换，而不是被附加。
     *
     * @param msg 要追加的消息。
     */
    public final void appendStatus(String msg) {
        // The current text is compared with the placeholder string so the first real message
        // replaces it; e.g. the placeholder then "A" gives "A", and a following "B" gives "A\nB".
        String current = binding.tvStatus.getText().toString();
        binding.tvStatus.setText(getString(R.string.printsupport_not_started).equals(current) ? msg : current + "\n" + msg);
    }

    /**
     * “开始供应”按钮的点击处理器；启动所选设备的供应。
     *
     * @param v 触发该事件的视图。
     */
    public final void onStartClicked(View v) {
        startProvisioning();
    }

    /**
     * “取消”按钮的点击处理器；取消正在进行的供应。
     *
     * @param v 触发该事件的视图。
     */
    public static void onCancelClicked(View v) {
        // Reads no instance state, so onCreate binds it as a static method reference; it cancels
        // whatever provisioning PrinterKit is running.
        PrinterKit.getInstance().cancelProvision();
    }

    /**
     * 验证所选的设备和网络，然后启动供应流程。
     */
    public final void startProvisioning() {
        // Both spinners need a selection; each missing one ends the method with a prompt and
        // leaves the UI state unchanged.
        ProvisionDevice provisionDevice = (ProvisionDevice) binding.spinnerDevice.getSelectedItem();
        if (provisionDevice == null) {
            appendStatus(getString(R.string.printsupport_select_provision_device));
            return;
        }

        ProvisionNetwork provisionNetwork = (ProvisionNetwork) binding.spinnerNetworks.getSelectedItem();
        if (provisionNetwork == null) {
            appendStatus(getString(R.string.printsupport_select_provision_wifi));
            return;
        }

        // State 5 locks both spinners and the start button, enables cancel and shows progress
        // until a callback moves the state on.
        setUiState(5); // 供应进行中

        // The trimmed password is written into the selected network object itself before it goes
        // to startProvision; for open networks the network listener has already emptied the field.
        provisionNetwork.setPassword(binding.etPassword.getText().toString().trim());

        PrinterKit.getInstance().startProvision(this, provisionDevice, provisionNetwork,
                new ProvisionCallback() {
                    @Override
                    public void onState(@NonNull ProvisionCode state, @Nullable String msg) {
                        // Intermediate progress messages go straight to the status log without
                        // changing any control.
                        appendStatus(msg);
                    }

                    @Override
                    public void onError(@NonNull ProvisionCode code, @Nullable String msg) {
                        // Returning to state 4 re-enables both spinners and start, so the same
                        // device and network can be retried.
                        setUiState(4);
                        appendStatus(getString(R.string.printsupport_error_with_message, code.getDes(DemoProvisionActivity.this), msg));
                    }

                    @Override
                    public void onSuccess(@NonNull String address) {
                        // After the address is logged, deviceAdapter is cleared and a new scan
                        // begins, so only devices found by that scan are listed.
                        appendStatus(getString(R.string.printsupport_provision_success_device_address, address));

                        // 供应完成后重新查找设备
                        deviceAdapter.clear();
                        findProvisionDevices();
                    }

                    @Override
                    public void waitUserAuth(@NonNull ProvisionNetwork network) {
                        // The UI stays in state 5 while the printer panel waits for confirmation,
                        // so cancel remains available.
                        appendStatus(getString(R.string.printsupport_wait_printer_panel_auth, network.getSsid()));
                    }

                    @Override
                    public void passwordError(@NonNull ProvisionNetwork network) {
                        // A rejected password returns to state 4, so the user can edit the field
                        // and press start again.
                        setUiState(4);
                        appendStatus(getString(R.string.printsupport_password_invalid_retry, network.getSsid()));
                    }
                });
    }

    /**
     * 启动对供应设备的查找，找到的设备会被添加到设备选择下拉框。
     */
    public final void findProvisionDevices() {
        // On Android 12 and later this only logs whether BLUETOOTH_SCAN is granted; the scan
        // starts either way.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            boolean hasScanPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED;
            Log.d("BLE", "BLUETOOTH_SCAN granted: " + hasScanPermission);
        }

        // State 0 locks both spinners and both buttons and shows progress.
        setUiState(0); // 查找设备中
        appendStatus(getString(R.string.printsupport_finding_provision_device));

        PrinterKit.getInstance().findProvisionDevice(new ProvisionDeviceCallback() {
            @Override
            public void onFind(@NonNull ProvisionAdapter adapter, @NonNull ProvisionDevice device) {
                // Each find logs the adapter's brand and the device name, appends the device, and
                // switches to state 1, which enables the device spinner and hides progress.
                appendStatus(getString(R.string.printsupport_found_provision_device, adapter.brand().getName(), device.getName()));
                deviceAdapter.add(device);
                setUiState(1); // 设备已找到
            }

            @Override
            public void onLose(@NonNull ProvisionAdapter adapter, @NonNull ProvisionDevice device) {
                // ignore
            }

            @Override
            public void onError(@NonNull ProvisionAdapter adapter, @NonNull ProvisionCode code, String msg) {
                // Scan errors only show a toast; the UI state is not changed here.
                Toast.makeText(getBaseContext(), msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete(@NonNull ProvisionAdapter adapter) {
                // 如果扫描结束时仍然没有设备，则停止进度指示。
                if (deviceAdapter.getCount() == 0) {
                    // When devices were found, state 1 set in onFind has already hidden the
                    // progress bar, so only the empty case needs handling here.
                    binding.progressProvision.setVisibility(View.GONE);
                    appendStatus(getString(R.string.printsupport_no_provision_device));
                }
            }
        });
    }

    /**
     * 查询供应设备当前可见的 Wi-Fi 网络，
     * 并通过 {@link ProvisionNetworkCallback} 填充网络下拉框。
     *
     * @param device 用于查询网络的供应设备。
     */
    public final void queryProvisionNetworks(ProvisionDevice device) {
        // State 2 locks both spinners and shows progress while the device is queried.
        setUiState(2); // 正在查询 Wi-Fi 网络
        appendStatus(getString(R.string.printsupport_querying_provision_wifi));

        PrinterKit.getInstance().queryProvisionNetwork(device, new ProvisionNetworkCallback() {
            @Override
            public void stateChange(int state, @Nullable String msg) {
                // The integer state is ignored; only the message is logged.
                appendStatus(msg);
            }

            @Override
            public void onResult(@NonNull List<ProvisionNetwork> networks) {
                // Clearing first means networks from a previously queried device never stay in the
                // list; state 3 then unlocks both spinners.
                networkAdapter.clear();
                networkAdapter.addAll(networks);
                setUiState(3); // 找到网络
                // The count is formatted into the message, e.g. three networks give the string
                // with 3.
                appendStatus(getString(R.string.printsupport_found_provision_wifi, networks.size()));
            }

            @Override
            public void onError(@NonNull ProvisionCode state, @Nullable String msg) {
                // Query errors are written to the status log and state 1 unlocks the device
                // spinner again.
                setUiState(1);
                appendStatus(msg);
            }
        });
    }


    /**
     * 根据当前供应阶段启用或禁用 UI 控件，
     * 并显示或隐藏进度指示器。其他值不做任何改变。
     *
     * @param state 供应状态常量之一：
     *              {@code 0} 查找设备中，
     *              {@code 1} 设备已找到，
     *              {@code 2} 查询网络中，
     *              {@code 3} 网络已找到，
     *              {@code 4} 等待启动供应，
     *              {@code 5} 供应进行中。
     */
    public final void setUiState(int state) {
        // The two spinner flags are assigned in every accepted branch, while start, cancel and
        // progress default to off, so each branch sets only what it turns on.
        boolean deviceSpinnerEnabled;
        boolean networkSpinnerEnabled;
        boolean startEnabled = false;
        boolean cancelEnabled = false;
        boolean progressVisible = false;

        // States 0 and 1 share a branch: 0 (scanning) shows progress with the device spinner
        // locked, and 1 (found) unlocks the device spinner with progress hidden; the network
        // spinner stays locked until a query finishes.
        if (state == 0 || state == 1) {
            // 查找设备中 | 设备已找到：启用设备选择框
            deviceSpinnerEnabled = state == 1;
            networkSpinnerEnabled = false;
            progressVisible = state == 0;
        } else if (state == 2 || state == 3) {
            // 查询 Wi-Fi 网络中 | 网络已找到
            deviceSpinnerEnabled = state == 3;
            // In state 2 both spinners are locked while the query runs; state 3 unlocks both once
            // the list has arrived.
            networkSpinnerEnabled = state == 3;
            progressVisible = state == 2;
        } else if (state == 5) {
            // 供应进行中
            deviceSpinnerEnabled = false;
            networkSpinnerEnabled = false;
            startEnabled = false;
            // State 5 is the only state that enables cancel.
            cancelEnabled = true;
            progressVisible = true;
        } else if (state == 4) {
            // 等待启动供应
            deviceSpinnerEnabled = true;
            networkSpinnerEnabled = true;
            // State 4 is the only state that enables start; progress stays hidden by default.
            startEnabled = true;
        } else {
            // Values outside 0 to 5 return before any view is touched, so the previous state stays
            // on screen.
            return;
        }

        // All five controls are written every time, so no flag from the previous state lingers.
        binding.spinnerDevice.setEnabled(deviceSpinnerEnabled);
        binding.spinnerNetworks.setEnabled(networkSpinnerEnabled);
        binding.btnStart.setEnabled(startEnabled);
        binding.btnCancel.setEnabled(cancelEnabled);
        binding.progressProvision.setVisibility(progressVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * 检查并请求所需权限，然后开始查找供应设备。
     */
    public final void checkAndRequestPermissions() {
        // Android 12 and later need BLUETOOTH_SCAN and BLUETOOTH_CONNECT at runtime, and earlier
        // levels need ACCESS_FINE_LOCATION. Both branches request with code 1001, which
        // onRequestPermissionsResult matches to start the scan; if everything is already granted
        // the scan starts at once.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            List<String> needPermissions = new ArrayList<>();
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED) {
                needPermissions.add(Manifest.permission.BLUETOOTH_SCAN);
            }
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                needPermissions.add(Manifest.permission.BLUETOOTH_CONNECT);
            }
            if (!needPermissions.isEmpty()) {
                appendStatus(getString(R.string.printsupport_request_bluetooth_permission));
                ActivityCompat.requestPermissions(this,
                        needPermissions.toArray(new String[0]), 1001);
            } else {
                findProvisionDevices();
            }
        } else {
            // Android 12 以下版本请求定位权限
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                appendStatus(getString(R.string.printsupport_request_location_permission));
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1001);
            } else {
                findProvisionDevices();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 初始化供应模块
        PrinterKit.getInstance().init(this, PrinterKitConfig.builder(new ConfigListener() {
            // PrinterKit asks this listener for the current Activity, and it always returns this
            // activity.
            @Override
            public Activity getCurrActivity() {
                return DemoProvisionActivity.this;
            }
        }).build());

        // The binding is inflated before the adapters are created, because they are attached to
        // its spinners.
        binding = PrintsupportActDemoProvisionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // 设备 spinner：当选择一个设备时，会触发查询该设备可见网络的操作。
        deviceAdapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_dropdown_item);
        binding.spinnerDevice.setAdapter(deviceAdapter);
        binding.spinnerDevice.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Each selection starts a fresh network query for that device through
                // queryProvisionNetworks.
                ProvisionDevice device = deviceAdapter.getItem(position);
                queryProvisionNetworks(device);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // With no device selected, start is disabled and the password field is hidden.
                binding.btnStart.setEnabled(false);
                binding.etPassword.setVisibility(View.GONE);
            }
        });

        // 网络 spinner：使用自定义适配器显示网络的显示名称。
        networkAdapter = new ArrayAdapter<ProvisionNetwork>(this,
                android.R.layout.simple_spinner_dropdown_item) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                // Both overrides reuse the stock TextView from the spinner layout and only replace
                // its text, because ArrayAdapter would otherwise show the item's toString.
                TextView view = (TextView) super.getDropDownView(position, convertView, parent);
                ProvisionNetwork network = getItem(position);
                if (network != null) {
                    view.setText(network.getDisplayName(DemoProvisionActivity.this));
                }
                return view;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Same replacement for the collapsed spinner view, so the closed and open spinner
                // show matching labels.
                TextView view = (TextView) super.getView(position, convertView, parent);
                ProvisionNetwork network = getItem(position);
                if (network != null) {
                    view.setText(network.getDisplayName(DemoProvisionActivity.this));
                }
                return view;
            }
        };
        binding.spinnerNetworks.setAdapter(networkAdapter);
        binding.spinnerNetworks.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ProvisionNetwork selected = networkAdapter.getItem(position);
                // This one flag controls the password field's visibility, whether it is cleared,
                // and which start button label is used.
                boolean needPassword = selected.needPassword();
                // 仅在所选网络需要时显示密码框。
                binding.etPassword.setVisibility(needPassword ? View.VISIBLE : View.GONE);
                if (!needPassword) {
                    // Clearing the hidden field means startProvisioning sends an empty password
                    // for an open network instead of text left over from a secured one.
                    binding.etPassword.setText(null);
                }

                // The SSID is formatted into one of two labels, one for secured networks and one
                // for open networks.
                binding.btnStart.setText(needPassword ?
                        getString(R.string.printsupport_provision_to_network, selected.getSsid()) :
                        getString(R.string.printsupport_provision_to_open_network, selected.getSsid())
                );
                // State 4 enables both spinners and the start button.
                setUiState(4); // 等待启动供应阶段
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                binding.etPassword.setVisibility(View.GONE);
                // Losing the network selection drops back to state 3, which disables start again.
                setUiState(3); // 网络已找到
            }
        });

        // Start is bound to an instance method and cancel to the static one.
        binding.btnStart.setOnClickListener(this::onStartClicked);
        binding.btnCancel.setOnClickListener(DemoProvisionActivity::onCancelClicked);

        // Any of requiredPermissions not yet granted are requested with code 0.
        // checkAndRequestPermissions runs right after it either way; its own request, cancelled
        // while this one is pending, is made again once this one's result arrives.
        List<String> needRequestPermissions = new ArrayList<>();
        for (String perm : requiredPermissions) {
            if (ContextCompat.checkSelfPermission(this, perm) != PackageManager.PERMISSION_GRANTED) {
                needRequestPermissions.add(perm);
            }
        }
        if (!needRequestPermissions.isEmpty()) {
            requestPermissions(needRequestPermissions.toArray(new String[0]), 0);
        }

        checkAndRequestPermissions();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopping the scan and cancelling provisioning here keeps PrinterKit callbacks from
        // reaching this destroyed activity's views.
        PrinterKit.getInstance().stopFindProvisionDevice();
        PrinterKit.getInstance().cancelProvision();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The Bluetooth or location request made by checkAndRequestPermissions starts the scan.
        // Made while onCreate's request is pending, it comes back cancelled with empty results
        // and is made again when onCreate's request has its result.
        if (requestCode == 0 && permissionRequestCancelled) {
            permissionRequestCancelled = false;
            checkAndRequestPermissions();
        }
        if (requestCode == 1001) {
            if (grantResults.length == 0) {
                permissionRequestCancelled = true;
                return;
            }
            boolean allGranted = true;
            // A single denial makes allGranted false.
            for (int g : grantResults) {
                if (g != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                    break;
                }
            }
            // 无论权限是否全部授予，都继续查找设备
            if (!allGranted) {
                appendStatus(getString(R.string.printsupport_bluetooth_permission_denied_skip));
            }
            // The scan proceeds whether or not the permissions were granted; a denial only adds a
            // status line.
            findProvisionDevices();
        }
    }
}
