/*
 * String constants for the app: three ad placement ids handed to AdController by MainActivity,
 * plus the title and body text of the About dialog.
 */
package com.quadanex.indian.hindibabynames;

public class ApplicationConstants {

	/**
	 * Each id builds one AdController in MainActivity.onCreate.
	 */
	public static final String LEAD_BOLT_APP_ICON_AD_ID = "YOUR_LEADBOLT_APP_ICON_AD_ID";

	public static final String LEAD_BOLT_NOTIFICATION_AD_ID = "YOUR_LEADBOLT_NOTIFICATION_AD_ID";

	public static final String LEAD_BOLT_AD_ID_ENTRY_PAGE_SECTION = "YOUR_LEADBOLT_ENTRY_PAGE_AD_ID";

	public static final CharSequence ABOUT = "About This App";

	/**
	 * Used as the About dialog message; blank lines separate its sections.
	 */
	public static final CharSequence ABOUT_CONTENT = "About:\n" +
            "Hindi Baby Name Generator is an android app generating random Indian Boy and Girl names.\n\n" +
            "Developer:\n" +
            "This application is developed by Alex Example. The quality testing of this application was done by Sam Example. " +
            "Please visit www.developer.example for further information.\n\n" +
            "Credits:\n" +
            "Most of the images used within this app were either originals or derivatives of the work from the royalty free clipart website www.openclipart.org\n\n";
	
	
	
}
