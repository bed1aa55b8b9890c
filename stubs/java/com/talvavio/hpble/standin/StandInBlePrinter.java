/*
 * Stand-in for a BLE printer in Wi-Fi setup mode (the device itself). It advertises manufacturer
 * data under key 101 and one setup service: FE77 (Setup1: hands out its RSA key) or, with
 * -Dhpble.standin.setup=2, FDB4 (Setup2: hands out a signed postcard in fragments, signed by a
 * self-made certificate that no bundled root issued). It sees three networks; the secured ones take
 * the password -Dhpble.standin.password (default 12345678). After joining one it reports the IP
 * -Dhpble.standin.ip (default 127.0.0.1). The GATT side is StandInBleConnection.
 */
package com.talvavio.hpble.standin;

import android.bluetooth.BluetoothDevice;
import android.os.ParcelUuid;
import android.util.SparseArray;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.nimbusds.jose.JOSEObjectType;
import com.nimbusds.jose.JWSAlgorithm;
import com.nimbusds.jose.JWSHeader;
import com.nimbusds.jose.JWSObject;
import com.nimbusds.jose.Payload;
import com.nimbusds.jose.crypto.RSASSASigner;
import com.nimbusds.jose.util.Base64;
import com.polidea.rxandroidble2.RxBleConnection;
import com.polidea.rxandroidble2.RxBleDevice;
import com.polidea.rxandroidble2.Timeout;
import com.polidea.rxandroidble2.scan.IsConnectable;
import com.polidea.rxandroidble2.scan.ScanCallbackType;
import com.polidea.rxandroidble2.scan.ScanRecord;
import com.polidea.rxandroidble2.scan.ScanResult;
import com.talvavio.hpble.core.WifiConfigEncryptor;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;

import io.reactivex.Observable;

import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class StandInBlePrinter implements RxBleDevice {

    public static final String MAC = "02:00:00:00:48:50";
    public static final String NAME = "StandIn BLE Printer";
    public static final String SETUP1_SERVICE = "0000fe77-0000-1000-8000-00805f9b34fb";
    public static final String SETUP2_SERVICE = "0000fdb4-0000-1000-8000-00805f9b34fb";
    /** Length of the X.509 header of a 2048-bit RSA key, which the printer leaves off. */
    public static final int RSA_HEADER_LENGTH = 24;

    /** The networks the printer sees: SSID, auth mode, encryption, signal (dBm). */
    public static final String[][] NETWORKS = {
            {"StandIn-Home", "WPA2-Personal", "AES", "-41"},
            {"StandIn-Guest", "Open", "None", "-63"},
            {"StandIn-Legacy", "Shared", "WEP", "-77"},
    };

    private final KeyPair configKey;
    private volatile String joinedSsid;
    private volatile RxBleConnection.RxBleConnectionState state = RxBleConnection.RxBleConnectionState.DISCONNECTED;

    public StandInBlePrinter() {
        configKey = newRsaKey();
    }

    public static int setupVersion() {
        return "2".equals(System.getProperty("hpble.standin.setup")) ? 2 : 1;
    }

    public static String password() {
        return System.getProperty("hpble.standin.password", "12345678");
    }

    public static String ipAddress() {
        return System.getProperty("hpble.standin.ip", "127.0.0.1");
    }

    static KeyPair newRsaKey() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            return generator.generateKeyPair();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The RSA key as the printer hands it out: the SubjectPublicKeyInfo less its header. */
    public byte[] publicKeyBytes() {
        byte[] der = configKey.getPublic().getEncoded();
        return Arrays.copyOfRange(der, RSA_HEADER_LENGTH, der.length);
    }

    public PrivateKey privateKey() {
        return configKey.getPrivate();
    }

    /** A JWS whose payload carries public_key, signed with a fresh self-signed certificate. */
    public String signedPostcard() {
        try {
            KeyPair signer = newRsaKey();
            X500Name subject = new X500Name("CN=" + NAME);
            long now = System.currentTimeMillis();
            X509Certificate certificate = new JcaX509CertificateConverter().getCertificate(
                    new JcaX509v3CertificateBuilder(subject, BigInteger.valueOf(now), new Date(now - 86_400_000L),
                            new Date(now + 86_400_000L), subject, signer.getPublic())
                            .build(new JcaContentSignerBuilder("SHA256withRSA").build(signer.getPrivate())));
            JWSHeader header = new JWSHeader.Builder(JWSAlgorithm.RS256)
                    .type(JOSEObjectType.JWT)
                    .x509CertChain(Collections.singletonList(Base64.encode(certificate.getEncoded())))
                    .build();
            JsonObject claims = new JsonObject();
            claims.addProperty("public_key", java.util.Base64.getEncoder().withoutPadding().encodeToString(publicKeyBytes()));
            JWSObject jws = new JWSObject(header, new Payload(claims.toString()));
            jws.sign(new RSASSASigner(signer.getPrivate()));
            return jws.serialize();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Opens a Setup1 config (RSA-OAEP over the JSON). */
    public static JsonObject decryptConfig(PrivateKey key, byte[] data) throws Exception {
        Cipher rsa = Cipher.getInstance(WifiConfigEncryptor.RSA_TRANSFORMATION);
        rsa.init(Cipher.DECRYPT_MODE, key);
        return JsonParser.parseString(new String(rsa.doFinal(data), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** Opens a Setup2 config: the session key under RSA-OAEP, the JSON under AES-GCM. */
    public static JsonObject decryptSessionConfig(PrivateKey key, byte[] data) throws Exception {
        ByteBuffer in = ByteBuffer.wrap(data);
        byte[] keyTag = new byte[in.get() & 0xFF];
        in.get(keyTag);
        byte[] nonceTag = new byte[in.get() & 0xFF];
        in.get(nonceTag);
        byte[] wrapped = new byte[in.getShort() & 0xFFFF];
        in.get(wrapped);
        byte[] iv = new byte[12];
        in.get(iv);
        byte[] sealed = new byte[in.remaining()];
        in.get(sealed);
        Cipher rsa = Cipher.getInstance(WifiConfigEncryptor.RSA_TRANSFORMATION);
        rsa.init(Cipher.DECRYPT_MODE, key);
        Cipher aes = Cipher.getInstance(WifiConfigEncryptor.AES_TRANSFORMATION);
        aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(rsa.doFinal(wrapped), "AES"), new GCMParameterSpec(128, iv));
        aes.updateAAD(keyTag);
        aes.updateAAD(nonceTag);
        return JsonParser.parseString(new String(aes.doFinal(sealed), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /**
     * The status codes the printer goes through for a config: accepted (6), looking for the
     * network (5), then not found (-5), no password (-4), connecting (2) and wrong password (-3),
     * or connecting and success (3), after which it has joined the network.
     */
    public int[] join(String ssid, String password) {
        for (String[] network : NETWORKS) {
            if (!network[0].equals(ssid)) {
                continue;
            }
            boolean open = "Open".equals(network[1]);
            if (!open && (password == null || password.isEmpty())) {
                return new int[]{6, 5, -4};
            }
            if (!open && !password().equals(password)) {
                return new int[]{6, 5, 2, -3};
            }
            joinedSsid = ssid;
            return new int[]{6, 5, 2, 3};
        }
        return new int[]{6, 5, -5};
    }

    public String getJoinedSsid() {
        return joinedSsid;
    }

    /** 4 bytes of the IPv4 address, 0.0.0.0 while the printer is on no network. */
    public byte[] ipBytes() {
        byte[] ip = new byte[4];
        if (joinedSsid != null) {
            String[] parts = ipAddress().split("\\.");
            for (int i = 0; i < 4; i++) {
                ip[i] = (byte) Integer.parseInt(parts[i]);
            }
        }
        return ip;
    }

    /** One scan notification: type-length-value items for SSID, auth mode, encryption, signal. */
    public static byte[] scanRecord(String[] network) {
        ByteBuffer out = ByteBuffer.allocate(128);
        for (int type = 1; type <= 3; type++) {
            byte[] value = network[type - 1].getBytes(StandardCharsets.UTF_8);
            out.put((byte) type).put((byte) value.length).put(value);
        }
        out.put((byte) 4).put((byte) 1).put((byte) Integer.parseInt(network[3]));
        return Arrays.copyOf(out.array(), out.position());
    }

    ScanResult advertise() {
        return new ScanResult(this, -55, System.nanoTime(), ScanCallbackType.CALLBACK_TYPE_ALL_MATCHES,
                new Advertisement(), IsConnectable.CONNECTABLE);
    }

    void setState(RxBleConnection.RxBleConnectionState state) {
        this.state = state;
    }

    @Override
    public Observable<RxBleConnection.RxBleConnectionState> observeConnectionStateChanges() {
        return Observable.just(state);
    }

    @Override
    public RxBleConnection.RxBleConnectionState getConnectionState() {
        return state;
    }

    @Override
    public Observable<RxBleConnection> establishConnection(boolean autoConnect) {
        return Observable.create(emitter -> {
            StandInBleConnection connection = new StandInBleConnection(this);
            emitter.setCancellable(connection::close);
            setState(RxBleConnection.RxBleConnectionState.CONNECTED);
            emitter.onNext(connection);
        });
    }

    @Override
    public Observable<RxBleConnection> establishConnection(boolean autoConnect, Timeout operationTimeout) {
        return establishConnection(autoConnect);
    }

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public String getMacAddress() {
        return MAC;
    }

    @Override
    public BluetoothDevice getBluetoothDevice() {
        return null;
    }

    /** The advertisement: the setup service and manufacturer data 101 (version 2, not on a network). */
    final class Advertisement implements ScanRecord {
        private final byte[] manufacturerData = {2, 0x01, 0x00, 0x01, 0x00, 0x1E};

        @Override
        public int getAdvertiseFlags() {
            return 0x06;
        }

        @Override
        public List<ParcelUuid> getServiceUuids() {
            return Collections.singletonList(ParcelUuid.fromString(setupVersion() == 2 ? SETUP2_SERVICE : SETUP1_SERVICE));
        }

        @Override
        public List<ParcelUuid> getServiceSolicitationUuids() {
            return Collections.emptyList();
        }

        @Override
        public SparseArray<byte[]> getManufacturerSpecificData() {
            SparseArray<byte[]> data = new SparseArray<>();
            data.put(101, manufacturerData);
            return data;
        }

        @Override
        public byte[] getManufacturerSpecificData(int manufacturerId) {
            return manufacturerId == 101 ? manufacturerData : null;
        }

        @Override
        public Map<ParcelUuid, byte[]> getServiceData() {
            return new HashMap<>();
        }

        @Override
        public byte[] getServiceData(ParcelUuid serviceDataUuid) {
            return null;
        }

        @Override
        public int getTxPowerLevel() {
            return -8;
        }

        @Override
        public String getDeviceName() {
            return NAME;
        }

        @Override
        public byte[] getBytes() {
            return new byte[0];
        }
    }
}
