/*
 * Builds a grammar tree in a temporary folder and checks that GrammarFileUtils lists and deletes
 * files only inside grammar.dir/subscriber/customized_grammars. Listing keeps regular files whose
 * extension matches customGrammar.type, ignoring case. A subscriber path that climbs out of
 * grammar.dir lists nothing and deletes nothing.
 */
package com.dorvatec.util;

import static org.junit.Assert.*;

import com.dorvatec.Config;

import java.io.File;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Job C7: grammar files are listed and deleted only inside grammar.dir/subscriber/custom.grammar.dir. */
public class GrammarFileUtilsTest {

    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void listsAllowedTypesAndDeletesOnlyInside() throws Exception {
        File root = tmp.newFolder("grammars");
        Config.setProperty("grammar.dir", root.getPath());
        // The comma-separated list has a space after the comma, and "gram" still matches b.GRAM.
        Config.setProperty("customGrammar.type", "grxml, gram");
        File custom = new File(root, "sub1/customized_grammars");
        // A directory with an allowed extension, which shows that only files are listed.
        assertTrue(new File(custom, "dir.grxml").mkdirs());
        for (String name : new String[] {"a.grxml", "b.GRAM", "c.txt", "noext"})
            assertTrue(new File(custom, name).createNewFile());
        File sibling = new File(root, "sub1/keep.grxml");
        assertTrue(sibling.createNewFile());
        // A folder outside grammar.dir with the same layout, reached from it through "../escape".
        File outside = tmp.newFolder("escape", "customized_grammars");
        File outsideFile = new File(outside, "x.grxml");
        assertTrue(outsideFile.createNewFile());

        String[] listed = GrammarFileUtils.listGrammarFiles("sub1");
        Arrays.sort(listed);
        assertArrayEquals(new String[] {"a.grxml", "b.GRAM"}, listed);
        assertNull("climbs out of grammar.dir", GrammarFileUtils.listGrammarFiles("../escape"));

        // "../keep.grxml" points out of the custom folder into its parent, so only a.grxml is
        // deleted.
        GrammarFileUtils.deleteGrammarFiles("sub1", new String[] {"a.grxml", "../keep.grxml"});
        GrammarFileUtils.deleteGrammarFiles("../escape", new String[] {"x.grxml"});
        assertFalse(new File(custom, "a.grxml").exists());
        assertTrue(sibling.exists());
        assertTrue(outsideFile.exists());
    }
}
