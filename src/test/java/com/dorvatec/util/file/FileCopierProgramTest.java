/*
 * Drives FileCopier.main with a flat list of source and destination pairs, then checks the copied
 * files and the printed report. The first test copies a tree and a single file, and also passes a
 * missing source and a file as a destination, expecting two success lines and one message for each
 * bad pair. The second test calls copyDirectoryToDirectory directly on a folder that was never
 * created and expects to find it in getFailedDirectories.
 */
package com.dorvatec.util.file;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileCopierProgramTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void copiesFilesAndTreesAndReportsBadArguments() throws Exception {
        // newFolder("source", "sub") returns the sub folder, so its parent is the tree root that
        // holds a.txt, with sub/b.txt one level down.
        File source = tmp.newFolder("source", "sub");
        Files.writeString(new File(source, "b.txt").toPath(), "b");
        Files.writeString(new File(source.getParentFile(), "a.txt").toPath(), "a");
        File single = tmp.newFile("single.txt");
        Files.writeString(single.toPath(), "s");
        File dest = tmp.newFolder("dest");
        String missing = new File(tmp.getRoot(), "missing").getPath();

        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            // Arguments are read in pairs: the tree to dest, the single file to dest, the missing
            // path to dest, and the single file onto itself.
            FileCopier.main(new String[] { source.getParent(), dest.getPath(), single.getPath(), dest.getPath(),
                    missing, dest.getPath(), single.getPath(), single.getPath() });
        } finally {
            System.setOut(out);
        }
        assertEquals("a", Files.readString(new File(dest, "a.txt").toPath()));
        assertEquals("b", Files.readString(new File(dest, "sub/b.txt").toPath()));
        assertEquals("s", Files.readString(new File(dest, "single.txt").toPath()));
        String text = printed.toString();
        // Splitting with limit -1 keeps trailing empty pieces, so the piece count minus one is
        // exactly the number of success messages: two, for the two valid pairs.
        assertEquals(text, 2, text.split("Successfully copied in ", -1).length - 1);
        assertTrue(text, text.contains("The file " + missing + " does not exist"));
        assertTrue(text, text.contains("The destination " + single.getPath() + " is not a directory"));
    }

    @Test
    public void aFolderThatCannotBeListedIsReported() throws Exception {
        File unlisted = new File(tmp.getRoot(), "unlisted");
        FileCopier copier = new FileCopier();
        // The folder does not exist, so listing it fails; the copier records the folder instead of
        // throwing.
        copier.copyDirectoryToDirectory(unlisted, tmp.newFolder("to"));
        assertEquals(java.util.Arrays.asList(unlisted), copier.getFailedDirectories());
    }
}
