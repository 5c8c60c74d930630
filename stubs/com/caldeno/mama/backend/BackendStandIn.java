package com.caldeno.mama.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * Stands in for the app's backend, which cannot be had. Listens on loopback only and answers every
 * path with the envelope MyGsonResponseBodyConverter reads (success, code, message, result). The
 * result of "app/x/y" is the seed file &lt;seed&gt;/app/x/y.json, or app/x/y@name=value.json where the
 * request has that parameter value; a seed file that is itself an
 * envelope (an object with "success" and "code") is sent as it is, which is how a failure is seeded;
 * a path with no seed file gets success and an empty result. A path whose last part has a dot
 * (e.g. download/version.json, journal/qr.png) is a plain file, sent as its bytes with the content
 * type its name gives. It also answers as an HTTP proxy (a request for another host's URL, e.g.
 * the picture host's), from the same seed by that URL's path. A multipart upload with a file (the
 * Qiniu SDK's form upload) keeps the file for the run under the upload's "key" field (its SHA-1 in
 * hex when it has none) and answers {"key": ...}; the app's own upload (app/file/upload2, each
 * file under "file") keeps each file under its SHA-1 and answers {"isSuccess": true, "result":
 * the keys, comma-joined}; a GET for a key, on any host, is served the file. Each request is logged.
 * Run beside the app: java ... com.caldeno.mama.backend.BackendStandIn &lt;seed folder&gt; [port]
 */
public class BackendStandIn extends Dispatcher {

    private final File seedDir;
    private final MockWebServer server = new MockWebServer();
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>(); // each uploaded file, by its key

    public BackendStandIn(File seedDir) {
        this.seedDir = seedDir;
        server.setDispatcher(this);
    }

    /** Starts on 127.0.0.1 (port 0 picks a free one) and returns the base URL for UrlConfig.BASE_URL. */
    public String start(int port) throws IOException {
        server.start(InetAddress.getByName("127.0.0.1"), port);
        return "http://127.0.0.1:" + server.getPort() + "/";
    }

    public void stop() throws IOException {
        server.shutdown();
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        String target = request.getRequestLine().split(" ")[1]; // a whole URL when asked as a proxy
        HttpUrl url = target.startsWith("http") ? HttpUrl.parse(target) : request.getRequestUrl();
        String path = String.join("/", url.pathSegments()); // decoded, as a name the picture host is given whole
        String type = request.getHeader("Content-Type");
        String params = request.getBody().size() == 0 ? url.query()
                : type != null && type.startsWith("multipart/") ? "(" + type.split(";")[0] + ", " + request.getBody().size() + " bytes)"
                : HttpUrl.parse("http://form/?" + request.getBody().readUtf8()).query();
        System.out.println(request.getMethod() + " " + (target.startsWith("http") ? "http://" + url.host() : "") + "/" + path + " " + (params == null ? "" : params));

        if (type != null && type.startsWith("multipart/")) {
            List<String> keys = keep(request.getBody().readByteArray(), type);
            if (!keys.isEmpty()) {
                System.out.println("kept upload " + String.join(",", keys));
                JsonObject answer = new JsonObject();
                if (path.equals("app/file/upload2")) {
                    answer.addProperty("isSuccess", true);
                    answer.addProperty("message", "");
                    answer.addProperty("result", String.join(",", keys));
                } else {
                    // Qiniu's default form-upload answer also carries the file's hash; only key is
                    // given here.
                    answer.addProperty("key", keys.get(0));
                }
                return json(answer.toString());
            }
        }
        byte[] upload = uploads.get(path);
        if (upload != null) {
            return file(upload, guessType(upload));
        }

        boolean plainFile = path.substring(path.lastIndexOf('/') + 1).contains(".");
        File seed = new File(seedDir, plainFile ? path : path + ".json");
        for (String param : plainFile || params == null ? new String[0] : params.split("&")) {
            File one = new File(seedDir, path + "@" + param + ".json"); // the answer for one parameter's value
            if (one.isFile()) seed = one;
        }
        try {
            if (plainFile) {
                return !seed.isFile() ? new MockResponse().setResponseCode(404) : path.endsWith(".json") ? json(read(seed))
                        : file(Files.readAllBytes(seed.toPath()), URLConnection.guessContentTypeFromName(seed.getName()));
            }
            JsonElement result = seed.isFile() ? JsonParser.parseString(read(seed)) : null;
            if (result != null && result.isJsonObject()
                    && result.getAsJsonObject().has("success") && result.getAsJsonObject().has("code")) {
                return json(result.toString());
            }
            JsonObject envelope = new JsonObject();
            envelope.addProperty("success", true);
            envelope.addProperty("code", 200);
            envelope.addProperty("message", "");
            if (result == null) {
                envelope.addProperty("result", "");
            } else {
                envelope.add("result", result);
            }
            return json(envelope.toString());
        } catch (IOException | RuntimeException e) {
            System.out.println("seed " + seed + ": " + e);
            return new MockResponse().setResponseCode(500);
        }
    }

    /** Keeps each file part of a multipart body, under the "key" part for a lone file; returns the keys. */
    private List<String> keep(byte[] body, String type) {
        String boundary = type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        String key = null;
        List<byte[]> files = new ArrayList<>();
        // ISO-8859-1: one char a byte, so a part's bytes come back whole
        for (String part : new String(body, StandardCharsets.ISO_8859_1).split("\r\n--" + Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = part.substring(0, head);
            byte[] content = part.substring(head + 4).getBytes(StandardCharsets.ISO_8859_1);
            if (headers.contains("name=\"key\"")) key = new String(content, StandardCharsets.UTF_8);
            else if (headers.contains("filename=")) files.add(content);
        }
        List<String> keys = new ArrayList<>();
        for (byte[] file : files) {
            String name = key;
            if (name == null || files.size() > 1) {
                try {
                    StringBuilder hex = new StringBuilder();
                    for (byte b : MessageDigest.getInstance("SHA-1").digest(file)) hex.append(String.format("%02x", b));
                    name = hex.toString();
                } catch (NoSuchAlgorithmException e) {
                    throw new IllegalStateException(e);
                }
            }
            uploads.put(name, file);
            keys.add(name);
        }
        return keys;
    }

    private static String guessType(byte[] bytes) {
        try {
            return URLConnection.guessContentTypeFromStream(new java.io.ByteArrayInputStream(bytes));
        } catch (IOException e) {
            return null;
        }
    }

    private static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    /** A file's bytes, with its content type where one is known. */
    private static MockResponse file(byte[] bytes, String type) {
        return new MockResponse().setHeader("Content-Type", type == null ? "application/octet-stream" : type)
                .setBody(new Buffer().write(bytes));
    }

    private static MockResponse json(String body) {
        return new MockResponse().setHeader("Content-Type", "application/json;charset=UTF-8")
                .setBody(body);
    }

    public static void main(String[] args) throws IOException {
        BackendStandIn backend = new BackendStandIn(new File(args.length > 0 ? args[0] : "stubs/seed"));
        System.out.println("backend stand-in at " + backend.start(args.length > 1 ? Integer.parseInt(args[1]) : 8080));
    }
}
