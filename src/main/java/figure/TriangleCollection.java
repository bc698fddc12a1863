/*
 * An ordered, growable list of triangles; get throws for an index outside 0 to getCount() - 1.
 */
package figure;

import java.util.ArrayList;

/**
 * 三角形の集まり. 追加した順に保持する.
 */
public class TriangleCollection {
	protected ArrayList<Triangle3D> triangles = new ArrayList<Triangle3D>();

	public void add(Triangle3D tri) {
		triangles.add(tri);
	}

	public int getCount() {
		return triangles.size();
	}

	public Triangle3D get(int index) {
		return triangles.get(index);
	}
}
