package tasks;

import ads.dai.AdsSession;

/** The ad callback that DAI's stream player takes, and the script builder it writes its calls with. */
public interface TaskHelper extends AdsSession.AdEventListener {
    /** A builder that holds the given parts in order. */
    static StringBuilder builderOf(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder;
    }
}
