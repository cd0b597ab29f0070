package factory;

/**
 * Stand-in for a factory interface of an R8-merged library (its name is lost): create() gives a new
 * instance. CodecUtils and ConfigJsonBuilder implement it; nothing in the app calls it.
 */
public interface InstanceFactory {
    Object create();
}
