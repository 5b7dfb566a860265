/*
 * Tests three parameter-map sanitizers on single-key maps: one entity-encodes every value, one
 * accepts a map only if encoding would leave each value unchanged, and one accepts only one
 * numeric value.
 */
package com.ixdetix.xss;

import static org.junit.Assert.*;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

/** Job C5: sanitising and validating request parameter maps. */
public class SanitizerTest {

    /**
     * Maps the key to the varargs array, so one parameter can carry several values.
     */
    private static Map<String, String[]> map(String key, String... values) {
        Map<String, String[]> m = new HashMap<String, String[]>();
        m.put(key, values);
        return m;
    }

    @Test
    public void sanitizeParamMapEntityEncodesEveryValue() {
        Map<String, String[]> out = new VoicePageEditorSanitizer().sanitizeParamMap(
                map("t", "<script>alert('x')</script>", "a & b"), new HashMap<String, String[]>());
        assertArrayEquals(new String[] {"&lt;script&gt;alert(&#39;x&#39;)&lt;/script&gt;", "a &amp; b"}, out.get("t"));
    }

    @Test
    public void validateParamMapRefusesValuesThatSanitisingChanges() {
        GenericSanitizer s = new GenericSanitizer();
        // Empty strings and accented letters pass, so only characters that encoding alters cause
        // refusal.
        assertTrue(s.validateParamMap(map("name", "Plain text 42", "", "Crème")));
        // One bad value among good ones refuses the whole map.
        assertFalse(s.validateParamMap(map("name", "ok", "<img src=x onerror=alert(1)>")));
        assertFalse(s.validateParamMap(map("q", "\"quoted\"")));
    }

    @Test
    public void variableManagerNeedsExactlyOneNumber() {
        VariableManagerSanitizer s = new VariableManagerSanitizer();
        assertTrue(s.validateParamMap(map("number", "3")));
        assertFalse(s.validateParamMap(map("number", "3x")));
        // Each value is numeric yet the map fails, so the count matters too.
        assertFalse(s.validateParamMap(map("number", "1", "2")));
    }
}
