/*
 * Keeps three shared vertex points and fixes their unit normal at construction, so moving a vertex
 * afterwards leaves nv unchanged.
 */
package figure;

/**
 * 3次元の三角形.<br>
 * 頂点は与えられた点そのものを保持する (複製しない).
 */
public class Triangle3D {
	public Point3D v1, v2, v3;
	/** (v2 - v1) × (v3 - v1) の向きの単位法線. */
	public Vector3D nv;

	public Triangle3D(Point3D v1, Point3D v2, Point3D v3) {
		this.v1 = v1;
		this.v2 = v2;
		this.v3 = v3;
		Vector3D a = new Vector3D(v1, v2);
		Vector3D b = new Vector3D(v1, v3);
		// Cross product a × b; for collinear vertices it is zero and stays zero after normalize.
		nv = new Vector3D(a.y * b.z - a.z * b.y, a.z * b.x - a.x * b.z, a.x * b.y - a.y * b.x);
		nv.normalize();
	}

	/** 重心を新しい点として返す. */
	public Point3D center() {
		return new Point3D((v1.x + v2.x + v3.x) / 3.0,
			(v1.y + v2.y + v3.y) / 3.0,
			(v1.z + v2.z + v3.z) / 3.0);
	}
}
