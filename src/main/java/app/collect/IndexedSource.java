/*
 * Extends Provider with one method that turns an int index into an int.
 */
package app.collect;

public interface IndexedSource<T>
        extends Provider<T> {

    int resolveIndex(int index);
}
