/*
 * Empty final class: it declares no fields or methods.
 */
package spicy.grapes.place.aroundme.studio;

public final class Reserved {
}
