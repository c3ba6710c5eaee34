/*
 * Checks by reflection that each field of R's nested classes holds a distinct id with top byte
 * 0x7f, and that the second byte is shared within a class but differs between classes.
 */
package com.obsatia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void idsAreDistinctAndTypedPerClass() throws Exception {
        Set<Integer> ids = new HashSet<>();
        Set<Integer> types = new HashSet<>();
        Class<?>[] classes = R.class.getDeclaredClasses();
        for (Class<?> c : classes) {
            Integer type = null;
            for (Field f : c.getDeclaredFields()) {
                int id = f.getInt(null);
                assertEquals(c + "." + f.getName(), 0x7f, id >>> 24);
                assertTrue("duplicate id " + id, ids.add(id));
                // Bits 16 to 23 give the type byte, so 0x7f030001 yields 0x03.
                int idType = (id >> 16) & 0xff;
                if (type == null) {
                    type = idType;
                    assertTrue("shared type " + c, types.add(type));
                }
                assertEquals(c + "." + f.getName(), (int) type, idType);
            }
        }
        // Seven nested classes are expected, each with its own type byte.
        assertEquals(7, classes.length);
        assertEquals(7, types.size());
    }
}
