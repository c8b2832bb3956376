/*
 * Loads one category file, at getPath() + name + ".xml", in its constructor. It turns every LIST
 * entry into a DB holding its text fields, result items and material items, and getList then
 * returns those records.
 */
package src.it.xml;

import java.util.ArrayList;
import java.util.List;

import org.jdom.Document;
import org.jdom.Element;

import src.it.model.DB;
import src.it.model.ResItem;
import src.it.model.SubItem;
import src.it.util.fileUtil;

/**
 * 
 * <pre>
 * src.it.xml 
 * XmlReader.java 
 * 
 * xml읽기
 * </pre>
 */
public class XmlReader extends fileUtil{

	private Document doc;
	private List list;
	
	/**
	 * setData runs here, so the list is already filled when the constructor returns.
	 */
	public XmlReader(String fileName){
		list = new ArrayList();
		this.doc = getDocument(getPath() + fileName + ".xml");
		setData();
	}
	
	/**
	 * Appends to list without clearing it, so calling it again adds every entry a second time. A
	 * null doc leaves the list empty, and an exception stops the walk but keeps the records
	 * already added.
	 */
	public void setData() {

		List<Element> lst = new ArrayList<Element>();
		try {
			
			if(doc==null) return;
			lst = doc.getRootElement().getChildren();
			for (Element el : lst) {
				DB data = new DB();
				data.setWb(el.getChildText("WB"));
				data.setCat(el.getChildText("CAT"));
				data.setName(el.getChildText("NAME"));
				data.setCnt(el.getChildText("CNT"));
				data.setPrice(el.getChildText("PRICE"));
				data.setGrade(el.getChildText("GRADE"));
				data.setLevel(el.getChildText("LEVEL"));
				data.setSkill(el.getChildText("SKILL"));

				ResItem ri = null;
				List rsItemList = new ArrayList();
				int idx = 1;
				// Only RESULT1 to RESULT3 are looked up; a missing element or an empty name is
				// skipped without ending the loop.
				for(idx=1; idx<4; idx++){
					ri = new ResItem();
					Element resEl = el.getChild("RESULT" + idx);
					if(resEl==null || resEl.getAttributeValue("name")==null || resEl.getAttributeValue("name").equals("")){ continue;}
					ri.setName(resEl.getAttributeValue("name"));
					ri.setGrade(resEl.getAttributeValue("grade"));
					ri.setPrice(resEl.getAttributeValue("price"));
					rsItemList.add(ri);
				}
				data.setResItem(rsItemList);
				
				SubItem si = null;
				List subItem = new ArrayList();
				// Materials are read the same way, from ITEM1 to ITEM9.
				for(idx=1; idx<10; idx++){
					si = new SubItem();
					Element subEl = el.getChild("ITEM" + idx);
					if(subEl==null || subEl.getAttributeValue("name")==null || subEl.getAttributeValue("name").equals("")){ continue;}
					si.setName(subEl.getAttributeValue("name"));
					si.setCnt(subEl.getAttributeValue("cnt"));
					si.setPrice(subEl.getAttributeValue("price"));
					si.setGrade(subEl.getAttributeValue("grade"));
					subItem.add(si);
				}
				data.setSubItem(subItem);
				
				list.add(data);

			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	
	}
	
	public List getList() {
		return list;
	}
	public static void main(String[] args) {
		new XmlReader("금속");
	}

}
