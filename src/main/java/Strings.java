/*
 * Loads /strings.txt on the first get and keeps the table for every later call. Each '\n' ends an
 * entry, and a '\r' before it stays part of that entry's text.
 */
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Vector;

/**
 * The string table, /strings.txt in UTF-8: line n holds text id n.
 */
public class Strings {

    private static String[] table;

    public static String get(int id) {
        if (table == null) {
            table = load();
        }
        return table[id];
    }

    private static String[] load() {
        Vector lines = new Vector();
        StringBuffer line = new StringBuffer();
        try {
            InputStreamReader reader = new InputStreamReader(Strings.class.getResourceAsStream("/strings.txt"), "UTF-8");
            for (int c = reader.read(); c != -1; c = reader.read()) {
                if (c == '\n') {
                    lines.addElement(line.toString());
                    line.setLength(0);
                } else {
                    line.append((char) c);
                }
            }
            reader.close();
        } catch (IOException ex) {
            throw new RuntimeException("/strings.txt: " + ex);
        }
        // The text after the last '\n' becomes the final entry, so a file ending in '\n' gets one
        // extra empty entry. An id past the end makes get throw.
        lines.addElement(line.toString());
        String[] result = new String[lines.size()];
        lines.copyInto(result);
        return result;
    }

}
