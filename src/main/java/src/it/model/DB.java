package src.it.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One crafting item of a category file (a LIST element). Strings start as "", since the forms
 * put them into SWT Text fields and XmlData writes them as XML text, and neither takes null.
 */
public class DB {

	private String wb = "";
	private String cat = "";
	private String name = "";
	private String cnt = "";
	private String price = "";
	private String grade = "";
	private String level = "";
	private String skill = "";
	private List<SubItem> subItem = new ArrayList<SubItem>();
	private List<ResItem> resItem = new ArrayList<ResItem>();

	public String getWb() {
		return wb;
	}
	public void setWb(String wb) {
		this.wb = wb;
	}
	public String getCat() {
		return cat;
	}
	public void setCat(String cat) {
		this.cat = cat;
	}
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
	public String getLevel() {
		return level;
	}
	public void setLevel(String level) {
		this.level = level;
	}
	public String getSkill() {
		return skill;
	}
	public void setSkill(String skill) {
		this.skill = skill;
	}
	public List<SubItem> getSubItem() {
		return subItem;
	}
	public void setSubItem(List<SubItem> subItem) {
		this.subItem = subItem;
	}
	public List<ResItem> getResItem() {
		return resItem;
	}
	public void setResItem(List<ResItem> resItem) {
		this.resItem = resItem;
	}
}
