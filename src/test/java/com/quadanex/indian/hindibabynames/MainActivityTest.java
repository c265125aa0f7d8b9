/*
 * Robolectric tests drive MainActivity through its lifecycle, button clicks, list dialogs and
 * simulated accelerometer events, then check the text views and the static name lists. setUp
 * empties those lists and makes AsyncTask work run inline, so each launch loads the name assets
 * before the test goes on. The expected counts depend on the bundled assets: 20 boy names, 20
 * others, 4 boy names starting with A and none with U. Ad teardown is checked through the log
 * lines that the AdController stub writes.
 */
package com.quadanex.indian.hindibabynames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.Vibrator;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.quadanex.hindi.hindibabynames.util.CSVFileReader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private ActivityController<MainActivity> controller;
	private MainActivity activity;
	private SensorManager sensorManager;

	@Before
	public void setUp() {
		// The name lists are static and outlive an activity: each test loads them anew.
		MainActivity.names.clear();
		MainActivity.filteredNames = new ArrayList<BabyName>();
		// Without this, background work would run on another executor and the names might not be
		// loaded when launch returns. One test overrides it again to queue the loads.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	private void launch() {
		controller = Robolectric.buildActivity(MainActivity.class).create();
		activity = controller.get();
		sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
		// The sensor is added after create but before start and resume, so it exists by the time
		// the activity registers as a listener.
		shadowOf(sensorManager).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		controller.start().postCreate(null).resume().visible();
	}

	/**
	 * X and y are zero, so z alone is the shake strength. The test pair 19 and 20 falls on either
	 * side of twice standard gravity, about 19.6.
	 */
	private void shake(float z) {
		Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
				.setSensor(accelerometer).setValues(new float[] {0, 0, z}).build());
	}

	private String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private void click(int id) {
		activity.findViewById(id).performClick();
	}

	/**
	 * Items are indexed from the top of the dialog list. In the filter dialog, 0 clears the letter
	 * and letter n of the alphabet is item n, so A is 1 and U is 21.
	 */
	private void choose(int buttonId, int item) {
		click(buttonId);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
	}

	/**
	 * The display shows names in upper case, so each loaded name is upper-cased before it is
	 * compared. An empty or unknown display throws, which makes this helper an assertion too.
	 */
	private BabyName shown() {
		for (BabyName name : MainActivity.names) {
			if (name.getName().toUpperCase().equals(text(R.id.generatedNameTextView))) {
				return name;
			}
		}
		throw new AssertionError("not a loaded name: " + text(R.id.generatedNameTextView));
	}

	@Test
	public void launchLoadsBothNameFiles() {
		launch();
		assertFalse(activity.progressDialog.isShowing());
		// 20 boy names plus 20 from the second file.
		assertEquals(40, MainActivity.names.size());
		assertEquals("Loaded 40 baby names.", ShadowToast.getTextOfLatestToast());

		controller.pause().stop().destroy();
		// Each of the three ad sections must have destroyAd as its last logged call, not just any
		// call.
		for (String id : new String[] {ApplicationConstants.LEAD_BOLT_AD_ID_ENTRY_PAGE_SECTION,
				ApplicationConstants.LEAD_BOLT_NOTIFICATION_AD_ID, ApplicationConstants.LEAD_BOLT_APP_ICON_AD_ID}) {
			assertEquals("destroyAd " + id, lastAdCall(id));
		}
	}

	/**
	 * Keeps the last message ending in the id and gives null if the id was never logged.
	 */
	private String lastAdCall(String id) {
		String last = null;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AdController")) {
			if (item.msg.endsWith(" " + id)) {
				last = item.msg;
			}
		}
		return last;
	}

	@Test
	public void generateShowsNameMeaningAndCategory() {
		launch();
		click(R.id.generateButton);
		BabyName name = shown();
		assertEquals(name.getMeaning().replaceAll(",", ", ").toLowerCase(), text(R.id.nameMeaning));
		assertEquals(name.getCategory() + " Name", text(R.id.genderDisplayView));
	}

	@Test
	public void generateBeforeLoadingDoesNothingAndARecreatedActivityLoadsNoDuplicates() {
		List<Runnable> loads = new ArrayList<Runnable>();
		// Queues each load instead of running it, so both launched activities start their load and
		// none has finished.
		ShadowPausedAsyncTask.overrideExecutor(loads::add);
		launch();
		launch();
		click(R.id.generateButton);
		// Generating with no names loaded leaves the name view empty instead of failing.
		assertEquals("", text(R.id.generatedNameTextView));

		// Both loads finish before the UI thread takes either result: only the UI thread fills the list.
		loads.get(0).run();
		loads.get(1).run();
		assertTrue(MainActivity.names.isEmpty());
		// Running the main looper delivers both queued results. The count stays 40, so the second
		// result does not add the names again.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(40, MainActivity.names.size());
	}

	@Test
	public void shakeOfTwoGVibratesAndGeneratesOnlyWhileResumed() {
		launch();
		Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);

		shake(19f);
		assertFalse(shadowOf(vibrator).isVibrating());
		assertEquals("", text(R.id.generatedNameTextView));

		shake(20f);
		assertTrue(shadowOf(vibrator).isVibrating());
		// The vibration lasts exactly 100 ms.
		assertEquals(100, shadowOf(vibrator).getMilliseconds());
		shown();

		controller.pause();
		// After pause the activity no longer listens, so shakes while paused cannot generate a
		// name.
		assertFalse(shadowOf(sensorManager).hasListener(activity));
	}

	@Test
	public void genderFilterGivesOnlyThatGender() {
		launch();
		choose(R.id.genderButton, 1);
		// Twenty draws because the pick is random. One draw could pass by chance.
		for (int i = 0; i < 20; i++) {
			click(R.id.generateButton);
			assertEquals("Girl", shown().getCategory());
		}
		assertEquals("Filter: Girl", text(R.id.genderDisplayView));

		choose(R.id.genderButton, 2);
		// Item 2 leaves the filtered list empty.
		assertTrue(MainActivity.filteredNames.isEmpty());
	}

	@Test
	public void letterFilterCombinesWithGenderAndFallsBackWhenEmpty() {
		launch();
		choose(R.id.genderButton, 0);
		choose(R.id.filterButton, 1);
		// Gender and letter filters apply together: 4 boy names start with A.
		assertEquals(4, MainActivity.filteredNames.size());
		for (int i = 0; i < 20; i++) {
			click(R.id.generateButton);
			BabyName name = shown();
			assertEquals("Boy", name.getCategory());
			assertTrue(name.getName().startsWith("A"));
		}
		assertEquals("Filter: Boy Names Starting With A", text(R.id.genderDisplayView));

		choose(R.id.filterButton, 0);
		// Item 0 drops the letter but keeps the gender, giving all 20 boy names.
		assertEquals(20, MainActivity.filteredNames.size());

		// No boy name starts with U: the list stays empty and any name may be generated.
		choose(R.id.filterButton, 21);
		assertTrue(MainActivity.filteredNames.isEmpty());
		click(R.id.generateButton);
		// After the fallback, the line under the name shows the plain category description, not a
		// "Filter:" text.
		assertEquals(shown().getCategory() + " Name", text(R.id.genderDisplayView));
	}

	@Test
	public void aboutFromButtonAndMenu() {
		launch();
		click(R.id.aboutButton);
		AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("About This App", shadowOf(about).getTitle().toString());
		assertEquals(ApplicationConstants.ABOUT_CONTENT, shadowOf(about).getMessage().toString());
		about.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The dismissal is posted to the main looper, so the dialog only closes once the looper is
		// idled.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(about.isShowing());

		// The PopupMenu only supplies an empty Menu to inflate into, and a null anchor is enough
		// for that.
		Menu menu = new PopupMenu(activity, null).getMenu();
		assertTrue(activity.onCreateOptionsMenu(menu));
		MenuItem item = menu.findItem(R.id.about);
		assertEquals("About", item.getTitle());
		activity.onOptionsItemSelected(item);
		AlertDialog fromMenu = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(fromMenu.isShowing());
		assertEquals("About This App", shadowOf(fromMenu).getTitle().toString());
	}

	@Test
	public void csvReaderReadsRowsInOrderAndMissingAssetGivesEmptyList() {
		Context context = RuntimeEnvironment.getApplication();
		List<BabyName> boys = CSVFileReader.readCSVFile(context, "boy_names.txt");
		assertEquals(20, boys.size());
		assertEquals("Aarav", boys.get(0).getName());
		// The comma stays inside the meaning. The display at generate turns it into "bright,
		// shining", lower case.
		assertEquals("Bright,shining", boys.get(2).getMeaning());
		assertEquals("Boy", boys.get(2).getCategory());
		assertEquals("A", boys.get(2).getGroup());
		// A missing asset gives an empty list instead of throwing.
		assertTrue(CSVFileReader.readCSVFile(context, "missing.txt").isEmpty());
	}
}
