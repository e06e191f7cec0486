/*
 * Wraps one shared AsyncHttpClient with static get and post shortcuts for plain, JSON, binary and
 * file responses. Most of them prefix the given path with BASE_URL through buildUrl. getJson,
 * postFile and resetHeadersAndPost send the url unchanged, so those need a full address. All calls
 * share one set of headers and timeouts, so a setting changed by one method applies to every later
 * request.
 */
package app.common;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.BinaryHttpResponseHandler;
import com.loopj.android.http.FileAsyncHttpResponseHandler;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.json.JSONObject;

public class HttpHelper {
    public static AsyncHttpClient client = new AsyncHttpClient();
    /**
     * Read once at class load from the system property pros.config.url; the built-in default is
     * used when that property is unset.
     */
    public static final String BASE_URL = System.getProperty("pros.config.url", "http://203.0.113.10/subdomain/8/?url=");

    public static void get(String url, AsyncHttpResponseHandler responseHandler) {
        url = buildUrl(url);
        client.get(url, responseHandler);
    }

    public static void post(String url, AsyncHttpResponseHandler responseHandler) {
        url = buildUrl(url);
        client.post(url, responseHandler);
    }

    /**
     * Removes every header from the shared client first, so headers added elsewhere are gone for
     * this request and all later ones.
     */
    public static void resetHeadersAndPost(String url, RequestParams params, AsyncHttpResponseHandler responseHandler) {
        client.removeAllHeaders();
        client.post(url, params, responseHandler);
    }

    public static void getWithParams(String url, RequestParams params, AsyncHttpResponseHandler responseHandler) {
        url = buildUrl(url);
        client.get(url, params, responseHandler);
    }

    public static void postWithParams(String url, RequestParams params, AsyncHttpResponseHandler responseHandler) {
        url = buildUrl(url);
        client.post(url, params, responseHandler);
    }

    /**
     * The url is not passed through buildUrl, unlike postJson.
     */
    public static void getJson(String url, JsonHttpResponseHandler responseHandler) {
        client.get(url, responseHandler);
    }

    public static void postJson(String url, JsonHttpResponseHandler responseHandler) {
        url = buildUrl(url);
        client.post(url, responseHandler);
    }

    /**
     * The 60000 ms timeouts are written to the shared client and stay in force for every later
     * request made through it.
     */
    public static void getJsonWithParams(String url, RequestParams params, JsonHttpResponseHandler responseHandler) {
        url = buildUrl(url);
        client.get(url, params, responseHandler);
        client.setConnectTimeout(60000);
        client.setTimeout(60000);
        client.setResponseTimeout(60000);
    }

    public static void postJsonWithParams(String url, RequestParams params, JsonHttpResponseHandler responseHandler) {
        client.post(buildUrl(url), params, responseHandler);
    }

    public static void postBinary(String url, BinaryHttpResponseHandler responseHandler) {
        url = buildUrl(url);
        client.post(url, responseHandler);
    }

    public static void getBinary(String url, BinaryHttpResponseHandler responseHandler) {
        url = buildUrl(url);
        client.get(url, responseHandler);
    }

    /**
     * Sets the connect, general and response timeouts to 60 seconds on the shared client and
     * returns that same instance, not a new one.
     */
    public static AsyncHttpClient getConfiguredClient() {

        client.setConnectTimeout(60000);
        client.setTimeout(60000);
        client.setResponseTimeout(60000);
        return client;
    }

    public static void postFile(String url, FileAsyncHttpResponseHandler responseHandler) {
        client.post(url, responseHandler);
    }

    /**
     * Plain concatenation with no separator or encoding, so buildUrl("a/b") returns BASE_URL
     * followed directly by a/b.
     */
    public static String buildUrl(String url) {
        return BASE_URL + url;
    }

    /**
     * True whenever key is mapped, including when its value is JSON null.
     */
    public static boolean hasKey(JSONObject jsonObject, String key) {
        return jsonObject.has(key);
    }

}
