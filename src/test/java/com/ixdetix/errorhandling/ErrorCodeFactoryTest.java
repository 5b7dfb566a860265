/*
 * Exercises the shared ErrorCodeFactory with an XML data source, with a resource-bundle source and
 * with no source. Each test sets a source and calls initialize() before looking codes up, and
 * tearDown disposes the codes and clears the source so the next test meets an empty factory.
 * Lookups with arguments fill the message pattern, while lookups without arguments return it
 * unfilled.
 */
package com.ixdetix.errorhandling;

import static org.junit.Assert.*;

import java.util.MissingResourceException;

import org.junit.After;
import org.junit.Test;

/** B9: error codes from an XML file and from a bundle, through ErrorCodeFactory. */
public class ErrorCodeFactoryTest {

    /**
     * getInstance() gives the same object in every test, which is why tearDown has to reset it.
     */
    private final ErrorCodeFactory factory = ErrorCodeFactory.getInstance();

    @After
    public void tearDown() {
        // Dispose first, then drop the source, so a later initialize() without a new source loads
        // nothing.
        factory.dispose();
        factory.setDataSource(null);
    }

    @Test
    public void readsXmlCodesAndFormatsTheirMessages() throws Exception {
        factory.setDataSource(new LocalXMLDataSource("testErrorCodes.xml"));
        factory.initialize();
        assertEquals(2, factory.size());
        // The argument fills {0}: "File {0} missing" with a.txt becomes "File a.txt missing".
        ErrorCode e = factory.getErrorCode("E100", new Object[] { "a.txt" });
        assertEquals("File a.txt missing", e.getMessage());
        assertEquals(EnumErrorLevel.SEVERITY_ERROR, e.getSeverity());
        assertEquals("The named file is not there", e.getDescription());
        // With an error code and a cause, the exception has no code of its own and takes the
        // cause's toString() as its message.
        AngelException thrown = new AngelException(e, new IllegalStateException("boom"));
        assertSame(e, thrown.getErrorCode());
        assertNull(thrown.getCode());
        assertEquals("java.lang.IllegalStateException: boom", thrown.getMessage());
        // the stored pattern stays intact; an order outside 0..4 is undefined
        assertEquals("File {0} missing", factory.getErrorCode("E100").getMessage());
        assertEquals(EnumErrorLevel.SEVERITY_UNDEFINED, factory.getErrorCode("E200").getSeverity());
        // An unknown code gives null whether or not arguments are passed.
        assertNull(factory.getErrorCode("E999"));
        assertNull(factory.getErrorCode("E999", new Object[] { "a.txt" }));
        factory.dispose();
        // After dispose() the code map is empty, not null.
        assertEquals(0, factory.getErrorCodes().size());
    }

    @Test
    public void readsBundleCodes() throws Exception {
        // The bundle is named by its base name, without an extension.
        factory.setDataSource(new LocalPropertiesDataSource("testErrorCodes"));
        factory.initialize();
        assertEquals(2, factory.getErrorCodes().size());
        ErrorCode e = factory.getErrorCode("E100", new Object[] { 3, "f" });
        assertEquals("Line 3 of f is bad", e.getMessage());
        assertEquals(EnumErrorLevel.SEVERITY_FATAL, e.getSeverity());
        ErrorCode quoted = factory.getErrorCode("E300", new Object[] { "x" });
        assertEquals("It's x", quoted.getMessage());
        // A bundle code can come back with a null severity, whereas an XML code with an
        // out-of-range order gets SEVERITY_UNDEFINED.
        assertNull(quoted.getSeverity());
    }

    @Test
    public void missingSourcesFail() throws Exception {
        assertNull(factory.getErrorCode("E100"));
        // Before any initialize() the size is -1, which tells "never loaded" apart from an empty
        // set of codes.
        assertEquals(-1, factory.size());
        factory.initialize(); // no source: only a warning
        try {
            // A missing XML file fails with a message naming the file; a missing bundle fails with
            // MissingResourceException.
            new LocalXMLDataSource("noSuchCodes.xml").initialize();
            fail();
        } catch (Exception e) {
            assertEquals("Unable to load the error codes from noSuchCodes.xml", e.getMessage());
        }
        try {
            new LocalPropertiesDataSource("noSuchCodes").initialize();
            fail();
        } catch (MissingResourceException e) {
            // expected
        }
    }
}
