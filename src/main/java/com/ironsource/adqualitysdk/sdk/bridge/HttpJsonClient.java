/*
 * Sends a JSONObject to a URL with POST, or fetches a URL with GET, over HttpURLConnection. It
 * returns a ServerResponse holding the body, status code, status message and elapsed Clock time,
 * or null after logging any failure. A POST body is the object's JSON with a checksum spliced in
 * before the final brace, encoded to bytes, and gzipped with an extra request header once the text
 * is longer than 256 characters. Opening the connection, writing the body and reading the response
 * are separate helpers called in that order. Log messages, header names and values, the charset
 * and the method names all come from two decoders that share static state, so each decoder runs
 * under a lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.GZIPOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has only static members; the two static fields seed the decoders below.
 */
public final class HttpJsonClient {
    /**
     * Mixed into every character by decode, together with the per-call key and the character's
     * index.
     */
    private static long xorKey = -1289241910170297131L;
    /**
     * Round keys for decodeBlocks, which clones them on each call so this array itself is left as
     * it is.
     */
    private static int[] blockKeys = {};

    /**
     * Timing starts after the body is built, so the elapsed value covers connecting, writing and
     * reading only. Every failure ends in the catch and yields null, including the
     * RuntimeException that gzip may throw.
     */
    public static ServerResponse post(final JSONObject jsonObject, final String url) {
        try {
            final HttpURLConnection httpURLConnection = openPostConnection(url);
            final byte[] body = buildBody(httpURLConnection, jsonObject);
            final long now = Clock.now();
            writeBody(httpURLConnection, body);
            // Reading comes before getResponseCode. For an error status, HttpURLConnection's
            // getInputStream throws, and readResponse logs that and returns null, so the response
            // keeps its code and message with a null body.
            final String response = readResponse(httpURLConnection);
            final int responseCode = httpURLConnection.getResponseCode();
            final String responseMessage = httpURLConnection.getResponseMessage();
            // The connection is only dropped on error responses
            if (responseCode >= 400) {
                httpURLConnection.disconnect();
            }
            return new ServerResponse(response, responseCode, responseMessage, Clock.now() - now);
        }
        catch (Throwable t) {
            Logger.errorWithThrowable(decode("", View.combineMeasuredStates(0, 0) + 43159).intern(),
                    decodeBlocks(new int[]{}, View.resolveSize(0, 0) + 28).intern() + t.getLocalizedMessage(), t);
            // Callers must cope with null here; bodyOf does.
            return null;
        }
    }

    /**
     * No timeouts are set on this connection, so HttpURLConnection's defaults apply. Timing covers
     * only the read, which opens the connection implicitly.
     */
    public static ServerResponse get(final String url) {
        try {
            final HttpURLConnection httpURLConnection = openGetConnection(url);
            final long now = Clock.now();
            final String response = readResponse(httpURLConnection);
            final int responseCode = httpURLConnection.getResponseCode();
            final String responseMessage = httpURLConnection.getResponseMessage();
            // The connection is only dropped on error responses
            if (responseCode >= 400) {
                httpURLConnection.disconnect();
            }
            return new ServerResponse(response, responseCode, responseMessage, Clock.now() - now);
        }
        catch (Throwable t) {
            final long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            Logger.errorWithThrowable(decode("",
                    (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 43158).intern(),
                    decodeBlocks(new int[]{}, 26 - TextUtils.lastIndexOf("", '0', 0, 0)).intern() + t.getLocalizedMessage(), t);
            return null;
        }
    }

    /**
     * Must run after buildBody, because request headers can no longer be set once connect has been
     * called.
     */
    private static void writeBody(final HttpURLConnection httpURLConnection, final byte[] array) throws IOException {
        httpURLConnection.connect();
        final OutputStream dataOutputStream = new DataOutputStream(httpURLConnection.getOutputStream());
        dataOutputStream.write(array);
        dataOutputStream.flush();
        closeQuietly(dataOutputStream);
    }

    /**
     * For a 300-character JSON text the header is set and the bytes are gzipped, while a
     * 200-character text goes out as plain bytes. The length test counts characters in the string,
     * not encoded bytes.
     */
    private static byte[] buildBody(final HttpURLConnection httpURLConnection, final JSONObject jsonObject) throws JSONException, UnsupportedEncodingException {
        final String json = appendChecksum(jsonObject);
        byte[] bytes = json.getBytes(decode("", (ViewConfiguration.getEdgeSlop() >> 16) + 38113).intern());
        if (shouldCompress(json)) {
            httpURLConnection.setRequestProperty(decode("", (ViewConfiguration.getKeyRepeatDelay() >> 16) + 2437).intern(),
                    decode("", Color.rgb(0, 0, 0) + 16788515).intern());
            bytes = gzip(bytes);
        }
        return bytes;
    }

    /**
     * Both timeouts are 60000 milliseconds. Caching is off, and output is enabled so that
     * writeBody can obtain an output stream.
     */
    private static HttpURLConnection openPostConnection(final String url) throws IOException {
        final HttpURLConnection httpURLConnection = (HttpURLConnection)new URL(url).openConnection();
        httpURLConnection.setRequestMethod(decodeBlocks(new int[]{}, 4 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern());
        httpURLConnection.setRequestProperty(decode("", 24469 - TextUtils.getTrimmedLength("")).intern(),
                decode("", 59509 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern());
        httpURLConnection.setUseCaches(false);
        httpURLConnection.setDoInput(true);
        httpURLConnection.setDoOutput(true);
        httpURLConnection.setConnectTimeout(60000);
        httpURLConnection.setReadTimeout(60000);
        return httpURLConnection;
    }

    /**
     * Only the request method is set here; the two ints form one block pair for decodeBlocks.
     */
    private static HttpURLConnection openGetConnection(final String url) throws IOException {
        final HttpURLConnection httpURLConnection = (HttpURLConnection)new URL(url).openConnection();
        final int[] method = {954589238, 146980943};
        final long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        httpURLConnection.setRequestMethod(decodeBlocks(method,
                2 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)).intern());
        return httpURLConnection;
    }

    /**
     * readLine strips line endings and lines are rejoined with a single '\r', so a body of
     * "a\nb\n" becomes "a\rb", and an empty body gives an empty string. Any failure is logged and
     * gives null.
     */
    private static String readResponse(final HttpURLConnection httpURLConnection) {
        InputStream inputStream = null;
        BufferedReader reader = null;
        try {
            inputStream = httpURLConnection.getInputStream();
            reader = new BufferedReader(new InputStreamReader(inputStream));
            final StringBuffer sb = new StringBuffer();
            String line;
            while ((line = reader.readLine()) != null) {
                if (sb.length() > 0) {
                    sb.append('\r');
                }
                sb.append(line);
            }
            return sb.toString();
        }
        catch (Throwable t) {
            Logger.errorWithThrowable(decode("", android.os.Process.getGidForName("") + 43160).intern(),
                    decodeBlocks(new int[]{}, (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 22).intern(), t);
        }
        finally {
            // Closing the reader also closes the stream, so one of these two closes is redundant;
            // closeQuietly ignores that and any null.
            closeQuietly(inputStream);
            closeQuietly(reader);
        }
        return null;
    }

    private static void closeQuietly(final Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            }
            catch (Throwable ignored) {}
        }
    }

    // Bodies longer than 256 characters are sent gzipped
    private static boolean shouldCompress(final String s) {
        // A 257-character text is compressed; one of exactly 256 characters is not.
        return s.length() > 256;
    }

    /**
     * Returns the compressed bytes and rethrows any exception unchecked.
     */
    private static byte[] gzip(final byte[] b) {
        GZIPOutputStream gzipOutputStream = null;
        try {
            final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            gzipOutputStream = new GZIPOutputStream(byteArrayOutputStream);
            gzipOutputStream.write(b);
            gzipOutputStream.flush();
            // Closing before toByteArray writes the gzip trailer; without it the returned bytes
            // would be incomplete. The second close in finally has no effect after this one and
            // only matters when write fails.
            gzipOutputStream.close();
            return byteArrayOutputStream.toByteArray();
        }
        catch (Exception ex) {
            throw new RuntimeException(ex);
        }
        finally {
            if (gzipOutputStream != null) {
                try {
                    gzipOutputStream.close();
                }
                catch (Exception ignored) {}
            }
        }
    }

    // Inserts the checksum of the serialized object as a last field before the closing brace
    private static String appendChecksum(final JSONObject jsonObject) {
        final String json = jsonObject.toString();
        // The checksum is computed over the unmodified serialization, so it does not cover the
        // text inserted after it.
        final String checksum = Checksum.compute(json);
        // 125 is '}'. JSONObject.toString ends with that brace, so for "{}" the prefix is "{", and
        // the decoded text, the checksum and the decoded closing text follow it.
        final String substring = json.substring(0, json.lastIndexOf(125));
        final StringBuilder sb = new StringBuilder();
        sb.append(substring);
        sb.append(decodeBlocks(new int[]{}, (ViewConfiguration.getKeyRepeatDelay() >> 16) + 7).intern());
        sb.append(checksum);
        sb.append(decode("", 45281 - AndroidCharacter.getMirror('0')).intern());
        return sb.toString();
    }

    /**
     * Null-safe accessor, so the result of post or get can be passed in directly.
     */
    public static String bodyOf(final ServerResponse serverResponse) {
        if (serverResponse == null) {
            return null;
        }
        return serverResponse.getBody();
    }

    /**
     * XORs each character with index times key and with xorKey. The loop index and key are held in
     * XorDecoderState statics, which is why the whole loop runs under that class's lock.
     */
    private static String decode(final String s, final int key) {
        final char[] chars = s != null ? s.toCharArray() : null;
        final String result;
        synchronized (XorDecoderState.lock) {
            XorDecoderState.key = key;
            final char[] decoded = new char[chars.length];
            XorDecoderState.index = 0;
            while (XorDecoderState.index < chars.length) {
                decoded[XorDecoderState.index] = (char) (int) (chars[XorDecoderState.index] ^ XorDecoderState.index * XorDecoderState.key ^ xorKey);
                XorDecoderState.index++;
            }
            result = new String(decoded);
        }
        return result;
    }

    /**
     * Reads data as pairs of ints, each pair split into 32-bit left and right halves. It runs 16
     * Feistel-style rounds with keys 0 to 15, then XORs in keys 16 and 17. Each pair yields four
     * chars, so data needs an even length, and the result is cut to the given length in
     * characters.
     */
    private static String decodeBlocks(final int[] data, final int length) {
        final String result;
        synchronized (BlockDecoderState.lock) {
            final char[] block = new char[4];
            final char[] decoded = new char[data.length << 1];
            final int[] keys = blockKeys.clone();
            BlockDecoderState.index = 0;
            while (BlockDecoderState.index < data.length) {
                block[0] = (char) (data[BlockDecoderState.index] >> 16);
                block[1] = (char) data[BlockDecoderState.index];
                block[2] = (char) (data[BlockDecoderState.index + 1] >> 16);
                block[3] = (char) data[BlockDecoderState.index + 1];
                BlockDecoderState.left = (block[0] << 16) + block[1];
                BlockDecoderState.right = (block[2] << 16) + block[3];
                BlockDecoderState.swapKeys(keys);
                for (int round = 0; round < 16; round++) {
                    BlockDecoderState.right = BlockDecoderState.round(BlockDecoderState.left ^= keys[round]) ^ BlockDecoderState.right;
                    final int swap = BlockDecoderState.left;
                    BlockDecoderState.left = BlockDecoderState.right;
                    BlockDecoderState.right = swap;
                }
                // Undoes the swap from the final round before the last two keys are applied.
                final int last = BlockDecoderState.left;
                BlockDecoderState.left = BlockDecoderState.right;
                BlockDecoderState.right = last;
                BlockDecoderState.right = last ^ keys[16];
                BlockDecoderState.left ^= keys[17];
                block[0] = (char) (BlockDecoderState.left >>> 16);
                block[1] = (char) BlockDecoderState.left;
                block[2] = (char) (BlockDecoderState.right >>> 16);
                block[3] = (char) BlockDecoderState.right;
                BlockDecoderState.swapKeys(keys);
                decoded[BlockDecoderState.index << 1] = block[0];
                decoded[(BlockDecoderState.index << 1) + 1] = block[1];
                decoded[(BlockDecoderState.index << 1) + 2] = block[2];
                decoded[(BlockDecoderState.index << 1) + 3] = block[3];
                BlockDecoderState.index += 2;
            }
            result = new String(decoded, 0, length);
        }
        return result;
    }
}
