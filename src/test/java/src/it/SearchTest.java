/*
 * Drives the 아이템 검색 form. Tests type a keyword and click 조회, pick tags, categories and races, open
 * a result into the 아이템 등록/수정 fields, and use the buttons that save, edit, delete and move items.
 * Each result is checked against the form and against the XML files it writes. messageBox is
 * overridden so that the messages can be compared in order. Data saved under each race type lands
 * in its own folder, because fileUtil builds the data path from the stored type.
 */
package src.it;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;
import org.junit.Test;

import src.it.form.Search;
import src.it.model.DB;
import src.it.util.properties;
import src.it.xml.XmlMyItem;
import src.it.xml.XmlReader;
import src.it.xml.XmlTag;

/** Tab 아이템 검색. */
public class SearchTest extends SwtTest {

	private Composite form;

	private void draw() {
		Search search = new Search() {
			public void messageBox(String msg, String txt) {
				messages.add(msg.trim());
			}
		};
		form = (Composite) search.draw(new TabFolder(shell, SWT.NONE));
	}

	private Table results() {
		return all(group(form, "검색"), Table.class).get(0);
	}

	private Table tags() {
		return all(group(form, "자주찾는 검색어"), Table.class).get(0);
	}

	/** 0 name, 1 count, 2 price, 3 + 2i and 4 + 2i material i, 19 to 21 the by-products. */
	private Text field(int i) {
		return all(group(form, "아이템 등록/수정"), Text.class).get(i);
	}

	/**
	 * Types the key into the first text field of the 검색 group, clicks 조회 and returns the first
	 * column of the results.
	 */
	private List<String> search(String key) {
		all(group(form, "검색"), Text.class).get(0).setText(key);
		click(button(form, "조회"));
		return rows(results());
	}

	private void open(String name) {
		select(results(), row(results(), name), SWT.NONE);
	}

	private List<String> names(String cat) {
		List<String> names = new ArrayList<String>();
		for (Object d : new XmlReader(cat).getList()) {
			names.add(((DB) d).getName());
		}
		return names;
	}

	@Test
	public void raceKeepsItsOwnDataAndSurvivesARestart() {
		// While the type is 0, saves go to data/0. After setType("1") they go to data/1, so each
		// race gets its own sword and tag. The type is set back to 0 so that the form starts on
		// 천족.
		save("무기", item("천족 검", "100"));
		new XmlTag().addMyTag("천족");
		new properties().setType("1");
		save("무기", item("마족 검", "100"));
		new XmlTag().addMyTag("마족");
		new properties().setType("0");
		draw();
		assertEquals(asList("천족 검"), search(""));
		open("천족 검");

		// Choosing this radio stores type 1 and resets the form. The tags then come from the 마족
		// folder, and the results and the opened item are emptied.
		choose(button(form, ",마족"));
		assertEquals("1", new properties().getType());
		assertEquals(asList("All", "마족"), rows(tags()));
		assertEquals(asList(), rows(results()));
		assertEquals("", field(0).getText());
		assertEquals(asList("마족 검"), search(""));

		// A new shell and a fresh draw stand for a restart. The type is read back from
		// settings.properties, so the ,마족 radio starts selected.
		shell.dispose();
		shell = new Shell(display);
		draw();
		assertTrue(button(form, ",마족").getSelection());
		assertEquals(asList("마족 검"), search(""));
	}

	@Test
	public void categoryKeywordAndTagSearch() {
		save("무기", item("강철 검", "1"), item("청동 검", "1"), item("강철 활", "1"));
		save("금속", item("강철 괴", "1"));
		new XmlTag().addMyTag("검");
		draw();
		// An empty keyword lists all of 무기 in file order. 강철 괴 lies in 금속, so it is absent.
		assertEquals(asList("강철 검", "청동 검", "강철 활"), search(""));
		assertEquals(asList("강철 검", "강철 활"), search("강철"));

		select(tags(), row(tags(), "검"), SWT.NONE);
		assertEquals(asList("강철 검", "청동 검"), rows(results()));
		// The tag and the keyword filter together: 강철 within tag 검 leaves only 강철 검.
		assertEquals(asList("강철 검"), search("강철"));
		select(tags(), row(tags(), "All"), SWT.NONE);
		assertEquals(asList("강철 검", "청동 검", "강철 활"), rows(results()));

		open("강철 검");
		// Switching category empties the results and the opened item. 금속 then lists only 강철 괴.
		choose(button(form, "금속"));
		assertEquals(asList(), rows(results()));
		assertEquals("", field(0).getText());
		assertEquals(asList("강철 괴"), search(""));
	}

	@Test
	public void tagsAreAddedAndDeleted() {
		draw();
		// An empty tag text gives a message and stores nothing.
		click(button(form, "추가"));
		assertEquals(asList("등록할 태그를 입력하세요"), messages);
		assertEquals(asList(), new XmlTag().getMyTag());

		Text tag = all(group(form, "자주찾는 검색어"), Text.class).get(0);
		tag.setText("물약");
		click(button(form, "추가"));
		tag.setText("검");
		click(button(form, "추가"));
		assertEquals(asList("물약", "검"), new XmlTag().getMyTag());
		assertEquals(asList("All", "물약", "검"), rows(tags()));
		assertEquals("", tag.getText());
		// 약 is stored although 물약 already contains it.
		tag.setText("약");
		click(button(form, "추가"));
		assertEquals(asList("물약", "검", "약"), new XmlTag().getMyTag());

		// Each delete button carries its tag as data. Only the 약 button is clicked.
		for (Button x : all(tags(), Button.class)) {
			if ("약".equals(x.getData())) {
				click(x);
				break;
			}
		}
		assertEquals(asList("물약", "검"), new XmlTag().getMyTag());
		assertEquals(asList("All", "물약", "검"), rows(tags()));
	}

	@Test
	public void openedItemFillsTheFormAndClearEmptiesIt() {
		save("무기", withResult(item("강철 검", "50000", "강철 괴", "2", "가죽", "3"), "고급 강철 검"));
		draw();
		search("");
		open("강철 검");
		assertEquals("강철 검", field(0).getText());
		assertEquals("1", field(1).getText());
		assertEquals("50000", field(2).getText());
		// Field 5 is material 1's name (3 + 2 × 1) and field 6 its count. Field 19 is the first
		// by-product.
		assertEquals("가죽", field(5).getText());
		assertEquals("3", field(6).getText());
		assertEquals("고급 강철 검", field(19).getText());

		click(button(form, "Clear"));
		for (Text t : all(group(form, "아이템 등록/수정"), Text.class)) {
			assertEquals("", t.getText());
		}
	}

	@Test
	public void newSaveEditAndDeleteChangeTheCategoryFile() {
		save("무기", item("강철 검", "100"));
		draw();
		// With nothing opened, 수정 and 삭제 refuse. 새로저장 then needs a name and refuses a name already
		// in the category; the four messages below come in that order.
		click(button(form, "수정"));
		click(button(form, "삭제"));
		click(button(form, "새로저장"));
		field(0).setText("강철 검");
		click(button(form, "새로저장"));
		assertEquals(asList("수정할 수 없습니다. 새로저장을 눌러주세요", "삭제할 수 없습니다.",
				"이름을 입력하세요", "같은 이름을 가진 아이템이 존재합니다."), messages);

		field(0).setText("청동 검");
		field(3).setText("청동 괴");
		field(4).setText("4");
		// The new item is appended to 무기 and to the results, with the count typed for its first
		// material.
		click(button(form, "새로저장"));
		assertEquals(asList("강철 검", "청동 검"), names("무기"));
		assertEquals(asList("강철 검", "청동 검"), rows(results()));
		assertEquals("4", ((DB) new XmlReader("무기").getList().get(1)).getSubItem().get(0).getCnt());

		open("강철 검");
		field(0).setText("미스릴 검");
		field(2).setText("900");
		// Editing renames 강철 검 to 미스릴 검. The edited item then stands after 청동 검, last in the file.
		click(button(form, "수정"));
		assertEquals(asList("청동 검", "미스릴 검"), names("무기"));
		assertEquals("900", ((DB) new XmlReader("무기").getList().get(1)).getPrice());
		// The move applies to the item still open, so the stored name is the new one.
		click(button(form, "내보관함에 이동"));
		assertEquals("미스릴 검", new XmlMyItem().getMyItem().get(0).getName());

		open("청동 검");
		// Deleting removes the item from the file and from the results, and empties the fields.
		click(button(form, "삭제"));
		assertEquals(asList("미스릴 검"), names("무기"));
		assertEquals(asList("미스릴 검"), rows(results()));
		assertEquals("", field(0).getText());
	}

	@Test
	public void itemsMoveToMyItemsOnce() {
		DB bronze = item("청동 검", "1");
		bronze.setLevel("20");
		save("무기", item("강철 검", "1"), bronze);
		draw();
		// With nothing opened, moving fails; this gives the first expected message.
		click(button(form, "내보관함에 이동"));
		search("");
		open("강철 검");
		// Each result row has a move button whose data is its DB. Only 청동 검's is clicked.
		for (Button move : all(results(), Button.class)) {
			if (((DB) move.getData()).getName().equals("청동 검")) click(move);
		}
		click(button(form, "내보관함에 이동"));
		// Moving 강철 검 a second time gives 이미 존재함, and it is stored once.
		click(button(form, "내보관함에 이동"));
		click(button(form, "수정"));
		assertEquals("", ((DB) new XmlReader("무기").getList().get(1)).getLevel());
		click(button(form, "Clear"));
		field(0).setText("새 검");
		click(button(form, "새로저장"));
		// The item just saved with 새로저장 counts as the open one, so it can be moved. Saved items
		// keep the order of their moves and carry their category.
		click(button(form, "내보관함에 이동"));

		assertEquals(asList("보관함으로 이동 할 수 없습니다.", "등록 성공", "등록 성공", "이미 존재함", "등록 성공"),
				messages);
		List<String> saved = new ArrayList<String>();
		for (DB d : new XmlMyItem().getMyItem()) {
			saved.add(d.getName() + "/" + d.getCat());
		}
		assertEquals(asList("청동 검/무기", "강철 검/무기", "새 검/무기"), saved);
	}
}
