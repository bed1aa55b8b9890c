/*
 * Builds the ordered list of IPP and IPPS URIs to try for a discovered printer, then sends
 * Get-Printer-Attributes to each in turn until one answers. buildUri turns the device's mDNS
 * endpoints into URIs, adds port-631 fallbacks on the device host, and moves the URI that last
 * answered for this device to the front. queryInfoInternal walks that list by index. It stores a
 * URI in the process-wide cache when any response arrives and removes it when the query fails, so
 * the next buildUri for the same device starts there. A QueryContext lets another thread stop the
 * walk between attempts.
 */
package com.bralevio.printsupport.driver.ipp;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hp.jipp.encoding.Attribute;
import com.hp.jipp.encoding.IppPacket;
import com.hp.jipp.model.Types;
import com.hp.jipp.trans.IppClientTransport;
import com.hp.jipp.trans.IppPacketData;
import com.bralevio.printsupport.api.exception.ErrorCode;
import com.bralevio.printsupport.api.exception.PrintException;
import com.bralevio.printsupport.domain.model.Endpoint;
import com.bralevio.printsupport.domain.model.PrinterDevice;
import com.bralevio.printsupport.infra.utils.Log;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

final class IppUriResolver {

    private static final String DEFAULT_RESOURCE_PATH = "/ipp/print";
    /**
     * Maps device.key() to the last URI that returned a response, shared by all threads. Only
     * rememberVerifiedUri writes entries, and forgetVerifiedUri removes them one at a time.
     */
    private static final Map<String, URI> VERIFIED_URI_CACHE = new ConcurrentHashMap<>();

    public IppUriResolver() {}

    /**
     * Cancellation handle shared by the querying thread and a canceller. The flag is checked
     * before each attempt, after each response and on each failure. cancel also interrupts
     * executingThread when one has been recorded.
     */
    public static final class QueryContext {
        final AtomicBoolean cancelled = new AtomicBoolean(false);
        volatile Thread executingThread;
        final String tag;

        public QueryContext(String tag) {
            this.tag = tag;
        }

        public void cancel() {
            cancelled.set(true);
            Thread thread = executingThread;
            if (thread != null) {
                thread.interrupt();
            }
        }

        public boolean isCancelled() {
            return cancelled.get();
        }
    }

    /**
     * Result of a successful walk: the URI that answered and its response, whatever IPP status
     * that response carries.
     */
    public static final class VerifiedIppContext {
        final IppPacket printerAttrs;
        final URI uri;

        public VerifiedIppContext(URI uri, IppPacket printerAttrs) {
            this.uri = uri;
            this.printerAttrs = printerAttrs;
        }

        public IppPacket getPrinterAttrs() {
            return printerAttrs;
        }

        public URI getUri() {
            return uri;
        }
    }

    /**
     * Builds the candidate list, starts at index 0 and returns only the attributes packet. It
     * throws QUERY_URI_MISSING when no URI can be built.
     */
    public static IppPacket queryInfoInternal(@NonNull PrinterDevice device,
                                              Attribute<String> requestingUserName,
                                              @Nullable QueryContext context,
                                              @NonNull IppClientTransport transport) throws PrintException {
        return queryInfoInternal(device, buildUri(device), 0, requestingUserName, context, transport).printerAttrs;
    }

    public static VerifiedIppContext queryInfoInternal(@NonNull PrinterDevice device, List<URI> uriList,
                                                       int index, Attribute<String> requestingUserName,
                                                       @Nullable QueryContext context, @NonNull IppClientTransport transport) throws PrintException {
        if (context != null && context.cancelled.get()) {
            throw new PrintException(ErrorCode.QUERY_IO_FAILED, "Query printer info cancelled");
        }
        if (index >= uriList.size()) {
            throw new PrintException(ErrorCode.QUERY_IO_FAILED, "Query printer info failed on all IPP endpoints");
        }
        URI uri = uriList.get(index);
        try {
            IppPacket req = IppPacket.getPrinterAttributes(uri)
                    .putOperationAttributes(Types.requestingUserName.of(IppDriver.REQUESTING_USER), requestingUserName)
                    .build();
            Log.log("query printer info --> " + uri);
            String tag = (context != null) ? context.tag : null;
            IppPacketData respData;
            // Only the HttpIppClientTransport overload can carry the context tag.
            if (transport instanceof HttpIppClientTransport) {
                respData = ((HttpIppClientTransport) transport).sendData(uri, new IppPacketData(req), tag);
            } else {
                respData = transport.sendData(uri, new IppPacketData(req));
            }
            // Re-checked after the blocking send, so a cancel that arrives mid-request discards
            // the response instead of caching the URI.
            if (context != null && context.cancelled.get()) {
                throw new PrintException(ErrorCode.QUERY_IO_FAILED, "Query printer info cancelled");
            }
            IppPacket resp = respData.getPacket();
            // A non-success IPP status is only logged; the URI is still remembered and the packet
            // is returned to the caller.
            if (!IppInfoAdapter.isIppSuccess(resp.getCode())) {
                Log.log(IppInfoAdapter.describeStatus(null, resp));
            }
            rememberVerifiedUri(device, uri);
            return new VerifiedIppContext(uri, resp);
        } catch (Exception ex) {
            forgetVerifiedUri(device, uri);
            Log.log("IppDriver: queryInfo failed on " + uri + " (" + ex.getClass().getSimpleName() + ": " + ex.getMessage() + ")");
            // Cancellation takes priority over fallback, so a cancelled query never moves on to
            // the next URI.
            if (context != null && context.cancelled.get()) {
                throw new PrintException(ErrorCode.QUERY_IO_FAILED, "Query printer info cancelled", ex);
            }
            int next = index + 1;
            if (next >= uriList.size()) {
                throw new PrintException(ErrorCode.QUERY_IO_FAILED, "Query printer info failed on all endpoints: " + ex.getMessage(), ex);
            }
            Log.log("queryInfo failed on " + uri + ", fallback to next: " + ex.getMessage());
            return queryInfoInternal(device, uriList, next, requestingUserName, context, transport);
        }
    }

    @NonNull
    public static List<URI> buildUri(@NonNull PrinterDevice device) throws PrintException {
        List<URI> secureUris = new ArrayList<>();
        List<URI> plainUris = new ArrayList<>();
        String mdnsResourcePath = null;

        for (Endpoint e : device.getEndpoints()) {
            try {
                String type = e.getServiceType();
                if (type == null) {
                    continue;
                }
                String lower = type.toLowerCase(Locale.ROOT);
                if (!lower.contains("ipp")) {
                    continue;
                }
                // 'ipps' contains 'ipp', so both service types pass the filter above; this test is
                // what separates them.
                boolean secure = lower.contains("ipps");
                // A non-String rp value or a URI syntax error throws, and the catch below skips
                // just that endpoint.
                String rp = e.getTxtRecords().get("rp");
                String path = (rp == null || rp.trim().isEmpty()) ? DEFAULT_RESOURCE_PATH : rp.trim();
                if (!path.startsWith("/")) {
                    path = "/" + path;
                }
                // Only the first non-blank rp is kept, and it becomes the path used by the host
                // fallbacks.
                if (mdnsResourcePath == null && rp != null && !rp.trim().isEmpty()) {
                    mdnsResourcePath = path;
                }
                String host = e.getHost();
                int port = e.getPort() > 0 ? e.getPort() : IppDriver.PORT_DEFAULT;
                URI uri = new URI(secure ? "ipps" : "ipp", null, host, port, path, null, null);
                if (secure) {
                    if (!secureUris.contains(uri)) {
                        secureUris.add(uri);
                    }
                } else if (!plainUris.contains(uri)) {
                    plainUris.add(uri);
                }
            } catch (Exception ignored) {
            }
        }

        String resourcePath = mdnsResourcePath != null ? mdnsResourcePath : DEFAULT_RESOURCE_PATH;
        String host = device.getHost();
        // A host fallback is added for a scheme only when no endpoint produced a URI of that
        // scheme, and it always uses port 631.
        if (secureUris.isEmpty() && host != null && !host.trim().isEmpty()) {
            try {
                URI fallbackSecure = new URI("ipps", null, host, IppDriver.PORT_DEFAULT, resourcePath, null, null);
                if (!secureUris.contains(fallbackSecure)) {
                    secureUris.add(fallbackSecure);
                }
            } catch (Exception ignored) {
            }
        }
        if (plainUris.isEmpty() && host != null && !host.trim().isEmpty()) {
            try {
                URI fallbackPlain = new URI("ipp", null, host, IppDriver.PORT_DEFAULT, resourcePath, null, null);
                if (!plainUris.contains(fallbackPlain)) {
                    plainUris.add(fallbackPlain);
                }
            } catch (Exception ignored) {
            }
        }

        List<URI> uris = new ArrayList<>();
        uris.addAll(plainUris);
        uris.addAll(secureUris);
        // The cached URI goes first even when the current endpoints no longer produce it, so a
        // cache hit alone keeps the list non-empty.
        URI cachedUri = VERIFIED_URI_CACHE.get(device.key());
        if (cachedUri != null) {
            uris.remove(cachedUri);
            uris.add(0, cachedUri);
        }

        if (uris.isEmpty()) {
            throw new PrintException(ErrorCode.QUERY_URI_MISSING, "Cannot build valid IPP URI from endpoints");
        }
        return uris;
    }

    /**
     * The two-argument remove deletes the entry only while it still maps to this URI. A failure
     * here therefore never evicts a different URI cached by another query.
     */
    public static void forgetVerifiedUri(@NonNull PrinterDevice device, @NonNull URI uri) {
        VERIFIED_URI_CACHE.remove(device.key(), uri);
    }

    public static void rememberVerifiedUri(@NonNull PrinterDevice device, @NonNull URI uri) {
        String key = device.key();
        if (!key.isEmpty()) {
            VERIFIED_URI_CACHE.put(key, uri);
        }
    }
}
