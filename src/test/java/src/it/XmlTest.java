/*
 * Round-trips items through the XML files. It writes with XmlData.addData and reads back with
 * XmlReader, checking that the fields and the material and by-product attributes survive, and that
 * saving under an existing name replaces that item.
 */
package src.it;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;

import src.it.model.DB;
import src.it.xml.XmlData;
import src.it.xml.XmlReader;

/** The XML layer as the forms use it: XmlData.addData writes, XmlReader reads back. */
public class XmlTest extends SwtTest {

	@Test
	public void addDataRoundTripsAndReplacesByName() {
		// The blank material pair between 강철 괴 and 가죽 and the blank first by-product are not read
		// back. Two materials and one by-product remain.
		DB sword = withResult(item("강철 검", "50000", "강철 괴", "2", "", "", "가죽", "3"), "");
		withResult(sword, "고급 강철 검");
		sword.setLevel("10");
		sword.getSubItem().get(0).setGrade("희귀");
		// An empty name to replace adds the item as new.
		new XmlData().addData("", sword, "무기");
		new XmlData().addData("", item("청동 검", "10"), "무기");

		sword.setPrice("60000");
		// Passing the stored name replaces 강철 검. The list keeps two items, and the replacement
		// sits after 청동 검.
		new XmlData().addData("강철 검", sword, "무기");

		List<?> list = new XmlReader("무기").getList();
		assertEquals(2, list.size());
		DB read = (DB) list.get(1);
		assertEquals("강철 검", read.getName());
		// The category comes back from the file's category, though it was never set on sword.
		assertEquals("무기", read.getCat());
		assertEquals("1", read.getCnt());
		assertEquals("60000", read.getPrice());
		assertEquals("10", read.getLevel());
		assertEquals(2, read.getSubItem().size());
		assertEquals("희귀", read.getSubItem().get(0).getGrade());
		assertEquals("가죽", read.getSubItem().get(1).getName());
		assertEquals("3", read.getSubItem().get(1).getCnt());
		assertEquals(1, read.getResItem().size());
		assertEquals("고급 강철 검", read.getResItem().get(0).getName());
	}
}
