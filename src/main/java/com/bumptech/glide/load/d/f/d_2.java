/*
 * Turns a GifDrawable resource back into its encoded GIF bytes, for callers that want the raw data
 * rather than a drawable.
 */
package com.bumptech.glide.load.d.f;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bytes.BytesResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import com.bumptech.glide.util.ByteBufferUtil;

import java.nio.ByteBuffer;

public class d_2 implements ResourceTranscoder<GifDrawable, byte[]> {
    @Override //ResourceTranscoder
    public Resource<byte[]> transcode(Resource<GifDrawable> toTranscode, Options options) {
        // Takes the buffer held by the GifDrawable; the options are not consulted.
        ByteBuffer gifData = toTranscode.get().getBuffer();
        // ByteBufferUtil turns the buffer into a byte array, which BytesResource then wraps.
        return new BytesResource(ByteBufferUtil.toBytes(gifData));
    }
}
