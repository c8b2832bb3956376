package src.it.model;

/**
 * A by-product of an item (RESULT1..RESULT3). Strings start as "": XmlData writes them as
 * attributes.
 */
public class ResItem {

	private String name = "";
	private String price = "";
	private String grade = "";

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getPrice() {
		return price;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public String getGrade() {
		return grade;
	}
	public void setGrade(String grade) {
		this.grade = grade;
	}
}
