package ads;

/** The IMA ads controller's helper for ad events. */
public final class AdEventsHelper {
    public AdEventsHelper() {
    }
}
