package resources;

/** Layout ids of the player view; the values are pinned in res/values/public.xml. */
public final class Layouts {
    public static final int jwplayerview = 0x7f0e0161;
}
