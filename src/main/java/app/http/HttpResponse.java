/*
 * Wraps an HTTP response's success flag, message and body; being Closeable, it should be closed
 * after use.
 */
package app.http;

import androidx.annotation.NonNull;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

public interface HttpResponse extends Closeable {

    boolean isSuccessful();

    String getMessage();

    String getBodyString();

    @NonNull
    InputStream getBodyStream() throws IOException;

}
