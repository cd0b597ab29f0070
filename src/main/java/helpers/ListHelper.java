package helpers;

import java.util.List;

public final class ListHelper {
    /** The n-th element from the end: 1 is the last. */
    public static Object getFromEnd(int n, List<?> list) {
        return list.get(list.size() - n);
    }
}
