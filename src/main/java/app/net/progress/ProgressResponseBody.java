package app.net.progress;

import java.io.IOException;

import app.core.ProgressListener;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * Wraps a response body and tells the listener how much of it has been read.
 */
public class ProgressResponseBody extends ResponseBody {

    private final ResponseBody body;
    private final ProgressListener listener;
    private BufferedSource source;

    public ProgressResponseBody(ResponseBody body, ProgressListener listener) {
        this.body = body;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() {
        return body.contentLength();
    }

    @Override
    public BufferedSource source() {
        if (source == null) {
            source = Okio.buffer(counting(body.source()));
        }
        return source;
    }

    private Source counting(Source in) {
        return new ForwardingSource(in) {
            long read;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long n = super.read(sink, byteCount);
                read += n != -1 ? n : 0;
                listener.onProgress(read, body.contentLength(), n == -1);
                return n;
            }
        };
    }
}
