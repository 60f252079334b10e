/*
 * Declares four callback hooks; only fourth receives a Message argument.
 */
package app.taldanex;

public interface Callback {

    void first();

    void second();

    void third();

    void fourth(final Message value);

}
