/*
 * Writes a string to a file in a given charset, replacing any earlier contents, while holding an
 * exclusive lock on it. Like TextFileReader, nested try-with-resources helpers open the stream,
 * the encoding writer and the channel, so each is closed after the lock is released.
 */
package com.synoro.infoapp.framework.json;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.charset.Charset;

class TextFileWriter {

    private final Charset _charSet;

    TextFileWriter(Charset charSet) {
        _charSet = charSet;
    }

    void writeContent(File fileToWrite, String string) throws IOException {

        try (FileOutputStream outputStream = new FileOutputStream(fileToWrite)) {
            writeStream(outputStream, string);
        }

    }

    private void writeStream(FileOutputStream outputStream, String string) throws IOException {
        try (OutputStreamWriter writer = new OutputStreamWriter(outputStream, _charSet)) {
            lockAndWrite(outputStream, string, writer);
        }

    }

    private void lockAndWrite(FileOutputStream outputStream, String string, Writer writer) throws IOException {
        try (FileChannel channel = outputStream.getChannel()) {
            lockChannelAndWrite(string, channel, writer);
        }
    }

    /**
     * lock() with no arguments requests an exclusive lock over the whole file and waits until it
     * is granted.
     */
    private void lockChannelAndWrite(String string, FileChannel channel, Writer writer) throws IOException {
        // exclusive lock while writing
        FileLock lock = channel.lock();

        try {
            writer.write(string);
            // The flush pushes the encoder's buffered bytes into the file while the lock is still
            // held; otherwise they would be written only on close, after the release.
            writer.flush();
        } finally {
            // A failure to release is ignored so that it does not hide a write error.
            try {
                lock.release();
            } catch (IOException ignored) {
            }
        }
    }

}
