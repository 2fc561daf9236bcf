/*
 * Walks through the address book reached from the mine tab: adding, editing and deleting
 * addresses, and checking the order in which the backend lists them. Steps.start returns the main
 * screen for the given account; the test switches to the mine tab and opens the book. fill
 * completes a form. reload waits for the form to finish, resumes the book so it refetches, and
 * waits until names renders the list as the expected string. A lone address is default, a newly
 * ticked default moves to the top, and deleting the default leaves the remaining address as
 * default.
 */
package com.lm.youxianpin.ui.activity.home.good;

import static com.lm.youxianpin.TestApp.latestToast;
import static com.lm.youxianpin.TestApp.tap;
import static com.lm.youxianpin.ui.activity.home.good.Steps.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TabHost;
import androidx.test.platform.app.InstrumentationRegistry;
import com.lm.youxianpin.R;
import com.lm.youxianpin.TestApp;
import com.lm.youxianpin.bean.MyAddressListBean;
import com.lm.youxianpin.ui.activity.home.JMainActivity;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** J16: the address book from the mine tab: add, edit, delete; the default one first. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MyAddressActivityTest {

    @Test
    public void addEditAndDeleteKeepTheDefaultAddressFirst() throws Exception {
        JMainActivity main = Steps.start("13900000017");
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTabByTag("mine");
        // The mine fragment is added only after the tab switch, so the test waits for it.
        TestApp.idleUntil(() -> main.getSupportFragmentManager().findFragmentByTag("mine") != null, 5000);
        tap(main.getSupportFragmentManager().findFragmentByTag("mine").getView().findViewById(R.id.ll_address));
        MyAddressActivity book = TestApp.next(main);

        tap(book.findViewById(R.id.tv_add_address));
        AddAddressActivity add = TestApp.next(book);
        // Saving an empty form is refused, and the name message comes first.
        tap(add.findViewById(R.id.tv_save));
        assertEquals("请输入收货人姓名", latestToast());
        // With a name but no street, the street is asked for next.
        fill(add, "王芳", "");
        tap(add.findViewById(R.id.tv_save));
        assertEquals("请输入详细地址", latestToast());
        fill(add, "王芳", "幸福小区3号楼");
        tap(add.findViewById(R.id.rb_woman));
        // These two taps show up later as the label and sex of this address.
        tap(row(add.findViewById(R.id.recyclerView), 0));
        tap(add.findViewById(R.id.tv_save));
        // The only address is saved as default (is_def 1) without cb_default being ticked.
        reload(book, add, "王芳 1");

        tap(book.findViewById(R.id.tv_add_address));
        add = TestApp.next(book);
        fill(add, "李雷", "滨河小区8号楼");
        // Ticking default on the second address puts it first and clears the first one's flag.
        tap(add.findViewById(R.id.cb_default));
        tap(add.findViewById(R.id.tv_save));
        reload(book, add, "李雷 1 王芳 0");
        // The full address joins the picked district's text and the street.
        assertEquals("山东省临沂市兰山区滨河小区8号楼", book.list.get(0).getAll_address());
        assertEquals("家 2", book.list.get(1).getLabel() + " " + book.list.get(1).getSex());
        TestApp.screenshot(book, "J16-addresses");

        // Row 0 is the default address.
        tap(row(book.recyclerView, 0).findViewById(R.id.iv_edit));
        EditAddressActivity edit = TestApp.next(book);
        assertEquals("滨河小区8号楼", ((EditText) edit.findViewById(R.id.et_address)).getText().toString());
        ((EditText) edit.findViewById(R.id.et_name)).setText("李磊");
        tap(edit.findViewById(R.id.tv_save));
        // Renaming keeps the address default and first.
        reload(book, edit, "李磊 1 王芳 0");

        tap(row(book.recyclerView, 0).findViewById(R.id.iv_edit));
        edit = TestApp.next(book);
        tap(edit.findViewById(R.id.tv_delete));
        // tv_right confirms the delete dialog.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_right));
        // With the default deleted, the remaining address is reported as default.
        reload(book, edit, "王芳 1");
    }

    /** Name, phone, the first district of the city, street. */
    static void fill(android.app.Activity form, String name, String street) {
        ((EditText) form.findViewById(R.id.et_name)).setText(name);
        ((EditText) form.findViewById(R.id.et_phone)).setText("13900000017");
        tap(form.findViewById(R.id.tv_area));
        // clickOnItem(0) picks the first district.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        ((EditText) form.findViewById(R.id.et_address)).setText(street);
    }

    /** Once the form screen closed, the list shows again (onResume) and reloads: "name is_def" of each, in order. */
    static void reload(MyAddressActivity book, android.app.Activity form, String names) {
        // The form finishes only after a successful save or delete.
        TestApp.idleUntil(form::isFinishing, 5000);
        // The book is resumed by hand because the form finishing does not resume it in this test.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(book);
        TestApp.idleUntil(() -> names(book.list).equals(names), 5000);
    }

    /**
     * Joins "name is_def" pairs with single spaces, so two rows give "A 1 B 0" and an empty list
     * gives an empty string.
     */
    static String names(List<MyAddressListBean.DataBean> list) {
        StringBuilder sb = new StringBuilder();
        for (MyAddressListBean.DataBean a : list) {
            sb.append(sb.length() > 0 ? " " : "").append(a.getName()).append(' ').append(a.getIs_def());
        }
        return sb.toString();
    }
}
