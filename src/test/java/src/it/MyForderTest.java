/*
 * Drives the 내보관함 form drawn into a tab folder. Items are saved to the 금속 category and to
 * XmlMyItem's list, rows of its tables are selected or checked by fired events, and then the table
 * text, the edit fields and the stored files are checked. Every test saves its data before calling
 * draw. messageBox is overridden so that messages are collected instead of shown. The last test
 * runs the mains of XmlTag, XmlMyItem and XmlReader with standard output captured.
 */
package src.it;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.TableTree;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.junit.Test;

import src.it.form.MyForder;
import src.it.model.DB;
import src.it.xml.XmlMyItem;
import src.it.xml.XmlReader;
import src.it.xml.XmlTag;

/** Tab 내보관함, and the small mains. */
public class MyForderTest extends SwtTest {

	private Composite form;

	/** 강철 검 needs 강철 괴, found also by its by-product name and with the prefix "빛나는 ". */
	private void saveSword() {
		save("금속", item("강철 검", "50000", "강철 괴", "2", "가죽", "3", "빛나는 강철 괴", "1", "고급 강철 괴", "1"),
				withResult(item("강철 괴", "1200", "철광석", "5"), "고급 강철 괴"), item("철광석", "100"));
		new XmlMyItem().addItem(myItem("강철 검", "금속"));
		new XmlMyItem().addItem(myItem("강철 괴", "금속"));
	}

	private static DB myItem(String name, String cat) {
		DB d = new DB();
		d.setName(name);
		d.setCat(cat);
		return d;
	}

	private void draw() {
		// The override records each message in place of a dialog; trim keeps surrounding spaces
		// out of the comparisons.
		MyForder myForder = new MyForder() {
			public void messageBox(String msg, String txt) {
				messages.add(msg.trim());
			}
		};
		form = (Composite) myForder.draw(new TabFolder(shell, SWT.NONE));
	}

	private Table saved() {
		return all(group(form, "My아이템"), Table.class).get(0);
	}

	private Table tree() {
		return all(group(form, "아이템 제작 트리 구조"), Table.class).get(0);
	}

	/** 0 name, 1 count, 2 price, 3 + 2i and 4 + 2i material i. */
	private Text field(int i) {
		return all(group(form, "아이템 수정"), Text.class).get(i);
	}

	private void open(String name) {
		select(saved(), row(saved(), name), SWT.NONE);
	}

	private List<String> treeRows() {
		List<String> texts = new ArrayList<String>();
		for (TableItem item : tree().getItems()) {
			texts.add(item.getText(0) + " " + item.getText(1));
		}
		return texts;
	}

	private void check(String text) {
		TableItem item = row(tree(), text);
		item.setChecked(true);
		// setChecked sends no event, so select fires Selection with detail SWT.CHECK, as a click
		// on the row's box would.
		select(tree(), item, SWT.CHECK);
	}

	@Test
	public void savedItemsAreListedAndRemoved() {
		saveSword();
		new XmlMyItem().addItem(myItem("철광석", "금속"));
		draw();
		assertEquals(asList("강철 검", "강철 괴", "철광석"), rows(saved()));
		// Row backgrounds alternate: rows 0 and 2 share a colour and row 1 differs.
		assertNotEquals(saved().getItem(0).getBackground(), saved().getItem(1).getBackground());
		assertEquals(saved().getItem(0).getBackground(), saved().getItem(2).getBackground());

		// The table's second button belongs to the second row, 강철 괴, and removes it from the table
		// and from the stored list.
		click(all(saved(), Button.class).get(1));
		assertEquals(asList("강철 검", "철광석"), rows(saved()));
		assertEquals(2, new XmlMyItem().getMyItem().size());
	}

	@Test
	public void treeShowsCountsAndPricesDownTheLevels() {
		saveSword();
		draw();
		open("강철 검");
		// Each row shows name(count) and count times unit price, with counts multiplied down the
		// levels: 강철 괴 gives 2 × 1,200 = 2,400, and its 철광석 5 × 2 = 10 gives 10 × 100 = 1,000. 가죽
		// has no price, so it shows 0. 빛나는 강철 괴 and 고급 강철 괴 show 0 but still expand to 강철 괴's
		// 철광석(5), which gives 5 × 100 = 500.
		assertEquals(asList("강철 검 ", "강철 괴(2) 2,400", "철광석(10) 1,000", "가죽(3) 0",
				"빛나는 강철 괴(1) 0", "철광석(5) 500", "고급 강철 괴(1) 0", "철광석(5) 500"), treeRows());

		open("강철 괴");
		assertEquals(asList("강철 괴 ", "철광석(5) 500"), treeRows());
		// Opening a second item replaces the tree instead of adding to it, so the TableTree keeps
		// a single top item.
		assertEquals(1, all(form, TableTree.class).get(0).getItemCount());
	}

	@Test
	public void checkedRowsAddUpAndTheRootStaysUnchecked() {
		saveSword();
		draw();
		open("강철 검");
		check("강철 괴(2)");
		check("철광석(10)");
		// Checking the root is undone, and its box ends unchecked. The total is 2,400 + 1,000 =
		// 3,400 from the two checked rows.
		check("강철 검");
		assertEquals("3,400", all(group(form, "아이템 제작 트리 구조"), Text.class).get(0).getText());
		assertFalse(tree().getItem(0).getChecked());
	}

	@Test
	public void treeRowOpensInTheFormAndEditRedrawsTheTree() {
		saveSword();
		draw();
		click(button(form, "수정"));
		// With nothing opened, 수정 only gives this message. The double space is part of the
		// expected text.
		assertEquals(asList("수정할 데이타가  없습니다."), messages);

		open("강철 검");
		// Selecting a tree row loads that item into the edit fields: the price in field 2 and its
		// first material in field 3.
		select(tree(), row(tree(), "강철 괴(2)"), SWT.NONE);
		assertEquals("강철 괴", field(0).getText());
		assertEquals("1200", field(2).getText());
		assertEquals("철광석", field(3).getText());

		// 가죽 has no entry of its own, so the form opens with only its name and an empty price.
		select(tree(), row(tree(), "가죽(3)"), SWT.NONE);
		assertEquals("가죽", field(0).getText());
		assertEquals("", field(2).getText());
		field(2).setText("300");
		click(button(form, "수정"));
		// Saving with price 300 stores 가죽 as the fourth item of 금속, and the redrawn row shows 3 ×
		// 300 = 900.
		assertEquals("가죽(3) 900", treeRows().get(3));
		assertEquals("300", ((DB) new XmlReader("금속").getList().get(3)).getPrice());

		click(button(form, "Clear"));
		for (Text t : all(group(form, "아이템 수정"), Text.class)) {
			assertEquals("", t.getText());
		}
	}

	@Test
	public void mainsRun() {
		// Output is restored in finally, so a failing main does not leave later tests writing into
		// the buffer.
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			saveSword();
			XmlTag.main(null);
			XmlMyItem.main(null);
			XmlReader.main(null);
		} finally {
			System.setOut(out);
		}
		// XmlTag's main leaves 물약 as the only stored tag.
		assertEquals(asList("물약"), new XmlTag().getMyTag());
		String text = printed.toString();
		assertTrue(text.contains("<ITEM name=\"물약\" />"));
		// The captured output holds the count of saved items, 2, and then each of them as name,
		// two spaces and category.
		assertTrue(text.contains("2\n강철 검  금속\n강철 괴  금속\n"));
	}
}
