package m.a.a.a;

import org.apache.commons.io.FilenameUtils;

/** Adapter: the obfuscated FilenameUtils name, handing on to commons-io's FilenameUtils. */
public class a {

    /** getBaseName: the file name without folder and extension ("dir/list.csv" gives "list"). */
    public static String a(String fileName) {
        return FilenameUtils.getBaseName(fileName);
    }
}
