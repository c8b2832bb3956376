/*
 * Maintains a favourites list in myItem.xml as ITEM elements with name and cat attributes under a
 * DATA root. addItem and delItem each load the file, change it and save it with createFile.
 * getMyItem reads the file back into DB objects that carry only name and cat.
 */
package src.it.xml;

import java.util.ArrayList;
import java.util.List;

import org.jdom.Document;
import org.jdom.Element;

import src.it.model.DB;
import src.it.util.fileUtil;

/**
 * 
 * <pre>
 * src.it.xml 
 * XmlMyItem.java 
 * 
 * 자주조회하는 마이 아이템
 * </pre>
 */
public class XmlMyItem extends fileUtil {
	
	/**
	 * The path is fixed when the object is built, from whatever getPath() returns at that time.
	 */
	private final String myItem = getPath() + "myItem.xml";
	
	/**
	 * 
	 * <pre>
	 * myItem 등록
	 * </pre>
	 *
	 * @param data
	 * @return true 성공, false 이미 등록된 아이템
	 */
	public boolean addItem(DB data) {

		Document doc = getDocument(myItem);
		Element root = null;
		if (doc == null) {
			doc = new Document();
			root = new Element("DATA");
			doc.addContent(root);
		}else{
			root = doc.getRootElement();			
		}
		
		boolean isItem = true;
		// The scan does not stop at a match; one equal name anywhere is enough to refuse the add.
		for (Object obj : root.getChildren()) {
			Element tmp = (Element) obj;
			String name = tmp.getAttributeValue("name");
			if (name.equals(data.getName())) {
				isItem = false;
			}
		}
		
		
		//isItem true 인 경우 아이템 저장
		if(isItem){
			Element el = new Element("ITEM");
			root.addContent(el);
			el.setAttribute("name", data.getName());
			el.setAttribute("cat", data.getCat());
			createFile(doc, myItem);
		}
		
		return isItem;
	}
	
	/**
	 * 
	 * <pre>
	 * myItem 삭제
	 * </pre>
	 *
	 * @param key
	 * @return true 성공, false 해당 아이템 없음
	 */
	public boolean delItem(String key) {		

		Document doc = getDocument(myItem);
		// A missing file counts as item not found.
		if (doc == null) return false;
		Element root = doc.getRootElement();
		for (Object obj : root.getChildren()) {
			Element tmp = (Element) obj;
			String name = tmp.getAttributeValue("name");
			if (name.equals(key)) {
				// The method returns straight after removing the first match, so the live child
				// list is not iterated after it changes.
				boolean isSucc = doc.getRootElement().removeContent(tmp);
				createFile(doc, myItem);
				return isSucc;
			}
		}
		
		return false;
	}
	
	/**
	 * 
	 * <pre>
	 * 내 아이템 조회
	 * </pre>
	 *
	 * @return
	 */
	public List<DB> getMyItem() {

		List<Element> lst = new ArrayList<Element>();
		List<DB> rs = new ArrayList<DB>();
		try {

			Document doc = getDocument(myItem);
			// No file gives an empty list. If an exception occurs, it is printed and the entries
			// read so far are returned.
			if(doc==null) return rs;
			lst = doc.getRootElement().getChildren();
			for (Element el : lst) {
				DB tmp = new DB();
				String name = el.getAttributeValue("name");
				String cat = el.getAttributeValue("cat");
				tmp.setName(name);
				tmp.setCat(cat);
				rs.add(tmp);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return rs;

	}
	
	public static void main(String[] args) {
		XmlMyItem xmlMyItem = new XmlMyItem();
		List<DB> list = xmlMyItem.getMyItem();
		System.out.println(list.size());
		for(DB m : list){
			System.out.println(m.getName() + "  " + m.getCat());
		}
	}
}
