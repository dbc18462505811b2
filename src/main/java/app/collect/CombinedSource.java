/*
 * Combines IndexedSource's index access with Observable in a single type.
 */
package app.collect;

import observe.Observable;

public interface CombinedSource<T>
        extends IndexedSource<T>, Observable {}
