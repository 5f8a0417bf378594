/*
 * Wraps one HttpURLConnection and forwards every call to it unchanged, so callers configure,
 * connect, write and read through this class. The only added behaviour is in connect, which logs
 * an error and a stack trace when SafeDK's offline mode is on before connecting.
 */
package com.safedk.android.network;

import com.safedk.android.SafeDK;
import com.safedk.android.utils.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLConnection;

public class HttpConnection {

    /**
     * The cast throws ClassCastException here if the given connection is not an HttpURLConnection.
     */
    public HttpConnection(URLConnection connection) {
        this.connection = (HttpURLConnection) connection;
    }

    private static final String logTag = HttpConnection.class.getSimpleName();
    /**
     * Every method reads or changes this one connection, so its request state is shared by all of
     * them.
     */
    private HttpURLConnection connection;

    public void setUseCaches(boolean useCaches) {
        connection.setUseCaches(useCaches);
    }

    public void setRequestMethod(String method) throws ProtocolException {
        connection.setRequestMethod(method);
    }

    public void setRequestProperty(String key, String value) {
        connection.setRequestProperty(key, value);
    }

    public void setDoOutput(boolean doOutput) {
        connection.setDoOutput(doOutput);
    }

    public OutputStream getOutputStream() throws IOException {
        return connection.getOutputStream();
    }

    public void setInstanceFollowRedirects(boolean instanceFollowRedirects) {
        connection.setInstanceFollowRedirects(instanceFollowRedirects);
    }

    /**
     * HttpURLConnection connects on its own here if not yet connected, so the offline-mode log in
     * connect is not reached on that path.
     */
    public int getResponseCode() throws IOException {
        return connection.getResponseCode();
    }

    public URL getURL() {
        return connection.getURL();
    }

    public void setConnectTimeout(int connectTimeout) {
        connection.setConnectTimeout(connectTimeout);
    }

    public void disconnect() {
        connection.disconnect();
    }

    public InputStream getInputStream() throws IOException {
        return connection.getInputStream();
    }

    public void connect() throws IOException {

        // Network use while offline mode is on is only reported, not blocked
        if (SafeDK.getInstance().isOfflineMode()) {
            Logger.e(logTag, "SafeDK network activity in offline mode ");
            // The stack trace shows which caller opened the connection.
            Logger.printStackTrace();
        }

        // Request setters such as setRequestMethod and setDoOutput must be called before this,
        // because HttpURLConnection rejects them once connected.
        connection.connect();
    }

    public String getHeaderField(String key) {
        return connection.getHeaderField(key);
    }

    /**
     * Returns null when the server sent no error response.
     */
    public InputStream getErrorStream() {
        return connection.getErrorStream();
    }

    public void setDoInput(boolean doInput) {
        connection.setDoInput(doInput);
    }

    public void setReadTimeout(int readTimeout) {
        connection.setReadTimeout(readTimeout);
    }

}
