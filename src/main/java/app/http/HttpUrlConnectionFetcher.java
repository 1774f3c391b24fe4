/*
 * Opens a GET connection through Firebase Performance instrumentation, so the request is traced,
 * and returns it wrapped as an HttpResponse.
 */
package app.http;

import androidx.annotation.NonNull;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpUrlConnectionFetcher implements HttpFetcher {
    @Override
    @NonNull
    public HttpResponse fetch(@NonNull String url) throws IOException {
        // A malformed URL throws MalformedURLException, an IOException, before any connection
        // opens.
        URL mURL = new URL(url);

        HttpURLConnection connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(mURL.openConnection());
        connection.setRequestMethod("GET");
        connection.connect();

        return new HttpUrlConnectionResponse(connection);
    }
}
