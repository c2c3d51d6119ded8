/*
 * Tests the search pickers for materials, send units, stores, customers and shippers, and the
 * material-type tree, signed in as the dispatcher before every test. searchAndPick waits until no
 * OkGo call is running, types the search text and presses search. It then waits for the narrowed
 * row count, lays the list out, clicks the first row and returns the picker's OK result intent.
 * Each test then checks the extras that intent carries: name, id, spec or pk. The tree test clicks
 * down one level at a time instead and confirms a leaf in a dialog.
 */
package com.fenrerix.wf_wood.activity.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrerix.wf_wood.AppTestSupport;
import com.fenrerix.wf_wood.R;
import com.fenrerix.wf_wood.activity.mine.SelectShipperActivity;

import com.lzy.okgo.OkGo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PickersTest extends AppTestSupport {

    @Before
    public void signIn() {
        // Runs before each test so every picker loads with a signed-in session.
        loginAs("dispatcher");
    }

    /** Searches, checks the narrowed count, picks the first row and returns the answer. */
    private Intent searchAndPick(Activity picker, int field, String text, int button, int list, int count) {
        RecyclerView rcy = picker.findViewById(list);
        // the opening query first: its answer would replace the search's if it came later
        waitFor(() -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        ((EditText) picker.findViewById(field)).setText(text);
        click(picker.findViewById(button));
        // Polls until the server's narrowed answer is shown, for example one row for the material
        // search.
        waitFor(() -> rcy.getAdapter().getItemCount() == count);
        // RecyclerView creates its row views only during layout, so layout is forced before
        // getChildAt(0).
        layout(rcy);
        click(rcy.getChildAt(0));
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        return shadowOf(picker).getResultIntent();
    }

    @Test
    public void materialSearchReturnsNameIdAndSpec() {
        SelectMaterialActivity picker = launch(SelectMaterialActivity.class);
        Intent answer = searchAndPick(picker, R.id.mSelectMaterialDrawerName, "松木", R.id.mSelectMaterialDrawerConfirm, R.id.mSelectMaterialRcy, 1);
        assertEquals("松木板材", answer.getStringExtra("name"));
        assertEquals("M02", answer.getStringExtra("id"));
        assertEquals("4米", answer.getStringExtra("spec"));
    }

    @Test
    public void sendUnitsOfTheSupplierAndStoresAndCustomersReturnNameAndId() {
        // The send-unit picker is limited by the PK_SUPPLIER extra. Here it is supplier sup-2,
        // whose unit that matches the search is su-3.
        Intent units = new Intent(app, SendUnitActivity.class).putExtra("PK_SUPPLIER", "sup-2");
        Intent answer = searchAndPick(launch(SendUnitActivity.class, units), R.id.mSendUnitListSerarchName, "三号",
                R.id.mSendUnitListSearch, R.id.mSendUnitRcy, 1);
        assertEquals("林场三号", answer.getStringExtra("name"));
        assertEquals("su-3", answer.getStringExtra("id"));

        // Stores and customers use the same search field, button and list ids.
        answer = searchAndPick(launch(StoreActivity.class), R.id.mCustomerSearchName, "西区", R.id.mCustomerListSearch, R.id.mCustomerRcy, 1);
        assertEquals("st-3", answer.getStringExtra("id"));

        answer = searchAndPick(launch(CustomerActivity.class), R.id.mCustomerSearchName, "港达", R.id.mCustomerListSearch, R.id.mCustomerRcy, 1);
        assertEquals("港达木业", answer.getStringExtra("name"));
        assertEquals("sup-2", answer.getStringExtra("id"));
    }

    @Test
    public void shipperSearchListsEnabledOnesAndReturnsNameAndPk() {
        Intent answer = searchAndPick(launch(SelectShipperActivity.class), R.id.mSelectShipperListSearchName, "顺达",
                R.id.mSelectShipperListSearch, R.id.mSelectShipperRcy, 1);
        assertEquals("顺达运输", answer.getStringExtra("name"));
        assertEquals("cys-1", answer.getStringExtra("pk"));
    }

    @Test
    public void materialTypeTreeExpandsLevelByLevelToALeaf() {
        SelectMaterialTypeActivity picker = launch(SelectMaterialTypeActivity.class);
        RecyclerView tree = picker.findViewById(R.id.mTreeListRcy);
        // the first level opens with the tree; each click opens the next level
        waitFor(() -> tree.getAdapter().getItemCount() == 3);
        // Row counts after each click. Clicking row 1 of the first three rows gives four rows,
        // then clicking row 2 of those four gives six.
        int[] expected = {4, 6};
        for (int level = 1; level < 3; level++) {
            layout(tree);
            click(tree.getChildAt(level));
            int count = expected[level - 1];
            waitFor(() -> tree.getAdapter().getItemCount() == count);
        }
        layout(tree);
        // Row 3 is a leaf. Clicking it opens a confirm dialog, and its button1 returns the leaf's
        // name and id.
        click(tree.getChildAt(3));
        click(latestDialog().findViewById(android.R.id.button1));
        assertEquals("杨木", shadowOf(picker).getResultIntent().getStringExtra("name"));
        assertEquals("C1111", shadowOf(picker).getResultIntent().getStringExtra("id"));
    }
}
