/*
 * A mutable 3D vector built from components, another vector or two points, with a dot product and
 * in-place scaling to unit length.
 */
package figure;

/**
 * 3次元のベクトル.
 */
public class Vector3D {
	public double x, y, z;

	public Vector3D(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Vector3D(Vector3D v) {
		this(v.x, v.y, v.z);
	}

	/** from から to へ向かうベクトル. */
	public Vector3D(Point3D from, Point3D to) {
		this(to.x - from.x, to.y - from.y, to.z - from.z);
	}

	public void set(Vector3D v) {
		x = v.x;
		y = v.y;
		z = v.z;
	}

	/** 長さを 1 にする. 長さ 0 のベクトルはそのまま. */
	public void normalize() {
		double length = Math.sqrt(innerProduct(this, this));
		// Zero length would divide to NaN, so the zero vector is returned unchanged.
		if (length == 0.0) return;
		x /= length;
		y /= length;
		z /= length;
	}

	public static double innerProduct(Vector3D a, Vector3D b) {
		return a.x * b.x + a.y * b.y + a.z * b.z;
	}
}
