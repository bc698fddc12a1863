/*
 * Pairs a plotted variable index, a threshold and a color to describe one isosurface; the index
 * picks the label in TYPE and the field that ChannelFlowModel contours.
 */
package iso;

import java.awt.Color;

import laf.WordMap;

/**
 * ここでは，可視化する内容である属性を構成する．
 */
public class Attribute {
  /**
   * 変数の表示名．
   */
  public static final String[] TYPE = {
      WordMap.get("u"),
      WordMap.get("v"),
      WordMap.get("w"),
      WordMap.get("p"),
      WordMap.get("uv1"),
      WordMap.get("uv2")
  };
  /**
   * Each constant is the position of its label in TYPE, so the two must stay aligned.
   */
  public static final int U = 0;
  public static final int V = 1;
  public static final int W = 2;
  public static final int P = 3;
  public static final int UV1 = 4;
  public static final int UV2 = 5;

  /**
   * 変数．
   */
  public int type;
  /**
   * 閾値．
   */
  public double thres;
  /**
   * 色．
   */
  public Color color;

  /**
   * 新しく構成する．
   *
   * @param type   変数
   * @param thres  閾値
   * @param color  色
   */
  public Attribute(int type, double thres, Color color) {
    this.type = type;
    this.thres = thres;
    this.color = color;
  }

  /**
   * @return 属性の文字列．
   */
  @Override
  public String toString() {
    // Only indexes 0 to 5 are valid here; the wall attribute's -1 would throw
    // ArrayIndexOutOfBoundsException.
    return TYPE[type]
        + " " + thres;
  }
}
