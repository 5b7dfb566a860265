/*
 * Checks SequentialObjectUtils on lists of a small AbstractSequentialObject subclass. Covered are
 * moving a selected block up or down with renumbering from 1, swapping sequence numbers with a
 * neighbour, sorting with gaps closed, and copying, reading to a map and updating from one. Rows
 * are built from compact specs: the first letter is the name, an asterisk marks selection, and the
 * digits give the sequence.
 */
package com.dorvatec;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class SequentialObjectUtilsTest {

    /**
     * toString joins name and sequence, so a list's toString shows both the order and the
     * numbering, for example B1.
     */
    public static class Row extends AbstractSequentialObject {
        private String name;
        public Row() { }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String toString() { return name + getSequence(); }
    }

    /** "B*20" is row B, sequence 20, selected. */
    private static List rows(String... specs) {
        List list = new ArrayList();
        for (String spec : specs) {
            Row row = new Row();
            row.setName(spec.substring(0, 1));
            row.setSelected(spec.contains("*"));
            // Every non-digit is stripped, so "B*20" yields 20; a spec with no digits would make
            // parseInt throw.
            row.setSequence(Integer.parseInt(spec.replaceAll("\\D", "")));
            list.add(row);
        }
        return list;
    }

    @Test
    public void moveSelectedBlockUpAndDownRenumbering() {
        List list = rows("A1", "B*2", "C*3");
        // B and C are selected and move above A as one block; sequences are then rewritten 1, 2, 3
        // in list order.
        assertEquals("[B1, C2, A3]", SequentialObjectUtils.moveUp(list).toString());
        assertEquals(2, SequentialObjectUtils.selectedCount(list));
        assertEquals("[B1, C2, A3]", SequentialObjectUtils.moveUp(list).toString()); // at the top: stays
        // The selected block B, C moves back below A, and numbering is again 1 to 3.
        assertEquals("[A1, B2, C3]", SequentialObjectUtils.moveDown(list).toString());
        assertEquals("[A1, B2, C3]", SequentialObjectUtils.moveDown(list).toString()); // at the bottom: stays
    }

    @Test
    public void intervalMovesSwapSequenceNumbers() {
        List list = rows("A10", "B*20", "C30");
        // The selected B trades sequence numbers with A above it, 20 for 10, instead of
        // renumbering from 1.
        assertEquals("[B10, A20, C30]", SequentialObjectUtils.moveUpIntervalSequential(list).toString());
        // The first move down swaps B with C, giving B30 and C20; the second finds no row below B,
        // so nothing changes.
        assertEquals("[A10, C20, B30]", SequentialObjectUtils.moveDownIntervalSequential(
                SequentialObjectUtils.moveDownIntervalSequential(list)).toString());
        // resequence keeps the order and rewrites 10, 20, 30 as 1, 2, 3.
        SequentialObjectUtils.resequence(list);
        assertEquals("[A1, C2, B3]", list.toString());
    }

    @Test
    public void sortAndReOrderIsStableAndClosesGaps() {
        SequentialObject[] objects = (SequentialObject[]) rows("A5", "B2", "C2").toArray(new SequentialObject[0]);
        // By sequence A5, B2, C2 sorts to B, C, A, with the tied B and C kept in input order; they
        // are then renumbered 1 to 3.
        assertEquals("[B1, C2, A3]", Arrays.toString(SequentialObjectUtils.sortAndReOrder(objects)));
        // objects[0] now holds the lowest sequence, which shows the array itself was reordered.
        assertTrue(objects[0].compareTo(objects[1]) < 0 && objects[2].compareTo(objects[1]) > 0);
        assertEquals(objects[0], rows("X*1").get(0)); // equal by sequence alone
    }

    @Test
    public void copyAndMapReadUpdate() {
        Row row = (Row) rows("A*4").get(0);
        Row copy = (Row) row.copy();
        assertNotSame(row, copy);
        assertEquals("A4", copy.toString());
        assertTrue(copy.isSelected());
        // read yields the inherited moveFlag, selected and sequence together with the subclass's
        // name.
        assertEquals("{moveFlag=0, name=A, selected=true, sequence=4}", row.read().toString());

        Map in = new HashMap();
        in.put("name", "Z");
        // Sequence is given as a String array, as form parameters arrive, and the "9" becomes
        // sequence 9.
        in.put("sequence", new String[] {"9"});
        row.update(in);
        assertEquals("Z9", row.toString());
        assertFalse(row.isSelected()); // the earlier selection is dropped
    }
}
