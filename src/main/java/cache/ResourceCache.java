package cache;

/** The controls' display helper as the next-up model holds it (the builder's displayHelper). */
public interface ResourceCache {
}
