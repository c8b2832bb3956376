package src.it.model;

/**
 * A material of an item (ITEM1..ITEM9). Strings start as "": XmlData writes them as attributes.
 */
public class SubItem {

	private String name = "";
	private String cnt = "";
	private String price = "";
	private String grade = "";

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getCnt() {
		return cnt;
	}
	public void setCnt(String cnt) {
		this.cnt = cnt;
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
