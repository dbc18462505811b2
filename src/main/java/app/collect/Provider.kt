package app.collect

/** Marks a source of T values; IndexedSource adds the index lookup. */
interface Provider<T>
