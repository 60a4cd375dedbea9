package app.core;

/**
 * The binding variable ids of the whole app (its BR), as the mappers' InnerBrLookup lists them.
 */
public class BindingId {
    public static final int _all = 0;
    public static final int OnClickListener = 1;
    public static final int deviceName = 2;
    public static final int onClickListener = 3;
    public static final int systemVersion = 4;
    public static final int titleRight = 5;
    public static final int titleStr = 6;
}
