/*
 * Keeps item records in one XML file per category, at getPath() + cat + ".xml". addData replaces a
 * record by first calling delData, then appends a LIST element with the record's fields and
 * numbered children, and rewrites the whole file through createFile. delData removes the first
 * LIST whose NAME text matches.
 */
package src.it.xml;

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
 * XmlData.java 
 * 
 * 데이터 
 * </pre>
 */
public class XmlData extends fileUtil{
	
	/**
	 * 
	 * <pre>
	 * 추가할데이터
	 * </pre>
	 *
	 * @param name
	 * @param req
	 * @param cat
	 * @return true/false
	 */
	public boolean addData(String name, DB req, String cat) {

		//카테고리별 파일명
		String dbFile = getPath() + cat + ".xml";
		System.out.println(dbFile);
		//동일이름이있으면 삭제
		if(req.getName()!=null && !req.getName().equals("")){
			System.out.println("기존 아이템이 있으면 삭제");
			delData(name, cat);
		}
		
		//파일 생성
		Document doc = getDocument(dbFile);
		Element root = null;
		// When no stored file exists yet, a fresh document with a DATA root is built.
		if (doc == null) {
			doc = new Document();
			root = new Element("DATA");
			doc.setRootElement(root);
		}else{
			root = doc.getRootElement();			
		}
		
		//리스트생성
		Element el = new Element("LIST");
		root.addContent(el);
		
		el.addContent(addElement("WB", req.getWb()));
		el.addContent(addElement("CAT", cat));
		el.addContent(addElement("NAME", req.getName()));
		el.addContent(addElement("CNT", req.getCnt()));
		el.addContent(addElement("PRICE", req.getPrice()));
		el.addContent(addElement("GRADE", req.getGrade()));
		el.addContent(addElement("LEVEL", req.getLevel()));
		el.addContent(addElement("SKILL", req.getSkill()));
		
		Element tmp = null;
		int i = 1;
		for(ResItem  rsItem : req.getResItem()){
			// Numbers advance only for kept entries: tmp is built before the skip, but i grows
			// after it, so names a, empty, b become RESULT1 and RESULT2 with no gap. ITEM
			// numbering below works the same way.
			tmp = new Element("RESULT"+i);			
			if(rsItem.getName()==null || rsItem.getName().equals("")) continue;
			tmp.setAttribute("name", rsItem.getName());
			tmp.setAttribute("price", rsItem.getPrice());
			tmp.setAttribute("grade", rsItem.getGrade());
			el.addContent(tmp);
			i++;
		}
		i = 1;
		for(SubItem  subItem : req.getSubItem()){
			tmp = new Element("ITEM"+i);
			if(subItem.getName()==null || subItem.getName().equals("")) continue;
			tmp.setAttribute("name", subItem.getName());
			tmp.setAttribute("cnt", subItem.getCnt());
			tmp.setAttribute("price", subItem.getPrice());
			tmp.setAttribute("grade", subItem.getGrade());
			el.addContent(tmp);
			i++;
		}
		
		createFile(doc, dbFile);
		
		return true;
	}
	
	/**
	 * 
	 * <pre>
	 * 데이터삭제
	 * </pre>
	 *
	 * @param key
	 * @param cat
	 * @return
	 */
	public boolean delData(String key, String cat){

		//카테고리별 파일명
		String dbFile = getPath() + cat + ".xml";
		Document doc = getDocument(dbFile);
		
		// With no file there is nothing to delete, and this is reported as success.
		if(doc==null) return true;
		Element root = doc.getRootElement();
		for(Object obj : root.getChildren()){
			Element tmp = (Element)obj;
			String itemName = tmp.getChildText("NAME");		
			// Returning right after the removal stops the loop over JDOM's live child list once
			// that list has changed, so only the first match is removed.
			if(itemName.equals(key)){				
				boolean isSucc = doc.getRootElement().removeContent(tmp);
				createFile(doc, dbFile);
				return isSucc;
			}
		}
		
		return false;
		
	}

}
