/*
 * Declares a callback interface with two parameterless void methods.
 */
package app.listeners;

public interface ProgressListener {

    void a();

    void b();
}
