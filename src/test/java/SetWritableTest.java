/*
 * Checks SetWritable's wire format and behaviour: a big-endian item count followed by each int,
 * readFields refilling the held set in place, and toString and hashCode following the wrapped set.
 * The helpers build raw input bytes and feed them to readFields.
 */
import static org.junit.Assert.*;

import java.io.*;
import java.nio.*;
import java.util.*;

import org.junit.Test;

public class SetWritableTest {

    /**
     * Packs values as big-endian 4-byte ints, the order DataOutputStream writes, so ints(2, 5, 9)
     * gives 12 bytes.
     */
    private static byte[] ints(int... values) {
        ByteBuffer bytes = ByteBuffer.allocate(4 * values.length);
        bytes.asIntBuffer().put(values);
        return bytes.array();
    }

    private static SetWritable read(SetWritable set, byte[] bytes) throws IOException {
        set.readFields(new DataInputStream(new ByteArrayInputStream(bytes)));
        return set;
    }

    @Test
    public void writeThenReadFieldsCarriesTheSet() throws IOException {
        SetWritable set = new SetWritable();
        set.add(5);
        set.add(9);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        set.write(new DataOutputStream(out));
        // The expected bytes are the count 2, then 5 and 9.
        assertArrayEquals(ints(2, 5, 9), out.toByteArray());
        assertEquals(set.getItemSet(), read(new SetWritable(), out.toByteArray()).getItemSet());
    }

    @Test
    public void readFieldsReusesTheInstance() throws IOException {
        Set<Integer> held = new HashSet<>(Arrays.asList(1, 2));
        SetWritable set = new SetWritable(held);
        // The count is 1, then 3, so the held set drops 1 and 2 and is not replaced.
        read(set, ints(1, 3));
        assertEquals("[3]", held.toString());
        set.setItemSet(null);
        assertEquals("[4]", read(set, ints(1, 4)).toString());
        // A count of -1 reads no items, so the trailing 5 goes unread and the set ends empty.
        assertEquals("[]", read(set, ints(-1, 5)).toString());
    }

    @Test
    public void toStringIsTheSetsText() {
        // Small Integers in a HashSet iterate by value, so the text comes out sorted here.
        assertEquals("[1, 2, 3]", new SetWritable(new HashSet<>(Arrays.asList(3, 1, 2))).toString());
    }

    @Test
    public void hashCodeIsTheSetsHash() {
        // A set's hash sums its elements' hashes, and an Integer hashes to its value, giving 3.
        assertEquals(1 + 2, new SetWritable(new HashSet<>(Arrays.asList(1, 2))).hashCode());
    }
}
