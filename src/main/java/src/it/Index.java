package src.it;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;

import src.it.form.MyForder;
import src.it.form.Search;
import src.it.xml.XmlReader;

/**
 * Top-level window with two tabs: item search (Search) and the saved-item view (MyForder).
 */
public class Index {

	private Search srh;

	private MyForder mfr;

	private List list = new ArrayList();

	private TabItem two;
	
	public Index() {
		srh = new Search();
		mfr = new MyForder();
	}

	public void run() {
		Display display = new Display();
		Shell shell = new Shell(display);
		shell.setLayout(new FillLayout());
		shell
		.setText("아이온 제작 도우미 v1.2 - copyright@제작자 문의:contact@mail.example");

		createTab(shell);
		shell.pack();
		shell.open();

		// Standard SWT loop: dispatch pending events and sleep when idle until the window is
		// closed, then release the display.
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch())
				display.sleep();
		}
		display.dispose();
	}
	
	private void createTab(Shell shell) {
		final TabFolder tabFolder = new TabFolder(shell, SWT.NONE);

		TabItem one = new TabItem(tabFolder, SWT.NONE);
		one.setText("아이템 검색");
		one.setToolTipText("This is Search");
		one.setControl(srh.draw(tabFolder));

		// The second tab gets no control here; its content is built each time the tab is selected.
		two = new TabItem(tabFolder, SWT.NONE);
		two.setText("내보관함");
		two.setToolTipText("This is tab two");
		
		tabFolder.setSelection(0);
		tabFolder.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				String tabName = tabFolder.getSelection()[0].getText();
				// Tabs are told apart by title text, so this string must match the text set on the
				// second tab. Each visit disposes the previous MyForder and builds a fresh one, which
				// rereads the saved items.
				// Any other tab reloads the search list for the search view's current category.
				if (tabName.indexOf("내보관함")>-1) {
					if (two.getControl() != null) two.getControl().dispose();
					mfr = new MyForder();
					two.setControl(mfr.draw(tabFolder));
				}else {
					srh.setList(new XmlReader(srh.getSelCat()).getList());
				}
			}
		});
	}

	public static void main(String[] args) {
		new Index().run();
	}
}
