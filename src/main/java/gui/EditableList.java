/*
 * A single-selection JList over a DefaultListModel whose items can be reordered by dragging:
 * mousePressed records the index under the pointer, each mouseDragged moves that item to the index
 * now under the pointer and follows it there, and mouseReleased makes a last move and clears the
 * index. The editable flag gates moving, removing and addNewElement, while addElement and clear
 * ignore it.
 */
package gui;

import java.awt.Point;
import java.awt.event.MouseEvent;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.MouseInputListener;

/**
 *　JList　と同じ表示の機能を踏襲しているが選択されている項目をドラッグで上下に移動させることができるクラス
 */
public class EditableList extends JList<Object> implements ListSelectionListener, MouseInputListener{
	
	protected Point mouse = new Point();      // マウス座標用
	/**
	 * -1 marks no drag in progress; moveElement treats any negative index as a no-op.
	 */
	protected int selectedIndex = -1;         // 選択項目のインデックス
	
	protected boolean editable;

	public EditableList() {
		super(new DefaultListModel());

		setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		
		addListSelectionListener(this);
		addMouseListener(this);
		addMouseMotionListener(this);
		
		editable = true;
	}
	
	public void valueChanged(ListSelectionEvent e) {
		
	}
	
	public void mousePressed(MouseEvent e) {
		mouse.setLocation(e.getX(), e.getY());
		selectedIndex = locationToIndex(mouse);
	}
	
	public void mouseReleased(MouseEvent e) {
		mouse.setLocation(e.getX(), e.getY());
		int index = locationToIndex(mouse);
		moveElement(selectedIndex, index);
		selectedIndex = -1;
	}
	
	public void mouseClicked(MouseEvent e) {}
	
	public void mouseEntered(MouseEvent e) {}
	
	public void mouseExited(MouseEvent e) {}
	
	public void mouseMoved(MouseEvent e) {}
	
	public void mouseDragged(MouseEvent e) {
		mouse.setLocation(e.getX(), e.getY());
		int index = locationToIndex(mouse);
		moveElement(selectedIndex, index);
		// Following the new index keeps later drag events moving the same element; when source and
		// dest match, as on a release over the same item, nothing moves.
		selectedIndex = index;
	}
	
	/** リストの編集可不可の指定 */
	public void setEditable(boolean b){
		editable = b;
	}
	
	public DefaultListModel<Object> getDefaultListModel(){
		return (DefaultListModel)getModel();
	}
	
	public void addElement(Object element) {
		getDefaultListModel().addElement(element);
	}
	
	public void addElement(int index, Object element) {
		getDefaultListModel().add(index, element);
	}
	
	/** 重複のないObjectを加える */
	public void addNewElement(Object element){
		// Duplicates are found with equals in a linear scan of the model, so each add costs O(n);
		// null is rejected before the scan.
		if (!editable || element == null) return;
		
		DefaultListModel m = getDefaultListModel();
		int size = m.getSize();
		for(int i = 0; i < size; i++)
			if (element.equals(m.get(i))) return;

		m.addElement(element);
	}
	
	/** 重複のないObjectを加える */
	public void addNewElement(int index, Object element){
		if (!editable || element == null) return;
		
		DefaultListModel m = getDefaultListModel();
		int size = m.getSize();
		for(int i = 0; i < size; i++)
			if (element.equals(m.get(i))) return;

		m.add(index, element);
	}
	
	public boolean removeElement(Object element){
		if (!editable) return false;
		
		return getDefaultListModel().removeElement(element);
	}
	
	public Object removeElement(int index){
		if (!editable) return null;
		
		return getDefaultListModel().remove(index);
	}
	
	public Object removeSelected(){
		if (!editable) return null;
		
		Object element = getSelectedValue();
		getDefaultListModel().removeElement(element);
		return element;
	}
	
	protected Object moveElement(int source, int dest) {
		if (!editable || source < 0 || dest < 0 || source == dest) return null;

		DefaultListModel model = getDefaultListModel();
		// Removal comes first, so dest indexes the shortened list: moving 0 to 2 in [A, B, C]
		// gives [B, C], then [B, C, A].
		Object element = model.remove(source);
		model.add(dest, element);
		return element;
	}
	
	public void clear(){
		getDefaultListModel().clear();
	}
	
}
