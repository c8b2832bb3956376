package src.it.model;

/**
 * One row of MyForder's crafting tree: its number, its parent's number, its name and whether it
 * is checked.
 */
public class TreeModel {

	private int parentNode;
	private int node;
	private String name;
	private boolean checked;

	public int getParentNode() {
		return parentNode;
	}
	public void setParentNode(int parentNode) {
		this.parentNode = parentNode;
	}
	public int getNode() {
		return node;
	}
	public void setNode(int node) {
		this.node = node;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public boolean isChecked() {
		return checked;
	}
	public void setChecked(boolean checked) {
		this.checked = checked;
	}
}
