// Stand-in for a network printer (a device that can't be had here): a small printer on this
// machine. It answers IPP over HTTP with jipp (Get-Printer-Attributes, Validate-Job, Create-Job,
// Send-Document, Print-Job, Get-Job-Attributes, Cancel-Job), takes raw jobs on a port-9100-style
// socket, keeps each job's bytes and attributes in a folder, and announces itself over mDNS
// (JmDNS) as _ipp._tcp and _pdl-datastream._tcp.
//
// Settings (system properties): stubprinter.host (a loopback address of this machine; default
// 127.0.0.2, because the SDK's DeviceSanitizer drops 127.0.0.1 and the machine's own interface
// addresses as "self" devices), stubprinter.ippPort (IPP's own 631, or 8631 where this user may not
// bind it), stubprinter.rawPort (9100),
// stubprinter.jobsDir (target/printer-jobs), stubprinter.name (Stub Printer).
package com.bralevio.stubprinter;

import com.hp.jipp.encoding.Attribute;
import com.hp.jipp.encoding.IppInputStream;
import com.hp.jipp.encoding.IppPacket;
import com.hp.jipp.encoding.KeyValues;
import com.hp.jipp.encoding.Tag;
import com.hp.jipp.model.JobState;
import com.hp.jipp.model.Operation;
import com.hp.jipp.model.PrintColorMode;
import com.hp.jipp.model.PrinterState;
import com.hp.jipp.model.Sides;
import com.hp.jipp.model.Status;
import com.hp.jipp.model.Types;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import javax.jmdns.JmDNS;
import javax.jmdns.ServiceInfo;

public final class StubPrinter {

    /** One received job: its IPP attributes (or "raw") and the file that holds its bytes. */
    public static final class Job {
        public final int id;
        public final String protocol;
        public final Map<String, String> attributes = new ConcurrentHashMap<>();
        public volatile File file;
        public volatile JobState state = JobState.pending;
        volatile long doneAt;

        Job(int id, String protocol) {
            this.id = id;
            this.protocol = protocol;
        }

        public byte[] bytes() throws IOException {
            return file == null ? new byte[0] : java.nio.file.Files.readAllBytes(file.toPath());
        }
    }

    private static StubPrinter instance;

    private final String host = System.getProperty("stubprinter.host", "127.0.0.2");
    private int ippPort = Integer.getInteger("stubprinter.ippPort", 631);
    private final int rawPort = Integer.getInteger("stubprinter.rawPort", 9100);
    private final String name = System.getProperty("stubprinter.name", "Stub Printer");
    private final File jobsDir = new File(System.getProperty("stubprinter.jobsDir", "target/printer-jobs"));
    private final AtomicInteger nextJobId = new AtomicInteger(1);
    private final List<Job> jobs = Collections.synchronizedList(new ArrayList<>());
    private volatile boolean createJobSupported = true;
    private volatile List<String> formats = Arrays.asList("application/pdf", "image/pwg-raster",
            "application/PCLm", "image/jpeg", "application/octet-stream");
    private volatile long printMillis = 1500;

    private StubPrinter() {
    }

    /** Starts the printer once per process (later calls return the running one). */
    public static synchronized StubPrinter start() {
        if (instance == null) {
            StubPrinter printer = new StubPrinter();
            try {
                printer.startServers();
            } catch (IOException e) {
                throw new IllegalStateException("stub printer failed to start", e);
            }
            instance = printer;
        }
        return instance;
    }

    public String host() {
        return host;
    }

    public int ippPort() {
        return ippPort;
    }

    public int rawPort() {
        return rawPort;
    }

    public String name() {
        return name;
    }

    public File jobsDir() {
        return jobsDir;
    }

    public List<Job> jobs() {
        synchronized (jobs) {
            return new ArrayList<>(jobs);
        }
    }

    /** A printer that rejects Create-Job (operation not supported), as some do. */
    public void setCreateJobSupported(boolean supported) {
        createJobSupported = supported;
    }

    public void setDocumentFormats(String... supported) {
        formats = Arrays.asList(supported);
    }

    /** How long a job stays "processing" after its data arrived. */
    public void setPrintMillis(long millis) {
        printMillis = millis;
    }

    private void startServers() throws IOException {
        if (!jobsDir.isDirectory() && !jobsDir.mkdirs()) {
            throw new IOException("cannot create " + jobsDir);
        }
        InetAddress address = InetAddress.getByName(host);
        HttpServer http;
        try {
            http = HttpServer.create(new InetSocketAddress(address, ippPort), 16);
        } catch (java.net.SocketException e) {
            if (System.getProperty("stubprinter.ippPort") != null) throw e;
            ippPort = 8631; // a user that may not bind IPP's own port
            http = HttpServer.create(new InetSocketAddress(address, ippPort), 16);
        }
        http.createContext("/", this::handleHttp);
        http.setExecutor(Executors.newCachedThreadPool(daemon("stubprinter-ipp")));
        http.start();

        ServerSocket raw = new ServerSocket(rawPort, 16, address);
        Thread rawThread = new Thread(() -> acceptRaw(raw), "stubprinter-raw");
        rawThread.setDaemon(true);
        rawThread.start();

        JmDNS jmdns = JmDNS.create(address, "stubprinter");
        jmdns.registerService(ServiceInfo.create("_ipp._tcp.local.", name, ippPort, 0, 0,
                Map.of("rp", "ipp/print", "ty", name, "pdl", String.join(",", formats), "Color", "T", "Duplex", "T")));
        jmdns.registerService(ServiceInfo.create("_pdl-datastream._tcp.local.", name, rawPort, 0, 0,
                Map.of("ty", name, "pdl", String.join(",", formats))));
    }

    // ── raw port: every connection is one job ──

    private void acceptRaw(ServerSocket server) {
        while (!server.isClosed()) {
            try {
                Socket socket = server.accept();
                Thread t = new Thread(() -> readRaw(socket), "stubprinter-raw-job");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void readRaw(Socket socket) {
        try (Socket s = socket; InputStream in = s.getInputStream()) {
            byte[] data = readAll(in);
            if (data.length == 0) {
                return;
            }
            Job job = newJob("raw");
            job.attributes.put("document-format", "application/octet-stream");
            store(job, data);
            job.state = JobState.completed;
        } catch (IOException ignored) {
        }
    }

    // ── IPP over HTTP ──

    private void handleHttp(HttpExchange exchange) throws IOException {
        try {
            if (!"POST".equals(exchange.getRequestMethod())) {
                exchange.sendResponseHeaders(405, -1);
                return;
            }
            IppInputStream in = new IppInputStream(exchange.getRequestBody());
            IppPacket request = in.readPacket();
            IppPacket response = answer(request, in);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            response.write(out);
            exchange.getResponseHeaders().set("Content-Type", "application/ipp");
            exchange.sendResponseHeaders(200, out.size());
            try (OutputStream body = exchange.getResponseBody()) {
                out.writeTo(body);
            }
        } catch (RuntimeException e) {
            exchange.sendResponseHeaders(400, -1);
        } finally {
            exchange.close();
        }
    }

    private IppPacket answer(IppPacket request, InputStream data) throws IOException {
        Operation op = request.getOperation();
        int requestId = request.getRequestId();
        // Every printer attribute is returned whatever the request's requested-attributes names,
        // whereas IPP has a printer return only the requested attributes or groups.
        if (Operation.getPrinterAttributes.equals(op)) {
            return response(Status.successfulOk, requestId).putPrinterAttributes(printerAttributes()).build();
        }
        if (Operation.validateJob.equals(op)) {
            // Only document-format is checked here, while IPP's Validate-Job checks a request as
            // Print-Job would without its data, so unsupported copies, sides or media still get
            // successful-ok.
            return response(formatStatus(request), requestId).build();
        }
        if (Operation.createJob.equals(op)) {
            if (!createJobSupported) {
                return response(Status.serverErrorOperationNotSupported, requestId).build();
            }
            Job job = newJob("ipp");
            copyAttributes(request, job);
            return jobResponse(job, requestId);
        }
        if (Operation.printJob.equals(op)) {
            Status status = formatStatus(request);
            if (!status.equals(Status.successfulOk)) {
                return response(status, requestId).build();
            }
            Job job = newJob("ipp");
            copyAttributes(request, job);
            receive(job, data);
            return jobResponse(job, requestId);
        }
        if (Operation.sendDocument.equals(op)) {
            Job job = findJob(request);
            if (job == null) {
                return response(Status.clientErrorNotFound, requestId).build();
            }
            // No document-format check is made here, so a format outside document-format-supported
            // is stored, whereas an IPP printer rejects such a format on Send-Document as on
            // Print-Job.
            copyAttributes(request, job);
            receive(job, data);
            return jobResponse(job, requestId);
        }
        if (Operation.getJobAttributes.equals(op)) {
            Job job = findJob(request);
            if (job == null) {
                return response(Status.clientErrorNotFound, requestId).build();
            }
            return jobResponse(job, requestId);
        }
        if (Operation.cancelJob.equals(op)) {
            Job job = findJob(request);
            if (job == null) {
                return response(Status.clientErrorNotFound, requestId).build();
            }
            advance(job);
            if (job.state == JobState.completed) {
                return response(Status.clientErrorNotPossible, requestId).build();
            }
            job.state = JobState.canceled;
            return response(Status.successfulOk, requestId).build();
        }
        return response(Status.serverErrorOperationNotSupported, requestId).build();
    }

    private List<Attribute<?>> printerAttributes() {
        URI uri = URI.create("ipp://" + host + ":" + ippPort + "/ipp/print");
        boolean busy = false;
        for (Job job : jobs()) {
            advance(job);
            busy |= job.state == JobState.processing;
        }
        List<Attribute<?>> attrs = new ArrayList<>();
        attrs.add(Types.printerUriSupported.of(uri));
        attrs.add(Types.printerName.of(name));
        attrs.add(Types.printerMakeAndModel.of(name));
        attrs.add(Types.printerState.of(busy ? PrinterState.processing : PrinterState.idle));
        // The state reasons stay none and the supply levels below are fixed at 80 and 35 percent,
        // whereas a real printer reports its current conditions and levels.
        attrs.add(Types.printerStateReasons.of("none"));
        attrs.add(Types.operationsSupported.of(Operation.printJob, Operation.validateJob, Operation.createJob,
                Operation.sendDocument, Operation.cancelJob, Operation.getJobAttributes, Operation.getPrinterAttributes));
        attrs.add(Types.documentFormatSupported.of(formats));
        attrs.add(Types.copiesSupported.of(new kotlin.ranges.IntRange(1, 99)));
        attrs.add(Types.copiesDefault.of(1));
        attrs.add(Types.sidesSupported.of(Sides.oneSided, Sides.twoSidedLongEdge, Sides.twoSidedShortEdge));
        attrs.add(Types.sidesDefault.of(Sides.oneSided));
        attrs.add(Types.colorSupported.of(true));
        attrs.add(Types.printColorModeSupported.of(PrintColorMode.color, PrintColorMode.monochrome));
        attrs.add(Types.printColorModeDefault.of(PrintColorMode.color));
        attrs.add(Types.mediaSupported.of("iso_a4_210x297mm", "na_letter_8.5x11in"));
        attrs.add(Types.mediaReady.of("iso_a4_210x297mm"));
        attrs.add(Types.mediaDefault.of("iso_a4_210x297mm"));
        attrs.add(Types.pclmStripHeightPreferred.of(16));
        attrs.add(Types.pclmStripHeightSupported.of(16));
        attrs.add(Types.printerSupply.of(
                new KeyValues("type", "tonerCartridge", "maxcapacity", "100", "level", "80",
                        "class", "supplyThatIsConsumed", "unit", "percent", "colorantname", "black"),
                new KeyValues("type", "tonerCartridge", "maxcapacity", "100", "level", "35",
                        "class", "supplyThatIsConsumed", "unit", "percent", "colorantname", "cyan")));
        return attrs;
    }

    private Status formatStatus(IppPacket request) {
        String format = request.getString(Tag.operationAttributes, Types.documentFormat);
        return format == null || formats.contains(format) ? Status.successfulOk
                : Status.clientErrorDocumentFormatNotSupported;
    }

    private IppPacket jobResponse(Job job, int requestId) {
        advance(job);
        URI jobUri = URI.create("ipp://" + host + ":" + ippPort + "/ipp/print/" + job.id);
        String impressions = job.attributes.get("job-impressions-completed");
        return response(Status.successfulOk, requestId)
                .putJobAttributes(Types.jobId.of(job.id), Types.jobUri.of(jobUri), Types.jobState.of(job.state),
                        Types.jobStateReasons.of(job.state == JobState.completed ? "job-completed-successfully" : "none"),
                        Types.jobImpressionsCompleted.of(job.state == JobState.completed && impressions != null
                                ? Integer.parseInt(impressions) : 0))
                .build();
    }

    private static IppPacket.Builder response(Status status, int requestId) {
        return IppPacket.response(status).setRequestId(requestId);
    }

    private Job findJob(IppPacket request) {
        Integer id = request.getValue(Tag.operationAttributes, Types.jobId);
        if (id == null) {
            return null;
        }
        for (Job job : jobs()) {
            if (job.id == id) {
                return job;
            }
        }
        return null;
    }

    private Job newJob(String protocol) {
        Job job = new Job(nextJobId.getAndIncrement(), protocol);
        jobs.add(job);
        return job;
    }

    private static void copyAttributes(IppPacket request, Job job) {
        for (Tag tag : new Tag[]{Tag.operationAttributes, Tag.jobAttributes}) {
            if (request.get(tag) == null) {
                continue;
            }
            for (Attribute<?> attribute : request.get(tag)) {
                job.attributes.put(attribute.getName(), attribute.strings().toString());
            }
        }
        String format = request.getString(Tag.operationAttributes, Types.documentFormat);
        if (format != null) {
            job.attributes.put("document-format", format);
        }
    }

    private void receive(Job job, InputStream data) throws IOException {
        if (job.state == JobState.canceled) {
            return;
        }
        store(job, readAll(data));
        job.attributes.put("job-impressions-completed", String.valueOf(countPages(job)));
        job.state = JobState.processing;
        job.doneAt = System.currentTimeMillis() + printMillis;
    }

    private static void advance(Job job) {
        // A job becomes completed only after printMillis have passed and only when a later request
        // calls this, and nothing is printed, whereas a real printer moves the job on as it
        // prints.
        if (job.state == JobState.processing && System.currentTimeMillis() >= job.doneAt) {
            job.state = JobState.completed;
        }
    }

    private void store(Job job, byte[] data) throws IOException {
        String format = job.attributes.getOrDefault("document-format", "application/octet-stream");
        String ext = format.contains("pdf") ? "pdf" : format.contains("PCLm") ? "pclm"
                : format.contains("pwg") ? "pwg" : format.contains("jpeg") ? "jpg" : "bin";
        File file = new File(jobsDir, "job-" + job.id + "-" + job.protocol + "." + ext);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        }
        try (FileOutputStream out = new FileOutputStream(new File(jobsDir, "job-" + job.id + "-" + job.protocol + ".txt"))) {
            out.write(job.attributes.toString().getBytes(StandardCharsets.UTF_8));
        }
        job.file = file;
    }

    /** Pages of the stored payload times copies (PDF/PCLm page objects, PWG page headers). */
    private static int countPages(Job job) throws IOException {
        String text = new String(job.bytes(), StandardCharsets.ISO_8859_1);
        java.util.regex.Matcher m = java.util.regex.Pattern
                .compile(text.startsWith("RaS2") ? "PwgRaster" : "/Type\\s*/Page(?!s)").matcher(text);
        int pages = 0;
        while (m.find()) {
            pages++;
        }
        String copies = job.attributes.getOrDefault("copies", "").replaceAll("[^0-9]", "");
        return Math.max(1, pages) * (copies.isEmpty() ? 1 : Math.max(1, Integer.parseInt(copies)));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[32 * 1024];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static java.util.concurrent.ThreadFactory daemon(String name) {
        return r -> {
            Thread t = new Thread(r, name);
            t.setDaemon(true);
            return t;
        };
    }
}
