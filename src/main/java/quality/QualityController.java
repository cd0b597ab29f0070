package quality;

/** Switches the stream to a quality level, by its position in the levels list. */
public interface QualityController {
    void setQuality(int index);
}
