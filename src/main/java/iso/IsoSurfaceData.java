package iso;

import figure.Point3D;
import figure.TriangleCollection;

/**
 * マーチングキューブ法で等値面を構成するためのデータ．<br/>
 * 格子点番号 (i, j, k) に対して，値 <br/>
 * s[i][j][k], 格子点座標 (x[i], y[j], z[k]) ,<br/>
 * ただし，i = 0, 1, ... nx - 1<br/>
 *        j = 0, 1, ... ny - 1<br/>
 *        k = 0, 1, ... nz - 1<br/>
 * とする．<br/><br/>
 *
 * 格子は，[i, i + 1], [j, j + 1], [k, k + 1] で囲まれる8頂点であり，<br/>
 * 頂点番号は，<br/>
 * 0: (i, j, k), 1: (i+1, j, k), 2: (i+1, j+1, k), 3: (i, j+1, k),<br/>
 * 4: (i, j, k+1), 5: (i+1, j, k+1), 6: (i+1, j+1, k+1), 7: (i, j+1, k+1)<br/>
 * とする．<br/><br/>
 *
 * x 方向の辺上の内挿点は fx，<br/>
 * y 方向の辺上の内挿点は fy，<br/>
 * z 方向の辺上の内挿点は fz，<br/>
 * で保持する．
 */
public class IsoSurfaceData {
  /**
   * しきい値．<br/>
   * しきい値の符号によって，面の向きを変える．
   */
  protected double thres;
  /**
   * しきい値を引いた値の絶対値が TOL より小さい場合，TOL の値を正負で設定する．
   */
  public static final double TOL = 1.0e-10;

  /**
   * メッシュの大きさ．
   */
  protected int nx, ny, nz;
  /**
   * メッシュの格子点．
   */
  protected double[] x, y, z;
  /**
   * メッシュの格子点に対するデータからしきい値を引いた値．
   */
  protected double[][][] s;
  /**
   * 各格子点の値がしきい値より上かどうかを記録する配列．<br/>
   * true である場合は，s[i][j][k] > 0.0 と等しい．
   */
  protected boolean[][][] ud;

  /**
   * 各辺上の内挿点の座標．
   */
  protected double[][][] fx, fy, fz;

  /**
   * 作成する．
   *
   * @param _nx  x の格子点数
   * @param _ny  y の格子点数
   * @param _nz  z の格子点数
   * @param _x    x の座標値
   * @param _y    y の座標値
   * @param _z    z の座標値
   * @param _s    s の値 (スカラー)
   * @param _thres しきい値
   */
  public IsoSurfaceData(int _nx, int _ny, int _nz,
                        double[] _x, double[] _y, double[] _z,
                        double[][][] _s, double _thres) {
    nx = _nx;
    ny = _ny;
    nz = _nz;
    x = _x;
    y = _y;
    z = _z;
    // The coordinate arrays are shared, not copied, while values from _s are copied minus the
    // threshold.
    setArray(_s, _thres);
  }

  /**
   * 配列の設定．
   *
   * @param _s    s の値 (スカラー)
   * @param _thres しきい値
   */
  protected void setArray(double[][][] _s, double _thres) {
    thres = _thres;
    s = new double[nx][ny][nz];
    ud = new boolean[nx][ny][nz];
    // There is one interpolation point per edge, so each direction has one fewer entry along its
    // own axis.
    fx = new double[nx-1][ny][nz];
    fy = new double[nx][ny-1][nz];
    fz = new double[nx][ny][nz-1];

    for (int i = 0; i < nx; i++) {
      for (int j = 0; j < ny; j++) {
        for (int k = 0; k < nz; k++) {
          /* しきい値で引く．
           */
          s[i][j][k] = _s[i][j][k] - _thres;

          /* s がゼロ付近の値は，ゼロとみなさず，符号のみをみる．
           */
          if (Math.abs(s[i][j][k]) < TOL) {
            // Nudging to ±TOL keeps s nonzero, so a crossing edge never has a zero denominator. A
            // value exactly at the threshold becomes +TOL and counts as above.
            if (s[i][j][k] >= 0.0) {
              s[i][j][k] = TOL;
            } else {
              s[i][j][k] = -TOL;
            }
          }

          // ud is true only when the value is strictly above the threshold after the nudge.
          ud[i][j][k] = s[i][j][k] > 0.0;
        }
      }
    }
    /* fx に x 方向の内挿点の座標を入れておく．
     */
    for (int i = 0; i < nx-1; i++) {
      for (int j = 0; j < ny; j++) {
        for (int k = 0; k < nz; k++) {
          /* ud が変わった場合にのみ，内挿する．
           * それ以外は，格子点の座標を入れておく．
           */
          if (ud[i][j][k] != ud[i + 1][j][k]) {
            // The signs differ, so rate lies in (0, 1). For example, s = 0.2 and -0.6 give 0.25,
            // which is a quarter of the way from x[i].
            double rate = s[i][j][k] / (s[i][j][k] - s[i + 1][j][k]);
            fx[i][j][k] = x[i] + rate * (x[i + 1] - x[i]);
          } else {
            // A non-crossing edge stores x[i] as a placeholder. The facet table only selects
            // crossing edges.
            fx[i][j][k] = x[i];
          }
        }
      }
    }

    /* fy に y 方向の内挿点の座標を入れておく．
     */
    for (int i = 0; i < nx; i++) {
      for (int j = 0; j < ny-1; j++) {
        for (int k = 0; k < nz; k++) {
          /* ud が変わった場合にのみ，内挿する．
           * それ以外は，格子点の座標を入れておく．
           */
          if (ud[i][j][k] != ud[i][j + 1][k]) {
            double rate = s[i][j][k] / (s[i][j][k] - s[i][j + 1][k]);
            fy[i][j][k] = y[j] + rate * (y[j + 1] - y[j]);
          } else {
            fy[i][j][k] = y[j];
          }
        }
      }
    }

    /* fz に z 方向の内挿点の座標を入れておく．
     */
    for (int i = 0; i < nx; i++) {
      for (int j = 0; j < ny; j++) {
        for (int k = 0; k < nz-1; k++) {
          /* ud が変わった場合にのみ，内挿する．
           * それ以外は，格子点の座標を入れておく．
           */
          if (ud[i][j][k] != ud[i][j][k + 1]) {
            double rate = s[i][j][k] / (s[i][j][k] - s[i][j][k + 1]);
            fz[i][j][k] = z[k] + rate * (z[k + 1] - z[k]);
          } else {
            fz[i][j][k] = z[k];
          }
        }
      }
    }
  }

  /**
   * 面をつくりだす．<br/>
   * データの格子からマーチングキューブのアルゴリズムを使って，面をつくる．
   *
   * @return 三角形の面
   */
  public TriangleCollection createFacet() {
    TriangleCollection facets = new TriangleCollection();
    boolean occur[] = new boolean[8];
    // Cells run to n - 1 in each direction because each cell uses index + 1.
    for (int i = 0; i < nx-1; i++) {
      for (int j = 0; j < ny-1; j++) {
        for (int k = 0; k < nz-1; k++) {
          /* 対応させる．
           */
          occur[0] = ud[i][j][k];
          occur[1] = ud[i+1][j][k];
          occur[2] = ud[i+1][j+1][k];
          occur[3] = ud[i][j+1][k];
          occur[4] = ud[i][j][k+1];
          occur[5] = ud[i+1][j][k+1];
          occur[6] = ud[i+1][j+1][k+1];
          occur[7] = ud[i][j+1][k+1];

          /* cube は各格子点の示性関数を集めたバイト型の値を表す．
           */
          int cube = MarchingCubes.cubeIndex(occur);
          // 0 and 0xFF mean all eight corners are on the same side, so no facets are made.
          if (0 < cube && cube < 0xFF) {
            int[] f = MarchingCubes.FACET[cube];
            // A row holds at most four triangles in 12 entries, and -1 ends the list early.
            for (int m = 0; m < 12; m+=3) {
              if (f[m] == -1) break;

              Point3D v1 = facetVertex(f[m+0], i, j, k);
              Point3D v2 = facetVertex(f[m+1], i, j, k);
              Point3D v3 = facetVertex(f[m+2], i, j, k);
              /* しきい値の符号によって，面の向きを変える．
               */
              if (thres < 0) {
                // A negative threshold keeps the table order, while zero or positive swaps v2 and
                // v3, which reverses the normal.
                facets.add(new Facet(v1, v2, v3));
              } else {
                facets.add(new Facet(v1, v3, v2));
              }
            }
          }
        }
      }
    }
    return facets;
  }

  /**
   * 辺上の内挿点を取得する．<br/>
   *
   * @param edge  辺番号
   * @param i  x軸の格子位置
   * @param j  y軸の格子位置
   * @param k  z軸の格子位置
   * @return 内挿点の座標
   */
  protected Point3D facetVertex(int edge, int i, int j, int k) {
    // Edges 0–3 lie at k and edges 4–7 repeat them at k + 1. Edges 8–11 run in z at the four
    // corners. Any other number yields the origin.
    switch (edge) {
      case 0:
        return new Point3D(fx[i][j][k], y[j], z[k]);
      case 1:
        return new Point3D(x[i+1], fy[i+1][j][k], z[k]);
      case 2:
        return new Point3D(fx[i][j+1][k], y[j+1], z[k]);
      case 3:
        return new Point3D(x[i], fy[i][j][k], z[k]);
      case 4:
        return new Point3D(fx[i][j][k+1], y[j], z[k+1]);
      case 5:
        return new Point3D(x[i+1], fy[i+1][j][k+1], z[k+1]);
      case 6:
        return new Point3D(fx[i][j+1][k+1], y[j+1], z[k+1]);
      case 7:
        return new Point3D(x[i], fy[i][j][k+1], z[k+1]);
      case 8:
        return new Point3D(x[i], y[j], fz[i][j][k]);
      case 9:
        return new Point3D(x[i+1], y[j], fz[i+1][j][k]);
      case 10:
        return new Point3D(x[i+1], y[j+1], fz[i+1][j+1][k]);
      case 11:
        return new Point3D(x[i], y[j+1], fz[i][j+1][k]);
    }

    /* 通常ここには来ないはずである．
     */
    return new Point3D();
  }
}
