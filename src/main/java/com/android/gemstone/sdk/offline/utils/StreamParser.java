package com.android.gemstone.sdk.offline.utils;

import com.android.gemstone.sdk.offline.core.OfflineConstants;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a whole stream as text.
 */
public class StreamParser {

    private StreamParser() {
    }

    /**
     * @return the stream's content in {@link OfflineConstants#DEFAULT_CHARSET}; the stream is closed
     */
    public static String parseStringFromInputStream(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int read;
            // Only -1 ends the loop, so a read of zero bytes simply reads again.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            // Bytes are decoded once at the end, so a multi-byte character split across reads
            // stays whole.
            return out.toString(OfflineConstants.DEFAULT_CHARSET);
        } finally {
            // The stream is closed even when reading fails.
            in.close();
        }
    }
}
