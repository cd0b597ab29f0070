package bridge;

/** A pool of at most capacity reusable objects of the player's bridge. */
public final class ObjectPool {
    public final int capacity;

    public ObjectPool(int capacity) {
        this.capacity = capacity;
    }
}
