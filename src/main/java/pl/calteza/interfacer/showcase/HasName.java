/*
 * Declares read-only access to a name, returned as a CharSequence.
 */
package pl.calteza.interfacer.showcase;

public interface HasName {
    public CharSequence getName();
}
