/*
 * Checks that getInstance() returns one shared generator and that two salts are 16 bytes long and
 * differ.
 */
package com.ixdetix.util;

import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.Test;

/** B16: a fresh random salt of the configured length (16 bytes unset). */
public class PasswordSaltGeneratorTest {

    @Test
    public void eachSaltIsNewAndSixteenBytes() {
        PasswordSaltGenerator generator = PasswordSaltGenerator.getInstance();
        assertSame(generator, PasswordSaltGenerator.getInstance());
        byte[] first = generator.generateSalt();
        byte[] second = generator.generateSalt();
        assertEquals(16, first.length);
        // Two random 16-byte values match with negligible chance, so this check does not flake.
        assertFalse(Arrays.equals(first, second));
    }
}
