/*
 * Decodes a GIF from an InputStream for Glide by reading the whole stream into a byte array and
 * passing it to a ByteBuffer GIF decoder. handles accepts a stream only when animation is not
 * disabled in the options and the header parsers detect GIF. decode then copies the bytes, wraps
 * them and passes the width, height and options on unchanged.
 */
package com.easy.stro.clean;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.gif.ByteBufferGifDecoder;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import android.util.Log;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public final class StreamGifDecoder implements ResourceDecoder {
    /**
     * Given to ImageHeaderParserUtils to detect the image type from the stream header.
     */
    public final List<ImageHeaderParser> parsers;
    public final ResourceDecoder<ByteBuffer, GifDrawable> byteBufferDecoder;
    /**
     * Lets header parsing borrow byte arrays from Glide's pool.
     */
    public final ArrayPool byteArrayPool;

    public StreamGifDecoder(@NonNull ArrayList parsers, @NonNull ByteBufferGifDecoder byteBufferDecoder,
            @NonNull ArrayPool byteArrayPool) {
        this.parsers = parsers;
        this.byteBufferDecoder = byteBufferDecoder;
        this.byteArrayPool = byteArrayPool;
    }

    @Override
    public final boolean handles(@NonNull Object source, @NonNull Options options) throws IOException {
        InputStream inputStream = (InputStream) source;
        // Declines when the GifOptions.DISABLE_ANIMATION option is true, or when the header parser
        // does not report GIF.
        return !((Boolean) options.get(GifOptions.DISABLE_ANIMATION)).booleanValue()
                && com.bumptech.glide.load.ImageHeaderParserUtils.getType(this.parsers, inputStream, this.byteArrayPool) == ImageHeaderParser.ImageType.GIF;
    }

    @Override
    public final Resource decode(@NonNull Object source, int width, int height, @NonNull Options options) throws IOException {
        byte[] data;
        InputStream inputStream = (InputStream) source;
        // Buffers the whole stream in memory. The initial capacity and the read chunk are both
        // 16384 bytes, so a 40000-byte stream takes at least three reads, and more if read returns
        // fewer bytes than requested.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(16384);
        try {
            byte[] buffer = new byte[16384];
            while (true) {
                int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                byteArrayOutputStream.write(buffer, 0, read);
            }
            byteArrayOutputStream.flush();
            data = byteArrayOutputStream.toByteArray();
        } catch (IOException e) {
            boolean isLoggable = Log.isLoggable("StreamGifDecoder", 5);
            data = null;
        }
        // A read failure leaves data null and yields a null result instead of an exception.
        if (data == null) {
            return null;
        }
        // ByteBuffer.wrap shares the array without copying it before handing it to the GIF
        // decoder.
        return this.byteBufferDecoder.decode(ByteBuffer.wrap(data), width, height, options);
    }
}
