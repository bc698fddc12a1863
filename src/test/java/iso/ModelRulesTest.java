package iso;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import figure.Point3D;
import figure.Triangle3D;
import figure.TriangleCollection;

import iso.component.IsoSurfaceList;

import laf.XMLLookAndFeelReader;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ModelRulesTest {
	@BeforeAll
	static void words() {
		// as ChannelView.main does, before iso.Attribute loads
		XMLLookAndFeelReader.read();
	}

	@Test
	void setRemovesThePlaneMeanCopiesThePeriodAndMirrorsY() {
		double[][][] u = new double[2][3][2], v = new double[2][3][2], w = new double[2][3][2], p = new double[2][3][2];
		for (int i = 0; i < 2; i++) {
			for (int k = 0; k < 3; k++) {
				for (int l = 0; l < 2; l++) {
					u[i][k][l] = 100 * k + 10 * i + l;
					v[i][k][l] = i == 0 ? k : -k;
					p[i][k][l] = 7;
				}
			}
		}
		ChannelFlowModel model = new ChannelFlowModel(new IsoSurfaceList());
		model.set(2, 2, 2, 4.0, 2.0, u, v, w, p);

		assertEquals(3, model.nx);
		assertEquals(2, model.ny);
		assertEquals(-1.0, model.y[0], 1e-12);
		assertEquals(0.0, model.y[1], 1e-12);
		assertEquals(4.0, model.x[2], 1e-12);
		// plane mean removed: u is 100 k + 5.5 on average
		assertEquals(-5.5, model.u[0][0][0], 1e-12);
		assertEquals(5.5, model.u[1][1][1], 1e-12);
		assertEquals(0.0, model.p[1][0][1], 1e-12);
		// j = 0 holds the data's k = 2, j = 1 its k = 1
		assertEquals(2.0, model.v[0][0][0], 1e-12);
		assertEquals(1.0, model.v[0][1][0], 1e-12);
		// the periodic copy repeats the first plane in x and z
		assertEquals(model.u[0][1][0], model.u[2][1][2], 1e-12);
		assertEquals(model.v[0][0][1], model.v[2][0][1], 1e-12);
		// u < 0 goes to uv2, u >= 0 to uv1
		assertEquals(0.0, model.uv1[0][0][0], 1e-12);
		assertEquals(-11.0, model.uv2[0][0][0], 1e-12);
		assertEquals(5.5 * -2, model.uv1[1][0][1], 1e-12);
		assertEquals(0.0, model.uv2[1][0][1], 1e-12);
		assertNotNull(model.wall);
		assertEquals(2.0, model.bounds.height, 1e-12);
	}

	/** The two corners of each edge, as IsoSurfaceData.facetVertex places them. */
	static final int[][] EDGE = {{0, 1}, {1, 2}, {3, 2}, {0, 3}, {4, 5}, {5, 6}, {7, 6}, {4, 7},
		{0, 4}, {1, 5}, {2, 6}, {3, 7}};

	@Test
	void everyFacetEdgeCrossesTheSurface() {
		for (int cube = 0; cube < 256; cube++) {
			boolean[] in = new boolean[8];
			for (int c = 0; c < 8; c++) in[c] = (cube >> c & 1) == 1;
			assertEquals(cube, MarchingCubes.cubeIndex(in));
			int[] f = MarchingCubes.FACET[cube];
			assertNotNull(f, "case " + cube);
			if (cube != 0 && cube != 255) assertNotEquals(-1, f[0], "case " + cube);
			for (int e : f) {
				if (e < 0) continue;
				assertNotEquals(in[EDGE[e][0]], in[EDGE[e][1]], "case " + cube + " edge " + e);
			}
		}
	}

	/** A sphere of radius sqrt(0.5) as the level thres of f(r) on a grid over [-1, 1]. */
	static void sphere(double sign, double thres) {
		int n = 21;
		double[] x = new double[n];
		for (int i = 0; i < n; i++) x[i] = -1 + 2.0 * i / (n - 1);
		double[][][] s = new double[n][n][n];
		for (int i = 0; i < n; i++)
			for (int j = 0; j < n; j++)
				for (int k = 0; k < n; k++)
					s[i][j][k] = sign * (1 - x[i] * x[i] - x[j] * x[j] - x[k] * x[k]);
		TriangleCollection facets = new IsoSurfaceData(n, n, n, x, x, x, s, thres).createFacet();
		assertTrue(facets.getCount() > 100);
		for (int m = 0; m < facets.getCount(); m++) {
			Triangle3D tri = facets.get(m);
			for (Point3D p : new Point3D[] {tri.v1, tri.v2, tri.v3}) {
				assertEquals(Math.sqrt(0.5), Math.sqrt(p.x * p.x + p.y * p.y + p.z * p.z), 0.01);
			}
			Point3D c = tri.center();
			assertTrue(tri.nv.x * c.x + tri.nv.y * c.y + tri.nv.z * c.z > 0, "facet " + m + " faces in");
		}
	}

	@Test
	void facetsLieOnTheSurfaceAndFaceOutOfTheRegion() {
		// high inside, positive threshold; low inside, negative threshold
		sphere(1, 0.5);
		sphere(-1, -0.5);
	}
}
