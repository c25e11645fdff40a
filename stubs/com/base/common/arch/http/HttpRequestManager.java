// Stand-in for the maker's HTTP library: GET requests with query parameters, answered as JSON parsed by Gson,
// on a background thread with the callbacks on the main thread. The maker's hosts (".example") are sent to the
// local replacement server named by the setting "filemanager.server" (see the README).
package com.base.common.arch.http;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.base.common.arch.http.callback.ACallback;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HttpRequestManager {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Map<String, String> LOCAL_CACHE = new HashMap<>();

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    /** Points a URL of the maker's hosts (".example") at the local replacement server. */
    public static String resolve(String url) {
        Uri uri = Uri.parse(url);
        if (uri.getHost() == null || !uri.getHost().endsWith(".example")) {
            return url;
        }
        Uri server = Uri.parse(System.getProperty("filemanager.server", "http://localhost:8765/"));
        return uri.buildUpon().scheme(server.getScheme()).encodedAuthority(server.getEncodedAuthority()).build().toString();
    }

    public static class GetRequest {
        private String url;
        private final Map<String, String> params = new LinkedHashMap<>();
        private Object tag;
        private boolean localCache;

        GetRequest(String url) {
            this.url = url;
        }

        public GetRequest suffixUrl(String suffix) {
            url = url + suffix;
            return this;
        }

        public GetRequest addParam(String key, String value) {
            params.put(key, value == null ? "" : value);
            return this;
        }

        public GetRequest addParams(Map<String, String> map) {
            if (map != null) {
                for (Map.Entry<String, String> e : map.entrySet()) {
                    addParam(e.getKey(), e.getValue());
                }
            }
            return this;
        }

        public GetRequest tag(Object tag) {
            this.tag = tag;
            return this;
        }

        /** Whether the last response to this request is kept and handed to onCache first. */
        public GetRequest setLocalCache(boolean localCache) {
            this.localCache = localCache;
            return this;
        }

        public String getUrl() {
            Uri.Builder b = Uri.parse(resolve(url)).buildUpon();
            for (Map.Entry<String, String> e : params.entrySet()) {
                b.appendQueryParameter(e.getKey(), e.getValue());
            }
            return b.build().toString();
        }

        public <T> void request(final ACallback<T> callback) {
            final String full = getUrl();
            final Gson gson = new Gson();
            if (localCache) {
                String kept;
                synchronized (LOCAL_CACHE) {
                    kept = LOCAL_CACHE.get(full);
                }
                if (kept != null) {
                    callback.onCache(gson.<T>fromJson(kept, callback.getType()));
                }
            }
            EXECUTOR.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        HttpURLConnection c = (HttpURLConnection) new URL(full).openConnection();
                        c.setConnectTimeout(10000);
                        c.setReadTimeout(10000);
                        int code = c.getResponseCode();
                        if (code != HttpURLConnection.HTTP_OK) {
                            fail(callback, code, "HTTP " + code);
                            return;
                        }
                        ByteArrayOutputStream out = new ByteArrayOutputStream();
                        try (InputStream in = c.getInputStream()) {
                            byte[] buf = new byte[8192];
                            for (int n; (n = in.read(buf)) > 0; ) {
                                out.write(buf, 0, n);
                            }
                        }
                        final String body = out.toString("UTF-8");
                        final T result = gson.fromJson(body, callback.getType());
                        synchronized (LOCAL_CACHE) {
                            LOCAL_CACHE.put(full, body);
                        }
                        MAIN.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onSuccess(result);
                                if (result != null) {
                                    callback.onResult(result);
                                }
                            }
                        });
                    } catch (Exception e) {
                        fail(callback, -1, String.valueOf(e));
                    }
                }
            });
        }

        private static void fail(final ACallback<?> callback, final int code, final String msg) {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    callback.onFail(code, msg);
                }
            });
        }
    }
}
