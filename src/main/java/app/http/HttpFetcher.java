package app.http;

import androidx.annotation.NonNull;

import java.io.IOException;

public interface HttpFetcher {
    /**
     * Open HTTP connection
     *
     * @return HttpResponse wrap-around for http body
     */
    @NonNull
    HttpResponse fetch(@NonNull String endpoint) throws IOException;
}
