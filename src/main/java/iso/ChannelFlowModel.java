/*
 * Holds a channel-flow snapshot on a grid and turns it into isosurfaces for the shared surface
 * list. set copies the caller's velocity and pressure fields, subtracts each plane's mean, derives
 * two sign-split u·v products, builds a flat wall at y = -1 and places a light, then rebuilds
 * every listed surface with its existing attribute. createIsoSurface maps an attribute's type to
 * one field array and contours it through IsoSurfaceData; clear empties the arrays so later
 * creation yields null.
 */
package iso;

import figure.Cube3D;
import figure.Point3D;
import figure.TriangleCollection;

import iso.component.IsoSurfaceList;

import java.awt.Color;

/**
 * 等値面を作成するためのクラス．<br/>
 * データをクリアした場合，すべての配列は空になり，等値面も空になる．
 */
public class ChannelFlowModel {
  /**
   * 壁面の属性．
   */
  public static final Attribute WALL_ATTR = new Attribute(-1, 0.0, new Color(0, 102, 0));

  /**
   * X方向のサイズ．
   */
  public int nx;
  /**
   * Y方向のサイズ．
   */
  public int ny;
  /**
   * Z方向のサイズ．
   */
  public int nz;
  /**
   * X方向の格子点の配列．
   */
  public double[] x;
  /**
   * Y方向の格子点の配列．<br/>
   * Y軸方向に対してコサイン分点を取っている．<br/>
   * なので，間隔は等間隔ではない．
   */
  public double[] y;
  /**
   * Z方向の格子点の配列．
   */
  public double[] z;
  /**
   * X方向の速度の配列
   */
  public double[][][] u;
  /**
   * Y方向の速度の配列
   */
  public double[][][] v;
  /**
   * Z方向の速度の配列
   */
  public double[][][] w;
  /**
   * 圧力の配列．
   */
  public double[][][] p;
  /**
   * レイノルズ応力 uv1．
   */
  public double[][][] uv1;
  /**
   * レイノルズ応力 uv2．
   */
  public double[][][] uv2;
  /**
   * モデルのデータ領域を格納する．
   */
  public Cube3D bounds;
  /**
   * 等値面のリスト
   */
  protected IsoSurfaceList list;
  /**
   * データの壁面を構成．
   */
  public IsoSurface wall;
  /**
   * 光源点．
   */
  public Point3D lightPoint;

  /**
   * 新しく，チャネルフローモデル (等値面モデル) を作成する．<br/>
   *
   * @param list  等値面のリスト
   */
  public ChannelFlowModel(IsoSurfaceList list) {
    this.list = list;
    nx = 0;
    ny = 0;
    nz = 0;
    bounds = new Cube3D();
    wall = null;
    lightPoint = new Point3D();
  }

  /**
   * モデルデータを設定する．<br/>
   * X方向と Z方向は等間隔である．<br/>
   * Y方向はコサイン分点であり，y[j] = cos(π (_ny - j) / _ny) とする．<br/>
   * 対称性を考慮して，Y方向は _ny/2 + 1 個のみ格納する．<br/>
   * X方向と Z方向は，周期的に 1 点ずつ延長して格納する．<br/>
   * 各 Y 位置での平均値を引いた値を格子点データとして格納する．<br/>
   * @param _nx 流れ方向の計算節点数．
   * @param _ny 高さ方向の計算節点数．値が偶数であること．
   * @param _nz 幅方向の計算節点数．
   * @param lx x方向 (流れ方向) の長さ
   * @param lz z方向 (幅方向) の長さ
   * @param _u X方向の速度
   * @param _v Y方向の速度
   * @param _w Z方向の速度
   * @param _p 圧力
   */
  public void set(int _nx, int _ny, int _nz,
                  double lx, double lz,
                  double[][][] _u, double[][][] _v,
                  double[][][] _w, double[][][] _p) {
    // One extra point in X and Z repeats the first plane at the far end, so cells span the full
    // periodic length; Y keeps only half the points plus the midplane, e.g. _ny = 8 gives ny = 5.
    nx = _nx + 1;
    ny = _ny / 2 + 1;
    nz = _nz + 1;
    x = new double[nx];
    y = new double[ny];
    z = new double[nz];
    u = new double[nx][ny][nz];
    v = new double[nx][ny][nz];
    w = new double[nx][ny][nz];
    p = new double[nx][ny][nz];
    uv1 = new double[nx][ny][nz];
    uv2 = new double[nx][ny][nz];

    double dx = lx / _nx;
    double dy = Math.PI / _ny;
    double dz = lz / _nz;

    for (int i = 0; i < nx; i++) {
      x[i] = dx * i;
    }
    for (int j = 0; j < ny; j++) {
      // With _ny = 8, j = 0 gives cos(π) = -1 and j = 4 gives cos(π/2) = 0, so y rises from -1 to
      // 0.
      y[j] = Math.cos(dy * (_ny - j));
    }
    for (int k = 0; k < nz; k++) {
      z[k] = dz * k;
    }

    bounds.setBounds(0, -1.0, 0, lx, 1.0, lz);

    /* 平均速度を算出して，格子点データから引く．
     */
    double c = 1 / ((double) (_nx * _nz));
    for (int j = 0; j < ny; j++) {
      /* データは鏡像対称なので，添え字を軸対象に移す．
       */
      int k = _ny - j;

      double sumU = 0.0;
      double sumV = 0.0;
      double sumW = 0.0;
      double sumP = 0.0;
      for (int i = 0; i < _nx; i++) {
        for (int l = 0; l < _nz; l++) {
          sumU = sumU + _u[i][k][l];
          sumV = sumV + _v[i][k][l];
          sumW = sumW + _w[i][k][l];
          sumP = sumP + _p[i][k][l];
        }
      }

      double avgU = c * sumU;
      double avgV = c * sumV;
      double avgW = c * sumW;
      double avgP = c * sumP;

      for (int i = 0; i < nx; i++) {
        // The modulo maps the extra index _nx back to 0, so the added last plane copies the first
        // one; fl does the same in Z.
        int fi = i % _nx;
        for (int l = 0; l < nz; l++) {
          int fl = l % _nz;
          this.u[i][j][l] = _u[fi][k][fl] - avgU;
          this.v[i][j][l] = _v[fi][k][fl] - avgV;
          this.w[i][j][l] = _w[fi][k][fl] - avgW;
          this.p[i][j][l] = _p[fi][k][fl] - avgP;

          /* uv1, uv2 の格納．
           */
          if (this.u[i][j][l] >= 0) {
            this.uv1[i][j][l] = this.u[i][j][l] * this.v[i][j][l];
            this.uv2[i][j][l] = 0.0;
          } else {
            this.uv1[i][j][l] = 0.0;
            this.uv2[i][j][l] = this.u[i][j][l] * this.v[i][j][l];
          }
        }
      }
    }

    /* 壁面を格納．
     */
    TriangleCollection tris = new TriangleCollection();
    // Two triangles cover the rectangle 0..lx by 0..lz in the plane y = -1.
    tris.add(new Facet(new Point3D(0, -1.0, 0),
        new Point3D(lx, -1.0, 0),
        new Point3D(lx, -1.0, lz)));
    tris.add(new Facet(new Point3D(0, -1.0, 0),
        new Point3D(lx, -1.0, lz),
        new Point3D(0, -1.0, lz)));
    wall = new IsoSurface(tris, WALL_ATTR);

    /* 光源は，流れ場の中央前上方の位置にする．
     */
    this.lightPoint.setLocation(0.5 * lx, 2.0, 3.0 * lz);

    // Surfaces rebuilt here are in raw grid coordinates until
    // ChannelFlowViewModel.resetCoordinates shifts and scales them.
    this.resetSurface();
  }

  /**
   * 等値面を再セットする．<br/>
   * 一度クリアして，同じ属性で等値面を作り直す．
   */
  protected void resetSurface() {
    // Attributes are gathered before clear() because clearing drops the surfaces that hold them;
    // rebuilt surfaces keep the old order, and any that cannot be built are left out.
    int size = list.getSurfaceCount();
    Attribute[] attrs = new Attribute[size];
    for (int i = 0; i < size; i++) {
      attrs[i] = list.getIsoSurface(i).attr;
    }

    list.clear();
    for (int i = 0; i < size; i++) {
      IsoSurface surface = createIsoSurface(attrs[i]);
      if (surface != null) {
        list.addElement(surface);
      }
    }
  }

  /**
   * モデルデータをクリアする．<br/>
   * 等値面もクリアする．
   */
  public void clear() {
    // Zero sizes make createIsoSurface return null until set runs again; bounds and lightPoint
    // keep their last values.
    nx = 0;
    ny = 0;
    nz = 0;
    x = new double[nx];
    y = new double[ny];
    z = new double[nz];
    u = new double[nx][ny][nz];
    v = new double[nx][ny][nz];
    w = new double[nx][ny][nz];
    p = new double[nx][ny][nz];
    uv1 = new double[nx][ny][nz];
    uv2 = new double[nx][ny][nz];

    /* 等値面のリスト
     */
    list.clear();
    wall = null;
  }

  /**
   * 等値面を作成する．
   *
   * @param att  属性
   * @return 作成した等値面．<br/>
   *         データが適切に設定されていないと null になる．
   */
  public IsoSurface createIsoSurface(Attribute att) {
    // Returns null on an empty model and, through the default branch, on any unknown type such as
    // the wall attribute's -1.
    if (nx == 0 || ny == 0 || nz == 0) return null;

    /* 等値面のデータ構成
     */
    IsoSurfaceData data = null;
    switch (att.type) {
      case Attribute.U:
        data = new IsoSurfaceData(nx, ny, nz, x, y, z, u, att.thres);
        break;
      case Attribute.V:
        data = new IsoSurfaceData(nx, ny, nz, x, y, z, v, att.thres);
        break;
      case Attribute.W:
        data = new IsoSurfaceData(nx, ny, nz, x, y, z, w, att.thres);
        break;
      case Attribute.P:
        data = new IsoSurfaceData(nx, ny, nz, x, y, z, p, att.thres);
        break;
      case Attribute.UV1:
        data = new IsoSurfaceData(nx, ny, nz, x, y, z, uv1, att.thres);
        break;
      case Attribute.UV2:
        data = new IsoSurfaceData(nx, ny, nz, x, y, z, uv2, att.thres);
        break;
      default:
        break;
    }
    if (data == null) return null;

    return new IsoSurface(data.createFacet(), att);
  }

}
