/*
 * The c_2 that Suppressor.createStrategy creates.
 */
package p3;

public final class b_2 implements c_2 {
}
