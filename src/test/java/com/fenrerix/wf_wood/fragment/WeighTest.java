/*
 * Checks the weigh list under the driver's third bottom tab against the test server: paging,
 * opening a row's detail, the drawer filters, and the empty and error states. weighTab logs in,
 * opens the tab, waits for the first rows and stores the activity in home. status and search read
 * that field, so each test starts with weighTab.
 */
package com.fenrerix.wf_wood.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.classic.common.MultipleStatusView;
import com.fenrerix.wf_wood.AppTestSupport;
import com.fenrerix.wf_wood.R;
import com.fenrerix.wf_wood.activity.HomeActivity;
import com.fenrerix.wf_wood.activity.WeighDetailActivity;
import com.flyco.tablayout.CommonTabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WeighTest extends AppTestSupport {
    private HomeActivity home;

    private RecyclerView weighTab() {
        home = loginAs("driver");
        CommonTabLayout tabs = home.findViewById(R.id.mHomeBottomTabLayout);
        click(((ViewGroup) tabs.getChildAt(0)).getChildAt(2));
        RecyclerView rcy = home.findViewById(R.id.mWeighRcy);
        // Waits for any rows rather than a set count; listPagesAndRowOpensTheDetail then expects a
        // first page of 10.
        waitFor(() -> rcy.getAdapter().getItemCount() > 0);
        return rcy;
    }

    /**
     * Returns the list's current MultipleStatusView state, which tests compare with STATUS_EMPTY
     * and STATUS_ERROR.
     */
    private int status() {
        return ((MultipleStatusView) home.findViewById(R.id.mWeighStatusView)).getViewStatus();
    }

    private void search(int field, String text) {
        // Lets the previous refresh end before the filter text is set and confirmed.
        idle(home.findViewById(R.id.mWeighRefreshLayout));
        ((EditText) home.findViewById(field)).setText(text);
        click(home.findViewById(R.id.mWeighDrawerConfirm));
    }

    @Test
    public void listPagesAndRowOpensTheDetail() {
        RecyclerView rcy = weighTab();
        // The first page holds 10 rows, and one load more adds the remaining 2, for 12 in all.
        assertEquals(10, rcy.getAdapter().getItemCount());
        loadMore(home.findViewById(R.id.mWeighRefreshLayout));
        waitFor(() -> rcy.getAdapter().getItemCount() == 12);

        layout(rcy);
        click(rcy.getChildAt(0));
        Intent detail = nextStarted();
        WeighDetailActivity screen = launch(WeighDetailActivity.class, detail);
        // The detail screen must show the bill, driver with plate, net weight to two decimals, and
        // business type of the first row.
        assertEquals("JL20260001", ((TextView) screen.findViewById(R.id.mWeighDetailBill)).getText().toString());
        assertEquals("张师傅  |  鲁A12341", ((TextView) screen.findViewById(R.id.mWeighDetailDriver)).getText().toString());
        assertEquals("26.00", ((TextView) screen.findViewById(R.id.mWeighDetailSuttle)).getText().toString());
        assertEquals("采购", ((TextView) screen.findViewById(R.id.mWeighDetailYWType)).getText().toString());
    }

    @Test
    public void drawerFiltersNarrowAndClearResets() {
        RecyclerView rcy = weighTab();
        search(R.id.mWeighDrawerCarsName, "鲁A12343");
        // Filtering by one plate narrows the list to a single row.
        waitFor(() -> rcy.getAdapter().getItemCount() == 1);

        idle(home.findViewById(R.id.mWeighRefreshLayout));
        // Clear drops the plate filter, so only the type picked next applies; the third drawer
        // type yields 6 rows.
        click(home.findViewById(R.id.mWeighDrawerClear));
        RecyclerView types = home.findViewById(R.id.mWeighDrawerRcy);
        layout(types);
        click(types.getChildAt(2));
        click(home.findViewById(R.id.mWeighDrawerConfirm));
        waitFor(() -> rcy.getAdapter().getItemCount() == 6);

        search(R.id.mWeighDrawerBillNo, "nothing");
        // A bill number that matches nothing must show the empty state, not an empty list alone.
        waitFor(() -> status() == MultipleStatusView.STATUS_EMPTY);

        // With the server stopped, the next search, with an empty bill number, must end in the
        // error state.
        server.stop();
        search(R.id.mWeighDrawerBillNo, "");
        waitFor(() -> status() == MultipleStatusView.STATUS_ERROR);
    }
}
