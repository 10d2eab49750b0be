/*
 * Runs HTTP requests for the SDK through one shared OkHttp client and returns results either as
 * raw streams to a ResponseListener or as text to a RouteCallback. load and loadWithListener check
 * the URL, pick a path by request method, and move the work onto ThreadManager; both paths end in
 * send, which builds the request against the current gateway config and enqueues it. For
 * callbacks, handleResponse may first copy a successful body to the request's cache file, then
 * reads the text and delivers it on another async task. Options, client and gateway are static and
 * shared by all calls: setOptions drops the client so the next getHttpClient rebuilds it, and
 * resolveGateway fetches the gateway used by later requests.
 */
package com.quadarix.core;

import android.webkit.URLUtil;

import com.quadarix.core.errors.MIError;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.UnknownHostException;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Class for processing urls in the SDK through a queue.
 * Cache mechanism should be moved out of the class, but for now it sits here.
 */
final class ScopingQueue {

    public static final int NONE = 0;
    /**
     * Set by setOptions and read only when the client is built; null means 60-second timeouts and
     * no base-URL rewrite.
     */
    private static MPNetworkOptions networkOptions;
    /**
     * Shared by the cache-file write in handleResponse and by readText, so only one thread copies
     * or reads a stream through them at a time.
     */
    private static final Object lock = new Object();
    /**
     * Built lazily by getHttpClient and reset to null by setOptions; both are synchronized on the
     * class, so a rebuild can't interleave with a reset.
     */
    private static OkHttpClient httpClient;

    /**
     * Passed to every DownloadRequest.buildRequest and read for the session token in latency
     * checks; it stays null until a gateway reply parses.
     */
    private static GatewayConfig gateway;

    private ScopingQueue() {
    }

    /**
     * Sets options.
     *
     * @param options the options
     */
    static synchronized void setOptions(MPNetworkOptions options) {
        networkOptions = options;
        // By setting the OkHttpClient to null, getHttpClient() will later
        // construct a new OkHttpClient with the new options applied.
        httpClient = null;
    }

    /**
     * Fetch.
     *
     * @param request  the request
     * @param callback the callback
     */
    private static void fetch(DownloadRequest request, final RouteCallback callback) {
        // Runs on a ThreadManager task started by runAsyncBody; the HTTP call itself is still
        // enqueued asynchronously by send.
        sendToBodyCallback(request, callback);
    }

    /**
     * Gets options.
     *
     * @return the options
     */
    static MPNetworkOptions getOptions() {
        return networkOptions;
    }

    /**
     * Returns as soon as the call is enqueued, so the listener is invoked later on an OkHttp
     * callback thread; with a null listener the result is dropped.
     */
    private static void send(final DownloadRequest download, final ResponseListener listener) {
        final Request request = download.buildRequest(gateway);

        try {
            OkHttpClient client = getHttpClient();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    String logMsg;
                    // Failures start at 400; an unknown host becomes 404 and an IOException whose
                    // message is exactly "timeout" becomes 408, so callers always get an HTTP-like
                    // code with a null stream.
                    int responseCode = 400;
                    // Compares the exact class, so a subclass of UnknownHostException falls
                    // through to the other branches.
                    if (e.getClass() == UnknownHostException.class) {
                        logMsg = LogMessageBuilder.of("UnknownHostException for ").append(download.getUrl()).toString();
                        responseCode = 404;
                    } else if ("timeout".equals(e.getMessage())) {
                        logMsg = LogMessageBuilder.of("Connection timed out : ").append(download.getUrl()).toString();
                        responseCode = 408;
                    } else {
                        logMsg = LogMessageBuilder.of("Unknown error: ").append(e.getMessage()).toString();
                    }

                    if (MPDebugLog.isDeveloperMode()) {
                        MPDebugLog.LogW("w4", logMsg);
                    }

                    if (listener != null) {
                        listener.onResponse(download, null, responseCode, null);
                    }
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {

                    InputStream is = null;
                    String lastHeader = null;
                    int responeCode = response.code();
                    // Only codes that HttpErrorCodes.classify puts in group 2 get a body stream;
                    // any other code reaches the listener with a null stream and no Last-Modified
                    // value.
                    if (HttpErrorCodes.classify(responeCode) == 2) {

                        String contentEncoding = response.header("Content-Encoding");

                        ResponseBody body = response.body();
                        if (body != null) {
                            is = new BufferedInputStream(body.source().inputStream());
                        }

                        // The GZIPInputStream constructor reads the gzip header at once, so a
                        // corrupt header throws out of onResponse before the listener is called.
                        if (contentEncoding != null && contentEncoding.toLowerCase(Locale.ROOT).contains("gzip")) {
                            is = new GZIPInputStream(is);
                        }

                        // Get the Last-Modified header and pass it through.
                        lastHeader = response.header("Last-Modified");
                        // A Last-Modified value that HttpDateFormatter can't parse is dropped, so
                        // listeners get either a parsable date string or null.
                        if (HttpDateFormatter.parseDate(lastHeader) == null) {
                            lastHeader = null;
                        }

                        if (MPDebugLog.isDeveloperMode()) {
                            MPDebugLog.LogI("w4", LogMessageBuilder.of("Response from: ").append(download.getUrl()).append(" ResponseCode : ").append(responeCode).toString());
                        }
                    }

                    // The listener has to consume the stream inside this call, because closing the
                    // body right after it returns also ends the stream.
                    if (listener != null) {
                        listener.onResponse(download, is, responeCode, lastHeader);
                    }

                    if (response.body() != null) {
                        response.body().close();
                    }
                }
            });
        } catch (Exception e) {
            // Errors while getting the client or enqueuing land here rather than in onFailure, for
            // example an invalid base URL that makes HttpUrl.get throw; they are reported as 503
            // with no stream.
            if (MPDebugLog.isDeveloperMode()) {
                MPDebugLog.LogI("w4", e.getMessage());
            }
            if (listener != null) {
                listener.onResponse(download, null, 503, null); // 503 == Service Unavailable
            }
        }
    }

    /**
     * Load.
     *
     * @param url      the url
     * @param callback the callback
     */
    static void load(DownloadRequest url, final RouteCallback callback) {
        // Invalid URLs and method values other than 1, 2 or 3 are dropped with no call to the
        // callback.
        if (URLUtil.isValidUrl(url.getUrl())) {
            // request methods 1 and 3 go through runAsyncBody, method 2 through loadAsync
            if (url.getMethod() == 1 || url.getMethod() == 3) {
                runAsyncBody(url, callback);
            } else if (url.getMethod() == 2) {
                loadAsync(url, callback);
            }
        }
    }

    /**
     * Ends in sendToBodyCallback just like runAsyncBody; the two paths differ only in the wrapper
     * run on the ThreadManager task.
     */
    private static void loadAsync(final DownloadRequest url, final RouteCallback callback) {
        ThreadManager.executeAsync(() -> sendBody(url, callback));
    }

    private static void fetchWithListener(DownloadRequest request, final ResponseListener listener) {
        send(request, listener);
    }

    private static void sendBody(DownloadRequest request, final RouteCallback callback) {
        sendToBodyCallback(request, callback);
    }

    /**
     * Gets the shared http client, building it from the current options when there is none.
     *
     * @return the http client
     */
    static synchronized OkHttpClient getHttpClient() {
        if (httpClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // Options are read only while building, so later changes take effect only after
            // setOptions clears the client.
            MPNetworkOptions options = networkOptions;
            if (options != null) {
                // Option timeouts are taken as milliseconds, while the branch without options uses
                // 60 seconds.
                builder.connectTimeout(options.getConnectionTimeout(), TimeUnit.MILLISECONDS);
                builder.readTimeout(options.getReadTimeout(), TimeUnit.MILLISECONDS);
                if (options.getBaseUrl() != null) {
                    HttpUrl base = HttpUrl.get(options.getBaseUrl());
                    // One trailing slash is cut so the base path can prefix each request path
                    // without doubling: base path /v2/ and request path /maps give /v2/maps.
                    String prefix = base.encodedPath().replaceAll("/$", "");
                    // Every outgoing request is sent to the base URL's scheme, host and port while
                    // keeping its own query string.
                    builder.addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                            .url(chain.request().url().newBuilder().scheme(base.scheme()).host(base.host()).port(base.port())
                                    .encodedPath(prefix + chain.request().url().encodedPath()).build())
                            .build()));
                }
            } else {
                builder.connectTimeout(60L, TimeUnit.SECONDS);
                builder.readTimeout(60L, TimeUnit.SECONDS);
            }
            httpClient = builder.build();
            // OkHttp applies these dispatcher limits of 50 calls overall and 10 per host only to
            // enqueued calls, not to execute calls such as downloadBytes.
            httpClient.dispatcher().setMaxRequests(50);
            httpClient.dispatcher().setMaxRequestsPerHost(10);
        }
        return httpClient;
    }

    /**
     * Gets gateway.
     *
     * @return the gateway
     */
    static GatewayConfig getGateway() {
        return gateway;
    }

    private static void sendWithListener(DownloadRequest request, final ResponseListener listener) {
        send(request, listener);
    }

    private static void loadAsyncWithListener(final DownloadRequest request, final ResponseListener listener) {
        ThreadManager.executeAsync(() -> sendWithListener(request, listener));
    }

    /**
     * Runs the timing request on a ThreadManager task; the listener hears back only when the
     * request succeeds.
     */
    static void measureLatency(final String testUrl, LatencyListener latencyListener) {
        ThreadManager.executeAsync(() -> performLatencyRequest(testUrl, latencyListener));
    }

    /**
     * Adapts the stream-based send to a RouteCallback: handleResponse gets both the captured
     * request and the one echoed back, and turns the stream into text.
     */
    private static void sendToBodyCallback(final DownloadRequest url, final RouteCallback callback) {
        send(url, (url1, is, responseCode, lastModified) -> handleResponse(url, callback, url1, is, responseCode, lastModified));
    }

    /**
     * Load with listener.
     *
     * @param url      the url
     * @param listener the listener
     */
    static void loadWithListener(DownloadRequest url, final ResponseListener listener) {
        // Same URL check and method routing as load, but the listener gets the raw stream from
        // send instead of decoded text.
        if (URLUtil.isValidUrl(url.getUrl())) {
            // request methods 1 and 3 go through runAsyncListener, method 2 through loadAsyncWithListener
            if (url.getMethod() == 1 || url.getMethod() == 3) {
                runAsyncListener(url, listener);
            } else if (url.getMethod() == 2) {
                loadAsyncWithListener(url, listener);
            }
        }
    }

    private static OkHttpClient.Builder buildTrustAllBuilder() {

        // Create a trust manager that does not validate certificate chains
        final TrustManager[] trustAllCerts = new TrustManager[]{
            new X509TrustManager() {
                public void checkClientTrusted(java.security.cert.X509Certificate[] chain, String authType) {
                }

                public void checkServerTrusted(java.security.cert.X509Certificate[] chain, String authType) {
                }

                public X509Certificate[] getAcceptedIssuers() {
                    return new X509Certificate[0];
                }
            }
        };

        try {
            // Install the all-trusting trust manager
            final SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, trustAllCerts, new SecureRandom());
            // Create an ssl socket factory with our all-trusting manager
            final SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.sslSocketFactory(sslSocketFactory, (X509TrustManager) trustAllCerts[0]);
            builder.hostnameVerifier((s, sslSession) -> verifyHostname(s, sslSession));
            return builder;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static void runAsyncBody(final DownloadRequest request, final RouteCallback callback) {
        ThreadManager.executeAsync(() -> fetch(request, callback));
    }

    private static void runAsyncListener(final DownloadRequest url, final ResponseListener listener) {
        ThreadManager.executeAsync(() -> fetchWithListener(url, listener));
    }

    private static boolean verifyHostname(String hostname, SSLSession sslSession) {
        // Default behavior == true
        return true;
    }

    /**
     * For successful responses with a cache file the body is first stored on disk, then text is
     * read and passed to the callback on another task; request and url refer to the same request.
     */
    private static void handleResponse(DownloadRequest request, RouteCallback callback, DownloadRequest url, InputStream is, int responseCode, String lastModified) {

        boolean wroteToDisk = false;
        String message = null;
        if (HttpErrorCodes.classify(responseCode) == 2) {

            boolean write = true;
            String baseUrl = request.getBaseUrl();
            // For the fixed API host, URLs carrying an appUserRoleIds parameter are not written to
            // disk; requests to any other base URL are always eligible.
            if (baseUrl.equals("https://api.quadarix.com")) {
                write = !request.getUrl().contains("&appUserRoleIds=");
            }

            if (request.getCacheFile() != null && is != null && write) {
                File outFile = request.getCacheFile();
                synchronized (lock) {
                    FileOutputStream fos = null;
                    try {
                        BufferedInputStream in = new BufferedInputStream(is, 8192);
                        fos = new FileOutputStream(outFile);
                        byte[] data = new byte[8192];
                        int count;

                        while ((count = in.read(data)) != -1) {
                            fos.write(data, 0, count);
                        }

                        fos.flush();
                        fos.close();
                        in.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                        // A failed copy nulls outFile, which skips the timestamp step and turns
                        // the result code into 404 below.
                        outFile = null;
                    } finally {
                        if (fos != null) {
                            try {
                                fos.close();
                            } catch (IOException ignored) {
                            }
                        }
                    }

                    // Stamps the file with the server's Last-Modified time; a date that parses to
                    // zero or earlier sets the time to 0 instead.
                    if (outFile != null && lastModified != null && outFile.exists()) {
                        long fileLastModified = 0;
                        Date date = HttpDateFormatter.parseDate(lastModified);
                        if (date != null) {
                            fileLastModified = date.getTime();
                        }
                        if (fileLastModified > 0) {
                            outFile.setLastModified(fileLastModified);
                        } else {
                            outFile.setLastModified(0);
                        }
                    }
                }

                if (outFile != null) {
                    responseCode = 200; //If the file was returned to the listener lets set the responsecode to indicate a successful write operation
                } else {
                    responseCode = 404; //The file be null, so lets set the response code to 404
                }
                wroteToDisk = true;
            }

            // wroteToDisk is set even after a failed copy, and the stream has already been read by
            // then, so the text comes from the cache file; if that file is missing, message stays
            // null.
            if (!wroteToDisk) {
                message = readText(is);
            } else {
                try {
                    message = readText(new FileInputStream(request.getCacheFile()));
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }

            if (callback != null) {
                // The text goes through StringCodec.encode, and the callback runs on its own
                // ThreadManager task rather than on the OkHttp thread.
                String codedMessage = StringCodec.encode(message);
                // responseCode may have been reassigned above, so the lambda needs this
                // effectively final copy.
                int finalResponseCode = responseCode;
                ThreadManager.executeAsync(() -> notifyBody(callback, request, codedMessage, finalResponseCode, lastModified));
            }


        } else if (callback != null) {
            // Non-success codes reach the callback with null text and the unchanged code, such as
            // 404 for an unknown host or 408 for a timeout.
            int finalResponseCode1 = responseCode;
            ThreadManager.executeAsync(() -> notifyStatus(callback, request, finalResponseCode1, lastModified));
        }

        if (MPDebugLog.isDeveloperMode()) {
            MPDebugLog.LogI("w4", LogMessageBuilder.of("Response from: ").append(request.getUrl()).append(" ResponseCode : ").append(responseCode).append(" WrittenToDisk: ").append(wroteToDisk).toString());
        }
    }

    private static void notifyBody(RouteCallback callback, DownloadRequest url, String message, int responseCode, String lastModified) {
        callback.onResponse(url, message, responseCode, lastModified);
    }

    private static void notifyStatus(RouteCallback callback, DownloadRequest url, int responseCode, String lastModified) {
        callback.onResponse(url, null, responseCode, lastModified);
    }

    /**
     * Target of BackendSelector.sortUrls; it sets the gateway to the given config without reading
     * the error.
     */
    private static void setGateway(GatewayConfig config, MIError error) {
        if (MPDebugLog.isDeveloperMode()) {
            MPDebugLog.LogD("w4", "Setting new MPGateway for UrlClient");
        }
        gateway = config;
    }


    /**
     * Sends one synchronous GET with the SDK headers, plus the session token when a gateway has
     * one, and reports the round trip as whole milliseconds.
     */
    private static void performLatencyRequest(final String testUrl, final LatencyListener latencyListener) {
        Headers.Builder builder = new Headers.Builder();

        builder.set("Accept-Encoding", "gzip");
        builder.set("QuadaRix-SDK-Version", "Android/4.0.0");
        if (gateway != null && gateway.getSessionToken() != null) {
            builder.set("X-Session-Token", gateway.getSessionToken());
        }

        Headers headers = builder.build();

        Request.Builder rb = new Request.Builder();
        rb = rb.url(testUrl);
        rb = rb.headers(headers);
        rb = rb.get();

        Request request = rb.build();
        new Request.Builder(request).build();

        try {
            OkHttpClient client = getHttpClient();
            // execute blocks the calling thread, which is why measureLatency runs this on a
            // ThreadManager task.
            Response response = client.newCall(request).execute();
            // Uses OkHttp's send and receive timestamps: sent at 1000 and received at 1250 gives
            // 250.
            int latency = (int) (response.receivedResponseAtMillis() - response.sentRequestAtMillis());

            response.close();

            latencyListener.onLatency(latency);
        } catch (IOException e) {
            // On an IOException the listener is never called.
            e.printStackTrace();
        }
    }

    /**
     * Decodes with the platform default charset and joins lines without separators, so "a\nb"
     * comes back as "ab"; a null stream or a read error gives null.
     */
    private static String readText(InputStream is) {
        synchronized (lock) {
            if (is == null) {
                return null;
            }

            StringBuilder sb = new StringBuilder();
            BufferedReader reader = new BufferedReader(new InputStreamReader(is));

            String line;
            try {
                while ((line = reader.readLine()) != null) {
                    sb.append(line);
                }
                is.close();
                return sb.toString();
            } catch (IOException e) {
                // a failed read leaves the result null
            }
        }
        return null;
    }

    /**
     * Blocking download that returns the whole body as bytes, or null for a non-200 code, a
     * missing body or an I/O failure; size sets both the buffer and the chunk size and must be
     * positive, since BufferedInputStream rejects zero or less.
     */
    static byte[] downloadBytes(DownloadRequest url, final int size) {

        InputStream is = null;
        try {
            Request request = url.buildRequest(gateway);
            OkHttpClient client = getHttpClient();
            Response response = client.newCall(request).execute();
            // Unlike send, only exactly 200 counts as success here.
            if (response.code() == 200) {
                String encoding = response.header("Content-Encoding");

                ResponseBody body = response.body();
                if (body != null) {
                    is = new BufferedInputStream(body.source().inputStream());
                }

                if (encoding != null && encoding.toLowerCase(Locale.ROOT).contains("gzip")) {
                    is = new GZIPInputStream(is);
                }
            } else {
                response.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        // is is still null after a non-200 code, a missing body or a failed call.
        if (is == null) {
            return null;
        }

        try {
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            BufferedInputStream in = new BufferedInputStream(is, size);
            byte[] data = new byte[size];
            int count;

            while ((count = in.read(data)) != -1) {
                os.write(data, 0, count);
            }

            os.flush();
            os.close();
            in.close();

            return os.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Contacts the QuadaRix API gateway to receive a configuration setup for a given quadarix
     * solutionId. This is done asynchronously on a background thread. The resolved configuration is
     * set before the given listener receives its result callback.
     *
     * @param solutionId - QuadaRix solutionId
     * @param listener   - Will receive a callback when the config is setup & ready
     */
    static void resolveGateway(String solutionId, final OnResultReadyListener listener) {
        HashMap<String, String> params = new HashMap<>(1);
        params.put("solutionId", solutionId);

        // Fills the solutionId into the URI template; the request also uses the resulting URL as
        // its tag.
        MPUriTemplate template = new MPUriTemplate();
        template.setTemplate("https://api.quadarix.com/{solutionId}/api");
        String url = template.generate(params);

        DownloadRequest dr = new DownloadRequest.Builder(url)
                .withTag(url)
                .build();

        // Goes through load, so the reply arrives as text on a ThreadManager task; if the
        // generated URL fails the validity check, the listener is never called.
        ScopingQueue.load(dr, (requestedUrl, data, responseCode, lastModified) -> onGatewayResponse(listener, requestedUrl, data, responseCode, lastModified));
    }

    /**
     * Any text counts as a reply: the listener gets a null error even when parsing fails. Null
     * data gives error 8001 for every response code, since the switch has only a default branch.
     */
    private static void onGatewayResponse(OnResultReadyListener listener, DownloadRequest requestedUrl, String data, int responseCode, String lastModified) {
        if (data != null) {
            GatewayConfig config = MPJsonParser.parse(data, GatewayConfig.class);
            if (config != null) {
                if (MPDebugLog.isDeveloperMode()) {
                    MPDebugLog.LogD("w4", "Setting new MPGateway for UrlClient");
                }
                // Set before sortUrls runs, and setGateway sets the same config again when sorting
                // reports back.
                gateway = config;

                BackendSelector.sortUrls(config, error -> setGateway(config, error));

            } else {
                if (MPDebugLog.isDeveloperMode()) {
                    MPDebugLog.LogW("w4", "Error in gateway resolving");
                }
            }
            listener.onResultReady(null);
        } else {
            MIError error;
            switch (responseCode) {
                default:
                    error = new MIError(8001);
                    break;
            }
            listener.onResultReady(error);
        }
    }
}
