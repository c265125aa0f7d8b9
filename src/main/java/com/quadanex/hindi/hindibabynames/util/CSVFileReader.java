/*
 * Reads a named app asset as CSV with a header row and turns each record into a BabyName from its
 * Name, Meaning, Category and Group columns. On an I/O error it prints the stack trace and returns
 * the rows read so far, which may be none.
 */
package com.quadanex.hindi.hindibabynames.util;

import android.content.Context;
import android.content.res.AssetManager;

import com.csvreader.CsvReader;
import com.quadanex.indian.hindibabynames.BabyName;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class CSVFileReader {


public static List<BabyName> readCSVFile(Context context, String fileName){
		
		List<BabyName> babyNamesList = new ArrayList<BabyName>();
		
		try {
			AssetManager assetManager = context.getAssets();								
			InputStream csvStream = assetManager.open(fileName);
			InputStreamReader csvStreamReader = new InputStreamReader(csvStream);
			CsvReader babyNameRecords = new CsvReader(csvStreamReader);
			// Headers must be read first so the get calls below can look columns up by name, which
			// leaves column order in the file free.
			babyNameRecords.readHeaders();
			while (babyNameRecords.readRecord()){
				BabyName name = new BabyName();
				name.setName(babyNameRecords.get("Name")); 
				name.setMeaning(babyNameRecords.get("Meaning"));
				name.setCategory(babyNameRecords.get("Category"));
				name.setGroup(babyNameRecords.get("Group"));
				babyNamesList.add(name);
			}
			csvStreamReader.close();
			babyNameRecords.close();
			
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		// Never null; an asset that cannot be opened yields an empty list.
		return babyNamesList;
	}

}
