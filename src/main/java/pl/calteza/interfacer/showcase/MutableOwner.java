/*
 * Declares a getter and setter for an owner, typed as CharSequence.
 */
package pl.calteza.interfacer.showcase;

public interface MutableOwner {
    public CharSequence getOwner();

    public void setOwner(CharSequence owner);
}
