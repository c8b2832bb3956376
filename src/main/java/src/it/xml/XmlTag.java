package src.it.xml;

import java.util.ArrayList;
import java.util.List;

import org.jdom.Document;
import org.jdom.Element;

import src.it.util.fileUtil;

/**
 * 
 * <pre>
 * src.it.xml 
 * XmlTag.java 
 * 
 * 개인태그 
 * </pre>
 */
public class XmlTag extends fileUtil {
	
	private final String myTag = getPath() + "myTag.xml";
	
	/**
	 * 
	 * <pre>
	 * 태그등록
	 * </pre>
	 *
	 * @param tagName
	 * @return
	 */
	public boolean addMyTag(String tagName) {

		Document doc = getDocument(myTag);
		Element root = null;
		// With no file yet, a new document with a DATA root is started.
		if (doc == null) {
			doc = new Document();
			root = new Element("DATA");
			doc.setRootElement(root);
		}else{
			root = doc.getRootElement();			
		}
		
		// A tag counts as present when a stored name equals tagName.
		boolean isItem = true;
		for (Object obj : root.getChildren()) {
			Element tmp = (Element) obj;
			String itemName = tmp.getAttributeValue("name");
			if (itemName.equals(tagName)) {
				isItem = false;
			}
		}
		
		//isItem true 인 경우 태그 저장
		if(isItem){
			Element el = new Element("ITEM");
			el.setAttribute("name", tagName);
			root.addContent(el);
			
			//doc to String
			System.out.println(getXml(doc));
			
			//save xml
			createFile(doc, myTag);
		}else{
			
			//doc to String
			System.out.println(getXml(doc));
			
			//save xml
			createFile(doc, myTag);
		}
		
		// Always true, even when the tag already existed. The file is rewritten either way.
		return true;
	}
	
	/**
	 * 
	 * <pre>
	 * 태그삭제
	 * </pre>
	 *
	 * @param key
	 * @return
	 */
	public boolean delMyTag(String key) {		

		Document doc = getDocument(myTag);
		if (doc == null) return false;
		Element root = doc.getRootElement();
		for (Object obj : root.getChildren()) {
			Element tmp = (Element) obj;
			String itemName = tmp.getAttributeValue("name");
			// Removes the first tag named key.
			if (itemName.equals(key)) {
				boolean isSucc = doc.getRootElement().removeContent(tmp);
				createFile(doc, myTag);
				return isSucc;
			}
		}
		
		return false;
	}
	
	/**
	 * 
	 * <pre>
	 * 내태그 조회
	 * </pre>
	 *
	 * @return
	 */
	public List<String> getMyTag() {

		List<Element> lst = new ArrayList<Element>();
		List<String> rs = new ArrayList<String>();
		try {

			Document doc = getDocument(myTag);
			// No file yields an empty list.
			if(doc==null) return rs;
			lst = doc.getRootElement().getChildren();
			for (Element el : lst) {
				String name = el.getAttributeValue("name");
				rs.add(name);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return rs;

	}
	
	public static void main(String[] args) {
		XmlTag xmlTag = new XmlTag();
		xmlTag.addMyTag("물약");
	}
}
