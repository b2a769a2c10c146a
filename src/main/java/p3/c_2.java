/*
 * The type of what Suppressor.createStrategy returns.
 */
package p3;

public interface c_2 {
}
