package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.util.Base64;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

import org.json.JSONArray;

/**
 * Small helpers for regex matching/extraction and simple string transforms.
 */
public final class StringUtils {

    /**
     * Compare two versions part by part numerically, after cleaning and splitting both strings.
     * Returns -1, 0, or 1.
     */
    public static int compareVersions(String version1, String version2) {
        String[] v1Parts = version1.replaceAll(decryptString("",
                (ViewConfiguration.getTapTimeout() >> 16) + 26177).intern(), "")
                .split(decryptString("", MotionEvent.axisFromString("") + 45980).intern());
        float scrollFriction = ViewConfiguration.getScrollFriction();
        String[] v2Parts = version2.replaceAll(decryptString("",
                26178 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)).intern(), "")
                .split(decryptString("", 45978 - TextUtils.indexOf("", '0', 0, 0)).intern());
        int i = 0;

        // Skip the leading parts that are equal in both versions
        while (i < v1Parts.length && i < v2Parts.length && v1Parts[i].equals(v2Parts[i])) {
            i++;
        }

        // Compare the first differing parts
        if (i < v1Parts.length && i < v2Parts.length) {
            return Integer.signum(Integer.valueOf(v1Parts[i]).compareTo(Integer.valueOf(v2Parts[i])));
        }

        // All shared parts are equal, the version with more parts is greater
        return Integer.signum(v1Parts.length - v2Parts.length);
    }

    /** Return all capture groups (or whole matches if no groups) from regex applied to input. */
    public static List<String> findAll(String input, String regex) {
        return findMatches(input, regex, false);
    }

    /** Return all capture groups from any regex in the given array. */
    public static List<String> findAllInArray(String input, JSONArray patterns) {
        List<String> matches = new ArrayList<>();

        for (int i = 0; i < patterns.length(); i++) {
            matches.addAll(findMatches(input, patterns.optString(i), false));
        }
        return matches;
    }

    /** Return the first capture group from arrays of patterns. */
    public static String findFirstInArray(String input, JSONArray patterns, boolean ensureWrapped) {
        for (int i = 0; i < patterns.length(); i++) {
            String match = findFirst(input, patterns.optString(i), ensureWrapped);
            if (match != null) {
                return match;
            }
        }
        return null;
    }

    /** Return the first capture group or whole match if no groups. */
    public static String findFirst(String input, String regex, boolean ensureWrapped) {
        if (ensureWrapped) {
            regex = ensureWrapped(regex);
        }
        List<String> firstMatch = findMatches(input, regex, true);

        return firstMatch.size() > 0 ? firstMatch.get(0) : null;
    }

    /**
     * Collect matches for the given regex. If includeFirstGroupOnly is true, only the first capture
     * group (or entire match if no groups) is added and the method returns early.
     */
    private static List<String> findMatches(String input, String regex, boolean includeFirstGroupOnly) {
        List<String> matches = new ArrayList<>();
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(input);

        while(matcher.find()) {
            if (matcher.groupCount() == 0) {
                matches.add(matcher.group());
                if (includeFirstGroupOnly) {
                    return matches;
                }
            } else {
                for (int i = 1; i <= matcher.groupCount(); i++) {
                    matches.add(matcher.group(i));
                    if (includeFirstGroupOnly) {
                        return matches;
                    }
                }
            }
        }

        return matches;
    }

    /** Cut the length of the suffix off the end of the string. */
    public static String removeSuffix(String origin, String suffix) {
        return origin.substring(0, origin.length() - suffix.length());
    }

    /** True if the provided string is not empty and matches the stored pattern. */
    public static boolean matchesPattern(String value) {
        if (TextUtils.isEmpty(value)) {
            return false;
        }
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        return value.matches(decryptString("",
                50387 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)).intern());
    }

    /** True if the provided string was not empty and within the given max length. */
    public static boolean isWithinLength(String value, int maxLength) {
        return !TextUtils.isEmpty(value) && value.length() > 0 && value.length() <= maxLength;
    }

    /** Add the stored prefix and suffix to the regex where they are missing. */
    private static String ensureWrapped(String regex) {
        if (!TextUtils.isEmpty(regex)) {
            if (!regex.startsWith(decryptString("", (ViewConfiguration.getTouchSlop() >> 8) + 12157).intern())) {
                regex = decryptString("", 24498 - android.os.Process.getGidForName("")).intern() + regex;
            }
            if (!regex.endsWith(decryptString("", 46133 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern())) {
                regex += decryptString("", 51767 - (ViewConfiguration.getTapTimeout() >> 16)).intern();
            }
        }
        return regex;
    }

    /**
     * Detect whether the provided base64 payload decodes as GZIP data.
     * Returns false on any exception or if the environment is suspicious.
     */
    public static boolean isGzipBase64(String base64Gzipped) {
        if (EnvironmentCheck.isSuspicious()) {
            return false;
        }
        try {
            byte[] decoded = Base64.decode(base64Gzipped, Base64.DEFAULT);
            InputStream inputStream = new ByteArrayInputStream(decoded);

            new GZIPInputStream(inputStream);
        } catch (Throwable ignored) {
            return false;
        }
        return true;
    }

    /**
     * Decode a GZIP-compressed base64 payload to a String.
     * Returns null on any error, throwable or suspicious environment.
     */
    public static String decodeGzipBase64(String base64Gzipped) {
        if (base64Gzipped == null || EnvironmentCheck.isSuspicious() || !isGzipBase64(base64Gzipped))
            return null;

        try {
            byte[] decoded = Base64.decode(base64Gzipped, Base64.DEFAULT);
            InputStream inputStream = new ByteArrayInputStream(decoded);
            InputStream gzipStream = new GZIPInputStream(inputStream);
            ByteArrayOutputStream results = new ByteArrayOutputStream();
            int bytesRead;
            byte[] buffer = new byte[8192];

            while ((bytesRead = gzipStream.read(buffer, 0, buffer.length)) != -1) {
                results.write(buffer, 0, bytesRead);
            }
            gzipStream.close();
            inputStream.close();
            return new String(results.toByteArray(),
                    decryptString("", View.combineMeasuredStates(0, 0) + 31907).intern());
        } catch (Throwable ignored) {
            return null;
        }
    }

    private static long xorKey = 6258826255159204701L;

    private static String decryptString(String encryptedStr, int key) {
        final char[] encrypted = encryptedStr != null ? encryptedStr.toCharArray() : null;
        synchronized (XorState.lock) {
            XorState.key = key;
            final char[] decrypted = new char[encrypted.length];

            for (XorState.index = 0; XorState.index < encrypted.length; XorState.index++) {
                decrypted[XorState.index] = (char) (encrypted[XorState.index] ^
                        XorState.index * XorState.key ^ xorKey);
            }
            return new String(decrypted);
        }
    }

}
