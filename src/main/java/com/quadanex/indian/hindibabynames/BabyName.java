/*
 * Holds one name row as four plain string fields with getters and setters and no checks, so any
 * field left unset stays null. The only derived value is the category description.
 */
package com.quadanex.indian.hindibabynames;

/**
 * One row of a names asset: CSVFileReader sets its columns, MainActivity shows and filters them.
 */
public class BabyName {

	private String name;
	private String meaning;
	private String category;
	private String group;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getMeaning() {
		return meaning;
	}

	public void setMeaning(String meaning) {
		this.meaning = meaning;
	}

	/** "Boy" or "Girl". */
	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	/** The name's first letter, upper case. */
	public String getGroup() {
		return group;
	}

	public void setGroup(String group) {
		this.group = group;
	}

	/** The line shown under a name generated with no filter, such as "Boy Name". */
	public String getCategoryDescription() {
		// Built by string concatenation, so a category that was never set gives "null Name".
		return category + " Name";
	}
}
