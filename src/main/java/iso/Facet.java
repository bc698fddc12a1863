/*
 * Keeps a saved copy of the three vertices and the normal beside the live ones, so a triangle can
 * be transformed and later put back; setInit saves the current state and init restores it.
 */
package iso;

import figure.Point3D;
import figure.Triangle3D;
import figure.Vector3D;

/**
 * 等値面を構成するファセットと呼ばれる三角形を構成する．
 */
public class Facet extends Triangle3D {
  protected Point3D v10;
  protected Point3D v20;
  protected Point3D v30;
  protected Vector3D nv0;

  public Facet(Point3D v1, Point3D v2, Point3D v3) {
    super(v1, v2, v3);
    v10 = new Point3D(v1);
    v20 = new Point3D(v2);
    v30 = new Point3D(v3);
    nv0 = new Vector3D(nv);
  }

  /**
   * 保存しておいた頂点と法線に戻す．
   */
  public void init() {
    v1.setLocation(v10);
    v2.setLocation(v20);
    v3.setLocation(v30);
    nv.set(nv0);
  }

  /**
   * 現在の頂点と法線を保存する．
   */
  public void setInit() {
    v10.setLocation(v1);
    v20.setLocation(v2);
    v30.setLocation(v3);
    nv0.set(nv);
  }
}
