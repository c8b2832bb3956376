package src.it.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.input.SAXBuilder;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

/**
 * Base of the xml classes: where the data files lie, and reading and writing them.
 */
public class fileUtil {

	/**
	 * The data folder, under the folder the program is started in. Each race has its own folder
	 * in it, named by its type ("0" 천족, "1" 마족).
	 */
	public static final String ROOT = "data" + File.separator;

	/**
	 * The chosen race's data folder, ending in a separator.
	 */
	public String getPath() {
		return ROOT + new properties().getType() + File.separator;
	}

	/**
	 * The parsed file, or null when it does not exist or cannot be read.
	 */
	public Document getDocument(String fileName) {
		File file = new File(fileName);
		if (!file.exists()) return null;
		try {
			return new SAXBuilder().build(file);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Writes the document as UTF-8 XML, making its folder when needed.
	 */
	public void createFile(Document doc, String fileName) {
		File file = new File(fileName);
		file.getAbsoluteFile().getParentFile().mkdirs();
		try (OutputStream out = new FileOutputStream(file)) {
			new XMLOutputter(Format.getPrettyFormat().setEncoding("UTF-8")).output(doc, out);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public Element addElement(String name, String text) {
		Element el = new Element(name);
		el.setText(text);
		return el;
	}

	public String getXml(Document doc) {
		return new XMLOutputter(Format.getPrettyFormat()).outputString(doc);
	}
}
