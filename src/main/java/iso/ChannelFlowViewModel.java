/*
 * Renders the model's isosurfaces and wall into an ARGB pixel array with a z-buffer and flat
 * shading. setView sizes the buffers and creates the shader, and must come before getPixel;
 * resetCoordinates moves model geometry so its bounds centre sits at the origin and scales it to
 * the view. getPixel clears the buffers, transforms the light and each surface by the shared
 * Transform, and shades every listed surface and then the wall.
 */
package iso;

import figure.Point3D;
import figure.Transform;

import iso.component.IsoSurfaceList;

import java.awt.Color;
import java.awt.Point;
import java.util.Arrays;

import shading.FlatShading;
import shading.Shading;

/**
 * 等値面を表示するためのクラス．<br/>
 * 表示の大きさは，setView で設定しないといけない．
 */
public class ChannelFlowViewModel {
  /**
   * 最小値．
   */
  public static final double MIN_VALUE = 1.0e-20;
  /**
   * 画面の背景色．
   */
  public static final Color BG_COLOR = new Color(0, 0, 0);

  /**
   * データモデル．
   */
  protected ChannelFlowModel model;
  /**
   * 等値面リスト．
   */
  protected IsoSurfaceList list;
  /**
   * 表示する上での変換．
   */
  protected Transform transform;

  /**
   * 視線からの中心位置．
   * setView で設定する．
   */
  protected Point centerPoint;
  /**
   * 幅．
   * setView で設定する．
   */
  protected int width;
  /**
   * 高さ．
   * setView で設定する．
   */
  protected int height;
  /**
   * 画素値．
   */
  protected int[] pixel;

  /**
   * Zバッファ．
   */
  protected double[] zbuffer;

  /**
   * シェーディング．
   */
  protected Shading shading;
  /**
   * 可視化をするために座標値に乗ずる変換比．
   */
  protected double vCoef;

  /**
   * データモデルとしての座標中心点
   */
  protected Point3D center;

  /**
   * 光源点
   */
  protected Point3D lightPoint;

  /**
   * 新しく構成する．
   *
   * @param model データモデル
   * @param list  等値面のリスト
   * @param transform 座標変換
   */
  public ChannelFlowViewModel(ChannelFlowModel model, IsoSurfaceList list, Transform transform) {
    this.model = model;
    this.list = list;

    this.transform = transform;

    // Buffers stay empty and shading stays null until setView, so getPixel before it throws
    // NullPointerException once there is anything to shade.
    pixel = new int[0];
    zbuffer = new double[0];
    shading = null;

    vCoef = 1.0;
    center = new Point3D();
    lightPoint = new Point3D();
  }

  /**
   * モデルを取得する．
   *
   * @return モデル
   */
  public ChannelFlowModel getModel() {
    return model;
  }

  /**
   * 変換を取得する．
   *
   * @return 変換
   */
  public Transform getTransform() {
    return transform;
  }

  /**
   * 表示するための大きさを設定する．<br/>
   * 引数は，可視化を行うコンポーネントに設定されたものを取得する．<br/>
   *
   * @param center  視線からの中心位置
   * @param pw      幅
   * @param ph      高さ
   */
  public void setView(Point center, int pw, int ph) {
    this.centerPoint = center;
    this.width = pw;
    this.height = ph;
    pixel = new int[width * height];
    zbuffer = new double[width * height];
    initPixel();

    // The shader is handed lightPoint, the same object getPixel refreshes from the model before
    // each draw.
    shading = new FlatShading(centerPoint, width, height, lightPoint);
  }

  /**
   * 画素の初期化．<br/>
   * zbuffer 値も初期化する．
   */
  public void initPixel() {
    Arrays.fill(pixel, BG_COLOR.getRGB());
    // Depths start at -Double.MAX_VALUE, below any finite depth a facet can have.
    Arrays.fill(zbuffer, -Double.MAX_VALUE);
  }

  /**
   * 等値面を作成して追加する．<br/>
   * 作成した等値面の座標値は，可視化用に変換する．
   *
   * @param att  等値面の属性
   */
  public void addIsoSurface(Attribute att) {
    IsoSurface surface = model.createIsoSurface(att);
    if (surface != null) {
      // A new surface comes out in grid coordinates and needs the same shift and scale as those
      // already listed.
      resetCoordinates(surface);
      list.addElement(surface);
    }
  }

  /**
   * 等値面を設定する．<br/>
   * 等値面を作成して，リストの等値面を差し替える．<br/>
   * 作成できない場合は，何もしない．
   *
   * @param att  等値面の属性
   */
  public void setIsoSurface(Attribute att) {
    IsoSurface surface = model.createIsoSurface(att);
    if (surface != null) {
      resetCoordinates(surface);
      list.setIsoSurface(surface);
    }
  }

  /**
   * 座標系をリセットする．<br/>
   * 可視化で見やすくなるようなスケール変換と中心点のシフトを行う．<br/>
   */
  public void resetCoordinates() {
    // The factor fits the bounds' width to the view width and the larger of height and depth to
    // the view height, keeping 80%; e.g. a 400 by 300 view with bounds 10 by 2 by 5 gives 0.8 ×
    // min(40, 60) = 32.
    double maxZ = Math.max(model.bounds.height, model.bounds.depth);
    /* 見やすいようにスケーリングして，画面に対してやや小さめに設定する．
     */
    vCoef = 0.8 * Math.min(width / model.bounds.width,
        height / maxZ);

    /* データモデルの中心位置．
     */
    center = model.bounds.getCenterLocation();

    /* 中心は原点にシフトさせる．
     */
    int size = list.getSurfaceCount();
    for (int i = 0; i < size; i++) {
      // Points are changed in place, so each call shifts and scales whatever the surfaces hold at
      // that moment.
      resetCoordinates(list.getIsoSurface(i));
    }

    /* 壁面．
     */
    if (model.wall != null) {
      resetCoordinates(model.wall);
    }

    /* 光源．
     */
    resetCoordinates(model.lightPoint);
  }

  /**
   * 座標値を設定する．<br/>
   * 視線はモデルの中心を向くように中心位置を引く．
   *
   * @param surface 等値面
   */
  protected void resetCoordinates(IsoSurface surface) {
    int size = surface.getCount();
    for (int i = 0; i < size; i++) {
      Facet f = surface.get(i);
      resetCoordinates(f.v1);
      resetCoordinates(f.v2);
      resetCoordinates(f.v3);
      // Saving the scaled vertices as the facet's reference state lets every later transform start
      // from them rather than from the raw grid points.
      f.setInit();
    }
  }

  /**
   * 座標値を設定する．<br/>
   * 視線はモデルの中心を向くように中心位置を引く．
   *
   * @param p  座標点
   */
  protected void resetCoordinates(Point3D p) {
    p.setLocation(
        (p.x - center.x) * vCoef,
        (p.y - center.y) * vCoef,
        (p.z - center.z) * vCoef);
  }

  /**
   * 画素配列を取得する．<br/>
   * 等値面と壁面に陰影を付けて描画する．<br/>
   *
   * @return 画素配列
   */
  public int[] getPixel() {
    initPixel();
    int size = list.getSurfaceCount();
    // The light is copied before transforming so the model's stored light stays untransformed
    // across frames.
    lightPoint.setLocation(model.lightPoint);
    transform.trans(lightPoint);
    /* 等値面．
     */
    for (int i = 0; i < size; i++) {
      shading(list.getIsoSurface(i));
    }

    /* 壁面．
     */
    if (model.wall != null) {
      // The wall is shaded last, after every listed surface.
      shading(model.wall);
    }
    return pixel;
  }

  /**
   * 陰影の対象にする．
   *
   * @param surface 等値面
   */
  protected void shading(IsoSurface surface) {
    // trans restores each facet's saved coordinates first, so the transform is applied to the same
    // reference geometry every frame instead of stacking.
    surface.trans(transform);
    shading.shading(surface.facets, surface.attr.color, pixel, zbuffer);
  }
}
