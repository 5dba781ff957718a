package org.dorvovia.sakuraboot;

/** Data identified by an id. */
public interface DataPresentation<I> {

    I getId();
}
