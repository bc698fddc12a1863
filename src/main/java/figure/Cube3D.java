/*
 * Holds an axis-aligned box by its smallest corner and nonnegative extents, and gives its middle.
 */
package figure;

/**
 * 座標軸に沿った直方体. (x, y, z) が最小の角.
 */
public class Cube3D {
	public double x, y, z, width, height, depth;

	/** 大きさ 0 の直方体. */
	public Cube3D() {}

	/** 対角の 2 点で設定する. */
	public void setBounds(double x1, double y1, double z1, double x2, double y2, double z2) {
		x = Math.min(x1, x2);
		y = Math.min(y1, y2);
		z = Math.min(z1, z2);
		// Corner order does not matter: x1 3, x2 1 give x 1, width 2.
		width = Math.abs(x2 - x1);
		height = Math.abs(y2 - y1);
		depth = Math.abs(z2 - z1);
	}

	public Point3D getCenterLocation() {
		return new Point3D(x + width / 2.0, y + height / 2.0, z + depth / 2.0);
	}
}
