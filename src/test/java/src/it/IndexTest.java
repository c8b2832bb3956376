/*
 * Builds the window's tab folder through the private createTab method, reached by reflection, and
 * drives the tabs by firing Selection events. An item is saved after the search tab is first
 * built, and the test expects the next 조회 on that tab to list it beside the earlier one.
 */
package src.it;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import java.lang.reflect.Method;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;
import org.junit.Test;

/** The window's tabs: 내보관함 is built at each visit, and 아이템 검색 rereads its category. */
public class IndexTest extends SwtTest {

	@Test
	public void switchingTabsRebuildsMyItemsAndRereadsTheCategory() throws Exception {
		save("무기", item("강철 검", "1"));
		Method createTab = Index.class.getDeclaredMethod("createTab", Shell.class);
		createTab.setAccessible(true);
		createTab.invoke(new Index(), shell);
		TabFolder tabs = all(shell, TabFolder.class).get(0);
		assertEquals("아이템 검색", tabs.getItem(0).getText());

		tabs.setSelection(1);
		// SWT's setSelection sends no event, so click fires the Selection that the folder's
		// listener reacts to.
		click(tabs);
		Composite myItems = (Composite) tabs.getItem(1).getControl();
		group(myItems, "My아이템");

		// 청동 검 exists only after the search tab was first drawn, so it can only appear below if
		// the category is read again.
		save("무기", item("청동 검", "1"));
		tabs.setSelection(0);
		click(tabs);
		Composite search = (Composite) tabs.getItem(0).getControl();
		// An empty keyword lists every item of the category, as SearchTest also expects.
		all(group(search, "검색"), Text.class).get(0).setText("");
		click(button(search, "조회"));
		assertEquals(asList("강철 검", "청동 검"), rows(all(group(search, "검색"), Table.class).get(0)));
	}
}
