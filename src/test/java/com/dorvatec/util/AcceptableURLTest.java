/*
 * Checks the URL whitelists that read their lists from files named in settings. Each line names a
 * servlet, optionally followed by ?key=value pairs. A request matches when its servlet is listed
 * and every listed key is present. That key must carry the listed value, or any non-blank value
 * when the listed value is empty, and extra parameters are ignored. A missing list file accepts
 * nothing, and an edited file is picked up again.
 */
package com.dorvatec.util;

import static org.junit.Assert.*;

import com.dorvatec.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Job C4: the URL whitelists read the files named in settings and reload an edited file. */
public class AcceptableURLTest {

    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Creates a temporary file named after the setting, writes the lines as UTF-8 and points the
     * setting at the file.
     */
    private File list(String setting, String lines) throws Exception {
        File f = tmp.newFile(setting);
        Files.write(f.toPath(), lines.getBytes("UTF-8"));
        Config.setProperty(setting, f.getPath());
        return f;
    }

    /**
     * Builds a parameter map with one String array per name, as the servlet API gives it;
     * arguments are taken in pairs, so an odd count throws ArrayIndexOutOfBoundsException.
     */
    private static Map<String, String[]> params(String... kv) {
        Map<String, String[]> m = new HashMap<String, String[]>();
        for (int i = 0; i < kv.length; i += 2)
            m.put(kv[i], new String[] {kv[i + 1]});
        return m;
    }

    @Test
    public void missingListFileAcceptsNothing() {
        final String missing = new File(tmp.getRoot(), "missing.urls").getPath();
        AcceptableURL urls = new AcceptableURL() {
            // Loads a path that does not exist instead of one taken from a setting.
            protected void initialize() { initialize(missing); }
        };
        assertFalse(urls.isAcceptableURL("Home", params()));
    }

    @Test
    public void listsFromSettingsAcceptRefuseAndReload() throws Exception {
        File forward = list("acceptable.forward.urls.file", "Home\nReport?id=&mode=view\n");
        list("acceptable.operator.urls.file", "Op?x=1\n");
        list("acceptable.task.urls.file", "Task\n");

        AcceptableURL fwd = AcceptableForwardURL.getInstance();
        // Home lists no parameters, so any parameters pass.
        assertTrue(fwd.isAcceptableURL("Home", params("any", "thing")));
        assertTrue(fwd.isAcceptableURL("Report", params("id", "7", "mode", "view", "extra", "x")));
        assertFalse("value differs", fwd.isAcceptableURL("Report", params("id", "7", "mode", "edit")));
        // "id=" in the list requires a non-blank value, and a single space counts as blank.
        assertFalse("blank where non-empty needed", fwd.isAcceptableURL("Report", params("id", " ", "mode", "view")));
        assertFalse("key missing", fwd.isAcceptableURL("Report", params("mode", "view")));
        assertFalse("unlisted servlet", fwd.isAcceptableURL("Op", params("x", "1")));
        assertTrue(AcceptableOperatorURL.getInstance().isAcceptableURL("Op", params("x", "1")));
        assertFalse(AcceptableOperatorURL.getInstance().isAcceptableURL("Op", params("x", "2")));
        assertTrue(AcceptableTaskURL.getInstance().isAcceptableURL("Task", params()));
        assertFalse(AcceptableTaskURL.getInstance().isAcceptableURL("Home", params()));

        Files.write(forward.toPath(), "Other\n".getBytes("UTF-8"));
        // Moves the modification time five seconds ahead so it differs from the first read's time
        // even where file timestamps are coarse.
        forward.setLastModified(forward.lastModified() + 5000);
        // Polls up to 100 times at 100 ms, about ten seconds, because the reload need not happen
        // on the very next call.
        for (int i = 0; i < 100 && !fwd.isAcceptableURL("Other", params()); i++)
            Thread.sleep(100);
        assertTrue("edited file picked up", fwd.isAcceptableURL("Other", params()));
        assertFalse(fwd.isAcceptableURL("Home", params()));
    }
}
