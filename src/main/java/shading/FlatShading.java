/*
 * Rasterizes one 3D triangle into a flat ARGB pixel array with a single color per face and a depth
 * buffer. The color comes from the shared Phong model, using the normalized vector built from the
 * light point and the triangle's center, a fixed view vector and the face normal. The vertices are
 * projected orthographically around centerPoint, with y flipped so that screen rows grow downward.
 * Pixels inside the clipped bounding box pass an edge-function test and get their depth from the
 * triangle's plane. A pixel is written only where it is nearer than what the buffer already holds.
 */
package shading;

import figure.Point3D;
import figure.Triangle3D;
import figure.Vector3D;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;

public class FlatShading extends Shading {

	public static final Vector3D VIEW_VECTOR = new Vector3D(0.0,0.0,-1.0);

	public FlatShading(Point centerPoint, int width, int height, Point3D lightPoint) {
		super(centerPoint, width, height, lightPoint);
	}

	public FlatShading(Point centerPoint, Dimension size, Point3D lightPoint) { this(centerPoint, size.width, size.height, lightPoint); }

	@Override public void shading(Triangle3D tri, Color color, int[] pixel, double[] zBuffer) {
		Vector3D lv = new Vector3D(lightPoint, tri.center());
		lv.normalize(); //塗る面の光ベクトル
		// Luminance 1.5 and shade false apply both the diffuse and the specular terms.
		int triColor = LIGHT_MODEL.getColor(VIEW_VECTOR, lv, tri.nv, color, 1.5, false).getRGB(); //塗る面の色

		//XY平面に投影
		int x1 = centerPoint.x + (int)Math.rint(tri.v1.x);
		int y1 = centerPoint.y - (int)Math.rint(tri.v1.y);
		int x2 = centerPoint.x + (int)Math.rint(tri.v2.x);
		int y2 = centerPoint.y - (int)Math.rint(tri.v2.y);
		int x3 = centerPoint.x + (int)Math.rint(tri.v3.x);
		int y3 = centerPoint.y - (int)Math.rint(tri.v3.y);
		// The sign depends on the vertex order on screen, and the inside test below accepts either
		// sign.
		int doubleArea = (x2 - x1) * (y3 - y1) - (y2 - y1) * (x3 - x1); //塗る面積の２倍

		//面積及び法線が0であるため描画なし
		if (doubleArea == 0) return;
		// A near-zero normal z means the face is seen edge-on; returning here also avoids dividing
		// by it in the slopes.
		if (Math.abs(tri.nv.z) < 0.00000001) return;

		// The bounding box is clipped to the viewport, so the indices below stay within
		// width*height.
		int maxX = Math.min(Math.max(Math.max(x1, x2), x3), width - 1);
		int minX = Math.max(Math.min(Math.min(x1, x2), x3), 0);
		int maxY = Math.min(Math.max(Math.max(y1, y2), y3), height - 1);
		int minY = Math.max(Math.min(Math.min(y1, y2), y3), 0);

		//塗る面のＺ値
		double z = tri.v1.z;
		//Ｘ，Ｙ方向の傾き
		double slopeX = -tri.nv.x / tri.nv.z;
		// Plane through v1: z = v1.z + slopeX*px + slopeY*py; slopeY's sign flips with screen y.
		double slopeY = tri.nv.y / tri.nv.z;

		//描画する画素ごとの処理
		for (int x=minX; x<=maxX; x++) {
			int px = x - x1;
			for (int y=minY; y<=maxY; y++) {
				int py = y - y1;
				// Example: with screen vertices (0,0), (2,0), (0,2), doubleArea is 4, and at px=1,
				// py=1 the code gives cw1=2, cw2=2, cw3=0, so the pixel lies on an edge and is
				// drawn.
				int cw1 = (y3 - y1) * px - (x3 - x1) * py;
				int cw2 = (y2 - y1) * (-px) + (x2 - x1) * py;
				// cw1+cw2+cw3 always equals doubleArea, which saves a third product.
				int cw3 = doubleArea - cw1 - cw2;

				//三角内または辺に含まれる
				if ((cw1 >= 0 && cw2 >= 0 && cw3 >= 0) || (cw1 <= 0 && cw2 <= 0 && cw3 <= 0)) {
					double z2 = slopeX * px + slopeY * py + z; //Ｚ値
					// The buffers are row-major, so both arrays need at least width*height
					// entries.
					int index = width * y + x;

					//手前にあれば描画＆更新
					if (zBuffer[index] < z2) {
						pixel[index] = triColor;
						zBuffer[index] = z2;
					}
				}
			}
		}
	}
}
