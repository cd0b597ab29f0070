package features;

/** Whether an optional library is present: its key class can be loaded. */
public final class FeatureChecker {
    private FeatureChecker() {
    }

    public static boolean check(String key) {
        try {
            Class.forName(key, false, FeatureChecker.class.getClassLoader());
            return true;
        } catch (ClassNotFoundException | LinkageError e) {
            return false;
        }
    }
}
