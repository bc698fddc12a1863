/*
 * Checks Transform on known points: translation reaches points but not vectors, each step composes
 * after what is already there, and a triangle's normal follows the right-hand rule.
 */
package figure;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import org.junit.jupiter.api.Test;

public class TransformTest {
	static double[] of(Point3D p) {
		return new double[] {p.x, p.y, p.z};
	}

	static double[] of(Vector3D v) {
		return new double[] {v.x, v.y, v.z};
	}

	/**
	 * Applies t to a fresh point and returns its coordinates as an array for assertArrayEquals.
	 */
	public static double[] apply(Transform t, double x, double y, double z) {
		Point3D p = new Point3D(x, y, z);
		t.trans(p);
		return of(p);
	}

	@Test
	void pointTakesTranslationVectorDoesNot() {
		Transform t = new Transform();
		t.rotate(0, 0, 1, Math.PI / 2);
		t.translate(1, 2, 3);
		// The quarter turn about z takes (1,0,0) to (0,1,0); the later translation adds (1,2,3),
		// giving (1,3,3).
		assertArrayEquals(new double[] {1, 3, 3}, apply(t, 1, 0, 0), 1e-12);
		Vector3D v = new Vector3D(1, 0, 0);
		t.trans(v);
		assertArrayEquals(new double[] {0, 1, 0}, of(v), 1e-12);
	}

	@Test
	void stepsComposeAfterThePresentTransform() {
		Transform t = new Transform();
		t.translate(1, 0, 0);
		t.rotate(0, 0, 1, Math.PI / 2);
		// The point is translated first to (2,0,0), then turned about z to (0,2,0).
		assertArrayEquals(new double[] {0, 2, 0}, apply(t, 1, 0, 0), 1e-12);

		t.zoom(2);
		assertArrayEquals(new double[] {0, 2, 0}, apply(t, 0, 0, 0), 1e-12);

		// x first, then y: the y axis goes to z, then to x
		t.init();
		t.rotate(Math.PI / 2, Math.PI / 2, 0);
		assertArrayEquals(new double[] {1, 0, 0}, apply(t, 0, 1, 0), 1e-12);
	}

	@Test
	void normalIsRightHanded() {
		Triangle3D tri = new Triangle3D(new Point3D(0, 0, 0), new Point3D(2, 0, 0), new Point3D(0, 3, 0));
		assertArrayEquals(new double[] {0, 0, 1}, of(tri.nv), 1e-12);
		assertArrayEquals(new double[] {2 / 3.0, 1, 0}, of(tri.center()), 1e-12);
	}
}
