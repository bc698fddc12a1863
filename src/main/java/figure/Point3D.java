/*
 * A mutable point with three public coordinates, which every constructor sets through setLocation;
 * the copy constructor takes p's values, not p itself.
 */
package figure;

/**
 * 3次元の座標点.
 */
public class Point3D {
	public double x, y, z;

	public Point3D() {
		this(0.0, 0.0, 0.0);
	}

	public Point3D(double x, double y, double z) {
		setLocation(x, y, z);
	}

	public Point3D(Point3D p) {
		setLocation(p);
	}

	public void setLocation(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public void setLocation(Point3D p) {
		setLocation(p.x, p.y, p.z);
	}
}
