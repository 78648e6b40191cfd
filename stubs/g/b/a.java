package g.b;

/** Stand-in for appcompat's attribute ids (R.attr) under its short name: the framework attributes. */
public class a {
    public static int popupMenuStyle = android.R.attr.popupMenuStyle;
}
