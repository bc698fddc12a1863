package gui;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.io.IOException;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;

import laf.CommandMap;

import resourcemanager.HelpManager;

/**
 * ヘルプのアクション．<br/>
 * このアクションを実行することで，ヘルプを表示するためのダイアログ
 * が表示される．<br/>
 * 初期化ページが指定されていれば，そのページを表示する．<br/>
 * 指定されていなければ，既定のページを表示する．
 *
 * @see HelpManager
 */
public class HelpAction extends AbstractAction {
  /**
   * 通常のヘルプの大きさ．
   */
  public static final Dimension DEFAULT_SIZE = new Dimension(360, 360);

  /**
   * 表示する文字ラベル．
   */
  protected static final String[] BUTTON = {"close"};

  /**
   * ダイアログベース．<br/>
   * このベースによって，ヘルプダイアログはセンタリングされる．
   */
  protected Component base;

  /**
   * 初期化ページ．<br/>
   * このデータがあれば，直接参照する．
   */
  protected String initPage;

  /**
   * 新しく，ヘルプアクションをアクションとして構成する．
   *
   * @param base ダイアログベース
   */
  public HelpAction(Component base) {
    // An empty page name makes getComponent show the default help page from HelpManager.get().
    this(base, "");
  }

  /**
   * 新しく，ヘルプアクションをアクションとして構成する．
   *
   * @param base ダイアログベース
   * @param initPage 初期化ページ
   */
  public HelpAction(Component base, String initPage) {
    super();
    // NAME is set here so buttons and menus show the text label. The icon constructors set
    // SHORT_DESCRIPTION instead.
    putValue(Action.NAME, actionName());
    this.base = base;
    this.initPage = initPage;
  }

  /**
   * 新しくヘルプアクションをアクションとして構成する．<br/>
   * 文字列でボタンを構成しないので，画像を含んだメニューなどに利用する．<br/>
   * 画像 Icon をラベルにして使い，アクション名はツールチップに使う．
   *
   * @param base ダイアログベース
   * @param icon アイコン画像
   */
  public HelpAction(Component base, Icon icon) {
    this(base, "", icon);
  }

  /**
   * 新しくヘルプアクションをアクションとして構成する．<br/>
   * 文字列でボタンを構成しないので，画像を含んだメニューなどに利用する．<br/>
   * 画像 Icon をラベルにして使い，アクション名はツールチップに使う．
   *
   * @param base ダイアログベース
   * @param initPage 初期化ページ
   * @param icon アイコン画像
   */
  public HelpAction(Component base, String initPage, Icon icon) {
    super();
    // No NAME is set, so the component shows only the icon, and the action name appears as the
    // tooltip.
    putValue(Action.SMALL_ICON, icon);
    putValue(Action.SHORT_DESCRIPTION, actionName());
    this.base = base;
    this.initPage = initPage;
  }

  /**
   * アクションの呼び出し．<br/>
   * ヘルプダイアログを表示する．<br/>
   *
   * @param event 呼び出しイベント
   */
  @Override
  public void actionPerformed(ActionEvent event) {
    // A new help pane is built on every call, and the page is reloaded each time. The dialog is
    // modal and titled with the action name.
    JOptionPane.showMessageDialog(base, getComponent(), actionName(), JOptionPane.PLAIN_MESSAGE);
  }

  /**
   * ヘルプの Swing 用コンポーネントの構成．<br/>
   * ヘルプのペインを JScrollPane でくるんで返す．<br/>
   *
   * @return ヘルプのスクロールペイン．
   */
  public Component getComponent() {
    HTMLViewPane htmlPane = new HTMLViewPane();
    // The preferred size is what the scroll pane and the dialog layout use. The plain size only
    // covers the pane before layout.
    htmlPane.setSize(DEFAULT_SIZE);
    htmlPane.setPreferredSize(DEFAULT_SIZE);
    try {
      // A null and an empty initPage both select the default page.
      if (initPage != null && !initPage.equals("")) {
        htmlPane.setPage(HelpManager.get(initPage));
      } else {
        htmlPane.setPage(HelpManager.get());
      }
    } catch (IOException exception) {
      // On a load failure the trace is printed and the empty pane is still returned, so the dialog
      // opens blank.
      exception.printStackTrace();
    }
    return new JScrollPane(htmlPane);
  }

  /**
   * アクション名．
   *
   * @return アクション名
   */
  public static String actionName() {
    return CommandMap.get("help");
  }
}
