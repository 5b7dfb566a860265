/*
 * Checks FileUtils against a temporary folder. The tests open an output stream on a path whose
 * parent folders don't exist yet, list a tree's folders, delete a tree, and strip characters that
 * are not allowed in file names.
 */
package com.dorvatec.util.file;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileUtilsTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    @SuppressWarnings("unchecked")
    public void createsListsAndRemovesATree() throws Exception {
        File root = tmp.newFolder("root");
        try (FileOutputStream out = FileUtils.createFileOutputStream(new File(root, "a/b/f.txt").getPath())) {
            out.write('x');
        }
        assertTrue(new File(root, "c").mkdir());

        // Folder paths come back relative to root with a leading slash; f.txt is not included, and
        // a parent is listed before its child.
        List<String> dirs = FileUtils.listAll(root);
        assertEquals(3, dirs.size());
        assertTrue(dirs.containsAll(Arrays.asList("/a", "/a/b", "/c")));
        assertTrue(dirs.indexOf("/a") < dirs.indexOf("/a/b"));

        FileUtils.removeAll(root.getPath());
        assertFalse(root.exists());
    }

    @Test
    public void opensABareFileNameAndRemovesAMissingPathQuietly() throws Exception {
        // A bare name has no parent folder, so this checks that the stream helpers cope when
        // File.getParent() is null; nanoTime keeps the name unique in the working folder.
        File bare = new File("FileUtilsTest-" + System.nanoTime() + ".txt");
        try {
            try (FileOutputStream out = FileUtils.createFileOutputStream(bare)) {
                out.write('x');
            }
            try (FileInputStream in = FileUtils.createFileInputStream(bare)) {
                assertEquals('x', in.read());
            }
        } finally {
            bare.delete();
        }
        // The File overload is given a path that doesn't exist and must return without throwing.
        FileUtils.removeAll(new File(tmp.getRoot(), "missing"));
    }

    @Test
    public void removesTheNineRestrictedCharacters() {
        assertEquals("abc.txt", FileUtils.removeRestrictedFilenameChars("a:b/c?.txt"));
        // Backslash, slash, colon, star, question mark, quote, less-than, greater-than and pipe
        // are all removed; null gives an empty string.
        assertEquals("ok", FileUtils.removeRestrictedFilenameChars("\\/:*?\"<>|ok"));
        assertEquals("", FileUtils.removeRestrictedFilenameChars(null));
    }
}
