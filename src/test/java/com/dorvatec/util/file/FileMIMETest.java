/*
 * Writes small files with misleading .dat names and checks that FileMIME reports their types from
 * content alone, through its path, File and InputStream overloads. The PDF and PNG samples carry
 * their format headers, and the text sample carries none. A second test checks that a directory, a
 * missing path and a null stream each raise FileNotFoundException.
 */
package com.dorvatec.util.file;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static org.junit.Assert.*;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileMIMETest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Returns the written file as a File so each test can pass it, or its path, to any of the
     * overloads.
     */
    private File write(String name, byte[] content) throws Exception {
        return Files.write(new File(tmp.getRoot(), name).toPath(), content).toFile();
    }

    @Test
    public void namesFilesByTheirContent() throws Exception {
        File pdf = write("a.dat", "%PDF-1.4\n1 0 obj\n<< /Type /Catalog >>\nendobj\n%%EOF\n".getBytes(ISO_8859_1));
        File png = write("b.dat", new byte[] { (byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n',
                0, 0, 0, 13, 'I', 'H', 'D', 'R', 0, 0, 0, 1, 0, 0, 0, 1, 8, 2, 0, 0, 0 });
        File text = write("c.dat", "Plain words on a line.\nAnd another line.\n".getBytes(ISO_8859_1));

        assertEquals("application/pdf", FileMIME.getFileMIME(pdf.getPath()));
        assertEquals("image/png", FileMIME.getFileMIME(png));
        // The stream is wrapped in a BufferedInputStream, which supports mark and reset, and
        // try-with-resources closes it after the check.
        try (InputStream in = new BufferedInputStream(new FileInputStream(png))) {
            assertEquals("image/png", FileMIME.getFileMIME(in));
        }
        // Only the magic-number detector is registered: text has no magic, so its type is unknown.
        assertEquals("application/octet-stream", FileMIME.getFileMIME(text));
    }

    @Test
    public void reportsDirectoriesMissingFilesAndNullStreamsAsNotFound() throws Exception {
        // Each source reaches a different overload: a directory goes to the File branch, a missing
        // path to the String branch, and null to the InputStream branch; fail names whichever
        // source did not throw.
        for (Object source : new Object[] { tmp.getRoot(), new File(tmp.getRoot(), "missing").getPath(), null }) {
            try {
                if (source instanceof File)
                    FileMIME.getFileMIME((File) source);
                else if (source != null)
                    FileMIME.getFileMIME((String) source);
                else
                    FileMIME.getFileMIME((InputStream) null);
                fail(String.valueOf(source));
            } catch (FileNotFoundException expected) {
            }
        }
    }
}
