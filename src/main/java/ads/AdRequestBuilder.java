package ads;

/** Builds the client-side ad requests of the IMA ads controller. */
public final class AdRequestBuilder {
    public AdRequestBuilder() {
    }
}
