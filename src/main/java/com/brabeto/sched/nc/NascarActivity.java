/*
 * Shows the schedule from the nascar raw resource as a clickable list. The parser receives this
 * activity before parse because it reads the checked flags from this activity's preferences.
 * Parsing runs synchronously inside onCreate, before the adapter is set.
 */
package com.brabeto.sched.nc;

import android.app.ListActivity;
import android.os.Bundle;
import android.widget.ArrayAdapter;

import java.io.InputStream;
import java.util.List;

public class NascarActivity 
	extends ListActivity
{
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.nascarview);
		EventParser eventParser = new EventParser();		
		InputStream inputStream = this.getResources().openRawResource(R.raw.nascar);
		eventParser.setContext(this);
		eventParser.parse(inputStream);
		List<TouringEvent> eventList = eventParser.getList();

		ArrayAdapter<TouringEvent> adapter = new EventArrayAdapter(this, eventList);
		setListAdapter(adapter);
	}
}
