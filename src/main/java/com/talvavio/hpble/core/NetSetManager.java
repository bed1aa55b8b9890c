/*
 * Connects to a printer over BLE and either pushes Wi-Fi credentials to it or asks it for the
 * Wi-Fi networks it can see. Provisioning is a chain of RxJava callbacks on io threads: connect,
 * discover services, then take the Setup2 path (read a fragmented signed token, verify it, encrypt
 * the config with the returned key) or the Setup1 path (read a key, encrypt, write). Both paths
 * then decode status notifications in handleWifiStatus and finish by reading the printer's IP. The
 * provisioning and querying flags block re-entry, and each flow keeps its subscriptions in its own
 * CompositeDisposable, whose clearing ends that session. UI callbacks and both timeout tasks go
 * through mainHandler.
 */
package com.talvavio.hpble.core;

import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bralevio.printsupport.provision.model.ProvisionCallback;
import com.bralevio.printsupport.provision.model.ProvisionCode;
import com.bralevio.printsupport.provision.model.ProvisionNetwork;
import com.bralevio.printsupport.provision.model.ProvisionNetworkCallback;
import com.polidea.rxandroidble2.RxBleClient;
import com.polidea.rxandroidble2.RxBleConnection;
import com.polidea.rxandroidble2.RxBleDevice;
import com.polidea.rxandroidble2.RxBleDeviceServices;
import com.polidea.rxandroidble2.exceptions.BleDisconnectedException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 惠普 BLE 打印机配网管理器：支持 Setup1 与 Setup2 协议的配网，以及经打印机查询周边 Wi-Fi。
 */
public class NetSetManager {

    /**
     * Lazily created singleton; volatile so that the double-checked read in getInstance sees a
     * fully constructed object.
     */
    public static volatile NetSetManager instance;
    /**
     * Handed to BleClientManager and SecurePostcardVerifier; getInstance always passes the
     * application context here.
     */
    public final Context context;
    /**
     * Main-looper handler: state updates, user-auth prompts, success and scan results are posted
     * through it, and both timeout tasks are scheduled on it.
     */
    public final Handler mainHandler;
    /**
     * Subscriptions of the provisioning flow, namely the connection and the status notifications;
     * clearing it disposes them, and disposing an establishConnection subscription in RxAndroidBle
     * closes that connection.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Subscriptions of the Wi-Fi query flow, kept apart so that stopping a query leaves
     * provisioning running and releaseProvision leaves a query running.
     */
    private final CompositeDisposable scanDisposables = new CompositeDisposable();
    /**
     * Set from startProvision until a terminal outcome; while set, another startProvision is
     * refused with ERROR_WORKING, so every path that ends the session must lower it.
     */
    public final AtomicBoolean provisioning = new AtomicBoolean(false);
    /**
     * Same gate for queryWifiNetworks; finishScan also checks it so only the first of timeout or
     * error delivers a result.
     */
    public final AtomicBoolean querying = new AtomicBoolean(false);
    /**
     * Pending 60-second button-press timeout, non-null only while it is scheduled on mainHandler.
     */
    public Runnable authTimeoutTask = null;
    /**
     * Pending 15-second scan timeout, removed by finishScan or stopQueryWifiNetworks.
     */
    public Runnable scanTimeoutTask = null;

    // GATT 发现的服务 UUID 常量
    public static final UUID SETUP2_SERVICE_UUID = UUID.fromString("0000fdb4-0000-1000-8000-00805f9b34fb");
    /**
     * When a device exposes both services, routeServices picks Setup2 because it tests that flag
     * first.
     */
    public static final UUID SETUP1_SERVICE_UUID = UUID.fromString("0000fe77-0000-1000-8000-00805f9b34fb");

    // Setup2 特征 UUID
    public static final UUID SIGNATURE_CHUNK_CHAR = UUID.fromString("19065dfb-dd4d-47d4-95ca-3fe870e2a193");
    public static final UUID ENCRYPTED_CREDENTIAL_CHAR = UUID.fromString("776f71f0-91aa-4aaf-8d02-c577a378a301");
    public static final UUID ENCRYPTED_STATUS_CHAR = UUID.fromString("f5fe7b6c-555b-4627-befe-914af6894519");
    
    // Setup1 特征 UUID
    public static final UUID SETUP1_PUBLIC_KEY_CHAR = UUID.fromString("aec832f7-7dff-4d6e-9b65-5b5bcf753941");
    public static final UUID SETUP1_CONFIG_CHAR = UUID.fromString("8cec8341-c2b8-4744-b491-6826c665f187");
    public static final UUID SETUP1_STATUS_CHAR = UUID.fromString("c4be737a-c1ed-44a4-b115-b28bddba8f45");

    // IP 地址读取与扫描引用
    public static final UUID IP_ADDRESS_CHAR = UUID.fromString("73fd8f50-626c-4f9b-a52e-b1d226efcf8d");
    /**
     * Used only by the query flow: the control characteristic receives the scan command and the
     * notify characteristic delivers scan results as notifications.
     */
    public static final UUID WIFI_SCAN_CONTROL_CHAR = UUID.fromString("1c7cfacb-7818-c09c-9345-04602070e0cc");
    public static final UUID WIFI_SCAN_NOTIFY_CHAR = UUID.fromString("ddbb8ffd-d1b6-bbb5-0f47-87a23630038b");

    public static final UUID RESERVED_CHAR_A = UUID.fromString("562c4b55-087b-4692-b024-4b745c32c95c");
    public static final UUID RESERVED_CHAR_B = UUID.fromString("4b804997-afb9-4b27-8155-0c320482076a");

    // DER 编码的 RSA 公钥 (SubjectPublicKeyInfo) 前缀字节
    public static final byte[] RSA_PREFIX_BYTES = {
            0x30, (byte) 0x82, 0x01, 0x22, 0x30, 0x0D, 0x06, 0x09, 0x2A,
            (byte) 0x86, 0x48, (byte) 0x86, (byte) 0xF7, 0x0D, 0x01, 0x01,
            0x01, 0x05, 0x00, 0x03, (byte) 0x82, 0x01, 0x0F, 0x00
    };

    /**
     * Only stores the context and builds the main-thread handler; no BLE work starts until
     * startProvision or queryWifiNetworks.
     */
    public NetSetManager(Context context) {
        this.context = context;
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * The unsynchronized check skips the lock once the instance exists; the inner check stops two
     * racing threads from both constructing one. The context passed on later calls is ignored.
     */
    public static NetSetManager getInstance(Context context) {
        if (instance == null) {
            synchronized (NetSetManager.class) {
                if (instance == null) instance = new NetSetManager(context.getApplicationContext());
            }
        }
        return instance;
    }

    /**
     * 打开 BLE 连接，拉起回调通道，拉通全流程。
     */
    public synchronized void startProvision(@NonNull Context context, @NonNull BlePrinterInfo printerInfo, 
                                            @NonNull ProvisionNetwork ssid, @NonNull ProvisionCallback callback) {
        // Checked before releaseProvision, so a running session is refused rather than torn down;
        // this onError runs on the caller's thread, not through mainHandler.
        if (provisioning.get()) {
            callback.onError(ProvisionCode.ERROR_WORKING, "配网流程已在执行中");
            return;
        }
        // Clears what a previous session left, such as an open connection or a pending auth
        // timeout, before the flag is raised again.
        releaseProvision();
        provisioning.set(true);

        String macAddress = printerInfo.getMacAddress();
        if (TextUtils.isEmpty(macAddress)) {
            // Lowered on this early exit too, otherwise every later call would be refused as
            // already working.
            provisioning.set(false);
            callback.onError(ProvisionCode.ERROR_DEVICE, "打印机 MAC 地址为空");
            return;
        }

        BleClientManager clientManager = BleClientManager.getInstance(this.context);
        RxBleClient client = clientManager.getBleClient();
        RxBleDevice bleDevice = client.getBleDevice(macAddress);

        postState(callback, ProvisionCode.VERIFYING, "正在建立蓝牙安全连接...");

        // autoConnect false makes a direct connection attempt; the connection stays open while
        // this subscription lives, and all later pipeline steps run on io threads inside its
        // callbacks.
        Disposable connDisp = bleDevice.establishConnection(false)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(
                        conn -> onConnected(macAddress, ssid, callback, conn),
                        t -> onConnectError(callback, t)
                );
        // Stored so that releaseProvision or cancel can close the connection.
        disposables.add(connDisp);
    }

    /**
     * Called once the link is up; the same conn object is threaded through every later step of
     * either protocol.
     */
    public final void onConnected(String mac, ProvisionNetwork ssid, ProvisionCallback callback, RxBleConnection conn) {
        Log.i("NetSetManager", "BLE 连接成功，开始服务发现: " + mac);
        discoverAndRoute(conn, ssid, callback);
    }

    /**
     * Also reached when an already established connection drops, since establishConnection signals
     * disconnection as an error; BleDisconnectedException maps to ERROR_BLE_DISCONNECT, anything
     * else to ERROR_DEVICE with the message.
     */
    public final void onConnectError(ProvisionCallback callback, Throwable t) {
        Log.e("NetSetManager", "BLE 连接异常: " + t.getMessage(), t);
        provisioning.set(false);
        if (t instanceof BleDisconnectedException) {
            callback.onError(ProvisionCode.ERROR_BLE_DISCONNECT, "蓝牙连接断开");
        } else {
            callback.onError(ProvisionCode.ERROR_DEVICE, "连接打印机失败: " + t.getMessage());
        }
    }

    /**
     * 服务发现并路由至专属管线。
     */
    public final void discoverAndRoute(RxBleConnection conn, ProvisionNetwork ssid, ProvisionCallback callback) {
        // The discovered service list decides which protocol branch runs; a discovery failure ends
        // the session through onServiceDiscoveryError.
        conn.discoverServices()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(
                        services -> routeServices(conn, ssid, callback, services),
                        t -> onServiceDiscoveryError(callback, t)
                );
    }

    public final void onServiceDiscoveryError(ProvisionCallback callback, Throwable t) {
        Log.e("NetSetManager", "服务发现失败: " + t.getMessage(), t);
        provisioning.set(false);
        callback.onError(ProvisionCode.ERROR_DEVICE, "服务发现失败");
    }

    /**
     * Only records whether each known setup service is present, so the order of the if-branches
     * below, not the order of services, chooses the protocol: a device listing FE77 before FDB4
     * still goes down the Setup2 path.
     */
    public final void routeServices(RxBleConnection conn, ProvisionNetwork ssid, ProvisionCallback callback, RxBleDeviceServices services) {
        boolean hasSetup2 = false;
        boolean hasSetup1 = false;

        for (BluetoothGattService service : services.getBluetoothGattServices()) {
            if (SETUP2_SERVICE_UUID.equals(service.getUuid())) {
                hasSetup2 = true;
            } else if (SETUP1_SERVICE_UUID.equals(service.getUuid())) {
                hasSetup1 = true;
            }
        }

        if (hasSetup2) {
            Log.i("NetSetManager", "匹配到 HP Setup2 协议服务 (FDB4)，进入主流 Postcard 加密配网流水线");
            readSecurePostcardKey(conn, ssid, callback);
        } else if (hasSetup1) {
            Log.i("NetSetManager", "匹配到 HP Setup1 协议服务 (FE77)，降级进入基础 RSA 配网流水线");
            readSetup1PublicKey(conn, ssid, callback);
        } else {
            // Neither service found ends the session with ERROR_UNSUPPORTED.
            provisioning.set(false);
            callback.onError(ProvisionCode.ERROR_UNSUPPORTED, "未识别到受支持的惠普配网服务");
        }
    }

    // ==========================================
    // Setup2 (FDB4)：SecurePostcard 加密配网管线
    // ==========================================

    public final void readSecurePostcardKey(RxBleConnection conn, ProvisionNetwork ssid, ProvisionCallback callback) {
        postState(callback, ProvisionCode.VERIFYING, "正在获取设备安全公钥...");

        // Collects fragment payloads across repeated reads; the completion Runnable closes over
        // this same stream so it sees every appended chunk.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // 开启分片读取递归流程
        readSignatureChunk(conn, baos, () -> onCertificateReceived(baos, callback, ssid, conn), callback);
    }

    /**
     * Performs exactly one read; the next read is issued only from handleSignatureChunk after this
     * one returns, so fragment reads are strictly sequential.
     */
    public final void readSignatureChunk(RxBleConnection conn, ByteArrayOutputStream baos, Runnable onComplete, ProvisionCallback callback) {
        conn.readCharacteristic(SIGNATURE_CHUNK_CHAR)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(
                        data -> handleSignatureChunk(callback, baos, onComplete, conn, data),
                        t -> onPublicKeyReadError(callback, t)
                );
    }

    public final void onPublicKeyReadError(ProvisionCallback callback, Throwable t) {
        Log.e("NetSetManager", "读取签名公钥特征失败: " + t.getMessage(), t);
        provisioning.set(false);
        callback.onError(ProvisionCode.ERROR_DEVICE, "读取公钥失败: " + t.getMessage());
    }

    /**
     * Appends the payload, then either reads again or runs onComplete: with a total of 3, a chunk
     * marked 2 triggers another read and a chunk marked 3 completes. An empty read, or a total of
     * zero or less, ends the session with ERROR_DEVICE. Header parsing is left to BleDataFragment.
     */
    public final void handleSignatureChunk(ProvisionCallback callback, ByteArrayOutputStream baos, Runnable onComplete, 
                                      RxBleConnection conn, byte[] rawData) throws IOException {
        if (rawData == null || rawData.length == 0) {
            provisioning.set(false);
            callback.onError(ProvisionCode.ERROR_DEVICE, "读取设备公钥为空");
            return;
        }
        BleDataFragment fragment = new BleDataFragment(rawData);
        if (fragment.payloadBytes != null && fragment.payloadBytes.length > 0) {
            // Written before the count check, so even an aborting chunk's payload lands in the
            // stream, which is then dropped.
            baos.write(fragment.payloadBytes);
        }
        if (fragment.totalFragmentCount <= 0) {
            Log.e("NetSetManager", "签名公钥分片总数异常: " + fragment.totalFragmentCount);
            provisioning.set(false);
            callback.onError(ProvisionCode.ERROR_DEVICE, "读取签名公钥数据分片异常");
            return;
        }
        if (fragment.currentFragmentIndex < fragment.totalFragmentCount) {
            readSignatureChunk(conn, baos, onComplete, callback);
        } else {
            onComplete.run();
        }
    }

    /**
     * Treats the collected bytes as UTF-8 JWT text; provisioning continues only when the verifier
     * invokes its callback with the key and the two validity flags.
     */
    public final void onCertificateReceived(ByteArrayOutputStream baos, ProvisionCallback callback, ProvisionNetwork ssid, RxBleConnection conn) {
        String jwtToken = new String(baos.toByteArray(), StandardCharsets.UTF_8);
        Log.i("NetSetManager", "已成功接收完整 SecurePostcard JWT 签名公钥: " + jwtToken.length() + " 字符");

        // 交由验证器解析 JWT 并校验证书链，校验结果经回调返回
        SecurePostcardVerifier verifier = new SecurePostcardVerifier(context, (publicKeyBase64, jwsChallengeValid, postcardChallengeValid) -> {
            verifyPublicKeyAndSend(callback, ssid, conn, publicKeyBase64, jwsChallengeValid, postcardChallengeValid);
        });

        // The boolean is only logged; this method never ends the session itself.
        boolean success = verifier.verifyToken(jwtToken);
        if (!success) {
            Log.w("NetSetManager", "JWT 令牌解析或证书链校验未完全通过，已在内部回调处理");
        }
    }

    /**
     * Needs a non-empty key and both flags true, otherwise ERROR_DEVICE; then decodes the key,
     * encrypts the config, subscribes to status and writes the credentials.
     */
    public final void verifyPublicKeyAndSend(ProvisionCallback callback, ProvisionNetwork ssid, RxBleConnection conn, String pubKeyB64, boolean jws, boolean postcard) {
        Log.i("NetSetManager", "公钥校验完毕: publicKey=" + (pubKeyB64 != null ? "有效" : "空") 
                + ", JwsValid=" + jws + ", PostcardValid=" + postcard);

        if (TextUtils.isEmpty(pubKeyB64) || !jws || !postcard) {
            provisioning.set(false);
            callback.onError(ProvisionCode.ERROR_DEVICE, "设备公钥或证书签名校验失败");
            return;
        }

        try {
            // The key text goes through Base64PaddingUtils before Base64.decode with DEFAULT
            // flags; a decode exception lands in the catch block below as ERROR_SEND.
            String decodedB64 = Base64PaddingUtils.addBase64Padding(pubKeyB64);
            byte[] dummyPubKeyBytes = Base64.decode(decodedB64, Base64.DEFAULT);

            // A fresh random UUID per attempt is carried in the config as its session value.
            String session = UUID.randomUUID().toString();
            PrinterConfig config = new PrinterConfig(ssid.getSsid(), ssid.getPassword(), session);
            byte[] testKeyBytes = new byte[]{0x2C, 0x01};
            byte[] testNonceBytes = new byte[]{0x3C, 0x00};
            
            // 用设备公钥加密带会话标识的网络配置
            byte[] encryptedFormPayload = WifiConfigEncryptor.encryptWifiConfigWithSession(
                    RSA_PREFIX_BYTES, 
                    dummyPubKeyBytes, 
                    config, 
                    null, 
                    testKeyBytes, 
                    testNonceBytes
            );

            // Null or empty encryptor output counts as failure with ERROR_SEND.
            if (encryptedFormPayload == null || encryptedFormPayload.length == 0) {
                provisioning.set(false);
                callback.onError(ProvisionCode.ERROR_SEND, "加密网络配置失败");
                return;
            }

            // 订阅配网结果状态通知
            Disposable statusDisp = conn.setupNotification(ENCRYPTED_STATUS_CHAR)
                    .flatMap(it -> it)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(
                            respData -> handleEncryptedStatus(conn, ssid, callback, respData),
                            t -> {
                                Log.w("NetSetManager", "监听配网状态特征异常: " + t.getMessage());
                                // compareAndSet lets only a live session report: once the flag is
                                // already false, a late notification error is dropped silently.
                                if (provisioning.compareAndSet(true, false)) {
                                    releaseProvision();
                                    callback.onError(ProvisionCode.ERROR_DEVICE, "监听配网状态失败: " + t.getMessage());
                                }
                            }
                    );
            // The notification is requested before the credential write below, so the first status
            // the printer sends in response has a subscriber; keeping it here lets
            // releaseProvision end it.
            disposables.add(statusDisp);

            // 写入加密凭证
            postState(callback, ProvisionCode.VERIFYING, "正在下发加密 Wi-Fi 凭证...");
            // Success is only logged; the real outcome arrives as status notifications handled by
            // handleWifiStatus.
            conn.writeCharacteristic(ENCRYPTED_CREDENTIAL_CHAR, encryptedFormPayload)
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                            rsp -> Log.i("NetSetManager", "写入加密网络配置成功，等待打印机状态流转"),
                            t -> onEncryptedWriteFailed(callback, t)
                    );

        } catch (Exception e) {
            // Any exception from decoding, config building or encryption ends the session with
            // ERROR_SEND.
            Log.e("NetSetManager", "加密或下发异常: " + e.getMessage(), e);
            provisioning.set(false);
            callback.onError(ProvisionCode.ERROR_SEND, "加密凭证异常: " + e.getMessage());
        }
    }

    /**
     * Setup2 and Setup1 share one status decoder.
     */
    public final void handleEncryptedStatus(RxBleConnection conn, ProvisionNetwork ssid, ProvisionCallback callback, byte[] data) {
        handleWifiStatus(conn, ssid, data, callback);
    }

    public final void onEncryptedWriteFailed(ProvisionCallback callback, Throwable t) {
        Log.e("NetSetManager", "写入网络配置失败: " + t.getMessage(), t);
        provisioning.set(false);
        callback.onError(ProvisionCode.ERROR_SEND, "向打印机下发配置失败");
    }

    // ==========================================
    // Setup1 (FE77)：基础 RSA 配网管线
    // ==========================================

    public final void readSetup1PublicKey(RxBleConnection conn, ProvisionNetwork ssid, ProvisionCallback callback) {
        postState(callback, ProvisionCode.VERIFYING, "正在获取设备初代公钥...");

        // Setup1 reads the key in a single read, with no fragments or certificate check, and
        // passes the raw bytes straight to encryption.
        conn.readCharacteristic(SETUP1_PUBLIC_KEY_CHAR)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(
                        pubKeyBytes -> encryptAndSendBasicConfig(ssid, callback, conn, pubKeyBytes),
                        t -> onSetup1KeyError(callback, t)
                );
    }

    /**
     * Ends the session with ERROR_DEVICE; the cause is not logged.
     */
    public final void onSetup1KeyError(ProvisionCallback callback, Throwable t) {
        provisioning.set(false);
        callback.onError(ProvisionCode.ERROR_DEVICE, "读取 Setup1 公钥失败");
    }

    /**
     * Setup1：用设备公钥加密网络配置并写入，同时监听配网状态通知。
     */
    public final void encryptAndSendBasicConfig(ProvisionNetwork ssid, ProvisionCallback callback, RxBleConnection conn, byte[] pubKeyOrString) {
        try {
            PrinterConfig config = new PrinterConfig(ssid.getSsid(), ssid.getPassword());
            // Same prefix as Setup2, but without a session value or the extra byte arrays.
            byte[] encryptedData = WifiConfigEncryptor.encryptWifiConfig(RSA_PREFIX_BYTES, pubKeyOrString, config);

            if (encryptedData == null || encryptedData.length == 0) {
                provisioning.set(false);
                callback.onError(ProvisionCode.ERROR_SEND, "加密基础配置失败");
                return;
            }

            // Same order as Setup2: status subscription first, then the write, with compareAndSet
            // in the error handler so errors after the session ended are ignored.
            Disposable statusDisp = conn.setupNotification(SETUP1_STATUS_CHAR)
                    .flatMap(it -> it)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(
                            respData -> handleSetup1Status(conn, ssid, callback, respData),
                            t -> {
                                Log.w("NetSetManager", "监听 Setup1 状态异常: " + t.getMessage());
                                if (provisioning.compareAndSet(true, false)) {
                                    releaseProvision();
                                    callback.onError(ProvisionCode.ERROR_DEVICE, "监听配网状态失败: " + t.getMessage());
                                }
                            }
                    );
            disposables.add(statusDisp);

            postState(callback, ProvisionCode.VERIFYING, "正在写入网络配置...");
            conn.writeCharacteristic(SETUP1_CONFIG_CHAR, encryptedData)
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                            rsp -> Log.i("NetSetManager", "写入 Setup1 配置成功"),
                            t -> onConfigWriteError(callback, t)
                    );
        } catch (Exception e) {
            provisioning.set(false);
            callback.onError(ProvisionCode.ERROR_SEND, "加密配置异常: " + e.getMessage());
        }
    }

    /**
     * Ends the session with ERROR_SEND; the cause is not logged.
     */
    public final void onConfigWriteError(ProvisionCallback callback, Throwable t) {
        provisioning.set(false);
        callback.onError(ProvisionCode.ERROR_SEND, "写入配置失败");
    }

    public final void handleSetup1Status(RxBleConnection conn, ProvisionNetwork ssid, ProvisionCallback callback, byte[] data) {
        handleWifiStatus(conn, ssid, data, callback);
    }

    // ==========================================
    // 共同统一逻辑：配网状态解码与分发 / 读取获局域网 IP
    // ==========================================

    public final void handleWifiStatus(RxBleConnection conn, ProvisionNetwork ssid, byte[] statusData, ProvisionCallback callback) {
        // Empty notifications are ignored and do not end the session.
        if (statusData == null || statusData.length == 0) {
            return;
        }
        // Java bytes are signed, so first bytes 0x80 to 0xFF give codes -128 to -1; a negative
        // code matching no named status falls into the default failure branch.
        int code = statusData[0];
        GattAttributes.BleConfigStatus status = GattAttributes.BleConfigStatus.findByCode(code);
        Log.i("NetSetManager", "收到打印机配网状态更新: code=" + code + " (" + status.desc + ")");

        // Non-terminal statuses only post progress; terminal ones lower the flag and call
        // releaseProvision, which cancels the timeout and closes the connection.
        switch (status) {
            case STATUS_WS_REQUEST_ACCEPTED:
                postState(callback, ProvisionCode.VERIFYING, "打印机已接收配置信息");
                break;
            case STATUS_WS_PRE_CONNECTION_CHECK:
            case STATUS_WS_RUNNING:
                // Cancelled because the printer has moved past waiting for the button press.
                cancelAuthTimeout();
                postState(callback, ProvisionCode.VERIFYING, "正在连接目标 Wi-Fi 网络...");
                break;
            case STATUS_WS_WAIT_FOR_USER_INPUT:
                // Cancelled first so that a repeated wait status replaces the timer instead of
                // stacking a second one.
                cancelAuthTimeout();
                postState(callback, ProvisionCode.WAIT_AUTH, "请在 60 秒内按下打印机机身上的【信息/确认】按键");
                // 在主线程通知界面等待用户按键确认
                mainHandler.post(() -> callback.waitUserAuth(ssid));
                // 启动 60 秒用户按键等待超时
                authTimeoutTask = () -> onAuthTimeout(callback);
                // 60000 ms is 60 s; unless a later status cancels it, onAuthTimeout ends the
                // session from the main thread.
                mainHandler.postDelayed(authTimeoutTask, 60000);
                break;
            case STATUS_WS_SUCCESS:
                cancelAuthTimeout();
                // The session stays open after this; it ends in handleIpBytes or onIpReadError.
                postState(callback, ProvisionCode.VERIFYING, "配网成功，正在读取分配 IP...");
                // 拉起局域网 IP 特征读取流程
                readIpAddress(conn, callback);
                break;
            case STATUS_INCORRECT_PASSWORD_ERROR:
            case STATUS_NO_PASSWORD_PROVIDED_ERROR:
                cancelAuthTimeout();
                provisioning.set(false);
                postState(callback, ProvisionCode.ERROR_PASSWORD, "Wi-Fi 密码错误");
                // A password error is reported twice, as an ERROR_PASSWORD state and through
                // passwordError, both on the main thread.
                mainHandler.post(() -> callback.passwordError(ssid));
                releaseProvision();
                break;
            case STATUS_NETWORK_NOT_FOUND_ERROR:
                cancelAuthTimeout();
                provisioning.set(false);
                callback.onError(ProvisionCode.ERROR_NOT_SSID, "未找到目标 Wi-Fi 网络: " + ssid.getSsid());
                releaseProvision();
                break;
            default:
                // Unknown non-negative codes are ignored and the session keeps waiting; negative
                // ones end it with GattAttributes' description.
                if (code < 0) {
                    cancelAuthTimeout();
                    provisioning.set(false);
                    callback.onError(ProvisionCode.ERROR_DEVICE, "配网失败: " + GattAttributes.getErrorCodeDescription(code));
                    releaseProvision();
                }
                break;
        }
    }

    /**
     * Does nothing when no timeout is pending, so every status branch can call it unconditionally.
     */
    public final void cancelAuthTimeout() {
        if (authTimeoutTask != null) {
            mainHandler.removeCallbacks(authTimeoutTask);
            authTimeoutTask = null;
        }
    }

    /**
     * Runs on the main thread; releaseProvision lowers the flag and closes the connection before
     * onError is delivered.
     */
    public final void onAuthTimeout(ProvisionCallback callback) {
        Log.w("NetSetManager", "用户物理按键等待超时 (60s)");
        releaseProvision();
        callback.onError(ProvisionCode.ERROR_TIMEOUT, "未在规定时间内按下机身确认按键，配网已超时");
    }

    public final void readIpAddress(RxBleConnection conn, ProvisionCallback callback) {
        conn.readCharacteristic(IP_ADDRESS_CHAR)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(
                        ipBytes -> handleIpBytes(callback, ipBytes),
                        t -> onIpReadError(callback, t)
                );
    }

    public final void handleIpBytes(ProvisionCallback callback, byte[] ipBytes) {
        provisioning.set(false);
        String ipAddress = null;
        if (ipBytes != null && ipBytes.length >= 4) {
            String formatted = (ipBytes[0] & 0xFF) + "."
                    + (ipBytes[1] & 0xFF) + "."
                    + (ipBytes[2] & 0xFF) + "."
                    + (ipBytes[3] & 0xFF);
            IpAddressValidator validator = new IpAddressValidator();
            if (validator.isValid(formatted)) {
                ipAddress = formatted;
            }
        }
        Log.i("NetSetManager", "成功读取到打印机局域网 IP: " + ipAddress);
        String finalIp = ipAddress;
        // Copied into a final local because the lambda needs an effectively final value.
        mainHandler.post(() -> callback.onSuccess(finalIp));
        // The success callback is only queued at this point; the connection is closed here on the
        // io thread.
        releaseProvision();
    }

    /**
     * A failed IP read still counts as successful provisioning, reported with a null IP.
     */
    public final void onIpReadError(ProvisionCallback callback, Throwable t) {
        Log.w("NetSetManager", "读取 IP 特征异常: " + t.getMessage() + "，仍回调配网成功");
        provisioning.set(false);
        mainHandler.post(() -> callback.onSuccess(null));
        releaseProvision();
    }

    /**
     * 连接打印机并查询其扫描到的周边 Wi-Fi，超时或出错时汇总已发现的结果回调。
     */
    public synchronized void queryWifiNetworks(@NonNull BlePrinterInfo printerInfo, @NonNull ProvisionNetworkCallback callback) {
        // Checked before stopQueryWifiNetworks, so a running query is refused rather than
        // restarted.
        if (querying.get()) {
            callback.onError(ProvisionCode.ERROR_WORKING, "正在查询 Wi-Fi 列表中");
            return;
        }
        stopQueryWifiNetworks();
        querying.set(true);

        String macAddress = printerInfo.getMacAddress();
        if (TextUtils.isEmpty(macAddress)) {
            querying.set(false);
            callback.onError(ProvisionCode.ERROR_DEVICE, "打印机 MAC 地址为空");
            return;
        }

        BleClientManager clientManager = BleClientManager.getInstance(this.context);
        RxBleClient client = clientManager.getBleClient();
        RxBleDevice bleDevice = client.getBleDevice(macAddress);

        // Keyed by SSID and synchronized because collectScanResult writes from io threads while
        // finishScan reads from the main thread or an io thread; LinkedHashMap keeps discovery
        // order in the final list.
        Map<String, ProvisionNetwork> collectedNetworks = Collections.synchronizedMap(new LinkedHashMap<>());
        Log.i("NetSetManager", "开始连接打印机查询周边 Wi-Fi: " + macAddress);

        // 15 秒后超时，汇总当前已发现的 Wi-Fi
        scanTimeoutTask = () -> onScanTimeout(collectedNetworks, callback);
        // 15000 ms is 15 s; notification streams do not complete on their own, so this timeout is
        // the normal end of a query, returning whatever was collected.
        mainHandler.postDelayed(scanTimeoutTask, 15000);

        // One chain: connect, discover, enable notifications, write the scan command, then emit
        // each notification payload; disposing it through scanDisposables closes the connection.
        Disposable scanDisp = bleDevice.establishConnection(false)
                .flatMap(conn -> conn.discoverServices()
                        .toObservable()
                        .flatMap(services -> setupScanNotification(conn, services)))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(
                        data -> collectScanResult(collectedNetworks, data),
                        t -> onScanError(callback, collectedNetworks, t)
                );
        scanDisposables.add(scanDisp);
    }

    /**
     * Throwing inside the flatMap turns an empty service list into onError, which onScanError
     * finishes like any other error, with an empty result.
     */
    public static ObservableSource<byte[]> setupScanNotification(RxBleConnection conn, RxBleDeviceServices services) {
        if (services.getBluetoothGattServices().isEmpty()) {
            throw new IllegalStateException("未发现任何 GATT 服务");
        }
        // doOnNext fires when notifications are enabled, so the scan command is written only after
        // results can already be received.
        return conn.setupNotification(WIFI_SCAN_NOTIFY_CHAR)
                .doOnNext(it -> writeScanControl(conn, WIFI_SCAN_CONTROL_CHAR, it))
                .flatMap(it -> it);
    }

    public static void logScanControlWritten(byte[] response) {
        Log.i("NetSetManager", "写入 Wi-Fi 扫描控制点成功");
    }

    public static void logScanControlWriteError(Throwable throwable) {
        Log.w("NetSetManager", "写入扫描控制点异常: " + throwable.getMessage());
    }

    /**
     * Fire-and-forget: the write result is only logged, and a failed write does not end the query;
     * the timeout still does.
     */
    public static void writeScanControl(RxBleConnection conn, UUID charUuid, Observable<byte[]> source) {
        // 37 字节的扫描控制命令，前三个字节为控制参数，其余为 0
        byte[] controlValue = new byte[37];
        controlValue[0] = 1;
        controlValue[1] = 1;
        controlValue[2] = 0;
        conn.writeCharacteristic(charUuid, controlValue)
                .subscribeOn(Schedulers.io())
                .subscribe(
                        NetSetManager::logScanControlWritten,
                        NetSetManager::logScanControlWriteError
                );
    }

    /**
     * Keeps the first entry per SSID and drops blank SSIDs. productCompat is 0 only for auth mode
     * "Open", ignoring case, else 1. securityType is 1 only when encryption contains "WEP": "WEP"
     * gives 1, "AES" or empty gives 2.
     */
    public static void collectScanResult(Map<String, ProvisionNetwork> collectedNetworks, byte[] data) {
        String result = WifiScanResultProcessor.formatScanResult(data);
        String ssid = WifiScanResultProcessor.extractFieldValue("SSID", result);
        String authMode = WifiScanResultProcessor.extractFieldValue("Auth Mode", result);
        String encryption = WifiScanResultProcessor.extractFieldValue("Encryption", result);
        if (!TextUtils.isEmpty(ssid) && !collectedNetworks.containsKey(ssid)) {
            int productCompat = "Open".equalsIgnoreCase(authMode) ? 0 : 1;
            int securityType = TextUtils.isEmpty(encryption) || !encryption.contains("WEP") ? 2 : 1;
            collectedNetworks.put(ssid, new ProvisionNetwork(ssid, productCompat, securityType));
            Log.d("NetSetManager", "发现 Wi-Fi: " + ssid + " [" + authMode + "]");
        }
    }

    /**
     * Runs on the main thread from mainHandler.
     */
    public final void onScanTimeout(Map<String, ProvisionNetwork> collectedNetworks, ProvisionNetworkCallback callback) {
        Log.i("NetSetManager", "Wi-Fi 扫描超时，汇总当前发现结果: " + collectedNetworks.size());
        finishScan(callback, collectedNetworks);
    }

    public final void onScanError(ProvisionNetworkCallback callback, Map<String, ProvisionNetwork> collectedNetworks, Throwable t) {
        Log.w("NetSetManager", "查询 Wi-Fi 发生异常: " + t.getMessage());
        finishScan(callback, collectedNetworks);
    }

    /**
     * synchronized plus the querying check make delivery happen once: whichever of timeout or
     * error comes second returns early. The values are copied into a new list before posting.
     */
    public final synchronized void finishScan(ProvisionNetworkCallback callback, Map<String, ProvisionNetwork> collectedNetworks) {
        if (!querying.get()) return;
        querying.set(false);
        if (scanTimeoutTask != null) {
            mainHandler.removeCallbacks(scanTimeoutTask);
            scanTimeoutTask = null;
        }
        // Disposes the scan chain, which also closes the query connection before the result is
        // posted.
        scanDisposables.clear();

        List<ProvisionNetwork> results = new ArrayList<>(collectedNetworks.values());
        mainHandler.post(() -> callback.onResult(results));
    }

    /**
     * Every state update is queued on the main looper and so reaches the callback in posting
     * order.
     */
    public final void postState(ProvisionCallback callback, ProvisionCode code, String msg) {
        mainHandler.post(() -> callback.onState(code, msg));
    }

    /**
     * Stops without notifying the query's callback.
     */
    public synchronized void stopQueryWifiNetworks() {
        if (scanTimeoutTask != null) {
            mainHandler.removeCallbacks(scanTimeoutTask);
            scanTimeoutTask = null;
        }
        querying.set(false);
        scanDisposables.clear();
    }

    /**
     * Ends both flows and the auth timeout without notifying any callback.
     */
    public synchronized void cancel() {
        cancelAuthTimeout();
        stopQueryWifiNetworks();
        provisioning.set(false);
        disposables.clear();
        Log.i("NetSetManager", "NetSetManager 已释放所有配网会话与资源");
    }

    /**
     * Teardown shared by provisioning: run at start to clear a previous session and at each
     * terminal outcome; the query flow is left alone.
     */
    private synchronized void releaseProvision() {
        cancelAuthTimeout();
        provisioning.set(false);
        disposables.clear();
    }
}
