/*
 * Shows a random baby name and its meaning, drawn from boy and girl lists that a background task
 * loads from CSV assets. A name is generated by the Generate button or by a shake from the
 * accelerometer. The gender and first-letter dialogs rebuild filteredNames, which replaces the
 * full list as the source whenever it is non-empty. Both lists are static, so a recreated activity
 * in the same process skips reloading. Ads are created in onCreate, reloaded on resume and on
 * every tenth name, and destroyed in onDestroy; the sensor listener lives between onResume and
 * onPause.
 */
package com.quadanex.indian.hindibabynames;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.pad.android.iappad.AdController;
import com.quadanex.hindi.hindibabynames.util.CSVFileReader;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class MainActivity extends Activity implements SensorEventListener{

	/**
	 * Read boy file first, then girl file, so names holds boy rows before girl rows.
	 */
	private static final String BABY_BOY_NAMES_FILE = "boy_names.txt";
	private static final String BABY_GIRL_NAMES_FILE = "girl_names.txt";

	TextView contentView;
	TextView meaningView;
	TextView genderDisplayView;

	Button generateButton;
	Button filterButton;
	Button genderButton;
	Button aboutButton;

	/**
	 * Static, so it outlives the activity; NamesLoader fills it only while empty.
	 */
	public static List<BabyName> names = new ArrayList<BabyName>();

	/**
	 * Empty means no filter is active or the filter matched nothing; either way generation falls
	 * back to names.
	 */
	public static List<BabyName> filteredNames = new ArrayList<BabyName>();

	/**
	 * Null means both genders, otherwise "Boy" or "Girl", matched case-insensitively against each
	 * name's Category.
	 */
	String selectedGender = null;

	/**
	 * Null means any letter, otherwise one uppercase letter matched case-insensitively against
	 * each name's Group.
	 */
	String selectedNameAlphabet = null;

	private SensorManager sensorManager;

	ProgressDialog progressDialog;

	AdController myPageAdController;
	AdController myNotificationAdController;
	AdController myAppIconAdController;

	int numberOfTimesNameGenerated = 0;
	/**
	 * Counter climbs to this value, then resets to 0 and reloads the page ad, so an ad comes after
	 * every tenth name.
	 */
	final int SHOW_ADS_AFTER_HOW_MANY_NAMES = 10;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.name_generator_main);

		contentView = findViewById(R.id.generatedNameTextView);
		meaningView= findViewById(R.id.nameMeaning);
		genderDisplayView = findViewById(R.id.genderDisplayView);

		//Initialize baby names from files.
		progressDialog = ProgressDialog.show(
				MainActivity.this, "In progress...", "Downloading Data and Preparing Names. First time usage may take few minutes.");


		// Dialog is shown before the loader starts and is dismissed in its onPostExecute on the UI
		// thread.
		NamesLoader namesLoader = new NamesLoader();
		namesLoader.execute(contentView);

		generateButton = findViewById(R.id.generateButton);
		generateButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				generateRandomName();
			}
		});


		filterButton = findViewById(R.id.filterButton);
		filterButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showFilterOption();
			}
		});



		genderButton = findViewById(R.id.genderButton);
		genderButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showGenderSelectOption();
			}
		});


		aboutButton = findViewById(R.id.aboutButton);
		aboutButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				displayAboutDialog();
			}
		});

		//Detect shake and generate random name.
		sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);

		myPageAdController = new AdController(this, ApplicationConstants.LEAD_BOLT_AD_ID_ENTRY_PAGE_SECTION);
		myNotificationAdController = new AdController(this, ApplicationConstants.LEAD_BOLT_NOTIFICATION_AD_ID);
		myAppIconAdController = new AdController(this, ApplicationConstants.LEAD_BOLT_APP_ICON_AD_ID);

		myPageAdController.loadAd();
		myNotificationAdController.loadAd();
		myAppIconAdController.loadAd();
	}    



	/**
	 * Each controller is destroyed only if it was created, before the platform teardown in
	 * super.onDestroy.
	 */
	public void onDestroy() {	    	       	        
		if(myPageAdController != null) 
		{
			myPageAdController.destroyAd();
		}

		if (myNotificationAdController != null) {
			myNotificationAdController.destroyAd();
		}	        
		
		if(myAppIconAdController != null) 
		{
			myAppIconAdController.destroyAd();
		}
		super.onDestroy();
	}	

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
	}

	public boolean onCreateOptionsMenu(Menu menu) 	{
		getMenuInflater().inflate(R.layout.menu, menu);
		return true;
	}

	/* Handles item selections */
	public boolean onOptionsItemSelected(MenuItem item) {
		// Only the About item has an action, but every item returns true.
		switch (item.getItemId()) {		    
		case R.id.about:
			displayAboutDialog();
			break;	    	
		}
		return true;
	}


	private void displayAboutDialog() {

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(ApplicationConstants.ABOUT);
		// Not cancelable, so only the Close button dismisses it.
		builder.setMessage(ApplicationConstants.ABOUT_CONTENT)
		.setCancelable(false)
		.setPositiveButton("Close", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				dialog.cancel();
			}
		});
		AlertDialog alert = builder.create();
		alert.show();
	}



	private void generateRandomName() {
		// While loading is unfinished, names is empty and button presses or shakes do nothing.
		if(names.size() > 0)
		{
			Random generator = new Random();
			int randomNameIndex = -1;
			BabyName babyName = null;
			// If a filter matches no names, this branch is skipped and the label shows the picked
			// name's category instead of the filter.
			if(filteredNames.size() > 0)
			{
				Log.i("", "Using Filtered List To Generate Random Name");
				randomNameIndex = generator.nextInt(filteredNames.size());
				babyName = filteredNames.get(randomNameIndex);
				setFilterText();
			}
			else
			{
				randomNameIndex = generator.nextInt(names.size());
				babyName = names.get(randomNameIndex);
				genderDisplayView.setText(babyName.getCategoryDescription());
			}
			contentView.setText(babyName.getName().trim().toUpperCase());
			// Commas gain a trailing space before lowercasing, e.g. "Love,Care" becomes "love,
			// care".
			meaningView.setText(babyName.getMeaning().replaceAll(",", ", ").trim().toLowerCase());	

			numberOfTimesNameGenerated++;

			// Example: the tenth name hits 10, resets the count to 0 and loads a page ad; the
			// twentieth does the same.
			if (numberOfTimesNameGenerated == SHOW_ADS_AFTER_HOW_MANY_NAMES)
			{
				numberOfTimesNameGenerated = 0;
				myPageAdController.loadAd();
			}
		}
	}

	/**
	 * Example: gender "Girl" and letter "A" give "Filter: Girl Names Starting With A"; gender only
	 * gives "Filter: Boy".
	 */
	private void setFilterText() {
		String genderFilter = "";
		String alphabetFilterText = "";
		if(selectedGender != null) {
			genderFilter = selectedGender;
		}

		if(selectedNameAlphabet != null) {
			alphabetFilterText = " Names Starting With "+selectedNameAlphabet;
		}

		genderDisplayView.setText("Filter: "+genderFilter
				+alphabetFilterText);
	}


	/**
	 * Parses assets on a worker thread and publishes them into the shared names list only on the
	 * UI thread.
	 */
	private class NamesLoader extends AsyncTask {

		// Read off the UI thread, but added to names only in onPostExecute on the UI thread.
		private final List<BabyName> loadedNames = new ArrayList<BabyName>();

		protected Object doInBackground(Object... params) {
			// An earlier instance has already filled names, so both assets are left unread.
			if(names.size() == 0)
			{
				loadedNames.addAll(CSVFileReader.readCSVFile(MainActivity.this, BABY_BOY_NAMES_FILE));
				loadedNames.addAll(CSVFileReader.readCSVFile(MainActivity.this, BABY_GIRL_NAMES_FILE));
			}
			return names.size();
		}

		protected void onPostExecute(Object result) {
			// An earlier activity's load may have been added already.
			if(names.isEmpty()) {
				names.addAll(loadedNames);
			}
			progressDialog.dismiss();
			Toast.makeText(MainActivity.this, "Loaded "+names.size()+" baby names.", Toast.LENGTH_LONG).show(); 
		}
	}


	private void showFilterOption() {

		// Index 0 clears the letter filter; indexes 1 to 26 map to A to Z.
		final CharSequence[] nameBeginningWith = {"None","A", "B", "C", "D", "E", "F", "G", "H",
				"I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V",
				"W", "X", "Y", "Z"};

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Generate Name Starting With");
		// Item 0 is always pre-checked, whatever letter is active; a tap applies the choice and
		// closes the dialog at once.
		builder.setSingleChoiceItems(nameBeginningWith, 0, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {
				String nameGroup = (String) nameBeginningWith[item];
				if(item == 0) {
					selectedNameAlphabet = null;
				}
				else {
					selectedNameAlphabet = nameGroup;
				}
				generateFilteredList();
				dialog.dismiss();
			}
		});
		builder.setIcon(R.drawable.ic_launcher);
		AlertDialog alert = builder.create();
		alert.show();
	}


	private void showGenderSelectOption() {

		// "Both" stores null so the gender test passes for every name.
		final CharSequence[] gender = {"Boy", "Girl", "Both"};

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Select Gender");
		builder.setSingleChoiceItems(gender, 0, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {
				if("Both".equalsIgnoreCase((String) gender[item])){
					selectedGender = null;
				}
				else{
					selectedGender = gender[item].toString();
				}
				generateFilteredList();
				dialog.dismiss();
			}
		});
		builder.setIcon(R.drawable.ic_launcher);
		AlertDialog alert = builder.create();
		alert.show();
	}

	private void generateFilteredList() {
		// A new list each call; if both filters are null it stays empty and generation uses the
		// whole list.
		filteredNames = new ArrayList<BabyName>();
		if(selectedGender != null || selectedNameAlphabet != null )
		{
			for (BabyName name : names) { 
				// equalsIgnoreCase(null) is false, so the null checks are what let an unset filter
				// pass. Example: gender "Girl", letter null keeps every row whose Category is
				// "girl" in any case.
				if(((name.getCategory().equalsIgnoreCase(selectedGender)) || selectedGender == null) 
						&& ((name.getGroup().equalsIgnoreCase(selectedNameAlphabet) || selectedNameAlphabet == null))){
					filteredNames.add(name);
				}
			}
			// Only runs with a filter set, so clearing both leaves the old label until the next
			// name is generated.
			setFilterText();
			Log.i("", "SelectedAlphabet: "+selectedNameAlphabet+" Filtered List Size: "+filteredNames.size());
		}
	}

	public void onSensorChanged(SensorEvent event) {
		if(event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
			detectShakeAndGenerateRandomName(event);
		}
	}

	private void detectShakeAndGenerateRandomName(SensorEvent event) {
		float[] values = event.values;
		float x = values[0];
		float y = values[1];
		float z = values[2];  
		// Squared magnitude in units of g squared: about 1 at rest, and the threshold of 4 means
		// total acceleration of at least 2 g.
		float accelerationSquared = (x * x + y * y + z * z) 
				/ (SensorManager.GRAVITY_EARTH * SensorManager.GRAVITY_EARTH);
		if (accelerationSquared >= 4) 
		{    
			Vibrator vibrator = (Vibrator)getSystemService(VIBRATOR_SERVICE);
			// A 100 ms vibration confirms the shake before the new name appears.
			vibrator.vibrate(100);
			generateRandomName();
		}
	}

	/**
	 * Empty because accuracy changes do not affect shake detection; the interface requires the
	 * method.
	 */
	public void onAccuracyChanged(Sensor sensor, int accuracy) {

	}

	protected void onResume()
	{
		if (myPageAdController != null) {
			// Another page ad is loaded on each return to the foreground.
			myPageAdController.loadAd();
		}
		super.onResume();	
		// Registering here and unregistering in onPause means shakes are only handled while the
		// activity is in the foreground.
		sensorManager.registerListener(this, sensorManager
				.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), 
				SensorManager.SENSOR_DELAY_NORMAL);
	}

	protected void onPause()
	{
		super.onPause();	
		sensorManager.unregisterListener(this);
	}
}
