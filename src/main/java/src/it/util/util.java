package src.it.util;

import java.util.Locale;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;

/**
 * Base of the forms: widget and layout shortcuts, and the number formats of counts and money.
 */
public class util {

	public GridLayout GridLayout(int numColumns, int marginWidth, int marginHeight) {
		GridLayout layout = new GridLayout(numColumns, false);
		layout.marginWidth = marginWidth;
		layout.marginHeight = marginHeight;
		return layout;
	}

	/**
	 * A titled group whose controls stand one under the other, margin pixels from its border.
	 */
	public Group Group(int margin, Composite parent, String text) {
		Group grp = new Group(parent, SWT.NONE);
		grp.setText(text);
		grp.setLayout(GridLayout(1, margin, margin));
		return grp;
	}

	public GridData Size(int width, int height) {
		return new GridData(width, height);
	}

	public Composite setCompoGrp(Composite parent, int numColumns) {
		return setCompoGrp(parent, numColumns, 0);
	}

	/**
	 * A composite of numColumns columns. Its size (see Size) is a least size: it grows to hold its
	 * controls, so that none of them is cut off where the toolkit draws them larger.
	 */
	public Composite setCompoGrp(Composite parent, int numColumns, int margin) {
		Composite comp = new Composite(parent, SWT.NONE) {
			public Point computeSize(int wHint, int hHint, boolean changed) {
				Point size = super.computeSize(SWT.DEFAULT, SWT.DEFAULT, changed);
				return new Point(Math.max(size.x, wHint), Math.max(size.y, hHint));
			}
		};
		comp.setLayout(GridLayout(numColumns, margin, margin));
		return comp;
	}

	public Composite setCompoGrp(Composite parent, int numColumns, int width, int height, int margin) {
		Composite comp = setCompoGrp(parent, numColumns, margin);
		comp.setLayoutData(Size(width, height));
		return comp;
	}

	public Label Label(Composite parent, String text) {
		Label label = new Label(parent, SWT.NONE);
		label.setText(text);
		return label;
	}

	public Text Text(Composite parent, String text, int width) {
		return Text(parent, text, width, SWT.BORDER);
	}

	public Text Text(Composite parent, String text, int width, int style) {
		Text txt = new Text(parent, style);
		txt.setText(text);
		txt.setLayoutData(Size(width, SWT.DEFAULT));
		return txt;
	}

	public Button Button(Composite parent, String text) {
		Button btn = new Button(parent, SWT.PUSH);
		btn.setText(text);
		return btn;
	}

	public TableColumn TableColumn(Table table, String text, int width) {
		return TableColumn(table, text, width, SWT.LEFT);
	}

	public TableColumn TableColumn(Table table, String text, int width, int align) {
		TableColumn col = new TableColumn(table, align);
		col.setText(text);
		col.setWidth(width);
		return col;
	}

	public TableItem TableItem(Table table, int style) {
		return new TableItem(table, style);
	}

	public String nvl(String str) {
		return str == null ? "" : str;
	}

	/**
	 * The number with comma-grouped thousands: 12500 gives "12,500".
	 */
	public String makeMoneyType(int money) {
		return String.format(Locale.US, "%,d", money);
	}

	public String makeMoneyType(String money) {
		return makeMoneyType(toInt(money));
	}

	/**
	 * Reads a number as makeMoneyType writes it, spaces and commas ignored; 0 for blank text or
	 * no number.
	 */
	public int toInt(String str) {
		try {
			return Integer.parseInt(nvl(str).replace(",", "").replace(" ", ""));
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/**
	 * The product of the two numbers, as makeMoneyType writes it: count times unit price, or the
	 * counts of two levels of the crafting tree.
	 */
	public String priceDiv(String a, String b) {
		return makeMoneyType(toInt(a) * toInt(b));
	}
}
