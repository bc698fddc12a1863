/*
 * Places a component against the screen size, read once when the class loads, then makes it
 * visible; the component must already be sized, since the offsets come from getWidth and
 * getHeight.
 */
package gui;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Toolkit;

/**
 * フレームを画面に配置する処理を設定するユーティリティ.<br>
 */
public class FrameManager {
	/** 画面サイズ. */
	public static final Dimension SCREEN_SIZE = 
		Toolkit.getDefaultToolkit().getScreenSize();
	
	/**
	 * 画面中央にView表示.<br>
	 * @param view 大きさのある表示コンポーネント
	 */
	public static void viewOnScreenCenter(Component view){
		// Integer halves of the spare space: a 1920 by 1080 screen and an 800 by 600 frame give
		// (560, 240).
		view.setLocation((SCREEN_SIZE.width - view.getWidth()) / 2,
						 (SCREEN_SIZE.height - view.getHeight()) / 2);
		view.setVisible(true);
	}
	
	/**
	 * 画面左上端にView表示.<br>
	 * @param view 大きさのある表示コンポーネント
	 */
	public static void viewOnTopLeft(Component view){
		view.setLocation(0, 0);
		view.setVisible(true);
	}
	
	/**
	 * 画面右上端にView表示.<br>
	 * @param view 大きさのある表示コンポーネント
	 */
	public static void viewOnTopRight(Component view){
		view.setLocation(SCREEN_SIZE.width - view.getWidth(), 0);
		view.setVisible(true);
	}
	
	/**
	 * 画面左下端にView表示.<br>
	 * @param view 大きさのある表示コンポーネント
	 */
	public static void viewOnBottomLeft(Component view){
		view.setLocation(0, SCREEN_SIZE.height - view.getHeight());
		view.setVisible(true);
	}
	
	/**
	 * 画面右下端にView表示.<br>
	 * @param view 大きさのある表示コンポーネント
	 */
	public static void viewOnBottomRight(Component view){
		view.setLocation(SCREEN_SIZE.width - view.getWidth(),
						 SCREEN_SIZE.height - view.getHeight());
		view.setVisible(true);
	}
	
}
