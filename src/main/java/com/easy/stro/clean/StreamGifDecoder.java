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

/**
 * Decodes a GIF from an InputStream by buffering it and handing the bytes to a ByteBuffer decoder.
 */
public final class StreamGifDecoder implements ResourceDecoder {
    public final List<ImageHeaderParser> a;
    public final ResourceDecoder<ByteBuffer, GifDrawable> b;
    public final ArrayPool c;

    public StreamGifDecoder(@NonNull ArrayList arrayList, @NonNull ByteBufferGifDecoder qaVar,
            @NonNull ArrayPool o6Var) {
        this.a = arrayList;
        this.b = qaVar;
        this.c = o6Var;
    }

    @Override
    public final boolean handles(@NonNull Object obj, @NonNull Options qi0Var) throws IOException {
        InputStream inputStream = (InputStream) obj;
        // Declines when the yv.b option is true, or when the header parser does not report GIF.
        return !((Boolean) qi0Var.get(GifOptions.DISABLE_ANIMATION)).booleanValue()
                && com.bumptech.glide.load.ImageHeaderParserUtils.getType(this.a, inputStream, this.c) == ImageHeaderParser.ImageType.GIF;
    }

    @Override
    public final Resource decode(@NonNull Object obj, int i, int i2, @NonNull Options qi0Var) throws IOException {
        byte[] bArr;
        InputStream inputStream = (InputStream) obj;
        // The whole stream is read into memory in 16 KB chunks. An empty stream yields a
        // zero-length array that is still passed on.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(16384);
        try {
            byte[] bArr2 = new byte[16384];
            while (true) {
                int read = inputStream.read(bArr2);
                if (read == -1) {
                    break;
                }
                byteArrayOutputStream.write(bArr2, 0, read);
            }
            byteArrayOutputStream.flush();
            bArr = byteArrayOutputStream.toByteArray();
        } catch (IOException e) {
            boolean isLoggable = Log.isLoggable("StreamGifDecoder", 5);
            bArr = null;
        }
        // A read failure returns null instead of throwing. The stream is not closed here.
        if (bArr == null) {
            return null;
        }
        return this.b.decode(ByteBuffer.wrap(bArr), i, i2, qi0Var);
    }
}
