/*
 * Builds a search-and-edit tab for crafting items kept in XML, with three side-by-side areas:
 * filters and saved tags on the left, a result table in the middle, and an item editor on the
 * right. draw must run first because it loads the list for the first category and creates every
 * widget the other methods touch. The selected category (selCat), the loaded entries (list) and
 * the active tag (searchTag) feed both searchTag() and search(), which rebuild the result table.
 * Picking a row fills the editor, and the editor buttons write through XmlData and then reload
 * list from XmlReader so the table matches the stored data. The move buttons and the editor's move
 * button hand an entry to XmlMyItem.
 */
package src.it.form;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.TableEditor;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;

import src.it.model.DB;
import src.it.model.ResItem;
import src.it.model.SubItem;
import src.it.util.properties;
import src.it.util.util;
import src.it.xml.XmlData;
import src.it.xml.XmlMyItem;
import src.it.xml.XmlReader;
import src.it.xml.XmlTag;

public class Search extends util {
	private Composite composite;
	/*카테고리 변경시 list 새로운 카테고리로 */
	private String[] catList	= {"무기","금속", "재봉","세공","연금","요리"};
	private String selCat;
	/**
	 * Entries read for the current category; replaced on each type change, category change and
	 * save, and read by both searches, the row lookup and the name check.
	 */
	private List<DB> list;
	/*검색부분*/
	private Text key_txt;
	private Table searchTable;
	private List<Button> searchButton		= new ArrayList<Button>();
	private List<TableEditor> searchEditor	= new ArrayList<TableEditor>();
	private Tree searchTree;
	/**
	 * Empty until a tag row is picked. In search() both empty and "All" mean no tag filter; in
	 * searchTag() an empty tag also matches every name, because indexOf("") returns 0.
	 */
	private String searchTag			= "";
	/*My Tag 조회*/	
	private List<String> myTagList		= new XmlTag().getMyTag();
	private List<Button> myTagListButton= new ArrayList<Button>();
	private List<TableEditor> myTagListEditor = new ArrayList<TableEditor>();
	private Table myTagListTable;
	private Text selTagText;
	/*우측 세부항목*/
	private DB viewData;
	/**
	 * Name that edit, delete and move act on. It is empty after viewEditClear, and those buttons
	 * treat empty as nothing selected.
	 */
	private String selName;
	private Text editName, editCnt, editPrice;
	private Text editSubItem1, editSubCnt1, editSubItem2, editSubCnt2;
	private Text editSubItem3, editSubCnt3, editSubItem4, editSubCnt4;
	private Text editSubItem5, editSubCnt5, editSubItem6, editSubCnt6;
	private Text editSubItem7, editSubCnt7, editSubItem8, editSubCnt8;
	private Text editRsItem1, editRsItem2, editRsItem3;
	/**
	 * The index of each list matches the row number in the editor, so index i of the item list and
	 * of the count list describe the same sub-material.
	 */
	private List<Text> editSubItemList 	= new ArrayList<Text>();
	private List<Text> editSubCntList 	= new ArrayList<Text>();
	private List<Text> editSubPriceList =new ArrayList<Text>();
	private List<Text> editRsItemList 	= new ArrayList<Text>();
	/*Color*/
	private Color pink,blue, gray, yellow, green;
	
	public Search() {
		editSubItemList 	= new ArrayList<Text>();
		editSubCntList 		= new ArrayList<Text>();
		editRsItemList 		= new ArrayList<Text>();
		editSubPriceList	= new ArrayList<Text>();
	}
	/**
	 * Colors are created before setTree because the tag table paints its "All" row yellow and
	 * alternate rows gray as it is built. The order setTree, setTable, setEdit sets the
	 * left-to-right order of the three areas in the composite.
	 */
	public Control draw(TabFolder tabFolder) {
		// The first category is loaded here, and selCat is set to the same label near the end of
		// setTree, so list and selCat agree before any event arrives.
		list = new XmlReader(catList[0]).getList();
		composite = new Composite(tabFolder, SWT.NONE);
		composite.setLayout(GridLayout(3,10,10));
		gray	= new Color(composite.getDisplay(), 245, 245, 245);
		pink 	= new Color(composite.getDisplay(), 243, 222, 255);
		blue 	= new Color(composite.getDisplay(), 0, 80, 255);
		yellow 	= new Color(composite.getDisplay(), 255, 255, 200);
		green	= new Color(composite.getDisplay(), 195, 236, 128);
		setTree();
		setTable();
		setEdit();
		return composite;
	}
	
	/*좌측 화면 설정*/
	private void setTree() {
		/*좌측 전체*/
		Composite treeComp = setCompoGrp(composite, 1, 0);
		treeComp.setLayoutData(Size(200,445));
		
		/*타입*/
		Group typeGrp = Group(1, treeComp, "종족 선택");
		Composite typeComp = setCompoGrp(typeGrp, 2, 0);
		typeComp.setLayoutData(Size(177,20));
		final Button[] typeRad = new Button[2];
		typeRad[0] = new Button(typeComp, SWT.RADIO);
		typeRad[0].setText("천족");
		typeRad[0].setData("0");
		typeRad[1] = new Button(typeComp, SWT.RADIO);
		typeRad[1].setText(",마족");
		typeRad[1].setData("1");
		
		// Any stored type other than "0" selects the second radio.
		String type = new properties().getType();
		if(type.equals("0")) {
			typeRad[0].setSelection(true);
		}
		else {
			typeRad[1].setSelection(true);
		}
		
		typeRad[0].addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Both type radios use the same handler: store the button's "0" or "1", reload the
				// current category with that type, and clear the editor, results and tag table.
				Button b = (Button) e.widget;
				String type = b.getData().toString();
				new properties().setType(type);
				list = new XmlReader(selCat).getList();
				viewEditClear();
				searchTableClear();
				myTagClear();
			}
		});
		typeRad[1].addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				Button b = (Button) e.widget;
				String type = b.getData().toString();
				new properties().setType(type);
				list = new XmlReader(selCat).getList();
				viewEditClear();
				searchTableClear();
				myTagClear();
			}
		});
		
		/*카테고리*/
		Group catGrp = Group(1, treeComp, "제작 스킬 선택");
		Composite catComp = setCompoGrp(catGrp, 3, 0);
		catComp.setLayoutData(Size(177,38));
		final Button[] catRad = new Button[catList.length];
		for (int i = 0; i < catList.length; i++) {
			catRad[i] = new Button(catComp, SWT.RADIO);
			catRad[i].setText(catList[i]);
			catRad[i].addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					Button b = (Button) e.widget;
					// An event whose button text already equals selCat, such as re-selecting the
					// current category, does nothing, so the editor and results are only cleared
					// when the category really changes.
					if (!selCat.equals(b.getText())) {
						selCat = b.getText();
						list = new XmlReader(selCat).getList();
						viewEditClear();
						searchTableClear();
					}
				}
			});
		}
		catRad[0].setSelection(true);
		selCat = catRad[0].getText();
		

		/*자주찾는 검색어*/
		Group grp = Group(2, treeComp, "자주찾는 검색어");
		
		myTagListTable = new Table(grp, SWT.FULL_SELECTION);
        myTagListTable.setHeaderVisible(false);
        myTagListTable.setLayoutData(Size(160,245));
        myTagListTable.setLinesVisible(true);
        TableColumn(myTagListTable, "col_1",135);
        TableColumn(myTagListTable, "col_2",20);
        
        // Row 0 is always "All" and gets no delete button; picking it sets searchTag to "All",
        // which shows every entry of the category.
        TableItem all = TableItem(myTagListTable, SWT.NONE);
        all.setText("All");
        all.setBackground(yellow);
        int row = 0;
		for(String tag : myTagList) {
			TableItem item = TableItem(myTagListTable, SWT.NONE);
			item.setText(tag);
			addTableItem(myTagListTable,item);
			// The counter counts tag rows only, so the first tag row stays white and the second is
			// gray.
			if(row%2!=0) {
				item.setBackground(gray);
			}
			row++;
		}
	        
        myTagListTable.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				TableItem item = (TableItem) e.item;
				// Selection events can arrive without an item; the null check skips those.
				if(item==null) return;
				String sel = item.getText();
				if(sel!=null) {
					searchTag = sel;
					viewEditClear();
					searchTag();
				}
			}
		});
		
		Composite bot = setCompoGrp(grp, 2);
		bot.setLayoutData(Size(160,23));
		selTagText = Text(bot,"",120,SWT.BORDER);
		selTagText.setBackground(pink);
		selTagText.setForeground(blue);
		Button btn = Button(bot, "추가");
		btn.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				addTag();				
			}
		});
	}
	
	/**
	 * Refuses blank input before storing. When XmlTag accepts the tag, the input is cleared and
	 * the whole tag table is rebuilt so the new tag gets its own delete button; a false result
	 * only shows an error box.
	 */
	private void addTag() {
		String str = selTagText.getText();
		if(str==null||str.equals("")) {
			messageBox("등록할 태그를 입력하세요 ","ERROR");
			selTagText.setFocus();
			return;
		}
		if(new XmlTag().addMyTag(str)) {
			selTagText.setText("");
			selTagText.setFocus();
			myTagClear();
		}
		else {
			messageBox("태그 등록 실패 ","ERROR");
		}
	}
	
	/**
	 * The delete button keeps the tag text from build time in its data, so delTag removes that tag
	 * whichever row is selected. Button and editor are listed so myTagClear can dispose them on
	 * the next rebuild.
	 */
	private void addTableItem(Table tbl, TableItem item) {
		TableEditor editor = new TableEditor(tbl);
		Button btn = Button(tbl,"X");
		btn.setData(item.getText());
		editor.grabHorizontal = true;
		editor.setEditor(btn,item,1);
		btn.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				Button b = (Button) e.widget;
				String sel = (String) b.getData();
				delTag(sel);
			}			
		});
		myTagListButton.add(btn);
		myTagListEditor.add(editor);
	}
	
	/**
	 * Rebuilds the tag table only when the delete is reported as successful; otherwise the table
	 * is left as it was.
	 */
	private void delTag(String key) {
		if(new XmlTag().delMyTag(key)) {
			myTagClear();			
		}
		else {
			messageBox("태그 삭제 실패 ","ERROR");
		}
	}
	
	/**
	 * Rebuilds the tag table from the stored tags. The "X" buttons and their TableEditors are
	 * disposed by hand because removeAll does not remove editor controls. The "All" row is always
	 * recreated first, and tag rows at odd positions (the 2nd, 4th and so on) are shaded gray.
	 */
	public void myTagClear() {
		myTagList = new XmlTag().getMyTag();
		myTagListTable.removeAll();
		for(Button btn : myTagListButton) {
			btn.dispose();
		}
		myTagListButton.clear();
		for(TableEditor editor : myTagListEditor) {
			editor.dispose();
		}
		myTagListEditor.clear();
        
        TableItem all = TableItem(myTagListTable, SWT.NONE);
        all.setText("All");
        all.setBackground(yellow);
        int row = 0;
		for(String tag : myTagList) {
			TableItem item = TableItem(myTagListTable, SWT.NONE);
			item.setText(tag);
			addTableItem(myTagListTable,item);
			if(row%2!=0) {
				item.setBackground(gray);
			}
			row++;
		}
	}
	
	/*검색 부분 설정*/
	private void setSearch(Group grp) {
		// The query button clears the editor before searching, so a stale entry never stays in the
		// editor beside new results.
		Composite body = setCompoGrp(grp, 5);
		body.setLayoutData(Size(300,25));
		Label(body, "검색어 : ");
		key_txt = Text(body, "",100);
		key_txt.setFocus();
		Button btn = Button(body, "조회");
		btn.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent arg0) {
				viewEditClear();
				search();
			}
		});
	}
	
	/**
	 * Tag search: the text box is cleared first, so only the tag filters. Names are matched as
	 * substrings, so the tag "검" matches every name that contains it. Exceptions are printed and
	 * the table keeps the rows added so far.
	 */
	private void searchTag() {
		try {
			key_txt.setText("");
			searchTableClear();
			int row = 0;
			if(list!=null) {
				for(DB d : list) {
					if (d.getCat().equals(selCat)) {
						if(d.getName().indexOf(searchTag)>-1||searchTag.equals("All")) {
							TableItem item = TableItem(searchTable, SWT.NONE);
							item.setText(0, d.getName());
							item.setData(d);							
							addTableItem(searchTable,d,item);
							// Shading follows shown rows, not list positions: if list entries 0
							// and 3 match, entry 3 becomes shown row 1 and is gray.
							if(row%2!=0) {
								item.setBackground(gray);
							}
							row++;
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Combined search: an entry must be in selCat, contain searchTag (unless it is empty or
	 * "All"), and contain the typed text (unless that is empty). With tag "All" and text "검",
	 * every entry of the category whose name contains "검" is shown.
	 */
	private void search() {
		
		try {
			// nvl is applied to the typed text so the empty check below can use equals.
			String key_tit = nvl(key_txt.getText());
			searchTableClear();
			int row = 0;
			if(list!=null) {
				for(DB d : list) {
					if (d.getCat().equals(selCat)) {
						if(searchTag.equals("All")||searchTag.equals("")||d.getName().indexOf(searchTag)>-1) {
							if(key_tit.equals("")||d.getName().indexOf(key_tit)>-1) {
								TableItem item = TableItem(searchTable, SWT.NONE);
								item.setText(0, d.getName());
								item.setData(d);
								addTableItem(searchTable,d,item);
								if(row%2!=0) {
									item.setBackground(gray);
								}
								row++;
							}
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/*검색결과 부분*/
	private void setTable() {
		Group grp = Group(1, composite, "검색");
		setSearch(grp);
		// Column 0 holds the name and column 1 the move button attached by addTableItem.
		searchTable = new Table(grp, SWT.MULTI| SWT.FULL_SELECTION);
        searchTable.setHeaderVisible(true);
        searchTable.setLayoutData(Size(300,366));
        searchTable.setLinesVisible(true);
        searchTable.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				TableItem item = (TableItem) e.item;
				if(item==null) return;
				// The row's entry is used only for its name; the editor shows the first entry in
				// list with that name, which is also what sets selName.
				DB data = (DB) item.getData();
				String name = data.getName();
				for(DB d : list) {
					if(name.equals(d.getName())) {
						selName = name;
						viewEdit(d);
						break;
					}
				}
			}
		});
        TableColumn(searchTable, "아이템 이름",230);
        TableColumn(searchTable, "내보관함",65);
	}
	
	/**
	 * Puts the move button in column 1 of a result row. It moves the entry kept in its own data, so
	 * it works without selecting the row first and leaves the loaded item in viewData.
	 */
	private void addTableItem(Table tbl, DB d, TableItem item) {
		// Column 1 is the second column, under the "내보관함" header. The button and editor are listed
		// so searchTableClear can dispose them.
		TableEditor editor = new TableEditor(tbl);
		Button btn = Button(tbl,"이동");
		btn.setData(d);
		editor.grabHorizontal = true;
		editor.setEditor(btn,item,1);
		btn.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				Button b = (Button) e.widget;
				viewAdd((DB) b.getData());
			}			
		});
		searchEditor.add(editor);
		searchButton.add(btn);
	}
	
	/*아이템 추가시 부분*/
	private void setEdit() {
		// The editor has eight sub-material rows and three result rows. The order of the add calls
		// fixes the list indexes that the save methods and viewEdit use.
		Group grp = Group(1, composite, "아이템 등록/수정");
		/*에디터 아이템명*/
		Composite editItemName = setCompoGrp(grp,2,300,25,0);
		Label(editItemName, "이름 :");
		editName = Text(editItemName,"",200);
		editItemName.pack();
		
		/*에디터 아이템수량, 가격*/
		Composite editItem = setCompoGrp(grp,4,300,30,0);
		Label(editItem, "수량 :");
		editCnt = Text(editItem,"",30);
		Label(editItem, "가격 :");
		editPrice = Text(editItem,"",80);		
		editItem.pack();
		
		/*에디터 하위재료(재료명, 개수)*/
		Composite editSubItem = setCompoGrp(grp,3,300,210,0);
		Label(editSubItem, "");
		Label(editSubItem, "하위 재료");
		Label(editSubItem, "수량");
		Label(editSubItem, "1.");
		editSubItem1 = Text(editSubItem,"",200);
		editSubItemList.add(editSubItem1);
		editSubCnt1 = Text(editSubItem,"",30);
		editSubCntList.add(editSubCnt1);
		Label(editSubItem, "2.");
		editSubItem2 = Text(editSubItem,"",200);
		editSubItemList.add(editSubItem2);
		editSubCnt2 = Text(editSubItem,"",30);
		editSubCntList.add(editSubCnt2);
		Label(editSubItem, "3.");
		editSubItem3 = Text(editSubItem,"",200);
		editSubItemList.add(editSubItem3);
		editSubCnt3 = Text(editSubItem,"",30);
		editSubCntList.add(editSubCnt3);
		Label(editSubItem, "4.");
		editSubItem4 = Text(editSubItem,"",200);
		editSubItemList.add(editSubItem4);
		editSubCnt4 = Text(editSubItem,"",30);
		editSubCntList.add(editSubCnt4);
		Label(editSubItem, "5.");
		editSubItem5 = Text(editSubItem,"",200);
		editSubItemList.add(editSubItem5);
		editSubCnt5 = Text(editSubItem,"",30);
		editSubCntList.add(editSubCnt5);
		Label(editSubItem, "6.");
		editSubItem6 = Text(editSubItem,"",200);
		editSubItemList.add(editSubItem6);
		editSubCnt6 = Text(editSubItem,"",30);
		editSubCntList.add(editSubCnt6);
		Label(editSubItem, "7.");
		editSubItem7 = Text(editSubItem,"",200);
		editSubItemList.add(editSubItem7);
		editSubCnt7 = Text(editSubItem,"",30);
		editSubCntList.add(editSubCnt7);
		Label(editSubItem, "8.");
		editSubItem8 = Text(editSubItem,"",200);
		editSubItemList.add(editSubItem8);
		editSubCnt8 = Text(editSubItem,"",30);
		editSubCntList.add(editSubCnt8);
		editSubItem.pack();
		
		/*에디터 제작 결과*/
		Composite editResult = setCompoGrp(grp,2,300,95,0);
		Label(editResult, "");
		Label(editResult, "* 일정 확률로 획득 아이템 ");
		Label(editResult, "◈");
		editRsItem1 = Text(editResult,"",200);
		editRsItemList.add(editRsItem1);
		Label(editResult, "◈");
		editRsItem2 = Text(editResult,"",200);
		editRsItemList.add(editRsItem2);
		Label(editResult, "◈");
		editRsItem3 = Text(editResult,"",200);
		editRsItemList.add(editRsItem3);
		editResult.pack();
		
		/*에디터 버튼*/
		Composite editBtn = setCompoGrp(grp,5,300,30,0);
		Button btnClear = Button(editBtn,"Clear");
		Button btnSave = Button(editBtn, "새로저장");
		Button btnEdit = Button(editBtn, "수정");
		Button btnDel = Button(editBtn, "삭제");
		Button btnAdd = Button(editBtn, "내보관함에 이동");
		editBtn.pack();
		
		/*내보관함에 이동*/
		btnAdd.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// Moving is allowed only while selName is set; after a clear viewData still holds
				// the old entry, but selName is empty, so the move is refused.
				System.out.println(selName);
				if(selName!=null&&!selName.equals("")) {
					viewAdd(viewData);
				}
				else {
					messageBox("보관함으로 이동 할 수 없습니다. ","경고!");
				}
			}
		});
		/*에디터 클리어*/
		btnClear.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				viewEditClear();
			};
		});
		/*수정 이벤트*/
		btnEdit.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				viewEditSave();
				searchTableClear();
				list = new XmlReader(selCat).getList();
				search();
			};
		});
		/*새로 등록*/
		btnSave.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				viewNewSave();
				searchTableClear();
				list = new XmlReader(selCat).getList();
				search();
			}
		});
		/*삭제*/
		btnDel.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// Deletion is keyed by the editor's selected name and the current category, not by
				// the selected table row.
				if(selName!=null&&!selName.equals("")) {
					new XmlData().delData(selName, selCat);
					viewEditClear();
					searchTableClear();
					list = new XmlReader(selCat).getList();
					search();
				}
				else {
					messageBox("삭제할 수 없습니다. ","경고!");
				}
			}
		});				
	}
	/**
	 * Resets selName too, which switches off edit, delete and the editor's move button until a row
	 * is picked or a new save happens.
	 */
	public void viewEditClear() {
		selName ="";
		editName.setText("");
		editCnt.setText("");
		editPrice.setText("");
		for(Text t : editSubItemList) {
			t.setText("");
		}
		for(Text t : editSubCntList) {
			t.setText("");
		}
		for(Text t : editRsItemList) {
			t.setText("");
		}
	}
	
	/**
	 * Needs a selected name, set by viewEdit or an earlier save. The old selName is passed as the
	 * first argument while the entry carries the name now in the box, so renaming "A" to "B"
	 * passes "A" with an entry named "B"; selName then becomes "B", so a second edit targets the
	 * new name.
	 */
	private void viewEditSave() {
		System.out.println("Edit Name : "+selName);
        if(selName!=null&&!selName.equals("")) {
        	//item edit;
			if(editName.getText()!=null&&!editName.getText().equals("")) {
				DB saveData			= new DB();
				saveData.setName(editName.getText());
				saveData.setCnt(editCnt.getText());
				saveData.setPrice(editPrice.getText());
				saveData.setCat(selCat);
				// Level and skill have no editor fields, so they are copied from the entry last
				// shown.
				saveData.setLevel(viewData.getLevel());
				saveData.setSkill(viewData.getSkill());
				/*sub*/
				List<SubItem> subList 	= new ArrayList<SubItem>();
				// All eight rows are saved in order, including blank ones, so row positions are
				// kept.
				for(int i =0; i<editSubItemList.size();i++) {
					SubItem subItem 	= new SubItem();
					subItem.setName(editSubItemList.get(i).getText());
					subItem.setCnt(editSubCntList.get(i).getText());
					subList.add(subItem);
				}
				saveData.setSubItem(subList);
				/*result*/
				List<ResItem> rsList	= new ArrayList<ResItem>();
				for(int i=0; i<editRsItemList.size(); i++) {
					ResItem rsItem 	= new ResItem();
					rsItem.setName(editRsItemList.get(i).getText());
					rsList.add(rsItem);
				}
				saveData.setResItem(rsList);
				new XmlData().addData(selName, saveData, selCat);
				selName = editName.getText();
				viewData = saveData;
			}
			else {
				messageBox("이름을 입력하세요 ","경고!");
				editName.setFocus();
			}
        }
        else {
        	messageBox("수정할 수 없습니다. 새로저장을 눌러주세요 ","경고!");
        }		
	}
	
	/**
	 * Creates an entry from the editor after two checks: the name is not blank, and its trimmed
	 * form matches no name in list. selName and viewData are set to the new entry before it is
	 * stored, so edit and move work on it at once. Level and skill are left unset.
	 */
	private void viewNewSave() {
		//새로 등록
		if(editName.getText()!=null&&!editName.getText().equals("")) {
			String inName = editName.getText().trim();
			if(ckDataName(inName)) {
				DB saveData			= new DB();
				saveData.setName(editName.getText());
				saveData.setCnt(editCnt.getText());
				saveData.setPrice(editPrice.getText());
				saveData.setCat(selCat);
				/*sub*/
				List<SubItem> subList 	= new ArrayList<SubItem>();
				for(int i =0; i<editSubItemList.size();i++) {
					SubItem subItem 	= new SubItem();
					subItem.setName(editSubItemList.get(i).getText());
					subItem.setCnt(editSubCntList.get(i).getText());
					subList.add(subItem);
				}
				saveData.setSubItem(subList);
				/*result*/
				List<ResItem> rsList	= new ArrayList<ResItem>();
				for(int i=0; i<editRsItemList.size(); i++) {
					ResItem rsItem 	= new ResItem();
					rsItem.setName(editRsItemList.get(i).getText());
					rsList.add(rsItem);
				}
				saveData.setResItem(rsList);
				
				selName = editName.getText();
				viewData = saveData;
				// The empty first argument is where viewEditSave passes the previous name.
				new XmlData().addData("", saveData, selCat);
			}
			else {
				messageBox("같은 이름을 가진 아이템이 존재합니다.","경고!");
				editName.setFocus();
			}
		}
		else {
			messageBox("이름을 입력하세요 ","경고!");
			editName.setFocus();
		}		
	}
	private void viewEdit(DB d) {
		// Clearing first leaves unused rows blank: an entry with 3 sub-materials fills rows 1–3
		// and rows 4–8 stay empty.
		viewEditClear();
		viewData = d;
		selName = viewData.getName();
		editName.setText(viewData.getName());
		editCnt.setText(viewData.getCnt());
		editPrice.setText(viewData.getPrice());
					
		List<SubItem> subItem = viewData.getSubItem();
		for(int i=0; i< subItem.size(); i++) {
			SubItem tmp = subItem.get(i);
			Text txt = editSubItemList.get(i);
			Text cnt = editSubCntList.get(i);
			txt.setText(tmp.getName());
			cnt.setText(tmp.getCnt());
		}
		List<ResItem> rsItem = viewData.getResItem();
		for(int i=0; i<rsItem.size(); i++) {
			ResItem tmp = rsItem.get(i);
			Text txt = editRsItemList.get(i);
			txt.setText(tmp.getName());
		}
	}
	
	private void viewAdd(DB d) {
		// XmlMyItem's false result is reported as the entry already being stored.
		if(new XmlMyItem().addItem(d)) {
			messageBox("등록 성공 ","SUCCESS");
		}
		else { 
			messageBox("이미 존재함 ","ERROR");
		}
	}
	
	/**
	 * Rows, buttons and editors are removed together and the lists emptied, so each search starts
	 * from an empty table and an empty button list.
	 */
	public void searchTableClear() {
		searchTable.removeAll();
		for(Button btn : searchButton) {
			btn.dispose();
		}
        for (TableEditor editor : searchEditor){
        	editor.dispose();
        }
        searchButton.clear();
        searchEditor.clear();
	}
	
	/**
	 * Fixed warning about an empty search key; it moves focus back to the search box after
	 * closing.
	 */
	public void messageBox() {
		MessageBox messageBox	= new MessageBox(composite.getShell(), SWT.ICON_WARNING|SWT.OK);
		messageBox.setMessage("Search Key is Null!           ");
		messageBox.setText("Search Warning!");
		messageBox.open();
		key_txt.setFocus();
	}
	/**
	 * Opens a modal warning box on the tab's shell; the trailing spaces are added to every
	 * message.
	 */
	public void messageBox(String msg, String txt) {
		MessageBox messageBox	= new MessageBox(composite.getShell(), SWT.ICON_WARNING|SWT.OK);
		messageBox.setMessage(msg+"            ");
		messageBox.setText(txt);
		messageBox.open();
	}
	
	/**
	 * Replaces the entries used by later searches, lookups and name checks without redrawing the
	 * table.
	 */
	public void setList(List<DB> list) {
		this.list = list;
	}
	

	/**
	 * Returns true only when no entry in list has exactly this name; the match is case-sensitive,
	 * so "Sword" and "sword" count as different.
	 */
	private boolean ckDataName(String name) {
		for (DB d : list) {
			if(d.getName().equals(name)) return false;
		}
		return true;
	}
	public List<DB> getList() {
		return list;
	}
	public String getSelCat() {
		return selCat;
	}
}
