package m.a.a.b;

import org.apache.commons.lang3.ObjectUtils;

/** Adapter: the obfuscated ObjectUtils name, handing on to commons-lang3's ObjectUtils. */
public class b {

    /** defaultIfNull: the object, or the default when it is null. */
    public static <T> T a(T object, T defaultValue) {
        return ObjectUtils.defaultIfNull(object, defaultValue);
    }
}
