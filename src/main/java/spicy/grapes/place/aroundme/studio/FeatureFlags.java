/*
 * Holds one compile-time boolean constant, fixed at true.
 */
package spicy.grapes.place.aroundme.studio;

public final class FeatureFlags {
  public static final boolean enabled = true;
}
