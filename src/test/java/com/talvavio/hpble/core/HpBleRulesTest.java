/*
 * Checks the building blocks of BLE Wi-Fi setup one by one: fragment headers and signature-chunk
 * reassembly, and RSA and session encryption of the Wi-Fi config, verified by decrypting with the
 * simulated printer's private key. It also covers parsing scan records into networks, lookups of
 * status, error and connection codes, how NetSetManager turns status bytes into callbacks, and
 * IPv4 validation. One callback records every result as a string in events, so each test asserts
 * on the exact sequence.
 */
package com.talvavio.hpble.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.bralevio.printsupport.provision.model.ProvisionCallback;
import com.bralevio.printsupport.provision.model.ProvisionCode;
import com.bralevio.printsupport.provision.model.ProvisionNetwork;
import com.google.gson.JsonObject;
import com.talvavio.hpble.standin.StandInBlePrinter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The rules the Wi-Fi setup jobs rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HpBleRulesTest {

    private final List<String> events = new ArrayList<>();
    private final ProvisionCallback callback = new ProvisionCallback() {
        public void onSuccess(String data) { events.add("success " + data); }
        public void onError(ProvisionCode code, String error) { events.add(code + " " + error); }
        public void onState(ProvisionCode code, String state) { events.add("state " + code); }
        public void passwordError(ProvisionNetwork network) { events.add("password"); }
        public void waitUserAuth(ProvisionNetwork network) { events.add("auth"); }
    };

    @Test
    public void fragmentsAreReassembledUntilTheLastOne() throws Exception {
        // The first byte is the fragment index and the second the total count, and the rest is
        // payload: here fragment 2 of 3 carrying "x".
        BleDataFragment fragment = new BleDataFragment(new byte[]{2, 3, 'x'});
        assertEquals(2, fragment.currentFragmentIndex);
        assertEquals(3, fragment.totalFragmentCount);
        assertEquals("x", new String(fragment.payloadBytes));

        NetSetManager manager = new NetSetManager(RuntimeEnvironment.getApplication());
        ByteArrayOutputStream postcard = new ByteArrayOutputStream();
        postcard.write(new byte[]{'a', 'b'});
        // Fragment 2 of 2 is the last one, so "cd" is appended to the buffered "ab" and the
        // completion runnable runs; the next chunk, a single byte, has no full header and is
        // reported as ERROR_DEVICE.
        manager.handleSignatureChunk(callback, postcard, () -> events.add("complete"), null, new byte[]{2, 2, 'c', 'd'});
        assertEquals("abcd", postcard.toString());
        manager.handleSignatureChunk(callback, postcard, () -> events.add("complete"), null, new byte[]{7});
        assertEquals("[complete, ERROR_DEVICE 读取签名公钥数据分片异常]", events.toString());
    }

    @Test
    public void wifiConfigEncryptionRoundTrips() throws Exception {
        StandInBlePrinter printer = new StandInBlePrinter();
        // Round trip: encrypted with the printer's public key and decrypted with its private key;
        // with no session given, the JSON carries an empty sessionId.
        byte[] sealed = WifiConfigEncryptor.encryptWifiConfig(NetSetManager.RSA_PREFIX_BYTES,
                printer.publicKeyBytes(), new PrinterConfig("Home", "pa:ss"));
        JsonObject config = StandInBlePrinter.decryptConfig(printer.privateKey(), sealed);
        assertEquals("{\"ssid\":\"Home\",\"password\":\"pa:ss\",\"sessionId\":\"\"}", config.toString());

        byte[] session = WifiConfigEncryptor.encryptWifiConfigWithSession(NetSetManager.RSA_PREFIX_BYTES,
                printer.publicKeyBytes(), new PrinterConfig("Home", "pw", "s-1"), null, new byte[]{0x2C, 1}, new byte[]{0x3C, 0});
        assertEquals("s-1", StandInBlePrinter.decryptSessionConfig(printer.privateKey(), session).get("sessionId").getAsString());
        // Flipping one bit of the session output makes decryption throw, so that form is
        // integrity-checked as well as encrypted.
        session[session.length - 1] ^= 1;
        assertThrows(GeneralSecurityException.class, () -> StandInBlePrinter.decryptSessionConfig(printer.privateKey(), session));
        // A config too long for one RSA block fails, which NetSetManager reports as ERROR_SEND.
        assertThrows(GeneralSecurityException.class, () -> WifiConfigEncryptor.encryptWifiConfig(
                NetSetManager.RSA_PREFIX_BYTES, printer.publicKeyBytes(), new PrinterConfig("Home", new String(new char[200]))));
    }

    @Test
    public void scanResultsAreParsedIntoNetworks() {
        // Only SSID, auth mode and signal show in the formatted text, so the record's other
        // entries, including its truncated last one, leave no trace.
        byte[] record = {1, 4, 'H', 'o', 'm', 'e', 9, 1, 0, 2, 4, 'O', 'p', 'e', 'n', 4, 1, -50, 3, 9, 'W'};
        String text = WifiScanResultProcessor.formatScanResult(record);
        assertEquals("SSID: Home\nAuth Mode: Open\nSignal: -50 dBm\n", text);
        assertEquals("Open", WifiScanResultProcessor.extractFieldValue("Auth Mode", text));
        assertNull(WifiScanResultProcessor.extractFieldValue("Encryption", text));

        Map<String, ProvisionNetwork> networks = new LinkedHashMap<>();
        // Keys keep insertion order, Home then Old; the later Home record adds no second entry,
        // the record without an SSID adds none, and Home's auth stays 0 (Open).
        NetSetManager.collectScanResult(networks, record);
        NetSetManager.collectScanResult(networks, StandInBlePrinter.scanRecord(new String[]{"Old", "Shared", "WEP", "-80"}));
        NetSetManager.collectScanResult(networks, StandInBlePrinter.scanRecord(new String[]{"Home", "WPA2", "AES", "-40"}));
        NetSetManager.collectScanResult(networks, new byte[]{2, 4, 'O', 'p', 'e', 'n'});
        assertEquals("[Home, Old]", networks.keySet().toString());
        assertEquals(0, networks.get("Home").getAuth());
        assertEquals(2, networks.get("Home").getEncryption());
        assertEquals(1, networks.get("Old").getAuth());
        assertEquals(1, networks.get("Old").getEncryption());
    }

    @Test
    public void statusAndStateCodesAreLookedUpAndHandled() {
        // Unknown and null codes map to STATUS_UNKNOWN_CODE rather than throwing; the description
        // lookups fall back to text that names the unrecognised code.
        assertEquals(GattAttributes.BleConfigStatus.STATUS_INCORRECT_PASSWORD_ERROR, GattAttributes.BleConfigStatus.findByCode(-3));
        assertEquals(GattAttributes.BleConfigStatus.STATUS_UNKNOWN_CODE, GattAttributes.BleConfigStatus.findByCode(7));
        assertEquals(GattAttributes.BleConfigStatus.STATUS_UNKNOWN_CODE, GattAttributes.BleConfigStatus.findByCode(null));
        assertEquals("Secure invalid postcard", GattAttributes.getErrorCodeDescription(-104));
        assertEquals("Unrecognized Error Code: 42", GattAttributes.getErrorCodeDescription(42));
        assertEquals("Connection: Connected", GattAttributes.getConnectionStateDescription(80));
        assertEquals("Unrecognized Code: 5", GattAttributes.getConnectionStateDescription(5));

        NetSetManager manager = new NetSetManager(RuntimeEnvironment.getApplication());
        ProvisionNetwork home = new ProvisionNetwork("Home", 1, 2, "pw");
        // The four codes yield the three events in the order shown; idling lets callbacks posted
        // to the main thread run before the check.
        for (byte code : new byte[]{6, -5, -9, 1}) {
            manager.handleWifiStatus(null, home, new byte[]{code}, callback);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[ERROR_NOT_SSID 未找到目标 Wi-Fi 网络: Home, ERROR_DEVICE 配网失败: Timeout Error, state VERIFYING]",
                events.toString());

        IpAddressValidator validator = new IpAddressValidator();
        assertTrue(validator.isValid("127.0.0.1"));
        assertFalse(validator.isValid("0.0.0.0"));
        assertFalse(validator.isValid("256.0.0.1"));
        assertFalse(validator.isValid("127.0.1"));
        assertFalse(validator.isValid("127.0.0.x"));
    }
}
