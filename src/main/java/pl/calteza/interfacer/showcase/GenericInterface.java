/*
 * Declares a getter and setter for a single E value and for a List of E.
 */
package pl.calteza.interfacer.showcase;

import java.util.List;

public interface GenericInterface<E> {
    public E getSingleton();

    public void setSingleton(E obj);

    public List<E> getList();

    public void setList(List<E> list);
}
