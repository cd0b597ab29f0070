package ads;

/** Stand-in for the video player SDK's ad client kinds (not served): the IMA client its ad configurations name. */
public enum AdClient {
    IMA
}
