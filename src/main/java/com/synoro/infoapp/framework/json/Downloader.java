/*
 * Fetches the whole body of an HTTP(S) URL as a UTF-8 string. downloadFromURL opens the
 * connection, and each nested helper wraps the previous stream in one more reader under
 * try-with-resources, so the buffered reader, decoding reader and input stream are closed in
 * reverse order before the finally block disconnects.
 */
package com.synoro.infoapp.framework.json;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;

class Downloader {

    private final Charset _charSet = Charset.forName("UTF-8");

    /**
     * Timeouts are in milliseconds: 10000 gives 10 seconds to connect and 600000 gives 10 minutes
     * between reads.
     */
    private static final int CONNECT_TIMEOUT = 10000;
    private static final int READ_TIMEOUT = 600000;

    String downloadFromURL(URL updateUrl) throws IOException{

        HttpURLConnection urlConnection = (HttpURLConnection) updateUrl.openConnection();
        try {

            urlConnection.setConnectTimeout(CONNECT_TIMEOUT);
            urlConnection.setReadTimeout(READ_TIMEOUT);

            return getStringFromConnection(urlConnection);

        } finally {
            // Runs even when reading throws, so the connection is released while the IOException
            // still reaches the caller.
            urlConnection.disconnect();
        }
    }

    private String getStringFromConnection(HttpURLConnection connection) throws IOException {
        try (InputStream inputStream = connection.getInputStream()) {
            return getStringFromInputStream(inputStream);
        }
    }
    
    private String getStringFromInputStream(InputStream inputStream) throws IOException {
        try (InputStreamReader inputStreamReader = new InputStreamReader(inputStream, _charSet)) {
            return getStringFromReader(inputStreamReader);
        }
    }

    private String getStringFromReader(InputStreamReader inputStreamReader) throws IOException {
        try (BufferedReader reader = new BufferedReader(inputStreamReader)) {

            StringBuilder result = new StringBuilder();
            final int block_size = 4096;
            char[] buffer = new char[block_size];
            int numChars;

            // Each read returns up to 4096 chars, or -1 at end of stream; only numChars are
            // appended, so a final partial block of, say, 100 chars does not add stale buffer
            // contents.
            while ((numChars = reader.read(buffer, 0, block_size)) != -1) {
                result.append(buffer, 0, numChars);
            }

            return result.toString();

        }
    }

}
