/*
 * Uploads a byte payload to a URL on a worker thread and reports the outcome. run opens a
 * connection through the service, copies any extra headers, writes the codec-encoded payload with
 * a gzip content encoding, then reads the status, headers and body. Every exit path disconnects
 * and dispatches an UploadResult carrying the app id, callback, status and headers. It also
 * carries the body on success, the IOException on I/O failure, or neither when another throwable
 * escapes, which is then rethrown.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class HttpUploadTask implements Runnable {
    public final LogSink callback;
    public final URL url;
    public final UploadService service;
    public final byte[] payload;
    public final String appId;
    public final Map headers;

    /**
     * headers and payload may be null. A null payload sends no request body, and null headers add
     * no properties.
     */
    public HttpUploadTask(UploadService service, String appId, URL url, byte[] payload, Map headers, LogSink callback) {
        this.service = service;
        com.google.android.gms.common.internal.d.e(appId);
        this.url = url;
        this.payload = payload;
        this.callback = callback;
        this.appId = appId;
        this.headers = headers;
    }

    /**
     * Sends the payload (compressed, if present) to the URL, reads the response
     * and hands the outcome to the upload result dispatcher.
     */
    @Override
    public final void run() {
        // The service is prepared before any connection is opened.
        service.prepare();

        HttpURLConnection urlConnection = null;
        OutputStream out = null;
        int responseCode = 0;
        Map<String, List<String>> responseHeaders = null;
        byte[] responseData;

        try {
            urlConnection = service.openConnection(url);
            // Header keys and values are cast to String, so a map with other types throws
            // ClassCastException before anything is sent.
            if (headers != null) {
                Iterator iter = headers.entrySet().iterator();
                while (iter.hasNext()) {
                    Map.Entry entry = (Map.Entry) iter.next();
                    urlConnection.addRequestProperty((String) entry.getKey(), (String) entry.getValue());
                }
            }

            if (payload != null) {
                PayloadCodec encrypt = ((MeasurementDelegate)service).owner.payloadCodec;
                MeasurementService.requireNonNull(encrypt);
                // The encoded bytes, not the raw payload, are sent, and their length sets the
                // streaming size. Writing a different number of bytes than length would fail the
                // request.
                byte[] data = encrypt.encode(payload);
                UploadLogger v = ((com.google.android.gms.measurement.internal.e)service).a.e().i;
                int length = data.length;
                v.log("Uploading data. size", length);
                urlConnection.setDoOutput(true);
                urlConnection.addRequestProperty("Content-Encoding", "gzip");
                urlConnection.setFixedLengthStreamingMode(length);
                urlConnection.connect();
                out = urlConnection.getOutputStream();
                out.write(data);
                out.close();
                // Nulling out after close stops the error handlers from closing the stream a
                // second time.
                out = null;
            }

            // The status and headers are read before the body. HttpURLConnection throws from
            // getInputStream on error statuses such as 404, so the IOException result still
            // carries the code already read.
            responseCode = urlConnection.getResponseCode();
            responseHeaders = urlConnection.getHeaderFields();
            InputStream inputStream = null;
            try {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                inputStream = urlConnection.getInputStream();
                byte[] buffer = new byte[1024];

                int bytesRead;
                // Reads in 1 KB chunks until read returns -1. A body of 2500 bytes, for example,
                // takes chunks of 1024, 1024 and 452.
                while ((bytesRead = inputStream.read(buffer)) > 0) {
                    baos.write(buffer, 0, bytesRead);
                }

                responseData = baos.toByteArray();
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }
            }
        } catch (IOException ex) {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException closeException) {
                    ((com.google.android.gms.measurement.internal.e)this.service).a.e().a_6.e("Error closing HTTP compressed POST connection output stream. appId", com.google.android.gms.measurement.internal.b.t(this.appId), closeException);
                }
            }

            if (urlConnection != null) {
                urlConnection.disconnect();
            }

            ((com.google.android.gms.measurement.internal.e)this.service).a.b().dispatch(new UploadResult(this.appId, this.callback, responseCode, ex, null, responseHeaders));
            return;
        } catch (Throwable t) {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException closeException) {
                    ((com.google.android.gms.measurement.internal.e)this.service).a.e().a_6.e("Error closing HTTP compressed POST connection output stream. appId", com.google.android.gms.measurement.internal.b.t(this.appId), closeException);
                }
            }

            if (urlConnection != null) {
                urlConnection.disconnect();
            }

            ((com.google.android.gms.measurement.internal.e)this.service).a.b().dispatch(new UploadResult(this.appId, this.callback, responseCode, null, null, responseHeaders));
            throw t;
        }

        // Reached only after a full read, so responseData is set here, and the result carries the
        // body.
        urlConnection.disconnect();
        ((com.google.android.gms.measurement.internal.e)this.service).a.b().dispatch(new UploadResult(this.appId, this.callback, responseCode, null, responseData, responseHeaders));
    }
}
