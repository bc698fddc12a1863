/*
 * Builds a lookup table for marching cubes: FACET maps each of the 256 inside/outside patterns of
 * a cube's eight corners to up to four triangles, each given as three edge indices. Fifteen
 * hand-written base cases are taken through 24 rotations, with corner and edge permutations built
 * in the same order so that row j of each describes the same turn. cubeIndex turns corner flags
 * into the table index, and the table is filled once when the class loads.
 */
package iso;

public class MarchingCubes {
	/**
	 * One configuration: v holds the eight corner flags, and facet holds four triangles as
	 * edge-index triples, padded with -1 when fewer are used.
	 */
	private static class BaseCube {
		boolean[] v;
		int[] facet;

		public BaseCube(boolean[] tf, int[] ff) {
			v = tf;
			facet = ff;
		}
	}

	/**
	 * Later entries can overwrite table slots written by earlier ones, so the order of this array
	 * decides the result. The first case (all corners true, no triangles) fills slots 255 and 0.
	 */
	private static final BaseCube[] BASES = {
		new BaseCube(
			new boolean[]{true, true, true, true, true, true, true, true},
			new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1}),
		new BaseCube(
			new boolean[]{true, true, true, false, false, true, true, true},
			new int[]{2, 11, 3, 7, 4, 8, -1, -1, -1, -1, -1, -1}),
		new BaseCube(
			new boolean[]{false, true, false, true, false, true, true, true},
			new int[]{1, 10, 2, 7, 4, 3, 4, 0, 3, -1, -1, -1}),
		new BaseCube(
			new boolean[]{false, true, true, true, false, false, true, false},
			new int[]{11, 6, 3, 6, 5, 3, 5, 0, 3, 5, 9, 0}),
		new BaseCube(
			new boolean[]{true, true, false, false, false, true, false, true},
			new int[]{1, 5, 3, 11, 3, 6, 3, 5, 6, 7, 4, 8}),
		new BaseCube(
			new boolean[]{true, true, true, true, false, true, true, true},
			new int[]{7, 4, 8, -1, -1, -1, -1, -1, -1, -1, -1, -1}),
		new BaseCube(
			new boolean[]{true, true, false, true, false, true, true, true},
			new int[]{7, 4, 8, 1, 10, 2, -1, -1, -1, -1, -1, -1}),
		new BaseCube(
			new boolean[]{true, false, true, false, false, true, true, true},
			new int[]{7, 4, 8, 9, 1, 0, 2, 11, 3, -1, -1, -1}),
		new BaseCube(
			new boolean[]{true, false, false, true, false, true, true, false},
			new int[]{9, 2, 0, 9, 10, 2, 4, 8, 11, 4, 11, 6}),
		new BaseCube(
			new boolean[]{true, false, true, false, false, true, false, true},
			new int[]{9, 1, 0, 2, 11, 3, 5, 6, 10, 4, 8, 7}),
		new BaseCube(
			new boolean[]{false, true, true, true, false, true, true, true},
			new int[]{4, 0, 3, 4, 3, 7, -1, -1, -1, -1, -1, -1}),
		new BaseCube(
			new boolean[]{false, true, true, true, false, true, true, false},
			new int[]{4, 0, 6, 6, 0, 3, 6, 3, 11, -1, -1, -1}),
		new BaseCube(
			new boolean[]{false, false, true, true, false, false, true, true},
			new int[]{5, 1, 3, 7, 5, 3, -1, -1, -1, -1, -1, -1}),
		new BaseCube(
			new boolean[]{false, true, false, false, false, true, true, true},
			new int[]{4, 0, 7, 7, 0, 1, 7, 1, 11, 10, 11, 1}),
		new BaseCube(
			new boolean[]{true, true, false, false, false, true, true, false},
			new int[]{4, 8, 6, 6, 8, 3, 6, 3, 10, 10, 3, 1})
	};

	/**
	 * Corner k adds 2^k, so {true,false,true,false,...} gives 1+4=5. The array needs at least
	 * eight entries.
	 */
	public static int cubeIndex(boolean[] vertices) {
		int i = 0;

		if (vertices[0]) i += 1;
		if (vertices[1]) i += 2;
		if (vertices[2]) i += 4;
		if (vertices[3]) i += 8;
		if (vertices[4]) i += 16;
		if (vertices[5]) i += 32;
		if (vertices[6]) i += 64;
		if (vertices[7]) i += 128;
		return i;
	}

	public static final int[][] FACET = createFacetData();

	// Each base case is taken through all 24 cube rotations; the complementary
	// index gets the same facets with reversed winding.
	private static int[][] createFacetData() {
		int[][] vp = allVertexPermutation();
		int[][] fp = allEdgePermutation();
		int[][] fa = new int[256][];
		BaseCube b;
		int t;

		for (int i = 0; i < BASES.length; i++) {
			b = BASES[i];
			for (int j = 0; j < vp.length; j++) {
				// Each rotated corner pattern lands on its own index t, and the base triangles are
				// renamed through the matching edge permutation fp[j].
				t = cubeIndex(permutateVertex(b.v, vp[j]));
				fa[t] = permutateFacet(b.facet, fp[j]);
				// Complementing every corner flag gives 255-t. -1 padding survives invertFacet,
				// because a triple of -1s reversed is still all -1.
				fa[255-t] = invertFacet(fa[t]);
			}
		}
		return fa;
	}


	/**
	 * The loops give 16 orientations (four Z steps times four X steps), then 4 after one Y turn,
	 * then 4 after two more Y turns: 24 in all. allEdgePermutation must repeat exactly this
	 * sequence of turns so that index j means the same rotation in both tables.
	 */
	private static int[][] allVertexPermutation() {
		int[] pcube = {0, 1, 2, 3, 4, 5, 6, 7};
		int[][] vp = new int[24][8];
		int n = 0;

		for (int i = 0; i < 4; i++) {
			for (int j = 0; j < 4; j++) {
				// Storing the reference is enough, because every rotate call returns a new array
				// and so never changes rows already stored.
				vp[n] = pcube;
				n++;
				pcube = rotateVertexX(pcube);
			}
			pcube = rotateVertexZ(pcube);
		}

		pcube = rotateVertexY(pcube);
		for (int i = 0; i < 4; i++) {
			vp[n] = pcube;
			n++;
			pcube = rotateVertexX(pcube);
		}

		pcube = rotateVertexY(rotateVertexY(pcube));
		for (int i = 0; i < 4; i++) {
			vp[n] = pcube;
			n++;
			pcube = rotateVertexX(pcube);
		}
		return vp;
	}

	/**
	 * Mirrors allVertexPermutation step for step, using the edge versions of each rotation.
	 */
	private static int[][] allEdgePermutation() {
		int[] pedge = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11};
		int[][] fp = new int[24][12];
		int n = 0;

		for (int i = 0; i < 4; i++) {
			for (int j = 0; j < 4; j++) {
				fp[n] = pedge;
				n++;
				pedge = rotateEdgeX(pedge);
			}
			pedge = rotateEdgeZ(pedge);
		}

		pedge = rotateEdgeY(pedge);
		for (int i = 0; i < 4; i++) {
			fp[n] = pedge;
			n++;
			pedge = rotateEdgeX(pedge);
		}

		pedge = rotateEdgeY(rotateEdgeY(pedge));
		for (int i = 0; i < 4; i++) {
			fp[n] = pedge;
			n++;
			pedge = rotateEdgeX(pedge);
		}
		return fp;
	}


	private static int[] rotateVertexX(int[] p) {
		return new int[]{p[3], p[2], p[6], p[7], p[0], p[1], p[5], p[4]};
	}
	private static int[] rotateEdgeX(int[] p) {
		return new int[]{p[2], p[10], p[6], p[11], p[0], p[9], p[4], p[8], p[3], p[1], p[5], p[7]};
	}

	private static int[] rotateVertexY(int[] p) {
		return new int[]{p[4], p[0], p[3], p[7], p[5], p[1], p[2], p[6]};
	}
	private static int[] rotateEdgeY(int[] p) {
		return new int[]{p[8], p[3], p[11], p[7], p[9], p[1], p[10], p[5], p[4], p[0], p[2], p[6]};
	}

	private static int[] rotateVertexZ(int[] p) {
		return new int[]{p[3], p[0], p[1], p[2], p[7], p[4], p[5], p[6]};
	}
	private static int[] rotateEdgeZ(int[] p) {
		return new int[]{p[3], p[0], p[1], p[2], p[7], p[4], p[5], p[6], p[11], p[8], p[9], p[10]};
	}

	/**
	 * Swaps the first and third index of each triple, reversing every triangle's winding while
	 * keeping its edges.
	 */
	private static int[] invertFacet(int[] p) {
		return new int[]{p[2], p[1], p[0], p[5], p[4], p[3], p[8], p[7], p[6], p[11], p[10], p[9]};
	}

	private static boolean[] permutateVertex(boolean[] tf, int[] p) {
		boolean[] q = new boolean[8];

		// New corner i takes the flag of old corner p[i].
		for (int i = 0; i < 8; i++) q[i] = tf[p[i]];
		return q;
	}

	private static int[] permutateFacet(int[] f, int[] p) {
		int[] q = new int[12];
		int[] invp = new int[12];

		// invp inverts p, so old edge e is renamed invp[e]. For example, p[3]=0 makes edge 0
		// become 3.
		for (int i = 0; i < 12; i++) invp[p[i]] = i;

		for (int i = 0; i < 12; i++) {
			// -1 padding is kept as-is, because it is no edge and cannot go through invp.
			if (f[i] < 0) q[i] = -1;
			else q[i] = invp[f[i]];
		}
		return q;
	}
}
