/*
 * Declares one no-argument start method for objects that can be started.
 */
package app.ads;

public interface Startable {

    void start();
}
