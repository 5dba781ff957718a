/*
 * Gives a controller interface an accessor for its service, typed only as Object.
 */
package org.dorvovia.sakuraboot;

public interface SuperController<E, I> {

    Object getService();
}
