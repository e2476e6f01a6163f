package holder;

/**
 * Public, mutable and unsynchronized. The value stays null until a caller sets it.
 */
public class ValueHolder<T> {
    public T value;
}
