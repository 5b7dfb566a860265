/*
 * Pins the Java code TestDataUtils generates for filling a map and the shapes of its random
 * values, and checks that choosing random objects removes them from the source Vector.
 */
package com.brilavan.testdata;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Vector;

import org.junit.Test;

public class TestDataUtilsTest {

    @Test
    public void makeJavaCodeToPutInMapDeclaresTheMapOnce() {
        // A LinkedHashMap keeps insertion order, so the put lines come out in the order the
        // expected text lists them.
        Map data = new LinkedHashMap();
        data.put("name", "Ann");
        data.put("codes", new String[] {"a", "b"});
        data.put("other", 5);
        assertEquals("Map map = new Hashtable();\nmap.put(\"name\",\"Ann\");\n"
                + "map.put(\"codes\",new String[]{\"a\",\"b\"});\n"
                + "map.put(\"other\",);\n", TestDataUtils.makeJavaCodeToPutInMap(data));
    }

    @Test
    public void randomChoicesAndStringsKeepTheirShape() {
        // Many draws per helper check the shape every time: five lower-case letters, one to three
        // digits with no leading zero, and a long from 1 to 10.
        for (int i = 0; i < 500; i++) {
            assertTrue(TestDataUtils.getAlphabeticString(5).matches("[a-z]{5}"));
            assertTrue(TestDataUtils.getNumericStringWithMaxLength(3).matches("[1-9][0-9]{0,2}"));
            long l = TestDataUtils.getLong(10);
            assertTrue(l >= 1 && l <= 10);
        }

        Vector v = new Vector(Arrays.asList("a", "b", "c"));
        Vector picked = TestDataUtils.chooseXDifferentRandomObjectsFrom(v, 2);
        assertEquals(1, v.size());
        assertFalse(picked.contains(v.get(0)) || picked.get(0).equals(picked.get(1)));
        try {
            TestDataUtils.chooseXDifferentRandomObjectsFrom(v, 2);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }
}
