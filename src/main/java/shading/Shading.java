/*
 * Abstract base for triangle renderers. It holds the screen center, viewport size and light
 * position that subclasses use for projection and lighting, plus one Phong model shared by all
 * instances (kd 0.7, ks 0.7, ns 20, ke 0.4). The collection overload draws each triangle through
 * the abstract single-triangle method, in index order, into the same pixel and depth buffers.
 */
package shading;

import figure.Point3D;
import figure.Triangle3D;
import figure.TriangleCollection;

import java.awt.Color;
import java.awt.Point;

public abstract class Shading {

	protected static final LightModel LIGHT_MODEL = new PhongModel(0.7, 0.7, 20, 0.4);

	protected Point centerPoint;
	protected int width, height;
	protected Point3D lightPoint;

	protected Shading(Point centerPoint, int width, int height, Point3D lightPoint) {
		this.centerPoint = centerPoint;
		this.width = width;
		this.height = height;
		this.lightPoint = lightPoint;
	}

	/**
	 * 影付け
	 * @param tri
	 * @param color
	 * @param pixel
	 * @param zBuffer
	 */
	public abstract void shading(Triangle3D tri, Color color, int[] pixel, double[] zBuffer);

	/**
	 * 影付け
	 * @param collection
	 * @param color
	 * @param pixel
	 * @param zBuffer
	 */
	public void shading(TriangleCollection collection, Color color, int[] pixel, double[] zBuffer) {
		// The count is read once, so the loop visits indices 0 to count-1 of the collection.
		int count = collection.getCount();
		for (int i=0; i<count; i++) {
			Triangle3D tri = collection.get(i);
			shading(tri, color, pixel, zBuffer);
		}
	}
}
