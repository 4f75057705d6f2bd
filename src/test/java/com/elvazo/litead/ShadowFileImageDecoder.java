/*
 * Supplies the file-descriptor ImageDecoder factory on SDK 31 and above by wrapping the descriptor
 * in a stream and passing it to the inherited stream factory.
 */
package com.elvazo.litead;

import android.graphics.ImageDecoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowImageDecoder;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Robolectric's legacy ImageDecoder shadow lacks the file-descriptor decoder of newer SDKs, which
 * ImageView.setImageURI(file) takes; this reads the descriptor through the shadow's stream decoder.
 */
@Implements(value = ImageDecoder.class, isInAndroidSdk = false)
public class ShadowFileImageDecoder extends ShadowImageDecoder {
    @Implementation(minSdk = 31)
    protected static ImageDecoder nCreate(FileDescriptor fd, long length, boolean preferAnimation, ImageDecoder.Source src) throws IOException {
        // A new 16 × 1024 = 16384-byte buffer goes along with each call; preferAnimation and the
        // source pass through unchanged.
        return ShadowImageDecoder.nCreate(new FileInputStream(fd), new byte[16 * 1024], preferAnimation, src);
    }
}
