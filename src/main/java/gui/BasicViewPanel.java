/*
 * Draws a subclass's paintModel output through an off-screen VolatileImage: paintComponent
 * rebuilds the buffer at the current panel size on every paint, while update reuses it and copies
 * straight to the panel.
 */
package gui;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.image.VolatileImage;

import javax.swing.JPanel;

/**
 * 2次元グラフィックス表示パネル.<br>
 *
 */
public class BasicViewPanel extends JPanel {
	protected Dimension panelSize;
	protected VolatileImage bgImage;
	protected Graphics2D bg;
	
	/** バッファイメージを返す. */
	public BufferedImage getImage() {
		// This also replaces the shared buffer; the returned image is a separate ARGB image
		// rendered at the current size.
		setPaint();
		BufferedImage image = new BufferedImage(
			panelSize.width, panelSize.height, BufferedImage.TYPE_INT_ARGB);
		paintModel(image.createGraphics());
		return image;
	}

	/** パネル再描画. */
	public void update() {
		// Created only if absent, so after a resize update keeps the old buffer size until
		// paintComponent runs.
		if(bg == null) setPaint();
		
		paintModel(bg);
		getGraphics().drawImage(bgImage, 0, 0, this);
	}

	/** パネル再描画メソッド(オーバーライド). */
	protected void paintComponent(Graphics graph) {
		setPaint();
		paintModel(bg);
		graph.drawImage(bgImage, 0, 0, this);
	}
	
	/** パネルの大きさで描画用バッファを生成する. */
	protected void setPaint(){
		panelSize = getSize();
		bgImage = createVolatileImage(panelSize.width, panelSize.height);	// バッファ生成
		bg = bgImage.createGraphics();									// バッファのGraphics2D
	}

	/** バッファへの描画. サブクラスでオーバーライドする. */
	protected void paintModel(Graphics2D g){ }
	
	/** エラーメッセージ. */
	protected void drawErrorMessage(Graphics2D g, String err) {
		if(err != null){
			g.drawString("Error:", 3, 20);
			g.drawString(err, 10, 40);
		} else {
			g.drawString("map paint error", 3, 20);
		}
	}
	
}
