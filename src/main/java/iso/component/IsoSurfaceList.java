/*
 * Swing list of iso-surfaces with typed get and set helpers. A renderer shows each surface's
 * attribute text next to a swatch of its color.
 */
package iso.component;

import gui.EditableList;

import iso.Attribute;
import iso.IsoSurface;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

public class IsoSurfaceList extends EditableList {
	public IsoSurfaceList() {
		setCellRenderer(new IsoSurfaceListCellRenderer());
	}

	public int getSurfaceCount() {
		return getDefaultListModel().getSize();
	}

	public IsoSurface getIsoSurface(int index) {
		// The cast throws ClassCastException if the model holds anything other than an IsoSurface.
		return (IsoSurface)getDefaultListModel().get(index);
	}

	public IsoSurface getSelectedIsoSurface() {
		final Object o = getSelectedValue();
		
		if(o instanceof IsoSurface) return (IsoSurface)o;
		else return null;
	}

	public void setIsoSurface(IsoSurface surface) {
		// With no selection the index is -1, and the call below does nothing.
		setIsoSurface(getSelectedIndex(), surface);
	}

	public void setIsoSurface(int index, IsoSurface surface) {
		if(index >= 0) getDefaultListModel().set(index, surface);
	}
	
	protected class IsoSurfaceListCellRenderer
	extends DefaultListCellRenderer {
		public Component getListCellRendererComponent(
			final JList list,
			final Object value,
			final int i,
			final boolean selected,
			final boolean focused)
		{
			// Other values fall through to the default rendering below.
			if(value instanceof IsoSurface) {
				if(selected) {
					setBackground(list.getSelectionBackground());
					setForeground(list.getSelectionForeground());
				} else {
					setBackground(list.getBackground());
					setForeground(list.getForeground());
				}

				final Attribute attr = ((IsoSurface)value).attr;
				setText(attr.toString());

				// A new icon is built on every paint, so it always matches the attribute's current
				// color.
				final IsoSurfaceIcon icon = new IsoSurfaceIcon(attr, list);
				setIcon(icon);

				return this;
			}

			return super.getListCellRendererComponent(
				list, value, i, selected, focused);
		}
	}
}
