/*
 * Drives the car screens reached from the Mine tab under Robolectric, against the test server's
 * JSON data. The tests cover listing and searching cars, adding a car through a validated form
 * with a picked licence photo, editing from the detail screen, adding a found car by plate, the
 * engineering-car and statistics lists, and binding a car. Each test reads or mutates server.data
 * directly, so its assertions check both what the screens show and what the server stored. Screens
 * started for a result are launched with the caller's intent, and their answer is replayed by hand
 * through shadowOf(...).receiveResult, because Robolectric does not route results between
 * separately built activities.
 */
package com.fenrerix.wf_wood.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrerix.wf_wood.AppTestSupport;
import com.fenrerix.wf_wood.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class VehicleTest extends AppTestSupport {

    /**
     * Scans the cars array for the entry whose VNAME equals the plate and returns that live
     * JsonObject, so tests can read or change what the server holds. It returns null when no car
     * matches, and fails with a NullPointerException if an entry has no VNAME.
     */
    private JsonObject car(String plate) {
        for (JsonElement e : server.data.getAsJsonArray("cars")) {
            if (plate.equals(e.getAsJsonObject().get("VNAME").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Chooses an entry of the list popup that a field opens. */
    private static void choose(Activity screen, int field, int index) {
        click(screen.findViewById(field));
        chooseInDialog(index);
    }

    @Test
    public void myCarsSearchAndDetail() throws Exception {
        Activity cars = openFromMine("driver", R.id.mMineSettingCar);
        // Reads the plate label of the first row once the driver's list has three cars.
        String row = ((TextView) list(cars, R.id.mCarRcy, 3).getChildAt(0).findViewById(R.id.mItemCarNum)).getText().toString();
        assertEquals("车牌号：鲁A12341", row);
        // Filtering by the trailer character leaves two rows. Tapping the first opens its detail,
        // whose info text must begin with that trailer plate.
        type(cars, R.id.mCarListSerarchCarNum, "挂");
        click(cars.findViewById(R.id.mCarListSearch));
        RecyclerView rcy = list(cars, R.id.mCarRcy, 2);
        click(rcy.getChildAt(0));
        Activity detail = started();
        assertTrue(((TextView) detail.findViewById(R.id.mCarDetailInfo)).getText().toString().startsWith("车号：鲁A8G56挂"));
    }

    @Test
    public void addingACarChecksThePlateUploadsThePhotoAndListsIt() throws Exception {
        Activity cars = openFromMine("driver", R.id.mMineSettingCar);
        click(cars.findViewById(R.id.mCarAdd));
        // The add button first shows a confirmation dialog. android.R.id.button1 is its positive
        // button, and the form is started only after that confirmation.
        click(latestDialog().findViewById(android.R.id.button1));
        Activity form = started();

        // A plate without the leading province character is refused on save with a toast.
        type(form, R.id.mCarAddCarsName, "A55555");
        click(form.findViewById(R.id.mCarAddImgSave));
        waitForToast("请输入正确的车牌号");

        type(form, R.id.mCarAddCarsName, "鲁A55555");
        click(form.findViewById(R.id.mCarAddCarType));
        // The car-type screen is started for a result. The test launches it with the same intent,
        // taps its second row and hands its result back, after which the field shows that type's
        // name.
        Intent typeRequest = shadowOf(form).getNextStartedActivityForResult().intent;
        Activity types = launch(SelectCarTypeActivity.class, typeRequest);
        click(list(types, R.id.mListRcy, 3).getChildAt(1));
        shadowOf(form).receiveResult(typeRequest, Activity.RESULT_OK, shadowOf(types).getResultIntent());
        assertEquals("重型普通货车", ((TextView) form.findViewById(R.id.mCarAddCarType)).getText().toString());
        choose(form, R.id.mCarAddZhouShu, 2);
        type(form, R.id.mCarAddTotalWeight, "49");
        type(form, R.id.mCarAddSuttle, "31");
        click(form.findViewById(R.id.mCarAddRBODBFalse));
        click(form.findViewById(R.id.mCarAddRBWHPFalse));
        type(form, R.id.mCarAddEngineNumber, "ENG123");
        type(form, R.id.mCarAddShiBieHao, "VIN123");
        choose(form, R.id.mCarAddDLLX, 0);
        choose(form, R.id.mCarAddPFBZ, 1);
        choose(form, R.id.mCarAddYWType, 0);
        choose(form, R.id.mCarAddCarColor, 1);
        click(form.findViewById(R.id.mCarAddPolicyeDate));
        ((DatePickerDialog) latestDialog()).updateDate(2027, 5, 30);
        // DatePickerDialog months are zero-based, so month 5 passed to updateDate is written to
        // the field as 06. The positive button commits the date.
        click(((DatePickerDialog) latestDialog()).getButton(DatePickerDialog.BUTTON_POSITIVE));
        assertEquals("2027-06-30", ((TextView) form.findViewById(R.id.mCarAddPolicyeDate)).getText().toString());
        type(form, R.id.mCarAddRTCNO, "鲁交运001");

        // the licence photo through the image picker stand-in
        File photo = new File(app.getCacheDir(), "licence.png");
        // A 40x30 PNG is written into the cache directory, so the picker's answer can point at a
        // real file URI.
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Camera permission is granted before the photo field is tapped. The request that follows
        // must be an ACTION_GET_CONTENT intent, which is answered with the file's URI.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        click(form.findViewById(R.id.mCarAddImgXSZ));
        Intent pickRequest = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pickRequest.getAction());
        shadowOf(form).receiveResult(pickRequest, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        click(form.findViewById(R.id.mCarAddImgSave));
        waitForToast("保存成功");
        // The saved car is looked up by plate. Its DLPICURL must be a key of server.uploads, which
        // ties the stored record to the uploaded photo.
        JsonObject saved = car("鲁A55555");
        assertEquals("国六", saved.get("EMISSIONNAME").getAsString());
        assertTrue(server.uploads.containsKey(saved.get("DLPICURL").getAsString()));
        // Tapping search with an empty filter reloads the list, which must now reach four rows:
        // the three cars seen before plus the new one.
        click(cars.findViewById(R.id.mCarListSearch));
        list(cars, R.id.mCarRcy, 4);
    }

    @Test
    public void editFromTheDetailSavesTheChange() throws Exception {
        // Fills the seeded car on the server with the fields the edit form reads back, so the form
        // opens with them set.
        JsonObject own = car("鲁A12341");
        for (String[] f : new String[][]{{"NUMOFAXLES", "6"}, {"POWERTYPE", "CY"}, {"POWERTYPENAME", "柴油"}, {"EMISSION", "G5"},
                {"EMISSIONNAME", "国五"}, {"CRSPROPNAME", "社会车辆"}, {"ENGINENO", "E1"}, {"VIN", "V1"}, {"POLICYEDATE", "2027-01-01"}, {"RTCNO", "R1"}}) {
            own.addProperty(f[0], f[1]);
        }
        Activity cars = openFromMine("driver", R.id.mMineSettingCar);
        click(list(cars, R.id.mCarRcy, 3).getChildAt(0));
        Activity detail = started();
        click(detail.findViewById(R.id.mCarDetailEdit));
        Activity form = started();
        assertEquals("鲁A12341", ((TextView) form.findViewById(R.id.mCarAddCarsName)).getText().toString());
        assertEquals("云帆木业", ((TextView) form.findViewById(R.id.mCarAddORG)).getText().toString());
        click(form.findViewById(R.id.mCarAddRBODBFalse));
        click(form.findViewById(R.id.mCarAddRBWHPFalse));
        type(form, R.id.mCarAddSuttle, "33");
        click(form.findViewById(R.id.mCarAddImgSave));
        waitForToast("保存成功");
        // The change lands on the same server object. LOADWEIGHT carries the net weight typed into
        // mCarAddSuttle, while BILLNO and ORGNAME keep their values, so the save updates the
        // existing car.
        assertEquals("33", own.get("LOADWEIGHT").getAsString());
        assertEquals("car-1", own.get("BILLNO").getAsString());
        assertEquals("云帆木业", own.get("ORGNAME").getAsString());
    }

    @Test
    public void carSearchFindsByPlateAndAddsToMyCars() throws Exception {
        // The search screen is launched first, and the driver is logged in afterwards, before any
        // search is sent.
        Activity search = launch(CarSearchActivity.class);
        loginAs("driver");
        type(search, R.id.mCarSearchSearchName, "鲁A666");
        click(search.findViewById(R.id.mCarSearchSearch));
        click(list(search, R.id.mCarSearchRcy, 1).getChildAt(0));
        click(latestDialog().findViewById(android.R.id.button1));
        waitForToast("添加成功");
        // The added car must be the last entry of the cars array, and it must carry the driver's
        // USERID.
        assertEquals("u-driver", server.data.getAsJsonArray("cars").get(server.data.getAsJsonArray("cars").size() - 1)
                .getAsJsonObject().get("USERID").getAsString());
    }

    @Test
    public void engineeringCarsAndStatistics() throws Exception {
        // The dispatcher's engineering-car row must open EngineerCarActivity, with a single row
        // ending in its plate.
        Activity engineer = openFromMine("dispatcher", R.id.mMineSettingEngineerCar);
        assertTrue(engineer instanceof EngineerCarActivity);
        RecyclerView rcy = list(engineer, R.id.mCarRcy, 1);
        assertTrue(((TextView) rcy.getChildAt(0).findViewById(R.id.mItemCarNum)).getText().toString().endsWith("鲁A00888"));

        Activity statistics = openFromMine("dispatcher", R.id.mMineCarStatistics);
        RecyclerView customers = list(statistics, R.id.mListRcy, 1);
        // Each customer row joins the name, the car count and the bill count with spaced bars.
        // Here there is one customer with one car and one bill.
        assertEquals("林木贸易  |  车辆 1  |  运单 1", ((TextView) customers.getChildAt(0).findViewById(R.id.mItemCommonText)).getText().toString());
        click(customers.getChildAt(0));
        Activity detail = started();
        list(detail, R.id.mOrderRcy, 1);
        click(detail.findViewById(R.id.mOrderFragmentBackBtn));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void boundCarIsTheOneTheGrabCheckFinds() throws Exception {
        // Removing DY_CAR from the first user makes the bind screen show the unbound text before
        // any car is chosen.
        server.data.getAsJsonArray("users").get(0).getAsJsonObject().remove("DY_CAR");
        Activity bind = openFromMine("driver", R.id.mMineSettingDYBindCar);
        waitFor(() -> "未绑定车辆".equals(((TextView) bind.findViewById(R.id.mDYBindCarName)).getText().toString()));
        click(bind.findViewById(R.id.mDYBindCarSelect));
        // The car list opens for a result. Filtering by the trailer character leaves one row, and
        // picking it and handing the result back makes the bind screen show that plate as the
        // current car.
        Intent request = shadowOf(bind).getNextStartedActivityForResult().intent;
        Activity cars = launch(CarActivity.class, request);
        type(cars, R.id.mCarListSerarchCarNum, "挂");
        click(cars.findViewById(R.id.mCarListSearch));
        click(list(cars, R.id.mCarRcy, 1).getChildAt(0));
        shadowOf(bind).receiveResult(request, Activity.RESULT_OK, shadowOf(cars).getResultIntent());
        waitFor(() -> "当前车辆：鲁A8G56挂".equals(((TextView) bind.findViewById(R.id.mDYBindCarName)).getText().toString()));
    }
}
