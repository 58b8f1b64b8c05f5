/*
 * Serves every request through handle, which routes by path. Converter uploads are split into form
 * parts and, like completion prompts, go to submit, polls go to poll, /files/ downloads return a
 * finished job's bytes, and any RuntimeException on the way becomes a 500 error reply. submit
 * takes the next id from the shared counter, stores a Job in the concurrent map and queues the
 * work on the single worker thread, so jobs run one at a time in submission order while the reply
 * with status 0 goes back at once. The worker sets out before it sets status 2, and poll reports
 * status 1 on a job's first poll whatever its state and the stored status after that, adding the
 * error, the file URL or the text. start must run before any request, since submit needs worker
 * and poll reads the server's port; stop leaves the jobs map and the id counter as they are, so
 * ids keep rising across restarts.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;
import org.apache.pdfbox.text.PDFTextStripper;
import org.apache.poi.extractor.ExtractorFactory;
import org.apache.poi.extractor.POITextExtractor;
import org.apache.poi.ss.usermodel.ClientAnchor;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.util.Units;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.apache.poi.xwpf.usermodel.Document;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFRun;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

/**
 * Stand-in for the conversion service behind OpenAIServer (the real one can't be had). It speaks
 * the same HTTP protocol on 127.0.0.1: a submit is answered {"data":{"id":N,"status":0}}, a poll of
 * queues-convert/N or queues/N reports status 1 (running) at least once, then 2 (done, with
 * value.url or value.text_response) or 3 (failed, with error); /files/N.ext serves the result.
 * Real work: an office file (doc/docx/xls/xlsx/ppt/pptx) becomes a PDF carrying its text (Apache
 * POI reads, PDFBox writes); a PDF becomes a DOCX carrying its text (PDFBox reads, POI writes).
 * Plain stand-ins, as nothing here does OCR or runs a language model: image(s) to DOCX and image to
 * XLSX return a DOCX/XLSX holding the uploaded images under a first line saying so; the text
 * completion answers with the prompt's own text. Any AuthorizationApi value is accepted.
 * start() runs it and sets the setting "converter.base_url" (and "converter.token_secret" to a
 * random value when unset), which OpenAIServer reads; stop() ends it.
 */
public final class ConversionServer {
    static final String NOTE = "Stand-in conversion (no OCR here): the uploaded image follows.";
    /** The AuthorizationApi header of the last request. */
    public static volatile String lastAuthorization;
    private static final Map<Integer, Job> jobs = new ConcurrentHashMap<>();
    private static final AtomicInteger ids = new AtomicInteger();
    private static HttpServer server;
    private static ExecutorService worker;

    static final class Job {
        final String ext;
        volatile int status = 1;
        volatile String error;
        volatile byte[] out;
        volatile boolean polled;

        Job(String ext) {
            this.ext = ext;
        }
    }

    static final class Part {
        final String name;
        final byte[] data;

        Part(String name, byte[] data) {
            this.name = name;
            this.data = data;
        }
    }

    private ConversionServer() {
    }

    /** Starts the server once and returns the base URL the app's client uses. */
    public static synchronized String start() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", ConversionServer::handle);
            server.setExecutor(Executors.newCachedThreadPool(ConversionServer::daemon));
            worker = Executors.newSingleThreadExecutor(ConversionServer::daemon);
            server.start();
        }
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/api/v1/";
        System.setProperty("converter.base_url", base);
        if (System.getProperty("converter.token_secret") == null) {
            byte[] secret = new byte[24];
            new SecureRandom().nextBytes(secret);
            System.setProperty("converter.token_secret", java.util.HexFormat.of().formatHex(secret));
        }
        return base;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            worker.shutdownNow();
            server = null;
        }
    }

    private static Thread daemon(Runnable r) {
        Thread t = new Thread(r, "conversion-server");
        t.setDaemon(true);
        return t;
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            lastAuthorization = ex.getRequestHeaders().getFirst("AuthorizationApi");
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                Job job = jobs.get(Integer.parseInt(path.substring(7, path.indexOf('.'))));
                if (job == null || job.out == null) {
                    reply(ex, 404, "application/json", "{\"error\":\"no such file\"}".getBytes(StandardCharsets.UTF_8));
                } else {
                    reply(ex, 200, "application/octet-stream", job.out);
                }
            } else if (path.startsWith("/api/v1/queues-convert/") || path.startsWith("/api/v1/queues/")) {
                poll(ex, Integer.parseInt(path.substring(path.lastIndexOf('/') + 1)), path.contains("convert"));
            } else if (path.equals("/api/v1/openai/completion")) {
                String prompt = new Gson().fromJson(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), JsonObject.class).get("prompt").getAsString();
                submit(ex, "txt", () -> prompt.getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/api/v1/converter/")) {
                List<Part> parts = parts(ex.getRequestBody().readAllBytes(), ex.getRequestHeaders().getFirst("Content-Type"));
                if (parts.isEmpty() || parts.stream().anyMatch(p -> p.data.length == 0)) {
                    json(ex, 400, error("no file uploaded"));
                    return;
                }
                switch (path.substring(18)) {
                    case "convert-to-pdf":
                        submit(ex, "pdf", () -> officeToPdf(parts.get(0).data));
                        break;
                    case "convert-pdf-to-docx":
                        submit(ex, "docx", () -> pdfToDocx(parts.get(0).data));
                        break;
                    case "convert-image-to-docx":
                    case "convert-image-to-docx-multi-image":
                        submit(ex, "docx", () -> imagesToDocx(parts));
                        break;
                    case "convert-image-to-table":
                        submit(ex, "xlsx", () -> imageToXlsx(parts.get(0).data));
                        break;
                    default:
                        json(ex, 404, error("unknown converter"));
                }
            } else {
                json(ex, 404, error("not found"));
            }
        } catch (RuntimeException e) {
            json(ex, 500, error(String.valueOf(e)));
        }
    }

    private static void submit(HttpExchange ex, String ext, Callable<byte[]> work) throws IOException {
        int id = ids.incrementAndGet();
        Job job = new Job(ext);
        jobs.put(id, job);
        worker.execute(() -> {
            try {
                job.out = work.call();
                job.status = 2;
            } catch (Exception e) {
                job.error = e.getMessage() != null ? e.getMessage() : e.toString();
                job.status = 3;
            }
        });
        json(ex, 200, data(id, 0));
    }

    private static void poll(HttpExchange ex, int id, boolean file) throws IOException {
        Job job = jobs.get(id);
        if (job == null) {
            json(ex, 404, error("no such job"));
            return;
        }
        Map<String, Object> d = data(id, job.polled ? job.status : 1);
        job.polled = true;
        Map<String, Object> inner = (Map<String, Object>) d.get("data");
        if ((int) inner.get("status") == 3) {
            inner.put("error", job.error);
        } else if ((int) inner.get("status") == 2) {
            Map<String, Object> value = new HashMap<>();
            if (file) {
                value.put("url", "http://127.0.0.1:" + server.getAddress().getPort() + "/files/" + id + "." + job.ext);
            } else {
                value.put("text_response", new String(job.out, StandardCharsets.UTF_8));
            }
            inner.put("value", value);
        }
        json(ex, 200, d);
    }

    private static Map<String, Object> data(int id, int status) {
        Map<String, Object> inner = new HashMap<>();
        inner.put("id", id);
        inner.put("status", status);
        Map<String, Object> d = new HashMap<>();
        d.put("data", inner);
        return d;
    }

    private static Map<String, Object> error(String message) {
        Map<String, Object> d = new HashMap<>();
        d.put("error", message);
        return d;
    }

    private static void json(HttpExchange ex, int code, Object body) throws IOException {
        reply(ex, code, "application/json", new Gson().toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void reply(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** Splits a multipart/form-data body by its boundary; each part's own content type is ignored. */
    static List<Part> parts(byte[] body, String contentType) {
        List<Part> parts = new ArrayList<>();
        if (contentType == null || !contentType.contains("boundary=")) {
            return parts;
        }
        byte[] boundary = ("--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        byte[] crlf2 = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, boundary, 0);
        while (pos >= 0) {
            int start = pos + boundary.length;
            if (start + 1 >= body.length || (body[start] == '-' && body[start + 1] == '-')) {
                break;
            }
            int headersEnd = indexOf(body, crlf2, start);
            int next = indexOf(body, boundary, headersEnd);
            if (headersEnd < 0 || next < 0) {
                break;
            }
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            int nameAt = headers.indexOf("name=\"") + 6;
            parts.add(new Part(headers.substring(nameAt, headers.indexOf('"', nameAt)), Arrays.copyOfRange(body, headersEnd + 4, next - 2)));
            pos = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) {
                if (data[i + j] != what[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    static byte[] officeToPdf(byte[] office) throws IOException {
        String text;
        try (POITextExtractor extractor = ExtractorFactory.createExtractor(new ByteArrayInputStream(office))) {
            text = extractor.getText();
        }
        PDType1Font font = new PDType1Font(Standard14Fonts.FontName.HELVETICA);
        try (PDDocument pdf = new PDDocument(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            PDPageContentStream page = null;
            float y = 0;
            for (String line : wrap(text, 95)) {
                if (page == null || y < 50) {
                    if (page != null) {
                        page.endText();
                        page.close();
                    }
                    PDPage p = new PDPage(PDRectangle.A4);
                    pdf.addPage(p);
                    page = new PDPageContentStream(pdf, p);
                    page.beginText();
                    page.setFont(font, 10);
                    page.newLineAtOffset(40, 800);
                    y = 800;
                }
                page.showText(encodable(font, line));
                page.newLineAtOffset(0, -13);
                y -= 13;
            }
            if (page == null) {
                pdf.addPage(new PDPage(PDRectangle.A4));
            } else {
                page.endText();
                page.close();
            }
            pdf.save(out);
            return out.toByteArray();
        }
    }

    private static List<String> wrap(String text, int width) {
        List<String> lines = new ArrayList<>();
        for (String line : text.split("\\r?\\n|\\r")) {
            line = line.replace('\t', ' ');
            while (line.length() > width) {
                int cut = line.lastIndexOf(' ', width);
                cut = cut > 0 ? cut : width;
                lines.add(line.substring(0, cut));
                line = line.substring(cut).trim();
            }
            lines.add(line);
        }
        return lines;
    }

    /** The standard PDF font has no glyph for some characters: those become '?'. */
    private static String encodable(PDType1Font font, String line) throws IOException {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < line.length(); i++) {
            char c = line.charAt(i);
            try {
                font.encode(String.valueOf(c));
                sb.append(c);
            } catch (IllegalArgumentException e) {
                sb.append('?');
            }
        }
        return sb.toString();
    }

    static byte[] pdfToDocx(byte[] pdfBytes) throws IOException {
        try (PDDocument pdf = Loader.loadPDF(pdfBytes); XWPFDocument docx = new XWPFDocument()) {
            for (String line : new PDFTextStripper().getText(pdf).split("\\r?\\n")) {
                docx.createParagraph().createRun().setText(line);
            }
            return bytes(docx);
        }
    }

    static byte[] imagesToDocx(List<Part> images) throws Exception {
        try (XWPFDocument docx = new XWPFDocument()) {
            docx.createParagraph().createRun().setText(NOTE);
            for (Part image : images) {
                BufferedImage img = image(image.data);
                double scale = Math.min(1.0, 450.0 / img.getWidth());
                XWPFRun run = docx.createParagraph().createRun();
                run.addPicture(new ByteArrayInputStream(png(img)), Document.PICTURE_TYPE_PNG, image.name + ".png",
                        Units.toEMU(img.getWidth() * scale), Units.toEMU(img.getHeight() * scale));
            }
            return bytes(docx);
        }
    }

    static byte[] imageToXlsx(byte[] image) throws Exception {
        byte[] png = png(image(image));
        try (XSSFWorkbook book = new XSSFWorkbook(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            Sheet sheet = book.createSheet("Sheet1");
            sheet.createRow(0).createCell(0).setCellValue(NOTE);
            ClientAnchor anchor = book.getCreationHelper().createClientAnchor();
            anchor.setCol1(0);
            anchor.setRow1(2);
            anchor.setCol2(8);
            anchor.setRow2(22);
            sheet.createDrawingPatriarch().createPicture(anchor, book.addPicture(png, Workbook.PICTURE_TYPE_PNG));
            book.write(out);
            return out.toByteArray();
        }
    }

    private static BufferedImage image(byte[] data) throws IOException {
        BufferedImage img = ImageIO.read(new ByteArrayInputStream(data));
        if (img == null) {
            throw new IOException("The upload is not an image");
        }
        return img;
    }

    private static byte[] png(BufferedImage img) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static byte[] bytes(XWPFDocument docx) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        docx.write(out);
        return out.toByteArray();
    }
}
