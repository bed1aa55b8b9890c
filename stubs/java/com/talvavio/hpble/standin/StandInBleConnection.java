/*
 * Stand-in for a GATT connection to the StandInBlePrinter (RxAndroidBle's RxBleConnection over a
 * real BluetoothGatt). Reads, writes and notifications are answered from what the printer is
 * sent: a scan-control write makes it notify one record per network it sees; a Setup1/Setup2
 * config write is decrypted with the printer's key and the join runs, its status codes notified
 * 300 ms apart. The postcard is read in fragments of [index, count, up to 180 bytes]. Closing the
 * connection (disposing establishConnection) stops whatever is still running.
 */
package com.talvavio.hpble.standin;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;

import com.google.gson.JsonObject;
import com.polidea.rxandroidble2.ConnectionParameters;
import com.polidea.rxandroidble2.NotificationSetupMode;
import com.polidea.rxandroidble2.RxBleConnection;
import com.polidea.rxandroidble2.RxBleCustomOperation;
import com.polidea.rxandroidble2.RxBleDeviceServices;
import com.polidea.rxandroidble2.internal.Priority;
import com.talvavio.hpble.core.NetSetManager;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

public class StandInBleConnection implements RxBleConnection {

    public static final UUID WIFI_SCAN_SERVICE = UUID.fromString("7365a0ae-e596-129d-d84a-88db1ffbcc04");
    public static final int FRAGMENT_PAYLOAD = 180;

    private final StandInBlePrinter printer;
    private final Map<UUID, Subject<byte[]>> notifications = new ConcurrentHashMap<>();
    private final CompositeDisposable running = new CompositeDisposable();
    private byte[] postcard;
    private int nextFragment;

    StandInBleConnection(StandInBlePrinter printer) {
        this.printer = printer;
    }

    /**
     * Disposing running drops any scan or join notifications still waiting on their timers, so
     * none of them arrive after the connection ends.
     */
    void close() {
        running.dispose();
        printer.setState(RxBleConnectionState.DISCONNECTED);
    }

    private Subject<byte[]> notifier(UUID uuid) {
        return notifications.computeIfAbsent(uuid, key -> PublishSubject.<byte[]>create().toSerialized());
    }

    private void notifyLater(UUID uuid, List<byte[]> values, long periodMs) {
        running.add(Observable.fromIterable(values)
                .concatMap(value -> Observable.timer(periodMs, TimeUnit.MILLISECONDS, Schedulers.computation()).map(t -> value))
                .subscribe(value -> notifier(uuid).onNext(value)));
    }

    private static BluetoothGattService service(UUID uuid, UUID... characteristics) {
        BluetoothGattService service = new BluetoothGattService(uuid, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        for (UUID characteristic : characteristics) {
            service.addCharacteristic(new BluetoothGattCharacteristic(characteristic,
                    BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_WRITE
                            | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                    BluetoothGattCharacteristic.PERMISSION_READ | BluetoothGattCharacteristic.PERMISSION_WRITE));
        }
        return service;
    }

    @Override
    public Single<RxBleDeviceServices> discoverServices() {
        List<BluetoothGattService> services = new ArrayList<>();
        if (StandInBlePrinter.setupVersion() == 2) {
            services.add(service(NetSetManager.SETUP2_SERVICE_UUID, NetSetManager.SIGNATURE_CHUNK_CHAR,
                    NetSetManager.ENCRYPTED_CREDENTIAL_CHAR, NetSetManager.ENCRYPTED_STATUS_CHAR, NetSetManager.IP_ADDRESS_CHAR));
        } else {
            services.add(service(NetSetManager.SETUP1_SERVICE_UUID, NetSetManager.SETUP1_PUBLIC_KEY_CHAR,
                    NetSetManager.SETUP1_CONFIG_CHAR, NetSetManager.SETUP1_STATUS_CHAR, NetSetManager.IP_ADDRESS_CHAR));
        }
        services.add(service(WIFI_SCAN_SERVICE, NetSetManager.WIFI_SCAN_CONTROL_CHAR, NetSetManager.WIFI_SCAN_NOTIFY_CHAR));
        return Single.just(new RxBleDeviceServices(services));
    }

    @Override
    public Single<RxBleDeviceServices> discoverServices(long timeout, TimeUnit timeUnit) {
        return discoverServices();
    }

    @Override
    public Observable<Observable<byte[]>> setupNotification(UUID characteristicUuid) {
        // The outer Observable emits the shared subject once and never completes, and
        // notifications and indications both use it. No descriptor is written, unlike
        // RxAndroidBle, which enables notifications on the device first.
        return Observable.concat(Observable.just(notifier(characteristicUuid).hide()), Observable.never());
    }

    @Override
    public Observable<Observable<byte[]>> setupNotification(BluetoothGattCharacteristic characteristic) {
        return setupNotification(characteristic.getUuid());
    }

    @Override
    public Observable<Observable<byte[]>> setupNotification(UUID characteristicUuid, NotificationSetupMode setupMode) {
        return setupNotification(characteristicUuid);
    }

    @Override
    public Observable<Observable<byte[]>> setupNotification(BluetoothGattCharacteristic characteristic, NotificationSetupMode setupMode) {
        return setupNotification(characteristic.getUuid());
    }

    @Override
    public Observable<Observable<byte[]>> setupIndication(UUID characteristicUuid) {
        return setupNotification(characteristicUuid);
    }

    @Override
    public Observable<Observable<byte[]>> setupIndication(BluetoothGattCharacteristic characteristic) {
        return setupNotification(characteristic.getUuid());
    }

    @Override
    public Observable<Observable<byte[]>> setupIndication(UUID characteristicUuid, NotificationSetupMode setupMode) {
        return setupNotification(characteristicUuid);
    }

    @Override
    public Observable<Observable<byte[]>> setupIndication(BluetoothGattCharacteristic characteristic, NotificationSetupMode setupMode) {
        return setupNotification(characteristic.getUuid());
    }

    @Override
    public Single<BluetoothGattCharacteristic> getCharacteristic(UUID characteristicUuid) {
        return discoverServices().flatMap(services -> services.getCharacteristic(characteristicUuid));
    }

    @Override
    public Single<byte[]> readCharacteristic(UUID characteristicUuid) {
        return Single.fromCallable(() -> read(characteristicUuid));
    }

    private synchronized byte[] read(UUID uuid) {
        if (NetSetManager.SETUP1_PUBLIC_KEY_CHAR.equals(uuid)) {
            return printer.publicKeyBytes();
        }
        if (NetSetManager.IP_ADDRESS_CHAR.equals(uuid)) {
            return printer.ipBytes();
        }
        if (NetSetManager.SIGNATURE_CHUNK_CHAR.equals(uuid)) {
            if (postcard == null) {
                postcard = printer.signedPostcard().getBytes(StandardCharsets.UTF_8);
            }
            // Each read returns the next fragment and wraps to the first after the last. A
            // 400-byte postcard gives count 3 and fragments of [1, 3, 180 bytes], [2, 3, 180
            // bytes] and [3, 3, 40 bytes].
            int count = (postcard.length + FRAGMENT_PAYLOAD - 1) / FRAGMENT_PAYLOAD;
            int from = nextFragment * FRAGMENT_PAYLOAD;
            byte[] payload = Arrays.copyOfRange(postcard, from, Math.min(from + FRAGMENT_PAYLOAD, postcard.length));
            nextFragment = (nextFragment + 1) % count;
            byte[] fragment = new byte[payload.length + 2];
            fragment[0] = (byte) (from / FRAGMENT_PAYLOAD + 1);
            fragment[1] = (byte) count;
            System.arraycopy(payload, 0, fragment, 2, payload.length);
            return fragment;
        }
        throw new IllegalArgumentException("Characteristic not readable: " + uuid);
    }

    @Override
    public Single<byte[]> readCharacteristic(BluetoothGattCharacteristic characteristic) {
        return readCharacteristic(characteristic.getUuid());
    }

    @Override
    public Single<byte[]> writeCharacteristic(UUID characteristicUuid, byte[] data) {
        return Single.fromCallable(() -> {
            write(characteristicUuid, data);
            return data;
        });
    }

    private void write(UUID uuid, byte[] data) {
        if (NetSetManager.WIFI_SCAN_CONTROL_CHAR.equals(uuid)) {
            // Only a first byte of 1 starts a scan. Any other value is accepted and does nothing.
            if (data.length > 0 && data[0] == 1) {
                List<byte[]> records = new ArrayList<>();
                for (String[] network : StandInBlePrinter.NETWORKS) {
                    records.add(StandInBlePrinter.scanRecord(network));
                }
                notifyLater(NetSetManager.WIFI_SCAN_NOTIFY_CHAR, records, 200);
            }
        } else if (NetSetManager.SETUP1_CONFIG_CHAR.equals(uuid)) {
            join(NetSetManager.SETUP1_STATUS_CHAR, data, false);
        } else if (NetSetManager.ENCRYPTED_CREDENTIAL_CHAR.equals(uuid)) {
            join(NetSetManager.ENCRYPTED_STATUS_CHAR, data, true);
        } else {
            throw new IllegalArgumentException("Characteristic not writable: " + uuid);
        }
    }

    private void join(UUID statusChar, byte[] data, boolean withSession) {
        int[] codes;
        try {
            JsonObject config = withSession
                    ? StandInBlePrinter.decryptSessionConfig(printer.privateKey(), data)
                    : StandInBlePrinter.decryptConfig(printer.privateKey(), data);
            codes = printer.join(config.has("ssid") ? config.get("ssid").getAsString() : null,
                    config.has("password") ? config.get("password").getAsString() : null);
        } catch (Exception e) {
            // Any failure to decrypt or parse the config is reported as the single status code -7.
            codes = new int[]{-7};
        }
        List<byte[]> values = new ArrayList<>();
        for (int code : codes) {
            values.add(new byte[]{(byte) code});
        }
        notifyLater(statusChar, values, 300);
    }

    @Override
    public Single<byte[]> writeCharacteristic(BluetoothGattCharacteristic characteristic, byte[] data) {
        return writeCharacteristic(characteristic.getUuid(), data);
    }

    @Override
    public LongWriteOperationBuilder createNewLongWriteBuilder() {
        // Throws at once instead of returning a builder, as RxAndroidBle does.
        throw new UnsupportedOperationException("long write");
    }

    @Override
    public Single<byte[]> readDescriptor(UUID serviceUuid, UUID characteristicUuid, UUID descriptorUuid) {
        return Single.error(new UnsupportedOperationException("descriptors"));
    }

    @Override
    public Single<byte[]> readDescriptor(BluetoothGattDescriptor descriptor) {
        return Single.error(new UnsupportedOperationException("descriptors"));
    }

    @Override
    public Completable writeDescriptor(UUID serviceUuid, UUID characteristicUuid, UUID descriptorUuid, byte[] data) {
        return Completable.error(new UnsupportedOperationException("descriptors"));
    }

    @Override
    public Completable writeDescriptor(BluetoothGattDescriptor descriptor, byte[] data) {
        return Completable.error(new UnsupportedOperationException("descriptors"));
    }

    @Override
    public Completable requestConnectionPriority(int connectionPriority, long delay, TimeUnit timeUnit) {
        return Completable.complete();
    }

    @Override
    public Observable<ConnectionParameters> observeConnectionParametersUpdates() {
        return Observable.never();
    }

    @Override
    public Single<Integer> readRssi() {
        // The RSSI is a fixed -55, not a measurement.
        return Single.just(-55);
    }

    @Override
    public Single<Integer> requestMtu(int mtu) {
        // The reply is capped at the maximum, but getMtu keeps returning the minimum, whereas
        // RxAndroidBle reports the negotiated MTU.
        return Single.just(Math.min(mtu, GATT_MTU_MAXIMUM));
    }

    @Override
    public int getMtu() {
        return GATT_MTU_MINIMUM;
    }

    @Override
    public <T> Observable<T> queue(RxBleCustomOperation<T> operation) {
        return Observable.error(new UnsupportedOperationException("custom operations"));
    }

    @Override
    public <T> Observable<T> queue(RxBleCustomOperation<T> operation, Priority priority) {
        return Observable.error(new UnsupportedOperationException("custom operations"));
    }
}
