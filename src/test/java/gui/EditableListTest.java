/*
 * Exercises EditableList through its model: duplicate adds are dropped, moves take an item from
 * one index to another, and once the list is made non-editable the tested changes are refused and
 * leave the items as they were.
 */
package gui;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

class EditableListTest {
	static Object[] items(EditableList list) {
		return list.getDefaultListModel().toArray();
	}

	@Test
	void movesAddsNoDuplicatesAndKeepsANonEditableList() {
		EditableList list = new EditableList();
		for (String s : new String[] {"a", "b", "c"}) list.addNewElement(s);
		list.addNewElement("b");
		list.addNewElement(0, "a");
		assertArrayEquals(new Object[] {"a", "b", "c"}, items(list));

		// Moving index 0 to 2 takes a out and reinserts it at the end: b, c, a.
		list.moveElement(0, 2);
		assertArrayEquals(new Object[] {"b", "c", "a"}, items(list));
		list.moveElement(2, 0);
		assertArrayEquals(new Object[] {"a", "b", "c"}, items(list));

		list.setEditable(false);
		assertNull(list.moveElement(0, 1));
		list.addNewElement("d");
		assertFalse(list.removeElement("a"));
		list.setSelectedIndex(1);
		assertNull(list.removeSelected());
		assertArrayEquals(new Object[] {"a", "b", "c"}, items(list));
	}
}
