package gui;

import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JOptionPane;

import laf.CommandMap;

/**
 * バージョン情報についてのメッセージを表示するためのクラス．<br/>
 * 対応するコマンドIDは，version とする．
 */
public class VersionInfoAction extends AbstractAction {
  /**
   * ダイアログベース．<br/>
   * このベースによって，ダイアログはセンタリングされる．
   */
  private Component base;

  /**
   * メッセージ．
   */
  private Object[] message;

  /**
   * アイコン
   */
  private Icon icon;

  /**
   * 新しく，バージョン情報アクションをアクションとして構成する．
   *
   * @param base ダイアログベース
   * @param message メッセージ
   */
  public VersionInfoAction(Component base, Object[] message) {
    // A null icon makes the dialog use the look-and-feel information icon.
    this(base, message, null);
  }

  /**
   * 新しく，バージョン情報アクションをアクションとして構成する．
   *
   * @param base ダイアログベース
   * @param message メッセージ
   * @param icon ダイアログの画像
   */
  public VersionInfoAction(Component base, Object[] message, Icon icon) {
    super();
    // NAME is set here so buttons and menus show the text label.
    putValue(Action.NAME, actionName());
    this.base = base;
    this.message = message;
    this.icon = icon;
  }

  /**
   * 新しくバージョン情報アクションをアクションとして構成する．<br/>
   * 文字列でボタンを構成しないので，画像を含んだメニューなどに利用する．<br/>
   * 小アイコン画像をラベルにして使い，アクション名はツールチップに使う．
   *
   * @param base      ダイアログベース
   * @param message   メッセージ
   * @param smallIcon 小アイコン画像
   * @param icon      画像
   */
  public VersionInfoAction(Component base, Object[] message, Icon smallIcon, Icon icon) {
    super();
    // No NAME is set. The small icon is the label and the name is the tooltip. The other icon is
    // used only inside the dialog.
    putValue(Action.SMALL_ICON, smallIcon);
    putValue(Action.SHORT_DESCRIPTION, actionName());
    this.base = base;
    this.message = message;
    this.icon = icon;
  }

  /**
   * アクションの呼び出し．<br/>
   * バージョン情報のダイアログを表示する．<br/>
   *
   * @param event 呼び出しイベント
   */
  @Override
  public void actionPerformed(ActionEvent event) {
    if (icon == null) {
      // Each element of the message array is shown as its own row.
      JOptionPane.showMessageDialog(base, message, actionName(), JOptionPane.INFORMATION_MESSAGE);
    } else {
      // PLAIN_MESSAGE drops the standard icon so only the given icon appears.
      JOptionPane.showMessageDialog(base, message,
          actionName(), JOptionPane.PLAIN_MESSAGE, icon);
    }
  }

  /**
   * アクション名．
   *
   * @return アクション名
   */
  public static String actionName() {
    // This name is also used as the dialog title.
    return CommandMap.get("version");
  }
}
