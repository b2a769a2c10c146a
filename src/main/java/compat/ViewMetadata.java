/*
 * What ViewCompat.animatorMap keeps for a view. Nothing in the app stores any yet.
 */
package compat;

public final class ViewMetadata {
}
