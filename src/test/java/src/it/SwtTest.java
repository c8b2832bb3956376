/*
 * Base of the form tests. Each test gets a fresh Shell and an empty data folder, builds items in
 * memory and saves them through XmlData. Widgets are found by their text or title by walking the
 * control tree, and Selection events are fired on them directly, so no event loop runs. The
 * lookups throw AssertionError naming the missing text.
 */
package src.it;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Widget;
import org.junit.After;
import org.junit.Before;

import src.it.model.DB;
import src.it.model.ResItem;
import src.it.model.SubItem;
import src.it.xml.XmlData;

/**
 * Draws forms into a Shell and fires SWT events on the widgets found by their text. The tests run
 * in target/, so the data folder they write starts empty and stays out of the checkout.
 */
public abstract class SwtTest {

	/**
	 * One Display is shared by every test of the run. Display.getDefault creates it in the calling
	 * thread on first use.
	 */
	protected static final Display display = Display.getDefault();

	protected Shell shell;

	/** What the forms would have shown in a message box. */
	protected final List<String> messages = new ArrayList<String>();

	@Before
	public void openShell() {
		// The folder is cleared before each test as well as after, so one left by an earlier run
		// cannot leak in.
		delete(new File("data"));
		shell = new Shell(display);
	}

	@After
	public void closeShell() {
		shell.dispose();
		delete(new File("data"));
	}

	/**
	 * listFiles returns null for a plain file or a missing path, so those fall straight through to
	 * delete. Its false result on a missing path is ignored.
	 */
	private static void delete(File file) {
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				delete(child);
			}
		}
		file.delete();
	}

	/** An item with materials given as name, count pairs. */
	protected static DB item(String name, String price, String... materials) {
		DB d = new DB();
		d.setName(name);
		d.setCnt("1");
		d.setPrice(price);
		for (int i = 0; i < materials.length; i += 2) {
			SubItem sub = new SubItem();
			sub.setName(materials[i]);
			sub.setCnt(materials[i + 1]);
			d.getSubItem().add(sub);
		}
		return d;
	}

	/**
	 * Adds one by-product with only its name. Call it again for more.
	 */
	protected static DB withResult(DB d, String result) {
		ResItem res = new ResItem();
		res.setName(result);
		d.getResItem().add(res);
		return d;
	}

	/**
	 * Each item is passed with its own name. As XmlTest shows, that replaces an item of that name
	 * already in the category, and otherwise the item is added.
	 */
	protected static void save(String cat, DB... items) {
		for (DB d : items) {
			new XmlData().addData(d.getName(), d, cat);
		}
	}

	@SuppressWarnings("unchecked")
	protected static <T> List<T> all(Control root, Class<T> type) {
		List<T> found = new ArrayList<T>();
		if (type.isInstance(root)) {
			found.add((T) root);
		}
		if (root instanceof Composite) {
			for (Control child : ((Composite) root).getChildren()) {
				found.addAll(all(child, type));
			}
		}
		return found;
	}

	protected static Button button(Control root, String text) {
		for (Button b : all(root, Button.class)) {
			if (b.getText().equals(text)) return b;
		}
		throw new AssertionError("no button " + text);
	}

	protected static Group group(Control root, String title) {
		for (Group g : all(root, Group.class)) {
			if (g.getText().equals(title)) return g;
		}
		throw new AssertionError("no group " + title);
	}

	/**
	 * notifyListeners runs the listeners at once and changes no widget state. The Event's item is
	 * null and its detail is 0.
	 */
	protected static void click(Widget w) {
		w.notifyListeners(SWT.Selection, new Event());
	}

	/**
	 * setSelection sends no event, so the state is set and the event fired separately, as a user's
	 * click does both.
	 */
	protected static void choose(Button radio) {
		radio.setSelection(true);
		click(radio);
	}

	/**
	 * detail SWT.CHECK stands for a click on a row's check box, and SWT.NONE for a plain row
	 * selection.
	 */
	protected static void select(Table table, TableItem item, int detail) {
		Event e = new Event();
		e.item = item;
		e.detail = detail;
		table.notifyListeners(SWT.Selection, e);
	}

	/**
	 * TableItem.getText() gives only the first column.
	 */
	protected static List<String> rows(Table table) {
		List<String> texts = new ArrayList<String>();
		for (TableItem item : table.getItems()) {
			texts.add(item.getText());
		}
		return texts;
	}

	/**
	 * Returns the first row whose first-column text matches exactly. The failure message lists the
	 * rows present.
	 */
	protected static TableItem row(Table table, String text) {
		for (TableItem item : table.getItems()) {
			if (item.getText().equals(text)) return item;
		}
		throw new AssertionError("no row " + text + " in " + rows(table));
	}
}
