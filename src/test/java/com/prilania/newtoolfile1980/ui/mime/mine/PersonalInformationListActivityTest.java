/*
 * Checks that three information screens each show every entry of a string-array resource as one
 * RecyclerView row. assertListsRows compares the adapter's item count with the array length, then
 * splits the first entry on "|" and matches its first and last columns against two TextViews of
 * row 0.
 */
package com.prilania.newtoolfile1980.ui.mime.mine;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.xwkppp.sqzao.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class PersonalInformationListActivityTest {

    private void assertListsRows(Class<? extends Activity> screen, int rowsId, int lastColumnId) {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        ShadowLooper.idleMainLooper();
        RecyclerView rv = activity.findViewById(R.id.rv);
        String[] rows = activity.getResources().getStringArray(rowsId);
        // An empty array would pass this check but fail on rows[0] below.
        assertEquals(rows.length, rv.getAdapter().getItemCount());
        // split takes a regex, so the bar is escaped; "a|b|c" gives three columns, and "c" is what
        // lastColumnId must show.
        String[] columns = rows[0].split("\\|");
        // findViewByPosition gives null for a row that is not laid out; the looper idle above lets
        // the first layout run.
        View first = rv.getLayoutManager().findViewByPosition(0);
        assertEquals(columns[0], ((TextView) first.findViewById(R.id.tv_p_01)).getText().toString());
        assertEquals(columns[columns.length - 1], ((TextView) first.findViewById(lastColumnId)).getText().toString());
    }

    @Test
    public void eachScreenListsItsRowsInColumns() {
        // The detail screen's last column sits in tv_p_04, the other two screens' in tv_p_06.
        assertListsRows(PersonalInformationListActivity.class, R.array.personal_information_list, R.id.tv_p_06);
        assertListsRows(PersonalInformationDetailActivity.class, R.array.personal_information_detail, R.id.tv_p_04);
        assertListsRows(PersonalInformationListShareActivity.class, R.array.personal_information_share, R.id.tv_p_06);
    }
}
