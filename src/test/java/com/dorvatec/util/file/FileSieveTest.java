/*
 * Builds a small tree with fixed modified times before each test and checks FileSieve's recursive
 * searches. Results are reduced to sorted sets of file names, so the order in which FileSieve
 * returns files does not matter. The tests cover a FileFilter lambda, a FilenameFilter lambda, the
 * unfiltered listing, a FileAbstractFilter wrapping a Filter, and a FileCreatedTimeFilter.
 */
package com.dorvatec.util.file;

import static org.junit.Assert.*;

import java.io.File;
import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.dorvatec.util.Filter;

public class FileSieveTest {

    private static final long T = 1500000000000L;

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private File root;

    /** root/a.txt, root/sub/b.txt, root/sub/c.log, modified at T, T+10 s and T+20 s. */
    @Before
    public void makeTree() throws Exception {
        root = tmp.getRoot();
        tmp.newFolder("sub");
        String[] names = { "a.txt", "sub/b.txt", "sub/c.log" };
        for (int i = 0; i < names.length; i++)
            assertTrue(tmp.newFile(names[i]).setLastModified(T + i * 10000L));
    }

    private static Set<String> names(Iterator<File> files) {
        Set<String> names = new TreeSet<String>();
        // Only names are kept, so equal names in different folders would merge into one entry;
        // this tree has none.
        files.forEachRemaining(f -> names.add(f.getName()));
        return names;
    }

    private static Set<String> set(String... names) {
        return new TreeSet<String>(Arrays.asList(names));
    }

    @Test
    public void findsMatchingFilesInEverySubdirectory() {
        assertEquals(set("a.txt", "b.txt"), names(FileSieve.getFiles(root, f -> f.getName().endsWith(".txt"))));
        assertEquals(set("a.txt", "b.txt"),
                names(FileSieve.getFiles(root, (dir, name) -> new File(dir, name).isFile() && name.endsWith(".txt"))));
        assertEquals(set("a.txt", "b.txt", "c.log"), names(FileSieve.getAllFiles(root)));
    }

    @Test
    public void filtersByAFilterOrByModifiedTimeWithinExclusiveBounds() {
        FileAbstractFilter logs = new FileAbstractFilter((Filter<File>) f -> f.getName().endsWith(".log"));
        assertEquals(set("c.log"), names(FileSieve.getFiles(root, logs)));
        // A null file is refused rather than handed to the wrapped filter.
        assertFalse(logs.accept(null));

        FileCreatedTimeFilter between = new FileCreatedTimeFilter(new Timestamp(T), new Timestamp(T + 20000));
        // Both bounds are exclusive: a.txt at T and c.log at T+20000 sit on them and are dropped,
        // leaving only b.txt at T+10000.
        assertEquals(set("b.txt"), names(FileSieve.getFiles(root, between)));
        assertFalse(between.accept(null));
    }
}
