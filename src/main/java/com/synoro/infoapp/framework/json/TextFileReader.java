/*
 * Reads a whole text file into a string in a given charset while holding a shared lock on it.
 * Nested helpers open the file stream, a decoding reader, a buffered reader and the stream's
 * channel, each under try-with-resources. The lock is taken on that channel before reading and
 * released in a finally block. A shared lock lets other readers proceed but conflicts with the
 * exclusive lock that TextFileWriter takes.
 */
package com.synoro.infoapp.framework.json;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.charset.Charset;

class TextFileReader {

    private final Charset _charSet;

    TextFileReader(Charset charSet) {
        _charSet = charSet;
    }

    String readContent(File fileToRead) throws IOException {

        try (FileInputStream inputStream = new FileInputStream(fileToRead)) {
            return readFileStream(inputStream);
        }

    }

    private String readFileStream(FileInputStream inputStream) throws IOException {

        try (InputStreamReader inputStreamReader = new InputStreamReader(inputStream, _charSet)) {
            return readStream(inputStream, inputStreamReader);
        }

    }

    private String readStream(FileInputStream inputStream, InputStreamReader inputStreamReader) throws IOException {
        try (BufferedReader reader = new BufferedReader(inputStreamReader)) {
            return lockAndRead(inputStream, reader);
        }
    }

    private String lockAndRead(FileInputStream inputStream, Reader reader) throws IOException {

        try (FileChannel channel = inputStream.getChannel()) {
            return lockChannelAndRead(reader, channel);
        }
    }

    /**
     * The span from 0 to Long.MAX_VALUE covers the file even if it grows during the read.
     */
    private String lockChannelAndRead(Reader reader, FileChannel channel) throws IOException {

        // shared lock over the whole file while reading
        FileLock lock = channel.lock(0, Long.MAX_VALUE, true);
        try {

            StringBuilder result = new StringBuilder();
            final int block_size = 4096;
            char[] buffer = new char[block_size];
            int numChars;

            // The buffered reader draws from the same stream whose channel holds the lock, so all
            // decoded text is read while the lock is held.
            while ((numChars = reader.read(buffer, 0, block_size)) != -1) {
                result.append(buffer, 0, numChars);
            }

            return result.toString();

        } finally {

            // A failure to release is ignored so that it does not replace the read result or an
            // exception from reading; closing the channel in the enclosing try also drops the
            // lock.
            try {
                lock.release();
            } catch (IOException ignored) {
            }

        }

    }

}
