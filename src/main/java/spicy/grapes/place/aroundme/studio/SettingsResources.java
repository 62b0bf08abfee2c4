/*
 * Holds one compile-time int constant named settings.
 */
package spicy.grapes.place.aroundme.studio;

public final class SettingsResources
{
  public static final int settings = 0x7f050000;
}
