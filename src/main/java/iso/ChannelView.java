/*
 * Starts the viewer: loads the look-and-feel, shows the main frame centred on screen, then asks
 * its panel to draw; a centring failure is printed and drawing still goes ahead.
 */
package iso;

import gui.FrameManager;

import iso.component.ChannelFlowViewFrame;

import laf.XMLLookAndFeelReader;

/**
 * 実行するためのクラス．
 */
public class ChannelView {
  public static void main(String[] args) {
    /* LaF
     */
    XMLLookAndFeelReader.read();
    ChannelFlowViewFrame frame = new ChannelFlowViewFrame();
    try {
      FrameManager.viewOnScreenCenter(frame);
    } catch (Exception e) {
      e.printStackTrace();
    }

    /* 表示する．
     */
    frame.getPanel().update();
  }
}
