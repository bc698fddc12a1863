/*
 * Groups the facets of one isosurface with the attribute that produced them and applies each
 * operation to every facet; trans is the drawing step and always starts from each facet's saved
 * geometry.
 */
package iso;

import figure.Transform;
import figure.TriangleCollection;

/**
 * 等値面．<br/>
 * 等値面のファセットによって構成される等値面が 1 つ構成される．<br/>
 * 可視化の属性データに対して，登録されている．
 */
public class IsoSurface {
  public TriangleCollection facets;
  public Attribute attr;

  public IsoSurface(TriangleCollection facets, Attribute attr) {
    this.facets = facets;
    this.attr = attr;
  }

  public int getCount() {
    return facets.getCount();
  }

  public Facet get(int index) {
    // The cast requires every triangle in the collection to be a Facet.
    return (Facet) facets.get(index);
  }

  public void init() {
    int size = facets.getCount();
    for (int i = 0; i < size; i++) {
      get(i).init();
    }
  }

  public void setInit() {
    int size = facets.getCount();
    for (int i = 0; i < size; i++) {
      get(i).setInit();
    }
  }

  /**
   * 保存しておいた座標から変換して，法線を正規化する．
   *
   * @param transform 変換
   */
  public void trans(Transform transform) {
    int size = facets.getCount();
    for (int i = 0; i < size; i++) {
      Facet f = get(i);
      f.init();
      transform.trans(f.v1);
      transform.trans(f.v2);
      transform.trans(f.v3);
      transform.trans(f.nv);
      // Normalizing after the transform undoes any change the transform made to the normal's
      // length.
      f.nv.normalize();
    }
  }
}
