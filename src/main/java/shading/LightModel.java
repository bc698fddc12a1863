/*
 * Turns view, light and normal vectors plus a base color and luminance into a shaded color.
 */
package shading;

import figure.Vector3D;

import java.awt.Color;

public interface LightModel {

	public Color getColor(Vector3D viewVec, Vector3D lightVec, Vector3D norVec, Color color, double luminance, boolean shade);
}
