package observe

/** Marks a type whose changes can be observed; it declares no members. */
interface Observable
