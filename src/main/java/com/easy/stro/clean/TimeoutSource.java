/*
 * Wraps an okio Source so that each read and close runs inside an AsyncTimeout window: enter()
 * before the delegate call, exit() after it. timeout() returns the same AsyncTimeout, so callers
 * set deadlines on that object.
 */
package com.easy.stro.clean;

import java.io.IOException;

import okio.Buffer;
import okio.Source;
import okio.Timeout;

public final class TimeoutSource implements Source {
    public final AsyncTimeout asyncTimeout;
    public final Source source;

    public TimeoutSource(AsyncTimeout defaultAsyncIoTimeout, Source delegateSource) {
        this.asyncTimeout = defaultAsyncIoTimeout;
        this.source = delegateSource;
    }

    @Override
    public final long read(Buffer sink, long byteCount) throws IOException {
        this.asyncTimeout.enter();
        long read;
        try {
            try {
                // When the read succeeds, exit(true) is called once, after the read.
                read = this.source.read(sink, byteCount);
            } catch (IOException e) {
                // A delegate IOException is replaced by whatever exit(e) returns before it
                // propagates.
                throw this.asyncTimeout.exit(e);
            }
        } catch (Throwable th) {
            // The exception thrown from the inner catch is also caught here. A delegate
            // IOException therefore leads to exit(e) and then exit(false) before it propagates.
            this.asyncTimeout.exit(false);
            throw th;
        }
        this.asyncTimeout.exit(true);
        return read;
    }

    @Override
    public final Timeout timeout() {
        return this.asyncTimeout;
    }

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public final void close() throws IOException {
        this.asyncTimeout.enter();
        try {
            try {
                // close() follows the same enter/exit pattern as read().
                this.source.close();
            } catch (IOException e) {
                throw this.asyncTimeout.exit(e);
            }
        } catch (Throwable th) {
            this.asyncTimeout.exit(false);
            throw th;
        }
        this.asyncTimeout.exit(true);
    }

    @Override
    public final String toString() {
        // Renders as AsyncTimeout.source(...) around the delegate's own toString.
        StringBuilder builder = StringUtils.newStringBuilder("AsyncTimeout.source(");
        builder.append(this.source);
        builder.append(")");
        return builder.toString();
    }
}
