/*
 * Builds the saved-items tab: a list of saved items on the left, a tree of each item's crafting
 * materials in the middle, and an edit form on the right. Saved items come from XmlMyItem when the
 * object is built, but no widgets exist until draw runs, so every other method that touches a
 * widget depends on draw having run first. Selecting a saved item looks up its category, loads
 * that category's items from XmlReader into list, finds the matching entry as selectData and
 * rebuilds the tree from it. Clicking a tree row loads that item into the form. Saving writes
 * through XmlData, then rereads the category and rebuilds the tree. The methods share list,
 * selCat, selectData, viewItems and index as state.
 */
package src.it.form;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.TableEditor;
import org.eclipse.swt.custom.TableTree;
import org.eclipse.swt.custom.TableTreeItem;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;

import src.it.model.DB;
import src.it.model.ResItem;
import src.it.model.SubItem;
import src.it.model.TreeModel;
import src.it.util.util;
import src.it.xml.XmlData;
import src.it.xml.XmlMyItem;
import src.it.xml.XmlReader;

/**
 * Inherits the widget and formatting helpers called throughout (Group, Size, TableColumn, Text,
 * Label, Button, priceDiv, makeMoneyType, toInt) from util.
 */
public class MyForder extends util{

	/**
	 * Items of the currently selected category. getDBItem, getDBItemTree and getPrice all search
	 * it, so it stays null until a saved item is selected. It is replaced on each selection and
	 * after each save.
	 */
	private List<DB> list;

	/**
	 * Saved items, read in the constructor and read again after a successful delete; they fill the
	 * left table and supply categories by name.
	 */
	private List<DB> myList;

	private TabFolder tabForder;

	private Composite composite;

	private Table myListTable;

	/**
	 * One X button per saved row. The buttons are children of the table rather than of its rows,
	 * so myListClear must dispose them itself after removing the rows.
	 */
	private List<Button> myListButton;

	private TableTree tree;

	private Table treeTable;

	private Text total_txt;

	/**
	 * Category of the selected saved item; it is the key for reloading list and is stored on data
	 * written by viewEditSave.
	 */
	private String selCat;

	/**
	 * Item currently shown in the form; viewEditSave copies its level and skill, which the form
	 * has no fields for.
	 */
	private DB viewData;

	/**
	 * Colors are created in draw against the composite's display; gray shades odd list rows,
	 * yellow backs the total field, and darkRed, blue and green mark tree depth.
	 */
	private Color gray;
	
	private Color yellow;
	
	private Color yellow2;
	
	private Color pink;
	
	private Color green;
	
	private Color blue;
	
	private Color lightGreen;
	
	private Color white;
	
	private Color darkRed;

	/**
	 * Text widgets disposed and emptied at the start of each tree rebuild.
	 */
	private List<Text> clearText;

	/**
	 * Item shown as the root row of the tree.
	 */
	private DB selectData;

	/**
	 * Flat record of every tree row, holding its node number and parent node number; rebuilt on
	 * each viewTree.
	 */
	private List<TreeModel> viewItems;

	/**
	 * Name of the item loaded into the form, or empty after a clear. viewEditSave refuses to save
	 * while it is empty and passes it to XmlData along with the new data.
	 */
	private String selName;

	private Text editName;

	private Text editCnt;

	private Text editPrice;

	private Text editSubItem1;
	private Text editSubCnt1;
	
	private Text editSubItem2;
	private Text editSubCnt2;

	private Text editSubItem3;
	private Text editSubCnt3;

	private Text editSubItem4;
	private Text editSubCnt4;

	private Text editSubItem5;
	private Text editSubCnt5;

	private Text editSubItem6;
	private Text editSubCnt6;
	
	private Text editSubItem7;
	private Text editSubCnt7;

	private Text editSubItem8;
	private Text editSubCnt8;

	private Text editRsItem1;

	private Text editRsItem2;

	private Text editRsItem3;
	
	/**
	 * Form rows in display order; entry i of the sub-item and count lists belong to the same row.
	 * setEdit fills these lists.
	 */
	private List<Text> editSubItemList;
	private List<Text> editSubCntList;
	private List<Text> editSubPriceList;

	private List<Text> editRsItemList;


	/**
	 * Running node number for tree rows; viewTree resets it to 1 and each added row takes the next
	 * value.
	 */
	private int index = 0;

	public MyForder() {
		myList = new XmlMyItem().getMyItem();
		myListButton = new ArrayList<Button>();
		clearText = new ArrayList<Text>();
		editSubItemList = new ArrayList<Text>();
		editSubCntList = new ArrayList<Text>();
		editRsItemList = new ArrayList<Text>();
		editSubPriceList = new ArrayList<Text>();
	}

	/**
	 * The three builders each add a group to the three-column grid in call order, giving list,
	 * tree and form from left to right. The colors must exist before setView, because it paints
	 * the total field.
	 */
	public Control draw(TabFolder tabFolder) {
		tabForder = tabFolder;
		composite = new Composite(tabFolder, SWT.NONE);
		composite.setLayout(GridLayout(3,10,10));
		
		gray = new Color(composite.getDisplay(),245,245,245);
		yellow = new Color(composite.getDisplay(),255,255,200);
		yellow2 = new Color(composite.getDisplay(),255,255,0);
		green = new Color(composite.getDisplay(),0,166,81);
		pink = new Color(composite.getDisplay(),243,184,228);
		blue = new Color(composite.getDisplay(),0,0,255);
		lightGreen = new Color(composite.getDisplay(),163,211,156);
		white = new Color(composite.getDisplay(),255,255,255);
		darkRed = new Color(composite.getDisplay(),121,0,0);
		
		setList();
		setView();
		setEdit();
		
		return composite;
	}
	
	private void setList() {
		Group grp = Group(1,composite,"My아이템");
		
		myListTable = new Table(grp, SWT.FULL_SELECTION);
		myListTable.setHeaderVisible(false);
		myListTable.setLayoutData(Size(200,400));
		myListTable.setLinesVisible(true);
		myListTable.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				TableItem item = (TableItem)e.item;
				if (item == null) return ;
				String sel = item.getText();
				// A name missing from myList yields an empty category, which stops the handler
				// before list is replaced.
				String cat = getMyItemCat(sel);
				if (cat==null || cat.equals("")) return;
				// list has to be reloaded before getDBItem runs, because the lookup searches list.
				list = new XmlReader(cat).getList();
				selectData = getDBItem(sel);
				if(selectData != null)
				{					
					selCat = selectData.getCat();
					System.out.println(selCat);
					viewTree();
				}
				
			}
		});

		TableColumn(myListTable,"col_1",180);
		TableColumn(myListTable,"col_2",20);

		// Zebra shading: rows 1, 3, 5 and so on get the gray background.
		int row = 0;
		for (DB m : myList) {
			TableItem item = TableItem(myListTable, SWT.NONE);
			item.setText(m.getName());
			addTableItem(myListTable, item, m.getName());
			if(row%2 != 0)
				item.setBackground(gray);
			row++;
		}
	}

	private void addTableItem(Table tbl, TableItem item, String name) {
		// The editor puts the X button in column 1 of the row. The button carries the item name as
		// data so its handler knows which entry to delete.
		TableEditor editor = new TableEditor(tbl);
		Button btn = Button(tbl, "X");
		
		btn.setData(name);
		editor.grabHorizontal = true;
		editor.setEditor(btn, item, 1);

		btn.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				Button b = (Button) e.widget;
				String sel = (String) b.getData();
				delItem(sel);
			}
		});

		myListButton.add(btn);
	}

	private void delItem(String key) {
		// The list is reread and redrawn only when delItem reports success.
		if (new XmlMyItem().delItem(key)) {
			myList = new XmlMyItem().getMyItem();
			myListClear();
		}
	}
	
	/**
	 * Rebuilds the tree for selectData and records each row in viewItems. Root Sword with
	 * sub-items A (which has its own recipe with B) and C gives Sword node 1 parent 0, A node 2
	 * parent 1, B node 3 parent 2, and C node 4 parent 1.
	 */
	private void viewTree() {
		tree.removeAll();
        for(Text txt:clearText)
        {
        	txt.dispose();
        }
        clearText.clear();
        clearText = new ArrayList<Text>();
        viewItems = new ArrayList<TreeModel>();
        int node = 0;
        index = 1;
        TableTreeItem title = new TableTreeItem(tree, SWT.NONE);
        title.setText(0, selectData.getName());
        title.setForeground(darkRed);
        setViewItem(0, index, selectData.getName(), false);
        List<SubItem> list = selectData.getSubItem();
		for(SubItem item : list)
		{
			final TableTreeItem tmp = new TableTreeItem(title, SWT.NONE);
			tmp.setText(0, item.getName()+"("+item.getCnt().trim()+")");
			// Column 1 is the row's count passed through priceDiv with the unit price from
			// getPrice.
			tmp.setText(1, priceDiv(item.getCnt(), getPrice(item.getName())));
			tmp.setForeground(blue);
			setViewItem(1, ++index, item.getName(), false);
			// The row's number is kept before recursion, because the recursive call advances
			// index.
			node = index;
			DB sub = getDBItemTree(item.getName());
			if(sub != null)
			{
				viewTreeSubList(tmp,sub,item.getCnt(), node);
			}
			tmp.setExpanded(true);
		}
		title.setExpanded(true);
	}
	
	private void viewTreeSubList(TableTreeItem parent,DB data,String cnt, int parentNode)
	{
		List<SubItem> list = data.getSubItem();
		for(SubItem item : list)
		{
			final TableTreeItem tmp = new TableTreeItem(parent, SWT.NONE);
			// The parent's count combined with this material's own count gives this row's count,
			// and that result also becomes the parent count for the next level down.
			String tCnt = priceDiv(cnt, item.getCnt());
			tmp.setText(0, item.getName()+"("+tCnt+")");
			tmp.setText(1, priceDiv(tCnt,getPrice(item.getName())));
			tmp.setForeground(green);
			setViewItem(parentNode, ++index, item.getName(), false);
			DB sub = getDBItemTree(item.getName());
			if(sub != null)
			{
				// index still holds this row's number here, so it becomes the parent node for the
				// row's own materials.
				viewTreeSubList(tmp,sub,tCnt, index);
			}
			
			tmp.setExpanded(true);
		}
	}
	
	private void setView() {
		Group grp = Group(2,composite,"아이템 제작 트리 구조");

		// SWT.CHECK gives every row a checkbox; the backing Table from getTable receives the
		// headers, columns and selection events.
		tree = new TableTree(grp, SWT.FULL_SELECTION | SWT.CHECK | SWT.BORDER);
		tree.setLayoutData(Size(300, 370));
		
		treeTable = tree.getTable();
		treeTable.setHeaderVisible(true);
		TableColumn(treeTable, "이름(수량)", 230);
		TableColumn(treeTable, "가격", 80, SWT.RIGHT);
		treeTable.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event e) {
				if (e.item == null)
					return;
				TableItem item = (TableItem)e.item;
				String sel = item.getText();
				// Row text is "name(count)", so the name is cut off at the first parenthesis;
				// "Iron(3)" becomes "Iron".
				if(sel.indexOf("(")>-1)
				{
					sel = sel.substring(0, sel.indexOf("("));
				}
				if (e.detail == SWT.CHECK) {
					// Row 0 is the root, whose text has no count suffix; checking it is undone
					// straight away, so it never counts toward the total.
					if(sel.equals(treeTable.getItem(0).getText())){
						treeTable.getItem(0).setChecked(false);
					}else
					{
						checkedItemTotal(sel);
					}
				}
				// Every selection, including a checkbox toggle, loads the clicked item into the
				// form.
				viewEdit(sel);
			}
		});
		
		Composite bot = setCompoGrp(grp, 3);
		bot.setLayoutData(Size(300,20));
		Label(bot, "체크한 아이템의 총 비용 :");
		total_txt = Text(bot,"",100,SWT.BORDER | SWT.READ_ONLY | SWT.RIGHT);
		total_txt.setBackground(yellow);
	}
	
	/**
	 * Recomputes the total from scratch by summing column 1 of every checked row through toInt.
	 * Checked rows are counted independently, so checking both a material and one of its own
	 * materials adds both prices.
	 */
	private void checkedItemTotal(String name)
	{
		int total = 0;
		for(TableItem item:treeTable.getItems())
		{
			if(item.getChecked())
			{
				total+=toInt(item.getText(1));
			}
		}
		total_txt.setText(makeMoneyType(total));
	}
	
	private void checkedItem(String name, boolean checked) {
		int node = -1;
		int parentNode = -1;
		int idx = 0;
		for(TreeModel data : viewItems)
		{
			if(data.getName().equals(name))
			{
				node = data.getNode();
				parentNode = data.getParentNode();
				viewItems.get(idx).setChecked(checked);				
			}
			idx++;
		}
		idx = 0;
		for(TreeModel data : viewItems)
		{
			if(data.getNode() == parentNode)
			{
				viewItems.get(idx).setChecked(false);	
			}
			idx++;
		}
		idx = 0;
		for(TableItem item:treeTable.getItems())
		{
			String itemName = item.getText();
			searchViewItem(itemName,idx);
			idx++;
		}
	}
	
	private void searchViewItem( String name, int idx)
	{
		for(TreeModel data : viewItems)
		{
			if(data.getName().equals(name))
			{
				treeTable.getItem(idx).setChecked(data.isChecked());		
				break;
			}
		}
	}
	
	/**
	 * A name with no match, such as a raw material absent from the category, gets a new DB holding
	 * only that name, so the form still shows the name. Sub-items and result items fill the form's
	 * rows in order from the first.
	 */
	private void viewEdit(String name)
	{
		viewEditClear();
		// Tree lookup also matches by-product names, so clicking a by-product opens the recipe
		// that yields it.
		DB data = getDBItemTree(name);
		if(data == null)
		{
			data = new DB();
			data.setName(name);
		}
		viewData = data;
		selName = viewData.getName();
		editName.setText(viewData.getName());
		editCnt.setText(viewData.getCnt());
		editPrice.setText(viewData.getPrice());
		List<SubItem> subItem = viewData.getSubItem();
		if(subItem != null)
		{	
			for(int i=0;i<subItem.size();i++)
			{
				SubItem tmp = subItem.get(i);
				Text txt = editSubItemList.get(i);
				Text cnt = editSubCntList.get(i);
				txt.setText(tmp.getName());
				cnt.setText(tmp.getCnt());
			}
		}
		List<ResItem> rsItem = viewData.getResItem();
		if(rsItem != null)
		{	
			for(int i=0;i<rsItem.size();i++)
			{
				ResItem tmp = rsItem.get(i);
				Text txt = editRsItemList.get(i);
				txt.setText(tmp.getName());
			}
		}
		
	}
	
	/**
	 * Builds the form: name, count and price fields, then eight sub-item rows in a three-column
	 * grid (number label, name, count), then three result rows. Each row is registered in the edit
	 * lists in display order.
	 */
	private void setEdit()
	{
		Group grp = Group(1,composite,"아이템 수정");
		Composite editItemName = setCompoGrp(grp, 2,270,25,0);
		editItemName.setLayoutData(Size(270,20));
		Label(editItemName,"이름 :");
		editName = Text(editItemName,"",200,SWT.BORDER | SWT.READ_ONLY);
		editItemName.pack();
		Composite editItem = setCompoGrp(grp, 4,270,30,0);
		Label(editItem,"수량 :");
		editCnt = Text(editItem,"",30);
		Label(editItem,"가격 :");
		editPrice = Text(editItem,"",80);
		editItem.pack();
		
		Composite editSubItem = setCompoGrp(grp, 3,270,210,0);
		Label(editSubItem,"");
		Label(editSubItem,"하위 재료");
		Label(editSubItem,"수량");
		Label(editSubItem,"1.");
		editSubItem1 = Text(editSubItem,"",200);
		editSubItemList.add(editSubItem1);
		editSubCnt1 = Text(editSubItem,"",30);
		editSubCntList.add(editSubCnt1);
		Label(editSubItem,"2.");
		editSubItem2 = Text(editSubItem,"",200);
		editSubItemList.add(editSubItem2);
		editSubCnt2 = Text(editSubItem,"",30);
		editSubCntList.add(editSubCnt2);
		Label(editSubItem,"3.");
		editSubItem3 = Text(editSubItem,"",200);
		editSubItemList.add(editSubItem3);
		editSubCnt3 = Text(editSubItem,"",30);
		editSubCntList.add(editSubCnt3);
		Label(editSubItem,"4.");
		editSubItem4 = Text(editSubItem,"",200);
		editSubItemList.add(editSubItem4);
		editSubCnt4 = Text(editSubItem,"",30);
		editSubCntList.add(editSubCnt4);
		Label(editSubItem,"5.");
		editSubItem5 = Text(editSubItem,"",200);
		editSubItemList.add(editSubItem5);
		editSubCnt5 = Text(editSubItem,"",30);
		editSubCntList.add(editSubCnt5);
		Label(editSubItem,"6.");
		editSubItem6 = Text(editSubItem,"",200);
		editSubItemList.add(editSubItem6);
		editSubCnt6 = Text(editSubItem,"",30);
		editSubCntList.add(editSubCnt6);
		Label(editSubItem,"7.");
		editSubItem7 = Text(editSubItem,"",200);
		editSubItemList.add(editSubItem7);
		editSubCnt7 = Text(editSubItem,"",30);
		editSubCntList.add(editSubCnt7);
		Label(editSubItem,"8.");
		editSubItem8 = Text(editSubItem,"",200);
		editSubItemList.add(editSubItem8);
		editSubCnt8 = Text(editSubItem,"",30);
		editSubCntList.add(editSubCnt8);
		editSubItem.pack();
		
		Composite editResult = setCompoGrp(grp, 2,270,95,0);
		Label(editResult,"");
		Label(editResult,"* 일정 확률로 획득 아이템 ");
		Label(editResult,"◈");
		editRsItem1 = Text(editResult,"",200);
		editRsItemList.add(editRsItem1);
		Label(editResult,"◈");
		editRsItem2 = Text(editResult,"",200);
		editRsItemList.add(editRsItem2);
		Label(editResult,"◈");
		editRsItem3 = Text(editResult,"",200);
		editRsItemList.add(editRsItem3);
		editResult.pack();
		
		Composite editBtn = setCompoGrp(grp, 2,260,30,0);
		Button btnClear = Button(editBtn,"Clear");
		Button btnEdit = Button(editBtn,"수정");
		editBtn.pack();
		btnClear.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				viewEditClear();
			}
		});
		
		btnEdit.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				viewEditSave();
				// Nothing to redraw before a saved item was opened.
				if(selectData == null) return;
				System.out.println(selectData);
				list = new XmlReader(selCat).getList();
				System.out.println(selectData.getName());
				selectData = getDBItem(selectData.getName());
				System.out.println(selectData);
				viewTree();
			}
		});
	}
	
	/**
	 * The form is checked first: no loaded item, or an empty name, shows a warning and saves
	 * nothing. Otherwise a DB is built with all eight sub-item rows and all three result rows,
	 * empty ones included.
	 */
	private void viewEditSave() {
		if(selName == null || selName.equals(""))
		{
			messageBox("수정할 데이타가  없습니다.", "경고!");
			editName.setFocus();
			return ;
		}
		if(editName.getText() == null || editName.getText().equals(""))
		{
			messageBox("이름을 입력하세요 ", "경고!");
			editName.setFocus();
			return ;
		}
		DB saveData = new DB();
		saveData.setName(editName.getText());
		saveData.setCnt(editCnt.getText());
		saveData.setPrice(editPrice.getText());
		saveData.setCat(selCat);
		saveData.setLevel(viewData.getLevel());
		saveData.setSkill(viewData.getSkill());
		
		List<SubItem> subList = new ArrayList<SubItem>();
		for(int i=0;i<editSubItemList.size();i++)
		{
			SubItem subItem = new SubItem();
			subItem.setName(editSubItemList.get(i).getText());
			subItem.setCnt(editSubCntList.get(i).getText());
			subList.add(subItem);
		}
		saveData.setSubItem(subList);
		
		List<ResItem> rsList = new ArrayList<ResItem>();
		for(int i=0;i<editRsItemList.size();i++)
		{
			ResItem rsItem = new ResItem();
			rsItem.setName(editRsItemList.get(i).getText());
			rsList.add(rsItem);
		}
		saveData.setResItem(rsList);
		new XmlData().addData(selName, saveData, selCat);
	}
	
	public void viewEditClear() {
		// Clearing selName means a save without loading another item first is refused.
		selName = "";
		editName.setText("");
		editCnt.setText("");
		editPrice.setText("");
		for(Text subText : editSubItemList)
		{
			subText.setText("");
		}
		for(Text subCnt : editSubCntList)
		{
			subCnt.setText("");
		}
		for(Text rsItem : editRsItemList)
		{
			rsItem.setText("");
		}
	}
	
	private void viewAdd() {
		if(new XmlMyItem().addItem(viewData))
		{
			messageBox("등록 성공 ", "SUCCESS");
		}else
		{
			messageBox("이미 존재함 ", "ERROR");
		}
	}

	/**
	 * Redraws the saved list from myList: rows are removed, the X buttons are disposed separately,
	 * and the rows are recreated with the same shading and buttons.
	 */
	public void myListClear() {
		myListTable.removeAll();
		for (Button btn : myListButton) {
			btn.dispose();
		}
		myListButton.clear();
		int row = 0;
		for (DB d : myList) {
			TableItem item = TableItem(myListTable, SWT.NONE);
			item.setText(d.getName());
			addTableItem(myListTable, item, d.getName());
			if(row%2 != 0)
				item.setBackground(gray);
			row++;
		}
	}

	/**
	 * Shows a single-button OK dialog on the tab's shell; open blocks until it is closed.
	 */
	public void messageBox(String msg, String txt) {
		MessageBox messageBox = new MessageBox(composite.getShell(),
			SWT.OK);
		messageBox.setMessage(msg);
		messageBox.setText(txt);
		messageBox.open();
	}

	/**
	 * Returns the first entry in list whose trimmed name equals the trimmed key, or null for an
	 * empty key or no match.
	 */
	private DB getDBItem(String key) {
		if(key == null || key.equals("")) return null;
		for (DB d : list) {
			if(key.trim().equals(d.getName().trim()))
			{		
				System.out.println("==========");
				return d;
			}
		}
		return null;
	}
	
	// matches an item by its own name or by one of its by-product names
	private DB getDBItemTree(String key) {
		// Every occurrence of this prefix is removed before matching. Each entry's own name is
		// checked before its result items, and earlier entries in list win.
		if(key.indexOf("빛나는 ")>-1)
		{
			key = key.replace("빛나는 ","");
		}
		if(key == null || key.equals("")) return null;
		for (DB d : list) {
			if (key.trim().equals(d.getName().trim())) {
			    return d;
			}
			List<ResItem> resItem = d.getResItem();
			for (ResItem rs : resItem){
				if (key.trim().equals(rs.getName().trim()))
				return d;
			}
		}
		return null;
	}
	
	/**
	 * Returns the formatted price of the first entry with that name, or "0" when the key is empty
	 * or unknown, so unmatched materials show a price of 0.
	 */
	private String getPrice(String key) {
		if(key == null || key.equals("")) return "0";
		for (DB d : list) {
			if(key.trim().equals(d.getName().trim()))	
			{
				return makeMoneyType(d.getPrice());
			}
		}
		return "0";
	}

	public List<DB> getList() {
		return list;
	}
	
	/**
	 * Appends one tree row record to viewItems; viewTree must have created the list first.
	 */
	private void setViewItem(int parentNode, int node, String name, boolean checked)
	{
		TreeModel tmp = new TreeModel();
		tmp.setParentNode(parentNode);
		tmp.setNode(node);
		tmp.setName(name);
		tmp.setChecked(checked);
		viewItems.add(tmp);
	}
	
	/**
	 * Returns the category of the first saved item whose name matches exactly, or an empty string
	 * when none does.
	 */
	public String getMyItemCat(String name)
	{
		for(DB d : myList)
		{
			if(d.getName().equals(name))
			{
				return d.getCat();
			}
		}
		return "";
	}

}
