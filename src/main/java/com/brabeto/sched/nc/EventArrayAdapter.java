/*
 * Shows each TouringEvent as a list row with its race, date and rounds, and opens a dialog with
 * the event's name and description when the row is clicked. The list recycles rows, so each row is
 * inflated only once. A ViewHolder stored as the row's tag caches its three text views, so later
 * calls only rebind the data.
 */
package com.brabeto.sched.nc;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import java.util.List;

public class EventArrayAdapter 
	extends ArrayAdapter<TouringEvent>
{
	/**
	 * Caches a row's text views so a recycled row does not need findViewById again.
	 */
	static class ViewHolder 
	{
		protected TextView text;
		protected TextView rounds;
		protected TextView eventDate;
	}
	
	private final List<TouringEvent> list;
	private final Activity context;

	public EventArrayAdapter(Activity context, List<TouringEvent> list) 
	{
		super(context, R.layout.touringeventlistitem, list);
		this.context = context;
		this.list = list;
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent) 
	{
		// A null view means no recycled row is available, so only then is the layout inflated and
		// the holder attached as the tag that is read further down.
		if ( view == null ) 
		{
			LayoutInflater inflater = context.getLayoutInflater();
			view = inflater.inflate(R.layout.touringeventlistitem, null);
			ViewHolder viewHolder = new ViewHolder();
			viewHolder.text  = view.findViewById(R.id.label);
			viewHolder.eventDate = view.findViewById(R.id.lblDate);
			viewHolder.rounds = view.findViewById(R.id.lblRound);
			view.setTag(viewHolder);
		}
		
		// detail dialog, filled with the event's data when the row is clicked
        final Dialog dialog = new Dialog(parent.getContext());        
        dialog.setContentView(R.layout.customdialog);
        dialog.setCancelable(true);
        Button button = dialog.findViewById(R.id.trophyDialogBtnClose);        
        button.setOnClickListener(new View.OnClickListener() 
        {			
			@Override
			public void onClick(View v) 
			{
				dialog.dismiss();
			}
		});
        
        // The listener is set again on every call, recycled rows included, so it reads the event
        // at the current position and not the one the row first showed.
        view.setOnClickListener(new View.OnClickListener() 
        {			
			@Override
			public void onClick(View v) 
			{
				// For rounds "12" and race "Race A" the title reads "[12] Race A".
				dialog.setTitle("[" + list.get(position).getRounds() + "]" + " " + list.get(position).getRace());
				TextView textView = dialog.findViewById(R.id.dialogTrophyText);
				textView.setText(list.get(position).getName() + " -> " + list.get(position).getDescription());
				
				dialog.show();				
			}
		});
        
		
		ViewHolder holder = (ViewHolder)view.getTag();
		holder.text.setText(list.get(position).getRace());		
		holder.eventDate.setText(list.get(position).getEventDate());
		holder.rounds.setText(list.get(position).getRounds());
		
		return view;		
	}
}
