import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.io.WritableUtils;

// Copies the numbers given through Hadoop's serialization and prints the copy.
public class Example {

    public static void main(String[] args) {
        SetWritable set = new SetWritable();
        for (String arg: args) {
            set.add(Integer.valueOf(arg));
        }
        System.out.println(WritableUtils.clone(set, new Configuration()));
    }
}
