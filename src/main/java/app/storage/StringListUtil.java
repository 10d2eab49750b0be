/*
 * Converts between a list of strings and one separated string so the list fits in a single text
 * column; the device adapter joins and the device DAO splits.
 */
package app.storage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.pelvevik.android.core.KinesisUploader;

public final class StringListUtil {

    public static String join(List<String> list) {
        // Null and empty lists both give empty text.
        if(list == null || list.isEmpty()) {
            return "";
        }

        StringBuilder builder = new StringBuilder();

        for(String element : list) {
            builder.append(element).append(KinesisUploader.unscramble(""));
        }

        String result = builder.toString();

        if (result.length() < 1) {
            return "";
        }

        // Drop the trailing separator
        return result.substring(0, result.length() - 1);
    }

    public static List<String> split(String list) {
        // Empty text yields a new, modifiable empty list.
        if (list.isEmpty()) {
            return new ArrayList<>();
        }
        // String.split treats the separator as a regular expression and drops trailing empty
        // strings, so empty elements at the end of a joined list are not restored.
        return new ArrayList<>(Arrays.asList(list.split(KinesisUploader.unscramble(""))));
    }
}
