/*
 * Stand-in for the app's content bucket (the file store that the app downloads exercise videos,
 * the workout music and exercise previews from; analytics.AppConfig names its prefix URL).
 * A small plain HTTP/1.1 server on this machine: it listens on the loopback interface on a free
 * port that the system picks (so parallel runs don't clash) and serves the files under a folder by
 * their path, e.g. GET /videos/cheek_lift.mp4. "Range: bytes=N-" (or N-M) gets 206 with
 * Content-Range, a range starting at or past the end gets 416, a missing file 404. The tiny
 * placeholder media it ships with are in stubs/contentserver/files. It counts the requests per path,
 * so a test can see what the app fetched. start() points the app's content setting
 * (AppConfig.CONTENT_URL_PROPERTY) at it; the app reads the setting when it builds its downloader.
 */
package contentserver;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import analytics.AppConfig;

public final class ContentServer implements Closeable {
    /** The folder of placeholder media, relative to the project folder (the working directory of a run). */
    public static final String DEFAULT_ROOT = "stubs/contentserver/files";

    private static final Pattern RANGE = Pattern.compile("bytes=(\\d+)-(\\d*)");

    private final File root;
    private final ServerSocket socket;
    private final List<String> requests = new CopyOnWriteArrayList<>();
    private final List<String> rangeRequests = new CopyOnWriteArrayList<>();
    private volatile boolean closed;

    private ContentServer(File root) throws IOException {
        this.root = root;
        this.socket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread acceptor = new Thread(this::acceptLoop, "content-server");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    /** Serves the shipped placeholder media and points the app's content URL at this server. */
    public static ContentServer start() throws IOException {
        return start(new File(DEFAULT_ROOT));
    }

    /** Serves the files under root and points the app's content URL at this server. */
    public static ContentServer start(File root) throws IOException {
        if (!root.isDirectory()) {
            throw new IOException("No content folder " + root.getAbsolutePath());
        }
        ContentServer server = new ContentServer(root);
        System.setProperty(AppConfig.CONTENT_URL_PROPERTY, server.url());
        return server;
    }

    /** The prefix URL of the served files, ending with "/". */
    public String url() {
        return "http://localhost:" + socket.getLocalPort() + "/";
    }

    /** The paths requested so far (e.g. "/videos/cheek_lift.mp4"), in order, one per request. */
    public List<String> requests() {
        return new ArrayList<>(requests);
    }

    /** The requests that asked for a range, as "path range", e.g. "/videos/cheek_lift.mp4 bytes=300-". */
    public List<String> rangeRequests() {
        return new ArrayList<>(rangeRequests);
    }

    /** How many requests asked for this path. */
    public int requestCount(String path) {
        int count = 0;
        for (String requested : requests) {
            if (requested.equals(path)) count++;
        }
        return count;
    }

    /**
     * Stops listening (later requests to its URL are refused) and takes the content setting back
     * if it still names this server.
     */
    @Override
    public void close() throws IOException {
        closed = true;
        socket.close();
        if (url().equals(System.getProperty(AppConfig.CONTENT_URL_PROPERTY))) {
            System.clearProperty(AppConfig.CONTENT_URL_PROPERTY);
        }
    }

    private void acceptLoop() {
        while (!closed) {
            try {
                Socket client = socket.accept();
                Thread handler = new Thread(() -> handle(client), "content-server-request");
                handler.setDaemon(true);
                handler.start();
            } catch (IOException e) {
                if (!closed) e.printStackTrace();
            }
        }
    }

    private void handle(Socket client) {
        try (Socket s = client; InputStream in = new BufferedInputStream(s.getInputStream());
             OutputStream out = s.getOutputStream()) {
            String requestLine = readLine(in);
            if (requestLine == null || requestLine.isEmpty()) return;
            String range = null;
            for (String header = readLine(in); header != null && !header.isEmpty(); header = readLine(in)) {
                int colon = header.indexOf(':');
                if (colon > 0 && header.substring(0, colon).trim().equalsIgnoreCase("Range")) {
                    range = header.substring(colon + 1).trim();
                }
            }
            String[] parts = requestLine.split(" ");
            if (parts.length < 2 || !(parts[0].equals("GET") || parts[0].equals("HEAD"))) {
                send(requestLine, out, 405, "Method Not Allowed", null, null, 0, 0, false);
                return;
            }
            String path = URLDecoder.decode(parts[1].split("\\?")[0], StandardCharsets.UTF_8.name());
            String request = parts[0] + " " + path + (range == null ? "" : " (Range: " + range + ")");
            requests.add(path);
            if (range != null) rangeRequests.add(path + " " + range);
            File file = new File(root, path.replaceAll("^/+", ""));
            if (path.contains("..") || !file.isFile()) {
                send(request, out, 404, "Not Found", null, null, 0, 0, false);
                return;
            }
            long length = file.length();
            boolean body = parts[0].equals("GET");
            if (range == null) {
                send(request, out, 200, "OK", file, null, 0, length, body);
                return;
            }
            Matcher matcher = RANGE.matcher(range);
            long start = matcher.matches() ? Long.parseLong(matcher.group(1)) : -1;
            if (start < 0 || start >= length) {
                send(request, out, 416, "Range Not Satisfiable", null, "bytes */" + length, 0, 0, false);
                return;
            }
            long end = matcher.group(2).isEmpty() ? length - 1 : Math.min(Long.parseLong(matcher.group(2)), length - 1);
            send(request, out, 206, "Partial Content", file, "bytes " + start + "-" + end + "/" + length, start, end - start + 1, body);
        } catch (IOException e) {
            // The client went away; nothing to answer.
        }
    }

    private void send(String request, OutputStream out, int code, String reason, File file, String contentRange,
                      long offset, long count, boolean body) throws IOException {
        System.out.println("[content server] " + request + " -> " + code + " " + reason
                + (contentRange == null ? "" : ", " + contentRange) + ", " + count + " bytes");
        StringBuilder head = new StringBuilder("HTTP/1.1 ").append(code).append(' ').append(reason).append("\r\n");
        head.append("Content-Type: ").append(file == null ? "text/plain" : contentType(file.getName())).append("\r\n");
        head.append("Content-Length: ").append(count).append("\r\n");
        head.append("Accept-Ranges: bytes\r\n");
        if (contentRange != null) head.append("Content-Range: ").append(contentRange).append("\r\n");
        head.append("Connection: close\r\n\r\n");
        out.write(head.toString().getBytes(StandardCharsets.US_ASCII));
        if (body && file != null) {
            try (RandomAccessFile data = new RandomAccessFile(file, "r")) {
                data.seek(offset);
                byte[] buffer = new byte[8192];
                long left = count;
                while (left > 0) {
                    int read = data.read(buffer, 0, (int) Math.min(buffer.length, left));
                    if (read < 0) break;
                    out.write(buffer, 0, read);
                    left -= read;
                }
            }
        }
        out.flush();
    }

    private static String contentType(String name) {
        String lower = name.toLowerCase(Locale.US);
        if (lower.endsWith(".mp4")) return "video/mp4";
        if (lower.endsWith(".mp3")) return "audio/mpeg";
        if (lower.endsWith(".png")) return "image/png";
        if (lower.endsWith(".jpg")) return "image/jpeg";
        return "application/octet-stream";
    }

    private static String readLine(InputStream in) throws IOException {
        StringBuilder line = new StringBuilder();
        for (int c = in.read(); c != -1; c = in.read()) {
            if (c == '\n') return line.toString();
            if (c != '\r') line.append((char) c);
        }
        return line.length() == 0 ? null : line.toString();
    }
}
