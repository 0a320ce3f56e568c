/*
 * Wraps a set of integers so Hadoop can serialize it: write emits the element count and then each
 * element as an int, and readFields reads that same layout back, reusing the current set when
 * there is one.
 */
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

import org.apache.hadoop.io.Writable;

public class SetWritable implements Writable {

    private Set<Integer> itemSet;

    public SetWritable() {
        this.itemSet = new HashSet<>();
    }

    public SetWritable(Set<Integer> itemSet) {
        this.itemSet = itemSet;
    }

    @Override
    public String toString() {
        return itemSet.toString();
    }

    @Override
    public void readFields(DataInput in) throws IOException {
        if (itemSet != null) {
            itemSet.clear();
        } else {
            itemSet = new HashSet<>();
        }
        // The test runs before the decrement, so the loop runs exactly count times, and a zero
        // count leaves the set empty.
        for (int count = in.readInt(); count -- > 0;) {
            itemSet.add(in.readInt());
        }
    }

    @Override
    public void write(DataOutput out) throws IOException {
        out.writeInt(itemSet.size());
        // Elements are written in the set's iteration order, so that order can differ between
        // runs.
        for (int item: itemSet) {
            out.writeInt(item);
        }
    }

    @Override
    public int hashCode() {
        // Two wrappers with equal contents give the same hash.
        return this.itemSet.hashCode();
    }

    public Set<Integer> getItemSet() {
        return itemSet;
    }

    public void add(Integer item) {
        this.itemSet.add(item);
    }

    public void setItemSet(Set<Integer> itemSet) {
        this.itemSet = itemSet;
    }
}
